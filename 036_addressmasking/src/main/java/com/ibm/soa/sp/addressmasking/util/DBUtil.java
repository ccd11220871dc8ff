package com.ibm.soa.sp.addressmasking.util;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.sp.addressmasking.KeyValue;
import com.ibm.soa.sp.addressmasking.MaskingRequest;
import com.ibm.soa.sp.addressmasking.ResponseData;
import com.ibm.soa.esb.common.utils.ThreadLocalConnections;
import com.ibm.websphere.ce.cm.DuplicateKeyException;
import com.ibm.ws.webservices.engine.WebServicesFault;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * 
 * THIS CLASS IS USED ACCESS THE DATABASE TO PERFORM OPERATIONS Performs
 * operations like getting the datasource getting the database connection
 * inserting the records into database updating a particular count value in the
 * database querying the database to retrieve records
 */
public class DBUtil {

	// Log instance
	private static final TraceLogger logger = TraceLogger
			.getLogger(DBUtil.class);
	// Config instance
	private static Config config = Config.getInstance();
	// Datasource JNDI name
	private static String jdbc_datasource = "java:comp/env/TWSSDB";

	/**
	 * THIS METHOD GETS THE CONNECTION FROM THE DATASOURCE
	 * 
	 * @return Connection object
	 */
	private static Connection getConnection() throws ServiceException {
		String method = "getConnection";
		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Entering method...");
		// Initialize the DataSource and Connection objects to null at the
		// starting
		DataSource dataSource = null;
		Connection connection = null;
		// Get the connection for the ThreadLocalConnections thread
		Map<String, Connection> map = ThreadLocalConnections.get();
		if (map != null) {
			connection = map.get(jdbc_datasource);
		}
		// If the connection is null then get the datasource and get the
		// connection
		if (connection == null) {
			if (dataSource == null) {
				try {
					// Get the initial context for the datasource
					if (logger.isLoggingEnabled(2))
						logger.trace(2, method,
								"getInitialContext...");
					Context ctx = new InitialContext();
					if (logger.isLoggingEnabled(2))
						logger.trace(2, method,
								"DataSourcelookup...");
					// GET THE DATASOURCE JNDI
					dataSource = (DataSource) ctx.lookup(jdbc_datasource);

				} catch (Exception e) {
					if (logger.isLoggingEnabled(2))
						logger.trace(2, method,
								"Unable to look up data source...");
					String strFailMsg = "Unable to lookup datasource"
							+ dataSource;
					// A lookup failure becomes a ServiceException using the DATASOURCE codes from
					// the ERRORMAP, so callers only ever see ServiceException.
					ServiceException serviceException = new ServiceException(config.getErrorMapValue("DATASOURCE_EXCEPTION_ERROR_CODE"),
							config.getErrorMapValue("DATASOURCE_EXCEPTION_ERROR_MESSAGE"),
							new String[] {strFailMsg});
					
					throw serviceException;
				}
			}
			if (dataSource != null) {
				try {
					// Get the connection from the datasource
					connection = dataSource.getConnection();
					// Store the connection in the thread's connection map
					map.put(jdbc_datasource, connection);
				} catch (Exception e) {
					if (logger.isLoggingEnabled(2))
						logger
								.trace(2, method,
										"Unable to establish connection to the datasource:..."
												+ jdbc_datasource);
					String strFailMsg = "Unable to establish connection to datasource"
							+ jdbc_datasource;
					ServiceException serviceException = new ServiceException(config.getErrorMapValue("DATASOURCE_EXCEPTION_ERROR_CODE"),
							config.getErrorMapValue("DATASOURCE_EXCEPTION_ERROR_MESSAGE"),
							new String[] {strFailMsg });
					
					throw serviceException;
				}
			}
		}

		return connection;
	}

	/**
	 * THIS METHOD INSERTS A MASKING RECORD
	 * 
	 * @param transactionid
	 * @param key
	 * @param inputvalue
	 * @param operation
	 * @param outputvalue
	 * @return boolean
	 */
	public boolean insertMaskingRecord(String transactionid, String key,
			String inputvalue, String operation, String outputvalue)
			throws ServiceException {

		String method = "insertMaskingRecord";
		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Entering method...");

		boolean bResult = false;
		// Get the connection from the getConnection() method
		Connection connection = getConnection();
		if (connection == null) {
			if (logger.isLoggingEnabled(2))
				logger.trace(2, method,
						"null connection fetched");
			bResult = false;
			return bResult;
		}
		PreparedStatement stmt = null;
		try {
			if (logger.isLoggingEnabled(2))
				logger.trace(2, method,
						"Setting insert statement parameters");
			// Get the insert statement from the resource map
			String insertstmt = config
					.getResourceMapValue("MASKINGRECORDSTATEMENT");
			// Create a PreparedStatement object to insert a record into
			// database.
			stmt = connection.prepareStatement(insertstmt);
			// Prepare the insertstatement.
			stmt.setString(1, transactionid);
			stmt.setString(2, key);
			stmt.setString(3, inputvalue);
			stmt.setString(4, operation);
			stmt.setString(5, outputvalue);
			stmt.setTimestamp(6, null);
			stmt.setDate(7, null);
			stmt.setDate(8, null);
			// A use count of 0 means a record stored here is always rejected as "Execute Count
			// exhausted" by queryMaskingRecords. Its null expiry is never compared, because the
			// count is checked first.
			stmt.setInt(9, 0);
			Date theDate = new Date();
			stmt.setTimestamp(10, new Timestamp((theDate.getTime())));

			// Execute the insert statement on the database
			stmt.executeUpdate();

			if (logger.isLoggingEnabled(2))
				logger.trace(2, method,
						" Executed insert statement");

			// If the inserting of record is successful then set the boolean
			// result to true
			bResult = true;
		} catch (DuplicateKeyException e) {
			if (logger.isLoggingEnabled(2))
				logger
						.trace(
								2,
								method,
								"Unable to insert into database since this is a duplicate record.However processing continues... this entry will not be logged in the database.");
		} catch (Exception e) {
			// If unable to insert the record into database catch the exception
			// and throw a soap fault.
			if (logger.isLoggingEnabled(2))
				logger
						.trace(2, method,
								"Exception trying to insert masking record");
			String[] strArFailMsg = {inputvalue
					+ ", Database record exception. Unable to insert the value into database" };
			ServiceException serviceException = new ServiceException(config.getErrorMapValue("DBRECORD_EXCEPTION_ERROR_CODE"),
					config.getErrorMapValue("DBRECORD_EXCEPTION_ERROR_MESSAGE"),
					strArFailMsg);
			
			throw serviceException;
		} finally {
			closeStatement(stmt);
		}

		return bResult;
	}

	/**
	 * THIS METHOD INSERTS A MASKING RECORD WITH EXPIRY
	 * 
	 * @param strTxnId
	 * @param strKey
	 * @param strInputVal
	 * @param strOperation
	 * @param strOutputVal
	 * @param strRequesterId
	 * @param dtInternalLifetime
	 * @param dtExternalLifetime
	 * @param iExternalUseCount
	 * @return boolean
	 */
	public boolean insertMaskingRecordWithExpiry(String strTxnId,
			String strKey, String strInputVal, String strOperation,
			String strOutputVal, String strRequesterId,
			Date dtInternalLifetime, Date dtExternalLifetime,
			int iExternalUseCount) throws ServiceException {

		String method = "insertMaskingRecordWithExpiry";
		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Entering method...");

		boolean result = false;
		// Get the connection from the getConnection()
		Connection connection = getConnection();
		if (connection == null) {
			if (logger.isLoggingEnabled(2))
				logger.trace(2, method,
						"Error fetching connection...");
			result = false;
			return result;
		}
		PreparedStatement pStmtIns = null;
		// Get the insert statement from the resource map
		try {
			if (logger.isLoggingEnabled(2))
				logger.trace(2, method,
						"Setting insert statement parameters");
			String strInsStmt = config
					.getResourceMapValue("MASKINGRECORDSTATEMENT");
			// Create PreparedStatement to insert records into database using
			// insert statment.
			pStmtIns = connection.prepareStatement(strInsStmt);

			pStmtIns.setString(1, strTxnId);
			pStmtIns.setString(2, strKey);
			pStmtIns.setString(3, strInputVal);
			pStmtIns.setString(4, strOperation);
			pStmtIns.setString(5, strOutputVal);
			// The JDBC index decides the column, not the order of the calls. Index 6 gets the
			// external lifetime, which is what queryMaskingRecords compares, and index 7 gets the
			// internal lifetime.
			pStmtIns.setTimestamp(7,
					new Timestamp((dtInternalLifetime.getTime())));
			pStmtIns.setTimestamp(6,
					new Timestamp((dtExternalLifetime.getTime())));
			pStmtIns.setString(8, strRequesterId);
			// The count stored here is what queryMaskingRecords requires to be greater than 0
			// before it will unmask the value.
			pStmtIns.setInt(9, iExternalUseCount);
			Date theDate = new Date();
			pStmtIns.setTimestamp(10, new Timestamp((theDate.getTime())));

			// Execute the prepared statement
			pStmtIns.executeUpdate();

			if (logger.isLoggingEnabled(2))
				logger.trace(2, method,
						"Executed insert statement");
		} catch (DuplicateKeyException e) {
			// If the record already exist then throw the soap fault with
			// duplicate key exception message
			// catch the DuplicateKeyException and throw the error
			// DBRECORD_DUPLICATE_EXCEPTION_ERROR_CODE
			if (logger.isLoggingEnabled(2))
				logger
						.trace(2, method,
								"Trying to insert a duplicate record in the database");
			String[] strFailNo = { strInputVal, strTxnId };
			ServiceException serviceException = new ServiceException(config.getErrorMapValue("DBRECORD_DUPLICATE_EXCEPTION_ERROR_CODE"),
					config.getErrorMapValue("DBRECORD_DUPLICATE_EXCEPTION_ERROR_MESSAGE"),
					strFailNo);
			
			throw serviceException;
		}
		// Catch any other exception and throw error DBRECORD_EXCEPTION_ERROR_CODE 
		catch (Exception e) {
			if (logger.isLoggingEnabled(2))
				logger.trace(2, method,
						" Exception while inserting record into database");
			String[] strFailNo = { strInputVal, strTxnId };
			ServiceException serviceException = new ServiceException(config.getErrorMapValue("DBRECORD_EXCEPTION_ERROR_CODE"),
					config.getErrorMapValue("DBRECORD_EXCEPTION_ERROR_MESSAGE"),
					strFailNo);

			throw serviceException;
		} finally {
			closeStatement(pStmtIns);
		}
		// If the insert is successful then set true to the result variable
		result = true;
		return result;
	}

	/**
	 * THIS METHOD QUERIES THE DATABASE FOR UNMASKING SPECIFIC MASK RECORDS
	 * 
	 * @param mRequest
	 * @return ResponseData
	 */

	public ResponseData queryMaskingRecords(MaskingRequest mRequest)
			throws ServiceException, WebServicesFault {

		String method = "queryMaskingRecords";
		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Entering method...");

		List<String> lstRejectNos = new ArrayList<String>();
		// These start as empty strings so the SQLException message still has values if the failure
		// happens before the loop assigns them.
		String strOrigNo = "";
		String strTxnId = "";
		String strInputVal = "";
		boolean isTxnErr = false;
		// Get the connection from the getConnection() method
		Connection connection = getConnection();
		if (connection == null) {
			if (logger.isLoggingEnabled(2))
				logger.trace(2, method,
						"null connection fetched.");
		}
		// Get the keyvalue object from the request object
		KeyValue[] kV = mRequest.getData();
		if (logger.isLoggingEnabled(2))
			logger.trace(2, method,
					"Records to query:" + kV.length);

		ResponseData outputGetMaskedData = new ResponseData();
		PreparedStatement stmt = null;
		PreparedStatement pStmtUpdt = null;

		try {

			// Get the query statement from the resource map
			String queryStmt = config
					.getResourceMapValue("QUERYMASKINGRECORDSTATEMENT");

			// Prepare the query statment using PreparedStatement
			stmt = connection.prepareStatement(queryStmt);
			// This maps each original value to its transaction id. A value that repeats in the
			// request gives one entry and one count update. Hashtable throws NullPointerException
			// on a null key or value, so a null INPUTVALUE or TRANSACTIONID column fails here.
			Hashtable<String, String> htCalledNos = new Hashtable<String, String>();

			for (int i = 0; i < kV.length; i++) {
				// The value in the request is the masked value, and the query looks up the stored
				// row that produced it.
				strInputVal = kV[i].getValue();
				// Set the parameter to the queryStmt
				stmt.setString(1, strInputVal);

				boolean rowExists = false;

				ResultSet rsOrigRecord = stmt.executeQuery();

				if (logger.isLoggingEnabled(2))
					logger.trace(2, method,
							"Executed query statement");

				// Every row that matches is checked. If several pass, the last one's original
				// value and transaction id win.
				while (rsOrigRecord.next()) {
					rowExists = true;

					strOrigNo = rsOrigRecord.getString("INPUTVALUE");
					strTxnId = rsOrigRecord.getString("TRANSACTIONID");

					if (rsOrigRecord.getInt("EXECUTECOUNT") > 0) {

						Date dtNow = new Date();
						if (dtNow.before(rsOrigRecord
								.getTimestamp("EXTERNALEXPIRY"))) {
							htCalledNos.put(strOrigNo, strTxnId);

							if (logger.isLoggingEnabled(2))
								logger.trace(2, method,
										"Creating response dataobject");

							// The request array is changed in place and returned as the response
							// data. For example, {KEY a, VALUE m1} becomes {KEY a, VALUE
							// original}.
							kV[i].setValue(strOrigNo);
						} else {
							// Store the input value in the lstRejectNos
							lstRejectNos.add(strInputVal
									+ ", Masked address Expired");
							isTxnErr = true;
							if (logger.isLoggingEnabled(2))
								logger
										.trace(
												2,
												method,
												"One or more of address in the request is past expiry date");
						}
					} else {

						lstRejectNos.add(strInputVal + ",Execute Count exhausted");
						isTxnErr = true;

						if (logger.isLoggingEnabled(2))
							logger.trace(2, method,
									" Execute Count Expired");

					}
				}
				if (!rowExists) {
					
					if (logger.isLoggingEnabled(2))
						logger.trace(2, method,
								" Unable to retrieve unmasked address from database");

					lstRejectNos.add(strInputVal + ", Corresponding Unmasked No not found in database");
					isTxnErr = true;
				}
			}
			// The update is all or nothing. If any value was rejected, every reason is thrown in
			// one exception before any count is updated, and the partly overwritten array is not
			// returned.
			if (isTxnErr) {
				if (logger.isLoggingEnabled(2))
					logger
							.trace(2, method,
									"Error in the Transaction due to invalid addresses in the request message");
				String[] strArFailNos = lstRejectNos.toArray(new String[lstRejectNos.size()]);

				ServiceException serviceException = new ServiceException(config.getErrorMapValue("INVALIDADDRESS_EXCEPTION_ERROR_CODE"),
						config.getErrorMapValue("INVALIDADDRESS_EXCEPTION_ERROR_MESSAGE"),
						strArFailNos);
				throw serviceException;
			}
			if (logger.isLoggingEnabled(2))
				logger.trace(2, method,
						"Transaction successful; Now updating records in the database.");
			// Get the update statement from the resource map
			String strUpdtStmt = config
					.getResourceMapValue("UPDATECOUNTRECORDSTATEMENT");
			// Create PreparedStatement for updating the database using
			// strUpdtStmt.
			pStmtUpdt = connection.prepareStatement(strUpdtStmt);

			Enumeration eKeyCalledNo = htCalledNos.keys();

			while (eKeyCalledNo.hasMoreElements()) {

				String strCurKey = (String) eKeyCalledNo.nextElement();

				// Index 1 is the transaction id and index 2 is the original value, matching the
				// placeholders of UPDATECOUNTRECORDSTATEMENT.
				pStmtUpdt.setString(1, htCalledNos.get(strCurKey).toString());
				pStmtUpdt.setString(2, strCurKey);

				pStmtUpdt.executeUpdate();

			}

			if (logger.isLoggingEnabled(2))
				logger.trace(2, method,
						"Executed Update statement");
		} catch (SQLException ex) {
			// if any SQL exception occurs during querying/updating the database,
			// then throw the error DBRECORD_EXCEPTION_ERROR_CODE
			if (logger.isLoggingEnabled(2))
				logger
						.trace(2, method,
								"SQL Exception while querying/updating database");
			// These hold the values from the last query-loop iteration. If the update loop fails,
			// they may not identify the record that failed.
			String[] strFailNo = { strInputVal, strTxnId };
			ServiceException serviceException = new ServiceException(config.getErrorMapValue("DBRECORD_EXCEPTION_ERROR_CODE"),
					config.getErrorMapValue("DBRECORD_EXCEPTION_ERROR_MESSAGE"),
					strFailNo);
			
			throw serviceException;
		} finally {
			closeStatement(stmt);
			closeStatement(pStmtUpdt);
		}
		// Setting the transactionid in the response object
		outputGetMaskedData.setTransactionid(mRequest.getTransactionid());
		// Setting the Data in the response object
		outputGetMaskedData.setData(kV);
		return outputGetMaskedData;
	}

	private static void closeStatement(PreparedStatement stmt) {
		if (stmt == null)
			return;
		try {
			stmt.close();
		} catch (SQLException e) {
			if (logger.isLoggingEnabled(2))
				logger.trace(2, "closeStatement", "Unable to close statement");
		}
	}

}
