package com.ibm.soa.common.siputils.service;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Class to encapsulate the service level of SIP Utilities.
 * To print current build level call System.out.println(new com.ibm.soa.common.siputils.service.ServiceLevel());
 */
public class ServiceLevel {
    /**
     * Returns service level of SIP Utilities, read from the "bldlevel" key
     * of the ServiceLevel resource bundle in this class's package.
     *      If the bundle or the key is missing,
     *      the returned String contains the exception message and the bundle name.
     * @return Service level String
     */
    public String toString() {
        ResourceBundle bundle=null;
        String toString=null;
        String cn="";
        try{
            cn=getClass().getName();
            int i=cn.lastIndexOf(".");
            // Built from the runtime class's package, so a subclass in another package reads the
            // ServiceLevel bundle of its own package.
            cn=cn.substring(0,i)+"."+"ServiceLevel";
            // The default locale lets a locale-specific bundle variant take precedence over the
            // base bundle.
            bundle = ResourceBundle.getBundle(cn,Locale.getDefault());
            toString = bundle.getString("bldlevel");
        }catch(MissingResourceException e){
            // cn already holds the full bundle name here.
            toString=e.getMessage()+", "+cn;
        }
        return toString;
    }

    public static void main(String[] args) {
        ServiceLevel sl=new ServiceLevel();
        System.out.println(sl);
        sl=null;
    }
}
