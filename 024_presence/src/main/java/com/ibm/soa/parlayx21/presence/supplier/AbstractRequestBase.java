/*
 * Base class for presence request objects. It passes the service context and operation name up to
 * AbstractOperationRequest and keeps its own copy of the name. It implements only getOperation
 * from IRequestBase.
 */
package com.ibm.soa.parlayx21.presence.supplier;

import com.ibm.soa.parlayx21.presence.supplier.utils.LogHelper;
import com.ibm.soa.parlayx21.presence.supplier.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

public abstract class AbstractRequestBase extends AbstractOperationRequest implements IRequestBase {

    /**
     * Trace logger for entry and exit records, bound to the SOAX message bundle; xLogger is
     * declared beside it but not used in this class.
     */
    static final TraceLogger logger = TraceLogger.getLogger(AbstractRequestBase.class,
                                                            "com.ibm.soa.sp.impl.messages.Messages_SOAX");
    private static final com.ibm.soa.common.utils.TraceLogger xLogger = 
        com.ibm.soa.common.utils.TraceLogger.getLogger(AbstractRequestBase.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    private final String operation;
    
    /**
     * Constructor.
     * @param implContext
     * @param operation
     */
    public AbstractRequestBase(ServiceImplContext implContext, String operation) {
    	
    	// The superclass constructor must run first, so the entry trace is written only after the
    	// superclass has already stored the context and operation.
    	super(implContext, operation);
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { operation };
            LogHelper.entry(logger, "<init>", params);
        }
        // Returned unchanged by getOperation; null is stored as given, with no check.
        this.operation = operation;

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, "<init>");
        }
    }

    @Override
    public String getOperation() {
        return this.operation;
    }

}
