package com.ibm.soa.esb.messages.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class provides methods to return ESB service level. 
 * Its intended uses:
 * 1. return the service level as a string for diagnostic purposes
 * 2. run the ServiceLevel class from a java command and return the service 
 *    level on the command line
 * 
 */
public class ServiceLevel {


	/**
	 * Return the ESB service level as a string
	 * @return The ESB service level string
	 */
	public String toString()	{

		ResourceBundle levelBundle = null;
		String bldLevel = null;
		String bundleClass = "";
		try {
			bundleClass = this.getClass().getName();
			int i = bundleClass.lastIndexOf(".");
			// Builds the bundle name from the runtime class's package plus "ServiceLevel"; for
			// this class it is com.ibm.soa.esb.messages.util.ServiceLevel.
			bundleClass = (new StringBuffer()).append(bundleClass.substring(0, i)).append(".").append("ServiceLevel").toString();
			levelBundle = ResourceBundle.getBundle(bundleClass, Locale.getDefault());
			bldLevel = levelBundle.getString("bldlevel");
		}
		catch (MissingResourceException ex) {
			// A missing bundle or "bldlevel" key becomes the returned text, with the bundle name
			// appended, rather than an exception.
			bldLevel = (new StringBuffer()).append(ex.getMessage()).append(", ").append(bundleClass).toString();
		}
		return bldLevel;
	}

	    
    /**
     * Main method allows running this class with java to print
     * the service level on the command line.
     *
     * @param args As used for a main class
     */
 	public static void main (String[] args) {
		ServiceLevel sl = new ServiceLevel();
		// println goes through toString, printing the level or the lookup error.
		System.out.println(sl);
		sl = null;
 	}
}
