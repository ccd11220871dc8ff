/*
 * Forwards privacy permit checks to a remote web service through a per-thread proxy, using the
 * endpoint, user name, password and timeout read once from the privacy client MBean when the
 * client is built. With no endpoint set, it answers locally and permits every target. Each remote
 * call's elapsed time is published as a statistic when the call succeeds or ends in a privacy
 * retrieval fault. Any other exception is wrapped in a RemoteException.
 */
package com.ibm.soa.common.clients;

import com.ibm.soa.common.clients.mbean.PrivacyClientMBean;
import com.ibm.soa.common.utils.clients.ThreadLocalProxy;
import com.ibm.soa.common.utils.clients.WebServiceClient;
import com.ibm.soa.common.utils.stats.SPMetricIDs;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.sp.privacy.PrivacyInterface;
import com.ibm.soa.sp.privacy.VerifyPrivacyPermitsRequest;

import java.util.Arrays;

/**
 * This Client delegates Web Service calls to a Service Platform.
 * <p>
 * It implements Privacy interfaces.
 */

public class PrivacyClient extends WebServiceClient implements PrivacyInterface {

	/**
	 * Start time of the latest remote call, so the success path and the fault path report the same
	 * elapsed time.
	 */
	long tmStart = 0;
	String endPoint = null;
	String userName = null;
	String password = null;
	String timeout = null;

	public PrivacyClient() {
		PrivacyClientMBean mbean = PrivacyClientMBean.getInstance();
		endPoint = mbean.getEndPointURI();
		userName = mbean.getUserName();
		password = mbean.getPassword();
		timeout = mbean.getTimeout();
	}

	/**
	 * The verifyPrivacyPermits operation. 
	 */
	public boolean[] verifyPrivacyPermits(VerifyPrivacyPermitsRequest parameters)
	throws java.rmi.RemoteException, com.ibm.soa.sp.privacy.PrivacyRetrievalFault {
		boolean[] rsp = null;
		// without an endpoint every target is allowed
		if (endPoint == null || endPoint.trim().length() == 0) {
			// Parameters and their targets array must be non-null here. For example, 3 targets
			// give {true, true, true}, one flag per target in order.
			int allAllowedLength = parameters.getTargets().length;
			boolean[] allAllowed = new boolean[allAllowedLength];
			Arrays.fill(allAllowed, true);
			return allAllowed;
		}

		try {
			// The first call that finds the static cache null loads the service class, and later
			// calls reuse it.
			PrivacyInterface proxy = (PrivacyInterface) ThreadLocalProxy.getProxy(
					privacyInterfaceServiceClass == null ?
					privacyInterfaceServiceClass = classForName("com.ibm.soa.sp.privacy.PrivacyInterfaceService") :
						privacyInterfaceServiceClass);
			setConnectionInfo(proxy, endPoint, userName, password, timeout);
			tmStart = System.currentTimeMillis();
			rsp = (boolean[]) proxy.verifyPrivacyPermits(parameters);
			Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PRIVACY_COMP_RESP_TM, System.currentTimeMillis() - tmStart);
			return rsp;
		} catch (Exception e) {
			if (e instanceof com.ibm.soa.sp.privacy.PrivacyRetrievalFault) {
				Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PRIVACY_COMP_RESP_TM, System.currentTimeMillis() - tmStart);
				throw (com.ibm.soa.sp.privacy.PrivacyRetrievalFault) e;
			}
			// Any other exception, including a RemoteException thrown by the proxy, is rewrapped
			// with its message and kept as the cause; no timing stat is published for it.
			throw new java.rmi.RemoteException(e.getMessage(), e);
		}
	}
	/**
	 * A missing class becomes NoClassDefFoundError, an Error, which the callers' catch of
	 * Exception does not intercept.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}
	static Class privacyInterfaceServiceClass;

}
