/*
 * Publishes component metrics to WebSphere PMI statistics. When a summary format is set, it also
 * feeds per-metric summary records that a timer writes to a log file. initialize runs once per
 * component: it reads the system properties, creates the shared IMS stats group and the
 * component's stats instance when PMI is enabled, and loads the component's metric names and IDs
 * from its XML template. All state lives in one Hashtable, keyed by component name, component name
 * plus ".init", the group name, "Timer" and "StatsInfo.<component>.<ID>". Each publish or reset
 * call updates the PMI statistic of the matching type and the summary record with the same ID.
 */
package com.ibm.soa.common.utils.stats;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.wsspi.pmi.factory.StatsFactory;
import com.ibm.wsspi.pmi.factory.StatsGroup;
import com.ibm.wsspi.pmi.factory.StatsInstance;
import com.ibm.wsspi.pmi.stat.SPIAverageStatistic;
import com.ibm.wsspi.pmi.stat.SPICountStatistic;
import com.ibm.wsspi.pmi.stat.SPIStatistic;
import com.ibm.wsspi.pmi.stat.SPITimeStatistic;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Hashtable;
import java.util.Timer;

import javax.management.ObjectName;

public final class Stats {

	/**
	 * Set only from the IMS.StatsTrace property, matched case-insensitively to "true" or "false";
	 * any other value keeps the previous setting. When true, each publish and reset call logs its
	 * outcome at level 2.
	 */
	private static boolean traceit = false;

	private static String TRACE_PROPERTY = "IMS.StatsTrace";	

	private static final TraceLogger logger = TraceLogger
			.getLogger(Stats.class);

	/**
	 * Stays null unless IMS.StatsSummaryFormat is "csv" or "html" in any letter case. While it is
	 * null there is no summary file, no summary records and no timer.
	 */
	private static String summaryFormat = null;
	private static String FORMAT_PROPERTY = "IMS.StatsSummaryFormat";

	/**
	 * Period in milliseconds between summary writes, and also the delay before the first one; a
	 * property value that does not parse as a long keeps the current value.
	 */
	private static long summaryWindow = 15000;
	private static String WINDOW_PROPERTY = "IMS.StatsSummaryWindow";

	private static String GROUP_NAME = "IMS";
	/**
	 * Resource path prefix: the group template is this plus ".xml", and a component Foo uses
	 * com/ibm/soa/common/utils/stats/StatsFoo.xml.
	 */
	private static String TEMPLATE = "com/ibm/soa/common/utils/stats/Stats";

	/**
	 * Declared after logger so that getInstance, which runs during static initialization, can
	 * already log its failures.
	 */
	private static Hashtable instCache = getInstance();
	/**
	 * Only a local copy; the timer that matters is the one stored under "Timer" in the shared
	 * cache, so one timer exists per cache.
	 */
	private static Timer tmr = null;

	/**
	 * Returns the component's StatsInstance, or null when PMI was off at setup or setup threw.
	 */
	public static Object initialize(String componentName) {

		try {

			StatsInstance inst = null;
			String init = (String) instCache.get(componentName + ".init");
			if (init == null) {

				inst = (StatsInstance) instCache.get(componentName);
				if (inst == null) {
					synchronized (instCache) {

						inst = (StatsInstance) instCache.get(componentName);
						// The ".init" marker, not the instance, records a finished setup, because
						// without PMI no instance is ever stored; checking both again under the
						// lock stops two threads from setting up the same component.
						if (inst == null && instCache.get(componentName + ".init") == null) {

							logger.trace(3, "initialize",
									"componentName: " + componentName);

							// The properties are reread each time a new component is set up, so a
							// later component can change these class-wide settings for all
							// components.
							String statTrace = System.getProperty(TRACE_PROPERTY);
							if (statTrace != null
									&& statTrace.equalsIgnoreCase("true"))
								traceit = true;
							else if (statTrace != null
									&& statTrace.equalsIgnoreCase("false"))
								traceit = false;										
							logger.trace(3, "initialize",
									"trace: " + traceit);

							String statSummary = System.getProperty(FORMAT_PROPERTY);
							if (statSummary != null
									&& (statSummary.equalsIgnoreCase("csv") || statSummary
											.equalsIgnoreCase("html")))
								summaryFormat = statSummary;
							logger.trace(3, "initialize",
									"summaryFormat: " + summaryFormat);

							String windowSummaryStr = System.getProperty(WINDOW_PROPERTY);
							if ( windowSummaryStr != null ) {
								try {
									summaryWindow = Long.parseLong(windowSummaryStr);
								} catch ( Exception e ) {
									logger.logException("initialize", e);
									e.printStackTrace();
								}
							}
							logger.trace(3, "initialize",
									"summaryWindow: " + summaryWindow);
							
							// Without PMI no group or instance is created, but initMetrics still
							// runs so that summary records can exist.
							if (StatsFactory.isPMIEnabled()) {

								// The group is created once and is the parent of every component
								// instance.
								StatsGroup imsGroup = (StatsGroup) instCache
										.get(GROUP_NAME);
								if (imsGroup == null) {
									imsGroup = StatsFactory.createStatsGroup(
											GROUP_NAME, TEMPLATE + ".xml", null);
									instCache.put(GROUP_NAME, imsGroup);
								}

								inst = StatsFactory.createStatsInstance(
										componentName, TEMPLATE
												+ componentName + ".xml",
										/* parent */imsGroup, null, null);

								instCache.put(componentName, inst);
							}

							initMetrics(componentName, TEMPLATE + componentName
									+ ".xml", summaryFormat, summaryWindow);

							// Set last, so if an earlier step throws, the marker is missing and a
							// later call repeats setup, unless the instance had already been
							// stored.
							instCache.put(componentName + ".init", "TRUE");

						}
					}

				}
			} else {

				inst = (StatsInstance) instCache.get(componentName);
			}

			return inst;

		} catch (Exception e) {
			logger.logException("initialize", e);
		}

		return null;
		
	}

    /**
     * Treats an instance whose instrumentation level is 0 like a missing one, so callers skip PMI
     * for it.
     */
    private static StatsInstance getStatsInstance(String componentName) {
        StatsInstance inst = (StatsInstance) initialize(componentName);
        if (inst == null || inst.getInstrumentationLevel() == 0) {
            // PMI not enabled for this instance.
            return null;
        }
        return inst;
    }

	/**
	 * Gets the StatsCache singleton by reflection so that the cache can be shared by all code that
	 * sees that class. If the lookup or call fails, it falls back to a Hashtable private to this
	 * class. The body runs only while instCache is still null, as during static initialization.
	 */
	private static Hashtable getInstance() {

		if (instCache == null) {

			try {
				Class cls = Class.forName("com.ibm.soa.common.utils.stats.StatsCache");

				Method mThd = cls.getMethod("getInstance", null);
				instCache = (Hashtable) mThd.invoke(null, null);

			} catch (Exception e) {

				logger.trace(3, "getInstance", "The reservation singleton jar is not propertly installed into the WebSphere classpath");
				logger.logException("getCache", e);
				e.printStackTrace();

				instCache = new Hashtable();
			}
		}
		return instCache;
	}

	/**
	 * Does nothing unless the class-wide summaryFormat is set. It opens the summary file, writes
	 * its header and starts the shared timer once. It then reads the component template and stores
	 * one StatsInfo for each line that carries both a name and an ID attribute. The format
	 * argument is passed only to the records.
	 */
	private static void initMetrics(String componentName,
			String componentTemplate, String format, long summaryWindow) {
		BufferedReader br = null;
		InputStreamReader isr = null;
		InputStream is = null;

		PrintStream ps = null;

		if (summaryFormat != null) {

			AdminService as = AdminServiceFactory.getAdminService();
			ObjectName server = as.getLocalServer();
			String serverName = server.getKeyProperty("name");

			// For server server1, component Foo and format csv this gives
			// logs/server1/IMSPerf_Foo.csv, relative to the working directory; FileOutputStream
			// truncates an existing file.
			String path = "logs" + File.separator + serverName
					+ File.separator + "IMSPerf" + "_" + componentName + "."
					+ summaryFormat;
			try {
				final File fOutput = new File(path);
				logger.trace(3, "initMetrics", "Performance Log: " + fOutput.getAbsolutePath());

				// Run in a privileged block so the file access is checked against this code's
				// permissions rather than every caller's on the stack; a failure returns null.
				FileOutputStream os = (FileOutputStream) AccessController
				.doPrivileged(new PrivilegedAction() {
					public Object run() {
						try {
							FileOutputStream os = new FileOutputStream(
									fOutput);
							return (os);
						} catch (Exception e) {
							logger.logException("initialize", e);
							e.printStackTrace();
						}

						return (null);

					}
				});

				// Without a stream, neither the header nor the timer is set up, but the records
				// below are still created with a null stream.
				if (os != null) {
					BufferedOutputStream bos = new BufferedOutputStream(os);
					ps = new PrintStream(bos);

					StatsInfo.init(ps, summaryFormat);

					// Both the field and the cache entry are checked, so a timer already stored in
					// a shared cache is reused rather than started twice.
					if (tmr == null) {

						tmr = (Timer) instCache.get("Timer");

						if (tmr == null) {
							tmr = new Timer();
							instCache.put("Timer", tmr);

							// Schedule the run() method after one window,
							// then every window.

							tmr.schedule(new StatsInfo(instCache), summaryWindow,
									summaryWindow);
						}
					}

				}

			} catch (Exception e) {
				logger.logException("initialize", e);
				e.printStackTrace();
			}

			try {

				final ClassLoader ldr = Thread.currentThread()
						.getContextClassLoader();
				final String res = componentTemplate;

				is = (InputStream) AccessController
						.doPrivileged(new PrivilegedAction() {
							public Object run() {
								String resourceName_specific = res;
								InputStream is = ldr
										.getResourceAsStream(resourceName_specific);

								return (is);

							}
						});

				isr = new InputStreamReader(is);
				br = new BufferedReader(isr);

				String line = br.readLine();
				while (line != null) {

					// Example: a line containing name="Requests" ID="3" for component Foo stores a
					// record under StatsInfo.Foo.3.
					String name = parseValue(line, "name");
					String ID = parseValue(line, "ID");
					if (name != null && ID != null) {

						if (logger.isLoggingEnabled(2))
							logger
									.log(2, "initMetrics",
											"Component:" + componentName
													+ " metricName:" + name
													+ " ID:" + ID);

						StatsInfo info = new StatsInfo(componentName, name, ps,
								format);
						// The ID text is used as written, so it must equal
						// String.valueOf(metricID) in the publish calls; ID="03" never matches
						// metric 3.
						instCache.put("StatsInfo." + componentName + "." + ID,
								info);
					}

					line = br.readLine();

				}

			} catch (Exception e) {
				logger.logException("initMetrics", e);
			} finally {
				try {
					if (br != null)
						br.close();
					if (isr != null)
						isr.close();
					if (is != null)
						is.close();
				} catch (Exception e) {
					logger.logException("initMetrics", e);
				}
			}

		}
	}

	/**
	 * Returns the value after the first occurrence of key= in the line, which may also be the tail
	 * of a longer attribute name. A quoted value runs to the next quote and an unquoted one to the
	 * next space. So name=Req at the very end of a line, or an unclosed quote, gives null.
	 */
	private static String parseValue(String line, String key) {
		int iKey = line.indexOf(key + "=");
		if (iKey >= 0) {
			String nValue = line.substring(iKey + key.length() + 1);
			if (nValue.startsWith("\"")) {
				nValue = nValue.substring(1);
				int iEnd = nValue.indexOf("\"");
				if (iEnd >= 0) {
					nValue = nValue.substring(0, iEnd);
					return (nValue);
				}
			} else {
				int iEnd = nValue.indexOf(" ");
				if (iEnd >= 0) {
					nValue = nValue.substring(0, iEnd);
					return (nValue);
				}
			}

		}

		return (null);
	}

	/**
	 * Replaces the PMI count with count, but the summary record takes count as one more sample, so
	 * its total and average are over the published values.
	 */
	public static void publishCountStat(String componentName, int metricID,
			long count) {

		String metricName = "<NotFound>";
		boolean enabled = false;
		SPIStatistic stat = null;

		// The component is set up on its first value, also without PMI, so that its summary
		// records exist when a summary format is set.
		initialize(componentName);

		if (StatsFactory.isPMIEnabled()) {
		    StatsInstance inst = getStatsInstance(componentName);
		    if ( inst != null ) {
	            stat = inst.getStatistic(metricID);
	            // A wrong statistic type or an unknown ID leaves metricName as "<NotFound>" in the
	            // trace, and nothing is set.
	            if (stat != null && stat instanceof SPICountStatistic ) {
	                metricName = stat.getName();
	                if ( stat.isEnabled()) {
	                    enabled = true;
	                    ((SPICountStatistic) stat).setCount(count);
	                }
	            }
		    }
		} 

		if (traceit) {

			if (logger.isLoggingEnabled(2))
				logger.log(2, "publishCountStat",
						"Component:" + componentName + " metric:" + metricID
								+ "metricName:" + metricName + " enabled:"
								+ enabled + " count:" + count + " stat:"
								+ stat);
		}

		// Records exist only if the format was already set when the component was set up, so this
		// lookup can still find nothing.
		if (summaryFormat != null) {
			StatsInfo info = (StatsInfo) instCache.get("StatsInfo."
					+ componentName + "." + String.valueOf(metricID));
			if (info != null) {
				info.update(count);
			}
		}

	}

	/**
	 * Adds delta to the count. Without an enabled count statistic or a summary record, the call
	 * has no effect.
	 */
	public static void publishDeltaCountStat(String componentName, int metricID,
			long delta) {

		String metricName = "<NotFound>";
		boolean enabled = false;
		SPIStatistic stat = null;

		// The component is set up on its first value, also without PMI, so that its summary
		// records exist when a summary format is set.
		initialize(componentName);

		// The summary record takes each delta as a sample, so its Current column shows the last
		// delta rather than the running count.
		if (StatsFactory.isPMIEnabled()) {
		    StatsInstance inst = getStatsInstance(componentName);
		    if ( inst != null ) {
	            stat = inst.getStatistic(metricID);
	            if (stat != null && stat instanceof SPICountStatistic ) {
	                metricName = stat.getName();
	                if ( stat.isEnabled()) {
	                    enabled = true;
	                    ((SPICountStatistic) stat).increment(delta);
	                }
	            }
		    }
		}

		if (traceit) {

			if (logger.isLoggingEnabled(2))
				logger.log(2, "publishDeltaCountStat",
						"Component:" + componentName + " metric:" + metricID
								+ " metricName:" + metricName + " enabled:"
								+ enabled + " delta:" + delta + " stat:"
								+ stat);
		}

		if (summaryFormat != null) {
			StatsInfo info = (StatsInfo) instCache.get("StatsInfo."
					+ componentName + "." + String.valueOf(metricID));
			if (info != null) {
				info.update(delta);
			}
		}

	}

	/**
	 * Adds timeValue to the PMI time statistic and records it as one sample in the summary.
	 */
	public static void publishTimeStat(String componentName, int metricID,
			long timeValue) {

		String metricName = "<NotFound>";
		boolean enabled = false;
		SPIStatistic stat = null;

		// The component is set up on its first value, also without PMI, so that its summary
		// records exist when a summary format is set.
		initialize(componentName);

		if (StatsFactory.isPMIEnabled()) {
            StatsInstance inst = getStatsInstance(componentName);
            if ( inst != null ) {
                stat = inst.getStatistic(metricID);
                	if (stat != null && stat instanceof SPITimeStatistic) {
                		metricName = stat.getName();
                		if (stat.isEnabled()) {
                			enabled = true;
                			((SPITimeStatistic)stat).add(timeValue);
                		}

                	}
            }
		}

		if (traceit) {

			if (logger.isLoggingEnabled(2))
				logger.log(2, "publishTimeStat", "Component:"
						+ componentName + " metric:" + metricID
						+ " metricName:" + metricName + " enabled:" + enabled
						+ " time:" + timeValue + " stat:" + stat);
		}

		if (summaryFormat != null) {
			StatsInfo info = (StatsInfo) instCache.get("StatsInfo."
					+ componentName + "." + String.valueOf(metricID));
			if (info != null) {
				info.update(timeValue);
			}
		}

	}

	/**
	 * Does not call initialize itself; without PMI, a component no publish call has set up has no
	 * record, and the reset does nothing. A reset record is marked in use with no values, so each
	 * timer pass writes a blank line for it until a new value arrives.
	 */
	public static void resetTimeStat(String componentName, int metricID) {

		String metricName = "<NotFound>";
		boolean enabled = false;
		SPIStatistic stat = null;

		if (StatsFactory.isPMIEnabled()) {
	            StatsInstance inst = getStatsInstance(componentName);
	            if ( inst != null ) {
                stat = inst.getStatistic(metricID);
	            	if (stat != null && stat instanceof SPITimeStatistic) {
	            		metricName = stat.getName();
	            		if (stat.isEnabled()) {
	            			enabled = true;
	            			((SPITimeStatistic)stat).reset();
	            		}

	            	}
	            }
		}

		if (traceit) {
			if (logger.isLoggingEnabled(2))
				logger.log(2, "resetTimeStat", "Component:"
						+ componentName + " metric:" + metricID
						+ " metricName:" + metricName + " enabled:" + enabled
						+ " stat:" + stat);
		}

		if (summaryFormat != null) {
			StatsInfo info = (StatsInfo) instCache.get("StatsInfo."
					+ componentName + "." + String.valueOf(metricID));
			if (info != null) {
				info.reset();
			}
		}

	}

	/**
	 * Without PMI this method never calls initialize, so the summary record exists only if another
	 * call has set up the component.
	 */
	public static void publishAverageStat(String componentName, int metricID,
			long countValue) {

		String metricName = "<NotFound>";
		boolean enabled = false;
		SPIStatistic stat = null;

		if (StatsFactory.isPMIEnabled()) {
	            StatsInstance inst = getStatsInstance(componentName);
	            if ( inst != null ) {
	                stat = inst.getStatistic(metricID);

	                if ( stat != null && stat instanceof SPIAverageStatistic)
	                {
	                    metricName = stat.getName();
	                    if ( stat.isEnabled() ) {
	                        enabled = true;
	                        ((SPIAverageStatistic)stat).add(countValue);
	                    }
	                }

	            }
            }
		
		

		if (traceit) {
			if (logger.isLoggingEnabled(2))
				logger.log(2, "publishAverageStat", "Component:"
						+ componentName + " metric:" + metricID
						+ " metricName:" + metricName + " enabled:" + enabled
						+ " count:" + countValue + " stat " + stat);
		}
		if (summaryFormat != null) {
			StatsInfo info = (StatsInfo) instCache.get("StatsInfo."
					+ componentName + "." + String.valueOf(metricID));
			if (info != null) {
				info.update(countValue);
			}
		}
	}

	/**
	 * Resets the PMI average and the summary record together, with the same setup rule and
	 * blank-line effect as resetTimeStat.
	 */
	public static void resetAverageStat(String componentName, int metricID) {

		String metricName = "<NotFound>";
		boolean enabled = false;
		SPIStatistic stat = null;

		if (StatsFactory.isPMIEnabled()) {
	            StatsInstance inst = getStatsInstance(componentName);
	            if ( inst != null ) {
	                stat = inst.getStatistic(metricID);

	                if ( stat != null && stat instanceof SPIAverageStatistic)
	                {
	                    metricName = stat.getName();
	                    if ( stat.isEnabled() ) {
	                        enabled = true;
	                        ((SPIAverageStatistic)stat).reset();
	                    }
	                }
	            }
		}

		if (traceit) {

			if (logger.isLoggingEnabled(2))
				logger.log(2, "resetAverageStat", "Component:"
						+ componentName + " metric:" + metricID
						+ " metricName:" + metricName + " enabled:" + enabled
						+ " stat:" + stat);
		}
		if (summaryFormat != null) {
			StatsInfo info = (StatsInfo) instCache.get("StatsInfo."
					+ componentName + "." + String.valueOf(metricID));
			if (info != null) {
				info.reset();
			}
		}
	}
}
