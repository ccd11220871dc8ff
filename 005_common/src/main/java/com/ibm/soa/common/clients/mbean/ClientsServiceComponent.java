/*
 * Routes management calls for a fixed set of client type names to singleton MBean objects, each
 * reached through its class's getInstance(). All six methods compare the given type against the
 * same list of literal strings, in the same order, and forward the call to the matching singleton.
 * Two pairs of names share one MBean: NotifyAdministrationClient and NotifyRegistrationClient, and
 * PxNotifyClient and TerminalStatusClient. An unrecognized type makes the getters return null and
 * the other methods do nothing, while a null type throws NullPointerException because equals is
 * called on it.
 */
package com.ibm.soa.common.clients.mbean;

import com.ibm.soa.common.mbean.ServiceComponent;

import java.rmi.RemoteException;
import java.util.Locale;

/**
 * Adding or renaming a client type means editing the string list in every method here, since each
 * keeps its own copy of the mapping and nothing checks that the copies agree.
 */
public class ClientsServiceComponent implements ServiceComponent {

	/**
	 * Returns whatever the matched singleton reports as its object name; the caller must treat
	 * null as meaning the type was not recognized.
	 */
	public String getObjectName(String type) throws RemoteException {
  		if (type.equals("UsageRecordClient"))
  			return UsageRecordClientMBean.getInstance().getObjectName();
  		if (type.equals("AdmissionControlClient"))
  			return AdmissionControlClientMBean.getInstance().getObjectName();
  		if (type.equals("FaultAlarmClient"))
  			return FaultAlarmClientMBean.getInstance().getObjectName();
  		if (type.equals("NetworkResourceClient"))
  			return NetworkResourceClientMBean.getInstance().getObjectName();
  		// Both notify names resolve to the one NotifyManagementClientMBean instance, so any call
  		// for either name affects that shared MBean.
  		if (type.equals("NotifyAdministrationClient") || type.equals("NotifyRegistrationClient"))
  			return NotifyManagementClientMBean.getInstance().getObjectName();
  		if (type.equals("PrivacyClient"))
  			return PrivacyClientMBean.getInstance().getObjectName();
  		// As with the notify pair, these two names share one MBean, so a lookup for
  		// TerminalStatusClient returns the PxNotifyClient MBean's values.
  		if (type.equals("PxNotifyClient")  || type.equals("TerminalStatusClient"))
  			return PxNotifyClientMBean.getInstance().getObjectName();
  		if (type.equals("TrafficShapingClient"))
  			return TrafficShapingClientMBean.getInstance().getObjectName();
  		return null;
	}

	/**
	 * Uses the same name-to-singleton table as getObjectName and likewise returns null for an
	 * unknown type.
	 */
	public String getBeanName(String type) throws RemoteException {
  		if (type.equals("UsageRecordClient"))
  			return UsageRecordClientMBean.getInstance().getBeanName();
  		if (type.equals("AdmissionControlClient"))
  			return AdmissionControlClientMBean.getInstance().getBeanName();
  		if (type.equals("FaultAlarmClient"))
  			return FaultAlarmClientMBean.getInstance().getBeanName();
  		if (type.equals("NetworkResourceClient"))
  			return NetworkResourceClientMBean.getInstance().getBeanName();
  		if (type.equals("NotifyAdministrationClient") || type.equals("NotifyRegistrationClient"))
  			return NotifyManagementClientMBean.getInstance().getBeanName();
  		if (type.equals("PrivacyClient"))
  			return PrivacyClientMBean.getInstance().getBeanName();
  		if (type.equals("PxNotifyClient")  || type.equals("TerminalStatusClient"))
  			return PxNotifyClientMBean.getInstance().getBeanName();
  		if (type.equals("TrafficShapingClient"))
  			return TrafficShapingClientMBean.getInstance().getBeanName();
  		return null;
	}

	/**
	 * Uses independent if statements rather than else-if, but since the literals all differ, at
	 * most one branch runs for a given type; an unknown type is ignored silently with no error.
	 */
	public void registerMBean(String type) throws RemoteException {
  		if (type.equals("UsageRecordClient"))
  			UsageRecordClientMBean.getInstance().registerMBean();
  		if (type.equals("AdmissionControlClient"))
  			AdmissionControlClientMBean.getInstance().registerMBean();
  		if (type.equals("FaultAlarmClient"))
  			FaultAlarmClientMBean.getInstance().registerMBean();
  		if (type.equals("NetworkResourceClient"))
  			NetworkResourceClientMBean.getInstance().registerMBean();
  		if (type.equals("NotifyAdministrationClient") || type.equals("NotifyRegistrationClient"))
  			NotifyManagementClientMBean.getInstance().registerMBean();
  		if (type.equals("PrivacyClient"))
  			PrivacyClientMBean.getInstance().registerMBean();
  		if (type.equals("PxNotifyClient")  || type.equals("TerminalStatusClient"))
  			PxNotifyClientMBean.getInstance().registerMBean();
  		if (type.equals("TrafficShapingClient"))
  			TrafficShapingClientMBean.getInstance().registerMBean();
    }

	/**
	 * Mirrors registerMBean branch for branch, so the same type string reaches the same singleton
	 * for unregistering as for registering.
	 */
	public void unregisterMBean(String type) throws RemoteException {
  		if (type.equals("UsageRecordClient"))
  			UsageRecordClientMBean.getInstance().unregisterMBean();
  		if (type.equals("AdmissionControlClient"))
  			AdmissionControlClientMBean.getInstance().unregisterMBean();
  		if (type.equals("FaultAlarmClient"))
  			FaultAlarmClientMBean.getInstance().unregisterMBean();
  		if (type.equals("NetworkResourceClient"))
  			NetworkResourceClientMBean.getInstance().unregisterMBean();
  		if (type.equals("NotifyAdministrationClient") || type.equals("NotifyRegistrationClient"))
  			NotifyManagementClientMBean.getInstance().unregisterMBean();
  		if (type.equals("PrivacyClient"))
  			PrivacyClientMBean.getInstance().unregisterMBean();
  		if (type.equals("PxNotifyClient")  || type.equals("TerminalStatusClient"))
  			PxNotifyClientMBean.getInstance().unregisterMBean();
  		if (type.equals("TrafficShapingClient"))
  			TrafficShapingClientMBean.getInstance().unregisterMBean();
    }

	/**
	 * Only passes the display name through to the matched singleton's setDisplayName; nothing else
	 * is set up here, and an unknown type leaves every MBean unchanged.
	 */
	public void initialize(String type, String displayName) throws RemoteException {
  		if (type.equals("UsageRecordClient"))
  			UsageRecordClientMBean.getInstance().setDisplayName(displayName);
  		if (type.equals("AdmissionControlClient"))
  			AdmissionControlClientMBean.getInstance().setDisplayName(displayName);
  		if (type.equals("FaultAlarmClient"))
  			FaultAlarmClientMBean.getInstance().setDisplayName(displayName);
  		if (type.equals("NetworkResourceClient"))
  			NetworkResourceClientMBean.getInstance().setDisplayName(displayName);
  		if (type.equals("NotifyAdministrationClient") || type.equals("NotifyRegistrationClient"))
  			NotifyManagementClientMBean.getInstance().setDisplayName(displayName);
  		if (type.equals("PrivacyClient"))
  			PrivacyClientMBean.getInstance().setDisplayName(displayName);
  		if (type.equals("PxNotifyClient")  || type.equals("TerminalStatusClient"))
  			PxNotifyClientMBean.getInstance().setDisplayName(displayName);
  		if (type.equals("TrafficShapingClient"))
  			TrafficShapingClientMBean.getInstance().setDisplayName(displayName);
   }

	/**
	 * Hands key and locale unchanged to the matched singleton's getString, so any lookup and
	 * locale fallback happen there; an unknown type gives null without any lookup.
	 */
	public String getString(String type, String key, Locale locale) throws RemoteException {
  		if (type.equals("UsageRecordClient"))
  			return UsageRecordClientMBean.getInstance().getString(key, locale);
  		if (type.equals("AdmissionControlClient"))
  			return AdmissionControlClientMBean.getInstance().getString(key, locale);
  		if (type.equals("FaultAlarmClient"))
  			return FaultAlarmClientMBean.getInstance().getString(key, locale);
  		if (type.equals("NetworkResourceClient"))
  			return NetworkResourceClientMBean.getInstance().getString(key, locale);
  		if (type.equals("NotifyAdministrationClient") || type.equals("NotifyRegistrationClient"))
  			return NotifyManagementClientMBean.getInstance().getString(key, locale);
  		if (type.equals("PrivacyClient"))
  			return PrivacyClientMBean.getInstance().getString(key, locale);
  		if (type.equals("PxNotifyClient")  || type.equals("TerminalStatusClient"))
  			return PxNotifyClientMBean.getInstance().getString(key, locale);
  		if (type.equals("TrafficShapingClient"))
  			return TrafficShapingClientMBean.getInstance().getString(key, locale);
  		return null;
	}
}
