package com.ibm.soa.sp.userec;

import com.ibm.soa.common.mbean.CurrentApplication;
import com.ibm.soa.common.utils.TraceLogger;

import java.sql.Connection;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Service endpoint of the usage record service: writes and reads usage records in the Usage
 * Repository through UsageRecordUtil. The repository is the data source the module references as
 * java:comp/env/UsageRepository (tables: UsageRecord.sql); each call takes a connection from it
 * and closes it afterwards.
 */
public class UsageRecordInterfaceBindingImpl implements UsageRecordInterface {

	public static final String REPOSITORY = "java:comp/env/UsageRepository";

	private static TraceLogger logger = TraceLogger.getLogger(UsageRecordInterfaceBindingImpl.class);

	private static UsageRecordUtil util = new UsageRecordUtil();
	private static boolean initialized = false;

	public UsageRecordInterfaceBindingImpl() {
	}

	/**
	 * Writes a usage record and returns its record ID. A request the utility refuses, or a write
	 * that fails, comes back as WriteUsageRecordFault.
	 */
	public WriteUsageRecordResponse writeUsageRecord(WriteUsageRecordRequest request)
			throws java.rmi.RemoteException, WriteUsageRecordFault {
		WriteUsageRecordResponse response = null;
		Connection c = null;
		try {
			init();
			c = getConnection();
			response = util.insertUsageRecord(c, request);
		} catch (Exception e) {
			logger.logException("writeUsageRecord", e);
			throw new WriteUsageRecordFault(null, "The usage record was not written: " + e.getMessage(), null);
		} finally {
			close(c);
		}
		if (response == null) {
			throw new WriteUsageRecordFault(null, "The usage record was not written", null);
		}
		return response;
	}

	/**
	 * Reads the usage record with the request's record ID. An unknown record ID, or a read that
	 * fails, comes back as ReadUsageRecordFault.
	 */
	public ReadUsageRecordResponse readUsageRecord(ReadUsageRecordRequest request)
			throws java.rmi.RemoteException, ReadUsageRecordFault {
		ReadUsageRecordResponse response = null;
		String recordID = request == null ? null : request.getRecordID();
		Connection c = null;
		try {
			init();
			c = getConnection();
			response = util.getUsageRecordByRecordID(c, recordID);
		} catch (Exception e) {
			logger.logException("readUsageRecord", e);
			throw new ReadUsageRecordFault(null, "The usage record was not read: " + e.getMessage(),
					new String[] { recordID });
		} finally {
			close(c);
		}
		if (response == null) {
			throw new ReadUsageRecordFault(null, "No usage record was found with the record ID " + recordID,
					new String[] { recordID });
		}
		return response;
	}

	/**
	 * Initializes the utility with this server's and this application's names; tried again on the
	 * next call while it has not succeeded (the names are known once the application has started).
	 */
	private static synchronized void init() {
		if (!initialized) {
			initialized = util.init(CurrentApplication.getServerNameName(), CurrentApplication.getName());
		}
	}

	private static Connection getConnection() throws Exception {
		DataSource ds = (DataSource) new InitialContext().lookup(REPOSITORY);
		return ds.getConnection();
	}

	private static void close(Connection c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception e) {
				logger.logException("close", e);
			}
		}
	}
}
