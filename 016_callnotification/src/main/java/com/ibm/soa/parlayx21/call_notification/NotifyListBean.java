/*
 * Holds nine String values in a serializable bean; each value is stored by its setter and returned
 * unchanged by its getter, with no checks, conversion or shared state between fields.
 */
package com.ibm.soa.parlayx21.call_notification;

import java.io.Serializable;

/**
 * Every field is a String, so a whole instance can be serialized; equals and hashCode are not
 * overridden, so two beans holding the same values still compare by identity.
 */
public class NotifyListBean implements Serializable {
  /**
   * Each field starts as null and stays null until its setter runs, so any getter may return null.
   */
  private String correlator;
  private String interface_name;
  private String endpoint;
  private String norm_addr;
  private String original_address;
  private String globalId;
  private String request_url;
  private String requesterId;
  private String notifyCriteria;

  
  public String getCorrelator() {
    return correlator;
  }
  public String getInterface_name() {
    return interface_name;
  }
  public String getEndpoint() {
    return endpoint;
  }
  public String getNorm_addr() {
    return norm_addr;
  }
  public String getOriginal_address() {
    return original_address;
  }
  public String getGlobalId() {
    return globalId;
  }
  public String getRequest_url() {
    return request_url;
  }
  public String getRequesterId() {
    return requesterId;
  }
  
  /**
   * Returns the criteria text exactly as stored; the class never parses it.
   */
  public String getNotifyCriteria() {
    return notifyCriteria;
  }
  /**
   * Each setter accepts null or empty strings and replaces the previous value without validation.
   */
  public void setCorrelator(String correlator) {
    this.correlator = correlator;
  }
  public void setInterface_name(String interface_name) {
    this.interface_name = interface_name;
  }
  public void setEndpoint(String endpoint) {
    this.endpoint = endpoint;
  }
  public void setNorm_addr(String norm_addr) {
    this.norm_addr = norm_addr;
  }
  public void setOriginal_address(String original_address) {
    this.original_address = original_address;
  }
  public void setGlobalId(String globalId) {
    this.globalId = globalId;
  }
  public void setRequest_url(String request_url) {
    this.request_url = request_url;
  }
  public void setRequesterId(String requesterId) {
    this.requesterId = requesterId;
  }
  
  public void setNotifyCriteria(String notifyCriteria) {
    this.notifyCriteria = notifyCriteria;
  }
}
