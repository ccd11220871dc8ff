/*
 * Holds three message bundle base names, each made by joining a package prefix to a Messages class
 * name.
 */
package com.ibm.soa.parlayx21.termstatus;

public final class ServiceConstants {
   public static final String BUNDLENAME_SOAC = "com.ibm.soa.common.messages" + ".Messages_SOAC";
   public static final String BUNDLENAME_SOAS = "com.ibm.soa.sp.common.messages" + ".Messages_SOAS";
   public static final String BUNDLENAME_SOAX = "com.ibm.soa.sp.impl.messages" + ".Messages_SOAX";
}
