/*
 * Integration tests for the address-masking service, run against a host started once for the
 * class. Each service call goes through port(), a proxy that builds the request message for the
 * method called and dispatches it to the endpoint registered at URL. Responses are checked, and
 * the audit rows each call leaves are read back from the TWSSDB data source by transaction id
 * through rows(). Every test uses its own transaction ids, so its audit checks see only its own
 * rows. Fault cases wrap a call in Call, catch the ServiceException with fault(), and compare its
 * message id and variables with assertFault().
 */
package com.ibm.soa.sp.addressmasking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.description.OperationDesc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.naming.InitialContext;
import javax.sql.DataSource;
import javax.xml.rpc.Stub;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Endpoints;
import standin.Host;

/**
 * Address masking through the deployed endpoint: mask, unmask, shadow, unshadow, masking with
 * expiry, each audited in the table of ADDRESSMASKING.sql. There is no generated client stub for
 * this service, so port() calls the endpoint through standin.Endpoints the way a stub does.
 */
public class AddressMaskingJobTest {

    /**
     * Endpoints.lookup in port() must find an endpoint deployed at exactly this address, or every
     * call fails its assertNotNull.
     */
    private static final String URL = Host.BASE_URL + "/soa/service_platform/address_masking/services/AddressMasking";

    @BeforeClass
    public static void startHost() throws Exception {
        // Runs once before any test, because every test needs the deployed endpoint and the TWSSDB
        // data source.
        Host.start();
    }

    /** The service endpoint interface, each call sent to the endpoint deployed at URL. */
    private static AddressMasking port() {
        // Every call on the returned proxy reaches invoke, which sends the interface method as an
        // operation of the same name and returns the dispatch result as the method's result.
        return (AddressMasking) Proxy.newProxyInstance(AddressMasking.class.getClassLoader(),
                new Class[] { AddressMasking.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // The operation is identified only by the method name, which must match an
                        // operation the endpoint knows.
                        OperationDesc operation = new OperationDesc(method.getName(), null, null, null, null, "");
                        MessageContext mc = new MessageContext(null);
                        mc.setOperation(operation);
                        // The message context carries the operation, the endpoint address and a
                        // request message built from the call's arguments.
                        mc.setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, URL);
                        mc.setMessage(Endpoints.createRequestMessage(operation, args));
                        Endpoints.Endpoint endpoint = Endpoints.lookup(URL);
                        assertNotNull("no endpoint at " + URL, endpoint);
                        // Whatever dispatch returns or throws reaches the caller through the
                        // proxy, and fault() relies on this to catch the service's
                        // ServiceException.
                        return Endpoints.dispatch(endpoint, operation, args, mc);
                    }
                });
    }

    private static KeyValue kv(String key, String value) {
        KeyValue kv = new KeyValue();
        kv.setKey(key);
        kv.setValue(value);
        return kv;
    }

    private static MaskingRequest masking(String txn, KeyValue[] data) {
        MaskingRequest r = new MaskingRequest();
        r.setTransactionid(txn);
        r.setData(data);
        return r;
    }

    private static ShadowingRequest shadowing(String txn, String digits, KeyValue[] data) {
        ShadowingRequest r = new ShadowingRequest();
        r.setTransactionid(txn);
        r.setDigits(digits);
        r.setData(data);
        return r;
    }

    /**
     * Adds minutes to the current time, so a negative value gives a time already past, as used for
     * an expired external lifetime.
     */
    private static Calendar inMinutes(int minutes) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, minutes);
        return c;
    }

    /**
     * The uses argument is the external use count, which the audit row shows as EXECUTECOUNT, for
     * example 2 right after masking and 1 after one unmask.
     */
    private static MaskingRequestWithExpiry withExpiry(String txn, String requester, Calendar internal,
            Calendar external, int uses, KeyValue[] data) {
        MaskingRequestWithExpiry r = new MaskingRequestWithExpiry();
        r.setTransactionid(txn);
        r.setRequesterId(requester);
        r.setInternalLifetime(internal);
        r.setExternalLifetime(external);
        r.setExternalUseCount(uses);
        r.setData(data);
        return r;
    }

    /** The audit rows of a transaction: OPERATION|MASKKEY|INPUTVALUE|OUTPUTVALUE|REQUESTERID|EXECUTECOUNT. */
    private static List rows(String txn) throws Exception {
        // The JNDI lookup under java:comp/env works only inside the naming context the host
        // provides.
        DataSource ds = (DataSource) new InitialContext().lookup("java:comp/env/TWSSDB");
        Connection con = ds.getConnection();
        try {
            // Ordering by CREATED and then INPUTVALUE keeps the row order stable when several rows
            // share a creation time.
            PreparedStatement ps = con.prepareStatement("SELECT OPERATION, MASKKEY, INPUTVALUE, OUTPUTVALUE,"
                    + " REQUESTERID, EXECUTECOUNT FROM MASKINGRECORD WHERE TRANSACTIONID = ? ORDER BY CREATED, INPUTVALUE");
            ps.setString(1, txn);
            ResultSet rs = ps.executeQuery();
            List rows = new ArrayList();
            while (rs.next()) {
                // getString returns null for a NULL column, which concatenates as "null", and
                // getInt returns 0 for NULL. This is why rows without a requester read "|null|0".
                rows.add(rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3) + "|" + rs.getString(4)
                        + "|" + rs.getString(5) + "|" + rs.getInt(6));
            }
            rs.close();
            ps.close();
            return rows;
        } finally {
            // The connection is closed in finally, so a failed query does not leave it open.
            con.close();
        }
    }

    // ---- one test a job

    @Test
    public void getMaskedDataReplacesEachValueAndAuditsIt() throws Exception {
        ResponseData r = port().getMaskedData(masking("am-mask", new KeyValue[] { kv("caller", "tel:+4512345678") }));
        assertEquals(0, r.getStatus());
        assertEquals("am-mask", r.getTransactionid());
        String masked = r.getData()[0].getValue();
        assertEquals("caller", r.getData()[0].getKey());
        // The masked value must not contain the digits of the original address.
        assertFalse(masked.indexOf("4512345678") >= 0);
        // A single key gives exactly one Masking row, with no requester and an execute count of 0.
        assertEquals(Arrays.asList(new String[] { "Masking|caller|tel:+4512345678|" + masked + "|null|0" }),
                rows("am-mask"));
    }

    @Test
    public void getUnmaskedDataGivesBackWhatWasMasked() throws Exception {
        // The value is masked in one transaction and unmasked in another, and only the second
        // transaction's audit row is checked.
        String masked = port().getMaskedData(masking("am-unmask-1", new KeyValue[] { kv("a", "sip:alice@example.com") }))
                .getData()[0].getValue();
        ResponseData r = port().getUnmaskedData(masking("am-unmask-2", new KeyValue[] { kv("a", masked) }));
        assertEquals(0, r.getStatus());
        assertEquals("sip:alice@example.com", r.getData()[0].getValue());
        assertEquals(Arrays.asList(new String[] { "Unmasking|a|" + masked + "|sip:alice@example.com|null|0" }),
                rows("am-unmask-2"));
    }

    @Test
    public void getShadowedDataChangesTheLastDigitsAndAuditsIt() throws Exception {
        // With digits "4", "tel:+4512345678" (15 characters) keeps its first 11, "tel:+451234",
        // and only the last four change.
        ResponseData r = port().getShadowedData(shadowing("am-shadow", "4", new KeyValue[] { kv("n", "tel:+4512345678") }));
        assertEquals(0, r.getStatus());
        String shadowed = r.getData()[0].getValue();
        assertTrue(shadowed, shadowed.startsWith("tel:+451234"));
        assertEquals("tel:+4512345678".length(), shadowed.length());
        assertFalse(shadowed.equals("tel:+4512345678"));
        assertEquals(Arrays.asList(new String[] { "Shadowing|n|tel:+4512345678|" + shadowed + "|null|0" }),
                rows("am-shadow"));
    }

    @Test
    public void getUnshadowedDataGivesBackTheNumber() throws Exception {
        // Shadowing and unshadowing use the same digits "6", and the number has no tel: prefix.
        String shadowed = port().getShadowedData(shadowing("am-unshadow-1", "6", new KeyValue[] { kv("n", "4587654321") }))
                .getData()[0].getValue();
        ResponseData r = port().getUnshadowedData(shadowing("am-unshadow-2", "6", new KeyValue[] { kv("n", shadowed) }));
        assertEquals(0, r.getStatus());
        assertEquals("4587654321", r.getData()[0].getValue());
        assertEquals(Arrays.asList(new String[] { "Unshadowing|n|" + shadowed + "|4587654321|null|0" }),
                rows("am-unshadow-2"));
    }

    @Test
    public void maskingWithExpiryGivesATokenThatUnmasksWhileItLasts() throws Exception {
        // Internal lifetime 30 minutes, external 10 minutes, external use count 2, recorded with
        // requester app-1.
        ResponseData r = port().getMaskedDataWithExpiry(withExpiry("am-exp", "app-1", inMinutes(30), inMinutes(10), 2,
                new KeyValue[] { kv("callee", "tel:+4511112222") }));
        assertEquals(0, r.getStatus());
        String token = r.getData()[0].getValue();
        assertTrue(token, token.matches("[0-9]+"));
        assertEquals(Arrays.asList(new String[] { "MaskingWithExpiry|callee|tel:+4511112222|" + token + "|app-1|2" }),
                rows("am-exp"));

        // The unmask runs under a new transaction id, which the response echoes. The original
        // am-exp row then shows its count down from 2 to 1, so each use is counted on the row that
        // created the token.
        ResponseData u = port().getUnmaskedDataWithExpiry(masking("am-exp-use", new KeyValue[] { kv("callee", token) }));
        assertEquals("tel:+4511112222", u.getData()[0].getValue());
        assertEquals("am-exp-use", u.getTransactionid());
        assertEquals(Arrays.asList(new String[] { "MaskingWithExpiry|callee|tel:+4511112222|" + token + "|app-1|1" }),
                rows("am-exp"));
    }

    // ---- rules, branches and error paths

    /** Calls the operation and returns the fault it must end in. */
    private static ServiceException fault(Call call) throws Exception {
        try {
            call.run();
        } catch (ServiceException e) {
            return e;
        }
        fail("no fault");
        // Never reached, because fail() throws; the return is there only so the method compiles.
        return null;
    }

    /**
     * Lets anonymous classes wrap a port call that throws checked exceptions, so fault() can run
     * it.
     */
    private interface Call {
        void run() throws Exception;
    }

    private static void assertFault(String messageId, String[] variables, ServiceException e) {
        assertEquals(messageId, e.getMessageId());
        // The variables are compared as lists, so the fault must report each problem exactly, in
        // the order expected, with nothing extra.
        assertEquals(Arrays.asList(variables), Arrays.asList(e.getVariables()));
    }

    @Test
    public void requestsAreValidatedAsAWholeBeforeAnythingIsDone() throws Exception {
        // One fault reports every problem together: the blank transaction id, the empty key and
        // the blank value of b. The valid entry c adds nothing. The expected texts must match
        // character for character, spacing included.
        assertFault("SOAS5001", new String[] { "Transaction Id not provided ",
                "A key provided in the request messsage is invalid", "b,Value provided for this key is invalid" },
                fault(new Call() { public void run() throws Exception {
                    port().getMaskedData(masking(" ", new KeyValue[] { kv("", "x"), kv("b", " "), kv("c", "ok") }));
                } }));
        assertFault("SOAS5001", new String[] { "Data Element missing for this transaction" },
                fault(new Call() { public void run() throws Exception {
                    // A null data array gives only the missing-data message, with no per-key
                    // messages.
                    port().getUnmaskedDataWithExpiry(masking("am-val-1", null));
                } }));
        assertFault("SOAS5001", new String[] { "n, Value provided for this key is not a number",
                "m, Value provided for this key is not a number" },
                fault(new Call() { public void run() throws Exception {
                    // "tel:+45 1234" (it has a space) and "tel:+" (no digits) count as not
                    // numbers, while "tel:4512345678" passes.
                    port().getShadowedData(shadowing("am-val-2", "4", new KeyValue[] {
                            kv("n", "tel:+45 1234"), kv("m", "tel:+"), kv("k", "tel:4512345678") }));
                } }));
        assertFault("SOAS5001", new String[] { "Requester ID not provided", "External Lifetime not provided",
                "Internal Lifetime not provided", "External Use Count cannot be zero" },
                fault(new Call() { public void run() throws Exception {
                    // The four expiry fields are reported in the order requester, external
                    // lifetime, internal lifetime, use count.
                    port().getMaskedDataWithExpiry(withExpiry("am-val-3", null, null, null, 0,
                            new KeyValue[] { kv("a", "tel:+4500000001") }));
                } }));
        // Rejected requests leave no audit rows, so validation finishes before anything is
        // recorded.
        assertEquals(Arrays.asList(new String[0]), rows("am-val-2"));
        assertEquals(Arrays.asList(new String[0]), rows("am-val-3"));
    }

    @Test
    public void unmaskingAValueThatWasNeverMaskedFails() throws Exception {
        // Every unknown value in the request is reported, and nothing is recorded for the
        // transaction.
        assertFault("SOAS5005", new String[] { "not-a-mask, Invalid Masked Number", "ABCDE, Invalid Masked Number",
                "ABCD, Invalid Masked Number" },
                fault(new Call() { public void run() throws Exception {
                    port().getUnmaskedData(masking("am-unknown", new KeyValue[] {
                            kv("a", "not-a-mask"), kv("b", "ABCDE"), kv("c", "ABCD") }));
                } }));
        assertEquals(Arrays.asList(new String[0]), rows("am-unknown"));
    }

    @Test
    public void shadowingUsesTheRequestedOrTheDefaultNumberOfDigits() throws Exception {
        String four = port().getShadowedData(shadowing("am-digits-1", "4", new KeyValue[] { kv("n", "4512345678") }))
                .getData()[0].getValue();
        // A null digits value and a non-number "four" both give the same result as "4".
        assertEquals(four, port().getShadowedData(shadowing("am-digits-2", null,
                new KeyValue[] { kv("n", "4512345678") })).getData()[0].getValue());
        assertEquals(four, port().getShadowedData(shadowing("am-digits-3", "four",
                new KeyValue[] { kv("n", "4512345678") })).getData()[0].getValue());
        String two = port().getShadowedData(shadowing("am-digits-4", "2", new KeyValue[] { kv("n", "4512345678") }))
                .getData()[0].getValue();
        // With digits "2", the first 8 of the 10 digits stay and the result still differs from the
        // input.
        assertTrue(two, two.startsWith("45123456") && !two.equals("4512345678"));

        // a number shorter than the digits to shadow or unshadow
        ServiceException e = fault(new Call() { public void run() throws Exception {
            // Three digits are fewer than the default gives, which is the same as 4 as shown
            // above. Shadowing then fails with the Unshadow message.
            port().getShadowedData(shadowing("am-short-1", null, new KeyValue[] { kv("n", "123") }));
        } });
        assertFault("SOAS5005", new String[] { "123, Invalid Number for Unshadow" }, e);
        e = fault(new Call() { public void run() throws Exception {
            // "tel:+4512" has 4 digits, fewer than the 5 requested; only the first variable is
            // checked.
            port().getUnshadowedData(shadowing("am-short-2", "5", new KeyValue[] { kv("n", "tel:+4512") }));
        } });
        assertEquals("SOAS5005", e.getMessageId());
        assertEquals("tel:+4512, Invalid Number for Unshadow", e.getVariables(0));
    }

    @Test
    public void maskedValuesWithExpiryStopWorkingWhenUsedUpOrExpired() throws Exception {
        // The array is final so the anonymous Call classes can read tokens assigned after it is
        // created.
        final String[] tokens = new String[2];
        tokens[0] = port().getMaskedDataWithExpiry(withExpiry("am-rules-1", "app-2", inMinutes(5), inMinutes(5), 1,
                new KeyValue[] { kv("a", "tel:+4522220001") })).getData()[0].getValue();
        // The external lifetime is one minute in the past, so this token has already expired.
        tokens[1] = port().getMaskedDataWithExpiry(withExpiry("am-rules-2", "app-2", inMinutes(5), inMinutes(-1), 3,
                new KeyValue[] { kv("b", "tel:+4522220002") })).getData()[0].getValue();

        // one unknown or expired value rejects the whole request and uses up nothing
        assertFault("SOAS5004", new String[] { "999, Corresponding Unmasked No not found in database",
                tokens[1] + ", Masked address Expired" },
                fault(new Call() { public void run() throws Exception {
                    // The valid token is listed first, yet the fault reports only the unknown 999
                    // and the expired token. The next call still unmasks tokens[0], which shows
                    // the rejected request used up nothing.
                    port().getUnmaskedDataWithExpiry(masking("am-rules-3", new KeyValue[] {
                            kv("a", tokens[0]), kv("x", "999"), kv("b", tokens[1]) }));
                } }));
        // This is the single use that tokens[0] was created with.
        assertEquals("tel:+4522220001", port().getUnmaskedDataWithExpiry(masking("am-rules-4",
                new KeyValue[] { kv("a", tokens[0]) })).getData()[0].getValue());
        // The second use is refused. This message has no space after the comma, unlike the expiry
        // messages above.
        assertFault("SOAS5004", new String[] { tokens[0] + ",Execute Count exhausted" },
                fault(new Call() { public void run() throws Exception {
                    port().getUnmaskedDataWithExpiry(masking("am-rules-5", new KeyValue[] { kv("a", tokens[0]) }));
                } }));

        // a value masked without expiry cannot be unmasked with expiry
        final String masked = port().getMaskedData(masking("am-rules-6", new KeyValue[] { kv("c", "tel:+4522220003") }))
                .getData()[0].getValue();
        // A plainly masked value is recorded with an execute count of 0, so an unmask with expiry
        // reports it as exhausted.
        assertFault("SOAS5004", new String[] { masked + ",Execute Count exhausted" },
                fault(new Call() { public void run() throws Exception {
                    port().getUnmaskedDataWithExpiry(masking("am-rules-7", new KeyValue[] { kv("c", masked) }));
                } }));
    }

    @Test
    public void aValueIsRecordedOncePerTransactionAndOperation() throws Exception {
        // plain masking: the data source's duplicate key is passed over, both values are masked
        ResponseData r = port().getMaskedData(masking("am-dup-1",
                new KeyValue[] { kv("a", "tel:+4533330001"), kv("b", "tel:+4533330001") }));
        // The same value under keys a and b gets one masked value and leaves one audit row.
        assertEquals(r.getData()[0].getValue(), r.getData()[1].getValue());
        assertEquals(1, rows("am-dup-1").size());

        // masking with expiry: a repeated value in the request gets the token of its first occurrence
        r = port().getMaskedDataWithExpiry(withExpiry("am-dup-2", "app-3", inMinutes(5), inMinutes(5), 1,
                new KeyValue[] { kv("a", "tel:+4533330002"), kv("b", "tel:+4533330002") }));
        assertEquals(r.getData()[0].getValue(), r.getData()[1].getValue());
        assertEquals(1, rows("am-dup-2").size());

        // a second request of the transaction for the same value is refused
        assertFault("SOAS5006", new String[] { "tel:+4533330002", "am-dup-2" },
                fault(new Call() { public void run() throws Exception {
                    // Masking the same value again in transaction am-dup-2 is refused with the
                    // value and the transaction id as variables.
                    port().getMaskedDataWithExpiry(withExpiry("am-dup-2", "app-3", inMinutes(5), inMinutes(5), 1,
                            new KeyValue[] { kv("a", "tel:+4533330002") }));
                } }));
        // also when a new value of the request was recorded before it
        assertFault("SOAS5006", new String[] { "tel:+4533330002", "am-dup-2" },
                fault(new Call() { public void run() throws Exception {
                    // The refusal still comes, and names the repeated value, even though the new
                    // value c comes first in the request.
                    port().getMaskedDataWithExpiry(withExpiry("am-dup-2", "app-3", inMinutes(5), inMinutes(5), 1,
                            new KeyValue[] { kv("c", "tel:+4533330003"), kv("a", "tel:+4533330002") }));
                } }));
    }
}
