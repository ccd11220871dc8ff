/*
 * Holds one THIRDPARTYCALL row as fourteen typed fields. The extractor fills it through the
 * setDataFor methods, and the typed getters and setters read or change it. String, BigDecimal and
 * Timestamp columns are stored as object references, so a null passes through unchanged. The three
 * int columns keep a primitive value plus a separate null flag, because an int cannot hold null,
 * and their getters turn that pair back into an Integer or null. Both setter families write the
 * same fields, so whichever call comes last wins.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1;

import com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ThirdPartyCallBeanCacheEntry_054b4fde;
import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * This is the type safe cache entry used by the access methods for ThirdPartyCallBean.
 */
public class ThirdPartyCallBeanCacheEntryImpl_054b4fde extends DataCacheEntry
    implements ThirdPartyCallBeanCacheEntry_054b4fde
{
  /**
   * Fields in this cache entry
   */
  private String CORRELATOR_Data;

  /**
   * Meaningless while SERVICECODE_IsNull is true; the flag starts true, so a fresh entry reports a
   * null service code until one of the setters clears it.
   */
  private int SERVICECODE_Data;
  private boolean SERVICECODE_IsNull = true;

  private String UA1_URI_Data;

  private String UA2_URI_Data;

  private String REQUESTER_Data;

  private String CHARGEDESCRIPTION_Data;

  private String CHARGECURRENCY_Data;

  private BigDecimal CHARGEAMOUNT_Data;

  private String CHARGECODE_Data;

  private String INFOCALLSTATUS_Data;

  private Timestamp INFOSTARTTIME_Data;

  private int INFODURATION_Data;
  private boolean INFODURATION_IsNull = true;

  private String INFOTERMINATION_Data;

  private int SIPTERMINATIONCODE_Data;
  private boolean SIPTERMINATIONCODE_IsNull = true;

  public String getCorrelator() {
    return CORRELATOR_Data;
  }

  public void setCorrelator(String x) {
    CORRELATOR_Data = x;
  }

  public void setDataForCORRELATOR(String x) {
    CORRELATOR_Data = x;
  }

  /**
   * Boxes the stored int only when the flag is clear: after setServiceCode with Integer 7 this
   * returns 7, and after setServiceCode(null) it returns null even though the old int stays in
   * SERVICECODE_Data.
   */
  public Integer getServiceCode() {
    if( SERVICECODE_IsNull )
      return null;
    else
      return new Integer(SERVICECODE_Data);
  }

  public void setServiceCode(Integer x) {
    if (x == null) {
      SERVICECODE_IsNull = true;
    } else {
      SERVICECODE_IsNull = false;
      SERVICECODE_Data = x.intValue();
    }
  }

  /**
   * Takes the raw int and its null flag together, as the extractor does with getInt followed by
   * wasNull; when isNull is true the value is kept but getServiceCode never returns it.
   */
  public void setDataForSERVICECODE(int value, boolean isNull) {
    SERVICECODE_Data = value;
    SERVICECODE_IsNull = isNull;
  }

  public String getUa1_uri() {
    return UA1_URI_Data;
  }

  public void setUa1_uri(String x) {
    UA1_URI_Data = x;
  }

  public void setDataForUA1_URI(String x) {
    UA1_URI_Data = x;
  }

  public String getUa2_uri() {
    return UA2_URI_Data;
  }

  public void setUa2_uri(String x) {
    UA2_URI_Data = x;
  }

  public void setDataForUA2_URI(String x) {
    UA2_URI_Data = x;
  }

  public String getRequester() {
    return REQUESTER_Data;
  }

  public void setRequester(String x) {
    REQUESTER_Data = x;
  }

  public void setDataForREQUESTER(String x) {
    REQUESTER_Data = x;
  }

  public String getChargeDescription() {
    return CHARGEDESCRIPTION_Data;
  }

  public void setChargeDescription(String x) {
    CHARGEDESCRIPTION_Data = x;
  }

  public void setDataForCHARGEDESCRIPTION(String x) {
    CHARGEDESCRIPTION_Data = x;
  }

  public String getChargeCurrency() {
    return CHARGECURRENCY_Data;
  }

  public void setChargeCurrency(String x) {
    CHARGECURRENCY_Data = x;
  }

  public void setDataForCHARGECURRENCY(String x) {
    CHARGECURRENCY_Data = x;
  }

  public BigDecimal getChargeAmount() {
    return CHARGEAMOUNT_Data;
  }

  /**
   * Both branches store x, so a null amount is kept as null, just as setDataForCHARGEAMOUNT would
   * keep it.
   */
  public void setChargeAmount(BigDecimal x) {
    if (x == null) {
      CHARGEAMOUNT_Data = null;
    } else {
      CHARGEAMOUNT_Data = x;
    }
  }

  public void setDataForCHARGEAMOUNT(BigDecimal x) {
    CHARGEAMOUNT_Data = x;
  }

  public String getChargeCode() {
    return CHARGECODE_Data;
  }

  public void setChargeCode(String x) {
    CHARGECODE_Data = x;
  }

  public void setDataForCHARGECODE(String x) {
    CHARGECODE_Data = x;
  }

  public String getInfoCallStatus() {
    return INFOCALLSTATUS_Data;
  }

  public void setInfoCallStatus(String x) {
    INFOCALLSTATUS_Data = x;
  }

  public void setDataForINFOCALLSTATUS(String x) {
    INFOCALLSTATUS_Data = x;
  }

  public Timestamp getInfoStartTime() {
    return INFOSTARTTIME_Data;
  }

  /**
   * Same as setChargeAmount: either branch stores x, including null.
   */
  public void setInfoStartTime(Timestamp x) {
    if (x == null) {
      INFOSTARTTIME_Data = null;
    } else {
      INFOSTARTTIME_Data = x;
    }
  }

  public void setDataForINFOSTARTTIME(Timestamp x) {
    INFOSTARTTIME_Data = x;
  }

  /**
   * Follows the same flag-then-box rule as getServiceCode; while INFODURATION_IsNull is still at
   * its initial true, this returns null.
   */
  public Integer getInfoDuration() {
    if( INFODURATION_IsNull )
      return null;
    else
      return new Integer(INFODURATION_Data);
  }

  public void setInfoDuration(Integer x) {
    if (x == null) {
      INFODURATION_IsNull = true;
    } else {
      INFODURATION_IsNull = false;
      INFODURATION_Data = x.intValue();
    }
  }

  /**
   * In the extractor, isNull is the wasNull result taken right after reading this column, so the
   * pair describes a single read.
   */
  public void setDataForINFODURATION(int value, boolean isNull) {
    INFODURATION_Data = value;
    INFODURATION_IsNull = isNull;
  }

  public String getInfoTermination() {
    return INFOTERMINATION_Data;
  }

  public void setInfoTermination(String x) {
    INFOTERMINATION_Data = x;
  }

  public void setDataForINFOTERMINATION(String x) {
    INFOTERMINATION_Data = x;
  }

  public Integer getSipTerminationCode() {
    if( SIPTERMINATIONCODE_IsNull )
      return null;
    else
      return new Integer(SIPTERMINATIONCODE_Data);
  }

  /**
   * Passing null only sets the flag; SIPTERMINATIONCODE_Data keeps its previous number, which
   * stays hidden until a non-null value is set again.
   */
  public void setSipTerminationCode(Integer x) {
    if (x == null) {
      SIPTERMINATIONCODE_IsNull = true;
    } else {
      SIPTERMINATIONCODE_IsNull = false;
      SIPTERMINATIONCODE_Data = x.intValue();
    }
  }

  public void setDataForSIPTERMINATIONCODE(int value, boolean isNull) {
    SIPTERMINATIONCODE_Data = value;
    SIPTERMINATIONCODE_IsNull = isNull;
  }

  /**
   * Returns the constant 0 whatever the entry holds.
   */
  public long getOCCColumn() {
    return (0);
  }
}
