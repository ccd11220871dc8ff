/*
 * Runs one leg of a back-to-back third-party SIP call. When the first party answers, by a 2xx to
 * the initial INVITE or by a PRACK response that carries preconditions, it sends an INVITE to the
 * media server if the application session has a "mediaServer" address, and to the callee if it
 * does not. That new dialog is handed to "MediaSipHandler". BYE, UPDATE and CANCEL are relayed to
 * the dialog stored under the "peer" session attribute, and each forwarded request is tied to the
 * one it came from through "peer.req". Error and CANCEL responses close the call through B2Bserv1
 * accounting and cleanup. The static factory, B2Bserv1 reference and CommonUtilities are set only
 * in init, are shared by every instance, and must exist before any handler runs.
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
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.SipSession;

//-------------------------------------------------------------------------------
//* <p>
//* <b>Description:</b>
//* Implementation class for SIP Callflow for ThirdpartyCall Service
//-------------------------------------------------------------------------------

public class B2bServ1SipHandler extends SipApplicationSessionLock {

	private static final long serialVersionUID = 1L;    
    /**
     * Container SIP factory, static and set in init; each sendInvite call receives it so the
     * outgoing INVITE can be built.
     */
    private static SipFactory _sipFactory=null;

    /**
     * Trace output is written only when level 3 is enabled, and always through the SOAX0550
     * message template.
     */
    private TraceLogger logger = TraceLogger.getLogger (B2bServ1SipHandler.class);
    static Locale defaultLocale = Locale.getDefault ();
    private Locale requesterLocale = null;
    /**
     * Holds the most recently formatted trace message; it is overwritten on every trace and
     * carries no state between calls.
     */
    private String text = null;
    private Locale clientLocale = null;
    /**
     * SipSession attribute key for the INVITE that doPrack answers with a 200 once that INVITE's
     * PRACK has arrived.
     */
    private static final String ATTRIBUTE_INVITE_REQUEST="INVITE_REQUEST";
    /**
     * Service name placed in the second slot of every SOAX0550 trace message.
     */
    private String service = "ThirdPartyCall_IMS";
    /**
     * B2Bserv1 reference taken from B2Bserv1.getRefid() in init; updateInfo records the call
     * outcome and terminateCleanUp releases the call by application session id.
     */
    private static B2Bserv1 b2bRefid = null;
    /**
     * Used as both the attribute name and its value. It is set once the first party answers, and
     * doCancel then refuses any CANCEL on that application session.
     */
    private String cancelNotAllowed = "CancelNotAllowed";
    private static ServletContext endpointContext = null;
    private static CommonUtilities commonUtil = null;

    

    /*************************************************************************\
    |*                            METHODS                                    *|
    \*************************************************************************/

   @Override
   public void init() throws ServletException {
       System.out.println("B2bserv1handler tpc_init");
       // The container publishes its SipFactory under this standard attribute name; if it is
       // absent, init fails with a ServletException and the servlet is not put into service.
       _sipFactory = (SipFactory)getServletContext().getAttribute("javax.servlet.sip.SipFactory");
       if(_sipFactory != null) {
       }else {
           throw new ServletException("No SipFactory in context");
      }
      // Cached statically, so every later handler depends on B2Bserv1 having a reference ready at
      // the time init runs.
      b2bRefid = B2Bserv1.getRefid();
      endpointContext = getServletContext();
      try{
           commonUtil = new CommonUtilities ();
       }catch(Exception Ex)
       {
           commonUtil.handleException("B2bServ1Siphandler", commonUtil.getStackTrace(Ex), 5, "");
       }
     }
    
    /**
     * Handles a BYE on an established dialog. When the dialog is marked "Send Bye to Mediasrv",
     * the handler only sets mediaCallStatus and answers 200. In every other case it marks the
     * ParlayX call terminated, builds a BYE on the peer dialog, copies the body and charging
     * vector into it and sends it, records CallHangUp, answers 200, and then runs cleanup. An
     * invalidated application session skips all of this.
     */
    @Override
    protected void doBye(SipServletRequest bye1) throws ServletException, IOException {

       
        String[] variables = new String[2];
        commonUtil.handleMethodEntry ("SOAC0031", "doBye", variables,null);
        // A BYE outside an existing dialog has no peer to forward to, so it is rejected.
        if (bye1.isInitial()) {
            throw new ServletException("got initial BYE");
        }
        SipApplicationSession appSession = bye1.getApplicationSession();
        SipSession dialog1 = bye1.getSession();
        // The "peer" attribute links the two SipSessions of the call; each relayed request is
        // created on the other leg through it.
        SipSession dialog2 = ((SipSession) dialog1.getAttribute("peer"));
        if(isValid(appSession)){
        // Set TerminationCause and CallStatus
        if(dialog1.getAttribute("Send Bye to Mediasrv") != null){
            appSession.setAttribute("mediaCallStatus", "CallTerminated");
        }else{
            appSession.setAttribute("parlayxCallStatus", "CallTerminated");
            if (dialog2 == null) {
               throw new ServletException("no peer SipSession; cannot forward BYE");
            }
            // Records the incoming BYE on the new request, so the response from the far side can
            // be matched back to the BYE that caused it.
            SipServletRequest bye2 = dialog2.createRequest("BYE");    
            // all the step is, first create this Request, then bind the request to ServletResponse
            // when this function return, server may sendout this Request and then, it will get the response
            // from the server    
            bye2.setAttribute("peer.req", bye1);
            // Copy all the content from the original message into the
            // new message body
            
            PrackUtil.copyContent(bye1,bye2,commonUtil);
    
            // Add the originating IOI value    
            PChargingVector.piggybackOnto(bye2, B2Bserv1.getOrigIOI(bye2));
    
            // The BYE is sent before accounting is updated; if send throws IOException, neither
            // updateInfo nor the 200 to the original BYE takes place.
            bye2.send();
             // Update accounting and statistics information
            b2bRefid.updateInfo(bye1.getApplicationSession(), new Integer(0), "CallHangUp", "CallTerminated");
            if(logger.isLoggingEnabled(3)){
                variables = new String[3];
                variables[0] = null;
                variables[1] = service;
                variables[2] = "TerminationCause: CallHangUp\nCallStatus: CallTerminated\n";
                text = SOAXMessages.getSubstitutedMessage("SOAX0550", defaultLocale, null, variables);
                logger.trace(3, "doBye", text);
            }
         }
         // The 200 goes back to the sender of the BYE on both branches, whether or not it was
         // forwarded.
         SipServletResponse byeResponse = bye1.createResponse(SipServletResponse.SC_OK, "OK");
         // A failure to send the 200 is swallowed, so the cleanup below still runs.
         try{
              // Add the originating IOI value
               PChargingVector.piggybackOnto(byeResponse, B2Bserv1.getOrigIOI(byeResponse));
               byeResponse.send();
             }catch(IOException e){
             }
         // Call-level cleanup is done only for the forwarded-BYE branch; a media-server BYE leaves
         // the call record in place.
         if(dialog1.getAttribute("Send Bye to Mediasrv") == null){
               b2bRefid.terminateCleanUp(bye1.getApplicationSession().getId());
          }
       }
       commonUtil.handleMethodExit ("SOAC0014", "doBye", null);
   }
        
    
   /**
    * Routes success responses by method. UPDATE, PRACK and CANCEL responses go to their own
    * handlers, and any other method except INVITE is ignored. For an INVITE, only the first answer
    * is acted on, that is a request with no "peer.req"; a re-INVITE answer falls through to the
    * exit log.
    */
   @Override
    protected void doSuccessResponse (SipServletResponse resp) throws IOException
    {
    	String[] variables = new String[2];
    	
    	commonUtil.handleMethodEntry ("SOAC0031","doResponse  "+resp.getStatus()+"\n"+resp.getMethod(), variables,null);
        SipApplicationSession appSession = null;
        
        if(resp.getMethod().equalsIgnoreCase("UPDATE")){
            doUpdateResponse(resp);
            return;
        }
        if (resp.getMethod().equalsIgnoreCase("PRACK"))
        {
            doPrackResponse(resp);
            return;
        }
        if(resp.getMethod().equalsIgnoreCase("CANCEL"))    {
            doCancelResponse(resp);
            return;
        }
        if (!resp.getMethod().equalsIgnoreCase ("INVITE"))
            return;
        SipServletRequest req = resp.getRequest ();
        SipServletRequest req2= (SipServletRequest) req.getAttribute("peer.req");
        appSession = resp.getApplicationSession();
        // If peer request is not null, then ITS a reINVITE not an INVITE
        if (req2 == null)
        {
            appSession = resp.getApplicationSession();
            Address to1=(Address) appSession.getAttribute("calleeURI");
            Address from1=(Address)appSession.getAttribute("callerURI");
            Address to2=(Address) appSession.getAttribute("mediaServer");
            // Once the first party has answered, a later CANCEL is refused by doCancel.
            appSession.setAttribute(cancelNotAllowed, cancelNotAllowed);
            appSession.setAttribute("ua1CallStatus", "CallAnswered");
            byte[] savedSdp = (byte[]) appSession.getAttribute("sdpContent");
            // If the 200 arrived without a body, the SDP saved by doProvisionalResponse is
            // attached before the response is given to sendAck and sendInvite. For example, a 183
            // with SDP followed by a bare 200 reuses the 183 body.
            if(resp.getContentType() == null && savedSdp !=null){
                  //here sdpContent contains the ur's content
                  resp.setContent(savedSdp, "application/sdp");
            }
            
                // The ACK is sent first, and only after it is ua1CallStatus moved to
                // CallUa1Connected.
                PrackUtil.sendAck(resp,commonUtil,B2Bserv1.getOrigIOI(resp));
            
                appSession.setAttribute("ua1CallStatus", "CallUa1Connected");
            // Picks the second leg. With a media server configured, ua2 stays CallUa2empty and the
            // INVITE goes to the media server with the boolean flag true. Without one,
            // mediaCallStatus becomes CallMediaEmpty and the callee is invited directly with the
            // flag false. In both cases the new leg is handled by "MediaSipHandler".
            if(to2!=null){
                 appSession.setAttribute("ua2CallStatus", "CallUa2empty");
                 appSession.setAttribute("mediaCallStatus", "CallInitial");
                 PrackUtil.sendInvite(from1,to2,commonUtil,resp,"MediaSipHandler",_sipFactory,"P-Asserted-Identity",true,false,B2Bserv1.getOrigIOI(resp));            
           }else{
                 appSession.setAttribute("mediaCallStatus", "CallMediaEmpty");
                 appSession.setAttribute("ua2CallStatus", "CallInitial");
                 PrackUtil.sendInvite(from1,to1,commonUtil,resp,"MediaSipHandler",_sipFactory,"P-Asserted-Identity",false,false,B2Bserv1.getOrigIOI(resp));
           }
        }
      commonUtil.handleMethodExit ("SOAC0014", "doSuccessResponse", null);
   }    
    
    
    /**
     * Answers an incoming PRACK with 200, then completes the original INVITE with a 200. That
     * INVITE is the one stored on the same SipSession under ATTRIBUTE_INVITE_REQUEST, so it must
     * have been saved there before the PRACK arrives.
     */
    @Override
    protected void doPrack (SipServletRequest prackRequest) throws ServletException,IOException {
         String[] variables = new String[2];
         commonUtil.handleMethodEntry ("SOAC0031", "doPrack", variables,null);
        // Send 200 OK for PRACK for UA1     
         PChargingVector.piggybackOnto(prackRequest, B2Bserv1.getOrigIOI(prackRequest));
         prackRequest.createResponse (SipServletResponse.SC_OK).send ();
         SipServletRequest  req = (SipServletRequest) prackRequest.getSession().getAttribute(ATTRIBUTE_INVITE_REQUEST);
         sendOkToInvite(req);
      commonUtil.handleMethodExit ("SOAC0014", "doPrack", null);
    }

     /**
      * Acts only when PrackUtil.isPreconditions reports preconditions on the PRACK response. It
      * then marks the first party as answered, blocks CANCEL, and invites the media server or the
      * callee the same way doSuccessResponse does. It sends no ACK and leaves mediaCallStatus
      * unchanged.
      */
     protected void doPrackResponse (SipServletResponse prackResponse) throws IOException {
         String[] variables = new String[2];
       commonUtil.handleMethodEntry ("SOAC0031", "doPrackResponse", variables,null);
       if (PrackUtil.isPreconditions (prackResponse))
        {
            SipServletRequest req = prackResponse.getRequest ();
            SipServletRequest req2= (SipServletRequest) req.getAttribute("peer.req");
            
                SipApplicationSession appSession = prackResponse.getApplicationSession();
                Address to1 = (Address) appSession.getAttribute ("calleeURI");
                Address from1 = (Address) appSession.getAttribute("callerURI");
                Address to2 = (Address) appSession.getAttribute("mediaServer");
                appSession.setAttribute(cancelNotAllowed, cancelNotAllowed);
                appSession.setAttribute("ua1CallStatus", "CallAnswered");
            
            if(to2!=null){
                appSession.setAttribute("ua2CallStatus", "CallUa2empty");
                PrackUtil.sendInvite(from1,to2,commonUtil,prackResponse,"MediaSipHandler",_sipFactory,"P-Asserted-Identity",true,false,B2Bserv1.getOrigIOI(prackResponse));
           }else{
                appSession.setAttribute("ua2CallStatus", "CallInitial");
                PrackUtil.sendInvite(from1,to1,commonUtil,prackResponse,"MediaSipHandler",_sipFactory,"P-Asserted-Identity",false,false,B2Bserv1.getOrigIOI(prackResponse));
            }
            
            
        }
       commonUtil.handleMethodExit ("SOAC0014", "doPrackResponse", null);
    }
   /**
    * A missing ACK is only reported: the Call-ID of the affected request is written into the exit
    * log message, and no response is sent and no cleanup is done.
    */
   @SuppressWarnings("deprecation")
    
    public void noAckReceived(SipErrorEvent sipErrorEvent){ 
        
       String[] variables = null;
       commonUtil.handleMethodEntry ("SOAC0031", "noAckReceived ", variables,null);
       SipServletRequest req = sipErrorEvent.getRequest();
       String callID = req.getHeader("Call-ID");
       
       commonUtil.handleMethodExit ("SOAC0014", "noAckReceived Serv:INFO noAckPrackReceived while creating response for Call-ID: " + callID, null);
        
    
   }
   /**
    * When a reliable provisional response gets no PRACK, the original request is rejected with 503
    * "No PRACK Received". An IllegalStateException or IOException from creating or sending that
    * response is passed to handleException at level 6, and the method returns normally.
    */
   public void noPrackReceived(SipErrorEvent sipErrorEvent){
          String[] variables = new String[2];
          commonUtil.handleMethodEntry ("SOAC0031", "noPrackReceived", variables,null);
         int msgNum = 503;
        SipServletRequest req = sipErrorEvent.getRequest();
        req.getHeader("Call-ID");
        try{
            PChargingVector.piggybackOnto(req, B2Bserv1.getOrigIOI(req));
            req.createResponse(503,"No PRACK Received" ).send();            
        }catch(IllegalStateException ise){
                    commonUtil.handleException("noPrackRecived", commonUtil.getStackTrace(ise), 6, "");
        }catch (IOException ioe)
        {
            commonUtil.handleException("noPrackRecived", commonUtil.getStackTrace(ioe), 6, "");
        }
       commonUtil.handleMethodExit ("SOAC0014","noPrackReceived", null);
   }
    
   
   /**
    * Initial requests go to the superclass handler first. If the provisional response requires
    * 100rel, a PRACK is built from it, given the originating IOI, and sent at once. Every non-null
    * body is then saved as described below.
    */
   @Override
    protected void doProvisionalResponse(SipServletResponse response) throws ServletException, IOException 
    {
       String[] variables = new String[2];
              commonUtil.handleMethodEntry ("SOAC0031", "doProvisionalResponse", variables,null);
        if(response.getRequest().isInitial()){
            super.doProvisionalResponse(response);
        }
        PrackUtil.messageRequiresPreconditions(response);
        if (PrackUtil.messageRequires100rel(response))
        {
            SipServletRequest prackRequest = PrackUtil.createPrack(response);
            SipSession dialog = response.getSession();
            PChargingVector.piggybackOnto(prackRequest, B2Bserv1.getOrigIOI(prackRequest));
            prackRequest.send();
        }
        // Keeps the latest non-empty provisional body in the application session. doSuccessResponse uses it when
        // the 200 carries no body.
        if(response.getContentType() != null){
            byte[] buf= response.getRawContent();
            if(buf!=null){
                response.getApplicationSession().setAttribute("sdpContent", buf);
            }
        }
        commonUtil.handleMethodExit ("SOAC0014", "doProvisionalResponse", null);
    }

    /**
     * Sends a plain 200 OK, carrying the originating IOI in the charging vector, to the INVITE it
     * is given; doPrack uses it to complete the INVITE whose PRACK has just been answered.
     */
    private void sendOkToInvite(SipServletRequest inviteReques2)throws UnsupportedEncodingException, IOException{
        String[] variables = new String[2];
        commonUtil.handleMethodEntry ("SOAC0031", "sendOKToInvite", variables,null);
        SipServletResponse inviteResponse = inviteReques2.createResponse (SipServletResponse.SC_OK);
        PChargingVector.piggybackOnto(inviteResponse, B2Bserv1.getOrigIOI(inviteResponse));
        inviteResponse.send ();
        commonUtil.handleMethodExit ("SOAC0014", "sendOkToInvite", null);
    }
    /**
     * Relays an UPDATE to the peer dialog. The peer session's handler is switched to
     * "MediaSipHandler", so the UPDATE response is delivered there, and "peer.req" keeps the
     * original UPDATE for the reply. If sending fails, the original UPDATE gets a 500. With no
     * peer, nothing is forwarded and the original UPDATE gets no response from this handler.
     */
    protected void doUpdate(SipServletRequest updateRequest) throws ServletException, IOException{
        String[] variables = new String[2];
        commonUtil.handleMethodEntry ("SOAC0031", "doUpdate", variables,null);
        SipApplicationSession appSession1 = updateRequest.getApplicationSession();
        if (updateRequest.isInitial())
        {
        }

        if (updateRequest.isInitial())
        {
        }

        //create a new UPDATE for UA2

        SipSession dialog1 = updateRequest.getSession();
        SipSession dialog2 = ((SipSession) dialog1.getAttribute("peer"));
        SipServletRequest update2 = null;
        if(dialog2 != null)
        update2 = dialog2.createRequest("UPDATE");
        if (update2 != null)
        {
            try{
                update2.getSession().setHandler("MediaSipHandler");

                update2.setAttribute("peer.req", updateRequest);
                PChargingVector.piggybackOnto(update2, B2Bserv1.getOrigIOI(update2));
                update2.send();

            }catch(ServletException ex1){
                    commonUtil.handleException("forwardUpdate", commonUtil.getStackTrace(ex1), 5, "");
                    updateRequest.createResponse(SipServletResponse.SC_SERVER_INTERNAL_ERROR).send();
                }
            catch(IOException ex){
                    commonUtil.handleException("forwardUpdate", commonUtil.getStackTrace(ex), 5, "");
                    updateRequest.createResponse(SipServletResponse.SC_SERVER_INTERNAL_ERROR).send();
                }
            // This trace is written whenever a peer UPDATE was created, even if sending it failed
            // above.
            if(logger.isLoggingEnabled(3)){
                variables = new String[3];
                variables[0] = null;
                variables[1] = service;
                variables[2] = "Update supported, forwarding the UPDATE method ";
                text = SOAXMessages.getSubstitutedMessage("SOAX0550", defaultLocale, null, variables);
                logger.trace(3, "doUpdate", text);
                }
        }
        commonUtil.handleMethodExit ("SOAC0014", "doUpdate", null);
      }

   //doUpdateResponse: Receives a response to the UPDATE request sent to UA2. Forwards
    //the response to UPDATE request received from UA1.
    protected void doUpdateResponse(SipServletResponse updateResponse)
    throws IOException
    {
        String[] variables = new String[2];
       commonUtil.handleMethodEntry ("SOAC0031", "doUpdateResponse", variables,null);

        SipSession dialog = updateResponse.getSession();
        SipServletRequest Updatereq = updateResponse.getRequest();
        SipServletResponse update_resp = (SipServletResponse) Updatereq.getAttribute("peer.resp");
        // The UPDATE received from the first party, stored by doUpdate. The relayed response needs
        // it: without "peer.req", update_req is null and the next line throws
        // NullPointerException.
        SipServletRequest update_req = (SipServletRequest) Updatereq.getAttribute("peer.req");

        // Copies the status code and reason phrase as they are. For example, a 491 Request Pending
        // from the far leg becomes a 491 to the original UPDATE.
        SipServletResponse update2_rsp = update_req.createResponse(updateResponse.getStatus(), updateResponse.getReasonPhrase());

      // Copy all the content from the original message into the
      // new message body

        PrackUtil.copyContent(updateResponse,update2_rsp,commonUtil);
        PChargingVector.piggybackOnto(update2_rsp, B2Bserv1.getOrigIOI(update2_rsp));
        update2_rsp.send();
        commonUtil.handleMethodExit ("SOAC0014", "doUpdateResponse", null);
    }
   
        /**
         * Processes an incoming CANCEL after the superclass handler. It throws on an initial
         * CANCEL. Once the call has been answered, which sets CancelNotAllowed, it throws
         * IllegalArgumentException. Otherwise it cancels the INVITE stored on the peer session
         * under "invite" and answers the incoming CANCEL with 200 and the reason "CANCEL".
         */
        protected void doCancel(SipServletRequest cancelReq) throws ServletException,IOException{
            super.doCancel(cancelReq);
            String[] variables = new String[2];
            commonUtil.handleMethodEntry ("SOAC0031", "doCancel", variables,null);
            if (cancelReq.isInitial()) {
              throw new ServletException("got initial Cancel");
            }
            SipApplicationSession appSession = cancelReq.getApplicationSession();
           if(isValid(appSession)){
                // This literal is the same string as the cancelNotAllowed field set in
                // doSuccessResponse and doPrackResponse.
                if(appSession.getAttribute("CancelNotAllowed") != null){
                    throw new IllegalArgumentException("CancelNotAllowed");
                }     
            }
            SipSession dialog1 = cancelReq.getSession();
            SipSession dialog2 = ((SipSession) dialog1.getAttribute("peer"));
            if (dialog2 == null) {
               throw new ServletException("no peer SipSession; cannot forward Cancel");
            }
            // The INVITE that went out on the other leg; a CANCEL is built from it through
            // createCancel.
            SipServletRequest cancel = (SipServletRequest) dialog2.getAttribute("invite");
            // Copy all the content from the original message into the
            // new message body

           PrackUtil.copyContent(cancelReq,cancel,commonUtil);
           if(cancel != null){
                try{                
                    // The Servlet SIP API throws IllegalStateException here when the INVITE
                    // transaction no longer allows a CANCEL. The catch below then only logs a
                    // warning, and the incoming CANCEL gets no 200 from this block.
                    SipServletRequest peerCancel = cancel.createCancel();
                    PChargingVector.piggybackOnto(peerCancel, B2Bserv1.getOrigIOI(peerCancel));
                    peerCancel.send();
                    SipServletResponse cancelResponse = cancelReq.createResponse (SipServletResponse.SC_OK, "CANCEL");            
                    try{
                        PChargingVector.piggybackOnto(cancelResponse, B2Bserv1.getOrigIOI(cancelResponse));
                        cancelResponse.send();
                    }catch(IOException e){
                    }
                }catch (IllegalStateException ise){
                            commonUtil.handleException("Warning - sendCancel ", commonUtil.getStackTrace(ise), 6, "");
                    }
            }
            // This trace is written whether or not a peer CANCEL was sent.
            if(logger.isLoggingEnabled(3))
            {
                variables = new String[3];
                variables[0] = null;
                variables[1] = service;
                variables[2] = "TerminationCause: cancel CallHangUp\nCallStatus: CallTerminated\n";
                text = SOAXMessages.getSubstitutedMessage("SOAX0550", defaultLocale, null, variables);
                logger.trace(3, "doCancel", text);
            }
           commonUtil.handleMethodExit ("SOAC0014", "doCancel", null);
        }

      //doError: Receives a response with SIP Response code 3xx, 4xx, 5xx, or 6xx
      
 
      protected void doErrorResponse(SipServletResponse respError) throws ServletException,IOException, IllegalStateException {
          // Acts only while the application session is valid and parlayxCallStatus is set to
          // anything but CallTerminated. Because doBye sets that value, error responses that
          // arrive after a forwarded BYE are ignored. The status class, status/100, decides the
          // outcome: 1xx to 3xx change nothing, while 4xx, 5xx, 6xx and any other class record a
          // termination cause and run cleanup. Only 5xx and unknown classes also raise an alarm.
          String[] variables = new String[2];
          commonUtil.handleMethodEntry ("SOAC0031", "doErrorResponse", variables,null);
          SipApplicationSession appSession = respError.getApplicationSession();
          Integer sipStatus = null;
          String parlayxTerminationCause = null;
          String callId  = null;
          boolean errorDetected = false;

          if(isValid(appSession)){
            String callStatus = (String) appSession.getAttribute("parlayxCallStatus");
            if(callStatus!=null){
                if(!callStatus.equalsIgnoreCase("CallTerminated")){
                   callId  = appSession.getId();
                   sipStatus = new Integer(respError.getStatus());
                   // Worked examples: 486 gives 4, which maps to CallingPartyBusy; 487 gives 4
                   // with no specific case and becomes CallAborted; 503 gives 5, which is
                   // CallAborted plus an alarm; 603 gives 6 and maps to CallingPartyBusy.
                   switch(sipStatus.intValue()/100){
                       case 1:
                       case 2:
                       case 3:
                           //Ignore Response.
                           break;
                       case 4: {
                           switch(sipStatus.intValue()){
                               case 400:
                               case 404:
                               case 410:
                               case 481:
                               case 483:
                                   parlayxTerminationCause = "CallingPartyNotReachable";
                                   break;
                               case 408:
                               case 480:
                                   parlayxTerminationCause = "CallingPartyNoAnswer";
                                   break;
                               case 486:
                                   parlayxTerminationCause = "CallingPartyBusy";
                                   break;
                               default:
                                   parlayxTerminationCause = "CallAborted";
                           }
                           b2bRefid.updateInfo(appSession, sipStatus, parlayxTerminationCause, "CallTerminated");
                           b2bRefid.terminateCleanUp(callId);
                           break;
                           }
                       case 5: {
                           parlayxTerminationCause = "CallAborted";
                           b2bRefid.updateInfo(appSession, sipStatus, parlayxTerminationCause, "CallTerminated");
                           b2bRefid.terminateCleanUp(callId);
                           errorDetected = true;
                           break;
                           }
                       case 6:{
                           switch(sipStatus.intValue()){
                               case 600:
                               case 603:
                                    parlayxTerminationCause = "CallingPartyBusy";
                                    break;
                               default:
                                    parlayxTerminationCause = "CallAborted";
                           }
                           b2bRefid.updateInfo(appSession, sipStatus, parlayxTerminationCause, "CallTerminated");
                           b2bRefid.terminateCleanUp(callId);
                          break;
                        }
                        default:{
                           b2bRefid.updateInfo(appSession, sipStatus, "CallAborted", "CallTerminated");
                           b2bRefid.terminateCleanUp(callId);
                           errorDetected = true;

                        }

                   }//switch end
                   // The trace is still written for the ignored 1xx to 3xx classes, and it then
                   // shows a null termination cause.
                   if(logger.isLoggingEnabled(3)){
                       variables = new String[3];
                       variables[0] = null;
                       variables[1] = service;
                       variables[2] = "Call Status: CallTerminated\n" +
                                      "TerminationCause: " + parlayxTerminationCause + "\n" +
                                      "SIP Error Code: " + sipStatus + "\n";
                       text = SOAXMessages.getSubstitutedMessage("SOAX0550", defaultLocale, null, variables);
                       logger.trace(3, "doErrorResponse", text);
                        }
                   // Only the third substitution slot of the alarm is filled; the first two stay
                   // null.
                   if(errorDetected){
                       variables = new String[3];
                       variables[2] = "SIP Server Error: " + sipStatus;
                       commonUtil.handleAlarm("SOAX0552", "SOAX0551", "doError", null, 6, variables, "");
                    }
                }
            }
        }
          commonUtil.handleMethodExit ("SOAC0014", "doget", null);
     }
        /**
         * Handles the response to a CANCEL this servlet sent. It always records CallHangUp with
         * status 0 and releases the call by application session id, whatever the response status
         * was.
         */
        protected void doCancelResponse(SipServletResponse cancelResp)throws IOException {
            String[] variables = new String[2];
            commonUtil.handleMethodEntry ("SOAC0031", "cancelResponse", variables,null);
            SipApplicationSession appSession = cancelResp.getApplicationSession();
            b2bRefid.updateInfo(appSession, new Integer(0), "CallHangUp", "CallTerminated");
            b2bRefid.terminateCleanUp(appSession.getId());
            commonUtil.handleMethodExit ("SOAC0014", "docancelResponseUpdateResp", null);
        }
        // An invalidated application session throws on attribute access
        private boolean isValid(SipApplicationSession ss){
            try{
                  // The attribute name does not matter; all that counts is whether the call
                  // throws, which happens once the session has been invalidated.
                  ss.getAttribute("DONTCARE");
                  return true;
                }catch (Exception ise){
                  return false;
                }
        }

        /**
         * On shutdown, stops the CommonUtilities timer named "B2bserv1"; this needs commonUtil to
         * have been built in init.
         */
        public void destroy() {    
            commonUtil.stopTimer("B2bserv1");
  
        }    
}
