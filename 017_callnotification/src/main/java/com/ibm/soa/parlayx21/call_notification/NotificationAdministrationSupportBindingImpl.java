/*
 * Handles terminateNotification in a session bean whose only per-instance state besides fixed
 * labels is the SessionContext, which is read on each call for the SOAContext. The method checks
 * the correlator, runs admission control, and finds the address entity rows through the local home
 * bound at java:comp/env/address-ref. It then removes each row and writes a success usage record.
 * Errors go to CommonUtilities.handleNotifyMgmtException with message IDs, a severity and a fault
 * kind. Declared faults caught by the outer catch are recorded as failures before they are
 * rethrown.
 */
package com.ibm.soa.parlayx21.call_notification;

import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.parlayx21.callnotify.utils.CommonUtilities;
import com.ibm.soa.sp.fltalm.SeverityEnumeration;
import com.ibm.soa.sp.userec.WriteUsageRecordRequest;
import com.ibm.twss.sp.nm.NotificationNotFoundFault;
import com.ibm.twss.sp.nm.NotificationRequestInvalidFault;
import com.ibm.twss.sp.nm.NotificationServiceFault;
import com.ibm.twss.sp.nm.NotificationTerminationNotSupportedFault;
import com.ibm.twss.sp.nm.administration.support.NotificationAdministrationSupport;
import com.ibm.twss.sp.nm.administration.support.TerminateNotificationRequest;
import com.ibm.twss.sp.nm.administration.support.TerminateNotificationResponse;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;

/**
 * Session bean for the call notification's administration support endpoint, through which the
 * notification manager terminates a call notification: the address rows of the correlator and
 * requester are removed, so calls to those addresses notify nothing more. The registration is not
 * removed from the middleware, since the manager is the one ending it.
 */
public class NotificationAdministrationSupportBindingImpl
    implements SessionBean, NotificationAdministrationSupport {

    /**
     * The JVM default locale, taken when the bean instance is created, is used to build message
     * text.
     */
    Locale defaultLocale = Locale.getDefault();

    /**
     * These labels name the service, operation and event in log and usage records and are never
     * reassigned.
     */
    private String service = "PX21_CN_IMS";
    private String operation = "terminateNotification";
    private String source = "NotificationAdministrationSupportBindingImpl.java";
    private String eventType = "TerminateNotification";

    /**
     * The container sets this before any business call; terminateNotification reads the SOAP
     * message context from it.
     */
    private SessionContext sessionContext = null;

    public void ejbActivate() {
    }

    public void ejbCreate() {
    }

    public void ejbPassivate() {
    }

    public void ejbRemove() {
    }

    public void setSessionContext(SessionContext sc) {
        this.sessionContext = sc;
    }

    /**
     * Checks admission control and the correlator, then deletes the rows that the correlator and the
     * request's requester (cut to 250 characters, as the rows were stored) hold. A fault is recorded
     * as a failure usage record and rethrown; success writes one usage record.
     */
    public TerminateNotificationResponse terminateNotification(TerminateNotificationRequest parameters)
    throws RemoteException, NotificationRequestInvalidFault, NotificationTerminationNotSupportedFault,
           NotificationServiceFault, NotificationNotFoundFault {

        final String method = "terminateNotification";
        SOAContext soaContext = (SOAContext)sessionContext.getMessageContext()
        .getProperty(SOAContext.MESSAGE_CONTEXT_PROPERTY);
        // Every log and usage record of this call is built through utils, which is created with
        // the request's global transaction ID.
        CommonUtilities utils = new CommonUtilities(soaContext.getGlobalTransactionID(), service, operation, source);
        utils.maintLog("entry", method);
        String correlator = parameters.getCorrelator();
        String requester = parameters.getRequester();
        // For example, a 300-character requester is looked up by its first 250 characters, while
        // the success usage record and the not-found report still carry all 300.
        String dbRequester = requester;
        if (requester != null && requester.length() > 250) dbRequester = requester.substring(0, 250);
        String[] sAttributes;
        String[] sValues;
        WriteUsageRecordRequest usageRecord;

        try {
            // A null, empty or all-blank correlator is reported as an invalid request at Severe
            // severity.
            if (correlator == null || correlator.trim().length() == 0) {
                String details = utils.createMsgText("SOAX0271", defaultLocale, "[correlator = " + correlator + "]", null);
                utils.handleNotifyMgmtException("SOAX0272", String.valueOf(correlator), "correlator", "SOAX0001", null, null, details,
                        "correlator", correlator, null, method, SeverityEnumeration.Severe, CommonUtilities.NOTIFICATION_REQUEST_INVALID_FAULT);
            }

            utils.checkAdmissionControlTerminateNotification();

            Collection rows = null;
            try {
                // The home is looked up on each call under the component's environment name
                // address-ref.
                CallNotificationAddressLocalHome home = (CallNotificationAddressLocalHome)
                    new InitialContext().lookup("java:comp/env/address-ref");
                // Matching on both correlator and requester means one requester's call finds only
                // its own rows for that correlator.
                rows = home.findByMinorKey(correlator, dbRequester);
            } catch (FinderException e) {
                // no rows, handled below as for an empty result
            } catch (Exception e) {
                // Any other lookup or finder failure is reported as a service fault at Severe
                // severity, with the exception text and its stack trace.
                utils.handleNotifyMgmtException("SOAX0275", e.toString(), null, "SOAX1017", method, null, utils.getStackTrace(e),
                        null, null, null, method, SeverityEnumeration.Severe, CommonUtilities.NOTIFICATION_SERVICE_FAULT);
            }
            // A FinderException leaves rows null, so it and an empty result both take this
            // not-found path, at Warning severity.
            if (rows == null || rows.size() == 0) {
                String parm1 = "findByMinorKey: [correlator = " + correlator + "], [dbRequester = " + dbRequester + "]";
                utils.handleNotifyMgmtException("SOAX0278", null, null, "SOAX0277", parm1, null, "zero records returned",
                        requester, service, correlator, method, SeverityEnumeration.Warning, CommonUtilities.NOTIFICATION_NOT_FOUND_FAULT);
            }

            // delete the address records
            Iterator iter = rows.iterator();
            // Rows are removed one at a time; a failure on one row is reported as a service fault
            // with its stack trace.
            while (iter.hasNext()) {
                try {
                    ((CallNotificationAddressLocal)iter.next()).remove();
                } catch (Exception e) {
                    utils.handleNotifyMgmtException("SOAX0275", e.toString(), null, "SOAX1017", method, null, utils.getStackTrace(e),
                            null, null, null, method, SeverityEnumeration.Severe, CommonUtilities.NOTIFICATION_SERVICE_FAULT);
                }
            }

            //Write to UsageRecord
            sAttributes = new String[] {"REQUESTER", "METHOD", "CORRELATOR"};
            // Code 0 passed to setUsageRecord marks success; the attributes record the full
            // requester, the operation and the correlator.
            sValues = new String[] {requester, operation, correlator};
            usageRecord = utils.setUsageRecord(0, eventType, sAttributes, sValues);
            utils.writeToUsageRecord(usageRecord);
            return new TerminateNotificationResponse();

        } catch (NotificationRequestInvalidFault | NotificationNotFoundFault | NotificationServiceFault fault) {
            // usagerecordmlet pattern code=11 (SVC FAILURE)
            sAttributes = new String[] {"RESULT_EXCEPTION", "ROOT_CAUSE"};
            // The failure record names the fault's class and message;
            // NotificationTerminationNotSupportedFault is not caught here, so it would pass up
            // without a failure record.
            sValues = new String[] {fault.getClass().getSimpleName(), fault.getMessage()};
            usageRecord = utils.setUsageRecord(11, eventType, sAttributes, sValues);
            utils.writeToUsageRecord(usageRecord);
            // The same fault object is rethrown, so the caller sees the declared fault type.
            throw fault;
        } finally {
            // Being in finally, the exit trace is written on every path, whether the call succeeds
            // or throws.
            utils.maintLog("exit", method);
        }
    }
}
