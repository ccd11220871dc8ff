package com.ibm.soa.parlayx21.call_notification;

import javax.ejb.EJBLocalObject;

/**
 * Local client view of the CallNotificationAddress entity. Each accessor maps to the
 * container-managed field of the same name, and the container persists whatever the setters
 * change. Correlator, normalised address and requester form the primary key and are set by create.
 */
public interface CallNotificationAddressLocal extends EJBLocalObject {
  public String getCorrelator();
  public String getNorm_addr();
  public String getRequesterId();
  public String getInterface_name();
  public void setInterface_name (String newInterface_name);
  public String getEndpoint();
  public void setEndpoint (String newEndpoint);
  public String getOriginal_address();
  public void setOriginal_address (String newOriginal_address);
  public String getGlobalId();
  public void setGlobalId (String newGlobalId);
  public String getRequest_url();
  public void setRequest_url (String newRequest_url);
  /**
   * The event letters of the notification: c (called number), b (busy), a (no answer),
   * r (not reachable).
   */
  public String getNotifyCriteria();
  public void setNotifyCriteria (String newNotifyCriteria);
}
