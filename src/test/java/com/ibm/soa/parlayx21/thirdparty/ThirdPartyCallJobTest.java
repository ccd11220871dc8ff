/*
 * Runs third party call scenarios end to end. A Host started once serves the web service, and each
 * test adds phones as user agents in the host's SIP container with scripted answering behaviour.
 * Tests drive makeCall, getCallInformation, endCall and cancelCallRequest through a new client
 * stub per request. They check both the returned CallInformation and the SIP methods each phone
 * received. TwssHeaders is installed once and reset before every test, so policies, requester and
 * transaction id set in one test do not carry over. Settings go through the platform MBean server,
 * usage records are read from the UsageRepository data source, and waitFor and faultWithin poll
 * under time limits because calls progress asynchronously.
 */
package com.ibm.soa.parlayx21.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.soa.parlayx21.common.ChargingInformation;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.third_party_call.CallInformation;
import com.ibm.soa.parlayx21.third_party_call.CallStatus;
import com.ibm.soa.parlayx21.third_party_call.CallTerminationCause;
import com.ibm.soa.parlayx21.third_party_call.ThirdPartyCall;
import com.ibm.soa.parlayx21.third_party_call.ThirdPartyCallBindingStub;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyTimerLocalHome;
import com.ibm.soa.parlayx21.thirdparty.mbean.ThirdPartyImsMBean;

import java.lang.management.ManagementFactory;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.management.Attribute;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;
import standin.sip.UserAgent;
import standin.sp.ServicePlatform;

/**
 * Third party call through the deployed web service (generated client stub), the B2BUA's SIP
 * servlets and stand-in phones; terminated calls are read back from the call record entity.
 */
public class ThirdPartyCallJobTest {

    /** Keeps a terminated call's record (retention over 59 seconds writes it to the entity). */
    private static final String RETENTION = "service.standard.ThirdPartyCall_IMS.statusRetentionTime";

    /**
     * Shared by all tests: one host started in startHost, whose SIP container receives every
     * phone.
     */
    private static Host host;

    @BeforeClass
    public static void startHost() throws Exception {
        host = Host.start();
        // Installed after the host starts; from then on, calls carry the headers that reset and
        // the tests configure.
        TwssHeaders.install();
    }

    @Before
    public void defaults() {
        // Clears policies, requester and transaction id left by the previous test.
        TwssHeaders.reset();
    }

    /**
     * A new stub for every request, so header settings changed between requests apply to the next
     * request.
     */
    private static ThirdPartyCall port() throws Exception {
        return new ThirdPartyCallBindingStub(
                new URL(Host.BASE_URL + "/soa/parlayx21/third_party_call/services/ThirdPartyCall"), null);
    }

    /** A phone at sip:<name>@example.com that answers after 10 ms. */
    private static UserAgent phone(String name) {
        // Registers a user agent at the phone's sip URI. A later answer, busy or noAnswer call on
        // the returned agent overrides the 10 ms default.
        UserAgent ua = host.getSipContainer().addUserAgent(uri(name).toString());
        ua.answer(10);
        return ua;
    }

    private static URI uri(String name) {
        return URI.create("sip:" + name + "@example.com");
    }

    private static String call(String caller, String callee) throws Exception {
        return port().makeCall(uri(caller), uri(callee), null);
    }

    /** The call's information once it has this status, or after 5 s. */
    private static CallInformation waitFor(String callId, CallStatus status) throws Exception {
        // Polls every 10 ms for at most 5 s. It returns the last information even if the status
        // was never reached, so callers assert the status themselves.
        long end = System.currentTimeMillis() + 5000;
        CallInformation info = port().getCallInformation(callId);
        while (!status.equals(info.getCallStatus()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            info = port().getCallInformation(callId);
        }
        return info;
    }

    /**
     * Lets lambdas throw checked exceptions, which Runnable does not allow.
     */
    private interface Job {
        void run() throws Exception;
    }

    /** The fault a job ends with: message id and first variable. */
    private static String fault(Job job) throws Exception {
        try {
            job.run();
        } catch (ServiceException e) {
            return e.getMessageId() + " " + e.getVariables(0);
        } catch (PolicyException e) {
            return e.getMessageId() + " " + e.getVariables(0);
        }
        return "no fault";
    }

    private static void setSetting(String name, String value) throws Exception {
        // Changes a setting on the ThirdPartyImsMBean registered under its own object name; values
        // are passed as strings.
        ManagementFactory.getPlatformMBeanServer().setAttribute(
                new ObjectName(ThirdPartyImsMBean.getInstance().getObjectName()), new Attribute(name, value));
    }

    // ---- the jobs

    @Test
    public void makeCallInvitesBothPartiesAndJoinsThem() throws Exception {
        UserAgent alice = phone("tpc-alice");
        UserAgent bob = phone("tpc-bob");

        // makeCall returns the call identifier that every later operation on this call uses.
        String callId = call("tpc-alice", "tpc-bob");

        assertEquals(CallStatus.CallConnected, waitFor(callId, CallStatus.CallConnected).getCallStatus());
        assertTrue(alice.isInCall());
        assertTrue(bob.isInCall());
        // the caller is called first, then re-invited with the callee's media once the callee answers
        assertEquals(Arrays.asList("INVITE", "ACK", "INVITE", "ACK"), alice.getReceivedMethods());
        assertEquals(Arrays.asList("INVITE", "ACK"), bob.getReceivedMethods());
    }

    @Test
    public void chargedCallsConnectInAnIso4217Currency() throws Exception {
        // Both phones answer, so any refusal below comes from the currency alone.
        phone("tpc-cho");
        phone("tpc-dev");
        ChargingInformation charge = new ChargingInformation();
        charge.setDescription("a charged call");
        charge.setAmount(new BigDecimal("0.25"));

        // Alphabetic ("EUR") and numeric ("840") ISO 4217 codes are both accepted, while "XYZ" is
        // refused with SVC0002 Charging.
        charge.setCurrency("EUR");
        String inEuro = port().makeCall(uri("tpc-cho"), uri("tpc-dev"), charge);
        assertEquals(CallStatus.CallConnected, waitFor(inEuro, CallStatus.CallConnected).getCallStatus());
        charge.setCurrency("840");
        String inDollars = port().makeCall(uri("tpc-cho"), uri("tpc-dev"), charge);
        assertEquals(CallStatus.CallConnected, waitFor(inDollars, CallStatus.CallConnected).getCallStatus());
        charge.setCurrency("XYZ");
        // The lambda reads charge when it runs, so it sends the "XYZ" currency set just before.
        assertEquals("SVC0002 Charging", fault(() -> port().makeCall(uri("tpc-cho"), uri("tpc-dev"), charge)));
    }

    @Test
    public void getCallInformationReportsStatusStartAndDuration() throws Exception {
        UserAgent carol = phone("tpc-carol");
        phone("tpc-dan");
        // The caller answers after 1 s, so the call stays CallInitial long enough to be read while
        // ringing.
        carol.answer(1000);
        // A retention above 59 s keeps the record after the call ends, so getCallInformation still
        // finds it.
        TwssHeaders.policies.put(RETENTION, "120");

        // Truncated to whole seconds so a start time reported at second resolution is not earlier
        // than before. For example, 12,345,678 ms becomes 12,345,000 ms.
        long before = System.currentTimeMillis() / 1000 * 1000;
        String callId = call("tpc-carol", "tpc-dan");
        long after = System.currentTimeMillis();

        CallInformation ringing = port().getCallInformation(callId);
        assertEquals(CallStatus.CallInitial, ringing.getCallStatus());
        long start = ringing.getStartTime().getTimeInMillis();
        assertTrue(start >= before && start <= after);
        // Duration stays 0 and the termination cause null until the call ends.
        assertEquals(Integer.valueOf(0), ringing.getDuration());
        assertNull(ringing.getTerminationCause());
        assertEquals(CallStatus.CallConnected, waitFor(callId, CallStatus.CallConnected).getCallStatus());

        // the duration is counted when the call ends: at least the second the caller rang
        port().endCall(callId);
        CallInformation ended = port().getCallInformation(callId);
        assertEquals(start, ended.getStartTime().getTimeInMillis());
        int duration = ended.getDuration().intValue();
        // The caller rang for 1 s, so the duration is at least 1. The upper bound is the whole
        // seconds since before, plus 1 for rounding.
        assertTrue(duration >= 1 && duration <= (System.currentTimeMillis() - before) / 1000 + 1);
    }

    @Test
    public void endCallHangsUpBothParties() throws Exception {
        UserAgent erin = phone("tpc-erin");
        UserAgent frank = phone("tpc-frank");
        TwssHeaders.policies.put(RETENTION, "120");
        // Becomes the GLOBALID under which usage records are written; usageRecords reads them back
        // by this value.
        TwssHeaders.transactionId = "tpc-end-call";
        String callId = call("tpc-erin", "tpc-frank");
        assertEquals(CallStatus.CallConnected, waitFor(callId, CallStatus.CallConnected).getCallStatus());

        port().endCall(callId);

        assertTrue(erin.waitFor("BYE", 5000));
        assertTrue(frank.waitFor("BYE", 5000));
        assertFalse(erin.isInCall());
        assertFalse(frank.isInCall());
        CallInformation info = port().getCallInformation(callId);
        assertEquals(CallStatus.CallTerminated, info.getCallStatus());
        assertEquals(CallTerminationCause.CallHangUp, info.getTerminationCause());
        // Exactly two usage records, start then end, in RECORDTIME order.
        assertEquals(Arrays.asList("StartCall", "EndCall"), usageRecords("tpc-end-call"));
    }

    /** The event types of the usage records written under this global transaction id. */
    private static List usageRecords(String transactionId) throws Exception {
        // The query orders by RECORDTIME, so the returned list follows the order events were
        // written.
        DataSource ds = (DataSource) new InitialContext().lookup("java:comp/env/UsageRepository");
        List events = new ArrayList();
        Connection con = ds.getConnection();
        try {
            PreparedStatement ps = con.prepareStatement(
                    "SELECT EVENTTYPE FROM USAGERECORDS WHERE GLOBALID = ? ORDER BY RECORDTIME");
            ps.setString(1, transactionId);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                events.add(rs.getString(1));
            }
        } finally {
            // Closed in finally so the connection is released even if the query throws.
            con.close();
        }
        return events;
    }

    @Test
    public void cancelCallStopsTheRingingCaller() throws Exception {
        UserAgent gina = phone("tpc-gina");
        UserAgent hank = phone("tpc-hank");
        // The caller is still ringing 5 s later. Waiting for its INVITE first ensures the cancel
        // reaches a call that is in progress.
        gina.answer(5000);
        TwssHeaders.policies.put(RETENTION, "120");
        String callId = call("tpc-gina", "tpc-hank");
        assertTrue(gina.waitFor("INVITE", 5000));

        port().cancelCallRequest(callId);

        assertTrue(gina.waitFor("CANCEL", 5000));
        CallInformation info = waitFor(callId, CallStatus.CallTerminated);
        assertEquals(CallStatus.CallTerminated, info.getCallStatus());
        assertEquals(CallTerminationCause.CallHangUp, info.getTerminationCause());
        assertFalse(gina.isInCall());
        // The callee is only invited once the caller answers, so a cancelled call never reaches
        // it.
        assertTrue(hank.getReceivedMethods().isEmpty());
    }

    @Test
    public void purgeTimerRemovesTerminatedCallRecords() throws Exception {
        phone("tpc-ivan");
        // The busy callee ends this call at once. With retention 120, its record is kept until the
        // purge runs.
        phone("tpc-jane").busy();
        TwssHeaders.policies.put(RETENTION, "120");
        String kept = call("tpc-ivan", "tpc-jane");
        assertEquals(CallStatus.CallTerminated, waitFor(kept, CallStatus.CallTerminated).getCallStatus());
        try {
            // purge every 1 s the records of calls ended 2 s ago; the next makeCall starts the timer
            setSetting("statusRetentionTime", "2");
            setSetting("timerDuration", "1");
            TwssHeaders.policies.clear();
            call("tpc-ivan", "tpc-jane");

            // The lookup uses retention 120 again, so the request does not itself refuse the
            // record by age. The fault can then only come from the purge removing it, checked for
            // up to 10 s.
            TwssHeaders.policies.put(RETENTION, "120");
            assertEquals("SVC0002 CallIdentifier", faultWithin(() -> port().getCallInformation(kept), 10000));
        } finally {
            // Settings go back to 0 and the EJB timer is cancelled so the purge does not remove
            // records of later tests.
            setSetting("timerDuration", "0");
            setSetting("statusRetentionTime", "0");
            ((ThirdPartyTimerLocalHome) new InitialContext().lookup("java:comp/env/ThirdPartyTimer")).create()
                    .cancelEjbTimer("ThirdPartyCallTimer");
        }
    }

    // ---- rules, branches and error paths

    @Test
    public void failedLegsEndTheCallWithTheirCause() throws Exception {
        // Each phone is scripted for one failure: busy, no answer and not reachable. "tpc-nobody"
        // has no user agent at all.
        phone("tpc-kim").busy();
        phone("tpc-lee");
        phone("tpc-mia").busy();
        phone("tpc-ned").noAnswer(10);
        phone("tpc-oli").notReachable();
        TwssHeaders.policies.put(RETENTION, "120");

        String[][] cases = {
            { "tpc-kim", "tpc-lee", "CallingPartyBusy" },
            { "tpc-nobody", "tpc-lee", "CallingPartyNotReachable" }, // no phone there: 404
            { "tpc-oli", "tpc-lee", "CallingPartyNoAnswer" },        // 480
            { "tpc-lee", "tpc-mia", "CalledPartyBusy" },
            { "tpc-lee", "tpc-ned", "CalledPartyNoAnswer" },          // 408
        };
        List expected = new ArrayList();
        List causes = new ArrayList();
        for (int i = 0; i < cases.length; i++) {
            CallInformation info = waitFor(call(cases[i][0], cases[i][1]), CallStatus.CallTerminated);
            expected.add(cases[i][0] + " calls " + cases[i][1] + ": " + cases[i][2]);
            // If no cause is set, the status is shown instead, so a mismatch reports what the call
            // did.
            causes.add(cases[i][0] + " calls " + cases[i][1] + ": "
                    + (info.getTerminationCause() == null ? info.getCallStatus() : info.getTerminationCause()));
        }
        // Comparing whole lists reports every wrong case in one failure instead of stopping at the
        // first.
        assertEquals(expected, causes);
    }

    @Test
    public void badRequestsAndUnknownCallsGetFaults() throws Exception {
        phone("tpc-pia");
        phone("tpc-quin");
        String callId = call("tpc-pia", "tpc-quin");
        assertEquals(CallStatus.CallConnected, waitFor(callId, CallStatus.CallConnected).getCallStatus());

        // mailto and http addresses are refused for either party, and the first variable names
        // which party.
        assertEquals("SVC0002 CallingParty", fault(() -> port().makeCall(new URI("mailto:pia@example.com"), uri("tpc-quin"), null)));
        assertEquals("SVC0002 CalledParty", fault(() -> port().makeCall(uri("tpc-pia"), new URI("http://example.com/quin"), null)));
        ChargingInformation noAmount = new ChargingInformation();
        noAmount.setDescription("a call");
        // Charging without an amount is refused like an unknown currency.
        assertEquals("SVC0002 Charging", fault(() -> port().makeCall(uri("tpc-pia"), uri("tpc-quin"), noAmount)));

        assertEquals("SVC0002 CallIdentifier", fault(() -> port().getCallInformation("no-such-call")));
        assertEquals("SVC0002 CallIdentifier", fault(() -> port().endCall("no-such-call")));
        assertEquals("SVC0002 CallIdentifier", fault(() -> port().cancelCallRequest("no-such-call")));
        // only the requester that made the call may see or end it
        TwssHeaders.requester = "tpc-other-app";
        assertEquals("SVC0002 CallIdentifier", fault(() -> port().getCallInformation(callId)));
        assertEquals("SVC0002 CallIdentifier", fault(() -> port().endCall(callId)));
    }

    @Test
    public void answeredAndEndedCallsRefuseCancelAndEnd() throws Exception {
        phone("tpc-rob");
        phone("tpc-sue");
        TwssHeaders.policies.put(RETENTION, "120");
        String callId = call("tpc-rob", "tpc-sue");
        assertEquals(CallStatus.CallConnected, waitFor(callId, CallStatus.CallConnected).getCallStatus());

        // A connected call cannot be cancelled (SVC0260). After endCall, a second end gets SVC0261
        // and a cancel gets SVC0001 0001. None of these faults has a first variable.
        assertEquals("SVC0260 null", fault(() -> port().cancelCallRequest(callId)));
        port().endCall(callId);
        assertEquals("SVC0261 null", fault(() -> port().endCall(callId)));
        assertEquals("SVC0001 0001", fault(() -> port().cancelCallRequest(callId)));
    }

    @Test
    public void recordsAreKeptForTheRetentionTimeOnly() throws Exception {
        phone("tpc-tom");
        phone("tpc-uma").busy();
        // Retention 59 is not over 59 s, so this busy call's record is not kept. With 60, it is
        // kept.
        TwssHeaders.policies.put(RETENTION, "59");
        String notKept = call("tpc-tom", "tpc-uma");
        TwssHeaders.policies.put(RETENTION, "60");
        String kept = call("tpc-tom", "tpc-uma");

        assertEquals(CallStatus.CallTerminated, waitFor(kept, CallStatus.CallTerminated).getCallStatus());
        assertEquals("SVC0002 CallIdentifier", faultWithin(() -> port().getCallInformation(notKept), 5000));
        // asked with a retention of 1 s, the record is refused once a second has passed
        TwssHeaders.policies.put(RETENTION, "1");
        assertEquals("SVC0002 CallIdentifier", faultWithin(() -> port().getCallInformation(kept), 3000));
    }

    /** The fault the job ends with, trying it again until it faults (at most that long). */
    private static String faultWithin(Job job, long millis) throws Exception {
        // Retries every 20 ms until a fault occurs or the time runs out, then returns the last
        // result, which may be "no fault".
        long end = System.currentTimeMillis() + millis;
        String fault = fault(job);
        while (fault.equals("no fault") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            fault = fault(job);
        }
        return fault;
    }

    @Test
    public void privacyAdmissionAndTrafficChecksRefuseTheCall() throws Exception {
        UserAgent vic = phone("tpc-vic");
        phone("tpc-wes");
        try {
            // Each check is turned off right after its assertion, so the next check is not refused
            // by the previous one. The finally block turns all three off again in case an
            // assertion fails.
            ServicePlatform.getPrivacy().setDenied("tpc-app", "sip:tpc-wes@example.com", true);
            assertEquals("POL0001 0001", fault(() -> call("tpc-vic", "tpc-wes")));
            ServicePlatform.getPrivacy().setDenied("tpc-app", "sip:tpc-wes@example.com", false);

            ServicePlatform.getAdmissionControl().setOperationClosed("ThirdPartyCall_IMS", "makeCall", true);
            assertEquals("SVC0001 0002", fault(() -> call("tpc-vic", "tpc-wes")));
            ServicePlatform.getAdmissionControl().setOperationClosed("ThirdPartyCall_IMS", "makeCall", false);

            ServicePlatform.getTrafficShaping().setCapacity("OutgoingProxyResSpec", 0, 10);
            // Zero capacity on OutgoingProxyResSpec refuses the call with the same SVC0001 0001 as
            // other refusals.
            assertEquals("SVC0001 0001", fault(() -> call("tpc-vic", "tpc-wes")));
        } finally {
            ServicePlatform.getPrivacy().setDenied("tpc-app", "sip:tpc-wes@example.com", false);
            ServicePlatform.getAdmissionControl().setOperationClosed("ThirdPartyCall_IMS", "makeCall", false);
            // Capacity is set back high enough for later tests not to be throttled.
            ServicePlatform.getTrafficShaping().setCapacity("OutgoingProxyResSpec", 100000, 100000);
        }
        // The caller received no SIP request, so all three checks refuse the call before any
        // INVITE is sent.
        assertTrue(vic.getReceivedMethods().isEmpty());
    }

    @Test
    public void reliableRingingOfTheCallerIsAcknowledged() throws Exception {
        UserAgent ada = phone("tpc-ada");
        phone("tpc-ben");
        // The caller sends reliable provisional responses, so the service answers with PRACK
        // before the ACK.
        ada.reliableProvisional(true);

        String callId = call("tpc-ada", "tpc-ben");

        assertEquals(CallStatus.CallConnected, waitFor(callId, CallStatus.CallConnected).getCallStatus());
        assertEquals(Arrays.asList("INVITE", "PRACK", "ACK", "INVITE", "ACK"), ada.getReceivedMethods());
    }

    @Test
    public void mediaServerPlaysToTheCallerUntilTheCalleeAnswers() throws Exception {
        UserAgent xia = phone("tpc-xia");
        UserAgent yul = phone("tpc-yul");
        UserAgent media = phone("tpc-media");
        // The callee answers after 300 ms, which leaves time for the media server leg.
        yul.answer(300);
        // The media server address comes from a per-request policy.
        TwssHeaders.policies.put("service.standard.ThirdPartyCall_IMS.mediaServer", "sip:tpc-media@example.com");

        String callId = call("tpc-xia", "tpc-yul");

        assertEquals(CallStatus.CallConnected, waitFor(callId, CallStatus.CallConnected).getCallStatus());
        assertTrue(media.waitFor("BYE", 5000));
        // The media server is invited, acknowledged and then hung up with BYE once the callee
        // answers. The caller sees one more INVITE/ACK exchange than in a call without a media
        // server.
        assertEquals(Arrays.asList("INVITE", "ACK", "BYE"), media.getReceivedMethods());
        assertEquals(Arrays.asList("INVITE", "ACK", "INVITE", "ACK", "INVITE", "ACK"), xia.getReceivedMethods());
        assertTrue(xia.isInCall());
        assertTrue(yul.isInCall());
    }
}
