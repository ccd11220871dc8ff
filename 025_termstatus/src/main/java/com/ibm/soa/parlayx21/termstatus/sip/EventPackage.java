package com.ibm.soa.parlayx21.termstatus.sip;

import com.ibm.soa.common.utils.TraceLogger;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class that captures information about a particular SIP (RFC 3265) event package.
 */
public class EventPackage implements Serializable {

   /* =================================================================================
    * Static members
    * =================================================================================
    */
   /** Trace logger.  BEWARE!!! This line of code must be in all classes. */
   private static final TraceLogger cLogger = 
      TraceLogger.getLogger(EventPackage.class, 
                            "com.ibm.soa.common.messages.Messages_SOAC");

   /** All instances (singletons) of the EventPackage class. */
   private static final Map instanceMap = new HashMap();

   /** The presence event package (as per RFC 3856).  <b>NOT NULL.</b> */
   public static final EventPackage Presence;
   
   static {
      // Static initializers run in textual order, so instanceMap and cLogger are already set when
      // this constructor call registers Presence. Moving this block above them would make the
      // constructor fail.
      Presence = new EventPackage("presence", 
                                  3600, 
                                  Collections.singletonList("application/pidf+xml"));
   }

   /* =================================================================================
    * Instance members
    * =================================================================================
    */
   /** The package name.  <b>NOT NULL.</b> */
   private final String packageName;

   /** 
    * The default expiration in seconds.  Notice this is an integer instead of a long.
    */
   private final int defaultExpirationInSeconds;

   /** The list of accept header values.  <b>NOT NULL.</b> */
   private final List acceptHeaderValues;

   /* ---------------------------------------------------------------------------------
    * Constructor(s)
    * ---------------------------------------------------------------------------------
    */
   /**
    * Creates an instance of the EventPackage class.  New instances are automatically
    * saved as singletons and may be retrieved via the valueOf() method.
    * @param packageName the package name.  Must not be null.
    * @param defaultExpirationInSeconds the default expiration in seconds.  Must not be
    * negative.
    * @param acceptHeaderValues the list of accept header values.  Must not be null or
    * empty.
    */
   private EventPackage(String packageName,
                        int defaultExpirationInSeconds,
                        List acceptHeaderValues)
      throws NullPointerException, IllegalArgumentException 
   {
      // BEWARE!!! Must have these two lines in all methods.
      if (cLogger.isLoggingEnabled(2)) {
         // The arguments are boxed and logged only when level 2 is enabled, so the Integer is not
         // built otherwise.
         Object[] params = { null, 
                             null, 
                             packageName, 
                             new Integer(defaultExpirationInSeconds), 
                             acceptHeaderValues };
         cLogger.log(2, "<init>", "SOAC0007", params);
      }

      // Checked explicitly so the exception names the argument. A null list instead fails at
      // size() below with no message.
      if (packageName == null) {
         throw new NullPointerException("packageName == null");
      }
      this.packageName = packageName;

      // Zero is accepted and only negative values are rejected, which is what lets the getter
      // promise a result of zero or more.
      if (defaultExpirationInSeconds < 0) {
         throw new IllegalArgumentException("defaultExpirationInSeconds < 0");
      }
      this.defaultExpirationInSeconds = defaultExpirationInSeconds;

      // An empty list is rejected so getAcceptHeaderValues() always has at least one value.
      if (acceptHeaderValues.size() < 1) {
         throw new IllegalArgumentException("acceptHeaderValues.size() < 1");
      }
      // Callers of getAcceptHeaderValues() get this unmodifiable wrapper and cannot change the
      // list through it.
      this.acceptHeaderValues = Collections.unmodifiableList(acceptHeaderValues);

      // Registered last, after every check, so a rejected argument leaves no entry in the map. The
      // key is trimmed and lowercased to match valueOf(). A later package whose name normalizes to
      // the same key replaces the earlier one in the map.
      instanceMap.put(packageName.trim().toLowerCase(), this);
      
      // BEWARE!!! Must have these two lines in all methods.
      if (cLogger.isLoggingEnabled(2)) {
         Object[] params = { null, null };
         cLogger.log(2, "<init>", "SOAC0014", params); 
      }
   } // constructor(String,int,List)
   
   /* ---------------------------------------------------------------------------------
    * Methods
    * ---------------------------------------------------------------------------------
    */
   /**
    * Gets the default expiration in seconds.  Notice this is an integer instead of a
    * long.
    * @return Returns the default expiration in seconds.  Guaranteed to be greater than
    * or equal to zero. 
    */
   public int getDefaultExpirationInSeconds() {
      // BEWARE!!! Must have these two lines in all methods.
      if (cLogger.isLoggingEnabled(2)) {
         Object[] params = { null, null };
         cLogger.log(2, "getDefaultExpirationInSeconds", "SOAC0004", params); 
      }
      
      int retval = defaultExpirationInSeconds;
   
      // BEWARE!!! Must have these three lines in all methods, just before returning.
      if (cLogger.isLoggingEnabled(2)) {
         Object[] params = { null, null, new Integer(retval) };
         cLogger.log(2, "getDefaultExpirationInSeconds", "SOAC0015", params);
      }
      return retval;
   }

   /**
    * Gets the default expiration in milliseconds.  This is transformed from
    * {@link #getDefaultExpirationInSeconds getDefaultExpirationInSeconds()}.
    * @return Returns the default expiration in milliseconds.
    */
   public long getDefaultExpirationInMillis() {
      // BEWARE!!! Must have these two lines in all methods.
      if (cLogger.isLoggingEnabled(2)) {
         Object[] params = { null, null };
         cLogger.log(2, "getDefaultExpirationInMillis", "SOAC0004", params); 
      }
      
      // For Presence, 3600 seconds gives 3,600,000 milliseconds.
      long retval = defaultExpirationInSeconds * 1000;
   
      // BEWARE!!! Must have these three lines in all methods, just before returning.
      if (cLogger.isLoggingEnabled(2)) {
         Object[] params = { null, null, new Long(retval) };
         cLogger.log(2, "getDefaultExpirationInMillis", "SOAC0015", params);
      }
      return retval;
   }

  /**
    * Gets the package name.
    * @return Returns the package name.  Guaranteed not to be null.
    */
   public String getPackageName() {
      // BEWARE!!! Must have these two lines in all methods.
      if (cLogger.isLoggingEnabled(2)) {
         Object[] params = { null, null };
         cLogger.log(2, "getPackageName", "SOAC0004", params); 
      }
      
      String retval = packageName;
   
      // BEWARE!!! Must have these three lines in all methods, just before returning.
      if (cLogger.isLoggingEnabled(2)) {
         Object[] params = { null, null, retval };
         cLogger.log(2, "getPackageName", "SOAC0015", params);
      }
      return retval;
   }

   /**
    * Gets the list of accept header values.  The list will contain at least one value.
    * @return Returns the list of accept header values.  Guaranteed not to be null.
    */
   public List getAcceptHeaderValues() {
      // BEWARE!!! Must have these two lines in all methods.
      if (cLogger.isLoggingEnabled(2)) {
         Object[] params = { null, null };
         cLogger.log(2, "getAcceptHeaderValues", "SOAC0004", params); 
      }
      
      List retval = acceptHeaderValues;
   
      // BEWARE!!! Must have these three lines in all methods, just before returning.
      if (cLogger.isLoggingEnabled(2)) {
         Object[] params = { null, null, retval };
         cLogger.log(2, "getAcceptHeaderValues", "SOAC0015", params);
      }
      return retval;
   }
   
   /* ---------------------------------------------------------------------------------
    * Static factory method(s)
    * ---------------------------------------------------------------------------------
    */
   /**
    * Gets an instance of the EventPackage class matching the specified package name.
    * The input value will be trimmed and lowercased before the matching is performed.
    * @param packageName the package name to get.
    * @return Returns the corresponding instance, or null if no instance matching the
    * input exists.
    */
   public static EventPackage valueOf(String packageName) {
      // BEWARE!!! Must have these two lines in all methods.
      if (cLogger.isLoggingEnabled(2)) {
         Object[] params = { null, null, packageName };
         cLogger.log(2, "valueOf", "SOAC0005", params); 
      }

      // A null name is rejected with an exception, while an unknown name returns null.
      if (packageName == null) {
         throw new NullPointerException("packageName == null");
      }
      // Same normalization as the constructor's key, so " Presence " and "PRESENCE" both find
      // Presence.
      packageName = packageName.trim().toLowerCase();
      EventPackage retval = (EventPackage) instanceMap.get(packageName);
      
      // BEWARE!!! Must have these three lines in all methods, just before returning.
      if (cLogger.isLoggingEnabled(2)) {
         Object[] params = { null, null, retval };
         cLogger.log(2, "valueOf", "SOAC0015", params);
      }
      return retval;
   }

   /* ---------------------------------------------------------------------------------
    * Equality methods
    * ---------------------------------------------------------------------------------
    */
   /**
    * Is this equal to the specified input object?
    * @param obj the object to test against.
    * @return Returns true if they are equal, false otherwise.
    */
   public boolean equals(Object obj) {
    boolean retval = false;
    if (obj instanceof EventPackage) {
       EventPackage otherPackage = (EventPackage) obj;
       // Names are compared ignoring case, in line with the case-insensitive lookup in valueOf().
       retval = this.packageName.equalsIgnoreCase(otherPackage.packageName);
    }
    return retval;
   }
   
   /**
    * Gets the hash code for this object.
    * @return Returns the hash code for this object.
    */
   public int hashCode() {
      return packageName.hashCode();
   }

} // EventPackage
