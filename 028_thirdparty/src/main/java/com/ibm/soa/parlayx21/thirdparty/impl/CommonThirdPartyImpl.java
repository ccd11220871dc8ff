package com.ibm.soa.parlayx21.thirdparty.impl;

import com.ibm.soa.common.clients.AdmissionControlClient;
import com.ibm.soa.common.clients.AdmissionControlFactory;
import com.ibm.soa.common.clients.PrivacyClient;
import com.ibm.soa.common.clients.PrivacyFactory;
import com.ibm.soa.common.clients.TrafficShapingClient;
import com.ibm.soa.common.clients.TrafficShapingFactory;
import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.siputils.icid.PChargingVector;
import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.Messages;
import com.ibm.soa.parlayx21.common.ChargingInformation;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.third_party_call.CallInformation;
import com.ibm.soa.parlayx21.third_party_call.CallTerminationCause;
import com.ibm.soa.parlayx21.thirdparty.beans.ThirdPartyCallDataBean;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallLocal;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyTimerLocal;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyTimerLocalHome;
import com.ibm.soa.parlayx21.thirdparty.mbean.ThirdPartyImsMBean;
import com.ibm.soa.parlayx21.thirdparty.sip.B2Bserv1;
import com.ibm.soa.parlayx21.thirdparty.utils.CommonUtilities;
import com.ibm.soa.sp.admctl.NoAdmissionControlDefinedFault;
import com.ibm.soa.sp.admctl.OperationAdmissionControlFault;
import com.ibm.soa.sp.admctl.ServiceAdmissionControlFault;
import com.ibm.soa.sp.admctl.VerifyAdmittableRequest;
import com.ibm.soa.sp.admctl.VerifyAdmittableResponse;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;
import com.ibm.soa.sp.privacy.PrivacyRetrievalFault;
import com.ibm.soa.sp.privacy.VerifyPrivacyPermitsRequest;
import com.ibm.soa.sp.trafficsh.InvalidResourceSpecificationDefinedFault;
import com.ibm.soa.sp.trafficsh.NoSuchResourceFault;
import com.ibm.soa.sp.trafficsh.TrafficExceededFault;
import com.ibm.soa.sp.trafficsh.VerifyResourceCapacityRequest;
import com.ibm.soa.sp.trafficsh.VerifyResourceCapacityResponse;

import java.math.BigDecimal;
import java.net.URI;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.ejb.NoSuchObjectLocalException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.servlet.ServletContext;
import javax.servlet.sip.Address;
import javax.servlet.sip.ServletParseException;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipURI;
import javax.xml.rpc.server.ServletEndpointContext;

/**
 * Handles one Parlay X third party call request, either makeCall, getCallInformation, cancelCall
 * or endCall. callIdentifier, sipAppSession, the parties and charge are filled in and changed as
 * the checks run, so the steps depend on their order.
 */
public class CommonThirdPartyImpl  {

  private TraceLogger logger = TraceLogger.getLogger(CommonThirdPartyImpl.class);

  /**
   * Used for log and trace texts. Fault texts sent to the client use clientLocale.
   */
  static Locale defaultLocale = Locale.getDefault();
  private Locale clientLocale=null;
  
  private String txId=null;
  private String service=null;
  private String operation=null;
  private String requesterId=null;

  private ServletEndpointContext endpointContext = null;
  private SOAContext soaContext = null;
  private SipFactory sipFactory = null;
  private B2Bserv1 refid = null;
  
  /**
   * Indexes into strAttrList. Changing one means reordering that list to match.
   */
  private static final int  CALL_SESSION_CONTROL_SERVER_INDEX=0x00;
  private static final int  SERVICE_IMPLMENTATION_NAME_INDEX=0x01;
  private static final int  MEDIA_SERVER_INDEX=0x02;
  private static final int  STATUS_RETENTION_TIME_INDEX=0x03;
  private static final int  CHARGING_ENABLED_INDEX=0x04;
  private static final int  SIP_PROXY_RESOURCE_SPEC_INDEX=0x05;
  private static final int  TRAFFIC_ESTIMATE_PER_REQUEST_INDEX=0x06;
  private static final int  PHEADER_ENABLED_INDEX=0x07;
  private static final int  INTER_OPERATOR_INDEX=0x08;
  /**
   * Prefixes for policy lookup, from most specific to most general. getPolicy appends an attribute
   * name from strAttrList to each one.
   */
  private static String[] strPolicyList ={ "requester.operation.ThirdPartyCall_IMS.",
  											"service.config.ThirdPartyCall_IMS.",
  										  	"service.standard.ThirdPartyCall_IMS."
  										};
  /**
   * The order must match the *_INDEX constants above. These bare names are also the MBean
   * attribute names used when no policy is set.
   */
  private static String[] strAttrList ={ "callSessionControlServer",
			""+"serviceImplementationName",
			""+"mediaServer",
			""+"statusRetentionTime",
			""+"chargingEnabled",
			""+"SIPProxyResourceSpec",
			""+"trafficEstimatePerRequest",
			""+"pHeaderEnabled",
			""+"interOperatorIdentifier"
			};
 
  private CommonUtilities utils=null;
  private SipApplicationSession sipAppSession = null;

  private String cancelNotAllowed=null;
  private URI callingParty=null;
  private URI calledParty=null;
  private ChargingInformation charge=null;
  private String callIdentifier=null;  
  private CallInformation callInfo=null;

  /**
   * For makeCall this is the new SIP application session id once processThirdPartyOperation has
   * run.
   */
  public String getCallIdentifier() {
    return(callIdentifier);
  }
  
  /**
   * Set only by a successful getCallInformation operation, otherwise null.
   */
  public CallInformation getCallInformation() {
    return(callInfo);
  }
 /**
   * This method is the constructor for the class.
   * @param txId is the global transaction id.
   * @param service is the service name.
   * @param operation is the operation name.
   * @param endpointContext is the endpoint handle used to lookup resources.
   */
  public CommonThirdPartyImpl(String txId, String service, String operation,String requesterId,
		  SOAContext soaContext, URI callingParty, URI calledParty, ChargingInformation charge,
		  ServletEndpointContext endpointContext, SipFactory sipFactory) throws Exception {
    try {
      this.txId=txId;
      this.service=service;
      this.operation=operation;
      this.requesterId=requesterId;
      this.soaContext=soaContext;
      this.endpointContext=endpointContext;
      this.sipFactory=sipFactory;
      this.callingParty=callingParty;
      this.calledParty=calledParty;
      this.charge=charge;
      refid=B2Bserv1.getRefid();

  	  clientLocale=soaContext.getRequesterLocale();

   	  utils=new CommonUtilities();
    }
    catch (Exception e) {
      utils.handleException("CommonThirdPartyImpl",utils.getStackTrace(e),5,txId);
      throw(e);
    }
    return;
  }

  /**
   * This method is the constructor for the class.
   * @param txId is the global transaction id.
   * @param service is the service name.
   * @param operation is the operation name.
   * @param endpointContext is the endpoint handle used to lookup resources.
   */
  public CommonThirdPartyImpl(String txId, String service, String operation,String requesterId,
		  SOAContext soaContext,String callIdentifier,
		  ServletEndpointContext endpointContext, SipFactory sipFactory) throws Exception {
    try {
      this.txId=txId;
      this.service=service;
      this.operation=operation;
      this.requesterId=requesterId;
      this.soaContext=soaContext;
      // The identifier is trimmed so that the "SAS"+callIdentifier keys built from it match the
      // ones stored at makeCall.
      if (callIdentifier != null)
        callIdentifier=callIdentifier.trim();
      this.callIdentifier=callIdentifier;
      this.endpointContext=endpointContext;
      this.sipFactory=sipFactory;
      refid=B2Bserv1.getRefid();

  	  clientLocale=soaContext.getRequesterLocale();

   	  utils=new CommonUtilities();
    }
    catch (Exception e) {
      utils.handleException("CommonThirdPartyImpl",utils.getStackTrace(e),5,txId);
      throw(e);
    }
    return;
  }
  
  /**
   * This method runs the admission, input, privacy, policy and traffic checks
   * and then performs the requested third party call operation.
   *
   * @throws    RemoteException - when a socket exception occurs.
   * @throws    PolicyException - when a policy fault occurs.
   * @throws    ServiceException - when a service exception occurs.
   */
  public void processThirdPartyOperation() throws RemoteException,PolicyException,ServiceException
  {

    // The checks run in a fixed order: admission, SIP session, input, call record, privacy,
    // policies, then traffic shaping for makeCall only. The first check that sets faultId stops
    // the chain, and faultId with faultParm1 decides the exception thrown.
    boolean faultOccurred=false;
    boolean ThirdPartyUsageRecordEnabled=false;
    SipApplicationSession sipAppSession = null;
    String faultId =null;
    String faultParm1 =null;
    String parlayXFaultMsg = null;
    String text =null;
    String[] variables = null;
    ThirdPartyCallDataBean databean=null;

    try {
    	// Log method entry
    	variables=new String[2];
    	utils.handleMethodEntry("SOAC0031","processThirdPartyOperation",variables,txId);

        // Check admission control
    	faultOccurred=checkAdmissionControl();
    	if (faultOccurred) {
    		faultId="SVC0001";
    		faultParm1="0002";
    	}
    	else {
	        // Initialize SIP application session
	    	faultOccurred=initializeSipAppSession();
	    	// A missing or invalid SIP session is fatal only for makeCall. Other operations go on,
	    	// and retrieveCallRecord falls back to the stored call record.
	    	if (faultOccurred && operation.equals("makeCall")) {
	    		faultId="SVC0001";
	    		faultParm1="0001";
	    	}
	    	else {
		        // Check For Invalid Input
		        faultParm1=checkForInvalidInput();
		        if (faultParm1 != null) {
		            faultId="SVC0002";
		        }
		        else {
		            // Retrieve call record
		        	databean=retrieveCallRecord();
		        	// makeCall always gets a fresh bean, so only the other operations can fail
		        	// here for lack of a record.
		        	if ((databean == null)
		        	&&  (!operation.equals("makeCall"))) {
		        		faultId="SVC0002";
		        		faultParm1="CallIdentifier";
		        	}
		        	else {
                        // Check Privacy
                        faultId=checkPrivacy();
                        if (faultId != null) {
                            faultParm1="0001";
                        }
                        else {
				            // Check Policies
				        	faultOccurred=checkPolicies();
				        	if (faultOccurred) {
				        		faultId="POL0001";
				        		faultParm1="0001";
				        	}
				        	else {
				        		if (operation.equals("makeCall")) {
				        			faultOccurred=checkTrafficShaping();
		                            if (faultOccurred) {
		                        		faultId="SVC0001";
	    	                        	faultParm1="0001";
		                            }
				        		}
				        	}
				        }			        	
			        }
		        }
	    	}
        }
        // No faults so for makeCall, send INVITE
        if (faultId == null) {
        	if (operation.equals("makeCall")) {
                faultOccurred=handleMakeCall(databean);
                if (faultOccurred) {
            		faultId="SVC0001";
                	faultParm1="0001";
                }
                
            	// Create usage record 
          	    utils.createUsageRecord("StartCall",
          			  							callIdentifier,endpointContext.getServletContext(),txId);       							                                
        	}

        	// For getCallInformation send response
            if (operation.equals("getCallInformation")) {
                faultOccurred=handleGetCallInfo(databean);
                if (faultOccurred) {
                	faultId="SVC0001";
                	faultParm1="0001";
                }
            }

        	// For cancelCall send CANCEL
        	if (operation.equals("cancelCall")) {
                // The handlers return the fault id directly. Only SVC0001 carries a parameter, so
                // SVC0260 and SVC0261 are reported with the unformatted bundle text.
                faultId=handleCancelCall(databean);
                if (faultId != null) {
                	faultOccurred=true;
                	if (faultId.equals("SVC0001"))
                		faultParm1="0001";
                }
        	}

        	// For endCall send BYE
        	if (operation.equals("endCall")) {
                faultId=handleEndCall(databean);
                if (faultId != null) {
                	faultOccurred=true;
                	if (faultId.equals("SVC0001"))
                		faultParm1="0001";
                }
        	}

        }
    }
    catch (Exception e) {
        // Any unexpected exception becomes SVC0001 with parameter 0001.
        utils.handleException("processThirdPartyOperation",utils.getStackTrace(e),5,txId);
      	faultId="SVC0001";
      	faultParm1="0001";
    }
    
    if (faultId != null) {
        // The fault text is built in the requester's locale, while log texts use defaultLocale.
        parlayXFaultMsg=Messages.getMessageFromBundle(faultId,clientLocale);
        variables=new String[1];
        variables[0]=faultParm1;
        if (faultParm1 != null) {
			text=Messages.formatUsingText(variables,faultId,parlayXFaultMsg);
        }
        else {
        	text=Messages.getMessageFromBundle(faultId,clientLocale);
        }
        variables=new String[3];
        variables[2]=text;
        utils.handleFault("SOAX0001",null,
                          "processThirdPartyOperation",null,5,variables,txId);
        // Build and throw exceptions
        variables=new String[1];
        variables[0]=faultParm1;
              
        // Every fault id this class produces starts with SVC or POL, so a fault always ends in one
        // of these two exceptions, and the method exit below is logged only on success.
        if (faultId.startsWith("SVC")) {    
        	throw (new ServiceException(faultId,parlayXFaultMsg,variables));
        }

        if (faultId.startsWith("POL"))  {
           throw (new PolicyException(faultId,parlayXFaultMsg,variables));
        }
    }

    utils.handleMethodExit("processThirdPartyOperation",null,txId);
    return;
  }

  /**
   * This method creates the SIP application session for makeCall, otherwise
   * fetches it from the servlet context.
   *
   * @return    Boolean true or false.
   */
  private boolean initializeSipAppSession()
  {
    boolean faultOccurred=false;
    String[] variables=null;
        
    variables=new String[2];
    utils.handleMethodEntry("SOAC0031","initializeSipAppSession",variables,txId);

    // For makeCall the call identifier is replaced by the new session's id, so the value handed
    // back by getCallIdentifier is the key under which the session and its bean are stored.
    if (operation.equals("makeCall")) {
        // Create a new SIP Application Session
        sipAppSession = sipFactory.createApplicationSession();
        if (sipAppSession != null) {
            // Reset application session and call identifier to sipSessionId
            callIdentifier=sipAppSession.getId();
            // A session without an id cannot be stored or found later, so it is invalidated at
            // once.
            if (callIdentifier == null) {
            	faultOccurred=true;
                sipAppSession.invalidate();
                sipAppSession=null;
                variables=new String[2];
                utils.handleFault("SOAX0503",null,
                        "initializeSipAppSession",null,5,variables,txId);
            }
        }
        else {
        	// No sip application session
        	faultOccurred=true;
            variables=new String[2];
            utils.handleFault("SOAX0502",null,
                    "initializeSipAppSession",null,5,variables,txId);
        }
    }
    else {  // not makeCall so get the sip session
    	ServletContext context=endpointContext.getServletContext();
		// Lock context while getting sip application session
		synchronized (context) {  
			// Sessions are shared through the servlet context under "SAS" followed by the call
			// identifier, and the context is locked for each get or put.
			sipAppSession = (SipApplicationSession) context.getAttribute("SAS"+callIdentifier);
		}
		if (sipAppSession == null) {
			faultOccurred=true;
		}
		else {
		  // Get cancel attribute if operation cancelCall 
          synchronized (sipAppSession) {
  	  		// Check if valid sipAppSession
  	    	if (! isValid(sipAppSession)) {
  				faultOccurred=true;
  	    	}
  			else {
  			  if (operation.equals("cancelCall")) {
        	    // A non-null value makes handleCancelCall refuse the cancel with SVC0260.
        	    cancelNotAllowed=(String) sipAppSession.getAttribute("CancelNotAllowed");
        	  }
	    		// save latest txId
              if (operation.equals("getCallInformation")) {
        	    // don't save transaction ID 
              }
              else {
        	    sipAppSession.setAttribute("txId",txId);
                // Put our sip application session into the web application context
      		    // Lock context while putting sip application session
      		    synchronized (context) {  
        			context.setAttribute("SAS"+callIdentifier,sipAppSession);
      		    }
              }
            }
  	      }
  		}
    }

    utils.handleMethodExit("initializeSipAppSession","faultOccurred="+Boolean.toString(faultOccurred),txId);

    return(faultOccurred);
  }

  /**
   * This method checks for a valid SIP Address string.
   *
   * @return    true if the address is not valid.
   */
  private boolean checkValidSipAddress(String address)
  {
    boolean faultOccurred=false;
    SipURI proxy=null;
    String text=null;
    String[] variables=null;
    
    variables=new String[2];
    utils.handleMethodEntry("SOAC0031","checkValidSipAddress",variables,txId);
    
    // Check for valid SIP address
    if ((address != null) && (address.trim().length() > 0)){
        try {
        	sipFactory.createURI(address);
        }
        catch (ServletParseException spe) {
            faultOccurred=true;
            if (logger.isLoggingEnabled(3)) {
                variables=new String[3];
                variables[0]=txId;
                variables[1]=service;
                variables[2]="Invalid SIP Address "+spe.toString()+"\n";
                text=SOAXMessages.getSubstitutedMessage(
                                "SOAX0550",
                                defaultLocale,null,variables);
                logger.logSevere("checkValidSipAddress",text);
            }
        }
        catch (Exception e) {
            // any other failure to create the URI also means an invalid address
            faultOccurred=true;
            if (logger.isLoggingEnabled(3)) {
                variables=new String[3];
                variables[0]=txId;
                variables[1]=service;
                variables[2]=utils.getStackTrace(e);
                text=SOACMessages.getSubstitutedMessage(
                                "SOAX0550",
                                defaultLocale,null,variables);
                logger.logSevere("checkValidSipAddress",text);
            }        	
        }
    }

    utils.handleMethodExit("checkCallSessionControlServer","faultOccurred="+Boolean.toString(faultOccurred),txId);

    return(faultOccurred);
  }

  /**
   * This method checks the makeCall policies and stores them in the SIP application session.
   *
   * @return    true if a policy is not valid.
   */
  private boolean checkPolicies()
  {
	Address mediaAddress = null;
    boolean faultOccurred=false;
    Integer trafficEstimate = null;
    Long retentionTime=null;
    String callSessionServer = null;
    String mediaServer = null;
    String pAssertedValue = null;
    String pHeaderEnabled = null;
    String interOperatorIdentifier = null;
    String sipProxyResourceSpec = null;
    String statusRetentionTime = null;
    String text=null;
    String trafficEstimatePerRequest = null;
    String[] variables=null;
    
    variables=new String[2];
    utils.handleMethodEntry("SOAC0031","checkPolicies",variables,txId);
    
    try {
    	// Every policy here applies only to makeCall. Other operations always pass.
    	if (operation.equals("makeCall")) {
            // Check trafficEstimatePerRequest policy
    		trafficEstimatePerRequest=getPolicy(TRAFFIC_ESTIMATE_PER_REQUEST_INDEX);
            if (trafficEstimatePerRequest != null) {
                // Check for non-numeric and negative value
                try {
                    trafficEstimate=new Integer(trafficEstimatePerRequest);
                    if (trafficEstimate.intValue() < 0) {
                        faultOccurred=true;
                    }
                }
                catch (NumberFormatException nfe) {
                    faultOccurred=true;
                }
                // raise alarm SOAX0556 if faultOccurred
                if (faultOccurred) {
                    variables=new String[3];
                    variables[2]="policy=["+strAttrList[TRAFFIC_ESTIMATE_PER_REQUEST_INDEX]+"="+trafficEstimatePerRequest+"]";
                    utils.handleAlarm("SOAX0555","SOAX0556",
                                  "checkPolicies",null,6,
                  				  variables,txId);
                }
            }
            
            // Set the status retention time
            if (! faultOccurred) {
                statusRetentionTime = getPolicy(STATUS_RETENTION_TIME_INDEX);
                if (statusRetentionTime != null) {
                    // set value if not null
                    try {
                        // The parse only validates the value. The session keeps the original
                        // string.
                        retentionTime = new Long(statusRetentionTime);
                        sipAppSession.setAttribute("statusRetentionTime", statusRetentionTime);
                    }
                    catch (NumberFormatException nfe) {
                        faultOccurred=true;
                        variables=new String[3];
                        variables[2]=new StringBuffer().append(strAttrList[STATUS_RETENTION_TIME_INDEX]).append("=").append(statusRetentionTime).toString();
                        utils.handleAlarm("SOAX0555","SOAX0556",
                                "checkPolicies",null,6,
                                variables,txId);
                        
                    }
                }
            }
            
            // Check callSessionControlServer policy
            if (! faultOccurred) {
                // Get callSessionControlServer policy
            	callSessionServer=getPolicy(CALL_SESSION_CONTROL_SERVER_INDEX);
            	// A null or blank server passes the check, so the policy is optional. It is stored
            	// only when it is set and parses as a SIP URI.
            	faultOccurred=checkValidSipAddress(callSessionServer);
            	if (callSessionServer != null && callSessionServer.trim().length() > 0) {
            		if (! faultOccurred)
            			sipAppSession.setAttribute("callSessionControlServer",callSessionServer);
            	}
            }
            
            // Check interOperatorIdentifier policy
            if (! faultOccurred) {
                interOperatorIdentifier=getPolicy(INTER_OPERATOR_INDEX);
                // A blank identifier is ignored. A non-blank one must pass
                // PChargingVector.isValidIOI or the request fails.
                if (interOperatorIdentifier != null && (!"".equals(interOperatorIdentifier.trim()))) {
                	if (PChargingVector.isValidIOI(interOperatorIdentifier))
                		sipAppSession.setAttribute("interOperatorIdentifier",interOperatorIdentifier);
                	else faultOccurred = true;
                }
            }

            // Check mediaServer policy
            if (! faultOccurred) {
                mediaServer=getPolicy(MEDIA_SERVER_INDEX);
            	// A blank media server is ignored. An invalid one raises alarm SOAX0556 and no
            	// mediaServer attribute is stored.
            	if (mediaServer != null && mediaServer.trim().length() > 0) {
            		if (isValidURI(mediaServer)) {
    		            try {
                    		mediaAddress = sipFactory.createAddress(mediaServer);
                    		mediaAddress.setDisplayName(mediaServer);
    		    			sipAppSession.setAttribute("mediaServer", mediaAddress);
    		            }
    		            catch (javax.servlet.sip.ServletParseException spe) {
    		            	// this will never be thrown as prechecked with isValidURI
                        	variables=new String[3];
                        	variables[2]=new StringBuffer().append(strAttrList[MEDIA_SERVER_INDEX]).append("=").append(mediaServer).toString();
                        	utils.handleAlarm("SOAX0555","SOAX0556",
                                    "checkPolicies",null,6,
                                    variables,txId);
    		            }
            		}
            		else {
                    	variables=new String[3];
                    	variables[2]=new StringBuffer().append(strAttrList[MEDIA_SERVER_INDEX]).append("=").append(mediaServer).toString();
                    	utils.handleAlarm("SOAX0555","SOAX0556",
                                "checkPolicies",null,6,
                                variables,txId);
            		}
            	}
            }

            // Check pHeaderEnabled policy
            if (! faultOccurred) {
                pHeaderEnabled=getPolicy(PHEADER_ENABLED_INDEX);
                if (pHeaderEnabled != null && pHeaderEnabled.trim().length() > 0) {
                	// The match is exact and case-sensitive, so only "true" enables the P headers
                	// and any other value is ignored.
                	if (pHeaderEnabled.equals("true")) {
                		sipAppSession.setAttribute("pHeaderEnabled",pHeaderEnabled);
                		// Need to call validatePAssertedIdentity if pHeaderEnabled
            			pAssertedValue = utils.validatePAssertedIdentity(requesterId,sipFactory,txId);
            			// P-Asserted-Identity is stored only when the requester validates to a
            			// non-null value.
            			if (pAssertedValue != null)
            				sipAppSession.setAttribute("P-Asserted-Identity",pAssertedValue);
                	}
                }
            }
    	}
    }
    catch (Exception e) {
        utils.handleException("checkPolicies",utils.getStackTrace(e),6,txId);
    }

    utils.handleMethodExit("checkPolicies","faultOccurred="+Boolean.toString(faultOccurred),txId);

    return(faultOccurred);
  }

  /**
   * This method process checks for invalid input values. 
   *
   * @return the faultParm1=CallingParty, CalledParty or Charging, or null if input OK.
   */
  private String checkForInvalidInput()
  {
    BigDecimal amount=null;
    String badParm=null;
    String code=null;
    String faultParm1=null;
    String text=null;
    String[] variables=null;

    try {
        variables=new String[2];
        utils.handleMethodEntry("SOAC0031","checkForInvalidInput",variables,txId);
        
        // For makeCall
        if (operation.equals("makeCall")) {
            // check CallingParty
            if ((callingParty == null) ||
                (callingParty.toString().trim().length()==0) ||
                (! isValidURI(callingParty))) {
                faultParm1="CallingParty";
                if (callingParty != null)
                    badParm=faultParm1+" = "+callingParty.toString();
                else badParm=faultParm1+" = null";
            }
            else 
                // check CalledParty
                if ((calledParty == null) ||
                    (calledParty.toString().trim().length()==0) ||
                    (! isValidURI(calledParty))) {
                    faultParm1="CalledParty";
                    if (calledParty != null)
                        badParm=faultParm1+" = "+calledParty.toString();
                }
            else {
                // Check ChargingInformation
                if (charge != null) {
                    if (charge.getDescription() == null ||
                        charge.getDescription().trim().length()==0) {
                        faultParm1="Charging";
                        badParm=faultParm1+" description = "+charge.getDescription();
                    }
                    else {
                        // amount or code required, currency checked against the ISO 4217 lists
                        if (! isValidAmountOrCode()) {
                            faultParm1="Charging";
                            badParm=faultParm1+" amount = "+charge.getAmount()+" and code = "+charge.getCode();
                        }
                        else { if (! isValidCurrency()) {
                            faultParm1="Charging";
                            badParm=faultParm1+" currency = "+charge.getCurrency();
                        }}
                    } // End else got description
                } // End if got charge
            } // End else got CalledParty
        } // End if makeCall 
    }
    catch (Exception e) {
        utils.handleException("checkForInvalidInput",utils.getStackTrace(e),6,txId);
    }

    if (faultParm1 != null && logger.isLoggingEnabled(3)) {
      variables=new String[3];
      variables[0]=txId;
      variables[1]=service;
      variables[2]=badParm;
      text=SOAXMessages.getSubstitutedMessage(
                              "SOAX0550" ,
                              defaultLocale,null,variables);
      logger.trace(3,"checkForInvalidInput",text);
    }
    
    utils.handleMethodExit("checkForInvalidInput","faultParm1="+faultParm1,txId);

    return(faultParm1);
  }

  /**
   * This method is used to check URIs for valid types.
   *
   * @param    aCallingParty is the URI to check.
   * @return Boolean true or false.
   */
  private boolean isValidURI(URI aCallingParty) {
	  boolean successful=true;
	  String address=null;
	  
	  address=aCallingParty.toString();
	  successful=isValidURI(address);
	  return(successful);
  }
  
  /**
   * This method is used to check URIs for valid types.
   *
   * @param    callingParty is the URI string to check.
   * @return Boolean true or false.
   */
  private boolean isValidURI(String callingParty) {
    Address addressFromURI=null;
    boolean successful=true;
    String address = null;
    javax.servlet.sip.URI roundTripURI = null;
    
    address=callingParty.toLowerCase();
    // The scheme test ignores case, so "SIP:" and "TEL:" pass it. The full string must then also
    // parse as a SIP Address.
    if (address.startsWith("sip:") 
       ||  address.startsWith("sips:")
       ||  address.startsWith("tel:")) {
        try {
        	addressFromURI=sipFactory.createAddress(callingParty);
        	roundTripURI=addressFromURI.getURI();
        }
        catch (javax.servlet.sip.ServletParseException spe) {
        	// Invalid URI
        	successful=false;
        }
    }
    else
    	// not sip URI
    	successful=false;

    return(successful);
  }
  
  /**
   * This method is used to check the charging amount and code for valid types.
   *
   * @return Boolean true or false.
   */
  private boolean isValidAmountOrCode() {
    BigDecimal amount=null;
    boolean successful=true;
    String code = null;
    
    code=charge.getCode();
    amount=charge.getAmount();
    // At least one of amount and code must be present. An amount of zero is accepted, since only
    // signum -1 is rejected.
    if ((amount == null ||amount.toString().trim().length()==0)
        &&  (code == null ||code.trim().length()==0)) {
        // Must get one
        successful=false;
    }
    
    // Check for non-negative amount
    if (amount != null && amount.toString().trim().length()!=0) {
        if (amount.signum()==-1) {
            // signum signifies negative amount
            successful=false;
        }
    }
    
    return(successful);
  }

  /**
   * This method is used to check charging currency is ISO4217 alphanumeric or numeric
   *
   * @return Boolean true or false.
   */
  private boolean isValidCurrency() 
  {
    boolean found=false;
    boolean successful=true;
    String currency=null;
    String numericCurrencyList=null;
    String alphaCurrencyList=null;
    
    // Currency must be 3 characters alpha or numeric
    currency=charge.getCurrency();
    // The currency must be exactly three characters once trimmed, such as "USD" or "840".
    if ((currency != null && currency.trim().length()!=0) &&
        (currency.trim().length()!=3)) {
        successful=false;
    }
    else {
        // Get the currency lists from MBean
    	numericCurrencyList=getAttribute("ISO4217_numeric");
		// A missing list becomes empty, and then nothing matches, so every currency is rejected.
		if (numericCurrencyList == null)
			numericCurrencyList="";
    	alphaCurrencyList=getAttribute("ISO4217_alpha");
		if (alphaCurrencyList == null)
			alphaCurrencyList="";
        
        // Check if currency is in numeric list
        if (numericCurrencyList != null && numericCurrencyList.length() > 0) {
            // Matching is a substring search in the list text. The numeric form is tried as given,
            // and the alphabetic form after upper-casing, so "usd" matches "USD".
            if (numericCurrencyList.indexOf(currency) >=0)
                found=true;
        }

        if (! found) {
            // Convert alphanumeric to upper case and check list
            currency=currency.toUpperCase();
            if (alphaCurrencyList != null && alphaCurrencyList.length() > 0) {
                if (alphaCurrencyList.indexOf(currency) >=0)
                    found=true;
            }
        }    // End if not matched numeric currency

        if (! found) {
            successful=false;
        }
    } // End else got valid currency format
    
    return(successful);
  }

  
  /**
   * This method returns the current value of the specified MBean attribute.
   *
   * @param name
   * @return The configuration parameter value.
   */
  private String getAttribute(String name)
  {
    String text = null;
    String value = null;
    String[] variables = null;
    
    try {
  		variables = new String[3];
  		variables[2] = "name="+name;
		utils.handleMethodEntry("SOAC0005","getAttribute",variables,txId);
		
		// get attribute from MBean 
		value=(String) ThirdPartyImsMBean.getInstance().getAttribute(name);
  		if (value == null) {
            if (logger.isLoggingEnabled(3)) {
  				variables = new String[3];
  				variables[0] = txId;
  				variables[1] = service;
  				variables[2] = name;
  				text = SOAXMessages.getSubstitutedMessage("SOAX0223", defaultLocale, null, variables);
  				logger.trace(3, "getAttribute", text);
  			} // End if interface trace logging enabled
  		}
  	}
  	catch (Exception e) {
        utils.handleException("getAttribute",utils.getStackTrace(e),6,txId);
  	}

    utils.handleMethodExit("getAttribute","value="+value,txId);

    return(value);
  } 

  /**
   * This method returns the current value of a policy by trying all the different policy name combinations.
   *
   * @param index
   * @return The policy value.
   */
  private String getPolicy(int index)
  {	  
	boolean found = false;
	int i = 0;
    String policyName=null;
    String text = null;
    String value = null;
    String[] variables = null;

    try {
  		variables = new String[3];
  		variables[2] = "index="+Integer.toString(index);
		utils.handleMethodEntry("SOAC0005","getPolicy",variables,txId);

  		// An index outside strAttrList yields null rather than an exception.
  		if (index >= 0 && index < strAttrList.length) {
  	        // Get policy from soaContext
  	    	for (i=0; i < strPolicyList.length; i++) {
  	    		// Prefixes are tried in list order and the first non-null value wins. Example for
  	    		// MEDIA_SERVER_INDEX: "requester.operation.ThirdPartyCall_IMS.mediaServer" first,
  	    		// then the other prefixes.
  	    		policyName=strPolicyList[i]+strAttrList[index];
  	    		value=soaContext.getPolicy(policyName);
  	    		if (value != null) 
  	    			break;
  	            if (logger.isLoggingEnabled(3)) {
  	  				variables = new String[3];
  	  				variables[0] = txId;
  	  				variables[1] = service;
  	  				variables[2] = strPolicyList[i]+strAttrList[index];
  	  				text = SOAXMessages.getSubstitutedMessage("SOAX0221", defaultLocale, null, variables);
  	  				logger.trace(3, "getPolicy", text);
  	  			}
  	    	}   // End loop over policy list
  	    	// Check if policy found
  	    	if (value == null) {
  	    		// Policy not found in soaContext so try MBean
  	    	    value=getAttribute(strAttrList[index]);  // getAttribute will create any logging if required 
  	    	}
    	}
      	else {
			// Invalid policy index
            if (logger.isLoggingEnabled(3)) {
  				variables = new String[3];
  				variables[0] = txId;
  				variables[1] = service;
  				variables[2] = "index = "+Integer.toString(index);
  				text = SOAXMessages.getSubstitutedMessage("SOAX0225", defaultLocale, null, variables);
  				logger.trace(3, "getPolicy", text);
  			}
		} // End if invalid index
  	}
  	catch (Exception e) {
        utils.handleException("getPolicy",utils.getStackTrace(e),6,txId);
  	}

    utils.handleMethodExit("getPolicy","value="+value,txId);

    return(value);
  } 
 
  /**
   * This method starts an EJB timer.
   *
   * @return    none.
   */
  private void startEjbTimer()
  {
    Context envCtx = null;
    InitialContext ctx = null;
    long currentT1=0;
    long durationT1=0;
    Long currentDuration=null;
    Long duration=null;
    Object objRef=null;
    String text=null;
    String timerDuration=null;
    String timerName="ThirdPartyCallTimer";
    String[] variables=null;
    ThirdPartyTimerLocal local=null;
    ThirdPartyTimerLocalHome home=null;
    
    variables=new String[2];
    utils.handleMethodEntry("SOAC0031","startEjbTimer",variables,txId);
    
    try {
        // Compare current timer duration to timer duration from MBean
        ServletContext context=endpointContext.getServletContext();
        synchronized (context) {
            currentDuration=(Long) context.getAttribute("currentTimerDuration");
        }
        // The servlet context records the duration the timer was last started with. A new timer is
        // started only when the MBean value differs, so not every makeCall creates one.
        if (currentDuration == null) 
            currentDuration=new Long(0);
        currentT1=currentDuration.intValue();
        // Get timer duration duration attribute from MBean
        timerDuration=(String) ThirdPartyImsMBean.getInstance().getAttribute("timerDuration");
        // A blank or missing MBean duration counts as 0. It therefore matches the initial stored
        // value and starts no timer.
        if (timerDuration == null || timerDuration.trim().length()==0)
            timerDuration="0";
        duration = new Long(timerDuration); 
        durationT1=duration.intValue();
        // If current timer duration different than MBean duration start up new timers
        if (currentT1 != durationT1) {
            if (logger.isLoggingEnabled(3)) {
                variables=new String[3];
                variables[0]=txId;
                variables[1]=service;
                variables[2]="currentT1 = "+currentT1+", durationT1 = "+durationT1;
                text=SOAXMessages.getSubstitutedMessage(
                                "SOAX0550",
                                defaultLocale,null,variables);
                logger.trace(3,"startEjbTimer",text);
            }

            // Get timer home 
            ctx = new InitialContext();
            envCtx= (Context) ctx.lookup("java:comp/env");
            objRef=envCtx.lookup("ThirdPartyTimer");
            home = (ThirdPartyTimerLocalHome)objRef;
            
            // Start an EJB timer to the interval
            local=home.create();
            local.startEjbTimer(duration,timerName);
            // Save new timer duration in servlet context
            synchronized (context) {
                context.setAttribute("currentTimerDuration",duration);
            }
        }
    }
    catch (Exception e) {
        // Only report unknown exceptions
    	if (! (e instanceof NoSuchObjectLocalException))
    		utils.handleException("startEjbTimer",utils.getStackTrace(e),6,txId);
    }

    utils.handleMethodExit("startEjbTimer",null,txId);

    return;
  }

  /**
   * This method creates a new call record for makeCall, otherwise retrieves the
   * existing call record from the SIP application session or the call record store.
   *
   * @return The call data bean or null.
   */
  private ThirdPartyCallDataBean retrieveCallRecord()
  {	  
    GregorianCalendar date=null;
    String text=null;
    String reason=null;
    String[] variables=null;
    ThirdPartyCallDataBean databean=null;
    ThirdPartyCallLocal record=null;

    try {
    	variables=new String[2];
    	utils.handleMethodEntry("SOAC0031","retrieveCallRecord",variables,txId);

    	// For makeCall create a new call record
        if (operation.equals("makeCall")) {
    			// New record: the correlator is the call identifier, status CallInitial, start
    			// time now and duration 0. Termination fields stay null until the call ends.
    			databean=new ThirdPartyCallDataBean();
                databean.setCorrelator(callIdentifier);          		
                databean.setServiceCode(new Integer(0));          		

        		databean.setUa1_uri(callingParty.toString());
        		databean.setUa2_uri(calledParty.toString());
        		// save requesterId
        		databean.setRequester(requesterId);
        		
        		// charge is optional
        		if (charge != null) {
            		databean.setChargeDescription(charge.getDescription());
            		databean.setChargeCurrency(charge.getCurrency());
            		databean.setChargeAmount(charge.getAmount());
            		databean.setChargeCode(charge.getCode());
        		}
        		
        		databean.setInfoCallStatus("CallInitial");
        		date=new GregorianCalendar();
        		databean.setInfoStartTime(new Timestamp(date.getTimeInMillis()));
        		databean.setInfoDuration(new Integer(0));
        		// No termination cause yet
            	databean.setInfoTermination(null);
        		// No termination code yet
        		databean.setSipTerminationCode(null);

        		if (logger.isLoggingEnabled(3)) {
                    variables=new String[3];
                    variables[0]=txId;
                    variables[1]=service;
                    variables[2]="new databean = "+databean.toString();
                    text=SOAXMessages.getSubstitutedMessage(
                                    "SOAX0550",
                                    defaultLocale,null,variables);
                    logger.trace(3,"retrieveCallRecord",text);
        		}
        }
        else {  // Not makeCall so get call record
        	ServletContext context=endpointContext.getServletContext();
    		// Lock context while getting sip application session
    		synchronized (context) {  
        		// The field is reassigned here, so later locking and handlers use the session
        		// found by this lookup.
        		sipAppSession = (SipApplicationSession) context.getAttribute("SAS"+callIdentifier);
    		}
        	if (sipAppSession != null) 
		    synchronized (sipAppSession) {
	    		// Check if valid sipAppSession
    			if (isValid(sipAppSession))  {
    			  // Get the call information from the data bean
    				databean=(ThirdPartyCallDataBean)sipAppSession.getAttribute(callIdentifier);
    			}
        	}
	    	// A record missing from the session, or a session that is no longer valid, falls back
	    	// to the stored call record for this identifier and requester.
	    	if (databean == null) {
			    record=utils.getThirdPartyCallRecord(callIdentifier,requesterId,txId);
			    if (null != record) 
			    	databean=utils.copyEJBtoDataBean(record,txId);
			}
        	// Verify the contents of the fetched record
        	if (databean != null) {
        		// The restore and retention check run under the session lock because the same bean
        		// may be updated while the call is in progress.
        		if (sipAppSession != null)
        			synchronized(sipAppSession) {
        				databean=checkCallRecord(databean);
        			}
        		else
        			databean=checkCallRecord(databean);
        	}// End if databean not null
        } // End if not makeCall
    }
    catch (Exception e) {
        // Any failure yields null, which the caller reports as an invalid CallIdentifier for
        // operations other than makeCall.
        databean=null;
        variables=new String[2];
        utils.handleFault("SOAX0500",null,
                "retrieveCallRecord",utils.getStackTrace(e),5,variables,txId);
    }

    utils.handleMethodExit("retrieveCallRecord",null,txId);

    return(databean);
  } 

  /**
   * This method checks the call record while holding the lock on the SIP
   * application session, if there is one.
   *
   * @throws    Exception - when the call record can not be read.
   */
  protected void protectedRetrieveCallRecord(ThirdPartyCallDataBean databean) throws Exception
  {
	// Runs the same record check as retrieveCallRecord, holding the session lock when there is a
	// session.
	if (sipAppSession != null)
		synchronized(sipAppSession) {
			_protectedRetrieveCallRecord(databean);
		}
    else
    	_protectedRetrieveCallRecord(databean);
  }
    
  /**
   * This method restores the call parties and charging information from the databean
   * and checks requester and status retention time.
   *
   * @param databean
   */
  protected void _protectedRetrieveCallRecord(ThirdPartyCallDataBean databean) throws Exception
  {
    checkCallRecord(databean);
  }

  /**
   * This method restores the call parties and charging information from the databean
   * and checks requester and status retention time.
   *
   * @param databean
   * @return the databean, or null if access to the call record is not allowed.
   */
  private ThirdPartyCallDataBean checkCallRecord(ThirdPartyCallDataBean databean) throws Exception
  {
    String makeCallRequester=null;
    String text=null;
    String reason = null;
    String[] variables=null;

    // check requester of MakeCall is same as requester of current operation 
    makeCallRequester=new String(databean.getRequester());
    // Only the requester that made the call may act on it, and the match is exact and
    // case-sensitive. Any other requester gets null, which the caller reports as an invalid
    // CallIdentifier.
    if (makeCallRequester.equals(requesterId)) {
    	// same requester
        callingParty = new URI(databean.getUa1_uri());
        calledParty = new URI(databean.getUa2_uri());

        // get charging information
    	if (databean.getChargeDescription() != null) {
            charge = new com.ibm.soa.parlayx21.common.ChargingInformation();
            charge.setDescription(databean.getChargeDescription());
            charge.setAmount(databean.getChargeAmount());
            charge.setCurrency(databean.getChargeCurrency());
            charge.setCode(databean.getChargeCode());
        }
    }
    else {
    	// causes log trace
    	reason="Requester [ "+requesterId+" ] not equal to makeCall requester [ "+makeCallRequester+" ]. Access to call record not allowed.";
    	// force it to be bad record
        databean=null;
    }
    
    // Check retention time for terminated calls
    if (databean != null) {
        long currentTime=0;
        long duration=0;
        long elapsedTime=0;
        long terminateTime=0;
        long  retentionTime = 0;	
  		String callStatus=null;
        String statusRetentionTime = null;

        callStatus=databean.getInfoCallStatus();
    	if (callStatus != null && callStatus.equals("CallTerminated")) {
            statusRetentionTime = getPolicy(STATUS_RETENTION_TIME_INDEX);
           if (statusRetentionTime != null) {
                try {
                    retentionTime = new Long(statusRetentionTime).longValue();
                }
                catch (NumberFormatException nfe) {
                   retentionTime = 0;
                }
            }
            // A missing, non-numeric, zero or negative retention time leaves terminated calls
            // readable without limit.
            if (retentionTime > 0) {
                // Compute elapsed time
                // remember getTime is in milliseconds
                currentTime=System.currentTimeMillis()/1000;
                duration=databean.getInfoDuration().longValue();
                // Start time is in milliseconds and duration in seconds, so both are worked in
                // seconds. Example: start at 1,000,000 s, duration 60 and retention 300 give a
                // terminate time of 1,000,060. At 1,000,360 the elapsed time is 300, which is >=
                // 300, so the record is refused.
                terminateTime=(databean.getInfoStartTime().getTime()/1000)+duration;
                elapsedTime=currentTime-terminateTime;
                if (elapsedTime >= retentionTime) {
                	// force it to be bad record
                    databean=null;
                	// causes log trace
                	reason="Record exceeded Retention time, ElaspsedTime [ "+elapsedTime+" ] has Exceeded statusRetention Time [ "+retentionTime+" ]." +
           			" Access to call record not allowed.";
                }
            }
    	}
    }
    if (databean == null) {
        // invalid requestIdentifier
        if (logger.isLoggingEnabled(3) ){
             variables=new String[3];
             variables[0]=txId;
             variables[1]=service;
             variables[2]=reason;
             text=SOAXMessages.getSubstitutedMessage(
                           "SOAX0550",
                           defaultLocale,null,variables);
             logger.trace(3,"retrieveCallRecord",text);
        }
    }
    return(databean);
  }
  
  /**
   * This method stores the call data, starts the EJB timer and sends an INVITE.
   *
   * @return    Boolean true or false.
   */
  private boolean handleMakeCall(ThirdPartyCallDataBean databean)
  {	  
	Address calledPartyAddress = null;
	Address callingPartyAddress = null;
	Address mediaAddress = null;
    boolean faultOccurred=false;
    String callSessionControlServer=null;
    String[] variables=null;
    ServletContext context=endpointContext.getServletContext();
    
    try {
    	variables=new String[2];
    	utils.handleMethodEntry("SOAC0031","handleMakeCall",variables,txId);
        // The bean is stored under the call identifier itself. retrieveCallRecord reads it back
        // from the session under that same key.
        sipAppSession.setAttribute(callIdentifier,databean);
    	
        // convert calledParty to calleeURI
        calledPartyAddress = sipFactory.createAddress(calledParty.toString());
        calledPartyAddress.setDisplayName(calledParty.toString());
        sipAppSession.setAttribute("calleeURI", calledPartyAddress);
        
        // convert callingParty to callerURI
    	callingPartyAddress = sipFactory.createAddress(callingParty.toString());
    	callingPartyAddress.setDisplayName(callingParty.toString());
        sipAppSession.setAttribute("callerURI", callingPartyAddress);
               
        // The timer is started before the INVITE, so it is already running by the time the call is
        // in progress.
        startEjbTimer();

        // Save new 3PCC transaction ID in sip application session
        sipAppSession.setAttribute("txId", txId);
                                        
        // Put our sip application session into the web application context 
		// Lock context while putting new sip application session
		synchronized (context) {  
        	// The session is published under "SAS"+callIdentifier before the INVITE goes out, so
        	// that later cancelCall, endCall and getCallInformation requests can find it. On
        	// failure the entry is removed again and the session invalidated.
        	context.setAttribute("SAS"+callIdentifier,sipAppSession);
		}

    	// make the INVITE call to UA1
    	refid.inviteUA1(sipAppSession);
    }
	catch (Exception e) {
		faultOccurred=true;
        variables=new String[2];
        utils.handleFault("SOAX0500",null,
                "handleMakeCall",utils.getStackTrace(e),5,variables,txId);
	    // remove session attribute and invalidate session
	    if (sipAppSession != null)
			// Lock session while removing context and invalidating
	    	synchronized (sipAppSession) {
		    	// make sure sipAppSession still valid
		    	if (isValid(sipAppSession)) {
					// Lock context while removing sip application session
					synchronized (context) {  
			    		context.removeAttribute("SAS"+callIdentifier);
					}
		            sipAppSession.invalidate();
			        sipAppSession=null;
		    	}
	    	}
	}
    
    utils.handleMethodExit("handleMakeCall","faultOccurred="+Boolean.toString(faultOccurred),txId);

    return(faultOccurred);
  }

  /**
   * This method fetches the CallInfo from the databean.
   *
   * @return    Boolean true or false.
   */
  private	boolean handleGetCallInfo(ThirdPartyCallDataBean databean)
  {	
    // Java monitors are reentrant, so the second lock taken in buildCallInfoFromDataBean on the
    // same session does not block.
    if (sipAppSession != null)
    	// Must lock sip application data bean
    	synchronized (sipAppSession) {
    		return _handleGetCallInfo(databean);
    	}
    else
    	return _handleGetCallInfo(databean);
  }
  
  /**
   * This method fetches the CallInfo from the databean.
   *
   * @return    Boolean true or false.
   */
  private	boolean _handleGetCallInfo(ThirdPartyCallDataBean databean)
  {	
    boolean faultOccurred=false;
    String[] variables=null;

    try {
    	variables=new String[2];
    	utils.handleMethodEntry("SOAC0031","handleGetCallInfo",variables,txId);

    	// Build getCallInformation Response
        callInfo=buildCallInfoFromDataBean(databean);

    }
    catch (Exception e) {
        faultOccurred=true;
        variables=new String[2];
        utils.handleFault("SOAX0500",null,
                "handleGetCallInfo",utils.getStackTrace(e),5,variables,txId);
    }
    
    utils.handleMethodExit("handleGetCallInfo","faultOccurred="+Boolean.toString(faultOccurred),txId);

    return(faultOccurred);
  }
  
  /**
   * This method fetches the CallInfo from the databean.
   *
   * @return The call information object.
   */
  private CallInformation buildCallInfoFromDataBean(ThirdPartyCallDataBean databean)
  {	
    if (sipAppSession != null)
    	// Must lock sip application data bean
    	synchronized (sipAppSession) {
    		return _buildCallInfoFromDataBean(databean);
    	}
    else
    	return _buildCallInfoFromDataBean(databean);
  }
  
  /**
   * This method fetches the CallInfo from the databean.
   *
   * @return The call information object.
   */
  private CallInformation _buildCallInfoFromDataBean(ThirdPartyCallDataBean databean)
  {	
    GregorianCalendar calendar=null;
    long time=0;

  	callInfo=new CallInformation();
		// The stored status and termination strings must be names known to CallStatus and
		// CallTerminationCause. A termination cause is set only when one is recorded.
		callInfo.setCallStatus(com.ibm.soa.parlayx21.third_party_call.CallStatus.fromString(databean.getInfoCallStatus()));
		callInfo.setDuration(new Integer(databean.getInfoDuration().intValue()));
		time=databean.getInfoStartTime().getTime();
		calendar=new GregorianCalendar();
		calendar.setTimeInMillis( time );
		callInfo.setStartTime( calendar );
		if (databean.getInfoTermination() != null 
		   && databean.getInfoTermination().length()!=0) {
            callInfo.setTerminationCause(CallTerminationCause.fromString(databean.getInfoTermination()));
		}
    return(callInfo);
  }

  /**
   * This method sends a CANCEL unless cancel is not allowed or the call has terminated.
   *
   * @param databean is the ThirdPartyCallDataBean.
   * @return    faultId or null.
   */
  private	String handleCancelCall(ThirdPartyCallDataBean databean)
  {	
    String faultId = null;
    String[] variables=null;

    try {
    	variables=new String[2];
    	utils.handleMethodEntry("SOAC0031","handleCancelCall",variables,txId);

        // The databean is non-null here, because processThirdPartyOperation faults on a missing
        // record for every operation other than makeCall.
        if (cancelNotAllowed != null)
    		faultId="SVC0260";
    	else {
            // CancelNotAllowed attribute does not exist so okay to cancel call if call status is not CallTerminated
            String status=null;
            // We know databean exists if not makeCall
            if (sipAppSession != null) 
            	// must lock sip application session when reading data bean
            	synchronized(sipAppSession) {
            		status=databean.getInfoCallStatus().toString();
            	}
            else
            	status=databean.getInfoCallStatus().toString();
            
          // A terminated call cannot be cancelled, so the result is SVC0001. Otherwise the CANCEL
          // is sent by call identifier.
          if (status != null && status.equals("CallTerminated"))
    			faultId="SVC0001";
    		else {
      // Send CANCEL request
    			refid.sendCancel(callIdentifier);
    		}
    	}
    }
    catch (Exception e) {
    	faultId="SVC0001";
        variables=new String[2];
        utils.handleFault("SOAX0500",null,
                "handleCancelCall",utils.getStackTrace(e),5,variables,txId);
    }
    
    utils.handleMethodExit("handleCancelCall","faultId = "+faultId,txId);

    return(faultId);
  }

  /**
   * This method sends a BYE unless the call has already terminated.
   *
   * @param databean is the ThirdPartyCallDataBean.
   * @return    faultId or null.
   */
  private	String handleEndCall(ThirdPartyCallDataBean databean)
  {	
    String faultId = null;
    String[] variables=null;

    try {
    	variables=new String[2];
    	utils.handleMethodEntry("SOAC0031","handleEndCall",variables,txId);

        // check call status from data bean
        String status=null;
        if (sipAppSession != null) 
        	// must lock sip application session when reading data bean
        	synchronized(sipAppSession) {
        		status=databean.getInfoCallStatus().toString();
        	}
        else
        	status=databean.getInfoCallStatus().toString();

  // A call that has already terminated is reported as SVC0261, and no BYE is sent.
  if (status.equals("CallTerminated"))
    		faultId="SVC0261";
    	else {
            // Send BYE request 
    		refid.sendBye(callIdentifier);
    	}
    }
    catch (Exception e) {
    	faultId="SVC0001";
        variables=new String[2];
        utils.handleFault("SOAX0500",null,
                "handleEndCall",utils.getStackTrace(e),5,variables,txId);
    }
    
    utils.handleMethodExit("handleEndCall","faultId = "+faultId,txId);

    return(faultId);
  }

  /**
   * This method calls into Admission Control.
   *
   * @return    Boolean true or false.
   */
  private boolean checkAdmissionControl()
  {
    // Only ServiceAdmissionControlFault and OperationAdmissionControlFault reject the request. A
    // remote error, a null response, NoAdmissionControlDefinedFault or any other exception is
    // logged or alarmed, and the request is admitted.
    boolean faultOccurred=false;
    String detail=null;
    String suggestedAction=null;
    String text=null;
    String[] variables=null;
    AdmissionControlClient admissionClient=null;
    VerifyAdmittableRequest request=null;
    VerifyAdmittableResponse response=null;

    try {
        variables=new String[3];
        variables[2]="operation="+operation;
        utils.handleMethodEntry("SOAC0005","checkAdmissionControl",variables,txId);

        // Populate the Admission Control input parameters
        request=new VerifyAdmittableRequest();
        request.setGlobalTransactionID(txId);
        request.setService(service);
        request.setOperation(operation);

        try {
            // Call into Admission Control
            admissionClient=AdmissionControlFactory.getClient();
            response=admissionClient.verifyAdmittable(request);
            if (response == null) {
                if (logger.isLoggingEnabled(3)) {
                    variables=new String[3];
                    variables[0]=txId;
                    variables[1]=service;
                    variables[2]="VerifyAdmittableResponse = null";
                    text=SOAXMessages.getSubstitutedMessage(
                                "SOAX0151",
                                defaultLocale,null,variables);
                    logger.trace(3,"checkAdmissionControl",text);
                    variables=new String[2];
                    variables[0]=txId;
                    variables[1]=service;
                    text=SOAXMessages.getSubstitutedMessage(
                                "SOAX0200",
                                defaultLocale,null,variables);
                    logger.trace(3,"checkAdmissionControl",text);
                }
            } // End if pre processing response is null
        }
        catch(java.rmi.RemoteException re) {
            variables=new String[3];
            variables[2]=re.getMessage();
            utils.handleAlarm("SOAX0151","SOAX0200",
                  "checkAdmissionControl",re.getMessage(),6,variables,txId);
                   
        }
        catch(ServiceAdmissionControlFault sacf) {
            faultOccurred=true;
            variables=new String[2];
            utils.handleFault("SOAX0100",
                  "SOAX0204","checkAdmissionControl",null,5,variables,txId);
        }
        catch(OperationAdmissionControlFault ocaf) {
            faultOccurred=true;
            variables=new String[2];
            utils.handleFault("SOAX0103",
                  "SOAX0204","checkAdmissionControl",null,5,variables,txId);
        }
        catch(NoAdmissionControlDefinedFault nacdf) {
            variables=new String[4];
            variables[2]=service;
            variables[3]=operation;
            utils.handleFault("SOAX0125",
                  "SOAX0201",
                  "checkAdmissionControl",null,6,variables,txId);
        }
    }
    catch (Exception e) {
        variables=new String[2];
        utils.handleFault("SOAX2505",null,
                  "checkAdmissionControl",utils.getStackTrace(e),6,variables,txId);

    }
    
    utils.handleMethodExit("checkAdmissionControl","faultOccurred="+Boolean.toString(faultOccurred),txId);
    
    return(faultOccurred);
  }
  
  /**
   * This method calls into Privacy to do privacy check for requester.
   *
   * @return faultId or null.
   */
  private String checkPrivacy()
  {
    boolean[] privacyResults = null;
    String detail = null;
    String faultId=null;
    String suggestedAction=null;
    String text=null;
    String[] requestTargets = null;
    String[] variables=null;
    PrivacyClient privacyClient = null;
    VerifyPrivacyPermitsRequest request = null;

    try {
        variables=new String[2];
        utils.handleMethodEntry("SOAC0031","checkPrivacy",variables,txId);

        // Populate the Privacy input parameters
        request=new VerifyPrivacyPermitsRequest();
        request.setGlobalTransactionID(txId);
        request.setService(service);
        request.setOperation(operation);
        request.setRequester(requesterId);
        request.setActingOnBehalfOf(requesterId);
        // Build string array with calledParty followed by callingParty
        requestTargets=new String[2];
        // For operations other than makeCall these parties come from the stored call record, which
        // is why privacy is checked after retrieveCallRecord.
        requestTargets[0]=calledParty.toString();
        requestTargets[1]=callingParty.toString();
        request.setTargets(requestTargets);
        
        try {
            // Call into Privacy
            privacyClient = PrivacyFactory.getClient();
            privacyResults = privacyClient.verifyPrivacyPermits(request);
            if (privacyResults != null && privacyResults[0] && privacyResults[1]){
                // Do nothing - everything's ok.
            }
            else {
                // Not permitted
                faultId="POL0001";
            } // End if privacy verification failed
        }
        catch(java.rmi.RemoteException re) {
            faultId="SVC0001";
            variables=new String[3];
            variables[2]=re.getMessage();
            utils.handleAlarm("SOAX0166","SOAX0200",
                  "checkPrivacy",re.getMessage(),6,variables,txId);
        }
        catch(PrivacyRetrievalFault prf) {
        	faultId="POL0001";
            variables=new String[3];
            variables[2]=com.ibm.soa.common.messages.util.Messages.formatUsingText(prf.getVariables(),prf.getText());
            utils.handleFault("SOAX0121",null,
            	      "checkPrivacy",null,5,variables,txId);
        }
   }
    catch (Exception e) {
    	faultId="SVC0001";
        variables=new String[2];
        utils.handleFault("SOAX0500",null,
                "checkPrivacy",utils.getStackTrace(e),5,variables,txId);
    }

    utils.handleMethodExit("checkPrivacy","faultId="+faultId,txId);

    return(faultId);
  }

  /**
   * This method calls into Traffic Shaping.
   *
   * @return    Boolean true or false.
   */
  private boolean checkTrafficShaping()
  {
    // Only a TrafficExceededFault rejects the request. A remote error, an unknown resource, a bad
    // resource specification, a null response or any other exception is logged or alarmed, and the
    // call goes ahead.
    boolean faultOccurred=false;
    int requiredCapacity = 0;
    String resourceId = null;
    String text=null;
    String[] variables=null;
    TrafficShapingClient trafficClient = null;
    VerifyResourceCapacityRequest request = null;
    VerifyResourceCapacityResponse response = null;
    
    try {
        variables=new String[2];
        utils.handleMethodEntry("SOAC0031","checkTrafficShaping",variables,txId);

        // Get the SIP proxy resource and the required capacity from the policies
        resourceId = getPolicy(SIP_PROXY_RESOURCE_SPEC_INDEX);
        // The estimate is parsed again here. When the policy is set, checkPolicies has already
        // rejected a non-numeric or negative value, which is why traffic shaping runs only after
        // the policy check.
        requiredCapacity = new Integer(getPolicy(TRAFFIC_ESTIMATE_PER_REQUEST_INDEX)).intValue();
        
        // Populate the Traffic Shaping input parameters
        request=new VerifyResourceCapacityRequest();
        request.setService(service);
        request.setOperation(operation);
        request.setGlobalTransactionID(txId);
        request.setResource(resourceId);
        request.setRequestCapacity(requiredCapacity);
        
        try {
            // Call into Traffic Shaping
            trafficClient = TrafficShapingFactory.getClient();
            response = trafficClient.verifyResourceCapacity(request);
        	if (response != null) {
                if (logger.isLoggingEnabled(3)) {
                    variables=new String[3];
                    variables[0]=txId;
                    variables[1]=service;
                    variables[2]=Integer.toString(response.getRemainingCapacity());
                    text=SOACMessages.getSubstitutedMessage(
                                  "SOAC0120",
                                  defaultLocale,null,variables);
                    logger.trace(3,"checkTrafficShaping",text);
                }            	
            }
            else {
                if (logger.isLoggingEnabled(3)) {
               variables=new String[3];
                    variables[0]=txId;
                    variables[1]=service;
                    variables[2]="VerifyResourceCapacityResponse = null";
                    text=SOAXMessages.getSubstitutedMessage(
                                "SOAX0154",
                                defaultLocale,null,variables);
                    logger.trace(3,"checkTrafficShaping",text);
                    variables=new String[2];
                    variables[0]=txId;
                    variables[1]=service;
                    text=SOAXMessages.getSubstitutedMessage(
                                  "SOAX0200",
                                  defaultLocale,null,variables);
                    logger.trace(3,"checkTrafficShaping",text);
                }
            } // End if pre processing response is null
        }
        catch(java.rmi.RemoteException re) {
            variables=new String[3];
            variables[2]=re.getMessage();
            utils.handleAlarm("SOAX0154","SOAX0200",
                  "checkTrafficShaping",re.getMessage(),4,variables,txId);
        }
        catch(NoSuchResourceFault nsrf) {
            variables=new String[3];
            variables[2]=nsrf.getResource();
            utils.handleAlarm("SOAX0128","SOAX0202",
                  "checkTrafficShaping",nsrf.getMessage(),6,variables,txId);
        }
        catch(InvalidResourceSpecificationDefinedFault irsdf) {
            variables=new String[3];
            variables[2]=com.ibm.soa.common.messages.util.Messages.formatUsingText(irsdf.getVariables(),irsdf.getText());
            utils.handleAlarm("SOAX0131",
                              "SOAX0203",
                  "checkTrafficShaping",com.ibm.soa.common.messages.util.Messages.formatUsingText(irsdf.getVariables(),irsdf.getText()),
                  6,variables,txId);
        }
        catch(TrafficExceededFault tef) {
        	faultOccurred=true;
            variables=new String[3];
            variables[2]=tef.getResource()+
            "[ requestCapacity = "+tef.getRequestCapacity()+", resourceRateLimit = "+tef.getResourceRateLimit()+
             ", resourceBurstSize = "+tef.getResourceBurstSize()+", remainingCapacity = "+tef.getRemainingCapacity()+" ]";
            utils.handleAlarm("SOAX0108",null,
              "checkTrafficShaping",tef.getMessage(),5,variables,txId);
        }
    }
    catch (Exception e) {
        variables=new String[2];
        utils.handleFault("SOAX0500",null,
                  "checkTrafficShaping",utils.getStackTrace(e),5,variables,txId);
    }
    
    utils.handleMethodExit("checkTrafficShaping","faultOccurred="+Boolean.toString(faultOccurred),txId);
    
    return(faultOccurred);
  }

    /**
     * Reading any attribute of an invalidated SIP application session throws
     * IllegalStateException, so a throwing probe is taken to mean the session is no longer valid.
     * The attribute name does not matter.
     */
    private   boolean isValid(javax.servlet.sip.SipApplicationSession ss) {
        try {
            ss.getAttribute("DONTCARE");
            return true; // session is valid
        } catch(Exception ise) {
            return false; // session is invalid
        } 
    } // End isValid

} // end class CommonThirdPartyImpl
