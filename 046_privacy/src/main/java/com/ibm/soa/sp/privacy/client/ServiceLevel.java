package com.ibm.soa.sp.privacy.client;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A simple utility to return the current build level of the package.
 */
public class ServiceLevel {
    /**
     * Returns the build level for the default locale.
     * @return the build level for the default locale
     */
    public String toString() {
        ResourceBundle levelBundle = null;
        String bldLevel = null;
    	String bundleClass = "";
        try
        {
        	// The runtime class is used, so a subclass reads the ServiceLevel bundle of its own
        	// package.
        	bundleClass = this.getClass().getName();
    		// resolves the ServiceLevel bundle in the package of the runtime class, e.g.
        	// com.ibm.soa.sp.privacy.client.ServiceLevel -> com.ibm.soa.sp.privacy.client.ServiceLevel
        	int i = bundleClass.lastIndexOf(".");
        	bundleClass = bundleClass.substring(0,i)+"."+"ServiceLevel";
            // Lookup falls back from the default locale to the base bundle.
            levelBundle = ResourceBundle.getBundle(bundleClass, Locale.getDefault());
            bldLevel = levelBundle.getString("bldlevel");
        }
        catch (MissingResourceException ex)
        {
        	// A missing bundle or missing "bldlevel" key yields the exception message plus the
        	// bundle name as the result, not an exception.
        	bldLevel = ex.getMessage() + ", "+bundleClass;
        }
        return bldLevel;        
    }
    public static void main(String[] argv)
    {
    	ServiceLevel sl = new ServiceLevel();
    	System.out.println(sl);
    	sl = null;
    }    
}
