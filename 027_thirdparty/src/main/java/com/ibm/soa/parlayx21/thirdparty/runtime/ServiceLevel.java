/*
 * Reports a build level read from the "bldlevel" key of a ServiceLevel resource bundle in the
 * runtime class's package, and prints it when run directly.
 */
package com.ibm.soa.parlayx21.thirdparty.runtime;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ServiceLevel {

    public String toString() {
	
	ResourceBundle bundle = null;
	String bldLevel = null;
	String className = "";
	try {
	    className = this.getClass().getName();
	    int i = className.lastIndexOf(".");
	    // Swaps the simple class name for ServiceLevel, so a.b.X looks up bundle a.b.ServiceLevel.
	    className = className.substring(0, i) + "." + "ServiceLevel";
	    bundle = ResourceBundle.getBundle(className, Locale.getDefault());
	    bldLevel = bundle.getString("bldlevel");
	} catch (MissingResourceException mre) {
	    // A missing bundle or key yields the message and bundle name rather than an exception.
	    bldLevel = mre.getMessage() + ", " + className;
	}
	
	return bldLevel;
    }
    
    public static void main(String[] args) {
	ServiceLevel sl = new ServiceLevel();
	System.out.println(sl);
	sl = null;
    }
}
