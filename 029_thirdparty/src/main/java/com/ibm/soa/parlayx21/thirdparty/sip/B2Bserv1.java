/*
 * Converged SIP/HTTP servlet that places and tears down third-party calls held in a
 * SipApplicationSession. inviteUA1 sends the first INVITE toward the caller and stores it on its
 * dialog under "invite". sendCancel, sendBye and hangUpMedia later read that value or the
 * Media_HangUp marker to send CANCEL or BYE. Call state lives in application session attributes
 * that updateInfo changes and loadBean reads into a data bean. terminateCleanUp then clears dialog
 * attributes, works out the duration, writes to the EJB store and the usage record, and
 * invalidates the session. Callers lock the application session object, so the
 * mySetAttribute/myGetAttribute helpers serialize with them.
 */
package com.ibm.soa.parlayx21.thirdparty.sip;

import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.third_party_call.CallStatus;
import com.ibm.soa.parlayx21.thirdparty.beans.ThirdPartyCallDataBean;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallDataAccessHome;
import com.ibm.soa.parlayx21.thirdparty.utils.CommonUtilities;
import com.ibm.soa.parlayx21.thirdparty.utils.PrackUtil;
import com.ibm.twss.common.siputils.pheader.PChargingVector;
import com.ibm.wsspi.sip.converge.ConvergedServlet;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.sip.Address;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipSession;

public class B2Bserv1 extends ConvergedServlet {
    private static final long serialVersionUID = 1L;
    
    /**
     * Taken from the servlet context in init; every request and address in this servlet is built
     * through it.
     */
    public SipFactory _sipFactory=null;

    public final String HEADER_SUPPORTED = "Supported";
    public final String HEADER_ALLOW = "Allow";
    public final String HEADER_REQUIRE = "Require";
    public final String HEADER_RSEQ = "RSeq";
    public final String PRACK_OPTION_TAG = "100rel";
    public final String SDP_CONTENT_TYPE = "application/sdp";
    public final String P_ASSERTED = "P-Asserted-Identity";
 
    /**
     * Used as an attribute key, not as text. A dialog whose attributes contain this key is the one
     * hangUpMedia sends its BYE on.
     */
    public final String Media_HangUp="Send Bye to Mediasrv";
  
    public final String callAnswered="CallAnswered";
    public final String callReinvite="CallReinvite";
    public final String callUpdate="CallUpdate";
    public final String callMediaConnected="CallMediaConnected";
    public final String callUa1Connected="CallUa1Connected";
    public final String callUa2Connected="CallUa2Connected";
    public final String callUa2empty="CallUa2empty";
    public final String callMediaEmpty="CallMediaEmpty";
    public final String callMediaHangUp="CallMediaHangUp";
    public final String callUa1Reserve="CallUa1Reserve";
    public final String callUa1HangUp="CallUa1";

	public String origIOI=null;
    
    public byte[] sdpContent=null;
    /**
     * A statusRetainTime must be larger than this many seconds before terminateCleanUp writes the
     * call record to the EJB store. With 60 it writes; with 59 it does not.
     */
    static final int defaultSecDbWrite = 59;//seconds

    private boolean isRel100= true;
    private TraceLogger logger = TraceLogger.getLogger(B2Bserv1.class);
    static Locale defaultLocale=Locale.getDefault();  

    private Locale requesterLocale =null;
    private String text = null;
    private Locale clientLocale = null;
    
   /**
    * The last instance to run init, exposed through getRefid so code outside the servlet container
    * path can call its methods.
    */
   private static B2Bserv1 refid = null;


   private String service = "PX21_TPC_IMS";  
   /**
    * Static so it can be handed to createUsageRecord from any instance; init sets it.
    */
   private static ServletContext endpointContext;
   private static CommonUtilities commonUtil=null;
   private Context envCtx=null;
   private InitialContext ctx=null;
   private String[] variables=null;
   /**
    * EJB home found in init; getHome returns null if that lookup failed.
    */
   private ThirdPartyCallDataAccessHome home = null;

	/**
	 * Initializing the  third-party call. 
	 * Retrieve the SIP factory
	 * Set the refid (handler) 
	 */
	
    public void init() throws ServletException {
    	
    	if(logger.isLoggingEnabled(3)){
    		logger.trace(3,"init","B2bserv1 tpc_init");
    	}
		
        // The SIP container publishes its factory under this standard attribute name. Without it
        // no SIP request can be built, so init fails at once.
        _sipFactory = (SipFactory)getServletContext().getAttribute("javax.servlet.sip.SipFactory");

        if (_sipFactory == null) {
			throw new ServletException("No SipFactory in context");
        }
        
		// Published before the lookups below, so getRefid returns this instance even if those
		// lookups fail.
		setRefid(this);		
		endpointContext = getServletContext();	

		try{
		  commonUtil=new CommonUtilities();
		}
		catch(Exception e){
			commonUtil.handleException("B2Bserv1",commonUtil.getStackTrace(e),5,"");
		}
		
		//Instantiating the Home interface for the EJB
		try{
			// A failed JNDI lookup is only logged. home then stays null, and the EJB writes in
			// terminateCleanUp get a null home.
			ctx = new InitialContext();
			this.setHome((ThirdPartyCallDataAccessHome) PortableRemoteObject.narrow(ctx.lookup("ejb/com/ibm/soa/parlayx21/thirdparty/ejbs/ThirdPartyCallDataAccessHome"), ThirdPartyCallDataAccessHome.class));
		}catch(Exception e){
			commonUtil.handleException("B2Bserv1 getHome",commonUtil.getStackTrace(e),5,"");
		}
    }
    
    /**
     * Wraps the converged servlet's HTTP GET handling in entry and exit trace calls and adds no
     * logic of its own.
     */
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException,IOException {
	    String[] variables =new String[2];
	    commonUtil.handleMethodEntry("SOAC0031","doGet converged",variables,null);
	    super.doGet(req, resp);
		commonUtil.handleMethodExit("SOAC0014","doget",null);
    }


	/**
	 * Expects callerURI in the session, because its URI becomes the Request-URI; calleeURI goes in
	 * the To header. When mediaServerURI is set and not empty, mediaCallStatus is also started at
	 * CallInitial, which hangUpMedia needs later.
	 */
	public void inviteUA1(SipApplicationSession appSession) throws IOException,ServletException
	{
		String[] variables =new String[2];
	    commonUtil.handleMethodEntry("SOAC0031","inviteUA1 converged: ",variables,null);
		Address toAddress = null;
		Address fromAddress=null;
		Address mediaAddress=null;
		try {
			String mediaAddr = (String) appSession.getAttribute("mediaServerURI");
			mediaAddress = (mediaAddr != null)? _sipFactory.createAddress(mediaAddr) : null;
			String toAddr = (String) appSession.getAttribute("calleeURI");
			toAddress = (toAddr != null)? _sipFactory.createAddress(toAddr) : null;
			String fromAddr = (String) appSession.getAttribute("callerURI");			
			fromAddress = (fromAddr != null)? _sipFactory.createAddress(fromAddr) : null;
		} 
		catch (Exception e) {	
			logger.logException("doSuccessResponse",e);
			throw new ServletException(e);
		} 
		//Create new 'outbound' INVITE request for UA1
		SipServletRequest inviteReq = null;
		// Both branches build the same INVITE; they differ only in whether media status tracking
		// starts. The request goes to the caller (UA1) even though To names the callee.
		if (mediaAddress != null && mediaAddress.toString().length() > 0) {			
			
			inviteReq = _sipFactory.createRequest(appSession, "INVITE", toAddress, fromAddress);
			appSession.setAttribute("ua1callStatus", "CallInitial");
			appSession.setAttribute("mediaCallStatus", "CallInitial");
		} 
		else {
			inviteReq = _sipFactory.createRequest(appSession, "INVITE", toAddress, fromAddress);			
			appSession.setAttribute("ua1callStatus", "CallInitial");			
		}
		
		//send the request to the caller's address
		inviteReq.setRequestURI(fromAddress.getURI()); 		
		
		// Kept in an instance field; CANCEL and BYE requests read the value from the
		// application session of their own call.
		origIOI = (String)appSession.getAttribute("interOperatorIdentifier");
		
		// The route header and P-headers are added before send, since a request's headers cannot
		// be changed once it has been sent.
		PrackUtil.pushRouteHeader(inviteReq, _sipFactory, commonUtil);
		PrackUtil.setPheader(inviteReq);
		inviteReq.addHeader(HEADER_SUPPORTED, PRACK_OPTION_TAG+", precondition");
		
		inviteReq.addHeader(HEADER_ALLOW, "INVITE, UPDATE, BYE, ACK, CANCEL, PRACK");
		// Responses on this dialog go to the servlet named B2bServ1SipHandler, not to this
		// servlet.
		inviteReq.getSession().setHandler("B2bServ1SipHandler");
		
		// Records CallInitial as the ParlayX status only. The zero codes and empty error leave the
		// other tracked fields as they were.
		updateInfo(appSession, new Integer(0), "", "CallInitial",new Integer(0));
		
		//add originating IOI into piggyback header
		PChargingVector.piggybackOnto(inviteReq, origIOI);
	
		// Locks the same application session object as sendCancel, sendBye and the attribute
		// helpers, so a cancel cannot run between the send and the storing of "invite".
		synchronized(appSession)
		{
			inviteReq.send();

			SipSession dialog = inviteReq.getSession();
	        // sendCancel and sendBye read this stored INVITE to build a CANCEL with createCancel.
	        dialog.setAttribute("invite",inviteReq);

			//set ParlayX call status
			appSession.setAttribute("parlayxCallStatus", "CallInitial");
		}
		commonUtil.handleMethodExit("SOAC0014","inviteUA1 converged",null);
	}
	
	
	/**
	 * Writes into the caller's array, so it must have at least two slots. The trace message is
	 * only built when level 3 is enabled.
	 */
	private void handleMethodEntry(String textId, String method, String[] variables) {
        String text=null;
      
        if(logger.isLoggingEnabled(3))
        {
            variables[0]=null;

            variables[1]=service;
            text = SOACMessages.getSubstitutedMessage(textId, defaultLocale, null, variables);

            logger.trace(3,method, text);                            
        }
	}
	

    /**
     * Fails with IllegalArgumentException if the session is null or invalidated, or if it carries
     * CancelNotAllowed. Otherwise it cancels every dialog that holds an INVITE, then marks the
     * call CallAborted/CallTerminated and runs terminateCleanUp.
     */
    public void sendCancel(SipApplicationSession appSession) throws IOException,IllegalArgumentException
    {        
    	String[] variables =new String[2];
    	handleMethodEntry("SOAC0031", "sendCancel: " + (appSession != null ? appSession.getId() : ""), variables);
    	boolean isCancel=false;
 		if(appSession==null)
 			throw new IllegalArgumentException("Session is not valid");
 		
 		// Validity and the CancelNotAllowed flag are checked under the lock, so another thread
 		// cannot end the session between the check and the CANCEL.
 		synchronized(appSession){ 
 			
    		SipSession session;
 			
 			if (isValid(appSession)==false)
 				throw new IllegalArgumentException("Session is not valid");
 			
			if(appSession.getAttribute("CancelNotAllowed")!=null)
				throw new IllegalArgumentException("CancelNotAllowed");
			
 			
 			if(isValid(appSession))
 			{
		        Iterator iter = appSession.getSessions();

		        while(iter.hasNext())
		        { 		         
		        	Object osession = iter.next();
				    // getSessions() returns sessions of every protocol; only SIP dialogs can be
				    // cancelled.
				    if (!(osession instanceof SipSession)) continue;
			        session = (SipSession) osession;	
			       
			        SipServletRequest cancel = (SipServletRequest)session.getAttribute("invite");
			        if(cancel!=null)
			        {
				        try{
				        	// createCancel throws IllegalStateException once the INVITE has a
				        	// final response. That dialog is then logged as a warning instead of
				        	// failing the whole call.
				        	SipServletRequest cancelReq=cancel.createCancel(); 

				        	//add origi IOI into piggyback header
				        	PChargingVector.piggybackOnto(cancelReq, (String)appSession.getAttribute("interOperatorIdentifier"));
				        	cancelReq.send();
				        	isCancel=true;
				        }
				        catch(IllegalStateException e){
				        	// isCancel ends up as the result of the last dialog holding an INVITE.
				        	// Cleanup below runs only if that CANCEL was sent.
				        	isCancel = false;
				        	commonUtil.handleException("Warning - sendCancel ",commonUtil.getStackTrace(e),6,"");
				        }
			        }
    			}		        		        		
 			}
 			
 			if (isCancel)
 			{
				updateInfo(appSession, new Integer(0), "CallAborted","CallTerminated",new Integer(0));
		
				appSession.setAttribute("SESSION_ENDED_BY","CancelCall");
	    		terminateCleanUp(appSession);
 			}
 			
 		}
 	
        commonUtil.handleMethodExit("SOAC0014","sendCancel Serv1",null);
    }

 /**
  * Ends the call whatever state it is in. For each SIP dialog it sends a CANCEL where the rule
  * below allows one and it succeeds, or a BYE otherwise. It then marks the call aborted, records
  * EndCall and runs terminateCleanUp; a null session does nothing.
  */
 public void sendBye(SipApplicationSession appSession) throws IOException {

      String[] variables =new String[2];
      boolean isCancel=false;
 	
      commonUtil.handleMethodEntry("SOAC0031","sendBye: " + (appSession != null ? appSession.getId() : ""),variables,null);
 		

 		// Unlike sendCancel, a null session is not an error here. Only the entry and exit traces
 		// run.
 		if(appSession!=null){
 		   synchronized(appSession){
 			
    		SipSession session; 			
 			if (isValid(appSession))
 			{
		        // Only SIP sessions are walked here, so HTTP sessions in a converged application
		        // are skipped.
		        Iterator iter = appSession.getSessions("SIP");

		        while(iter.hasNext())
		        { 		         
		        	Object osession = iter.next();
				    if (!(osession instanceof SipSession) ) {
				    	logger.trace(3, "Not a Session object.. "," ");
				    	continue;
				    }
			        session = (SipSession) osession;
			        logger.trace(3,"sendBye"," Found a valid SipSession ");
			        isCancel=false;
			        SipServletRequest byeReq = null;			        			

	    			if (session !=null){
	    				//try CANCEL first unless cancelling is not allowed and this dialog is already answered
	    				if ((appSession.getAttribute("CancelNotAllowed")==null)
	    						|| (session.getAttribute("InviteAnswered")==null))
	    				{
				        try{
					        SipServletRequest cancel = (SipServletRequest)session.getAttribute("invite");
					        if(cancel!=null)
					        {
					        	if ((appSession.getAttribute("CancelNotAllowed")!=null)
					        			&& (session.getAttribute("InviteAnswered")== null))
					        	{
					        		logger.trace(1,"sendBye","cancel call is not allowed, one SipDialog in CONFIRMED State. and the other dialog is in EARLY/INIT State; send CANCEL to the other SipSession");
					        	}
				        	// A dialog that is still early or initial can be cancelled. If it was
				        	// already answered, createCancel throws and the dialog falls through
				        	// to a BYE.
				        	SipServletRequest cancelReq=cancel.createCancel(); 
				        	//add origi IOI into piggyback header
				        	PChargingVector.piggybackOnto(cancelReq, (String)appSession.getAttribute("interOperatorIdentifier"));
				        	cancelReq.send();
				        	isCancel=true;
				        	} else {
				        	  logger.trace(3,"sendBye", "Unable to send cancel");
				        	}
					        
				        }
				        catch(IllegalStateException ce){
				        	isCancel = false;
				        	commonUtil.handleException("Warning - sendCancel ",commonUtil.getStackTrace(ce),6,"");
				        }
	    				}
				        // isCancel is reset for each dialog, so a dialog that skips its CANCEL
				        // or whose CANCEL fails gets a BYE.
				        if (isCancel == false)
				        {
				        	// createRequest("BYE") throws IllegalStateException on a dialog that
				        	// is not confirmed or is already ended. That is logged, and the loop
				        	// moves on to the next dialog.
				        	try{
				        	byeReq=session.createRequest("BYE");
			            	//add originating IOI into piggyback header
			            	PChargingVector.piggybackOnto(byeReq, (String)appSession.getAttribute("interOperatorIdentifier"));
			        		byeReq.send();
			        	}catch(IllegalStateException e){
				        	commonUtil.handleException("Warning - sendBye ",commonUtil.getStackTrace(e),6,"");
				        }
			        }
	    		}			        		        		
 			}
 			
 			// Runs even when the session was already invalid. updateInfo and terminateCleanUp
 			// check validity themselves, so they do nothing in that case.
 			updateInfo(appSession, new Integer(0), "CallAborted","CallTerminated",new Integer(0));
  			appSession.setAttribute("SESSION_ENDED_BY","EndCall");

 			terminateCleanUp(appSession);
 			}

 		   }
 		}
        commonUtil.handleMethodExit("SOAC0014","sendBye",null);
   }     
    

    /**
	 * Sends the SIP BYE message to the media server 
	 * @param appSession application session for resource disconnection
	 * with the media server
	 */
	
    public void hangUpMedia(SipApplicationSession appSession) throws IOException {
    
    	// Sends one BYE, to the first dialog that carries the Media_HangUp marker, then sets
    	// mediaCallStatus to CallTerminated. A second call therefore returns without sending
    	// anything.
    	String[] variables =new String[2];
        commonUtil.handleMethodEntry("SOAC0031","hangUpMedia",variables,null);
 		// mediaCallStatus must be present; inviteUA1 sets it only when a media server URI exists.
 		// The status is stored as a CallStatus value, so it is compared through toString.
 		String mediaStatus = appSession.getAttribute("mediaCallStatus").toString();
 		if(!mediaStatus.equals(CallStatus.CallTerminated.toString()))
 		{
 			
 			if(isValid(appSession)){
 				    SipSession session;

 	  		        Iterator iter = appSession.getSessions();

 	  		        while(iter.hasNext())
 	  		        { 
 	  		        	Object osession = iter.next();
 	  				    if (!(osession instanceof SipSession)) continue;
 	  				    session = (SipSession)osession;

 	  				    if(session!=null && session.getAttribute(Media_HangUp)!=null)
 	  				    {
 	  				    	SipServletRequest byeReq=session.createRequest("BYE");          
 	  				    	//add originating IOI into piggyback header
 	  				    	PChargingVector.piggybackOnto(byeReq, (String)appSession.getAttribute("interOperatorIdentifier"));
 	  				    	byeReq.send();
 	  				    	// Only one media dialog is expected, so the search stops after the
 	  				    	// first BYE.
 	  				    	break;
 	  				    }
 	  		        }
 	  		        // Set even when no marked dialog was found, so the media leg counts as ended
 	  		        // from here on.
 	  		        mySetAttribute(appSession, "mediaCallStatus", CallStatus.CallTerminated);
 			}
 		}
 		
 		commonUtil.handleMethodExit("SOAC0014","sendBye",null);
 		
 }     

    /**
	 * Removing all the call attributes from the <code>SipApplicationSession</code> 
	 * Inserting the usage record in case of successful or failed calls
	 * @param appSession application session for removing attributes
	 * from the <code>SipApplicationSession</code>
	 */

    public void terminateCleanUp(SipApplicationSession appSession)
    {
        // Ends a call. It removes all attributes from each SIP dialog, works out the duration and
        // writes the record if retention allows. It then creates a usage record when
        // SESSION_ENDED_BY is set and invalidates the session. A null or already invalidated
        // session passes the validity checks as false.
        String[] variables =new String[2];

        commonUtil.handleMethodEntry("SOAC0031","terminateCleanUp",variables,null);
        
        String operationName=null;
        
 		if(appSession!=null){
 			
 		
 			// Read before the dialogs are cleared. sendCancel and sendBye set it to CancelCall or
 			// EndCall, and createUsageRecord uses it as the operation name.
 			operationName=(String)appSession.getAttribute("SESSION_ENDED_BY"); 		
 													
 			synchronized(appSession){
   			
 		    		SipSession session; 			
 		 			if (isValid(appSession))
 		 			{
 				        Iterator iter = appSession.getSessions("SIP");

 				        while(iter.hasNext())
 				        { 		         
 				        	Object osession = iter.next();
 						    if (!(osession instanceof SipSession) ) {
 						    	logger.trace(3, "Not a Session object.. "," ");
 						    	continue;
 						    }
 					        session = (SipSession) osession;
							logger.trace(3,"terminateCleanUp"," Found a valid SipSession ");
								if (session !=null){

								Enumeration enums=session.getAttributeNames();

								// Also removes "invite" and the Media_HangUp marker, so
								// sendCancel, sendBye and hangUpMedia find nothing to act on in
								// these dialogs afterwards.
								while(enums.hasMoreElements()){
									String obj=(String)enums.nextElement();
									session.removeAttribute(obj);
									logger.log(3,"terminateCleanUp"," remove attribute {0} from sip session ",new Object[]{obj});
								}
								}
 		    		}
 		     }
         	}
 		}

	   		// The record comes only from application session attributes, which this method has not
	   		// cleared. loadBean returns null when there is no tpcCallIdentifier, and then only the
	   		// invalidate runs.
	   		if(isValid(appSession)){
	   			//accumulate the call duration into the stored start time
		   			ThirdPartyCallDataBean callRecord = loadBean(appSession);
		
                    if(callRecord != null)
                    {    			
     				                   
       			Long currentTime=null;
				Long startCallTime = null;
				Integer duration = null;
				
				// Both times are cut to whole seconds before subtracting. A start of 1000000000500
				// ms and a current time of 1000000090 s give 1000000090 - 1000000000 = 90 seconds.
				if (callRecord.getStart_time() > 0){				
					currentTime = new Long(System.currentTimeMillis()/1000);
					startCallTime = new Long(callRecord.getStart_time()/1000);
					duration = new Integer(currentTime.intValue() - startCallTime.intValue());					
					callRecord.setCall_duration(duration);
				}

				String statusRetainTime=(String)appSession.getAttribute("statusRetainTime");// seconds
				logger.trace(3,"Check statusRetainTime :",statusRetainTime!=null?statusRetainTime:"blank statusRetainTime");
				if(statusRetainTime!=null)
				{
					try{
						Long retentionTime = new Long(statusRetainTime);
						// Only retention longer than defaultSecDbWrite is saved. With "120" and a
						// 90-second call, start_time moves forward 90000 ms, retention becomes
						// 120000 ms, and the bean is copied to the EJB under txId.
						if(retentionTime > defaultSecDbWrite)
						{
							callRecord.setStart_time(callRecord.getStart_time()+(duration != null ? duration.intValue()*1000 : 0));
							callRecord.setStatus_retain_time(retentionTime.longValue()*1000);
							commonUtil.copyDataBeanToEJB(callRecord,(String)appSession.getAttribute("txId"),getHome());
						}
					}
					catch(NumberFormatException e){
						// A retention value that is not a number only skips the EJB write; usage
						// recording and invalidation still happen.
						commonUtil.handleException("Warning - statusRetainTime, from value: " + String.valueOf(statusRetainTime),commonUtil.getStackTrace(e),6,"");
					}
				}

				// Calls ended by any path that did not set SESSION_ENDED_BY get no usage record.
				if(operationName!=null)
				{
					commonUtil.createUsageRecord(operationName,appSession,endpointContext,(String)appSession.getAttribute("txId"),callRecord);
				}
	    		// Removed before invalidating, so updateInfo and loadBean treat this call as
	    		// having no data from now on.
	    		appSession.removeAttribute("tpcCallIdentifier");
              }
		 appSession.invalidate();
	   		}

 			commonUtil.handleMethodExit("SOAC0014","terminateCleanUp Serv1",null);
 	}

    /**
	 * Update the call data attributes
	 * @param appSession application session to get the <code>SipApplicationSession</code>
	 * attributes
	 * @param sipStatus sip response status
	 * @param parlayxError parlayx error received
	 * @param parlayxStatus parlayx status received
	 * @param serviceCode code for the service
	 */
    public void updateInfo(SipApplicationSession appSession, Integer sipStatus, String parlayxError,
    String parlayxStatus,Integer serviceCode)
    {
        // Changes call data only for a valid session that has a tpcCallIdentifier. A zero code or
        // an empty string means leave that field unchanged. The two strings must not be null,
        // because equals is called on them.
        String[] variables =new String[2];

        commonUtil.handleMethodEntry("SOAC0031","updateInfo",variables,null);
  
        String tpcCallDataStr=null;

  		if(isValid(appSession) && appSession.getAttribute("tpcCallIdentifier")!=null)
  		{
	  		// override if not initial
	  		if (sipStatus.intValue()!=0)
	  			appSession.setAttribute("tpcSipTerminationCode", sipStatus);
	  		// For example, updateInfo(s, 0, "CallAborted", "CallTerminated", 0) sets
	  		// tpcInfoTermination and tpcInfoCallStatus and keeps any stored SIP code and service
	  		// code.
	  		if (!parlayxError.equals(""))
		  		appSession.setAttribute("tpcInfoTermination", parlayxError);
	  		
	  		if (!parlayxStatus.equals(""))
		  		appSession.setAttribute("tpcInfoCallStatus", parlayxStatus);
	  		
	  		if (serviceCode.intValue()!=0)
		  		appSession.setAttribute("tpcServiceCode", serviceCode);
  		}

        commonUtil.handleMethodExit("SOAC0014","updateInfo Serv1",null);
    	
    }    

    /**
     * Returns null until some instance has run init.
     */
    public static B2Bserv1 getRefid() {
			return refid;
		}

		static void setRefid(B2Bserv1 refid) {
			B2Bserv1.refid = refid;
		}

		/*
    	Stop the timer
    	*/

      public void destroy(){
  		// Stops the timer that CommonUtilities keeps under the name "B2Bserv1".
  		commonUtil.stopTimer("B2Bserv1");
      }

		public ThirdPartyCallDataAccessHome getHome() {
			return home;
		}

		public void setHome(ThirdPartyCallDataAccessHome home) {
			this.home = home;
		}

		/**
		 * set the name value pair in the application session
		 * @param ss
		 * @param attrName
		 * @param attr
		 */
		
		public void mySetAttribute(SipApplicationSession ss,String attrName,Object attr){
			
			   // Locks the session itself, the same monitor used by inviteUA1, sendCancel, sendBye
			   // and terminateCleanUp; a null session is ignored.
			   if(ss != null){	
			        synchronized(ss){
			        	ss.setAttribute(attrName,attr);
					}
			   }
		}
		
		/**
		 * get the value of the parameter from application session
		 * @param ss
		 * @param attrName
		 * @return
		 */
		
		public Object myGetAttribute(SipApplicationSession ss,String attrName){
			  
			   Object attr = null;
			   
			   if(ss != null){	
			        synchronized(ss){
			            attr=ss.getAttribute(attrName);
					}
			   }
			   return attr;
		}

		
		/**
		 * get the value of the parameter from Sip Session 
		 * @param ss
		 * @param attrName
		 * @return
		 */

		public Object myGetsipAttr(SipSession ss,String attrName){
			  
			   Object attr = null;
			   
			   if(ss != null){	
			        synchronized(ss){
			            attr=ss.getAttribute(attrName);
					}
			   }
			   return attr;
		}
		
		
		public Object myGetReqAttr(SipServletRequest ss,String attrName){
			  
			   Object attr = null;
			   
			   if(ss != null){	
			        synchronized(ss){
			            attr=ss.getAttribute(attrName);
					}
			   }
			   return attr;
		}		
		
		/**
		 * Set the parameter in request
		 * @param dialog
		 * @param attrName
		 * @param attr
		 */
		
		public void myDialogSetAttr(SipServletRequest dialog,String attrName,Object attr){
			
			   if(dialog != null){	
			             		  
				     synchronized(dialog){
				    	 dialog.setAttribute(attrName,attr);
					 }
			   }
		}
  
	/**
	 * Loads the call data stored in the SipApplicationSession into a
	 * data bean. Returns null when the session has no tpcCallIdentifier.
	 * @param sas application session to get the <code>SipApplicationSession</code>
	 * @return the data bean with all the call attributes
	 */
	public ThirdPartyCallDataBean loadBean(SipApplicationSession sas){
		
		// Each tpc* attribute goes into the matching bean field. Any cast or conversion error is
		// only traced, and the bean built so far is still returned.
		ThirdPartyCallDataBean databean = null;
		
		if(sas.getAttribute("tpcCallIdentifier")!= null){
			databean = new ThirdPartyCallDataBean();
			try{
				databean.setCorrelator((String)sas.getAttribute("tpcCallIdentifier"));
				databean.setServiceCode((Integer)sas.getAttribute("tpcServiceCode"));
				databean.setCaller((String)sas.getAttribute("tpcUa1"));
				databean.setCalled_party((String)sas.getAttribute("tpcUa2"));
				databean.setRequester((String)sas.getAttribute("tpcRequester"));
				databean.setOperation_name((String)sas.getAttribute("tpcOperation"));
				databean.setCharge_description((String)sas.getAttribute("tpcChargeDescription"));
				databean.setCharge_currency((String)sas.getAttribute("tpcChargeCurrency"));
				databean.setCharge_amount((BigDecimal)sas.getAttribute("tpcChargeAmount"));
				databean.setCharge_code((String)sas.getAttribute("tpcChargeCode"));		
				databean.setCall_status((String)sas.getAttribute("tpcInfoCallStatus"));
				databean.setStart_time((Long)sas.getAttribute("tpcInfoStartTime"));
				databean.setCall_duration((Integer)sas.getAttribute("tpcInfoDuration"));
				databean.setTermination_cause((String)sas.getAttribute("tpcInfoTermination"));				
				// Last on purpose, in effect: with no statusRetainTime, new Long(null) throws
				// NumberFormatException, but every field above has already been set.
				databean.setStatus_retain_time(new Long((String)sas.getAttribute("statusRetainTime")));
				logger.trace(3,"Loaded dataBean Successfully!, SASID:", sas!=null?sas.getId():"blankID");
			}catch(Exception e){
				logger.trace(3,"LoadBeanError, SASID:", sas!=null?sas.getId():"blankID");
				logger.trace(3,"LoadBeanError, :", e.getMessage() + commonUtil.getStackTrace(e));

			}
		}
		else{
			logger.trace(3,"LoadBeanError No Correlator , SASID:", sas!=null?sas.getId():"blankID");
			databean = null;
		}
		return databean;
	}

	/**
	 * Check the validity of <code>SipApplicationSession</code>
	 * @param ss application session to check for validity
	 * @return boolean returns boolean true or false to represent the validity of <code>SipApplicationSession</code>
	 */
	private boolean isValid(SipApplicationSession ss){
		// Works out validity by calling getAttribute. The SIP Servlet API throws
		// IllegalStateException for an invalidated application session, and a null session throws
		// NullPointerException; both give false.
		boolean ret= true;
		
		
		try{
		 ss.getAttribute("DONTCARE");
		}
		catch(Exception ise){
			ret = false;
		}
		return ret;
	}


}
