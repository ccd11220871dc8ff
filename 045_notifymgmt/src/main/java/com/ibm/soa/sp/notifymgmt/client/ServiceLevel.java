package com.ibm.soa.sp.notifymgmt.client;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class provides a simple way to get the bldlevel for this code. The bldlevel is read from a resource bundle
 * in the same package as this class.
 */
public class ServiceLevel {

public ServiceLevel() {
    super();
}

/**
 * Return the build level for this file.
 *
 * @return bldlevel String
 */
public String toString() {
    // -------------------------------------------
    // First get the class name of this instance,
    // then load its resource bundle and return
    // the bldlevel
    //--------------------------------------------
	ResourceBundle levelBundle = null;
	String bldLevel = null;
	String bundleClass = "";
	try {
		// getClass() gives the runtime class, so a subclass looks for ServiceLevel in its own
		// package.
		bundleClass = this.getClass().getName();
	
	    // find the last instance of .
	    int lastDot = bundleClass.lastIndexOf(".");
	    // Make the new bundle name from the package of this class and ServiceLevel
	    bundleClass = bundleClass.substring(0, lastDot) + "." + "ServiceLevel";
	
        levelBundle = ResourceBundle.getBundle(bundleClass, Locale.getDefault());
        bldLevel = levelBundle.getString("bldlevel");
	} catch (MissingResourceException mre) {
		// A missing bundle or missing bldlevel key is reported in the returned text instead of
		// being thrown, so toString does not fail on either case.
		bldLevel = mre.getMessage() + ", " + bundleClass;
	}
    return bldLevel;

}

public static void main(String[] args){

Object sl = new ServiceLevel();

System.out.println((ServiceLevel)sl);
sl = null;
}
}
