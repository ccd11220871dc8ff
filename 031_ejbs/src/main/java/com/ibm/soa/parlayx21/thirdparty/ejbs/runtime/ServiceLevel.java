/*
 * Reports a build level by loading the ServiceLevel resource bundle from the package of the
 * runtime class and reading its "bldlevel" key. If the bundle or key is missing, it returns the
 * exception message and the bundle name instead; main prints the result.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.runtime;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * 
 * This class is intended to retrieve the build level. 
 *
 * Return value: String bundle from the current class' package.
 */

public class ServiceLevel {

	public String toString() { 
		ResourceBundle level = null;
		String bldLevel = null;
		String bundleName = "";
		try {
	    	    // getClass() gives the runtime class, so a subclass looks in its own package.
	    	    bundleName = getClass().getName();
	    	    int index = bundleName.lastIndexOf(".");
	    	    bundleName = bundleName.substring(0,index) + "." + "ServiceLevel";
	    	    level = ResourceBundle.getBundle(bundleName, Locale.getDefault());
		        bldLevel = level.getString("bldlevel");
		    }
		    catch (MissingResourceException e)
		    {
		        // Reached if the bundle or the key is absent.
		        bldLevel = e.getMessage() + ", " + bundleName;
		    }
		    return bldLevel; 
		} 
	
	public static void main(String [] args) {
	ServiceLevel sl = null;
	sl = new ServiceLevel();
		System.out.println(sl.toString());
	sl = null;
	}
	}
