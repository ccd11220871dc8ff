/*
 * Routes management requests for the component named "ThirdPartyIms" to the shared
 * ThirdPartyImsMBean. Going through getInstance creates the bean on first use, so its defaults are
 * seeded. Any other name gets null or no action, and a null name throws NullPointerException from
 * equals.
 */
package com.ibm.soa.parlayx21.thirdparty.mbean;

import com.ibm.soa.common.mbean.ServiceComponent;

import java.rmi.RemoteException;
import java.util.Locale;

public class ThirdPartyImsServiceComponent implements ServiceComponent { 

	public ThirdPartyImsServiceComponent() {
		super();
	}

	public String getObjectName(String componentName) throws RemoteException {
		if ( componentName.equals("ThirdPartyIms") ) {
			return ThirdPartyImsMBean.getInstance().getObjectName();
		}
		
		return null;
	}

	public String getBeanName(String componentName) throws RemoteException {
		if ( componentName.equals("ThirdPartyIms")) {
			return ThirdPartyImsMBean.getInstance().getBeanName();
		}
		
		return null;
	}

	public void registerMBean(String componentName) throws RemoteException {
		if ( componentName.equals("ThirdPartyIms")) {
			ThirdPartyImsMBean.getInstance().registerMBean();
		}
	}

	public void unregisterMBean(String componentName) throws RemoteException {
		if ( componentName.equals("ThirdPartyIms")) {
			ThirdPartyImsMBean.getInstance().unregisterMBean();
		}
	}

	public void initialize(String componentName, String displayName) throws RemoteException {
		if ( componentName.equals("ThirdPartyIms")) {
			// Only the display name is set here; registration is a separate call through
			// registerMBean.
			ThirdPartyImsMBean.getInstance().setDisplayName(displayName);
		}
	}

	public String getString(String componentName, String key, Locale locale) throws RemoteException {
		if ( componentName.equals("ThirdPartyIms")) {
			return ThirdPartyImsMBean.getInstance().getString(key, locale);
		}
		
		return null;
	}
}
