package com.ibm.soa.sp.userec.service;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This is the service level class.
 * <p>
 * It is used to report the build level read from the ServiceLevel resource bundle.
 * </p>
 *
 */
public class ServiceLevel {
    
    public String toString() {
        
        ResourceBundle levelBundle = null;
        String bldLevel = null;
        String bundleClass = "";
        
        try {
            // Uses the runtime class, so a subclass looks up ServiceLevel in its own package, e.g.
            // a.b.Sub resolves bundle a.b.ServiceLevel.
            bundleClass = this.getClass().getName();
            int i = bundleClass.lastIndexOf(".");
            bundleClass = bundleClass.substring(0, i)+"."+"ServiceLevel";
                            
            levelBundle = ResourceBundle.getBundle(bundleClass,Locale.getDefault());
            bldLevel = levelBundle.getString("bldlevel");
        } catch (MissingResourceException ex) {
            // A missing bundle or missing "bldlevel" key is returned as text naming the bundle
            // rather than thrown.
            bldLevel = ex.getMessage() + ", " + bundleClass;
        }
        
        return bldLevel;       
        
    }
    
    /**
     * This is the test driver for this class.
     */
    public static void main(String[] args) {
        
        ServiceLevel sl = new ServiceLevel();
        
        System.out.println(sl);              

        sl = null;   
               
    }
    
}
