package com.ibm.soa.parlayx21.presence;

import com.ibm.soa.parlayx21.common.SimpleReference;
import com.ibm.soa.parlayx21.common.TimeMetric;
import com.ibm.soa.parlayx21.common.TimeMetrics;
import com.ibm.soa.parlayx21.presence.mbean.PresenceMBean;

import java.lang.management.ManagementFactory;
import java.net.URI;
import java.net.URL;
import java.util.List;

import javax.management.Attribute;
import javax.management.ObjectName;

import standin.Host;
import standin.sip.PresenceServer;
import standin.sp.NotificationRecorder;

/** What the presence tests share: the host with the presence application's own presence server, clients and inputs. */
class PresenceTesting {

    static final String SERVICES = Host.BASE_URL + "/soa/parlayx21/presence/services/";
    /** The presence server of these tests, apart from the one terminal status tests use. */
    static final String PRESENCE_SERVER = "sip:127.0.0.1:5072;lr";

    static PresenceServer server;

    /** Starts the host (once per JVM) and routes the presence application's SIP requests to its own presence server. */
    static synchronized void start() throws Exception {
        Host host = Host.start();
        if (server == null) {
            server = host.getSipContainer().addPresenceServer("sip:presence-p2@127.0.0.1:5072");
        }
        setting("PresenceServerSIPURI", PRESENCE_SERVER);
    }

    /** Sets an attribute of the presence settings MBean (PresenceIms). */
    static void setting(String name, String value) throws Exception {
        ManagementFactory.getPlatformMBeanServer().setAttribute(
                new ObjectName(PresenceMBean.getInstance().getObjectName()), new Attribute(name, value));
    }

    /** An application's consumer client; it keeps its HTTP session, as the service's state lives there. */
    static PresenceConsumer consumer() throws Exception {
        PresenceConsumerBindingStub stub = new PresenceConsumerBindingStub(new URL(SERVICES + "PresenceConsumer"), null);
        stub._setProperty(javax.xml.rpc.Stub.SESSION_MAINTAIN_PROPERTY, Boolean.TRUE);
        return stub;
    }

    static PresenceSupplier supplier() throws Exception {
        return new PresenceSupplierBindingStub(new URL(SERVICES + "PresenceSupplier"), null);
    }

    /** The address of an application's notification endpoint. */
    static String endpoint(String application) {
        return "http://localhost:9090/p2/" + application + "/PresenceNotification";
    }

    /** An application's notification endpoint, at an address of its own. */
    static NotificationRecorder application(String application) {
        return new NotificationRecorder().deployAt(endpoint(application));
    }

    static SimpleReference reference(String application, String correlator) throws Exception {
        SimpleReference ref = new SimpleReference();
        ref.setEndpoint(new URI(endpoint(application)));
        ref.setInterfaceName("PresenceNotification");
        ref.setCorrelator(correlator);
        return ref;
    }

    static TimeMetric time(TimeMetrics metric, int units) {
        TimeMetric t = new TimeMetric();
        t.setMetric(metric);
        t.setUnits(units);
        return t;
    }

    static PresenceAttribute activity(ActivityValue value) {
        AttributeTypeAndValue v = new AttributeTypeAndValue();
        v.setUnionElement(PresenceAttributeType.Activity);
        v.setActivity(value);
        return attribute(v);
    }

    static PresenceAttribute place(PlaceValue value) {
        AttributeTypeAndValue v = new AttributeTypeAndValue();
        v.setUnionElement(PresenceAttributeType.Place);
        v.setPlace(value);
        return attribute(v);
    }

    static PresenceAttribute sphere(SphereValue value) {
        AttributeTypeAndValue v = new AttributeTypeAndValue();
        v.setUnionElement(PresenceAttributeType.Sphere);
        v.setSphere(value);
        return attribute(v);
    }

    /** The "Other" attribute naming the presentity a publish is for. */
    static PresenceAttribute presentity(String uri) {
        OtherValue other = new OtherValue();
        other.setName("presentity-URI");
        other.setValue(uri);
        AttributeTypeAndValue v = new AttributeTypeAndValue();
        v.setUnionElement(PresenceAttributeType.Other);
        v.setOther(other);
        return attribute(v);
    }

    private static PresenceAttribute attribute(AttributeTypeAndValue v) {
        PresenceAttribute a = new PresenceAttribute();
        a.setTypeAndValue(v);
        return a;
    }

    /** A PIDF document with an open tuple and the activity (an RPID element name). */
    static String pidf(String entity, String activity) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<presence xmlns=\"urn:ietf:params:xml:ns:pidf\" xmlns:dm=\"urn:ietf:params:xml:ns:pidf:data-model\""
            + " xmlns:rpid=\"urn:ietf:params:xml:ns:pidf:rpid\" entity=\"" + entity + "\">"
            + "<tuple id=\"t1\"><status><basic>open</basic></status></tuple>"
            + "<dm:person id=\"p1\"><rpid:activities><rpid:" + activity + "/></rpid:activities></dm:person>"
            + "</presence>";
    }

    /** Waits (at most 10 s) until the presence server holds that many subscriptions. */
    static boolean awaitSubscriptionCount(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (server.getSubscriptionCount() != count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return server.getSubscriptionCount() == count;
    }

    /** Waits (at most 10 s) for the next notification of that operation after the first skip ones; null if none came. */
    static NotificationRecorder.Received await(NotificationRecorder application, String operation, int skip)
            throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (int n = 1; System.currentTimeMillis() < end; n++) {
            List received = application.await(n, end - System.currentTimeMillis());
            int seen = 0;
            for (int i = 0; i < received.size(); i++) {
                NotificationRecorder.Received r = (NotificationRecorder.Received) received.get(i);
                if (r.getOperation().equals(operation) && seen++ == skip) {
                    return r;
                }
            }
            n = received.size();
        }
        return null;
    }
}
