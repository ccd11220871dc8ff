/*
 * Reports a build level by reading the "bldlevel" key from a ServiceLevel resource bundle in the
 * runtime class's package, and main prints it.
 */
package com.ibm.soa.sp.userec.client;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ServiceLevel {

    public ServiceLevel() {
        
    }

    @Override
    public String toString() {
        ResourceBundle pluginInfo = null;
        String currentLevel = null;
        String bundleName = "";
        try {
            // The ServiceLevel bundle lives in this class's package
            bundleName = getClass().getName();
            int lastDot = bundleName.lastIndexOf(".");
            // getClass() returns the runtime class, so for a subclass the lookup uses the
            // subclass's package; for example, a.b.Sub becomes a.b.ServiceLevel.
            bundleName = bundleName.substring(0,lastDot) + "." +
                    "ServiceLevel";
            pluginInfo = ResourceBundle.getBundle(bundleName,
                    Locale.getDefault());
            currentLevel = pluginInfo.getString("bldlevel");
        }
        catch (MissingResourceException x) {
            // If the bundle or key is missing, the result is the error message and bundle name
            // instead of an exception.
            currentLevel = x.getMessage() + ", " + bundleName;
        }
        return(currentLevel);
    }
    
    public static void main(String[] args) {
        ServiceLevel sl = new ServiceLevel();
        
        System.out.println(sl);
        
        sl = null;
    }

}
