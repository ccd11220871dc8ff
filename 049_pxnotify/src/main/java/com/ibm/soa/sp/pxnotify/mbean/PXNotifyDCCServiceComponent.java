/*
 * Routes each call to the shared PXNotifyDCCMBean, acting only when componentName is
 * "PXNotifyDCC"; other names return null or do nothing. The first call of any method creates the
 * bean through getInstance, which seeds missing UserName, Password and Timeout properties.
 */
package com.ibm.soa.sp.pxnotify.mbean;

import com.ibm.soa.common.mbean.ServiceComponent;

import java.rmi.RemoteException;
import java.util.Locale;

public class PXNotifyDCCServiceComponent implements ServiceComponent {
	public String getObjectName(String componentName) 
	throws RemoteException {
		// componentName must not be null, since equals is called on it here and in every other
		// method.
		if (componentName.equals("PXNotifyDCC")) {
			return PXNotifyDCCMBean.getInstance().getObjectName();
		} else {
			return null;
		}
	}
	
	public String getBeanName(String componentName) 
	throws RemoteException {
		if (componentName.equals("PXNotifyDCC")) {
			return PXNotifyDCCMBean.getInstance().getBeanName();
		} else {
			return null;
		}
	}
	
	public void registerMBean(String componentName) 
	throws RemoteException {
		if (componentName.equals("PXNotifyDCC")) {
			PXNotifyDCCMBean.getInstance().registerMBean();
		}
	}
	
	public void unregisterMBean(String componentName) 
	throws RemoteException {
		if (componentName.equals("PXNotifyDCC")) {
			PXNotifyDCCMBean.getInstance().unregisterMBean();
		}
	}
	
	public void initialize(String componentName,String displayName) 
	throws RemoteException {
		if (componentName.equals("PXNotifyDCC")) {
			// Only sets the display name; registering the bean is a separate registerMBean call.
			PXNotifyDCCMBean.getInstance().setDisplayName(displayName);
		}		
	}
	
	public String getString(String componentName,String key, Locale locale) 
	throws RemoteException {
		if (componentName.equals("PXNotifyDCC")) {
			return PXNotifyDCCMBean.getInstance().getString(key, locale);
		} else {
			return null;
		}
	}
}
