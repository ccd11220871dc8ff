/*
 * Builds the record for a start-notification request from the request plus either its response or
 * a service or policy exception. initializeFromRequest copies the subscription settings from the
 * request, including targets, expanded targets and their count, correlator, endpoint, criteria and
 * timing values. Every method wraps its work in entry and exit traces on one shared logger. Each
 * trace is guarded by an enabled check, so parameter arrays are built only when tracing is on.
 */
package com.ibm.soa.parlayx21.termstatus.records.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.impl.StartNotificationRequest;
import com.ibm.soa.parlayx21.termstatus.impl.StartNotificationResponse;
import com.ibm.soa.parlayx21.termstatus.records.AbstractOperationRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

import java.util.Arrays;
import java.util.List;

/**
 * This class provides the ability to build a start notification record without having to understand and/or set all 
 * the possible properties.
 * 
 * 
 */
public class StartNotificationRecord extends AbstractOperationRecord implements Record {
    /**
     * Class-wide trace logger, shared by every instance and used by all the methods below.
     */
    private static final TraceLogger xLogger = TraceLogger
            .getLogger(StartNotificationRecord.class,
                    "com.ibm.soa.sp.impl.messages.Messages_SOAX");
        
    /**
     * The entry trace can only be written after the base constructor returns, because nothing may
     * run before super. The exit trace follows immediately, since the constructor does no other
     * work.
     */
    public StartNotificationRecord(ServiceImplContext implContext, StartNotificationRequest request, StartNotificationResponse response) {
        super(implContext, request, response);
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { implContext, request, response };
            LogHelper.entry(xLogger, implContext, "<init>", params);
        }
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
    }
    
    /**
     * Casts to StartNotificationRequest, so another request type raises ClassCastException before
     * any field is set, leaving the entry trace without a matching exit.
     */
    protected void initializeFromRequest(OperationRequest request) throws ClassCastException {
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { request };
            LogHelper.entry(xLogger, implContext, "initializeFromRequest", params);
        }
        

        StartNotificationRequest snr = (StartNotificationRequest) request;

        //set the targets
        setTargets(snr.getAddresses());
        
        //set the expanded targets
        List expandedTargets = Arrays.asList(request.getTargets());
        // Expanded targets are read through the OperationRequest reference rather than the cast
        // one. The list is a fixed-size view over that array, and its size is stored as the count.
        setExpandedTargets(expandedTargets);
        setExpandedTargetsCount(expandedTargets.size());
        
        //set the correlator
        setCorrelator(snr.getCorrelator());

        //set the endpoint
        setEndpoint(snr.getEndpoint());
        
        //set the criteria
        List criteriaList = Arrays.asList(snr.getCriteria().toArray());
        // Criteria are turned into an array and wrapped as a fixed-size list before being stored.
        setCriteria(criteriaList);

        //set the checkImmediate
        setCheckImmediate(snr.isCheckImmediate());
        
        //set the frequency
        setFrequency(snr.getFrequency());
        
        //set the duration
        setDuration(snr.getDuration());
        
        //set the count
        setCount(snr.getCount());
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "initializeFromRequest");
        }
    }
    
    /**
     * Same trace pattern as the response constructor, with the service exception among the traced
     * parameters.
     */
    public StartNotificationRecord(ServiceImplContext implContext, StartNotificationRequest request, ServiceException se) {
        super(implContext, request, se);
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { implContext, request, se };
            LogHelper.entry(xLogger, implContext, "<init>", params);
        }
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
    }

    public StartNotificationRecord(ServiceImplContext implContext, StartNotificationRequest request, PolicyException pe) {
        super(implContext, request, pe);
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { implContext, request, pe };
            LogHelper.entry(xLogger, implContext, "<init>", params);
        }
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
    }

    /**
     * The constant is traced as the exit value before it is returned.
     */
    public String getEventType() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getEventType", null);
        }
        String retval = "StartNotification";
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "getEventType", retval);
        }
        return retval;
    }
}
