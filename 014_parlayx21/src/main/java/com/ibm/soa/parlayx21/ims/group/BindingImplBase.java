package com.ibm.soa.parlayx21.ims.group;

import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.Messages;
import com.ibm.soa.parlayx21.group.AttributeStatus;
import com.ibm.soa.parlayx21.group.SimpleAttribute;
import com.ibm.xcap.client.XcapClientRequest;
import com.ibm.xcap.client.XcapClientResponse;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpSession;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.rpc.server.ServiceLifecycle;
import javax.xml.rpc.server.ServletEndpointContext;

/**
 * Base class for the binding classes.
 * This implementation class is used to place common fields, methods and
 * define common data which are used in the binding classes.
 * 
 */
public class BindingImplBase implements ServiceLifecycle {
	// The event context.
	protected ServletEndpointContext endpointContext;
	
	/**
	 * The logger is keyed by the runtime class, so subclasses log under their own name rather than
	 * this base class.
	 */
	protected TraceLogger logger = TraceLogger.getLogger(this.getClass());

	/** If ut is true, validation of TPS transaction is skipped. */
	protected boolean ut = false;

	/** Response code : The HTTP request has succeeded. */
	protected static final int XCAP_RESPONSE_CODE_OK = 200;
	/** Response code : The HTTP request has succeeded and one or more documents were created. */
	protected static final int XCAP_RESPONSE_CODE_CREATED = 201;
	/** Response code : The requested resource has not been modified and the value of the HTTP ETag header is the same as the value in a previously cached copy of the resource. */
	protected static final int XCAP_RESPONSE_CODE_NOT_MODIFIED = 304;
	/** Response code : The HTTP request could not be understood by the server. */
	protected static final int XCAP_RESPONSE_CODE_BAD_REQUEST = 400;
	/** Response code : The server indicates that the request is not authorized. */
	protected static final int XCAP_RESPONSE_CODE_FORBIDDEN = 403;
	/** Response code : The server has not found anything matching the requested URI. */
	protected static final int XCAP_RESPONSE_CODE_NOT_FOUND = 404;
	/** Response code : The method specified in HTTP request is not supported. */
	protected static final int XCAP_RESPONSE_CODE_METHOD_NOT_ALLOWED = 405;
	/** Response code : Conflicts. The conflicts can be caused when the date, time or value provided by the client request does not match the corresponding data, time or value on the server. */
	protected static final int XCAP_RESPONSE_CODE_CONFLICT = 409;
	/** Response code : ETag values specified in request do not match. */
	protected static final int XCAP_RESPONSE_CODE_PRE_CONDITION_FAILED = 412;
	/** Response code : The media type of the request is not supported. */
	protected static final int XCAP_RESPONSE_CODE_UNSUPPORTED_MEDIA_TYPE = 415;
	/** Response code : Internal server error. */
	protected static final int XCAP_RESPONSE_CODE_INTERNAL_ERROR = 500;
	
	/********************************************************************************
	 * Key and List of values for the input and output parameter maps.
	 ********************************************************************************/
	/** Properties of the group. (case sensitive) */
	protected static final String INPUT_MESSAGE_GROUP_NAME = "group";
	/** IMS Domain (case sensitive) */
	protected static final String INPUT_MESSAGE_DOMAIN_NAME = "domain";
	/** Flag for the auto naming (true=Auto naming valid / false=Auto naming invalid (default=false). (case sensitive) */
	protected static final String INPUT_MESSAGE_AUTO_NAME_FLG = "autoName";
	/** URI (AoR) of the group to be retrieved (case sensitive) */
	protected static final String INPUT_MESSAGE_GROUP_URI = "group";
	/** URI (AoR) of the member to be retrieved (case sensitive) */
	protected static final String INPUT_MESSAGE_MEMBER_URI = "member";
	/** URI (AoR) of the group members to be retrieved (case sensitive) */
	protected static final String INPUT_MESSAGE_MEMBERS_URI = "members";
	/** Flag for the nesting group resolution (true=Nesting group resolution effective / false=Nesting group resolution not effective). (case sensitive) */
	protected static final String INPUT_MESSAGE_RESOLVE_GROUP_FLG = "resolveGroups";
	/** Attribute for this extended information (case sensitive) */
	protected static final String INPUT_MESSAGE_SIMPLE_ATTRIBUTE = "value";
	/** Name of the attribute (case sensitive) */
	protected static final String INPUT_MESSAGE_SIMPLE_ATTRIBUTE_NAME = "attributeName";
	/** Type of the attribute */
	protected static final String INPUT_MESSAGE_SIMPLE_ATTRIBUTE_TYPE = "attributeType";
	/** Value of the attribute */
	protected static final String INPUT_MESSAGE_SIMPLE_ATTRIBUTE_VALUE = "attributeValue";
	/** Status of the attribute */
	protected static final String INPUT_MESSAGE_SIMPLE_ATTRIBUTE_STATUS = "attributeStatus";
	/** Operation name of XCAP operation (case sensitive) */
	protected static final String INPUT_OPERATION_NAME = "operationName";
	/** Suffix of an endpoint to be reset listener. */
	protected final static String INPUT_SUFFIX_NAME = "suffix";

	/** Response code from XCAP server */
	protected static final String XCAP_RESPONSE_CODE = "response code";
	/** Response xml data from XCAP server */
	protected static final String XCAP_RESPONSE_XML = "data xml";
	/** Response ETag from XCAP server */
	protected static final String XCAP_RESPONSE_ETAG = "ETag";

	/** Code for SOA System internal error. */
	protected static final String FAILED_XCAP_REQUEST = "0050";

	/** Message code for the recursive search problem. */
	protected static final String RECURSIVE_SEARCH_DETECTED = "0081";

	/** Code for not supported system problem. */
	protected static final String NOT_SUPPORTED = "9999";
	
	/** String of xml node structure when trying to convert a non existing node to xml string structure. */
	protected static final String ERROR_XML_NO_PARENT = "no-parent";

	/********************************************************************************
	 * Constants for parlay exception handling.
	 ********************************************************************************/
	/** OSA limitation : User limitation of simultaneous process number is exceeded. */
	protected static final String MESSAGE_ID_SVC0001 = "SVC0001";
	/** OSA limitation : Under maintenance or congestion problem occurs. */
	protected static final String MESSAGE_ID_SVC0002 = "SVC0002";
	/** Set when other unknown problem occurs. */
	protected static final String MESSAGE_ID_POL0001 = "POL0001";
	/** No member is defined in the group */
	protected static final String MESSAGE_ID_POL0210 = "POL0210";
	/** Tried to add a group as a member, but the multiple group disabled */
	protected static final String MESSAGE_ID_POL0211 = "POL0211";
	/** Tried to register a group extended information, but the group extended information existed */
	protected static final String MESSAGE_ID_POL0212 = "POL0212";
	/** Tried to fetch a group attribute extended information, but there was not related information */
	protected static final String MESSAGE_ID_POL0213 = "POL0213";

	/********************************************************************************
	 * Constants for usage report.
	 ********************************************************************************/
	/**
	 * UsageRecord string when Operation is performed successfully
	 * (e.g. OperationResult value:Success).
	 */
	protected static final int USAGE_RECORD_OPERATION_SUCCESSFUL = 0;
	/**
	 * UsageRecord string when Operation is failed by general error
	 * (e.g. OperationResult value:Failure).
	 */
	protected static final int USAGE_RECORD_GENERAL_FAILURE = 1;
	/**
	 * UsageRecord string when Operation is failed by common component error
	 * (e.g. OperationResult value:Failure:Common Component).
	 */
	protected static final int USAGE_RECORD_FAILURE_COMMON_COMPONENT = 2;

	/** Constant value for the XCAP request. */
	protected static final String XCAP_USER_ID = "GLMUsers";
	protected static final String XCAP_PASSWORD = "<xcap-password>";

	/** Default transaction cost. */
	protected static final int TRANSACTION_COST = 1;
	/** Default for application unique term. */
	protected static final int AVERAGE_GROUP_COUNT = 10;
	
    /************************************************************************************
     * Constant for XCAP operation.
     ************************************************************************************/
	/** In case of put doc, retry number. */
	protected final static int GROUP_RETRY_COUNT = 50;
	
	/**
	 * init () is needed to be implemented since the binding implementation class
	 * implements javax.xml.rpc.server.ServiceLifecycle.
	 * 
	 * @param o
	 *            The endpoint context.
	 * @throws ServiceException
	 *             Thrown when unexpected error occurs.
	 */
	public void init(Object o) throws ServiceException {
		// Set the event context.
		endpointContext = (ServletEndpointContext) o;
	}

	/**
	 * destroy() is needed to be implemented since the binding implementation
	 * class implements javax.xml.rpc.server.ServiceLifecycle.
	 */
	public void destroy() {
		// Nothing to do here.
	}

	/**
	 * Gets the SOAContext from the message context.
	 * 
	 * @return The SOAContext from this MessageContext.
	 */
	protected SOAContext getSOAContext() {
		// Gets the MessageContext from the event context.
		MessageContext messageContext = endpointContext.getMessageContext();
		// Gets the SOAContext object from the MessageContext.
		SOAContext ctx = (SOAContext) messageContext
				.getProperty(SOAContext.MESSAGE_CONTEXT_PROPERTY);

		// The cast passes null through, so a missing property gives null, not an exception.
		return ctx;
	}

	/**
	 * Gets the SOAPMessageContext from the endpoint context
	 * 
	 * @return The SOAPMessageContext object.
	 */
	protected SOAPMessageContext getSOAPMessageContext() {
		// Gets the MessageContext from the event context.
		SOAPMessageContext messageContext = (SOAPMessageContext) endpointContext.getMessageContext();

		// Throws ClassCastException if the runtime supplies a message context that is not a
		// SOAPMessageContext.
		return messageContext;
	}
	
	/**
	 * Retrieve the HTTP session associated with this session context.
	 * 
	 * @return HttpSession object.
	 */
	protected HttpSession getHttpSession() {
		// Gets the HttpSession from the event context.
		HttpSession httpSession = endpointContext.getHttpSession();

		// Depends on init having set endpointContext. Before that, endpointContext is null.
		return httpSession;
	}

    /************************************************************************************
     * Gets the Request metadata from the SOAContext.
     ************************************************************************************/
	/**
	 * Gets the requester locale.
	 * 
	 * @return The requester locale.
	 */
	protected Locale getRequesterLocale() {
		// May be null when the message carries no SOAContext property. In that case the JVM
		// default locale is used for messages.
		SOAContext ctx = getSOAContext();

		if (ctx == null) {
			return Locale.getDefault();
		} else {
			return ctx.getRequesterLocale();
		}
	}

    /************************************************************************************
     * Get response parameters from xcap response
     ************************************************************************************/
	/**
	 * Get response status code from xcap response
	 * 
	 * @param res xcap response
	 * @return int response status code
	 * @throws com.ibm.soa.parlayx21.common.ServiceException 
	 */
	protected int getResponseStatusCode(XcapClientResponse res)
			throws com.ibm.soa.parlayx21.common.ServiceException {
		
		// -1 is returned only if the handler returns instead of throwing. Callers compare against
		// real codes such as 200, so -1 never counts as success.
		int ret = -1;
		try{
			// Get the response status code from the xcap response.
			ret = res.getStatusCode();
		}
		catch (Exception e) {
			CommonUtil commonUtil = new CommonUtil(getSOAContext());
			commonUtil.handleUnexpectedProblemAndExit("getResponseStatusCode", e, logger);
		}
		return ret;
	}

	/**
	 * Get response status message from xcap response
	 * 
	 * @param res xcap response
	 * @return String response status message
	 * @throws com.ibm.soa.parlayx21.common.ServiceException 
	 */
	protected String getResponseStatusMessage(XcapClientResponse res)
			throws com.ibm.soa.parlayx21.common.ServiceException {
		
		// null is returned only if the handler returns instead of throwing.
		String ret = null;
		try{
			// Get the response status message from the xcap response.
			ret = res.getStatusMessage();
		}
		catch (Exception e) {
			CommonUtil commonUtil = new CommonUtil(getSOAContext());
			commonUtil.handleUnexpectedProblemAndExit("getResponseStatusMessage", e, logger);
		}
		return ret;
	}

	/**
	 * Get response xml data from xcap response
	 * 
	 * @param res xcap response
	 * @return String response xml data
	 */
	protected String getResponseXml(XcapClientResponse res) {
		return res.getXml();
	}

	/**
	 * Get response ETag from xcap response
	 * 
	 * @param res xcap response
	 * @return String response ETag
	 */
	protected String getResponseETag(XcapClientResponse res) {
		// Only the header named exactly "ETag" is read.
		return res.getHeader("ETag");
	}
	
	/************************************************************************************
	 * Output the XcapClientRequest information for trace log.
	 ************************************************************************************/
	protected void showRequestInfo(XcapClientRequest xcapReq, String operationName) {
		// Returns before touching the request, so getXcapURI() and the headers are read only while
		// level-1 tracing is on.
		if (!logger.isLoggingEnabled(1)) {
			return;
		}

		final String[] parameters = new String[]{"","",""};
		CommonUtil commonUtil = new CommonUtil(getSOAContext());

		ArrayList<String> msgList = new ArrayList<String>();
		msgList.add("Xcap request object...\n");
		msgList.add("## show data in request object...\n");
		msgList.add("##   methodType=" + xcapReq.getHttpMethod() + "\n");
		msgList.add("##    user name=" + xcapReq.getUserName() + "\n");
		msgList.add("##     xml data=" + xcapReq.getXml() + "\n");
		// getXcapURI() must be non-null here, or toString() throws before the trace is written.
		msgList.add("##     xcap uri=" + xcapReq.getXcapURI().toString() + "\n");

		msgList.add("##   [Header contents]\n");
		Enumeration headerNames = xcapReq.getHeaderNames();
		String key = null;
		while (headerNames.hasMoreElements()) {
			key = headerNames.nextElement().toString();
			msgList.add("##     " + key + "=" + xcapReq.getHeader(key) + "\n");
		}
		String temp = "";
		// The lines are joined into a single string so that the whole dump travels in
		// parameters[0].
		for (int i = 0; i < msgList.size(); i ++) { temp = temp + msgList.get(i); }
		parameters[0] = temp;

		commonUtil.handleInMethodTrace(operationName, parameters);
	}

	/************************************************************************************
	 * Output the XcapClientResponse information for trace log.
	 ************************************************************************************/
	protected void showResponseInfo(XcapClientResponse xcapRes, String operationName)
			throws com.ibm.soa.parlayx21.common.ServiceException {
		
		// Building the dump is skipped unless level-1 tracing is on. This keeps header iteration
		// and string building off the normal path.
		if (!logger.isLoggingEnabled(1)) {
			return;
		}

		final String[] parameters = new String[]{"","",""};
		ArrayList<String> msgList = new ArrayList<String>();
		CommonUtil commonUtil = new CommonUtil(getSOAContext());
		
		msgList.add("Xcap response object...\n");
		msgList.add("## show data in response object...\n");
		// Both getters can raise ServiceException through their own handler, so tracing a response
		// can fail the operation.
		msgList.add("##   status code=" + getResponseStatusCode(xcapRes) + "\n");
		msgList.add("##    status msg=" + getResponseStatusMessage(xcapRes) + "\n");
		msgList.add("##      data xml=" + xcapRes.getXml() + "\n");
		msgList.add("##   [Header contents]\n");
		Enumeration headerNames = xcapRes.getHeaderNames();
		String key = null;
		while (headerNames.hasMoreElements()) {
			// A header whose read throws NullPointerException is skipped and the loop goes on. Any
			// other exception goes to the handler, which stops the trace.
			try {
				key = headerNames.nextElement().toString();
				// The header is read twice: once to filter out nulls and once to print, so headers
				// without a value are omitted.
				if (xcapRes.getHeader(key) != null) {
					msgList.add("##     " + key + "=" + xcapRes.getHeader(key) + "\n");
				}
			}
			catch (java.lang.NullPointerException e) {
				// A header that cannot be read is left out of the trace.
			}
			catch (Exception e) {
				commonUtil.handleUnexpectedProblemAndExit("showResponseInfo", e, logger);
			}
		}
		String temp = "";
		for (int i = 0; i < msgList.size(); i ++) { temp = temp + msgList.get(i); }
		parameters[0] = temp;
		commonUtil.handleInMethodTrace(operationName, parameters);
	}

	/********************************************************************************
     * Concatinate array key/values of which data type are String.
     * @param names Name parameters of the keys
     * @param values Values of the keys
     ********************************************************************************/
	protected String concatinateArray(String[] names, String[] values) {
		StringBuffer sb = new StringBuffer();
		// Pairs are taken only up to the shorter array. For example, names {"a","b"} with values
		// {"1"} give "a=1". A null value is appended as the text "null".
		for (int i = 0; i < Math.min(names.length, values.length); i ++) {
			sb.append(names[i]);
			sb.append("=");
			sb.append(values[i]);
			sb.append(",");
		}
		// This drops the trailing comma. Empty input, or a zero-length array, gives "" rather than
		// a lone comma.
		return (sb.length() > 0)? sb.substring(0, sb.length() - 1) : "";
	}

	/********************************************************************************
     * Concatinate array key/values of which data type are URI.
     * @param values Values of the keys
     ********************************************************************************/
	protected String concatinateArray(URI[] values) {
		StringBuffer sb = new StringBuffer();
		// Elements must be non-null, because toString() is called on each one. An empty array
		// gives "".
		for (URI u : values) {
			sb.append(u.toString());
			sb.append(",");
		}
		return (sb.length() > 0)? sb.substring(0, sb.length() - 1) : "";
	}

	/********************************************************************************
     * Concatinate array key/values of which data type are SimpleAttribute.
     * @param values Output SimpleAttribute value parameter
     ********************************************************************************/
	protected String concatinateArray(SimpleAttribute[] values) {
		StringBuffer sb = new StringBuffer();
		// Elements must be non-null, since simpleAttributeToString reads their fields. An empty
		// array gives "".
		for (SimpleAttribute u : values) {
			sb.append(simpleAttributeToString(u));
			sb.append(",");
		}
		return (sb.length() > 0)? sb.substring(0, sb.length() - 1) : "";
	}

	/********************************************************************************
     * Convert SimpleAttribute object to string.
     * @param attr Output SimpleAttribute value parameter
     ********************************************************************************/
	protected String simpleAttributeToString(SimpleAttribute attr) {
		StringBuffer sb = new StringBuffer();
		
		sb.append("[SimpleAttribute ");
		sb.append(INPUT_MESSAGE_SIMPLE_ATTRIBUTE_NAME);
		sb.append("=");
		sb.append(attr.getName());
		sb.append(",");

		sb.append(INPUT_MESSAGE_SIMPLE_ATTRIBUTE_TYPE);
		sb.append("=");
		sb.append(attr.getType());
		sb.append(",");
		
		sb.append(INPUT_MESSAGE_SIMPLE_ATTRIBUTE_VALUE);
		sb.append("=");
		sb.append(attr.getValue());
		sb.append(",");

		sb.append(INPUT_MESSAGE_SIMPLE_ATTRIBUTE_STATUS);
		sb.append("=");
		AttributeStatus status = attr.getStatus();
		// Only the status is checked for null explicitly. Name, type and value are appended
		// directly, so a null shows as "null". An example result is "[SimpleAttribute
		// attributeName=n,attributeType=t,attributeValue=v,attributeStatus=null]".
		if (status == null) {
			sb.append("null");
		}
		else {
			sb.append(status.toString());
		}
		sb.append("]");
		
		return sb.toString();
	}

	/**
	 * Default error handling for XCAP request :
	 * Create exception data and throw ServiceException.
	 * Overloads method here.
	 * 
	 * @param operationName Operation name includes input parameter for the trace.
	 * @param names Name parameter array for the trace.
	 * @param values Value parameter array for the trace.
	 * @throws com.ibm.soa.parlayx21.common.ServiceException
	 *             Throws when the service is not available.
	 */
	protected void handleXcapRequetErrorDefault(String operationName, String[] names, String[] values, CommonUtil commonUtil) throws com.ibm.soa.parlayx21.common.ServiceException {
		// The two arrays are flattened into one "name=value,..." string, which becomes the detail
		// text of the fault.
		handleXcapRequestErrorDefault(operationName, concatinateArray(names, values), commonUtil);
	}

	/**
	 * Default error handling for XCAP request :
	 * Create exception data and throw ServiceException.
	 * Called by other error handling method.
	 * 
	 * @param operationName Operation name includes input parameter for the trace.
	 * @param detail Parameters which are used for the trace.
	 * @throws com.ibm.soa.parlayx21.common.ServiceException
	 *             Throws when the service is not available.
	 */
	protected void handleXcapRequestErrorDefault(String operationName, String detail, CommonUtil commonUtil) throws com.ibm.soa.parlayx21.common.ServiceException {
		final String methodName = "handleXcapRequetErrorDefault";
		final String[] variables = {null, null, "operationName=" + operationName};
		// The order matters here: entry trace, then the fault log at level 5, then SVC0001 is
		// raised with code 0050. The fault is therefore already logged when the exception leaves.
		commonUtil.handleMethodEntry("SOAC0005", methodName, variables, logger);

		// Logs the fault at error level.
		commonUtil.handleFault("SOAX6001", null, operationName, detail,
				5, getVariablesForSOAX6001(FAILED_XCAP_REQUEST), logger);

		// Creates the exception object.
		commonUtil.handleSvc0001ErrorAndExit(FAILED_XCAP_REQUEST, operationName, logger);
	}

	/**
	 * Get array for embed error message into error message
	 * 
	 * @param errorCode Error code
	 * @return Error message array for embed into error message
	 */
	protected String[] getVariablesForSOAX6001(String errorCode) {
		// Slots 0 and 1 stay null and only slot 2 carries text: the SVC0001 message, in the
		// requester's locale, with errorCode filled in. A null errorCode leaves the parameter
		// null.
		String[] variables = new String[3];
		String[] params = new String[1];
		if (errorCode != null) { params[0] = errorCode; }
		// The bundle text is looked up through getRequesterLocale, which falls back to the JVM
		// default locale when there is no SOAContext.
		variables[2] = Messages.formatUsingText(params, MESSAGE_ID_SVC0001, Messages.getMessageFromBundle(MESSAGE_ID_SVC0001, getRequesterLocale()));
		return variables;
	}

    /********************************************************************************
     * xcap operation capacity configuration
     ********************************************************************************/
    /**
     * Calculates the resource capacity used for getMember ()
     * 
     * @return int Resource capacity used for the operation.
     */
    protected int getResourceCapacityForGetMember(CommonUtil commonUtil) throws com.ibm.soa.parlayx21.common.ServiceException {
        final String methodName = "getResourceCapacityForGetMember";
        commonUtil.handleMethodEntry("SOAC0004", methodName, new String[2], logger);

        // One unit for the member plus one per average attribute. With 3 attributes configured
        // this gives 1 * (1 + 3) = 4.
        int ret = (1 * (1 + commonUtil.getConfiguredAverageGroupAttributes()));
        commonUtil.handleMethodExit(methodName, "returnValue=" + ret, logger);
        return ret;
    }

    /**
     * Calculates the resource capacity used for getGroup ()
     * 
     * @return int Resource capacity used for the operation.
     */
    protected int getResourceCapacityForGetGroup(CommonUtil commonUtil) throws com.ibm.soa.parlayx21.common.ServiceException {
        final String methodName = "getResourceCapacityForGetGroup";
        commonUtil.handleMethodEntry("SOAC0004", methodName, new String[2], logger);
        int aveMem = commonUtil.getConfiguredAverageGroupMembers();
        int aveAttr = commonUtil.getConfiguredAverageGroupAttributes();
        // Each member is assumed to bring its own attributes, so the two factors multiply. For
        // example, 10 members and 3 attributes give (1 + 10) * (1 + 3) = 44.
        int ret = ((1 * (1 + aveMem)) * (1 * (1 + aveAttr)));
        commonUtil.handleMethodExit(methodName, "returnValue=" + ret, logger);
        return ret;
    }

    /**
     * Calculates the resource capacity used for getting an attribute
     * 
     * @return int Resource capacity used for the operation.
     */
    protected int getResourceCapacityForGetAttribute(CommonUtil commonUtil) throws com.ibm.soa.parlayx21.common.ServiceException {
        final String methodName = "getResourceCapacityForGetAttribute";
        commonUtil.handleMethodEntry("SOAC0004", methodName, new String[2], logger);

        // A fixed cost that ignores configuration, used for both group and member attribute reads.
        int ret = (1 * 2);
        commonUtil.handleMethodExit(methodName, "returnValue=" + ret, logger);
        return ret;
    }

    /**
     * Calculates the resource capacity included in TPS calculation of putting request (create/put/append)
     * 
     * @return float Resource capacity used for the operation.
     */
    protected float getResourceCapacityForPutRequest(CommonUtil commonUtil) throws com.ibm.soa.parlayx21.common.ServiceException {
        final String methodName = "getResourceCapacityForPutRequest";
        commonUtil.handleMethodEntry("SOAC0004", methodName, new String[2], logger);

        // Scales with the configured ratio. A ratio of 1.5 gives 2.0 * 1.5 = 3.0. The result is a
        // float, unlike the read capacities.
        float ret = (2.0f * commonUtil.getConfiguredProcessingCostRatio());
        commonUtil.handleMethodExit(methodName, "returnValue=" + ret, logger);
        return ret;
    }

    /**
     * Calculates the resource capacity included in TPS calculation for deleting request
     * 
     * @return float Resource capacity used for the operation.
     */
    protected float getResourceCapacityForDeleteRequest(CommonUtil commonUtil) throws com.ibm.soa.parlayx21.common.ServiceException {
        final String methodName = "getResourceCapacityForDeleteRequest";
        commonUtil.handleMethodEntry("SOAC0004", methodName, new String[2], logger);

        // Same formula as a put, so a delete and a put with the same ratio cost the same.
        float ret = (2.0f * commonUtil.getConfiguredProcessingCostRatio());
        commonUtil.handleMethodExit(methodName, "returnValue=" + ret, logger);
        return ret;
    }

    /**
     * Measures bytes, not characters. For example, a 20-character ASCII URI gives 20.
     */
    protected int getDataSize(URI uri) { return uri.toString().getBytes().length; }
    /**
     * Counts bytes in the default charset. text must be non-null.
     */
    protected int getDataSize(String text) { return text.getBytes().length; }
    protected int getDataSize(URI[] array) {
    	int ret = 0;
    	// An empty array gives 0. A null element is dereferenced and throws NullPointerException.
    	for (URI u : array) { ret += getDataSize(u); }
    	return ret;
    }
    protected int getDataSize(SimpleAttribute attr) {
    	int ret = 0;
    	// getBytes() with no argument uses the platform default charset, so sizes of non-ASCII
    	// text change with the JVM's encoding.
    	ret += attr.getName().getBytes().length;
    	ret += attr.getType().getBytes().length;
    	ret += attr.getValue().getBytes().length;
    	// The status adds the length of its value, while the other three fields add their byte
    	// count in the default charset. All four fields and the status must be non-null.
    	ret += attr.getStatus().getValue().length();
    	return ret;
    }
    protected int getDataSize(SimpleAttribute[] array) {
    	int ret = 0;
    	// Adds the per-attribute sizes. An empty array gives 0.
    	for (SimpleAttribute s : array) { ret += getDataSize(s); }
    	return ret;
    }

    /********************************************************************************
     * Functions for HTTP request handling.
     ********************************************************************************/

	/**
	 * Check group existence : true if exists, false otherwise
	 * 
	 * @param group URI of group
	 * @param userId UserId
	 * @param password Password
	 * @param operationName OperationName of situative service function
	 * @return boolean Results
	 * @throws com.ibm.soa.parlayx21.common.ServiceException 
	 */
	protected boolean groupExists(URI group, String userId, String password, CommonUtil commonUtil, UriXmlUtil uriXmlUtil, String operationName) throws com.ibm.soa.parlayx21.common.ServiceException {
		final String methodName = "groupExists";
		final String[] variables = {null, null, "group=" + group.toString(),"operationName=" + userId, "operationName=" + operationName};
		commonUtil.handleMethodEntry("SOAC0007", methodName, variables, logger);
		
		XcapClientResponse response = getGroup(group, userId, password, commonUtil, uriXmlUtil, operationName);
		
		int responseCode = getResponseStatusCode(response);
		if (logger.isLoggingEnabled(4)) { logger.log(4, methodName, "checking the existence of group(" + group.toString() + ")...response code is " + responseCode + "."); }
		
		// Only 200 counts as present. 404, 304 and every other code give false. Each check is a
		// full GET that is charged the getGroup capacity, so it costs as much as reading the whole
		// group.
		boolean ret = (responseCode == XCAP_RESPONSE_CODE_OK);
		
		commonUtil.handleMethodExit(methodName, "returnValue=" + ret, logger);
		
		return ret;
	}

	/**
	 * Check group attribute existence : true if exists, false otherwise
	 * 
	 * @param group URI of group
	 * @param userId UserId
	 * @param password Password
	 * @param operationName OperationName of situative service function
	 * @return boolean Results
	 * @throws com.ibm.soa.parlayx21.common.ServiceException 
	 */
	protected boolean groupAttributeExists(URI group, String attributeName, String userId, String password, CommonUtil commonUtil, UriXmlUtil uriXmlUtil, String operationName) throws com.ibm.soa.parlayx21.common.ServiceException {
		final String methodName = "groupAttributeExists";
		final String[] variables = {null, null, "group=" + group.toString(), "attributeName=" + attributeName, "operationName=" + userId, "operationName=" + operationName};
		commonUtil.handleMethodEntry("SOAC0008", methodName, variables, logger);
		
		XcapClientResponse response = getGroupAttribute(group, attributeName, userId, password, commonUtil, uriXmlUtil, operationName);
		
		int responseCode = getResponseStatusCode(response);
		if (logger.isLoggingEnabled(4)) { logger.log(4, methodName, "checking the existence of group attribute(group=" + group.toString() + ", attribute=" +attributeName + ")...response code is " + responseCode + "."); }
		
		// Only 200 counts as present; any other code gives false. The underlying GET is charged
		// the fixed attribute capacity of 2.
		boolean ret = (responseCode == XCAP_RESPONSE_CODE_OK);

		commonUtil.handleMethodExit(methodName, "returnValue=" + ret, logger);
		
		return ret;
	}

	/**
	 * Check group member existence : true if exists, false otherwise
	 * 
	 * @param group URI of group
	 * @param member URI of member
	 * @param userId UserId
	 * @param password Password
	 * @param operationName OperationName of situative service function
	 * @return boolean Results
	 * @throws com.ibm.soa.parlayx21.common.ServiceException 
	 */
	protected boolean groupMemberExists(URI group, URI member, String userId, String password, CommonUtil commonUtil, UriXmlUtil uriXmlUtil, String operationName) throws com.ibm.soa.parlayx21.common.ServiceException {
		final String methodName = "groupMemberExists";
		final String[] variables = {null, null, "group=" + group.toString(), "member=" + member.toString(), "operationName=" + userId, "operationName=" + operationName};
		commonUtil.handleMethodEntry("SOAC0008", methodName, variables, logger);
		
		XcapClientResponse response = getGroupMember(group, member, userId, password, commonUtil, uriXmlUtil, operationName);
		
		int responseCode = getResponseStatusCode(response);
		if (logger.isLoggingEnabled(4)) { logger.log(4, methodName, "checking the existence of group member(group=" + group.toString() + ", member=" + member.toString() + ")...response code is " + responseCode + "."); }
		
		// Only 200 counts as present. The GET is charged the getMember capacity, 1 + average
		// attributes.
		boolean ret = (responseCode == XCAP_RESPONSE_CODE_OK);
		
		commonUtil.handleMethodExit(methodName, "returnValue=" + ret, logger);	
		
		return ret;
	}

	/**
	 * Check group member attribute existence : true if exists, false otherwise
	 * 
	 * @param group URI of group
	 * @param member URI of member
	 * @param attributeName Name of the attribute
	 * @param userId UserId
	 * @param password Password
	 * @param operationName OperationName of situative service function
	 * @return boolean Results
	 * @throws com.ibm.soa.parlayx21.common.ServiceException 
	 */
	protected boolean groupMemberAttributeExists(URI group, URI member, String attributeName, String userId, String password, CommonUtil commonUtil, UriXmlUtil uriXmlUtil, String operationName) throws com.ibm.soa.parlayx21.common.ServiceException {
		final String methodName = "groupMemberAttributeExists";
		final String[] variables = {null, null, "group=" + group.toString(), "member=" + member.toString(), "attributeName=" + attributeName, "operationName=" + userId, "operationName=" + operationName};
		commonUtil.handleMethodEntry("SOAC0009", methodName, variables, logger);
		
		XcapClientResponse response = getGroupMemberAttribute(group, member, attributeName, userId, password, commonUtil, uriXmlUtil, operationName);
		
		int responseCode = getResponseStatusCode(response);
		if (logger.isLoggingEnabled(4)) { logger.log(4, methodName, "checking the existence of group member attribute(group=" + group.toString() + ", member=" + member.toString() + ", attribute=" + attributeName + ")...response code is " + responseCode + "."); }
		
		// Only 200 counts as present. The GET is charged the same fixed capacity of 2 as a group
		// attribute.
		boolean ret = (responseCode == XCAP_RESPONSE_CODE_OK);
		
		commonUtil.handleMethodExit(methodName, "returnValue=" + ret, logger);
		
		return ret;
	}

	/**
	 * Xcap get group
	 * 
	 * @param group Group
	 * @param userId UserId
	 * @param password Password
	 * @param operationName OperationName of situative service function
	 * @return XcapClientResponse Response object from XCAP server
	 * @throws com.ibm.soa.parlayx21.common.ServiceException 
	 */
	protected XcapClientResponse getGroup(URI group, String userId, String password, CommonUtil commonUtil, UriXmlUtil uriXmlUtil, String operationName) throws com.ibm.soa.parlayx21.common.ServiceException {
		final String methodName = "getGroup";
		final String[] variables = {null, null, "group=" + group.toString(), "operationName=" + userId, "operationName=" + operationName}; 
		commonUtil.handleMethodEntry("SOAC0007", methodName, variables, logger);

		// The group URI is mapped to an XCAP document URI first. The GET is then charged the
		// getGroup capacity, the largest of the read costs.
		String groupXcapURIStr = uriXmlUtil.mapToXcapGroupUri(group, operationName, INPUT_MESSAGE_GROUP_URI);

		// Send request
		XcapClientResponse response = xcapGet(userId, password, groupXcapURIStr, getResourceCapacityForGetGroup(commonUtil), commonUtil, operationName);
		
		final String[] names = { XCAP_RESPONSE_CODE, XCAP_RESPONSE_XML, XCAP_RESPONSE_ETAG };
		// The exit trace carries the status code, the full response XML and the ETag. The status
		// is read again here, so a read failure raises at this point even after a successful send.
		final String[] values = { getResponseStatusCode(response) + "", getResponseXml(response), getResponseETag(response) };

		commonUtil.handleMethodExit(methodName, concatinateArray(names, values), logger);

		return response;
	}

	/**
	 * Xcap get group attribute
	 * 
	 * @param group Group
	 * @param attributeName Name of the attribute
	 * @param userId UserId
	 * @param password Password
	 * @param operationName OperationName of situative service function
	 * @return XcapClientResponse Response object from XCAP server
	 * @throws com.ibm.soa.parlayx21.common.ServiceException 
	 */
	protected XcapClientResponse getGroupAttribute(URI group, String attributeName, String userId, String password, CommonUtil commonUtil, UriXmlUtil uriXmlUtil, String operationName) throws com.ibm.soa.parlayx21.common.ServiceException {
		final String methodName = "getGroupAttribute";
		final String[] variables = {null, null, "group=" + group.toString(), "attributeName=" + attributeName, "operationName=" + userId, "operationName=" + operationName}; 
		commonUtil.handleMethodEntry("SOAC0008", methodName, variables, logger);

		// The attribute URI is built from the group key and the attribute-name key, and the read
		// is charged the fixed capacity of 2.
		String attributeXcapURIStr = uriXmlUtil.mapToXcapGroupAttributeUri(group, attributeName, operationName, INPUT_MESSAGE_GROUP_URI, INPUT_MESSAGE_SIMPLE_ATTRIBUTE_NAME);

		// Send request
		XcapClientResponse response = xcapGet(userId, password, attributeXcapURIStr, getResourceCapacityForGetAttribute(commonUtil), commonUtil, operationName);

		final String[] names = { XCAP_RESPONSE_CODE, XCAP_RESPONSE_XML, XCAP_RESPONSE_ETAG };
		final String[] values = { getResponseStatusCode(response) + "", getResponseXml(response), getResponseETag(response) };

		commonUtil.handleMethodExit(methodName, concatinateArray(names, values), logger);

		return response;
	}

	/**
	 * xcap get group member
	 * 
	 * @param group URI of group
	 * @param member URI of member
	 * @param userId Userid
	 * @param password Password
	 * @return XcapClientResponse Response object from XCAP server
	 * @throws com.ibm.soa.parlayx21.common.ServiceException 
	 */
	protected XcapClientResponse getGroupMember(URI group, URI member, String userId, String password, CommonUtil commonUtil, UriXmlUtil uriXmlUtil, String operationName) throws com.ibm.soa.parlayx21.common.ServiceException {
		final String methodName = "getGroupMember";
		final String[] variables = {null, null, "member=" + group.toString(), "member=" + member.toString(), "operationName=" + userId, "operationName=" + operationName}; 
		commonUtil.handleMethodEntry("SOAC0008", methodName, variables, logger);

		// The part names follow the URIs: group, then member.
		String memberXcapURIStr = uriXmlUtil.mapToXcapMemberUri(group, member, operationName, INPUT_MESSAGE_GROUP_URI, INPUT_MESSAGE_MEMBER_URI);
		
		// Send request
		XcapClientResponse response = xcapGet(userId, password, memberXcapURIStr, getResourceCapacityForGetMember(commonUtil), commonUtil, operationName);

		final String[] names = { XCAP_RESPONSE_CODE, XCAP_RESPONSE_XML, XCAP_RESPONSE_ETAG };
		final String[] values = { getResponseStatusCode(response) + "", getResponseXml(response), getResponseETag(response) };

		commonUtil.handleMethodExit(methodName, concatinateArray(names, values), logger);

		return response;
	}

	/**
	 * xcap get group member attribute
	 * 
	 * @param group URI of group
	 * @param member URI of member
	 * @param attributeName Name of the attribute
	 * @param userId Userid
	 * @param password Password
	 * @return XcapClientResponse Response object from XCAP server
	 * @throws com.ibm.soa.parlayx21.common.ServiceException 
	 */
	protected XcapClientResponse getGroupMemberAttribute(URI group, URI member, String attributeName, String userId, String password, CommonUtil commonUtil, UriXmlUtil uriXmlUtil, String operationName) throws com.ibm.soa.parlayx21.common.ServiceException {
		final String methodName = "getGroupMemberAttribute";
		final String[] variables = {null, null, "member=" + group.toString(), "member=" + member.toString(), "attributeName=" + attributeName, "operationName=" + userId, "operationName=" + operationName}; 
		commonUtil.handleMethodEntry("SOAC0009", methodName, variables, logger);

		// The key order here is group, member, then attribute name.
		String attributeXcapURIStr = uriXmlUtil.mapToXcapMemberAttributeUri(group, member, attributeName, operationName, INPUT_MESSAGE_GROUP_URI, INPUT_MESSAGE_MEMBER_URI, INPUT_MESSAGE_SIMPLE_ATTRIBUTE_NAME);

		// Send request
		XcapClientResponse response = xcapGet(userId, password, attributeXcapURIStr, getResourceCapacityForGetAttribute(commonUtil), commonUtil, operationName);

		final String[] names = { XCAP_RESPONSE_CODE, XCAP_RESPONSE_XML, XCAP_RESPONSE_ETAG };
		final String[] values = { getResponseStatusCode(response) + "", getResponseXml(response), getResponseETag(response) };

		commonUtil.handleMethodExit(methodName, concatinateArray(names, values), logger);

		return response;
	}

	/**
	 * xcap send put request (HTTP PUT)
	 * 
	 * @param userId Userid
	 * @param password Password
	 * @param xml Request xml data 
	 * @param xcapURIStr Xcap URI
	 * @param operationName OperationName of situative service function
	 * @return XcapClientResponse Response object from XCAP server
	 * @throws com.ibm.soa.parlayx21.common.ServiceException 
	 */
	protected XcapClientResponse xcapPut(String userId, String password, String xml, String xcapURIStr, float capacity, CommonUtil commonUtil, String operationName) throws com.ibm.soa.parlayx21.common.ServiceException {
		// Passing null headers means no extra headers are added before the PUT is sent.
		return xcapPut(userId, password, xml, xcapURIStr, null, capacity, commonUtil, operationName);
	}

	/**
	 * xcap send put request (HTTP PUT)
	 * 
	 * @param userId Userid
	 * @param password Password
	 * @param xml Request xml data 
	 * @param xcapURIStr Xcap URI
	 * @param header Request headers
	 * @param operationName OperationName of situative service function
	 * @return XcapClientResponse Response object from XCAP server
	 * @throws com.ibm.soa.parlayx21.common.ServiceException 
	 */
	protected XcapClientResponse xcapPut(String userId, String password, String xml, String xcapURIStr, Map header, float capacity, CommonUtil commonUtil, String operationName) throws com.ibm.soa.parlayx21.common.ServiceException {
		// All verbs share xcapSendRequest, so a PUT gets the same trace, capacity check and error
		// handling as the others.
		return xcapSendRequest("PUT", userId, password, xml, xcapURIStr, header, capacity, commonUtil, operationName);
	}

	/**
	 * xcap send get request method
	 * 
	 * @param userId Userid
	 * @param password Password
	 * @param xcapURIStr Xcap URI
	 * @param capacity Capacity
	 * @param operationName OperationName of situative service function
	 * @return XcapClientResponse Response object from XCAP server
	 * @throws com.ibm.soa.parlayx21.common.ServiceException 
	 */
	protected XcapClientResponse xcapGet(String userId, String password, String xcapURIStr, float capacity, CommonUtil commonUtil, String operationName) throws com.ibm.soa.parlayx21.common.ServiceException {
		// Passing null headers means no extra headers are added. The GET body is always null.
		return xcapGet(userId, password, xcapURIStr, null, capacity, commonUtil, operationName);
	}

	/**
	 * xcap send get request method
	 * 
	 * @param userId Userid
	 * @param password Password
	 * @param xcapURIStr Xcap URI
	 * @param header Request header
	 * @param capacity Capacity
	 * @param operationName OperationName of situative service function
	 * @return XcapClientResponse Response object from XCAP server
	 * @throws com.ibm.soa.parlayx21.common.ServiceException 
	 */
	protected XcapClientResponse xcapGet(String userId, String password, String xcapURIStr, Map header, float capacity, CommonUtil commonUtil, String operationName) throws com.ibm.soa.parlayx21.common.ServiceException {
		// GET always sends a null body, whatever the caller has.
		return xcapSendRequest("GET", userId, password, null, xcapURIStr, header, capacity, commonUtil, operationName);
	}
	
	/**
	 * xcap send delete method
	 * 
	 * @param userId Userid
	 * @param password Password
	 * @param xcapURIStr Xcap URI
	 * @param capacity Capacity
	 * @param operationName OperationName of situative service function
	 * @return XcapClientResponse Response object from XCAP server
	 * @throws com.ibm.soa.parlayx21.common.ServiceException 
	 */
	protected XcapClientResponse xcapDelete(String userId, String password, String xcapURIStr, float capacity, CommonUtil commonUtil, String operationName) throws com.ibm.soa.parlayx21.common.ServiceException {
		// Passing null headers means no extra headers are added. The DELETE body is always null.
		return xcapDelete(userId, password, xcapURIStr, null, capacity, commonUtil, operationName);
	}

	/**
	 * xcap send delete method
	 * 
	 * @param userId Userid
	 * @param password Password
	 * @param xcapURIStr Xcap URI
	 * @param header Request header
	 * @param capacity Capacity
	 * @param operationName OperationName of situative service function
	 * @return XcapClientResponse Response object from XCAP server
	 * @throws com.ibm.soa.parlayx21.common.ServiceException 
	 */
	protected XcapClientResponse xcapDelete(String userId, String password, String xcapURIStr, Map header, float capacity, CommonUtil commonUtil, String operationName) throws com.ibm.soa.parlayx21.common.ServiceException {
		// DELETE always sends a null body.
		return xcapSendRequest("DELETE", userId, password, null, xcapURIStr, header, capacity, commonUtil, operationName);
	}

    /**
     * Do all of Xcap send request functions.
     * 
     * @param requestType Requesttype
     * @param userId Userid
     * @param password Password
     * @param xml Request xml data 
     * @param xcapURIStr Xcap URI
     * @param header Request header
     * @param capacity Capacity
     * @param operationName OperationName of situative service function
     * @return XcapClientResponse Response object from the request
     * @throws com.ibm.soa.parlayx21.common.ServiceException Any service exception
     */
	protected XcapClientResponse xcapSendRequest(String requestType, String userId, String password, String xml, String xcapURIStr, Map header, float capacity, CommonUtil commonUtil, String operationName) throws com.ibm.soa.parlayx21.common.ServiceException {
		// Only slot 0 carries text; slots 1 and 2 stay empty. The password is left out of this
		// trace, but the user id and the full XML body are included.
		final String[] parameters = new String[]{"","",""};

		String temp = "";
		temp = temp + "## show input parameters for the request object)...\n";
		temp = temp + "## show input parameters(before instantiate request object)...\n";
		temp = temp + "##   requestType=" + requestType + "\n";
		temp = temp + "##        userId=" + userId + "\n";
		temp = temp + "##           xml=" + xml + "\n";
		temp = temp + "##      xcap uri=" + xcapURIStr + "\n";
		parameters[0] = temp;
		commonUtil.handleInMethodTrace(operationName, parameters);

		XcapClientResponse res = null;

		// The check runs before the URL is parsed or any header is added, so a malformed URI or a
		// bad header still goes through it. Setting ut skips only this step; tracing and sending
		// are unchanged.
		if (!ut) {
			//Check that the resource capacity is available
			commonUtil.verifyResourceCapacity(operationName, capacity);
		}
		
		// Create the XCAP request object.
		try {
			// The URL is built from the string here, so MalformedURLException is raised inside the
			// try and reaches the generic catch. xml is null for GET and DELETE.
			XcapClientRequest req = new XcapClientRequest(requestType, userId, password, new URL(xcapURIStr), xml);
			// Set headers
			if (header != null) {
				// Headers are added in the map's own iteration order, and every value goes through
				// toString(). A null value makes that call fail, which sends the whole request to
				// the catch block.
				Iterator ite = header.keySet().iterator();
				String key = null;
				while (ite.hasNext()) {
					key = ite.next().toString();
					req.addHeader(key, header.get(key).toString());
				}
			}
			
			showRequestInfo(req, operationName);
			
			// Sends the request to the XCAP server.
			res = req.send();

			showResponseInfo(res, operationName);
		}
		catch (Exception e) {
			// Every failure lands here: a malformed URL, a header whose value is null, a send
			// error, or a trace failure. If the handler returns instead of throwing, res stays
			// null and null is returned to the caller.
			commonUtil.handleUnexpectedProblemAndExit(operationName, e, logger);
		}

		return res;
	}
}
