// Part of the stand-in SIP container (see SipContainer): a URI of any scheme other than sip, sips
// and tel (javax.servlet.sip.URI), kept as scheme and text.
package standin.sip;

import java.util.Iterator;

import javax.servlet.sip.URI;

class PlainUri implements URI {

    private final String scheme;
    private final String rest;

    PlainUri(String scheme, String rest) {
        this.scheme = scheme;
        this.rest = rest;
    }

    public URI clone() {
        return new PlainUri(scheme, rest);
    }

    public String getScheme() {
        return scheme;
    }

    public boolean isSipURI() {
        return false;
    }

    public String getParameter(String name) {
        return null;
    }

    public Iterator<String> getParameterNames() {
        return new Params().names();
    }

    public void setParameter(String name, String value) {
        throw new UnsupportedOperationException("setParameter on a " + scheme + " URI");
    }

    public void removeParameter(String name) {
    }

    public boolean equals(Object o) {
        return o instanceof PlainUri && toString().equals(o.toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return scheme + ":" + rest;
    }
}
