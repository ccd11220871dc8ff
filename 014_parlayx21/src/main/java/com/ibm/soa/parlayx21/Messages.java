package com.ibm.soa.parlayx21;

import java.util.Locale;

/**
 * Texts of the Parlay X service and policy faults (SVCnnnn, POLnnnn) from the bundle
 * com.ibm.soa.parlayx21.messages.Messages_ParlayX. A text marks its variables %1, %2, ... as the
 * faults carry them; formatUsingText puts the variables in.
 */
public class Messages extends com.ibm.soa.common.messages.util.Messages {

    private static final String BUNDLE_NAME = "com.ibm.soa.parlayx21.messages.Messages_ParlayX";

    /**
     * Returns the text of the fault, or null when the bundle has none.
     */
    public static String getMessageFromBundle(String msgId, Locale locale) {
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return getMessageFromBundle(BUNDLE_NAME, msgId, locale);
    }

    /**
     * Replaces %1, %2, ... in the text by the first, second, ... variable (null as ""). Without a
     * text, the message id is followed by the variables.
     */
    public static String formatUsingText(String[] variables, String msgId, String text) {
        if (variables == null) {
            variables = new String[0];
        }
        if (text == null) {
            StringBuffer sb = new StringBuffer(String.valueOf(msgId));
            for (int i = 0; i < variables.length; i++) {
                sb.append(i == 0 ? ": " : ", ").append(variables[i]);
            }
            return sb.toString();
        }
        StringBuffer result = new StringBuffer();
        // In one pass, at each % the longest number that names a variable, so that %1 does not match the start of %10.
        int pos = 0;
        while (pos < text.length()) {
            int n = 0;
            int end = pos + 1;
            while (text.charAt(pos) == '%' && end < text.length() && text.charAt(end) >= '0'
                    && text.charAt(end) <= '9' && (end > pos + 1 || text.charAt(end) != '0')
                    && n * 10 + (text.charAt(end) - '0') <= variables.length) {
                n = n * 10 + (text.charAt(end) - '0');
                end++;
            }
            if (end > pos + 1) {
                result.append(variables[n - 1] == null ? "" : variables[n - 1]);
            } else {
                result.append(text.charAt(pos));
            }
            pos = end;
        }
        return result.toString();
    }
}
