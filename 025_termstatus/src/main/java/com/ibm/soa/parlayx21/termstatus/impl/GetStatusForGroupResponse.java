/*
 * Carries the result of a getStatusForGroup operation: an array of StatusData held for getResult.
 * The result is null until setResult is called.
 */
package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.terminal_status.StatusData;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationResponse;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationResponse;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

public class GetStatusForGroupResponse extends AbstractOperationResponse
    implements OperationResponse
{
    // "soax" resource bundle
    private static final TraceLogger xLogger = TraceLogger.getLogger(GetStatusForGroupResponse.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

	/**
	 * Null until setResult runs. getResult returns it as stored, so callers share this array.
	 */
	private StatusData[] result;
	public GetStatusForGroupResponse(ServiceImplContext implContext) {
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
	/**
	 * @return Returns the result.
	 */
	public StatusData[] getResult() {
	    if (LogHelper.isEntryEnabled(xLogger))
        {
            LogHelper.entry(xLogger, implContext, "getResult", null);
        }
	    StatusData[] retval = result;
		if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, implContext, "getResult", retval);
        }
	    return retval;
	}
	/**
	 * @param result The result to set.
	 */
	public void setResult(StatusData[] result) {
	    if (LogHelper.isEntryEnabled(xLogger))
        {
			Object[] params = {result};
            LogHelper.entry(xLogger, implContext, "setResult", params);
        }
		// A null result is refused, so once set the response always holds an array; an empty array
		// is accepted.
		if (result == null) {
			throw new NullPointerException("result == null");
		}
	    // clone copies the array but not the StatusData objects, which stay shared with the
	    // caller.
	    this.result = (StatusData[])result.clone();
		if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, implContext, "setResult");
        }
	}
}
