package com.ibm.soa.parlayx21.call_notification;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * The local home interface for the CallNotificationAddress entity bean: one row per called
 * address of a call notification, keyed by correlator, normalised address and requester.
 */
public interface CallNotificationAddressLocalHome extends EJBLocalHome {
  /**
   * Creates a row keyed by correlator, normalised address and requester. Every other field
   * starts out null. A row with the same key makes this fail with a DuplicateKeyException.
   */
  public CallNotificationAddressLocal create( String correlator, String norm_addr, String requesterId )
    throws CreateException;

  /**
   * Returns the rows (CallNotificationAddressLocal) whose normalised address equals norm_addr.
   */
  public Collection findByNorm_addr( String norm_addr )
    throws FinderException;

  /**
   * Returns the rows (CallNotificationAddressLocal) of one notification: correlator and
   * requester both equal.
   */
  public Collection findByMinorKey( String correlator, String requesterId )
    throws FinderException;
}
