// Part of the stand-in SIP container (see SipContainer): javax.servlet.sip.SipServletResponse.
package standin.sip;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Locale;

import javax.servlet.ServletOutputStream;
import javax.servlet.sip.Proxy;
import javax.servlet.sip.ProxyBranch;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;

class Response extends Message implements SipServletResponse {

    final Request request;
    private int status;
    private String reason;

    Response(Request request, int status, String reason) {
        super(request.container);
        this.request = request;
        this.status = status;
        this.reason = reason == null ? reasonFor(status) : reason;
        from = request.from.copy();
        to = request.to.copy();
        callId = request.callId;
        cseq = request.cseq;
    }

    static String reasonFor(int status) {
        switch (status) {
            case 100: return "Trying";
            case 180: return "Ringing";
            case 183: return "Session Progress";
            case 200: return "OK";
            case 202: return "Accepted";
            case 400: return "Bad Request";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 408: return "Request Timeout";
            case 412: return "Conditional Request Failed";
            case 415: return "Unsupported Media Type";
            case 480: return "Temporarily Unavailable";
            case 481: return "Call/Transaction Does Not Exist";
            case 486: return "Busy Here";
            case 487: return "Request Terminated";
            case 489: return "Bad Event";
            case 500: return "Server Internal Error";
            case 501: return "Not Implemented";
            case 503: return "Service Unavailable";
            case 603: return "Decline";
            default: return "";
        }
    }

    /** A copy of this response for another request with the same transaction key (proxying). */
    Response copyFor(Request other) {
        Response r = new Response(other, status, reason);
        r.copyHeadersAndContent(this);
        r.to = to.copy();
        r.local = true;
        r.app = other.targetApp;
        r.session = other.session;
        return r;
    }

    public String getMethod() {
        return request.method;
    }

    String startLine() {
        return "SIP/2.0 " + status + " " + reason;
    }

    public SipServletRequest getRequest() {
        return request;
    }

    public int getStatus() {
        return status;
    }

    public String getReasonPhrase() {
        return reason;
    }

    public void setStatus(int status) {
        setStatus(status, null);
    }

    public void setStatus(int status, String reason) {
        this.status = status;
        this.reason = reason == null ? reasonFor(status) : reason;
    }

    /**
     * Always false in this stub, even for a response that arrives on a proxy branch, whereas the
     * public interface gives true for an intermediate final response received on a ProxyBranch.
     */
    public boolean isBranchResponse() {
        return false;
    }

    public void send() throws IOException {
        if (!local) {
            throw new IllegalStateException("A received response cannot be sent");
        }
        transmit();
    }

    /** Sends this response to whoever sent the request. */
    void transmit() {
        synchronized (request) {
            if (committed) {
                throw new IllegalStateException("Response already sent");
            }
            if (request.finalResponse != null) {
                throw new IllegalStateException("A final response was already sent");
            }
            committed = true;
            if (status >= 200) {
                request.finalResponse = this;
            }
        }
        if (session != null && app != null) {
            session.responseSent(this);
        }
        container.deliver(this);
    }

    public SipServletRequest createAck() {
        if (!"INVITE".equals(request.method) || status < 200 || status >= 300) {
            throw new IllegalStateException("ACK is created only for a 2xx to INVITE");
        }
        Request ack = new Request(container, "ACK");
        ack.local = request.local;
        ack.app = request.app;
        ack.session = request.session;
        ack.requestURI = contactOr(request.requestURI);
        ack.from = request.from.copy();
        ack.to = to.copy();
        ack.callId = callId;
        ack.cseq = cseq;
        return ack;
    }

    /** The Contact URI of this response, or the given default. */
    javax.servlet.sip.URI contactOr(javax.servlet.sip.URI dflt) {
        String contact = getHeader("Contact");
        if (contact != null) {
            try {
                return AddressImpl.parse(contact).getURI();
            } catch (javax.servlet.sip.ServletParseException e) {
                // fall back to the default
            }
        }
        return dflt.clone();
    }

    public boolean isCommitted() {
        return local ? committed : true;
    }

    /**
     * The argument is ignored in this stub, while the public servlet interface sets the length of
     * the content from it.
     */
    public void setContentLengthLong(long length) {
    }

    public Proxy getProxy() {
        return request.proxy;
    }

    // ---- members no caller uses

    public SipServletRequest createPrack() {
        throw new UnsupportedOperationException("createPrack");
    }

    public Iterator<String> getChallengeRealms() {
        throw new UnsupportedOperationException("getChallengeRealms");
    }

    /**
     * Throws in this stub, while the public SIP interface returns null here because content is
     * read and written through getContent and setContent.
     */
    public ServletOutputStream getOutputStream() {
        throw new UnsupportedOperationException("getOutputStream");
    }

    /**
     * Throws in this stub, while the public SIP interface returns null here, as for
     * getOutputStream.
     */
    public PrintWriter getWriter() {
        throw new UnsupportedOperationException("getWriter");
    }

    public ProxyBranch getProxyBranch() {
        throw new UnsupportedOperationException("getProxyBranch");
    }

    public void sendReliably() {
        throw new UnsupportedOperationException("sendReliably");
    }

    public void setBufferSize(int size) {
        throw new UnsupportedOperationException("setBufferSize");
    }

    public int getBufferSize() {
        throw new UnsupportedOperationException("getBufferSize");
    }

    public void flushBuffer() {
        throw new UnsupportedOperationException("flushBuffer");
    }

    public void resetBuffer() {
        throw new UnsupportedOperationException("resetBuffer");
    }

    public void reset() {
        throw new UnsupportedOperationException("reset");
    }

    public void setLocale(Locale locale) {
        throw new UnsupportedOperationException("setLocale");
    }

    public Locale getLocale() {
        throw new UnsupportedOperationException("getLocale");
    }
}
