/*
 * Has two roles. An instance built with a component and a name holds one metric's last value,
 * sample count, total, minimum and maximum, and prints them as a CSV or HTML row. The instance
 * built with the shared cache is the timer task: on each run it asks every cache entry whose key
 * starts with "StatsInfo" to print itself. Rows go to the component's summary stream, whose header
 * init writes once at setup.
 */
package com.ibm.soa.common.utils.stats;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimerTask;

class StatsInfo extends TimerTask {

	long current;

	long count;

	long total;

	long min;

	long max;

	String component;

	String name;

	PrintStream ps;

	String format;

	/**
	 * Starts false, so a record prints nothing until its first update; update and reset set it,
	 * and nothing clears it.
	 */
	boolean inuse;
	/**
	 * Set only on the timer-task instance; metric records leave it null.
	 */
	Hashtable instCacheRef = null;

	public StatsInfo(Hashtable cache) {
		super();
		instCacheRef = cache;
	}

	public StatsInfo(String component, String name, PrintStream ps, String format) {
		this.component = component;
		this.name = name;

		this.ps = ps;
		this.format = format;
		reset();
		inuse = false;
	}

	public void reset() {
		current = 0;
		count = 0;
		total = 0;
		min = 0;
		max = 0;
		inuse = true;
	}

	public void update(long val) {
		current = val;
		count++;
		total += val;

		// The first value after a reset seeds the minimum.
		if (count == 1 || val < min) {
			min = val;
		}
		// max starts at 0 after a reset and is only raised, so when every value is negative the
		// maximum stays 0.
		if (val > max) {
			max = val;
		}
		inuse = true;

	}

	public void status() {

		if (inuse) {
			if (format.equals("csv")) {
				String line = getCSVStatus();
				ps.println(line);
			} else if (format.equals("html")) {
				String line = getHTMLStatus();
				ps.println(line);
			}
			ps.flush();
		}
	}

	public static void init(PrintStream ps, String format) throws IOException {

		if (format.equals("csv")) {
			String hdr = getCSVHeader();
			ps.println(hdr);
		} else if (format.equals("html")) {
			String hdr = getHTMLHeader();
			ps.println(hdr);
		}
		ps.flush();
	}

	/**
	 * Average is integer division: a total of 10 over a count of 4 gives 2. With no values since
	 * the last reset this returns an empty string, which status still prints as a blank line.
	 */
	private String getHTMLStatus() {
		if (count == 0) {
			return ("");
		}
		long avg = (count != 0 ? total / count : 0);
		String tm = formatTime();
		String line = "<tr><td><font size=-2>"
				+ tm
				+ "</td><td><font size=-2>"
				+ component
				+ "</td><td><font size=-2>"
				+ name
				+ "</td><td><font size=-2>"
				+ count
				+ "</td><td><font size=-2>"
				+ current
				+ "</td><td><font size=-2>"
				+ avg
				+ "</td><td><font size=-2>"
				+ min
				+ "</td><td><font size=-2>"
				+ max
				+ "</td></tr>";

		return (line);

	}

	private static String getHTMLHeader() {
		String hdr = "<html><title>Performance Statistics</title>\n";
		hdr += "<body>\n";
		hdr += "<table border=\"1\">\n";
		hdr += "<th><font size=-2>Time</th><th><font size=-2>Component</th><th><font size=-2>Name</th><th><font size=-2>Total Requests</th><th><font size=-2>Current</th><th><font size=-2>Average</th><th><font size=-2>Minimum</th><th><font size=-2>Maximum</th>";
		return (hdr);
	}

	/**
	 * Same columns and empty-record rule as the HTML row, separated by commas.
	 */
	private String getCSVStatus() {
		if (count == 0) {
			return ("");
		}
		long avg = (count != 0 ? total / count : 0);
		String tm = formatTime();
		String line = "" + tm + "," + component + "," + name
				+ "," + count + "," + current + "," + avg + "," + min + ","
				+ max;
		return (line);

	}

	private static String getCSVHeader() {
		String hdr = "";
		hdr += "Time,Component,Name,Total Requests,Current,Average,Minimum,Maximum";
		return (hdr);
	}

	/**
	 * The hour is the two characters before the first colon of Date.toString, in the default time
	 * zone. Minutes, seconds and milliseconds come from epoch arithmetic: for example, 3723004 ms
	 * gives HH:02:03.004.
	 */
	private static String formatTime() {

		long tm = System.currentTimeMillis();
		String time = new java.util.Date(tm).toString();

		long mil = tm % 1000;
		long sec = tm / 1000;
		long min = sec / 60;
		long hrs = min / 60;
		sec = sec % 60;
		min = min % 60;
		hrs = hrs % 24;
		int iHrs = time.indexOf(":");
		String hrsStr = time.substring(iHrs - 2, iHrs);
		String tms = hrsStr + ":" + pad(min, 2) + ":" + pad(sec, 2) + "."
				+ pad(mil, 3);
		return (tms);

	}

	/**
	 * Left-pads with zeros: pad(7, 3) gives 007, and a value already size digits or longer is
	 * unchanged.
	 */
	private static String pad(long value, int size) {
		String val = String.valueOf(value);

		while (val.length() < size) {
			val = "0" + val;
		}

		return (val);
	}

	public void run() {

	
		// Hashtable key enumerations are not fail-fast, so entries added by other threads during
		// this walk do not throw.
		Enumeration keys = instCacheRef.keys();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			if (key != null && key.startsWith("StatsInfo")) {
				StatsInfo info = (StatsInfo) instCacheRef.get(key);
				info.status();
			}
		}
	}

}
