package com.ibm.soa.common.clients;

import com.ibm.soa.common.clients.mbean.NotifyManagementClientMBean;
import com.ibm.soa.common.utils.clients.ThreadLocalProxy;
import com.ibm.soa.common.utils.clients.WebServiceClient;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.sp.notifymgmt.NotifyRegistrationInterface;
import com.ibm.soa.sp.notifymgmt.RegisterNotificationRequest;
import com.ibm.soa.sp.notifymgmt.RegisterNotificationResponse;
import com.ibm.soa.sp.notifymgmt.RemoveNotificationRequest;
import com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse;

import java.rmi.RemoteException;

/**
 * Java web service client stub for IBM Notify Registration WS.
 */
public class NotifyRegistrationClient extends WebServiceClient implements
		NotifyRegistrationInterface {
	/**
	 * Start time of the current remote call, read by both the success and the fault paths.
	 */
	long	tmStart		= 0;
	String	endPoint	= null;
	String	userName	= null;
	String	password	= null;
	String	timeout		= null;

	
	/**
	 * NotifyRegistrationClient constructor that gets properties needed to send request
	 * to administrator from the NotifyManagementClientMBean instance.
	 */
	public NotifyRegistrationClient() {
		// This reads the same MBean as NotifyAdministrationClient, so both clients use one
		// endpoint, one set of credentials and one timeout. The values are copied once here.
		NotifyManagementClientMBean mbean = NotifyManagementClientMBean.getInstance();
		endPoint = mbean.getEndPointURI();
		userName = mbean.getUserName();
		password = mbean.getPassword();
		timeout  = mbean.getTimeout();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.soa.sp.notifymgmt.NotifyRegistrationInterface#registerNotification
	 */
	public RegisterNotificationResponse registerNotification(
			RegisterNotificationRequest parameters) throws java.rmi.RemoteException,
			com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault {

		RegisterNotificationResponse rsp = null;
		// With no endpoint, no call is made and an empty response is returned.
		if (endPoint == null || endPoint.trim().length() == 0) {
			rsp = new RegisterNotificationResponse();
			return (rsp);
		}
		try {
			// The service class is loaded on first use and cached in a static field shared by
			// register and remove.
			NotifyRegistrationInterface proxy = (NotifyRegistrationInterface) ThreadLocalProxy
					.getProxy(notifyRegistrationInterfaceServiceClass == null ? (notifyRegistrationInterfaceServiceClass = loadClass("com.ibm.soa.sp.notifymgmt.NotifyRegistrationInterfaceService"))
							: notifyRegistrationInterfaceServiceClass);

			setConnectionInfo(proxy, endPoint, userName, password, timeout);
			tmStart = System.currentTimeMillis();
			rsp = proxy.registerNotification(parameters);
			// Register calls publish under stat id 56 on success.
			Stats
					.publishTimeStat("ServicePlatform",
							56,
							System.currentTimeMillis() - tmStart);
			
		} catch (Exception e) {
			// forward the admin client exception up the stack
			// there are known exceptions the service could throw, so let's forward our known exception
			if (e instanceof com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault) {
				// A NotificationRegistrationFault publishes the same stat and is rethrown
				// unchanged. Anything else is wrapped in RemoteException without a stat.
				Stats
					.publishTimeStat("ServicePlatform",
							56,
							System.currentTimeMillis() - tmStart);
			throw (com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault) e;
			}
			throw new RemoteException(e.getMessage(), e);
		}
		
		return (rsp);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.soa.sp.notifymgmt.NotifyRegistrationInterface#removeNotification
	 */
	public RemoveNotificationResponse removeNotification(
			RemoveNotificationRequest parameters) throws java.rmi.RemoteException,
			com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault {

		RemoveNotificationResponse rsp = null;
		// With no endpoint, no call is made and an empty response is returned.
		if (endPoint == null || endPoint.trim().length() == 0) {
			rsp = new RemoveNotificationResponse();
			return (rsp);
		}
		try {
			NotifyRegistrationInterface proxy = (NotifyRegistrationInterface) ThreadLocalProxy
					.getProxy(notifyRegistrationInterfaceServiceClass == null ? (notifyRegistrationInterfaceServiceClass = loadClass("com.ibm.soa.sp.notifymgmt.NotifyRegistrationInterfaceService"))
							: notifyRegistrationInterfaceServiceClass);

			setConnectionInfo(proxy, endPoint, userName, password, timeout);
			tmStart = System.currentTimeMillis();
			rsp = proxy.removeNotification(parameters);
			// Remove calls publish under stat id 57 on success.
			Stats
					.publishTimeStat("ServicePlatform",
							57,
							System.currentTimeMillis() - tmStart);
		} catch (Exception e) {
			// forward the admin client exception up the stack
			// there are known exceptions the service could throw, so let's forward our known exception
			if (e instanceof com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault) {
				// A NotificationRegistrationFault publishes the same stat and is rethrown
				// unchanged. Other exceptions are wrapped without a stat.
				Stats
					.publishTimeStat("ServicePlatform",
							57,
							System.currentTimeMillis() - tmStart);
			throw (com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault) e;
			}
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
			// A missing class becomes NoClassDefFoundError. Being an Error, it is not caught by
			// the callers' catch (Exception).
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Null until the first call loads it.
	 */
	static Class notifyRegistrationInterfaceServiceClass;
}
