/*
 * Reads the bldlevel key from the ServiceLevel resource bundle beside the runtime class, and
 * prints it when run directly.
 */
package com.ibm.soa.sp.pxnotify.service;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/*
 * Retrieves the internal product bldlevel from a resource
 * bundle named ServiceLevel in this class's package.
 *
 */

public class ServiceLevel
{

    public String toString()
    {
            ResourceBundle rb = null;
            String bldlvl = null;
            String s = "";
            try
            {
                s = getClass().getName();
                int i = s.lastIndexOf(".");
                // Swaps the simple class name, so a.b.X becomes a.b.ServiceLevel.
                s = s.substring(0, i) + "." + "ServiceLevel";
                rb = ResourceBundle.getBundle(s, Locale.getDefault());
                bldlvl = rb.getString("bldlevel");
            } catch (MissingResourceException mre) {
                // A missing bundle or key returns the message and bundle name instead of throwing.
                bldlvl = mre.getMessage() + ", " + s;
            }
            return bldlvl;
    }

    public static void main(String args[])
    {
            ServiceLevel sl = new ServiceLevel();
            System.out.println(sl);
            sl = null;
    }
}
