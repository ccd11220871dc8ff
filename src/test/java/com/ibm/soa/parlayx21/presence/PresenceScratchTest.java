package com.ibm.soa.parlayx21.presence;

import com.ibm.soa.parlayx21.common.SimpleReference;
import com.ibm.soa.parlayx21.common.TimeMetric;
import com.ibm.soa.parlayx21.common.TimeMetrics;
import com.ibm.soa.parlayx21.presence.mbean.PresenceMBean;

import java.lang.management.ManagementFactory;
import java.net.URI;
import java.net.URL;
import java.util.Arrays;

import javax.management.Attribute;
import javax.management.ObjectName;

import org.junit.Test;

import standin.Host;
import standin.sip.PresenceServer;
import standin.sp.NotificationRecorder;

public class PresenceScratchTest {

    @Test
    public void scratch() throws Exception {
        Host host = Host.start();
        PresenceServer server = host.getSipContainer().addPresenceServer("sip:presence-p2@127.0.0.1:5072");
        ManagementFactory.getPlatformMBeanServer().setAttribute(
                new ObjectName(PresenceMBean.getInstance().getObjectName()),
                new Attribute("PresenceServerSIPURI", "sip:127.0.0.1:5072;lr"));
        NotificationRecorder app = new NotificationRecorder().deployAt("http://localhost:9090/app/PresenceNotification");
        PresenceConsumerBindingStub consumer = new PresenceConsumerBindingStub(
                new URL(Host.BASE_URL + "/soa/parlayx21/presence/services/PresenceConsumer"), null);
        consumer._setProperty(javax.xml.rpc.Stub.SESSION_MAINTAIN_PROPERTY, Boolean.TRUE);
        PresenceSupplierBindingStub supplier = new PresenceSupplierBindingStub(
                new URL(Host.BASE_URL + "/soa/parlayx21/presence/services/PresenceSupplier"), null);

        PresenceAttribute act = new PresenceAttribute();
        AttributeTypeAndValue v = new AttributeTypeAndValue();
        v.setUnionElement(PresenceAttributeType.Activity);
        v.setActivity(ActivityValue.Busy);
        act.setTypeAndValue(v);
        PresenceAttribute who = new PresenceAttribute();
        AttributeTypeAndValue w = new AttributeTypeAndValue();
        w.setUnionElement(PresenceAttributeType.Other);
        OtherValue o = new OtherValue();
        o.setName("presentity-URI");
        o.setValue("sip:alice@example.com");
        w.setOther(o);
        who.setTypeAndValue(w);
        long t = System.currentTimeMillis();
        try {
            supplier.publish(new PresenceAttribute[] { act, who });
            System.out.println("publish ok in " + (System.currentTimeMillis() - t));
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
        System.out.println("doc: " + server.getDocument("sip:alice@example.com"));

        SimpleReference ref = new SimpleReference();
        ref.setEndpoint(new URI("http://localhost:9090/app/PresenceNotification"));
        ref.setInterfaceName("PresenceNotification");
        ref.setCorrelator("c1");
        try {
            consumer.subscribePresence(new URI("sip:alice@example.com"), null, "app1", ref);
            System.out.println("subscribe ok");
            System.out.println("received: " + app.await(1, 3000));
            PresenceAttribute[] r = consumer.getUserPresence(new URI("sip:alice@example.com"), new PresenceAttributeType[] { PresenceAttributeType.Activity });
            System.out.println("getUserPresence: " + Arrays.asList(r) + " " + r[0].getTypeAndValue().getActivity());
            TimeMetric freq = new TimeMetric();
            freq.setMetric(TimeMetrics.Second);
            freq.setUnits(1);
            TimeMetric dur = new TimeMetric();
            dur.setMetric(TimeMetrics.Minute);
            dur.setUnits(5);
            ref.setCorrelator("c2");
            URI[] nw = consumer.startPresenceNotification(new URI("sip:alice@example.com"), null, ref, freq, dur, new Integer(5), true);
            System.out.println("start: " + Arrays.asList(nw));
            System.out.println("received: " + app.await(2, 3000));
            v.setActivity(ActivityValue.Away);
            supplier.publish(new PresenceAttribute[] { act, who });
            System.out.println("received: " + app.await(3, 3000));
            consumer.endPresenceNotification("c2");
            System.out.println("received: " + app.await(4, 3000));
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
        Thread.sleep(2000);
        javax.sql.DataSource ds = (javax.sql.DataSource) new javax.naming.InitialContext().lookup("jdbc/SOADB");
        java.sql.Connection c = ds.getConnection();
        java.sql.ResultSet rs = c.createStatement().executeQuery("SELECT R.EVENTTYPE, R.STATUSCODE, P.ATTRIBUTE, P.VALUE FROM USAGERECORDS R LEFT JOIN USAGEPROPERTIES P ON R.RECORDID = P.RECORDID WHERE R.SERVICEIMPLNAME = 'PX21_PRS_IMS' ORDER BY R.RECORDTIME, P.PROPERTYINDEX");
        while (rs.next()) System.out.println("UR " + rs.getString(1) + " " + rs.getInt(2) + " " + rs.getString(3) + "=" + rs.getString(4));
        c.close();
    }
}
