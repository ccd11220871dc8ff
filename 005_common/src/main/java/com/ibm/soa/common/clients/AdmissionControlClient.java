/*
 * Sends an admission-control check to a remote web service and times it. The constructor copies
 * the endpoint, credentials and timeout from the MBean singleton once, and verifyAdmittable reuses
 * them on every call. A blank endpoint gives an empty response without any remote call. Otherwise
 * the method gets a proxy for the lazily loaded service class, sets its connection, invokes it and
 * publishes the elapsed time on success and on each of the three declared faults; any other
 * exception is wrapped in a RemoteException.
 */
package com.ibm.soa.common.clients;

import com.ibm.soa.common.clients.mbean.AdmissionControlClientMBean;
import com.ibm.soa.common.utils.clients.ThreadLocalProxy;
import com.ibm.soa.common.utils.clients.WebServiceClient;
import com.ibm.soa.common.utils.stats.SPMetricIDs;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.sp.admctl.AdmissionControlInterface;
import com.ibm.soa.sp.admctl.VerifyAdmittableRequest;
import com.ibm.soa.sp.admctl.VerifyAdmittableResponse;

import java.rmi.RemoteException;

/**
 * Java web service client stub for IBM Admission Control WS.
 */
public class AdmissionControlClient extends WebServiceClient implements
		AdmissionControlInterface {
	/**
	 * Kept in a field so the catch block can compute elapsed time from the same start.
	 */
	long	tmStart		= 0;
	String	endPoint	= null;
	String  userName	= null;
	String  password	= null;
	String  timeout     = null;


	/**
	 * AdmissionControlClient constructor that gets properties needed to send request
	 * to administrator from the AdmissionControlClientMBean instance.
	 */
	
	public AdmissionControlClient() {
		// The values are read only here, so this instance does not see later MBean changes.
		AdmissionControlClientMBean mbean = AdmissionControlClientMBean.getInstance();
		endPoint = mbean.getEndPointURI();
		userName = mbean.getUserName();
		password = mbean.getPassword();
		timeout  = mbean.getTimeout();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.soa.sp.admctl.AdmissionControlInterface#verifyAdmittable
	 */
	public VerifyAdmittableResponse verifyAdmittable(
			VerifyAdmittableRequest parameters) throws java.rmi.RemoteException,
			com.ibm.soa.sp.admctl.OperationAdmissionControlFault,
			com.ibm.soa.sp.admctl.NoAdmissionControlDefinedFault,
			com.ibm.soa.sp.admctl.ServiceAdmissionControlFault {
		

		VerifyAdmittableResponse rsp = null;
		// An endpoint of "  " trims to length 0, so it counts as unset; no stats are published on
		// this path.
		if (endPoint == null || endPoint.trim().length() == 0) {
			rsp = new VerifyAdmittableResponse();
			return (rsp);
		}
		try {
			AdmissionControlInterface proxy = (AdmissionControlInterface) ThreadLocalProxy
					.getProxy(admissionControlInterfaceServiceClass == null ? (admissionControlInterfaceServiceClass = loadClass("com.ibm.soa.sp.admctl.AdmissionControlInterfaceService"))
							: admissionControlInterfaceServiceClass);

			// This must precede the call so the proxy targets this client's endpoint and
			// credentials.
			setConnectionInfo(proxy, endPoint, userName, password, timeout);
			tmStart = System.currentTimeMillis();
			rsp = proxy.verifyAdmittable(parameters);
			Stats
					.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.ADMCTL_COMP_RESP_TM,
							System.currentTimeMillis() - tmStart);
			return (rsp);
		} catch (Exception e) {
			// forward the admin client exception up the stack
			// there are known exceptions the service could throw, so let's forward our known exceptions
			if (e instanceof com.ibm.soa.sp.admctl.OperationAdmissionControlFault) {
				// Declared faults publish the same response-time metric as a success; other
				// exceptions publish none.
				Stats
					.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.ADMCTL_COMP_RESP_TM,
							System.currentTimeMillis() - tmStart);
			// Rethrown unchanged so callers can catch the specific declared fault type.
			throw (com.ibm.soa.sp.admctl.OperationAdmissionControlFault) e;
			} else if (e instanceof com.ibm.soa.sp.admctl.NoAdmissionControlDefinedFault) {
				Stats
					.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.ADMCTL_COMP_RESP_TM,
							System.currentTimeMillis() - tmStart);
			throw (com.ibm.soa.sp.admctl.NoAdmissionControlDefinedFault) e;
			} else if (e instanceof com.ibm.soa.sp.admctl.ServiceAdmissionControlFault) {
				Stats
					.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.ADMCTL_COMP_RESP_TM,
							System.currentTimeMillis() - tmStart);
			throw (com.ibm.soa.sp.admctl.ServiceAdmissionControlFault) e;
			}
			throw new RemoteException(e.getMessage(), e);
		}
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
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// An Error, not an Exception, so verifyAdmittable's catch does not wrap it.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Null until the first verifyAdmittable, then holds the loaded service class.
	 */
	static Class admissionControlInterfaceServiceClass;
}
