// Stand-in for the notification manager's termination of a registered notification: terminate
// calls terminateNotification (port NotificationAdministrationSupport) at the administration
// support endpoint that the registration named as its service endpoint, with the registration's
// requester, service and correlator, in-process through the host's web services engine. What the
// service returns comes back; the fault it throws is thrown.
package standin.sp;

import com.ibm.soa.sp.notifymgmt.RegisterNotificationRequest;
import com.ibm.twss.sp.nm.administration.support.TerminateNotificationRequest;
import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.description.OperationDesc;

import javax.xml.namespace.QName;
import javax.xml.rpc.Stub;

import standin.Endpoints;

public class NotificationTermination {

    private static final OperationDesc TERMINATE = new OperationDesc("terminateNotification",
            new QName("http://www.ibm.com/schema/twss/sp/nm/administration/support/v1_0/local", "terminateNotification"),
            null, null, null, "");

    /** Terminates the notification registered under the correlator, as the notification manager would. */
    public static Object terminate(String correlator) throws Exception {
        RegisterNotificationRequest registration =
                (RegisterNotificationRequest) ServicePlatform.getNotifyRegistration().getRegistration(correlator);
        if (registration == null) {
            throw new IllegalArgumentException("No notification is registered with correlator " + correlator);
        }
        TerminateNotificationRequest request = new TerminateNotificationRequest();
        request.setAdminTransactionID(registration.getGlobalTransactionID());
        request.setRequester(registration.getRequester());
        request.setService(registration.getService());
        request.setCorrelator(correlator);
        return terminate(registration.getServiceEndPoint(), request);
    }

    /** Calls terminateNotification at the address with the request. */
    public static Object terminate(String url, TerminateNotificationRequest request) throws Exception {
        Endpoints.Endpoint endpoint = Endpoints.lookup(url);
        if (endpoint == null) {
            throw new java.net.ConnectException("No endpoint is deployed at " + url);
        }
        Object[] params = { request };
        MessageContext mc = new MessageContext(null);
        mc.setOperation(TERMINATE);
        mc.setMessage(Endpoints.createRequestMessage(TERMINATE, params));
        mc.setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, url);
        try {
            return Endpoints.dispatch(endpoint, TERMINATE, params, mc);
        } catch (Exception e) {
            throw e;
        } catch (Throwable t) {
            throw (Error) t;
        }
    }
}
