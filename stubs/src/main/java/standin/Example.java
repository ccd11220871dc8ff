// Host example: starts the host with its applications deployed and calls one job of each, through
// the generated client stubs (the service platform's clients for pxnotify and network resource;
// address masking has no stub, so its calls go to the endpoint the way a stub sends them), as an
// application would. It sets up the stand-in peers itself: a presence server holding a presence
// document built from the arguments for getStatus, phones (user agents) for the calls, and
// notification recorders as the application's notification endpoints; the service platform
// stand-ins answer the services' checks.
// Prints one line per job with what came back.
// Usage: standin.Example [address [basic [activity]]], e.g. sip:alice@example.com open on-the-phone
package standin;

import com.ibm.soa.common.clients.NetworkResourceClient;
import com.ibm.soa.common.clients.PxNotifyFactory;
import com.ibm.soa.common.clients.PxNotifyTerminalStatusFactory;
import com.ibm.soa.common.management.SOAConsoleSettingsMBean;
import com.ibm.soa.parlayx21.call_notification.CallNotificationManager;
import com.ibm.soa.parlayx21.call_notification.CallNotificationManagerBindingStub;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.SimpleReference;
import com.ibm.soa.parlayx21.group.GroupBindingStub;
import com.ibm.soa.parlayx21.group_mgmt.GroupManagementBindingStub;
import com.ibm.soa.parlayx21.presence.ActivityValue;
import com.ibm.soa.parlayx21.presence.AttributeTypeAndValue;
import com.ibm.soa.parlayx21.presence.OtherValue;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.presence.PresenceAttributeType;
import com.ibm.soa.parlayx21.presence.PresenceConsumerBindingStub;
import com.ibm.soa.parlayx21.presence.PresenceSupplierBindingStub;
import com.ibm.soa.parlayx21.presence.mbean.PresenceMBean;
import com.ibm.soa.parlayx21.sms.SmsMessage;
import com.ibm.soa.parlayx21.termstatus.mbean.TerminalStatusMBean;
import com.ibm.soa.parlayx21.terminal_status.Status;
import com.ibm.soa.parlayx21.terminal_status.StatusInformation;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatus;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatusBindingStub;
import com.ibm.soa.parlayx21.third_party_call.CallInformation;
import com.ibm.soa.parlayx21.third_party_call.CallStatus;
import com.ibm.soa.parlayx21.third_party_call.ThirdPartyCall;
import com.ibm.soa.parlayx21.third_party_call.ThirdPartyCallBindingStub;
import com.ibm.soa.sp.addressmasking.KeyValue;
import com.ibm.soa.sp.addressmasking.MaskingRequest;
import com.ibm.soa.sp.addressmasking.ResponseData;
import com.ibm.soa.sp.netres.ResourceProperty;
import com.ibm.soa.sp.netres.RetrieveResourcePropertiesRequest;
import com.ibm.soa.sp.pxnotify.DeliverConfirmationRequest;
import com.ibm.soa.sp.pxnotify.DeliveryMethod;
import com.ibm.soa.sp.pxnotify.SPNotificationExtension;
import com.ibm.soa.wap.DeliveryInformation;
import com.ibm.soa.wap.WAPPushNotificationServiceLocator;
import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.description.OperationDesc;

import java.lang.management.ManagementFactory;
import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.management.Attribute;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.xml.namespace.QName;
import javax.xml.rpc.handler.GenericHandler;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;

import standin.sip.PresenceServer;
import standin.sip.UserAgent;
import standin.sp.NotificationRecorder;

public class Example {

    private static final String APP = Host.BASE_URL + "/example/application/";
    private static final long WAIT = 10000;

    private static Host host;

    public static void main(String[] args) throws Throwable {
        String address = args.length > 0 ? args[0] : "sip:alice@example.com";
        String basic = args.length > 1 ? args[1] : "open";
        String activity = args.length > 2 ? args[2] : null;

        host = Host.start();

        // The presence server that the services' SUBSCRIBEs and PUBLISHes are routed to, and what it holds.
        PresenceServer presence = host.getSipContainer().addPresenceServer("sip:presence@127.0.0.1:5070");
        presence.publish(address, pidf(address, basic, activity));

        // Settings, through the registered MBeans: route both presence-based services to that server.
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        mbs.setAttribute(new ObjectName(TerminalStatusMBean.getInstance().getObjectName()),
                new Attribute("PresenceServerSIPURI", "sip:127.0.0.1:5070;lr"));
        mbs.setAttribute(new ObjectName(PresenceMBean.getInstance().getObjectName()),
                new Attribute("PresenceServerSIPURI", "sip:127.0.0.1:5070;lr"));
        // The requester the gateway in front of the call services would name in its SOAP header.
        Endpoints.registerClientHandlers(ThirdPartyCall.class.getName(), Arrays.asList(new Object[] { new TwssHeaders() }));
        Endpoints.registerClientHandlers(CallNotificationManager.class.getName(),
                Arrays.asList(new Object[] { new TwssHeaders() }));

        try {
            management(mbs);
            terminalStatus(address);
            presence();
            thirdPartyCall();
            gateway();
            callNotification();
            group();
            addressMasking();
            pxnotify();
            pxnotifyClient();
            networkResource();
            wapPush();
        } catch (ServiceException e) {
            System.out.println("failed: " + e.getMessageId() + " " + e.getText());
        } catch (PolicyException e) {
            System.out.println("failed: " + e.getMessageId() + " " + e.getText());
        }
        System.exit(0);
    }

    /** management: the settings console lists the service components of the deployed applications. */
    private static void management(MBeanServer mbs) throws Exception {
        Object[] components = (Object[]) mbs.invoke(new ObjectName(SOAConsoleSettingsMBean.getInstance().getObjectName()),
                "getServiceComponents", null, null);
        System.out.println("management getServiceComponents = " + Arrays.asList(components));
    }

    /** termstatus: getStatus of the address, read from the presence server's document. */
    private static void terminalStatus(String address) throws Exception {
        TerminalStatus port = new TerminalStatusBindingStub(
                new URL(Host.BASE_URL + "/soa/parlayx21/terminal_status/services/TerminalStatus"), null);
        try {
            System.out.println("getStatus(" + address + ") = " + port.getStatus(new URI(address)));
        } catch (ServiceException e) {
            System.out.println("getStatus(" + address + ") failed: " + e.getMessageId() + " " + e.getText());
        }
    }

    /** presence: the supplier publishes an activity, a consumer subscribes and reads it back. */
    private static void presence() throws Exception {
        String services = Host.BASE_URL + "/soa/parlayx21/presence/services/";
        URI carol = new URI("sip:carol@example.com");
        OtherValue presentity = new OtherValue();
        presentity.setName("presentity-URI");
        presentity.setValue(carol.toString());
        AttributeTypeAndValue other = new AttributeTypeAndValue();
        other.setUnionElement(PresenceAttributeType.Other);
        other.setOther(presentity);
        AttributeTypeAndValue meeting = new AttributeTypeAndValue();
        meeting.setUnionElement(PresenceAttributeType.Activity);
        meeting.setActivity(ActivityValue.Meeting);
        PresenceAttribute[] published = { new PresenceAttribute(), new PresenceAttribute() };
        published[0].setTypeAndValue(meeting);
        published[1].setTypeAndValue(other);
        new PresenceSupplierBindingStub(new URL(services + "PresenceSupplier"), null).publish(published);

        new NotificationRecorder().deployAt(APP + "presence");
        PresenceConsumerBindingStub consumer = new PresenceConsumerBindingStub(new URL(services + "PresenceConsumer"), null);
        consumer._setProperty(javax.xml.rpc.Stub.SESSION_MAINTAIN_PROPERTY, Boolean.TRUE);
        consumer.subscribePresence(carol, null, "example", reference(APP + "presence", "PresenceNotification", "p-1"));
        PresenceAttribute[] read = consumer.getUserPresence(carol,
                new PresenceAttributeType[] { PresenceAttributeType.Activity });
        System.out.println("publish(" + carol + " Activity Meeting) + getUserPresence = Activity "
                + read[0].getTypeAndValue().getActivity());
    }

    /** thirdparty: makeCall between two phones, then getCallInformation until the call is connected. */
    private static void thirdPartyCall() throws Exception {
        host.getSipContainer().addUserAgent("sip:dave@example.com").answer(10);
        host.getSipContainer().addUserAgent("sip:erin@example.com").answer(10);
        ThirdPartyCall port = new ThirdPartyCallBindingStub(
                new URL(Host.BASE_URL + "/soa/parlayx21/third_party_call/services/ThirdPartyCall"), null);
        String callId = port.makeCall(new URI("sip:dave@example.com"), new URI("sip:erin@example.com"), null);
        long end = System.currentTimeMillis() + WAIT;
        CallInformation info = port.getCallInformation(callId);
        while (!CallStatus.CallConnected.equals(info.getCallStatus()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            info = port.getCallInformation(callId);
        }
        System.out.println("makeCall(sip:dave@example.com, sip:erin@example.com) = " + callId
                + " then getCallInformation = " + info.getCallStatus() + " (started " + info.getStartTime().getTime()
                + ", duration " + info.getDuration() + ")");
    }

    /** gateway: a third party call through the gateway, by a Basic-authenticated caller sending a cookie. */
    private static void gateway() throws Exception {
        host.getSipContainer().addUserAgent("sip:hank@example.com").answer(10);
        host.getSipContainer().addUserAgent("sip:iris@example.com").answer(10);
        ThirdPartyCallBindingStub port = new ThirdPartyCallBindingStub(new URL(Host.BASE_URL + Gateway.ROOT
                + "/soa/parlayx21/third_party_call/services/ThirdPartyCall"), null);
        port.setUsername("example");
        port.setPassword("secret");
        HashMap cookies = new HashMap();
        cookies.put("Cookie", "pref=blue");
        port._setProperty(Endpoints.REQUEST_TRANSPORT_PROPERTIES, cookies);
        String callId = port.makeCall(new URI("sip:hank@example.com"), new URI("sip:iris@example.com"), null);
        System.out.println("through the gateway: makeCall(sip:hank@example.com, sip:iris@example.com) = " + callId
                + " (call identifier;session) then getCallInformation = " + port.getCallInformation(callId).getCallStatus());
    }

    /** call_notification: startCallNotification for an address, then a call to it that the application hears of. */
    private static void callNotification() throws Exception {
        NotificationRecorder app = new NotificationRecorder().deployAt(APP + "calls");
        CallNotificationManager port = new CallNotificationManagerBindingStub(
                new URL(Host.BASE_URL + "/CallNotificationManagerService/services/CallNotificationManager"), null);
        port.startCallNotification(reference(APP + "calls", "CallNotification", "cn-1"),
                new String[] { "sip:frank@example.com" }, null);
        host.getSipContainer().addUserAgent("sip:frank@example.com").answer(10);
        UserAgent.Call call = host.getSipContainer().addUserAgent("sip:gina@example.com").call("sip:frank@example.com");
        int answer = call.waitForFinal(WAIT);
        List received = app.await(1, WAIT);
        String heard = "nothing";
        if (!received.isEmpty()) {
            Object[] a = ((NotificationRecorder.Received) received.get(0)).getArguments();
            heard = ((NotificationRecorder.Received) received.get(0)).getOperation() + "(" + a[0] + ", " + a[2] + ")";
        }
        System.out.println("startCallNotification(sip:frank@example.com) + sip:gina@example.com calls it (" + answer
                + ") -> application got " + heard);
        call.hangUp();
    }

    /** group: createGroup, then addMember and queryMembers of it. */
    private static void group() throws Exception {
        String services = Host.BASE_URL + "/soa/parlayx21/group/services/";
        URI group = new GroupManagementBindingStub(new URL(services + "GroupManagement"), null)
                .createGroup("friends", "example.com", false);
        GroupBindingStub port = new GroupBindingStub(new URL(services + "Group"), null);
        port.addMember(group, new URI("sip:harry@example.com"));
        System.out.println("createGroup(friends, example.com) = " + group + "; addMember + queryMembers = "
                + Arrays.asList(port.queryMembers(group, false)));
    }

    /** addressmasking: getMaskedData of an address, then getUnmaskedData of the mask. */
    private static void addressMasking() throws Throwable {
        KeyValue value = new KeyValue();
        value.setKey("caller");
        value.setValue("tel:+4512345678");
        MaskingRequest request = new MaskingRequest();
        request.setTransactionid("example-mask");
        request.setData(new KeyValue[] { value });
        String url = Host.BASE_URL + "/soa/service_platform/address_masking/services/AddressMasking";
        String[] operations = { "getMaskedData", "getUnmaskedData" };
        String line = "";
        for (int i = 0; i < operations.length; i++) {
            OperationDesc operation = new OperationDesc(operations[i], null, null, null, null, "");
            MessageContext mc = new MessageContext(null);
            mc.setOperation(operation);
            mc.setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, url);
            mc.setMessage(Endpoints.createRequestMessage(operation, new Object[] { request }));
            line += (i == 0 ? "" : " / ") + operations[i] + "(" + value.getValue() + ") = ";
            ResponseData r = (ResponseData) Endpoints.dispatch(Endpoints.lookup(url), operation, new Object[] { request }, mc);
            line += r.getData()[0].getValue();
            value.setValue(r.getData()[0].getValue());
            request.setTransactionid("example-unmask");
        }
        System.out.println(line);
    }

    /** pxnotify: a service hands a terminal status notification to the delivery service; the application gets it. */
    private static void pxnotify() throws Exception {
        NotificationRecorder app = new NotificationRecorder().deployAt(APP + "status");
        NotificationRecorder service = new NotificationRecorder().deployAt(Host.BASE_URL + "/example/service/status");
        StatusInformation status = new StatusInformation();
        status.setAddress(new URI("tel:+15550101"));
        status.setCurrentStatus(Status.Reachable);
        PxNotifyTerminalStatusFactory.getClient().statusNotification("ts-1", new StatusInformation[] { status },
                extension("status"));
        List delivered = app.await(1, WAIT);
        List confirmed = service.await(1, WAIT);
        StatusInformation got = delivered.isEmpty() ? null
                : ((StatusInformation[]) ((NotificationRecorder.Received) delivered.get(0)).getArguments()[1])[0];
        System.out.println("pxnotify statusNotification(ts-1, tel:+15550101 Reachable) delivered = "
                + (got == null ? "nothing" : got.getAddress() + " " + got.getCurrentStatus()) + ", confirmed = "
                + confirmation(confirmed));
    }

    /** pxnotify through the service platform's client: an SMS with its date, queued, then delivered and confirmed. */
    private static void pxnotifyClient() throws Exception {
        NotificationRecorder app = new NotificationRecorder().deployAt(APP + "sms");
        NotificationRecorder service = new NotificationRecorder().deployAt(Host.BASE_URL + "/example/service/sms");
        SmsMessage sms = new SmsMessage();
        sms.setMessage("see you at 8");
        sms.setSenderAddress(new URI("tel:+15550102"));
        sms.setDateTime(Calendar.getInstance());
        PxNotifyFactory.getClient().notifySmsReception("sms-1", sms, extension("sms"));
        List delivered = app.await(1, WAIT);
        List confirmed = service.await(1, WAIT);
        SmsMessage got = delivered.isEmpty() ? null
                : (SmsMessage) ((NotificationRecorder.Received) delivered.get(0)).getArguments()[1];
        System.out.println("pxnotify client notifySmsReception(sms-1, \"see you at 8\") delivered = "
                + (got == null ? "nothing" : "\"" + got.getMessage() + "\" sent " + got.getDateTime().getTime())
                + ", confirmed = " + confirmation(confirmed));
    }

    /** network resource client: the properties the service platform holds for a resource, then an unknown one. */
    private static void networkResource() throws Exception {
        standin.sp.ServicePlatform.getNetworkResource().setProperty("cell-17", "bandwidth", "2048");
        standin.sp.ServicePlatform.getNetworkResource().setProperty("cell-17", "technology", "umts");
        RetrieveResourcePropertiesRequest request = new RetrieveResourcePropertiesRequest();
        request.setResource("cell-17");
        ResourceProperty[] properties = new NetworkResourceClient().retrieveResourceProperties(request);
        String line = "network resource retrieveResourceProperties(cell-17) =";
        for (int i = 0; i < properties.length; i++) {
            line += " " + properties[i].getName() + "=" + properties[i].getValue();
        }
        request.setResource("cell-99");
        try {
            new NetworkResourceClient().retrieveResourceProperties(request);
        } catch (java.rmi.RemoteException e) {
            line += "; (cell-99) fails: " + (e.getCause() == null ? e : e.getCause()).getClass().getSimpleName();
        }
        System.out.println(line);
    }

    /** WAP push: a delivery receipt through the locator's port reaches the application at its default address. */
    private static void wapPush() throws Exception {
        WAPPushNotificationServiceLocator locator = new WAPPushNotificationServiceLocator();
        NotificationRecorder app = new NotificationRecorder().deployAt(locator.getWAPPushNotificationAddress());
        locator.getWAPPushNotification().notifyWAPPushDeliveryReceipt("wap-1", new DeliveryInformation());
        System.out.println("WAP push notifyWAPPushDeliveryReceipt(wap-1) received = " + app.getReceived());
    }

    /** The notification extension of a queued delivery to the example application (confirmed to the example service). */
    private static SPNotificationExtension extension(String name) {
        SPNotificationExtension ext = new SPNotificationExtension();
        ext.setGlobalTransactionID("example-gtid");
        ext.setAppCorrelationID("example-" + name);
        ext.setRequesterID("example");
        ext.setNotificationDestination(APP + name);
        ext.setConfirmationEndPoint(Host.BASE_URL + "/example/service/" + name);
        ext.setDeliveryMethod(DeliveryMethod.Asynchronous);
        ext.setService("Example");
        return ext;
    }

    private static Object confirmation(List confirmed) {
        return confirmed.isEmpty() ? "nothing"
                : ((DeliverConfirmationRequest) ((NotificationRecorder.Received) confirmed.get(0)).getArguments()[0])
                        .getStatus();
    }

    private static SimpleReference reference(String endpoint, String interfaceName, String correlator) throws Exception {
        SimpleReference ref = new SimpleReference();
        ref.setEndpoint(new URI(endpoint));
        ref.setInterfaceName(interfaceName);
        ref.setCorrelator(correlator);
        return ref;
    }

    private static String pidf(String entity, String basic, String activity) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<presence xmlns=\"urn:ietf:params:xml:ns:pidf\" xmlns:dm=\"urn:ietf:params:xml:ns:pidf:data-model\""
            + " xmlns:rpid=\"urn:ietf:params:xml:ns:pidf:rpid\" entity=\"" + entity + "\">"
            + "<tuple id=\"t1\"><status><basic>" + basic + "</basic></status><contact>" + entity + "</contact></tuple>"
            + (activity == null ? "" : "<dm:person id=\"p1\"><rpid:activities><rpid:" + activity
                + "/></rpid:activities></dm:person>")
            + "</presence>";
    }

    /** Client handler of the call services' ports: the twssHeaders SOAP header naming the requester. */
    private static class TwssHeaders extends GenericHandler {
        private static final String NS = "http://www.ibm.com/schema/twss/v1_0";

        public QName[] getHeaders() {
            return new QName[0];
        }

        public boolean handleRequest(javax.xml.rpc.handler.MessageContext mc) {
            try {
                SOAPEnvelope env = ((javax.xml.rpc.handler.soap.SOAPMessageContext) mc).getMessage().getSOAPPart()
                        .getEnvelope();
                if (env.getHeader() == null) {
                    env.addHeader();
                }
                SOAPElement twss = env.getHeader().addHeaderElement(new QName(NS, "twssHeaders"));
                twss.addChildElement(new QName(NS, "requesterID")).addTextNode("example-app");
                return true;
            } catch (SOAPException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
