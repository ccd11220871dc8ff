// Stand-in for the service platform's static view of the request being served (called members
// only): the requester and global transaction ID come from the SOAContext of the web service call
// the current thread serves, the application name from CurrentApplication, and the usage record
// client from its factory.
package com.ibm.twss.platform;

import com.ibm.soa.common.clients.UsageRecordFactory;
import com.ibm.soa.common.mbean.CurrentApplication;
import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.sp.userec.UsageRecordInterface;

import javax.xml.rpc.handler.MessageContext;

public class ServicePlatform {

    private ServicePlatform() {
    }

    /** A new usage record client, configured as its client settings say at this moment. */
    public static UsageRecordInterface getUsageRecordClient() {
        return UsageRecordFactory.getClient();
    }

    /** The requester ID of the current call, or null when the thread serves no call. */
    public static String getRequesterID() {
        SOAContext context = currentSOAContext();
        return context == null ? null : context.getRequesterID();
    }

    /** The global transaction ID of the current call, or null when the thread serves no call. */
    public static String getGlobalTransactionID() {
        SOAContext context = currentSOAContext();
        return context == null ? null : context.getGlobalTransactionID();
    }

    /** The name of the application this code runs in. */
    public static String getCurrentApplicationName() {
        return CurrentApplication.getName();
    }

    private static SOAContext currentSOAContext() {
        MessageContext messageContext = standin.Endpoints.currentMessageContext();
        if (messageContext == null) {
            return null;
        }
        return (SOAContext) messageContext.getProperty(SOAContext.MESSAGE_CONTEXT_PROPERTY);
    }
}
