// Part of the stand-in SIP container (see SipContainer): an ordered list of ";name=value" parameters
// as found on SIP URIs and address headers. Names compare without regard to case; a parameter
// without a value has the value "".
package standin.sip;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Params {

    private final List<String[]> list = new ArrayList<String[]>();

    /** Parses "a=b;c;d=e" (without a leading ';'). */
    static Params parse(String s, char sep) {
        Params p = new Params();
        if (s == null) {
            return p;
        }
        int i = 0;
        while (i < s.length()) {
            int end = nextSeparator(s, i, sep);
            String item = s.substring(i, end).trim();
            if (item.length() > 0) {
                int eq = item.indexOf('=');
                if (eq < 0) {
                    p.set(item, "");
                } else {
                    String value = item.substring(eq + 1).trim();
                    p.set(item.substring(0, eq).trim(), value);
                }
            }
            i = end + 1;
        }
        return p;
    }

    /** Index of the next separator outside double quotes, or the length of s. */
    static int nextSeparator(String s, int from, char sep) {
        boolean quoted = false;
        for (int i = from; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == sep && !quoted) {
                return i;
            }
        }
        return s.length();
    }

    private String[] find(String name) {
        for (int i = 0; i < list.size(); i++) {
            String[] e = list.get(i);
            if (e[0].equalsIgnoreCase(name)) {
                return e;
            }
        }
        return null;
    }

    String get(String name) {
        String[] e = find(name);
        return e == null ? null : e[1];
    }

    void set(String name, String value) {
        if (value == null) {
            remove(name);
            return;
        }
        String[] e = find(name);
        if (e == null) {
            list.add(new String[] {name, value});
        } else {
            e[1] = value;
        }
    }

    void remove(String name) {
        String[] e = find(name);
        if (e != null) {
            list.remove(e);
        }
    }

    Iterator<String> names() {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i)[0]);
        }
        return names.iterator();
    }

    Set<Map.Entry<String, String>> entries() {
        Set<Map.Entry<String, String>> set = new LinkedHashSet<Map.Entry<String, String>>();
        for (int i = 0; i < list.size(); i++) {
            String[] e = list.get(i);
            set.add(new AbstractMap.SimpleEntry<String, String>(e[0], e[1]));
        }
        return set;
    }

    boolean isEmpty() {
        return list.isEmpty();
    }

    /** Appends each parameter as sep + name [= value]; the first one with first instead of sep. */
    void appendTo(StringBuffer sb, char first, char sep) {
        for (int i = 0; i < list.size(); i++) {
            String[] e = list.get(i);
            sb.append(i == 0 ? first : sep).append(e[0]);
            if (e[1].length() > 0) {
                sb.append('=').append(e[1]);
            }
        }
    }

    Params copy() {
        Params p = new Params();
        for (int i = 0; i < list.size(); i++) {
            String[] e = list.get(i);
            p.list.add(new String[] {e[0], e[1]});
        }
        return p;
    }

    /** Same names and values, order ignored; names without case, values with. */
    boolean sameAs(Params other) {
        if (other.list.size() != list.size()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            String[] e = list.get(i);
            String v = other.get(e[0]);
            if (v == null || !v.equals(e[1])) {
                return false;
            }
        }
        return true;
    }
}
