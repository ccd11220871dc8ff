/*
 * Reports the build level by reading the "bldlevel" key from a ServiceLevel resource bundle in the
 * runtime class's package; main prints it.
 */
package com.ibm.soa.sp.pxnotify.ejb;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ServiceLevel {
	
		public String toString() {
			
			ResourceBundle levelBundle = null;
			String bldLevel = null;
			String bundleClass = "";
			
			try {
				bundleClass = getClass().getName();
				// eliminate the classname and add packagename
				int i = bundleClass.lastIndexOf(".");
				// Keeps the package of the runtime class, so
				// com.ibm.soa.sp.pxnotify.ejb.ServiceLevel becomes com.ibm.soa.sp.pxnotify.ejb
				// plus ".ServiceLevel".
				bundleClass = bundleClass.substring(0, i) +
					"." + "ServiceLevel";
				
				// go look for the "ServiceLevel.properties" resource
				levelBundle = ResourceBundle.getBundle(bundleClass, Locale.getDefault());
				bldLevel = levelBundle.getString("bldlevel");
				
			} catch (MissingResourceException ex) {
				// A missing bundle or key yields the exception message and bundle name as the
				// text, instead of throwing.
				bldLevel = ex.getMessage() + ", " + bundleClass;
			} 
			
		return bldLevel;
		}
		
		public static void main(String[] args) {
			ServiceLevel sl = new ServiceLevel();
			System.out.println(sl);
			sl = null;
		}

}
