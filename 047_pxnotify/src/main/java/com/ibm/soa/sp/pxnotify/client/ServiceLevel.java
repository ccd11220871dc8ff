/*
 * Reports the component's build level by reading the "bldlevel" key from a ServiceLevel resource
 * bundle in this class's package, using the default locale, and main prints the result.
 */
package com.ibm.soa.sp.pxnotify.client;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Provide the build level information for the pxnotify component. 
 */
public class ServiceLevel {

	public String toString() {
		ResourceBundle levelBundle = null;
		String bldLevel = null;
		String bundleClass = "";
		try {
			bundleClass = this.getClass().getName();
			// For example, com.ibm.soa.sp.pxnotify.client.ServiceLevel yields the bundle base name
			// com.ibm.soa.sp.pxnotify.client.ServiceLevel.
			int i = bundleClass.lastIndexOf(".");
			bundleClass = bundleClass.substring(0, i)
					+ "." + "ServiceLevel";
			levelBundle = ResourceBundle.getBundle(bundleClass, Locale
					.getDefault());
			bldLevel = levelBundle.getString("bldlevel");
		} catch (MissingResourceException ex) {
			// A missing bundle or key returns the exception message and the bundle name instead of
			// throwing.
			bldLevel = ex.getMessage() + ", " + bundleClass;
		}
		return bldLevel;
	}

	public static void main(String[] args) {
		ServiceLevel sl = new ServiceLevel();
		System.out.println(sl.toString());
		sl = null;
	}
}
