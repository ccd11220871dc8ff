package com.ibm.soa.parlayx21.termstatus;

import static org.junit.Assert.assertEquals;

import com.ibm.soa.parlayx21.termstatus.mbean.TerminalStatusMBean;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatus;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatusBindingStub;
import com.ibm.soa.parlayx21.terminal_status.Status;

import java.lang.management.ManagementFactory;
import java.net.URI;
import java.net.URL;

import javax.management.Attribute;
import javax.management.ObjectName;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;
import standin.sip.PresenceServer;

/** Terminal status through the deployed web service, its SIP SUBSCRIBE and the presence server. */
public class TerminalStatusJobTest {

    private static PresenceServer presence;

    @BeforeClass
    public static void startHost() throws Exception {
        Host host = Host.start();
        presence = host.getSipContainer().addPresenceServer("sip:ts-presence@127.0.0.1:5071");
        ManagementFactory.getPlatformMBeanServer().setAttribute(
                new ObjectName(TerminalStatusMBean.getInstance().getObjectName()),
                new Attribute("PresenceServerSIPURI", "sip:127.0.0.1:5071;lr"));
    }

    private static TerminalStatus port() throws Exception {
        return new TerminalStatusBindingStub(
                new URL(Host.BASE_URL + "/soa/parlayx21/terminal_status/services/TerminalStatus"), null);
    }

    private static String pidf(String entity, String basic, String activity) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<presence xmlns=\"urn:ietf:params:xml:ns:pidf\" xmlns:dm=\"urn:ietf:params:xml:ns:pidf:data-model\""
            + " xmlns:rpid=\"urn:ietf:params:xml:ns:pidf:rpid\" entity=\"" + entity + "\">"
            + "<tuple id=\"t1\"><status><basic>" + basic + "</basic></status></tuple>"
            + (activity == null ? "" : "<dm:person id=\"p1\"><rpid:activities><rpid:" + activity
                + "/></rpid:activities></dm:person>")
            + "</presence>";
    }

    @Test
    public void getStatusReadsWhatThePresenceServerHolds() throws Exception {
        presence.publish("sip:carol@example.com", pidf("sip:carol@example.com", "open", null));
        presence.publish("sip:dave@example.com", pidf("sip:dave@example.com", "open", "on-the-phone"));
        presence.publish("sip:erin@example.com", pidf("sip:erin@example.com", "closed", null));

        assertEquals(Status.Reachable, port().getStatus(new URI("sip:carol@example.com")));
        assertEquals(Status.Busy, port().getStatus(new URI("sip:dave@example.com")));
        assertEquals(Status.Unreachable, port().getStatus(new URI("sip:erin@example.com")));
    }
}
