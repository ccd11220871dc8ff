/*
 * Forwards call-handling and notification requests to remote web services and times each forwarded
 * call. The constructor copies endpoint URIs, a user name, a password and a timeout from the
 * PxNotifyClientMBean singleton into fields. Every operation then rejects a null or blank endpoint
 * for its group with UnknownHostException, obtains a stub through ThreadLocalProxy for a service
 * class loaded by name and cached in a static field, applies the connection settings and invokes
 * the same-named method on the stub. Elapsed milliseconds go to Stats under a per-operation metric
 * ID when the call returns, or when it fails with InvocationException, PolicyException or
 * ServiceException where the method declares them; those are rethrown unchanged, and anything else
 * becomes a RemoteException with the original as cause. The start time lives in the instance field
 * tmStart, which each operation writes before its remote call and reads afterwards.
 */
package com.ibm.soa.common.clients;

import com.ibm.soa.common.clients.mbean.PxNotifyClientMBean;
import com.ibm.soa.common.utils.clients.ThreadLocalProxy;
import com.ibm.soa.common.utils.clients.WebServiceClient;
import com.ibm.soa.common.utils.stats.SPMetricIDs;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.sp.pxnotify.CallDirection;
import com.ibm.soa.sp.pxnotify.CallNotification;
import com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface;
import com.ibm.soa.sp.pxnotify.MessageNotification;
import com.ibm.soa.sp.pxnotify.PresenceNotification;
import com.ibm.soa.sp.pxnotify.SmsNotification;
import com.ibm.soa.sp.pxnotify.TerminalLocationNotification;

import java.rmi.RemoteException;
import java.rmi.UnknownHostException;

/**
 * Provides a client for the PxNotifyClient service.
 */
public class PxNotifyClient extends WebServiceClient
        implements CallDirection,
                   CallNotification,
                   DeliveryConfirmationCallbackInterface,
                   MessageNotification,
                   PresenceNotification,
                   SmsNotification,
                   TerminalLocationNotification {

    /**
     * Start time in milliseconds of the remote call in progress. Each operation sets it right
     * before calling the stub and subtracts it from the clock afterwards, so a start of 1000 and
     * an end of 1250 publish 250. It is an instance field, so every operation on the same object
     * writes this one slot.
     */
    long tmStart = 0;

    /**
     * Endpoint URIs read from the MBean: CDendPoint serves the CallDirection methods, CNendPoint
     * the CallNotification ones, DCCendPoint deliverConfirmation, MNendPoint the message methods,
     * PNendPoint the presence methods, SMSNendPoint the SMS methods and TLNendPoint the terminal
     * location methods. A null or blank value makes that group's operations fail with
     * UnknownHostException.
     */
    String CDendPoint = null;
    String CNendPoint = null;
    String DCCendPoint = null;
    String MNendPoint = null;
    String PNendPoint = null;
    String SMSNendPoint = null;
    String TLNendPoint = null;
    String TSNendPoint = null;

    /**
     * Passed to setConnectionInfo together with the group's endpoint on every operation, so all
     * service groups share these three values. The timeout stays the String the MBean returns.
     */
    String userName = null;
    String password = null;
    String timeout = null;

    /**
     * Creates a client for the PxNotification servcie.
     */
    public PxNotifyClient() {
        // Every setting is copied from the MBean singleton once, here; the operations use these
        // copies and do not read the MBean again. Nothing is checked at this point, so a missing
        // endpoint only shows up when an operation of its group runs.
        PxNotifyClientMBean mb = PxNotifyClientMBean.getInstance();
        CDendPoint = mb.getCDEndPointURI();
        CNendPoint = mb.getCNEndPointURI();
        DCCendPoint = mb.getDCCEndPointURI();
        MNendPoint = mb.getMNEndPointURI();
        PNendPoint = mb.getPNEndPointURI();
        SMSNendPoint = mb.getSMSNEndPointURI();
        TLNendPoint = mb.getTLNEndPointURI();
        TSNendPoint = mb.getTSNEndPointURI();

        userName = mb.getUserName();
        password = mb.getPassword();
        timeout = mb.getTimeout();
    }

    /**
     * Reports a missing endpoint as java.rmi.UnknownHostException, a RemoteException subclass that
     * every operation's throws clause already covers. Operations call it before their try block,
     * so the exception reaches the caller exactly as thrown, without wrapping and without a time
     * stat.
     */
    private void exhibitEndpointExplicitlyEmptyBehavior()
        throws RemoteException {
        throw new UnknownHostException("endPoint null or empty");
    }

    /**
     * @see com.ibm.soa.sp.pxnotify.CallDirection#handleBusy
     */
    public com.ibm.soa.parlayx21.call_notification.Action handleBusy(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
	    // Stays null until the stub answers; every later path either returns the stub's result or
	    // throws.
	    com.ibm.soa.parlayx21.call_notification.Action rsp = null;
        // Trimming makes a whitespace-only URI count as missing: "   " trims to length 0 and fails
        // here before any stub is requested.
        if (CDendPoint == null || CDendPoint.trim().length() == 0) {
        	exhibitEndpointExplicitlyEmptyBehavior();
        }
		try {
      		
			// The service class is loaded by name on the first CallDirection call and stored in
			// the static callDirectionServiceClass, so later calls from any instance skip
			// Class.forName. The proxy is cast to CallDirection; a failing cast raises
			// ClassCastException, which the catch below turns into RemoteException.
			CallDirection stub = (CallDirection)
				ThreadLocalProxy.getProxy(callDirectionServiceClass != null ? callDirectionServiceClass : 
					(callDirectionServiceClass = classForName("com.ibm.soa.sp.pxnotify.CallDirectionService")));
			
      		// Connection settings are applied on every call, before tmStart is taken, so the
      		// published time covers only the remote invocation and not stub lookup or setup.
      		setConnectionInfo(stub, CDendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		rsp = stub.handleBusy(callingParty, callingPartyName, calledParty, notificationExtension );
        	// Publishing happens inside the try, so an exception thrown by Stats after a
        	// successful call would also come out as RemoteException.
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CD_HNDL_BSY_RESP_TM, System.currentTimeMillis() - tmStart);
        	return rsp;  
        } catch (java.lang.Exception e) {
        	// The checked faults handleBusy declares are timed like a success and rethrown
        	// unchanged, so this metric also counts calls the service answered with a fault.
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CD_HNDL_BSY_RESP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
        	if (e instanceof com.ibm.soa.parlayx21.common.PolicyException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CD_HNDL_BSY_RESP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.parlayx21.common.PolicyException)e;
        	}
        	if (e instanceof com.ibm.soa.parlayx21.common.ServiceException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CD_HNDL_BSY_RESP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.parlayx21.common.ServiceException)e;
        	}
            // Any other exception, including a RemoteException raised by the stub itself, is
            // wrapped in a new RemoteException that keeps the original's message and cause; no
            // time is published on this path.
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.CallDirection#handleNotReachable
     */
    public com.ibm.soa.parlayx21.call_notification.Action handleNotReachable(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
	    com.ibm.soa.parlayx21.call_notification.Action rsp = null;
        // Same CDendPoint as handleBusy, so one blank setting disables all four CallDirection
        // operations together.
        if (CDendPoint == null || CDendPoint.trim().length() == 0) {
        	exhibitEndpointExplicitlyEmptyBehavior();
        }
		try {
      		
			// Reuses callDirectionServiceClass when any earlier CallDirection call already filled
			// it; only the first such call across all instances performs the lookup.
			CallDirection stub = (CallDirection)
				ThreadLocalProxy.getProxy(callDirectionServiceClass != null ? callDirectionServiceClass : 
					(callDirectionServiceClass = classForName("com.ibm.soa.sp.pxnotify.CallDirectionService")));
			
      		setConnectionInfo(stub, CDendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		// The Action the service returns is handed back as is; this client neither inspects
      		// nor replaces it.
      		rsp = stub.handleNotReachable(callingParty, callingPartyName, calledParty, notificationExtension );
      		
        	// Recorded under its own metric ID, so not-reachable timings are kept apart from the
        	// busy, no-answer and called-number ones.
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CD_HNDL_NOT_REACH_RSP_TM, System.currentTimeMillis() - tmStart);
        	return rsp;  
        } catch (java.lang.Exception e) {
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CD_HNDL_NOT_REACH_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
        	if (e instanceof com.ibm.soa.parlayx21.common.PolicyException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CD_HNDL_NOT_REACH_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.parlayx21.common.PolicyException)e;
        	}
        	// ServiceException is checked last; each branch ends in a throw, so at most one stat
        	// is published for a failed call.
        	if (e instanceof com.ibm.soa.parlayx21.common.ServiceException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CD_HNDL_NOT_REACH_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.parlayx21.common.ServiceException)e;
        	}
            // Runtime exceptions from the stub that match none of the checks above also take this
            // path and reach the caller as RemoteException.
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.CallDirection#handleNoAnswer
     */
    public com.ibm.soa.parlayx21.call_notification.Action handleNoAnswer(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
	    com.ibm.soa.parlayx21.call_notification.Action rsp = null;
        // The endpoint is checked before anything else, so without one no proxy is requested and
        // nothing is timed.
        if (CDendPoint == null || CDendPoint.trim().length() == 0) {
        	exhibitEndpointExplicitlyEmptyBehavior();
        }
		try {
      		
			CallDirection stub = (CallDirection)
				ThreadLocalProxy.getProxy(callDirectionServiceClass != null ? callDirectionServiceClass :
					(callDirectionServiceClass = classForName("com.ibm.soa.sp.pxnotify.CallDirectionService")));
			
      		// The user name, password and timeout sent here are the same for every service group;
      		// only the endpoint differs by group.
      		setConnectionInfo(stub, CDendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		rsp = stub.handleNoAnswer(callingParty, callingPartyName, calledParty, notificationExtension );
      		
        	// Elapsed time is the clock after the call minus tmStart; a start at 5000 and a return
        	// at 5042 publish 42 under the no-answer metric.
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CD_HNDL_NO_ANSWR_RSP_TM, System.currentTimeMillis() - tmStart);
        	return rsp;  
        } catch (java.lang.Exception e) {
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CD_HNDL_NO_ANSWR_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
        	if (e instanceof com.ibm.soa.parlayx21.common.PolicyException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CD_HNDL_NO_ANSWR_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.parlayx21.common.PolicyException)e;
        	}
        	if (e instanceof com.ibm.soa.parlayx21.common.ServiceException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CD_HNDL_NO_ANSWR_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.parlayx21.common.ServiceException)e;
        	}
            // The wrapper keeps the original as cause, so callers can still reach the underlying
            // failure through getCause.
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.CallDirection#handleCalledNumber
     */
    public com.ibm.soa.parlayx21.call_notification.Action handleCalledNumber(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
	    com.ibm.soa.parlayx21.call_notification.Action rsp = null;
        if (CDendPoint == null || CDendPoint.trim().length() == 0) {
        	exhibitEndpointExplicitlyEmptyBehavior();
        }
		try {
      		
			// getProxy is called on every invocation; the stub is not kept in a field of this
			// client.
			CallDirection stub = (CallDirection)
				ThreadLocalProxy.getProxy(callDirectionServiceClass != null ? callDirectionServiceClass :
					(callDirectionServiceClass = classForName("com.ibm.soa.sp.pxnotify.CallDirectionService")));
			
      		setConnectionInfo(stub, CDendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		// Passes the same four arguments as the other CallDirection methods; only the stub
      		// method and the metric ID differ.
      		rsp = stub.handleCalledNumber(callingParty, callingPartyName, calledParty, notificationExtension );
      		
        	// Published only after the stub returns, so a call that ends in an unexpected
        	// exception leaves no called-number timing.
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CD_HNDL_CALLD_NMBR_RSP_TM, System.currentTimeMillis() - tmStart);
        	return rsp;  
        } catch (java.lang.Exception e) {
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CD_HNDL_CALLD_NMBR_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
        	if (e instanceof com.ibm.soa.parlayx21.common.PolicyException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CD_HNDL_CALLD_NMBR_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.parlayx21.common.PolicyException)e;
        	}
        	if (e instanceof com.ibm.soa.parlayx21.common.ServiceException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CD_HNDL_CALLD_NMBR_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.parlayx21.common.ServiceException)e;
        	}
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.CallNotification#notifyBusy
     */
    public void notifyBusy(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
        // CallNotification methods check CNendPoint, a setting separate from CDendPoint, so the
        // notify and handle variants of the same event can go to different endpoints, and one
        // group can be configured while the other is blank.
        if (CNendPoint == null || CNendPoint.trim().length() == 0) {
        	exhibitEndpointExplicitlyEmptyBehavior();
        }
        
		try {
      		
			// Cached in the static callNotificationServiceClass, filled by whichever of the four
			// CallNotification methods runs first.
			CallNotification stub = (CallNotification)
				ThreadLocalProxy.getProxy(callNotificationServiceClass != null ? callNotificationServiceClass : 
					(callNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.CallNotificationService")));
			
      		setConnectionInfo(stub, CNendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		// Nothing comes back from the service; success means only that the stub raised no
      		// exception.
      		stub.notifyBusy(callingParty, callingPartyName, calledParty, notificationExtension);
      		
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CN_NTFY_BSY_RSP_TM, System.currentTimeMillis() - tmStart);
        	return;  
        } catch (java.lang.Exception e) {
        	// Same three checked faults as the CallDirection methods, each timed under the
        	// notify-busy metric before being rethrown.
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CN_NTFY_BSY_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
        	if (e instanceof com.ibm.soa.parlayx21.common.PolicyException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CN_NTFY_BSY_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.parlayx21.common.PolicyException)e;
        	}
        	if (e instanceof com.ibm.soa.parlayx21.common.ServiceException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CN_NTFY_BSY_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.parlayx21.common.ServiceException)e;
        	}
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.CallNotification#notifyNotReachable
     */
    public void notifyNotReachable(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
        // Blank or missing CNendPoint stops this call before the try, so the UnknownHostException
        // is not wrapped.
        if (CNendPoint == null || CNendPoint.trim().length() == 0) {
        	exhibitEndpointExplicitlyEmptyBehavior();
        }
        
		try {
      		
			CallNotification stub = (CallNotification)
				ThreadLocalProxy.getProxy(callNotificationServiceClass != null ? callNotificationServiceClass : 
					(callNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.CallNotificationService")));
			
      		setConnectionInfo(stub, CNendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		// The arguments are forwarded in the order received; none is checked for null here.
      		stub.notifyNotReachable(callingParty, callingPartyName, calledParty, notificationExtension);
      		
        	// Uses the not-reachable notification metric, distinct from the handleNotReachable
        	// one.
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CN_NTFY_NOT_REACH_RSP_TM, System.currentTimeMillis() - tmStart);
        	return;  
        } catch (java.lang.Exception e) {
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CN_NTFY_NOT_REACH_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
        	if (e instanceof com.ibm.soa.parlayx21.common.PolicyException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CN_NTFY_NOT_REACH_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.parlayx21.common.PolicyException)e;
        	}
        	if (e instanceof com.ibm.soa.parlayx21.common.ServiceException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CN_NTFY_NOT_REACH_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.parlayx21.common.ServiceException)e;
        	}
            // A RemoteException from the stub is wrapped once more here rather than rethrown as
            // is.
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.CallNotification#notifyNoAnswer
     */
    public void notifyNoAnswer(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
        if (CNendPoint == null || CNendPoint.trim().length() == 0) {
        	exhibitEndpointExplicitlyEmptyBehavior();
        }
        
		try {
      		
			CallNotification stub = (CallNotification)
				ThreadLocalProxy.getProxy(callNotificationServiceClass != null ? callNotificationServiceClass :
					(callNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.CallNotificationService")));
			
      		// The stub is configured with CNendPoint just fetched; another group's endpoint is
      		// never applied to it.
      		setConnectionInfo(stub, CNendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		stub.notifyNoAnswer(callingParty, callingPartyName, calledParty, notificationExtension);
      		
        	// A fault answer from the service reaches one of the branches below and is timed there
        	// instead, so each call publishes at most once.
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CN_NTFY_NO_ANSWR_RSP_TM, System.currentTimeMillis() - tmStart);
        	return;  
        } catch (java.lang.Exception e) {
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CN_NTFY_NO_ANSWR_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
        	if (e instanceof com.ibm.soa.parlayx21.common.PolicyException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CN_NTFY_NO_ANSWR_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.parlayx21.common.PolicyException)e;
        	}
        	if (e instanceof com.ibm.soa.parlayx21.common.ServiceException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CN_NTFY_NO_ANSWR_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.parlayx21.common.ServiceException)e;
        	}
            // Wrapping here hands callers a single RemoteException type for every failure outside
            // the three declared faults.
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.CallNotification#notifyCalledNumber
     */
    public void notifyCalledNumber(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
        if (CNendPoint == null || CNendPoint.trim().length() == 0) {
        	exhibitEndpointExplicitlyEmptyBehavior();
        }
        
		try {
      		
			// The same cached class serves all four CallNotification methods, so any of them can
			// trigger the first lookup.
			CallNotification stub = (CallNotification)
				ThreadLocalProxy.getProxy(callNotificationServiceClass != null ? callNotificationServiceClass :
					(callNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.CallNotificationService")));
			
      		setConnectionInfo(stub, CNendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		stub.notifyCalledNumber(callingParty, callingPartyName, calledParty, notificationExtension);
      		
        	// Recorded under the called-number notification metric after a normal return.
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CN_NTFY_CALLD_NMBR_RSP_TM, System.currentTimeMillis() - tmStart);
        	return;  
        } catch (java.lang.Exception e) {
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CN_NTFY_CALLD_NMBR_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
        	if (e instanceof com.ibm.soa.parlayx21.common.PolicyException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CN_NTFY_CALLD_NMBR_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.parlayx21.common.PolicyException)e;
        	}
        	if (e instanceof com.ibm.soa.parlayx21.common.ServiceException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_CN_NTFY_CALLD_NMBR_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.parlayx21.common.ServiceException)e;
        	}
            // Timing is skipped for failures that reach this line.
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface#deliverConfirmation
     */
    public com.ibm.soa.sp.pxnotify.DeliverConfirmationResponse deliverConfirmation(com.ibm.soa.sp.pxnotify.DeliverConfirmationRequest parameters) throws java.rmi.RemoteException{
	    // Returned only after a successful stub call; on any failure the method throws instead.
	    com.ibm.soa.sp.pxnotify.DeliverConfirmationResponse rsp = null;
        // DCCendPoint is used by no other operation, so only delivery confirmations depend on it.
        if (DCCendPoint == null || DCCendPoint.trim().length() == 0) {
        	exhibitEndpointExplicitlyEmptyBehavior();
        }
		try {
      		
			// Loaded from the class named DeliveryConfirmationCallbackInterfaceService and cached
			// in deliveryConfirmationServiceClass, which no other operation in this class uses.
			DeliveryConfirmationCallbackInterface stub = (DeliveryConfirmationCallbackInterface)
				ThreadLocalProxy.getProxy(deliveryConfirmationServiceClass != null ? deliveryConfirmationServiceClass :
					(deliveryConfirmationServiceClass = classForName("com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterfaceService")));
			
      		setConnectionInfo(stub, DCCendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		// The whole request object is forwarded and the stub's response returned unchanged.
      		rsp = stub.deliverConfirmation(parameters);
      		
        	// This is the only place a time is published for this operation.
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_DLVR_CNF_RSP_TM, System.currentTimeMillis() - tmStart);
        	return rsp;  
        } catch (java.lang.Exception e) {
            // deliverConfirmation declares only RemoteException, so every failure, whatever its
            // type, is wrapped here and left untimed.
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.MessageNotification#notifyMessageReception
     */
    public void notifyMessageReception(java.lang.String correlator, com.ibm.soa.parlayx21.multimedia_messaging.MessageReference message, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException{
        // Both message operations share MNendPoint, so a blank value disables message reception
        // and delivery receipts together.
        if (MNendPoint == null || MNendPoint.trim().length() == 0) {
        	exhibitEndpointExplicitlyEmptyBehavior();
        }
        
		try {
      		
			// Cached in messageNotificationServiceClass, shared by the two message operations.
			MessageNotification stub = (MessageNotification)
				ThreadLocalProxy.getProxy(messageNotificationServiceClass != null ? messageNotificationServiceClass :
					(messageNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.MessageNotificationService")));
			
      		setConnectionInfo(stub, MNendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		// The correlator, message reference and extension pass through untouched.
      		stub.notifyMessageReception(correlator, message, notificationExtension);
      		
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_MN_NTFY_MSG_RCPT_RSP_TM, System.currentTimeMillis() - tmStart);
        	return;  
        } catch (java.lang.Exception e) {
        	// Besides RemoteException the message operations declare only InvocationException, so
        	// it is the one failure timed and rethrown unchanged.
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_MN_NTFY_MSG_RCPT_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
            // PolicyException and ServiceException are not declared here, so if the stub raised
            // them they would arrive wrapped in RemoteException.
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.MessageNotification#notifyMessageDeliveryReceipt
     */
    public void notifyMessageDeliveryReceipt(java.lang.String correlator, com.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation deliveryStatus, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException{
        if (MNendPoint == null || MNendPoint.trim().length() == 0) {
        	exhibitEndpointExplicitlyEmptyBehavior();
        }
        
		try {
      		
			MessageNotification stub = (MessageNotification)
				ThreadLocalProxy.getProxy(messageNotificationServiceClass != null ? messageNotificationServiceClass : 
					(messageNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.MessageNotificationService")));
			
      		setConnectionInfo(stub, MNendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		// The delivery status object is forwarded without being examined.
      		stub.notifyMessageDeliveryReceipt(correlator, deliveryStatus, notificationExtension);
      		
        	// The delivery-receipt metric is separate from the reception metric above.
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_MN_NTFY_MSG_DLVY_RCPT_RSP_TM, System.currentTimeMillis() - tmStart);
        	return;  
        } catch (java.lang.Exception e) {
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_MN_NTFY_MSG_DLVY_RCPT_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
            // Every failure other than InvocationException, including a ClassCastException from
            // the proxy cast, ends here.
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.PresenceNotification#statusChanged
     */
    public void statusChanged(java.lang.String correlator, java.net.URI presentity, com.ibm.soa.parlayx21.presence.PresenceAttribute[] changedAttributes, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException{
        // The four presence operations all depend on PNendPoint.
        if (PNendPoint == null || PNendPoint.trim().length() == 0) {
       	    exhibitEndpointExplicitlyEmptyBehavior();
        }
        
		try {
      		
			// Cached in presenceNotificationServiceClass, shared by the four presence operations.
			PresenceNotification stub = (PresenceNotification)
				ThreadLocalProxy.getProxy(presenceNotificationServiceClass != null ? presenceNotificationServiceClass : 
					(presenceNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.PresenceNotificationService")));
			
      		setConnectionInfo(stub, PNendPoint, userName, password, timeout);
      		
      		tmStart = System.currentTimeMillis();
      		
      		// The changedAttributes array is passed straight to the stub; this client does not
      		// check it for null or emptiness.
      		stub.statusChanged(correlator, presentity, changedAttributes, notificationExtension);
      		
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_PN_STAT_CHGD_RSP_TM, System.currentTimeMillis() - tmStart);
        	return;  
        } catch (java.lang.Exception e) {
        	// InvocationException is the only fault timed and rethrown as is for presence
        	// operations.
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_PN_STAT_CHGD_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.PresenceNotification#statusEnd
     */
    public void statusEnd(java.lang.String correlator, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException{
        if (PNendPoint == null || PNendPoint.trim().length() == 0) {
       	    exhibitEndpointExplicitlyEmptyBehavior();
        }
        
		try {
      		
			PresenceNotification stub = (PresenceNotification)
				ThreadLocalProxy.getProxy(presenceNotificationServiceClass != null ? presenceNotificationServiceClass :
					(presenceNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.PresenceNotificationService")));
			
      		setConnectionInfo(stub, PNendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		// Only the correlator and extension are sent; the call carries no presentity.
      		stub.statusEnd(correlator, notificationExtension );
      		
        	// Status-end calls get their own metric ID.
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_PN_STAT_END_RSP_TM, System.currentTimeMillis() - tmStart);
        	return;  
        } catch (java.lang.Exception e) {
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_PN_STAT_END_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.PresenceNotification#notifySubscription
     */
    public void notifySubscription(java.net.URI presentity, com.ibm.soa.parlayx21.presence.PresencePermission[] decisions, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException{
        if (PNendPoint == null || PNendPoint.trim().length() == 0) {
       	    exhibitEndpointExplicitlyEmptyBehavior();
        }
        
		try {
      		
			PresenceNotification stub = (PresenceNotification)
				ThreadLocalProxy.getProxy(presenceNotificationServiceClass != null ? presenceNotificationServiceClass :
					(presenceNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.PresenceNotificationService")));
			
      		setConnectionInfo(stub, PNendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		// The decisions array is forwarded unchanged; its length is not checked here.
      		stub.notifySubscription( presentity, decisions, notificationExtension );
      		
        	// Published after a normal return under the subscription-notification metric.
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_PN_NTFY_SUB_RSP_TM, System.currentTimeMillis() - tmStart);
        	return;  
        } catch (java.lang.Exception e) {
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_PN_NTFY_SUB_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.PresenceNotification#subscriptionEnded
     */
    public void subscriptionEnded(java.net.URI presentity, java.lang.String reason, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException{
        if (PNendPoint == null || PNendPoint.trim().length() == 0) {
       	    exhibitEndpointExplicitlyEmptyBehavior();
        }
        
		try {
      		
			PresenceNotification stub = (PresenceNotification)
				ThreadLocalProxy.getProxy(presenceNotificationServiceClass != null ? presenceNotificationServiceClass :
					(presenceNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.PresenceNotificationService")));
			
      		setConnectionInfo(stub, PNendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		// The reason string is forwarded as given, null included.
      		stub.subscriptionEnded(presentity, reason, notificationExtension );
      		
        	// Subscription-ended calls are timed separately from the other presence calls.
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_PN_SUB_END_RSP_TM, System.currentTimeMillis() - tmStart);
        	return;  
        } catch (java.lang.Exception e) {
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_PN_SUB_END_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.SmsNotification#notifySmsReception
     */
    public void notifySmsReception(java.lang.String correlator, com.ibm.soa.parlayx21.sms.SmsMessage message, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException{
        // Both SMS operations share SMSNendPoint and fail together when it is blank.
        if (SMSNendPoint == null || SMSNendPoint.trim().length() == 0) {
       	    exhibitEndpointExplicitlyEmptyBehavior();
        }
        
		try {
      		
			// Cached in smsNotificationServiceClass, shared by the two SMS operations.
			SmsNotification stub = (SmsNotification)
				ThreadLocalProxy.getProxy(smsNotificationServiceClass != null ? smsNotificationServiceClass :
					(smsNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.SmsNotificationService")));
			
      		setConnectionInfo(stub, SMSNendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		// The SMS message object is forwarded without inspection.
      		stub.notifySmsReception(correlator, message, notificationExtension );
      		
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_SMS_NTFY_SMS_RCPT_RSP_TM, System.currentTimeMillis() - tmStart);
        	return;  
        } catch (java.lang.Exception e) {
        	// Only InvocationException is timed and rethrown; the SMS operations declare no other
        	// service fault.
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_SMS_NTFY_SMS_RCPT_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.SmsNotification#notifySmsDeliveryReceipt
     */
    public void notifySmsDeliveryReceipt(java.lang.String correlator, com.ibm.soa.parlayx21.sms.DeliveryInformation deliveryStatus, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException{
        if (SMSNendPoint == null || SMSNendPoint.trim().length() == 0) {
           exhibitEndpointExplicitlyEmptyBehavior();
        }
        
		try {
      		
			SmsNotification stub = (SmsNotification)
				ThreadLocalProxy.getProxy(smsNotificationServiceClass != null ? smsNotificationServiceClass :
					(smsNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.SmsNotificationService")));
			
      		setConnectionInfo(stub, SMSNendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		// The SMS delivery status type differs from the message one used in
      		// notifyMessageDeliveryReceipt, though the flow is the same.
      		stub.notifySmsDeliveryReceipt(correlator, deliveryStatus, notificationExtension );
      		
        	// SMS delivery receipts are timed under their own metric, apart from SMS reception.
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_SMS_NTFY_SMS_DLVY_RCPT_RSP_TM, System.currentTimeMillis() - tmStart);
        	return;  
        } catch (java.lang.Exception e) {
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_SMS_NTFY_SMS_DLVY_RCPT_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.TerminalLocationNotification#locationNotification
     */
    public void locationNotification(java.lang.String correlator, com.ibm.soa.parlayx21.terminal_location.LocationData[] data, com.ibm.soa.parlayx21.terminal_location.EnteringLeavingCriteria criteria, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException{
        // The three terminal location operations all depend on TLNendPoint.
        if (TLNendPoint == null || TLNendPoint.trim().length() == 0) {
       	    exhibitEndpointExplicitlyEmptyBehavior();
        }
        
		try {
      		
			// Cached in terminalLocationNotificationServiceClass, shared by the three terminal
			// location operations.
			TerminalLocationNotification stub = (TerminalLocationNotification)
				ThreadLocalProxy.getProxy(terminalLocationNotificationServiceClass != null ? terminalLocationNotificationServiceClass :
					(terminalLocationNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.TerminalLocationNotificationService")));
			
      		setConnectionInfo(stub, TLNendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		// The location data array and criteria are forwarded unchanged; neither is checked
      		// here.
      		stub.locationNotification(correlator, data, criteria, notificationExtension);
      		
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_TL_LOC_NTFY_RSP_TM, System.currentTimeMillis() - tmStart);
        	return;  
        } catch (java.lang.Exception e) {
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_TL_LOC_NTFY_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.TerminalLocationNotification#locationError
     */
    public void locationError(java.lang.String correlator, java.net.URI address, com.ibm.soa.parlayx21.common.ServiceError reason, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException{
        // A blank TLNendPoint fails here before the try, so the caller sees UnknownHostException
        // itself.
        if (TLNendPoint == null || TLNendPoint.trim().length() == 0) {
       	    exhibitEndpointExplicitlyEmptyBehavior();
        }
        
		try {

			TerminalLocationNotification stub = (TerminalLocationNotification)
				ThreadLocalProxy.getProxy(terminalLocationNotificationServiceClass != null ? terminalLocationNotificationServiceClass :
					(terminalLocationNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.TerminalLocationNotificationService")));
			
      		setConnectionInfo(stub, TLNendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		// The ServiceError passed as reason is only forwarded; it is not thrown by this
      		// client.
      		stub.locationError(correlator, address, reason, notificationExtension );
      		
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_TL_LOC_ERR_RSP_TM, System.currentTimeMillis() - tmStart);
        	return;  
        } catch (java.lang.Exception e) {
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_TL_LOC_ERR_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/**
     * @see com.ibm.soa.sp.pxnotify.TerminalLocationNotification#locationEnd
     */
    public void locationEnd(java.lang.String correlator, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException{
        // Same TLNendPoint check as the other terminal location operations.
        if (TLNendPoint == null || TLNendPoint.trim().length() == 0) {
       	    exhibitEndpointExplicitlyEmptyBehavior();
        }
        
		try {
      		
			TerminalLocationNotification stub = (TerminalLocationNotification)
				ThreadLocalProxy.getProxy(terminalLocationNotificationServiceClass != null ? terminalLocationNotificationServiceClass :
					(terminalLocationNotificationServiceClass = classForName("com.ibm.soa.sp.pxnotify.TerminalLocationNotificationService")));
			
      		setConnectionInfo(stub, TLNendPoint, userName, password, timeout);
      		tmStart = System.currentTimeMillis();
      		
      		// Sends only the correlator and extension to end location notifications.
      		stub.locationEnd(correlator, notificationExtension);
      		
        	Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_TL_LOC_END_RSP_TM, System.currentTimeMillis() - tmStart);
        	return;  
        } catch (java.lang.Exception e) {
        	if (e instanceof com.ibm.soa.sp.pxnotify.InvocationException){
        		Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.PXNOTIFY_TL_LOC_END_RSP_TM, System.currentTimeMillis() - tmStart);
        		throw (com.ibm.soa.sp.pxnotify.InvocationException)e;
        	}
            // Unexpected failures here are wrapped and left untimed, like those of every other
            // operation.
            throw new java.rmi.RemoteException(e.getMessage(), e);
        }
	}	


	/*
	 * Service classes are looked up lazily by name and cached.
	 */
	static Class callDirectionServiceClass;
	static Class callNotificationServiceClass;
	static Class deliveryConfirmationServiceClass;
	static Class messageNotificationServiceClass;
	static Class presenceNotificationServiceClass;
	static Class smsNotificationServiceClass;
	static Class terminalLocationNotificationServiceClass;
	
	/**
	 * Loads a service class with Class.forName, which uses this class's defining loader. A missing
	 * class becomes NoClassDefFoundError, an Error rather than an Exception, so it escapes the
	 * catch blocks of the operations unwrapped and untimed, and the cache field stays null so the
	 * next call tries the lookup again.
	 */
	static Class classForName(String name) {
	
		try {
			// Repeated lookups of one name through the same loader return the same Class, so two
			// threads filling a cache field at once store equal values.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// Only the message of the ClassNotFoundException is carried over; the error is built
			// without a cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
