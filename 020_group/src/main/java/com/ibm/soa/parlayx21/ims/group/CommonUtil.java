/*
 * Shared per-request helper for the address list management service: it reads configuration
 * attributes from the AddressListManagementImsMBean singleton, derives the caller identity and
 * password from the SOAContext held in a SOAPMessageContext, and calls the admission control,
 * traffic shaping, privacy and usage record clients. Failures go through handleException,
 * handleFault and handleAlarm, which log through a TraceLogger and, through recordFault and
 * recordAlarm, report to the FaultAlarmClient. The ...AndExit methods then throw ServiceException
 * or PolicyException carrying a ParlayX message in the client locale. The transaction id, client
 * locale, weight and source identifier are set in the constructor and stamped into every trace
 * message and outgoing request. When the ut flag is set, MBean reads and fault reporting are
 * replaced by returning or capturing the ut... fields.
 */
package com.ibm.soa.parlayx21.ims.group;

import com.ibm.soa.common.clients.AdmissionControlClient;
import com.ibm.soa.common.clients.AdmissionControlFactory;
import com.ibm.soa.common.clients.FaultAlarmClient;
import com.ibm.soa.common.clients.FaultAlarmFactory;
import com.ibm.soa.common.clients.PrivacyClient;
import com.ibm.soa.common.clients.PrivacyFactory;
import com.ibm.soa.common.clients.TrafficShapingClient;
import com.ibm.soa.common.clients.TrafficShapingFactory;
import com.ibm.soa.common.clients.UsageRecordClient;
import com.ibm.soa.common.clients.UsageRecordFactory;
import com.ibm.soa.common.mbean.CurrentApplication;
import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.Messages;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.ims.group.mbean.AddressListManagementImsMBean;
import com.ibm.soa.sp.admctl.OperationAdmissionControlFault;
import com.ibm.soa.sp.admctl.ServiceAdmissionControlFault;
import com.ibm.soa.sp.admctl.VerifyAdmittableRequest;
import com.ibm.soa.sp.admctl.VerifyAdmittableResponse;
import com.ibm.soa.sp.fltalm.AlarmEnumeration;
import com.ibm.soa.sp.fltalm.RecordAlarmRequest;
import com.ibm.soa.sp.fltalm.RecordAlarmResponse;
import com.ibm.soa.sp.fltalm.RecordFaultRequest;
import com.ibm.soa.sp.fltalm.RecordFaultResponse;
import com.ibm.soa.sp.fltalm.SeverityEnumeration;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;
import com.ibm.soa.sp.privacy.PrivacyRetrievalFault;
import com.ibm.soa.sp.privacy.VerifyPrivacyPermitsRequest;
import com.ibm.soa.sp.trafficsh.InvalidResourceSpecificationDefinedFault;
import com.ibm.soa.sp.trafficsh.NoSuchResourceFault;
import com.ibm.soa.sp.trafficsh.TrafficExceededFault;
import com.ibm.soa.sp.trafficsh.VerifyResourceCapacityRequest;
import com.ibm.soa.sp.trafficsh.VerifyResourceCapacityResponse;
import com.ibm.soa.sp.userec.WriteUsageRecordFault;
import com.ibm.soa.sp.userec.WriteUsageRecordRequest;
import com.ibm.soa.sp.userec.WriteUsageRecordResponse;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Locale;

import javax.xml.rpc.handler.soap.SOAPMessageContext;

/**
 * Instances hold request-specific state (transaction id, locale, weight) that is assigned only in
 * the constructor, so each instance should be built from the SOAContext of the request it serves.
 */
public class CommonUtil {

    /**
     * Local host as rendered by InetAddress.toString (host name, a slash, then the literal
     * address); it is set as the host of every alarm request that recordAlarm builds.
     */
    static private final String HOST;

    static {
        // A failed local host lookup is wrapped in a RuntimeException, so class initialization
        // fails and no CommonUtil can be created.
        try {
            HOST = InetAddress.getLocalHost().toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Substituted into slot 0 of every alarm message by handleAlarm, in place of the transaction
     * id that fault and trace messages carry there.
     */
    public static final String COMPONENT_NAME = "WebSphere IMS TWSS Address List Management";
    /**
     * Substituted as the service name into slot 1 of trace and fault messages, and used as both
     * the service and the traffic-shaping resource in outgoing requests.
     */
    public static final String SERVICE_NAME = "PX21_ALM_IMS";
    /**
     * Header name of the 3GPP asserted identity.
     */
    public static final String KEY_ASSERTED_ID = "X-3GPP-Asserted-Identity";
    public static final String TRANSPORT_HTTP_SERVLET_REQUEST = "transport.http.servletRequest";
    /**
     * Key name for a password value.
     */
    public static final String KEY_PASSWORD = "Password";

    /**
     * Policy read from the SOAContext by getPassword and passed through Converter.convertFrom
     * before it is returned.
     */
    public static final String POLICY_PASSWORD = "service.config.Password";
    /**
     * Policy read by the constructor and parsed as an int; the result scales the message sizes
     * written by writeToUsageRecord.
     */
    public static final String POLICY_WEIGHT   = "service.config.Weight";

    /**
     * Locale for ParlayX fault texts returned to the client; log and trace texts use defaultLocale
     * instead.
     */
    private Locale clientLocale = null;
    private Locale defaultLocale = Locale.getDefault();
    /**
     * Set by the constructor to server name, application name and "CommonUtil", separated by
     * colons; it is sent as the source of fault and alarm records.
     */
    private String sourceIdentifier = null;
    /**
     * Empty string when no SOAContext was supplied, otherwise the context's global transaction id;
     * placed in slot 0 of trace variables and in every outgoing request.
     */
    private String globalTransactionId = null;
    private TraceLogger logger = TraceLogger.getLogger(CommonUtil.class);
    
    /**
     * Remains -1 only until the constructor assigns the policy value or the default of 1.
     */
    private int weight = -1;

    /**
     * Error codes substituted into SVC0001 texts by handleSvc0001ErrorAndExit when admission
     * control or traffic shaping rejects an operation.
     */
    protected static final String FAILED_ADMISSION_CONTROL = "0070";
    protected static final String FAILED_TRAFFIC_SHAPING = "0071";
    protected static final String FAILED_USAGE_RECORD = "0073";
    protected static final String FAILED_FAULT_AND_ALARM = "0074";

    /**
     * Message id that handleInMethodTrace passes to handleMethodTrace.
     */
    private static final String IN_METHOD_MSGID = "SOAX6048";

    protected static final String FAILED_PRIVACY = "0001";

    // true when running under unit test
    private boolean ut = false;

    /**
     * CommonUtil constructor
     */
    public CommonUtil(SOAContext soaContext) {
        // With no context there is no policy to read, so the weight defaults to 1, the transaction
        // id is empty and the default locale is used.
        if (soaContext==null) {
            globalTransactionId = "";
            clientLocale = Locale.getDefault();
            weight = 1;
        } else {
            globalTransactionId = soaContext.getGlobalTransactionID();
            clientLocale = soaContext.getRequesterLocale();
            // Integer.parseInt throws NumberFormatException for non-numeric policy text, and that
            // happens before the try below, so the exception leaves the constructor without being
            // logged here. For example, a policy value of "3" sets weight to 3.
            String policyWeight = soaContext.getPolicy(POLICY_WEIGHT);
            if (policyWeight!=null) {
                weight = Integer.parseInt(policyWeight);
            } else {
                weight = 1;
            }
            logger.trace(1, "CommonUtil", "weight="+weight);
        }
        // Runtime failures from CurrentApplication or the host check are logged as severe (level
        // 5) and then rethrown, so construction still fails. The logger field is already
        // initialized because field initializers run before the constructor body.
        try {
            if (!ut) {
                sourceIdentifier = CurrentApplication.getServerName() + ":"
                + CurrentApplication.getName() + ":" + "CommonUtil";
            }
            
            if (HOST == null) {
                throw new IllegalStateException("Unable to resolve local host: (null)");
            }
        } catch (RuntimeException e) {
            handleException("CommonUtil", getStackTrace(e),
                    5);
            throw e;
        }
    }

    /**
     * Returns the requester id from the SOAContext, prefixed with the configured RequesterScheme
     * when the id has no URI scheme of its own. Returns null when there is no context or the id is
     * "UNAUTHENTICATED". For example, with scheme "sip", "user1" becomes "sip:user1", while
     * "tel:123" is kept as is because it already has a scheme.
     */
    public String getAssertedId(SOAPMessageContext soapMessageContext) 
    throws ServiceException {
        String methodName = "getAssertedId";
        String value = null;

        // Slots 0 and 1 are left empty because handleMethodEntry overwrites them with the
        // transaction id and service name; only slot 2 carries this method's argument.
        String[] variables = new String[3];
        variables[2] = "soapMessageContext=" + (soapMessageContext == null ? "null" : soapMessageContext.toString());
        handleMethodEntry("SOAC0005", methodName, variables);

        if (ut) { return utAssertedId; } // unit test 

        // The SOAContext is stored in the message context under
        // SOAContext.MESSAGE_CONTEXT_PROPERTY; a missing property yields null and is handled
        // below.
        SOAContext soaContext = (SOAContext)soapMessageContext.getProperty(SOAContext.MESSAGE_CONTEXT_PROPERTY);
        if (soaContext != null) {
            // Get Requestor Schema
            if ("".equals(getConfiguredRequesterScheme().trim())
                    || soaContext.getRequesterID().equalsIgnoreCase("UNAUTHENTICATED")
                    || getConfiguredRequesterScheme().length() == 0) {
                value = soaContext.getRequesterID();
            } else {
                value = soaContext.getRequesterID();
                try {
                    URI uri = new URI(value);
                    if (uri.getScheme() == null) {
                        // Parsing the combined string validates it before value is changed. For
                        // example, scheme "sip" with requester "user1" parses as "sip:user1", and
                        // that text becomes the returned value.
                        uri = new URI(getConfiguredRequesterScheme() + ":" + value); // doing this to throw the Exception
                        value = getConfiguredRequesterScheme() + ":" + value;
                        variables[0] = "Applying requester Mbean value: " + value;
                        handleInMethodTrace(methodName,variables);
                    }
                } catch (URISyntaxException e){
                    // A requester that cannot form a valid URI raises a medium alarm and then an
                    // SVC0001 fault with code "0014", which is the same code reported when the
                    // RequesterScheme attribute itself is missing; handleSvc0001ErrorAndExit
                    // always throws.
                    variables = new String[3];
                    variables[2] = "RequesterScheme: " + getConfiguredRequesterScheme() + " Requester: " + value;
                    handleAlarm("SOAX6041",
                            "SOAX6042",
                            methodName,
                            null,
                            3,
                            variables);

                    handleSvc0001ErrorAndExit("0014", methodName);
                }
            }
        }

        // The comparison ignores case, so "unauthenticated" in any casing also yields null,
        // overriding any value computed above.
        if (soaContext == null || soaContext.getRequesterID().equalsIgnoreCase("UNAUTHENTICATED")) {
            // We will treat an "UNAUTHENTICATED" User ID as if it were not
            // specified.
            value = null;
        }
        handleMethodExit(methodName, "Userid value: " + value + " RequesterId:" +
                                (soaContext !=null?soaContext.getRequesterID():"Null"));
        return value;
    }

    /**
     * This method retrieves configured Attribute values from the MBean
     *
     * @param attributeName
     * the attribute name
     * @param indispensable
     * is it indispensable?
     * @param errorCode
     * the parlayx error code
     * @return Returns the configured Attribute as a String
     */
    public String getConfiguredValueAsString(String attributeName,
            boolean indispensable, String errorCode) throws ServiceException {
        // Reads an MBean attribute and accepts it only when it is a String. An exception from the
        // MBean is logged as severe and treated like a missing value, as is a non-String value, so
        // both reach the null check below.
        String methodName = "getConfiguredValueAsString";
        String text = null;
        String value = null;


        String[] variables = new String[5];
        variables[2] = "attributeName=" + attributeName;
        variables[3] = "indispensable="+ indispensable;
        variables[4] = "errorCode=" + errorCode;

        handleMethodEntry("SOAC0007", methodName,
                variables);
        
        Object object = null;
        try {
            object = AddressListManagementImsMBean.getInstance().getAttribute(attributeName);
        } catch (Exception e) {
            handleException(methodName, getStackTrace(e), 5);
        }
        if (object instanceof String) {
            value = (String)object;
        }

        // Is the MBean attribute null?
        if (value == null) {
            // The missing attribute is traced only when level 3 is enabled; this trace happens
            // whether or not the attribute is indispensable.
            if (logger.isLoggingEnabled(3)) {
                variables = new String[3];
                variables[0] = globalTransactionId;
                variables[1] = SERVICE_NAME;
                variables[2] = attributeName;
                text = SOAXMessages.getSubstitutedMessage("SOAX0223", defaultLocale,
                        null, variables);
                logger.trace(3, methodName, text);
            }
            // For an indispensable attribute a medium alarm is raised, then SVC0001 is thrown with
            // the caller's error code, so the return below is reached only with a value or when
            // indispensable is false (returning null).
            if (indispensable) {
                variables = new String[3];
                variables[2] = "attributeName=" + attributeName;
                handleAlarm("SOAX6041",
                        "SOAX6042",
                        methodName,
                        null,
                        3,
                        variables);
                handleSvc0001ErrorAndExit(errorCode, methodName);
            }
        }
        handleMethodExit(methodName, "value=" + value);
        return (value);
    }

    /**
     * This method retrieves configured Attribute values from the MBean
     *
     * @param attributeName
     * @param indispensable
     * @param errorCode
     * @return int attribute value
     */
    public int getConfiguredValueAsInteger(String attributeName,
            boolean indispensable, String errorCode) throws ServiceException {
        // The MBean converts the attribute itself; if it throws, the exception is logged as severe
        // and the initial -1 is returned.
        String methodName = "getConfiguredValueAsInteger";
        int value = -1;

        String[] variables = new String[5];
        variables[2] = "attributeName=" + attributeName;
        variables[3] = "indispensable="+ indispensable;
        variables[4] = "errorCode=" + errorCode;

        handleMethodEntry("SOAC0007", methodName,
                variables);

        try {
            value = AddressListManagementImsMBean.getInstance().getValueAsInteger(attributeName);
        } catch (Exception e) {
            handleException(methodName, getStackTrace(e), 5);
        }

        handleMethodExit(methodName, "value=" + value);
        return (value);
    }

    /**
     * This method retrieves configured Attribute values from the MBean
     *
     * @param attributeName
     * @param indispensable
     * @param errorCode
     * @return boolean attribute value
     */
    public boolean getConfiguredValueAsBoolean(String attributeName,
            boolean indispensable, String errorCode) throws ServiceException {
        // The MBean converts the attribute itself; if it throws, the exception is logged as severe
        // and the initial false is returned.
        String methodName = "getConfiguredValueAsBoolean";
        boolean value = false;

        String[] variables = new String[5];
        variables[2] = "attributeName=" + attributeName;
        variables[3] = "indispensable="+ indispensable;
        variables[4] = "errorCode=" + errorCode;

        handleMethodEntry("SOAC0007", methodName,
                variables);

        try {
            value = AddressListManagementImsMBean.getInstance().getValueAsBoolean(attributeName);
        } catch (Exception e) {
            handleException(methodName, getStackTrace(e), 5);
        }

        handleMethodExit(methodName, "value=" + value);
        return (value);
    }

    /** 
     * Generates a SVC0001 error message and exits operation by throwing
     * ServiceException.
     */
    private void handleSvc0001ErrorAndExit(String errorCode, String operationName) throws ServiceException 
    {
        // Convenience overload that reports through this instance's own logger.
        handleSvc0001ErrorAndExit(errorCode, operationName, logger);
    }

    /** 
     * Generates a SVC0001 error message and exits operation by throwing
     * ServiceException.
     */
    public void handleSvc0001ErrorAndExit(String errorCode, String operationName, TraceLogger pLogger) 
    throws ServiceException 
    {
        // Local variables...
        String faultId;
        String parlayXFaultMsg;
        String text;

        // Entry message...
        String[] variables = new String[3];
        variables[2] = "errorCode=" + errorCode;
        handleMethodEntry("SOAC0005", "handleSvc0001ErrorAndExit", variables);

        // The SVC0001 text is loaded in the client locale and formatted with the error code as its
        // single parameter, for example "0014". The same text is logged as severe and carried by
        // the thrown exception, so this method never returns normally.
        faultId = "SVC0001";
        parlayXFaultMsg = Messages.getMessageFromBundle(faultId, clientLocale);
        variables = new String[1];
        variables[0] = errorCode;
        text = Messages.formatUsingText(variables, faultId, parlayXFaultMsg);
        handleException(operationName, text, 5, pLogger);

        // Throw the Exception
        throw new ServiceException(faultId, text, null);
    }

    /**
     * The stack trace is logged through this instance's logger, while the alarm and the final
     * SVC0001 use pLogger. The two-slot variables array holds only the header slots that
     * handleAlarm fills. The method ends by throwing SVC0001 with code "0020".
     */
    public void handleUnexpectedProblemAndExit(String methodName,
            Throwable unexpectedProblem, TraceLogger pLogger) throws ServiceException 
    {
        handleException(methodName, getStackTrace(unexpectedProblem), 5);
        String[] variables = new String[2];
        handleAlarm("SOAX6045",
                "SOAX6046", methodName, null,
                3, variables, pLogger);
        handleSvc0001ErrorAndExit("0020", methodName, pLogger);
    }

    public void handleInputErrorAndExit(String methodName, String operationName, String messagePartName, TraceLogger pLogger) 
            throws ServiceException {
        // Reports invalid client input as SVC0002. The message part name, when given, is
        // substituted into the bundle text; otherwise the raw bundle text is used. The text is
        // recorded as a severe fault, logged, and thrown.
        String faultId = "SVC0002";
        String[] variables = new String[5];
        variables[2] = "method=" + methodName;
        variables[3] = "operationName=" + operationName;
        variables[4] = "messagePartName=" + messagePartName;
        
        String text;
        handleMethodEntry("SOAC0007", "handleInputError", variables);
        String parlayXFaultMsg = Messages.getMessageFromBundle(faultId, clientLocale);
        if ( messagePartName != null) {
            variables = new String[1];
            variables[0] = messagePartName;
            text = Messages.formatUsingText(variables, faultId, parlayXFaultMsg);
        }
        else {
            text = parlayXFaultMsg;
        }
        variables = new String[3];
        variables[1] = operationName;
        variables[2] = text;
        // The fault message text goes in slot 2; handleFault overwrites slots 0 and 1 before
        // formatting.
        handleFault("SOAX6002", null, methodName, null,  
                5, variables, pLogger);
        handleException(operationName, text, 5, pLogger);

        // Throw the Exception
        throw new ServiceException (faultId, text, null);
    }

    /**
     * Convenience overload that reports through this instance's own logger; verifyPrivacyPermits
     * uses it for every denial path.
     */
    private void handlePol0001AndExit(String operationName) throws PolicyException {
        handlePol0001AndExit(operationName, logger);
    }

    /**
     * Throws POL0001 formatted with "0001". Unlike the other policy helpers, it only logs the text
     * and records no fault; callers record their own fault or alarm first.
     */
    public void handlePol0001AndExit(String operationName, TraceLogger pLogger) 
        throws PolicyException
    {
        String faultId = "POL0001";
        String[] variables = new String[2];
        handleMethodEntry("SOAC0004", "handlePol0211ErrorAndExit", variables);
        String parlayXFaultMsg = Messages.getMessageFromBundle(faultId, clientLocale);
        variables = new String[1];
        variables[0] = "0001";
        String text =  Messages.formatUsingText(variables, faultId, parlayXFaultMsg);
        handleException(operationName, text, 5, pLogger);
        throw new PolicyException(faultId, text, null);
    }

    /**
     * Throws POL0210 with maxNumber substituted as text, for example 50 becomes "50". The text is
     * recorded as a severe SOAX6004 fault and logged before the throw.
     */
    public void handlePol0210AndExit(int maxNumber, String operationName, TraceLogger pLogger) 
        throws PolicyException
    {
        String faultId = "POL0210";
        String[] variables = new String[3];
        variables[2] = "maxNumber=" + maxNumber;
        handleMethodEntry("SOAC0005", "handlePol0210ErrorAndExit", variables);
        String parlayXFaultMsg = Messages.getMessageFromBundle(faultId, clientLocale);
        variables = new String[1];
        variables[0] = Integer.toString(maxNumber);
        String text =  Messages.formatUsingText(variables, faultId, parlayXFaultMsg);
          
        variables = new String[3];
        variables[1] = operationName;
        variables[2] = text;          
        handleFault("SOAX6004", null, operationName, null, 5, variables, pLogger);
        handleException(operationName, text, 5, pLogger);
        throw new PolicyException(faultId, text, null);
    }

    /**
     * POL0211 uses the bundle text without substitution; it is recorded as a severe SOAX6005 fault
     * and logged, then thrown.
     */
    public void handlePol0211AndExit(String operationName, TraceLogger pLogger) 
        throws PolicyException
    {
        String faultId = "POL0211";
        String[] variables = new String[2];
        handleMethodEntry("SOAC0004", "handlePol0211ErrorAndExit", variables);
        String text = Messages.getMessageFromBundle(faultId, clientLocale);
        
        variables = new String[3];
        variables[1] = operationName;
        variables[2] = text;          
        handleFault("SOAX6005", null, operationName, null, 5, variables, pLogger);
        handleException(operationName, text, 5, pLogger);
        throw new PolicyException(faultId, text, null);
    }

    /**
     * Throws POL0212 with maxLength substituted, after recording a severe SOAX6006 fault and
     * logging the text.
     */
    public void handlePol0212AndExit(int maxLength, String operationName, TraceLogger pLogger) 
        throws PolicyException
    {
        String faultId = "POL0212";
        String[] variables = new String[3];
        variables[2] = "maxLength=" + maxLength;
        handleMethodEntry("SOAC0005", "handlePol0212ErrorAndExit", variables);
        String parlayXFaultMsg = Messages.getMessageFromBundle(faultId, clientLocale);
        variables = new String[1];
        variables[0] = Integer.toString(maxLength);
        String text =  Messages.formatUsingText(variables, faultId, parlayXFaultMsg);
        
        variables = new String[3];
        variables[1] = operationName;
        variables[2] = text;          
        handleFault("SOAX6006", null, operationName, null, 5, variables, pLogger);
        handleException(operationName, text, 5, pLogger);
        throw new PolicyException(faultId, text, null);
    }

    /**
     * group must not be null, because its string form is taken before any tracing. That string is
     * substituted into POL0213, recorded as a severe SOAX6007 fault and logged before the throw.
     */
    public void handlePol0213AndExit(URI group, String operationName, TraceLogger pLogger) 
        throws PolicyException
    {
        String faultId = "POL0213";
        String groupURIStr = group.toString();
        String[] variables = new String[3];
        variables[2] = "group=" + groupURIStr;
        handleMethodEntry("SOAC0005", "handlePol0213ErrorAndExit", variables);
        String parlayXFaultMsg = Messages.getMessageFromBundle(faultId, clientLocale);
        variables = new String[1];
        variables[0] = groupURIStr;
        String text =  Messages.formatUsingText(variables, faultId, parlayXFaultMsg);
        
        variables = new String[3];
        variables[1] = operationName;
        variables[2] = text;          
        handleFault("SOAX6007", null, operationName, null, 5, variables, pLogger);
        handleException(operationName, text, 5, pLogger);
        throw new PolicyException(faultId, text, null);
    }

    /** 
     * Returns the password value as retrieved from the Password policy,
     * or null when the asserted identity is used.
     */
    public String getPassword(SOAPMessageContext context) throws ServiceException {
        // The three-slot parameters array is passed to handleInMethodTrace, whose getVariables
        // prepends the transaction id and service name, so it is not overwritten the way the
        // variables arrays are.
        String ret = null;
        String methodName = "getPassword";
        String[] variables = new String[3];
        String[] parameters = new String[] {"", "", ""};
        variables[2] = "soapMessageContext=" + (context == null ? "null" : context.toString());
        handleMethodEntry("SOAC0005", methodName, variables);
        // When the asserted identity is configured the method returns null at once, without
        // reading the policy and without an exit trace. If that configuration read fails, it
        // throws instead.
        if (getConfiguredUseAssertedItentity()) {
            return null;
        }
        // Any exception, whether from a null context, a missing SOAContext, a missing policy or a
        // failed conversion, leaves ret null and is only traced at level 2 and above, so a missing
        // password never fails the request.
        try {
            SOAContext soaContext = (SOAContext) context.getProperty(SOAContext.MESSAGE_CONTEXT_PROPERTY);
            ret = Converter.convertFrom(soaContext.getPolicy(POLICY_PASSWORD));            
        } catch (Exception e) {
            //Just don't set Password, if policy is not found. 
            parameters[0] = " No Password Policy found for: " + POLICY_PASSWORD;
            handleInMethodTrace(methodName,parameters);
        }
        // the password itself is never traced
        handleMethodExit(methodName, ret == null ? "null" : "********");
        return ret;
    }

    /**
     * Records an alarm by calling the recordAlarm API of FaultAlarmClient.
     * @param code
     * @param type
     * @param message
     * @param detail
     * @param suggestedAction
     */
    private void recordAlarm(String code, AlarmEnumeration type,
            String message, String detail, String suggestedAction) {
        // Builds a RecordAlarmRequest from this instance's transaction id, service name, source
        // and host plus the given alarm fields, and sends it to the FaultAlarmClient. A null
        // response is only traced. Exceptions are caught here, so alarm reporting cannot fail the
        // operation that raised the alarm.
        String text = null;
        String[] variables = null;
        FaultAlarmClient client = null;
        RecordAlarmRequest request = null;
        RecordAlarmResponse response = null;
        try {
            variables = new String[7];
            variables[2] = "code=" + code;
            variables[3] = "type=" + type.toString();
            variables[4] = "message=" + message;
            variables[5] = "detail=" + detail;
            variables[6] = "suggestedAction=" + suggestedAction;
            handleMethodEntry("SOAC0009", "recordAlarm", variables);
            
            request = new RecordAlarmRequest();
            request.setGlobalTransactionID(globalTransactionId);
            request.setServiceImplName(SERVICE_NAME);
            request.setSource(sourceIdentifier);
            request.setHost(HOST);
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
                        variables[0] = globalTransactionId;
                        variables[1] = SERVICE_NAME;
                        variables[2] = "recordFaultResponse = null";
                        text = SOAXMessages.getSubstitutedMessage("SOAX0169", defaultLocale, null, variables);
                        logger.trace(3, "recordAlarm", text);

                        variables = new String[2];
                        variables[0] = globalTransactionId;
                        variables[1] = SERVICE_NAME;
                        text = SOAXMessages.getSubstitutedMessage("SOAX0200", defaultLocale, null, variables);
                        logger.trace(3, "recordAlarm", text);
                    }
                }
            }
            catch (RemoteException r) {
                variables = new String[3];
                variables[2] = r.getMessage();
                // Passing "recordAlarm" as the method name makes handleAlarm log the remote
                // failure but skip recording another alarm, which stops a failing FaultAlarmClient
                // from recursing.
                handleAlarm("SOAX0168", 
                        "SOAX0200", 
                        "recordAlarm",
                        r.getMessage(),
                        5, 
                        variables);
            }
        } catch (Exception e) {
            // Any other failure, including a null type (which fails at type.toString()), is logged
            // as a warning (level 3).
            handleException("recordAlarm", getStackTrace(e), 3);
        }
        handleMethodExit("recordAlarm", null);
    }

    /**
     * Records a fault by calling the recordFault API of FaultAlarmClient.
     * @param code
     * @param severity
     * @param message
     * @param detail
     */
    private void recordFault(String code, SeverityEnumeration severity, 
            String message, String detail) {
        // Same flow as recordAlarm, but builds a RecordFaultRequest, which carries a severity and
        // no host or suggested action.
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
            handleMethodEntry("SOAC0008", "recordFault", variables);
            
            request = new RecordFaultRequest();
            request.setGlobalTransactionID(globalTransactionId);
            request.setServiceImplName(SERVICE_NAME);
            request.setSource(sourceIdentifier);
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
                        variables[0] = globalTransactionId;
                        variables[1] = SERVICE_NAME;
                        variables[2] = "recordFaultResponse = null";
                        text = SOAXMessages.getSubstitutedMessage("SOAX0169", defaultLocale, null, variables);
                        logger.trace(3, "recordFault", text);

                        variables = new String[2];
                        variables[0] = globalTransactionId;
                        variables[1] = SERVICE_NAME;
                        text = SOAXMessages.getSubstitutedMessage("SOAX0200", defaultLocale, null, variables);
                        logger.trace(3, "recordFault", text);
                    }
                }
            }
            catch (RemoteException r) {
                variables = new String[3];
                variables[2] = r.getMessage();
                // The method name "recordFault" makes handleFault log without calling recordFault
                // again, so a remote failure cannot loop.
                handleFault("SOAX0168", 
                        "SOAX0200", 
                        "recordFault",
                        r.getMessage(),
                        5, 
                        variables);
            }
        } catch (Exception e) {
            handleException("recordFault", getStackTrace(e), 3);
        }
        handleMethodExit("recordFault", null);
    }

    /**
     * Returns the stack trace of the passed in throwable as 
     * a String object.
     * @param t
     * @return the stack trace
     */
    public String getStackTrace(Throwable t) {
        // Renders the full trace, with causes, through a PrintWriter over a StringWriter; any
        // failure while printing yields null and is deliberately not logged.
        StringWriter sw = null;
        String stacktrace = null;
        try {
            sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            stacktrace = sw.toString();
        } catch (Exception e) {
            // Just return null -- do *not* log here.
        }
        return stacktrace;
    }

    /**
     * Logs an exception at the given severity.
     */
    private void handleException(String method, String stackTrace, int severity) {
        
        // Default message routine with default logger which is private logger instance
        handleException(method, stackTrace, severity, logger);
    }

    /**
     * Only severity 3 (warning, message SOAC0032) and 5 (severe, message SOAC0028) produce output,
     * each only when pLogger has that level enabled; any other severity logs nothing. The
     * transaction id and service name fill slots 0 and 1, and the stack trace or text fills slot
     * 2.
     */
    public void handleException(String method, String stackTrace, int severity, TraceLogger pLogger) {
        String text = null;
        String[] variables = null;
        
        // Under unit test only the method name is captured and nothing is logged.
        if (ut) { utHandleException_method = method; return; } // unit test

        // If the supplied severity is a warning, log a WARNING message.
        if (severity == 3
                && pLogger.isLoggingEnabled(3)) {
            variables = new String[3];
            variables[0] = globalTransactionId;
            variables[1] = SERVICE_NAME;
            variables[2] = stackTrace;
            text = SOACMessages.getSubstitutedMessage(
                    "SOAC0032", defaultLocale, null,
                    variables);
            pLogger.logWarning(method, text);
        }
        // If the supplied severity is an error, log a SEVERE message.
        if (severity == 5
                && pLogger.isLoggingEnabled(5)) {
            variables = new String[3];
            variables[0] = globalTransactionId;
            variables[1] = SERVICE_NAME;
            variables[2] = stackTrace;
            text = SOACMessages.getSubstitutedMessage(
                    "SOAC0028", defaultLocale,
                    null, variables);
            pLogger.logSevere(method, text);
        }
    }

    /**
     * Handles a fault by logging it and recording it.
     */
    private void handleFault(String textId, String suggestedActionId, String method, String detail, 
            int severity, String[] variables) {
        // Convenience overload that reports through this instance's own logger.
        handleFault(textId, suggestedActionId, method, detail, severity, variables, logger);
    }

    /**
     * Handles a fault by logging it using specified logger and recording it.
     */
    public void handleFault(String textId, String suggestedActionId, String method, String detail, 
            int severity, String[] variables, TraceLogger pLogger) {
        String text = null;
        String suggestedAction = null;
        String[] variables2 = null;
        String[] variables3 = null; // for the suggested action message
        SeverityEnumeration faultSeverity = null;
        
        // Under unit test the arguments are captured for inspection, and nothing is logged or
        // recorded.
        if (ut) { 
            utHandleFault_textId = textId;
            utHandleFault_suggestedActionId = suggestedActionId;
            utHandleFault_method = method;
            utHandleFault_serverity = severity;
            return;
        } // unit test

        try {
            variables2 = new String[2];
            handleMethodEntry("SOAC0031", "handleFault", variables2);
            // The caller's array is modified in place: it must have at least two slots, and slots
            // 0 and 1 are overwritten with the transaction id and service name.
            variables[0] = globalTransactionId;
            variables[1] = SERVICE_NAME;
            text = SOAXMessages.getSubstitutedMessage(textId, defaultLocale, null, variables);
            if (pLogger.isLoggingEnabled(severity)) {
                pLogger.log(severity, method, text);
                if (detail != null) {
                    pLogger.log(severity, method, detail);
                }
            }
            // The suggested action is formatted only when it will actually be logged at this
            // severity.
            if (suggestedActionId != null && pLogger.isLoggingEnabled(severity)) {
                variables3 = new String[2];
                variables3[0] = globalTransactionId;
                variables3[1] = SERVICE_NAME;
                suggestedAction = SOAXMessages.getSubstitutedMessage(suggestedActionId, defaultLocale, null, variables3);
                pLogger.log(severity, method, suggestedAction);
            }
            
            // do not call record Fault if this was already called from 
            // recordFault or recordAlarm
            if (!method.equals("recordAlarm") && !method.equals("recordFault")) {
                // Slots 0 and 1 are blanked before formatting the recorded message, because the
                // request already carries the transaction id and service name in their own fields.
                variables[0] = "";
                variables[1] = "";
                text = SOAXMessages.getSubstitutedMessage(textId, defaultLocale, null, variables);
                // Severity 5 maps to Severe and 3 to Warning; any other value, including the 1
                // used nowhere here, is recorded as Info.
                if (severity == 5) {
                    faultSeverity = SeverityEnumeration.Severe;
                } else if (severity == 3){
                    faultSeverity = SeverityEnumeration.Warning;
                } else {
                    faultSeverity = SeverityEnumeration.Info;
                } 
                recordFault(textId, faultSeverity, text, detail);
            }
            
        } catch (Exception e) {
            // A failure while formatting or recording is logged as a warning and not rethrown, so
            // callers continue with their own error handling.
            handleException("handleFault", getStackTrace(e), 3);
        }
        
        handleMethodExit("handleFault", null);
    }

    /**
     * Handles an alarm by logging it and recording it.
     */
    private void handleAlarm(String textId, String suggestedActionId, String method, String detail, 
            int severity, String[] variables) {
        // Convenience overload that reports through this instance's own logger.
        handleAlarm(textId, suggestedActionId, method, detail, severity, variables, logger);
    }

    public void handleAlarm(String textId, String suggestedActionId, String method, String detail, 
            int severity, String[] variables, TraceLogger pLogger) {
        String text = null;
        String suggestedAction = null;
        String[] variables2 = null;
        String[] variables3 = null; // for the suggested action message
        AlarmEnumeration alarmSeverity = null;
        
        // Under unit test the arguments are captured, and nothing is logged or recorded.
        if (ut) { 
            utHandleAlarm_textId = textId;
            utHandleAlarm_suggestedActionId = suggestedActionId;
            utHandleAlarm_method = method;
            utHandleAlarm_serverity = severity;
            return;
        } // unit test

        try {
            variables2 = new String[2];
            handleMethodEntry("SOAC0031", "handleAlarm", variables2);
            // Alarm messages carry the component name in slot 0. Slot 1 keeps whatever the caller
            // put there, which is null in every caller shown here. The array must have at least
            // one slot.
            variables[0] = COMPONENT_NAME;
            text = SOAXMessages.getSubstitutedMessage(textId, defaultLocale, null, variables);
            // The alarm text and detail go to this instance's logger, while the suggested action
            // below goes to pLogger.
            if (logger.isLoggingEnabled(severity)) {
                logger.log(severity, method, text);
                if (detail != null) {
                    logger.log(severity, method, detail);
                }
            }
            // The suggested action is formatted with the transaction id and service name whenever
            // an id is given, but is logged only when pLogger enables this severity.
            if (suggestedActionId != null) {
                variables3 = new String[2];
                variables3[0] = globalTransactionId;
                variables3[1] = SERVICE_NAME;
                suggestedAction = SOAXMessages.getSubstitutedMessage(suggestedActionId, defaultLocale, null, variables3);
                if (pLogger.isLoggingEnabled(severity)) {
                    pLogger.log(severity, method, suggestedAction);
                }
            }
                        
            // do not call record Alarm if this was already called from 
            // recordFault or recordAlarm
            if (!method.equals("recordAlarm") && !method.equals("recordFault")) {
                variables[0] = COMPONENT_NAME;
                text = SOAXMessages.getSubstitutedMessage(textId, defaultLocale, null, variables);
                // For the recorded alarm the suggested action is reformatted with empty header
                // slots, and missing values become empty strings, so the request never carries
                // null text.
                if (suggestedActionId != null) {
                    variables3 = new String[2];
                    variables3[0] = "";
                    variables3[1] = "";
                    suggestedAction = SOAXMessages.getSubstitutedMessage(suggestedActionId, defaultLocale, null, variables3);
                } else {
                    suggestedAction = "";
                }
                if (detail == null) detail = "";
                // Severity 5 maps to Highest, 3 to Medium, and any other value to Lowest.
                if (severity == 5) {
                    alarmSeverity = AlarmEnumeration.Highest;
                } else if (severity == 3){
                    alarmSeverity = AlarmEnumeration.Medium;
                } else {
                    alarmSeverity = AlarmEnumeration.Lowest;
                } 
                recordAlarm(textId, alarmSeverity, text, detail, suggestedAction);
            }
        } catch (Exception e) {
            handleException("handleAlarm", getStackTrace(e), 3);
        }
        
        handleMethodExit("handleAlarm", null);
    }

    /**
     * Handles entry to a method by performing any required tracing.
     * @param textId
     * @param method
     * @param variables
     */
    private void handleMethodEntry(String textId, String method, String[] variables) {
        // Convenience overload that traces through this instance's own logger.
        handleMethodEntry(textId, method, variables, logger);
    }        

    /**
     * Traces method entry only when level 3 is enabled. Slots 0 and 1 of the caller's array are
     * overwritten with the transaction id and service name, so every entry array is built with two
     * leading empty slots.
     */
    public void handleMethodEntry(String textId, String method, String[] variables, TraceLogger pLogger) {
        String text = null;
        
        if (pLogger.isLoggingEnabled(3)) {
            variables[0] = globalTransactionId;
            variables[1] = SERVICE_NAME;            
            text = SOACMessages.getSubstitutedMessage(textId, defaultLocale, null, variables);
            pLogger.trace(3, method, text);
        }
    }

    /**
     * Handles exit from a method by performing any required tracing.
     * @param method
     * @param returnValue
     */
    private void handleMethodExit(String method, String returnValue) {
        handleMethodExit(method, returnValue, logger);
    }

    /**
     * Handles exit from a method by performing any required tracing.
     * @param method
     * @param returnValue
     */
    public void handleMethodExit(String method, String returnValue, TraceLogger pLogger) {
        // Uses SOAC0014 with two variables when there is no return value, and SOAC0015 with the
        // return value in slot 2 otherwise. The trace is written only when level 3 is enabled.
        String text = null;
        String textId = null;
        String[] variables = null;

        if (pLogger.isLoggingEnabled(3)) { 
            // No return value
            if (returnValue == null) {
                textId = "SOAC0014";
                variables = new String[2];
                variables[0] = globalTransactionId;
                variables[1] = SERVICE_NAME;
            }
            // Return value
            else {
                textId = "SOAC0015";
                variables = new String[3];
                variables[0] = globalTransactionId;
                variables[1] = SERVICE_NAME;
                variables[2] = returnValue;
            }
            text = SOACMessages.getSubstitutedMessage(textId, defaultLocale, null, variables);
            pLogger.trace(3, method, text);
        }
    }

    /**
     * Tracing is gated on level 2 of this instance's logger, and the parameters follow the
     * transaction id and service name.
     */
    public void handleInMethodTrace(String method,String[] parameters) {
        if(logger.isLoggingEnabled(2)) {
            handleMethodTrace(IN_METHOD_MSGID, method, parameters, null);
        }
    }

    /**
     * Handles method by performing any required tracing based on text message.
     * @param msgId
     * @param method
     * @param parameters
     * @param msgText
     */
    public void handleMethodTrace(String msgId, String method, 
    		String[] parameters, String msgText) {

        // A null parameter array becomes empty, so getVariables still produces the two header
        // slots.
        String text = null; 
        if (parameters == null) {
            parameters = new String[0];
            }
        String[] variables = null;

            // A non-empty msgText is passed as the message text with no variables; otherwise the
            // message id is formatted with the header slots plus parameters.
            if (msgText == null || msgText.equals("")) {
                variables = getVariables(parameters);
                text = SOAXMessages.getSubstitutedMessage(msgId,
                        defaultLocale, null, variables);
            } else {
                text = SOAXMessages.getSubstitutedMessage(msgId,
                        defaultLocale, msgText, null);
            }
            logger.trace(3, method, text);
        }
    
    /**
     * Utility method to create a variable array from the passed
     * parameters.
     * @param parameters
     * @return the transaction id and service name followed by the parameters
     */
    private String[] getVariables(String[] parameters) {
        // For example, parameters {"a", "b"} yield {transaction id, "PX21_ALM_IMS", "a", "b"},
        // with length parameters.length + 2.
        String[] variables = new String[parameters.length + 2];
        variables[0] = globalTransactionId;
        variables[1] = SERVICE_NAME;
        for (int i = 0; i < parameters.length; i++) {
            variables[2 + i] = parameters[i];
        }
        return variables;
    }

    /**
     * Returns default global file name
     */
    public String getConfiguredDefaultGlobalFileName() throws ServiceException {
        // Each configuration getter returns its ut field under unit test and otherwise reads the
        // named MBean attribute. Indispensable attributes throw SVC0001 with their own error code,
        // here "0003", when the attribute is missing.
        if (ut) return utDefaultGlobalFileName; // unit test
        return getConfiguredValueAsString("DefaultGlobalFileName", true, "0003");
    }

    public String getConfiguredDefaultUserFileName() throws ServiceException {
        if (ut) return utDefaultUserFileName; // unit test
        return getConfiguredValueAsString("DefaultUserFileName", true, "0004");
    }

    public String getConfiguredGroupScheme() throws ServiceException {
        if (ut) return utGroupScheme; // unit test
        return getConfiguredValueAsString("GroupScheme", true, "0001");
    }

    public String getConfiguredProviderDomain() throws ServiceException {
        if (ut) return utProviderDomain; // unit test
        return getConfiguredValueAsString("ProviderDomain", true, "0002");
    }

    public String getConfiguredRootUri() throws ServiceException {
        if (ut) return utRootUri; // unit test
        return getConfiguredValueAsString("RootURI", true, "0005");
    }
    
    /**
     * UserScheme is optional: a missing value is returned as "" rather than null, so callers can
     * concatenate it directly.
     */
    public String getConfiguredUserScheme() throws ServiceException {
        if (ut) return utUserScheme; // unit test
        String value = getConfiguredValueAsString("UserScheme", false, "0006");
        return value != null ? value: "";
    }

    /**
     * Reads the integer attribute through the MBean; if that read throws, -1 is returned instead
     * of a fault.
     */
    public int getConfiguredMaxGroupLength() throws ServiceException {
        if (ut) return utMaxGroupLength; // unit test
        return getConfiguredValueAsInteger("MaxGroupLength", true, "0007");
    }

    /**
     * If the MBean read throws, this returns false instead of raising a fault.
     */
    public boolean getConfiguredSupportNestedGroup() throws ServiceException {
        if (ut) return utSupportNestedGroup; // unit test
        return getConfiguredValueAsBoolean("SupportNestedGroups", true, "0008");
    }

    /**
     * Returns whether the asserted identity is used instead of a password.
     */
    public boolean getConfiguredUseAssertedItentity() throws ServiceException {
       // getPassword relies on this: true makes it return null without consulting the password
       // policy.
       if (ut) return utUseAssertedIdentity; // unit test
       return getConfiguredValueAsBoolean("UseAssertedIdentity", true, "0009");
    }

    /**
     * If the MBean read throws, this returns -1 instead of raising a fault.
     */
    public int getConfiguredMaxGroupMembers() throws ServiceException {
        if (ut) return utMaxGroupMembers; // unit test
        return getConfiguredValueAsInteger("MaxGroupMembers", true, "0010");
    }

    /**
     * If the MBean read throws, this returns -1 instead of raising a fault.
     */
    public int getConfiguredAverageGroupMembers() throws ServiceException {
        if (ut) return utAverageGroupMembers; // unit test
        return getConfiguredValueAsInteger("AverageGroupMembers", true, "0011");
    }

    /**
     * If the MBean read throws, this returns -1 instead of raising a fault.
     */
    public int getConfiguredAverageGroupAttributes() throws ServiceException {
        if (ut) return utAverageGroupAttributes; // unit test
        return getConfiguredValueAsInteger("AverageGroupAttributes", true, "0012");
    }

    /**
     * This methods returns the Attribute as a float value
     *
     * @return ratio
     */
    public float getConfiguredProcessingCostRatio() throws ServiceException {
        // The unit-test value is an int and is widened to float here.
        if (ut) return utProcessingCostRatio; // unit test
        String val = getConfiguredValueAsString(
                "UpdateQueryProcessingCostRatio", true, "0013");
        // The attribute is indispensable, so val is non-null at this point; text that is not a
        // number throws NumberFormatException to the caller.
        return Float.parseFloat(val);
    }

    public String getConfiguredRequesterScheme() throws ServiceException {
        if (ut) return utRequesterScheme; // unit test

        // not indispensable: a missing value yields "" instead of a fault
        String value =  getConfiguredValueAsString("RequesterScheme",false,"0014");
        return value !=null ? value : "";
    }

    /**
     * Verifies if the operation is permitted for the requester
     * on the group that is the operation target, based on a Privacy Contract
     * Policy.
     * @param operationName
     * @param requester
     * @param group
     */
    public void verifyPrivacyPermits(String operationName, String requester,
            URI group) throws ServiceException, PolicyException {
        // Sends a single-target privacy check to the PrivacyClient. Every failure path (retrieval
        // fault, other exception, null response, or denial in the first result) records a fault or
        // alarm and then throws POL0001 through handlePol0001AndExit. Normal return means the
        // operation is permitted.
        String methodName = "verifyPrivacyPermits";
        String[] variables = null;
        
        // Operation Entry Point
        variables = new String[3];
        variables[2] = "operation=" + operationName;
        handleMethodEntry("SOAC0005", methodName, variables);
        
        VerifyPrivacyPermitsRequest request = new VerifyPrivacyPermitsRequest();
        request.setGlobalTransactionID(globalTransactionId);
        request.setService(SERVICE_NAME);
        request.setOperation(operationName);
        
        // use the requester passed by the client, or "unauthenticated" if null
        request.setRequester(requester != null ? requester : "unauthenticated");      
        // A null requester is sent as "unauthenticated" in both the requester and acting-on-behalf
        // fields, matching the null that getAssertedId returns for unauthenticated callers.
        request.setActingOnBehalfOf(requester != null ? requester : "unauthenticated");      
        
        String[] target = new String[1];

        // A null group is sent as an empty target string, so the request always has exactly one
        // target.
        target[0] = group == null ? "" : group.toString();

        request.setTargets(target);
        boolean[] response = null;
        try {
            PrivacyClient client = PrivacyFactory.getClient(); 
            response = client.verifyPrivacyPermits(request);
        } catch (PrivacyRetrievalFault e) {
            // If an unexpected problem occurs while this operation's
            // Privacy Contract Policy is being acquired, then generate a
            // POL0001 error message and exit operation by throwing PolicyException.
            String errId = "0001";
            // The POL0001 text is built only to fill slot 2 of the fault message; the fault detail
            // is the exception message.
            String polId = "POL0001";
            variables = new String[3];
            variables[2] = Messages.formatUsingText(new String[]{errId}, 
                    polId, Messages.getMessageFromBundle(polId, clientLocale));
            handleFault("SOAX0121", null, methodName, e.getMessage(), 
                    5, variables);
            handlePol0001AndExit(operationName);
        } catch(Exception e) {
                // Any other failure raises a severe alarm with the stack trace as detail, then
                // POL0001.
                variables = new String[3];
                variables[2] = operationName;
                handleAlarm("SOAX0165",
                        "SOAX0206", methodName, 
                        getStackTrace(e), 5, variables);
                handlePol0001AndExit(operationName); 
        }
        // handlePol0001AndExit always throws, so response is non-null when the check below indexes
        // it.
        if (response == null) {
            variables = new String[3];
            variables[2] = operationName;
            handleAlarm("SOAX0165",
                    "SOAX0206", methodName, null, 5, variables);
            handlePol0001AndExit(operationName); 
        }

        // Only the first element is checked, because the request carries exactly one target.
        if (!response[0]) {
            // If the Privacy Contract Policy does not permit the operation,
            // then generate a POL0001 error message and exit operation by
            // throwing PolicyException.
            variables = new String[3];
            variables[2] = "operation=" + operationName + 
            ",requester=" + String.valueOf(requester) + 
            ",group uri=" + target[0];
            handleFault("SOAX1005", null, methodName, 
                    null, 5, variables);            
            handlePol0001AndExit(operationName);
        }
        
        handleMethodExit(methodName, null);
    }

    /**
     * Verifies with the Traffic Shaping service that the capacity of the
     * operation does not exceed the throttling limit.
     *
     * @param operationName
     * @param capacity
     */
    public void verifyResourceCapacity(String operationName, float capacity) 
            throws ServiceException {
        // Asks traffic shaping whether the request capacity fits the limit of the resource named
        // after this service. Only TrafficExceededFault stops the operation, with SVC0001 code
        // "0071"; every other outcome is logged and the operation continues.
        String methodName = "verifyResourceCapacity";
        String[] variables = null;
        
        // Operation Entry Trace Point
        variables = new String[3];
        variables[2] = "operation=" + operationName;
        handleMethodEntry("SOAC0005", methodName, variables);
        
        VerifyResourceCapacityRequest request = new VerifyResourceCapacityRequest();
        request.setGlobalTransactionID(globalTransactionId);
        request.setService(SERVICE_NAME);
        request.setOperation(operationName);
        // The capacity is truncated toward zero, so 2.7 becomes 2 and any value below 1 becomes 0.
        request.setRequestCapacity((int) capacity);
        request.setResource(SERVICE_NAME);
        
        try {
            TrafficShapingClient client = TrafficShapingFactory.getClient();
            VerifyResourceCapacityResponse response = client.verifyResourceCapacity(request);
            // A null response is only warned about; the operation is still allowed.
            if (response == null) {
                if (logger.isLoggingEnabled(3)) {
                    variables = new String[3];
                    variables[0] = request.getGlobalTransactionID();
                    variables[1] = SERVICE_NAME;
                    variables[2] = "VerifyResourceCapacityResponse = null in " + operationName;
                    String text = SOAXMessages.getSubstitutedMessage("SOAX0155", defaultLocale, null, variables);
                    logger.logWarning(methodName, text);
                }
            }
        } catch (TrafficExceededFault e) {
            variables = new String[3];
            variables[2] = SERVICE_NAME;
            handleFault("SOAX0106", null, methodName, e.getMessage(), 
                    5, variables);            
            handleSvc0001ErrorAndExit(FAILED_TRAFFIC_SHAPING, methodName);
        } catch (NoSuchResourceFault e) {
            variables = new String[3];
            variables[2] = SERVICE_NAME;
            // A missing or misconfigured resource is recorded as a warning and does not block the
            // operation.
            handleFault("SOAX0128", null, methodName, e.getMessage(), 
                    3, variables);            
        } catch (InvalidResourceSpecificationDefinedFault e) {
            variables = new String[3];
            variables[2] = SERVICE_NAME;
            handleFault("SOAX0131", null, methodName, e.getMessage(), 
                    3, variables);            
        } catch (Exception e) {
            variables = new String[3];
            variables[2] = operationName;
            // Unexpected failures are recorded as warnings with the stack trace as detail, and the
            // operation proceeds.
            handleFault("SOAX0155", null, methodName, getStackTrace(e), 
                    3, variables);            
        }
        
        handleMethodExit(methodName, null);
    }

    /** 
    * Verifies if the operation should be admitted based on the condition that the service 
    * or operation monitor is qualified to admit it. 
    * 
    * @param operationName
    */
    public void verifyAdmittable(String operationName) throws ServiceException {
        // Only the two admission control faults stop the operation, both with SVC0001 code "0070";
        // a null response or any other exception is logged and the operation continues.
        String methodName = "verifyAdmittable";
        String[] variables = null;

        // Operation Entry Trace Point
        variables = new String[3];
        variables[2] = "operation=" + operationName;
        handleMethodEntry("SOAC0005", methodName,
                variables);

        VerifyAdmittableRequest verifyAdmittable = new VerifyAdmittableRequest();
        verifyAdmittable.setGlobalTransactionID(globalTransactionId);
        verifyAdmittable.setService(SERVICE_NAME);
        verifyAdmittable.setOperation(operationName);

        // The client is obtained outside the try, so an exception from the factory reaches the
        // caller directly, without a fault record.
        AdmissionControlClient client = AdmissionControlFactory.getClient();
        try {
            VerifyAdmittableResponse response = client
                    .verifyAdmittable(verifyAdmittable);
            if (response == null) {
                if (logger.isLoggingEnabled(3)) {
                    variables = new String[3];
                    variables[0] = verifyAdmittable.getGlobalTransactionID();
                    variables[1] = SERVICE_NAME;
                    variables[2] = "VerifyAdmittableResponse = null in "
                            + operationName;
                    String text = SOAXMessages.getSubstitutedMessage(
                            "SOAX0151", defaultLocale,
                            null, variables);
                    logger.logWarning(methodName, text);
                }
            }
        } catch (ServiceAdmissionControlFault e) {
            // The two-slot array holds only the header slots that handleFault fills; the fault
            // text has no further parameters.
            variables = new String[2];
            handleFault("SOAX0100", null,
                    methodName, e.getMessage(), 5, variables);
            handleSvc0001ErrorAndExit(FAILED_ADMISSION_CONTROL, methodName);
        } catch (OperationAdmissionControlFault e) {
            variables = new String[2];
            handleFault("SOAX0103", null,
                    methodName, e.getMessage(), 5, variables);
            handleSvc0001ErrorAndExit(FAILED_ADMISSION_CONTROL, methodName);
        } catch (Exception e) {
            variables = new String[3];
            variables[2] = operationName;
            handleFault("SOAX0151", null, methodName,
                    getStackTrace(e), 3, variables);
        }
        handleMethodExit(methodName, null);
    }

    /** 
     * Records the usage of this service into a usage record.
     * 
     * @param operationName
     * @param code
     * @param requestor
     * @param inputMessageSize
     * @param outputMessageSize
     */
    public void writeToUsageRecord(String operationName, int code, String requestor,
            int inputMessageSize, int outputMessageSize)
            throws ServiceException {
        // Writes one usage record per operation and never rejects the operation: every failure is
        // logged or recorded as a warning or severe trace only. The client is obtained before the
        // try, so a factory exception propagates to the caller.
        String methodName = "writeToUsageRecord";
        String[] variables = null; 
        
        // Operation Entry Trace Point
        variables = new String[3];
        variables[2] = "operation=" + operationName;
        handleMethodEntry("SOAC0005", methodName, variables);
        
        WriteUsageRecordRequest usageRecord = new WriteUsageRecordRequest();
        usageRecord.setGlobalTransactionID(globalTransactionId);
        usageRecord.setServiceImplName(SERVICE_NAME);
        // The record time is the current time in epoch milliseconds.
        usageRecord.setRecordTime(Calendar.getInstance().getTimeInMillis());
        usageRecord.setEventType(operationName);
        usageRecord.setCode(code);
        
        // usage attributes; the message sizes are scaled by the policy weight
        String[] serviceAttributes = new String[3];
        serviceAttributes[0] = "Requester";
        serviceAttributes[1] = "InputMessageSize";
        serviceAttributes[2] = "OutputMessageSize";
        usageRecord.setServiceAttributes(serviceAttributes);
        
        String[] serviceValues = new String[3];
        serviceValues[0] = requestor != null ? requestor : "unauthenticated";
        // Sizes are multiplied by the policy weight in int arithmetic, so very large products wrap
        // around. For example, weight 2 and input size 150 record "300".
        serviceValues[1] = Integer.toString(inputMessageSize*weight);
        serviceValues[2] = Integer.toString(outputMessageSize*weight);
        usageRecord.setServiceValues(serviceValues);
        
        UsageRecordClient client = UsageRecordFactory.getClient(); 
        try {
            WriteUsageRecordResponse response = client.writeUsageRecord(usageRecord);
            // A response without a record id is treated the same as no response, and is traced at
            // severe level when level 3 logging is enabled.
            if (response == null || response.getRecordID() == null) {
                if (logger.isLoggingEnabled(3)) {
                    variables = new String[3];
                    variables[0] = usageRecord.getGlobalTransactionID();
                    variables[1] = usageRecord.getServiceImplName();
                    variables[2] = "WriteUsageRecordResponse = null in " + operationName;
                    String text = SOAXMessages.getSubstitutedMessage("SOAX0163", defaultLocale, null, variables);
                    logger.logSevere(methodName, text);
                }
            }
        } catch (WriteUsageRecordFault e) {
            // The fault is logged in full through the logger, then also recorded as a warning
            // fault; the operation is not interrupted.
            logger.logException(methodName, e);
            variables = new String[3];
            variables[2] = operationName;
            handleFault("SOAX0116", null, methodName, e.getMessage(), 
                    3, variables);            
        } catch (Exception e) {
            variables = new String[3];
            variables[2] = operationName;
            handleFault("SOAX0162", null, methodName, getStackTrace(e), 
                    3, variables);            
        }
        
        handleMethodExit(methodName, null);
    }
    
    // Values returned in place of MBean access when running under unit test
    private String utAssertedId;
    /**
     * Values the configuration getters and getAssertedId return under unit test, instead of
     * reading the MBean or context.
     */
    private String utDefaultGlobalFileName;
    private String utDefaultUserFileName;
    private String utGroupScheme;
    private String utProviderDomain;
    private String utRootUri;
    private String utUserScheme;
    private String utRequesterScheme;

    /**
     * Integer and boolean unit-test results for the corresponding configuration getters.
     */
    private int utMaxGroupLength;
    private int utMaxGroupMembers;

    private boolean utSupportNestedGroup;
    private boolean utUseAssertedIdentity;

    private int utAverageGroupMembers;
    private int utAverageGroupAttributes;
    /**
     * Returned, widened to float, by getConfiguredProcessingCostRatio under unit test.
     */
    private int utProcessingCostRatio;
    
    /**
     * Arguments of the most recent handleFault call, captured under unit test instead of logging
     * or recording.
     */
    private String utHandleFault_textId;
    private String utHandleFault_suggestedActionId;
    private String utHandleFault_method;
    private int utHandleFault_serverity;

    /**
     * Arguments of the most recent handleAlarm call, captured under unit test.
     */
    private String utHandleAlarm_textId;
    private String utHandleAlarm_suggestedActionId;
    private String utHandleAlarm_method;
    private int utHandleAlarm_serverity;

    /**
     * Method name of the most recent handleException call under unit test.
     */
    private String utHandleException_method;
    
}
