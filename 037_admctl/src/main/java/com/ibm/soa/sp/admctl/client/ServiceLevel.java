/*
 * Loads the build-level text from a ServiceLevel resource bundle under the default locale and
 * returns it from toString; main prints it.
 */
package com.ibm.soa.sp.admctl.client;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ServiceLevel {
    public String toString() {
        ResourceBundle levelBundle = null;
        String bldLevel = null;
        String bundleClass = "";
        int i;

        try {
            // The "ServiceLevel" bundle lives in the same package as this class
            bundleClass = this.getClass().getName();
            // Cutting at the last dot keeps the runtime class's package, so a class in
            // com.ibm.soa.sp.admctl.client asks for com.ibm.soa.sp.admctl.client.ServiceLevel.
            i = bundleClass.lastIndexOf(".");
            bundleClass = new StringBuffer()
            .append(bundleClass.substring(0, i))
            .append(".")
            .append("ServiceLevel")
            .toString();

            levelBundle = ResourceBundle.getBundle(bundleClass, Locale.getDefault());
            bldLevel = levelBundle.getString("bldlevel");
        } catch (MissingResourceException ex) {
            // A missing bundle or bldlevel key yields the exception message plus the bundle name,
            // rather than an exception.
            bldLevel = new StringBuffer()
                .append(ex.getMessage())
                .append(", ")
                .append(bundleClass)
                .toString();
        }
        return bldLevel;
    }

    public static void main(String[] args) {
        ServiceLevel sl = new ServiceLevel();
        // println calls toString.
        System.out.println(sl);
        sl = null;
    }
}
