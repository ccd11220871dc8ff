// Stand-in for the application server's web services engine: the use (encoding) of an operation.
package com.ibm.ws.webservices.engine.enum_;

public class Use {

    public static final Use LITERAL = new Use("literal");

    private final String name;

    private Use(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
