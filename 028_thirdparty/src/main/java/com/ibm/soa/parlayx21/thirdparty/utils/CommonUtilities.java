package com.ibm.soa.parlayx21.thirdparty.utils;

import com.ibm.soa.common.clients.FaultAlarmClient;
import com.ibm.soa.common.clients.FaultAlarmFactory;
import com.ibm.soa.common.clients.UsageRecordClient;
import com.ibm.soa.common.clients.UsageRecordFactory;
import com.ibm.soa.common.mbean.CurrentApplication;
import com.ibm.soa.common.messages.util.Messages;
import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.thirdparty.beans.ThirdPartyCallDataBean;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallLocal;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallLocalHome;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyTimerLocal;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyTimerLocalHome;
import com.ibm.soa.sp.fltalm.AlarmEnumeration;
import com.ibm.soa.sp.fltalm.RecordAlarmRequest;
import com.ibm.soa.sp.fltalm.RecordAlarmResponse;
import com.ibm.soa.sp.fltalm.RecordFaultRequest;
import com.ibm.soa.sp.fltalm.RecordFaultResponse;
import com.ibm.soa.sp.fltalm.SeverityEnumeration;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;
import com.ibm.soa.sp.userec.WriteUsageRecordFault;
import com.ibm.soa.sp.userec.WriteUsageRecordRequest;
import com.ibm.soa.sp.userec.WriteUsageRecordResponse;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.servlet.ServletContext;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.URI;

/**
* This server implementation class provides commonly used utility services for a
* Third Party Call server side implementation.
* <p>
* The following porcedures are coded within this class:
* <ul> 
* <li>createUsageRecord()
* This procedure is invoked to fill out and submit a usage record 
* via a remote invocation of the UsageRecord service.
* <p>
* <li>recordAlarm()
* This procedure is a utility procedure that isolates the caller from the details
* of invoking the IBM Fault Alarm Recording Service.
* <p>
* <li>recordFault()
* This procedure is a utility procedure that isolates the caller from the details
* of invoking the IBM Fault Recording Service.
* <p>
* <li>getThirdPartyCallRecord()
* This procedure is invoked to retreive a Third Party Call EJB from
* the database. The Home object is used to find it by primary key.
* <p>
* <li>getHome()
* This procedure is a utility procedure to obtain the Home object 
* for the Third Party Call entity bean. The Home object is retrieved
* by using JNDI lookup within the container managed context.
* <p>
* <li>getStackTrace()
* This is a utility procedure that formats the output of printStackTrace of an exception as a string.
* <p>
* <li>handleException()
* This is a utility procedure that handles exceptions via JSR-47 logging.
* <p>
* <li>handleFault()
* This is a utility procedure that handles Faults via JSR-47 logging, tracing and also creates
* fault record(s) via the IBM Fault Recording Service.
* <p>
* <li>handleAlarm()
* This is a utility procedure that handles Alarms via JSR-47 logging, tracing and also creates
* fault alarm record(s) via the IBM Fault Alarm Recording Service.
* <p>
* <li>validatePAssertedIdentity()
* This procedure is invoked to build a P-Asserted-Identity value from the requester
* identifier and to validate it as a sip, sips or tel URI.
* <p>
* <li>stopTimer()
* This procedure is invoked to stop the third-party call timer.
* <p>
* <li>copyDataBeanToEJB()
* This procedure is invoked to copy information stored in ThirdPartyCallDataBean
* to a newly created EJB.
* <p>
* <li>copyEJBtoDataBean() 
* This procedure is invoked to copy information stored in an EJB to 
* a DataBean.
* <p>
* <li>handleMethodEntry()
* This procedure is invoked when a method is first entered, to trace the entry. 
 * <p>
 * <li>handleMethodExit()
* This procedure is invoked when a method is about to return, to trace the exit. 
 * </ul>
 */

public class CommonUtilities   
{

	// TraceLogger
	private TraceLogger logger =
	      TraceLogger.getLogger(classForName("com.ibm.soa.parlayx21.thirdparty.utils.CommonUtilities")); 
	
	/**
	 * The default locale is captured once at class load. Later changes to the JVM default do not
	 * affect the messages built here.
	 */
	static Locale defaultLocale = Locale.getDefault();

	// Property values
	private String service = "ThirdPartyCall_IMS";
	private String source = null;
	 

	private static String host = null;
	static {

		try{
			// This is resolved once when the class loads. If it fails, class initialization fails
			// and no CommonUtilities can be created.
			host = InetAddress.getLocalHost().toString();
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	
	// Regex pattern matcher
	private static final Pattern SIP_SIPS_TEL_PATTERN =
		Pattern.compile("^\\s*(sip|sips|tel):",  Pattern.CASE_INSENSITIVE);

	private static final Set SIP_SIPS_TEL_SCHEME_SET = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[] {"sip", "sips", "tel"})));

		
	public CommonUtilities() throws Exception
	{
		try{
			// This gives the form "server:application:CommonUtilities". It is sent as the source
			// of every fault and alarm record.
			this.source = CurrentApplication.getServerName() + ":"
					+ CurrentApplication.getName() + ":"
					+"CommonUtilities";
 
			// Ensure that the local host name was resolved
			if (host == null) {
				throw new IllegalStateException(
						"Unable to resolve local host: (null)");
			}
		}
		catch(Exception e){
 
			handleException(
					"CommonUtilities",
					getStackTrace(e),
					5,
					null);
 
			// The failure is logged as SEVERE and then rethrown, so the caller never receives a
			// half-built instance.
			throw e;
		}
	}
	/**
	* This procedure is invoked to retrieve a ThirdPartyCall EJB from
	* the database. The Home object is used to find it by primary key.
	*/
	public ThirdPartyCallLocal getThirdPartyCallRecord(String correlator, String requester, String txId)
	throws Exception
	{
		ThirdPartyCallKey key = null;			// Primary Key for ThirdPartyCall EJB database
		ThirdPartyCallLocal ebj = null;			// ThirdPartyCall EJB database
		ThirdPartyCallLocalHome home = null;	// Home handle for ThirdPartyCall EJB database
		String text = null;
		String[] variables = null;
		

		try {
			variables = new String[4];
			variables[0]="";
			variables[1]="";
			variables[2]="correlator="+correlator;
			variables[3]="requester="+requester;
			// Write trace record to indicate method entry
			handleMethodEntry("SOAC0006", "getThirdPartyCallRecord", variables, txId);

			// Get a handle on the ThirdPartyCall EJB home 
			home = getHome(txId);
			
			// Get the ThirdPartyCall EJB for the correlator and requester 
			if (home != null) {
				// The primary key is the correlator and requester pair. The same pair must be used
				// when the record is created in copyDataBeanToEJB.
				key = new ThirdPartyCallKey(correlator, requester);
				if (key != null) {
					ebj = (ThirdPartyCallLocal) home.findByPrimaryKey(key);
					
					// write trace message for Third Party Call Record string
					if (logger.isLoggingEnabled(3)) {
						variables = new String[3];
						variables[0]=txId;
						variables[1]=service;
						variables[2]=ebj.toString();
						
						text = SOACMessages.getSubstitutedMessage(
								"SOAC0100",
								defaultLocale,
								null,
								variables);
						logger.trace(3, "getThirdPartyCallRecord", text);
					}
				}
			}
		}
		catch (Exception e) {
			// Exceptions are logged as warnings and not rethrown, despite the throws clause. Any
			// lookup or finder failure returns null.
			handleException("getThirdPartyCallRecord", getStackTrace(e), 6, txId);
		}

		// Write trace record to indicate method exit
		handleMethodExit("getThirdPartyCallRecord", null, txId);

		// This is null when the home could not be obtained or the record was not found.
		return ebj;

	}
	
	/**
	* This procedure is invoked to copy information stored in ThirdPartyCallDataBean to an EJB.
	* To create an EJB, this procedure requires access to ThirdPartyCall home object.
	*/
	public boolean copyDataBeanToEJB(ThirdPartyCallDataBean db, String txId, ThirdPartyCallLocalHome home)
	{
		boolean successful = true;				// return code from this method
		String text = null;
		String[] variables = null;
		ThirdPartyCallLocal ejb = null;			// ThirdPartyCall EJB

		try{
			// Write trace record to indicate method entry
			variables = new String[2];
			variables[0]="";
			variables[1]="";
			handleMethodEntry("SOAC0031", "copyDataBeanToEJB", variables, txId);

			// Create the ThirdPartyCall EJB through its home
			if (home != null) {
				// The correlator and requester become the primary key of the new entity. The
				// remaining fields are copied one by one below.
				ejb = (ThirdPartyCallLocal) home.create(db.getCorrelator(), db.getRequester());
				if (ejb != null){
					// Copy information stored in ThirdPartyCallDataBean to an EJB.
					ejb.setServiceCode(db.getServiceCode());
					ejb.setUa1_uri(db.getUa1_uri());
					ejb.setUa2_uri(db.getUa2_uri());
					ejb.setChargeDescription(db.getChargeDescription());
					ejb.setChargeCurrency(db.getChargeCurrency());
					ejb.setChargeAmount(db.getChargeAmount());
					ejb.setChargeCode(db.getChargeCode());
					ejb.setInfoCallStatus(db.getInfoCallStatus());
					ejb.setInfoStartTime(db.getInfoStartTime());					
					ejb.setInfoDuration(db.getInfoDuration());
					ejb.setInfoTermination(db.getInfoTermination());
					ejb.setSipTerminationCode(db.getSipTerminationCode());
					
				}
				else
				{
					successful=false;
				}
			}
			else{
				successful=false;
			}
			
			// write trace message for ThirdPartyCall EJB string
			if (logger.isLoggingEnabled(3)) {
				variables = new String[3];
				variables[0]=txId;
				variables[1]=service;
				if(ejb!=null)
				{
					variables[2]=ejb.toString();
				}
				else {
					variables[2] = "null";
				}
				text = SOACMessages.getSubstitutedMessage(
						"SOAC0100",
						defaultLocale,
						null,
						variables);
				logger.trace(3, "copyDataBeanToEJB", text);
			}
		}
		catch (Exception e) {
			successful = false;
			handleException("copyDataBeanToEJB", getStackTrace(e), 6, txId);
		}

		// Write trace record to indicate method exit
		handleMethodExit(
				"copyDataBeantoEJB",
				"successful="+Boolean.toString(successful),
				txId);

		// This is false when the home is null, when create returns null, or when any step throws.
		return successful;
	}
	
	
	/**
	 * This procedure is invoked to copy information stored in 
	 * ThirdPartyCallLocal EJB to ThirdPartyCallDataBean.
	 */
	public ThirdPartyCallDataBean copyEJBtoDataBean (ThirdPartyCallLocal ejb, String txId)
	{
		
		String text = null;
		String[] variables = null;
		
		ThirdPartyCallDataBean db = null;

		try{
			// Write trace record to indicate method entry
			variables = new String[2];
			variables[0]="";
			variables[1]="";
			handleMethodEntry("SOAC0031", "copyEJBtodatabean", variables, txId);

			// Create a DataBean and copy information from the EJB.
			db = new ThirdPartyCallDataBean();
			db.setServiceCode(ejb.getServiceCode());
			db.setUa1_uri(ejb.getUa1_uri());
			db.setUa2_uri(ejb.getUa2_uri());
			db.setChargeDescription(ejb.getChargeDescription());
			db.setChargeCurrency(ejb.getChargeCurrency());
			db.setChargeAmount(ejb.getChargeAmount());
			db.setChargeCode(ejb.getChargeCode());
			db.setInfoCallStatus(ejb.getInfoCallStatus());
			db.setInfoStartTime(ejb.getInfoStartTime());					
			db.setInfoDuration(ejb.getInfoDuration());
			db.setInfoTermination(ejb.getInfoTermination());
			db.setSipTerminationCode(ejb.getSipTerminationCode());
			db.setRequester(ejb.getRequester());
			db.setCorrelator(ejb.getCorrelator());

			
			// write trace message for ThirdPartyCall EJB string
			if (logger.isLoggingEnabled(3)) {
				variables = new String[3];
				variables[0]=txId;
				variables[1]=service;
				if(ejb!=null)
				{
					variables[2]=ejb.toString();
				}
				else {
					variables[2] = "null";
				}
				text = SOACMessages.getSubstitutedMessage(
						"SOAC0100",
						defaultLocale,
						null,
						variables);
				logger.trace(3, "copyEJBtoDataBean", text);
			}
		}
		catch (Exception e) {
			handleException("copyEJBtoDataBean", getStackTrace(e), 6, txId);
		}

		// Write trace record to indicate method exit
		handleMethodExit("copyEJBtoDataBean", null, txId);

		// This is null only if creating the bean itself failed.
		return db;

	}
	
	
	/**
	* This procedure is invoked to obtain a  ThirdPartyCallLocal 
	* EJB home object to be used to access the database. 
	* The Home object is retrieved by using JNDI lookup 
	* within the container managed context.
	*/
	private ThirdPartyCallLocalHome getHome(String txId)
	{
		Context envCtx = null;				// Java Namespace for EJBs
		InitialContext ctx = null;			// Context for JNDI Lookup
		Object objRef = null;				// Object Reference
		String[] variables = null;			// variable array for message substitution
		ThirdPartyCallLocalHome home = null;	// Home handle for ThirdPartyCall EJB 

		try {
			// Obtain a construct to find the JDNI name for the Third Party Call EJB home
			ctx = new InitialContext();
			// Both names are resolved in the component's own java:comp/env context, so they depend
			// on the EJB references declared for this component.
			envCtx = (Context) ctx.lookup("java:comp/env");
			objRef = envCtx.lookup("ThirdPartyCall");
			home = (ThirdPartyCallLocalHome) objRef;
		}
		catch (Exception e) {
			variables = new String[2];
			variables[0]=null; // Transaction ID is not known, it will be set within handleFault()
			variables[1]=null; // service name will be set within handleFault()
			// The lookup or cast failure is recorded as fault SOAX0501 at warning level, and null
			// is returned.
			handleFault("SOAX0501", null, "getHome", getStackTrace(e), 6, variables, txId); 
		}

		return (home);

	}
	
	 
	/**
	* This procedure is invoked to stop the third-party-call timer
	*/
	public void stopTimer(String txId)
	{
		Context envCtx = null;				// Java Namespace for EJBs
		InitialContext ctx = null;			// Context for JNDI Lookup
		Object objRef = null;				// Object Reference
		String timerName = "ThirdPartyCallTimer";				// Name of timer
		String[] variables = null;			// Variable array for message substitution
		ThirdPartyTimerLocal ebj = null;				// Timer EBJ
		ThirdPartyTimerLocalHome home = null;			// Home handle for Timer EJB

		try {
			// Write trace record to indicate method entry
			variables = new String[2];
			variables[0]="";
			variables[1]="";
			handleMethodEntry("SOAC0031", "stopTimer", variables, txId);
			ctx = new InitialContext();
			envCtx = (Context) ctx.lookup("java:comp/env");
			objRef = envCtx.lookup("ThirdPartyTimer");
			home = (ThirdPartyTimerLocalHome) objRef;
			// A fresh timer bean is created only to cancel the timer named "ThirdPartyCallTimer".
			// Any failure is logged as a warning and is not passed on.
			ebj = (ThirdPartyTimerLocal) home.create();
			ebj.cancelEjbTimer(timerName);
			
		}
		catch (Exception e) {
			handleException("stopTimer", getStackTrace(e), 6, txId);
		}

		// Write trace record to indicate method exit
		handleMethodExit("stopTimer",	null,	txId);

		return;

	}
	
	/**
	 * This procedure is invoked to build a P-Asserted-Identity value from the requester
	 * identifier and to validate it as a sip, sips or tel URI. 
	 * Returns null when the requester is missing, unauthenticated or invalid. 
	 */
	public String validatePAssertedIdentity (String paiHeader, SipFactory sipFactory, 
		String txId)
	{
		boolean success = true ;
		
		String parlayIdentifier = null;
		String text = null;
		String[] variables = null;
		
		// Trace method entry
		
		variables = new String[3];
		variables[0]= ""; // Local transaction is not known, it will be set within handleMethodEntry()
		variables[1]= ""; // service name will be set within handleMethodEntry()
		variables[2]= "requesterId = " + paiHeader;
		handleMethodEntry("SOAC0005", "validatePAssertedIdentity", variables, txId); 

	    // A null or blank header, or the exact text "UNAUTHENTICATED", gives a null result.
	    // success stays true, so no alarm is raised for these cases.
	    if (!((paiHeader == null) || (paiHeader.trim().length() == 0) || ("UNAUTHENTICATED".equals(paiHeader)))) {

		// Prefix "sip:" when no sip, sips or tel scheme is given
		Matcher schemeMatcher = SIP_SIPS_TEL_PATTERN.matcher(paiHeader);
		// lookingAt anchors at the start, and the pattern allows leading blanks. So " sip:bob" is
		// kept untrimmed, while "bob" becomes "sip:bob" and "tel:123" is kept as given.
		if (schemeMatcher.lookingAt()) {
			parlayIdentifier = paiHeader;
		}
		else{
			parlayIdentifier = "sip:" + paiHeader.trim();
		}
		
		try {
										
			URI familyPrefix = sipFactory.createURI(parlayIdentifier);
			String scheme = familyPrefix.getScheme();
			
			// Set.contains is case-sensitive, so only the lowercase names "sip", "sips" and "tel"
			// pass this test.
			if (!(SIP_SIPS_TEL_SCHEME_SET.contains(scheme))) {
				success = false;
				if (logger.isLoggingEnabled(3)) {
					variables = new String[3];
					variables[0]=txId;
					variables[1]=service;
					variables[2]= "[ ! " + SIP_SIPS_TEL_SCHEME_SET + ".contains(" + scheme + ") ]";
					text = SOACMessages.getSubstitutedMessage(
							"SOAX0550",
							defaultLocale,
							null,
							variables);
					logger.trace(3, "validatePAssertedIdentity", text);
				}
			} else {
				// The returned Address is not used. The call is made so that a value the factory
				// cannot turn into an address throws, and the catch below then treats it as
				// invalid.
				sipFactory.createAddress(familyPrefix);
			}
		} catch (Exception e) {
			if (logger.isLoggingEnabled(3)) {
				variables = new String[3];
				variables[0]=txId;
				variables[1]=service;
				variables[2]= "[ invalid p-asserted-inserted value: " + parlayIdentifier + " ]";
				text = SOACMessages.getSubstitutedMessage(
						"SOAX0550",
						defaultLocale,
						null,
						variables);
				logger.trace(3, "validatePAssertedIdentityHeader", text);
			}
			success = false;
		}
	    }
	    else{
	    	parlayIdentifier = null;
	    }
		
		// An alarm is raised only when the scheme was rejected or when building the URI or address
		// threw.
		if (!success) {
			variables = new String[3];
			variables[0]=""; // Local transaction is not known, it will be set within handleAlarm()
			variables[1]=""; // service name will be set within handleAlarm()
			variables[2]= paiHeader;
			
			handleAlarm("SOAX0557",
					null,
					"validatePAssertedIdentityHeader",
					null,
					6,
					variables,
					txId);
			parlayIdentifier = null;
		}
		
		// Trace method exit
		handleMethodExit("validatePAssertedIdentityHeader", "pAssertedValue="+parlayIdentifier, txId);

		
		return (parlayIdentifier);
	}

	
	/**
	* This procedure is invoked to fill out and submit a usage record 
	* via a remote invocation of the UsageRecord service. 
	*/
	public void createUsageRecord(String usageRecordEventType, 
			String appSessionId,
			ServletContext servletContext,
			String txId)
	{
		GregorianCalendar gc = null;
		long recordTime = 0L;				// Time when usage record was created
		SipApplicationSession as = null;					// Container application session
		String text = null;					// Message text
		String request = null;
		String[] variables = null;			// Used in message substitution
		String[] attName = null;			// Attribute names for usage record
		String[] attValue = null;			// Attribute values for usage record
		ThirdPartyCallDataBean ejb = null;								// ThirdPartyCall data bean 
		WriteUsageRecordRequest urreq = null;	// usage record request
		WriteUsageRecordResponse urres = null;	// usage record response

		try {
			variables = new String[4];
			variables[0]="";
			variables[1]="";
			variables[2]="eventType="+usageRecordEventType;
			variables[3]="callIdentifier="+appSessionId;
			handleMethodEntry("SOAC0006", "createUsageRecord", variables, txId);
				
			//Get app session
			synchronized (servletContext){
			as= (javax.servlet.sip.SipApplicationSession) servletContext.getAttribute("SAS"+appSessionId) ;
			}
			
			if (as != null) {
				synchronized(as){
				//get data bean from app session
				ejb = (ThirdPartyCallDataBean) as.getAttribute(appSessionId);
				if(ejb != null){
				// Create a usage record service request object
				urreq = new WriteUsageRecordRequest();
			
				// Null transaction ID and event type are sent as empty strings. From here on, the
				// traces in this method also show "" for them.
				if(txId == null){
					txId = "";
				}
				
				if(usageRecordEventType == null){
					usageRecordEventType = "";
				}
				
				urreq.setGlobalTransactionID(txId);
				urreq.setServiceImplName(service);
				gc = new GregorianCalendar();
				recordTime = gc.getTimeInMillis();
				urreq.setRecordTime(recordTime);
				urreq.setEventType(usageRecordEventType);
				urreq.setCode(ejb.getServiceCode());
				
			
				// Fill out request record attributes
				attName = new String[12];
				attValue = new String[12];
				attName[0] = "requester" ;
				attValue[0] = ejb.getRequester();
				attName[1] = "UserA1" ;
				attValue[1] = ejb.getUa1_uri();
				attName[2] = "UserA2" ;
				attValue[2] = ejb.getUa2_uri();
				attName[3] = "chargeDescription" ;
				attValue[3] = ejb.getChargeDescription();
				attName[4] = "chargeCurrency" ;
				attValue[4] = ejb.getChargeCurrency();
				attName[5] = "chargeAmount" ;
				attValue[5] = ejb.getChargeAmount().toString();
				attName[6] = "chargeCode" ;
				attValue[6] = ejb.getChargeCode();
				attName[7] = "infoCallStatus" ;
				attValue[7] = ejb.getInfoCallStatus();
				attName[8] = "infoStartTime" ;
				attValue[8] = ejb.getInfoStartTime().toString();
				attName[9] = "infoDuration" ;
				attValue[9] = ejb.getInfoDuration().toString();
				attName[10] = "infoTermination" ;
				attValue[10] = ejb.getInfoTermination();
				attName[11] = "sipTerminationCode" ;
				attValue[11] = ejb.getSipTerminationCode().toString();

				urreq.setServiceAttributes(attName);
				urreq.setServiceValues(attValue);
		
				if (logger.isLoggingEnabled(3)) {
					request = "[ txId=" + txId + " ] " +
					"[ service=" + service + " ] " +
					"[ time=" + Long.toString(urreq.getRecordTime ()) + " ] " +
					"[ code=" + Long.toString(urreq.getCode ()) + " ] ";
					for(int i=0; i< attName.length;i++){
					request = request +
					"[ " + attName[i] + "=" + attValue[i] + " ] ";
					}
					variables = new String[3];
					variables[0] = txId;
					variables[1] = service; 
					variables[2] = request;
					text = SOAXMessages.getSubstitutedMessage("SOAX2501", defaultLocale, null, variables);
					logger.trace(3, "createUsageRecord", text);
				}
				}
				}
				
			// Send usage record request (if there is an input)
				
			if (urreq != null) {
				
				// Invoke the IBM UsageRecord Service for this usage record
				try {
					
					UsageRecordClient client = UsageRecordFactory.getClient();
					urres = (WriteUsageRecordResponse) client.writeUsageRecord(urreq);
					// A missing response or record ID is only traced. It is not treated as a
					// fault.
					if (urres == null || urres.getRecordID() == null) {
						if (logger.isLoggingEnabled(3)) {
							variables = new String[3];
							variables[0]=txId;
							variables[1]=service;
							variables[2]= "eventType=" + usageRecordEventType + ", WriteUsageRecordResponse = null";
							text = SOAXMessages.getSubstitutedMessage("SOAX0163", defaultLocale, null, variables);
							logger.trace(3, "createUsageRecord", text);
						
							variables = new String[2];
							variables[0]=txId;
							variables[1]=service;
							text = SOAXMessages.getSubstitutedMessage("SOAX0200", defaultLocale, null, variables);
							logger.trace(3, "createUsageRecord", text);
						}
					}
				} catch (RemoteException re) {
					
					variables = new String[3];
					variables[0]=null;  // Transaction ID is not known, it will be set within handleFault()
					variables[1]=null;  // Service name will be set within handleFault()
					variables[2]="eventType=" + usageRecordEventType ;
					
					handleFault("SOAX0163",
							"SOAX0200",
							"createUsageRecord",
							getStackTrace(re),
							6,
							variables,
							txId);
					
				} catch (WriteUsageRecordFault e) {
					
					variables = new String[3];
					variables[0]=null;  // Transaction ID is not known, it will be set within handleFault()
					variables[1]=null;  // Service name will be set within handleFault()
					variables[2]= Messages.formatUsingText(e.getVariables(), e.getText());
					
					handleFault("SOAX0116",
							null,
							"createUsageRecord",
							getStackTrace(e),
							6,
							variables,
							txId);
				}
			}
			else {
				if (logger.isLoggingEnabled(3)) {
					// This reuses the four-element entry array, so eventType and callIdentifier
					// remain in slots 2 and 3 of the message.
					variables[0] = txId;
					variables[1] = service; 
					text = SOAXMessages.getSubstitutedMessage("SOAX0505", defaultLocale, null, variables);
					logger.trace(3, "createUsageRecord", text);
				}
			}
			}
			else {
				if (logger.isLoggingEnabled(3)) {
					// This reuses the four-element entry array, as in the branch above.
					variables[0] = txId;
					variables[1] = service; 
					text = SOAXMessages.getSubstitutedMessage("SOAX0504", defaultLocale, null, variables);
					logger.trace(3, "createUsageRecord", text);
				}
			}
	
		} catch (Exception e) {
			
			variables = new String[2];
			variables[0]=null; // Transaction ID is not known, it will be set within handleFault()
			variables[1]=null; // service name will be set within handleFault()
			handleFault("SOAX2505", null,"createUsageRecord", getStackTrace(e), 6, variables, txId); 
			}
		
		// Write trace record to indicate method exit
		handleMethodExit("createUsageRecord", null, txId);
		return;
	}
	
	
	/**
	* This procedure is a utility procedure that isolates the caller from the details
	* of invoking the IBM Fault Alarm Recording Service. 
	*/
	private void recordAlarm(String faultCategoryCode,
			AlarmEnumeration alarmType,
			String textMessage,
			String faultDetail,
			String suggestedAction,
			String txId) {
			String text = null;
			String[] variables = null;
			FaultAlarmClient client = null;
			RecordAlarmRequest recordFaultRequest = null;
			RecordAlarmResponse recordFaultResponse = null;			
		 
		try {
			variables = new String[7];
			variables[0]=""; // Transaction ID is not known, it will be set within handleMethodEntry()
			variables[1]=""; // Service name will be set within handleMethodEntry()
			variables[2]= "code="+faultCategoryCode;
			// A null alarmType throws here, before any request is built. The outer catch logs it
			// as a warning, and nothing is recorded.
			variables[3]=	"type="+ alarmType.toString();
			variables[4]=	"message="+ textMessage ;
			variables[5]=	"detail="+ faultDetail;
			variables[6]=	"suggestedAction="+ suggestedAction;
			handleMethodEntry("SOAC0009","recordAlarm",variables,txId);
			
			// Use RecordAlarmRequest to pass parameters to the Fault Alarm Recording Service
			recordFaultRequest = new RecordAlarmRequest();	
			recordFaultRequest.setGlobalTransactionID(txId);
			recordFaultRequest.setServiceImplName(service);
			recordFaultRequest.setSource(source);
			// host holds InetAddress.toString(), which has the "name/address" form, and not just
			// the host name.
			recordFaultRequest.setHost(host);
			recordFaultRequest.setCode(faultCategoryCode);
			recordFaultRequest.setType(alarmType);
			recordFaultRequest.setMessage(textMessage);
			recordFaultRequest.setDetail(faultDetail);
			recordFaultRequest.setSuggestedAction(suggestedAction);
				
			// Use Client to invoke the fault alarm service
			try {
				client = FaultAlarmFactory.getClient();
				recordFaultResponse = (RecordAlarmResponse) client.recordAlarm(recordFaultRequest);
				if (recordFaultResponse == null) {
					if (logger.isLoggingEnabled(3)) {
						variables = new String[3];
						variables[0]=txId;
						variables[1]=service;
						variables[2]= "recordFaultResponse = null";
						text = SOAXMessages.getSubstitutedMessage("SOAX0169", defaultLocale, null, variables);
						logger.trace(3, "recordAlarm", text);
						variables = new String[2];
						variables[0]=txId;
						variables[1]=service;
						text = SOAXMessages.getSubstitutedMessage("SOAX0200", defaultLocale, null, variables);
						logger.trace(3, "recordAlarm", text);
					}
				}
			} catch (RemoteException re) {
				
				variables = new String[3];  
				variables[0]=null;  // Transaction ID is not known, it will be set within handleAlarm()
				variables[1]=null;  // Service name will be set within handleAlarm()
				variables[2]= re.getMessage();
				// This passes method "recordAlarm", so handleAlarm logs the failure but does not
				// try to record another alarm.
				handleAlarm("SOAX0168", "SOAX0200","recordAlarm", re.getMessage(), 5, variables, txId);					
			} 
		}
		catch (Exception e) {
			handleException("recordAlarm", getStackTrace(e), 6, txId);
				}
			
		// Write trace record to indicate method exit
		handleMethodExit("recordAlarm", null, txId);
		return;
		}

	
	/**
	* This procedure is a utility procedure that isolates the caller from the details
	* of invoking the IBM Fault Recording Service. 
	*/
	private void recordFault(String faultCode,
			 SeverityEnumeration severity,
			 String textMessage,
			 String faultDetail,
			 String txId) {
		String text = null;
		String[] variables = null;
		FaultAlarmClient client = null;
		RecordFaultRequest recordFaultRequest = null;
		RecordFaultResponse recordFaultResponse = null;

		try {
			variables = new String[6];
			variables[0]=""; // Local transaction is not known, it will be set within handleMethodEntry()
			variables[1]=""; // Service name will be set within handleMethodEntry()
			variables[2]= "code="+faultCode;
			// A null severity throws here, and the outer catch logs it as a warning. No fault is
			// recorded.
			variables[3]=	"severity="+ severity.toString();
			variables[4]=	"message="+ textMessage ;
			variables[5]=	"detail="+ faultDetail;

			handleMethodEntry("SOAC0008","recordFault",variables,txId);

			// Use RecordFaultRequest to pass parameters to the Fault Alarm Recording Service
			recordFaultRequest = new RecordFaultRequest();

			recordFaultRequest.setGlobalTransactionID(txId);
			recordFaultRequest.setServiceImplName(service);
			recordFaultRequest.setSource(source);
			recordFaultRequest.setCode(faultCode);
			recordFaultRequest.setSeverity(severity);
			recordFaultRequest.setMessage(textMessage);
			recordFaultRequest.setDetail(faultDetail);
			
			// Use client to invoke the fault alarm service

			try {
				client = FaultAlarmFactory.getClient();
				recordFaultResponse = (RecordFaultResponse) client.recordFault(recordFaultRequest);
				if (recordFaultResponse == null) {
					// Just log a message saying the fault was not recorded
					if (logger.isLoggingEnabled(3)) {
						variables = new String[3];
						variables[0]=txId;
						variables[1]=service;
						variables[2]= "recordFaultResponse = null";
						text = SOAXMessages.getSubstitutedMessage("SOAX0169", defaultLocale, null, variables);
						logger.trace(3, "recordFault", text);									
						variables = new String[2];
						variables[0]=txId;
						variables[1]=service;
						text = SOAXMessages.getSubstitutedMessage("SOAX0200", defaultLocale, null, variables);
						logger.trace(3, "recordFault", text);
					}
				}
			} catch (RemoteException re) {
								
				variables = new String[3];  
				variables[0]=null;  // Transaction ID is not known, it will be set within handleFault()
				variables[1]=null;  // Service name will be set within handleFault()
				variables[2]= re.getMessage();
				// This passes method "recordFault", so handleFault logs the failure but does not
				// try to record another fault.
				handleFault("SOAX0168", "SOAX0200","recordFault", re.getMessage(), 5, variables, txId);					
			} 			
		} catch (Exception e) {			
			handleException("recordFault", getStackTrace(e), 6, txId);
		}
		
		// Write trace record to indicate method exit
		handleMethodExit("recordFault", null, txId);
			return;
	}

	

	/**
	* This is a utility procedure available to all implementation classes and components running in the IMS Service. 
	* It formats the output of printStackTrace of the given exception as a string.
	*/	
	public String getStackTrace(Exception e) {

		StringWriter sw = null;
		String stacktrace = null;

		try {
			sw = new StringWriter();
			// A null exception makes printStackTrace throw. The catch below then makes the method
			// return null.
			e.printStackTrace(new PrintWriter(sw));
			stacktrace = sw.toString();
		} catch (Exception e2) {
			// Ignored; null is returned as the stack trace.
		}

		return stacktrace;
	}

	/**
	* This is a utility procedure available to all implementation classes and components running in the IMS Service. 
	* It handles exceptions via JSR-47 logging.
	*/	
	public void handleException(String method,
	            String stackTrace,
	            int severity,
	            String txId) {

		String text = null;
		String[] variables = null;

		// Handle the exception as a WARNING, if requested
		if (severity == 6) {
			if (logger.isLoggingEnabled(6)) {
				variables = new String[3];
				variables[0]=txId; 
				variables[1]=service;
				variables[2]=stackTrace;
				text = SOACMessages.getSubstitutedMessage("SOAC0030",	defaultLocale,	null,	variables);
				logger.logWarning(method, text);	}
		}
		
		// Handle the exception as a SEVERE, if requested
		if (severity == 5) {
			if (logger.isLoggingEnabled(5)) {
				variables = new String[3];
				variables[0]=txId;
				variables[1]=service; 
				variables[2]=stackTrace;
				text = SOACMessages.getSubstitutedMessage("SOAC0028",	defaultLocale,	null,	variables);
				logger.logSevere(method, text);
			}
		}
	}


	/**
	* This is a utility procedure available to all implementation classes and components running in the IMS Service.
	* It handles Faults via JSR-47 logging, tracing and also creates fault record(s) via the
	* Fault Recording Service.
	*/
	public void handleFault(String messageId,
	            String suggestedActionId,
	            String method,
	            String detail,
	            int severity,
	            String[] variables,
	            String txId) {

		String suggestedAction = null;
		String text = null;
		String[] localVariables1 = null;
		String[] localVariables2 = null;
		SeverityEnumeration sev = null;

		try {

			// Write trace record to indicate method entry
			localVariables1 = new String[2];
			localVariables1[0]="";
			localVariables1[1]="";
			handleMethodEntry("SOAC0031", "handleFault", localVariables1, txId);
			
		// Handle the fault as a message in the trace log
			variables[0]=txId;
			variables[1]=service;
			
			text = SOAXMessages.getSubstitutedMessage(messageId, defaultLocale, null, variables);
			
			if (logger.isLoggingEnabled(severity)) {
				logger.log(severity, method, text);
				if (detail != null) {
					logger.log(severity, method, detail);
				}
			}
			
			// The suggested action is only logged here. handleFault never sends it to the fault
			// record.
			if (suggestedActionId != null) {
				
				if (logger.isLoggingEnabled(severity)) {				
					localVariables2 = new String[2];
					localVariables2[0]=txId;
					localVariables2[1]=service; 
					
					suggestedAction = SOAXMessages.getSubstitutedMessage(
							suggestedActionId,
							defaultLocale,
							null,
							localVariables2);
					logger.log(
							severity,
							method,
							suggestedAction);
				}
				
			}
			
			// If this is already faulting a fault or alarm record request, we don't try to record it again.
			// The fault only appears in the log, if logging is turned on.
			if (!method.equals("recordAlarm") && !method.equals("recordFault")) {
 
				variables[0] = "";
				variables[1] = "";
				
				text = SOAXMessages.getSubstitutedMessage(messageId, defaultLocale, null, variables);
				
				// Log severity maps to fault severity as follows: 5 is Severe, 6 is Warning, and
				// any other value is Info.
				if (severity == 5) {
					sev = SeverityEnumeration.Severe;
				}
				else if (severity == 6) {
					sev = SeverityEnumeration.Warning;
				}
				else {
					sev = SeverityEnumeration.Info;
				}
				
				recordFault (messageId,
						sev,
						text,
						detail,
						txId);
			}
			
		}
		catch (Exception e) {
			handleException("handleFault", getStackTrace(e), 6, txId);
						}

		// Write trace record to indicate method exit
		handleMethodExit("handleFault", null, txId);
				
		return;
	}

	

	/**
	* This is a utility procedure available to all implementation classes and components running in the Parlay X 2.1 ims. 
	* It handles Alarms via JSR-47 logging, tracing and also creates fault alarm record(s) via the 
	* IBM Fault Alarm Recording Service.
	*/
	public void handleAlarm(String messageId,
	            String suggestedActionId,
	            String method,
	            String detail,
	            int severity,
	            String[] variables,
	            String txId) {

		String suggestedAction = null;
		String text = null;
		String[] localVariables1 = null;
		String[] localVariables2 = null;
		AlarmEnumeration alarm = null;
	
		try {

			// Write trace record to indicate method entry
			localVariables1 = new String[2];
			localVariables1[0]="";
			localVariables1[1]="";
			handleMethodEntry("SOAC0031", "handleAlarm", localVariables1, txId);
			
			// Handle the alarm as a message in the trace log
			variables[0]=txId;
			variables[1]=service; 
			
			text = SOAXMessages.getSubstitutedMessage(
					messageId,
					defaultLocale,
					null,
					variables);
				
				if (logger.isLoggingEnabled(severity)) {
					logger.log(severity, method, text);
					if (detail != null) {
						logger.log(severity, method, detail);
				}
			}

				// The suggested action is logged with the transaction ID and service filled in. It
				// is built again further down with both blank for the recorded alarm.
				if (suggestedActionId != null) {
					localVariables2 = new String[2];
					localVariables2[0]=txId;
					localVariables2[1]=service; 
					
					suggestedAction = SOAXMessages.getSubstitutedMessage(
							suggestedActionId,
							defaultLocale,
							null,
							localVariables2);
				
					if (logger.isLoggingEnabled(severity)) {
							logger.log(severity, method, suggestedAction);
						
					}
				}

			// If this is already faulting a fault or alarm record request, we don't try to record it again.
			// The alarm only appears in the log, if logging is turned on.
			if (!method.equals("recordAlarm") && !method.equals("recordFault")) {
			
		// Null out transaction ID and service name in the recorded message
			variables[0] = "";
			variables[1] = "";
			
			text = SOAXMessages.getSubstitutedMessage(
					messageId,
					defaultLocale,
					null,
					variables);

			// Use the passed in information to form the parameters and call the helper function
			if (suggestedActionId != null) {
				
				// Null out transaction ID and service name in the recorded suggested action
				localVariables2 = new String[2];
				localVariables2[0]="";
				localVariables2[1]="";
				
				suggestedAction = SOAXMessages.getSubstitutedMessage(
						suggestedActionId,
						defaultLocale,
						null,
						localVariables2);				
			}
			else {
				suggestedAction = "";				
			}
		
			// The recorded alarm gets empty strings instead of null for detail and suggested
			// action.
			if (detail == null) {
				detail = "";
			}	
		
		// Log severity maps to alarm level as follows: 5 is Highest, 6 is Medium, and any other
		// value is Lowest.
		if (severity == 5) {	
			alarm= AlarmEnumeration.Highest;
		}
		else if (severity == 6) {	
			alarm= AlarmEnumeration.Medium;
		}
		else
		{	alarm= AlarmEnumeration.Lowest;
		}		
	
		recordAlarm (messageId,
				alarm,
				 text,
				 detail,
				 suggestedAction,
				 txId);
			}

		}
		catch (Exception e) {

			handleException("handleAlarm", getStackTrace(e), 6, txId);
			
		}

		// Write trace record to indicate method exit
		handleMethodExit("recordAlarm", null,txId);

		return;
	}
	
	/**
	 * This procedure is invoked when a method is first entered, to trace the entry. 
	 * 
	 * @param messageId The unique identifier for the message text to be returned.
	 * @param methodName The short name of the method calling this method. It is used as a parameter to a request to trace to identify the location in the program that caused it to be written.
	 * @param variables A collection of substitution variables to be inserted into the message that is identified by messageID.
	 * @param transactionID A string that contains the inbound Global TransactionID value.
	 */
	
	public void handleMethodEntry(String messageId, String methodName, String[] variables, String transactionID){
		
		String text=null;
		
		if (logger.isLoggingEnabled(3)) {
			// This writes into the caller's array, so every caller must pass an array of at least
			// two elements. Its slots 0 and 1 are placeholders that are overwritten here, but only
			// when level 3 tracing is enabled.
			variables[0]= transactionID;
			variables[1]= service;
			text = SOACMessages.getSubstitutedMessage(messageId, defaultLocale, null, variables);
			logger.trace(3, methodName, text);					
		}
		
	}
	
	 
	/**
	 * This procedure is invoked when a method is about to return, to trace the exit. 
	 * @param methodName The short name of the method calling this method. It is used as a parameter to a request to trace to identify the location in the program that caused it to be written.
	 * @param returnText  A string that contains the text to be inserted into an SOAC0015 message.
	 * @param transactionID A string that contains the inbound Global TransactionID value.
	 */
	
	public void handleMethodExit(String methodName, String returnText, String transactionID){
		String text=null;
		String messageId=null;
		String[] variables=null;
		
		if (logger.isLoggingEnabled(3)) {
			
			// Without return text, the two-variable exit message SOAC0014 is used. With return
			// text, SOAC0015 is used with the text in slot 2.
			if (returnText == null) {
				messageId = "SOAC0014";
				variables = new String[2];
				variables[0]=transactionID;
				variables[1]=service;
				
			}
			else{
				messageId = "SOAC0015";
				variables = new String [3];
				variables[0]=transactionID;
				variables[1]=service;
				variables[2]=returnText;

			}
				text = SOACMessages.getSubstitutedMessage(messageId,
						defaultLocale,
						null,
						variables);
			logger.trace(3, methodName, text);
		}
	}
	
	static Class classForName(String className) {
		try {
		    return Class.forName(className);
		} catch (ClassNotFoundException notFound) {
		    // The checked exception becomes an Error, so the logger field initializer needs no try
		    // block.
		    throw new NoClassDefFoundError(notFound.getMessage());
		}
	    }
		
	    }
