/*
 * Response for an endNotification operation that adds nothing beyond what the base response holds.
 * The constructor only passes the context to the base class and traces its entry and exit, with no
 * fields or result of its own.
 */
package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationResponse;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationResponse;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

public class EndNotificationResponse extends AbstractOperationResponse
    implements OperationResponse
{
    // "soax" resource bundle
    private static final TraceLogger xLogger = TraceLogger.getLogger(EndNotificationResponse.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
    
    public EndNotificationResponse(ServiceImplContext implContext) {
        super(implContext);
        if (LogHelper.isEntryEnabled(xLogger))
        {
        	Object[] params = {implContext};
            LogHelper.entry(xLogger, implContext, "<init>", params);
        }
        if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
    }
}
