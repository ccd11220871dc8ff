/*
 * Receives delivery confirmations for outgoing presence notifications and turns each one into a
 * usage record. The prefix of the application correlation ID picks the record type, and the
 * delivery status picks the success or failure form. Failure text arrives with %n placeholders and
 * is rewritten into a MessageFormat pattern before it is filled in. After the record is written,
 * or if building it fails, the HTTP session of the call is invalidated and detached from the IBM
 * application session. Any Exception is printed and swallowed, so the caller gets the empty
 * response.
 */
package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.presence.records.impl.NotifySubscriptionDeliveryResultRecord;
import com.ibm.soa.parlayx21.presence.records.impl.StatusChangedDeliveryResultRecord;
import com.ibm.soa.parlayx21.presence.records.impl.StatusEndDeliveryResultRecord;
import com.ibm.soa.parlayx21.presence.records.impl.SubscriptionEndedDeliveryResultRecord;
import com.ibm.soa.parlayx21.termstatus.AbstractServiceBindingImpl;
import com.ibm.soa.parlayx21.termstatus.CommonComponents;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.records.Record;
import com.ibm.soa.sp.pxnotify.DeliverConfirmationRequest;
import com.ibm.soa.sp.pxnotify.DeliverConfirmationResponse;
import com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface;
import com.ibm.soa.sp.pxnotify.DeliveryStatus;
import com.ibm.websphere.servlet.session.IBMApplicationSession;
import com.ibm.ws.sip.container.servlets.WASXSipApplicationSessionImpl;

import java.text.MessageFormat;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;
import javax.xml.rpc.server.ServiceLifecycle;
import javax.xml.rpc.server.ServletEndpointContext;

public class DeliveryConfirmationCallbackInterfaceBindingImpl extends AbstractServiceBindingImpl implements DeliveryConfirmationCallbackInterface, ServiceLifecycle {
    
    /**
     * Created on first use by getLogger and then reused for the life of this instance.
     */
    private TraceLogger logger = null;
    
    private TraceLogger getLogger() {
    	if (logger == null) {
    		logger = TraceLogger.getLogger(DeliveryConfirmationCallbackInterfaceBindingImpl.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
    	}
    	return logger;
    }
    
	private String formatResultText(ServiceImplContext implContext, DeliverConfirmationRequest request) {
        TraceLogger xLogger = getLogger();
        
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "formatResultTest", new Object[] {request});
        }
		// Turns each %n placeholder into {n}. Before that, single quotes are doubled and literal
		// braces are quoted, so MessageFormat prints them as text instead of reading them as
		// pattern syntax. Doing it in this order keeps the braces added by the rewrite active.
		// Example: "Code %1 in {x}" becomes "Code {1} in '{'x'}'".
		Pattern pxformat = Pattern.compile("%(\\d+)");
		String message = request.getFailureText() == null ? "" : pxformat.matcher(request.getFailureText().replace("'", "''").replace("{", "'{'").replace("}", "'}'")).replaceAll("{$1}");
		String[] variables = request.getFailureVariables();
		String[] offsetVariables = null;
		// Variables are shifted up by one so that %1 takes the first variable: ["a","b"] becomes
		// [null,"a","b"]. With no variables the array stays null, and MessageFormat leaves
		// placeholders such as {1} in the text; a null failure text formats to an empty string.
		if (variables != null && variables.length > 0) {
			offsetVariables = new String[variables.length + 1];
			for(int i = 0; i < variables.length; i++) {
				offsetVariables[i + 1] = variables[i];
			}
		}
		String retval = MessageFormat.format(message, (Object[])offsetVariables);
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "formatResultTest", retval);
		}
		return retval;
	}
	
    /**
     * Records the delivery result of a notification and releases the HTTP session.
     * 
     * @param request the delivery confirmation
     */
    public com.ibm.soa.sp.pxnotify.DeliverConfirmationResponse deliverConfirmation
            (
              com.ibm.soa.sp.pxnotify.DeliverConfirmationRequest request
             )
    {
        // The same empty response is returned on every path, including after an exception.
        DeliverConfirmationResponse retval = new DeliverConfirmationResponse();
        try {
        	TraceLogger xLogger = getLogger();
        	IBMApplicationSession appSession = getIBMApplicationSession();
        	PresenceContext pContext = new PresenceContextImpl(getSOAContext(), appSession);
        	if (LogHelper.isEntryEnabled(xLogger)) {
        		LogHelper.entry(xLogger, pContext, "deliverConfirmation", new Object[] {request});
        	}
        	try {
        	String appCorrelationID = request.getAppCorrelationID();
        	DeliveryStatus status = request.getStatus();
			Record record = null;
			// The correlation ID prefix selects the record class. A null ID throws here and is
			// handled like any other failure, with the session still released.
			if (appCorrelationID.startsWith("StatusChanged")) {
				if (DeliveryStatus.Success.equals(status)) {
					record = new StatusChangedDeliveryResultRecord(request.getAppCorrelationID());
				} else if (DeliveryStatus.Failure.equals(status)) {
					// The failure form also records the failure type as text and the formatted
					// failure message.
					record = new StatusChangedDeliveryResultRecord(
							request.getAppCorrelationID(), 
							String.valueOf(request.getFailureType()),
							formatResultText(pContext, request)
							);
				} else {
					// A status other than Success or Failure aborts before any usage record is
					// written. The caller still receives the empty response.
					throw new IllegalStateException("Unexpected " + status);
				}
			} else if (appCorrelationID.startsWith("StatusEnd")) {
				if (DeliveryStatus.Success.equals(status)) {
					record = new StatusEndDeliveryResultRecord(request.getAppCorrelationID());
				} else if (DeliveryStatus.Failure.equals(status)) {
					record = new StatusEndDeliveryResultRecord(
							request.getAppCorrelationID(),
							String.valueOf(request.getFailureType()),
							formatResultText(pContext, request)
							);
				} else {
					throw new IllegalStateException("Unexpected " + status);
				}
			} else if (appCorrelationID.startsWith("NotifySubscription")) {
				if (DeliveryStatus.Success.equals(status)) {
					record = new NotifySubscriptionDeliveryResultRecord(request.getAppCorrelationID());
				} else if (DeliveryStatus.Failure.equals(status)) {
					record = new NotifySubscriptionDeliveryResultRecord(
							request.getAppCorrelationID(),
							String.valueOf(request.getFailureType()),
							formatResultText(pContext, request)
							);
				} else {
					throw new IllegalStateException("Unexpected " + status);
				}
			} else if (appCorrelationID.startsWith("SubscriptionEnded")) {
				if (DeliveryStatus.Success.equals(status)) {
					record = new SubscriptionEndedDeliveryResultRecord(request.getAppCorrelationID());
				} else if (DeliveryStatus.Failure.equals(status)) {
					record = new SubscriptionEndedDeliveryResultRecord(
							request.getAppCorrelationID(),
							String.valueOf(request.getFailureType()),
							formatResultText(pContext, request)
							);
				} else {
					throw new IllegalStateException("Unexpected " + status);
				}
			} else {
				// An ID with none of the four prefixes is rejected, and no usage record is
				// written.
				throw new IllegalStateException("Unexpected " + appCorrelationID);
			}
        	// The usage record is written before the HTTP session is released. The session is
        	// released even if this fails.
        	CommonComponents.invokeUsageRecords(pContext, record);
        	} finally {
            // Runs whether or not the record was written, so the HTTP session of this call is not
            // left behind when building the record fails.
            ServletEndpointContext ctx = getEndpointContext();
            HttpSession session = ctx.getHttpSession();
            String idSession = null;
            if (session != null) {
            	// The ID is read before invalidation so it can still be used below to detach the
            	// session from the application session.
            	idSession = session.getId();
            	try {
            		session.invalidate();
            	} catch (IllegalStateException ise) {
            		// just means that it was already invalidated
            	}
            }
            // Detaching is done only for the WebSphere SIP application session implementation, and
            // only when an HTTP session existed.
            if (appSession != null && idSession != null && appSession instanceof WASXSipApplicationSessionImpl) {
            	WASXSipApplicationSessionImpl appSessionImpl = (WASXSipApplicationSessionImpl)appSession;
            	appSessionImpl.removeHttpSession(idSession);
            }
        	}
            if (LogHelper.isExitEnabled(xLogger)) {
            	LogHelper.exit(xLogger, pContext, "deliverConfirmation", retval);
            }
        }
        catch(Exception e){
            // Exceptions end here and are not passed to the caller; the empty response is still
            // returned.
            e.printStackTrace(System.out);
        }
        return retval;
    }
}
