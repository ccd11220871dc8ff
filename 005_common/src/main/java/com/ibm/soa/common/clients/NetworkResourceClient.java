package com.ibm.soa.common.clients;

import com.ibm.soa.common.clients.mbean.NetworkResourceClientMBean;
import com.ibm.soa.common.utils.clients.ThreadLocalProxy;
import com.ibm.soa.common.utils.clients.WebServiceClient;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.sp.netres.NetworkResourceInterface;
import com.ibm.soa.sp.netres.ResourceProperty;
import com.ibm.soa.sp.netres.RetrieveResourcePropertiesRequest;

import java.rmi.RemoteException;
import java.rmi.UnknownHostException;

/**
 * Java web service client stub for Retrieve Network Resource WS.
 */
public class NetworkResourceClient extends WebServiceClient {


	/**
	 * Start time of the current remote call, read when the elapsed time is published.
	 */
	long	tmStart		= 0;
	String	endPoint	= null;
	String  userName	= null;
	String  password	= null;
	String  timeout     = null;
	
    /**
     * NetworkResourceClient constructor that gets properties needed to send request
     * to administrator from the NetworkResourceClientMBean instance.
     */
	
	public NetworkResourceClient() {
		
		// Obtain the network resource mbean instance through which we will obtain the web service endpoint URI
		NetworkResourceClientMBean mbean = NetworkResourceClientMBean.getInstance();
		// The settings are copied once at construction. Later MBean changes are not seen by this
		// instance.
		endPoint = mbean.getEndPointURI();
		userName = mbean.getUserName();
		password = mbean.getPassword();
		timeout  = mbean.getTimeout();
	}
		
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.soa.sp.netres.NetworkResourceInterface#retrieveResourceProperties
	 */
	public ResourceProperty[] retrieveResourceProperties(
			RetrieveResourcePropertiesRequest parameters)
			throws java.rmi.RemoteException,
			com.ibm.soa.sp.netres.NetworkResourceRetrievalFault {

		ResourceProperty[] rsp = null;

		// Here a missing endpoint is an error, not an empty response. UnknownHostException is a
		// RemoteException and is thrown before the try, so it is not rewrapped.
		if (endPoint == null || endPoint.trim().length() == 0) {
			throw new UnknownHostException("endPoint null or empty");
		}
		try {
			// The service class is loaded on the first call and cached in a static field.
			NetworkResourceInterface proxy = (NetworkResourceInterface) ThreadLocalProxy
					.getProxy(networkResourceInterfaceServiceClass == null ? (networkResourceInterfaceServiceClass = loadClass("com.ibm.soa.sp.netres.NetworkResourceInterfaceService"))
							: networkResourceInterfaceServiceClass);

			setConnectionInfo(proxy, endPoint, userName, password, timeout);
			tmStart = System.currentTimeMillis();
			rsp = proxy.retrieveResourceProperties(parameters);
			// Elapsed time is published under stat id 53 only on success. A
			// NetworkResourceRetrievalFault is rethrown without a timing stat.
			Stats.publishTimeStat("ServicePlatform",
					53, System
							.currentTimeMillis()
							- tmStart);
		} catch (Exception e) {
			// forward the admin client exception up the stack
			// there are known exceptions the service could throw, so let's forward our known exception
			if (e instanceof com.ibm.soa.sp.netres.NetworkResourceRetrievalFault) {
				throw (com.ibm.soa.sp.netres.NetworkResourceRetrievalFault) e;
			}
			// Any other exception is wrapped in RemoteException, keeping its message and cause.
			throw new RemoteException(e.getMessage(), e);
		}
		return (rsp);
	}

	/**
	 * Load the class for the given name.
	 * 
	 * @param className
	 *            the java class to load.
	 * 
	 * @return the loaded class.
	 */
	static Class loadClass(String className) {
		try {
			// A missing class becomes NoClassDefFoundError, which escapes the catch (Exception) in
			// the caller.
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	static Class networkResourceInterfaceServiceClass;
}
