/*
 * Bridges a caller leg, an optional media server leg and a callee leg of one SIP call, driving
 * setup through status attributes on the SipApplicationSession: ua1CallStatus, ua2CallStatus,
 * mediaCallStatus and parlayxCallStatus. Each leg's SipSession points to the other under "peer",
 * and a forwarded request or response is linked to its counterpart through "peer.req" and
 * "peer.resp", so BYE, UPDATE, CANCEL and ACK can be relayed across legs. Success responses to
 * INVITE advance the state machine, provisional and UPDATE responses handle reliable provisionals
 * and preconditions through PrackUtil, and BYE, CANCEL and error responses record a termination
 * cause through the shared b2bRefid and then clean up. init must run before any message arrives,
 * because it sets the static factory, context, utility and b2bRefid that every handler uses.
 */
package com.ibm.soa.parlayx21.thirdparty.sip;

import com.ibm.soa.common.siputils.SipApplicationSessionLock;
import com.ibm.soa.common.siputils.icid.PChargingVector;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.thirdparty.utils.CommonUtilities;
import com.ibm.soa.parlayx21.thirdparty.utils.PrackUtil;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.sip.Address;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipErrorEvent;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipServlet;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.SipSession;

/**
 * Handles the SIP messages of third party calls that involve a media server.
 * Requests and responses are forwarded to the peer session, and once the
 * dialog with one party is established the other party is invited.
 */
public class MediaSipHandler extends SipApplicationSessionLock {


	private static final long serialVersionUID = 1L;
	/**
	 * Static, so it is shared by all instances; it is set once in init and passed to PrackUtil
	 * whenever a new INVITE or UPDATE is built.
	 */
	private static SipFactory _sipFactory;

	/**
	 * The class object is loaded once through loadClass and cached in sipHandlerClass; later
	 * instances reuse the cached value.
	 */
	private TraceLogger logger = TraceLogger.getLogger(sipHandlerClass == null ? (sipHandlerClass = loadClass("com.ibm.soa.parlayx21.thirdparty.sip.MediaSipHandler")) : sipHandlerClass);
	static Locale defaultLocale = Locale.getDefault();
	private Locale requesterLocale = null;
	/**
	 * Holds the last formatted trace message; as an instance field it is overwritten by every
	 * handler that traces.
	 */
	private String text = null;
	private Locale clientLocale = null;

	/**
	 * Session attribute key: doProvisionalResponse stores the PRACK it creates under this key, and
	 * doPrack reads it back to send a 200.
	 */
	private static final String ATTRIBUTE_INVITE_REQUEST  = "INVITE_REQUEST";
	
	/**
	 * Placed in slot 1 of every SOAX0550 trace message built in this class.
	 */
	private String service = "ThirdPartyCall_IMS";
	
	private static ServletContext endpointContext;

	private static CommonUtilities commonUtil = null;

	/**
	 * Receives updateInfo, terminateCleanUp and hangUpMedia calls from the BYE, CANCEL, success
	 * and error handlers.
	 */
	private static B2Bserv1 b2bRefid= null;

	public void init() throws ServletException {
		System.out.println("MediaSipHandler init");
		// The container publishes its SipFactory under the standard SipServlet.SIP_FACTORY context
		// attribute.
		_sipFactory =(SipFactory) getServletContext().getAttribute(
				SipServlet.SIP_FACTORY);

		if (_sipFactory == null)
			throw new ServletException("No SipFactory in context");
		// Message handlers call updateInfo and terminateCleanUp on this field, so it must be
		// set here before any SIP message arrives.
		b2bRefid = b2bRefid.getRefid();
		endpointContext = getServletContext();
		try{
			// Every handler calls handleMethodEntry on this object first, so a message arriving
			// before it is set cannot be handled.
			commonUtil = new CommonUtilities();
		} catch(Exception e) 
		{
			commonUtil.handleException("MediaSipHandler", commonUtil.getStackTrace(e), 5, "");
		}
	}

	/**
	 * Relays a BYE to the peer leg unless this dialog carries "Send Bye to Mediasrv", in which
	 * case only mediaCallStatus changes and no cleanup runs. The incoming BYE is answered with 200
	 * only while the application session is still valid.
	 */
	protected void doBye(SipServletRequest bye1) throws ServletException, IOException 
	{		
        String[] variables = new String[2];
        commonUtil.handleMethodEntry("SOAC0031","doBye", variables, null);
		
		// A BYE outside a dialog has no session holding a "peer", so it is rejected before any
		// state is read.
		if (bye1.isInitial()) {
			throw new ServletException("got initial BYE");
		}
		
		SipApplicationSession appSession = bye1.getApplicationSession();
		SipSession dialog1 = bye1.getSession();
		SipSession dialog2 = (SipSession)dialog1.getAttribute("peer");
		
		// When the application session has been invalidated, nothing is recorded and no 200 is
		// sent.
		if (isValid(appSession))
		{
			if (dialog1.getAttribute("Send Bye to Mediasrv") != null)
			{
				// call terminated by media
				appSession.setAttribute("mediaCallStatus", "CallTerminated");
			}
			else
			{
				// update callStatus
				appSession.setAttribute("parlayxCallStatus", "CallTerminated");

				if (dialog2 == null)	
					throw new ServletException("no peer SipSession; cannot forward BYE");

				SipServletRequest bye2 = dialog2.createRequest("BYE");
				// Links the forwarded BYE to the incoming one, the same "peer.req" convention used
				// for UPDATE.
				bye2.setAttribute("peer.req", bye1);
				PrackUtil.copyContent(bye1,bye2, commonUtil);
				
				// Most outgoing messages in this class get PChargingVector.piggybackOnto with the
				// value from B2Bserv1.getOrigIOI just before being sent.
				PChargingVector.piggybackOnto(bye2, B2Bserv1.getOrigIOI(bye2));
 				bye2.send();
 				
 				// Status code 0 is passed because a hang-up carries no SIP error code.
 				b2bRefid.updateInfo(appSession, new Integer(0), "CallHangUp", "CallTerminated");
				if (logger.isLoggingEnabled(3)) {
					variables = new String[3];
					variables[0] = null;
					variables[1] = service;
					variables[2] = "TerminationCause: " + "CallHangUp" + "\n" + "CallStatus: " + "CallTerminated" + "\n";
					text = SOAXMessages.getSubstitutedMessage("SOAX0550", defaultLocale, null , variables);
					logger.trace(3,"doBye",text );
				}
			}

			// Sent on both branches; an IOException while sending is swallowed so that the cleanup
			// after it still runs.
			SipServletResponse byeResponse = bye1.createResponse(SipServletResponse.SC_OK, "OK");
			try{
				PChargingVector.piggybackOnto(byeResponse, B2Bserv1.getOrigIOI(byeResponse));
 			byeResponse.send();
			} catch (IOException e) {
			}
			
			//clean up
			if (dialog1.getAttribute("Send Bye to Mediasrv") == null)
				b2bRefid.terminateCleanUp(appSession.getId());

		}
		
		commonUtil.handleMethodExit("SOAC0014", "doBye", null);

		return;
	}

	/**
	 * Only INVITE 2xx responses drive the state machine. UPDATE and CANCEL 2xx go to their own
	 * handlers, and any other method is ignored without the exit trace.
	 */
	protected void doSuccessResponse(SipServletResponse resp) throws IOException
	{		
        String[] variables = new String[2];

    	commonUtil.handleMethodEntry("SOAC0031","doSuccessResponse " + resp.getStatus() + "/"+ resp.getMethod(), variables, null);
		if (resp.getMethod().equalsIgnoreCase("UPDATE"))
		{
			doUpdateResponse(resp);
			return;	
		}
		if (resp.getMethod().equalsIgnoreCase("CANCEL"))
		{
			doCancelResponse(resp);
			return;
		}
		if (!resp.getMethod().equalsIgnoreCase("INVITE"))
			return;

		SipServletRequest req = resp.getRequest();
		SipServletRequest req2 = (SipServletRequest)req.getAttribute("peer.req");
		boolean isPeerResponse=false;

		SipApplicationSession appSession = resp.getApplicationSession();
		appSession = resp.getApplicationSession();

          // ua1CallStatus must be set before any INVITE 2xx arrives, because it is dereferenced
          // without a null check.
          String ua1Status = (String)appSession.getAttribute("ua1CallStatus");
		// While resources are being reserved, the 2xx is only acknowledged; doIMSResponse moves
		// ua1CallStatus to CallReinvite.
		if (ua1Status.equalsIgnoreCase("CallUa1Reserve")){
			doIMSResponse(resp);
			return;
		}

		Address toAddress= (Address)appSession.getAttribute("calleeURI");
		Address fromAddress= (Address)appSession.getAttribute("callerURI");
		Address mediaAddress = (Address)appSession.getAttribute("mediaServer");
		Address reInvite = null;		

          String ua2Status = (String)appSession.getAttribute("ua2CallStatus");
          String mediaStatus = (String) appSession.getAttribute("mediaCallStatus");

		// The INVITE goes toward the media server while mediaCallStatus is still CallInitial, and
		// toward the callee otherwise. Setting CallReinvite afterwards routes the next INVITE 2xx
		// to the branch below.
		if (ua1Status.equalsIgnoreCase("CallUa1Connected"))
		{
			SipSession dialog     = resp.getSession();                            
			SipServletRequest mypeer_req = (SipServletRequest)dialog.getAttribute("invite");
			// Depends on the dialog holding its INVITE under "invite", and on that request
			// carrying the caller's request under "peer.req".
			SipServletRequest invite  = (SipServletRequest)mypeer_req.getAttribute("peer.req");
			// mediaCallStatus must also be set at this point, since it is compared without a null
			// check.
			if (mediaStatus.equalsIgnoreCase("CallInitial"))
			{			
				reInvite = mediaAddress;
			}
			else				
			{
				reInvite = toAddress;	
			}

			PrackUtil.sendMethod(reInvite, fromAddress, commonUtil, resp, invite, "MediaSipHandler", _sipFactory,"P-Asserted-Identity","INVITE", false, B2Bserv1.getOrigIOI(resp));
			appSession.setAttribute("ua1CallStatus", "CallReinvite");
		}
		else if (ua1Status.equalsIgnoreCase("CallReinvite"))
		{
			// send ACK to ua1
			SipServletRequest ack1 = resp.createAck();
			PChargingVector.piggybackOnto(ack1, B2Bserv1.getOrigIOI(ack1));
			ack1.send();
			
			//send ACK to ua2
			SipServletResponse peerResp = (SipServletResponse)resp.getRequest().getAttribute("peer.resp");
			try 
			{
				if (peerResp != null)
				{
					isPeerResponse=true;
					SipServletRequest ack2 = peerResp.createAck();
					PrackUtil.copyContent(resp,ack2,commonUtil);
					PChargingVector.piggybackOnto(ack2, B2Bserv1.getOrigIOI(ack2));
					ack2.send();
				}
			} catch (IllegalStateException ise) 
			{ // ignore this.
			}
			// In these media states the call is complete, so both legs return to connected. Worked
			// trace: the first reinvite 2xx with mediaCallStatus CallInitial takes the else
			// branch, which sets CallMediaConnected and invites the callee. The callee's 2xx then
			// re-invites toward toAddress, and the next 2xx lands here with CallMediaConnected, so
			// hangUpMedia is also called.
			if (mediaStatus.equalsIgnoreCase("CallMediaEmpty") ||
				mediaStatus.equalsIgnoreCase("CallMediaConnected") ||
				mediaStatus.equalsIgnoreCase("CallTerminated"))
			{
				b2bRefid.updateInfo(appSession, new Integer(0), "", "CallConnected");
				appSession.setAttribute("ua1CallStatus", "CallUa1Connected");
				appSession.setAttribute("ua2CallStatus", "CallUa2Connected");
                 	
				if (mediaStatus.equalsIgnoreCase("CallMediaConnected"))
				{
					// Terminate the call from media server
					b2bRefid.hangUpMedia(appSession);
				}
			}
			else
			{
				// media server leg is up, now invite the callee
				appSession.setAttribute("mediaCallStatus", "CallMediaConnected");
				SipSession dialog = resp.getSession();
				SipServletRequest mypeer_req = (SipServletRequest)dialog.getAttribute("invite");
				SipServletResponse ua1Resp = (SipServletResponse)mypeer_req.getAttribute("peer.resp");
				appSession.setAttribute("ua2CallStatus", "CallInitial");
				PrackUtil.sendInvite(fromAddress, toAddress, commonUtil, ua1Resp, "MediaSipHandler", _sipFactory,"P-Asserted-Identity", false, true, B2Bserv1.getOrigIOI(ua1Resp));
				// Resetting ua1CallStatus means the callee's 2xx re-enters the CallUa1Connected
				// branch and triggers the final reinvite.
				appSession.setAttribute("ua1CallStatus", "CallUa1Connected");
			}
		}
		commonUtil.handleMethodExit("SOAC0014", "doSuccessResponse", null);
		return;
	}

	/**
	 * Acknowledges a success response received while the caller leg is
	 * reserving resources for the IMS preconditions.
	 */
	
	protected void doIMSResponse(SipServletResponse resp) throws IOException
	{		
        String[] variables = new String[2];

    	// Its only caller is doSuccessResponse, for an INVITE 2xx that arrives while ua1CallStatus
    	// is CallUa1Reserve.
    	commonUtil.handleMethodEntry("SOAC0031","doIMSResponse " + resp.getStatus() + "/"+ resp.getMethod(), variables, null);

		SipServletRequest req = resp.getRequest();
		SipServletRequest req2 = (SipServletRequest)req.getAttribute("peer.req");
		boolean isPeerResponse=false;

		SipApplicationSession appSession = resp.getApplicationSession();

		// Send ACK - IMS Precondition
		appSession.setAttribute("ua1CallStatus", "CallReinvite");		SipServletRequest ack1 = resp.createAck();
		PChargingVector.piggybackOnto(ack1, B2Bserv1.getOrigIOI(ack1));
		ack1.send();
		appSession.setAttribute("ua1CallStatus", "CallReinvite");
	commonUtil.handleMethodExit("SOAC0014", "doIMSResponse", null);
		return;
	}


	/**
	 * Answers a PRACK with 200 OK and then answers the request stored
	 * in the session with 200 OK.
	 */
	protected void doPrack(SipServletRequest prackRequest)
	throws ServletException, IOException {

        String[] variables = new String[2];

    	commonUtil.handleMethodEntry("SOAC0031","doPrack ", variables, null);
		// The charging vector is attached to the received PRACK itself, and the 200 is then
		// created from it.
		PChargingVector.piggybackOnto(prackRequest, B2Bserv1.getOrigIOI(prackRequest));
		prackRequest.createResponse(SipServletResponse.SC_OK).send();

		// Requires doProvisionalResponse to have stored a request in this same SipSession under
		// ATTRIBUTE_INVITE_REQUEST.
		SipServletRequest inviteRequest = (SipServletRequest)prackRequest.getSession().getAttribute(ATTRIBUTE_INVITE_REQUEST);
		sendOkToInvite(inviteRequest);
		commonUtil.handleMethodExit("SOAC0014", "doPrack", null);
	}
	
	public void noAckReceived(SipErrorEvent sipErrorEvent) {
        String[] variables = new String[2];

		// Invoked when no ACK is received for a sent 200 OK response.
		// This implementation only logs the Call-ID of the request.

    	commonUtil.handleMethodEntry("SOAC0031","noAckReceived ", variables, null);
		SipServletRequest inviteRequest = sipErrorEvent.getRequest();
		// The Call-ID is read only so it can be placed in the exit trace text.
		String callId = inviteRequest.getHeader( "Call-ID" );
    	commonUtil.handleMethodExit("SOAC0014","noAckReceived Serv:INFO noAckPrackReceived while creating "
					                +	"response for Call-ID: " + callId , null);
		
		}
	
	/**
	 * Relays an UPDATE to the peer dialog. If the dialog has no "peer", nothing is forwarded, no
	 * response is sent and no trace is written.
	 */
	protected void doUpdate(SipServletRequest updateRequest)
	throws ServletException, IOException {

        String[] variables = new String[2];
    	commonUtil.handleMethodEntry("SOAC0031","doUpdate", variables, null);
		
         SipApplicationSession appSession = updateRequest.getApplicationSession();

		if (updateRequest.isInitial()) {
		}
		
		SipSession dialog = updateRequest.getSession();
		SipSession dialog2 = (SipSession)dialog.getAttribute("peer");
		SipServletRequest update = null;
		if (dialog2 != null) 
			update = dialog2.createRequest("UPDATE");

		if (update != null) {
			
			try {
				// Routes responses for the forwarded UPDATE to this servlet, where
				// doUpdateResponse reads "peer.req" to answer the original.
				update.getSession().setHandler("MediaSipHandler");
				update.setAttribute("peer.req", updateRequest);
				PChargingVector.piggybackOnto(update, B2Bserv1.getOrigIOI(update));				
				update.send();
			} catch (ServletException e) {
				commonUtil.handleException("forwardUpdate", commonUtil.getStackTrace(e), 5, "");
				// When forwarding fails, the sender of the original UPDATE gets a 500 instead of
				// waiting for a relayed answer.
				updateRequest.createResponse(SipServletResponse.SC_SERVER_INTERNAL_ERROR).send();
			} catch (IOException e) {
				commonUtil.handleException("forwardUpdate", commonUtil.getStackTrace(e), 5, "");
				updateRequest.createResponse(SipServletResponse.SC_SERVER_INTERNAL_ERROR).send();
			}		
			if (logger.isLoggingEnabled(3)) {
				variables = new String[3];
				variables[0] = null;
				variables[1] = service;
				variables[2] = "Update supported, forwarding the UPDATE method ";
				text = SOAXMessages.getSubstitutedMessage("SOAX0550", defaultLocale, null , variables);
				logger.trace(3,"doUpdate",text );
			}
		}
		commonUtil.handleMethodExit("SOAC0014", "doUpdate", null);
	}

	

	// Rejects the request with 503 when no PRACK has been received.
	public void noPrackReceived (SipErrorEvent sipErrorEvent) 
	{
        String[] variables = new String[2];

    	commonUtil.handleMethodEntry("SOAC0031","noPrackReceived", variables, null);
		int responseCode = SipServletResponse.SC_SERVICE_UNAVAILABLE;
		String phrase = "No PRACK Received";
		
		SipServletRequest inviteRequest = (SipServletRequest) sipErrorEvent.getRequest();
		String callId = inviteRequest.getHeader( "Call-ID" );
		try {
			// If the response cannot be created or sent, the exception is logged at level 6 and
			// swallowed.
			PChargingVector.piggybackOnto(inviteRequest, B2Bserv1.getOrigIOI(inviteRequest));
			inviteRequest.createResponse(responseCode, phrase).send();
		} catch (IllegalStateException ise) {
			commonUtil.handleException("noPrackReceived", commonUtil.getStackTrace(ise), 6, "");
		} catch (IOException ioe) {
			commonUtil.handleException("noPrackReceived", commonUtil.getStackTrace(ioe), 6, "");
		}
		commonUtil.handleMethodExit("SOAC0014", "noPrackReceived", null);
	}

	/* 
	 * Process provisional responses received from a UA.  Those
	 * which require reliable delivery cause a PRACK to be formed
	 * for the UA.
	 */
	protected void doProvisionalResponse(SipServletResponse response)
	throws ServletException, IOException {

        String[] variables = new String[2];

        commonUtil.handleMethodEntry("SOAC0031", "doProvisionalResponse", variables, null);
			
		// Provisionals to initial requests go to the superclass first, and processing still
		// continues below.
		if (response.getRequest().isInitial()){
			super.doProvisionalResponse(response);
		}

		// If preconditions should apply, check for precondition support
		if (PrackUtil.isPreconditions(response))
			{
			Integer sipStatus = new Integer(response.getStatus());
			SipApplicationSession appSession = response.getApplicationSession();

            String ua1Status = (String)appSession.getAttribute("ua1CallStatus");
			// For reliable provisionals, the PRACK is created here but not sent; it is stored in
			// the session together with the response, to be used by doPrack.
			if (PrackUtil.messageRequires100rel(response))
				{
		   			SipServletRequest prackRequest = PrackUtil.createPrack(response);

					SipSession session = response.getSession();                        
					session.setAttribute(ATTRIBUTE_INVITE_REQUEST,prackRequest);
					session.setAttribute("ATTRIBUTE_INVITE_RESPONSE", response);
					appSession.getId();
					sipStatus = new Integer(response.getStatus());
					// Only the remainder 83 is handled: 183 % 100 = 83 sends an UPDATE, while a
					// reliable 180 gives 80 and does nothing further.
					switch (sipStatus.intValue() % 100) {
					case 83:
						Address fromAddress = (Address)appSession.getAttribute("callerURI");

						SipSession dialog     = response.getSession();
						
						// Uses the same "invite" and "peer.req" chain as doSuccessResponse; when
						// "peer.req" is absent, only a trace is written.
						SipServletRequest mypeer_req = (SipServletRequest)dialog.getAttribute("invite");
						SipServletRequest invite  = (SipServletRequest)mypeer_req.getAttribute("peer.req");

						if (invite !=null){
						Address to           = response.getTo();

						// The UPDATE is addressed to this response's To header and sent as the
						// caller identity.
						PrackUtil.sendMethod(to, (Address)fromAddress, commonUtil, response, invite, "MediaSipHandler",
										 _sipFactory,"P-Asserted-Identity","UPDATE", false, B2Bserv1.getOrigIOI(response));
						if (logger.isLoggingEnabled(3)) {
							variables = new String[3];
							variables[0] = null;
							variables[1] = service;
							variables[2] = "Proconditons supported: UPDATE method sent " + sipStatus + "\n";
							text = SOAXMessages.getSubstitutedMessage("SOAX0550", defaultLocale, null , variables);
							logger.trace(3,"doProvisionalResponse", text );
							}
						} else {
							if (logger.isLoggingEnabled(3))  {
								variables = new String[3];
								variables[0] = null;
								variables[1] = service;
								variables[2] = "Invite Req missing, unable to send UPDATE method to caller: " + sipStatus + "\n";
								text = SOAXMessages.getSubstitutedMessage("SOAX0550", defaultLocale, null , variables);
								logger.trace(3,"doProvisionalResponse", text );
								}
							}
						break;
					}
				} else {
					Address mediaAddress;

					// An unreliable 180 to the INVITE while reserving sets the leg states.
					// Example: with a mediaServer attribute, ua2CallStatus becomes CallUa2empty
					// and mediaCallStatus becomes CallInitial, so doSuccessResponse later
					// re-invites toward the media server. Without it, the callee is targeted.
					if (sipStatus.intValue() == 180) {
						if (ua1Status.equalsIgnoreCase("CallUa1Reserve")) {
							if (response.getMethod().equalsIgnoreCase("INVITE")) {
								mediaAddress = (Address)appSession.getAttribute("mediaServer");
								appSession.setAttribute("mediaCallStatus", "CallMediaEmpty");
								appSession.setAttribute("ua2CallStatus", "CallInitial");
                   					if (mediaAddress != null)// Media Address is used if call comes in with media address
									                  	// so an INVITE needs to be sent to it.
                   					{
										appSession.setAttribute("ua2CallStatus", "CallUa2empty");
										appSession.setAttribute("mediaCallStatus", "CallInitial");
                   					}
                   					else
                   					{
										appSession.setAttribute("mediaCallStatus", "CallMediaEmpty");
										appSession.setAttribute("ua2CallStatus", "CallInitial");
                   						
                   					}
							}
						}
					}
				}
			}
		commonUtil.handleMethodExit("SOAC0014", "doProvisionalResponse", null);
		}
		
		
	private void sendOkToInvite (SipServletRequest inviteRequest) throws UnsupportedEncodingException, IOException
	{
        String[] variables = new String[2];
    	commonUtil.handleMethodEntry("SOAC0031", "sendOKToInvite", variables, null);

		// Unlike most sends in this class, this 200 is sent without a charging vector.
		SipServletResponse okResponse = inviteRequest.createResponse(SipServletResponse.SC_OK);
		okResponse.send();

		commonUtil.handleMethodExit("SOAC0014", "sendOkToInvite", null);
	}

	protected void doCancel(SipServletRequest cancelReq)
	throws ServletException, IOException {

		// The superclass handles the CANCEL before any of the checks below.
		super.doCancel(cancelReq);
        String[] variables = new String[2];
    	commonUtil.handleMethodEntry("SOAC0031","doCancel", variables, null);
			
		// A CANCEL outside a dialog has no peer to relay to.
		if (cancelReq.isInitial()) {
			throw new ServletException("got initial Cancel");
		}
		
		SipApplicationSession appSession = cancelReq.getApplicationSession();
		// When the application session carries CancelNotAllowed, an exception is thrown and
		// nothing is relayed.
		if (isValid(appSession) && (appSession.getAttribute("CancelNotAllowed") != null)){			
				throw new IllegalArgumentException("CancelNotAllowed");
			}
					
		SipSession dialog1 = cancelReq.getSession();
		SipSession dialog2 = (SipSession)dialog1.getAttribute("peer");
		
		if (dialog2 == null)	
			throw new ServletException("no peer SipSession; cannot forward Cancel");
			
		// The peer dialog's stored "invite" is the request whose transaction gets cancelled;
		// createCancel builds the CANCEL for it.
		SipServletRequest cancel = (SipServletRequest) dialog2.getAttribute("invite");
		PrackUtil.copyContent(cancelReq,cancel, commonUtil);

		
		// Without a stored INVITE, nothing is sent and no 200 answers the incoming CANCEL, but the
		// trace is still written.
		if (cancel != null) {
			try  {

				cancel.createCancel().send();
				SipServletResponse cancelResponse = cancelReq.createResponse(SipServletResponse.SC_OK, "CANCEL");
				try {
					cancelResponse.send();
				} catch (IOException e){
				}
				} catch (IllegalStateException ise) {
					// An IllegalStateException here, for example on a transaction that no longer
					// accepts a CANCEL, is logged as a warning and not rethrown.
					commonUtil.handleException("Warning - sendCancel ", commonUtil.getStackTrace(ise), 6, "");
				}
			}
		
		if (logger.isLoggingEnabled(3)) {
			variables = new String[3];
			variables[0] = null;
			variables[1] = service;
			variables[2] = "TerminationCause: cancel " + "CallHangUp" + "\n" + "CallStatus: " + "CallTerminated" + "\n" ;
			text = SOAXMessages.getSubstitutedMessage("SOAX0550", defaultLocale, null , variables);
			logger.trace(3,"doCancel",text );
		}

		commonUtil.handleMethodExit("SOAC0014", "doCancel", null);

		return ;
	}

	/**
	 * Handles 2xx responses to UPDATEs forwarded by doUpdate or sent by PrackUtil; responses
	 * without preconditions are not relayed.
	 */
	protected void doUpdateResponse(SipServletResponse updateResponse)
	throws IOException 
	{
        String[] variables = new String[2];

    	commonUtil.handleMethodEntry("SOAC0031","doUpdateResponse", variables, null);
			
		SipSession dialog   =       updateResponse.getSession();
		SipServletRequest Updatereq = updateResponse.getRequest();
		// "peer.resp" and "peer.req" link the sent UPDATE to the caller-side response and to the
		// original UPDATE respectively.
		SipServletResponse update_resp = (SipServletResponse)Updatereq.getAttribute("peer.resp");
		SipServletRequest update_req = (SipServletRequest) Updatereq.getAttribute("peer.req");

		if (PrackUtil.isPreconditions(updateResponse)) {
			SipApplicationSession appSession = updateResponse.getApplicationSession();

    		String ua1Status= (String)appSession.getAttribute("ua1CallStatus");

			// With a stored reliable provisional and no reservation in progress, a PRACK carrying
			// this response's body is sent, and ua1CallStatus becomes CallUa1Reserve.
			if (update_resp != null && ! ua1Status.equalsIgnoreCase("CallUa1Reserve")) {
				if (PrackUtil.messageRequires100rel(update_resp)) {					
					SipServletRequest prackRequest = PrackUtil.createPrack(update_resp);
               		appSession.setAttribute("ua1CallStatus", "CallUa1Reserve");
					PrackUtil.copyContent(updateResponse,prackRequest, commonUtil);
					PChargingVector.piggybackOnto(prackRequest, B2Bserv1.getOrigIOI(prackRequest));					
					prackRequest.send();
				}	
			} else {
				// In the remaining cases the status code, reason phrase and body are relayed to
				// the original UPDATE, so update_req must be present.
				if (ua1Status.equalsIgnoreCase("CallUa1Reserve")) {
					SipServletResponse update2_rsp = update_req.createResponse(updateResponse.getStatus(), updateResponse.getReasonPhrase());

					PrackUtil.copyContent(updateResponse,update2_rsp, commonUtil);
					PChargingVector.piggybackOnto(update2_rsp, B2Bserv1.getOrigIOI(update2_rsp));
					update2_rsp.send();
				} else {
					SipServletResponse update2_rsp = update_req.createResponse(updateResponse.getStatus(), updateResponse.getReasonPhrase());
					PrackUtil.copyContent(updateResponse,update2_rsp, commonUtil);
					PChargingVector.piggybackOnto(update2_rsp, B2Bserv1.getOrigIOI(update2_rsp));
					update2_rsp.send();
				}
			}
		}
		commonUtil.handleMethodExit("SOAC0014", "doUpdateResponse", null);
		return;
	}

		/*
	 * Receive a 200OK to the CANCEL from the client
	 */
	protected void doCancelResponse(SipServletResponse cancelResp)
	throws IOException 
	{
        String[] variables = new String[2];

    	commonUtil.handleMethodEntry("SOAC0031","cancelResponse", variables, null);
		SipApplicationSession appSession = cancelResp.getApplicationSession();
		if (isValid(appSession)) {
			b2bRefid.updateInfo(appSession, new Integer(0), "CallHangUp", "CallTerminated");
			b2bRefid.terminateCleanUp(appSession.getId());
		}
	commonUtil.handleMethodExit("SOAC0014", "docancelResponseUpdateResp", null);
		return ;
	}
	/*
	 * Process error responses.  Records the termination cause
	 * and cleans up the call.
	 */
	protected void doErrorResponse(SipServletResponse respError)
	throws ServletException, IOException {

        String[] variables = new String[2];

    	commonUtil.handleMethodEntry("SOAC0031","doErrorResponse", variables, null);

		SipApplicationSession appSession = respError.getApplicationSession();
		if (isValid(appSession)) {
			String callStatus = (String) appSession.getAttribute("parlayxCallStatus");
			String ua1Status = (String) appSession.getAttribute("ua1CallStatus");

			// Nothing is done when either status is missing, when the call is already terminated,
			// or when ua1CallStatus is CallUa1.
			if (callStatus != null && ua1Status != null) {
				if (!callStatus.equalsIgnoreCase("CallTerminated") && !ua1Status.equalsIgnoreCase("CallUa1")) {
					String sessionId = appSession.getId();
					Integer sipStatus = new Integer(respError.getStatus());
					String parlayxTerminationCause = null;
					boolean errorDetected = false;

					// Worked examples: 486 / 100 = 4 gives CalledPartyBusy, 503 gives CallAborted
					// plus an alarm, 603 gives CalledPartyBusy, and 1xx to 3xx only reach the
					// trace, with a null cause.
					switch (sipStatus.intValue() / 100) {
					case 1 :
					case 2 :
					case 3 :
						break;
					case 4 :

						switch (sipStatus.intValue()) {
						case 400 : //Bad Request (malformed request or missing mandatory header)
						case 404 : //Not Found (address was valid format, but not a real endpoint)
						case 410 : //Gone (address is no longer received/valid)
						case 481 : //Transaction/Dialog Does Not Exist
						case 483 : //Too many hops (loop detected)
							   parlayxTerminationCause = "CalledPartyNotReachable";
							   break;
						case 408 : //Request timed out
						case 480 : //Temporarily Unavailable
							parlayxTerminationCause = "CalledPartyNoAnswer";
							break;
						case 486 : //Busy
							parlayxTerminationCause = "CalledPartyBusy";
							break;
						default : 
							parlayxTerminationCause = "CallAborted";
 							break;
						}


						b2bRefid.updateInfo(appSession, sipStatus,
								parlayxTerminationCause,
								"CallTerminated");
						b2bRefid.terminateCleanUp(sessionId);
						break;
					case 5 :
						parlayxTerminationCause = "CallAborted";

						b2bRefid.updateInfo(appSession, sipStatus,
								parlayxTerminationCause,
								"CallTerminated");
						b2bRefid.terminateCleanUp(sessionId);
						errorDetected = true;
						break;

					case 6 :

						switch (sipStatus.intValue()) {
						case 600 : //Busy Everywhere
						case 603 : //Decline
							parlayxTerminationCause = "CalledPartyBusy";

							break;
						default :
						 parlayxTerminationCause = "CallAborted";

						}

						b2bRefid.updateInfo(appSession, sipStatus,
						parlayxTerminationCause, "CallTerminated");
							b2bRefid.terminateCleanUp(sessionId);
						
							break;
						
					default :
						b2bRefid.updateInfo(appSession, sipStatus, "CallAborted", "CallTerminated");
						b2bRefid.terminateCleanUp(sessionId);
						errorDetected = true;
					}
					if (logger.isLoggingEnabled(3)) {
						variables = new String[3];
						variables[0] = null;
						variables[1] = service;
						variables[2] = "Call Status: " + "CallTerminated" + "\n"
						                + "TerminationCause: " + parlayxTerminationCause + "\n"
									  + "SIP Error Code: " + sipStatus + "\n";
						text = SOAXMessages.getSubstitutedMessage("SOAX0550", defaultLocale, null , variables);
						logger.trace(3,"doErrorResponse",text );
					}

					
					// errorDetected is set only on the 5xx path and on the default path after 6xx.
					if (errorDetected) {
						variables = new String[3];
						// Only slot 2 of the variables is filled; slots 0 and 1 stay null.
						variables[2] = "SIP Server Error: " + sipStatus;
						commonUtil.handleAlarm("SOAX0552","SOAX0551","doError",null,6,variables, "");
					}
				}
			}
		}
    	commonUtil.handleMethodExit("SOAC0014", "doget", null);
		return ;
	}

	/**
	 * Probes the session by reading a dummy attribute: any exception, including one from a null or
	 * invalidated session, counts as invalid.
	 */
	private boolean isValid(SipApplicationSession ss) {
		try {
			ss.getAttribute("DONTCARE");
			return true;
		} catch (Exception ise) {
			return false;
		}
	}

	/**
	 * This method specifies how the SipHandler is to be shutdown
	 */
	public void destroy() {
			// Stops the timer registered under this handler's name.
			commonUtil.stopTimer("MediaSipHandler");
	}

	/**
	 * Caches the class object that the logger is built from, so the lookup in loadClass runs at
	 * most once while this field is set.
	 */
	static Class sipHandlerClass; 

	/**
	 * A missing class is turned into a NoClassDefFoundError, so field initialisation fails instead
	 * of returning null.
	 */
	static Class loadClass(String className)  { 
		try { 
			return Class.forName(className); 
		} 
		catch (ClassNotFoundException e) { 
			throw new NoClassDefFoundError(e.getMessage()); 
		} 
	}

}
