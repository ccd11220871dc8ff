/*
 * Implements the start and stop operations of a call notification session bean.
 * startCallNotification reads the SOA context from the incoming message, validates the reference
 * and called addresses, runs admission and privacy checks, registers the notification with the
 * middleware registration client, stores one CallNotificationAddress entity per called address,
 * and writes one usage record per address. stopCallNotification deletes the stored address
 * entities for the correlator and requester, removes the middleware registration, and only then
 * reports an unknown correlator. The helpers share per-request state through instance fields such
 * as globalId, requester, dbRequester, correlator, endpoint, the callback URLs and utils, so utils
 * must be created and setParameters run before any helper is called. Both operations record a
 * ServiceException or PolicyException as a failure usage record before rethrowing it.
 */
package com.ibm.soa.parlayx21.call_notification;

import com.ibm.soa.common.clients.NotifyRegistrationClient;
import com.ibm.soa.common.clients.NotifyRegistrationFactory;
import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.callnotify.sips.CNSipHandler;
import com.ibm.soa.parlayx21.callnotify.utils.CommonUtilities;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.SimpleReference;
import com.ibm.soa.sp.fltalm.AlarmEnumeration;
import com.ibm.soa.sp.fltalm.SeverityEnumeration;
import com.ibm.soa.common.siputils.InvalidNormalizationInputException;
import com.ibm.soa.common.siputils.URIComparison;
import com.ibm.twss.sp.nm.Notification;
import com.ibm.twss.sp.nm.NotificationDuplicateFault;
import com.ibm.twss.sp.nm.NotificationNotFoundFault;
import com.ibm.twss.sp.nm.NotificationRequestInvalidFault;
import com.ibm.twss.sp.nm.NotificationServiceFault;
import com.ibm.twss.sp.nm.registration.RemoveNotificationRequest;
import com.ibm.soa.sp.userec.WriteUsageRecordRequest;

import java.net.InetAddress;
import java.net.URI;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.servlet.sip.SipFactory;

public class CallNotificationManagerBindingImpl
    implements SessionBean {

    /**
     * Used only to ask isLoggingEnabled(1) before building the help-info strings, so those
     * concatenations are skipped when detailed logging is off.
     */
    private static TraceLogger logger = TraceLogger.getLogger(CallNotificationManagerBindingImpl.class);
    /**
     * Captured when the instance is created; used for every createMsgText call and as the fallback
     * when the context carries no requester locale.
     */
    Locale defaultLocale = Locale.getDefault();

    /**
     * Passed to CommonUtilities and sent as the service field in both the registration and removal
     * requests, so a stop names the same service that its start registered.
     */
    private String service = "PX21_CN_IMS";
    private String operation = "";
    private String source = "CallNotificationManagerBindingImpl.java";
    private String eventType = "";
    /**
     * Set true at the start of registerNotification; setAddressBean reads it to decide whether to
     * undo the middleware registration after a non-duplicate insert failure.
     */
    private boolean registered = true;
    /**
     * Reset at each removeAddressEntries call and set when no stored rows are found;
     * stopCallNotification checks it only after the middleware removal has been attempted.
     */
    private boolean recordNotFound = false;

    private CommonUtilities utils = null;
    /**
     * Resolved once per class load and substituted for "localhost" in the callback URLs built by
     * setParameters.
     */
    private static String host = null; 
    
    static {
        try {
        	// Any resolution failure falls back to the literal "unknown_host", so the static
        	// initializer itself never fails.
        	host = InetAddress.getLocalHost().getCanonicalHostName().toString();
        } catch (Exception e) {
        	host = "unknown_host";
        }
    }

    /*
     * Retrieve EJB context information from server
     */
    private SessionContext sessionContext = null;

    /*
     * Global transaction id of the current request
     */
    private String globalId = "";
    
    /*
     * Retrieved from context and used in usage records 
     */
    private Locale requesterLocale = null;
    /**
     * Requester id from the SOA context, replaced by the string "Null" when absent; used in usage
     * records, privacy checks and middleware requests.
     */
    private String requester = "";
    /**
     * Copy of requester cut to at most 250 characters; used for every database create and find so
     * the stored key and the lookup key match.
     */
    private String dbRequester = "";
    /**
     * After setParameters this holds the DeliveryConfirmationCallback URL derived from the request
     * URL, not the request URL itself; it is stored on each address entity.
     */
    private String requestURL = "";
    /**
     * NotificationAdministrationSupport URL derived from the request URL, sent to the middleware
     * as the admin support endpoint.
     */
    private String adminSupportRequestURL = "";

    /**
     * No work happens at create, activate, passivate or remove; the business methods rebuild their
     * per-request fields at the start of every call.
     */
    public void ejbActivate() {
    }

    public void ejbCreate() {
    }

    public void ejbPassivate() {
    }

    public void ejbRemove() {
    }

    public SessionContext getSessionContext() {
        return sessionContext;
    }

    /**
     * The container supplies this context; both business methods read the message context from it,
     * so they depend on it being set first.
     */
    public void setSessionContext(SessionContext sc) {
        this.sessionContext = sc;
    }

    /**
     * These three fields carry the request's reference data into the private helpers; start fills
     * them from the SimpleReference, stop fills only correlator.
     */
    private String interfaceName = "CallNotification";
    private String correlator = "";
    private String endpoint = "";
    

    /**
     * Order matters: the middleware registration is made before the address rows are stored,
     * because setAddressBean undoes that registration when a row insert fails for any reason other
     * than a duplicate key.
     */
    public void startCallNotification(SimpleReference reference, String[] in_addresses, CallEvents[] criteria)
    throws com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
    	
        final String method = "startCallNotification";
        // operation and eventType are fields rather than locals because CommonUtilities, the
        // middleware request and the usage records all read them.
        operation = "startCallNotification";
        eventType = "StartCallNotification";
        String[] sAttributes;
        String[] sValues;
        WriteUsageRecordRequest usageRecord;
        
        try {
        
            // The SOAContext is carried as a message-context property and holds the transaction
            // id, requester, locale and request URL for this call.
            SOAContext soaContext = (SOAContext)sessionContext.getMessageContext().getProperty(SOAContext.MESSAGE_CONTEXT_PROPERTY);
            globalId = soaContext.getGlobalTransactionID();
            // A new CommonUtilities is built for every request so that its logging, faults and
            // usage records carry this request's transaction id; every helper calls utils, so this
            // must come first.
            utils = new CommonUtilities(globalId, service, operation, source);
            utils.maintLog("entry", method);
        
            // Refreshes requester, dbRequester, requesterLocale and the two callback URLs from the
            // context before any check uses them.
            setParameters(soaContext);
            
            // Set the parms. verify the message content and set up the tracking strings.
            if (reference == null) {
                // A missing reference is reported as an SVC0002 invalid-input error naming the
                // reference part.
                String detailParm = "[reference = null]";
                String details = utils.createMsgText("SOAX0271", defaultLocale, detailParm, null);    
                utils.handleParlayXException("SVC0002", "reference", null, "SOAX0001", null, null, details, null, SeverityEnumeration.Severe, null, method, 4);                    
            }
            
            URI endpoint_uri = reference.getEndpoint(); 
            // A reference without an endpoint URI leaves endpoint null, which verifyInputs then
            // reports as a missing endpoint.
            endpoint = (endpoint_uri == null) ? null : endpoint_uri.toString();
            interfaceName = reference.getInterfaceName();
            correlator = reference.getCorrelator(); 
            
            // The method name starts with "start", which makes verifyInputs check correlator,
            // endpoint, interface and addresses rather than only the correlator.
            verifyInputs(method, correlator, endpoint, in_addresses, interfaceName);
    
            // Check admission Control
            utils.checkAdmissionControl();
                                                           
            // Check for valid requestor
            utils.checkPrivacy(requester, requester, in_addresses);        

            // Registration also sets the registered flag that setAddressBean relies on when
            // cleaning up after a failed insert.
            registerNotification(in_addresses, criteria);     
            
            setAddressBean(in_addresses, criteria);    
            
            // Recomputed here for the usage records; for example criteria Busy and NoAnswer give
            // "ba", and null or empty criteria give "cbar".
            String notifyCriteria = setNotifyFlags(criteria);
            
            //Write to UsageRecord
            for(int i=0; i<in_addresses.length; i++) {
        	    // One success record is written per called address; attributes and values are
        	    // paired by position, so the two arrays must stay the same length and order.
        	    sAttributes  = new String[] {
        	    		"REQUESTER", 
        	    		"METHOD", 
        	    		"CORRELATOR", 
        	    		"CALLED_PARTY",
        	    		"CALL_EVENTS"
        	    	};
        	    sValues = new String[] {
        	    		requester, 
        	    		operation, 
        	    		correlator, 
        	    		in_addresses[i],
        	    		notifyCriteria
        	    	};
        	
        	    // Pattern code 0 marks a successful call, as opposed to 11 or 1 in the failure
        	    // paths below.
        	    usageRecord = utils.setUsageRecord(0, eventType, sAttributes, sValues);
        	    utils.writeToUsageRecord(usageRecord);
            }
            
            
        } catch (ServiceException sexcep) {
            
             
        	// The failure record keeps only the exception kind and its message; the original
        	// exception is rethrown unchanged after the record is written.
        	sAttributes = new String[] {"RESULT_EXCEPTION", "ROOT_CAUSE"};
        	sValues = new String[] {"ServiceException", sexcep.getMessage()};
         	// usagerecordmlet pattern code=11 (SVC FAILURE)
        	usageRecord = utils.setUsageRecord(11, eventType, sAttributes, sValues);
    	 
        	utils.writeToUsageRecord(usageRecord);               
             	
        
         	
            throw sexcep;
            
        } catch (PolicyException pexcep) {           
     

        	sAttributes = new String[] {"RESULT_EXCEPTION", "ROOT_CAUSE"};
        	sValues = new String[] {"PolicyException", pexcep.getMessage()};
        	// For example a PolicyException whose message id is POL0002 is recorded with code 1,
        	// while any other policy id keeps code 11.
        	int code = 11;
        	
        	//usagerecordmlet pattern code=11 (SVC FAILURE) by default
         	// If PolicyException has POL0002, set usagerecordmlet pattern code=1 (SVC PRIVACY VIOLATION)
        	if (pexcep.getMessageId().equals("POL0002")) {
        			code = 1;
         	}
        	
        	usageRecord = utils.setUsageRecord(code, eventType, sAttributes, sValues);
    	
        	utils.writeToUsageRecord(usageRecord);           
              
                
                   
         	
            throw pexcep;
        } finally {
            // Exit is logged through the same utils instance whether the call returns normally or
            // throws.
            utils.maintLog("exit", method);
        }
    }    

    public void stopCallNotification(String correlator) 
    throws com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {

        final String method = "stopCallNotification";
        operation = "stopCallNotification";
        eventType = "StopCallNotification";
        String[] sAttributes;
        String[] sValues;
        WriteUsageRecordRequest usageRecord;
        // Stored in the field before the helpers run, because removeAddressEntries,
        // removeNotification and the failure detail below all read the field, not the parameter.
        this.correlator = correlator;
        
        try {
            SOAContext soaContext = (SOAContext)sessionContext.getMessageContext()
            .getProperty(SOAContext.MESSAGE_CONTEXT_PROPERTY);
            globalId = soaContext.getGlobalTransactionID();
            utils = new CommonUtilities(globalId, service, operation, source);
            utils.maintLog("entry", method);
 
            setParameters(soaContext);
            
            // Passing the method name "stopCallNotification" makes verifyInputs check only that
            // the correlator is present and non-blank.
            verifyInputs(method, this.correlator, null, null, null);
            
            //Check admission Control
            utils.checkAdmissionControl();
            
            // remove the current address entries from the db
            removeAddressEntries();

            // remove the notification from the middleware
            removeNotification();

            // Checked only after both removals, so a correlator with no stored rows still has its
            // middleware registration removal attempted before the invalid-correlator error is
            // raised.
            if (recordNotFound) {
                String detailParm = "[correlator = " + correlator + "]";
                String details = utils.createMsgText("SOAX0271", defaultLocale, detailParm, null);
                utils.handleParlayXException("SVC0002", "correlator", null, "SOAX0001", null, null, details, null, SeverityEnumeration.Severe, null, method, 4);
            }
            
            //Write to UsageRecord      	
	    	sAttributes  = new String[] {
	    		"REQUESTER", 
	    		"METHOD", 
	    		"CORRELATOR"

	    	};
	    	sValues = new String[] {
	    		requester, 
	    		operation, 
	    		this.correlator
	    	};
	    	
		    // A successful stop writes one record with just requester, method and correlator,
		    // since no addresses are supplied.
		    usageRecord = utils.setUsageRecord(0, eventType, sAttributes, sValues);
		    utils.writeToUsageRecord(usageRecord);
 
            
        } catch (ServiceException sexcep) {
            
                                  	
        	sAttributes = new String[] {"RESULT_EXCEPTION", "ROOT_CAUSE"};
        	sValues = new String[] {"ServiceException", sexcep.getMessage()};
         	// usagerecordmlet pattern code=11 (SVC FAILURE)
        	usageRecord = utils.setUsageRecord(11, eventType, sAttributes, sValues);
    	 
        	utils.writeToUsageRecord(usageRecord);               
             	
        
         	
            throw sexcep;
            
        } catch (PolicyException pexcep) {           
                               	
        	sAttributes = new String[] {"RESULT_EXCEPTION", "ROOT_CAUSE"};
        	sValues = new String[] {"PolicyException", pexcep.getMessage()};
        	int code = 11;
        	
        	//usagerecordmlet pattern code=11 (SVC FAILURE) by default
         	// If PolicyException has POL0002, set usagerecordmlet pattern code=1 (SVC PRIVACY VIOLATION)
        	if (pexcep.getMessageId().equals("POL0002")) {
        			code = 1;
         	}
        	
        	usageRecord = utils.setUsageRecord(code, eventType, sAttributes, sValues);
    	
        	utils.writeToUsageRecord(usageRecord);           

            throw pexcep;
        } finally {
            
            utils.maintLog("exit", method);
        }
    }

    // PRIVATE METHODS
    /*
     * One or more rows associated with the 'correlator' and 'requester' 
     * values are retrieved from the CallNotificationAddress table and
     * the rows deleted.  If no row is found, recordNotFound is set.
     */
    private void removeAddressEntries() 
    throws com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        // The lookup uses dbRequester, the truncated requester, which matches the key
        // setAddressBean used when creating the rows.
        final String method = "removeAddressEntries";

        CallNotificationAddressLocal addressBean = null;
        Collection rtnCollection = null;
        
        utils.maintLog("entry", method);
        // The flag lives on the bean instance, so it is cleared on each call to avoid carrying the
        // result of an earlier stop.
        recordNotFound = false;
        
        // Retrieve the address entries for the correlator being processed
        try {
            CallNotificationAddressLocalHome addressHomeBean = getAddressHome();
            rtnCollection = addressHomeBean.findByMinorKey(correlator, dbRequester);
            // An empty result marks the correlator as unknown and records a fault through
            // createFault; the delete loop below then runs zero times.
            if (rtnCollection.size() == 0) {
                recordNotFound = true;
                String details = "zero records returned";
                String parm1 = "findByMinorKey: [correlator = " + correlator + "], [dbRequester = " + dbRequester + "]"; 
                utils.createFault("SOAX0277", parm1, null, details, 6, method);
            }
        } catch (FinderException e) {
            recordNotFound = true;
            // Substituting an empty list keeps the delete loop below valid when the finder itself
            // fails.
            rtnCollection = Collections.EMPTY_LIST;
            String details = utils.getStackTrace(e);
            String parm1 = "findByMinorKey: [correlator = " + correlator + "], [dbRequester = " + dbRequester + "]"; 
            utils.createFault("SOAX0277", parm1, null, details, 6, method);

        } catch (Exception e) {
            // Any other failure, such as a failed home lookup, is reported as a general SVC0001
            // service error.
            String details = utils.getStackTrace(e);
            utils.handleParlayXException("SVC0001", "0001", null, "SOAX0001", null, null, details, null, SeverityEnumeration.Severe, null, method, 4);
        }

        // delete the existing address records
        Iterator iter = rtnCollection.iterator();
        // Each entity is removed on its own; a RemoveException for one row is logged with that
        // row's correlator, requester and original address before being reported.
        while (iter.hasNext()) {
            try {
                addressBean = (CallNotificationAddressLocal)iter.next();
                addressBean.remove();
            } catch (RemoveException e) {                
                if (logger.isLoggingEnabled(1)) {
                    String helpMsg = "[correlator=" + addressBean.getCorrelator() + "][requesterId=" + addressBean.getRequesterId() + "]"
                    + "[calledAddress=" + addressBean.getOriginal_address() + "]";
                    utils.helpInfo(method, helpMsg);                    
                }
                String details = utils.getStackTrace(e);
                utils.handleParlayXException("SVC0001", "0001", null, "SOAX0001", null, null, details, null, SeverityEnumeration.Severe, null, method, 4);
            } 
        }
        
        
        utils.maintLog("exit", method);
        
    }
    /*
     * Verify an address to be sure it is formed properly.
     *  
     *  types 'endpoint' (checks addr_in) and 'address' (checks each entry
     *  of the addr_array parm) 
     */
    private void verifyAddress(String type, String addr_in, String[] addr_array) 
    throws com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        // For type "endpoint" only addr_in is checked and must start with http:, https:, sip:,
        // sips: or tel:; any other type checks each entry of addr_array, which must start with
        // sip:, sips: or tel:.
        final String method = "verifyAddress";
        String part = null;
        String value = null;
        
        utils.maintLog("entry", method);
        
        if (type.equalsIgnoreCase("endpoint")) {
            // Verify endpoint                
            String tmpstg = addr_in.toLowerCase();
            if (!tmpstg.startsWith("http:") &&
                !tmpstg.startsWith("https:") &&
                !tmpstg.startsWith("sip:") &&
                !tmpstg.startsWith("sips:") &&
                !tmpstg.startsWith("tel:")) {
                part = "endpoint";
                value = endpoint;
            }
            
        } else {
            // verify individual address in the array
            String tmpstg = null;
            // The loop stops at the first bad entry because setting part ends the loop condition,
            // so only that entry is reported.
            for (int i = 0; i < addr_array.length && part == null; i++) {
                // Entries are trimmed and lower-cased first, so " SIP:user@host" passes while
                // "mailto:user@host" or a blank entry fails.
                tmpstg = (addr_array[i] == null) ? null : addr_array[i].trim().toLowerCase();
                if (tmpstg == null || tmpstg.trim().length() == 0) {
                    part = "address";
                    value = addr_array[i];
                } else if (!tmpstg.startsWith("sip:") &&
                !tmpstg.startsWith("sips:") &&
                !tmpstg.startsWith("tel:")) {
                    part = "address";
                    value = addr_array[i];
                }
            }
        }
        
        // A failure is reported as SVC0002 naming either the endpoint or the address part, with
        // the offending value in the details.
        if (part != null) {
            String detailParm = "[" + part + " = " + value + "]";
            String details = utils.createMsgText("SOAX0271", defaultLocale, detailParm, null);    
            utils.handleParlayXException("SVC0002", part, null, "SOAX0001", null, null, details, null, SeverityEnumeration.Severe, null, method, 4);
        }
        utils.maintLog("exit", method);
    }


    /**
     * Checks run in the order correlator, endpoint, interface, addresses, and only the first
     * missing item is reported; format checks of endpoint and addresses happen only when all four
     * are present.
     */
    private void verifyInputs(String methodx, String coID, String ePoint, String[] calledAddr, String interfName) 
    	throws com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
    	
        final String method = "verifyInputs";
        String detailParm = "";
        String part = null;
        utils.maintLog("entry", method);
        
        // Any method name starting with "start" gets the full set of checks; every other name gets
        // only the correlator check.
        if (methodx.toLowerCase().startsWith("start")) {
       
        	if (coID == null || coID.trim().length() == 0)
        		part = "correlator";    	
        	else if (ePoint == null || ePoint.trim().length() == 0)
        		part = "endpoint";     	
        	else if (interfName == null || interfName.trim().length() == 0)
        		part = "interface";        	       				      	
        	else if (calledAddr == null || calledAddr.length == 0)
        		part = "calledAddr"; 
        
            if (part != null) {
                // The details always list correlator, endpoint and interface, and add an address
                // note only when the address array is null or has length zero.
                detailParm = "[correlator = " + coID + "], " +
                "[endpoint = " + endpoint + "], " +
                "[interface = " + interfName + "], ";
            
                if (calledAddr == null) 
                    detailParm = detailParm + "[CalledAddr = null]";
                else if (calledAddr.length == 0) 
                    detailParm = detailParm + "[CallAddr = size 0]";

            } else if (part == null){
        		// verifyAddress reports its own format errors, so part stays null here and nothing
        		// more is raised below when the addresses are malformed.
        		verifyAddress("endpoint", ePoint, null);  
        		verifyAddress("address", null, calledAddr);  
        	}
        		
        } else {
        	// The stop path needs only a non-blank correlator.
        	if (coID == null || coID.trim().length() == 0) {
        		part = "correlator";
        		detailParm = "[correlator = " + coID + "]";
        		}
        }

        if (part != null) {
       		String details = utils.createMsgText("SOAX0271", defaultLocale, detailParm, null);           
        	utils.handleParlayXException("SVC0002", part, null, "SOAX0001", null, null, details, null, SeverityEnumeration.Severe, null, method, 4);
        }
        utils.maintLog("exit", method);         
    }
    /*
     * create a CallNotificationAddress EJB for each address in 'calledAddrs'
     * parameter   
     */
    private boolean setAddressBean(String[] calledAddrs, CallEvents[] criteria)  
    throws com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        // Each address row is keyed by correlator, the normalized address and dbRequester, and
        // also stores the original address, endpoint, interface, transaction id, callback URL and
        // criteria flags.
        final String method = "setAddressBean";
        utils.maintLog("entry", method);

        CallNotificationAddressLocalHome addressHomeBean;
        CallNotificationAddressLocal addressBean;
        String norm_addr = "";
        // The same flag string that startCallNotification computes, for example "cbar" when no
        // criteria were given.
        String notifyCriteria = setNotifyFlags(criteria);
        boolean haveException = false;
        
        try {
            for (int i=0; i<calledAddrs.length; i++) {
                // Addresses are stored in the form produced by normalizeURIForSQLSelect, so later
                // database lookups can match different spellings of the same address.
                norm_addr = normalizedAddr(calledAddrs[i]);
                addressHomeBean = getAddressHome();
                // Creating a row whose key already exists fails with a CreateException, which is
                // handled below.
                addressBean = addressHomeBean.create(correlator, norm_addr, dbRequester);             
                addressBean.setInterface_name(interfaceName);
                addressBean.setEndpoint(endpoint);
                addressBean.setOriginal_address(calledAddrs[i]);
                addressBean.setGlobalId(globalId);
                addressBean.setRequest_url(requestURL);
                addressBean.setNotifyCriteria(notifyCriteria);
                if (logger.isLoggingEnabled(1)) {
                    String helpMsg = "[correlator=" + correlator + "][requester=" + requester + "][norm_addr=" + norm_addr + "][endpoint=" + endpoint + "]" +
                    "[calledAddress=" + calledAddrs[i] + "][globalId=" + globalId + "]" +
                    "[criteria=" + notifyCriteria;
                    utils.helpInfo(method, helpMsg);
                }

            }

        } catch (CreateException e) {
            String stackTrace = utils.getStackTrace(e);
            stackTrace = stackTrace.toLowerCase();
            // A duplicate key is detected by searching the lower-cased stack trace for
            // "duplicatekeyexception" and is reported as SVC0005 on the correlator, without
            // removing the middleware registration.
            if (stackTrace.indexOf("duplicatekeyexception") != -1){
                String details = utils.createMsgText("SOAX1003", defaultLocale, null, null);
                utils.handleParlayXException( 
                                                "SVC0005", 
                                                correlator, 
                                                "correlator", 
                                                "SOAX0001", 
                                                null, 
                                                null, 
                                                details, 
                                                null, 
                                                SeverityEnumeration.Severe, 
                                                null, 
                                                method, 
                                                4);  
            }
            else {
                // For any other create failure the registration made by registerNotification is
                // removed first, so the middleware is not left with a notification that has no
                // stored rows.
                if (registered)
                    removeNotification();
 
                String details = utils.getStackTrace(e);
                String moreInfo = utils.createMsgText("SOAX1001", defaultLocale, null, null);
                utils.handleParlayXException("SVC0001", "0001", null, "SOAX0001", null, null, details, moreInfo, null, AlarmEnumeration.Medium, method, 4);
            }
        } catch (Exception e) {
            if (registered)
                removeNotification();

            // Any non-create failure, such as a failed JNDI lookup or normalization, also undoes
            // the registration and is reported with an alarm instead of a severity.
            String details = "Data source or CallNotificationAddress table may not exist: " 
                + utils.getStackTrace(e);
            String suggestion = utils.createMsgText("SOAX1001", defaultLocale, null, null);
            utils.handleParlayXException("SVC0001", "0001", null, "SOAX0001", 
                                        null, null, details, suggestion, 
                                        null, AlarmEnumeration.Medium, method, 4);
        }

        utils.maintLog("exit", method);
        return haveException;
    }
    /*
     * Convert input array of criteria into a string representation (one or
     * more of c, b, a, r).
     */
    private String setNotifyFlags (CallEvents[] crit ) {
        // Maps CalledNumber to c, Busy to b, NoAnswer to a and NotReachable to r in input order;
        // for example NoAnswer then CalledNumber gives "ac", a repeated Busy gives "bb", and null
        // or empty input gives "cbar".
        String notifyList="";
        if (crit == null || crit.length == 0)
            notifyList = "cbar";
        else {            
            notifyList = "";
            for (int i=0; i<crit.length; i++) {
                if (crit[i].equals(CallEvents.CalledNumber))
                    notifyList = (notifyList + "c").trim();
                else if (crit[i].equals(CallEvents.Busy))
                    notifyList = (notifyList + "b").trim();
                else if (crit[i].equals(CallEvents.NoAnswer))
                    notifyList = (notifyList + "a").trim();
                else if (crit[i].equals(CallEvents.NotReachable))
                    notifyList = (notifyList + "r").trim();
            }
        }
        
        return notifyList;        
    }    
    /*
     * Lookup the local home of the CallNotificationAddress EJB to allow 
     * EJB processing on the bean
     * 
     */
    private CallNotificationAddressLocalHome getAddressHome() 
    throws com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {

        final String method = "getAddressHome";
        utils.maintLog("entry", method);

        Context envCtx = null;
        InitialContext ctx = null;
        Object objRef = null;
        CallNotificationAddressLocalHome home = null;
        
        // Get reference to the CallNotificationAddress bean
        try {
            // The home is looked up through java:comp/env under the reference name "address-ref";
            // setAddressBean repeats this lookup for every address.
            ctx = new InitialContext();
            envCtx = (Context) ctx.lookup("java:comp/env");
            objRef = envCtx.lookup("address-ref");
            // Cast object reference and return it
            home = (CallNotificationAddressLocalHome) objRef;
        } catch (Exception e) {
            String details = utils.getStackTrace(e);
            // On any lookup or cast failure the exception is reported as SVC0001 and home stays
            // null.
            utils.handleParlayXException("SVC0001", "0001", null, "SOAX0001", null, null, details, null, SeverityEnumeration.Severe, null, method, 4);

        }

        utils.maintLog("exit", method);
        return home;
    }
    /*
     * Register the notification request with the middleware 
     */
    private void registerNotification (String[] addresses, CallEvents[] criteria)
    throws com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {

        final String method = "registerNotification";
        utils.maintLog("entry", method);
		
        // Marked before the request is built, so the cleanup in setAddressBean treats the
        // registration as made once this method has been entered.
        registered = true;
		Notification req = new Notification();
		req.setGlobalTransactionID(globalId);
        req.setRequester(requester);
        req.setService(service);
        req.setCorrelator(correlator);
        req.setOperation(operation);
        req.setOperationTarget(addresses);
        // The port type name and namespace identify the call notification manager interface to the
        // middleware.
        req.setNotificationPortTypeName("CallNotificationManager");
        req.setNotificationPortTypeNamespace("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/interface");
        String[] criteriaList = null;
        
       
        // With no criteria, all four events are requested, matching the "cbar" default of
        // setNotifyFlags.
        if (criteria == null || criteria.length == 0){
        	criteriaList = new String[4];
        	criteriaList[0] = CallEvents.CalledNumber.toString(); 
        	criteriaList[1] = CallEvents.Busy.toString();
        	criteriaList[2] = CallEvents.NoAnswer.toString();
        	criteriaList[3] = CallEvents.NotReachable.toString();            
        } else {
        	// Otherwise each criterion is sent by its toString name in caller order, duplicates
        	// included.
        	criteriaList = new String[criteria.length];         
            for (int i=0; i<criteria.length; i++) {
            	criteriaList[i] = criteria[i].toString();
            }
        }
        req.setNotificationCriterion(criteriaList);
        req.setNotificationEndPoint(endpoint);
		// Both URLs come from the client reference and from setParameters, so setParameters must
		// have run first.
		req.setAdminSupportEndPoint(adminSupportRequestURL);
		Date currentTime = new Date();
		// The start time is the current time in milliseconds; end time, max count per target and
		// minimum period are sent as null.
		req.setStartTimeInMillis(currentTime.getTime()); 
		req.setEndTimeInMillis(null);
		req.setMaxCountPerTarget(null);
		req.setMinPeriodInMillis(null); 
		
		// The full request is written to help info only when detailed logging is enabled, listing
		// addresses and criteria separated by commas.
		if (logger.isLoggingEnabled(1)) {
			String helpMsg = "RegisterNotification input parameters:  " +
					"globalTransactionID = " + req.getGlobalTransactionID() + ", requester = " + req.getRequester() + ", service = " + req.getService() + 
					", correlator = " + req.getCorrelator() + ", operation = " + req.getOperation() + ", operationTarget = ";
			for (int i=0; i<addresses.length; i++) {
			  helpMsg = helpMsg + addresses[i];
		      if (i < addresses.length-1)
		    	  helpMsg = helpMsg + ", ";
		      }
		     helpMsg = helpMsg + 
		   	  ", notificationPortTypeName = " + req.getNotificationPortTypeName() + 
		      ", notificationPortTypeNameSpace = " + req.getNotificationPortTypeNamespace() +
		      ", notificationCriterion = ";
		     for (int i=0; i<criteriaList.length; i++) {
			   helpMsg = helpMsg + criteriaList[i]; 
		       if (i < criteriaList.length-1) helpMsg = helpMsg + ", ";
		     } 
		     helpMsg = helpMsg + ", notificationEndPoint = " + req.getNotificationEndPoint() + 
		     ", adminSupportEndPoint = " + req.getAdminSupportEndPoint() +
		     ", startTimeInMillis = " + req.getStartTimeInMillis() +
		     ", endTimeInMillis = null" +
		     ", maxCountPerTarget = null" + 
		     ", minPeriodInMillis = null";
		     utils.helpInfo(method, helpMsg);
	    }

	 	
		// Call middleware for registration
		try {
			NotifyRegistrationClient nmc = NotifyRegistrationFactory.getClient();
			nmc.registerNotification(req);
		} catch (RemoteException e) {       	  
		    String details = utils.getStackTrace(e);
		    String suggestedAction = utils.createMsgText("SOAX0200", defaultLocale, null, null);
		    utils.handleParlayXException("SVC0001", "0001", null, "SOAX0158", e.getLocalizedMessage(), null, details, suggestedAction, null, AlarmEnumeration.Lower, method, 4);
		} catch (NotificationRequestInvalidFault e) {           	       
		    String parm2 = "RegisterNotification";
		    // An invalid-request fault is reported with a full dump of the request fields so the
		    // rejected values can be seen in the details.
		    String parm3 = "NotificationRequestInvalidFault:  globalTransactionID = " + req.getGlobalTransactionID() + ", requester = " + req.getRequester() + ", service = " + req.getService() + 
	         ", correlator = " + req.getCorrelator() + ", operation = " + req.getOperation() + ", operationTarget = ";
			for (int i=0; i<addresses.length; i++) {
			  parm3 = parm3 + addresses[i];
		      if (i < addresses.length-1)
		    	  parm3 = parm3 + ", ";
		      }
		     parm3 = parm3 + 
		   	  ", notificationPortTypeName = " + req.getNotificationPortTypeName() + 
		      ", notificationPortTypeNameSpace = " + req.getNotificationPortTypeNamespace() +
		      ", notificationCriterion = ";
		     for (int i=0; i<criteriaList.length; i++) {
			   parm3 = parm3 + criteriaList[i]; 
		       if (i < criteriaList.length-1) parm3 = parm3 + ", ";
		     } 
		     parm3 = parm3 + ", notificationEndPoint = " + req.getNotificationEndPoint() + 
		     ", adminSupportEndPoint = " + req.getAdminSupportEndPoint() +
		     ", startTimeInMillis = " + req.getStartTimeInMillis() +
		     ", endTimeInMillis = null" +
		     ", maxCountPerTarget = null" + 
		     ", minPeriodInMillis = null";
		     
		    String details = utils.getStackTrace(e);
			utils.handleParlayXException("SVC0001", "0001", null, "SOAX0250", parm2, parm3, details, null, SeverityEnumeration.Severe, null, method, 4);
		} catch (NotificationServiceFault e) {    
		    String parm2 = "NotificationServiceFault";
		    
			String details = utils.getStackTrace(e);
			utils.handleParlayXException("SVC0001", "0001", null, "SOAX0256", parm2, null, details, null, SeverityEnumeration.Severe, null, method, 4);
		} catch (NotificationDuplicateFault e) {      
		    // A duplicate registration is reported as SVC0005 on the correlator with Warning
		    // severity, the same error id setAddressBean uses for a duplicate row.
		    String parm2 = "NotificationDuplicateFault: requester = " +  req.getRequester() + ", service = " + req.getService() + ", correlator = " + req.getCorrelator();
			String details = utils.getStackTrace(e);
	   		utils.handleParlayXException("SVC0005", correlator, "correlator", "SOAX0254", parm2, null, details, null, SeverityEnumeration.Warning, null, method, 4);

		} catch (Exception e) { 
		    String parm2 = "Exception";
			String details =utils.getStackTrace(e);
			utils.handleParlayXException("SVC0001", "0001", null, "SOAX0256", parm2, null, details, null, SeverityEnumeration.Severe, null, method, 4);
		}
    
		utils.maintLog("exit", method);
	}    

	private void removeNotification()
	throws com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException
	 {

        final String method = "removeNotification";
        utils.maintLog("entry", method);

		// The removal request carries the transaction id, requester, service and correlator, the
		// same values the registration request was built with.
		RemoveNotificationRequest req = new RemoveNotificationRequest();
		req.setAdminTransactionID(globalId);
	   	req.setRequester(requester);
	   	req.setService(service);
	   	req.setCorrelator(correlator);
		
		// Remove the registration from the middleware
		try {
			NotifyRegistrationClient nmc = NotifyRegistrationFactory.getClient();
			nmc.removeNotification(req);
		} catch (RemoteException e) {
		    String details = utils.getStackTrace(e);
		    String suggestedAction = utils.createMsgText("SOAX0200", defaultLocale, null, null);
		    // Only a transport failure goes through handleParlayXException; the middleware faults
		    // below are passed to createFault, the same helper removeAddressEntries uses for its
		    // not-found case.
		    utils.handleParlayXException("SVC0001", "0001", null, "SOAX0158", e.getLocalizedMessage(), null, details, suggestedAction, null, AlarmEnumeration.Lower, method, 0);

		} catch (NotificationServiceFault e) {
		    String parm2 = "NotificationServiceFault";
			String parm3 = null;
			utils.createFault("SOAX0257", parm2, parm3, null, 6, method);
			
		} catch (NotificationNotFoundFault e) {
		    String parm2 = "NotificationNotFoundFault: requester = " +  req.getRequester() + ", service = " + req.getService() + ", correlator = " + req.getCorrelator();
			String parm3 = null;
			// A registration the middleware does not know is recorded with the requester, service
			// and correlator it was asked to remove.
			utils.createFault("SOAX0260", parm2, parm3, null, 6, method);
		} catch (NotificationRequestInvalidFault e) {
		    String parm2 = "RemoveNotification";
		    String parm3 = "NotificationRequestInvalidFault:  globalTransactionID = " + req.getAdminTransactionID() + ", requester = " + 
		       req.getRequester() + ", service = " + req.getService() + ", correlator = " + req.getCorrelator();
			utils.createFault("SOAX0250", parm2, parm3, null, 5, method);

		} catch (Exception e) {
		    String details = utils.getStackTrace(e);
			utils.createFault("SOAX1017", method, null, details, 5, method);
		}
        
        utils.maintLog("exit", method);
	}
	
	private void setParameters(SOAContext soaContext) {
	    final String method ="setParameters";
	    utils.maintLog("entry", method);
	    String helpMsg = null;
	    
	    // Each empty or null context value is replaced with a default: the string "Null" for
	    // globalId and requester, and the default locale for requesterLocale.
	    globalId = soaContext.getGlobalTransactionID();
	    if (logger.isLoggingEnabled(1))
	        helpMsg = "Data from soaContext:[globalId=" + globalId + "]"; 
	    if (globalId == null || globalId.length() == 0) globalId = "Null";
	    
	    requester = soaContext.getRequesterID();
	    if (logger.isLoggingEnabled(1))
	        helpMsg = helpMsg + "[requester = " + requester + "]"; 
	    if (requester == null || requester.length() == 0) requester = "Null";
	    dbRequester = requester;  //save off the requester id sent by client for db calls
	    // For example a 300-character requester keeps its full value for usage records and
	    // middleware requests, while dbRequester holds only the first 250 characters.
	    if (requester.length() > 250) dbRequester = requester.substring(0, 250);
	    
	    requesterLocale = soaContext.getRequesterLocale();
	    if (logger.isLoggingEnabled(1))
	        helpMsg = helpMsg + "[req_local=" + requesterLocale + "]"; 
	    if (requesterLocale == null || requesterLocale.toString().length() == 0)
	        requesterLocale = defaultLocale;

	    requestURL = soaContext.getRequestURL();
	    if (logger.isLoggingEnabled(1))
	        helpMsg = helpMsg + "[requestURL=" + requestURL + "]"; 
	    // The request URL must contain "CallNotification", otherwise substring with -1 throws
	    // StringIndexOutOfBoundsException; everything from that point on is replaced with the
	    // callback path.
	    int index = requestURL.indexOf("CallNotification");
	    requestURL = requestURL.substring(0, index) + "Callback/CallNotification/IMS/services/DeliveryConfirmationCallback";
	    index = requestURL.indexOf("localhost");
	    if (index != -1) {
	    	requestURL = requestURL.substring(0, index) + host + requestURL.substring(index+9);
	    }
	    if (logger.isLoggingEnabled(1))
	        helpMsg = helpMsg + "[callback-addr=" + requestURL + "]"; 
	    
		// Re-read from the context because requestURL was already overwritten above; the same
		// prefix cut and localhost swap then build the admin support URL.
		adminSupportRequestURL = soaContext.getRequestURL();
		if (logger.isLoggingEnabled(1))
			helpMsg = helpMsg + "[requestURL=" + requestURL + "]";        
		index = adminSupportRequestURL.indexOf("CallNotification");
		adminSupportRequestURL = adminSupportRequestURL.substring(0, index) + "Callback/CallNotification/IMS/services/NotificationAdministrationSupport";
		index = adminSupportRequestURL.indexOf("localhost");
		if (index != -1) {
			adminSupportRequestURL = adminSupportRequestURL.substring(0, index) + host + adminSupportRequestURL.substring(index+9);
		}
	    if (logger.isLoggingEnabled(1)) {
	        helpMsg = helpMsg + "[adminSupportRequestURL = " + adminSupportRequestURL + "]"; 
	        utils.helpInfo(method, helpMsg);
	    }
	    utils.maintLog("exit", method);
	}
	
	private String normalizedAddr(String addr) 
	throws com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
	    final String method = "normalizedAddr";
	    utils.maintLog("entry", method);
	    String helpMsg = null;
	    String rtnAddr = null;
	    
	   
	    try {
	        // The SIP factory from CNSipHandler is what normalizeURIForSQLSelect uses to parse the
	        // address.
	        SipFactory sipFactory = CNSipHandler.getSipFactory();
	        rtnAddr = URIComparison.normalizeURIForSQLSelect(addr,sipFactory);
	    } catch (InvalidNormalizationInputException e) {
		    String detailParm = "Decoding error: InvalidNormalizationInputException " + 
		        "[address = " + addr + "]" + utils.getStackTrace(e);
            String details = utils.createMsgText("SOAX0271", defaultLocale, detailParm, null);    
            utils.handleParlayXException("SVC0002", "address", null, "SOAX0001", null, null, details, null, SeverityEnumeration.Severe, null, method, 4);                    
	    } catch (Exception e) {
		    String detailParm = "Decoding error: Exception : " + 
	            "[address = " + addr + "]" + ": " + utils.getStackTrace(e);
            String details = utils.createMsgText("SOAX0271", defaultLocale, detailParm, null);  
            utils.handleParlayXException("SVC0001", "0001", null, "SOAX0001", null, null, details, null, SeverityEnumeration.Severe, null, method, 4);
	    }
	    
        if (logger.isLoggingEnabled(1)) {
            helpMsg = "[normalized-addr=" + rtnAddr + "]";
            utils.helpInfo(method, helpMsg);
        }
	    utils.maintLog("exit", method);
	    // rtnAddr stays null if normalization failed and control returns here after the error was
	    // reported.
	    return rtnAddr;
	}

}
