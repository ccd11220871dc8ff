package com.ibm.soa.parlayx21.thirdparty.ejbs;

/**
 * 
 * 
 * ThirdPartyTimerLocal Local interface, which allows the ThirdPartyTimer bean to be used
 * 
 */
public interface ThirdPartyTimerLocal 
extends javax.ejb.EJBLocalObject
{
	/**
	 * timeout is in seconds. A value of zero or less cancels any timer with this name without
	 * starting a new one.
	 */
	public void startEjbTimer(Long timeout, String timerName);
	public void cancelEjbTimer(String timerName);
}
