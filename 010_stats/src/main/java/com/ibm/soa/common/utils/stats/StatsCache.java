/*
 * Keeps one static Hashtable that every caller of getInstance shares.
 */
package com.ibm.soa.common.utils.stats;

import java.util.Hashtable;

public final class StatsCache {

	static private Hashtable statsCache = new Hashtable();
	
	static private StatsCache inst = new StatsCache();
	
	StatsCache () {
		
	}
	
	/**
	 * Returns the live table, not a copy, so every caller sees the same changes.
	 */
	public static Hashtable getInstance() {
		return statsCache;
	}
}
