/*
 * Routes the generic service-component calls to the single AddressListManagementIms bean. Each
 * method acts only when the component name equals "AddressListManagementIms", and then forwards to
 * the shared instance from AddressListManagementImsMBean.getInstance, which creates the bean on
 * first use. For any other name, methods that return a value give null and the rest do nothing.
 */
package com.ibm.soa.parlayx21.ims.group.mbean;

import com.ibm.soa.common.mbean.ServiceComponent;

import java.rmi.RemoteException;
import java.util.Locale;

/**
 * Service Component implementation that exposes the AddressListManagementIms
 * MBean ({@link AddressListManagementImsMBean}) through
 * {@link com.ibm.soa.common.mbean.ServiceComponent}.
 */
public class AddressListManagementImsServiceComponent implements ServiceComponent
{
        /**
         * Must equal the name callers pass; a null componentName throws, because equals is called
         * on it.
         */
        private static final String COMPONENT_NAME = "AddressListManagementIms";

        /**
         * @see com.ibm.soa.common.mbean.ServiceComponent#getObjectName(String)
         */
        public String getObjectName(String componentName) throws RemoteException
        {
		if (componentName.equals(COMPONENT_NAME)) { 
			// Asking for the object name is enough to construct and seed the bean, even before
			// registerMBean is called.
			return AddressListManagementImsMBean.getInstance().getObjectName();
		}
                return null;
        }

        /**
         * @see com.ibm.soa.common.mbean.ServiceComponent#getBeanName(String)
         */
        public String getBeanName(String componentName) throws RemoteException
        {
		if (componentName.equals(COMPONENT_NAME)) {
                	return AddressListManagementImsMBean.getInstance().getBeanName();
		}
                return null;
        }

        /**
         * @see com.ibm.soa.common.mbean.ServiceComponent#registerMBean(String)
         */
        public void registerMBean(String componentName) throws RemoteException
        {
		if (componentName.equals(COMPONENT_NAME)) {
                	AddressListManagementImsMBean.getInstance().registerMBean();
		}
        }

        /**
         * @see com.ibm.soa.common.mbean.ServiceComponent#unregisterMBean(String)
         */
        public void unregisterMBean(String componentName) throws RemoteException
        {
		if (componentName.equals(COMPONENT_NAME)) {
                	AddressListManagementImsMBean.getInstance().unregisterMBean();
		}
        }

        /**
         * @see com.ibm.soa.common.mbean.ServiceComponent#initialize(String,String)
         */
        public void initialize(String componentName, String displayName) throws RemoteException
        {
		if (componentName.equals(COMPONENT_NAME)) {
                	// The display name is set on the same shared instance that later register and
                	// lookup calls use.
                	AddressListManagementImsMBean.getInstance().setDisplayName(displayName);
		}
        }

        /**
         * @see com.ibm.soa.common.mbean.ServiceComponent#getString(String,String,Locale)
         */
        public String getString(String componentName, String key, Locale locale) throws RemoteException
        {
		if (componentName.equals(COMPONENT_NAME)) {
                	// Returns null either for a foreign component or when the bean cannot find the
                	// key in its bundle.
                	return AddressListManagementImsMBean.getInstance().getString(key, locale);
		}
                return null;
        }
}
