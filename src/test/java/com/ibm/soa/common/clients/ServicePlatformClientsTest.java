/*
 * Integration tests that start the Host once, seed state in the ServicePlatform's privacy, network
 * resource, traffic shaping and admission control parts, then call each service through its
 * client. They check both the answers and how failures reach the caller. The helpers build
 * requests for service P8 and operation check, and the seeded names start with p8-.
 */
package com.ibm.soa.common.clients;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.soa.common.clients.mbean.PrivacyClientMBean;
import com.ibm.soa.sp.admctl.OperationAdmissionControlFault;
import com.ibm.soa.sp.admctl.VerifyAdmittableRequest;
import com.ibm.soa.sp.netres.ResourceProperty;
import com.ibm.soa.sp.netres.RetrieveResourcePropertiesRequest;
import com.ibm.soa.sp.privacy.VerifyPrivacyPermitsRequest;
import com.ibm.soa.sp.trafficsh.NoSuchResourceFault;
import com.ibm.soa.sp.trafficsh.TrafficExceededFault;
import com.ibm.soa.sp.trafficsh.VerifyResourceCapacityRequest;

import java.lang.management.ManagementFactory;
import java.rmi.RemoteException;

import javax.management.Attribute;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;
import standin.sp.ServicePlatform;

/** The service-platform clients (005) calling the endpoints the host deploys at their configured addresses. */
public class ServicePlatformClientsTest {

    /**
     * The denials seeded in the privacy tests name this same requester, and the expected answers
     * assume the two match.
     */
    private static final String REQUESTER = "sip:p8-app@example.com";

    /**
     * Runs once before any test, because every client call goes to endpoints the Host deploys.
     */
    @BeforeClass
    public static void startHost() throws Exception {
        Host.start();
    }

    private static VerifyPrivacyPermitsRequest permits(String[] targets) {
        VerifyPrivacyPermitsRequest request = new VerifyPrivacyPermitsRequest();
        request.setRequester(REQUESTER);
        request.setService("P8");
        request.setOperation("check");
        request.setTargets(targets);
        return request;
    }

    /**
     * The global transaction ID is left null, so only the service, operation, resource and amount
     * are sent.
     */
    private static VerifyResourceCapacityRequest capacity(String resource, int amount) {
        VerifyResourceCapacityRequest request = new VerifyResourceCapacityRequest();
        request.setService("P8");
        request.setOperation("check");
        request.setResource(resource);
        request.setRequestCapacity(amount);
        return request;
    }

    @Test
    public void privacyClientGetsTheAnswerOfThePrivacyService() throws Exception {
        ServicePlatform.getPrivacy().setDenied(REQUESTER, "sip:p8-denied@example.com", true);

        boolean[] permits = PrivacyFactory.getClient().verifyPrivacyPermits(
                permits(new String[] { "sip:p8-allowed@example.com", "sip:p8-denied@example.com" }));

        // The answers follow the order of the targets: the allowed target gives true and the
        // denied one gives false.
        assertArrayEquals(new boolean[] { true, false }, permits);
    }

    /**
     * Flattens the returned properties into name=value; pairs in the order they arrive, so the
     * expected strings also fix that order, for example bandwidth=2048;technology=umts;.
     */
    private static String properties(String resource) throws Exception {
        RetrieveResourcePropertiesRequest request = new RetrieveResourcePropertiesRequest();
        request.setResource(resource);
        StringBuilder text = new StringBuilder();
        ResourceProperty[] properties = new NetworkResourceClient().retrieveResourceProperties(request);
        for (int i = 0; i < properties.length; i++) {
            text.append(properties[i].getName()).append('=').append(properties[i].getValue()).append(';');
        }
        return text.toString();
    }

    @Test
    public void networkResourceClientGetsTheResourcesProperties() throws Exception {
        ServicePlatform.getNetworkResource().setProperty("p8-cell", "bandwidth", "2048");
        ServicePlatform.getNetworkResource().setProperty("p8-cell", "technology", "umts");
        ServicePlatform.getNetworkResource().setProperty("p8-gateway", "capacity", "500");

        assertEquals("bandwidth=2048;technology=umts;", properties("p8-cell"));
        assertEquals("capacity=500;", properties("p8-gateway"));
        try {
            properties("p8-unknown");
            fail("unknown resource");
        } catch (RemoteException expected) {
            // The network resource client returns its declared fault wrapped as the cause of a
            // RemoteException. The traffic shaping faults below instead arrive as their own types.
            assertTrue(expected.getCause() instanceof com.ibm.soa.sp.netres.NoSuchResourceFault);
        }
    }

    @Test
    public void declaredFaultsArriveAsTheirTypesAndOtherFailuresAsRemoteException() throws Exception {
        // The expected figures trace as follows: the first request of 2 leaves 1, so the second
        // request of 2 no longer fits and raises TrafficExceededFault. The two calls must stay in
        // this order.
        ServicePlatform.getTrafficShaping().setCapacity("p8-resource", 0, 3);
        assertEquals(1, TrafficShapingFactory.getClient().verifyResourceCapacity(capacity("p8-resource", 2))
                .getRemainingCapacity());
        try {
            TrafficShapingFactory.getClient().verifyResourceCapacity(capacity("p8-resource", 2));
            fail("capacity exceeded");
        } catch (TrafficExceededFault expected) {
            // Checks that the fault's data comes back too, not only its type.
            assertEquals("p8-resource", expected.getResource());
        }
        try {
            TrafficShapingFactory.getClient().verifyResourceCapacity(capacity("p8-unknown", 1));
            fail("unknown resource");
        } catch (NoSuchResourceFault expected) {
        }

        // Closes only operation closed of service P8. After the request is switched to open, the
        // same request must pass, and the test passes as long as that call does not throw.
        ServicePlatform.getAdmissionControl().setOperationClosed("P8", "closed", true);
        VerifyAdmittableRequest admittable = new VerifyAdmittableRequest();
        admittable.setService("P8");
        admittable.setOperation("closed");
        try {
            AdmissionControlFactory.getClient().verifyAdmittable(admittable);
            fail("operation closed");
        } catch (OperationAdmissionControlFault expected) {
        }
        admittable.setOperation("open");
        AdmissionControlFactory.getClient().verifyAdmittable(admittable);

        // Pointing the client at a path where nothing is deployed gives a failure that no declared
        // fault covers, so it must arrive as a plain RemoteException.
        PrivacyClient unreachable = PrivacyFactory.getClient();
        unreachable.endPoint = Host.BASE_URL + "/p8/nothing/deployed/here";
        try {
            unreachable.verifyPrivacyPermits(permits(new String[] { "sip:p8-allowed@example.com" }));
            fail("no endpoint at the address");
        } catch (RemoteException expected) {
        }
    }

    @Test
    public void aResourceOfTheLargestCapacityKeepsAdmitting() throws Exception {
        // Seeds p8-large with the largest int as one of its figures. The test passes as long as
        // neither call throws.
        ServicePlatform.getTrafficShaping().setCapacity("p8-large", 1000, Integer.MAX_VALUE);
        TrafficShapingFactory.getClient().verifyResourceCapacity(capacity("p8-large", 1));
        // The pause puts elapsed time between the two calls, so the second one runs after time has
        // passed on this resource.
        Thread.sleep(20);
        TrafficShapingFactory.getClient().verifyResourceCapacity(capacity("p8-large", 1));
    }

    @Test
    public void anEmptyEndpointMakesTheClientSkipTheCall() throws Exception {
        ServicePlatform.getPrivacy().setDenied(REQUESTER, "sip:p8-denied@example.com", true);
        MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        // The privacy client's MBean exposes EndPointURI. Its current value is saved so it can be
        // put back afterwards.
        ObjectName name = new ObjectName(PrivacyClientMBean.getInstance().getObjectName());
        Object endpoint = server.getAttribute(name, "EndPointURI");
        server.setAttribute(name, new Attribute("EndPointURI", ""));
        try {
            boolean[] permits = PrivacyFactory.getClient().verifyPrivacyPermits(
                    permits(new String[] { "sip:p8-denied@example.com", "sip:p8-allowed@example.com" }));
            // The denied target comes back true as well, which shows no call reached the privacy
            // service while the endpoint was empty.
            assertArrayEquals(new boolean[] { true, true }, permits);
        } finally {
            // Restored in finally, so a failed assertion cannot leave the endpoint empty for later
            // tests.
            server.setAttribute(name, new Attribute("EndPointURI", endpoint));
        }
        // Once the endpoint is restored, the denied target is false again, which shows calls reach
        // the service once more.
        assertArrayEquals(new boolean[] { false }, PrivacyFactory.getClient().verifyPrivacyPermits(
                permits(new String[] { "sip:p8-denied@example.com" })));
    }
}
