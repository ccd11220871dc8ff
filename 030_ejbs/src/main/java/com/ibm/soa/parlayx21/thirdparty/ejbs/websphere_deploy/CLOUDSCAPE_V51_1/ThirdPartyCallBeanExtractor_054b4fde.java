/*
 * Turns one raw result row into a cache entry and a key for the ThirdPartyCall home. The
 * constructor fixes which column positions hold the key and which hold the data. extractData reads
 * the fourteen data columns in order into a new cache entry, and extractPrimaryKey reads the two
 * key columns into a ThirdPartyCallKey.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1;

import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey;
import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;
import com.ibm.ws.ejbpersistence.dataaccess.AbstractEJBExtractor;
import com.ibm.ws.ejbpersistence.dataaccess.RawBeanData;
import com.ibm.ws.ejbpersistence.utilpm.ErrorProcessingResultCollectionRow;
import com.ibm.ws.ejbpersistence.utilpm.PersistenceManagerInternalError;

public class ThirdPartyCallBeanExtractor_054b4fde extends AbstractEJBExtractor
{
  public ThirdPartyCallBeanExtractor_054b4fde()
  {
    // Key columns 1 and 5 are the same positions as data columns at index 0 and 4, which
    // extractData reads as correlator and requester.
    setPrimaryKeyColumns(new int[] { 1, 5 });
    setDataColumns(new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 });
  }

  public DataCacheEntry extractData(RawBeanData data)
    throws ErrorProcessingResultCollectionRow, PersistenceManagerInternalError
  {
    int[] dataColumns = getDataColumns();
    // The cast holds because createDataCacheEntry below returns this class.
    ThirdPartyCallBeanCacheEntryImpl_054b4fde entry = (ThirdPartyCallBeanCacheEntryImpl_054b4fde)createDataCacheEntry();
    entry.setDataForCORRELATOR(data.getString(dataColumns[0]));
    // Java evaluates arguments left to right, so wasNull runs right after getInt for this column
    // and its flag belongs to that read. Placing another read between them would break the
    // pairing; the same applies to the two other int columns.
    entry.setDataForSERVICECODE(data.getInt(dataColumns[1]), data.wasNull());
    entry.setDataForUA1_URI(data.getString(dataColumns[2]));
    entry.setDataForUA2_URI(data.getString(dataColumns[3]));
    entry.setDataForREQUESTER(data.getString(dataColumns[4]));
    entry.setDataForCHARGEDESCRIPTION(data.getString(dataColumns[5]));
    entry.setDataForCHARGECURRENCY(data.getString(dataColumns[6]));
    entry.setDataForCHARGEAMOUNT(data.getBigDecimal(dataColumns[7]));
    entry.setDataForCHARGECODE(data.getString(dataColumns[8]));
    entry.setDataForINFOCALLSTATUS(data.getString(dataColumns[9]));
    entry.setDataForINFOSTARTTIME(data.getTimestamp(dataColumns[10]));
    entry.setDataForINFODURATION(data.getInt(dataColumns[11]), data.wasNull());
    entry.setDataForINFOTERMINATION(data.getString(dataColumns[12]));
    entry.setDataForSIPTERMINATIONCODE(data.getInt(dataColumns[13]), data.wasNull());
    return entry;
  }

  public Object extractPrimaryKey(RawBeanData data)
    throws ErrorProcessingResultCollectionRow, PersistenceManagerInternalError
  {
    int[] primaryKeyColumns = getPrimaryKeyColumns();
    ThirdPartyCallKey key = new ThirdPartyCallKey();
    key.correlator = data.getString(primaryKeyColumns[0]);
    key.requester = data.getString(primaryKeyColumns[1]);
    return key;
  }

  public String getHomeName()
  {
    return "ThirdPartyCall";
  }

  public int getChunkLength()
  {
    // Equals the fourteen data columns set in the constructor.
    return 14;
  }

  public DataCacheEntry createDataCacheEntry()
  {
    return new ThirdPartyCallBeanCacheEntryImpl_054b4fde();
  }
}
