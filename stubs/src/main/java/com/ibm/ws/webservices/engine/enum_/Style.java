// Stand-in for the application server's web services engine: the binding style of an operation.
package com.ibm.ws.webservices.engine.enum_;

public class Style {

    public static final Style DOCUMENT = new Style("document");
    public static final Style WRAPPED = new Style("wrapped");

    private final String name;

    private Style(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
