package com.ibm.soa.sp.common.messages.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Class used to return build level information.
 */
public class ServiceLevel {

    /**
     * Default constructor.
     */
    public ServiceLevel() {
        super();
    }

    /**
     * Get build level information
     * @return build level as a String
     */
    public String toString() {
        ResourceBundle levelBundle = null;
        String bldLevel = null;
        String bundleClass = "";

        try {
            // The runtime class name is used, so a subclass looks for a ServiceLevel bundle in its
            // own package.
            bundleClass = this.getClass().getName();
            int i = bundleClass.lastIndexOf(".");
            // Swaps the simple name for "ServiceLevel", e.g. a.b.Foo gives base name
            // a.b.ServiceLevel.
            bundleClass = new StringBuffer().append(bundleClass.substring(0, i)).append(".").append("ServiceLevel").toString();
            levelBundle = ResourceBundle.getBundle(bundleClass, Locale.getDefault());
            bldLevel = levelBundle.getString("bldlevel");
        }
        catch (MissingResourceException ex) {
            // A missing bundle or "bldlevel" key is reported in the returned text with the base
            // name tried, rather than thrown.
            bldLevel = new StringBuffer().append(ex.getMessage()).append(", ").append(bundleClass).toString();
        }

        return bldLevel;
    }

    /**
     * Main entry to class
     * @param args Command line arguments
     */
    public static void main(String[] args) {
        ServiceLevel sl = new ServiceLevel();
        System.out.println(sl);
        sl = null;
    }

}
