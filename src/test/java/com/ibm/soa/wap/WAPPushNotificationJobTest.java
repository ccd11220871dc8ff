/*
 * Sends one WAP push delivery receipt through the generated service locator's default port. It
 * checks that the recorder deployed at that port's address got the call with its correlator and
 * the very receipt object.
 */
package com.ibm.soa.wap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;
import standin.sp.NotificationRecorder;

/** A WAP push delivery receipt sent through the locator's port reaches the application at its default address. */
public class WAPPushNotificationJobTest {

    /**
     * The recorder is deployed here, so this must be the address the locator's default port calls.
     */
    static final String ADDRESS = Host.BASE_URL + "/WAPPushNotificationService/services/WAPPushNotification";

    @BeforeClass
    public static void startHost() throws Exception {
        Host.start();
    }

    @Test
    public void deliveryReceiptReachesTheApplication() throws Exception {
        NotificationRecorder app = new NotificationRecorder().deployAt(ADDRESS);
        DeliveryInformation receipt = new DeliveryInformation();

        new WAPPushNotificationServiceLocator().getWAPPushNotification().notifyWAPPushDeliveryReceipt("wap-corr", receipt);

        // Read without waiting, so the call must already be recorded when
        // notifyWAPPushDeliveryReceipt returns.
        List received = app.getReceived();
        assertEquals(received.toString(), 1, received.size());
        NotificationRecorder.Received r = (NotificationRecorder.Received) received.get(0);
        assertEquals("notifyWAPPushDeliveryReceipt", r.getOperation());
        assertEquals(ADDRESS, r.getUrl());
        assertEquals("wap-corr", r.getArguments()[0]);
        // assertSame requires the identical instance, not an equal copy.
        assertSame(receipt, r.getArguments()[1]);
    }
}
