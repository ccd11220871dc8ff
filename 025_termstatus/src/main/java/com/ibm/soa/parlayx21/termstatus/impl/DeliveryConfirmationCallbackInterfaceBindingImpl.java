/*
 * Receives delivery confirmations for notifications this service sent, turns each into a usage
 * record, and then tears down the callback's HTTP session. deliverConfirmation picks the record
 * type from the prefix of the application correlation ID and from the success or failure status.
 * On failure it calls formatResultText to render the failure text and its variables through
 * MessageFormat. Processing errors are printed rather than thrown, and the finally block runs the
 * session cleanup on every path, so the caller gets an empty response whether or not a record was
 * written.
 */
package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.AbstractServiceBindingImpl;
import com.ibm.soa.parlayx21.termstatus.CommonComponents;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.records.Record;
import com.ibm.soa.parlayx21.termstatus.records.impl.StatusEndDeliveryResultRecord;
import com.ibm.soa.parlayx21.termstatus.records.impl.StatusErrorDeliveryResultRecord;
import com.ibm.soa.parlayx21.termstatus.records.impl.StatusNotificationDeliveryResultRecord;
import com.ibm.soa.sp.pxnotify.DeliverConfirmationRequest;
import com.ibm.soa.sp.pxnotify.DeliverConfirmationResponse;
import com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface;
import com.ibm.soa.sp.pxnotify.DeliveryStatus;
import com.ibm.websphere.servlet.session.IBMApplicationSession;
import com.ibm.ws.sip.container.servlets.WASXSipApplicationSessionImpl;

import java.text.MessageFormat;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;
import javax.xml.rpc.server.ServletEndpointContext;

/**
 * Web service implementation of the delivery confirmation callback.
 *
 */
public class DeliveryConfirmationCallbackInterfaceBindingImpl
    extends AbstractServiceBindingImpl
    implements DeliveryConfirmationCallbackInterface
{
	
	/**
	 * Filled in on first use by getLogger and reused for the life of this instance.
	 */
	private TraceLogger logger = null;

    public DeliveryConfirmationCallbackInterfaceBindingImpl() {
        super();
    }
    /**
     * Returns the per-instance logger and creates it the first time. The methods here call this
     * instead of reading the field, which starts out null.
     */
    private TraceLogger getLogger() {
    	if (logger == null)
    		logger = TraceLogger.getLogger(
    				DeliveryConfirmationCallbackInterfaceBindingImpl.class, 
    				"com.ibm.soa.sp.impl.messages.Messages_SOAX");
    	return logger;
    }
    
    /**
     * Builds the failure text for a usage record by turning the ParlayX text into a MessageFormat
     * pattern and formatting it with the failure variables. Example: the text "Call to %1 failed
     * {x}" becomes "Call to {1} failed '{'x'}'", and with the variables ["tel:123"] it formats as
     * "Call to tel:123 failed {x}".
     */
    private String formatResultText (ServiceImplContext implContext, DeliverConfirmationRequest request)
    {
		TraceLogger xLogger = getLogger();
        if (LogHelper.isEntryEnabled(xLogger)) {
        	Object[] params = { request };
        	LogHelper.entry(xLogger, implContext, "formatResultTest", params);
        }
    	
    	// Substitute PX format variables (i.e., '%1') with their equivalent
    	// MessageFormat format variables (i.e., '{1}').  Apostrophes and braces already
    	// in the text are quoted so that they format as written.
    	Pattern pxformat = Pattern.compile("%(\\d+)");
    	// Order matters: apostrophes are doubled and braces are quoted before %n is turned into
    	// {n}, so the new braces are not quoted themselves. A null failure text gives an empty
    	// message.
    	String message = 
    		request.getFailureText() == null ?
    				"" :
    					pxformat.matcher(request.getFailureText().replace("'", "''").replaceAll("[{}]+", "'$0'")).replaceAll("{$1}");
    	
    	// Failure variables are shifted by one so that '{1}' refers to the
    	// first failure variable.
    	
    	String[] offsetVariables = null;
    	
    	String[] variables = request.getFailureVariables();
    	if ( variables != null  &&  variables.length > 0 ) {
    		// Slot 0 stays null, so "{1}" picks variables[0]. A "%0" in the text formats as
    		// "null". With no variables the array stays null, and MessageFormat leaves
    		// placeholders such as "{1}" in the result as written.
    		offsetVariables = new String[variables.length + 1];
       
    		// offsetVariables[0] is left unset.
    		for (int i=0; i<variables.length; i++)
    			offsetVariables[i+1] = variables[i];
       
    	}

        // The cast passes the array, or null, as the whole argument list rather than as a single
        // argument.
        String retval = MessageFormat.format(message, (Object[])offsetVariables);
        if (LogHelper.isExitEnabled(xLogger)) {
        	LogHelper.exit(xLogger, implContext, "formatResultTest", retval);
        }
        return retval;
    	
    }

    /**
     * Called when delivery confirmation for a notification or some other process associated 
     * with the initial delivery is available.
     */
    public DeliverConfirmationResponse deliverConfirmation(DeliverConfirmationRequest request) {
    	// Never filled in, so the same empty response is returned on every path.
    	DeliverConfirmationResponse retval = new DeliverConfirmationResponse();
    	IBMApplicationSession appSession = null;
    	try {
    		TraceLogger xLogger = getLogger();
    		// Obtained first so the finally block can detach the HTTP session from it. If this
    		// call fails, appSession stays null and only the HTTP session is invalidated.
    		appSession = getIBMApplicationSession();
    		TerminalStatusContext tsContext = new TerminalStatusContextImpl(getSOAContext(), appSession);
    		if (LogHelper.isEntryEnabled(xLogger)) {
    			Object[] params = { request };
    			LogHelper.entry(xLogger, tsContext, "deliverConfirmation", params);
    		}
    		// The correlation ID prefix picks the record class, and the status picks its
    		// constructor. For example, an ID starting "StatusEnd" with Failure builds a
    		// StatusEndDeliveryResultRecord holding the failure type as text and the formatted
    		// failure message. A null ID throws NullPointerException on startsWith, which the
    		// catch below prints.
    		String appCorrelationID = request.getAppCorrelationID();
    		DeliveryStatus status = request.getStatus();

    		Record record = null;

    		if (appCorrelationID.startsWith("StatusNotification")) {
    			if (DeliveryStatus.Success.equals(status)) {
    				record = new StatusNotificationDeliveryResultRecord(request.getAppCorrelationID());
    			}
    			else if (DeliveryStatus.Failure.equals(status)) {
    				record = new StatusNotificationDeliveryResultRecord(request.getAppCorrelationID(), 
    						String.valueOf(request.getFailureType()), 
    						formatResultText(tsContext,request));
    			}
    			else {
    				// Only Success and Failure are handled; any other status ends processing with
    				// no usage record.
    				throw new IllegalStateException("Unexpected " + status);
    			}
    		}
    		else if (appCorrelationID.startsWith("StatusEnd")) {
    			if (DeliveryStatus.Success.equals(status)) {
    				record = new StatusEndDeliveryResultRecord(request.getAppCorrelationID());
    			}
    			else if (DeliveryStatus.Failure.equals(status)) {
    				record = new StatusEndDeliveryResultRecord(request.getAppCorrelationID(), 
    						String.valueOf(request.getFailureType()), 
    						formatResultText(tsContext,request));
    			}
    			else {
    				throw new IllegalStateException("Unexpected " + status);
    			}
    		}
    		else if (appCorrelationID.startsWith("StatusError")) {
    			if (DeliveryStatus.Success.equals(status)) {
    				record = new StatusErrorDeliveryResultRecord(request.getAppCorrelationID());
    			}
    			else if (DeliveryStatus.Failure.equals(status)) {
    				record = new StatusErrorDeliveryResultRecord(request.getAppCorrelationID(), 
    						String.valueOf(request.getFailureType()), 
    						formatResultText(tsContext,request));
    			}
    			else {
    				throw new IllegalStateException("Unexpected " + status);
    			}
    		}
    		else {
    			// An unknown prefix likewise leaves no usage record; the exception is caught and
    			// printed below, not returned to the caller.
    			throw new IllegalStateException("Unexpected " + appCorrelationID);
    		}
    		// Invoke usage records
    		CommonComponents.invokeUsageRecords(tsContext, record);

    		// Reached only after the record has been handed to CommonComponents without an
    		// exception.
    		if (LogHelper.isExitEnabled(xLogger)) {
    			LogHelper.exit(xLogger, tsContext, "deliverConfirmation", retval);
    		}

    	}
    	catch (Exception e)
    	{
    		// Errors are printed to standard output and swallowed, so the caller still gets the
    		// empty response.
    		e.printStackTrace(System.out);
    	}
    	finally
    	{
    		try {
			// Whether or not processing succeeded, this callback's HTTP session is invalidated and
			// detached from the application session.
			ServletEndpointContext ctx = getEndpointContext();
			// With no HTTP session, nothing is invalidated and the application session is left
			// alone.
			HttpSession session = ctx.getHttpSession();
			
			String idSession = null;

			if (session != null) {
				// The ID is read before invalidate, while the session is still valid, for the
				// detach step below.
				idSession = session.getId();
				try {
					session.invalidate();
				} catch (IllegalStateException ise) {
					// session already invalidated
				}
			}
			
			if ((appSession != null) && (idSession != null)) {
				// Detaching needs the container's own application session class; other
				// IBMApplicationSession types are left as they are.
				if (appSession instanceof WASXSipApplicationSessionImpl) {
					WASXSipApplicationSessionImpl appSessionImpl = (WASXSipApplicationSessionImpl) appSession;
	    			appSessionImpl.removeHttpSession(idSession);
				}
			}
    		}
    		catch (Exception e)
    		{
    			// A failure during cleanup is printed too, so it never replaces the response.
    			e.printStackTrace(System.out);
    		}
    	}


    	return retval;
    }
}
