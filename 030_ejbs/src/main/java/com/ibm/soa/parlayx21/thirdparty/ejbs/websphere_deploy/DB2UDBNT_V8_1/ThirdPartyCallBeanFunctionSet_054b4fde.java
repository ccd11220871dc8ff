/*
 * Stores and reads third-party call rows in the THIRDPARTYCALL table, using a connection object
 * passed in as mcf. A caller hands execute a spec whose function name selects an operation through
 * functionHash, together with an indexed record whose positions follow the select column order:
 * CORRELATOR, SERVICECODE, UA1_URI, UA2_URI, REQUESTER, and so on to SIPTERMINATIONCODE. Each
 * operation prepares its statement through the inherited prepareStatement, binds values or typed
 * nulls, and runs it. The write and check methods always give the statement back with
 * returnPreparedStatement. The find methods give it back only when they fail; otherwise they pass
 * the open result set to createCCIRecord. The two partial updates share a list of update templates
 * that is loaded the first time either one runs.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1;

import com.ibm.websphere.rsadapter.DataAccessFunctionSet;
import com.ibm.websphere.rsadapter.WSInteractionSpec;
import com.ibm.ws.ejbdeploy.J86724199.DB2UDBNT_V8_1.RdbRuntimeUpdateTemplate;
import com.ibm.ws.rsadapter.cci.WSResourceAdapterBase;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

import javax.ejb.NoSuchEntityException;
import javax.resource.ResourceException;
import javax.resource.cci.IndexedRecord;
import javax.resource.cci.Record;

/**
 * Relies on the inherited prepareStatement, executeUpdate, executeQuery, returnPreparedStatement,
 * createCCIRecord and createResourceException helpers. Every operation takes the same three
 * arguments, so execute can route a call to any of them.
 */
public class ThirdPartyCallBeanFunctionSet_054b4fde extends WSResourceAdapterBase
		implements DataAccessFunctionSet {
	/**
	 * Maps each function name to its switch number in execute. The constructor fills it once, and
	 * afterwards it is only read.
	 */
	private HashMap functionHash;

	/**
	 * Inserts one row from a full record. The INSERT column order differs from the record order:
	 * record index 4 (REQUESTER) binds to placeholder 2 and index 1 (SERVICECODE) to placeholder
	 * 3, while every other index n binds to n+1.
	 */
	public void Create(IndexedRecord ir, Object mcf,
			WSInteractionSpec wsInteractionSpec) throws ResourceException {
		PreparedStatement psUpdate = null;
		try {
			psUpdate = prepareStatement(
					mcf,
					"INSERT INTO THIRDPARTYCALL (CORRELATOR, REQUESTER, SERVICECODE, UA1_URI, UA2_URI, CHARGEDESCRIPTION, CHARGECURRENCY, CHARGEAMOUNT, CHARGECODE, INFOCALLSTATUS, INFOSTARTTIME, INFODURATION, INFOTERMINATION, SIPTERMINATIONCODE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
			// A null field is bound as SQL NULL with a java.sql.Types code: 12 is VARCHAR, 4
			// INTEGER, 3 DECIMAL and 93 TIMESTAMP. A field of the wrong Java type fails its cast
			// with ClassCastException, which the SQLException handler does not wrap, though
			// finally still returns the statement.
			String f1 = (String) ir.get(0);
			if (f1 != null)
				psUpdate.setString(1, f1);
			else
				psUpdate.setNull(1, 12);
			// SERVICECODE is the third INSERT column, so record index 1 binds to placeholder 3.
			Integer f2 = (Integer) ir.get(1);
			if (f2 != null)
				psUpdate.setInt(3, f2.intValue());
			else
				psUpdate.setNull(3, 4);
			String f3 = (String) ir.get(2);
			if (f3 != null)
				psUpdate.setString(4, f3);
			else
				psUpdate.setNull(4, 12);
			String f4 = (String) ir.get(3);
			if (f4 != null)
				psUpdate.setString(5, f4);
			else
				psUpdate.setNull(5, 12);
			// REQUESTER sits at record index 4 but is the second INSERT column.
			String f5 = (String) ir.get(4);
			if (f5 != null)
				psUpdate.setString(2, f5);
			else
				psUpdate.setNull(2, 12);
			String f6 = (String) ir.get(5);
			if (f6 != null)
				psUpdate.setString(6, f6);
			else
				psUpdate.setNull(6, 12);
			String f7 = (String) ir.get(6);
			if (f7 != null)
				psUpdate.setString(7, f7);
			else
				psUpdate.setNull(7, 12);
			// CHARGEAMOUNT is bound as a BigDecimal, so its exact decimal value reaches the
			// DECIMAL column unchanged.
			BigDecimal f8 = (BigDecimal) ir.get(7);
			if (f8 != null)
				psUpdate.setBigDecimal(8, f8);
			else
				psUpdate.setNull(8, 3);
			String f9 = (String) ir.get(8);
			if (f9 != null)
				psUpdate.setString(9, f9);
			else
				psUpdate.setNull(9, 12);
			String f10 = (String) ir.get(9);
			if (f10 != null)
				psUpdate.setString(10, f10);
			else
				psUpdate.setNull(10, 12);
			Timestamp f11 = (Timestamp) ir.get(10);
			if (f11 != null)
				psUpdate.setTimestamp(11, f11);
			else
				psUpdate.setNull(11, 93);
			Integer f12 = (Integer) ir.get(11);
			if (f12 != null)
				psUpdate.setInt(12, f12.intValue());
			else
				psUpdate.setNull(12, 4);
			String f13 = (String) ir.get(12);
			if (f13 != null)
				psUpdate.setString(13, f13);
			else
				psUpdate.setNull(13, 12);
			Integer f14 = (Integer) ir.get(13);
			if (f14 != null)
				psUpdate.setInt(14, f14.intValue());
			else
				psUpdate.setNull(14, 4);
			// An insert that reports zero affected rows becomes a ResourceException wrapping
			// NoSuchEntityException. Every write method here makes the same check.
			if (executeUpdate(mcf, psUpdate) == 0)
				throw createResourceException(new NoSuchEntityException(),
						getClass());
		} catch (SQLException sqlex) {
			// Driver errors from preparing, binding or running the statement are wrapped with this
			// class as context.
			throw createResourceException(sqlex, getClass());
		} finally {
			// Errors raised while handing the statement back are swallowed, so they cannot replace
			// an exception or a normal return already under way.
			try {
				if (psUpdate != null)
					returnPreparedStatement(mcf, psUpdate);
			} catch (SQLException sqlex1) {
			}
		}
	}

	/**
	 * Deletes by the two key columns, read from the full-record layout: CORRELATOR at index 0 and
	 * REQUESTER at index 4. The record must therefore hold at least five entries.
	 */
	public void Remove(IndexedRecord ir, Object mcf,
			WSInteractionSpec wsInteractionSpec) throws ResourceException {
		PreparedStatement psUpdate = null;
		try {
			psUpdate = prepareStatement(mcf,
					"DELETE FROM THIRDPARTYCALL  WHERE CORRELATOR = ? AND REQUESTER = ?");
			String f1 = (String) ir.get(0);
			if (f1 != null)
				psUpdate.setString(1, f1);
			else
				psUpdate.setNull(1, 12);
			// REQUESTER comes from index 4, its full-record position, not index 1 as in the key
			// lookups.
			String f5 = (String) ir.get(4);
			if (f5 != null)
				psUpdate.setString(2, f5);
			else
				psUpdate.setNull(2, 12);
			// Zero deleted rows means no row with that key existed, which is reported as
			// NoSuchEntityException.
			if (executeUpdate(mcf, psUpdate) == 0)
				throw createResourceException(new NoSuchEntityException(),
						getClass());
		} catch (SQLException sqlex) {
			throw createResourceException(sqlex, getClass());
		} finally {
			try {
				if (psUpdate != null)
					returnPreparedStatement(mcf, psUpdate);
			} catch (SQLException sqlex1) {
			}
		}
	}

	/**
	 * Rewrites all twelve non-key columns of one row. The SET list takes placeholders 1 to 12 in
	 * record order with the keys skipped, so index n binds to n for 1–3 and to n−1 for 5–13. The
	 * keys go last. For example, CHARGEAMOUNT at index 7 binds to placeholder 6.
	 */
	public void Store(IndexedRecord ir, Object mcf,
			WSInteractionSpec wsInteractionSpec) throws ResourceException {
		PreparedStatement psUpdate = null;
		try {
			psUpdate = prepareStatement(
					mcf,
					"UPDATE THIRDPARTYCALL  SET SERVICECODE = ?, UA1_URI = ?, UA2_URI = ?, CHARGEDESCRIPTION = ?, CHARGECURRENCY = ?, CHARGEAMOUNT = ?, CHARGECODE = ?, INFOCALLSTATUS = ?, INFOSTARTTIME = ?, INFODURATION = ?, INFOTERMINATION = ?, SIPTERMINATIONCODE = ? WHERE CORRELATOR = ? AND REQUESTER = ?");
			// The key fields feed the WHERE clause rather than the SET list, which is why index 0
			// binds to placeholder 13.
			String f1 = (String) ir.get(0);
			if (f1 != null)
				psUpdate.setString(13, f1);
			else
				psUpdate.setNull(13, 12);
			Integer f2 = (Integer) ir.get(1);
			if (f2 != null)
				psUpdate.setInt(1, f2.intValue());
			else
				psUpdate.setNull(1, 4);
			String f3 = (String) ir.get(2);
			if (f3 != null)
				psUpdate.setString(2, f3);
			else
				psUpdate.setNull(2, 12);
			String f4 = (String) ir.get(3);
			if (f4 != null)
				psUpdate.setString(3, f4);
			else
				psUpdate.setNull(3, 12);
			// REQUESTER, the second key, takes the last placeholder, 14.
			String f5 = (String) ir.get(4);
			if (f5 != null)
				psUpdate.setString(14, f5);
			else
				psUpdate.setNull(14, 12);
			String f6 = (String) ir.get(5);
			if (f6 != null)
				psUpdate.setString(4, f6);
			else
				psUpdate.setNull(4, 12);
			String f7 = (String) ir.get(6);
			if (f7 != null)
				psUpdate.setString(5, f7);
			else
				psUpdate.setNull(5, 12);
			BigDecimal f8 = (BigDecimal) ir.get(7);
			if (f8 != null)
				psUpdate.setBigDecimal(6, f8);
			else
				psUpdate.setNull(6, 3);
			String f9 = (String) ir.get(8);
			if (f9 != null)
				psUpdate.setString(7, f9);
			else
				psUpdate.setNull(7, 12);
			String f10 = (String) ir.get(9);
			if (f10 != null)
				psUpdate.setString(8, f10);
			else
				psUpdate.setNull(8, 12);
			Timestamp f11 = (Timestamp) ir.get(10);
			if (f11 != null)
				psUpdate.setTimestamp(9, f11);
			else
				psUpdate.setNull(9, 93);
			Integer f12 = (Integer) ir.get(11);
			if (f12 != null)
				psUpdate.setInt(10, f12.intValue());
			else
				psUpdate.setNull(10, 4);
			String f13 = (String) ir.get(12);
			if (f13 != null)
				psUpdate.setString(11, f13);
			else
				psUpdate.setNull(11, 12);
			Integer f14 = (Integer) ir.get(13);
			if (f14 != null)
				psUpdate.setInt(12, f14.intValue());
			else
				psUpdate.setNull(12, 4);
			// If no row matches the key, zero rows are updated and NoSuchEntityException is
			// raised.
			if (executeUpdate(mcf, psUpdate) == 0)
				throw createResourceException(new NoSuchEntityException(),
						getClass());
		} catch (SQLException sqlex) {
			throw createResourceException(sqlex, getClass());
		} finally {
			try {
				if (psUpdate != null)
					returnPreparedStatement(mcf, psUpdate);
			} catch (SQLException sqlex1) {
			}
		}
	}

	/**
	 * Runs the same UPDATE with the same bindings as Store. Its WHERE clause compares only the two
	 * key columns.
	 */
	public void StoreUsingOCC(IndexedRecord ir, Object mcf,
			WSInteractionSpec wsInteractionSpec) throws ResourceException {
		PreparedStatement psUpdate = null;
		try {
			psUpdate = prepareStatement(
					mcf,
					"UPDATE THIRDPARTYCALL  SET SERVICECODE = ?, UA1_URI = ?, UA2_URI = ?, CHARGEDESCRIPTION = ?, CHARGECURRENCY = ?, CHARGEAMOUNT = ?, CHARGECODE = ?, INFOCALLSTATUS = ?, INFOSTARTTIME = ?, INFODURATION = ?, INFOTERMINATION = ?, SIPTERMINATIONCODE = ? WHERE CORRELATOR = ? AND REQUESTER = ?");
			String f1 = (String) ir.get(0);
			if (f1 != null)
				psUpdate.setString(13, f1);
			else
				psUpdate.setNull(13, 12);
			Integer f2 = (Integer) ir.get(1);
			if (f2 != null)
				psUpdate.setInt(1, f2.intValue());
			else
				psUpdate.setNull(1, 4);
			String f3 = (String) ir.get(2);
			if (f3 != null)
				psUpdate.setString(2, f3);
			else
				psUpdate.setNull(2, 12);
			String f4 = (String) ir.get(3);
			if (f4 != null)
				psUpdate.setString(3, f4);
			else
				psUpdate.setNull(3, 12);
			String f5 = (String) ir.get(4);
			if (f5 != null)
				psUpdate.setString(14, f5);
			else
				psUpdate.setNull(14, 12);
			String f6 = (String) ir.get(5);
			if (f6 != null)
				psUpdate.setString(4, f6);
			else
				psUpdate.setNull(4, 12);
			String f7 = (String) ir.get(6);
			if (f7 != null)
				psUpdate.setString(5, f7);
			else
				psUpdate.setNull(5, 12);
			BigDecimal f8 = (BigDecimal) ir.get(7);
			if (f8 != null)
				psUpdate.setBigDecimal(6, f8);
			else
				psUpdate.setNull(6, 3);
			String f9 = (String) ir.get(8);
			if (f9 != null)
				psUpdate.setString(7, f9);
			else
				psUpdate.setNull(7, 12);
			String f10 = (String) ir.get(9);
			if (f10 != null)
				psUpdate.setString(8, f10);
			else
				psUpdate.setNull(8, 12);
			Timestamp f11 = (Timestamp) ir.get(10);
			if (f11 != null)
				psUpdate.setTimestamp(9, f11);
			else
				psUpdate.setNull(9, 93);
			Integer f12 = (Integer) ir.get(11);
			if (f12 != null)
				psUpdate.setInt(10, f12.intValue());
			else
				psUpdate.setNull(10, 4);
			String f13 = (String) ir.get(12);
			if (f13 != null)
				psUpdate.setString(11, f13);
			else
				psUpdate.setNull(11, 12);
			Integer f14 = (Integer) ir.get(13);
			if (f14 != null)
				psUpdate.setInt(12, f14.intValue());
			else
				psUpdate.setNull(12, 4);
			wsInteractionSpec.getOldRecord();
			if (executeUpdate(mcf, psUpdate) == 0)
				throw createResourceException(new NoSuchEntityException(),
						getClass());
		} catch (SQLException sqlex) {
			throw createResourceException(sqlex, getClass());
		} finally {
			try {
				if (psUpdate != null)
					returnPreparedStatement(mcf, psUpdate);
			} catch (SQLException sqlex1) {
			}
		}
	}

	/**
	 * Selects every row with its columns in record order, so each returned row lines up with the
	 * index layout that Create and Store read. The query takes no parameters, so the incoming
	 * record is not consulted.
	 */
	public Record FindAllThirdPartyCalls(IndexedRecord indexedRecord,
			Object mcf, WSInteractionSpec wsInteractionSpec)
			throws ResourceException {
		PreparedStatement psQuery = null;
		ResultSet rs = null;
		try {
			psQuery = prepareStatement(
					mcf,
					"select  q1.\"CORRELATOR\",  q1.\"SERVICECODE\",  q1.\"UA1_URI\",  q1.\"UA2_URI\",  q1.\"REQUESTER\",  q1.\"CHARGEDESCRIPTION\",  q1.\"CHARGECURRENCY\",  q1.\"CHARGEAMOUNT\",  q1.\"CHARGECODE\",  q1.\"INFOCALLSTATUS\",  q1.\"INFOSTARTTIME\",  q1.\"INFODURATION\",  q1.\"INFOTERMINATION\",  q1.\"SIPTERMINATIONCODE\" from THIRDPARTYCALL q1");
			// Runs the query directly on the statement, whereas FindByPrimaryKey goes through the
			// inherited executeQuery helper.
			rs = psQuery.executeQuery();
		} catch (Throwable ex) {
			// Because the catch takes any Throwable, every failure, not only SQLException, returns
			// the statement before it is wrapped. On success the statement stays open with its
			// result set.
			try {
				if (psQuery != null)
					returnPreparedStatement(mcf, psQuery);
			} catch (SQLException sqlex1) {
			}
			throw createResourceException(ex, getClass());
		}
		// createCCIRecord builds the Record that execute returns from the open result set.
		return createCCIRecord(mcf, rs);
	}

	/**
	 * Same query as FindAllThirdPartyCalls with FOR UPDATE OF SERVICECODE appended, so the
	 * database takes update locks on the rows it reads.
	 */
	public Record FindAllThirdPartyCalls444Update(IndexedRecord indexedRecord,
			Object mcf, WSInteractionSpec wsInteractionSpec)
			throws ResourceException {
		PreparedStatement psQuery = null;
		ResultSet rs = null;
		try {
			psQuery = prepareStatement(
					mcf,
					"select  q1.\"CORRELATOR\",  q1.\"SERVICECODE\",  q1.\"UA1_URI\",  q1.\"UA2_URI\",  q1.\"REQUESTER\",  q1.\"CHARGEDESCRIPTION\",  q1.\"CHARGECURRENCY\",  q1.\"CHARGEAMOUNT\",  q1.\"CHARGECODE\",  q1.\"INFOCALLSTATUS\",  q1.\"INFOSTARTTIME\",  q1.\"INFODURATION\",  q1.\"INFOTERMINATION\",  q1.\"SIPTERMINATIONCODE\" from THIRDPARTYCALL q1 for update of \"SERVICECODE\"");
			rs = psQuery.executeQuery();
		} catch (Throwable ex) {
			try {
				if (psQuery != null)
					returnPreparedStatement(mcf, psQuery);
			} catch (SQLException sqlex1) {
			}
			throw createResourceException(ex, getClass());
		}
		return createCCIRecord(mcf, rs);
	}

	/**
	 * Selects rows whose INFOCALLSTATUS equals record index 0. A null status is bound as SQL NULL,
	 * and since = never matches NULL, that returns no rows.
	 */
	public Record FindAllCallsByStatus(IndexedRecord ir, Object mcf,
			WSInteractionSpec wsInteractionSpec) throws ResourceException {
		PreparedStatement psQuery = null;
		ResultSet rs = null;
		try {
			psQuery = prepareStatement(
					mcf,
					"select  q1.\"CORRELATOR\",  q1.\"SERVICECODE\",  q1.\"UA1_URI\",  q1.\"UA2_URI\",  q1.\"REQUESTER\",  q1.\"CHARGEDESCRIPTION\",  q1.\"CHARGECURRENCY\",  q1.\"CHARGEAMOUNT\",  q1.\"CHARGECODE\",  q1.\"INFOCALLSTATUS\",  q1.\"INFOSTARTTIME\",  q1.\"INFODURATION\",  q1.\"INFOTERMINATION\",  q1.\"SIPTERMINATIONCODE\" from THIRDPARTYCALL q1 where  ( q1.\"INFOCALLSTATUS\" = ?)");
			String f1 = (String) ir.get(0);
			if (f1 != null)
				psQuery.setString(1, f1);
			else
				psQuery.setNull(1, 12);
			rs = psQuery.executeQuery();
		} catch (Throwable ex) {
			try {
				if (psQuery != null)
					returnPreparedStatement(mcf, psQuery);
			} catch (SQLException sqlex1) {
			}
			throw createResourceException(ex, getClass());
		}
		return createCCIRecord(mcf, rs);
	}

	/**
	 * Status lookup with FOR UPDATE OF SERVICECODE appended, which locks the rows it returns.
	 */
	public Record FindAllCallsByStatus444Update(IndexedRecord ir, Object mcf,
			WSInteractionSpec wsInteractionSpec) throws ResourceException {
		PreparedStatement psQuery = null;
		ResultSet rs = null;
		try {
			psQuery = prepareStatement(
					mcf,
					"select  q1.\"CORRELATOR\",  q1.\"SERVICECODE\",  q1.\"UA1_URI\",  q1.\"UA2_URI\",  q1.\"REQUESTER\",  q1.\"CHARGEDESCRIPTION\",  q1.\"CHARGECURRENCY\",  q1.\"CHARGEAMOUNT\",  q1.\"CHARGECODE\",  q1.\"INFOCALLSTATUS\",  q1.\"INFOSTARTTIME\",  q1.\"INFODURATION\",  q1.\"INFOTERMINATION\",  q1.\"SIPTERMINATIONCODE\" from THIRDPARTYCALL q1 where  ( q1.\"INFOCALLSTATUS\" = ?)  for update of \"SERVICECODE\"");
			String f1 = (String) ir.get(0);
			if (f1 != null)
				psQuery.setString(1, f1);
			else
				psQuery.setNull(1, 12);
			rs = psQuery.executeQuery();
		} catch (Throwable ex) {
			try {
				if (psQuery != null)
					returnPreparedStatement(mcf, psQuery);
			} catch (SQLException sqlex1) {
			}
			throw createResourceException(ex, getClass());
		}
		return createCCIRecord(mcf, rs);
	}

	/**
	 * Looks up one row by key. The key record is laid out differently from a full record:
	 * CORRELATOR is at index 0 and REQUESTER at index 1.
	 */
	public Record FindByPrimaryKey(IndexedRecord ir, Object mcf,
			WSInteractionSpec wsInteractionSpec) throws ResourceException {
		PreparedStatement psQuery = null;
		ResultSet rs = null;
		try {
			psQuery = prepareStatement(
					mcf,
					" SELECT T1.CORRELATOR, T1.SERVICECODE, T1.UA1_URI, T1.UA2_URI, T1.REQUESTER, T1.CHARGEDESCRIPTION, T1.CHARGECURRENCY, T1.CHARGEAMOUNT, T1.CHARGECODE, T1.INFOCALLSTATUS, T1.INFOSTARTTIME, T1.INFODURATION, T1.INFOTERMINATION, T1.SIPTERMINATIONCODE FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ?");
			// Null key parts are bound as SQL NULL, which = never matches, so such a lookup finds
			// no row.
			String f1 = (String) ir.get(0);
			if (f1 != null)
				psQuery.setString(1, f1);
			else
				psQuery.setNull(1, 12);
			String f2 = (String) ir.get(1);
			if (f2 != null)
				psQuery.setString(2, f2);
			else
				psQuery.setNull(2, 12);
			// Unlike the find-all and status queries, this one runs through the inherited
			// executeQuery helper.
			rs = executeQuery(mcf, psQuery);
		} catch (Throwable ex) {
			try {
				if (psQuery != null)
					returnPreparedStatement(mcf, psQuery);
			} catch (SQLException sqlex1) {
			}
			throw createResourceException(ex, getClass());
		}
		return createCCIRecord(mcf, rs);
	}

	/**
	 * Key lookup with FOR UPDATE OF SERVICECODE WITH RS added. This locks the row and runs the
	 * query at DB2 read-stability isolation.
	 */
	public Record FindByPrimaryKey444Update(IndexedRecord ir, Object mcf,
			WSInteractionSpec wsInteractionSpec) throws ResourceException {
		PreparedStatement psQuery = null;
		ResultSet rs = null;
		try {
			psQuery = prepareStatement(
					mcf,
					" SELECT T1.CORRELATOR, T1.SERVICECODE, T1.UA1_URI, T1.UA2_URI, T1.REQUESTER, T1.CHARGEDESCRIPTION, T1.CHARGECURRENCY, T1.CHARGEAMOUNT, T1.CHARGECODE, T1.INFOCALLSTATUS, T1.INFOSTARTTIME, T1.INFODURATION, T1.INFOTERMINATION, T1.SIPTERMINATIONCODE FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ? FOR UPDATE  OF SERVICECODE WITH RS");
			String f1 = (String) ir.get(0);
			if (f1 != null)
				psQuery.setString(1, f1);
			else
				psQuery.setNull(1, 12);
			String f2 = (String) ir.get(1);
			if (f2 != null)
				psQuery.setString(2, f2);
			else
				psQuery.setNull(2, 12);
			rs = executeQuery(mcf, psQuery);
		} catch (Throwable ex) {
			try {
				if (psQuery != null)
					returnPreparedStatement(mcf, psQuery);
			} catch (SQLException sqlex1) {
			}
			throw createResourceException(ex, getClass());
		}
		return createCCIRecord(mcf, rs);
	}

	/**
	 * Registers the fourteen function names with the switch numbers used in execute, so the two
	 * must stay in step. A name mapped to a number with no matching case does nothing and returns
	 * null.
	 */
	public ThirdPartyCallBeanFunctionSet_054b4fde() {
		// The initial capacity of 14 matches the number of entries put in below.
		functionHash = new HashMap(14);
		functionHash.put("Create", new Integer(0));
		functionHash.put("Remove", new Integer(1));
		functionHash.put("Store", new Integer(2));
		functionHash.put("StoreUsingOCC", new Integer(3));
		functionHash.put("FindAllThirdPartyCalls", new Integer(4));
		functionHash.put("FindAllThirdPartyCalls444Update", new Integer(5));
		functionHash.put("FindAllCallsByStatus", new Integer(6));
		functionHash.put("FindAllCallsByStatus444Update", new Integer(7));
		functionHash.put("FindByPrimaryKey", new Integer(8));
		functionHash.put("FindByPrimaryKey444Update", new Integer(9));
		functionHash.put("ReadReadChecking", new Integer(10));
		functionHash.put("ReadReadCheckingForUpdate", new Integer(11));
		functionHash.put("PartialStore", new Integer(12));
		functionHash.put("PartialStoreUsingOCC", new Integer(13));
	}

	/**
	 * Dispatches on the spec's function name. Only cases 4 to 9, the find operations, set the
	 * result; the writes and read checks return null. A name absent from functionHash makes get
	 * return null, and unboxing it throws NullPointerException before any SQL runs.
	 */
	public Record execute(WSInteractionSpec spec, IndexedRecord iRec, Object mcf)
			throws ResourceException {
		String functionName = spec.getFunctionName();
		Record mdRec = null;
		switch (((Integer) functionHash.get(functionName)).intValue()) {
		case 0:
			Create(iRec, mcf, spec);
			break;
		case 1:
			Remove(iRec, mcf, spec);
			break;
		case 2:
			Store(iRec, mcf, spec);
			break;
		case 3:
			StoreUsingOCC(iRec, mcf, spec);
			break;
		case 4:
			mdRec = FindAllThirdPartyCalls(iRec, mcf, spec);
			break;
		case 5:
			mdRec = FindAllThirdPartyCalls444Update(iRec, mcf, spec);
			break;
		case 6:
			mdRec = FindAllCallsByStatus(iRec, mcf, spec);
			break;
		case 7:
			mdRec = FindAllCallsByStatus444Update(iRec, mcf, spec);
			break;
		case 8:
			mdRec = FindByPrimaryKey(iRec, mcf, spec);
			break;
		case 9:
			mdRec = FindByPrimaryKey444Update(iRec, mcf, spec);
			break;
		case 10:
			ReadReadChecking(iRec, mcf, spec);
			break;
		case 11:
			ReadReadCheckingForUpdate(iRec, mcf, spec);
			break;
		case 12:
			PartialStore(iRec, mcf, spec);
			break;
		case 13:
			PartialStoreUsingOCC(iRec, mcf, spec);
			break;
		}
		return mdRec;
	}

	/**
	 * Runs SELECT 1 for a key laid out like FindByPrimaryKey's, with indexes 0 and 1. It returns
	 * nothing, so only a failure surfaces, as a ResourceException. The statement is always
	 * returned in finally.
	 */
	public void ReadReadChecking(IndexedRecord ir, Object mcf,
			WSInteractionSpec wsInteractionSpec) throws ResourceException {
		PreparedStatement psQuery = null;
		try {
			psQuery = prepareStatement(
					mcf,
					" SELECT 1 FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ?");
			String f1 = (String) ir.get(0);
			if (f1 != null)
				psQuery.setString(1, f1);
			else
				psQuery.setNull(1, 12);
			String f2 = (String) ir.get(1);
			if (f2 != null)
				psQuery.setString(2, f2);
			else
				psQuery.setNull(2, 12);
			executeQuery(mcf, psQuery);
		} catch (SQLException sqlex) {
			throw createResourceException(sqlex, getClass());
		} finally {
			try {
				if (psQuery != null)
					returnPreparedStatement(mcf, psQuery);
			} catch (SQLException sqlex1) {
			}
		}
	}

	/**
	 * Same key check with FOR UPDATE OF SERVICECODE WITH RS, so the matched row is locked as well
	 * as read.
	 */
	public void ReadReadCheckingForUpdate(IndexedRecord ir, Object mcf,
			WSInteractionSpec wsInteractionSpec) throws ResourceException {
		PreparedStatement psQuery = null;
		try {
			psQuery = prepareStatement(
					mcf,
					" SELECT 1 FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ? FOR UPDATE  OF SERVICECODE WITH RS");
			String f1 = (String) ir.get(0);
			if (f1 != null)
				psQuery.setString(1, f1);
			else
				psQuery.setNull(1, 12);
			String f2 = (String) ir.get(1);
			if (f2 != null)
				psQuery.setString(2, f2);
			else
				psQuery.setNull(2, 12);
			executeQuery(mcf, psQuery);
		} catch (SQLException sqlex) {
			throw createResourceException(sqlex, getClass());
		} finally {
			try {
				if (psQuery != null)
					returnPreparedStatement(mcf, psQuery);
			} catch (SQLException sqlex1) {
			}
		}
	}

	/**
	 * Holds the update templates. It is loaded on the first partial store and then shared by
	 * PartialStore and PartialStoreUsingOCC, which both use only element 0.
	 */
	private List updateTemplateList = null;

	/**
	 * Fills the list from ThirdPartyCallBeanPartialUpdateQueryHelper.
	 */
	private void initializeUpdateTemplates() throws ResourceException {
		updateTemplateList = ThirdPartyCallBeanPartialUpdateQueryHelper
				.getUpdateTemplates();
	}

	/**
	 * Updates only the columns the spec marks as changed. The template expands into SQL for just
	 * those columns. Values are bound in ascending field order with a running index, followed by
	 * the two keys, so the binding relies on the expanded SQL listing its placeholders in that
	 * same order.
	 */
	public void PartialStore(IndexedRecord ir, Object mcf,
			WSInteractionSpec wsInteractionSpec) throws ResourceException {
		PreparedStatement psUpdate = null;
		try {
			// Holds one flag per record field. Indexes 0 and 4 are the keys and are never checked
			// here. The array must hold at least 14 entries, or the later checks throw
			// ArrayIndexOutOfBoundsException.
			boolean[] fieldsChanged = wsInteractionSpec
					.getChangedFieldsIndexes();
			// Lazy load: the first call fills the list and later calls reuse it.
			if (updateTemplateList == null)
				initializeUpdateTemplates();
			RdbRuntimeUpdateTemplate updateTemplate = (RdbRuntimeUpdateTemplate) updateTemplateList
					.get(0);
			String expandedUpdate = updateTemplate
					.nativeQuery(fieldsChanged);
			// A null expansion ends the call without running any SQL. psUpdate is still null, so
			// finally has nothing to return.
			if (expandedUpdate == null)
				return;
			psUpdate = prepareStatement(mcf, expandedUpdate);
			// Worked example: with only fields 1 and 7 changed, SERVICECODE binds at 1,
			// CHARGEAMOUNT at 2, CORRELATOR at 3 and REQUESTER at 4.
			int bindIndex = 1;
			if (fieldsChanged[1]) {
				Integer f2 = (Integer) ir.get(1);
				if (f2 != null)
					psUpdate.setInt(bindIndex, f2.intValue());
				else
					psUpdate.setNull(bindIndex, 4);
				bindIndex++;
			}
			if (fieldsChanged[2]) {
				String f3 = (String) ir.get(2);
				if (f3 != null)
					psUpdate.setString(bindIndex, f3);
				else
					psUpdate.setNull(bindIndex, 12);
				bindIndex++;
			}
			if (fieldsChanged[3]) {
				String f4 = (String) ir.get(3);
				if (f4 != null)
					psUpdate.setString(bindIndex, f4);
				else
					psUpdate.setNull(bindIndex, 12);
				bindIndex++;
			}
			if (fieldsChanged[5]) {
				String f6 = (String) ir.get(5);
				if (f6 != null)
					psUpdate.setString(bindIndex, f6);
				else
					psUpdate.setNull(bindIndex, 12);
				bindIndex++;
			}
			if (fieldsChanged[6]) {
				String f7 = (String) ir.get(6);
				if (f7 != null)
					psUpdate.setString(bindIndex, f7);
				else
					psUpdate.setNull(bindIndex, 12);
				bindIndex++;
			}
			if (fieldsChanged[7]) {
				BigDecimal f8 = (BigDecimal) ir.get(7);
				if (f8 != null)
					psUpdate.setBigDecimal(bindIndex, f8);
				else
					psUpdate.setNull(bindIndex, 3);
				bindIndex++;
			}
			if (fieldsChanged[8]) {
				String f9 = (String) ir.get(8);
				if (f9 != null)
					psUpdate.setString(bindIndex, f9);
				else
					psUpdate.setNull(bindIndex, 12);
				bindIndex++;
			}
			if (fieldsChanged[9]) {
				String f10 = (String) ir.get(9);
				if (f10 != null)
					psUpdate.setString(bindIndex, f10);
				else
					psUpdate.setNull(bindIndex, 12);
				bindIndex++;
			}
			if (fieldsChanged[10]) {
				Timestamp f11 = (Timestamp) ir.get(10);
				if (f11 != null)
					psUpdate.setTimestamp(bindIndex, f11);
				else
					psUpdate.setNull(bindIndex, 93);
				bindIndex++;
			}
			if (fieldsChanged[11]) {
				Integer f12 = (Integer) ir.get(11);
				if (f12 != null)
					psUpdate.setInt(bindIndex, f12.intValue());
				else
					psUpdate.setNull(bindIndex, 4);
				bindIndex++;
			}
			if (fieldsChanged[12]) {
				String f13 = (String) ir.get(12);
				if (f13 != null)
					psUpdate.setString(bindIndex, f13);
				else
					psUpdate.setNull(bindIndex, 12);
				bindIndex++;
			}
			if (fieldsChanged[13]) {
				Integer f14 = (Integer) ir.get(13);
				if (f14 != null)
					psUpdate.setInt(bindIndex, f14.intValue());
				else
					psUpdate.setNull(bindIndex, 4);
				bindIndex++;
			}
			// The keys are always bound last, CORRELATOR and then REQUESTER, in the two positions
			// after the changed fields.
			String pk1 = (String) ir.get(0);
			psUpdate.setString(bindIndex, pk1);
			bindIndex++;
			String pk2 = (String) ir.get(4);
			psUpdate.setString(bindIndex, pk2);
			bindIndex++;
			// Zero rows updated means no row has this key, which raises NoSuchEntityException.
			if (executeUpdate(mcf, psUpdate) == 0)
				throw createResourceException(new NoSuchEntityException(),
						getClass());
		} catch (SQLException sqlex) {
			throw createResourceException(sqlex, getClass());
		} finally {
			try {
				if (psUpdate != null)
					returnPreparedStatement(mcf, psUpdate);
			} catch (SQLException sqlex1) {
			}
		}
	}

	/**
	 * Uses the same template lookup, binding order and zero-row check as PartialStore.
	 */
	public void PartialStoreUsingOCC(IndexedRecord ir, Object mcf,
			WSInteractionSpec wsInteractionSpec) throws ResourceException {
		PreparedStatement psUpdate = null;
		try {
			boolean[] fieldsChanged = wsInteractionSpec
					.getChangedFieldsIndexes();
			if (updateTemplateList == null)
				initializeUpdateTemplates();
			RdbRuntimeUpdateTemplate updateTemplate = (RdbRuntimeUpdateTemplate) updateTemplateList
					.get(0);
			// Shares the template list with PartialStore, so whichever method runs first loads it.
			String expandedUpdate = updateTemplate
					.nativeQuery(fieldsChanged);
			if (expandedUpdate == null)
				return;
			psUpdate = prepareStatement(mcf, expandedUpdate);
			// Each changed field takes the next placeholder, so unchanged fields leave no gaps in
			// the numbering.
			int bindIndex = 1;
			if (fieldsChanged[1]) {
				Integer f2 = (Integer) ir.get(1);
				if (f2 != null)
					psUpdate.setInt(bindIndex, f2.intValue());
				else
					psUpdate.setNull(bindIndex, 4);
				bindIndex++;
			}
			if (fieldsChanged[2]) {
				String f3 = (String) ir.get(2);
				if (f3 != null)
					psUpdate.setString(bindIndex, f3);
				else
					psUpdate.setNull(bindIndex, 12);
				bindIndex++;
			}
			if (fieldsChanged[3]) {
				String f4 = (String) ir.get(3);
				if (f4 != null)
					psUpdate.setString(bindIndex, f4);
				else
					psUpdate.setNull(bindIndex, 12);
				bindIndex++;
			}
			if (fieldsChanged[5]) {
				String f6 = (String) ir.get(5);
				if (f6 != null)
					psUpdate.setString(bindIndex, f6);
				else
					psUpdate.setNull(bindIndex, 12);
				bindIndex++;
			}
			if (fieldsChanged[6]) {
				String f7 = (String) ir.get(6);
				if (f7 != null)
					psUpdate.setString(bindIndex, f7);
				else
					psUpdate.setNull(bindIndex, 12);
				bindIndex++;
			}
			if (fieldsChanged[7]) {
				BigDecimal f8 = (BigDecimal) ir.get(7);
				if (f8 != null)
					psUpdate.setBigDecimal(bindIndex, f8);
				else
					psUpdate.setNull(bindIndex, 3);
				bindIndex++;
			}
			if (fieldsChanged[8]) {
				String f9 = (String) ir.get(8);
				if (f9 != null)
					psUpdate.setString(bindIndex, f9);
				else
					psUpdate.setNull(bindIndex, 12);
				bindIndex++;
			}
			if (fieldsChanged[9]) {
				String f10 = (String) ir.get(9);
				if (f10 != null)
					psUpdate.setString(bindIndex, f10);
				else
					psUpdate.setNull(bindIndex, 12);
				bindIndex++;
			}
			if (fieldsChanged[10]) {
				Timestamp f11 = (Timestamp) ir.get(10);
				if (f11 != null)
					psUpdate.setTimestamp(bindIndex, f11);
				else
					psUpdate.setNull(bindIndex, 93);
				bindIndex++;
			}
			if (fieldsChanged[11]) {
				Integer f12 = (Integer) ir.get(11);
				if (f12 != null)
					psUpdate.setInt(bindIndex, f12.intValue());
				else
					psUpdate.setNull(bindIndex, 4);
				bindIndex++;
			}
			if (fieldsChanged[12]) {
				String f13 = (String) ir.get(12);
				if (f13 != null)
					psUpdate.setString(bindIndex, f13);
				else
					psUpdate.setNull(bindIndex, 12);
				bindIndex++;
			}
			if (fieldsChanged[13]) {
				Integer f14 = (Integer) ir.get(13);
				if (f14 != null)
					psUpdate.setInt(bindIndex, f14.intValue());
				else
					psUpdate.setNull(bindIndex, 4);
				bindIndex++;
			}
			// The keys are bound after however many changed fields were bound: with k changed
			// fields, they take placeholders k+1 and k+2.
			String pk1 = (String) ir.get(0);
			psUpdate.setString(bindIndex, pk1);
			bindIndex++;
			String pk2 = (String) ir.get(4);
			psUpdate.setString(bindIndex, pk2);
			bindIndex++;
			if (executeUpdate(mcf, psUpdate) == 0)
				throw createResourceException(new NoSuchEntityException(),
						getClass());
		} catch (SQLException sqlex) {
			throw createResourceException(sqlex, getClass());
		} finally {
			try {
				if (psUpdate != null)
					returnPreparedStatement(mcf, psUpdate);
			} catch (SQLException sqlex1) {
			}
		}
	}
}
