// Part of the stand-in SIP container (see SipContainer): whoever sent a request gets its responses
// through this (an application, a proxy branch, or a peer).
package standin.sip;

interface ResponseListener {

    /** Called on a container thread for each response to a request this listener sent. */
    void onResponse(Response response);
}
