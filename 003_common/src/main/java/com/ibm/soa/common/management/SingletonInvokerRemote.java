package com.ibm.soa.common.management;

import java.rmi.Remote;
import java.rmi.RemoteException;

interface SingletonInvokerRemote extends Remote
{
	/**
	 * Invoke the named method with the given parameters on the destination.
	 */
	public Object send(Object dest, String method, Object[] parms, Class[] types) throws Exception, RemoteException;

	/**
	 * Get the name of the application server where the singleton is executing. 
	 */
	public String getSingletonServerName() throws RemoteException;	
}
