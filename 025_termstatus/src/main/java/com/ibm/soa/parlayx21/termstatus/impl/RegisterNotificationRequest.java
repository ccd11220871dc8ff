package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.terminal_status.Status;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.twss.sp.nm.Notification;

import java.util.Iterator;
import java.util.Set;

/**
 * This is a thin helper class for use in creating an ISC Notification Request
 * for the SoftSwitch side of the contract to drive (or ensure termination of).  
 * <br>
 * This is a static-use class.
 */
public class RegisterNotificationRequest {
  /**
   * Common Components Logger
   */
  private static final TraceLogger cLogger = TraceLogger.getLogger(RegisterNotificationRequest.class, "com.ibm.soa.common.messages.Messages_SOAC");

  /**
   * Static-only helper, never instantiated.
   */
  private RegisterNotificationRequest() {}

  /**
   * Create a Notification Request instance from a <code>startNotification</code>
   * request.
   * 
   * @param context - Execution context for this request.
   * @param request - View of the eventual <code>startNotification</code> request.
   * @return A Notification Request for use in driving notification at the softswitch.
   */
  public static Notification createNotificationRequest(ServiceImplContext context, StartNotificationRequest request) {
    if (LogHelper.isEntryEnabled(cLogger)) {
      Object[] params = new Object[2];
      params[0] = context;
      params[1] = request;
      LogHelper.entry(cLogger, context, "createNotificationRequest", params);
    }

    Notification notificationRequest;
    
    notificationRequest = new Notification();

    // Transaction id, requester and service name come from the execution context. The correlator
    // and targets come from the request.
    notificationRequest.setGlobalTransactionID(context.getSOAContext().getGlobalTransactionID());
    notificationRequest.setRequester(context.getSOAContext().getRequesterID());
    notificationRequest.setService(context.getServiceName());
    notificationRequest.setCorrelator(request.getCorrelator());

    notificationRequest.setOperation(request.getOperation());
    notificationRequest.setOperationTarget(request.getTargets());
    notificationRequest.setNotificationPortTypeName(request.getInterfaceName());
    notificationRequest.setNotificationPortTypeNamespace(context.getPortTypeNamespace());

    final Set criteria = request.getCriteria();
    String[] criteriaList = null;
    // Null or empty criteria both mean "notify on everything": Busy, Reachable and Unreachable.
    if ((criteria == null) || (criteria.size() == 0)) {
        // No criteria given: notify on Busy, Reachable and Unreachable.
        criteriaList = new String[3];
        criteriaList[0] = Status.Busy.toString();
        criteriaList[1] = Status.Reachable.toString();
        criteriaList[2] = Status.Unreachable.toString();
    } else {
        // The array is sized to the set and filled in the set's iteration order, so each criterion
        // takes one slot.
        criteriaList = new String[criteria.size()];
        int i = 0;
        for(Iterator iter = criteria.iterator(); iter.hasNext(); i++) {
            final Object criterion = iter.next();
            criteriaList[i] = criterion.toString();      
      }
    }
    notificationRequest.setNotificationCriterion(criteriaList);  
    

    // The endpoint must be non-null, or toString throws NullPointerException.
    notificationRequest.setNotificationEndPoint(request.getEndpoint().toString());
    notificationRequest.setAdminSupportEndPoint(context.getAdminSupportEndpoint());
    // The start time is the moment this notification request is built.
    notificationRequest.setStartTimeInMillis(System.currentTimeMillis());
    notificationRequest.setEndTimeInMillis(request.getDuration());
    // The count is boxed because the field takes an Integer.
    notificationRequest.setMaxCountPerTarget(new Integer(request.getCount()));
    // No minimum period between notifications is set.
    notificationRequest.setMinPeriodInMillis(null);
    

    if (LogHelper.isExitEnabled(cLogger)) {
      LogHelper.exit(cLogger, context, "createNotificationRequest");
    }
    return notificationRequest;
  }
}
