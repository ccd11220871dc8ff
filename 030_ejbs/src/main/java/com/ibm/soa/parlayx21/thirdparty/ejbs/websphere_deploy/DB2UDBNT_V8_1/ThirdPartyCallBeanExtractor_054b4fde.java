package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1;

import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey;
import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;
import com.ibm.ws.ejbpersistence.dataaccess.AbstractEJBExtractor;
import com.ibm.ws.ejbpersistence.dataaccess.RawBeanData;
import com.ibm.ws.ejbpersistence.utilpm.ErrorProcessingResultCollectionRow;
import com.ibm.ws.ejbpersistence.utilpm.PersistenceManagerInternalError;

/**
 * Turns one result row into a cache entry and a primary key, using column positions fixed in the
 * constructor.
 */
public class ThirdPartyCallBeanExtractor_054b4fde
       extends AbstractEJBExtractor
{
   public ThirdPartyCallBeanExtractor_054b4fde()
   {
      super();

      // The key has two parts, correlator and requester. Their positions must match dataColumns[0]
      // and dataColumns[4], so move them together.
      int[] primaryKeyColumns = new int[2];

      //Indices come from the index array in insert query for corresponding primarykey cmp field.
      //If a cmp primarykey field is multi column, then order of indices is the same as in the query
      primaryKeyColumns[0] = 1;   //correlator

      primaryKeyColumns[1] = 5;   //requester

      setPrimaryKeyColumns( primaryKeyColumns );

      // Column numbers start at 1, so the 14 fields take positions 1 through 14 in field order.
      int[] dataColumns = new int[14];

      //Indices come from the index array in insert query  for corresponding cmp field.
      //If a cmp primarykey field is multi column, then order of indices is the same as in the query
      dataColumns[0] = 1;   //correlator
      dataColumns[1] = 2;   //serviceCode
      dataColumns[2] = 3;   //ua1_uri
      dataColumns[3] = 4;   //ua2_uri
      dataColumns[4] = 5;   //requester
      dataColumns[5] = 6;   //chargeDescription
      dataColumns[6] = 7;   //chargeCurrency
      dataColumns[7] = 8;   //chargeAmount
      dataColumns[8] = 9;   //chargeCode
      dataColumns[9] = 10;   //infoCallStatus
      dataColumns[10] = 11;   //infoStartTime
      dataColumns[11] = 12;   //infoDuration
      dataColumns[12] = 13;   //infoTermination
      dataColumns[13] = 14;   //sipTerminationCode

      setDataColumns( dataColumns );
   }

   public DataCacheEntry extractData(RawBeanData rawData)
      throws ErrorProcessingResultCollectionRow,
             PersistenceManagerInternalError
   {
      // Reads go through getDataColumns, so they follow whatever positions the constructor set.
      int[] dataColumns = getDataColumns();

      ThirdPartyCallBeanCacheEntryImpl_054b4fde ce =
         (ThirdPartyCallBeanCacheEntryImpl_054b4fde)createDataCacheEntry();
      ce.setDataForCORRELATOR( rawData.getString( dataColumns[0] ) );
      // Java evaluates arguments left to right, so getInt runs before wasNull. No other read of
      // the row may come between them, or the null flag would describe the wrong column.
      ce.setDataForSERVICECODE( rawData.getInt( dataColumns[1] ), rawData.wasNull() );
      ce.setDataForUA1_URI( rawData.getString( dataColumns[2] ) );
      ce.setDataForUA2_URI( rawData.getString( dataColumns[3] ) );
      ce.setDataForREQUESTER( rawData.getString( dataColumns[4] ) );
      ce.setDataForCHARGEDESCRIPTION( rawData.getString( dataColumns[5] ) );
      ce.setDataForCHARGECURRENCY( rawData.getString( dataColumns[6] ) );
      ce.setDataForCHARGEAMOUNT( rawData.getBigDecimal( dataColumns[7] ) );
      ce.setDataForCHARGECODE( rawData.getString( dataColumns[8] ) );
      ce.setDataForINFOCALLSTATUS( rawData.getString( dataColumns[9] ) );
      ce.setDataForINFOSTARTTIME( rawData.getTimestamp( dataColumns[10] ) );
      // The same getInt-then-wasNull pairing decides null for info duration.
      ce.setDataForINFODURATION( rawData.getInt( dataColumns[11] ), rawData.wasNull() );
      ce.setDataForINFOTERMINATION( rawData.getString( dataColumns[12] ) );
      ce.setDataForSIPTERMINATIONCODE( rawData.getInt( dataColumns[13] ), rawData.wasNull() );

      return (DataCacheEntry)ce;
   }

   public Object extractPrimaryKey(RawBeanData rawData)
      throws ErrorProcessingResultCollectionRow,
             PersistenceManagerInternalError
   {
      int[] primaryKeyColumns = getPrimaryKeyColumns();

      ThirdPartyCallKey key = new ThirdPartyCallKey();
      key.correlator = rawData.getString(primaryKeyColumns[0]);
      key.requester = rawData.getString(primaryKeyColumns[1]);
      return (Object) key;
   }

   public String getHomeName()
   {
      return "ThirdPartyCall";
   }

   /**
    * Must equal the 14 data columns read by extractData.
    */
   public int getChunkLength()
   {
      return 14;
   }

   public DataCacheEntry createDataCacheEntry()
   {
      return new ThirdPartyCallBeanCacheEntryImpl_054b4fde();
   }
}
