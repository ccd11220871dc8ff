/*
 * Turns one database result row into a ThirdPartyCall cache entry and its composite key. The
 * constructor registers 1-based column positions. extractData copies columns 1 to 14 into a fresh
 * entry from createDataCacheEntry. extractPrimaryKey builds the key from columns 1 and 5, which
 * are the positions extractData reads as correlator and requester.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1;

import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;

public class ThirdPartyCallBeanExtractor_054b4fde
                                  extends com.ibm.ws.ejbpersistence.dataaccess.AbstractEJBExtractor
{
    public ThirdPartyCallBeanExtractor_054b4fde()
    {
        super();
        // Columns 1 and 5 are the correlator and the requester, matching dataColumns[0] and
        // dataColumns[4] below; ThirdPartyCallKey is filled from exactly these two.
        setPrimaryKeyColumns(new int[] {1, 5});
        setDataColumns(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14});
    }

    public com.ibm.ws.ejbpersistence.cache.DataCacheEntry extractData(com.ibm.ws.ejbpersistence.dataaccess.RawBeanData rawData)
                                      throws com.ibm.ws.ejbpersistence.utilpm.ErrorProcessingResultCollectionRow,
                                             com.ibm.ws.ejbpersistence.utilpm.PersistenceManagerInternalError
    {
        int [] dataColumns = getDataColumns();

        // The cast holds because createDataCacheEntry in this class returns this entry type.
        ThirdPartyCallBeanCacheEntryImpl_054b4fde newData = (ThirdPartyCallBeanCacheEntryImpl_054b4fde) createDataCacheEntry();
        newData.setDataForCORRELATOR(rawData.getString(dataColumns[0]));
        // wasNull reports on the most recent get, so each wasNull call must stay directly after
        // the getInt for its own column. A NULL SERVICECODE therefore arrives as (0, true).
        newData.setDataForSERVICECODE(rawData.getInt(dataColumns[1]), rawData.wasNull());
        newData.setDataForUA1_URI(rawData.getString(dataColumns[2]));
        newData.setDataForUA2_URI(rawData.getString(dataColumns[3]));
        newData.setDataForREQUESTER(rawData.getString(dataColumns[4]));
        newData.setDataForCHARGEDESCRIPTION(rawData.getString(dataColumns[5]));
        newData.setDataForCHARGECURRENCY(rawData.getString(dataColumns[6]));
        newData.setDataForCHARGEAMOUNT(rawData.getBigDecimal(dataColumns[7]));
        newData.setDataForCHARGECODE(rawData.getString(dataColumns[8]));
        newData.setDataForINFOCALLSTATUS(rawData.getString(dataColumns[9]));
        newData.setDataForINFOSTARTTIME(rawData.getTimestamp(dataColumns[10]));
        newData.setDataForINFODURATION(rawData.getInt(dataColumns[11]), rawData.wasNull());
        newData.setDataForINFOTERMINATION(rawData.getString(dataColumns[12]));
        newData.setDataForSIPTERMINATIONCODE(rawData.getInt(dataColumns[13]), rawData.wasNull());

        return newData;
    }

    public Object extractPrimaryKey(com.ibm.ws.ejbpersistence.dataaccess.RawBeanData rawData)
                                        throws com.ibm.ws.ejbpersistence.utilpm.ErrorProcessingResultCollectionRow,
                                               com.ibm.ws.ejbpersistence.utilpm.PersistenceManagerInternalError
    {
        int[] primaryKeyColumns = getPrimaryKeyColumns();
        com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey key = new com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey();
        // The key reads the same columns as extractData's correlator and requester, so the key
        // always agrees with the cached entry built from that row.
        key.correlator = rawData.getString(primaryKeyColumns[0]);
        key.requester = rawData.getString(primaryKeyColumns[1]);
        return key;
    }

    public String getHomeName()
    {
        return "ThirdPartyCall";
    }

    public int getChunkLength()
    {
        // Matches the fourteen data columns registered in the constructor.
        return 14;
    }

    public DataCacheEntry createDataCacheEntry()
    {
        return new com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1.ThirdPartyCallBeanCacheEntryImpl_054b4fde();
    }
}
