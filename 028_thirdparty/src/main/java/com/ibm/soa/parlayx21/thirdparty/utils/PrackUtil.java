package com.ibm.soa.parlayx21.thirdparty.utils;

import com.ibm.soa.common.siputils.icid.PChargingVector;

import java.io.IOException;
import java.util.Iterator;
import java.util.Random;

import javax.servlet.ServletException;
import javax.servlet.sip.Address;
import javax.servlet.sip.ServletParseException;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipServletMessage;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.SipSession;
import javax.servlet.sip.SipURI;

/**
 * This is a utility class for application using reliable provisional
 * repsonses (100rel).  The methods are stateless.  The class is final
 * because there's no reason to override the default implementation.
 */
public final class PrackUtil {
	
    private static final String HEADER_CSEQ = "CSeq";
    private static final String HEADER_SUPPORTED = "Supported";
    public static final String HEADER_UNSUPPORTED = "Unsupported";
    public static final String HEADER_REQUIRE = "Require";
    private static final String HEADER_RSEQ = "RSeq";
    public static final String HEADER_RACK = "RAck";

    private static final String METHOD_PRACK = "PRACK";
    public static final String OPTION_TAG_PRACK = "100rel";
    // Create new header
    public static final String PRECONDITION = "precondition";
    public static final String HEADER_ALLOW = "Allow";

    /**
     * messageRequiresPreconditions marks the application session of a message that requires
     * preconditions, so the flag belongs to that one call and lasts as long as the call.
     */
    public static final String Media_HangUp ="Send Bye to Mediasrv";
    private static final String ATTRIBUTE_INVITE_REQUEST = "INVITE_REQUEST";
    public static final String P_ASSERTED ="P-Asserted-Identity";
    public static final String SDP_CONTENT_TYPE = "application/sdp";

    private static final String ATTRIBUTE_PREFIX = PrackUtil.class.getName().toString();

    private static final Random random = new Random(System.currentTimeMillis());


    /**
     * Private constructor
     */
    private PrackUtil() {
    }


    /**
     * Returns whether a a message has a Supported headers
     * including 100rel.
     * @param request The message
     * @param true if the request supports 100rel.
     */

    public static boolean messageSupports100rel(SipServletMessage msg) {
        return messageHasHeaderContaining(msg, HEADER_SUPPORTED, OPTION_TAG_PRACK);
    }


    /**
     * Returns whether a the message has a "Require" header
     * including 100rel.
     * @param request The request
     * @param true if the request has a Require header
     * indicating a RACK is required..
     */
    public static boolean messageRequires100rel(SipServletMessage msg) {
        return messageHasHeaderContaining(msg, HEADER_REQUIRE, OPTION_TAG_PRACK);
    }

    /**
     * Returns whether a the message has a "Require" header
     * which includes precondition.
     * @param request The request
     * @param true if the message has a Require header
     * which includes precondition
     */
     public static boolean messageRequiresPreconditions(SipServletMessage msg) {
         // Returns the flag of this message's call, so a later message without the tag still
         // yields true once an earlier message of the same call had it.
         if(messageHasHeaderContaining(msg, HEADER_REQUIRE, PRECONDITION)) { msg.getApplicationSession().setAttribute(ATTRIBUTE_PREFIX+".precondition", "on");
         }

         return isPreconditions(msg);
     }

    /**
     * Returns true if the precondition for the INVITE request
     * of this message's call was true
     * @param msg a message of the call
     * @param true the value of precondition
     */
    public static boolean isPreconditions(SipServletMessage msg) {

      return msg.getApplicationSession().getAttribute(ATTRIBUTE_PREFIX+".precondition") != null;

    }

    /**
     * Returns whether a SipServletMessage has a particular
     * header containing a given value, e.g. whether a
     * Supported header "contains" 100rel.
     * @param msg The request
     * @param header The header name, e.g. "Supported"
     * @param containing The string that the header contains
     * @param true if the Supported header contains 100rel.
     */
    private static boolean messageHasHeaderContaining(SipServletMessage msg,
            String header, String containing) {
        boolean retval = false;
        // A message without the header gives an empty iterator, so the result is false.
        Iterator iter = msg.getHeaders(header);
        while (iter.hasNext()) {
            // Each header value is compared whole and case-sensitively. It matches only when the
            // tag comes back as its own value; "100rel, timer" returned as one string does not
            // match.
            if (containing.equals((String) iter.next())) {
                retval = true;
                break;
            }
        }
        return retval;
    }


    /**
     * Creates a PRACK request to acknowledge a reliable provisional
     * response.  The response must contain a RSeq header.  The
     * caller is reponsible for invoking send.
     * @param response The response to acknowledge
     * @return The new request.
     * @throws IllegalArgumentException If the response doesn't
     * support 100rel or doesn't contain a response sequence (RSeq)
     * header.
     */
    public static SipServletRequest createPrack(SipServletResponse response) {
        // Checked before any request is built. The RSeq check below comes after createRequest, so
        // a response without RSeq still has a PRACK created that is never returned.
        if (!messageRequires100rel(response)) {
            throw new IllegalArgumentException("Response doesn't " +
                    "require a PRACK");
        }

        SipServletRequest prackRequest =
                response.getSession().createRequest(METHOD_PRACK);

        // Add the RAck header, consisting of the RSeq value
        // (from the provisonal response, and the CSeq number
        // and method from the final response).
        if (null == response.getHeader(HEADER_RSEQ)) {
            throw new IllegalArgumentException("Response doesn't " +
                    "contain a RSeq");
        }
        // RAck is "RSeq CSeq", and the CSeq value already holds the number and the method. RSeq
        // "1" and CSeq "314 INVITE" give "1 314 INVITE".
        StringBuffer rAckValue = new StringBuffer()
            .append(response.getHeader(HEADER_RSEQ))
            .append(" ")
            .append(response.getHeader(HEADER_CSEQ));
        prackRequest.setHeader(HEADER_RACK, rAckValue.toString());
        prackRequest.setHeader(HEADER_REQUIRE, OPTION_TAG_PRACK);

        return prackRequest;
    }


    /**
     * Copy the content of one message to another message by copying the raw
     * bytes across.  This does not handle multipart messages
     * @param msg1 The message to copy from
     * @param msg2 The message to copy to
     */
    public static void copyContent(SipServletMessage msg1,
                                   SipServletMessage msg2,CommonUtilities cref)
    {
       String [] variables = new String[2];
       cref.handleMethodEntry("SOAC0031","copyContent", variables, null);
       try
       {
           // Without a content type nothing is copied, and msg2 keeps whatever body it had.
           if(msg1.getContentType() != null)
           {
              msg2.setContent(msg1.getRawContent(), msg1.getContentType() );
           }
       }
       catch(IOException ex)
       {

          // Trace Log
          cref.handleException("copyContent", cref.getStackTrace(ex), 6, "");
       }
      cref.handleMethodExit("SOAC0014","copyContent", null);
    }


   /**
    * Send a ACK in response to the final response to the INVITE request
    * @param resp the response
    */
   public static void sendAck(SipServletResponse resp,CommonUtilities cref,String IOI)
   {

      String [] variables = new String[2];      
      cref.handleMethodEntry("SOAC0031","sendAck", variables, null);


      // Create a ACK request
      SipServletRequest ack = resp.createAck();

      // In case of peering, we need to copy the content from the 200 OK received to the ACK being sent.
      copyContent(resp, ack, cref);

       try {
            if(resp.getContentType() != null) {
               // SDP Body
               SessionDescription sdp = SessionDescription.create(ack.getRawContent() );
               // Modify SDP to session connection data
               if(sdp.getConnectionData().indexOf("IP4")>0){
                 sdp.set(sdp.indexOf(sdp.getConnectionData()), "c=IN IP4 0.0.0.0");
               } else if(sdp.getConnectionData().indexOf("IP6")>0) {
                 sdp.set(sdp.indexOf(sdp.getConnectionData()), "c=IN IP6 0:0:0:0:0:0:0:1");
               }
               ack.setContent(sdp, SDP_CONTENT_TYPE);
            }
       } catch (IOException e1) { }

       try {

             // The charging vector goes on before send, since a request cannot be changed once it
             // has been sent.
             PChargingVector.piggybackOnto(ack, IOI);
             ack.send();

          SipServletResponse peerResp = (SipServletResponse) resp.getRequest().getAttribute("peer.resp");

        } catch (IOException e) {
          cref.handleException("sendAck", cref.getStackTrace(e), 5, "");
        }

        // Trace Log Exit
        cref.handleMethodExit("SOAC0014","sendAck", null);

   }


    /**
     * Initiate and send an INVITE request using the To/From from a received response.  This
     * is used to complete a tranfser.  We need to add peer sessions and peer responses etc.
     * @param fromAddress - From address.  Take from the response.
     * @param toAddress To Address.  Take from response.
     * @param sipServlet servlet handling the INVITE response
     * @param sipFactory The SipFactory instance (the caller may need to supply this if
     * an app sess hasn't been created yet).
     * @parm p_asserted - the value for the p_asserted header for the request.  Will be different for transfer
     * @param hangup Whehter we want to hang up this call if the otherside hangs up (used in blackholing)
     * @param copyContent Whether the content of the response is copied into the INVITE
     */
   public static void sendInvite(Address fromAddress,
                                 Address toAddress,
                                 CommonUtilities cref,
                                 SipServletResponse resp,
                                 String sipServlet,
                                 SipFactory sipFactory,
                                 String p_asserted,
                                 boolean hangup,
                                 boolean copyContent,
                                 String IOI)
   {
       SipApplicationSession appSession = resp.getApplicationSession();
       String [] variables = new String[2];
       cref.handleMethodEntry("SOAC0031","sendInvite", variables, null);


       SipServletRequest req = resp.getRequest();

       // Create a INVITE to originator
       SipServletRequest invite = sipFactory.createRequest(
            resp.getApplicationSession(),
            "INVITE",
            fromAddress,
            toAddress);

       invite.setRequestURI(toAddress.getURI());
       if( copyContent )
         copyContent(resp, invite, cref);

       invite.setAttribute("peer.req", req);
       invite.setAttribute("peer.resp", resp);

       SipSession respSession = resp.getSession();
       SipSession inviteSession = invite.getSession();
       // The two sessions point at each other under "peer" and share the one INVITE under
       // "invite", so either leg can find the other.
       respSession.setAttribute("peer", inviteSession);
       respSession.setAttribute("invite", invite);
       inviteSession.setAttribute("peer", respSession);
       inviteSession.setAttribute("invite", invite);

       if( hangup )
       inviteSession.setAttribute(Media_HangUp,Media_HangUp);

       try
       {

             // The handler must be set before send so that responses to this INVITE reach the
             // named servlet. An unknown servlet name throws ServletException, which is caught
             // below.
             invite.getSession().setHandler(sipServlet);

             // A route is pushed only when the application session names a call session control
             // server; see pushRouteHeader.
             pushRouteHeader(invite, sipFactory,cref);
             setPheader(invite);
             // Set the require header if the precondition is on
             if(isPreconditions(resp)) {
               // Depends on the call's precondition flag, not on the response being forwarded.
               invite.setHeader(HEADER_REQUIRE, "precondition");
             }

            // We always support 100rel, so always include it in the Supported header
            // of requests we make
            invite.addHeader(HEADER_SUPPORTED, OPTION_TAG_PRACK + ", precondition");
            invite.addHeader(HEADER_ALLOW, "INVITE, UPDATE, BYE, ACK, CANCEL, PRACK");
            // sending requests with piggybacked ICID, IOI		
            PChargingVector.piggybackOnto(invite, IOI);
            invite.send();

       }
       catch ( ServletException e )
       {
            // Trace Log
            cref.handleException("sendInvite", cref.getStackTrace(e), 5, "");

       }
       catch (IOException e)
       {

            // Trace Log
            cref.handleException("sendInvite", cref.getStackTrace(e), 5, "");
       }

       // Trace Log Exit
       cref.handleMethodExit("SOAC0014","sendInvite", null);

   }

   /**
    * Create and send a request of the given method in the session of the request
    * @param fromAddress - From address.  Take from the response.
    * @param toAddress To Address.  Take from response.
    * @param sipServlet servlet handling the response
    * @param sipFactory The SipFactory instance (the caller may need to supply this if
     * an app sess hasn't been created yet).
    * @parm p_asserted - the value for the p_asserted header for the request.  Will be different for transfer
    * @param methodName The name of the method we want to send.
    * @param hangup Whehter we want to hang up this call if the otherside hangs up (used in blackholing)
    */
    public static void sendMethod(Address fromAddress,
                              Address toAddress,
                              CommonUtilities cref,
                              SipServletResponse resp,
                              SipServletRequest req,
                              String sipServlet,
                              SipFactory sipFactory,
                              String p_asserted,
                              String methodName,
                              boolean hangup,
                              String IOI)
   {
       SipApplicationSession appSession = resp.getApplicationSession();
       String [] variables = new String[2];
       cref.handleMethodEntry("SOAC0031","send "+methodName, variables, null);


        SipSession respSession = resp.getSession();
        SipSession reqSession = req.getSession();

        // Create the request in the session of the request
        SipServletRequest update = reqSession.createRequest(methodName);

        // The body comes from the response, while the request goes out on the request's session,
        // that is, the other leg.
        copyContent(resp, update, cref);
        update.setAttribute("peer.req", req);
        update.setAttribute("peer.resp", resp);

        SipServletResponse inviteResp = (SipServletResponse) respSession.getAttribute("peer.resp");

        // The same two-way peer link as in sendInvite, but no "invite" attribute, route or
        // P-Asserted-Identity is set here.
        respSession.setAttribute("peer", reqSession);
        reqSession.setAttribute("peer", respSession);

        if( hangup )
             reqSession.setAttribute(Media_HangUp,Media_HangUp);
        try
        {
            update.getSession().setHandler(sipServlet);

            // sending requests with piggybacked ICID, IOI		
            PChargingVector.piggybackOnto(update, IOI);
            update.send();
        }
        catch ( ServletException e )
        {
            // Trace Log
            cref.handleException("send"+methodName, cref.getStackTrace(e), 5, "");
        }
        catch ( IOException e )
        {
            // Trace Log
            cref.handleException("send"+methodName, cref.getStackTrace(e), 5, "");
        }

        // Trace Log Exit
        cref.handleMethodExit("SOAC0014","sendMethod", null);


   }

   //Assuming that we will set the P-header value on the appSession not the session
   public static void setPheader(SipServletRequest request){
     SipApplicationSession  appSession = request.getApplicationSession();
     // Both attributes must be present on the application session. addHeader appends, so an
     // identity already on the request is kept and a second one follows it.
     if( appSession.getAttribute("pHeaderEnabled") != null && appSession.getAttribute(P_ASSERTED) != null){
       request.addHeader(P_ASSERTED, (String) appSession.getAttribute(P_ASSERTED));
     }

   }

  public static void pushRouteHeader(SipServletRequest request,SipFactory sipFactory, CommonUtilities cref){
      String [] variables = null;
      SipApplicationSession  appSession =request.getApplicationSession();
      // Nothing is routed when the attribute is absent. When present, it must name a SIP URI,
      // because the parsed result is cast to SipURI.
      String s_cscf = (String)appSession.getAttribute("callSessionControlServer");
      if(s_cscf != null) {
        SipURI proxyURI = null;
        try {
          proxyURI = (SipURI)sipFactory.createURI( s_cscf);
          request.pushRoute(proxyURI);
          } catch ( ServletParseException e ) { cref.handleException("checkForInvalidInput", cref.getStackTrace(e), 6," "); }
      }
  }

}
