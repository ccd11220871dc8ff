/*
 * Turns one raw result row into a ThirdPartyCall cache entry and a ThirdPartyCallKey. The
 * constructor registers which row columns hold data and which hold the key. extractData then reads
 * the data columns in a fixed order that matches the cache entry's columns. createDataCacheEntry
 * supplies the concrete entry type that extractData casts to.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1;

import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey;

public class ThirdPartyCallBeanExtractor_054b4fde extends com.ibm.ws.ejbpersistence.dataaccess.AbstractEJBExtractor{

   public ThirdPartyCallBeanExtractor_054b4fde()
   {
      // Key positions 1 and 5 are the same columns that the data array lists at indexes 0 and 4,
      // so the correlator and requester values of the key come from the same row columns as the
      // cached values.
      setPrimaryKeyColumns( new int[] {1, 5});
      setDataColumns( new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14});
   }

   public com.ibm.ws.ejbpersistence.cache.DataCacheEntry extractData(com.ibm.ws.ejbpersistence.dataaccess.RawBeanData data)
   throws com.ibm.ws.ejbpersistence.utilpm.ErrorProcessingResultCollectionRow, com.ibm.ws.ejbpersistence.utilpm.PersistenceManagerInternalError
   {
      int[] dataColumns = getDataColumns();
      // This cast holds only because createDataCacheEntry below returns this exact type. Changing
      // that factory to return another type would make this line throw a ClassCastException.
      ThirdPartyCallBeanCacheEntryImpl_054b4fde retVal = (ThirdPartyCallBeanCacheEntryImpl_054b4fde)createDataCacheEntry();

      //retrieve cmp data
      retVal.setDataForCORRELATOR(data.getString(dataColumns[0]));
      // wasNull reports on the most recent getter call, so it must directly follow its getInt.
      // Reordering these reads would attach the wrong null flag to the column.
      retVal.setDataForSERVICECODE(data.getInt(dataColumns[1]), data.wasNull());
      retVal.setDataForUA1_URI(data.getString(dataColumns[2]));
      retVal.setDataForUA2_URI(data.getString(dataColumns[3]));
      retVal.setDataForREQUESTER(data.getString(dataColumns[4]));
      retVal.setDataForCHARGEDESCRIPTION(data.getString(dataColumns[5]));
      retVal.setDataForCHARGECURRENCY(data.getString(dataColumns[6]));
      retVal.setDataForCHARGEAMOUNT(data.getBigDecimal(dataColumns[7]));
      retVal.setDataForCHARGECODE(data.getString(dataColumns[8]));
      retVal.setDataForINFOCALLSTATUS(data.getString(dataColumns[9]));
      retVal.setDataForINFOSTARTTIME(data.getTimestamp(dataColumns[10]));
      retVal.setDataForINFODURATION(data.getInt(dataColumns[11]), data.wasNull());
      retVal.setDataForINFOTERMINATION(data.getString(dataColumns[12]));
      retVal.setDataForSIPTERMINATIONCODE(data.getInt(dataColumns[13]), data.wasNull());

      return retVal;

   }

   public Object extractPrimaryKey(com.ibm.ws.ejbpersistence.dataaccess.RawBeanData data)
   throws com.ibm.ws.ejbpersistence.utilpm.ErrorProcessingResultCollectionRow, com.ibm.ws.ejbpersistence.utilpm.PersistenceManagerInternalError
   {
      int[] primarykeyColumns = getPrimaryKeyColumns();
      ThirdPartyCallKey retVal = new ThirdPartyCallKey();

      //retrieve pkey data
      retVal.correlator = data.getString(primarykeyColumns[0]);

      //retrieve requester 
      retVal.requester = data.getString(primarykeyColumns[1]);
      return retVal;
   }

  
   public String getHomeName()
   {
      return "ThirdPartyCall";
   }

  
   /**
    * Matches the fourteen positions registered as data columns in the constructor.
    */
   public int getChunkLength()
   {
      return 14;
   }

   public com.ibm.ws.ejbpersistence.cache.DataCacheEntry createDataCacheEntry()
   {
      return new ThirdPartyCallBeanCacheEntryImpl_054b4fde();
   }
}
