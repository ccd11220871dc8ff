/*
 * Maps named persistence operations for the CALLNOTIFICATIONADDRESS table onto JDBC statements,
 * each filled from an indexed input record. The constructor registers fourteen operation names
 * with integer codes, and execute looks up the requested name and switches to the matching method.
 * The write methods run an update and report zero affected rows as a ResourceException wrapping
 * NoSuchEntityException. The finders run a query and turn the result set into a CCI record, and
 * the read-checking methods run a query whose rows are never read. Every operation gets its
 * statement from prepareStatement and binds null strings as VARCHAR NULL; the only mutable state
 * shared between calls is the update template list, loaded lazily by the first partial store.
 */
package com.ibm.soa.parlayx21.call_notification.websphere_deploy.DB2UDBNT_V8_1;

/**
 * Implements the data-access function set contract on top of the resource adapter base, whose
 * statement, execution, exception and record helpers every operation below calls.
 */
public class CallNotificationAddressBeanFunctionSet_7c752ac0 extends com.ibm.ws.rsadapter.cci.WSResourceAdapterBase implements com.ibm.websphere.rsadapter.DataAccessFunctionSet {
	/**
	 * Maps each operation name accepted by execute to the switch code it dispatches on; it is
	 * filled once in the constructor and only read afterwards.
	 */
	private java.util.HashMap functionHash;

	/**
	 * Column order here puts the keys CORRELATOR, NORM_ADDR and REQUESTERID first, unlike the
	 * input record order, so Create binds record slot 3 to placeholder 2 and slot 7 to placeholder
	 * 3.
	 */
	private static String CreateQuery_0 = "INSERT INTO CALLNOTIFICATIONADDRESS (CORRELATOR, NORM_ADDR, REQUESTERID, INTERFACE_NAME, ENDPOINT, ORIGINAL_ADDRESS, GLOBALID, REQUEST_URL, NOTIFYCRITERIA) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
	private static String RemoveQuery_0 = "DELETE FROM CALLNOTIFICATIONADDRESS  WHERE CORRELATOR = ? AND NORM_ADDR = ? AND REQUESTERID = ?";
	/**
	 * SET lists the six non-key columns as placeholders 1 to 6 and the WHERE clause the three key
	 * columns as 7 to 9; Store binds by these positions.
	 */
	private static String StoreQuery_0 = "UPDATE CALLNOTIFICATIONADDRESS  SET INTERFACE_NAME = ?, ENDPOINT = ?, ORIGINAL_ADDRESS = ?, GLOBALID = ?, REQUEST_URL = ?, NOTIFYCRITERIA = ? WHERE CORRELATOR = ? AND NORM_ADDR = ? AND REQUESTERID = ?";
	/**
	 * Bound with the same positions as StoreQuery_0: placeholders 1 to 6 for data and 7 to 9 for
	 * keys.
	 */
	private static String StoreOCCQuery_0 = "UPDATE CALLNOTIFICATIONADDRESS  SET INTERFACE_NAME = ?, ENDPOINT = ?, ORIGINAL_ADDRESS = ?, GLOBALID = ?, REQUEST_URL = ?, NOTIFYCRITERIA = ? WHERE CORRELATOR = ? AND NORM_ADDR = ? AND REQUESTERID = ?";
	private static String FindByPrimaryKeyQuery_0 = " SELECT T1.CORRELATOR, T1.INTERFACE_NAME, T1.ENDPOINT, T1.NORM_ADDR, T1.ORIGINAL_ADDRESS, T1.GLOBALID, T1.REQUEST_URL, T1.REQUESTERID, T1.NOTIFYCRITERIA FROM CALLNOTIFICATIONADDRESS  T1 WHERE T1.CORRELATOR = ? AND T1.NORM_ADDR = ? AND T1.REQUESTERID = ?";
	/**
	 * Same selection as the primary-key finder, with a FOR UPDATE clause added so the selected row
	 * is read for update.
	 */
	private static String FindByPrimaryKeyForUpdateQuery_0 = " SELECT T1.CORRELATOR, T1.INTERFACE_NAME, T1.ENDPOINT, T1.NORM_ADDR, T1.ORIGINAL_ADDRESS, T1.GLOBALID, T1.REQUEST_URL, T1.REQUESTERID, T1.NOTIFYCRITERIA FROM CALLNOTIFICATIONADDRESS  T1 WHERE T1.CORRELATOR = ? AND T1.NORM_ADDR = ? AND T1.REQUESTERID = ? FOR UPDATE  WITH RS";
	/**
	 * Filters on CORRELATOR and REQUESTERID only, so it may match several rows that differ in
	 * NORM_ADDR.
	 */
	private static String findByMinorKeyQuery_0 = " select  q1.\"CORRELATOR\",  q1.\"INTERFACE_NAME\",  q1.\"ENDPOINT\",  q1.\"NORM_ADDR\",  q1.\"ORIGINAL_ADDRESS\",  q1.\"GLOBALID\",  q1.\"REQUEST_URL\",  q1.\"REQUESTERID\",  q1.\"NOTIFYCRITERIA\" from CALLNOTIFICATIONADDRESS q1 where  ( q1.\"CORRELATOR\" = ?)  and  ( q1.\"REQUESTERID\" = ?) ";
	/**
	 * The trailing for update of INTERFACE_NAME declares the matched rows as read for update while
	 * the cursor is open.
	 */
	private static String findByMinorKeyForUpdateQuery_0 = " select  q1.\"CORRELATOR\",  q1.\"INTERFACE_NAME\",  q1.\"ENDPOINT\",  q1.\"NORM_ADDR\",  q1.\"ORIGINAL_ADDRESS\",  q1.\"GLOBALID\",  q1.\"REQUEST_URL\",  q1.\"REQUESTERID\",  q1.\"NOTIFYCRITERIA\" from CALLNOTIFICATIONADDRESS q1 where  ( q1.\"CORRELATOR\" = ?)  and  ( q1.\"REQUESTERID\" = ?)  for update of \"INTERFACE_NAME\"";
	/**
	 * Matches every row with the given NORM_ADDR, whatever its correlator or requester.
	 */
	private static String findByNorm_addrQuery_0 = " select  q1.\"CORRELATOR\",  q1.\"INTERFACE_NAME\",  q1.\"ENDPOINT\",  q1.\"NORM_ADDR\",  q1.\"ORIGINAL_ADDRESS\",  q1.\"GLOBALID\",  q1.\"REQUEST_URL\",  q1.\"REQUESTERID\",  q1.\"NOTIFYCRITERIA\" from CALLNOTIFICATIONADDRESS q1 where  ( q1.\"NORM_ADDR\" = ?) ";
	private static String findByNorm_addrForUpdateQuery_0 = " select  q1.\"CORRELATOR\",  q1.\"INTERFACE_NAME\",  q1.\"ENDPOINT\",  q1.\"NORM_ADDR\",  q1.\"ORIGINAL_ADDRESS\",  q1.\"GLOBALID\",  q1.\"REQUEST_URL\",  q1.\"REQUESTERID\",  q1.\"NOTIFYCRITERIA\" from CALLNOTIFICATIONADDRESS q1 where  ( q1.\"NORM_ADDR\" = ?)  for update of \"INTERFACE_NAME\"";
	/**
	 * Selects only the constant 1, so it checks the keyed row without fetching any column.
	 */
	private static String ReadReadQuery_0 = " SELECT 1 FROM CALLNOTIFICATIONADDRESS  T1 WHERE T1.CORRELATOR = ? AND T1.NORM_ADDR = ? AND T1.REQUESTERID = ?";
	private static String ReadReadForUpdateQuery_0 = " SELECT 1 FROM CALLNOTIFICATIONADDRESS  T1 WHERE T1.CORRELATOR = ? AND T1.NORM_ADDR = ? AND T1.REQUESTERID = ? FOR UPDATE  WITH RS";

	/**
	 * Inserts one row from a nine-slot record holding Correlator, InterfaceName, Endpoint,
	 * Norm_addr, OriginalAddress, Globalid, Request_url, Requesterid and Notifycriteria in that
	 * order; each slot goes to its column's placeholder, e.g. slot 7 (Requesterid) to placeholder
	 * 3.
	 */
	public void Create(javax.resource.cci.IndexedRecord inputRec, Object connection, com.ibm.websphere.rsadapter.WSInteractionSpec interactionSpec) throws javax.resource.ResourceException {
		java.sql.PreparedStatement ps = null;
		try {
			ps = prepareStatement(connection, CreateQuery_0);
			// Each slot is cast to String; a non-String value throws ClassCastException, which is
			// not an SQLException and so leaves the method unwrapped, though the finally block
			// still returns the statement.
			String Correlator = (String) inputRec.get(0);
			if (Correlator != null) {
				ps.setString(1, Correlator);
			}
			else {
				// A null value is bound with setNull as VARCHAR instead of setString, so the
				// column is stored as SQL NULL.
				ps.setNull(1, java.sql.Types.VARCHAR);
			}
			String InterfaceName = (String) inputRec.get(1);
			if (InterfaceName != null) {
				ps.setString(4, InterfaceName);
			}
			else {
				ps.setNull(4, java.sql.Types.VARCHAR);
			}
			String Endpoint = (String) inputRec.get(2);
			if (Endpoint != null) {
				ps.setString(5, Endpoint);
			}
			else {
				ps.setNull(5, java.sql.Types.VARCHAR);
			}
			String Norm_addr = (String) inputRec.get(3);
			if (Norm_addr != null) {
				ps.setString(2, Norm_addr);
			}
			else {
				ps.setNull(2, java.sql.Types.VARCHAR);
			}
			String OriginalAddress = (String) inputRec.get(4);
			if (OriginalAddress != null) {
				ps.setString(6, OriginalAddress);
			}
			else {
				ps.setNull(6, java.sql.Types.VARCHAR);
			}
			String Globalid = (String) inputRec.get(5);
			if (Globalid != null) {
				ps.setString(7, Globalid);
			}
			else {
				ps.setNull(7, java.sql.Types.VARCHAR);
			}
			String Request_url = (String) inputRec.get(6);
			if (Request_url != null) {
				ps.setString(8, Request_url);
			}
			else {
				ps.setNull(8, java.sql.Types.VARCHAR);
			}
			String Requesterid = (String) inputRec.get(7);
			if (Requesterid != null) {
				ps.setString(3, Requesterid);
			}
			else {
				ps.setNull(3, java.sql.Types.VARCHAR);
			}
			String Notifycriteria = (String) inputRec.get(8);
			if (Notifycriteria != null) {
				ps.setString(9, Notifycriteria);
			}
			else {
				ps.setNull(9, java.sql.Types.VARCHAR);
			}
			// An insert reporting zero affected rows becomes a ResourceException wrapping
			// NoSuchEntityException, the same signal the update and delete methods use.
			int result = executeUpdate(connection, ps, CreateQuery_0);
			if (result == 0) {
				throw createResourceException(new javax.ejb.NoSuchEntityException() , getClass());
			}
		}
		catch (java.sql.SQLException e) {
			// JDBC failures, such as a duplicate key on insert, reach the caller only as a
			// ResourceException built from the SQLException.
			throw createResourceException(e, getClass());
		}
		finally {
			// The statement is handed back whether the insert succeeded or failed; an SQLException
			// while handing it back is swallowed so it cannot replace the original outcome.
			try {
				if (ps != null) {
					returnPreparedStatement(connection, ps);
				}
			}
			catch (java.sql.SQLException e) {
			}
		}
	}

	/**
	 * Deletes the row matching the three key columns, reading them from slots 0, 3 and 7 of the
	 * full nine-slot layout rather than from a compact key record.
	 */
	public void Remove(javax.resource.cci.IndexedRecord inputRec, Object connection, com.ibm.websphere.rsadapter.WSInteractionSpec interactionSpec) throws javax.resource.ResourceException {
		java.sql.PreparedStatement ps = null;
		try {
			ps = prepareStatement(connection, RemoveQuery_0);
			String Correlator = (String) inputRec.get(0);
			if (Correlator != null) {
				ps.setString(1, Correlator);
			}
			else {
				ps.setNull(1, java.sql.Types.VARCHAR);
			}
			String Norm_addr = (String) inputRec.get(3);
			if (Norm_addr != null) {
				ps.setString(2, Norm_addr);
			}
			else {
				ps.setNull(2, java.sql.Types.VARCHAR);
			}
			String Requesterid = (String) inputRec.get(7);
			if (Requesterid != null) {
				ps.setString(3, Requesterid);
			}
			else {
				ps.setNull(3, java.sql.Types.VARCHAR);
			}
			// Zero deleted rows means no row had that key, which is reported as
			// NoSuchEntityException inside a ResourceException.
			int result = executeUpdate(connection, ps, RemoveQuery_0);
			if (result == 0) {
				throw createResourceException(new javax.ejb.NoSuchEntityException() , getClass());
			}
		}
		catch (java.sql.SQLException e) {
			throw createResourceException(e, getClass());
		}
		finally {
			try {
				if (ps != null) {
					returnPreparedStatement(connection, ps);
				}
			}
			catch (java.sql.SQLException e) {
			}
		}
	}

	/**
	 * Rewrites all six non-key columns of the row identified by the keys, binding data slots 1, 2,
	 * 4, 5, 6 and 8 to placeholders 1 to 6 and key slots 0, 3 and 7 to placeholders 7, 8 and 9.
	 */
	public void Store(javax.resource.cci.IndexedRecord inputRec, Object connection, com.ibm.websphere.rsadapter.WSInteractionSpec interactionSpec) throws javax.resource.ResourceException {
		java.sql.PreparedStatement ps = null;
		try {
			ps = prepareStatement(connection, StoreQuery_0);
			String Correlator = (String) inputRec.get(0);
			if (Correlator != null) {
				// Correlator is a WHERE-clause key, so it takes placeholder 7, after the six SET
				// values.
				ps.setString(7, Correlator);
			}
			else {
				ps.setNull(7, java.sql.Types.VARCHAR);
			}
			String InterfaceName = (String) inputRec.get(1);
			if (InterfaceName != null) {
				ps.setString(1, InterfaceName);
			}
			else {
				ps.setNull(1, java.sql.Types.VARCHAR);
			}
			String Endpoint = (String) inputRec.get(2);
			if (Endpoint != null) {
				ps.setString(2, Endpoint);
			}
			else {
				ps.setNull(2, java.sql.Types.VARCHAR);
			}
			String Norm_addr = (String) inputRec.get(3);
			if (Norm_addr != null) {
				ps.setString(8, Norm_addr);
			}
			else {
				ps.setNull(8, java.sql.Types.VARCHAR);
			}
			String OriginalAddress = (String) inputRec.get(4);
			if (OriginalAddress != null) {
				ps.setString(3, OriginalAddress);
			}
			else {
				ps.setNull(3, java.sql.Types.VARCHAR);
			}
			String Globalid = (String) inputRec.get(5);
			if (Globalid != null) {
				ps.setString(4, Globalid);
			}
			else {
				ps.setNull(4, java.sql.Types.VARCHAR);
			}
			String Request_url = (String) inputRec.get(6);
			if (Request_url != null) {
				ps.setString(5, Request_url);
			}
			else {
				ps.setNull(5, java.sql.Types.VARCHAR);
			}
			String Requesterid = (String) inputRec.get(7);
			if (Requesterid != null) {
				ps.setString(9, Requesterid);
			}
			else {
				ps.setNull(9, java.sql.Types.VARCHAR);
			}
			String Notifycriteria = (String) inputRec.get(8);
			if (Notifycriteria != null) {
				ps.setString(6, Notifycriteria);
			}
			else {
				ps.setNull(6, java.sql.Types.VARCHAR);
			}
			// Only key columns appear in the WHERE clause, so a count of zero means the key
			// matched no row.
			int result = executeUpdate(connection, ps, StoreQuery_0);
			if (result == 0) {
				throw createResourceException(new javax.ejb.NoSuchEntityException() , getClass());
			}
		}
		catch (java.sql.SQLException e) {
			throw createResourceException(e, getClass());
		}
		finally {
			try {
				if (ps != null) {
					returnPreparedStatement(connection, ps);
				}
			}
			catch (java.sql.SQLException e) {
			}
		}
	}

	/**
	 * Binds the record to exactly the same positions as Store, then runs StoreOCCQuery_0; a zero
	 * update count is reported the same way.
	 */
	public void StoreUsingOCC(javax.resource.cci.IndexedRecord inputRec, Object connection, com.ibm.websphere.rsadapter.WSInteractionSpec interactionSpec) throws javax.resource.ResourceException {
		java.sql.PreparedStatement ps = null;
		try {
			ps = prepareStatement(connection, StoreOCCQuery_0);
			String Correlator = (String) inputRec.get(0);
			if (Correlator != null) {
				ps.setString(7, Correlator);
			}
			else {
				ps.setNull(7, java.sql.Types.VARCHAR);
			}
			String InterfaceName = (String) inputRec.get(1);
			if (InterfaceName != null) {
				ps.setString(1, InterfaceName);
			}
			else {
				ps.setNull(1, java.sql.Types.VARCHAR);
			}
			String Endpoint = (String) inputRec.get(2);
			if (Endpoint != null) {
				ps.setString(2, Endpoint);
			}
			else {
				ps.setNull(2, java.sql.Types.VARCHAR);
			}
			String Norm_addr = (String) inputRec.get(3);
			if (Norm_addr != null) {
				ps.setString(8, Norm_addr);
			}
			else {
				ps.setNull(8, java.sql.Types.VARCHAR);
			}
			String OriginalAddress = (String) inputRec.get(4);
			if (OriginalAddress != null) {
				ps.setString(3, OriginalAddress);
			}
			else {
				ps.setNull(3, java.sql.Types.VARCHAR);
			}
			String Globalid = (String) inputRec.get(5);
			if (Globalid != null) {
				ps.setString(4, Globalid);
			}
			else {
				ps.setNull(4, java.sql.Types.VARCHAR);
			}
			String Request_url = (String) inputRec.get(6);
			if (Request_url != null) {
				ps.setString(5, Request_url);
			}
			else {
				ps.setNull(5, java.sql.Types.VARCHAR);
			}
			String Requesterid = (String) inputRec.get(7);
			if (Requesterid != null) {
				ps.setString(9, Requesterid);
			}
			else {
				ps.setNull(9, java.sql.Types.VARCHAR);
			}
			String Notifycriteria = (String) inputRec.get(8);
			if (Notifycriteria != null) {
				ps.setString(6, Notifycriteria);
			}
			else {
				ps.setNull(6, java.sql.Types.VARCHAR);
			}
			interactionSpec.getOldRecord();
			int result = executeUpdate(connection, ps, StoreOCCQuery_0);
			if (result == 0) {
				throw createResourceException(new javax.ejb.NoSuchEntityException() , getClass());
			}
		}
		catch (java.sql.SQLException e) {
			throw createResourceException(e, getClass());
		}
		finally {
			try {
				if (ps != null) {
					returnPreparedStatement(connection, ps);
				}
			}
			catch (java.sql.SQLException e) {
			}
		}
	}

	/**
	 * Looks up one row by its full key, taking a compact three-slot record (Correlator, Norm_addr,
	 * Requesterid in slots 0, 1, 2) instead of the nine-slot layout used by the write methods.
	 */
	public javax.resource.cci.Record FindByPrimaryKey(javax.resource.cci.IndexedRecord inputRec, Object connection, com.ibm.websphere.rsadapter.WSInteractionSpec interactionSpec) throws javax.resource.ResourceException {
		java.sql.PreparedStatement ps = null;
		java.sql.ResultSet rs = null;
		try {
			ps = prepareStatement(connection, FindByPrimaryKeyQuery_0);
			String Correlator = (String) inputRec.get(0);
			if (Correlator != null) {
				ps.setString(1, Correlator);
			}
			else {
				ps.setNull(1, java.sql.Types.VARCHAR);
			}
			String Norm_addr = (String) inputRec.get(1);
			if (Norm_addr != null) {
				ps.setString(2, Norm_addr);
			}
			else {
				ps.setNull(2, java.sql.Types.VARCHAR);
			}
			String Requesterid = (String) inputRec.get(2);
			if (Requesterid != null) {
				ps.setString(3, Requesterid);
			}
			else {
				ps.setNull(3, java.sql.Types.VARCHAR);
			}
			rs = executeQuery(connection, ps, FindByPrimaryKeyQuery_0);
		}
		catch (Throwable e) {
			// Any failure while binding or executing, including a ClassCastException from a
			// non-String slot, returns the statement and is rethrown wrapped as a
			// ResourceException.
			try {
				if (ps != null) {
					returnPreparedStatement(connection, ps);
				}
			}
			catch (java.sql.SQLException e1) {
			}
			throw createResourceException(e , getClass());
		}
		// On success the statement is not returned here: under JDBC, closing a statement closes
		// its result set, and rs is still needed to build the output record.
		javax.resource.cci.Record resultRec = createCCIRecord(connection, rs);
		return resultRec;
	}

	/**
	 * Binds the same three-slot key record and handles results as FindByPrimaryKey does, but runs
	 * the FOR UPDATE form of the query.
	 */
	public javax.resource.cci.Record FindByPrimaryKey444Update(javax.resource.cci.IndexedRecord inputRec, Object connection, com.ibm.websphere.rsadapter.WSInteractionSpec interactionSpec) throws javax.resource.ResourceException {
		java.sql.PreparedStatement ps = null;
		java.sql.ResultSet rs = null;
		try {
			ps = prepareStatement(connection, FindByPrimaryKeyForUpdateQuery_0);
			String Correlator = (String) inputRec.get(0);
			if (Correlator != null) {
				ps.setString(1, Correlator);
			}
			else {
				ps.setNull(1, java.sql.Types.VARCHAR);
			}
			String Norm_addr = (String) inputRec.get(1);
			if (Norm_addr != null) {
				ps.setString(2, Norm_addr);
			}
			else {
				ps.setNull(2, java.sql.Types.VARCHAR);
			}
			String Requesterid = (String) inputRec.get(2);
			if (Requesterid != null) {
				ps.setString(3, Requesterid);
			}
			else {
				ps.setNull(3, java.sql.Types.VARCHAR);
			}
			rs = executeQuery(connection, ps, FindByPrimaryKeyForUpdateQuery_0);
		}
		catch (Throwable e) {
			try {
				if (ps != null) {
					returnPreparedStatement(connection, ps);
				}
			}
			catch (java.sql.SQLException e1) {
			}
			throw createResourceException(e , getClass());
		}
		javax.resource.cci.Record resultRec = createCCIRecord(connection, rs);
		return resultRec;
	}

	/**
	 * Takes a two-slot record with Correlator in slot 0 and Requesterid in slot 1, and returns the
	 * record built from all rows matching both.
	 */
	public javax.resource.cci.Record FindByMinorKey(javax.resource.cci.IndexedRecord inputRec, Object connection, com.ibm.websphere.rsadapter.WSInteractionSpec interactionSpec) throws javax.resource.ResourceException {
		java.sql.PreparedStatement ps = null;
		java.sql.ResultSet rs = null;
		try {
			ps = prepareStatement(connection, findByMinorKeyQuery_0);
			String Correlator = (String) inputRec.get(0);
			if (Correlator != null) {
				ps.setString(1, Correlator);
			}
			else {
				ps.setNull(1, java.sql.Types.VARCHAR);
			}
			String Requesterid = (String) inputRec.get(1);
			if (Requesterid != null) {
				ps.setString(2, Requesterid);
			}
			else {
				ps.setNull(2, java.sql.Types.VARCHAR);
			}
			rs = executeQuery(connection, ps, findByMinorKeyQuery_0);
		}
		catch (Throwable e) {
			try {
				if (ps != null) {
					returnPreparedStatement(connection, ps);
				}
			}
			catch (java.sql.SQLException e1) {
			}
			throw createResourceException(e , getClass());
		}
		javax.resource.cci.Record resultRec = createCCIRecord(connection, rs);
		return resultRec;
	}

	/**
	 * Locking counterpart of FindByMinorKey, with the same two-slot input and the same error path
	 * that returns the statement before rethrowing.
	 */
	public javax.resource.cci.Record FindByMinorKey444Update(javax.resource.cci.IndexedRecord inputRec, Object connection, com.ibm.websphere.rsadapter.WSInteractionSpec interactionSpec) throws javax.resource.ResourceException {
		java.sql.PreparedStatement ps = null;
		java.sql.ResultSet rs = null;
		try {
			ps = prepareStatement(connection, findByMinorKeyForUpdateQuery_0);
			String Correlator = (String) inputRec.get(0);
			if (Correlator != null) {
				ps.setString(1, Correlator);
			}
			else {
				ps.setNull(1, java.sql.Types.VARCHAR);
			}
			String Requesterid = (String) inputRec.get(1);
			if (Requesterid != null) {
				ps.setString(2, Requesterid);
			}
			else {
				ps.setNull(2, java.sql.Types.VARCHAR);
			}
			rs = executeQuery(connection, ps, findByMinorKeyForUpdateQuery_0);
		}
		catch (Throwable e) {
			try {
				if (ps != null) {
					returnPreparedStatement(connection, ps);
				}
			}
			catch (java.sql.SQLException e1) {
			}
			throw createResourceException(e , getClass());
		}
		javax.resource.cci.Record resultRec = createCCIRecord(connection, rs);
		return resultRec;
	}

	/**
	 * Takes a one-slot record holding Norm_addr; a null slot binds SQL NULL, and since an equality
	 * test never matches NULL, the query then returns no rows.
	 */
	public javax.resource.cci.Record FindByNorm_addr(javax.resource.cci.IndexedRecord inputRec, Object connection, com.ibm.websphere.rsadapter.WSInteractionSpec interactionSpec) throws javax.resource.ResourceException {
		java.sql.PreparedStatement ps = null;
		java.sql.ResultSet rs = null;
		try {
			ps = prepareStatement(connection, findByNorm_addrQuery_0);
			String Norm_addr = (String) inputRec.get(0);
			if (Norm_addr != null) {
				ps.setString(1, Norm_addr);
			}
			else {
				ps.setNull(1, java.sql.Types.VARCHAR);
			}
			rs = executeQuery(connection, ps, findByNorm_addrQuery_0);
		}
		catch (Throwable e) {
			try {
				if (ps != null) {
					returnPreparedStatement(connection, ps);
				}
			}
			catch (java.sql.SQLException e1) {
			}
			throw createResourceException(e , getClass());
		}
		javax.resource.cci.Record resultRec = createCCIRecord(connection, rs);
		return resultRec;
	}

	/**
	 * Locking counterpart of FindByNorm_addr, with the same one-slot input and the statement left
	 * open on success for the result set.
	 */
	public javax.resource.cci.Record FindByNorm_addr444Update(javax.resource.cci.IndexedRecord inputRec, Object connection, com.ibm.websphere.rsadapter.WSInteractionSpec interactionSpec) throws javax.resource.ResourceException {
		java.sql.PreparedStatement ps = null;
		java.sql.ResultSet rs = null;
		try {
			ps = prepareStatement(connection, findByNorm_addrForUpdateQuery_0);
			String Norm_addr = (String) inputRec.get(0);
			if (Norm_addr != null) {
				ps.setString(1, Norm_addr);
			}
			else {
				ps.setNull(1, java.sql.Types.VARCHAR);
			}
			rs = executeQuery(connection, ps, findByNorm_addrForUpdateQuery_0);
		}
		catch (Throwable e) {
			try {
				if (ps != null) {
					returnPreparedStatement(connection, ps);
				}
			}
			catch (java.sql.SQLException e1) {
			}
			throw createResourceException(e , getClass());
		}
		javax.resource.cci.Record resultRec = createCCIRecord(connection, rs);
		return resultRec;
	}

	/**
	 * Registers the fourteen operation names with codes 0 to 13; the codes must stay in step with
	 * the case labels in execute.
	 */
	public CallNotificationAddressBeanFunctionSet_7c752ac0() {
		functionHash = new java.util.HashMap(14);
		functionHash.put("Create", new Integer(0));
		functionHash.put("Remove", new Integer(1));
		functionHash.put("Store", new Integer(2));
		functionHash.put("StoreUsingOCC", new Integer(3));
		functionHash.put("FindByPrimaryKey", new Integer(4));
		functionHash.put("FindByPrimaryKey444Update", new Integer(5));
		functionHash.put("FindByMinorKey", new Integer(6));
		functionHash.put("FindByMinorKey444Update", new Integer(7));
		functionHash.put("FindByNorm_addr", new Integer(8));
		functionHash.put("FindByNorm_addr444Update", new Integer(9));
		functionHash.put("ReadReadChecking", new Integer(10));
		functionHash.put("ReadReadCheckingForUpdate", new Integer(11));
		functionHash.put("PartialStore", new Integer(12));
		functionHash.put("PartialStoreUsingOCC", new Integer(13));
	}

	/**
	 * Only the finder cases assign outputRec, so create, remove, store and checking operations
	 * return null to the caller.
	 */
	public javax.resource.cci.Record execute(com.ibm.websphere.rsadapter.WSInteractionSpec interactionSpec, javax.resource.cci.IndexedRecord inputRec, Object connection) throws javax.resource.ResourceException {
		String functionName = interactionSpec.getFunctionName();
		javax.resource.cci.Record outputRec = null;
		// A function name that is not among the registered keys gives a null key here, and the
		// intValue call below then throws NullPointerException.
		Integer key = (Integer) functionHash.get(functionName);
		switch (key.intValue()) {
		case 0:
			Create(inputRec, connection, interactionSpec);
			break;
		case 1:
			Remove(inputRec, connection, interactionSpec);
			break;
		case 2:
			Store(inputRec, connection, interactionSpec);
			break;
		case 3:
			StoreUsingOCC(inputRec, connection, interactionSpec);
			break;
		case 4:
			outputRec = FindByPrimaryKey(inputRec, connection, interactionSpec);
			break;
		case 5:
			outputRec = FindByPrimaryKey444Update(inputRec, connection, interactionSpec);
			break;
		case 6:
			outputRec = FindByMinorKey(inputRec, connection, interactionSpec);
			break;
		case 7:
			outputRec = FindByMinorKey444Update(inputRec, connection, interactionSpec);
			break;
		case 8:
			outputRec = FindByNorm_addr(inputRec, connection, interactionSpec);
			break;
		case 9:
			outputRec = FindByNorm_addr444Update(inputRec, connection, interactionSpec);
			break;
		case 10:
			ReadReadChecking(inputRec, connection, interactionSpec);
			break;
		case 11:
			ReadReadCheckingForUpdate(inputRec, connection, interactionSpec);
			break;
		case 12:
			PartialStore(inputRec, connection, interactionSpec);
			break;
		case 13:
			PartialStoreUsingOCC(inputRec, connection, interactionSpec);
			break;
		}
		return outputRec;
	}

	/**
	 * Runs the existence query for a three-slot key record (Correlator, Norm_addr, Requesterid);
	 * an absent row raises nothing, and only SQL errors become ResourceExceptions.
	 */
	public void ReadReadChecking(javax.resource.cci.IndexedRecord inputRec, Object connection, com.ibm.websphere.rsadapter.WSInteractionSpec interactionSpec) throws javax.resource.ResourceException {
		java.sql.PreparedStatement ps = null;
		try {
			ps = prepareStatement(connection, ReadReadQuery_0);
			String Correlator = (String) inputRec.get(0);
			if (Correlator != null) {
				ps.setString(1, Correlator);
			}
			else {
				ps.setNull(1, java.sql.Types.VARCHAR);
			}
			String Norm_addr = (String) inputRec.get(1);
			if (Norm_addr != null) {
				ps.setString(2, Norm_addr);
			}
			else {
				ps.setNull(2, java.sql.Types.VARCHAR);
			}
			String Requesterid = (String) inputRec.get(2);
			if (Requesterid != null) {
				ps.setString(3, Requesterid);
			}
			else {
				ps.setNull(3, java.sql.Types.VARCHAR);
			}
			// The returned result set is neither read nor kept; the finally block returns the
			// statement right after execution.
			executeQuery(connection, ps, ReadReadQuery_0);
		}
		catch (java.sql.SQLException e) {
			throw createResourceException(e, getClass());
		}
		finally {
			try {
				if (ps != null) {
					returnPreparedStatement(connection, ps);
				}
			}
			catch (java.sql.SQLException e) {
			}
		}
	}

	/**
	 * Same binding and error handling as ReadReadChecking, but runs the FOR UPDATE form of the
	 * existence query.
	 */
	public void ReadReadCheckingForUpdate(javax.resource.cci.IndexedRecord inputRec, Object connection, com.ibm.websphere.rsadapter.WSInteractionSpec interactionSpec) throws javax.resource.ResourceException {
		java.sql.PreparedStatement ps = null;
		try {
			ps = prepareStatement(connection, ReadReadForUpdateQuery_0);
			String Correlator = (String) inputRec.get(0);
			if (Correlator != null) {
				ps.setString(1, Correlator);
			}
			else {
				ps.setNull(1, java.sql.Types.VARCHAR);
			}
			String Norm_addr = (String) inputRec.get(1);
			if (Norm_addr != null) {
				ps.setString(2, Norm_addr);
			}
			else {
				ps.setNull(2, java.sql.Types.VARCHAR);
			}
			String Requesterid = (String) inputRec.get(2);
			if (Requesterid != null) {
				ps.setString(3, Requesterid);
			}
			else {
				ps.setNull(3, java.sql.Types.VARCHAR);
			}
			executeQuery(connection, ps, ReadReadForUpdateQuery_0);
		}
		catch (java.sql.SQLException e) {
			throw createResourceException(e, getClass());
		}
		finally {
			try {
				if (ps != null) {
					returnPreparedStatement(connection, ps);
				}
			}
			catch (java.sql.SQLException e) {
			}
		}
	}

	/**
	 * Partial-update templates shared by both partial store methods; null until the first partial
	 * store, then kept for the life of this object.
	 */
	private java.util.List updateTemplateList = null;

	/**
	 * Loads the templates from the partial-update query helper; both callers invoke it only while
	 * updateTemplateList is still null.
	 */
	private void initializeUpdateTemplates() throws javax.resource.ResourceException {
		updateTemplateList = CallNotificationAddressBeanPartialUpdateQueryHelper.getUpdateTemplates();
	}

	/**
	 * Updates only the columns whose changedFieldsIndexes entries are true, using SQL text
	 * produced by the first template for that change pattern, and binds the three keys last.
	 */
	public void PartialStore(javax.resource.cci.IndexedRecord inputRec, Object connection, com.ibm.websphere.rsadapter.WSInteractionSpec interactionSpec) throws javax.resource.ResourceException {
		java.sql.PreparedStatement ps = null;
		try {
			// changedFieldsIndexes is indexed by record slot; key slots 0, 3 and 7 are never
			// checked here, and it needs at least nine entries because slot 8 is read.
			boolean changedFieldsIndexes[] = interactionSpec.getChangedFieldsIndexes();

			if (updateTemplateList == null) {
				initializeUpdateTemplates();
			}

			//Get query for attribute group
			String psString = ((com.ibm.ws.ejbdeploy.Jcallnotify_ejb_predeploy.DB2UDBNT_V8_1.RdbRuntimeUpdateTemplate) updateTemplateList.get(0)).nativeQuery(changedFieldsIndexes);
			// A null query text means the template produced no statement for this change pattern;
			// the method then executes nothing and raises no error.
			if (psString != null) {
				ps = prepareStatement(connection, psString);
				// idx is the next placeholder number and advances only for changed fields, in the
				// fixed slot order 1, 2, 4, 5, 6, 8, so the query text must list its SET columns
				// in that order; with slots 1 and 5 changed, InterfaceName takes 1, Globalid 2,
				// and the keys 3, 4 and 5.
				int idx = 1;
				if (changedFieldsIndexes[1]) {
					String InterfaceName = (String) inputRec.get(1);
					if (InterfaceName != null) {
						ps.setString(idx, InterfaceName);
					}
					else {
						ps.setNull(idx, java.sql.Types.VARCHAR);
					}
					idx++;
				}
				if (changedFieldsIndexes[2]) {
					String Endpoint = (String) inputRec.get(2);
					if (Endpoint != null) {
						ps.setString(idx, Endpoint);
					}
					else {
						ps.setNull(idx, java.sql.Types.VARCHAR);
					}
					idx++;
				}
				if (changedFieldsIndexes[4]) {
					String OriginalAddress = (String) inputRec.get(4);
					if (OriginalAddress != null) {
						ps.setString(idx, OriginalAddress);
					}
					else {
						ps.setNull(idx, java.sql.Types.VARCHAR);
					}
					idx++;
				}
				if (changedFieldsIndexes[5]) {
					String Globalid = (String) inputRec.get(5);
					if (Globalid != null) {
						ps.setString(idx, Globalid);
					}
					else {
						ps.setNull(idx, java.sql.Types.VARCHAR);
					}
					idx++;
				}
				if (changedFieldsIndexes[6]) {
					String Request_url = (String) inputRec.get(6);
					if (Request_url != null) {
						ps.setString(idx, Request_url);
					}
					else {
						ps.setNull(idx, java.sql.Types.VARCHAR);
					}
					idx++;
				}
				if (changedFieldsIndexes[8]) {
					String Notifycriteria = (String) inputRec.get(8);
					if (Notifycriteria != null) {
						ps.setString(idx, Notifycriteria);
					}
					else {
						ps.setNull(idx, java.sql.Types.VARCHAR);
					}
					idx++;
				}
				//Set primary or minor keys
				ps.setString(idx, (String) inputRec.get(0));
				idx++;
				// After Correlator come Norm_addr from slot 3 and Requesterid from slot 7,
				// matching the key order of the full-record layout.
				ps.setString(idx, (String) inputRec.get(3));
				idx++;
				ps.setString(idx, (String) inputRec.get(7));
				idx++;
				int result = executeUpdate(connection, ps, psString);

				// Zero affected rows means no row had the bound keys, reported as
				// NoSuchEntityException inside a ResourceException.
				if (result == 0) {
					throw createResourceException(new javax.ejb.NoSuchEntityException() , getClass());
				}
			}
		}
		catch (java.sql.SQLException e) {
			// Binding and execution errors leave only as ResourceExceptions; the finally block
			// still returns the statement if one was prepared.
			throw createResourceException(e, getClass());
		}
		finally {
			try {
				if (ps != null) {
					returnPreparedStatement(connection, ps);
				}
			}
			catch (java.sql.SQLException e) {
			}
		}
	}

	/**
	 * Follows PartialStore step for step: the lazy template load, the first-template query, the
	 * same binding order and the same missing-row signal.
	 */
	public void PartialStoreUsingOCC(javax.resource.cci.IndexedRecord inputRec, Object connection, com.ibm.websphere.rsadapter.WSInteractionSpec interactionSpec) throws javax.resource.ResourceException {
		java.sql.PreparedStatement ps = null;
		try {
			boolean changedFieldsIndexes[] = interactionSpec.getChangedFieldsIndexes();

			// Shares updateTemplateList with PartialStore, so whichever partial store runs first
			// loads it for both.
			if (updateTemplateList == null) {
				initializeUpdateTemplates();
			}

			//Get query for attribute group
			String psString = ((com.ibm.ws.ejbdeploy.Jcallnotify_ejb_predeploy.DB2UDBNT_V8_1.RdbRuntimeUpdateTemplate) updateTemplateList.get(0)).nativeQuery(changedFieldsIndexes);
			// Here too a null query text skips the update without any error.
			if (psString != null) {
				ps = prepareStatement(connection, psString);
				// Numbering follows the same fixed slot order as PartialStore; with only slot 8
				// changed, Notifycriteria takes placeholder 1 and the keys 2, 3 and 4.
				int idx = 1;
				if (changedFieldsIndexes[1]) {
					String InterfaceName = (String) inputRec.get(1);
					if (InterfaceName != null) {
						ps.setString(idx, InterfaceName);
					}
					else {
						ps.setNull(idx, java.sql.Types.VARCHAR);
					}
					idx++;
				}
				if (changedFieldsIndexes[2]) {
					String Endpoint = (String) inputRec.get(2);
					if (Endpoint != null) {
						ps.setString(idx, Endpoint);
					}
					else {
						ps.setNull(idx, java.sql.Types.VARCHAR);
					}
					idx++;
				}
				if (changedFieldsIndexes[4]) {
					String OriginalAddress = (String) inputRec.get(4);
					if (OriginalAddress != null) {
						ps.setString(idx, OriginalAddress);
					}
					else {
						ps.setNull(idx, java.sql.Types.VARCHAR);
					}
					idx++;
				}
				if (changedFieldsIndexes[5]) {
					String Globalid = (String) inputRec.get(5);
					if (Globalid != null) {
						ps.setString(idx, Globalid);
					}
					else {
						ps.setNull(idx, java.sql.Types.VARCHAR);
					}
					idx++;
				}
				if (changedFieldsIndexes[6]) {
					String Request_url = (String) inputRec.get(6);
					if (Request_url != null) {
						ps.setString(idx, Request_url);
					}
					else {
						ps.setNull(idx, java.sql.Types.VARCHAR);
					}
					idx++;
				}
				if (changedFieldsIndexes[8]) {
					String Notifycriteria = (String) inputRec.get(8);
					if (Notifycriteria != null) {
						ps.setString(idx, Notifycriteria);
					}
					else {
						ps.setNull(idx, java.sql.Types.VARCHAR);
					}
					idx++;
				}
				//Set primary or minor keys
				ps.setString(idx, (String) inputRec.get(0));
				idx++;
				ps.setString(idx, (String) inputRec.get(3));
				idx++;
				ps.setString(idx, (String) inputRec.get(7));
				idx++;
				int result = executeUpdate(connection, ps, psString);

				// A zero count means the keys matched no row and is reported as
				// NoSuchEntityException wrapped in a ResourceException.
				if (result == 0) {
					throw createResourceException(new javax.ejb.NoSuchEntityException() , getClass());
				}
			}
		}
		catch (java.sql.SQLException e) {
			throw createResourceException(e, getClass());
		}
		finally {
			// The statement is returned on every path once prepared; an SQLException from
			// returning it is swallowed so the update's own result or error stands.
			try {
				if (ps != null) {
					returnPreparedStatement(connection, ps);
				}
			}
			catch (java.sql.SQLException e) {
			}
		}
	}

}
