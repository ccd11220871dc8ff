package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.parlayx21.common.ServiceError;
import com.ibm.soa.parlayx21.terminal_status.StatusInformation;
import com.ibm.soa.parlayx21.termstatus.CommonComponents;
import com.ibm.soa.parlayx21.termstatus.FaultsAlarms;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.records.impl.StatusEndDeliveryAttemptedRecord;
import com.ibm.soa.parlayx21.termstatus.records.impl.StatusEndDeliveryResultRecord;
import com.ibm.soa.parlayx21.termstatus.records.impl.StatusErrorDeliveryAttemptedRecord;
import com.ibm.soa.parlayx21.termstatus.records.impl.StatusErrorDeliveryResultRecord;
import com.ibm.soa.parlayx21.termstatus.records.impl.StatusNotificationDeliveryAttemptedRecord;
import com.ibm.soa.parlayx21.termstatus.records.impl.StatusNotificationDeliveryResultRecord;
import com.ibm.soa.sp.pxnotify.InvocationException;
import com.ibm.soa.sp.pxnotify.SPNotificationExtension;
import com.ibm.soa.sp.pxnotify.TerminalStatusNotification;

import java.net.URI;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

/**
 * Requests the appropriate SOA component to deliver notifications back to the application.
 */
public class TerminalStatusNotificationDelivery
{
    /** Symbolic logger for the services component */
    private static final TraceLogger xLogger = TraceLogger.getLogger(TerminalStatusNotificationDelivery.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    /** Counter for successful deliveries per ten-second period */
    private static long sntpsTime = System.currentTimeMillis();
    /**
     * Length of the statistics window. The published rate divides the count by the actual
     * window length.
     */
    private static long TPS_PERIOD = 10000; // 10 seconds in milliseconds
    /**
     * Successful deliveries in the current window. It is read and written only while holding
     * snlock.
     */
    private static long sntpsCount = 0;
    private static final Object snlock = new Object();

    /**
     * Not instantiable; every delivery method is static.
     */
    private TerminalStatusNotificationDelivery() {}
    
    /**
     * Notifies that an ongoing subscription for terminal status tracking has ended.
     * @param context - the service impl context of type TerminalStatusContext. This context holds the context for this particular 
     * request and allows the developer to access such things as a service attribute value, the Parlay X SOAContext, etc.
     * @param notificationDestination - the notification destination supplied in the original startStatusNotification.
     * @param correlator The correlator supplied in the original startStatusNotification. 
     */
    public static void deliverStatusEnd(TerminalStatusContext context, String notificationDestination, String correlator)
    {
        if (LogHelper.isEntryEnabled(xLogger))
        {
            Object [] params = new Object[] { context, notificationDestination, correlator };
            LogHelper.entry(xLogger, context, "deliverStatusEnd", params);
        }
        
        // Created first because each usage record carries its application correlation ID.
        SPNotificationExtension ext = CommonComponents.createSPNotificationExtension(context, "StatusEnd", notificationDestination);

        // The attempt is recorded before sending, so a failed delivery leaves an attempted record
        // followed by a result record.
        StatusEndDeliveryAttemptedRecord sndar = new StatusEndDeliveryAttemptedRecord(correlator, ext.getAppCorrelationID());
        CommonComponents.invokeUsageRecords(context, sndar);
        try
        {
            // Fetching the client inside the try lets a ServiceException from it take the same
            // failure path as the send.
            TerminalStatusNotification notification = context.getTerminalStatusNotification();
            notification.statusEnd(correlator, ext);
        }
        catch (ServiceException serviceException)
        {
            // Caught failures are traced, recorded and alarmed but not rethrown, so the caller
            // cannot tell a delivery failed. A successful send writes no result record.
            if (LogHelper.isExceptionEnabled(xLogger)) LogHelper.caughtTrace(xLogger, context, "deliverStatusEnd", serviceException);
            StatusEndDeliveryResultRecord sedrr = new StatusEndDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", serviceException.getLocalizedMessage());
            CommonComponents.invokeUsageRecords(context, sedrr);
            FaultsAlarms.recordAlarmSOAX0160(context, CommonComponents.class, serviceException);
        }
        catch (RemoteException remoteException)
        {
            if (LogHelper.isExceptionEnabled(xLogger)) LogHelper.caughtTrace(xLogger, context, "deliverStatusEnd", remoteException);
            StatusEndDeliveryResultRecord sedrr = new StatusEndDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", remoteException.getLocalizedMessage());
            CommonComponents.invokeUsageRecords(context, sedrr);
            FaultsAlarms.recordAlarmSOAX0160(context, CommonComponents.class, remoteException);
        }
        catch (InvocationException invocationException)
        {
            if (LogHelper.isExceptionEnabled(xLogger)) LogHelper.caughtTrace(xLogger, context, "deliverStatusEnd", invocationException);
            StatusEndDeliveryResultRecord sedrr = new StatusEndDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", invocationException.getLocalizedMessage());
            CommonComponents.invokeUsageRecords(context, sedrr);
            // An invocation failure raises fault SOAX0134 rather than the SOAX0160 alarm.
            FaultsAlarms.recordFaultSOAX0134(context, CommonComponents.class, invocationException);
        }
        
        if (LogHelper.isExitEnabled(xLogger)) LogHelper.exit(xLogger, context, "deliverStatusEnd");
    }
    
    /**
     * Notifies an application of a service error while tracking the terminal status.
     * @param context - the service impl context of type TerminalStatusContext. This context holds the context for this particular 
     * request and allows the developer to access such things as a service attribute value, the Parlay X SOAContext, etc.
     * @param notificationDestination The notification destination supplied in the original startStatusNotification.
     * @param address The address of the terminal.
     * @param serviceError The service error.
     * @param correlator The correlator supplied in the original startStatusNotification. 
     */
    public static void deliverStatusError(TerminalStatusContext context, String notificationDestination, URI address, ServiceError serviceError, String correlator)
    {
        if (LogHelper.isEntryEnabled(xLogger))
        {
            Object [] params = new Object[] { context, notificationDestination, address, serviceError, correlator };
            LogHelper.entry(xLogger, context, "deliverStatusError", params);
        }
        
        // Same flow as deliverStatusEnd, with StatusError as the message type.
        SPNotificationExtension ext = CommonComponents.createSPNotificationExtension(context, "StatusError", notificationDestination);

        // The address and service error are stored with the attempt, so the usage record keeps the
        // error even if delivery fails.
        StatusErrorDeliveryAttemptedRecord sndar = new StatusErrorDeliveryAttemptedRecord(correlator, address, serviceError, ext.getAppCorrelationID());
        CommonComponents.invokeUsageRecords(context, sndar);
        try
        {
            TerminalStatusNotification notification = context.getTerminalStatusNotification();
            notification.statusError(correlator, address, serviceError, ext);
        }
        catch (ServiceException serviceException)
        {
            if (LogHelper.isExceptionEnabled(xLogger)) LogHelper.caughtTrace(xLogger, context, "deliverStatusError", serviceException);
            StatusErrorDeliveryResultRecord sedrr = new StatusErrorDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", serviceException.getLocalizedMessage());
            CommonComponents.invokeUsageRecords(context, sedrr);
            FaultsAlarms.recordAlarmSOAX0160(context, CommonComponents.class, serviceException);
        }
        catch (RemoteException remoteException)
        {
            if (LogHelper.isExceptionEnabled(xLogger)) LogHelper.caughtTrace(xLogger, context, "deliverStatusError", remoteException);
            StatusErrorDeliveryResultRecord sedrr = new StatusErrorDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", remoteException.getLocalizedMessage());
            CommonComponents.invokeUsageRecords(context, sedrr);
            FaultsAlarms.recordAlarmSOAX0160(context, CommonComponents.class, remoteException);
        }
        catch (InvocationException invocationException)
        {
            if (LogHelper.isExceptionEnabled(xLogger)) LogHelper.caughtTrace(xLogger, context, "deliverStatusError", invocationException);
            StatusErrorDeliveryResultRecord sedrr = new StatusErrorDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", invocationException.getLocalizedMessage());
            CommonComponents.invokeUsageRecords(context, sedrr);
            FaultsAlarms.recordFaultSOAX0134(context, CommonComponents.class, invocationException);
        }
        
        if (LogHelper.isExitEnabled(xLogger)) LogHelper.exit(xLogger, context, "deliverStatusError");        
    }
    
    /**
     * Notifies an application of a terminal status change.
     * @param context - the service impl context of type TerminalStatusContext. This context holds the context for this particular 
     * request and allows the developer to access such things as a service attribute value, the Parlay X SOAContext, etc.
     * @param notificationDestination The notification destination supplied in the original startStatusNotification.
     * @param correlator The correlator supplied in the original startStatusNotification.
     * @param statusInfo An array of StatusInformation objects containing the terminal status information.
     */
    public static void deliverStatusNotification(TerminalStatusContext context, String notificationDestination, String correlator, StatusInformation[] statusInfo)
    {
        if (LogHelper.isEntryEnabled(xLogger))
        {
            Object [] params = new Object[] { context, notificationDestination, correlator, statusInfo };
            LogHelper.entry(xLogger, context, "deliverStatusNotification", params);
        }
        
        SPNotificationExtension ext = CommonComponents.createSPNotificationExtension(context, "StatusNotification", notificationDestination);

        // Writes one attempted record per status entry, all sharing one application correlation
        // ID. A null array throws NullPointerException here, before any send. An empty array
        // writes no records but is still sent.
        for(int i = 0; i < statusInfo.length; ++i)
        {
            StatusNotificationDeliveryAttemptedRecord sndar = new StatusNotificationDeliveryAttemptedRecord(correlator, statusInfo[i], ext.getAppCorrelationID());
            CommonComponents.invokeUsageRecords(context, sndar);
        }
        
        try
        {
            TerminalStatusNotification notification = context.getTerminalStatusNotification();
            notification.statusNotification(correlator, statusInfo, ext);
            // Only successful sends are counted. The lock serialises the window check and the
            // counter across concurrent deliveries.
            synchronized (snlock)
            {
                // A window only closes when a delivery arrives after it has expired. A quiet spell
                // therefore stretches the window, so the count is divided by its actual length.
                long now = System.currentTimeMillis ();
                if (now > (sntpsTime+TPS_PERIOD))
                {
                    // Integer per-second rate. For example, 257 deliveries in a ten-second window
                    // publish 25, and fewer than 10 deliveries publish 0.
                    Stats.publishCountStat("IMSServices", 120, sntpsCount * 1000 / (now - sntpsTime));
                    // The new window starts at this moment, not at the old end time. The delivery
                    // that closed the window is counted in the new one.
                    sntpsTime = now;
                    sntpsCount = 0;
                }
                sntpsCount++;
            }
        }
        catch (ServiceException serviceException)
        {
            if (LogHelper.isExceptionEnabled(xLogger)) LogHelper.caughtTrace(xLogger, context, "deliverStatusNotification", serviceException);
            StatusNotificationDeliveryResultRecord sndrr = new StatusNotificationDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", serviceException.getLocalizedMessage());
            CommonComponents.invokeUsageRecords(context, sndrr);
            FaultsAlarms.recordAlarmSOAX0160(context, CommonComponents.class, serviceException);
        }
        catch (RemoteException remoteException)
        {
            if (LogHelper.isExceptionEnabled(xLogger)) LogHelper.caughtTrace(xLogger, context, "deliverStatusNotification", remoteException);
            StatusNotificationDeliveryResultRecord sndrr = new StatusNotificationDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", remoteException.getLocalizedMessage());
            CommonComponents.invokeUsageRecords(context, sndrr);
            FaultsAlarms.recordAlarmSOAX0160(context, CommonComponents.class, remoteException);
        }
        catch (InvocationException invocationException)
        {
            if (LogHelper.isExceptionEnabled(xLogger)) LogHelper.caughtTrace(xLogger, context, "deliverStatusNotification", invocationException);
            // In this method an invocation failure is recorded under SOAX0134 in the result record
            // as well as in the fault.
            StatusNotificationDeliveryResultRecord sndrr = new StatusNotificationDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0134", invocationException.getLocalizedMessage());
            CommonComponents.invokeUsageRecords(context, sndrr);
            FaultsAlarms.recordFaultSOAX0134(context, CommonComponents.class, invocationException);
        }
        
        if (LogHelper.isExitEnabled(xLogger)) LogHelper.exit(xLogger, context, "deliverStatusNotification");        

    }

}
