/*
 * Looks up the "bldlevel" string in the ServiceLevel bundle of the runtime class's package and
 * returns it as the string form.
 */
package com.ibm.soa.sp.fltalm.client;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class produces the build/version stamp read from the ServiceLevel
 * resource bundle in this class's package.
 */
public class ServiceLevel {

	public String toString() {
		ResourceBundle levelBundle = null;
		String bldLevel = null;
		String bundleClass="";
		
		try {
			bundleClass = this.getClass().getName();
			int i = bundleClass.lastIndexOf(".");
			// getClass() gives the runtime type, so a subclass in another package looks in its own
			// package.
			bundleClass = bundleClass.substring(0,i)+ "." + "ServiceLevel";
			levelBundle = ResourceBundle.getBundle(bundleClass, Locale
					.getDefault());
			bldLevel = levelBundle.getString("bldlevel");
		} catch (MissingResourceException ex) {
			// A missing bundle or key returns the exception message and bundle name instead of
			// throwing.
			bldLevel = ex.getMessage() + ", "+bundleClass;
		}

		return bldLevel;
	}

	public static void main(String[] args) {
		ServiceLevel sl = new ServiceLevel();
		System.out.println(sl);
		sl = null;
	}

}
