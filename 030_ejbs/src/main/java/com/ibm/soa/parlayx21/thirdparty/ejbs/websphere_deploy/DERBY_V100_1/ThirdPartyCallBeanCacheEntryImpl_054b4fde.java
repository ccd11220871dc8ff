/*
 * Holds the column values of one ThirdPartyCall row as a cache entry. Each column has two setters:
 * the plain setter takes the bean-facing object type, and the setDataFor variant is what the
 * extractor calls when it fills an entry from a raw result row. Nullable integer columns are
 * stored as a primitive plus an IsNull flag, and their getters rebuild an Integer or return null
 * from that pair. String, BigDecimal and Timestamp columns keep null directly in the field.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1;

import com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ThirdPartyCallBeanCacheEntry_054b4fde;
import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;

//--------------------------------
// Class ThirdPartyCallBeanCacheEntryImpl
//--------------------------------
public class ThirdPartyCallBeanCacheEntryImpl_054b4fde extends DataCacheEntry implements ThirdPartyCallBeanCacheEntry_054b4fde
{
   /* The following fields represent ThirdPartyCall column values */
   private java.lang.String CORRELATOR_Data; 

   /**
    * Meaningful only while SERVICECODE_IsNull is false; otherwise it may still hold a stale value
    * that no getter reports.
    */
   private int SERVICECODE_Data; 

   /**
    * Starts true, so a freshly created entry reports a null service code until a setter clears the
    * flag.
    */
   private boolean SERVICECODE_IsNull=true; 

   private java.lang.String UA1_URI_Data; 

   private java.lang.String UA2_URI_Data; 

   private java.lang.String REQUESTER_Data; 

   private java.lang.String CHARGEDESCRIPTION_Data; 

   private java.lang.String CHARGECURRENCY_Data; 

   private java.math.BigDecimal CHARGEAMOUNT_Data; 

   private java.lang.String CHARGECODE_Data; 

   private java.lang.String INFOCALLSTATUS_Data; 

   /**
    * Object-typed like the String and BigDecimal columns, so SQL NULL is held as a plain null with
    * no separate flag.
    */
   private java.sql.Timestamp INFOSTARTTIME_Data; 

   private int INFODURATION_Data; 

   private boolean INFODURATION_IsNull=true; 

   private java.lang.String INFOTERMINATION_Data; 

   private int SIPTERMINATIONCODE_Data; 

   private boolean SIPTERMINATIONCODE_IsNull=true; 

   
   public java.lang.String getCorrelator()
   {
      return CORRELATOR_Data;
   }

   public void setCorrelator(java.lang.String CORRELATOR)
   {
      CORRELATOR_Data = CORRELATOR;

   }

   
   public void setDataForCORRELATOR(java.lang.String CORRELATOR)
   {
      CORRELATOR_Data = CORRELATOR;

   }

   /**
    * The flag is checked before the stored int is read. After setDataForSERVICECODE(7, false) this
    * returns 7; after setDataForSERVICECODE(7, true) it returns null even though the int field
    * holds 7.
    */
   public java.lang.Integer getServiceCode()
   {
      if(SERVICECODE_IsNull)
      {
         return null;
      }
      return  new java.lang.Integer(SERVICECODE_Data);

   }

   /**
    * A null argument only raises the flag and leaves the previous int in place; the getter ignores
    * that int because it checks the flag first.
    */
   public void setServiceCode(java.lang.Integer SERVICECODE)
   {
      if(SERVICECODE == null)
      {
         SERVICECODE_IsNull = true;
      }
      else
      {
         SERVICECODE_IsNull = false;
         SERVICECODE_Data = SERVICECODE.intValue();
      }

   }

   
   /**
    * The caller supplies both the raw int and the null flag. The extractor passes data.wasNull()
    * right after getInt, so a NULL column read back as 0 still ends up reported as null.
    */
   public void setDataForSERVICECODE(int SERVICECODE, boolean isNull)
   {
      SERVICECODE_Data = SERVICECODE;
      SERVICECODE_IsNull = isNull;

   }

   
   public java.lang.String getUa1_uri()
   {
      return UA1_URI_Data;
   }

   public void setUa1_uri(java.lang.String UA1_URI)
   {
      UA1_URI_Data = UA1_URI;

   }

   
   public void setDataForUA1_URI(java.lang.String UA1_URI)
   {
      UA1_URI_Data = UA1_URI;

   }

   
   public java.lang.String getUa2_uri()
   {
      return UA2_URI_Data;
   }

   public void setUa2_uri(java.lang.String UA2_URI)
   {
      UA2_URI_Data = UA2_URI;

   }

   
   public void setDataForUA2_URI(java.lang.String UA2_URI)
   {
      UA2_URI_Data = UA2_URI;

   }

   
   public java.lang.String getRequester()
   {
      return REQUESTER_Data;
   }

   public void setRequester(java.lang.String REQUESTER)
   {
      REQUESTER_Data = REQUESTER;

   }

   
   public void setDataForREQUESTER(java.lang.String REQUESTER)
   {
      REQUESTER_Data = REQUESTER;

   }

   
   public java.lang.String getChargeDescription()
   {
      return CHARGEDESCRIPTION_Data;
   }

   public void setChargeDescription(java.lang.String CHARGEDESCRIPTION)
   {
      CHARGEDESCRIPTION_Data = CHARGEDESCRIPTION;

   }

   
   public void setDataForCHARGEDESCRIPTION(java.lang.String CHARGEDESCRIPTION)
   {
      CHARGEDESCRIPTION_Data = CHARGEDESCRIPTION;

   }

   
   public java.lang.String getChargeCurrency()
   {
      return CHARGECURRENCY_Data;
   }

   public void setChargeCurrency(java.lang.String CHARGECURRENCY)
   {
      CHARGECURRENCY_Data = CHARGECURRENCY;

   }

   
   public void setDataForCHARGECURRENCY(java.lang.String CHARGECURRENCY)
   {
      CHARGECURRENCY_Data = CHARGECURRENCY;

   }

   
   public java.math.BigDecimal getChargeAmount()
   {
      return CHARGEAMOUNT_Data;
   }

   /**
    * Both branches store the argument unchanged, so a null amount and a non-null amount are kept
    * exactly as given.
    */
   public void setChargeAmount(java.math.BigDecimal CHARGEAMOUNT)
   {
      if(CHARGEAMOUNT == null)
      {
         CHARGEAMOUNT_Data = null;
      }
      else
      {
         CHARGEAMOUNT_Data = CHARGEAMOUNT;
      }

   }

   
   public void setDataForCHARGEAMOUNT(java.math.BigDecimal CHARGEAMOUNT)
   {
      CHARGEAMOUNT_Data = CHARGEAMOUNT;

   }

   
   public java.lang.String getChargeCode()
   {
      return CHARGECODE_Data;
   }

   public void setChargeCode(java.lang.String CHARGECODE)
   {
      CHARGECODE_Data = CHARGECODE;

   }

   
   public void setDataForCHARGECODE(java.lang.String CHARGECODE)
   {
      CHARGECODE_Data = CHARGECODE;

   }

   
   public java.lang.String getInfoCallStatus()
   {
      return INFOCALLSTATUS_Data;
   }

   public void setInfoCallStatus(java.lang.String INFOCALLSTATUS)
   {
      INFOCALLSTATUS_Data = INFOCALLSTATUS;

   }

   
   public void setDataForINFOCALLSTATUS(java.lang.String INFOCALLSTATUS)
   {
      INFOCALLSTATUS_Data = INFOCALLSTATUS;

   }

   
   public java.sql.Timestamp getInfoStartTime()
   {
      return INFOSTARTTIME_Data;
   }

   /**
    * As with the charge amount, both branches store the argument unchanged, so null is kept as
    * null.
    */
   public void setInfoStartTime(java.sql.Timestamp INFOSTARTTIME)
   {
      if(INFOSTARTTIME == null)
      {
         INFOSTARTTIME_Data = null;
      }
      else
      {
         INFOSTARTTIME_Data = INFOSTARTTIME;
      }

   }

   
   public void setDataForINFOSTARTTIME(java.sql.Timestamp INFOSTARTTIME)
   {
      INFOSTARTTIME_Data = INFOSTARTTIME;

   }

   /**
    * Same flag-first rule as getServiceCode: null while INFODURATION_IsNull is set, otherwise the
    * stored int boxed.
    */
   public java.lang.Integer getInfoDuration()
   {
      if(INFODURATION_IsNull)
      {
         return null;
      }
      return  new java.lang.Integer(INFODURATION_Data);

   }

   public void setInfoDuration(java.lang.Integer INFODURATION)
   {
      if(INFODURATION == null)
      {
         INFODURATION_IsNull = true;
      }
      else
      {
         INFODURATION_IsNull = false;
         INFODURATION_Data = INFODURATION.intValue();
      }

   }

   
   /**
    * Expects the wasNull result of the same read as its second argument. Passing false for a NULL
    * column would make the getter report 0 instead of null.
    */
   public void setDataForINFODURATION(int INFODURATION, boolean isNull)
   {
      INFODURATION_Data = INFODURATION;
      INFODURATION_IsNull = isNull;

   }

   
   public java.lang.String getInfoTermination()
   {
      return INFOTERMINATION_Data;
   }

   public void setInfoTermination(java.lang.String INFOTERMINATION)
   {
      INFOTERMINATION_Data = INFOTERMINATION;

   }

   
   public void setDataForINFOTERMINATION(java.lang.String INFOTERMINATION)
   {
      INFOTERMINATION_Data = INFOTERMINATION;

   }

   /**
    * Returns null while SIPTERMINATIONCODE_IsNull is set, otherwise the stored int boxed; a fresh
    * entry returns null.
    */
   public java.lang.Integer getSipTerminationCode()
   {
      if(SIPTERMINATIONCODE_IsNull)
      {
         return null;
      }
      return  new java.lang.Integer(SIPTERMINATIONCODE_Data);

   }

   public void setSipTerminationCode(java.lang.Integer SIPTERMINATIONCODE)
   {
      if(SIPTERMINATIONCODE == null)
      {
         SIPTERMINATIONCODE_IsNull = true;
      }
      else
      {
         SIPTERMINATIONCODE_IsNull = false;
         SIPTERMINATIONCODE_Data = SIPTERMINATIONCODE.intValue();
      }

   }

   
   /**
    * Last of the three flag-backed columns; the extractor fills it from data column index 13, with
    * that read's wasNull as the flag.
    */
   public void setDataForSIPTERMINATIONCODE(int SIPTERMINATIONCODE, boolean isNull)
   {
      SIPTERMINATIONCODE_Data = SIPTERMINATIONCODE;
      SIPTERMINATIONCODE_IsNull = isNull;

   }

   /**
    * The value is the same constant for every entry, so it carries nothing that could tell two
    * cached rows apart.
    */
   public long getOCCColumn()
   {
      //No OCC field is defined for this Entity
      return 0;
   }

   
}
