/*
 * Reads a build level string from a resource bundle named ServiceLevel in the runtime class's
 * package, and main prints it. If the bundle or key is missing, the result is the exception
 * message with the bundle name appended.
 */
package com.ibm.soa.sp.trafficsh.client;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ServiceLevel {

    public String toString() {
        ResourceBundle levelBundle = null;
        String bldLevel = null;
        String bundleClass = "";
        try {
            bundleClass = this.getClass().getName();
            int i = bundleClass.lastIndexOf(".");
            // The package comes from the runtime class, so a subclass a.b.X looks up
            // a.b.ServiceLevel.
            bundleClass = new StringBuffer().append(bundleClass.substring(0, i)).append(".").append("ServiceLevel").toString();
            levelBundle = ResourceBundle.getBundle(bundleClass, Locale.getDefault());
            bldLevel = levelBundle.getString("bldlevel");
        } catch (MissingResourceException ex) {
            // The failure text is returned in place of the level.
            bldLevel = new StringBuffer().append(ex.getMessage()).append(", ").append(bundleClass).toString();
        }
        return bldLevel;
    }

    public static void main(String[] args) {
        ServiceLevel sl = new ServiceLevel();
        System.out.println(sl);
        sl = null;
    }
}
