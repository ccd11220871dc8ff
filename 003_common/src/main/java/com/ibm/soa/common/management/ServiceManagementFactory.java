package com.ibm.soa.common.management;

import com.ibm.soa.common.mbean.CurrentApplication;
import com.ibm.soa.common.mbean.ServiceComponentManagement;
import com.ibm.soa.common.mbean.ServiceManagement;

import java.security.Principal;
import java.util.Iterator;

import javax.security.auth.Subject;

/**
 * Hands out the application's component registry (one shared instance) and its role check.
 */
public class ServiceManagementFactory {

    private static ServiceComponentManagement componentManagement = null;

    public static synchronized ServiceComponentManagement getServiceComponentManagement() {
        if (componentManagement == null) {
            componentManagement = new ServiceComponentManagementBean();
        }
        return componentManagement;
    }

    /**
     * The caller is in a role when its caller subject holds a principal of that name.
     */
    public static ServiceManagement getServiceManagement() throws ClassNotFoundException {
        return new ServiceManagement() {
            public boolean isCallerInRole(String role) {
                Object subject = CurrentApplication.getCurrentSubject();
                if (!(subject instanceof Subject) || role == null) {
                    return false;
                }
                for (Iterator it = ((Subject) subject).getPrincipals().iterator(); it.hasNext();) {
                    if (role.equals(((Principal) it.next()).getName())) {
                        return true;
                    }
                }
                return false;
            }
        };
    }
}
