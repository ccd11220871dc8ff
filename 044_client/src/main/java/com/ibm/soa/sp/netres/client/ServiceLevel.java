/*
 * Reads a build level from a resource bundle in the running class's package and returns it as the
 * object's text; main prints it.
 */
package com.ibm.soa.sp.netres.client;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ServiceLevel {

  public String toString() {
    ResourceBundle levelBundle = null;
    String bldLevel = null;
    String bundleClass = "";
    
    try
    {
      bundleClass = this.getClass().getName();
      int i = bundleClass.lastIndexOf(".");
      // Keeps the runtime class's package, so a subclass elsewhere looks up its own package's
      // ServiceLevel bundle.
      bundleClass = bundleClass.substring(0, i) + "." + "ServiceLevel";
      levelBundle = ResourceBundle.getBundle(bundleClass, Locale.getDefault());
      bldLevel = levelBundle.getString("bldlevel");
    }
    catch(MissingResourceException ex)
    {
      // A missing bundle or key yields an error text naming the bundle instead of throwing.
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
