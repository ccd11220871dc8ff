/*
 * Routes service-component calls for the name "PXNotification" to the shared PXNotificationMBean.
 * The bean is fetched through getInstance, so the first call of any method creates it. For any
 * other name, lookups return null and register, unregister and initialize do nothing. A null name
 * throws NullPointerException from equals.
 */
package com.ibm.soa.sp.pxnotify.mbean;

import com.ibm.soa.common.mbean.ServiceComponent;

import java.rmi.RemoteException;

public class PXNotificationServiceComponent
    implements ServiceComponent
{

    public String getObjectName(String name)
    throws RemoteException
    {
        if (name.equals("PXNotification")) {
            return PXNotificationMBean.getInstance().getObjectName();
        }       
        return null;
    }

    public String getBeanName(String name)
    throws RemoteException
    {
        if (name.equals("PXNotification")) {
            return PXNotificationMBean.getInstance().getBeanName();
        }       
        return null;
    }
    
    public void registerMBean(String name)
    throws RemoteException 
    {
        if (name.equals("PXNotification")) {
            PXNotificationMBean.getInstance().registerMBean();
        }
    }
    
    public void unregisterMBean(String name)
    throws RemoteException
    {
        if (name.equals("PXNotification")) {
            PXNotificationMBean.getInstance().unregisterMBean();
        }
    }
    
    public void initialize(String name, String displayName)
    throws RemoteException
    {
        if (name.equals("PXNotification")) {
            // initialize only sets the display name; registration happens separately through
            // registerMBean.
            PXNotificationMBean.getInstance().setDisplayName(displayName);
        }          
    }    

    public String getString(String name, String key, java.util.Locale locale)
        throws RemoteException {
        if (name.equals("PXNotification")) {
            return  PXNotificationMBean.getInstance().getString( key, locale);
        }
        return null;
    }

}
