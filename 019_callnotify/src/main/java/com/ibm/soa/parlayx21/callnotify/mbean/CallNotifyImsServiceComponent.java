package com.ibm.soa.parlayx21.callnotify.mbean;

import com.ibm.soa.common.mbean.ServiceComponent;

import java.rmi.RemoteException;
import java.util.Locale;

/**
 * This class provides methods to register/unregister the MBean associated
 * with this service with the Administration Server. The MBean provides configuration
 * for non-JavaBeans.
 */
public class CallNotifyImsServiceComponent implements ServiceComponent
{ 

    /**
     * Gets the ObjectName of the MBean.
     * 
     * @param serviceName The name of the service
     * @return The object name of the MBean.
     */
    public String getObjectName(final String serviceName) throws RemoteException
    {
        String answer = null;
        // Each method here acts only for the service name "CallNotifyIms" and returns null
        // otherwise. A null name throws NullPointerException.
        if (serviceName.equals("CallNotifyIms"))
        {
            // getInstance creates the MBean on first use, which also writes any missing default
            // event codes.
            answer = CallNotifyImsMBean.getInstance().getObjectName();
        }
        return answer;
    }

    /**
     * Gets the name of the MBean.
     * 
     * @param serviceName The name of the service
     * @return The name of the MBean.
     */
    public String getBeanName(final String serviceName) throws RemoteException
    {

        String answer = null;
        if (serviceName.equals("CallNotifyIms"))
        {
            answer = CallNotifyImsMBean.getInstance().getBeanName();
        }
        return answer;
    }

    /**
     * Registers the MBean with the Administration Server
     * 
     * @param serviceName The name of the service
     */
    public void registerMBean(final String serviceName) throws RemoteException
    {
        // For any other service name this does nothing.
        if (serviceName.equals("CallNotifyIms"))
        {
            CallNotifyImsMBean.getInstance().registerMBean();
        }
    }

    /**
     * Unregisters MBean
     * 
     * @param serviceName The name of the service
     */
    public void unregisterMBean(final String serviceName) throws RemoteException
    {
        // Unregistering goes through getInstance, so it can create the MBean if none exists yet.
        if (serviceName.equals("CallNotifyIms"))
        {
            CallNotifyImsMBean.getInstance().unregisterMBean();
        }
    }

    /**
     * Performs initialization of the MBean
     * 
     * @param serviceName The name of the service
     * @param displayKey The globalization key used to display the mbean in the admin console
     */
    public void initialize(String serviceName, String displayKey) throws RemoteException
    {
        if (serviceName.equals("CallNotifyIms"))
        {
            // The display key is passed to the MBean unchanged.
            CallNotifyImsMBean.getInstance().setDisplayName(displayKey);
        }
    }

    /**
     * Returns NLS String data required by the MBean
     * 
     * @param serviceName The name of the service
     * @param key The key of the string
     * @param locale The locale representation
     * 
     * @return Globalized string
     */
    public String getString(String serviceName, String key, Locale locale) throws RemoteException
    {
        String answer = null;
        if (serviceName.equals("CallNotifyIms"))
        {
            // Returns null when the bundle or key is missing, or when the service name does not
            // match.
            answer = CallNotifyImsMBean.getInstance().getString(key, locale);
        }
        return answer;
    }

}
