/*
 * Describes one third-party call record as a container-managed entity: each persisted field is an
 * abstract getter and setter pair that the EJB container implements, so the class keeps no field
 * data of its own beyond the entity context. A record is created from its correlator and
 * requester, which together form its key. The charge and call-info fields are filled later through
 * the setters. toString renders every field, one per line.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Locale;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
  * This bean represents the Third Party Call database table.
  */
public abstract class ThirdPartyCallBean implements EntityBean {
  /**
   * Context passed in through setEntityContext and set back to null by unsetEntityContext, so
   * getEntityContext returns null outside that window.
   */
  private EntityContext myEntityCtx;

  public ThirdPartyCallBean() {
  }

  public void setEntityContext( EntityContext ctx ){
    myEntityCtx = ctx;
  }

  public EntityContext getEntityContext(){
    return myEntityCtx;
  }

  public void unsetEntityContext(){
    myEntityCtx = null;
  }

  /**
   * These lifecycle callbacks stay empty because persistence is container-managed: loading and
   * storing run through the abstract accessors, so activate, load, passivate, remove and store
   * need no bean code.
   */
  public void ejbActivate(){
  }

  public void ejbLoad(){
  }

  public void ejbPassivate(){
  }

  public void ejbRemove()
    throws RemoveException {
  }

  public void ejbStore(){
  }

  /**
   * Both key fields must be set here, not in ejbPostCreate. Under container-managed persistence
   * ejbCreate returns null, and the container builds the key from the correlator and requester
   * fields already stored.
   */
  public ThirdPartyCallKey ejbCreate (String correlator, String requester)
    throws CreateException {

    setCorrelator( correlator );
    setRequester( requester );

    return null;
  }

  /**
   * Left empty because all create-time state, including both key fields, is already set in
   * ejbCreate.
   */
  public void ejbPostCreate (String correlator, String requester)
    throws CreateException {
  }

  /**
   * The abstract accessors below map one to one onto persisted fields. The Integer, BigDecimal and
   * Timestamp types let a field hold no value at all.
   */
  public abstract String getCorrelator();

  /**
    * Sets the correlator.
    */
  public abstract void setCorrelator (String newCorrelator);

  public abstract Integer getServiceCode();

  /**
    * Sets the service code.
    */
  public abstract void setServiceCode (Integer newServiceCode);

  public abstract String getUa1_uri();

  /**
    * Sets the uri of the first user agent.
    */
  public abstract void setUa1_uri (String newUa1_uri);

  public abstract String getUa2_uri();

  /**
    * Sets the URI of the second user agent.
    */
  public abstract void setUa2_uri (String newUa2_uri);

  public abstract String getRequester();

  /**
    * Sets the requester.
    */
  public abstract void setRequester (String newRequester);

  public abstract String getChargeDescription();

  /**
    * Sets the charge description.
    */
  public abstract void setChargeDescription (String newChargeDescription);

  public abstract String getChargeCurrency();

  /**
    * Sets the charge currency.
    */
  public abstract void setChargeCurrency (String newChargeCurrency);

  public abstract BigDecimal getChargeAmount();

  /**
    * Sets the charge amount.
    */
  public abstract void setChargeAmount (BigDecimal newChargeAmount);

  public abstract String getChargeCode();

  /**
    * Sets the charge code.
    */
  public abstract void setChargeCode (String newChargeCode);

  public abstract String getInfoCallStatus();

  /**
    * Sets the info call status.
    */
  public abstract void setInfoCallStatus (String newInfoCallStatus);

  public abstract Timestamp getInfoStartTime();

  /**
    * Sets the info start time.
    */
  public abstract void setInfoStartTime (Timestamp newInfoStartTime);

  public abstract Integer getInfoDuration();

  /**
    * Sets the info duration.
    */
  public abstract void setInfoDuration (Integer newInfoDuration);

  public abstract String getInfoTermination();

  /**
    * Sets the info termination.
    */
  public abstract void setInfoTermination (String newInfoTermination);

  public abstract Integer getSipTerminationCode();

  /**
    * Sets the SIP termination code.
    */
  public abstract void setSipTerminationCode (Integer newSipTerminationCode);


  /**
   * Lists all fields of the call, one per line.
   *
   * @return The field listing.
   */
  public String toString() {
    // Full date and full time style in the default locale. It is used only when the start time is
    // non-null.
    DateFormat formatter =
      DateFormat.getDateTimeInstance( DateFormat.FULL,
                                      DateFormat.FULL,
                                      Locale.getDefault() );

    StringBuffer builder = new StringBuffer();

    // Every field ends with a newline, and each field after the first starts with a comma. For
    // example, correlator=c1 is followed on the next line by , requester=r1.
    builder.append( "correlator=" + getCorrelator() + "\n" );
    builder.append( ", requester=" + getRequester() + "\n" );
    builder.append( ", serviceCode=" + getServiceCode() + "\n" );
    builder.append( ", ua1_uri=" + getUa1_uri() + "\n" );
    builder.append( ", ua2_uri=" + getUa2_uri() + "\n" );
    builder.append( ", chargeDescription=" + getChargeDescription() + "\n" );
    builder.append( ", chargeCurrency=" + getChargeCurrency() + "\n" );
    builder.append( ", chargeAmount=" + getChargeAmount() + "\n" );
    builder.append( ", chargeCode=" + getChargeCode() + "\n" );
    builder.append( ", infoCallStatus=" + getInfoCallStatus() + "\n" );
    // A null start time is not passed to the formatter; it is appended directly and prints as
    // null.
    if ( getInfoStartTime() == null ) {
      builder.append( ", infoStartTime=" + getInfoStartTime() + "\n" );
    } else {
      builder.append( ", infoStartTime=" + formatter.format( getInfoStartTime() ) + "\n" );
    }
    builder.append( ", infoDuration=" + getInfoDuration() + "\n" );
    builder.append( ", infoTermination=" + getInfoTermination() + "\n" );
    builder.append( ", sipTerminationCode=" + getSipTerminationCode() + "\n" );

    return( builder.toString() );
  }
}
