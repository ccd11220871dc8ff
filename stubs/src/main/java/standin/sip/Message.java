// Part of the stand-in SIP container (see SipContainer): what requests and responses share
// (javax.servlet.sip.SipServletMessage): From, To, Call-ID, CSeq, the other headers in order,
// the body and the attributes. The same object is seen by the side that sends it and by the side
// that receives it; nothing is serialized.
package standin.sip;

import java.io.UnsupportedEncodingException;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

import javax.servlet.sip.Address;
import javax.servlet.sip.Parameterable;
import javax.servlet.sip.ServletParseException;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipServletMessage;
import javax.servlet.sip.SipSession;

abstract class Message implements SipServletMessage {

    final SipContainer container;
    /** The application on this side of the message, or null where only peers are involved. */
    Application app;
    /** The application's SIP session the message belongs to, or null. */
    Session session;
    AddressImpl from;
    AddressImpl to;
    String callId;
    long cseq;
    private final List<String[]> headers = new ArrayList<String[]>();
    private Object content;
    private String contentType;
    private String characterEncoding;
    private final Map<String, Object> attributes = Collections.synchronizedMap(new HashMap<String, Object>());
    boolean committed;
    /** Created on this side (by an application or a peer) rather than received. */
    boolean local;

    Message(SipContainer container) {
        this.container = container;
    }

    /** Copies headers and body from another message. */
    void copyHeadersAndContent(Message m) {
        synchronized (m.headers) {
            for (int i = 0; i < m.headers.size(); i++) {
                String[] h = (String[]) m.headers.get(i);
                headers.add(new String[] {h[0], h[1]});
            }
        }
        content = m.content;
        contentType = m.contentType;
        characterEncoding = m.characterEncoding;
    }

    private static String canonical(String name) {
        if (name.equalsIgnoreCase("f")) {
            return "From";
        } else if (name.equalsIgnoreCase("t")) {
            return "To";
        } else if (name.equalsIgnoreCase("i")) {
            return "Call-ID";
        } else if (name.equalsIgnoreCase("c")) {
            return "Content-Type";
        } else if (name.equalsIgnoreCase("l")) {
            return "Content-Length";
        } else if (name.equalsIgnoreCase("m")) {
            return "Contact";
        }
        return name;
    }

    /** Value of a header kept in a field, or null if the header is an ordinary one. */
    private String fieldHeader(String name) {
        if (name.equalsIgnoreCase("From")) {
            return from.toString();
        } else if (name.equalsIgnoreCase("To")) {
            return to.toString();
        } else if (name.equalsIgnoreCase("Call-ID")) {
            return callId;
        } else if (name.equalsIgnoreCase("CSeq")) {
            return cseq + " " + getMethod();
        } else if (name.equalsIgnoreCase("Content-Type")) {
            return contentType;
        } else if (name.equalsIgnoreCase("Content-Length")) {
            return String.valueOf(getContentLength());
        }
        return null;
    }

    private static boolean isFieldHeader(String name) {
        return name.equalsIgnoreCase("From") || name.equalsIgnoreCase("To") || name.equalsIgnoreCase("Call-ID")
            || name.equalsIgnoreCase("CSeq") || name.equalsIgnoreCase("Content-Type")
            || name.equalsIgnoreCase("Content-Length");
    }

    public String getHeader(String name) {
        name = canonical(name);
        if (isFieldHeader(name)) {
            return fieldHeader(name);
        }
        synchronized (headers) {
            for (int i = 0; i < headers.size(); i++) {
                String[] h = (String[]) headers.get(i);
                if (h[0].equalsIgnoreCase(name)) {
                    return h[1];
                }
            }
        }
        return null;
    }

    public ListIterator<String> getHeaders(String name) {
        name = canonical(name);
        List<String> values = new ArrayList<String>();
        if (isFieldHeader(name)) {
            String v = fieldHeader(name);
            if (v != null) {
                values.add(v);
            }
        } else {
            synchronized (headers) {
                for (int i = 0; i < headers.size(); i++) {
                    String[] h = (String[]) headers.get(i);
                    if (h[0].equalsIgnoreCase(name)) {
                        values.add(h[1]);
                    }
                }
            }
        }
        return values.listIterator();
    }

    public Iterator<String> getHeaderNames() {
        List<String> names = new ArrayList<String>();
        names.add("From");
        names.add("To");
        names.add("Call-ID");
        names.add("CSeq");
        synchronized (headers) {
            for (int i = 0; i < headers.size(); i++) {
                String n = ((String[]) headers.get(i))[0];
                boolean seen = false;
                for (int j = 0; j < names.size(); j++) {
                    seen |= ((String) names.get(j)).equalsIgnoreCase(n);
                }
                if (!seen) {
                    names.add(n);
                }
            }
        }
        if (contentType != null) {
            names.add("Content-Type");
        }
        return names.iterator();
    }

    public void setHeader(String name, String value) {
        name = canonical(name);
        if (name.equalsIgnoreCase("Content-Type")) {
            contentType = value;
            return;
        }
        // From, To, Call-ID, CSeq and Content-Length are dropped without error here, whereas the
        // JSR 289 message throws IllegalArgumentException when a system header such as Call-ID or
        // CSeq is set.
        if (isFieldHeader(name)) {
            return;
        }
        synchronized (headers) {
            removeHeader(name);
            headers.add(new String[] {name, value});
        }
    }

    public void addHeader(String name, String value) {
        name = canonical(name);
        if (isFieldHeader(name)) {
            setHeader(name, value);
            return;
        }
        synchronized (headers) {
            headers.add(new String[] {name, value});
        }
    }

    /** Puts the header before all others of that name. */
    void addHeaderFirst(String name, String value) {
        synchronized (headers) {
            headers.add(0, new String[] {canonical(name), value});
        }
    }

    public void removeHeader(String name) {
        name = canonical(name);
        // A system header is never kept in this list, so removing one does nothing, unlike JSR
        // 289, which throws IllegalArgumentException for system headers.
        synchronized (headers) {
            for (Iterator<String[]> it = headers.iterator(); it.hasNext();) {
                if (((String[]) it.next())[0].equalsIgnoreCase(name)) {
                    it.remove();
                }
            }
        }
    }

    public Address getAddressHeader(String name) throws ServletParseException {
        name = canonical(name);
        if (name.equalsIgnoreCase("From")) {
            return from;
        }
        if (name.equalsIgnoreCase("To")) {
            return to;
        }
        String v = getHeader(name);
        return v == null ? null : AddressImpl.parse(v);
    }

    public ListIterator<Address> getAddressHeaders(String name) throws ServletParseException {
        List<Address> list = new ArrayList<Address>();
        for (ListIterator<String> it = getHeaders(name); it.hasNext();) {
            list.add(AddressImpl.parse((String) it.next()));
        }
        return list.listIterator();
    }

    public void addAddressHeader(String name, Address addr, boolean first) {
        if (first) {
            addHeaderFirst(name, addr.toString());
        } else {
            addHeader(name, addr.toString());
        }
    }

    public void setAddressHeader(String name, Address addr) {
        setHeader(name, addr.toString());
    }

    public Address getFrom() {
        return from;
    }

    public Address getTo() {
        return to;
    }

    public String getCallId() {
        return callId;
    }

    public int getExpires() {
        String e = getHeader("Expires");
        return e == null ? -1 : Integer.parseInt(e.trim());
    }

    public void setExpires(int seconds) {
        setHeader("Expires", String.valueOf(seconds));
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String type) {
        contentType = type;
    }

    public void setContent(Object content, String contentType) throws UnsupportedEncodingException {
        this.content = content;
        this.contentType = contentType;
    }

    /** The body: text for text/* types, otherwise the bytes; null when there is none. */
    public Object getContent() throws UnsupportedEncodingException {
        // Multipart bodies come back as bytes here, not as the MimeMultipart that JSR 289 returns
        // for multipart content types.
        if (content == null) {
            return null;
        }
        if (contentType != null && contentType.toLowerCase().startsWith("text/")) {
            return new String(getRawContent(), charset());
        }
        return getRawContent();
    }

    public byte[] getRawContent() throws UnsupportedEncodingException {
        if (content == null) {
            return null;
        }
        if (content instanceof byte[]) {
            return (byte[]) content;
        }
        return content.toString().getBytes(charset());
    }

    private String charset() {
        String cs = getCharacterEncoding();
        return cs == null ? "UTF-8" : cs;
    }

    public int getContentLength() {
        try {
            byte[] raw = getRawContent();
            return raw == null ? 0 : raw.length;
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
    }

    /** The length follows the body; the value given is not kept. */
    public void setContentLength(int length) {
    }

    public String getCharacterEncoding() {
        if (characterEncoding != null) {
            return characterEncoding;
        }
        if (contentType != null) {
            int i = contentType.toLowerCase().indexOf("charset=");
            if (i >= 0) {
                String cs = contentType.substring(i + 8).trim();
                int semi = cs.indexOf(';');
                cs = semi >= 0 ? cs.substring(0, semi) : cs;
                return cs.replace("\"", "");
            }
        }
        return null;
    }

    public void setCharacterEncoding(String enc) {
        characterEncoding = enc;
    }

    public SipApplicationSession getApplicationSession() {
        return session == null ? null : session.appSession;
    }

    public SipApplicationSession getApplicationSession(boolean create) {
        // The create flag is ignored, so a message with no session gives null even when create is
        // true, unlike JSR 289, which then creates one.
        return getApplicationSession();
    }

    public SipSession getSession() {
        return session;
    }

    public SipSession getSession(boolean create) {
        // Also ignores create, where JSR 289 would create a SIP session for true.
        return session;
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public Enumeration<String> getAttributeNames() {
        synchronized (attributes) {
            return Collections.enumeration(new ArrayList<String>(attributes.keySet()));
        }
    }

    public void setAttribute(String name, Object value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
    }

    public void removeAttribute(String name) {
        attributes.remove(name);
    }

    public boolean isCommitted() {
        return committed;
    }

    public int getLocalPort() {
        // The local and remote getters report the same container host and port, unlike a network
        // container, where they name the two ends of the connection.
        return local ? -1 : container.port;
    }

    public String getLocalAddr() {
        return local ? null : container.host;
    }

    public String getRemoteAddr() {
        return local ? null : container.host;
    }

    public int getRemotePort() {
        return local ? -1 : container.port;
    }

    public String getTransport() {
        // A fixed transport, where a real container reports the one the message actually used,
        // such as TCP or TLS.
        return local ? null : "UDP";
    }

    public String getProtocol() {
        return "SIP/2.0";
    }

    public boolean isSecure() {
        return false;
    }

    abstract String startLine();

    public String toString() {
        StringBuffer sb = new StringBuffer(startLine()).append("\r\n");
        for (Iterator<String> names = getHeaderNames(); names.hasNext();) {
            String name = (String) names.next();
            for (ListIterator<String> values = getHeaders(name); values.hasNext();) {
                sb.append(name).append(": ").append(values.next()).append("\r\n");
            }
        }
        sb.append("Content-Length: ").append(getContentLength()).append("\r\n\r\n");
        if (content != null) {
            try {
                sb.append(new String(getRawContent(), charset()));
            } catch (UnsupportedEncodingException e) {
                sb.append("<").append(getContentLength()).append(" bytes>");
            }
        }
        return sb.toString();
    }

    // ---- members no caller uses

    public void addAcceptLanguage(Locale locale) {
        // This and the other methods below throw UnsupportedOperationException, whereas the JSR
        // 289 message implements them; for example, getAcceptLanguage reads the Accept-Language
        // header.
        throw new UnsupportedOperationException("addAcceptLanguage");
    }

    public void setAcceptLanguage(Locale locale) {
        throw new UnsupportedOperationException("setAcceptLanguage");
    }

    public Locale getAcceptLanguage() {
        throw new UnsupportedOperationException("getAcceptLanguage");
    }

    public Iterator<Locale> getAcceptLanguages() {
        throw new UnsupportedOperationException("getAcceptLanguages");
    }

    public Locale getContentLanguage() {
        throw new UnsupportedOperationException("getContentLanguage");
    }

    public void setContentLanguage(Locale locale) {
        throw new UnsupportedOperationException("setContentLanguage");
    }

    public void addParameterableHeader(String name, Parameterable p, boolean first) {
        throw new UnsupportedOperationException("addParameterableHeader");
    }

    public Parameterable getParameterableHeader(String name) {
        throw new UnsupportedOperationException("getParameterableHeader");
    }

    public ListIterator<? extends Parameterable> getParameterableHeaders(String name) {
        throw new UnsupportedOperationException("getParameterableHeaders");
    }

    public void setParameterableHeader(String name, Parameterable p) {
        throw new UnsupportedOperationException("setParameterableHeader");
    }

    public SipServletMessage.HeaderForm getHeaderForm() {
        throw new UnsupportedOperationException("getHeaderForm");
    }

    public void setHeaderForm(SipServletMessage.HeaderForm form) {
        throw new UnsupportedOperationException("setHeaderForm");
    }

    public String getInitialRemoteAddr() {
        throw new UnsupportedOperationException("getInitialRemoteAddr");
    }

    public int getInitialRemotePort() {
        throw new UnsupportedOperationException("getInitialRemotePort");
    }

    public String getInitialTransport() {
        throw new UnsupportedOperationException("getInitialTransport");
    }

    public String getRemoteUser() {
        throw new UnsupportedOperationException("getRemoteUser");
    }

    public Principal getUserPrincipal() {
        throw new UnsupportedOperationException("getUserPrincipal");
    }

    public boolean isUserInRole(String role) {
        throw new UnsupportedOperationException("isUserInRole");
    }
}
