/*
 * Builds the record for a group status query from its request and either its response or a service
 * or policy exception. initializeFromRequest takes the request's addresses as targets, and its
 * targets as expanded targets along with their count. Only the response constructor fills results,
 * turning each status entry into one list element according to its retrieval status.
 */
package com.ibm.soa.parlayx21.termstatus.records.impl;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.terminal_status.RetrievalStatus;
import com.ibm.soa.parlayx21.terminal_status.StatusData;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.impl.GetStatusForGroupRequest;
import com.ibm.soa.parlayx21.termstatus.impl.GetStatusForGroupResponse;
import com.ibm.soa.parlayx21.termstatus.records.AbstractOperationRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * This class provides the ability to build a GetStatusForGroup record without having to understand and/or set all 
 * the possible properties.
 * 
 */
public class GetStatusForGroupRecord extends AbstractOperationRecord implements Record {

    /**
     * The response's status array is converted and stored as results after the base constructor
     * has run. The two exception constructors leave results unset.
     */
    public GetStatusForGroupRecord(ServiceImplContext context,
            GetStatusForGroupRequest request,
            GetStatusForGroupResponse response) {
        super(context, request, response);
        
        StatusData[] resultsArray = response.getResult();
        List resultsList = coerceStatusDataResultsIntoList(resultsArray);
        setResults(resultsList);
    }    
    
    /**
     * Casts to GetStatusForGroupRequest, so any other request type raises ClassCastException. The
     * expanded target list is a fixed-size view over the array from getTargets, and the stored
     * count is that list's size.
     */
    protected void initializeFromRequest(OperationRequest request) {
        GetStatusForGroupRequest gsfgr = (GetStatusForGroupRequest) request;

        //set the targets
        setTargets(gsfgr.getAddresses());
        
        //set the expanded targets
        List expandedTargets = Arrays.asList(gsfgr.getTargets());
        setExpandedTargets(expandedTargets);
        setExpandedTargetsCount(expandedTargets.size());
                
    }
    
    public GetStatusForGroupRecord(ServiceImplContext context, GetStatusForGroupRequest request, ServiceException se) {
        super(context, request, se);
    }
    
    public GetStatusForGroupRecord(ServiceImplContext context, GetStatusForGroupRequest request, PolicyException pe) {
        super(context, request, pe);
    }

    /**
     * Maps each entry by its report status. NotRetrieved adds the NotRetrieved constant, Error
     * adds the error information, Retrieved adds the current status, and any other status adds
     * nothing, so the list can be shorter than the array. For [Retrieved(s1), Error(e1),
     * NotRetrieved] the result is [s1, e1, NotRetrieved]. A null array gives an empty list.
     */
    private List coerceStatusDataResultsIntoList(StatusData[] resultsArray) {
        List retval = new LinkedList();
        if (resultsArray == null){
            resultsArray = new StatusData[0];
        }
        for(int i=0;i<resultsArray.length;i++){
            RetrievalStatus retrievalStatus = resultsArray[i].getReportStatus();
            if (RetrievalStatus.NotRetrieved.equals(retrievalStatus)){
                retval.add(RetrievalStatus.NotRetrieved);
            } else if (RetrievalStatus.Error.equals(retrievalStatus)){
                retval.add(resultsArray[i].getErrorInformation());
            } else if (RetrievalStatus.Retrieved.equals(retrievalStatus)){
                retval.add(resultsArray[i].getCurrentStatus());
            }
        }
        return retval;
    }

    public String getEventType() {
        return "GetStatusForGroup";
    }
  
}
