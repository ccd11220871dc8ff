package com.ibm.soa.common.clients;

import com.ibm.soa.common.clients.mbean.NotifyManagementClientMBean;
import com.ibm.soa.common.utils.clients.ThreadLocalProxy;
import com.ibm.soa.common.utils.clients.WebServiceClient;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.sp.notifymgmt.CreateNotificationRequest;
import com.ibm.soa.sp.notifymgmt.CreateNotificationResponse;
import com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterface;
import com.ibm.soa.sp.notifymgmt.RemoveNotificationRequest;
import com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse;

import java.rmi.RemoteException;

/**
 * Java web service client stub for IBM Notify Administration WS.
 */
public class NotifyAdministrationClient extends WebServiceClient implements
		NotifyAdministrationInterface {
	/**
	 * Start time of the current remote call. Both operations write it, and the fault paths read it
	 * too.
	 */
	long	tmStart		= 0;
	String	endPoint	= null;
	String  userName	= null;
	String  password	= null;
	String  timeout     = null;

	
	/**
	 * NotifyAdministrationClient constructor that gets properties needed to send request
	 * to administrator from the NotifyManagementClientMBean instance.
	 */
	
	public NotifyAdministrationClient() {
		// Settings come from NotifyManagementClientMBean, the same source NotifyRegistrationClient
		// uses. They are copied once here.
		NotifyManagementClientMBean mbean = NotifyManagementClientMBean.getInstance();
		endPoint = mbean.getEndPointURI();
		userName = mbean.getUserName();
		password = mbean.getPassword();
		timeout  = mbean.getTimeout();
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterface#createNotification
	 */
	public CreateNotificationResponse createNotification(
			CreateNotificationRequest parameters) throws java.rmi.RemoteException,
			com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault {

		
		CreateNotificationResponse rsp = null;
		// With no endpoint, no call is made and an empty response is returned.
		if (endPoint == null || endPoint.trim().length() == 0) {
			rsp = new CreateNotificationResponse();
			return (rsp);
		}
		try {
			// The service class is loaded on first use and cached in a static field shared by both
			// operations.
			NotifyAdministrationInterface proxy = (NotifyAdministrationInterface) ThreadLocalProxy
					.getProxy(notifyAdministrationInterfaceServiceClass == null ? (notifyAdministrationInterfaceServiceClass = loadClass("com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterfaceService"))
							: notifyAdministrationInterfaceServiceClass);

			setConnectionInfo(proxy, endPoint, userName, password, timeout);
			tmStart = System.currentTimeMillis();
			rsp = proxy.createNotification(parameters);
			// Create calls publish under stat id 54 on success.
			Stats
					.publishTimeStat("ServicePlatform",
							54,
							System.currentTimeMillis() - tmStart);
			return (rsp);
		} catch (Exception e) {
			// forward the admin client exception up the stack
			// there are known exceptions the service could throw, so let's forward our known exception
			if (e instanceof com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault) {
				// A NotificationAdministrationFault publishes the same stat and is rethrown
				// unchanged. Other exceptions are wrapped in RemoteException without a stat.
				Stats
					.publishTimeStat("ServicePlatform",
							54,
							System.currentTimeMillis() - tmStart);
			throw (com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault) e;
			}
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterface#removeNotification
	 */
	public RemoveNotificationResponse removeNotification(
			RemoveNotificationRequest parameters) throws java.rmi.RemoteException,
			com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault {

		RemoveNotificationResponse rsp = null;
		// With no endpoint, no call is made and an empty response is returned.
		if (endPoint == null || endPoint.trim().length() == 0) {
			rsp = new RemoveNotificationResponse();
			return (rsp);
		}
		try {
			NotifyAdministrationInterface proxy = (NotifyAdministrationInterface) ThreadLocalProxy
					.getProxy(notifyAdministrationInterfaceServiceClass == null ? (notifyAdministrationInterfaceServiceClass = loadClass("com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterfaceService"))
							: notifyAdministrationInterfaceServiceClass);

			setConnectionInfo(proxy, endPoint, userName, password, timeout);
			tmStart = System.currentTimeMillis();
			rsp = proxy.removeNotification(parameters);
			// Remove calls publish under stat id 55 on success.
			Stats
					.publishTimeStat("ServicePlatform",
							55,
							System.currentTimeMillis() - tmStart);
			
		} catch (Exception e) {
			// forward the admin client exception up the stack
			// there are known exceptions the service could throw, so let's forward our known exception
			if (e instanceof com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault) {
				// A NotificationAdministrationFault publishes the same stat and is rethrown
				// unchanged. Other exceptions are wrapped without a stat.
				Stats
					.publishTimeStat("ServicePlatform",
							55,
							System.currentTimeMillis() - tmStart);
			throw (com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault) e;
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
			// A missing class becomes NoClassDefFoundError, which escapes the catch (Exception) in
			// the callers.
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Null until the first call. It is separate from the cache in NotifyRegistrationClient.
	 */
	static Class notifyAdministrationInterfaceServiceClass;
}
