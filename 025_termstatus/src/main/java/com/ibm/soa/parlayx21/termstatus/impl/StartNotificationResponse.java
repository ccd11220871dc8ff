/*
 * Represents the empty reply to a startNotification call. It carries no data of its own, only the
 * ServiceImplContext handed to the superclass, and its constructor adds nothing beyond entry and
 * exit tracing.
 */
package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationResponse;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationResponse;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

/**
 * A thin wrapper for the "null" response of the startNotification
 * operation.
 */
public class StartNotificationResponse extends AbstractOperationResponse implements OperationResponse {
    private static final TraceLogger xLogger = TraceLogger.getLogger(StartNotificationResponse.class,
            "com.ibm.soa.sp.impl.messages.Messages_SOAX");

		/**
		 * The superclass receives the context before any tracing, because Java requires the super
		 * call first.
		 */
		public StartNotificationResponse(ServiceImplContext implContext) {
        super(implContext);

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {implContext};
            LogHelper.entry(xLogger, implContext, "<init>", params);
        }

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
    }
}
