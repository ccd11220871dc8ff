package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.mbean.SimpleAttributes;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

/**
 * Utility class used to cache immutable sets of allowed URI schemes, one for
 * each set of schemes that has been requested.
 */
public class GroupSchemeSetCache {
  /**
   * Logger for use. 
   */
  private static final TraceLogger xLogger = TraceLogger.getLogger(GroupSchemeSetCache.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
  
  /**
   * This map stores known group scheme sets.  If a dedicated text string
   * is returned by a cache entry request we can just return the cached Set
   * for that string.  The map is indexed by a String representing the
   * additionalGroupUriSchemes string as a server attribute (TRIMMED) and
   * the value is a corresponding java.util.Set object 
   */
  private static final WeakHashMap cachedGroupSchemeSets = new WeakHashMap();
  /**
   * Name of the binding attribute containing the names of URI
   * schemes that may be used in groups.
   */
  private static final String NAME_OF_ADDITIONAL_GROUP_URI_SCHEMES = SimpleAttributes.ADDITIONAL_GROUP_URI_SCHEMES.getName();

  /**
   * Static-only utility, never instantiated.
   */
  private GroupSchemeSetCache() {}
  
  /**
   * Get a string set of group URI schemes based on the supported values reflected 
   * in the active configuration binding.  The set can be Compared (ignoring case) 
   * with the particular scheme of a given URI to determine if the scheme is 
   * allowable.
   * 
   * <p>The result set is immutably cached for re-access.
   * 
   * @param implContext active context.
   * @return set of Strings representing allowed URI schemes for a group.
   */
  public static Set getAllowableGroupSchemes(ServiceImplContext implContext) {
    if (LogHelper.isEntryEnabled(xLogger)) {
      Object[] params = new Object[1];
      params[0] = implContext;
      LogHelper.entry(xLogger, implContext, "getAllowableGroupSchemes", params);
    }
    String schemesString = (String)implContext.getServiceAttribute(NAME_OF_ADDITIONAL_GROUP_URI_SCHEMES);
    // A missing attribute is treated as blank, so an absent attribute and a blank one share the
    // same cache key and the default set.
    schemesString = schemesString == null ? "" : schemesString.trim(); 
    // look up a previously built set for this string first.
    Set retval;
    synchronized (cachedGroupSchemeSets) {
      retval = (Set)cachedGroupSchemeSets.get(schemesString);
    }
    // Keys are only weakly held, so an entry can vanish once no other reference to its key string
    // remains. The set is then rebuilt on the next call.
    if (retval == null) {
      // Parse the comma separated list of schemes from the binding.
      if (schemesString==null || "".equals(schemesString.trim())) {
        // A blank attribute yields the shared built-in set rather than a new copy.
        retval = SIP_SIPS_TEL_URI_SCHEMES;
      } else {
        Set schemeSet = new InsensitiveStringSet();
        // Splits on commas and absorbs surrounding spaces: "xmpp , im,pres" gives
        // {"xmpp","im","pres"}. A trailing comma adds nothing, because split drops trailing empty
        // strings.
        String[] schemesArray = schemesString.trim().split("\\s*,\\s*");
        for (int i=0; i<schemesArray.length; i++) {
          schemesArray[i] = schemesArray[i]==null ? null : schemesArray[i].toLowerCase().intern(); // canonicalize it for a bit of speed, note that there is still a race - two threads doing this can wind up with two distinct string instances.
          schemeSet.add(schemesArray[i]);
        }
        // always add SIP, SIPS, and TEL to the set
        schemeSet.add("sip");
        // sip, sips and tel are always members, whatever the attribute lists; repeating them in
        // the attribute is harmless.
        schemeSet.add("sips");
        schemeSet.add("tel");
        // make it immutable and cache the result
        retval = Collections.unmodifiableSet(schemeSet);
      }
      // Cached under the trimmed string, so "im,xmpp" and " im,xmpp " share one entry.
      synchronized (cachedGroupSchemeSets) {
        cachedGroupSchemeSets.put(schemesString, retval);
      }
    }

    if (LogHelper.isExitEnabled(xLogger)) {
      LogHelper.exit(xLogger, implContext, "getAllowableGroupSchemes", retval);
    }
    return retval;
  }
  
  /** This set contains always-allowed URI schemes for group addresses */
  public static final Set SIP_SIPS_TEL_URI_SCHEMES;
  
  /** Static initializer to initialize the built-in allowed group elements */
  static {
    // Runs at class initialisation, before any call to getAllowableGroupSchemes can use this set.
    Set tempSet = new InsensitiveStringSet();
    tempSet.add("sip");
    tempSet.add("sips");
    tempSet.add("tel");
    SIP_SIPS_TEL_URI_SCHEMES = Collections.unmodifiableSet(tempSet);
  }

  /**
   * String set implementation with checks / conversions that force canonicalizing
   * any String added to the case stored in the system, so that equalsIgnoreCase can 
   * be done more efficiently as equals (with the performance that implys).
   */
  private static class InsensitiveStringSet extends java.util.TreeSet {
    /**
     * Computed on the first toString and then reused. This is only correct because every instance
     * is wrapped unmodifiable once filling ends.
     */
    private String toString = null;
    public InsensitiveStringSet() {
      super();
    }
    /**
     * Stores the lowercase form. A null or non-String element throws IllegalStateException instead
     * of being added.
     */
    public boolean add(Object o) {
      if (o instanceof String) {
        String s = (String) o;
        return super.add(s.toLowerCase());
      } else {
        throw new IllegalStateException("!(o instanceof String)");
      }
    }
    /**
     * Lookups lowercase too, so "SIP" matches "sip". A non-String probe throws instead of
     * returning false.
     */
    public boolean contains(Object o) {
      if (o instanceof String) {
        String s = (String) o;
        return super.contains(s.toLowerCase());
      } else {
        throw new IllegalStateException("!(o instanceof String)");
      }
    }
    public String toString() {
      if (toString==null) {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Iterator iter = iterator();
        while (iter.hasNext()) {
          sb.append(iter.next());
          if (iter.hasNext()) {
            sb.append(", ");
          }
        }
        sb.append("}");
        toString = sb.toString();
      }
      return toString;
    }
  }

}
