// Host example: starts the host with its applications deployed and calls one job of terminal status,
// getStatus, through the generated client stub, as an application would. The stand-in presence
// server holds a presence document for the address, built from the arguments; the service platform
// stand-ins (privacy, admission control, traffic shaping, usage records) answer the service's checks.
// Usage: standin.Example [address [basic [activity]]], e.g. sip:alice@example.com open on-the-phone
package standin;

import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.termstatus.mbean.TerminalStatusMBean;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatus;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatusBindingStub;

import java.lang.management.ManagementFactory;
import java.net.URI;
import java.net.URL;

import javax.management.Attribute;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import standin.sip.PresenceServer;

public class Example {

    public static void main(String[] args) throws Exception {
        String address = args.length > 0 ? args[0] : "sip:alice@example.com";
        String basic = args.length > 1 ? args[1] : "open";
        String activity = args.length > 2 ? args[2] : null;

        Host host = Host.start();

        // The presence server that the service's SUBSCRIBE is routed to, and what it holds.
        PresenceServer presence = host.getSipContainer().addPresenceServer("sip:presence@127.0.0.1:5070");
        presence.publish(address, pidf(address, basic, activity));

        // Settings, through the registered MBeans: route SUBSCRIBEs to that server.
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        mbs.setAttribute(new ObjectName(TerminalStatusMBean.getInstance().getObjectName()),
                new Attribute("PresenceServerSIPURI", "sip:127.0.0.1:5070;lr"));

        TerminalStatus port = new TerminalStatusBindingStub(
                new URL(Host.BASE_URL + "/soa/parlayx21/terminal_status/services/TerminalStatus"), null);
        try {
            System.out.println("getStatus(" + address + ") = " + port.getStatus(new URI(address)));
        } catch (ServiceException e) {
            System.out.println("getStatus(" + address + ") failed: " + e.getMessageId() + " " + e.getText());
        }
        System.exit(0);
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
}
