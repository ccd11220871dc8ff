/*
 * Writes and reads usage records through a remote web service, using a per-thread proxy and the
 * endpoint, user name, password and timeout read once from the usage record client MBean. The two
 * operations handle a missing endpoint differently. A write quietly returns an empty response. A
 * read throws an UnknownHostException, because it has no record to return. Each remote call
 * publishes its own response-time metric on success or on its declared fault, and any other
 * exception is wrapped in a RemoteException.
 */
package com.ibm.soa.common.clients;

import com.ibm.soa.common.clients.mbean.UsageRecordClientMBean;
import com.ibm.soa.common.utils.clients.ThreadLocalProxy;
import com.ibm.soa.common.utils.clients.WebServiceClient;
import com.ibm.soa.common.utils.stats.SPMetricIDs;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.sp.userec.ReadUsageRecordFault;
import com.ibm.soa.sp.userec.ReadUsageRecordRequest;
import com.ibm.soa.sp.userec.ReadUsageRecordResponse;
import com.ibm.soa.sp.userec.UsageRecordInterface;
import com.ibm.soa.sp.userec.WriteUsageRecordFault;
import com.ibm.soa.sp.userec.WriteUsageRecordRequest;
import com.ibm.soa.sp.userec.WriteUsageRecordResponse;

import java.rmi.UnknownHostException;

/**
 * This Client delegates Web Service calls to a Service Platform.
 * <p>
 * It implements UsageRecord interfaces.
 */

public class UsageRecordClient extends WebServiceClient implements UsageRecordInterface {
	/**
	 * Start time of the latest remote call, used by both operations for their elapsed-time stats.
	 */
	long tmStart = 0;
	String endPoint = null;
	String userName = null;
	String password = null;
	String timeout = null;

	public UsageRecordClient() {
		UsageRecordClientMBean mbean = UsageRecordClientMBean.getInstance();
		endPoint = mbean.getEndPointURI();
		userName = mbean.getUserName();
		password = mbean.getPassword();
		timeout = mbean.getTimeout();
	}
	/**
	 * The writeUsageRecord operation.
	 */
	public WriteUsageRecordResponse writeUsageRecord(WriteUsageRecordRequest parameters)
	throws java.rmi.RemoteException, WriteUsageRecordFault {
		WriteUsageRecordResponse rsp = null;
		// without an endpoint nothing is written and no record id is returned
		if (endPoint == null || endPoint.trim().length() == 0) {
			// The response is built locally. Callers must accept a null record ID here, since
			// nothing is sent or timed.
			WriteUsageRecordResponse nopResponse = new WriteUsageRecordResponse();
			nopResponse.setRecordID(null);
			return nopResponse;
		}
		try {
			// Write and read share one static cache of the service class. Whichever runs first
			// loads it, and the other reuses it.
			UsageRecordInterface proxy = (UsageRecordInterface) ThreadLocalProxy.getProxy(
					usageRecordInterfaceServiceClass == null ?
					usageRecordInterfaceServiceClass = classForName("com.ibm.soa.sp.userec.UsageRecordInterfaceService") :
						usageRecordInterfaceServiceClass);
			setConnectionInfo(proxy, endPoint, userName, password, timeout);
			tmStart = System.currentTimeMillis();
			rsp = proxy.writeUsageRecord(parameters);
			Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.USAGEREC_WRITE_RESP_TM, System.currentTimeMillis() - tmStart);
			return rsp;
		} catch (Exception e) {
			// Only a WriteUsageRecordFault is timed and rethrown as-is. Every other exception,
			// including a RemoteException from the proxy, is rewrapped below without a stat.
			if (e instanceof WriteUsageRecordFault) {
				Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.USAGEREC_WRITE_RESP_TM, System.currentTimeMillis() - tmStart);
				throw (WriteUsageRecordFault) e;
			}
			throw new java.rmi.RemoteException(e.getMessage(), e);
		}
	}

	/**
	 * The readUsageRecord operation.
	 */
	public ReadUsageRecordResponse readUsageRecord(ReadUsageRecordRequest parameters)
	throws java.rmi.RemoteException, ReadUsageRecordFault {
		ReadUsageRecordResponse rsp = null;
		// An endpoint that is null or only whitespace fails here, before the try. The
		// UnknownHostException, a RemoteException subtype, therefore reaches the caller unwrapped.
		if (endPoint == null || endPoint.trim().length() == 0) {
			throw new UnknownHostException("endpoint empty or null");
		}
		try {
			UsageRecordInterface proxy = (UsageRecordInterface) ThreadLocalProxy.getProxy(
					usageRecordInterfaceServiceClass == null ?
					usageRecordInterfaceServiceClass = classForName("com.ibm.soa.sp.userec.UsageRecordInterfaceService") :
						usageRecordInterfaceServiceClass);
			setConnectionInfo(proxy, endPoint, userName, password, timeout);
			tmStart = System.currentTimeMillis();
			rsp = proxy.readUsageRecord(parameters);
			// Reads are published under a separate metric from writes, so the two can be measured
			// apart.
			Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.USAGEREC_READ_RESP_TM, System.currentTimeMillis() - tmStart);
			return rsp;
		} catch (Exception e) {
			if (e instanceof ReadUsageRecordFault) {
				Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.USAGEREC_READ_RESP_TM, System.currentTimeMillis() - tmStart);
				throw (ReadUsageRecordFault) e;
			}
			// A failure other than a ReadUsageRecordFault becomes a RemoteException that keeps the
			// message and the original as its cause.
			throw new java.rmi.RemoteException(e.getMessage(), e);
		}
	}
	/**
	 * NoClassDefFoundError is an Error, so it is not caught by the operations' catch of Exception
	 * and propagates directly.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}
	static Class usageRecordInterfaceServiceClass;

}
