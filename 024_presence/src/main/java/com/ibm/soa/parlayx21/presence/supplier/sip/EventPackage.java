package com.ibm.soa.parlayx21.presence.supplier.sip;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Event Package.   Hard coded to presence and presence winfo.
 *
 */
public class EventPackage implements java.io.Serializable{
	private static final Logger logger = Logger.getLogger("EventPackage");

	/**
	 * Must stay declared above the constants below: static fields initialize in textual order, and
	 * each constant's constructor puts itself into this map, so a later declaration would leave it
	 * null at that point.
	 */
	private final static Map instanceMap = new HashMap();

	/**
	 * Presence Event Package.
	 */
	public final static EventPackage presence = new EventPackage("presence",3600,Collections.singletonList("application/pidf+xml"));

	/**
	 * Presence Winfo Event Package.
	 */
	public final static EventPackage presence_winfo = new EventPackage("presence.winfo",60,
			Collections.singletonList("application/watcher+xml"));
	
	private final String packageName;

	private int defaultExpirationInSeconds;

	/**
	 * The only acccept header values we support.
	 */
	private final List acceptHeaderValues;
	
	/**
	 * Gets all of the Accept Header values for this event.
	 * @return A List of Strings, one string per accept header value.  Should never return a null or empty list.
	 */
	public List getAcceptHeaderValues(){
		return this.acceptHeaderValues;
	}
	
	/**
	 * @return The default expiration in seconds.
	 */
	public int getDefaultExpirationInSeconds(){
		return defaultExpirationInSeconds;
	}

	/**
	 * @return The package name.
	 */
	public String getPackageName(){
		return packageName;
	}

	/**
	 * @return the Event Package object given a package name.
	 * @param packageName  The package name to look up.  May not be null.
	 */
	public static EventPackage valueOf(final String packageName){
		// Normalizes the same way the constructor keys the map, so " Presence.WINFO " finds
		// presence_winfo. An unknown name returns null, and a null name throws
		// NullPointerException.
		final String pkgName = packageName.trim().toLowerCase();
		return (EventPackage)instanceMap.get(pkgName);
	}

	/**
	 * Constructor
	 * @param packageName    The package name, may not be null or empty.
	 * @param defaultExpirationInSeconds    The default expiration time for presentities associated with this event.
	 * @param acceptHeaderValues   All of the accept header values for this event.  May not be empty or null.
	 * @throws NullPointerException     Thrown if the package name is null.
	 */
	private EventPackage(final String packageName,final int defaultExpirationInSeconds,final List acceptHeaderValues) 
	throws NullPointerException, IllegalArgumentException
	{
		
		this.packageName = packageName;
		this.defaultExpirationInSeconds = defaultExpirationInSeconds;
		this.acceptHeaderValues = acceptHeaderValues;
		// Keyed by the trimmed, lower-cased name. A later package whose name normalizes to the
		// same key would replace the earlier entry.
		instanceMap.put(packageName.trim().toLowerCase(),this);
	
	}	

	public boolean equals(Object obj){
		if(obj instanceof EventPackage){
			final EventPackage otherPkg = (EventPackage)obj;
			// Ignores case, matching the case-insensitive keys used by valueOf.
			return packageName.equalsIgnoreCase(otherPkg.getPackageName());
		}
		return false;
	}

	public int hashCode(){
		return packageName.hashCode();
	}
}
