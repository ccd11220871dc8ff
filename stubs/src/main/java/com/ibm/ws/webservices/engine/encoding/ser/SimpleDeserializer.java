// Stand-in for the application server's web services engine: parsing of simple XML schema values.
package com.ibm.ws.webservices.engine.encoding.ser;

public class SimpleDeserializer {

    public static int parseint(String s) {
        return Integer.parseInt(s.trim());
    }

    public static long parselong(String s) {
        return Long.parseLong(s.trim());
    }

    public static Integer parseInteger(String s) {
        return Integer.valueOf(s.trim());
    }

    public static Long parseLong(String s) {
        return Long.valueOf(s.trim());
    }
}
