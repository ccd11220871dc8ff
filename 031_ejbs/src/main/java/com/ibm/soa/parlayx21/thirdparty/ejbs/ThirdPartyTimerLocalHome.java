package com.ibm.soa.parlayx21.thirdparty.ejbs;

/**
 * 
 * 
 * ThirdPartyTimerLocalHome Local home interface, which allows the ThirdPartyTimer bean to be created
 * 
 */
public interface ThirdPartyTimerLocalHome extends javax.ejb.EJBLocalHome {
	/**
	 * Returns a local reference to the stateless ThirdPartyTimer bean.
	 */
	public com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyTimerLocal create()
	throws javax.ejb.CreateException;
}
