// Stand-in for the application server's UUID helper (com.ibm.ws.util.UUID): a random UUID,
// delegating to java.util.UUID.
package com.ibm.ws.util;

public class UUID {

    private final java.util.UUID uuid = java.util.UUID.randomUUID();

    /**
     * The UUID in its usual 36-character form, e.g. "3f2504e0-4f89-11d3-9a0c-0305e82c3301".
     */
    public String toString() {
        return uuid.toString();
    }
}
