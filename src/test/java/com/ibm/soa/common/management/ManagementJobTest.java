/*
 * Drives the running host's settings through the platform MBean server. The console MBean lists
 * the deployed components and gives the object name of each component's settings MBean. An
 * attribute written over JMX is expected in the CONFIGPROPERTIES table and must be used by the
 * next client the factory hands out. A last test starts a second host process from a directory
 * path that contains a space. The host is started once before any test, and storedValue reads the
 * persisted row back through jdbc/SOADB so it can be compared with what JMX reports.
 */
package com.ibm.soa.common.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.soa.common.clients.AdmissionControlFactory;
import com.ibm.soa.common.clients.mbean.AdmissionControlClientMBean;
import com.ibm.soa.sp.admctl.ServiceAdmissionControlFault;
import com.ibm.soa.sp.admctl.VerifyAdmittableRequest;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

import javax.management.Attribute;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Endpoints;
import standin.Host;
import standin.sp.AdmissionControl;

/** The settings servlet's console MBean and the settings MBeans, persisted in the settings store. */
public class ManagementJobTest {

    /**
     * Shared by every test and set only after Host.start has run.
     */
    private static MBeanServer server;

    @BeforeClass
    public static void startHost() throws Exception {
        Host.start();
        server = ManagementFactory.getPlatformMBeanServer();
    }

    /**
     * The name comes from the console MBean's own singleton, so the tests address whatever name it
     * registers under.
     */
    private static ObjectName console() throws Exception {
        return new ObjectName(SOAConsoleSettingsMBean.getInstance().getObjectName());
    }

    @Test
    public void theConsoleListsTheComponentsOfTheDeployedApplications() throws Exception {
        // Operations without arguments are invoked with null params and signature. Each Object
        // array result is wrapped as a list so that contains works and toString gives a readable
        // failure message.
        List services = Arrays.asList((Object[]) server.invoke(console(), "getServiceComponents", null, null));
        List supports = Arrays.asList((Object[]) server.invoke(console(), "getSupportServiceComponents", null, null));

        assertTrue(services.toString(), services.contains("TerminalStatusIms"));
        assertTrue(supports.toString(), supports.containsAll(Arrays.asList(new String[] { "AdmissionControlClient",
                "PrivacyClient", "TrafficShapingClient", "UsageRecordClient", "NotifyManagementClient",
                "PxNotifyClient", "FaultAlarmClient", "NetworkResourceClient" })));
        // The answer is the object name of that component's settings MBean, and that MBean must
        // itself be registered.
        String privacy = (String) server.invoke(console(), "getComponentProperties", new Object[] { "PrivacyClient" },
                new String[] { String.class.getName() });
        assertTrue(privacy, server.isRegistered(new ObjectName(privacy)));
        // An unknown component yields null rather than an exception.
        assertEquals(null, server.invoke(console(), "getComponentProperties", new Object[] { "NoSuchComponent" },
                new String[] { String.class.getName() }));
    }

    @Test
    public void aSettingChangedThroughJmxIsStoredAndUsedByTheNextClient() throws Exception {
        // This address is served in-process, and the registration below binds an admission control
        // that reports service P8 as closed.
        String url = Host.BASE_URL + "/p8/admissioncontrol";
        AdmissionControl closed = new AdmissionControl();
        closed.setServiceClosed("P8", true);
        Endpoints.register(url, closed, null);
        ObjectName name = new ObjectName(AdmissionControlClientMBean.getInstance().getObjectName());
        // The current endpoint is kept so the finally block can put it back for the tests that
        // follow.
        Object original = server.getAttribute(name, "EndPointURI");
        server.setAttribute(name, new Attribute("EndPointURI", url));
        try {
            assertEquals(url, server.getAttribute(name, "EndPointURI"));
            // The leading % lets the LIKE pattern match whatever prefix the key is stored under.
            // storedValue also insists that exactly one row matches.
            assertEquals(url, storedValue("%.AdmissionControlClient.EndPointURI"));
            VerifyAdmittableRequest request = new VerifyAdmittableRequest();
            request.setService("P8");
            request.setOperation("any");
            try {
                // A client taken from the factory after the change must call the new address,
                // whose closed service throws the fault. Reaching fail means the old endpoint was
                // still in use.
                AdmissionControlFactory.getClient().verifyAdmittable(request);
                fail("the service closed at the configured address refuses");
            } catch (ServiceAdmissionControlFault expected) {
            }
        } finally {
            // Runs even when an assertion failed, because the MBean server and the settings store
            // outlive this test.
            server.setAttribute(name, new Attribute("EndPointURI", original));
            Endpoints.unregister(url);
        }
        // The restore is written through to the store as well, so the row holds the original value
        // again.
        assertEquals(original, storedValue("%.AdmissionControlClient.EndPointURI"));
    }

    @Test
    public void theHostStartsFromADirectoryWhoseNameHasASpace() throws Exception {
        // Class path resource that the child host must be able to load from the new directory.
        String marker = "com/ibm/soa/common/management/MustBeInEar.properties";
        // The temporary directory is made under target with a prefix containing a space.
        // services.ear is only a path inside it until the mkdirs below creates it.
        File ear = new File(Files.createTempDirectory(new File("target").getAbsoluteFile().toPath(), "ims ear").toFile(),
                "services.ear");
        File jar = new File(ear, "mustbeinear.jar");
        // Creates services.ear, the mustbeinear.jar directory and the marker's package folders in
        // one call. The child's working directory and output file both need services.ear to exist.
        new File(jar, marker).getParentFile().mkdirs();
        Files.copy(getClass().getClassLoader().getResourceAsStream(marker), new File(jar, marker).toPath());
        // Every class path entry ending in mustbeinear.jar is replaced by the new directory, with
        // the match running back to the previous path separator. quoteReplacement keeps
        // backslashes or dollar signs in the path from being read as group references. For
        // example, an entry lib/mustbeinear.jar becomes target/ims
        // ear…/services.ear/mustbeinear.jar.
        String cp = System.getProperty("java.class.path").replaceAll("[^" + File.pathSeparator + "]*mustbeinear\\.jar",
                Matcher.quoteReplacement(jar.getPath()));
        File out = new File(ear, "host.out");
        // Starts the host's main class in a new JVM from the same Java home, with the spaced
        // directory as its working directory and stdout and stderr merged into host.out.
        Process host = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", cp, "standin.Host")
                .directory(ear).redirectErrorStream(true).redirectOutput(out).start();
        String printed = "";
        try {
            // Reads the output every 100 ms for at most 600 rounds, about 60 seconds. It stops
            // early once the start line appears or the process exits.
            for (int i = 0; i < 600 && host.isAlive() && !printed.contains("host started"); i++) {
                Thread.sleep(100);
                printed = new String(Files.readAllBytes(out.toPath()));
            }
        } finally {
            // The child is destroyed whether or not it started, so it does not keep running after
            // the test.
            host.destroy();
        }
        // The whole output becomes the failure message, showing how far the host got.
        assertTrue(printed, printed.contains("host started"));
    }

    /** The value of the one settings row whose key matches the pattern, read from jdbc/SOADB. */
    private static String storedValue(String keyPattern) throws Exception {
        DataSource ds = (DataSource) new InitialContext().lookup("jdbc/SOADB");
        Connection con = ds.getConnection();
        try {
            PreparedStatement ps = con.prepareStatement(
                    "SELECT PROPERTYVALUE FROM CONFIGPROPERTIES WHERE PROPERTYKEY LIKE ?");
            ps.setString(1, keyPattern);
            ResultSet rs = ps.executeQuery();
            // No matching row fails here instead of returning null.
            assertTrue("a row for " + keyPattern, rs.next());
            String value = rs.getString(1);
            // A second matching row would make the value ambiguous, so it fails too.
            assertTrue("one row for " + keyPattern, !rs.next());
            return value;
        } finally {
            // The connection is closed even when one of the assertions above fails.
            con.close();
        }
    }
}
