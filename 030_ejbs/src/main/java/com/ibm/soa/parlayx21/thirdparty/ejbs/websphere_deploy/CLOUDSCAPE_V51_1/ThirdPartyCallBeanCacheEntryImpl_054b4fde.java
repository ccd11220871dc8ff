/*
 * Holds one row of third-party call data in memory. The extractor fills an entry through the
 * setDataFor methods straight from result columns, and the bean-facing getters and setters then
 * read and change the same fields. Three integer columns are kept as a primitive int plus an
 * IsNull flag, and the getters turn that pair back into a nullable Integer. getOCCColumn returns a
 * constant.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1;

import com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ThirdPartyCallBeanCacheEntry_054b4fde;
import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class ThirdPartyCallBeanCacheEntryImpl_054b4fde
  extends DataCacheEntry
  implements ThirdPartyCallBeanCacheEntry_054b4fde
{
  private String CORRELATOR_Data;
  private int SERVICECODE_Data;
  /**
   * Starts true, so a fresh entry reports null for the service code until a setter runs; the other
   * two IsNull flags behave the same way.
   */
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

  public String getCorrelator()
  {
    return this.CORRELATOR_Data;
  }

  public void setCorrelator(String paramCorrelator)
  {
    this.CORRELATOR_Data = paramCorrelator;
  }

  /**
   * Each setDataFor method writes the same field as its matching setter. For the nullable ints,
   * the setDataFor methods take the null flag directly instead of deriving it from a null Integer.
   */
  public void setDataForCORRELATOR(String paramCORRELATORData) {
    this.CORRELATOR_Data = paramCORRELATORData;
  }

  public Integer getServiceCode()
  {
    // The flag decides the result, not the stored int. After setDataForSERVICECODE(0, true) this
    // returns null; after setDataForSERVICECODE(0, false) it returns an Integer of 0.
    if (this.SERVICECODE_IsNull) {
      return null;
    }
    // A new Integer is built on each call, so two calls return equal but distinct objects; compare
    // them with equals.
    return new Integer(this.SERVICECODE_Data);
  }

  public void setServiceCode(Integer paramServiceCode)
  {
    // A null argument only raises the flag and leaves the previous int in place. The getter
    // ignores that int, and a later non-null set overwrites it.
    if (paramServiceCode == null) {
      this.SERVICECODE_IsNull = true;
    } else {
      this.SERVICECODE_IsNull = false;
      this.SERVICECODE_Data = paramServiceCode.intValue();
    }
  }

  /**
   * Row-loading path: the column value and its null indicator arrive together, so the pair is
   * always set in one step.
   */
  public void setDataForSERVICECODE(int paramSERVICECODEData, boolean paramSERVICECODEIsNull) {
    this.SERVICECODE_Data = paramSERVICECODEData;
    this.SERVICECODE_IsNull = paramSERVICECODEIsNull;
  }

  public String getUa1_uri()
  {
    return this.UA1_URI_Data;
  }

  public void setUa1_uri(String paramUa1_uri)
  {
    this.UA1_URI_Data = paramUa1_uri;
  }

  public void setDataForUA1_URI(String paramUA1_URIData) {
    this.UA1_URI_Data = paramUA1_URIData;
  }

  public String getUa2_uri()
  {
    return this.UA2_URI_Data;
  }

  public void setUa2_uri(String paramUa2_uri)
  {
    this.UA2_URI_Data = paramUa2_uri;
  }

  public void setDataForUA2_URI(String paramUA2_URIData) {
    this.UA2_URI_Data = paramUA2_URIData;
  }

  public String getRequester()
  {
    return this.REQUESTER_Data;
  }

  public void setRequester(String paramRequester)
  {
    this.REQUESTER_Data = paramRequester;
  }

  public void setDataForREQUESTER(String paramREQUESTERData) {
    this.REQUESTER_Data = paramREQUESTERData;
  }

  public String getChargeDescription()
  {
    return this.CHARGEDESCRIPTION_Data;
  }

  public void setChargeDescription(String paramChargeDescription)
  {
    this.CHARGEDESCRIPTION_Data = paramChargeDescription;
  }

  public void setDataForCHARGEDESCRIPTION(String paramCHARGEDESCRIPTIONData) {
    this.CHARGEDESCRIPTION_Data = paramCHARGEDESCRIPTIONData;
  }

  public String getChargeCurrency()
  {
    return this.CHARGECURRENCY_Data;
  }

  public void setChargeCurrency(String paramChargeCurrency)
  {
    this.CHARGECURRENCY_Data = paramChargeCurrency;
  }

  public void setDataForCHARGECURRENCY(String paramCHARGECURRENCYData) {
    this.CHARGECURRENCY_Data = paramCHARGECURRENCYData;
  }

  public BigDecimal getChargeAmount()
  {
    return this.CHARGEAMOUNT_Data;
  }

  public void setChargeAmount(BigDecimal paramChargeAmount)
  {
    if (paramChargeAmount == null)
      this.CHARGEAMOUNT_Data = null;
    else
      this.CHARGEAMOUNT_Data = paramChargeAmount;
  }

  public void setDataForCHARGEAMOUNT(BigDecimal paramCHARGEAMOUNTData) {
    this.CHARGEAMOUNT_Data = paramCHARGEAMOUNTData;
  }

  public String getChargeCode()
  {
    return this.CHARGECODE_Data;
  }

  public void setChargeCode(String paramChargeCode)
  {
    this.CHARGECODE_Data = paramChargeCode;
  }

  public void setDataForCHARGECODE(String paramCHARGECODEData) {
    this.CHARGECODE_Data = paramCHARGECODEData;
  }

  public String getInfoCallStatus()
  {
    return this.INFOCALLSTATUS_Data;
  }

  public void setInfoCallStatus(String paramInfoCallStatus)
  {
    this.INFOCALLSTATUS_Data = paramInfoCallStatus;
  }

  public void setDataForINFOCALLSTATUS(String paramINFOCALLSTATUSData) {
    this.INFOCALLSTATUS_Data = paramINFOCALLSTATUSData;
  }

  public Timestamp getInfoStartTime()
  {
    return this.INFOSTARTTIME_Data;
  }

  public void setInfoStartTime(Timestamp paramInfoStartTime)
  {
    if (paramInfoStartTime == null)
      this.INFOSTARTTIME_Data = null;
    else
      this.INFOSTARTTIME_Data = paramInfoStartTime;
  }

  public void setDataForINFOSTARTTIME(Timestamp paramINFOSTARTTIMEData) {
    this.INFOSTARTTIME_Data = paramINFOSTARTTIMEData;
  }

  /**
   * Uses the same flag-then-box scheme as the service code. For example, setInfoDuration with 90
   * stores 90, clears the flag, and this then returns 90.
   */
  public Integer getInfoDuration()
  {
    if (this.INFODURATION_IsNull) {
      return null;
    }
    return new Integer(this.INFODURATION_Data);
  }

  public void setInfoDuration(Integer paramInfoDuration)
  {
    if (paramInfoDuration == null) {
      this.INFODURATION_IsNull = true;
    } else {
      this.INFODURATION_IsNull = false;
      this.INFODURATION_Data = paramInfoDuration.intValue();
    }
  }

  public void setDataForINFODURATION(int paramINFODURATIONData, boolean paramINFODURATIONIsNull) {
    this.INFODURATION_Data = paramINFODURATIONData;
    this.INFODURATION_IsNull = paramINFODURATIONIsNull;
  }

  public String getInfoTermination()
  {
    return this.INFOTERMINATION_Data;
  }

  public void setInfoTermination(String paramInfoTermination)
  {
    this.INFOTERMINATION_Data = paramInfoTermination;
  }

  public void setDataForINFOTERMINATION(String paramINFOTERMINATIONData) {
    this.INFOTERMINATION_Data = paramINFOTERMINATIONData;
  }

  /**
   * Uses the service-code scheme too; on a fresh entry this returns null.
   */
  public Integer getSipTerminationCode()
  {
    if (this.SIPTERMINATIONCODE_IsNull) {
      return null;
    }
    return new Integer(this.SIPTERMINATIONCODE_Data);
  }

  public void setSipTerminationCode(Integer paramSipTerminationCode)
  {
    if (paramSipTerminationCode == null) {
      this.SIPTERMINATIONCODE_IsNull = true;
    } else {
      this.SIPTERMINATIONCODE_IsNull = false;
      this.SIPTERMINATIONCODE_Data = paramSipTerminationCode.intValue();
    }
  }

  public void setDataForSIPTERMINATIONCODE(int paramSIPTERMINATIONCODEData, boolean paramSIPTERMINATIONCODEIsNull) {
    this.SIPTERMINATIONCODE_Data = paramSIPTERMINATIONCODEData;
    this.SIPTERMINATIONCODE_IsNull = paramSIPTERMINATIONCODEIsNull;
  }

  /**
   * Returns 0 for every entry; no field backs this value.
   */
  public long getOCCColumn()
  {
    return 0L;
  }
}
