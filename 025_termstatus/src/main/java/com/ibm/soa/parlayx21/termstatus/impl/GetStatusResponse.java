/*
 * Holds the Status that a GetStatus operation produces, so the caller can read it back through
 * getResult after the operation has stored it with setResult. The context passed to the
 * constructor goes to the base class, and both accessors send it with their trace entry and exit
 * calls. The result stays null until setResult is called, and setResult refuses null, so a stored
 * result is never cleared.
 */
package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.terminal_status.Status;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationResponse;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationResponse;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

/**
 * Response to the GetStatus request.
 * 
 */
public class GetStatusResponse extends AbstractOperationResponse implements
		OperationResponse {
	/**
	 * One logger is shared by all instances, with its messages drawn from the named bundle. Each
	 * trace call below is guarded by an enabled check, so the parameter arrays are only built when
	 * tracing is on.
	 */
	private static final TraceLogger xLogger = TraceLogger.getLogger( GetStatusResponse.class,
    "com.ibm.soa.sp.impl.messages.Messages_SOAX");
	/**
	 * Status from the operation
	 */
	private Status result = null;
	/**
	 * Constructor
	 * @param implContext context
	 */
	public GetStatusResponse(ServiceImplContext implContext) {
		// The base constructor takes the context; getResult and setResult later read the inherited
		// implContext field for their trace calls rather than a field of this class.
		super(implContext);
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object params[] = new Object[1];
			params[0] = implContext; 
			LogHelper.entry(xLogger, implContext, "<init>", params);
		}

		
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "<init>");
		}
	}
	
	/**
	 * Getter for <code>result</code>
	 */
	public Status getResult() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getResult", null);
		}
		
		// The result is null if setResult has not yet been called.
		Status retval = this.result;
		
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getResult", retval);
		}
		return retval;
	}
	/**
	 * Setter for <code>result</code>
	 * @param result
	 */
	public void setResult(Status result) {
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object params[] = new Object[1];
			params[0] = result; 
			LogHelper.entry(xLogger, implContext, "setResult", params);
		}
		
		// A null result throws after the entry trace has been written, so that call leaves no exit
		// trace. The stored value is left unchanged.
		if (result == null) {
			throw new NullPointerException("result == null"); //$NON-NLS-1$
		}
		this.result = result;
		
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "setResult");
		}
	}
	
	


}
