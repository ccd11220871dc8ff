// Part of the stand-in SIP container (see SipContainer): javax.servlet.sip.Address (a name-addr
// with header parameters such as the tag).
package standin.sip;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.sip.Address;
import javax.servlet.sip.ServletParseException;
import javax.servlet.sip.URI;

class AddressImpl implements Address {

    private String displayName;
    private URI uri;
    private boolean wildcard;
    private Params params = new Params();

    AddressImpl(URI uri) {
        this.uri = uri;
    }

    static AddressImpl parse(String s) throws ServletParseException {
        if (s == null) {
            throw new ServletParseException("null address");
        }
        s = s.trim();
        if (s.equals("*")) {
            AddressImpl a = new AddressImpl(null);
            a.wildcard = true;
            return a;
        }
        int lt = s.indexOf('<');
        AddressImpl a;
        if (lt >= 0) {
            int gt = s.indexOf('>', lt);
            if (gt < 0) {
                throw new ServletParseException("Missing '>' in address: " + s);
            }
            a = new AddressImpl(Uris.parse(s.substring(lt + 1, gt)));
            String name = s.substring(0, lt).trim();
            if (name.startsWith("\"") && name.endsWith("\"") && name.length() >= 2) {
                name = name.substring(1, name.length() - 1);
            }
            a.displayName = name.length() == 0 ? null : name;
            String rest = s.substring(gt + 1).trim();
            if (rest.startsWith(";")) {
                a.params = Params.parse(rest.substring(1), ';');
            } else if (rest.length() > 0) {
                throw new ServletParseException("Unexpected text after address: " + s);
            }
        } else {
            int semi = s.indexOf(';');
            a = new AddressImpl(Uris.parse(semi < 0 ? s : s.substring(0, semi)));
            if (semi >= 0) {
                a.params = Params.parse(s.substring(semi + 1), ';');
            }
        }
        return a;
    }

    public Object clone() {
        AddressImpl a = new AddressImpl(uri == null ? null : uri.clone());
        a.displayName = displayName;
        a.wildcard = wildcard;
        a.params = params.copy();
        return a;
    }

    AddressImpl copy() {
        return (AddressImpl) clone();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public URI getURI() {
        return uri;
    }

    public void setURI(URI uri) {
        this.uri = uri;
    }

    public boolean isWildcard() {
        return wildcard;
    }

    public int getExpires() {
        String e = params.get("expires");
        return e == null ? -1 : Integer.parseInt(e);
    }

    public void setExpires(int seconds) {
        if (seconds < 0) {
            params.remove("expires");
        } else {
            params.set("expires", String.valueOf(seconds));
        }
    }

    public float getQ() {
        String q = params.get("q");
        return q == null ? -1.0f : Float.parseFloat(q);
    }

    /**
     * Unlike javax.servlet.sip.Address, whose setQ throws IllegalArgumentException for a value
     * outside 0.0 to 1.0 other than -1.0, this stub keeps any float, so setQ(2.5f) stores the
     * parameter "2.5".
     */
    public void setQ(float q) {
        if (q == -1.0f) {
            params.remove("q");
        } else {
            params.set("q", String.valueOf(q));
        }
    }

    public String getParameter(String name) {
        return params.get(name);
    }

    public Iterator<String> getParameterNames() {
        return params.names();
    }

    public Set<Map.Entry<String, String>> getParameters() {
        return params.entries();
    }

    public void setParameter(String name, String value) {
        params.set(name, value);
    }

    public void removeParameter(String name) {
        params.remove(name);
    }

    public String getValue() {
        if (wildcard) {
            return "*";
        }
        return (displayName == null ? "" : "\"" + displayName + "\" ") + "<" + uri + ">";
    }

    public void setValue(String value) {
        try {
            AddressImpl a = parse(value);
            displayName = a.displayName;
            uri = a.uri;
            wildcard = a.wildcard;
        } catch (ServletParseException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    public boolean equals(Object o) {
        if (!(o instanceof AddressImpl)) {
            return false;
        }
        AddressImpl a = (AddressImpl) o;
        return wildcard == a.wildcard && (uri == null ? a.uri == null : uri.equals(a.uri)) && params.sameAs(a.params);
    }

    public int hashCode() {
        return uri == null ? 0 : uri.hashCode();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer(getValue());
        params.appendTo(sb, ';', ';');
        return sb.toString();
    }
}
