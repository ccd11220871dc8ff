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
		NotifyRegistrationInterface, com.ibm.twss.sp.nm.registration.NotificationRegistration {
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
	 * Registers a notification given in the form the Parlay X services use: the fields the
	 * registration port knows are copied over (the port type name as notification interface, the
	 * administration support endpoint as service endpoint, a minimum period as throttled frequency);
	 * a registration fault comes back as NotificationServiceFault.
	 */
	public void registerNotification(com.ibm.twss.sp.nm.Notification notification)
			throws RemoteException, com.ibm.twss.sp.nm.NotificationDuplicateFault,
			com.ibm.twss.sp.nm.NotificationServiceFault, com.ibm.twss.sp.nm.NotificationRequestInvalidFault {
		RegisterNotificationRequest request = new RegisterNotificationRequest();
		request.setGlobalTransactionID(notification.getGlobalTransactionID());
		request.setRequester(notification.getRequester());
		request.setService(notification.getService());
		request.setCorrelator(notification.getCorrelator());
		request.setNotificationInterface(notification.getNotificationPortTypeName());
		request.setNotificationEndPoint(notification.getNotificationEndPoint());
		request.setServiceEndPoint(notification.getAdminSupportEndPoint());
		request.setNotificationType(notification.getMinPeriodInMillis() == null
				? com.ibm.soa.sp.notifymgmt.NotificationType.Unthrottled
				: com.ibm.soa.sp.notifymgmt.NotificationType.Throttled);
		request.setThrottledFrequency(notification.getMinPeriodInMillis());
		request.setEndTime(notification.getEndTimeInMillis());
		request.setMaxCount(notification.getMaxCountPerTarget());
		try {
			registerNotification(request);
		} catch (com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault f) {
			throw new com.ibm.twss.sp.nm.NotificationServiceFault(f.getMessageId(), f.getText(), f.getVariables());
		}
	}

	/**
	 * Removes a notification named in the form the Parlay X services use; the admin transaction id
	 * goes as the global transaction id.
	 */
	public void removeNotification(com.ibm.twss.sp.nm.registration.RemoveNotificationRequest removeRequest)
			throws RemoteException, com.ibm.twss.sp.nm.NotificationServiceFault,
			com.ibm.twss.sp.nm.NotificationRequestInvalidFault, com.ibm.twss.sp.nm.NotificationNotFoundFault {
		RemoveNotificationRequest request = new RemoveNotificationRequest();
		request.setGlobalTransactionID(removeRequest.getAdminTransactionID());
		request.setRequester(removeRequest.getRequester());
		request.setService(removeRequest.getService());
		request.setCorrelator(removeRequest.getCorrelator());
		try {
			removeNotification(request);
		} catch (com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault f) {
			throw new com.ibm.twss.sp.nm.NotificationServiceFault(f.getMessageId(), f.getText(), f.getVariables());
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
