/*
 * Translates persistence requests for rows of the CALLNOTIFICATIONADDRESS table into JDBC
 * statements on an Oracle connection. execute looks up the requested function name in functionHash
 * and calls the matching method. That method binds values from an IndexedRecord to a prepared
 * statement and runs it through the inherited prepareStatement, executeUpdate and executeQuery
 * helpers. Full-row records carry nine string fields in the order CORRELATOR, INTERFACE_NAME,
 * ENDPOINT, NORM_ADDR, ORIGINAL_ADDRESS, GLOBALID, REQUEST_URL, REQUESTERID, NOTIFYCRITERIA, while
 * the finders take shorter key records. Writes that touch no row are reported as a
 * ResourceException wrapping NoSuchEntityException, and the partial-update methods share a
 * template list that is loaded on first use.
 */
package com.ibm.soa.parlayx21.call_notification.websphere_deploy.ORACLE_V9_1;

import com.ibm.websphere.rsadapter.DataAccessFunctionSet;
import com.ibm.websphere.rsadapter.WSInteractionSpec;
import com.ibm.ws.ejbdeploy.Jcallnotify_ejb_predeploy.ORACLE_V9_1.RdbRuntimeUpdateTemplate;
import com.ibm.ws.rsadapter.cci.WSResourceAdapterBase;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;

import javax.ejb.NoSuchEntityException;
import javax.resource.ResourceException;
import javax.resource.cci.IndexedRecord;
import javax.resource.cci.Record;

/**
 * Every operation takes the record, the connection object and the interaction spec, and reports
 * failures as a ResourceException built by the inherited createResourceException with this class
 * attached.
 */
public class CallNotificationAddressBeanFunctionSet_7c752ac0 extends WSResourceAdapterBase implements DataAccessFunctionSet {

	/**
	 * Maps each function name accepted by execute to the case number of its switch; it is filled
	 * once in the constructor and only read afterwards.
	 */
	private HashMap functionHash;

	/**
	 * Placeholders follow the column list, so CORRELATOR is 1, NORM_ADDR 2 and REQUESTERID 3,
	 * which is why Create binds record fields out of their record order.
	 */
	private static String CreateQuery_0="INSERT INTO CALLNOTIFICATIONADDRESS (CORRELATOR, NORM_ADDR, REQUESTERID, INTERFACE_NAME, ENDPOINT, ORIGINAL_ADDRESS, GLOBALID, REQUEST_URL, NOTIFYCRITERIA) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

	/**
	 * The three key columns CORRELATOR, NORM_ADDR and REQUESTERID identify a row; the DELETE, the
	 * UPDATEs, the primary-key SELECTs and the existence checks all match on them.
	 */
	private static String RemoveQuery_0="DELETE FROM CALLNOTIFICATIONADDRESS  WHERE CORRELATOR = ? AND NORM_ADDR = ? AND REQUESTERID = ?";

	/**
	 * The six non-key columns come first as placeholders 1 to 6 and the three key columns last as
	 * 7 to 9.
	 */
	private static String StoreQuery_0="UPDATE CALLNOTIFICATIONADDRESS  SET INTERFACE_NAME = ?, ENDPOINT = ?, ORIGINAL_ADDRESS = ?, GLOBALID = ?, REQUEST_URL = ?, NOTIFYCRITERIA = ? WHERE CORRELATOR = ? AND NORM_ADDR = ? AND REQUESTERID = ?";

	/**
	 * Same statement text as StoreQuery_0, so this path also matches on the key columns only, not
	 * on earlier column values.
	 */
	private static String StoreOCCQuery_0="UPDATE CALLNOTIFICATIONADDRESS  SET INTERFACE_NAME = ?, ENDPOINT = ?, ORIGINAL_ADDRESS = ?, GLOBALID = ?, REQUEST_URL = ?, NOTIFYCRITERIA = ? WHERE CORRELATOR = ? AND NORM_ADDR = ? AND REQUESTERID = ?";

	/**
	 * Columns come back in full-record order, so a row read here has the same layout that Create,
	 * Store and Remove expect.
	 */
	private static String FindByPrimaryKeyQuery_0=" SELECT T1.CORRELATOR, T1.INTERFACE_NAME, T1.ENDPOINT, T1.NORM_ADDR, T1.ORIGINAL_ADDRESS, T1.GLOBALID, T1.REQUEST_URL, T1.REQUESTERID, T1.NOTIFYCRITERIA FROM CALLNOTIFICATIONADDRESS  T1 WHERE T1.CORRELATOR = ? AND T1.NORM_ADDR = ? AND T1.REQUESTERID = ?";

	/**
	 * FOR UPDATE makes Oracle lock the matching row until the current transaction ends, so other
	 * writers of that row wait.
	 */
	private static String FindByPrimaryKeyForUpdateQuery_0=" SELECT T1.CORRELATOR, T1.INTERFACE_NAME, T1.ENDPOINT, T1.NORM_ADDR, T1.ORIGINAL_ADDRESS, T1.GLOBALID, T1.REQUEST_URL, T1.REQUESTERID, T1.NOTIFYCRITERIA FROM CALLNOTIFICATIONADDRESS  T1 WHERE T1.CORRELATOR = ? AND T1.NORM_ADDR = ? AND T1.REQUESTERID = ? FOR UPDATE ";

	/**
	 * Matches on CORRELATOR and REQUESTERID only, so it can return several rows that differ in
	 * NORM_ADDR.
	 */
	private static String findByMinorKeyQuery_0=" select  q1.\"CORRELATOR\",  q1.\"INTERFACE_NAME\",  q1.\"ENDPOINT\",  q1.\"NORM_ADDR\",  q1.\"ORIGINAL_ADDRESS\",  q1.\"GLOBALID\",  q1.\"REQUEST_URL\",  q1.\"REQUESTERID\",  q1.\"NOTIFYCRITERIA\" from CALLNOTIFICATIONADDRESS q1 where  ( q1.\"CORRELATOR\" = ?)  and  ( q1.\"REQUESTERID\" = ?) ";

	private static String findByMinorKeyForUpdateQuery_0=" select  q1.\"CORRELATOR\",  q1.\"INTERFACE_NAME\",  q1.\"ENDPOINT\",  q1.\"NORM_ADDR\",  q1.\"ORIGINAL_ADDRESS\",  q1.\"GLOBALID\",  q1.\"REQUEST_URL\",  q1.\"REQUESTERID\",  q1.\"NOTIFYCRITERIA\" from CALLNOTIFICATIONADDRESS q1 where  ( q1.\"CORRELATOR\" = ?)  and  ( q1.\"REQUESTERID\" = ?)  for update ";

	/**
	 * Matches on NORM_ADDR alone and may return rows for any correlator or requester.
	 */
	private static String findByNorm_addrQuery_0=" select  q1.\"CORRELATOR\",  q1.\"INTERFACE_NAME\",  q1.\"ENDPOINT\",  q1.\"NORM_ADDR\",  q1.\"ORIGINAL_ADDRESS\",  q1.\"GLOBALID\",  q1.\"REQUEST_URL\",  q1.\"REQUESTERID\",  q1.\"NOTIFYCRITERIA\" from CALLNOTIFICATIONADDRESS q1 where  ( q1.\"NORM_ADDR\" = ?) ";

	private static String findByNorm_addrForUpdateQuery_0=" select  q1.\"CORRELATOR\",  q1.\"INTERFACE_NAME\",  q1.\"ENDPOINT\",  q1.\"NORM_ADDR\",  q1.\"ORIGINAL_ADDRESS\",  q1.\"GLOBALID\",  q1.\"REQUEST_URL\",  q1.\"REQUESTERID\",  q1.\"NOTIFYCRITERIA\" from CALLNOTIFICATIONADDRESS q1 where  ( q1.\"NORM_ADDR\" = ?)  for update ";

	/**
	 * Selects a constant instead of columns, since ReadReadChecking only runs the key-matched
	 * query and reads no values.
	 */
	private static String ReadReadQuery_0=" SELECT 1 FROM CALLNOTIFICATIONADDRESS  T1 WHERE T1.CORRELATOR = ? AND T1.NORM_ADDR = ? AND T1.REQUESTERID = ?";

	/**
	 * Same check with FOR UPDATE, so the matched row is locked as well as looked up.
	 */
	private static String ReadReadForUpdateQuery_0=" SELECT 1 FROM CALLNOTIFICATIONADDRESS  T1 WHERE T1.CORRELATOR = ? AND T1.NORM_ADDR = ? AND T1.REQUESTERID = ? FOR UPDATE ";

	
   /**
    * Holds RdbRuntimeUpdateTemplate objects from the partial-update helper; it stays null until
    * the first PartialStore or PartialStoreUsingOCC call loads it, and only element 0 is used.
    */
   private java.util.List updateTemplateList=null;


	/**
	 * Inserts one row from a full nine-field record; each null field is bound as SQL NULL of type
	 * VARCHAR rather than passed to setString.
	 */
	public void Create(IndexedRecord r, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
		PreparedStatement stmt = null;
		try {
			stmt = prepareStatement(connection, CreateQuery_0);

			// Record position and placeholder differ: field 0 goes to 1, 1 to 4, 2 to 5, 3 to 2, 4
			// to 6, 5 to 7, 6 to 8, 7 to 3 and 8 to 9, matching the column list of CreateQuery_0.
			String index0 = (String) r.get(0);
			if (index0 != null) {
				stmt.setString(1, index0 );
			} else {
				stmt.setNull(1, Types.VARCHAR );
			}

			String index1 = (String) r.get(1);
			if (index1 != null) {
				stmt.setString(4, index1 );
			} else {
				stmt.setNull(4, Types.VARCHAR );
			}

			String index2 = (String) r.get(2);
			if (index2 != null) {
				stmt.setString(5, index2 );
			} else {
				stmt.setNull(5, Types.VARCHAR );
			}

			String index3 = (String) r.get(3);
			if (index3 != null) {
				stmt.setString(2, index3 );
			} else {
				stmt.setNull(2, Types.VARCHAR );
			}

			String index4 = (String) r.get(4);
			if (index4 != null) {
				stmt.setString(6, index4 );
			} else {
				stmt.setNull(6, Types.VARCHAR );
			}

			String index5 = (String) r.get(5);
			if (index5 != null) {
				stmt.setString(7, index5 );
			} else {
				stmt.setNull(7, Types.VARCHAR );
			}

			String index6 = (String) r.get(6);
			if (index6 != null) {
				stmt.setString(8, index6 );
			} else {
				stmt.setNull(8, Types.VARCHAR );
			}

			String index7 = (String) r.get(7);
			if (index7 != null) {
				stmt.setString(3, index7 );
			} else {
				stmt.setNull(3, Types.VARCHAR );
			}

			String index8 = (String) r.get(8);
			if (index8 != null) {
				stmt.setString(9, index8 );
			} else {
				stmt.setNull(9, Types.VARCHAR );
			}

			// An insert reporting zero rows is treated like a missing entity and surfaces as a
			// ResourceException wrapping NoSuchEntityException.
			int rowCount = executeUpdate(connection, stmt, CreateQuery_0);
			if (rowCount == 0){
				throw createResourceException( new NoSuchEntityException(), this.getClass() );
			}
		} catch (SQLException ex) {
			throw createResourceException( ex, this.getClass() );
		} finally {
			// The statement is handed back through returnPreparedStatement on every exit; an
			// SQLException from that return is dropped so it cannot replace the normal result or
			// the exception already under way.
			try {
				if (stmt != null) {
					returnPreparedStatement( connection, stmt );
				}
			} catch (SQLException ex) {
				// eat it.
			}
		}
	}

	/**
	 * Deletes by the key taken from a full record, reading only positions 0, 3 and 7 (CORRELATOR,
	 * NORM_ADDR, REQUESTERID); the other six fields are ignored.
	 */
	public void Remove(IndexedRecord r, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
		PreparedStatement stmt = null;
		try {
			stmt = prepareStatement(connection, RemoveQuery_0);

			String index0 = (String) r.get(0);
			if (index0 != null) {
				stmt.setString(1, index0 );
			} else {
				stmt.setNull(1, Types.VARCHAR );
			}

			String index1 = (String) r.get(3);
			if (index1 != null) {
				stmt.setString(2, index1 );
			} else {
				stmt.setNull(2, Types.VARCHAR );
			}

			String index2 = (String) r.get(7);
			if (index2 != null) {
				stmt.setString(3, index2 );
			} else {
				stmt.setNull(3, Types.VARCHAR );
			}

			// Zero deleted rows means no row had that key, reported as NoSuchEntityException
			// inside a ResourceException.
			int rowCount = executeUpdate(connection, stmt, RemoveQuery_0);
			if (rowCount == 0){
				throw createResourceException( new NoSuchEntityException(), this.getClass() );
			}
		} catch (SQLException ex) {
			throw createResourceException( ex, this.getClass() );
		} finally {
			try {
				if (stmt != null) {
					returnPreparedStatement( connection, stmt );
				}
			} catch (SQLException ex) {
				// eat it.
			}
		}
	}

	/**
	 * Overwrites all six non-key columns of the row whose key matches fields 0, 3 and 7 of a full
	 * record; a null field writes SQL NULL into its column.
	 */
	public void Store(IndexedRecord r, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
		PreparedStatement stmt = null;

		try {
			stmt = prepareStatement(connection, StoreQuery_0);

			// Fields 0, 3 and 7 bind to the WHERE placeholders 7, 8 and 9, while fields 1, 2, 4,
			// 5, 6 and 8 fill SET placeholders 1 to 6 in that order.
			String index0 = (String) r.get(0);
			if (index0 != null) {
				stmt.setString(7, index0 );
			} else {
				stmt.setNull(7, Types.VARCHAR );
			}

			String index1 = (String) r.get(1);
			if (index1 != null) {
				stmt.setString(1, index1 );
			} else {
				stmt.setNull(1, Types.VARCHAR );
			}

			String index2 = (String) r.get(2);
			if (index2 != null) {
				stmt.setString(2, index2 );
			} else {
				stmt.setNull(2, Types.VARCHAR );
			}

			String index3 = (String) r.get(3);
			if (index3 != null) {
				stmt.setString(8, index3 );
			} else {
				stmt.setNull(8, Types.VARCHAR );
			}

			String index4 = (String) r.get(4);
			if (index4 != null) {
				stmt.setString(3, index4 );
			} else {
				stmt.setNull(3, Types.VARCHAR );
			}

			String index5 = (String) r.get(5);
			if (index5 != null) {
				stmt.setString(4, index5 );
			} else {
				stmt.setNull(4, Types.VARCHAR );
			}

			String index6 = (String) r.get(6);
			if (index6 != null) {
				stmt.setString(5, index6 );
			} else {
				stmt.setNull(5, Types.VARCHAR );
			}

			String index7 = (String) r.get(7);
			if (index7 != null) {
				stmt.setString(9, index7 );
			} else {
				stmt.setNull(9, Types.VARCHAR );
			}

			String index8 = (String) r.get(8);
			if (index8 != null) {
				stmt.setString(6, index8 );
			} else {
				stmt.setNull(6, Types.VARCHAR );
			}

			// Zero updated rows means the key matched nothing, so the caller gets
			// NoSuchEntityException wrapped in a ResourceException.
			int rowCount = executeUpdate(connection, stmt, StoreQuery_0);
			if (rowCount == 0){
				throw createResourceException( new NoSuchEntityException(), this.getClass() );
			}
		} catch (SQLException ex) {
			throw createResourceException( ex, this.getClass() );
		} finally {
			try {
				if (stmt != null) {
					returnPreparedStatement( connection, stmt );
				}
			} catch (SQLException ex) {
				// eat it.
			}
		}
	}

	/**
	 * Binds exactly as Store does and runs StoreOCCQuery_0, whose WHERE clause likewise matches on
	 * the three key columns only.
	 */
	public void StoreUsingOCC(IndexedRecord r, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
		PreparedStatement stmt = null;
		try {
			stmt = prepareStatement(connection, StoreOCCQuery_0);

			String index0 = (String) r.get(0);
			if (index0 != null) {
				stmt.setString(7, index0 );
			} else {
				stmt.setNull(7, Types.VARCHAR );
			}

			String index1 = (String) r.get(1);
			if (index1 != null) {
				stmt.setString(1, index1 );
			} else {
				stmt.setNull(1, Types.VARCHAR );
			}

			String index2 = (String) r.get(2);
			if (index2 != null) {
				stmt.setString(2, index2 );
			} else {
				stmt.setNull(2, Types.VARCHAR );
			}

			String index3 = (String) r.get(3);
			if (index3 != null) {
				stmt.setString(8, index3 );
			} else {
				stmt.setNull(8, Types.VARCHAR );
			}

			String index4 = (String) r.get(4);
			if (index4 != null) {
				stmt.setString(3, index4 );
			} else {
				stmt.setNull(3, Types.VARCHAR );
			}

			String index5 = (String) r.get(5);
			if (index5 != null) {
				stmt.setString(4, index5 );
			} else {
				stmt.setNull(4, Types.VARCHAR );
			}

			String index6 = (String) r.get(6);
			if (index6 != null) {
				stmt.setString(5, index6 );
			} else {
				stmt.setNull(5, Types.VARCHAR );
			}

			String index7 = (String) r.get(7);
			if (index7 != null) {
				stmt.setString(9, index7 );
			} else {
				stmt.setNull(9, Types.VARCHAR );
			}

			String index8 = (String) r.get(8);
			if (index8 != null) {
				stmt.setString(6, index8 );
			} else {
				stmt.setNull(6, Types.VARCHAR );
			}

			interactionSpec.getOldRecord();

			int rowCount = executeUpdate(connection, stmt, StoreOCCQuery_0);
			if (rowCount == 0){
				throw createResourceException( new NoSuchEntityException(), this.getClass() );
			}
		} catch (SQLException ex) {
			throw createResourceException( ex, this.getClass() );
		} finally {
			try {
				if (stmt != null) {
					returnPreparedStatement( connection, stmt );
				}
			} catch (SQLException ex) {
				// eat it.
			}
		}
	}

	/**
	 * Looks up one row by a three-field key record ordered CORRELATOR, NORM_ADDR, REQUESTERID, a
	 * layout different from the full-record positions used by Remove and Store.
	 */
	public Record FindByPrimaryKey(IndexedRecord r, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
		PreparedStatement stmt = null;
		ResultSet rs	     = null;
		try {
			stmt = prepareStatement(connection, FindByPrimaryKeyQuery_0);

			String index0 = (String) r.get(0);
			if (index0 != null) {
				stmt.setString(1, index0 );
			} else {
				stmt.setNull(1, Types.VARCHAR );
			}

			String index1 = (String) r.get(1);
			if (index1 != null) {
				stmt.setString(2, index1 );
			} else {
				stmt.setNull(2, Types.VARCHAR );
			}

			String index2 = (String) r.get(2);
			if (index2 != null) {
				stmt.setString(3, index2 );
			} else {
				stmt.setNull(3, Types.VARCHAR );
			}

			rs = executeQuery(connection, stmt, FindByPrimaryKeyQuery_0);
		} catch (Throwable ex) {
			try {
				if (stmt != null) {
					returnPreparedStatement( connection, stmt );
				}
			} catch (SQLException e) {
				// eat it.
			}
			ResourceException re = createResourceException( ex, this.getClass() );
			throw re;
		}
		// No row count is checked here, so an empty result still goes to createCCIRecord and on to
		// the caller of execute.
		return createCCIRecord( connection, rs );
	}

	/**
	 * Same key binding as FindByPrimaryKey, but the query locks the found row with FOR UPDATE.
	 */
	public Record FindByPrimaryKey444Update(IndexedRecord r, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
		PreparedStatement stmt = null;
		ResultSet rs	     = null;
		try {
			stmt = prepareStatement(connection, FindByPrimaryKeyForUpdateQuery_0);

			String index0 = (String) r.get(0);
			if (index0 != null) {
				stmt.setString(1, index0 );
			} else {
				stmt.setNull(1, Types.VARCHAR );
			}

			String index1 = (String) r.get(1);
			if (index1 != null) {
				stmt.setString(2, index1 );
			} else {
				stmt.setNull(2, Types.VARCHAR );
			}

			String index2 = (String) r.get(2);
			if (index2 != null) {
				stmt.setString(3, index2 );
			} else {
				stmt.setNull(3, Types.VARCHAR );
			}

			rs = executeQuery(connection, stmt, FindByPrimaryKeyForUpdateQuery_0);
		} catch (Throwable ex) {
			try {
				if (stmt != null) {
					returnPreparedStatement( connection, stmt );
				}
			} catch (SQLException e) {
				// eat it.
			}
			ResourceException re = createResourceException( ex, this.getClass() );
			throw re;
		}
		return createCCIRecord( connection, rs );
	}

	/**
	 * Takes a two-field record: position 0 is CORRELATOR and position 1 is REQUESTERID, bound to
	 * placeholders 1 and 2.
	 */
	public Record FindByMinorKey(IndexedRecord r, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
		PreparedStatement stmt = null;
		ResultSet rs	     = null;
		try {
			stmt = prepareStatement(connection, findByMinorKeyQuery_0);

			String index0 = (String) r.get(0);
			if (index0 != null) {
				stmt.setString(1, index0 );
			} else {
				stmt.setNull(1, Types.VARCHAR );
			}

			String index1 = (String) r.get(1);
			if (index1 != null) {
				stmt.setString(2, index1 );
			} else {
				stmt.setNull(2, Types.VARCHAR );
			}

			rs = executeQuery(connection, stmt, findByMinorKeyQuery_0);
		} catch (Throwable ex) {
			try {
				if (stmt != null) {
					returnPreparedStatement( connection, stmt );
				}
			} catch (SQLException e) {
				// eat it.
			}
			ResourceException re = createResourceException( ex, this.getClass() );
			throw re;
		}
		return createCCIRecord( connection, rs );
	}

	/**
	 * Locking form of FindByMinorKey; every matched row is locked, so one call can hold several
	 * row locks.
	 */
	public Record FindByMinorKey444Update(IndexedRecord r, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
		PreparedStatement stmt = null;
		ResultSet rs	     = null;
		try {
			stmt = prepareStatement(connection, findByMinorKeyForUpdateQuery_0);

			String index0 = (String) r.get(0);
			if (index0 != null) {
				stmt.setString(1, index0 );
			} else {
				stmt.setNull(1, Types.VARCHAR );
			}

			String index1 = (String) r.get(1);
			if (index1 != null) {
				stmt.setString(2, index1 );
			} else {
				stmt.setNull(2, Types.VARCHAR );
			}

			rs = executeQuery(connection, stmt, findByMinorKeyForUpdateQuery_0);
		} catch (Throwable ex) {
			try {
				if (stmt != null) {
					returnPreparedStatement( connection, stmt );
				}
			} catch (SQLException e) {
				// eat it.
			}
			ResourceException re = createResourceException( ex, this.getClass() );
			throw re;
		}
		return createCCIRecord( connection, rs );
	}

	/**
	 * Takes a one-field record holding NORM_ADDR; a null value is bound as SQL NULL, and since
	 * NORM_ADDR = NULL is never true in SQL, the query then returns no rows.
	 */
	public Record FindByNorm_addr(IndexedRecord r, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
		PreparedStatement stmt = null;
		ResultSet rs	     = null;
		try {
			stmt = prepareStatement(connection, findByNorm_addrQuery_0);

			String index0 = (String) r.get(0);
			if (index0 != null) {
				stmt.setString(1, index0 );
			} else {
				stmt.setNull(1, Types.VARCHAR );
			}

			rs = executeQuery(connection, stmt, findByNorm_addrQuery_0);
		} catch (Throwable ex) {
			try {
				if (stmt != null) {
					returnPreparedStatement( connection, stmt );
				}
			} catch (SQLException e) {
				// eat it.
			}
			ResourceException re = createResourceException( ex, this.getClass() );
			throw re;
		}
		return createCCIRecord( connection, rs );
	}

	/**
	 * Locking form of FindByNorm_addr, with the same one-field record and error handling.
	 */
	public Record FindByNorm_addr444Update(IndexedRecord r, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
		PreparedStatement stmt = null;
		ResultSet rs	     = null;
		try {
			stmt = prepareStatement(connection, findByNorm_addrForUpdateQuery_0);

			String index0 = (String) r.get(0);
			if (index0 != null) {
				stmt.setString(1, index0 );
			} else {
				stmt.setNull(1, Types.VARCHAR );
			}

			rs = executeQuery(connection, stmt, findByNorm_addrForUpdateQuery_0);
		} catch (Throwable ex) {
			try {
				if (stmt != null) {
					returnPreparedStatement( connection, stmt );
				}
			} catch (SQLException e) {
				// eat it.
			}
			ResourceException re = createResourceException( ex, this.getClass() );
			throw re;
		}
		return createCCIRecord( connection, rs );
	}

	
	/**
	 * Registers the fourteen function names execute accepts; each number must equal a case label
	 * in execute, and lookups are exact and case-sensitive.
	 */
	public  CallNotificationAddressBeanFunctionSet_7c752ac0 (){
		this.functionHash = new HashMap (14);
		this.functionHash.put("Create",new Integer(0));
		this.functionHash.put("Remove",new Integer(1));
		this.functionHash.put("Store",new Integer(2));
		this.functionHash.put("StoreUsingOCC",new Integer(3));
		this.functionHash.put("FindByPrimaryKey",new Integer(4));
		this.functionHash.put("FindByPrimaryKey444Update",new Integer(5));
		this.functionHash.put("FindByMinorKey",new Integer(6));
		this.functionHash.put("FindByMinorKey444Update",new Integer(7));
		this.functionHash.put("FindByNorm_addr",new Integer(8));
		this.functionHash.put("FindByNorm_addr444Update",new Integer(9));
		this.functionHash.put("ReadReadChecking",new Integer(10));
		this.functionHash.put("ReadReadCheckingForUpdate",new Integer(11));
		this.functionHash.put("PartialStore",new Integer(12));
		this.functionHash.put("PartialStoreUsingOCC",new Integer(13));
	}


	/**
	 * Dispatches one call by the function name in the interaction spec; only the six finder cases
	 * set rec, so Create, Remove, the store and the read-check functions return null.
	 */
	public Record execute (WSInteractionSpec interactionSpec, IndexedRecord r, Object connection) throws ResourceException {
	    String function = ((WSInteractionSpec)interactionSpec).getFunctionName();
	    Record rec = null;
	    // An unknown function name makes get return null, and the unboxing then throws
	    // NullPointerException, which is not wrapped in a ResourceException.
	    switch (((Integer)this.functionHash.get(function)).intValue() ) {
		  case 0:
			this.Create(r, connection, interactionSpec );
			break;
		  case 1:
			this.Remove(r, connection, interactionSpec );
			break;
		  case 2:
			this.Store(r, connection, interactionSpec );
			break;
		  case 3:
			this.StoreUsingOCC(r, connection, interactionSpec );
			break;
		  case 4:
			rec = this.FindByPrimaryKey(r, connection, interactionSpec );
			break;
		  case 5:
			rec = this.FindByPrimaryKey444Update(r, connection, interactionSpec );
			break;
		  case 6:
			rec = this.FindByMinorKey(r, connection, interactionSpec );
			break;
		  case 7:
			rec = this.FindByMinorKey444Update(r, connection, interactionSpec );
			break;
		  case 8:
			rec = this.FindByNorm_addr(r, connection, interactionSpec );
			break;
		  case 9:
			rec = this.FindByNorm_addr444Update(r, connection, interactionSpec );
			break;
		  case 10:
			this.ReadReadChecking(r, connection, interactionSpec );
			break;
		  case 11:
			this.ReadReadCheckingForUpdate(r, connection, interactionSpec );
			break;
		  case 12:
			this.PartialStore(r, connection, interactionSpec );
			break;
		  case 13:
			this.PartialStoreUsingOCC(r, connection, interactionSpec );
			break;
	    }
	    return( rec );
     }


	/**
	 * Runs the key lookup with the same three-field key record as FindByPrimaryKey but does not
	 * read the result set, so no existence is checked here and only SQL errors reach the caller.
	 */
	public void ReadReadChecking(IndexedRecord r, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
		PreparedStatement stmt = null;
		try {
			stmt = prepareStatement(connection, ReadReadQuery_0);

			String index0 = (String) r.get(0);
			if (index0 != null) {
				stmt.setString(1, index0 );
			} else {
				stmt.setNull(1, Types.VARCHAR );
			}

			String index1 = (String) r.get(1);
			if (index1 != null) {
				stmt.setString(2, index1 );
			} else {
				stmt.setNull(2, Types.VARCHAR );
			}

			String index2 = (String) r.get(2);
			if (index2 != null) {
				stmt.setString(3, index2 );
			} else {
				stmt.setNull(3, Types.VARCHAR );
			}

			executeQuery(connection, stmt, ReadReadQuery_0);
		} catch (SQLException ex) {
			// Unlike the finders, only SQLException is wrapped here; a non-String key field raises
			// ClassCastException unwrapped, though finally still returns the statement.
			throw createResourceException( ex,this.getClass() );
		} finally {
			try {
				if (stmt != null) {
					returnPreparedStatement(connection, stmt);
				}
			} catch (SQLException ex) {
				// eat it.
			}
		}
	}

	/**
	 * Locking form of ReadReadChecking: the FOR UPDATE query takes the row lock, which lasts to
	 * the end of the transaction even though the result is not read.
	 */
	public void ReadReadCheckingForUpdate(IndexedRecord r, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
		PreparedStatement stmt = null;
		try {
			stmt = prepareStatement(connection, ReadReadForUpdateQuery_0);

			String index0 = (String) r.get(0);
			if (index0 != null) {
				stmt.setString(1, index0 );
			} else {
				stmt.setNull(1, Types.VARCHAR );
			}

			String index1 = (String) r.get(1);
			if (index1 != null) {
				stmt.setString(2, index1 );
			} else {
				stmt.setNull(2, Types.VARCHAR );
			}

			String index2 = (String) r.get(2);
			if (index2 != null) {
				stmt.setString(3, index2 );
			} else {
				stmt.setNull(3, Types.VARCHAR );
			}

			executeQuery(connection, stmt, ReadReadForUpdateQuery_0);
		} catch (SQLException ex) {
			throw createResourceException( ex,this.getClass() );
		} finally {
			try {
				if (stmt != null) {
					returnPreparedStatement(connection, stmt);
				}
			} catch (SQLException ex) {
				// eat it.
			}
		}
	}

	
     /**
      * Fetches the templates from CallNotificationAddressBeanPartialUpdateQueryHelper and caches
      * them in updateTemplateList for later partial stores.
      */
     private void  initializeUpdateTemplates() throws ResourceException{
       this.updateTemplateList =  (java.util.List)CallNotificationAddressBeanPartialUpdateQueryHelper.getUpdateTemplates();
     }


	/**
	 * Updates only the non-key columns flagged as changed in the interaction spec, building the
	 * statement text from the first update template on each call.
	 */
	public void PartialStore(IndexedRecord r, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {

		PreparedStatement stmt = null;
      try{
		int setIndex = 1;
		// Flags are indexed by full-record position; only positions 1, 2, 4, 5, 6 and 8 are read
		// below, so flags on the key positions 0, 3 and 7 do not change the binding.
		boolean[] changedFieldIndexes = interactionSpec.getChangedFieldsIndexes();
		// Loaded lazily on the first partial store; later calls on this instance reuse the cached
		// list.
		if(updateTemplateList   == null){
                    this.initializeUpdateTemplates();
		}
		RdbRuntimeUpdateTemplate util = (RdbRuntimeUpdateTemplate)this.updateTemplateList.get(0);
		// The template turns the flag array into UPDATE text; when it returns null, nothing is
		// prepared or executed and the method returns without error.
		String query = util.nativeQuery(changedFieldIndexes);
		if(query != null){
			stmt = prepareStatement( connection, query);
			// setIndex advances only for flagged fields, so placeholders stay packed: with flags 1
			// and 8 set, INTERFACE_NAME binds to 1, NOTIFYCRITERIA to 2, then CORRELATOR 3,
			// NORM_ADDR 4 and REQUESTERID 5. The generated query must list its SET columns in this
			// same field order.
			if(changedFieldIndexes[1]){
				String value = (String)r.get(1);
				if( value != null ){
					stmt.setString(setIndex, value);
				}
				else{
					stmt.setNull(setIndex, Types.VARCHAR);
				}
				setIndex++;
			}
			if(changedFieldIndexes[2]){
				String value = (String)r.get(2);
				if( value != null ){
					stmt.setString(setIndex, value);
				}
				else{
					stmt.setNull(setIndex, Types.VARCHAR);
				}
				setIndex++;
			}
			if(changedFieldIndexes[4]){
				String value = (String)r.get(4);
				if( value != null ){
					stmt.setString(setIndex, value);
				}
				else{
					stmt.setNull(setIndex, Types.VARCHAR);
				}
				setIndex++;
			}
			if(changedFieldIndexes[5]){
				String value = (String)r.get(5);
				if( value != null ){
					stmt.setString(setIndex, value);
				}
				else{
					stmt.setNull(setIndex, Types.VARCHAR);
				}
				setIndex++;
			}
			if(changedFieldIndexes[6]){
				String value = (String)r.get(6);
				if( value != null ){
					stmt.setString(setIndex, value);
				}
				else{
					stmt.setNull(setIndex, Types.VARCHAR);
				}
				setIndex++;
			}
			if(changedFieldIndexes[8]){
				String value = (String)r.get(8);
				if( value != null ){
					stmt.setString(setIndex, value);
				}
				else{
					stmt.setNull(setIndex, Types.VARCHAR);
				}
				setIndex++;
			}

			// The three key fields always follow the changed values, in WHERE order CORRELATOR,
			// NORM_ADDR, REQUESTERID, and are bound with setString directly, without the VARCHAR
			// null branch used above.
			stmt.setString(setIndex, (String)r.get(0));
			setIndex++;

			stmt.setString(setIndex, (String)r.get(3));
			setIndex++;

			stmt.setString(setIndex, (String)r.get(7));
			setIndex++;

			// Zero updated rows means the key matched nothing and becomes a NoSuchEntityException
			// inside a ResourceException.
			int rowCount = executeUpdate(connection, stmt, query);
			if (rowCount == 0){
				throw createResourceException( new NoSuchEntityException(), this.getClass() );
			}
		}
      }catch( SQLException ex ){
                // Only SQLException is wrapped; a ClassCastException from a record field passes
                // through unchanged.
                throw createResourceException( ex, this.getClass() );
      }finally{
                try{
                        if( stmt != null ){
                                returnPreparedStatement( connection, stmt );
                        }
                }catch( SQLException ex ){
                        //eat
                }
      }

	}

	/**
	 * Same flag-driven binding and the same first template as PartialStore; the spec's old record
	 * is not read, so rows are matched on the three key columns only.
	 */
	public void PartialStoreUsingOCC(IndexedRecord r, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {

		PreparedStatement stmt = null;
      try{
		int setIndex = 1;
		boolean[] changedFieldIndexes = interactionSpec.getChangedFieldsIndexes();
		if(updateTemplateList   == null){
                    this.initializeUpdateTemplates();
		}
		RdbRuntimeUpdateTemplate util = (RdbRuntimeUpdateTemplate)this.updateTemplateList.get(0);
		String query = util.nativeQuery(changedFieldIndexes);
		// When nativeQuery returns null, stmt stays null and the finally block has nothing to
		// return.
		if(query != null){
			stmt = prepareStatement( connection, query);
			if(changedFieldIndexes[1]){
				String value = (String)r.get(1);
				if( value != null ){
					stmt.setString(setIndex, value);
				}
				else{
					stmt.setNull(setIndex, Types.VARCHAR);
				}
				setIndex++;
			}
			if(changedFieldIndexes[2]){
				String value = (String)r.get(2);
				if( value != null ){
					stmt.setString(setIndex, value);
				}
				else{
					stmt.setNull(setIndex, Types.VARCHAR);
				}
				setIndex++;
			}
			if(changedFieldIndexes[4]){
				String value = (String)r.get(4);
				if( value != null ){
					stmt.setString(setIndex, value);
				}
				else{
					stmt.setNull(setIndex, Types.VARCHAR);
				}
				setIndex++;
			}
			if(changedFieldIndexes[5]){
				String value = (String)r.get(5);
				if( value != null ){
					stmt.setString(setIndex, value);
				}
				else{
					stmt.setNull(setIndex, Types.VARCHAR);
				}
				setIndex++;
			}
			if(changedFieldIndexes[6]){
				String value = (String)r.get(6);
				if( value != null ){
					stmt.setString(setIndex, value);
				}
				else{
					stmt.setNull(setIndex, Types.VARCHAR);
				}
				setIndex++;
			}
			if(changedFieldIndexes[8]){
				String value = (String)r.get(8);
				if( value != null ){
					stmt.setString(setIndex, value);
				}
				else{
					stmt.setNull(setIndex, Types.VARCHAR);
				}
				setIndex++;
			}

			// Key fields come from full-record positions 0, 3 and 7 and are placed after however
			// many changed values were bound.
			stmt.setString(setIndex, (String)r.get(0));
			setIndex++;

			stmt.setString(setIndex, (String)r.get(3));
			setIndex++;

			stmt.setString(setIndex, (String)r.get(7));
			setIndex++;

			int rowCount = executeUpdate(connection, stmt, query);
			if (rowCount == 0){
				throw createResourceException( new NoSuchEntityException(), this.getClass() );
			}
		}
      }catch( SQLException ex ){
                throw createResourceException( ex, this.getClass() );
      }finally{
                try{
                        if( stmt != null ){
                                returnPreparedStatement( connection, stmt );
                        }
                }catch( SQLException ex ){
                        //eat
                }
      }

	}

}
