/*
 * Declares the serializable shape of a cached third-party call row: a getter and setter for each
 * persisted field, plus getOCCColumn. Integer, BigDecimal and Timestamp are used for values that
 * may be absent. The implementation in the subpackage is filled from result rows, and its integer
 * setters take null to mark a column empty.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public interface ThirdPartyCallBeanCacheEntry_054b4fde
  extends Serializable
{
  public String getCorrelator();
  public void setCorrelator(String correlator);
  public Integer getServiceCode();
  public void setServiceCode(Integer serviceCode);
  public String getUa1_uri();
  public void setUa1_uri(String ua1Uri);
  public String getUa2_uri();
  public void setUa2_uri(String ua2Uri);
  public String getRequester();
  public void setRequester(String requester);
  public String getChargeDescription();
  public void setChargeDescription(String chargeDescription);
  public String getChargeCurrency();
  public void setChargeCurrency(String chargeCurrency);
  public BigDecimal getChargeAmount();
  public void setChargeAmount(BigDecimal chargeAmount);
  public String getChargeCode();
  public void setChargeCode(String chargeCode);
  public String getInfoCallStatus();
  public void setInfoCallStatus(String infoCallStatus);
  public Timestamp getInfoStartTime();
  public void setInfoStartTime(Timestamp infoStartTime);
  public Integer getInfoDuration();
  public void setInfoDuration(Integer infoDuration);
  public String getInfoTermination();
  public void setInfoTermination(String infoTermination);
  public Integer getSipTerminationCode();
  public void setSipTerminationCode(Integer sipTerminationCode);
  /**
   * The implementation in the subpackage returns a constant 0.
   */
  public long getOCCColumn();
}
