package com.ibm.soa.parlayx21.group;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.ims.group.BindingImplBase;
import com.ibm.soa.parlayx21.ims.group.CommonUtil;
import com.ibm.soa.parlayx21.ims.group.UriXmlUtil;
import com.ibm.xcap.client.XcapClientResponse;

import java.net.URI;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Parlay X group service backed by an XCAP server. Each public operation logs entry, optionally
 * checks admission and privacy and writes usage records, maps its parlayx URIs to XCAP URIs,
 * issues one XCAP request, and maps the HTTP status to Parlay X faults. Fresh CommonUtil and
 * UriXmlUtil instances are created per call, and no state is kept between calls.
 */
public class GroupBindingImpl extends BindingImplBase implements Group {

	/**
	 * Operation names are passed to logging, admission, privacy and usage recording, and must
	 * match the names those checks are configured under.
	 */
	private static final String OPERATION_NAME_ADD_MEMBER = "addMember";

	private static final String OPERATION_NAME_ADD_MEMBERS = "addMembers";
	
	private static final String OPERATION_NAME_DELETE_MEMBER = "deleteMember";
	
	private static final String OPERATION_NAME_DELETE_MEMBERS = "deleteMembers";
	
	private static final String OPERATION_NAME_QUERY_MEMBERS = "queryMembers";
	
	private static final String OPERATION_NAME_ADD_GROUP_ATTRIBUTE = "addGroupAttribute";
	
	private static final String OPERATION_NAME_DELETE_GROUP_ATTRIBUTE = "deleteGroupAttribute";
	
	private static final String OPERATION_NAME_QUERY_GROUP_ATTRIBUTES = "queryGroupAttributes";
	
	private static final String OPERATION_NAME_ADD_GROUP_MEMBER_ATTRIBUTE = "addGroupMemberAttribute";
	
	private static final String OPERATION_NAME_DELETE_GROUP_MEMBER_ATTRIBUTE = "deleteGroupMemberAttribute";
	
	private static final String OPERATION_NAME_QUERY_GROUP_MEMBER_ATTRIBUTES = "queryGroupMemberAttributes";

	
	public void addMember(URI group, URI member) throws RemoteException,
			PolicyException, ServiceException {
		
		final String operationName = OPERATION_NAME_ADD_MEMBER;
		String[] variables = null;
		// Both helpers are built per call from the current SOA context and passed down to every
		// helper this operation uses.
		CommonUtil commonUtil = new CommonUtil( getSOAContext() );
		UriXmlUtil uriXmlUtil = new UriXmlUtil(commonUtil);

		// SOAC0006 Entering {0} method. Properties {1}, {2}, {3}, {4}
		variables = new String[4];
		// Only slots 2 onward are filled here, and slots 0 and 1 are left null for
		// handleMethodEntry.
		variables[2] = "group=" + group.toString();
		variables[3] = "member=" + member.toString();
		commonUtil.handleMethodEntry("SOAC0006", operationName, variables, logger);

		/*
		 * Get userID from soap header if not ut, else GLMUsers;
		 * password from soap header.
		 */
		String userId = ut ? "GLMUsers" : commonUtil.getAssertedId(getSOAPMessageContext());
		// The password always comes from the SOAP header, and only the user id switches to the
		// fixed "GLMUsers" when ut is set. The same pattern repeats in every operation below.
		String password = commonUtil.getPassword(getSOAPMessageContext());
		
		// When ut is set, admission, privacy and both usage records are all skipped. Only the
		// group limit, nesting and XCAP steps run.
		if (!ut) {
			// admittable; per the requirement table
			commonUtil.verifyAdmittable(operationName);
			
			// check privacy if turned on
			commonUtil.verifyPrivacyPermits(operationName, userId, group);
		
			// usage recording with the parameters.
			commonUtil.writeToUsageRecord(operationName, 0, userId, getDataSize(group) + getDataSize(member), 0);
		}
		
		/* check system constraints if the add member will exceed the designated limit.
		 * if exceed, throw POL0210 */
		checkOverMaxGroupMember(group, 1, commonUtil, uriXmlUtil, operationName);
		
		if (!commonUtil.getConfiguredSupportNestedGroup()) {
			/*
			 * if nestedGroup is not supported, check if specified member is a
			 * group
			 */
			checkNesting(member, commonUtil, uriXmlUtil, operationName);
		}
		
		addMember(group, member, userId, password, commonUtil, uriXmlUtil, operationName);
		
		// Reached only if no earlier step has thrown, so a failed request leaves just the opening
		// usage record.
		if (!ut) {
			// Usage Recording
			commonUtil.writeToUsageRecord(operationName, 0, userId, 0, 0);
		}

		// method exit
		commonUtil.handleMethodExit(operationName, null, logger);
	}
	
	
	/**
	 * real implementation of add member.
	 * @param group the group uri in parlayx scheme.
	 * @param member the member uri in paralyx scheme.
	 * @param userId user id to send xcap request.
	 * @param password password to send xcap request.
	 * @param commonUtil object of the common util.
	 * @param uriXmlUtil object of uri xml util.
	 * @param operationName the operation name.
	 * @throws ServiceException SVC000X system error.
	 * @throws PolicyException policy error.
	 */
	private void addMember(URI group, URI member, String userId, String password, CommonUtil commonUtil, UriXmlUtil uriXmlUtil, String operationName) throws ServiceException, PolicyException {
		// compose the xcap group member uri
		String memberXcapURIStr = uriXmlUtil.mapToXcapMemberUri(group, member, operationName, "group", "member" );
				
		// compose xml data to be PUT.
		String dataXml = uriXmlUtil.getMemberXml(member);
				
		// header Content-Type must be application/xcap-el+xml
		Map<String, String> headerMap = new HashMap<String, String>();
		// The target URI selects a single element inside the group document, and an XCAP element
		// PUT is sent with this media type.
		headerMap.put("Content-Type", "application/xcap-el+xml");
		XcapClientResponse response = xcapPut(userId, password, dataXml, memberXcapURIStr, headerMap, getResourceCapacityForPutRequest(commonUtil), commonUtil, operationName);
		
		//NOTE: 409 conflict is not expected.
		
		switch ( getResponseStatusCode ( response ) ) {
		case 200: //OK: The Document was successfully Retrieved/Modified/Deleted
		case 201: //CREATED: Document has been created
			break;
		case 404: //NOT FOUND: The parent resource does not exist
			commonUtil.handleInputErrorAndExit(operationName, operationName, "group", logger);
			break;
		default: {
			String[] names = {"group", "member"};
			String[] values = {group.toString(), member.toString()};
			handleXcapRequetErrorDefault(operationName, names, values, commonUtil);
		}
		}
	}

	
	public void addMembers(URI group, URI[] members) throws RemoteException,
			PolicyException, ServiceException {
		final String operationName = OPERATION_NAME_ADD_MEMBERS;
		String[] variables = null;
		CommonUtil commonUtil = new CommonUtil( getSOAContext() );
		UriXmlUtil uriXmlUtil = new UriXmlUtil(commonUtil);

		// SOAC0006 Entering {0} method. Properties {1}, {2}, {3}, {4}
		variables = new String[4];
		variables[2] = "group=" + group.toString();
		variables[3] = "member=" + members.toString();
		commonUtil.handleMethodEntry("SOAC0006", operationName, variables, logger);

		/*
		 * Get userID from soap header if not ut, else GLMUsers;
		 * password from soap header.
		 */
		String userId = ut ? "GLMUsers" : commonUtil.getAssertedId(getSOAPMessageContext());
		String password = commonUtil.getPassword(getSOAPMessageContext());
		
		if (!ut) {
			// admittable; per the requirement table
			commonUtil.verifyAdmittable(operationName);
			
			// check privacy if turned on
			commonUtil.verifyPrivacyPermits(operationName, userId, group);
		
			// usage recording with the parameters.
			commonUtil.writeToUsageRecord(operationName, 0, userId, getDataSize(group) + getDataSize(members), 0);
		}
		
		
		/* check system constraints if the add member will exceed the designated limit.
		 * if exceed, throw POL0210 */
		checkOverMaxGroupMember(group, members.length, commonUtil, uriXmlUtil, operationName);
		
		if (!commonUtil.getConfiguredSupportNestedGroup()) {
			/*
			 * if nestedGroup is not supported, check if any specified member is
			 * a group
			 */
			checkNesting(members, commonUtil, uriXmlUtil, operationName);
		}
		
		// Members are PUT one at a time with no rollback. If a later PUT fails, the members added
		// before it stay in the group.
		for (URI m : members) {
			addMember(group, m, userId, password, commonUtil, uriXmlUtil, operationName);
		}
		
		if (!ut) {
			// Usage Recording
			commonUtil.writeToUsageRecord(operationName, 0, userId, 0, 0);
		}

		// method exit
		commonUtil.handleMethodExit(operationName, null, logger);
	}

	public void deleteMember(URI group, URI member) throws RemoteException,
			PolicyException, ServiceException {
		final String operationName = OPERATION_NAME_DELETE_MEMBER;
		String[] variables = null;
		CommonUtil commonUtil = new CommonUtil( getSOAContext() );
		UriXmlUtil uriXmlUtil = new UriXmlUtil(commonUtil);

		// SOAC0006 Entering {0} method. Properties {1}, {2}, {3}, {4}
		variables = new String[4];
		variables[2] = "group=" + group.toString();
		variables[3] = "member=" + member.toString();
		commonUtil.handleMethodEntry("SOAC0006", operationName, variables, logger);

		/*
		 * Get userID from soap header if not ut, else GLMUsers;
		 * password from soap header.
		 */
		String userId = ut ? "GLMUsers" : commonUtil.getAssertedId(getSOAPMessageContext());
		String password = commonUtil.getPassword(getSOAPMessageContext());
		
		// admittable; per the requirement table
		commonUtil.verifyAdmittable(operationName);
		
		if (!ut) {
			// check privacy if turned on
			commonUtil.verifyPrivacyPermits(operationName, userId, group);
		
			// usage recording with the parameters.
			commonUtil.writeToUsageRecord(operationName, 0, userId, getDataSize(group) + getDataSize(member), 0);
		}
		
		deleteMember(group, member, userId, password, commonUtil, uriXmlUtil, operationName);

		if (!ut) {
			// Usage Recording
			commonUtil.writeToUsageRecord(operationName, 0, userId, 0, 0);
		}

		// method exit
		commonUtil.handleMethodExit(operationName, null, logger);
	}
	
	/**
	 * deleted the specified member.
	 * @param group the group uri in parlayx scheme.
	 * @param member the member uri in parlayx scheme.
	 * @param userId user id to send xcap request.
	 * @param password password to send xcap request.
	 * @param commonUtil object of common util.
	 * @param uriXmlUtil object of uri xml util.
	 * @param operationName operation name.
	 * @throws ServiceException SVC000X system error.
	 * @throws PolicyException policy error.
	 */
	private void deleteMember(URI group, URI member, String userId, String password, CommonUtil commonUtil, UriXmlUtil uriXmlUtil, String operationName) throws ServiceException, PolicyException {
		// compose the xcap group member uri
		String memberXcapURIStr = uriXmlUtil.mapToXcapMemberUri(group, member, operationName, "group", "member" );
		
		XcapClientResponse response = xcapDelete(userId, password, memberXcapURIStr, getResourceCapacityForDeleteRequest(commonUtil), commonUtil, operationName);
		
		switch ( getResponseStatusCode ( response ) ) {
		case 200: break; //OK
		// XCAP returns 404 without saying which part of the path is missing. Up to two follow-up
		// GETs find out whether the group or the member is absent, so the fault names the right
		// input.
		case 404: { // NOT FOUND
			String messagePartName = null;
			if (!groupExists(group, userId, password, commonUtil, uriXmlUtil, operationName)) {
				// group does not exist.
				messagePartName = "group";
			} else if (!groupMemberExists(group, member, userId, password, commonUtil, uriXmlUtil, operationName)) {
				// group exists, member does not.
				messagePartName = "member";
			} else {
				// group and member exist in fact.
				if ( logger.isLoggingEnabled(3)) {
					String logMsg = "Although both group and member exist, " + operationName
							+ " returned not found.";
					logger.log(3, operationName, logMsg);
					messagePartName = "";
				}
			}
			commonUtil.handleInputErrorAndExit(operationName, operationName, messagePartName, logger);
			break;
			}
		default: {
			String[] names = {"group", "member"};
			String[] values = {group.toString(), member.toString()};
			handleXcapRequetErrorDefault(operationName, names, values, commonUtil);
			}
		}
	}

	public void deleteMembers(URI group, URI[] members)
			throws RemoteException, PolicyException, ServiceException {
		final String operationName = OPERATION_NAME_DELETE_MEMBERS;
		String[] variables = null;
		CommonUtil commonUtil = new CommonUtil( getSOAContext() );
		UriXmlUtil uriXmlUtil = new UriXmlUtil(commonUtil);

		// SOAC0006 Entering {0} method. Properties {1}, {2}, {3}, {4}
		variables = new String[4];
		variables[2] = "group=" + group.toString();
		variables[3] = "member=" + members.toString();
		commonUtil.handleMethodEntry("SOAC0006", operationName, variables, logger);

		/*
		 * Get userID from soap header if not ut, else GLMUsers;
		 * password from soap header.
		 */
		String userId = ut ? "GLMUsers" : commonUtil.getAssertedId(getSOAPMessageContext());
		String password = commonUtil.getPassword(getSOAPMessageContext());
		
		if (!ut) {
			// admittable; per the requirement table
			commonUtil.verifyAdmittable(operationName);
			
			// check privacy if turned on
			commonUtil.verifyPrivacyPermits(operationName, userId, group);
		
			// usage recording with the parameters.
			commonUtil.writeToUsageRecord(operationName, 0, userId, getDataSize(group) + getDataSize(members), 0);
		}
		
		// Members are deleted one at a time without any pre-check. If one delete fails, the
		// earlier ones stay deleted and the later ones are not attempted.
		for (URI m : members) {
			deleteMember(group, m, userId, password, commonUtil, uriXmlUtil, operationName);
		}
		
		if (!ut) {
			// Usage Recording
			commonUtil.writeToUsageRecord(operationName, 0, userId, 0, 0);
		}

		// method exit
		commonUtil.handleMethodExit(operationName, null, logger);
	}

	public URI[] queryMembers(URI group, boolean resolveGroups)
			throws RemoteException, PolicyException, ServiceException {
		final String operationName = OPERATION_NAME_QUERY_MEMBERS;
		String[] variables = null;
		CommonUtil commonUtil = new CommonUtil( getSOAContext() );
		UriXmlUtil uriXmlUtil = new UriXmlUtil(commonUtil);

		// SOAC0006 Entering {0} method. Properties {1}, {2}, {3}, {4}
		variables = new String[4];
		variables[2] = "group=" + group.toString();
		variables[3] = "resolveGroups=" + resolveGroups;
		commonUtil.handleMethodEntry("SOAC0006", operationName, variables, logger);

		/*
		 * Get userID from soap header if not ut, else GLMUsers;
		 * password from soap header.
		 */
		String userId = ut ? "GLMUsers" : commonUtil.getAssertedId(getSOAPMessageContext());
		String password = commonUtil.getPassword(getSOAPMessageContext());

		if (!ut) {
			// admittable; per the requirement table
			commonUtil.verifyAdmittable(operationName);
			
			// check privacy if turned on
			commonUtil.verifyPrivacyPermits(operationName, userId, group);
			
			// usage recording with the parameters.
			commonUtil.writeToUsageRecord(operationName, 0, userId, getDataSize(group) + 1, 0);
		}

		// compose group uri in xcap form.
		String groupXcapURIStr = uriXmlUtil.mapToXcapGroupUri(group, operationName, "group" );
		
		// Top-level call with a null path. Loop detection starts once the first nested group is
		// entered.
		Set<URI> retSet = getMembersSet(groupXcapURIStr, resolveGroups, null, userId, password, commonUtil, uriXmlUtil, operationName);

		// toArray fills the presized array, so retArray holds exactly the set's elements, in the
		// set's order.
		URI[] retArray = new URI[retSet.size()];
		retArray = retSet.toArray(retArray);		
		
		if (!ut) {
			// Usage Recording
			commonUtil.writeToUsageRecord(operationName, 0, userId, 0, getDataSize(retArray));
		}
		
		// method exit
		commonUtil.handleMethodExit(operationName, "members=" + concatinateArray(retArray), logger);
		
		return retArray;
	}
	
	public void addGroupAttribute(URI group, SimpleAttribute value)
			throws RemoteException, PolicyException, ServiceException {
		final String operationName = OPERATION_NAME_ADD_GROUP_ATTRIBUTE;
		String[] variables = null;
		CommonUtil commonUtil = new CommonUtil ( getSOAContext() );
		UriXmlUtil uriXmlUtil = new UriXmlUtil(commonUtil);

		// SOAC0006 Entering {0} method. Properties {1}, {2}, {3}, {4}
		variables = new String[4];
		variables[2] = "group=" + group.toString();
		variables[3] = "value=" + simpleAttributeToString(value);
		commonUtil.handleMethodEntry("SOAC0006", operationName, variables, logger);
		
		/*
		 * Get userID from soap header if not ut, else GLMUsers;
		 * password from soap header.
		 */
		String userId = ut ? "GLMUsers" : commonUtil.getAssertedId(getSOAPMessageContext());
		String password = commonUtil.getPassword(getSOAPMessageContext());
		
		if (!ut) {
			// admittable; per the requirement table
			commonUtil.verifyAdmittable(operationName);
			
			// check privacy if turned on
			commonUtil.verifyPrivacyPermits(operationName, userId, group);
		
			// usage recording with the parameters.
			commonUtil.writeToUsageRecord(operationName, 0, userId, getDataSize(group) + getDataSize(value), 0);
		}
		
		// compose the xcap group attribute uri
		String attributeXcapURIStr = uriXmlUtil.mapToXcapGroupAttributeUri(group, value.getName(), operationName, "group", "value");
		
		// compose xml data to be PUT.
		String dataXml = uriXmlUtil.getAttributeXml(value.getName(), value.getType(), value.getValue(), operationName, "value");
		
		// header Content-Type must be application/xcap-el+xml
		Map<String, String> header = new HashMap<String, String>();
		header.put("Content-Type", "application/xcap-el+xml");
		
		XcapClientResponse response = xcapPut(userId, password, dataXml, attributeXcapURIStr, header, getResourceCapacityForPutRequest(commonUtil), commonUtil, operationName);
		int responseCode = getResponseStatusCode(response);
		switch ( responseCode) {
		case 200: break; //OK
		case 201: break; //CREATED: Document has been created
		case 404: commonUtil.handleInputErrorAndExit(operationName, operationName, "group", logger); break; //NOT FOUND: The parent resource does not exist
		// A 409 whose error condition is "no-parent" means the group element to hang the attribute
		// on is missing, so it is reported like a 404 on "group". Any other conflict goes to the
		// generic XCAP error handling.
		case 409: { //CONFLICT
			String errorType = uriXmlUtil.getErrorCondition(getResponseXml(response));
			if ( errorType != null && errorType.equals("no-parent")) { // GROUP DOES NOT EXIST
				commonUtil.handleInputErrorAndExit(operationName, operationName, "group", logger);
			}
			else {
			   String[] names = {"group", "value"};
			   String[] values = {group.toString(), simpleAttributeToString(value)};
			   handleXcapRequetErrorDefault(operationName, names, values, commonUtil);
			}
			break;
		}
		default: {
			String[] names = {"group", "value"};
			String[] values = {group.toString(), simpleAttributeToString(value)};
			handleXcapRequetErrorDefault(operationName, names, values, commonUtil);
		}
		}
		
		if (!ut) {
			// Usage Recording
			commonUtil.writeToUsageRecord(operationName, 0, userId, 0, 0);
		}

		// method exit
		commonUtil.handleMethodExit(operationName, null, logger);
	}

	public void deleteGroupAttribute(URI group, String attributeName)
			throws RemoteException, PolicyException, ServiceException {
		final String operationName = OPERATION_NAME_DELETE_GROUP_ATTRIBUTE;
		String[] variables = null;
		CommonUtil commonUtil = new CommonUtil ( getSOAContext() );
		UriXmlUtil uriXmlUtil = new UriXmlUtil(commonUtil);

		// SOAC0006 Entering {0} method. Properties {1}, {2}, {3}, {4}
		variables = new String[4];
		variables[2] = "group=" + group.toString();
		variables[3] = "attributeName=" + attributeName;
		commonUtil.handleMethodEntry("SOAC0006", operationName, variables, logger);

		/*
		 * Get userID from soap header if not ut, else GLMUsers;
		 * password from soap header.
		 */
		String userId = ut ? "GLMUsers" : commonUtil.getAssertedId(getSOAPMessageContext());
		String password = commonUtil.getPassword(getSOAPMessageContext());
		
		if (!ut) {
			// admittable; per the requirement table
			commonUtil.verifyAdmittable(operationName);
			
			// check privacy if turned on
			commonUtil.verifyPrivacyPermits(operationName, userId, group);
		
			// usage recording with the parameters.
			commonUtil.writeToUsageRecord(operationName, 0, userId, getDataSize(group) + getDataSize(attributeName), 0);
		}
		
		// compose the xcap attribute uri
		String xcapAttributeURIStr = uriXmlUtil.mapToXcapGroupAttributeUri ( group, attributeName, operationName, "group", "attributeName" );
		
		XcapClientResponse response = xcapDelete(userId, password, xcapAttributeURIStr, getResourceCapacityForDeleteRequest(commonUtil), commonUtil, operationName);
		int responseCode = getResponseStatusCode(response);
		switch ( responseCode ) {
		case 200: break; //OK
		// The group is probed before the attribute, because a missing group would also make the
		// attribute lookup fail.
		case 404: { // NOT FOUND: The node does not currently exist
			String messagePartName = null;
			if (!groupExists(group, userId, password, commonUtil, uriXmlUtil, operationName)) {
				// group does not exist.
				messagePartName = "group";
			} else if (!groupAttributeExists(group, attributeName, userId,
					password, commonUtil, uriXmlUtil, operationName)) {
				// group exists, attribute does not.
				messagePartName = "attributeName";
			} else {
				// group and attribute exist in fact.
				if ( logger.isLoggingEnabled(3)) {
					String logMsg = "Although both group and attribute exist, " + operationName
							+ " returned not found.";
					logger.log(3, operationName, logMsg);
					messagePartName = "";
				}
			}
			commonUtil.handleInputErrorAndExit(operationName, operationName, messagePartName, logger);
			break;
		}
		default: {
			String[] names = {"group", "attributeName"};
			String[] values = {group.toString(), attributeName};
			handleXcapRequetErrorDefault(operationName, names, values, commonUtil);
		}
		}

		if (!ut) {
			// Usage Recording
			commonUtil.writeToUsageRecord(operationName, 0, userId, 0, 0);
		}

		// method exit
		commonUtil.handleMethodExit(operationName, null, logger);
	}

	public SimpleAttribute[] queryGroupAttributes(URI group)
			throws RemoteException, PolicyException, ServiceException {
		final String operationName = OPERATION_NAME_QUERY_GROUP_ATTRIBUTES;
		String[] variables = null;
		CommonUtil commonUtil = new CommonUtil ( getSOAContext() );
		UriXmlUtil uriXmlUtil = new UriXmlUtil(commonUtil);

		// SOAC0005 Entering {0} method. Properties {1}, {2}
		variables = new String[3];
		variables[2] = "group=" + group.toString();
		commonUtil.handleMethodEntry("SOAC0005", operationName, variables, logger);

		/*
		 * Get userID from soap header if not ut, else GLMUsers;
		 * password from soap header.
		 */
		String userId = ut ? "GLMUsers" : commonUtil.getAssertedId(getSOAPMessageContext());
		String password = commonUtil.getPassword(getSOAPMessageContext());
		
		if (!ut) {
			// admittable; per the requirement table
			commonUtil.verifyAdmittable(operationName);
			
			// check privacy if turned on
			commonUtil.verifyPrivacyPermits(operationName, userId, group);
		
			// usage recording with the parameters.
			commonUtil.writeToUsageRecord(operationName, 0, userId, getDataSize(group), 0);
		}
		
		XcapClientResponse response = getGroup(group, userId, password, commonUtil, uriXmlUtil, operationName);
		
     	switch ( getResponseStatusCode(response)) {
		case 200: break; //OK: The document was successfully retrieved
		case 404: { //NOT FOUND: The requested resource does not currently exist on the XCAP server
			commonUtil.handleInputErrorAndExit(operationName, operationName, "group", logger);
			break;
		}
		default: {
		  String[] names = {"group"};
		  String[] values = {group.toString()};
		  handleXcapRequetErrorDefault(operationName, names, values, commonUtil);
		}
		}
     	
     	// Builds the result from the body of the group GET. Zero attributes yields an empty array,
     	// not null.
     	List attributeList = uriXmlUtil.getGroupAttributeList(response.getXml());
     	SimpleAttribute[] retArray = new SimpleAttribute[attributeList.size()];
     	
     	UriXmlUtil.Attribute attr = null;
    	for ( int i = 0; i < attributeList.size(); i++) {
    		attr = (UriXmlUtil.Attribute) attributeList.get(i);
    		retArray[i] = new SimpleAttribute();
    		retArray[i].setName(attr.getName());
    		retArray[i].setType(attr.getType());
    		retArray[i].setValue(attr.getValue());
    		// Every attribute read back from the document is marked Valid. No per-attribute status
    		// is derived from the XML.
    		retArray[i].setStatus(AttributeStatus.Valid);
    	}
    		
		if (!ut) {
			// Usage Recording
			commonUtil.writeToUsageRecord(operationName, 0, userId, 0, getDataSize(retArray));
		}
		
		// method exit
		commonUtil.handleMethodExit(operationName, "value=" + concatinateArray(retArray), logger);
		
		return retArray;
	}
	
	public void addGroupMemberAttribute(URI group, URI member,
			SimpleAttribute value) throws RemoteException, PolicyException,
			ServiceException {
		final String operationName = OPERATION_NAME_ADD_GROUP_MEMBER_ATTRIBUTE;
		String[] variables = null;
		CommonUtil commonUtil = new CommonUtil ( getSOAContext() );
		UriXmlUtil uriXmlUtil = new UriXmlUtil(commonUtil);

		// SOAC0007 Entering {0} method. Properties {1}, {2}, {3}, {4}, {5}
		variables = new String[5];
		variables[2] = "group=" + group.toString();
		variables[3] = "member=" + member.toString();
		variables[4] = "value=" + simpleAttributeToString(value);
		commonUtil.handleMethodEntry("SOAC0007", operationName, variables, logger);

		/*
		 * Get userID from soap header if not ut, else GLMUsers;
		 * password from soap header.
		 */
		String userId = ut ? "GLMUsers" : commonUtil.getAssertedId(getSOAPMessageContext());
		String password = commonUtil.getPassword(getSOAPMessageContext());
		
		if (!ut) {
			// admittable; per the requirement table
			commonUtil.verifyAdmittable(operationName);
			
			// check privacy if turned on
			commonUtil.verifyPrivacyPermits(operationName, userId, group);
		
			// usage recording with the parameters.
			commonUtil.writeToUsageRecord(operationName, 0, userId, getDataSize(group) + getDataSize(member) + getDataSize(value), 0);
		}
		
		// compose the xcap member attribute uri
		String xcapMemberURIStr = uriXmlUtil.mapToXcapMemberAttributeUri(group, member, value.getName(), operationName, "group", "member", "attributeName");
		
		// compose xml data to be PUT.
		String dataXml = uriXmlUtil.getAttributeXml(value.getName(), value.getType(), value.getValue(), operationName, "value");
		
		// header Content-Type must be application/xcap-el+xml
		Map<String, String> header = new HashMap<String, String>();
		header.put("Content-Type", "application/xcap-el+xml");
		
		XcapClientResponse response = xcapPut(userId, password, dataXml, xcapMemberURIStr, header, getResourceCapacityForPutRequest(commonUtil), commonUtil, operationName);
		
		
		String messagePartName = null;
		
		switch ( getResponseStatusCode ( response ) ) {
		case 200: break; //OK
		case 201: break; //CREATED: Document has been created
		case 404: {
			if (!groupExists(group, userId, password, commonUtil, uriXmlUtil, operationName)) {
				// group does not exist.
				messagePartName = "group";
			} else if (!groupMemberExists(group, member, userId,
					password, commonUtil, uriXmlUtil, operationName)) {
				// group exists, member does not.
				messagePartName = "member";
			} else {
				// group and member exist in fact.
				if ( logger.isLoggingEnabled(3)) {
					String logMsg = "Although both group and member exist, " + operationName
							+ " returned not found.";
					logger.log(3, operationName, logMsg);
					messagePartName = "";
				}
			}
			commonUtil.handleInputErrorAndExit(operationName, operationName, messagePartName, logger);
			break;
		}
		// For a member attribute, "no-parent" can mean either the group or the member element is
		// missing, so both are probed in the same order as for a 404.
		case 409: {
			String errorType = uriXmlUtil.getErrorCondition(getResponseXml(response));
			if ( errorType != null && errorType.equals("no-parent")) {
				if (!groupExists(group, userId, password, commonUtil, uriXmlUtil, operationName)) {
					// group does not exist.
					messagePartName = "group";
				} else if (!groupMemberExists(group, member, userId,
						password, commonUtil, uriXmlUtil, operationName)) {
					// group exists, member does not.
					messagePartName = "member";
				} else {
					// group and member exist in fact.
					if ( logger.isLoggingEnabled(3)) {
						String logMsg = "Although both group and member exist, " + operationName
								+ " returned not found.";
						logger.log(3, operationName, logMsg);
						messagePartName = "";
					}
				}
				commonUtil.handleInputErrorAndExit(operationName, operationName, messagePartName, logger);
			}else {
			String[] names = {"group", "member", "value"};
			String[] values = {group.toString(), member.toString(), simpleAttributeToString(value)};
			handleXcapRequetErrorDefault(operationName, names, values, commonUtil);
			}
			break;
		}
		default: {
			String[] names = {"group", "member", "value"};
			String[] values = {group.toString(), member.toString(), simpleAttributeToString(value)};
			handleXcapRequetErrorDefault(operationName, names, values, commonUtil);
		}
		}
		
		if (!ut) {
			// Usage Recording
			commonUtil.writeToUsageRecord(operationName, 0, userId, 0, 0);
		}

		// method exit
		commonUtil.handleMethodExit(operationName, null, logger);
	}

	public void deleteGroupMemberAttribute(URI group, URI member,
			String attributeName) throws RemoteException, PolicyException,
			ServiceException {
		final String operationName = OPERATION_NAME_DELETE_GROUP_MEMBER_ATTRIBUTE;
		String[] variables = null;
		CommonUtil commonUtil = new CommonUtil ( getSOAContext() );
		UriXmlUtil uriXmlUtil = new UriXmlUtil(commonUtil);

		// SOAC0007 Entering {0} method. Properties {1}, {2}, {3}, {4}, {5}
		variables = new String[5];
		variables[2] = "group=" + group.toString();
		variables[3] = "member=" + member.toString();
		variables[4] = "attributeName=" + attributeName;
		commonUtil.handleMethodEntry("SOAC0007", operationName, variables, logger);

		/*
		 * Get userID from soap header if not ut, else GLMUsers;
		 * password from soap header.
		 */
		String userId = ut ? "GLMUsers" : commonUtil.getAssertedId(getSOAPMessageContext());
		String password = commonUtil.getPassword(getSOAPMessageContext());		
		
		if (!ut) {
			// admittable; per the requirement table
			commonUtil.verifyAdmittable(operationName);
			
			// check privacy if turned on
			commonUtil.verifyPrivacyPermits(operationName, userId, group);
		
			// usage recording with the parameters.
			commonUtil.writeToUsageRecord(operationName, 0, userId, getDataSize(group) + getDataSize(member) + getDataSize(attributeName), 0);
		}
		
		// compose the xcap member attribute uri
		String xcapMemberAttributeURIStr = uriXmlUtil.mapToXcapMemberAttributeUri ( group, member, attributeName, operationName, "group", "member", "attributeName" );

		XcapClientResponse response = xcapDelete(userId, password, xcapMemberAttributeURIStr, getResourceCapacityForDeleteRequest(commonUtil), commonUtil, operationName);
		int responseCode = getResponseStatusCode(response);
		switch ( responseCode ) {
		case 200: break; // OK
		// Three levels can be missing here, and they are probed from the outside in. The first
		// absent one (group, then member, then attribute) becomes the reported part.
		case 404: {
			String messagePartName = null;
			if (!groupExists(group, userId, password, commonUtil, uriXmlUtil, operationName)) {
				// group does not exist.
				messagePartName = "group";
			} else if (!groupMemberExists(group, member, userId,
					password, commonUtil, uriXmlUtil, operationName)) {
				// group exists, member does not.
				messagePartName = "member";
			} else if (!groupMemberAttributeExists(group, member, attributeName, userId,
					password, commonUtil, uriXmlUtil, operationName)) {
				// group and member exist, attribute does not.
				messagePartName = "attributeName";
			} else {
				// group, member and attribute exist in fact.
				if ( logger.isLoggingEnabled(3)) {
					String logMsg = "Although group, member and attribute exist, " + operationName
							+ " returned not found.";
					logger.log(3, operationName, logMsg);
					messagePartName = "";
				}
			}
			commonUtil.handleInputErrorAndExit(operationName, operationName, messagePartName, logger);
			break;
			}
		default: {
			String[] names = {"group", "attributeName"};
			String[] values = {group.toString(), attributeName};
			handleXcapRequetErrorDefault(operationName, names, values, commonUtil);
    	  }
		}

		if (!ut) {
			// Usage Recording
			commonUtil.writeToUsageRecord(operationName, 0, userId, 0, 0);
		}

		// method exit
		commonUtil.handleMethodExit(operationName, null, logger);
	}

	public SimpleAttribute[] queryGroupMemberAttributes(URI group, URI member)
			throws RemoteException, PolicyException, ServiceException {
		final String operationName = OPERATION_NAME_QUERY_GROUP_MEMBER_ATTRIBUTES;
		String[] variables = null;
		CommonUtil commonUtil = new CommonUtil ( getSOAContext() );
		UriXmlUtil uriXmlUtil = new UriXmlUtil(commonUtil);

		// SOAC0006 Entering {0} method. Properties {1}, {2}, {3}, {4}
		variables = new String[4];
		variables[2] = "group=" + group.toString();
		variables[3] = "member=" + member.toString();
		commonUtil.handleMethodEntry("SOAC0006", operationName, variables, logger);

		/*
		 * Get userID from soap header if not ut, else GLMUsers;
		 * password from soap header.
		 */
		String userId = ut ? "GLMUsers" : commonUtil.getAssertedId(getSOAPMessageContext());
		String password = commonUtil.getPassword(getSOAPMessageContext());		
		
		if (!ut) {
			// admittable; per the requirement table
			commonUtil.verifyAdmittable(operationName);
			
			// check privacy if turned on
			commonUtil.verifyPrivacyPermits(operationName, userId, group);
		
			// usage recording with the parameters.
			commonUtil.writeToUsageRecord(operationName, 0, userId, getDataSize(group) + getDataSize(member), 0);
		}
		
		XcapClientResponse response = getGroupMember(group, member, userId, password, commonUtil, uriXmlUtil, operationName);
     	
     	switch ( getResponseStatusCode(response)) {
		case 200: break; //OK: The document was successfully retrieved
		case 404: { //NOT FOUND: The requested resource does not currently exist on the XCAP server
			String messagePartName = null;
			if (!groupExists(group, userId, password, commonUtil, uriXmlUtil, operationName)) {
				// group does not exist.
				messagePartName = "group";
			} else if (!groupMemberExists(group, member, userId,
					password, commonUtil, uriXmlUtil, operationName)) {
				// group exists, member does not.
				messagePartName = "member";
			} else {
				// group and member exist in fact.
				if ( logger.isLoggingEnabled(3)) {
					String logMsg = "Although both group and member exist, " + operationName
							+ " returned not found.";
					logger.log(3, operationName, logMsg);
					messagePartName = "";
				}
			}
			commonUtil.handleInputErrorAndExit(operationName, operationName, messagePartName, logger);
			break;
		}
		default: {
			String[] names = {"group", "member"};
			String[] values = {group.toString(), member.toString()};
			handleXcapRequetErrorDefault(operationName, names, values, commonUtil);
		}
		}
     	
     	// Same mapping as for group attributes, read from the member element's XML. No attributes
     	// gives an empty array.
     	List groupMemberAttributeList = uriXmlUtil.getMemberAttributeList(response.getXml());
     	SimpleAttribute[] retArray = new SimpleAttribute[groupMemberAttributeList.size()];
     	
     	UriXmlUtil.Attribute attr = null;
    	for ( int i = 0; i < groupMemberAttributeList.size(); i++) {
    		attr = (UriXmlUtil.Attribute) groupMemberAttributeList.get(i);
    		retArray[i] = new SimpleAttribute();
    		retArray[i].setName(attr.getName());
    		retArray[i].setType(attr.getType());
    		retArray[i].setValue(attr.getValue());
    		retArray[i].setStatus(AttributeStatus.Valid);
    	}
    		
		if (!ut) {
			// Usage Recording
			commonUtil.writeToUsageRecord(operationName, 0, userId, 0, getDataSize(retArray));
		}
		
		// method exit
		commonUtil.handleMethodExit(operationName, "value=" + concatinateArray(retArray), logger);
		
		return retArray;
	}
	
	/**
	 * Rejects the add with POL0210 when it would push the group past the configured maximum, and a
	 * missing group is reported as a "group" input error. It reads the user id and password itself
	 * rather than taking them from the caller.
	 */
	private void checkOverMaxGroupMember(URI group, int addMemberCount, CommonUtil commonUtil, UriXmlUtil uriXmlUtil, String operationName) throws ServiceException, PolicyException {
		// check system constraints if the add member will exceed the designated limit.
		// if exceed, throw POL0210
		
		final String methodName = "checkOverMaxGroupMember";
		String[] variables = null;
		
		// SOAC0007 Entering {0} method. Properties {1}, {2}, {3}, {4}, {5}
		variables = new String[5];
		variables[2] = "group=" + group.toString();
		variables[3] = "addMemberCount=" + addMemberCount;
		variables[4] = "operationName=" + operationName;
		commonUtil.handleMethodEntry("SOAC0007", methodName, variables, logger);
		
		/*
		 * Get userID from soap header if not ut, else GLMUsers;
		 * password from soap header.
		 */
		String userId = ut ? "GLMUsers" : commonUtil.getAssertedId(getSOAPMessageContext());
		String password = commonUtil.getPassword(getSOAPMessageContext());
		
     
		// Reads the whole group document only to count its members. The 404 and error branches
		// below report against methodName rather than the caller's operation.
		XcapClientResponse response = getGroup(group, userId, password, commonUtil, uriXmlUtil, methodName);
		
		switch ( getResponseStatusCode(response) ) {
		case 200: // OK: compare current member count plus added count with the limit
			int maxGroupMember = commonUtil.getConfiguredMaxGroupMembers();
			// The limit counts the group's current members plus every URI being added, even ones
			// already in the group or repeated in the request. With a limit of 100 and 98 current
			// members, adding 2 passes (100) and adding 3 is rejected (101).
			if ( uriXmlUtil.getMemberList(response.getXml()).size() + addMemberCount > maxGroupMember) {
				commonUtil.handlePol0210AndExit(maxGroupMember, methodName, logger);
			}
			break;
		case 404: commonUtil.handleInputErrorAndExit(methodName, operationName, "group", logger); break;
		default: handleXcapRequestErrorDefault(methodName, "group=" + group.toString(), commonUtil);
		}

		// method exit
		commonUtil.handleMethodExit(methodName, null, logger);
	}
	
	private void checkNesting(URI member, CommonUtil commonUtil, UriXmlUtil uriXmlUtil, String operationName) throws ServiceException, PolicyException {
		final String methodName = "checkNesting";
		String[] variables = null;
		
		// SOAC0006 Entering {0} method. Properties {1}, {2}, {3}, {4}
		variables = new String[4];
		variables[2] = "member=" + member.toString();
		variables[3] = "operationName=" + operationName;
		commonUtil.handleMethodEntry("SOAC0006", methodName, variables, logger);
		
		// Nesting is decided from the member URI through uriXmlUtil.isGroup, and a group member is
		// rejected with POL0211.
		if (uriXmlUtil.isGroup(member, operationName, "member")) {
			commonUtil.handlePol0211AndExit(operationName, logger);
		}
		
		// method exit
		commonUtil.handleMethodExit(methodName, null, logger);
	}
	
	/**
	 * Stops at the first group URI in the array, and the members after it are not examined.
	 */
	private void checkNesting(URI[] members, CommonUtil commonUtil, UriXmlUtil uriXmlUtil, String operationName) throws ServiceException, PolicyException {
		for (URI m:members ) {
			checkNesting(m, commonUtil, uriXmlUtil, operationName);
		}
	}
	
	/**
	 * Collects the members of one XCAP group document. With resolveGroups off, nested groups come
	 * back as group URIs. With it on, they are expanded recursively into their non-group members.
	 * queriedGroupList holds the XCAP URIs of the groups on the current recursion path, and is
	 * null for the top-level call.
	 */
	private Set<URI> getMembersSet(String xcapGroupURIStr, boolean resolveGroups, List<String> queriedGroupList, String userId, String password, CommonUtil commonUtil, UriXmlUtil uriXmlUtil, String operationName) throws ServiceException, PolicyException {
		final String methodName = "getMemberSet";
		
		XcapClientResponse response = xcapGet(userId, password, xcapGroupURIStr, getResourceCapacityForGetGroup(commonUtil), commonUtil, methodName);
		
		switch ( getResponseStatusCode(response) ) {
		case 200: break;
		case 404: commonUtil.handleInputErrorAndExit(methodName, operationName, "group", logger); break;
		default: {
			String[] names = {"group"};
			String[] values = {uriXmlUtil.mapToParlayxGroupUri(xcapGroupURIStr).toString()};
			handleXcapRequetErrorDefault(methodName, names, values, commonUtil);
		}
		}
		
		List memberList = uriXmlUtil.getMemberList(response.getXml());
		// A set, so a member reachable through several nested groups, or listed twice, is returned
		// once. Iteration order of the result is not the document order.
		Set<URI> retSet = new HashSet<URI>();
		
		UriXmlUtil.Member member = null;
		
		// Without resolution, group members are mapped back to the parlayx group scheme and every
		// other member URI is used as stored. URI.create throws IllegalArgumentException on a
		// malformed stored value.
		if (!resolveGroups) {
			for (Object o : memberList) {
				member = (UriXmlUtil.Member)o;
				if (member.isGroup()) {
					retSet.add(uriXmlUtil.mapToParlayxGroupUri(member.getUri()));
				}
				else {
					retSet.add(URI.create(member.getUri()));
				}
			}
			return retSet;
		}
		
		String memberURIStr = null;
		for (Object o : memberList) {
			member = (UriXmlUtil.Member)o;
			memberURIStr = member.getUri();
			
			if (!member.isGroup()) {
				retSet.add(URI.create(memberURIStr));
			}
			else {
				// A nested group whose URI is already on the current path means the membership
				// forms a cycle, which is reported as SOAX6013 and then SVC0001 "0081". If A
				// contains B and B contains A, expanding A puts [A] on the path, and the check
				// fails while expanding B. A group that lists itself is caught one level down,
				// after a second GET of the same document.
				if ((queriedGroupList != null) && queriedGroupList.contains(memberURIStr)) {
					// loop found; not suported. 
					commonUtil.handleFault("SOAX6013", null, methodName, "group=" + uriXmlUtil.mapToParlayxGroupUri(xcapGroupURIStr).toString(), 5, new String[2], logger);
					commonUtil.handleSvc0001ErrorAndExit("0081", methodName, logger);
					// This break runs only if the handler above returns. It then stops scanning
					// this group's remaining members.
					break;
				}
				
				// copy of the groups already visited on this path
				List<String> queriedList = queriedGroupList == null? new ArrayList<String>() : new ArrayList<String>(queriedGroupList);
				
				if ( logger.isLoggingEnabled(6)) {
					String logMsg = "Adding Group: " + xcapGroupURIStr;
					logger.log(6, "getMembersSet", logMsg);
				}
				
				// Each branch gets its own copy of the path, so a group reached through two
				// sibling branches is expanded twice rather than reported as a cycle. Only a
				// repeat along a single path counts as a loop.
				queriedList.add(xcapGroupURIStr);
				
				// Recursion depth equals the nesting depth. Each level issues one XCAP GET, and a
				// 404 on a nested group is reported as a "group" input error just like a missing
				// top-level group.
				Set<URI> memberSet = getMembersSet(member.getUri(), resolveGroups, queriedList, userId, password, commonUtil, uriXmlUtil, operationName);
				
				retSet.addAll(memberSet);
			}
		}
		
		return retSet;
	}
}
