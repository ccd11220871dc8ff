package com.ibm.soa.parlayx21.thirdparty.ejbs;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
  * The local home interface for the ThirdPartyCall entity bean.
  * This class is defined by the EJB specification, and must
  * conform to its rules.
  */
public interface ThirdPartyCallLocalHome extends EJBLocalHome {
  /**
   * Creates a record keyed by correlator and requester. Every other field starts out null.
   */
  public ThirdPartyCallLocal create( String correlator, String requester )
    throws CreateException;

  /**
   * A match needs both the correlator and the requester to be equal.
   */
  public ThirdPartyCallLocal findByPrimaryKey( ThirdPartyCallKey primaryKey )
    throws FinderException;

  /**
   * Retrieves all third party call records from the database.
   */
  public Collection findAllThirdPartyCalls() 
           throws FinderException;
  /**
   * Retrieves all third party call records from the database that match
   * a specific call status.
   */
  public Collection findAllCallsByStatus( String callStatus )
    throws FinderException;
}
