/*
 * Adds one finder hook taking a call status and an indexed record, matching findAllCallsByStatus.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy;

import com.ibm.ws.ejbpersistence.beanextensions.EJBPartialInjector;

import javax.resource.cci.IndexedRecord;

public interface ThirdPartyCallBeanInjector_054b4fde
  extends EJBPartialInjector
{
  public void ejbFindAllCallsByStatus(String callStatus, IndexedRecord record);
}
