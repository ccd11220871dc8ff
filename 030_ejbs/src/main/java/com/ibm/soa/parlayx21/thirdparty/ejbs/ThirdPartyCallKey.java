package com.ibm.soa.parlayx21.thirdparty.ejbs;

import java.io.Serializable;

/**
  * The primary key for the Third Party Call database table.  This class
  * is defined by the EJB specification, and must conform to its rules.
  */
public class ThirdPartyCallKey implements Serializable {
	
	/**
	 * Must stay the same so that keys serialized earlier still deserialize.
	 */
	static final long serialVersionUID = 3206093459760846163L;
  /**
   * These are public fields named like the bean's key fields, as the EJB rules for a compound key
   * require. The extractor assigns them directly.
   */
  public String correlator;
  public String requester;

  /**
   * Constructor.
   *
   */
  public ThirdPartyCallKey() {
  }

  /**
   * Constructor.
   *
   */
  public ThirdPartyCallKey( String correlator, String requester ) {
    this.correlator = correlator;
    this.requester = requester;
  }

  /**
    * Returns true if both the correlator and requester
    * are equal.
    *
    * @param otherKey The other key being compared against.
    * @return boolean Indicates whether keys match or not.
    */
  public boolean equals( Object otherKey ) {
    // Both fields of this key must be non-null, or a NullPointerException is thrown. Null fields
    // on the other key just give false.
    if ( otherKey instanceof ThirdPartyCallKey ) {
      ThirdPartyCallKey o = (ThirdPartyCallKey)otherKey;
      return correlator.equals( o.correlator ) && requester.equals( o.requester );
    }
    else {
      return false;
    }
  }

  /**
    * Return the integer representation of the hash code for the
    * corrrelator and requester.
    *
    * @return int The hash code.
    */
  public int hashCode() {
    // The sum is consistent with equals. Swapping correlator and requester gives the same hash.
    return correlator.hashCode() +
           requester.hashCode();
  }

  public String getCorrelator() {
    return correlator;
  }

  public void setCorrelator( String newCorrelator ) {
    correlator = newCorrelator;
  }

  public String getRequester() {
    return requester;
  }

  public void setRequester( String newRequester ) {
    requester = newRequester;
  }
}
