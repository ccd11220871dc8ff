/*
 * Forwards admin calls to the PresenceMBean singleton only when the component name equals
 * PresenceIms exactly, case included. For any other name the getters return null and the other
 * methods do nothing; a null name throws NullPointerException, since equals is called on it.
 */
package com.ibm.soa.parlayx21.presence.mbean;

import com.ibm.soa.common.mbean.ServiceComponent;
import com.ibm.soa.common.utils.TraceLogger;

import java.rmi.RemoteException;
import java.util.Locale;

/**
 * Implementation of {@link ServiceComponent} for service PresenceIms (listed in admin.xma): each
 * call made for that component name goes to the PresenceMBean singleton; other names are ignored.
 */
public class PresenceServiceComponent implements ServiceComponent {

	/** Trace logger */
	private static TraceLogger cLogger = TraceLogger.getLogger(PresenceServiceComponent.class, "com.ibm.soa.common.messages.Messages_SOAC");

	/** The constant component name */
	private static final String COMPONENT_NAME = "PresenceIms";

	public String getObjectName(String componentName) throws RemoteException {
		// For example, "presenceims" differs in case, so the result is null and PresenceMBean is
		// not consulted.
		return componentName.equals(COMPONENT_NAME) ? PresenceMBean.getInstance().getObjectName() : null;
	}

	public String getBeanName(String componentName) throws RemoteException {
		return componentName.equals(COMPONENT_NAME) ? PresenceMBean.getInstance().getBeanName() : null;
	}

	/**
	 * Logs the component name at level 2 before delegating, but only for the matching name.
	 */
	public void registerMBean(String componentName) throws RemoteException {
		if (componentName.equals(COMPONENT_NAME)) {
			if (cLogger.isLoggingEnabled(2)) {
				cLogger.log(2, "registerMBean", componentName);
			}
			PresenceMBean.getInstance().registerMBean();
		}
	}

	public void unregisterMBean(String componentName) throws RemoteException {
		if (componentName.equals(COMPONENT_NAME)) {
			PresenceMBean.getInstance().unregisterMBean();
		}
	}

	/**
	 * Hands only the display name to the bean; the component name serves just for the match.
	 */
	public void initialize(String componentName, String displayName) throws RemoteException {
		if (componentName.equals(COMPONENT_NAME)) {
			PresenceMBean.getInstance().setDisplayName(displayName);
		}
	}

	/**
	 * The key and locale pass through unchanged to PresenceMBean.getString.
	 */
	public String getString(String componentName, String key, Locale locale) throws RemoteException {
		return componentName.equals(COMPONENT_NAME) ? PresenceMBean.getInstance().getString(key, locale) : null;
	}
}
