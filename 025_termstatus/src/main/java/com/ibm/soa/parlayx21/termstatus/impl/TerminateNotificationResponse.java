/*
 * Response object for terminateNotification. It adds no fields to its base class, and its
 * constructor only passes the context up and traces entry and exit.
 */
package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationResponse;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationResponse;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

/**
 * The terminateNotification response object.
 */
public class TerminateNotificationResponse extends AbstractOperationResponse implements OperationResponse {
	private static final TraceLogger xLogger = TraceLogger.getLogger(TerminateNotificationResponse.class,
			"com.ibm.soa.sp.impl.messages.Messages_SOAX");

   /**
    * The context is passed to the superclass before any tracing uses it.
    */
   public TerminateNotificationResponse(ServiceImplContext implContext) 
   {
      super(implContext);
 		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[1];
			params[0] = implContext;
			LogHelper.entry(xLogger, implContext,"<init>",params);
		}
	   if (LogHelper.isExitEnabled(xLogger)) {
		      LogHelper.exit(xLogger, implContext,"<init>");
		}
   }
}
