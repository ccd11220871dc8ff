/*
 * Maps the fourteen-column THIRDPARTYCALL table to JDBC statements for a WebSphere resource
 * adapter. The execute method looks up the interaction's function name in functionHash and
 * dispatches to one of fourteen methods that insert, delete, update, partially update, lock-check
 * or query rows. Write methods bind each field of the IndexedRecord to a positional parameter and
 * run the statement. They turn a zero row count into a NoSuchEntityException wrapped in a
 * ResourceException, and they return the statement in a finally block. Query methods return the
 * statement only on failure and hand the open ResultSet to createCCIRecord. The two partial-update
 * methods share updateTemplateList, which is filled lazily on first use.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1;

import com.ibm.websphere.rsadapter.DataAccessFunctionSet;
import com.ibm.websphere.rsadapter.WSInteractionSpec;
import com.ibm.ws.ejbdeploy.J86724199.DERBY_V100_1.RdbRuntimeUpdateTemplate;
import com.ibm.ws.rsadapter.cci.WSResourceAdapterBase;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;

import javax.resource.ResourceException;
import javax.resource.cci.IndexedRecord;
import javax.resource.cci.Record;

/**
 * The JDBC helpers called here without a receiver (prepareStatement, executeUpdate, executeQuery,
 * returnPreparedStatement, createCCIRecord, createResourceException) are inherited rather than
 * declared in this class. DataAccessFunctionSet is served through execute.
 */
public class ThirdPartyCallBeanFunctionSet_054b4fde extends WSResourceAdapterBase implements
		DataAccessFunctionSet {

	/**
	 * Maps each function name to a dispatch code. The constructor fills it once with codes 0 to
	 * 13, and afterwards only execute reads it. It is a raw type, so values come back as Object
	 * and are cast to Integer.
	 */
	private HashMap functionHash;
	/**
	 * Stays null until the first PartialStore or PartialStoreUsingOCC call loads it through
	 * initializeUpdateTemplates. Both of those methods use only element 0.
	 */
	private List updateTemplateList = null;

	/**
	 * Inserts one row from a full-row record: 0 correlator, 1 service code, 2 UA1 URI, 3 UA2 URI,
	 * 4 requester, then 5 to 13 for the charge and call-info fields. The INSERT lists REQUESTER
	 * second, so record index 4 binds to parameter 2 and indexes 1 to 3 shift up to parameters 3
	 * to 5. From index 5 on, the parameter number is the index plus one; for example, index 13
	 * (SIP termination code) binds to parameter 14.
	 */
	public void Create(IndexedRecord inputRecord, Object connection, WSInteractionSpec wsis) throws ResourceException {

		PreparedStatement preparedStatement = null;
		try {

			final String sql = "INSERT INTO THIRDPARTYCALL (CORRELATOR, REQUESTER, SERVICECODE, UA1_URI, UA2_URI, CHARGEDESCRIPTION, CHARGECURRENCY, CHARGEAMOUNT, CHARGECODE, INFOCALLSTATUS, INFOSTARTTIME, INFODURATION, INFOTERMINATION, SIPTERMINATIONCODE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			// Parameters are bound by their position in this column list, not by record order.
			// Reordering the columns means renumbering every setX call below.
			preparedStatement = prepareStatement(connection, sql);

			// Set the correlator
			String correlator = (String) inputRecord.get(0);

			if (correlator != null) {
				preparedStatement.setString(1, correlator);
			}
			else {
				// A null value binds a typed SQL NULL. setString and setInt are not used for this,
				// and the Types constant gives the driver the column type.
				preparedStatement.setNull(1, Types.VARCHAR);
			}
						
			// Set the serviceCode
			if (inputRecord.get(1) != null) {
				// The Integer is unboxed only after the null check, because a null would throw
				// NullPointerException. A value that is not an Integer throws ClassCastException,
				// which the SQLException handler does not catch, so it reaches the caller
				// unwrapped.
				preparedStatement.setInt(3, ((Integer) inputRecord.get(1)).intValue());
			}
			else {
				preparedStatement.setNull(3, Types.INTEGER);
			}
			
			// Set the ua1Uri
			String ua1Uri = (String) inputRecord.get(2);
			if (ua1Uri != null) {
				// Record index 2 goes to parameter 4, one place later than its index because
				// REQUESTER sits second in the column list.
				preparedStatement.setString(4, ua1Uri);
			}
			else {
				preparedStatement.setNull(4, Types.VARCHAR);
			}
			
			// Set the ua2Uri
			String ua2Uri = (String) inputRecord.get(3);
			if (ua2Uri != null) {
				preparedStatement.setString(5, ua2Uri);
			}
			else {
				preparedStatement.setNull(5, Types.VARCHAR);
			}

			
			// Set the requester
			String requester = (String) inputRecord.get(4);
			if (requester != null) {
				// The requester is read fifth from the record but fills the second placeholder.
				// For example, if index 4 holds "req-1", the row is stored with REQUESTER =
				// "req-1".
				preparedStatement.setString(2, requester);
			}
			else {
				preparedStatement.setNull(2, Types.VARCHAR);
			}

			
			// Set the chargeDescription
			String chargeDescription = (String) inputRecord.get(5);
			if (chargeDescription != null) {
				preparedStatement.setString(6, chargeDescription);
			}
			else {
				preparedStatement.setNull(6, Types.VARCHAR);
			}

			
			// Set the chargeCurrency
			String chargeCurrency = (String) inputRecord.get(6);
			if (chargeCurrency != null) {
				preparedStatement.setString(7, chargeCurrency);
			}
			else {
				preparedStatement.setNull(7, Types.VARCHAR);
			}
			
			// Set the chargeAmount
			BigDecimal chargeAmount = (BigDecimal) inputRecord.get(7);
			if (chargeAmount != null) {
				// BigDecimal keeps the charge amount exact. A null amount binds as DECIMAL NULL.
				preparedStatement.setBigDecimal(8, chargeAmount);
			}
			else {
				preparedStatement.setNull(8, Types.DECIMAL);
			}
			
			// Set the chargeCode
			String chargeCode = (String) inputRecord.get(8);
			if (chargeCode != null) {
				preparedStatement.setString(9, chargeCode);
			}
			else {
				preparedStatement.setNull(9, Types.VARCHAR);
			}
			
			// Set the infoCallStatus
			String infoCallStatus = (String) inputRecord.get(9);
			if (infoCallStatus != null) {
				preparedStatement.setString(10, infoCallStatus);
			}
			else {
				preparedStatement.setNull(10, Types.VARCHAR);
			}
			
			// Set the infoStartTime
			Timestamp infoStartTime = (Timestamp) inputRecord.get(10);
			if (infoStartTime != null ) {
				// The Timestamp is bound as is, with no time-zone conversion in this code.
				preparedStatement.setTimestamp(11, infoStartTime);
			}
			else {
				preparedStatement.setNull(11, Types.TIMESTAMP);
			}
			
			// Set the infoDuration
			if (inputRecord.get(11) != null) {
				preparedStatement.setInt(12, ((Integer) inputRecord.get(11)).intValue());
			}
			else {
				preparedStatement.setNull(12, Types.INTEGER);
			}
			
			// Set the infoTermination
			String infoTermination = (String) inputRecord.get(12);
			if (infoTermination != null) {
				preparedStatement.setString(13, infoTermination);
			}
			else {
				preparedStatement.setNull(13, Types.VARCHAR);
			}
			
			// Set the sipTerminationCode
			if (inputRecord.get(13) != null) {
				// The last record index, 13, binds to the last placeholder, 14. A record shorter
				// than 14 entries fails at the latest here.
				preparedStatement.setInt(14, ((Integer) inputRecord.get(13)).intValue());
			}
			else {
				preparedStatement.setNull(14, Types.INTEGER);
			}
			
			// Zero inserted rows is reported the same way as a missing entity: a
			// NoSuchEntityException wrapped by createResourceException. The finally block still
			// returns the statement.
			if (executeUpdate(connection, preparedStatement) == 0)
				throw createResourceException(new javax.ejb.NoSuchEntityException(), getClass());

		}

		catch (SQLException e) {
			// Each SQLException from preparing, binding or executing is rewrapped, so callers see
			// ResourceException.
			throw createResourceException(e, getClass());
		}

		finally {
			try {
				if (preparedStatement != null) {
					// Hands the statement back through the base class instead of closing it here,
					// on both success and failure. An SQLException from this step is swallowed, so
					// it cannot replace an exception already in flight or spoil a normal return.
					returnPreparedStatement(connection, preparedStatement);
				}
			}
			catch (SQLException ex) {
				// We can do nothing about PreapredStatement not closing
			}
		}

	}

	/**
	 * Deletes the row keyed by correlator (index 0) and requester (index 4). These are the same
	 * positions as in the full-row layout, so the record Create and Store take can be passed
	 * unchanged.
	 */
	public void Remove(IndexedRecord inputRecord, Object connection, WSInteractionSpec wsis)
			throws ResourceException {
		PreparedStatement preparedStatement = null;
		try {

			final String sql = "DELETE FROM THIRDPARTYCALL  WHERE CORRELATOR = ? AND REQUESTER = ?";
			preparedStatement = prepareStatement(connection, sql);
			int columnIndex;

			// Set the primary key
			if (inputRecord.get(0) != null) {
				preparedStatement.setString(1, (String) inputRecord.get(0));
			}
			else {
				// A null key part binds SQL NULL. Because "= NULL" matches no row in SQL, this
				// deletes nothing and leads to the NoSuchEntityException below.
				preparedStatement.setNull(1, Types.VARCHAR);
			}

			// Here columnIndex is the record index of the requester, not a parameter number. The
			// requester always binds to parameter 2.
			columnIndex = 4;
			if (inputRecord.get(columnIndex) != null) {
				preparedStatement.setString(2, (String) inputRecord.get(columnIndex));
			}
			else {
				preparedStatement.setNull(2, Types.VARCHAR);
			}
			
			// Now we have the prepared SQL statement, execute it
			int numInserts = executeUpdate(connection, preparedStatement);
			// Zero deleted rows means no row had this key, and it is reported as
			// NoSuchEntityException.
			if (numInserts == 0)
				throw createResourceException(new javax.ejb.NoSuchEntityException(), getClass());

		}

		catch (SQLException e) {
			throw createResourceException(e, getClass());

		}

		finally {

			try {
				if (preparedStatement != null) {
					returnPreparedStatement(connection, preparedStatement);
				}
			}
			catch (SQLException e) {
				// We can do nothing about PreapredStatement not closing
			}

		}
	}

	/**
	 * Overwrites all twelve non-key columns of the row matched by correlator and requester, with
	 * nulls written as SQL NULL. Record indexes 1 to 3 bind to parameters 1 to 3. Indexes 5 to 13
	 * bind to the index minus one, so chargeDescription at index 5 becomes parameter 4.
	 */
	public void Store(IndexedRecord inputRecord, Object connection, WSInteractionSpec wsis) throws ResourceException {

		PreparedStatement preparedStatement = null;
		try {

			// Declare Local Variables 
			final String sql = "UPDATE THIRDPARTYCALL  SET SERVICECODE = ?, UA1_URI = ?, UA2_URI = ?, CHARGEDESCRIPTION = ?, CHARGECURRENCY = ?, CHARGEAMOUNT = ?, CHARGECODE = ?, INFOCALLSTATUS = ?, INFOSTARTTIME = ?, INFODURATION = ?, INFOTERMINATION = ?, SIPTERMINATIONCODE = ? WHERE CORRELATOR = ? AND REQUESTER = ?";
			// The two key placeholders come after the twelve SET values. So the correlator binds
			// to 13 and the requester to 14, even though they are read first and fifth from the
			// record.
			preparedStatement = prepareStatement(connection, sql);
			int columnIndex;

			// Set the correlator
			String correlator = (String) inputRecord.get(0);
			if (correlator != null) {
				preparedStatement.setString(13, correlator);
			}
			else {
				preparedStatement.setNull(13, Types.VARCHAR);
			}			

			// Set the serviceCode
			if (inputRecord.get(1) != null) {
				columnIndex = 1;
				preparedStatement.setInt(columnIndex, ((Integer) inputRecord.get(1)).intValue());
			}
			else {
				preparedStatement.setNull(1, Types.INTEGER);
			}

			// Set the ua1Uri
			String ua1Uri = (String) inputRecord.get(2);
			if (ua1Uri != null) {
				preparedStatement.setString(2, ua1Uri);
			}
			else {
				preparedStatement.setNull(2, Types.VARCHAR);
			}

			
			// Set the ua2URI
			String ua2Uri = (String) inputRecord.get(3);
			if (ua2Uri != null) {
				preparedStatement.setString(3, ua2Uri);
			}
			else {
				preparedStatement.setNull(3, Types.VARCHAR);
			}				
			

			// Set the requester
			String requester = (String) inputRecord.get(4);
			if (requester != null) {
				// The requester is part of the WHERE key, not the SET list, so it can never be
				// changed by Store.
				preparedStatement.setString(14, requester);
			}
			else {
				preparedStatement.setNull(14, Types.VARCHAR);
			}

			// Set the chargeDescription
			String chargeDescription = (String) inputRecord.get(5);
			if (chargeDescription != null) {
				// From here on, the parameter number is the record index minus one, because index
				// 4 (requester) is left out of the SET list.
				preparedStatement.setString(4, chargeDescription);
			}
			else {
				preparedStatement.setNull(4, Types.VARCHAR);
			}

			// Set the chargeCurrency
			String chargeCurrency = (String) inputRecord.get(6);
			if (chargeCurrency != null) {
				preparedStatement.setString(5, chargeCurrency);
			}
			else {
				preparedStatement.setNull(5, Types.VARCHAR);
			}

			// Set the chargeAmount
			BigDecimal chargeAmount = (BigDecimal) inputRecord.get(7);
			if (chargeAmount != null) {
				preparedStatement.setBigDecimal(6, chargeAmount);
			}
			else {
				preparedStatement.setNull(6, Types.DECIMAL);
			}
			
			// Set the chargeCode
			String chargeCode = (String) inputRecord.get(8);
			if (chargeCode != null) {
				preparedStatement.setString(7, chargeCode);
			}
			else {
				preparedStatement.setNull(7, Types.VARCHAR);
			}
			
			// Set the infoCallStatus
			String infoCallStatus = (String) inputRecord.get(9);
			if (infoCallStatus != null) {
				preparedStatement.setString(8, infoCallStatus);
			}
			else {
				preparedStatement.setNull(8, Types.VARCHAR);
			}
			
			// Set the infoStartTime
			Timestamp infoStartTime = (Timestamp) inputRecord.get(10);
			if (infoStartTime != null) {
				preparedStatement.setTimestamp(9, infoStartTime);
			}
			else {
				preparedStatement.setNull(9, Types.TIMESTAMP);
			}
			
			// Set the infoDuration
			if (inputRecord.get(11) != null) {
				preparedStatement.setInt(10, ((Integer) inputRecord.get(11)).intValue());
			}
			else {
				preparedStatement.setNull(10, Types.INTEGER);
			}

			// Set the infoTermination
			String infoTermination = (String) inputRecord.get(12);
			if (infoTermination != null) {
				preparedStatement.setString(11, infoTermination);
			}
			else {
				preparedStatement.setNull(11, Types.VARCHAR);
			}
			
			// Set the sipTerminationCode
			if (inputRecord.get(13) != null) {
				preparedStatement.setInt(12, ((Integer) inputRecord.get(13)).intValue());
			}
			else {
				preparedStatement.setNull(12, Types.INTEGER);
			}
			
			// Now we have the prepared SQL statement, execute it
			int numUpdated = executeUpdate(connection, preparedStatement);
			// Zero updated rows means no row matched the key, and it is reported as
			// NoSuchEntityException.
			if (numUpdated == 0)
				throw createResourceException(new javax.ejb.NoSuchEntityException(), getClass());

		}

		catch (SQLException e) {
			// Only SQLException is rewrapped. Cast errors from the record leave unwrapped, after
			// finally has run.
			throw createResourceException(e, getClass());

		}

		finally {

			try {
				if (preparedStatement != null) {
					returnPreparedStatement(connection, preparedStatement);
				}
			}
			catch (SQLException e) {
				// We can do nothing about PreapredStatement not closing
			}

		}
	}

	/**
	 * Runs the same UPDATE with the same bindings as Store. Its WHERE clause compares only
	 * correlator and requester.
	 */
	public void StoreUsingOCC(IndexedRecord inputRecord, Object connection, WSInteractionSpec wsis)
			throws ResourceException {

		PreparedStatement preparedStatement = null;
		try {

			// Declare Local Variables 
			final String sql = "UPDATE THIRDPARTYCALL  SET SERVICECODE = ?, UA1_URI = ?, UA2_URI = ?, CHARGEDESCRIPTION = ?, CHARGECURRENCY = ?, CHARGEAMOUNT = ?, CHARGECODE = ?, INFOCALLSTATUS = ?, INFOSTARTTIME = ?, INFODURATION = ?, INFOTERMINATION = ?, SIPTERMINATIONCODE = ? WHERE CORRELATOR = ? AND REQUESTER = ?";
			// Uses the same parameter layout as Store: SET values at 1 to 12, correlator at 13,
			// requester at 14.
			preparedStatement = prepareStatement(connection, sql);
			int columnIndex;

			// Set the correlator
			String correlator = (String) inputRecord.get(0);
			if (correlator != null) {
				preparedStatement.setString(13, correlator);
			}
			else {
				preparedStatement.setNull(13, Types.VARCHAR);
			}			

			// Set the serviceCode
			if (inputRecord.get(1) != null) {
				columnIndex = 1;
				preparedStatement.setInt(columnIndex, ((Integer) inputRecord.get(1)).intValue());
			}
			else {
				preparedStatement.setNull(1, Types.INTEGER);
			}

			// Set the ua1Uri
			String ua1Uri = (String) inputRecord.get(2);
			if (ua1Uri != null) {
				preparedStatement.setString(2, ua1Uri);
			}
			else {
				preparedStatement.setNull(2, Types.VARCHAR);
			}

			// Set the ua2URI
			String ua2Uri = (String) inputRecord.get(3);
			if (ua2Uri != null) {
				preparedStatement.setString(3, ua2Uri);
			}
			else {
				preparedStatement.setNull(3, Types.VARCHAR);
			}				
			

			// Set the requester
			String requester = (String) inputRecord.get(4);
			if (requester != null) {
				// The requester binds to the last placeholder, after every SET value.
				preparedStatement.setString(14, requester);
			}
			else {
				preparedStatement.setNull(14, Types.VARCHAR);
			}

			// Set the chargeDescription
			String chargeDescription = (String) inputRecord.get(5);
			if (chargeDescription != null) {
				preparedStatement.setString(4, chargeDescription);
			}
			else {
				preparedStatement.setNull(4, Types.VARCHAR);
			}

			// Set the chargeCurrency
			String chargeCurrency = (String) inputRecord.get(6);
			if (chargeCurrency != null) {
				preparedStatement.setString(5, chargeCurrency);
			}
			else {
				preparedStatement.setNull(5, Types.VARCHAR);
			}

			// Set the chargeAmount
			BigDecimal chargeAmount = (BigDecimal) inputRecord.get(7);
			if (chargeAmount != null) {
				preparedStatement.setBigDecimal(6, chargeAmount);
			}
			else {
				preparedStatement.setNull(6, Types.DECIMAL);
			}
			
			// Set the chargeCode
			String chargeCode = (String) inputRecord.get(8);
			if (chargeCode != null) {
				preparedStatement.setString(7, chargeCode);
			}
			else {
				preparedStatement.setNull(7, Types.VARCHAR);
			}
			
			// Set the infoCallStatus
			String infoCallStatus = (String) inputRecord.get(9);
			if (infoCallStatus != null) {
				preparedStatement.setString(8, infoCallStatus);
			}
			else {
				preparedStatement.setNull(8, Types.VARCHAR);
			}
			
			// Set the infoStartTime
			Timestamp infoStartTime = (Timestamp) inputRecord.get(10);
			if (infoStartTime != null) {
				preparedStatement.setTimestamp(9, infoStartTime);
			}
			else {
				preparedStatement.setNull(9, Types.TIMESTAMP);
			}
			
			// Set the infoDuration
			if (inputRecord.get(11) != null) {
				preparedStatement.setInt(10, ((Integer) inputRecord.get(11)).intValue());
			}
			else {
				preparedStatement.setNull(10, Types.INTEGER);
			}
			
			// Set the infoTermination
			String infoTermination = (String) inputRecord.get(12);
			if (infoTermination != null) {
				preparedStatement.setString(11, infoTermination);
			}
			else {
				preparedStatement.setNull(11, Types.VARCHAR);
			}
			
			// Set the sipTerminationCode
			if (inputRecord.get(13) != null) {
				preparedStatement.setInt(12, ((Integer) inputRecord.get(13)).intValue());
			}
			else {
				preparedStatement.setNull(12, Types.INTEGER);
			}

			// Read the old record
			WSInteractionSpec interactionSpec = (WSInteractionSpec) wsis;
			Record oldRecord = interactionSpec.getOldRecord();
			
			// Now we have the prepared SQL statement, execute it
			int numUpdated = executeUpdate(connection, preparedStatement);
			// As in Store, zero updated rows becomes a NoSuchEntityException.
			if (numUpdated == 0)
				throw createResourceException(new javax.ejb.NoSuchEntityException(), getClass());

		}

		catch (SQLException e) {
			throw createResourceException(e, getClass());

		}

		finally {

			try {
				if (preparedStatement != null) {
					returnPreparedStatement(connection, preparedStatement);
				}
			}
			catch (SQLException e) {
				// We can do nothing about PreapredStatement not closing
			}

		}
	}

	/**
	 * Selects every row, with columns in full-row record order (correlator, service code, UA1,
	 * UA2, requester, and so on). This lets createCCIRecord's output line up with the indexes that
	 * Create and Store read. The input record is not read.
	 */
	public Record FindAllThirdPartyCalls(IndexedRecord inputRecord, Object connection, WSInteractionSpec wsis)
			throws ResourceException {
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try {

			final String sql = "select  q1.\"CORRELATOR\",  q1.\"SERVICECODE\",  q1.\"UA1_URI\",  q1.\"UA2_URI\",  q1.\"REQUESTER\",  q1.\"CHARGEDESCRIPTION\",  q1.\"CHARGECURRENCY\",  q1.\"CHARGEAMOUNT\",  q1.\"CHARGECODE\",  q1.\"INFOCALLSTATUS\",  q1.\"INFOSTARTTIME\",  q1.\"INFODURATION\",  q1.\"INFOTERMINATION\",  q1.\"SIPTERMINATIONCODE\" from THIRDPARTYCALL q1";

			preparedStatement = prepareStatement(connection, sql);

			// Unlike FindByPrimaryKey, this calls executeQuery on the statement itself rather than
			// through the base-class helper.
			resultSet = preparedStatement.executeQuery();
		}

		catch (Throwable t) {
			// The statement is returned only on failure. On success it stays open, because its
			// ResultSet, which under JDBC closes with its statement, is handed to createCCIRecord.
			try {
				if (preparedStatement != null) {
					returnPreparedStatement(connection, preparedStatement);
				}
			}
			catch (SQLException ex) {
				// do nothing
			}
			// Catches Throwable, so runtime errors are also wrapped into ResourceException, unlike
			// in the write methods.
			throw createResourceException(t, getClass());
		}

		// Reached only when the try block completed, so resultSet has been assigned by the query.
		return (createCCIRecord(connection, resultSet));
	}

	/**
	 * Runs the same full-table query with "for update of SERVICECODE". This asks the database to
	 * lock the selected rows for the rest of the transaction. The error handling and result
	 * handling are the same.
	 */
	public Record FindAllThirdPartyCalls444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec wsis)
			throws ResourceException {
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try {

			final String sql = "select  q1.\"CORRELATOR\",  q1.\"SERVICECODE\",  q1.\"UA1_URI\",  q1.\"UA2_URI\",  q1.\"REQUESTER\",  q1.\"CHARGEDESCRIPTION\",  q1.\"CHARGECURRENCY\",  q1.\"CHARGEAMOUNT\",  q1.\"CHARGECODE\",  q1.\"INFOCALLSTATUS\",  q1.\"INFOSTARTTIME\",  q1.\"INFODURATION\",  q1.\"INFOTERMINATION\",  q1.\"SIPTERMINATIONCODE\" from THIRDPARTYCALL q1 for update of \"SERVICECODE\"";

			preparedStatement = prepareStatement(connection, sql);

			resultSet = preparedStatement.executeQuery();
		}

		catch (Throwable t) {
			try {
				if (preparedStatement != null) {
					returnPreparedStatement(connection, preparedStatement);
				}
			}
			catch (SQLException ex) {
				// do nothing
			}
			throw createResourceException(t, getClass());
		}

		return (createCCIRecord(connection, resultSet));
	}

	/**
	 * Returns the rows whose INFOCALLSTATUS equals record index 0. Here index 0 holds a status,
	 * not the correlator it holds in a full row.
	 */
	public Record FindAllCallsByStatus(IndexedRecord inputRecord, Object connection, WSInteractionSpec wsis)
			throws ResourceException {
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try {

			final String sql = "select  q1.\"CORRELATOR\",  q1.\"SERVICECODE\",  q1.\"UA1_URI\",  q1.\"UA2_URI\",  q1.\"REQUESTER\",  q1.\"CHARGEDESCRIPTION\",  q1.\"CHARGECURRENCY\",  q1.\"CHARGEAMOUNT\",  q1.\"CHARGECODE\",  q1.\"INFOCALLSTATUS\",  q1.\"INFOSTARTTIME\",  q1.\"INFODURATION\",  q1.\"INFOTERMINATION\",  q1.\"SIPTERMINATIONCODE\" from THIRDPARTYCALL q1 where  ( q1.\"INFOCALLSTATUS\" = ?)";

			preparedStatement = prepareStatement(connection, sql);

			int columnIndex = 1;
			if (inputRecord.get(0) != null) {
				preparedStatement.setString(columnIndex, (String) inputRecord.get(0));
			}
			else {
				// A null status binds SQL NULL, and "INFOCALLSTATUS = NULL" matches no row. So
				// rows with a null status come back as an empty result, not as an error.
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}

			resultSet = preparedStatement.executeQuery();
		}

		catch (Throwable t) {
			try {
				if (preparedStatement != null) {
					returnPreparedStatement(connection, preparedStatement);
				}
			}
			catch (SQLException ex) {
				// do nothing
			}
			throw createResourceException(t, getClass());
		}

		return (createCCIRecord(connection, resultSet));
	}

	/**
	 * Runs the same status filter with row locks requested through "for update of SERVICECODE".
	 * The null-status case likewise returns nothing.
	 */
	public Record FindAllCallsByStatus444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec wsis)
			throws ResourceException {
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try {

			final String sql = "select  q1.\"CORRELATOR\",  q1.\"SERVICECODE\",  q1.\"UA1_URI\",  q1.\"UA2_URI\",  q1.\"REQUESTER\",  q1.\"CHARGEDESCRIPTION\",  q1.\"CHARGECURRENCY\",  q1.\"CHARGEAMOUNT\",  q1.\"CHARGECODE\",  q1.\"INFOCALLSTATUS\",  q1.\"INFOSTARTTIME\",  q1.\"INFODURATION\",  q1.\"INFOTERMINATION\",  q1.\"SIPTERMINATIONCODE\" from THIRDPARTYCALL q1 where  ( q1.\"INFOCALLSTATUS\" = ?)  for update of \"SERVICECODE\"";
			preparedStatement = prepareStatement(connection, sql);

			int columnIndex = 1;
			if (inputRecord.get(0) != null) {
				preparedStatement.setString(columnIndex, (String) inputRecord.get(0));
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}

			// On success, the statement stays open behind the returned ResultSet, as in the other
			// finders.
			resultSet = preparedStatement.executeQuery();
		}

		catch (Throwable t) {
			try {
				if (preparedStatement != null) {
					returnPreparedStatement(connection, preparedStatement);
				}
			}
			catch (SQLException ex) {
				// do nothing
			}
			throw createResourceException(t, getClass());
		}

		return (createCCIRecord(connection, resultSet));
	}

	/**
	 * Binds index 1 as REQUESTER, so callers must pass a key record ordered correlator then
	 * requester. This differs from the full-row layout, where the requester is at index 4.
	 */
	public Record FindByPrimaryKey(IndexedRecord inputRecord, Object connection, WSInteractionSpec wsis)
			throws ResourceException {
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try {

			final String sql = " SELECT T1.CORRELATOR, T1.SERVICECODE, T1.UA1_URI, T1.UA2_URI, T1.REQUESTER, T1.CHARGEDESCRIPTION, T1.CHARGECURRENCY, T1.CHARGEAMOUNT, T1.CHARGECODE, T1.INFOCALLSTATUS, T1.INFOSTARTTIME, T1.INFODURATION, T1.INFOTERMINATION, T1.SIPTERMINATIONCODE FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ?";

			preparedStatement = prepareStatement(connection, sql);

			int columnIndex = 1;
			if (inputRecord.get(0) != null) {
				preparedStatement.setString(columnIndex, (String) inputRecord.get(0));
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}

			// Here columnIndex is both the record index and the parameter number, because the key
			// record and the WHERE clause share the same order.
			columnIndex = 2;
			if (inputRecord.get(1) != null) {
				preparedStatement.setString(columnIndex, (String) inputRecord.get(1));
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}

			// Uses the base-class executeQuery helper. An empty result is passed on to
			// createCCIRecord as is, without raising an error here.
			resultSet = executeQuery(connection, preparedStatement);
		}

		catch (Throwable t) {
			try {
				if (preparedStatement != null) {
					returnPreparedStatement(connection, preparedStatement);
				}
			}
			catch (SQLException ex) {
				// do nothing
			}
			throw createResourceException(t, getClass());
		}

		return (createCCIRecord(connection, resultSet));
	}

	/**
	 * Looks up the same key as FindByPrimaryKey, with FOR UPDATE so that the matched row stays
	 * locked until the transaction ends.
	 */
	public Record FindByPrimaryKey444Update(IndexedRecord inputRecord, Object connection, WSInteractionSpec wsis)
			throws ResourceException {
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		try {

			final String sql = " SELECT T1.CORRELATOR, T1.SERVICECODE, T1.UA1_URI, T1.UA2_URI, T1.REQUESTER, T1.CHARGEDESCRIPTION, T1.CHARGECURRENCY, T1.CHARGEAMOUNT, T1.CHARGECODE, T1.INFOCALLSTATUS, T1.INFOSTARTTIME, T1.INFODURATION, T1.INFOTERMINATION, T1.SIPTERMINATIONCODE FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ? FOR UPDATE ";

			preparedStatement = prepareStatement(connection, sql);

			int columnIndex = 1;
			if (inputRecord.get(0) != null) {
				preparedStatement.setString(columnIndex, (String) inputRecord.get(0));
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}

			columnIndex = 2;
			if (inputRecord.get(1) != null) {
				preparedStatement.setString(columnIndex, (String) inputRecord.get(1));
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}

			// Any failure, including a lock that cannot be obtained, surfaces as a Throwable and
			// is wrapped below.
			resultSet = executeQuery(connection, preparedStatement);
		}

		catch (Throwable t) {
			try {
				if (preparedStatement != null) {
					returnPreparedStatement(connection, preparedStatement);
				}
			}
			catch (SQLException ex) {
				// do nothing
			}
			throw createResourceException(t, getClass());
		}

		return (createCCIRecord(connection, resultSet));
	}

	/**
	 * Registers the fourteen names execute can dispatch. Each code must match its case in
	 * execute's switch, so adding a function takes both an entry here and a case there.
	 */
	public ThirdPartyCallBeanFunctionSet_054b4fde() {
		functionHash = new HashMap(14);
		functionHash.put("Create", new java.lang.Integer(0));
		functionHash.put("Remove", new java.lang.Integer(1));
		functionHash.put("Store", new java.lang.Integer(2));
		functionHash.put("StoreUsingOCC", new java.lang.Integer(3));
		functionHash.put("FindAllThirdPartyCalls", new java.lang.Integer(4));
		functionHash.put("FindAllThirdPartyCalls444Update", new java.lang.Integer(5));
		functionHash.put("FindAllCallsByStatus", new java.lang.Integer(6));
		functionHash.put("FindAllCallsByStatus444Update", new java.lang.Integer(7));
		functionHash.put("FindByPrimaryKey", new java.lang.Integer(8));
		functionHash.put("FindByPrimaryKey444Update", new java.lang.Integer(9));
		functionHash.put("ReadReadChecking", new java.lang.Integer(10));
		functionHash.put("ReadReadCheckingForUpdate", new java.lang.Integer(11));
		functionHash.put("PartialStore", new java.lang.Integer(12));
		functionHash.put("PartialStoreUsingOCC", new java.lang.Integer(13));
	}

	/**
	 * Looks up the interaction's function name and runs the matching method. Finder codes 4 to 9
	 * return their Record, while the write and check codes leave output null.
	 */
	public Record execute(WSInteractionSpec ixnSpec, IndexedRecord input, Object connection) throws ResourceException {
		String functionName = ixnSpec.getFunctionName();

		// Names are matched exactly, case included. A name missing from functionHash makes get
		// return null, and unboxing that null throws NullPointerException, not ResourceException.
		int funcValue = ((Integer) functionHash.get(functionName)).intValue();

		Record output = null;
		// Codes 0 to 13 each have a case. There is no default branch, and the constructor stores
		// no other codes.
		switch (funcValue) {
			case 0:
				Create(input, connection, ixnSpec);
				break;

			case 1:
				Remove(input, connection, ixnSpec);
				break;

			case 2:
				Store(input, connection, ixnSpec);
				break;

			case 3:
				StoreUsingOCC(input, connection, ixnSpec);
				break;

			case 4:
				output = FindAllThirdPartyCalls(input, connection, ixnSpec);
				break;

			case 5:
				output = FindAllThirdPartyCalls444Update(input, connection, ixnSpec);
				break;

			case 6:
				output = FindAllCallsByStatus(input, connection, ixnSpec);
				break;

			case 7:
				output = FindAllCallsByStatus444Update(input, connection, ixnSpec);
				break;

			case 8:
				output = FindByPrimaryKey(input, connection, ixnSpec);
				break;

			case 9:
				output = FindByPrimaryKey444Update(input, connection, ixnSpec);
				break;
			case 10:
				ReadReadChecking(input, connection, ixnSpec);
				break;

			case 11:
				ReadReadCheckingForUpdate(input, connection, ixnSpec);
				break;

			case 12:
				PartialStore(input, connection, ixnSpec);
				break;

			case 13:
				PartialStoreUsingOCC(input, connection, ixnSpec);
				break;

		}
		return output;

	}

	/**
	 * Runs SELECT 1 on a key record (correlator at index 0, requester at index 1) and discards the
	 * result. Only an SQLException surfaces, so a missing row returns normally.
	 */
	public void ReadReadChecking(IndexedRecord inputRecord, Object connection, WSInteractionSpec wsis)
			throws ResourceException {
		PreparedStatement preparedStatement = null;

		try {

			final String sql = " SELECT "
					+ "1 FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ?";

			preparedStatement = prepareStatement(connection, sql);

			int columnIndex = 1;
			if (((String) inputRecord.get(0)) != null) {
				preparedStatement.setString(columnIndex, (String) inputRecord.get(0));
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}

			columnIndex = 2;
			if (inputRecord.get(1) != null) {
				preparedStatement.setString(columnIndex, (String) inputRecord.get(1));
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}

			// The ResultSet is dropped without being read. The finally block then returns its
			// statement.
			executeQuery(connection, preparedStatement);

		}

		catch (SQLException e) {
			throw createResourceException(e, getClass());

		}

		finally {

			try {
				if (preparedStatement != null) {
					returnPreparedStatement(connection, preparedStatement);
				}
			}
			catch (SQLException e) {
				// We can do nothing about PreapredStatement not closing
			}

		}

	}

	/**
	 * Runs the same existence query with FOR UPDATE. When the row exists, the database holds its
	 * lock for the rest of the transaction; when it does not, the method still returns normally.
	 */
	public void ReadReadCheckingForUpdate(IndexedRecord inputRecord, Object connection, WSInteractionSpec wsis)
			throws ResourceException {
		PreparedStatement preparedStatement = null;

		try {

			final String sql = " SELECT "
					+ "1 FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ? FOR UPDATE ";

			preparedStatement = prepareStatement(connection, sql);

			int columnIndex = 1;
			if (((String) inputRecord.get(0)) != null) {
				preparedStatement.setString(columnIndex, (String) inputRecord.get(0));
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}

			columnIndex = 2;
			if (inputRecord.get(1) != null) {
				preparedStatement.setString(columnIndex, (String) inputRecord.get(1));
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}

			executeQuery(connection, preparedStatement);

		}

		catch (SQLException e) {
			throw createResourceException(e, getClass());

		}

		finally {

			try {
				if (preparedStatement != null) {
					returnPreparedStatement(connection, preparedStatement);
				}
			}
			catch (SQLException e) {
				// We can do nothing about PreapredStatement not closing
			}

		}

	}
	
	/**
	 * Loads the pre-built partial-update templates from
	 * ThirdPartyCallBeanPartialUpdateQueryHelper. It is called only while updateTemplateList is
	 * still null.
	 */
	private void initializeUpdateTemplates() throws ResourceException {
	  updateTemplateList = ThirdPartyCallBeanPartialUpdateQueryHelper.getUpdateTemplates();	
   }

	/**
	 * Updates only the columns flagged in wsis.getChangedFieldsIndexes(), an array indexed like
	 * the full-row record. The first template turns those flags into an UPDATE. Values are then
	 * bound in record order, skipping indexes 0 and 4, which form the key and are bound last for
	 * the WHERE clause.
	 */
	public void PartialStore(IndexedRecord inputRecord, Object connection, WSInteractionSpec wsis)
	throws ResourceException {
		PreparedStatement preparedStatement = null;
		try {
			
			//Declare Local Variables 
			boolean [] updateReqd = wsis.getChangedFieldsIndexes();
			int columnIndex;
			
			// Get the pre-built update template and build the SQL
			// for our set of update-required fields

			
			if(updateTemplateList == null){
				// Lazy load on first use; later calls reuse the same list.
				initializeUpdateTemplates();
			}

			RdbRuntimeUpdateTemplate template =
					(RdbRuntimeUpdateTemplate)updateTemplateList.get(0);
			// nativeQuery builds the SQL for this flag set. The bindings below assume its SET list
			// follows record order and ends with the correlator and requester placeholders.
			String partialUpdateSQL = template.nativeQuery(updateReqd);
			
			// A null SQL skips the whole update: no statement is prepared, nothing is executed,
			// and the method returns without error.
			if(partialUpdateSQL != null){
	
			// We have the appropriate SQL statement for this record
			// Prepare the statement with values from our given record object
				  preparedStatement = prepareStatement(connection, partialUpdateSQL);
			
			      // columnIndex advances only for flagged fields, so positions are packed. For
			      // example, with flags true only at 2 and 9, ua1Uri binds to 1, infoCallStatus to
			      // 2, the correlator to 3 and the requester to 4.
			      columnIndex = 1;
			// Set the serviceCode
			if (updateReqd[1] == true){
			if (inputRecord.get(1) != null) {
				preparedStatement.setInt(columnIndex, ((Integer) inputRecord.get(1)).intValue());
			}
			else {
				preparedStatement.setNull(columnIndex, Types.INTEGER);
			}	
			// The increment sits inside the flag check. Moving it outside would leave gaps and
			// shift every later parameter.
			columnIndex++;
			}	
			// Set the ua1Uri
			if (updateReqd[2] == true){
			String ua1Uri = (String) inputRecord.get(2);
			if (ua1Uri != null) {
				preparedStatement.setString(columnIndex, ua1Uri);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}
			columnIndex++;
			}						
			// Set the ua2URI
			if (updateReqd[3] == true){
			String ua2Uri = (String) inputRecord.get(3);
			if (ua2Uri != null) {
				preparedStatement.setString(columnIndex, ua2Uri);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}
			columnIndex++;
			}				
			
			
			// Set the chargeDescription
			if (updateReqd[5] == true){
			String chargeDescription = (String) inputRecord.get(5);
			if (chargeDescription != null) {
				preparedStatement.setString(columnIndex, chargeDescription);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}
			columnIndex++;
			}

			// Set the chargeCurrency
			if (updateReqd[6] == true){
			String chargeCurrency = (String) inputRecord.get(6);
			if (chargeCurrency != null) {
				preparedStatement.setString(columnIndex, chargeCurrency);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}
			columnIndex++;
			}

			// Set the chargeAmount
			if (updateReqd[7] == true){
			BigDecimal chargeAmount = (BigDecimal) inputRecord.get(7);
			if (chargeAmount != null) {
				preparedStatement.setBigDecimal(columnIndex, chargeAmount);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.DECIMAL);
			}
			columnIndex++;
			}
			
			// Set the chargeCode
			if (updateReqd[8] == true){
			String chargeCode = (String) inputRecord.get(8);
			if (chargeCode != null) {
				preparedStatement.setString(columnIndex, chargeCode);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}
			columnIndex++;
			}
			
			// Set the infoCallStatus
			if (updateReqd[9] == true){
			String infoCallStatus = (String) inputRecord.get(9);
			if (infoCallStatus != null) {
				preparedStatement.setString(columnIndex, infoCallStatus);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}
			columnIndex++;
			}
			
			// Set the infoStartTime
			if (updateReqd[10] == true){
			Timestamp infoStartTime = (Timestamp) inputRecord.get(10);
			if (infoStartTime != null) {
				preparedStatement.setTimestamp(columnIndex, infoStartTime);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.TIMESTAMP);
			}
			columnIndex++;
			}
			
			// Set the infoDuration
			if (updateReqd[11] == true){
				if (inputRecord.get(11) != null) {
					// Same unboxing rule as Create: the null check must come first, and a
					// non-Integer value fails with ClassCastException.
					preparedStatement.setInt(columnIndex, ((Integer) inputRecord.get(11)).intValue());
				}
				else {
					preparedStatement.setNull(columnIndex, Types.INTEGER);
				}
				columnIndex++;
			}
			
			// Set the infoTermination
			if (updateReqd[12] == true){
			String infoTermination = (String) inputRecord.get(12);
			if (infoTermination != null) {
				preparedStatement.setString(columnIndex, infoTermination);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}
			columnIndex++;
			}
			
			// Set the sipTerminationCode
			if (updateReqd[13] == true){
				if (inputRecord.get(13) != null) {
					preparedStatement.setInt(columnIndex, ((Integer) inputRecord.get(13)).intValue());
				}
				else {
					preparedStatement.setNull(columnIndex, Types.INTEGER);
				}
				columnIndex++;
			}
			
			// set the where clause primary key info
			{
				// Key values are bound after all flagged values, correlator first and then
				// requester, from record indexes 0 and 4.
				String val = (String) inputRecord.get(0);
				preparedStatement.setString(columnIndex, val);
				columnIndex++;
			}
			
			{
				String val = (String) inputRecord.get(4);
				preparedStatement.setString(columnIndex, val);
				columnIndex++;
			}
			
			// Now we have the prepared SQL statement, execute it
			int numUpdated = executeUpdate(connection, preparedStatement);
			// Zero updated rows means the key matched nothing, and it is reported as
			// NoSuchEntityException.
			if (numUpdated == 0)
				throw createResourceException(new javax.ejb.NoSuchEntityException(), getClass());
			
			}
		}

		catch (SQLException e) {
			throw createResourceException(e, getClass());

		}

		finally {

			try {
				if (preparedStatement != null) {
					// Returns the statement only if one was prepared. It stays null when
					// nativeQuery gave no SQL.
					returnPreparedStatement(connection, preparedStatement);
				}
			}
			catch (SQLException e) {
				// We can do nothing about PreapredStatement not closing
			}

		}
	}

	/**
	 * Follows the same steps and bindings as PartialStore: the same first template, the same
	 * changed-field flags, and the same WHERE values made only of the correlator and requester.
	 */
	public void PartialStoreUsingOCC(IndexedRecord inputRecord, Object connection, WSInteractionSpec wsis)
	throws ResourceException {
		PreparedStatement preparedStatement = null;
		try {
			
			//Declare Local Variables 
			boolean [] updateReqd = wsis.getChangedFieldsIndexes();
			int columnIndex;
			
			// Get the pre-built update template and build the SQL
			// for our set of update-required fields

			
			if(updateTemplateList == null){
				initializeUpdateTemplates();
			}

			RdbRuntimeUpdateTemplate template =
					(RdbRuntimeUpdateTemplate)updateTemplateList.get(0);
			// The SQL comes from the same template and flags as in PartialStore, so a given flag
			// set produces the same statement in both methods.
			String partialUpdateSQL = template.nativeQuery(updateReqd);
			
			// As in PartialStore, a null SQL means nothing is prepared or executed and the method
			// returns normally.
			if(partialUpdateSQL != null){
	
			// We have the appropriate SQL statement for this record
			// Prepare the statement with values from our given record object
				  preparedStatement = prepareStatement(connection, partialUpdateSQL);
			      
			      // Positions are packed as in PartialStore. With only flag 13 set,
			      // sipTerminationCode binds to 1, the correlator to 2 and the requester to 3.
			      columnIndex = 1;
			// Set the serviceCode
			if (updateReqd[1] == true){
			if (inputRecord.get(1) != null) {
				preparedStatement.setInt(columnIndex, ((Integer) inputRecord.get(1)).intValue());
			}
			else {
				preparedStatement.setNull(columnIndex, Types.INTEGER);
			}	
			columnIndex++;
			}	
			// Set the ua1Uri
			if (updateReqd[2] == true){
			String ua1Uri = (String) inputRecord.get(2);
			if (ua1Uri != null) {
				preparedStatement.setString(columnIndex, ua1Uri);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}
			columnIndex++;
			}						
			// Set the ua2URI
			if (updateReqd[3] == true){
			String ua2Uri = (String) inputRecord.get(3);
			if (ua2Uri != null) {
				preparedStatement.setString(columnIndex, ua2Uri);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}
			columnIndex++;
			}				
			
			
			// Set the chargeDescription
			if (updateReqd[5] == true){
			String chargeDescription = (String) inputRecord.get(5);
			if (chargeDescription != null) {
				preparedStatement.setString(columnIndex, chargeDescription);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}
			columnIndex++;
			}

			// Set the chargeCurrency
			if (updateReqd[6] == true){
			String chargeCurrency = (String) inputRecord.get(6);
			if (chargeCurrency != null) {
				preparedStatement.setString(columnIndex, chargeCurrency);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}
			columnIndex++;
			}

			// Set the chargeAmount
			if (updateReqd[7] == true){
			BigDecimal chargeAmount = (BigDecimal) inputRecord.get(7);
			if (chargeAmount != null) {
				preparedStatement.setBigDecimal(columnIndex, chargeAmount);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.DECIMAL);
			}
			columnIndex++;
			}
			
			// Set the chargeCode
			if (updateReqd[8] == true){
			String chargeCode = (String) inputRecord.get(8);
			if (chargeCode != null) {
				preparedStatement.setString(columnIndex, chargeCode);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}
			columnIndex++;
			}
			
			// Set the infoCallStatus
			if (updateReqd[9] == true){
			String infoCallStatus = (String) inputRecord.get(9);
			if (infoCallStatus != null) {
				preparedStatement.setString(columnIndex, infoCallStatus);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}
			columnIndex++;
			}
			
			// Set the infoStartTime
			if (updateReqd[10] == true){
			Timestamp infoStartTime = (Timestamp) inputRecord.get(10);
			if (infoStartTime != null) {
				preparedStatement.setTimestamp(columnIndex, infoStartTime);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.TIMESTAMP);
			}
			columnIndex++;
			}
			
			// Set the infoDuration
			if (updateReqd[11] == true){
				if (inputRecord.get(11) != null) {
					preparedStatement.setInt(columnIndex, ((Integer) inputRecord.get(11)).intValue());
				}
				else {
					preparedStatement.setNull(columnIndex, Types.INTEGER);
				}
				columnIndex++;
			}
			
			// Set the infoTermination
			if (updateReqd[12] == true){
			String infoTermination = (String) inputRecord.get(12);
			if (infoTermination != null) {
				preparedStatement.setString(columnIndex, infoTermination);
			}
			else {
				preparedStatement.setNull(columnIndex, Types.VARCHAR);
			}
			columnIndex++;
			}
			
			// Set the sipTerminationCode
			if (updateReqd[13] == true){
				if (inputRecord.get(13) != null) {
					preparedStatement.setInt(columnIndex, ((Integer) inputRecord.get(13)).intValue());
				}
				else {
					preparedStatement.setNull(columnIndex, Types.INTEGER);
				}
				columnIndex++;
			}
			
			// set the where clause primary key info
			{
				String val = (String) inputRecord.get(0);
				// The correlator is bound right after the last flagged value, so its position
				// equals one plus the number of flagged fields.
				preparedStatement.setString(columnIndex, val);
				columnIndex++;
			}
			
			{
				String val = (String) inputRecord.get(4);
				preparedStatement.setString(columnIndex, val);
				columnIndex++;
			}
			
			// Now we have the prepared SQL statement, execute it
			int numUpdated = executeUpdate(connection, preparedStatement);
			// Zero updated rows, meaning no row matched the key, becomes a NoSuchEntityException
			// here as well.
			if (numUpdated == 0)
				throw createResourceException(new javax.ejb.NoSuchEntityException(), getClass());
			
			}
		}

		catch (SQLException e) {
			// Only SQLException is rewrapped here. Array-index and cast errors leave unwrapped
			// after the finally block runs.
			throw createResourceException(e, getClass());

		}

		finally {

			try {
				if (preparedStatement != null) {
					returnPreparedStatement(connection, preparedStatement);
				}
			}
			catch (SQLException e) {
				// We can do nothing about PreapredStatement not closing
			}

		}
	}
}
