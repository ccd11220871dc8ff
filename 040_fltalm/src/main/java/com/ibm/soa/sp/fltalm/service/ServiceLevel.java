/*
 * Reports a build level by loading the ServiceLevel resource bundle from the runtime class's
 * package for the default locale and reading its bldlevel key.
 */
package com.ibm.soa.sp.fltalm.service;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ServiceLevel {
	
	public ServiceLevel(){
	}
	
	public String toString(){
		ResourceBundle levelBundle=null;  
		String bldLevel=null;
		String bundleClass="";
		
		try {
			//project/package/ServiceLevel_<locale>.properties.
			bundleClass = getClass().getName();
			int i = bundleClass.lastIndexOf(".");
			// Swaps the simple class name for ServiceLevel, e.g. com.x.Foo becomes
			// com.x.ServiceLevel, so a subclass reads its own package's bundle.
			bundleClass=bundleClass.substring(0,i)+"."+"ServiceLevel";
			levelBundle = ResourceBundle.getBundle(bundleClass,Locale.getDefault());
			bldLevel=levelBundle.getString("bldlevel");
		} catch (MissingResourceException e) {
			// A missing bundle or key yields the exception message plus the bundle name instead of
			// throwing.
			bldLevel=e.getMessage()+", "+bundleClass;
		}	
		return bldLevel;
	}
	
	public static void main(String[] args) {
		ServiceLevel sl = new ServiceLevel();		
		// println calls toString.
		System.out.println(sl);

		
		sl=null;
	}
}
