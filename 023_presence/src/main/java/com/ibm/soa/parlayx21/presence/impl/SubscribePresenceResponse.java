/*
 * Builds the subscribePresence response, which carries no data of its own: the constructor only
 * passes the service context to AbstractOperationResponse and traces construction when entry and
 * exit tracing are enabled.
 */
package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationResponse;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationResponse;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

public class SubscribePresenceResponse extends AbstractOperationResponse implements OperationResponse {
    private static final TraceLogger xLogger = TraceLogger.getLogger(SubscribePresenceResponse.class,
            "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    public SubscribePresenceResponse(ServiceImplContext implContext) {
        // Java requires the super call first, so tracing starts only after it.
        super(implContext);

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object parms[] = {implContext};
            LogHelper.entry(xLogger, implContext, "<init>", parms);
        }

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
    }


}
