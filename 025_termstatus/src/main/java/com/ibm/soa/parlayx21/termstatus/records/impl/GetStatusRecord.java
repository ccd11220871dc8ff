/*
 * Builds the record for a single-terminal status query from its request and either its response or
 * a service or policy exception. The request supplies the target address, and only the response
 * constructor sets results.
 */
package com.ibm.soa.parlayx21.termstatus.records.impl;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.impl.GetStatusRequest;
import com.ibm.soa.parlayx21.termstatus.impl.GetStatusResponse;
import com.ibm.soa.parlayx21.termstatus.records.AbstractOperationRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

/**
 * This class provides the ability to build a GetStatus record without having to understand and/or set all 
 * the possible properties.
 * 
 */
public class GetStatusRecord extends AbstractOperationRecord implements Record {

        
    /**
     * Stores the response's result as returned, once the base constructor has run, without the
     * per-entry conversion used for group queries.
     */
    public GetStatusRecord(ServiceImplContext implContext, GetStatusRequest request, GetStatusResponse response) {
        super(implContext, request, response);
        setResults(response.getResult());
    }
    
    public GetStatusRecord(ServiceImplContext implContext, GetStatusRequest request, ServiceException se) {
        super(implContext, request, se);
    }
    
    public GetStatusRecord(ServiceImplContext implContext, GetStatusRequest request, PolicyException pe) {
        super(implContext, request, pe);
    }
    
    /**
     * Casts to GetStatusRequest, so another request type raises ClassCastException. The single
     * address becomes the targets.
     */
    protected void initializeFromRequest(OperationRequest request) {
        GetStatusRequest gsr = (GetStatusRequest) request;

        //set the targets
        setTargets(gsr.getAddress());
    }

    public String getEventType() {
        return "GetStatus";
    }
}
