/*
 * Sends terminal status notifications (status, error and end) to a remote web service through a
 * per-thread proxy. The endpoint, user name, password and timeout come from the notify client
 * MBean when the client is built, and the endpoint is the MBean's terminal status notification
 * URI. Unlike clients that fall back to a local answer, every operation here fails at once with an
 * UnknownHostException when no endpoint is set. Each operation times its remote call under its own
 * metric and publishes it on success or on an InvocationException. Other exceptions are wrapped in
 * a RemoteException.
 */
package com.ibm.soa.common.clients;

import com.ibm.soa.common.clients.mbean.PxNotifyClientMBean;
import com.ibm.soa.common.utils.clients.ThreadLocalProxy;
import com.ibm.soa.common.utils.clients.WebServiceClient;
import com.ibm.soa.common.utils.stats.SPMetricIDs;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.sp.pxnotify.TerminalStatusNotification;

import java.rmi.UnknownHostException;

/**
 * This Client delegates Web Service calls to a Service Platform.
 * <p>
 * It implements PxNotify interfaces.
 */

public class PxNotifyTerminalStatusClient extends WebServiceClient implements TerminalStatusNotification {
	/**
	 * Start time of the latest remote call, set just before the proxy call and read on both the
	 * success path and the InvocationException path.
	 */
	long tmStart = 0;
	String endPoint = null;
	String userName = null;
	String password = null;
	String timeout = null;

	public PxNotifyTerminalStatusClient() {
		PxNotifyClientMBean mbean = PxNotifyClientMBean.getInstance();
		endPoint = mbean.getTSNEndPointURI();
		userName = mbean.getUserName();
		password = mbean.getPassword();
		timeout = mbean.getTimeout();
	}

	/**
	 * Always throws, so a caller that reaches it never continues to the proxy lookup.
	 * UnknownHostException is a RemoteException subtype, which fits every operation's throws
	 * clause.
	 */
	private void exhibitEndpointExplicitlyEmptyBehavior() throws java.rmi.RemoteException{
		//this should be fine since it is also an IOException
		throw new UnknownHostException("endPoint null or empty");
	}

	/**
	 * The statusNotification operation for Terminal Status Notification. 
	 */
	public void statusNotification(java.lang.String correlator, com.ibm.soa.parlayx21.terminal_status.StatusInformation[] terminalStatus, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension)
	throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException {
		// The check sits outside the try, so the UnknownHostException reaches the caller as-is and
		// is not rewrapped by the catch below.
		if (endPoint == null || endPoint.trim().length() == 0) {
			exhibitEndpointExplicitlyEmptyBehavior();
		}

		try {
			// The service class is loaded on the first call that finds the shared static cache
			// null. All three operations then reuse it.
			TerminalStatusNotification proxy = (TerminalStatusNotification) ThreadLocalProxy.getProxy(
					terminalStatusNotificationServiceClass == null ?
							terminalStatusNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.TerminalStatusNotificationService") :
								terminalStatusNotificationServiceClass);
			setConnectionInfo(proxy, endPoint, userName, password, timeout);
			tmStart = System.currentTimeMillis();
			proxy.statusNotification( correlator,  terminalStatus,  notificationExtension);
			// This operation is published under the status-notification response-time metric,
			// while statusError and statusEnd each use their own metric.
			Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_TS_STAT_NTFY_RSP_TM, System.currentTimeMillis() - tmStart);
			return;
		} catch (Exception e) {
			if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException) {
				Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_TS_STAT_NTFY_RSP_TM, System.currentTimeMillis() - tmStart);
				throw (com.ibm.soa.sp.pxnotify.InvocationException) e;
			}
			// Anything other than an InvocationException, including a RemoteException from the
			// proxy, becomes a new RemoteException carrying the message and the original cause,
			// with no stat published.
			throw new java.rmi.RemoteException(e.getMessage(), e);
		}
	}


	/**
	 * The statusError operation for Terminal status Notification error. 
	 */
	public void statusError(java.lang.String correlator, java.net.URI address, com.ibm.soa.parlayx21.common.ServiceError reason, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension)
	throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException {
		// Same empty-endpoint rule as statusNotification: an endpoint that is null or only
		// whitespace fails before any proxy is obtained.
		if (endPoint == null || endPoint.trim().length() == 0) {
			exhibitEndpointExplicitlyEmptyBehavior();
		}

		try {
			TerminalStatusNotification proxy = (TerminalStatusNotification) ThreadLocalProxy.getProxy(
					terminalStatusNotificationServiceClass == null ?
							terminalStatusNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.TerminalStatusNotificationService") :
								terminalStatusNotificationServiceClass);
			setConnectionInfo(proxy, endPoint, userName, password, timeout);
			tmStart = System.currentTimeMillis();
			proxy.statusError( correlator,  address,  reason,  notificationExtension);
			// Recorded under the status-error metric, which keeps error callbacks apart from
			// normal notifications.
			Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_TS_STAT_ERR_RSP_TM, System.currentTimeMillis() - tmStart);
			return;
		} catch (Exception e) {
			if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException) {
				Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_TS_STAT_ERR_RSP_TM, System.currentTimeMillis() - tmStart);
				throw (com.ibm.soa.sp.pxnotify.InvocationException) e;
			}
			throw new java.rmi.RemoteException(e.getMessage(), e);
		}
	}


	/**
	 * The statusEnd operation for Terminal Status Notification. 
	 */
	public void statusEnd(java.lang.String correlator, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension)
	throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException {

		// An endpoint that is null or only whitespace is rejected here too, before timing starts.
		if (endPoint == null || endPoint.trim().length() == 0) {
			exhibitEndpointExplicitlyEmptyBehavior();
		}
		try {
			TerminalStatusNotification proxy = (TerminalStatusNotification) ThreadLocalProxy.getProxy(
					terminalStatusNotificationServiceClass == null ?
							terminalStatusNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.TerminalStatusNotificationService") :
								terminalStatusNotificationServiceClass);
			setConnectionInfo(proxy, endPoint, userName, password, timeout);
			tmStart = System.currentTimeMillis();
			proxy.statusEnd( correlator,  notificationExtension);
			// Recorded under the status-end metric.
			Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_TS_STAT_END_RSP_TM, System.currentTimeMillis() - tmStart);
			return;
		} catch (Exception e) {
			if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException) {
				Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_TS_STAT_END_RSP_TM, System.currentTimeMillis() - tmStart);
				throw (com.ibm.soa.sp.pxnotify.InvocationException) e;
			}
			throw new java.rmi.RemoteException(e.getMessage(), e);
		}
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError. That is an Error, so the operations'
	 * catch of Exception lets it pass unwrapped.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}
	/**
	 * Shared by all instances and all three operations, and filled on first use.
	 */
	static Class terminalStatusNotificationServiceClass;
}
