// Stand-in for the application server's web services engine: the fault a client stub receives when a
// call fails. A fault that the operation declares is carried as the user exception.
package com.ibm.ws.webservices.engine;

public class WebServicesFault extends java.rmi.RemoteException {

    private Exception userException;

    public WebServicesFault() {
        super();
    }

    public WebServicesFault(String message) {
        super(message);
    }

    public WebServicesFault(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Returns the exception as a fault: a fault stays as it is, anything else is wrapped.
     */
    public static WebServicesFault makeFault(Exception e) {
        if (e instanceof WebServicesFault) {
            return (WebServicesFault) e;
        }
        return new WebServicesFault(e.toString(), e);
    }

    /**
     * The declared fault of the operation that the service threw, or null for any other failure.
     */
    public Exception getUserException() {
        return userException;
    }

    public void setUserException(Exception userException) {
        this.userException = userException;
    }
}
