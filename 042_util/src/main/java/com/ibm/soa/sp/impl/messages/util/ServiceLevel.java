/*
 * Reports the build level read from a ServiceLevel bundle in the runtime class's package, or an
 * error text when the bundle or key is missing; main prints it.
 */
package com.ibm.soa.sp.impl.messages.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ServiceLevel {

	public String toString() {

		ResourceBundle levelBundle = null;
		String bldLevel = null;
		String bundleClass = "";
		try {
			// Resource bundle named "ServiceLevel" in this class's package
			bundleClass = this.getClass().getName();
			// Because getClass() is the runtime class, a subclass in another package would look
			// for the bundle there.
			int i = bundleClass.lastIndexOf(".");
			bundleClass = new StringBuffer().append(bundleClass.substring(0, i)).append(".").append("ServiceLevel")
					.toString();
			levelBundle = ResourceBundle.getBundle(bundleClass, java.util.Locale.getDefault());
			bldLevel = levelBundle.getString("bldlevel");
		} catch (MissingResourceException ex) {
			// Both getBundle and getString throw this exception, and the fallback names the bundle
			// that was tried.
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
