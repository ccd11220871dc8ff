/*
 * Base class for records that capture the outcome of a service operation. Each constructor fixes
 * the result code through the superclass, stores the context, copies the requester ID from it, and
 * then lets the subclass fill in request-specific fields through initializeFromRequest. The
 * success constructor stops there, while each failure constructor then attaches the fault or
 * exception through a setResults overload, adding the cause message ID as root cause for the
 * Detailed subtypes. Every setResults overload refuses to run on a record whose code indicates
 * success. Entry, exit and exception tracing wraps each step when it is enabled.
 */
package com.ibm.soa.parlayx21.termstatus.records;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.termstatus.DetailedNotificationServiceFault;
import com.ibm.soa.parlayx21.termstatus.DetailedPolicyException;
import com.ibm.soa.parlayx21.termstatus.DetailedServiceException;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.OperationResponse;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.twss.sp.nm.NotificationNotFoundFault;
import com.ibm.twss.sp.nm.NotificationRequestInvalidFault;
import com.ibm.twss.sp.nm.NotificationServiceFault;

/**
 * Logs the outcome of a service operation.
 */
public abstract class AbstractOperationRecord extends AbstractRecord implements Record {
    /**
     * Every method checks the matching enabled flag before building its parameter array, so
     * disabled tracing allocates nothing.
     */
    static private final TraceLogger xLogger = TraceLogger.getLogger(AbstractOperationRecord.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
    /**
     * Assigned in every constructor before the initialize calls, so initializeFromRequest in a
     * subclass and the tracing in setResults can both rely on it.
     */
    protected final ServiceImplContext implContext;
    
    /**
     * Success record: its code is SUCCESS, so calling any setResults overload on it afterwards
     * throws IllegalStateException.
     */
    protected AbstractOperationRecord(final ServiceImplContext implContext,
                                      final OperationRequest request,
                                      final OperationResponse response) {
        super(Code.SUCCESS);
        if (LogHelper.isEntryEnabled(xLogger)) {
            final Object[] params = new Object[] { implContext, request, response };
            LogHelper.entry(xLogger, implContext, "<init>", params);
        }
        // Any RuntimeException from the two initialize calls is traced and rethrown unchanged, so
        // no partly built record escapes; for example, a null implContext makes
        // initializeFromContext throw NullPointerException. initializeFromRequest runs inside the
        // superclass constructor, so subclass fields that have initializers are not yet assigned
        // when it is called.
        try {
            this.implContext = implContext;
            initializeFromContext(implContext);
            initializeFromRequest(request);
        } catch (RuntimeException re) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.throwing(xLogger, implContext, "<init>", re, re.getLocalizedMessage());
            }
            throw re;
        }    
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
    }
    
    /**
     * Failure for an unknown notification: the fields are initialized first and the fault is
     * recorded last; FAILURE_GENERAL keeps the success guard in setResults from firing.
     */
    protected AbstractOperationRecord(final ServiceImplContext implContext,
                                      final OperationRequest request,
                                      final NotificationNotFoundFault nnff) {
        super(Code.FAILURE_GENERAL);
        if (LogHelper.isEntryEnabled(xLogger)) {
            final Object[] params = new Object[] { implContext, request, nnff};
            LogHelper.entry(xLogger, implContext, "<init>", params);
        }
        try {
            this.implContext = implContext;
            initializeFromContext(implContext);
            initializeFromRequest(request);
        } catch (RuntimeException re) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.throwing(xLogger, implContext, "<init>", re, re.getLocalizedMessage());
            }
            throw re;
        }    
        setResults(nnff);
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
    }
    
    /**
     * Same sequence for an invalid notification request; as with the not-found case, only the
     * fault name reaches the record.
     */
    protected AbstractOperationRecord(final ServiceImplContext implContext,
                                      final OperationRequest request,
                                      final NotificationRequestInvalidFault nrif) {
        super(Code.FAILURE_GENERAL);
        if (LogHelper.isEntryEnabled(xLogger)) {
            final Object[] params = new Object[] { implContext, request, nrif };
            LogHelper.entry(xLogger, implContext, "<init>", params);
        }
        try {
            this.implContext = implContext;
            initializeFromContext(implContext);
            initializeFromRequest(request);
        } catch (RuntimeException re) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.throwing(xLogger, implContext, "<init>", re, re.getLocalizedMessage());
            }
            throw re;
        }    
        setResults(nrif);
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
    }
    
    protected AbstractOperationRecord(final ServiceImplContext implContext,
                                      final OperationRequest request,
                                      final NotificationServiceFault nsf) {
        super(Code.FAILURE_GENERAL);
        if (LogHelper.isEntryEnabled(xLogger)) {
            final Object[] params = new Object[] { implContext, request, nsf };
            LogHelper.entry(xLogger, implContext, "<init>", params);
        }
        try {
            this.implContext = implContext;
            initializeFromContext(implContext);
            initializeFromRequest(request);
        } catch (RuntimeException re) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.throwing(xLogger, implContext, "<init>", re, re.getLocalizedMessage());
            }
            throw re;
        }    
        // A DetailedNotificationServiceFault supplies a cause message ID, which becomes the root
        // cause; a plain fault records only its name.
        if (nsf instanceof DetailedNotificationServiceFault) {
            final DetailedNotificationServiceFault dnsf = (DetailedNotificationServiceFault) nsf;
            setResults(dnsf, dnsf.getCauseMessageId());
        } else {
            setResults(nsf);
        }
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
    }
    
    /**
     * Service exception failure: the exception object itself is passed to the superclass
     * setResults, unlike the notification faults, which are reduced to a name.
     */
    protected AbstractOperationRecord(final ServiceImplContext implContext,
                                      final OperationRequest request,
                                      final ServiceException se) {
        super(Code.FAILURE_GENERAL);
        if (LogHelper.isEntryEnabled(xLogger)) {
            final Object[] params = new Object[] { implContext, request, se};
            LogHelper.entry(xLogger, implContext, "<init>", params);
        }
        try {
            this.implContext = implContext;
            initializeFromContext(implContext);
            initializeFromRequest(request);
        } catch (RuntimeException re) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.throwing(xLogger, implContext, "<init>", re, re.getLocalizedMessage());
            }
            throw re;
        }    
        // Same split as for notification faults: DetailedServiceException adds its cause message
        // ID as the root cause.
        if (se instanceof DetailedServiceException) {
            final DetailedServiceException dse = (DetailedServiceException) se;
            setResults(dse, dse.getCauseMessageId());
        } else {
            setResults(se);
        }
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
    }
    
    protected AbstractOperationRecord(final ServiceImplContext implContext,
                                      final OperationRequest request,
                                      final PolicyException pe) {
        // The code depends on the message ID: POL0002 gives FAILURE_PRIVACY, while POL0001 or a
        // null ID gives FAILURE_GENERAL, because the literal is on the left of equals. A null pe
        // throws NullPointerException while this argument is evaluated, before any tracing or the
        // catch block.
        super("POL0002".equals(pe.getMessageId()) ? Code.FAILURE_PRIVACY : Code.FAILURE_GENERAL);
        if (LogHelper.isEntryEnabled(xLogger)) {
            final Object[] params = new Object[] { implContext, request, pe};
            LogHelper.entry(xLogger, implContext, "<init>", params);
        }
        try {
            this.implContext = implContext;
            initializeFromContext(implContext);
            initializeFromRequest(request);
        } catch (RuntimeException re) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.throwing(xLogger, implContext, "<init>", re, re.getLocalizedMessage());
            }
            throw re;
        }    
        // A DetailedPolicyException passes its cause message ID as root cause; a plain
        // PolicyException goes through the overload without one.
        if (pe instanceof DetailedPolicyException) {
            final DetailedPolicyException dpe = (DetailedPolicyException) pe;
            setResults(dpe, dpe.getCauseMessageId());
        } else {
            setResults(pe);
        }
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
    }
    
    private void initializeFromContext(final ServiceImplContext implContext) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            final Object[] params = new Object[] { implContext };
            LogHelper.entry(xLogger, implContext, "initializeFromContext", params);
        }
        // Only the requester ID is taken from the context; a null SOA context throws
        // NullPointerException here, which the constructor traces and rethrows.
        setRequester(implContext.getSOAContext().getRequesterID());
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "initializeFromContext");
        }
    }

    /**
     * Called by the constructor to perform operation specific initialization to this
     * record using the operation specific request. This method forwards to specific
     * setter methods specific to the request subtype.
     * @param request the request used by the caller.
     */
    protected abstract void initializeFromRequest(final OperationRequest request);
    
    /**
     * Stores only the fixed name NotificationNotFoundFault; nothing from nnff is kept beyond the
     * entry trace.
     */
    protected final void setResults(final NotificationNotFoundFault nnff) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            final Object[] params = new Object[] { nnff };
            LogHelper.entry(xLogger, implContext, "setResults", params);
        }
        // This guard, repeated in every overload, stops a success record from carrying a failure
        // result. It throws after the entry trace, so no exit trace follows.
        if (getCode().indicatesSuccess()) throw new IllegalStateException(
            "Record cannot indicate success and record a NotificationNotFoundFault");
        super.setResults("NotificationNotFoundFault");
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "setResults", null);
        }
    }
    
    /**
     * Stores only the fixed fault name, like the not-found overload.
     */
    protected final void setResults(final NotificationRequestInvalidFault nrif) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            final Object[] params = new Object[] { nrif };
            LogHelper.entry(xLogger, implContext, "setResults", params);
        }
        if (getCode().indicatesSuccess()) throw new IllegalStateException(
            "Record cannot indicate success and record a NotificationRequestInvalidFault");
        super.setResults("NotificationRequestInvalidFault");
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "setResults", null);
        }
    }
    
    /**
     * Name-only form, used by the constructor when the fault is not a
     * DetailedNotificationServiceFault.
     */
    protected final void setResults(final NotificationServiceFault nsf) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            final Object[] params = new Object[] { nsf };
            LogHelper.entry(xLogger, implContext, "setResults", params);
        }
        if (getCode().indicatesSuccess()) throw new IllegalStateException(
            "Record cannot indicate success and record a NotificationServiceFault");
        super.setResults("NotificationServiceFault");
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "setResults", null);
        }
    }

    
    /**
     * Name plus root cause; from the constructor, the root cause is the fault's cause message ID.
     */
    protected final void setResults(final NotificationServiceFault nsf,
                                    final String rootCause) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            final Object[] params = new Object[] { nsf, rootCause };
            LogHelper.entry(xLogger, implContext, "setResults", params);
        }
        if (getCode().indicatesSuccess()) throw new IllegalStateException(
            "Record cannot indicate success and record a NotificationServiceFault");
        super.setResults("NotificationServiceFault", rootCause);
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "setResults", null);
        }
    }
    
    // No rootCause.
    @Override
    protected final void setResults(final PolicyException pe) {
        // This override keeps the superclass storage and adds the success guard and tracing around
        // it; because it is final, subclasses cannot skip the guard.
        if (LogHelper.isEntryEnabled(xLogger)) {
            final Object[] params = new Object[] { pe };
            LogHelper.entry(xLogger, implContext, "setResults", params);
        }
        if (getCode().indicatesSuccess()) throw new IllegalStateException(
            "Record cannot indicate success and record a PolicyException");
        super.setResults(pe);
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "setResults", null);
        }
    }
    
    /**
     * Root-cause form of the policy override, with the same guard and delegation.
     */
    @Override
    protected final void setResults(final PolicyException pe,
                                    final String rootCause) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            final Object[] params = new Object[] { pe, rootCause };
            LogHelper.entry(xLogger, implContext, "setResults", params);
        }
        if (getCode().indicatesSuccess()) throw new IllegalStateException(
            "Record cannot indicate success and record a PolicyException");
        super.setResults(pe, rootCause);
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "setResults", null);
        }
    }

    // No rootCause.
    @Override
    protected final void setResults(final ServiceException se) {
        // Same guarded delegation for a ServiceException without a root cause.
        if (LogHelper.isEntryEnabled(xLogger)) {
            final Object[] params = new Object[] { se };
            LogHelper.entry(xLogger, implContext, "setResults", params);
        }
        if (getCode().indicatesSuccess()) throw new IllegalStateException(
            "Record cannot indicate success and record a ServiceException");
        super.setResults(se);
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "setResults", null);
        }
    }
    
    @Override
    protected final void setResults(final ServiceException se,
                                    final String rootCause) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            final Object[] params = new Object[] { se, rootCause };
            LogHelper.entry(xLogger, implContext, "setResults", params);
        }
        // As in every overload, the success check runs before anything is passed to the
        // superclass, so a rejected call leaves the record unchanged.
        if (getCode().indicatesSuccess()) throw new IllegalStateException(
            "Record cannot indicate success and record a ServiceException");
        super.setResults(se, rootCause);
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "setResults", null);
        }
    }
}
