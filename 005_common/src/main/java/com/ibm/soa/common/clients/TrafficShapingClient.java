/*
 * Asks a remote traffic shaping service how much capacity a resource has left, through a
 * per-thread proxy. The endpoint, user name, password and timeout are read once from the traffic
 * shaping client MBean. With no endpoint set, it returns a local response instead of calling out.
 * The remote call is timed, and the stat is published on success and on each of the three declared
 * faults. Any other exception becomes a RemoteException.
 */
package com.ibm.soa.common.clients;

import com.ibm.soa.common.clients.mbean.TrafficShapingClientMBean;
import com.ibm.soa.common.utils.clients.ThreadLocalProxy;
import com.ibm.soa.common.utils.clients.WebServiceClient;
import com.ibm.soa.common.utils.stats.SPMetricIDs;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.sp.trafficsh.TrafficShapingInterface;
import com.ibm.soa.sp.trafficsh.VerifyResourceCapacityResponse;

/**
 * This Client delegates Web Service calls to a Service Platform.
 * <p>
 * It implements TrafficShaping interfaces.
 */

public class TrafficShapingClient extends WebServiceClient implements TrafficShapingInterface {
	long tmStart = 0;
	String endPoint = null;
	String userName = null;
	String password = null;
	String timeout = null;
	public TrafficShapingClient() {
		TrafficShapingClientMBean mbean = TrafficShapingClientMBean.getInstance();
		endPoint = mbean.getEndPointURI();
		userName = mbean.getUserName();
		password = mbean.getPassword();
		timeout = mbean.getTimeout();
	}

	/**
	 * The verifyResourceCapacity operation. 
	 */
	public com.ibm.soa.sp.trafficsh.VerifyResourceCapacityResponse verifyResourceCapacity(com.ibm.soa.sp.trafficsh.VerifyResourceCapacityRequest parameters)
	throws java.rmi.RemoteException, com.ibm.soa.sp.trafficsh.NoSuchResourceFault, com.ibm.soa.sp.trafficsh.InvalidResourceSpecificationDefinedFault, com.ibm.soa.sp.trafficsh.TrafficExceededFault {
		VerifyResourceCapacityResponse rsp = null;
		// just return with the remaining capacity being zero.
		if (endPoint == null || endPoint.trim().length() == 0) {
			// This local response is built without timing, without a proxy and without any fault.
			VerifyResourceCapacityResponse  nopReponse = new VerifyResourceCapacityResponse();
			nopReponse.setRemainingCapacity(0);
			return nopReponse;
		}

		try {
			// The service class is loaded on the first call that finds the static cache null and
			// reused afterwards.
			TrafficShapingInterface proxy = (TrafficShapingInterface) ThreadLocalProxy.getProxy(
					trafficShapingInterfaceServiceClass == null ?
							trafficShapingInterfaceServiceClass = classForName("com.ibm.soa.sp.trafficsh.TrafficShapingInterfaceService") :
								trafficShapingInterfaceServiceClass);
			setConnectionInfo(proxy, endPoint, userName, password, timeout);
			tmStart = System.currentTimeMillis();
			rsp = proxy.verifyResourceCapacity(parameters);
			Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.TRAFFIC_COMP_RESP_TM, System.currentTimeMillis() - tmStart);
			return rsp;
		} catch (Exception e) {
			// All three declared faults are checked in turn. Each publishes the same response-time
			// metric before it is rethrown unchanged, so callers can catch the specific fault
			// type.
			if (e instanceof com.ibm.soa.sp.trafficsh.NoSuchResourceFault) {
				Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.TRAFFIC_COMP_RESP_TM, System.currentTimeMillis() - tmStart);
				throw (com.ibm.soa.sp.trafficsh.NoSuchResourceFault) e;
			}
			if (e instanceof com.ibm.soa.sp.trafficsh.InvalidResourceSpecificationDefinedFault) {
				Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.TRAFFIC_COMP_RESP_TM, System.currentTimeMillis() - tmStart);
				throw (com.ibm.soa.sp.trafficsh.InvalidResourceSpecificationDefinedFault) e;
			}
			if (e instanceof com.ibm.soa.sp.trafficsh.TrafficExceededFault) {
				Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.TRAFFIC_COMP_RESP_TM, System.currentTimeMillis() - tmStart);
				throw (com.ibm.soa.sp.trafficsh.TrafficExceededFault) e;
			}
			// An exception matching none of the three faults, including a RemoteException from the
			// proxy, is wrapped with its message and cause, and no stat is published.
			throw new java.rmi.RemoteException(e.getMessage(), e);
		}
	}
	/**
	 * A missing class surfaces as NoClassDefFoundError, which escapes the catch of Exception
	 * above.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}
	/**
	 * Static cache of the loaded service class, shared by all instances.
	 */
	static Class trafficShapingInterfaceServiceClass;

}
