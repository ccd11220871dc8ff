/*
 * Handles terminateNotification administration requests for the terminal status service. It
 * validates the request and, while holding the lock on the IBM application session, checks that
 * the correlator still has subscription entries. It then ends each of those SIP subscriptions. On
 * success and on each kind of failure it writes a usage record and then removes the HTTP session
 * through removeSessions before returning or throwing. Failures are turned into notification
 * faults for the caller.
 */
package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.termstatus.AbstractServiceBindingImpl;
import com.ibm.soa.parlayx21.termstatus.CommonComponents;
import com.ibm.soa.parlayx21.termstatus.DetailedNotificationServiceFault;
import com.ibm.soa.parlayx21.termstatus.DetailedServiceException;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.records.Record;
import com.ibm.soa.parlayx21.termstatus.records.impl.TerminateNotificationRecord;
import com.ibm.soa.parlayx21.termstatus.sip.SipSubscription;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionServlet;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionTable;
import com.ibm.twss.sp.nm.NotificationNotFoundFault;
import com.ibm.twss.sp.nm.NotificationRequestInvalidFault;
import com.ibm.twss.sp.nm.NotificationServiceFault;
import com.ibm.twss.sp.nm.NotificationTerminationNotSupportedFault;
import com.ibm.twss.sp.nm.administration.support.NotificationAdministrationSupport;
import com.ibm.websphere.servlet.session.IBMApplicationSession;
import com.ibm.ws.sip.container.servlets.WASXSipApplicationSessionImpl;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;
import javax.xml.rpc.server.ServletEndpointContext;

/**
 * Skeleton file for the Terminal Status service Administration Support
 * It will handle the implementation of all of the operations
 * defined by this service
 */
public class NotificationAdministrationSupportBindingImpl
extends AbstractServiceBindingImpl
implements NotificationAdministrationSupport {
  /**
   * Created on first use by getLogger; methods obtain the logger through getLogger rather than
   * reading this field.
   */
  private TraceLogger logger = null;
  /**
   * Service name given to each TerminateNotificationRequest built here.
   */
  private static final String SERVICE_NAME = "PX21_TS_IMS";
  private TraceLogger getLogger() {
    if (logger == null) {
      logger = TraceLogger.getLogger(
          NotificationAdministrationSupportBindingImpl.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
    }
    return logger;
  }

  public com.ibm.twss.sp.nm.administration.support.TerminateNotificationResponse terminateNotification(com.ibm.twss.sp.nm.administration.support.TerminateNotificationRequest parameters)
  throws RemoteException, NotificationRequestInvalidFault, NotificationTerminationNotSupportedFault, NotificationServiceFault, NotificationNotFoundFault {
    final TraceLogger xLogger = getLogger();
    // Kept so that removeSessions can detach the HTTP session from this application session on
    // every exit path.
    final IBMApplicationSession appSession = getIBMApplicationSession();
    final TerminalStatusContext tsContext = new TerminalStatusContextImpl(getSOAContext(), appSession);
    if (LogHelper.isEntryEnabled(xLogger)) {
      Object[] params = new Object[1];
      params[0] = parameters;
      LogHelper.entry(xLogger, tsContext, "terminateNotification", params);
    }
    com.ibm.soa.parlayx21.termstatus.impl.TerminateNotificationRequest request =
      new com.ibm.soa.parlayx21.termstatus.impl.TerminateNotificationRequest(tsContext, SERVICE_NAME, parameters);
    try {
      request.validateRequest(tsContext);
      // The following block verifies that the correlator still has subscription entries.
      final com.ibm.websphere.servlet.session.IBMApplicationSession ibmas = getIBMApplicationSession(); 
      // Table reads happen under the application session lock, the same lock that endNotification
      // later runs under.
      synchronized (ibmas) {
        final SubscriptionTable table = getSubscriptionTable(tsContext);
        SubscriptionTable.CorrelatorDetails correlatorDetails = table.getCorrelatorDetails(request.getCorrelator());
        // A missing correlator and a correlator with no entries are treated alike. Both raise
        // NotificationNotFoundFault, which the matching catch below records before rethrowing.
        Set tableEntries = (correlatorDetails==null)  ?  Collections.EMPTY_SET  :  correlatorDetails.getEntries();
        if (tableEntries.size()==0) {
          throw Exceptions.newNotificationNotFoundFault(tsContext.getSOAContext().getRequesterLocale(), 
              request.getRequester(), request.getService(), request.getCorrelator());
        }
      }
      TerminateNotificationResponse response;
      // The lock is taken again so that ending the subscriptions does not overlap other work done
      // under the same session lock.
      synchronized (ibmas) {
        response = endNotification(tsContext, request);
      }
      // The success record is built from the response object.
      Record record = new TerminateNotificationRecord(tsContext, request, response);
      CommonComponents.invokeUsageRecords(tsContext, record);
      removeSessions(appSession);
      // The caller receives null; the response built by endNotification is used only for the usage
      // record.
      return null;
    } catch (NotificationNotFoundFault nnff) {
      // Each catch follows the same order: build a record with the fault, invoke the usage
      // records, remove the sessions, then throw.
      Record record = new TerminateNotificationRecord(tsContext, request, nnff);
      CommonComponents.invokeUsageRecords(tsContext, record);
      removeSessions(appSession);
      throw nnff;
    } catch (NotificationRequestInvalidFault nrif) {
      Record record = new TerminateNotificationRecord(tsContext, request, nrif);
      CommonComponents.invokeUsageRecords(tsContext, record);
      removeSessions(appSession);
      throw nrif;
    } catch (DetailedServiceException dse) {
      // The usage record gets a detailed fault that carries the original exception and its class
      // name. The caller receives only the plain NotificationServiceFault.
      NotificationServiceFault nsf = Exceptions.newNotificationServiceFaultWithServiceExceptionRootCause(tsContext.getSOAContext().getRequesterLocale(), dse);
      DetailedNotificationServiceFault dnsf = new DetailedNotificationServiceFault(nsf, dse.getClass().getName(), dse);
      Record record = new TerminateNotificationRecord(tsContext, request, dnsf);
      CommonComponents.invokeUsageRecords(tsContext, record);
      removeSessions(appSession);
      throw nsf;
    } catch (ServiceException se) {
      NotificationServiceFault nsf = Exceptions.newNotificationServiceFaultWithServiceExceptionRootCause(tsContext.getSOAContext().getRequesterLocale(), se);
      Record record = new TerminateNotificationRecord(tsContext, request, nsf);
      CommonComponents.invokeUsageRecords(tsContext, record);
      removeSessions(appSession);
      throw nsf;
    } catch (Exception e) {
      // Any other exception, such as a RemoteException or ServletException from endNotification or
      // a runtime exception, becomes a NotificationServiceFault that names the exception class.
      NotificationServiceFault nsf = Exceptions.newNotificationServiceFault(tsContext.getSOAContext().getRequesterLocale(), e.getClass().getName());
      DetailedNotificationServiceFault dnsf = new DetailedNotificationServiceFault(nsf, e.getClass().getName(), e);
      Record record = new TerminateNotificationRecord(tsContext, request, dnsf);
      CommonComponents.invokeUsageRecords(tsContext, record);
      removeSessions(appSession);
      throw nsf;
    } finally {
      // The exit trace is written on every path, whether the method returns or throws.
      if (LogHelper.isExitEnabled(xLogger)) {
        LogHelper.exit(xLogger, tsContext, "terminateNotification");
      }
    }
  }


  /**
   * Ends every subscription entry listed for the request's correlator and returns a response that
   * holds only the context.
   */
  private TerminateNotificationResponse endNotification(TerminalStatusContext tsContext, TerminateNotificationRequest request)
  throws ServiceException, ServletException {
    final TraceLogger xLogger = getLogger();
    if (LogHelper.isEntryEnabled(xLogger)) {
      Object[] params = new Object[2];
      params[0] = tsContext;
      params[1] = request;
      LogHelper.entry(xLogger, tsContext, "endNotification", params);
    }
    final SubscriptionServlet servlet = SubscriptionServlet.getInstance(getEndpointContext().getServletContext());
    final SubscriptionTable table = getSubscriptionTable(tsContext);
    Set/*<Entry>*/ subscriptionEntries = table.getCorrelatorDetails(request.getCorrelator()).getEntries();
    Iterator iter = subscriptionEntries.iterator();
    while (iter.hasNext()) {
      final SubscriptionTable.Entry entry = (SubscriptionTable.Entry) iter.next();
      final SipSubscription subscription = entry.getSubscription();

      // probe the SIP session; an invalidated session throws IllegalStateException
      boolean sipSessionValid = true;
      // The probe reads an attribute with a throwaway name only to find out whether the SIP
      // session is still valid.
      try { entry.getSipSession().getAttribute("DONTCARE"); }
      catch (IllegalStateException ise) {sipSessionValid = false;}
      // Both end calls are made for every entry, whether or not its SIP session is still valid.
      subscription.endByRequest();
      subscription.endByTerminateNotificationRequest();
      // Unsubscribe is sent only when the SIP session is valid, because an invalidated session
      // cannot carry the request.
      if (sipSessionValid) {
        servlet.unsubscribe(subscription, entry.getSipSession());
      }
    }
    final TerminateNotificationResponse retval = new TerminateNotificationResponse(tsContext);
    if (LogHelper.isExitEnabled(xLogger)) {
      LogHelper.exit(xLogger, tsContext, "endNotification", retval);
    }
    return retval;
  }

  /**
   * Invalidates the current HTTP session, if there is one, and removes its id from the SIP
   * application session.
   */
  private void removeSessions(IBMApplicationSession appSession) {
    final ServletEndpointContext ctx = getEndpointContext();
    final HttpSession session = ctx.getHttpSession();
    String idSession = null;
    if (session != null) {
      // The id is read before invalidate, because an invalidated session can no longer give it.
      idSession = session.getId();
      try {
        // An IllegalStateException here, which HttpSession throws for a session that is already
        // invalidated, is ignored.
        session.invalidate();
      } catch (IllegalStateException ise) {}
    }
    if ((appSession != null) && (idSession != null)) {
      // The id is removed only when the application session is the container's
      // WASXSipApplicationSessionImpl; for any other implementation nothing is removed.
      if (appSession instanceof WASXSipApplicationSessionImpl) {
        final WASXSipApplicationSessionImpl appSessionImpl = (WASXSipApplicationSessionImpl) appSession;
        appSessionImpl.removeHttpSession(idSession);
      }
    }  
  }
}
