/*
 * Marks a finished endPresenceNotification call. The response carries no data of its own beyond
 * the service context passed to the base class, and its constructor only adds entry and exit
 * tracing around that call.
 */
package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationResponse;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationResponse;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

/** 
 * Defines an operation response from the service operation "endPresenceNotification".
 */

public class EndPresenceNotificationResponse extends AbstractOperationResponse implements OperationResponse {

    private static final TraceLogger xLogger = TraceLogger.getLogger(EndPresenceNotificationResponse.class,
            "com.ibm.soa.sp.impl.messages.Messages_SOAX");

	public EndPresenceNotificationResponse(ServiceImplContext implContext) {
		super(implContext);
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "<init>", new Object[] { implContext });
		}
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "<init>");
		}
	}

}
