/*
 * Local client view of a third-party call record. Callers in the same JVM read and change each
 * persisted field through these methods, which match the bean's abstract accessors one for one,
 * along with toString.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs;

import java.math.BigDecimal;
import java.sql.Timestamp;

import javax.ejb.EJBLocalObject;

public interface ThirdPartyCallLocal extends EJBLocalObject {
  public String getCorrelator();
  /**
   * The correlator and requester setters change the two values that the key class uses for
   * equality and hash code.
   */
  public void setCorrelator (String newCorrelator);
  public Integer getServiceCode();
  public void setServiceCode (Integer newServiceCode);
  public String getUa1_uri();
  public void setUa1_uri (String newUa1_uri);
  public String getUa2_uri();
  public void setUa2_uri (String newUa2_uri);
  public String getRequester();
  public void setRequester (String newRequester);
  public String getChargeDescription();
  public void setChargeDescription (String newChargeDescription);
  public String getChargeCurrency();
  public void setChargeCurrency (String newChargeCurrency);
  public BigDecimal getChargeAmount();
  public void setChargeAmount (BigDecimal newChargeAmount);
  public String getChargeCode();
  public void setChargeCode (String newChargeCode);
  public String getInfoCallStatus();
  public void setInfoCallStatus (String newInfoCallStatus);
  public Timestamp getInfoStartTime();
  public void setInfoStartTime (Timestamp newInfoStartTime);
  public Integer getInfoDuration();
  public void setInfoDuration (Integer newInfoDuration);
  public String getInfoTermination();
  public void setInfoTermination (String newInfoTermination);
  public Integer getSipTerminationCode();
  public void setSipTerminationCode (Integer newSipTerminationCode);
  public String toString();
}
