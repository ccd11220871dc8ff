// Stand-in for the application server's Base64 helper (com.ibm.ws.security.util.Base64Coder),
// delegating to java.util.Base64.
package com.ibm.ws.security.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class Base64Coder {

    private Base64Coder() {
    }

    /**
     * Decodes Base64 text (e.g. the credentials of a Basic Authorization header) into a string.
     * @throws IllegalArgumentException if the text is not valid Base64
     */
    public static String base64Decode(String encoded) {
        return new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
    }
}
