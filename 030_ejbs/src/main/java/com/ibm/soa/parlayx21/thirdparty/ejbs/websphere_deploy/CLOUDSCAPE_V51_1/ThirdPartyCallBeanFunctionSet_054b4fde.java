/*
 * Maps named persistence operations on THIRDPARTYCALL rows to JDBC statements: inserts, deletes,
 * full and partial updates, finders and existence checks. A caller puts a function name in the
 * WSInteractionSpec and the row values in an IndexedRecord, then calls execute. execute looks the
 * name up in functionHash and calls the matching method. Each method prepares its SQL on the
 * supplied connection through the inherited helpers, binds values by record position, runs it and
 * converts SQLExceptions into ResourceExceptions. The two partial-update methods share
 * updateTemplateList, which is loaded on first use and reused for later calls on the same
 * instance.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1;

import com.ibm.websphere.rsadapter.DataAccessFunctionSet;
import com.ibm.websphere.rsadapter.WSInteractionSpec;
import com.ibm.ws.ejbdeploy.J86724199.CLOUDSCAPE_V51_1.RdbRuntimeUpdateTemplate;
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
 * Implementation Class for the RAR for the RDB
 *
 */
public class ThirdPartyCallBeanFunctionSet_054b4fde extends WSResourceAdapterBase implements DataAccessFunctionSet {

  /**
   * Maps each supported function name to the case number that execute switches on; the keys must
   * match the names callers put in the interaction spec, and the numbers must match the switch
   * cases.
   */
  private HashMap functionHash;

  /**
   * Update templates for partial stores, null until the first PartialStore or PartialStoreUsingOCC
   * call loads them through initializeUpdateTemplates; after that, both methods reuse the same
   * list.
   */
  private List updateTemplateList = null;

  /**
   * Default constructor
   * Initialize function support map
   */
  public ThirdPartyCallBeanFunctionSet_054b4fde() {
      // The fourteen entries get the numbers 0 through 13, and each number has its own case in
      // execute, so changing a number here without changing the switch would route a name to the
      // wrong method.
      functionHash = new HashMap(14);
      functionHash.put("Create", new Integer(0));
      functionHash.put("Remove", new Integer(1));
      functionHash.put("Store", new Integer(2));
      functionHash.put("StoreUsingOCC", new Integer(3));
      functionHash.put("FindAllThirdPartyCalls", new Integer(4));
      // Names ending in 444Update select the variants whose SQL adds FOR UPDATE OF SERVICECODE,
      // which locks the selected rows, while the plain names run the same query without locking.
      functionHash.put("FindAllThirdPartyCalls444Update", new Integer(5));
      functionHash.put("FindAllCallsByStatus", new Integer(6));
      functionHash.put("FindAllCallsByStatus444Update", new Integer(7));
      functionHash.put("FindByPrimaryKey", new Integer(8));
      functionHash.put("FindByPrimaryKey444Update", new Integer(9));
      functionHash.put("ReadReadChecking", new Integer(10));
      functionHash.put("ReadReadCheckingForUpdate", new Integer(11));
      functionHash.put("PartialStore",new Integer(12));
      functionHash.put("PartialStoreUsingOCC",new Integer(13));
  }


  /**
   *
   * Execute the function based on the name contained in the InteractionSpec
   * @param spec
   * @param record
   * @param connection
   */

      public Record execute(WSInteractionSpec spec, IndexedRecord record, Object connection) throws ResourceException
      {
      	// The function name is the only part of the spec used for dispatch; the spec itself is
      	// passed on because the OCC and partial-store methods read more data from it.
      	String functionName = spec.getFunctionName();
        Record result = null;
        // A name that is not in functionHash makes get return null, so the unboxing throws
        // NullPointerException before any SQL runs; the name must therefore be one of the fourteen
        // keys, in exactly that spelling and case.
        switch (((Integer) functionHash.get(functionName)).intValue())
        {
        	// Write operations return nothing, so result stays null for them and execute returns
        	// null to the caller.
        	case 0: Create(record, connection, (WSInteractionSpec)spec); break;
        	case 1: Remove(record, connection, (WSInteractionSpec)spec); break;
        	case 2: Store(record, connection, (WSInteractionSpec)spec); break;
        	case 3: StoreUsingOCC(record, connection, (WSInteractionSpec)spec); break;
        	// Only the six finder cases assign result, each returning the record built from its
        	// query's result set.
        	case 4: result = FindAllThirdPartyCalls(record, connection, (WSInteractionSpec)spec); break;
        	case 5: result = FindAllThirdPartyCalls444Update(record, connection, (WSInteractionSpec)spec); break;
        	case 6: result = FindAllCallsByStatus(record, connection, (WSInteractionSpec)spec); break;
        	case 7: result = FindAllCallsByStatus444Update(record, connection, (WSInteractionSpec)spec); break;
        	case 8: result = FindByPrimaryKey(record, connection, (WSInteractionSpec)spec); break;
        	case 9: result = FindByPrimaryKey444Update(record, connection, (WSInteractionSpec)spec); break;
			// The read-checking functions run a query only for its side effects on the connection
			// and discard the rows, so they also leave result null.
			case 10: ReadReadChecking(record, connection, (WSInteractionSpec)spec); break;
        	case 11: ReadReadCheckingForUpdate(record, connection, (WSInteractionSpec)spec); break;
        	case 12: PartialStore(record, connection, (WSInteractionSpec)spec); break;
        	case 13: PartialStoreUsingOCC(record, connection, (WSInteractionSpec)spec); break;
        	default : break;
        }
        // Null for every write and read-check function; a Record only for the finder functions.
        return result;
      }

  /**
    * Invokes the SQL INSERT function
    *
    * SQL Insert statement = INSERT INTO THIRDPARTYCALL (CORRELATOR, REQUESTER, SERVICECODE, UA1_URI, UA2_URI, CHARGEDESCRIPTION, CHARGECURRENCY, CHARGEAMOUNT, CHARGECODE, INFOCALLSTATUS, INFOSTARTTIME, INFODURATION, INFOTERMINATION, SIPTERMINATIONCODE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    */


public void Create(IndexedRecord eisRecord0, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
    PreparedStatement statement = null;
    try {
      // Parameter positions follow the column list in this SQL, not the record's layout, so each
      // value below goes to the position of its column; all fourteen placeholders are bound before
      // execution.
      String sqlString = "INSERT INTO THIRDPARTYCALL (CORRELATOR, REQUESTER, SERVICECODE, UA1_URI, UA2_URI, CHARGEDESCRIPTION, CHARGECURRENCY, CHARGEAMOUNT, CHARGECODE, INFOCALLSTATUS, INFOSTARTTIME, INFODURATION, INFOTERMINATION, SIPTERMINATIONCODE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

      // Instantiate PreparedStatement and command setup
      statement = prepareStatement( connection, sqlString );

      // Bind input parameters from the record

        String field_correlator = (String)eisRecord0.get(0);

        // Every nullable value is bound with setNull and an explicit SQL type matching its column,
        // so a null record entry stores NULL instead of failing in the driver.
        if (field_correlator != null) {
          statement.setString(1, field_correlator );
        } else {
          statement.setNull(1, java.sql.Types.VARCHAR );
        }


        // The record keeps SERVICECODE at index 1 but REQUESTER is column 2 in the INSERT, so
        // servicecode goes to parameter 3; for example UA1_URI at record index 2 goes to parameter
        // 4.
        Integer field_servicecode = (Integer)eisRecord0.get(1);

        if (field_servicecode != null) {
          statement.setInt(3, field_servicecode.intValue() );
        } else {
          statement.setNull(3, java.sql.Types.INTEGER );
        }


        String field_ua1_uri = (String)eisRecord0.get(2);

        if (field_ua1_uri != null) {
          statement.setString(4, field_ua1_uri );
        } else {
          statement.setNull(4, java.sql.Types.VARCHAR );
        }


        String field_ua2_uri = (String)eisRecord0.get(3);

        if (field_ua2_uri != null) {
          statement.setString(5, field_ua2_uri );
        } else {
          statement.setNull(5, java.sql.Types.VARCHAR );
        }


        // Requester sits at record index 4 but is the second column of the insert, so it is bound
        // to parameter 2; the same record layout, with the key halves at 0 and 4, is read by
        // Remove, Store and the partial stores.
        String field_requester = (String)eisRecord0.get(4);

        if (field_requester != null) {
          statement.setString(2, field_requester );
        } else {
          statement.setNull(2, java.sql.Types.VARCHAR );
        }


        String field_chargedescription = (String)eisRecord0.get(5);

        if (field_chargedescription != null) {
          statement.setString(6, field_chargedescription );
        } else {
          statement.setNull(6, java.sql.Types.VARCHAR );
        }


        String field_chargecurrency = (String)eisRecord0.get(6);

        if (field_chargecurrency != null) {
          statement.setString(7, field_chargecurrency );
        } else {
          statement.setNull(7, java.sql.Types.VARCHAR );
        }


        // The charge amount is bound as BigDecimal and typed DECIMAL when null, keeping the exact
        // decimal value instead of converting through a floating type.
        BigDecimal field_chargeamount = (BigDecimal)eisRecord0.get(7);

        if (field_chargeamount != null) {
          statement.setBigDecimal(8, field_chargeamount);
        } else {
          statement.setNull(8, java.sql.Types.DECIMAL );
        }


        String field_chargecode = (String)eisRecord0.get(8);

        if (field_chargecode != null) {
          statement.setString(9, field_chargecode );
        } else {
          statement.setNull(9, java.sql.Types.VARCHAR );
        }


        String field_infocallstatus = (String)eisRecord0.get(9);

        if (field_infocallstatus != null) {
          statement.setString(10, field_infocallstatus );
        } else {
          statement.setNull(10, java.sql.Types.VARCHAR );
        }


        // The start time travels as a java.sql.Timestamp; an entry of another type in slot 10
        // fails the cast with ClassCastException, which the SQLException handler below does not
        // catch.
        Timestamp field_infostarttime = (Timestamp)eisRecord0.get(10);

        if (field_infostarttime != null) {
          statement.setTimestamp(11, field_infostarttime);
        } else {
          statement.setNull(11, java.sql.Types.TIMESTAMP );
        }


        Integer field_infoduration = (Integer)eisRecord0.get(11);

        if (field_infoduration != null) {
          statement.setInt(12, field_infoduration.intValue() );
        } else {
          statement.setNull(12, java.sql.Types.INTEGER );
        }


        String field_infotermination = (String)eisRecord0.get(12);

        if (field_infotermination != null) {
          statement.setString(13, field_infotermination );
        } else {
          statement.setNull(13, java.sql.Types.VARCHAR );
        }


        // Slot 13 holds the SIP termination code as an Integer bound to the last placeholder, 14.
        Integer field_siptermcode = (Integer)eisRecord0.get(13);

        if (field_siptermcode != null) {
          statement.setInt(14, field_siptermcode.intValue() );
        } else {
          statement.setNull(14, java.sql.Types.INTEGER );
        }


      // An INSERT that reports zero affected rows is treated as an entity that does not exist; a
      // NoSuchEntityException is wrapped in a ResourceException so the caller sees one exception
      // type.
      if (executeUpdate(connection, statement) == 0)
	{
          throw createResourceException(new NoSuchEntityException(),this.getClass());
	}
    } catch (SQLException sqe) {
      // Driver errors, such as a duplicate key on the correlator/requester pair, arrive here and
      // are rethrown as ResourceExceptions built from the SQLException.
      throw createResourceException(sqe, this.getClass());
    } finally {
    	try {
    		// The statement is returned through the base class whether the update succeeded or
    		// not; an SQLException while returning it is ignored so that it cannot replace an
    		// exception already on its way out of the try.
    		if ( statement != null ) returnPreparedStatement( connection, statement );
    	} catch ( SQLException sqeignore ) {
    	}
    }
  }




  /**
    * Invokes the SQL DELETE function
    *
    * SQL Delete statement = DELETE FROM THIRDPARTYCALL  WHERE CORRELATOR = ? AND REQUESTER = ?
    */


public void Remove(IndexedRecord eisRecord0, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
    PreparedStatement statement = null;
    try {
      // Rows are identified by the pair CORRELATOR and REQUESTER, so the delete binds exactly
      // those two values and ignores the rest of the record.
      String sqlString = "DELETE FROM THIRDPARTYCALL  WHERE CORRELATOR = ? AND REQUESTER = ?";
      // Instantiate PreparedStatement and command setup
      statement = prepareStatement( connection, sqlString );

       // Bind input parameters from the record

        String field_correlator = (String)eisRecord0.get(0);

        if (field_correlator != null) {
          statement.setString(1, field_correlator );
        } else {
          statement.setNull(1, java.sql.Types.VARCHAR );
        }


        // Requester is read from index 4 of the full entity record, not index 1, because Remove
        // receives the same layout as Create.
        String field_requester = (String)eisRecord0.get(4);

        if (field_requester != null) {
          statement.setString(2, field_requester );
        } else {
          statement.setNull(2, java.sql.Types.VARCHAR );
        }


      // When no row matches the key pair, zero rows are deleted and the method reports
      // NoSuchEntityException wrapped in a ResourceException, not a silent success.
      if (executeUpdate(connection, statement) == 0)
	{
          throw createResourceException(new NoSuchEntityException(),this.getClass());
	}
    } catch (SQLException sqe) {
      throw createResourceException(sqe, this.getClass());
    } finally {
    	try {
    		if ( statement != null ) returnPreparedStatement( connection, statement );
    	} catch ( SQLException sqeignore ) {
    	}
    }
  }




  /**
    * Invokes the SQL UPDATE function
    *
    * SQL Update statement = UPDATE THIRDPARTYCALL  SET SERVICECODE = ?, UA1_URI = ?, UA2_URI = ?, CHARGEDESCRIPTION = ?, CHARGECURRENCY = ?, CHARGEAMOUNT = ?, CHARGECODE = ?, INFOCALLSTATUS = ?, INFOSTARTTIME = ?, INFODURATION = ?, INFOTERMINATION = ?, SIPTERMINATIONCODE = ? WHERE CORRELATOR = ? AND REQUESTER = ?
    */


public void Store(IndexedRecord eisRecord0, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
    PreparedStatement statement = null;
    try {
      // All twelve non-key columns are overwritten, so every record slot is bound even if it did
      // not change; the key columns come last, as parameters 13 and 14 in the WHERE clause.
      String sqlString = "UPDATE THIRDPARTYCALL  SET SERVICECODE = ?, UA1_URI = ?, UA2_URI = ?, CHARGEDESCRIPTION = ?, CHARGECURRENCY = ?, CHARGEAMOUNT = ?, CHARGECODE = ?, INFOCALLSTATUS = ?, INFOSTARTTIME = ?, INFODURATION = ?, INFOTERMINATION = ?, SIPTERMINATIONCODE = ? WHERE CORRELATOR = ? AND REQUESTER = ?";
      // Instantiate PreparedStatement and command setup
      statement = prepareStatement( connection, sqlString );

      // Bind input parameters from the record

        String field_correlator = (String)eisRecord0.get(0);

        // Correlator, record index 0, is bound to position 13, the first WHERE placeholder, after
        // the twelve SET values.
        if (field_correlator != null) {
          statement.setString(13, field_correlator );
        } else {
          statement.setNull(13, java.sql.Types.VARCHAR );
        }


        // SERVICECODE is the first SET column, so record index 1 maps to parameter 1 here, unlike
        // Create where it maps to parameter 3.
        Integer field_servicecode = (Integer)eisRecord0.get(1);

        if (field_servicecode != null) {
          statement.setInt(1, field_servicecode.intValue() );
        } else {
          statement.setNull(1, java.sql.Types.INTEGER );
        }


        String field_ua1_uri = (String)eisRecord0.get(2);

        if (field_ua1_uri != null) {
          statement.setString(2, field_ua1_uri );
        } else {
          statement.setNull(2, java.sql.Types.VARCHAR );
        }


        String field_ua2_uri = (String)eisRecord0.get(3);

        if (field_ua2_uri != null) {
          statement.setString(3, field_ua2_uri );
        } else {
          statement.setNull(3, java.sql.Types.VARCHAR );
        }


        // Requester, record index 4, is the second half of the key and fills the last placeholder,
        // 14.
        String field_requester = (String)eisRecord0.get(4);

        if (field_requester != null) {
          statement.setString(14, field_requester );
        } else {
          statement.setNull(14, java.sql.Types.VARCHAR );
        }


        String field_chargedescription = (String)eisRecord0.get(5);

        if (field_chargedescription != null) {
          statement.setString(4, field_chargedescription );
        } else {
          statement.setNull(4, java.sql.Types.VARCHAR );
        }


        String field_chargecurrency = (String)eisRecord0.get(6);

        if (field_chargecurrency != null) {
          statement.setString(5, field_chargecurrency );
        } else {
          statement.setNull(5, java.sql.Types.VARCHAR );
        }


        BigDecimal field_chargeamount = (BigDecimal)eisRecord0.get(7);

        if (field_chargeamount != null) {
          statement.setBigDecimal(6, field_chargeamount);
        } else {
          statement.setNull(6, java.sql.Types.DECIMAL );
        }


        String field_chargecode = (String)eisRecord0.get(8);

        if (field_chargecode != null) {
          statement.setString(7, field_chargecode );
        } else {
          statement.setNull(7, java.sql.Types.VARCHAR );
        }


        String field_infocallstatus = (String)eisRecord0.get(9);

        if (field_infocallstatus != null) {
          statement.setString(8, field_infocallstatus );
        } else {
          statement.setNull(8, java.sql.Types.VARCHAR );
        }


        Timestamp field_infostarttime = (Timestamp)eisRecord0.get(10);

        if (field_infostarttime != null) {
          statement.setTimestamp(9, field_infostarttime);
        } else {
          statement.setNull(9, java.sql.Types.TIMESTAMP );
        }


        Integer field_infoduration = (Integer)eisRecord0.get(11);

        if (field_infoduration != null) {
          statement.setInt(10, field_infoduration.intValue() );
        } else {
          statement.setNull(10, java.sql.Types.INTEGER );
        }


        String field_infotermination = (String)eisRecord0.get(12);

        if (field_infotermination != null) {
          statement.setString(11, field_infotermination );
        } else {
          statement.setNull(11, java.sql.Types.VARCHAR );
        }


        Integer field_siptermcode = (Integer)eisRecord0.get(13);

        if (field_siptermcode != null) {
          statement.setInt(12, field_siptermcode.intValue() );
        } else {
          statement.setNull(12, java.sql.Types.INTEGER );
        }


      // Zero updated rows means the key pair matched nothing, and the method reports it as
      // NoSuchEntityException.
      if (executeUpdate(connection, statement) == 0)
	{
          throw createResourceException(new NoSuchEntityException(),this.getClass());
	}
    } catch (SQLException sqe) {
      throw createResourceException(sqe, this.getClass());
    } finally {
    	try {
    		if ( statement != null ) returnPreparedStatement( connection, statement );
    	} catch ( SQLException sqeignore ) {
    	}
    }
  }




  /**
    * Invokes the SQL UPDATE function using Optimistic concurrency control
    *
    * SQL Update statement =  UPDATE THIRDPARTYCALL  SET SERVICECODE = ?, UA1_URI = ?, UA2_URI = ?, CHARGEDESCRIPTION = ?, CHARGECURRENCY = ?, CHARGEAMOUNT = ?, CHARGECODE = ?, INFOCALLSTATUS = ?, INFOSTARTTIME = ?, INFODURATION = ?, INFOTERMINATION = ?, SIPTERMINATIONCODE = ? WHERE CORRELATOR = ? AND REQUESTER = ?
    */


public void StoreUsingOCC(IndexedRecord eisRecord0, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
    PreparedStatement statement = null;

    try {
      // The statement and bindings are identical to Store; the WHERE clause tests only the two key
      // columns, so the number of updated rows depends only on whether the key exists.
      String sqlString = "UPDATE THIRDPARTYCALL  SET SERVICECODE = ?, UA1_URI = ?, UA2_URI = ?, CHARGEDESCRIPTION = ?, CHARGECURRENCY = ?, CHARGEAMOUNT = ?, CHARGECODE = ?, INFOCALLSTATUS = ?, INFOSTARTTIME = ?, INFODURATION = ?, INFOTERMINATION = ?, SIPTERMINATIONCODE = ? WHERE CORRELATOR = ? AND REQUESTER = ?";
      // Instantiate PreparedStatement and command setup
      statement = prepareStatement( connection, sqlString );

      // Bind input parameters from the record

        String field_correlator = (String)eisRecord0.get(0);

        // Bindings follow the same positions as Store: twelve SET values first, then correlator at
        // 13 and requester at 14.
        if (field_correlator != null) {
          statement.setString(13, field_correlator );
        } else {
          statement.setNull(13, java.sql.Types.VARCHAR );
        }


        Integer field_servicecode = (Integer)eisRecord0.get(1);

        if (field_servicecode != null) {
          statement.setInt(1, field_servicecode.intValue() );
        } else {
          statement.setNull(1, java.sql.Types.INTEGER );
        }


        String field_ua1_uri = (String)eisRecord0.get(2);

        if (field_ua1_uri != null) {
          statement.setString(2, field_ua1_uri );
        } else {
          statement.setNull(2, java.sql.Types.VARCHAR );
        }


        String field_ua2_uri = (String)eisRecord0.get(3);

        if (field_ua2_uri != null) {
          statement.setString(3, field_ua2_uri );
        } else {
          statement.setNull(3, java.sql.Types.VARCHAR );
        }


        String field_requester = (String)eisRecord0.get(4);

        if (field_requester != null) {
          statement.setString(14, field_requester );
        } else {
          statement.setNull(14, java.sql.Types.VARCHAR );
        }


        String field_chargedescription = (String)eisRecord0.get(5);

        if (field_chargedescription != null) {
          statement.setString(4, field_chargedescription );
        } else {
          statement.setNull(4, java.sql.Types.VARCHAR );
        }


        String field_chargecurrency = (String)eisRecord0.get(6);

        if (field_chargecurrency != null) {
          statement.setString(5, field_chargecurrency );
        } else {
          statement.setNull(5, java.sql.Types.VARCHAR );
        }


        BigDecimal field_chargeamount = (BigDecimal)eisRecord0.get(7);

        if (field_chargeamount != null) {
          statement.setBigDecimal(6, field_chargeamount);
        } else {
          statement.setNull(6, java.sql.Types.DECIMAL );
        }


        String field_chargecode = (String)eisRecord0.get(8);

        if (field_chargecode != null) {
          statement.setString(7, field_chargecode );
        } else {
          statement.setNull(7, java.sql.Types.VARCHAR );
        }


        String field_infocallstatus = (String)eisRecord0.get(9);

        if (field_infocallstatus != null) {
          statement.setString(8, field_infocallstatus );
        } else {
          statement.setNull(8, java.sql.Types.VARCHAR );
        }


        Timestamp field_infostarttime = (Timestamp)eisRecord0.get(10);

        if (field_infostarttime != null) {
          statement.setTimestamp(9, field_infostarttime);
        } else {
          statement.setNull(9, java.sql.Types.TIMESTAMP );
        }


        Integer field_infoduration = (Integer)eisRecord0.get(11);

        if (field_infoduration != null) {
          statement.setInt(10, field_infoduration.intValue() );
        } else {
          statement.setNull(10, java.sql.Types.INTEGER );
        }


        String field_infotermination = (String)eisRecord0.get(12);

        if (field_infotermination != null) {
          statement.setString(11, field_infotermination );
        } else {
          statement.setNull(11, java.sql.Types.VARCHAR );
        }


        Integer field_siptermcode = (Integer)eisRecord0.get(13);

        if (field_siptermcode != null) {
          statement.setInt(12, field_siptermcode.intValue() );
        } else {
          statement.setNull(12, java.sql.Types.INTEGER );
        }


      // The old record is fetched but not used in the update
      interactionSpec.getOldRecord();

      // As in Store, no matching row leads to a wrapped NoSuchEntityException.
      if (executeUpdate(connection, statement) == 0)
	{
          throw createResourceException(new NoSuchEntityException(),this.getClass());
	}
    } catch (SQLException sqe) {
      throw createResourceException(sqe, this.getClass());
    } finally {
    	try {
    		if ( statement != null ) returnPreparedStatement( connection, statement );
    	} catch ( SQLException sqeignore ) {
    	}
    }
  }




  /**
    * Invokes the SQL SELECT function that corresponds to the ThirdPartyCall Entity.
    *
    * SQL Select statement = select  q1."CORRELATOR",  q1."SERVICECODE",  q1."UA1_URI",  q1."UA2_URI",  q1."REQUESTER",  q1."CHARGEDESCRIPTION",  q1."CHARGECURRENCY",  q1."CHARGEAMOUNT",  q1."CHARGECODE",  q1."INFOCALLSTATUS",  q1."INFOSTARTTIME",  q1."INFODURATION",  q1."INFOTERMINATION",  q1."SIPTERMINATIONCODE" from THIRDPARTYCALL q1
    */


  public Record FindAllThirdPartyCalls(IndexedRecord argRecord, Object connection, WSInteractionSpec spec) throws ResourceException {
    PreparedStatement statement2_1 = null;
      IndexedRecord outputRecord2 = null;
    ResultSet results;
    try {
      // Selects every row with no parameters; the column order here (CORRELATOR, SERVICECODE,
      // UA1_URI, UA2_URI, REQUESTER, ...) matches the record index layout the write methods read.
      String sqlString =
      "select " +
       " q1.\"CORRELATOR\",  q1.\"SERVICECODE\",  q1.\"UA1_URI\",  q1.\"UA2_URI\",  q1.\"REQUESTER\",  q1.\"CHARGEDESCRIPTION\",  q1.\"CHARGECURRENCY\",  q1.\"CHARGEAMOUNT\",  q1.\"CHARGECODE\",  q1.\"INFOCALLSTATUS\",  q1.\"INFOSTARTTIME\",  q1.\"INFODURATION\",  q1.\"INFOTERMINATION\",  q1.\"SIPTERMINATIONCODE\" from THIRDPARTYCALL q1";

      statement2_1 = prepareStatement( connection, sqlString );
      // This finder calls executeQuery on the statement itself, while FindByPrimaryKey goes
      // through the inherited executeQuery(connection, statement) helper.
      results =  statement2_1.executeQuery();
       } catch ( Throwable t ) {
           // Any failure, including runtime errors, returns the statement only on this path and is
           // rethrown as a ResourceException; on success the statement stays open because the
           // result set is still needed.
           try {
    		if ( statement2_1 != null ) returnPreparedStatement( connection, statement2_1 );
    	} catch ( SQLException sqeignore ) {
    	}
     	throw createResourceException( t, this.getClass() );
     }
    // The open result set goes to createCCIRecord, which builds the returned Record from it; the
    // statement is not returned to the connection in this method on the success path.
    return createCCIRecord(connection, results );
  }



  /**
    * Invokes the SQL SELECT function that corresponds to the ThirdPartyCall Entity.
    *
    * SQL Select statement = select  q1."CORRELATOR",  q1."SERVICECODE",  q1."UA1_URI",  q1."UA2_URI",  q1."REQUESTER",  q1."CHARGEDESCRIPTION",  q1."CHARGECURRENCY",  q1."CHARGEAMOUNT",  q1."CHARGECODE",  q1."INFOCALLSTATUS",  q1."INFOSTARTTIME",  q1."INFODURATION",  q1."INFOTERMINATION",  q1."SIPTERMINATIONCODE" from THIRDPARTYCALL q1 for update of "SERVICECODE"
    */


  public Record FindAllThirdPartyCalls444Update(IndexedRecord argRecord, Object connection, WSInteractionSpec spec) throws ResourceException {
    PreparedStatement statement2_1 = null;
      IndexedRecord outputRecord2 = null;
    ResultSet results;
    try {
      // Same query as FindAllThirdPartyCalls plus FOR UPDATE OF SERVICECODE, so the fetched rows
      // are locked against other updates for the rest of the transaction.
      String sqlString =
      "select " +
       " q1.\"CORRELATOR\",  q1.\"SERVICECODE\",  q1.\"UA1_URI\",  q1.\"UA2_URI\",  q1.\"REQUESTER\",  q1.\"CHARGEDESCRIPTION\",  q1.\"CHARGECURRENCY\",  q1.\"CHARGEAMOUNT\",  q1.\"CHARGECODE\",  q1.\"INFOCALLSTATUS\",  q1.\"INFOSTARTTIME\",  q1.\"INFODURATION\",  q1.\"INFOTERMINATION\",  q1.\"SIPTERMINATIONCODE\" from THIRDPARTYCALL q1 for update of \"SERVICECODE\"";

      statement2_1 = prepareStatement( connection, sqlString );
      results =  statement2_1.executeQuery();
       } catch ( Throwable t ) {
           try {
    		if ( statement2_1 != null ) returnPreparedStatement( connection, statement2_1 );
    	} catch ( SQLException sqeignore ) {
    	}
     	throw createResourceException( t, this.getClass() );
     }
    return createCCIRecord(connection, results );
  }



  /**
    * Invokes the SQL SELECT function that corresponds to the ThirdPartyCall Entity.
    *
    * SQL Select statement = select  q1."CORRELATOR",  q1."SERVICECODE",  q1."UA1_URI",  q1."UA2_URI",  q1."REQUESTER",  q1."CHARGEDESCRIPTION",  q1."CHARGECURRENCY",  q1."CHARGEAMOUNT",  q1."CHARGECODE",  q1."INFOCALLSTATUS",  q1."INFOSTARTTIME",  q1."INFODURATION",  q1."INFOTERMINATION",  q1."SIPTERMINATIONCODE" from THIRDPARTYCALL q1 where  ( q1."INFOCALLSTATUS" = ?)
    */


  public Record FindAllCallsByStatus(IndexedRecord argRecord, Object connection, WSInteractionSpec spec) throws ResourceException {
    PreparedStatement statement2_1 = null;
      IndexedRecord outputRecord2 = null;
    ResultSet results;
    try {
      // Filters on INFOCALLSTATUS; the argument record carries only the status, at index 0, not
      // the full entity layout.
      String sqlString =
      "select " +
       " q1.\"CORRELATOR\",  q1.\"SERVICECODE\",  q1.\"UA1_URI\",  q1.\"UA2_URI\",  q1.\"REQUESTER\",  q1.\"CHARGEDESCRIPTION\",  q1.\"CHARGECURRENCY\",  q1.\"CHARGEAMOUNT\",  q1.\"CHARGECODE\",  q1.\"INFOCALLSTATUS\",  q1.\"INFOSTARTTIME\",  q1.\"INFODURATION\",  q1.\"INFOTERMINATION\",  q1.\"SIPTERMINATIONCODE\" from THIRDPARTYCALL q1 where  ( q1.\"INFOCALLSTATUS\" = ?)";

      statement2_1 = prepareStatement( connection, sqlString );
      // A null status is bound as SQL NULL, and INFOCALLSTATUS = NULL is never true in SQL, so a
      // null argument returns no rows rather than the rows whose status is NULL.
      String status_field2_1 = (String)argRecord.get(0);
      if(status_field2_1!=null) {
         statement2_1.setString(1, status_field2_1 );
      } else {
         statement2_1.setNull(1,java.sql.Types.VARCHAR);
      }

      // Unlike the primary-key finders, the status query runs through the statement's own
      // executeQuery, with failures handled by the catch below.
      results =  statement2_1.executeQuery();
       } catch ( Throwable t ) {
           try {
    		if ( statement2_1 != null ) returnPreparedStatement( connection, statement2_1 );
    	} catch ( SQLException sqeignore ) {
    	}
     	throw createResourceException( t, this.getClass() );
     }
    return createCCIRecord(connection, results );
  }



  /**
    * Invokes the SQL SELECT function that corresponds to the ThirdPartyCall Entity.
    *
    * SQL Select statement = select  q1."CORRELATOR",  q1."SERVICECODE",  q1."UA1_URI",  q1."UA2_URI",  q1."REQUESTER",  q1."CHARGEDESCRIPTION",  q1."CHARGECURRENCY",  q1."CHARGEAMOUNT",  q1."CHARGECODE",  q1."INFOCALLSTATUS",  q1."INFOSTARTTIME",  q1."INFODURATION",  q1."INFOTERMINATION",  q1."SIPTERMINATIONCODE" from THIRDPARTYCALL q1 where  ( q1."INFOCALLSTATUS" = ?)  for update of "SERVICECODE"
    */


  public Record FindAllCallsByStatus444Update(IndexedRecord argRecord, Object connection, WSInteractionSpec spec) throws ResourceException {
    PreparedStatement statement2_1 = null;
      IndexedRecord outputRecord2 = null;
    ResultSet results;
    try {
      // The locking form of the status finder; each row with the given status is locked on
      // SERVICECODE as it is selected.
      String sqlString =
      "select " +
       " q1.\"CORRELATOR\",  q1.\"SERVICECODE\",  q1.\"UA1_URI\",  q1.\"UA2_URI\",  q1.\"REQUESTER\",  q1.\"CHARGEDESCRIPTION\",  q1.\"CHARGECURRENCY\",  q1.\"CHARGEAMOUNT\",  q1.\"CHARGECODE\",  q1.\"INFOCALLSTATUS\",  q1.\"INFOSTARTTIME\",  q1.\"INFODURATION\",  q1.\"INFOTERMINATION\",  q1.\"SIPTERMINATIONCODE\" from THIRDPARTYCALL q1 where  ( q1.\"INFOCALLSTATUS\" = ?)  for update of \"SERVICECODE\"";

      statement2_1 = prepareStatement( connection, sqlString );
      String status_field2_1 = (String)argRecord.get(0);
      if(status_field2_1!=null) {
         statement2_1.setString(1, status_field2_1 );
      } else {
         statement2_1.setNull(1,java.sql.Types.VARCHAR);
      }

      // On success the statement stays open for createCCIRecord, as in the other finders; only the
      // failure path returns it.
      results =  statement2_1.executeQuery();
       } catch ( Throwable t ) {
           try {
    		if ( statement2_1 != null ) returnPreparedStatement( connection, statement2_1 );
    	} catch ( SQLException sqeignore ) {
    	}
     	throw createResourceException( t, this.getClass() );
     }
    return createCCIRecord(connection, results );
  }



  /**
    * Invokes the SQL SELECT function that corresponds to the ThirdPartyCall Entity.
    *
    * SQL Select statement = SELECT T1.CORRELATOR, T1.SERVICECODE, T1.UA1_URI, T1.UA2_URI, T1.REQUESTER, T1.CHARGEDESCRIPTION, T1.CHARGECURRENCY, T1.CHARGEAMOUNT, T1.CHARGECODE, T1.INFOCALLSTATUS, T1.INFOSTARTTIME, T1.INFODURATION, T1.INFOTERMINATION, T1.SIPTERMINATIONCODE FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ?
    */


  public Record FindByPrimaryKey(IndexedRecord argRecord, Object connection, WSInteractionSpec spec) throws ResourceException {
    PreparedStatement statement2_1 = null;
      IndexedRecord outputRecord2 = null;
    ResultSet results;
    try {
      // Looks up one row by the key pair; here the argument record holds correlator at index 0 and
      // requester at index 1, a different layout from the entity record used by Remove.
      String sqlString =
      " SELECT T1.CORRELATOR, T1.SERVICECODE, T1.UA1_URI, T1.UA2_URI, T1.REQUESTER, T1.CHARGEDESCRIPTION, T1.CHARGECURRENCY, T1.CHARGEAMOUNT, T1.CHARGECODE, T1.INFOCALLSTATUS, T1.INFOSTARTTIME, T1.INFODURATION, T1.INFOTERMINATION, T1.SIPTERMINATIONCODE FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ?";

      statement2_1 = prepareStatement( connection, sqlString );
      String correlator_field2_1 = (String)argRecord.get(0);
      if(correlator_field2_1!=null) {
         statement2_1.setString(1, correlator_field2_1 );
      } else {
         statement2_1.setNull(1,java.sql.Types.VARCHAR);
      }

      // Requester comes from argRecord index 1, the second slot of the two-value key record.
      String requester_field2_2 = (String)argRecord.get(1);
      if(requester_field2_2!=null) {
         statement2_1.setString(2, requester_field2_2 );
      } else {
         statement2_1.setNull(2,java.sql.Types.VARCHAR);
      }

      // Uses the inherited executeQuery helper with the connection, not the statement's own
      // method; a missing key yields an empty result set rather than an exception in this method.
      results =  executeQuery(connection, statement2_1 );
       } catch ( Throwable t ) {
           try {
    		if ( statement2_1 != null ) returnPreparedStatement( connection, statement2_1 );
    	} catch ( SQLException sqeignore ) {
    	}
     	throw createResourceException( t, this.getClass() );
     }
    // The record built from the result set holds at most one row, because the WHERE clause matches
    // the full key pair.
    return createCCIRecord(connection, results );
  }



  /**
    * Invokes the SQL SELECT function that corresponds to the ThirdPartyCall Entity.
    *
    * SQL Select statement = SELECT T1.CORRELATOR, T1.SERVICECODE, T1.UA1_URI, T1.UA2_URI, T1.REQUESTER, T1.CHARGEDESCRIPTION, T1.CHARGECURRENCY, T1.CHARGEAMOUNT, T1.CHARGECODE, T1.INFOCALLSTATUS, T1.INFOSTARTTIME, T1.INFODURATION, T1.INFOTERMINATION, T1.SIPTERMINATIONCODE FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ? FOR UPDATE  OF SERVICECODE
    */


  public Record FindByPrimaryKey444Update(IndexedRecord argRecord, Object connection, WSInteractionSpec spec) throws ResourceException {
    PreparedStatement statement2_1 = null;
      IndexedRecord outputRecord2 = null;
    ResultSet results;
    try {
      // Same key lookup as FindByPrimaryKey but with FOR UPDATE OF SERVICECODE, so the matched row
      // is locked until the transaction ends.
      String sqlString =
      " SELECT T1.CORRELATOR, T1.SERVICECODE, T1.UA1_URI, T1.UA2_URI, T1.REQUESTER, T1.CHARGEDESCRIPTION, T1.CHARGECURRENCY, T1.CHARGEAMOUNT, T1.CHARGECODE, T1.INFOCALLSTATUS, T1.INFOSTARTTIME, T1.INFODURATION, T1.INFOTERMINATION, T1.SIPTERMINATIONCODE FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ? FOR UPDATE  OF SERVICECODE";

      statement2_1 = prepareStatement( connection, sqlString );
      String correlator_field2_1 = (String)argRecord.get(0);
      if(correlator_field2_1!=null) {
         statement2_1.setString(1, correlator_field2_1 );
      } else {
         statement2_1.setNull(1,java.sql.Types.VARCHAR);
      }

      String requester_field2_2 = (String)argRecord.get(1);
      if(requester_field2_2!=null) {
         statement2_1.setString(2, requester_field2_2 );
      } else {
         statement2_1.setNull(2,java.sql.Types.VARCHAR);
      }

      // A missing key gives an empty result and locks nothing; the caller decides how to handle
      // the empty record.
      results =  executeQuery(connection, statement2_1 );
       } catch ( Throwable t ) {
           try {
    		if ( statement2_1 != null ) returnPreparedStatement( connection, statement2_1 );
    	} catch ( SQLException sqeignore ) {
    	}
     	throw createResourceException( t, this.getClass() );
     }
    return createCCIRecord(connection, results );
  }



  /**
    * Invokes the SQL SELECT function that corresponds to the ThirdPartyCall Entity.
    *
    * SQL Select statement = SELECT 1 FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ?
    */


  public void ReadReadChecking(IndexedRecord eisRecord0, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
    PreparedStatement statement = null;
    try {
      // Selects the constant 1 for the key pair, so the query touches the row without reading its
      // columns; callers use it only to run the read against the row.
      String sqlString = " SELECT 1 FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ?";
      // Instantiate PreparedStatement and command setup
      statement = prepareStatement( connection, sqlString );

       // Bind input parameters from the record

        String field_correlator = (String)eisRecord0.get(0);

        if (field_correlator != null) {
          statement.setString(1, field_correlator );
        } else {
          statement.setNull(1, java.sql.Types.VARCHAR );
        }


        // The key record for read checks uses index 1 for requester, the same two-slot layout as
        // the finders, not index 4.
        String field_requester = (String)eisRecord0.get(1);

        if (field_requester != null) {
          statement.setString(2, field_requester );
        } else {
          statement.setNull(2, java.sql.Types.VARCHAR );
        }


      	//NOTE: ignore the return value for the read-read-checking function
      	executeQuery(connection,statement);

    } catch (SQLException sqe) {
      // Only SQLExceptions are converted here; a wrong-typed slot in the record fails the cast
      // with an unchecked exception that propagates as is.
      throw createResourceException(sqe, this.getClass());
    } finally {
    	try {
    		if ( statement != null ) returnPreparedStatement( connection, statement );
    	} catch ( SQLException sqeignore ) {
    	}
    }
  }

  /**
    * Invokes the SQL SELECT function that corresponds to the ThirdPartyCall Entity.
    *
    * SQL Select statement = SELECT 1 FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ? FOR UPDATE  OF SERVICECODE
    */


  public void ReadReadCheckingForUpdate(IndexedRecord eisRecord0, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
    PreparedStatement statement = null;
    try {
      // The locking form of the read check, which locks the matched row on SERVICECODE even though
      // no data is returned.
      String sqlString = " SELECT 1 FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ? FOR UPDATE  OF SERVICECODE";
      // Instantiate PreparedStatement and command setup
      statement = prepareStatement( connection, sqlString );

       // Bind input parameters from the record

        String field_correlator = (String)eisRecord0.get(0);

        if (field_correlator != null) {
          statement.setString(1, field_correlator );
        } else {
          statement.setNull(1, java.sql.Types.VARCHAR );
        }


        String field_requester = (String)eisRecord0.get(1);

        if (field_requester != null) {
          statement.setString(2, field_requester );
        } else {
          statement.setNull(2, java.sql.Types.VARCHAR );
        }


      	//NOTE: ignore the return value for the read-read-checking function
      	executeQuery(connection,statement);
    } catch (SQLException sqe) {
      throw createResourceException(sqe, this.getClass());
    } finally {
    	try {
    		if ( statement != null ) returnPreparedStatement( connection, statement );
    	} catch ( SQLException sqeignore ) {
    	}
    }
  }

  /**
   * Loads the update templates from the helper class into the shared field; it is called only when
   * updateTemplateList is still null.
   */
  private void initializeUpdateTemplates() throws ResourceException { 
	// The partial-store methods use element 0 of this list, so the helper's list must contain at
	// least one RdbRuntimeUpdateTemplate.
	updateTemplateList = ThirdPartyCallBeanPartialUpdateQueryHelper.getUpdateTemplates();
  }

  /**
    * Invokes the SQL UPDATE function
    *
    */


  public void PartialStore(IndexedRecord eisRecord0, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
    PreparedStatement statement = null;
    try {
      // One flag per record slot, indexed like the entity record, so the array must have at least
      // 14 elements because flags up to index 13 are read below.
      boolean[] updateFields = interactionSpec.getChangedFieldsIndexes();
      String sqlString;
      // Lazy initialization, so the first partial store on this instance pays for loading the
      // templates and later calls reuse them.
      if(updateTemplateList == null) initializeUpdateTemplates();
      // The template turns the changed-field flags into an UPDATE statement that sets only the
      // flagged columns.
      sqlString = ((RdbRuntimeUpdateTemplate)updateTemplateList.get(0)).nativeQuery(updateFields);
      // A null SQL string means there is nothing to update, so the method prepares nothing,
      // executes nothing and returns without error.
      if(sqlString != null){
        // currIdx is the next placeholder position; it grows only for flagged columns, so
        // positions shift with the set of changed fields.
        int currIdx = 1;
        // Instantiate PreparedStatement and command setup
        statement = prepareStatement( connection, sqlString );

      // Bind only the changed fields, in column order
        
      if(updateFields[1]){
	      // Flags 0 and 4, correlator and requester, are never checked as SET columns; the key is
	      // bound only in the WHERE part at the end.
	      Integer field_servicecode = (Integer)eisRecord0.get(1);
	
	      if (field_servicecode != null) {
	          statement.setInt(currIdx++, field_servicecode.intValue() );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.INTEGER );
	      }
      }

      if(updateFields[2]){
	      String field_ua1_uri = (String)eisRecord0.get(2);
	
	      if (field_ua1_uri != null) {
	          statement.setString(currIdx++, field_ua1_uri );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.VARCHAR );
	      }
      }

      if(updateFields[3]){
	      String field_ua2_uri = (String)eisRecord0.get(3);
	
	      if (field_ua2_uri != null) {
	          statement.setString(currIdx++, field_ua2_uri );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.VARCHAR );
	      }
      }

      if(updateFields[5]){
	      String field_chargedescription = (String)eisRecord0.get(5);
	
	      if (field_chargedescription != null) {
	          statement.setString(currIdx++, field_chargedescription );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.VARCHAR );
	      }
      }

      if(updateFields[6]){
	      String field_chargecurrency = (String)eisRecord0.get(6);
	
	      if (field_chargecurrency != null) {
	          statement.setString(currIdx++, field_chargecurrency );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.VARCHAR );
	      }
      }

      if(updateFields[7]){
	      BigDecimal field_chargeamount = (BigDecimal)eisRecord0.get(7);
	
	      if (field_chargeamount != null) {
	          statement.setBigDecimal(currIdx++, field_chargeamount);
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.DECIMAL );
	      }
      }

      if(updateFields[8]){
	      String field_chargecode = (String)eisRecord0.get(8);
	
	      if (field_chargecode != null) {
	          statement.setString(currIdx++, field_chargecode );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.VARCHAR );
	      }
      }

      // Worked example: if only flags 2 and 9 are true, ua1_uri gets position 1, infocallstatus
      // position 2, and the key values then take 3 and 4.
      if(updateFields[9]){
	      String field_infocallstatus = (String)eisRecord0.get(9);
	
	      if (field_infocallstatus != null) {
	          statement.setString(currIdx++, field_infocallstatus );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.VARCHAR );
	      }
      }

      if(updateFields[10]){
	      Timestamp field_infostarttime = (Timestamp)eisRecord0.get(10);
	
	      if (field_infostarttime != null) {
	          statement.setTimestamp(currIdx++, field_infostarttime);
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.TIMESTAMP );
	      }
      }

      if(updateFields[11]){
	      Integer field_infoduration = (Integer)eisRecord0.get(11);
	
	      if (field_infoduration != null) {
	          statement.setInt(currIdx++, field_infoduration.intValue() );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.INTEGER );
	      }
      }

      if(updateFields[12]){
	      String field_infotermination = (String)eisRecord0.get(12);
	
	      if (field_infotermination != null) {
	          statement.setString(currIdx++, field_infotermination );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.VARCHAR );
	      }
      }

      // The bind order here must match the column order of the SQL that nativeQuery returned,
      // otherwise values land in the wrong columns.
      if(updateFields[13]){
	      Integer field_siptermcode = (Integer)eisRecord0.get(13);
	
	      if (field_siptermcode != null) {
	          statement.setInt(currIdx++, field_siptermcode.intValue() );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.INTEGER );
	      }
      }

      	// Where portion: correlator, requester

        String field_correlator = (String)eisRecord0.get(0);

        // The key values are always bound last, at the two positions after the SET values; with
        // three changed fields, for example, correlator is 4 and requester 5.
        statement.setString(currIdx++, field_correlator);

        // Requester comes from entity record index 4, matching the layout Store uses.
        String field_requester = (String)eisRecord0.get(4);

        statement.setString(currIdx++, field_requester);

        // A key that matches no row updates nothing and is reported as NoSuchEntityException, as
        // in Store.
        if (executeUpdate(connection, statement) == 0)
	              {
          	      throw createResourceException(new NoSuchEntityException(),this.getClass());
	              }
        }
    } catch (SQLException sqe) {
      throw createResourceException(sqe, this.getClass());
    } finally {
    	try {
    		// The statement is non-null only when the template produced SQL, so the early return
    		// on null SQL needs no cleanup.
    		if ( statement != null ) returnPreparedStatement( connection, statement );
    	} catch ( SQLException sqeignore ) {
    	}
    }
  }



  /**
    * Invokes the SQL UPDATE function
    *
    */


  public void PartialStoreUsingOCC(IndexedRecord eisRecord0, Object connection, WSInteractionSpec interactionSpec) throws ResourceException {
    PreparedStatement statement = null;

    try {

      // Follows the same steps and bindings as PartialStore, reading the changed-field flags from
      // the spec and using the shared template list.
      boolean[] updateFields = interactionSpec.getChangedFieldsIndexes();
      String sqlString;
      if(updateTemplateList == null) initializeUpdateTemplates();
      // Uses the same template, element 0, as PartialStore, so both methods produce the same SQL
      // for the same set of flags.
      sqlString = ((RdbRuntimeUpdateTemplate)updateTemplateList.get(0)).nativeQuery(updateFields);
      // A null SQL string means nothing is updated and no exception is thrown, just as in
      // PartialStore.
      if(sqlString != null){
        int currIdx = 1;
        // Instantiate PreparedStatement and command setup
        statement = prepareStatement( connection, sqlString );

      // Bind only the changed fields, in column order
        
      if(updateFields[1]){
	      // The SET bindings follow flag order 1, 2, 3, then 5 through 13, skipping the key slots
	      // 0 and 4.
	      Integer field_servicecode = (Integer)eisRecord0.get(1);
	
	      if (field_servicecode != null) {
	          statement.setInt(currIdx++, field_servicecode.intValue() );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.INTEGER );
	      }
      }

      if(updateFields[2]){
	      String field_ua1_uri = (String)eisRecord0.get(2);
	
	      if (field_ua1_uri != null) {
	          statement.setString(currIdx++, field_ua1_uri );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.VARCHAR );
	      }
      }

      if(updateFields[3]){
	      String field_ua2_uri = (String)eisRecord0.get(3);
	
	      if (field_ua2_uri != null) {
	          statement.setString(currIdx++, field_ua2_uri );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.VARCHAR );
	      }
      }

      if(updateFields[5]){
	      String field_chargedescription = (String)eisRecord0.get(5);
	
	      if (field_chargedescription != null) {
	          statement.setString(currIdx++, field_chargedescription );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.VARCHAR );
	      }
      }

      if(updateFields[6]){
	      String field_chargecurrency = (String)eisRecord0.get(6);
	
	      if (field_chargecurrency != null) {
	          statement.setString(currIdx++, field_chargecurrency );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.VARCHAR );
	      }
      }

      if(updateFields[7]){
	      BigDecimal field_chargeamount = (BigDecimal)eisRecord0.get(7);
	
	      if (field_chargeamount != null) {
	          statement.setBigDecimal(currIdx++, field_chargeamount);
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.DECIMAL );
	      }
      }

      if(updateFields[8]){
	      String field_chargecode = (String)eisRecord0.get(8);
	
	      if (field_chargecode != null) {
	          statement.setString(currIdx++, field_chargecode );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.VARCHAR );
	      }
      }

      if(updateFields[9]){
	      String field_infocallstatus = (String)eisRecord0.get(9);
	
	      if (field_infocallstatus != null) {
	          statement.setString(currIdx++, field_infocallstatus );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.VARCHAR );
	      }
      }

      // For example, with flags 7 and 10 true, chargeamount is bound at position 1 and
      // infostarttime at 2.
      if(updateFields[10]){
	      Timestamp field_infostarttime = (Timestamp)eisRecord0.get(10);
	
	      if (field_infostarttime != null) {
	          statement.setTimestamp(currIdx++, field_infostarttime);
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.TIMESTAMP );
	      }
      }

      if(updateFields[11]){
	      Integer field_infoduration = (Integer)eisRecord0.get(11);
	
	      if (field_infoduration != null) {
	          statement.setInt(currIdx++, field_infoduration.intValue() );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.INTEGER );
	      }
      }

      if(updateFields[12]){
	      String field_infotermination = (String)eisRecord0.get(12);
	
	      if (field_infotermination != null) {
	          statement.setString(currIdx++, field_infotermination );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.VARCHAR );
	      }
      }

      if(updateFields[13]){
	      Integer field_siptermcode = (Integer)eisRecord0.get(13);
	
	      if (field_siptermcode != null) {
	          statement.setInt(currIdx++, field_siptermcode.intValue() );
	      } else {
	          statement.setNull(currIdx++, java.sql.Types.INTEGER );
	      }
      }

      	// Where portion: correlator, requester

        String field_correlator = (String)eisRecord0.get(0);

        // The WHERE clause holds only the two key values, bound after all changed columns, so the
        // method updates the same rows PartialStore would.
        statement.setString(currIdx++, field_correlator);

        String field_requester = (String)eisRecord0.get(4);

        statement.setString(currIdx++, field_requester);

        // Zero affected rows is reported as a wrapped NoSuchEntityException, the same outcome as
        // the other update methods.
        if (executeUpdate(connection, statement) == 0)
	              {
          	      throw createResourceException(new NoSuchEntityException(),this.getClass());
	              }
        }
    } catch (SQLException sqe) {
      // SQL failures become ResourceExceptions; the finally block still returns the statement if
      // one was prepared.
      throw createResourceException(sqe, this.getClass());
    } finally {
    	try {
    		// Errors while handing back the statement are ignored so that they do not replace the
    		// exception from the update.
    		if ( statement != null ) returnPreparedStatement( connection, statement );
    	} catch ( SQLException sqeignore ) {
    	}
    }
}

}
