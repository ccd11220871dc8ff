// Part of the stand-in SIP container (see SipContainer): javax.servlet.sip.TelURL.
package standin.sip;

import java.util.Iterator;

import javax.servlet.sip.ServletParseException;
import javax.servlet.sip.TelURL;
import javax.servlet.sip.URI;

/**
 * Holds a tel: URI as its number text, kept with any leading '+' so that isGlobal and
 * getPhoneNumber derive from it, plus ';'-separated parameters; equality and hash go through
 * Uris.digits, so visual separators in the number are ignored.
 */
class TelUrlImpl implements TelURL {

    /** With the leading '+' of a global number. */
    private String number;
    private Params params = new Params();

    static TelUrlImpl parse(String rest, String whole) throws ServletParseException {
        TelUrlImpl t = new TelUrlImpl();
        int semi = rest.indexOf(';');
        t.number = (semi < 0 ? rest : rest.substring(0, semi)).trim();
        if (semi >= 0) {
            t.params = Params.parse(rest.substring(semi + 1), ';');
        }
        if (t.number.length() == 0 || t.number.equals("+")) {
            throw new ServletParseException("No number in URI: " + whole);
        }
        return t;
    }

    public URI clone() {
        TelUrlImpl t = new TelUrlImpl();
        t.number = number;
        t.params = params.copy();
        return t;
    }

    public String getScheme() {
        return "tel";
    }

    public boolean isSipURI() {
        return false;
    }

    public boolean isGlobal() {
        return number.startsWith("+");
    }

    public String getPhoneNumber() {
        return isGlobal() ? number.substring(1) : number;
    }

    public void setPhoneNumber(String number) {
        this.number = number.startsWith("+") ? number : "+" + number;
        params.remove("phone-context");
    }

    public void setPhoneNumber(String number, String phoneContext) {
        this.number = number;
        params.set("phone-context", phoneContext);
    }

    public String getPhoneContext() {
        return params.get("phone-context");
    }

    public String getParameter(String name) {
        return params.get(name);
    }

    public Iterator<String> getParameterNames() {
        return params.names();
    }

    public void setParameter(String name, String value) {
        params.set(name, value);
    }

    public void removeParameter(String name) {
        params.remove(name);
    }

    public boolean equals(Object o) {
        return o instanceof TelUrlImpl && Uris.digits(this).equals(Uris.digits((TelUrlImpl) o))
            && params.sameAs(((TelUrlImpl) o).params);
    }

    public int hashCode() {
        return Uris.digits(this).hashCode();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("tel:").append(number);
        params.appendTo(sb, ';', ';');
        return sb.toString();
    }
}
