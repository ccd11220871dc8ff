/*
 * Supports a third-party call service with helpers that look up and store call records through a
 * data-access EJB, cancel a timer EJB, turn a requester ID into a SIP, SIPS or TEL
 * P-Asserted-Identity value, write usage records and report faults and alarms. Most public methods
 * bracket their work with handleMethodEntry and handleMethodExit traces and catch exceptions
 * instead of passing them on; the constructor is the exception and rethrows. handleFault and
 * handleAlarm log locally and then forward to recordFault and recordAlarm, which send to the
 * fault/alarm client. Message variable arrays reserve slots 0 and 1 for txId and service; callers
 * put their own values from index 2.
 */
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
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallDataAccess;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallDataAccessHome;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyTimerLocal;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyTimerLocalHome;
import com.ibm.soa.sp.fltalm.AlarmEnumeration;
import com.ibm.soa.sp.fltalm.RecordAlarmRequest;
import com.ibm.soa.sp.fltalm.RecordAlarmResponse;
import com.ibm.soa.sp.fltalm.RecordFaultRequest;
import com.ibm.soa.sp.fltalm.RecordFaultResponse;
import com.ibm.soa.sp.fltalm.SeverityEnumeration;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;
import com.ibm.twss.sp.userec.WriteUsageRecordFault;
import com.ibm.twss.sp.userec.WriteUsageRecordRequest;
import com.ibm.twss.sp.userec.WriteUsageRecordResponse;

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
import javax.rmi.PortableRemoteObject;
import javax.servlet.ServletContext;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.URI;

public class CommonUtilities {
	
	/**
	 * Every trace below is guarded by isLoggingEnabled, so message substitution costs nothing when
	 * that level is off.
	 */
	private TraceLogger logger = TraceLogger.getLogger(CommonUtilities.class);
	/**
	 * Locale used for every message substitution in this class.
	 */
	static Locale defaultLocale = Locale.getDefault();
	/**
	 * Goes into slot 1 of every message and is set on each usage record, fault and alarm request.
	 */
	private String service = "PX21_TPC_IMS";
	/**
	 * Built by the constructor as "server:application:CommonUtilities" and sent with every fault
	 * and alarm; it stays null until the constructor has run.
	 */
	private String source = null;
	/**
	 * Resolved once per class load by the static block and sent with alarms only.
	 */
	private static String host = null;
	
	static {
		// Any failure is rethrown as a RuntimeException, so the class fails to initialize rather
		// than running without a host.
		try {
			host = InetAddress.getLocalHost().toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public static final int USAGE_REC_PRIVACY_FAILURE = 1;
	public static final int USAGE_REC_GEN_FAILURE = 11;
	
	/**
	 * Case-insensitive and anchored at the start after optional whitespace; for example "
	 * SIP:alice@host" matches, while "alice@host" does not.
	 */
	private static final Pattern SIP_SIPS_TEL_PATTERN = Pattern.compile("^\\s*(sip|sips|tel):", Pattern.CASE_INSENSITIVE);
	/**
	 * Exact, case-sensitive match against the scheme that SipFactory parses out of the URI.
	 */
	private static final Set SIP_SIPS_TEL_SCHEME_SET = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[] { "sip", "sips", "tel" })));
	
	/**
	 * Any failure here is logged with severity 5 (the severe branch of handleException) and
	 * rethrown, so the object is never returned with source unset.
	 */
	public CommonUtilities() throws Exception {
		try {
			String serverName = CurrentApplication.getServerName();
			String applicationName = CurrentApplication.getName();
			source = serverName + ":" + applicationName + ":" + "CommonUtilities";
			if (host == null)
				throw new IllegalStateException("Unable to resolve local host: (null)");
		} 
        catch (Exception e) {
            // No transaction exists yet, so txId is passed as null.
            handleException("CommonUtilities", getStackTrace(e), 5, null);
            throw e;
		}
	}
	
	/*
	 * Performs a lookup on the record by correlator/requester
	 * using the CDA, and return the callRecord for that particular
	 * correlator.
	 */
	public ThirdPartyCallDataBean getThirdPartyCallRecord(String correlator, 
			String requester, String txId) throws Exception {
		
		// Returns null when the home lookup fails or any exception occurs; the exception is only
		// logged as a warning, so callers must check for null rather than rely on the throws
		// clause.
		ThirdPartyCallDataBean record = null;
		ThirdPartyCallDataAccessHome home = null;
		String text = null;
		String[] variables = null;
        
		try {
			// Slots 0 and 1 are filled in by handleMethodEntry; slots 2 and 3 carry the lookup
			// keys.
			variables = new String[4];
			variables[2] = "correlator=" + correlator;
			variables[3] = "requester=" + requester;
			handleMethodEntry("SOAC0006", "getThirdPartyCallRecord", variables, txId);

			// getHome returns null after reporting its own fault, in which case no record is read
			// and null is returned.
			home = getHome(txId);
			if (home != null) {
				// call CDA to get record based on correlator and requester
				ThirdPartyCallDataAccess facade = home.create();
				record = facade.getRecord(correlator, requester);

				if (logger.isLoggingEnabled(3)) {
					variables = new String[3];
					variables[0] = txId;
					variables[1] = service;
					variables[2] = record.toString();
					text = SOACMessages.getSubstitutedMessage("SOAC0100", defaultLocale, null, variables);
					logger.trace(3, "getThirdPartyCallRecord", text);
				}
            }
        }
		catch (Exception e) {
			handleException("getThirdPartyCallRecord", getStackTrace(e), 6, txId);
		}
		// Runs after the catch, so the exit trace is written on both the success and the failure
		// path.
		handleMethodExit("getThirdPartyCallRecord", null, txId);
		return record;
	}
	
	/*
	 * Takes a call data bean and converts it into a database ready EJB callRecord
	 * and persists against the DB 
	 */
	public boolean copyDataBeanToEJB(ThirdPartyCallDataBean databean, String txId, ThirdPartyCallDataAccessHome home) {
		// Starts true but is overwritten by createRecord's result; any exception, including a null
		// home, forces it to false.
		boolean successful = true;
		String text = null;
		String[] variables = null;
		ThirdPartyCallDataAccess record = null;

		try {
			variables = new String[2];
			// Only the txId and service slots are used for this entry message.
			handleMethodEntry("SOAC0031", "copyDataBeanToEJB", variables, txId);

			// Convert the DataBean to a EJBcallRecord 
			record = home.create();

			// Persist the record to the DB
			successful = record.createRecord(databean); 
			
			// The data-access object, not the data bean, is what this trace renders.
			if (logger.isLoggingEnabled(3)) {
				variables = new String[3];
				variables[0] = txId;
				variables[1] = service;
					if (record != null)
						variables[2] = record.toString();
					else 
						variables[2] = "null";
				text = SOACMessages.getSubstitutedMessage("SOAC0100", defaultLocale, null, variables);
				logger.trace(3, "copyDataBeanToEJB", text);
			}
		} catch (Exception e) {
			successful = false;
			handleException("copyDataBeanToEJB", getStackTrace(e), 6, txId);
		}
		// The boolean result is logged as text, for example "successful=false".
		handleMethodExit("copyDataBeantoEJB", "successful=" + Boolean.toString(successful), txId);
		return successful;
	}
	
	/*
	 * Gets the home interface required by the EJBs which deal with DB 
	 * operations
	 */
	private ThirdPartyCallDataAccessHome getHome(String txId) {
		// Looks up the home by its global JNDI name and narrows it with PortableRemoteObject, as a
		// remote home reference requires; on failure it records a warning fault and returns null.
		Context envCtx = null;
		InitialContext ctx = null;
		Object objRef = null;
		String[] variables = null;
		ThirdPartyCallDataAccessHome home = null;
		
		try {
			ctx = new InitialContext();
			objRef = ctx.lookup("ejb/com/ibm/soa/parlayx21/thirdparty/ejbs/ThirdPartyCallDataAccessHome"); // not scoped to the local module
			objRef = PortableRemoteObject.narrow(objRef, ThirdPartyCallDataAccessHome.class);
			home = (ThirdPartyCallDataAccessHome) objRef;
		} catch (Exception e) {
			variables = new String[2];
			// Severity 6 becomes a Warning fault in handleFault, which also forwards it to
			// recordFault.
			handleFault("SOAX0501", null, "getHome", getStackTrace(e), 6, variables, txId);
		}
		return home;
	}
	
	/*
	 * Cancels the third party call timer through the timer EJB
	 */
	public void stopTimer(String txId) {
		Context envCtx = null;
		InitialContext ctx = null;
		Object objRef = null;
		// Passed to cancelEjbTimer to pick which timer the timer bean cancels.
		String timerName = "ThirdPartyCallTimer";
		String[] variables = null;
		ThirdPartyTimerLocal local = null;
		ThirdPartyTimerLocalHome home = null;


		try {
			variables = new String[2];
			handleMethodEntry("SOAC0031", "stopTimer", variables, txId);
			ctx = new InitialContext();
			// The local home is found through the component environment, so the calling component
			// must declare a "ThirdPartyTimer" EJB reference; a local home needs only a plain
			// cast, not a narrow.
			envCtx = (Context)ctx.lookup("java:comp/env");
			objRef = envCtx.lookup("ThirdPartyTimer");
			home = (ThirdPartyTimerLocalHome)objRef;
			local = home.create();
			local.cancelEjbTimer(timerName);
		} catch (Exception e) {
			// Failures are only logged, so the caller cannot tell whether the timer was cancelled.
			handleException("stopTimer", getStackTrace(e), 6, txId);
		}
		handleMethodExit("stopTimer", null, txId);
	}
	
	
	/**
	 * Returns a SIP, SIPS or TEL URI string, or null. Null, blank or "UNAUTHENTICATED" input
	 * returns null with no alarm. Input without a scheme is prefixed: "alice@host" becomes
	 * "sip:alice@host", while "tel:+123" is kept as is. If SipFactory rejects the value, or its
	 * scheme is not in the allowed set, the method returns null and raises alarm SOAX0557.
	 */
	public String validatePAssertedIdentity(String requesterId, SipFactory sipFactory, String txId) {
        boolean successful = true;
        String pAssertedValue = null;
    	String text = null;
    	String[] variables = null;
		variables = new String[3];
		variables[2] = "requesterId = " + requesterId;
		handleMethodEntry("SOAC0005", "validatePAssertedIdentity", variables, txId);

        if ( (requesterId != null) &&
			  (requesterId.trim().length() != 0) &&
			  (!"UNAUTHENTICATED".equals(requesterId))) {
			Matcher matcher = SIP_SIPS_TEL_PATTERN.matcher(requesterId);
			// lookingAt only needs the prefix to match, not the whole string, so any
			// scheme-specific part is accepted here and left to SipFactory to check.
			if (matcher.lookingAt()) {
				// Requester ID already carries a sip, sips or tel scheme
				pAssertedValue = requesterId;
			} else {
				// Convert this requester ID into a sip URI
				pAssertedValue = "sip:" + requesterId.trim();
			}

			try {
				URI pAssertedUri = sipFactory.createURI( pAssertedValue );
				String pAssertedUriScheme = pAssertedUri.getScheme();
				// A value can pass the prefix test but still parse to a scheme outside the set;
				// that case also counts as a failure.
				if( !SIP_SIPS_TEL_SCHEME_SET.contains( pAssertedUriScheme ) )
				{
					successful = false;
					if (logger.isLoggingEnabled(3)) {
						variables = new String[3];
						variables[0] = txId;
						variables[1] = service;
						variables[2] = "[ ! " + SIP_SIPS_TEL_SCHEME_SET + ".contains(" + pAssertedUriScheme + ") ]";
						text = SOACMessages.getSubstitutedMessage("SOAX0550", defaultLocale, null, variables);
						logger.trace(3, "validatePAssertedIdentity", text);
					}
				}
				else
				{
					// Let the SIP factory do any necessary validation
					sipFactory.createAddress( pAssertedUri );
				}
			} catch( Exception e) {
				// Unable to create an address object for URI, notify agent and clear
				// p-asserted identity header
				if (logger.isLoggingEnabled(3)) {
					// A parse or address failure is traced here; the alarm itself is raised once,
					// below, for every failure path.
					variables = new String[3];
					variables[0] = txId;
					variables[1] = service;
					variables[2] = "[ invalid p-asserted-inserted value: " + pAssertedValue + " ]";
					text = SOACMessages.getSubstitutedMessage("SOAX0550", defaultLocale, null, variables);
					logger.trace(3, "validatePAssertedIdentityHeader", text);
				}
				successful = false;
			}

        } else {
            pAssertedValue = null;
        }
        // Only validation failures reach here; empty or "UNAUTHENTICATED" input leaves successful
        // true and raises no alarm.
        if ( !successful ) {
            pAssertedValue = null;
            variables = new String[3];
            variables[2] = requesterId;
			// handleAlarm fills slots 0 and 1; severity 6 maps to a Medium alarm sent through
			// recordAlarm.
			handleAlarm("SOAX0557", null, "validatePAssertedIdentityHeader", null, 6, variables, txId);	            
        }
		handleMethodExit("validatePAssertedIdentityHeader", "pAssertedValue=" + pAssertedValue, txId);
		return pAssertedValue;
	}
	
	/**
	 * Creates a usage record from the given service attributes and values;
	 * used in the exception flow.
	 */
	public void createUsageRecord(String eventType,	String txId,
			                      int code, String[] serviceAttr, String[] serviceValues){
		
		// Writes a record built directly from the caller's arrays, which are expected to be
		// parallel (attribute i pairs with value i). Only RemoteException and
		// WriteUsageRecordFault are caught, and both go through handleFault, which also records a
		// remote fault; other runtime exceptions reach the caller.
		WriteUsageRecordRequest record = null;
		WriteUsageRecordResponse response = null;
		String[] variables = null;
		String text = null;
		String method = "createUsageRecord - Exception";
	
		try {
			// Read once so that all the progress traces in this method use the same setting.
			boolean logEnabled = logger.isLoggingEnabled(3);
			
			if (logEnabled) logger.log(3, method, " Creating usage record for the exception flow");
			record = new WriteUsageRecordRequest();
			record.setEventType(eventType);
			record.setGlobalTransactionID(txId);
			record.setCode(code);
			// Record time is the current epoch time in milliseconds.
			record.setRecordTime(System.currentTimeMillis());
			record.setService(service);
			// add service attributes to record						
			record.setServiceAttributes(serviceAttr);
			record.setServiceValues(serviceValues);
			
			if (logEnabled) logger.log(3, method, " record created write the record");
			UsageRecordClient usageRecordClient = UsageRecordFactory.getClient();
			if (logEnabled) logger.log(3, method, " record written to the datbase successfully");
			response = usageRecordClient.writeUsageRecord(record);
			if (logEnabled) logger.log(3, method, " record written to the datbase successfully");
			// A missing response or record ID is only traced; it raises no fault.
			if (response == null || response.getRecordID() == null) {
				if (logEnabled) {
					variables = new String[3];
					variables[0] = txId;
					variables[1] = service;
					variables[2] = "eventType=" + eventType + ", WriteUsageRecordResponse = null";
					text = SOAXMessages.getSubstitutedMessage("SOAX0163", defaultLocale, null, variables);
					logger.trace(3, "createUsageRecord", text);
					variables = new String[2];
					variables[0] = txId;
					variables[1] = service;
					text = SOAXMessages.getSubstitutedMessage("SOAX0200", defaultLocale, null, variables);
					logger.trace(3, "createUsageRecord", text);
				}
			}
		} catch (RemoteException e) {
			// Reported with suggested action SOAX0200 and severity 6, so a Warning fault is also
			// recorded.
			variables = new String[3];
			variables[2] = "eventType=" + eventType;
			handleFault("SOAX0163", "SOAX0200", "createUsageRecord", 
					getStackTrace(e), 6, variables, txId);
		} catch (WriteUsageRecordFault e) {
			variables = new String[3];
			// The fault's own text and variables are formatted into slot 2 of the message.
			variables[2] = Messages.formatUsingText(e.getVariables(), e.getText());
			handleFault("SOAX0116", null, "createUsageRecord", 
					getStackTrace(e), 6, variables, txId);
		}
	}
	
	/**
	 * Builds a record from the call data bean with eleven fixed attribute/value pairs and writes
	 * it. Nothing is written when the session or the bean is null; those cases are only traced.
	 * Only the record assembly holds the session's monitor, and the remote write happens after the
	 * synchronized block, so the lock is not held across the network call.
	 */
	public void createUsageRecord(String eventType, SipApplicationSession sipAppSession,
		                          ServletContext servletContext, String txId, ThirdPartyCallDataBean databean){

		GregorianCalendar date = null;
		long recordTime = 0;
		String request = null;
		String text = null;
		String[] serviceAttributes = null;
		String[] serviceValues = null;
		String[] variables = null;
		WriteUsageRecordRequest record = null;
		WriteUsageRecordResponse response = null;
 
		try {
			variables = new String[4];
			variables[2] = "eventType=" + eventType;
			// Logs the session ID, or "null" when no session is given.
			variables[3] = "callIdentifier=" + (sipAppSession != null ? sipAppSession.getId() : null); 
			// log method entry
			handleMethodEntry("SOAC0006", "createUsageRecord", variables, txId);
			if (sipAppSession != null) {
				synchronized(sipAppSession) {
					// create the sdr
					if (databean != null) {
						record = new WriteUsageRecordRequest();
					
						// Null txId and eventType become empty strings before they are set on the
						// record; the later log messages also show the empty values.
						if (txId == null)
							txId = "";
						if (eventType == null)
							eventType = "";
					
						record.setGlobalTransactionID(txId);
						record.setService(service);				
						date = new GregorianCalendar();
						recordTime = date.getTimeInMillis();
						record.setRecordTime(recordTime);
						record.setEventType(eventType);
						record.setCode(databean.getServiceCode());
						// add service attributes to record
						
						serviceAttributes = new String[11];
						serviceValues = new String[11];
						
						serviceAttributes[0] = "REQUESTER";
						serviceValues[0] = databean.getRequester();
						
						serviceAttributes[1] = "CALLER";
						serviceValues[1] = databean.getCaller();

						serviceAttributes[2] = "CALLED_PARTY";
						serviceValues[2] = databean.getCalled_party();

						serviceAttributes[3] = "CHARGE_DESCRIPTION";
						serviceValues[3] = databean.getCharge_description();

						serviceAttributes[4] = "CHARGE_CURRENCY";
						serviceValues[4] = databean.getCharge_currency();

						serviceAttributes[5] = "CHARGE_AMOUNT";
						// Charge amount, start time and call duration are dereferenced, so a null
						// in any of them throws; the outer catch then reports SOAX2505 and no
						// record is written.
						serviceValues[5] = databean.getCharge_amount().toString();

						serviceAttributes[6] = "CHARGE_CODE";
						serviceValues[6] = databean.getCharge_code();

						serviceAttributes[7] = "CALL_STATUS";
						serviceValues[7] = databean.getCall_status();
						
						serviceAttributes[8] = "START_TIME";
						serviceValues[8] = databean.getStart_time().toString();
						
						serviceAttributes[9] = "CALL_DURATION";
						serviceValues[9] = databean.getCall_duration().toString();

						serviceAttributes[10] = "TERMINATION_CAUSE";
						serviceValues[10] = databean.getTermination_cause();

						record.setServiceAttributes(serviceAttributes);
						record.setServiceValues(serviceValues);
						if (logger.isLoggingEnabled(3)) {
							// The request trace lists each attribute/value pair, for example "[
							// CALLER=... ]", in array order.
							request = "[ txId=" + txId + " ] " + 
							          "[ service=" + service + " ] " +
									  "[ time=" + Long.toString(record.getRecordTime()) + " ] " +
							          "[ code=" + Long.toString(record.getCode()) + " ] ";
							
							for (int i = 0; i < serviceAttributes.length; i++) {
								request += "[ " + serviceAttributes[i] + "=" + serviceValues[i] + " ] ";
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
				// call the sdr client
				if (record != null) {
					try {
						UsageRecordClient usageRecordClient = UsageRecordFactory.getClient();
						response = usageRecordClient.writeUsageRecord(record);
						if (response == null || response.getRecordID() == null) {
							if (logger.isLoggingEnabled(3)) {
								variables = new String[3];
								variables[0] = txId;
								variables[1] = service;
								variables[2] = "eventType=" + eventType + ", WriteUsageRecordResponse = null";
								text = SOAXMessages.getSubstitutedMessage("SOAX0163", defaultLocale, null, variables);
								logger.trace(3, "createUsageRecord", text);
								variables = new String[2];
								variables[0] = txId;
								variables[1] = service;
								text = SOAXMessages.getSubstitutedMessage("SOAX0200", defaultLocale, null, variables);
								logger.trace(3, "createUsageRecord", text);
							}
						}
					} catch (RemoteException e) {
						variables = new String[3];
						variables[2] = "eventType=" + eventType;
						handleFault("SOAX0163", "SOAX0200", "createUsageRecord", 
								getStackTrace(e), 6, variables, txId);
					} catch (WriteUsageRecordFault e) {
						variables = new String[3];
						variables[2] = Messages.formatUsingText(e.getVariables(), e.getText());
						handleFault("SOAX0116", null, "createUsageRecord", 
								getStackTrace(e), 6, variables, txId);
					}					
				}
				else {
					// Reuses the four-slot entry array, so slots 2 and 3 still hold eventType and
					// callIdentifier when SOAX0505 is formatted.
					if (logger.isLoggingEnabled(3)) {
						variables[0] = txId;
						variables[1] = service;
						text = SOAXMessages.getSubstitutedMessage("SOAX0505", defaultLocale, null, variables);
						logger.trace(3, "createUsageRecord", text);
					}
				}
			}
			else {
				// Reached when there is no session; this logs SOAX0504 with the entry array.
				if (logger.isLoggingEnabled(3)) {
					variables[0] = txId;
					variables[1] = service;
					text = SOAXMessages.getSubstitutedMessage("SOAX0504", defaultLocale, null, variables);
					logger.trace(3, "createUsageRecord", text);
				}
			}
		} catch (Exception e) {
			// Catches everything else, including a null bean field, and reports a Warning fault.
			variables = new String[2];
			handleFault("SOAX2505", null, "createUsageRecord", 
				getStackTrace(e), 6, variables, txId);
		}
		// log method exit
		handleMethodExit("createUsageRecord", null, txId);		
	}	
	
	/*
	 * Records the alarm through the fault/alarm client.
	 */
	private void recordAlarm(String code, AlarmEnumeration type, String message, 
			String detail, String suggestedAction, String txId) {

		// Sends an alarm request carrying service, source and host. It is called only from
		// handleAlarm. A remote failure goes back to handleAlarm with method "recordAlarm", which
		// logs it but does not forward it again, so a failing client cannot recurse without end.
		String text = null;
		String[] variables = null;
		FaultAlarmClient client = null;
		RecordAlarmRequest request = null;
		RecordAlarmResponse response = null;

		try {
			variables = new String[7];
			variables[2] = "code=" + code;
			// A null type throws here and is handled by the outer catch, so no alarm is sent.
			variables[3] = "type=" + type.toString();
			variables[4] = "message=" + message;
			variables[5] = "detail=" + detail;
			variables[6] = "suggestedAction=" + suggestedAction;
			handleMethodEntry("SOAC0009", "recordAlarm", variables, txId);
			request = new RecordAlarmRequest();
			request.setGlobalTransactionID(txId);
			request.setService(service);
			request.setSource(source);
			request.setHost(host);
			request.setCode(code);
			request.setType(type);
			request.setMessage(message);
			request.setDetail(detail);
			request.setSuggestedAction(suggestedAction);

			try {
				client = FaultAlarmFactory.getClient();
				response = client.recordAlarm(request);
				if (response == null) {
					if (logger.isLoggingEnabled(3)) {
						variables = new String[3];
						variables[0] = txId;
						variables[1] = service;
						variables[2] = "recordFaultResponse = null";
						text = SOAXMessages.getSubstitutedMessage("SOAX0169", defaultLocale, null, variables);
						logger.trace(3, "recordAlarm", text);
						variables = new String[2];
						variables[0] = txId;
						variables[1] = service;
						text = SOAXMessages.getSubstitutedMessage("SOAX0200", defaultLocale, null, variables);
						logger.trace(3, "recordAlarm", text);
					}
				}
			} catch (RemoteException e) {
				variables = new String[3];
				variables[2] = e.getMessage();
				// Severity 5 means the remote failure is logged at the severe level.
				handleAlarm("SOAX0168", "SOAX0200", "recordAlarm", 
						e.getMessage(), 5, variables, txId);
			}
		} catch (Exception e) {
			handleException("recordAlarm", getStackTrace(e), 6, txId);
		}
		handleMethodExit("recordAlarm", null, txId);
	}
	
	/*
	 * Records the fault through the fault/alarm client.
	 */
	private void recordFault(String code, SeverityEnumeration severity, String message, 
			String detail, String txId) {

		// Works like recordAlarm but sends a severity instead of an alarm type and leaves out host
		// and suggested action. A remote failure goes back to handleFault with method
		// "recordFault", which skips forwarding.
		String text = null;
		String[] variables = null;
		FaultAlarmClient client = null;
		RecordFaultRequest request = null;
		RecordFaultResponse response = null;

		try {
			variables = new String[6];
			variables[2] = "code=" + code;
			variables[3] = "severity=" + severity.toString();
			variables[4] = "message=" + message;
			variables[5] = "detail=" + detail;
			handleMethodEntry("SOAC0008", "recordFault", variables, txId);
			request = new RecordFaultRequest();
			request.setGlobalTransactionID(txId);
			request.setService(service);
			request.setSource(source);
			request.setCode(code);
			request.setSeverity(severity);
			request.setMessage(message);
			request.setDetail(detail);

			try {
				client = FaultAlarmFactory.getClient();
				response = client.recordFault(request);
				if (response == null) {
					if (logger.isLoggingEnabled(3)) {
						variables = new String[3];
						variables[0] = txId;
						variables[1] = service;
						variables[2] = "recordFaultResponse = null";
						text = SOAXMessages.getSubstitutedMessage("SOAX0169", defaultLocale, null, variables);
						logger.trace(3, "recordFault", text);
						variables = new String[2];
						variables[0] = txId;
						variables[1] = service;
						text = SOAXMessages.getSubstitutedMessage("SOAX0200", defaultLocale, null, variables);
						logger.trace(3, "recordFault", text);
					}
				}
			} catch (RemoteException e) {
				variables = new String[3];
				variables[2] = e.getMessage();
				// Passing "recordFault" as the method name is what stops handleFault from calling
				// this method again.
				handleFault("SOAX0168", "SOAX0200", "recordFault", 
						e.getMessage(), 5, variables, txId);
			}
		} catch (Exception e) {
			handleException("recordFault", getStackTrace(e), 6, txId);
		}
		handleMethodExit("recordFault", null, txId);
	}
	
	/*
	 * Returns stack trace from fault
	 */
    public final String getStackTrace(Exception e) {
        
		// Renders the trace through a StringWriter; returns null if that fails, for example when e
		// is null.
		StringWriter sw = null;
        String stacktrace = null;
        
        try {
            sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            stacktrace = sw.toString();
                    
        } catch (Exception e1) {
        }        
        return stacktrace;
    }
    
	/**
	 * Only logs locally, with nothing forwarded: severity 6 writes warning SOAC0030 and severity 5
	 * writes severe SOAC0028. Any other severity writes nothing.
	 */
	public final void handleException(String method, String stackTrace, int severity, String txId) {

		String text = null;
		String[] variables = null;
        
		if (severity == 6 && logger.isLoggingEnabled(6)) {
			variables = new String[3];
			variables[0] = txId;
			variables[1] = service;
			variables[2] = stackTrace;
			text = SOACMessages.getSubstitutedMessage("SOAC0030", defaultLocale, null, variables);
			logger.logWarning(method, text);
        }
		if (severity == 5 && logger.isLoggingEnabled(5)) {
			variables = new String[3];
			variables[0] = txId;
			variables[1] = service;
			variables[2] = stackTrace;
			text = SOACMessages.getSubstitutedMessage("SOAC0028", defaultLocale, null, variables);
			logger.logSevere(method, text);
        }
    }
    
    
	/**
	 * Logs textId locally, with detail and the suggested action on separate lines, then records a
	 * remote fault unless called from recordAlarm or recordFault. The caller's variables array
	 * must have at least two slots, and slots 0 and 1 are overwritten, first with txId and service
	 * and then with empty strings. Severity 5 maps to Severe, 6 to Warning and anything else to
	 * Info. The suggested action is only logged, never sent.
	 */
	public void handleFault(String textId, String suggestedActionId, String method, 
			String detail, int severity, String[] variables, String txId) {

		String suggestedAction = null;
		String text = null;
		String[] variables2 = null;
		String[] variables3 = null;
		SeverityEnumeration faultSeverity = null;
        
		try {
			variables2 = new String[2];
			handleMethodEntry("SOAC0031", "handleFault", variables2, txId);
			variables[0] = txId;
			variables[1] = service;
			text = SOAXMessages.getSubstitutedMessage(textId, defaultLocale, null, variables);
			if (logger.isLoggingEnabled(severity)) {        
				logger.log(severity, method, text);
				if (detail != null)
					logger.log(severity, method, detail);
			}
			if (suggestedActionId != null) {
				if (logger.isLoggingEnabled(severity)) {
					variables3 = new String[2];
					variables3[0] = txId;
					variables3[1] = service;
					suggestedAction = SOAXMessages.getSubstitutedMessage(suggestedActionId, defaultLocale, null, variables3);
					logger.log(severity, method, suggestedAction);
				}
			}
        
            if ( !method.equals("recordAlarm") && !method.equals("recordFault")) {
               // Blanked for the remote text because txId and service already travel as separate
               // request fields.
               variables[0] = "";
               variables[1] = "";
               text = SOAXMessages.getSubstitutedMessage(textId, defaultLocale, null, variables);

               if (severity == 5) {
                   faultSeverity = SeverityEnumeration.Severe;
               } else if (severity == 6) {
                   faultSeverity = SeverityEnumeration.Warning;
               } else {
                   faultSeverity = SeverityEnumeration.Info;
               }
               //Record Fault
               recordFault(textId, faultSeverity, text, detail, txId);
            } 
		}
		catch (Exception e) {
			handleException("handleFault", getStackTrace(e), 6, txId);
		}
		handleMethodExit("handleFault", null, txId);
    }
	

	/**
	 * Works like handleFault but records an alarm and sends the suggested action with it. A null
	 * suggestion or detail is sent as an empty string. Severity 5 maps to Highest, 6 to Medium and
	 * anything else to Lowest. The caller's variables array is overwritten in slots 0 and 1.
	 */
	public void handleAlarm(String textId, String suggestedActionId, String method, 
			String detail, int severity, String[] variables, String txId) {

		String suggestedAction = null;
		String text = null;
		String[] variables2 = null;
		String[] variables3 = null;
		AlarmEnumeration alarmSeverity = null;
        
		try {
			variables2 = new String[2];
			handleMethodEntry("SOAC0031", "handleAlarm", variables2, txId);
			variables[0] = txId;
			variables[1] = service;
			text = SOAXMessages.getSubstitutedMessage(textId, defaultLocale, null, variables);
			if (logger.isLoggingEnabled(severity)) {        
				logger.log(severity, method, text);
				if (detail != null)
					logger.log(severity, method, detail);
			}
			if (suggestedActionId != null) {
				// The suggestion is resolved even when logging is off, because the remote alarm
				// below needs it.
				variables3 = new String[2];
				variables3[0] = txId;
				variables3[1] = service;
				suggestedAction = SOAXMessages.getSubstitutedMessage(suggestedActionId, defaultLocale, null, variables3);
				if (logger.isLoggingEnabled(severity)) {
					logger.log(severity, method, suggestedAction);
				}
			}
        
            if ( !method.equals("recordAlarm") && !method.equals("recordFault")) {
               // Cleared so the remote alarm text does not repeat the txId and service fields sent
               // separately.
               variables[0] = "";
               variables[1] = "";
               text = SOAXMessages.getSubstitutedMessage(textId, defaultLocale, null, variables);

               if (suggestedActionId != null) {
                   variables3 = new String[2];
                   variables3[0] = "";
                   variables3[1] = "";
                   suggestedAction = SOAXMessages.getSubstitutedMessage(suggestedActionId, defaultLocale, null, variables3);
               }
               else {
                   suggestedAction = "";               	
               }
               if (detail == null) {
               	detail = "";               	
               }
               if (severity == 5) {
                    alarmSeverity = AlarmEnumeration.Highest;
               } else if (severity == 6) {
                   alarmSeverity = AlarmEnumeration.Medium;
               } else {
                   alarmSeverity = AlarmEnumeration.Lowest;
               }
               //Record Alarm
               recordAlarm(textId, alarmSeverity, text, detail, suggestedAction, txId);
            } 
		}
		catch (Exception e) {
			handleException("handleAlarm", getStackTrace(e), 6, txId);
		}
		handleMethodExit("recordAlarm", null, txId);
    }
	
	
	/**
	 * Writes txId and service into slots 0 and 1 of the caller's array only when tracing is on, so
	 * the array needs at least two slots; the caller's slots from index 2 on are left as they are.
	 */
	public void handleMethodEntry(String textId, String method, 
			String[] variables, String txId) {
		String text = null;
		
		if (logger.isLoggingEnabled(3)) {
			variables[0] =  txId;
			variables[1] = service;
			text = SOACMessages.getSubstitutedMessage(textId, defaultLocale, null, variables);
			logger.trace(3, method, text);
		}
	}

	/**
	 * Uses SOAC0014 with two slots when there is no return value, and SOAC0015 with the value in
	 * slot 2 otherwise.
	 */
	public void handleMethodExit(String method, String returnValue, String txId) {
		String text = null;
		String textId = null;
		String[] variables = null;
		
		if (logger.isLoggingEnabled(3)) {
			if (returnValue == null) {
				textId = "SOAC0014";
				variables = new String[2];
				variables[0] = txId;
				variables[1] = service;
			}
			else {
				textId = "SOAC0015";
				variables = new String[3];
				variables[0] = txId;
				variables[1] = service;
				variables[2] = returnValue;
			}
			text = SOACMessages.getSubstitutedMessage(textId, defaultLocale, null, variables);
			logger.trace(3, method, text);
		}
	}	
}
