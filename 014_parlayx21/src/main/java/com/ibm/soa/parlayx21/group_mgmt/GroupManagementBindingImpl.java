/*
 * Manages groups stored as XCAP resource-list documents. createGroup PUTs the domain document and
 * then a group element, retrying with generated suffixes when the name is taken. deleteGroup reads
 * the group and its ETag, then removes either the element or the whole document under If-Match.
 * queryGroups turns the group names found in a domain's document into Parlay X URIs, and the two
 * access operations are rejected. Each public method builds a fresh CommonUtil and UriXmlUtil,
 * logs entry and exit, and reads the user id and password. Unless the inherited ut flag is set, it
 * also checks admission and privacy and writes usage records before and after the XCAP calls.
 */
package com.ibm.soa.parlayx21.group_mgmt;

import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.parlayx21.Messages;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.group.AccessPermissions;
import com.ibm.soa.parlayx21.ims.group.BindingImplBase;
import com.ibm.soa.parlayx21.ims.group.CommonUtil;
import com.ibm.soa.parlayx21.ims.group.UriXmlUtil;
import com.ibm.ws.util.UUID;
import com.ibm.xcap.client.XcapClientResponse;

import java.net.URI;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Group Management implementation<br>
 * Location: com.ibm.soa.parlayx21.group_mgmt<br>
 */

public class GroupManagementBindingImpl extends BindingImplBase implements
		GroupManagement {

	//define Operation Name
	private static final String OPERATION_NAME_CREATE_GROUP = "createGroup";
	private static final String OPERATION_NAME_DELETE_GROUP = "deleteGroup";
	private static final String OPERATION_NAME_QUERY_GROUPS = "queryGroups";
	private static final String OPERATION_NAME_SET_ACCESS = "setAccess";
	private static final String OPERATION_NAME_QUERY_ACCESS = "queryAccess";


	/**
	 * create a group as an XDM resource<br>
	 */
	public URI createGroup(String name, String domain, boolean autoName)
			throws RemoteException, PolicyException, ServiceException {

		String operationName = OPERATION_NAME_CREATE_GROUP;
		String[] variables = null;

		SOAContext soaContext = getSOAContext();
		CommonUtil commonUtil = new CommonUtil(soaContext);
		UriXmlUtil uriXmlUtil = new UriXmlUtil(commonUtil);
		
		// Only indices 2 to 4 are filled here; the first two slots stay null when the array is
		// passed to handleMethodEntry.
		variables = new String[5];
		/** Input **/
		variables[2] = "group="+name;
		variables[3] = "domain="+domain;
		variables[4] = "autoName="+autoName;

		commonUtil.handleMethodEntry("SOAC0007", operationName, variables, logger);

		// When ut is set, the fixed id "GLMUsers" replaces the asserted id, and the rate, privacy
		// and usage-record steps below are skipped.
		String userId = this.ut ? "GLMUsers" : commonUtil.getAssertedId(getSOAPMessageContext());
		String password = commonUtil.getPassword(getSOAPMessageContext());

		if (!this.ut) {

			/**
			 * Check the messageRate is valid
			 * 
			 */
			commonUtil.verifyAdmittable(operationName);
			/**
			 * Check the Privacy Service permission
			 * 
			 */
			commonUtil.verifyPrivacyPermits(operationName, commonUtil.getAssertedId(this.getSOAPMessageContext()), null);
			/**
			 * Write to Usage Records
			 * 
			 */
			commonUtil.writeToUsageRecord(operationName, 0, userId, (this.getDataSize(name) + this.getDataSize(domain) + 1), 0);
		}

		// The name is length-checked before any XCAP request, so an over-long name gets POL0212
		// before a document is written.
		checkGroupNameLength(name, commonUtil, operationName);

		URI parlayXGroupURI = uriXmlUtil.buildParlayxGroupUri(name, null, domain, getSOAPMessageContext());
		String xcapGroupURIStr = uriXmlUtil.mapToXcapGroupUri(parlayXGroupURI, operationName, "group");

		Map<String, String> headerMap = new HashMap<String, String>();
		headerMap.put("Content-Type", "application/resource-lists+xml");
		// With If-None-Match "*", the PUT only creates the document when none exists yet; an
		// existing document answers 412.
		headerMap.put("If-None-Match", "*");

		XcapClientResponse docResponse = 
			xcapPut(userId, password, uriXmlUtil.getDocumentXml(name, operationName, "group"), uriXmlUtil.getDocumentUri(xcapGroupURIStr), headerMap, getResourceCapacityForPutRequest(commonUtil), commonUtil, operationName);

		int docResCode = getResponseStatusCode(docResponse);
		
		String suffix = null;
		switch (docResCode) {
		// Status 200 or 412 means a document is already present, so the group element is PUT into
		// it separately.
		case 200 :
		case 412 :

			String dataXml = uriXmlUtil.getGroupXml(name, operationName, "group"); 
			// headerMap is reused, so If-None-Match "*" also applies to the element PUT; an
			// existing group with this name answers 412.
			headerMap.put("Content-Type", "application/xcap-el+xml");
			XcapClientResponse groupResponse = xcapPut(userId, password, dataXml, xcapGroupURIStr, headerMap,
					getResourceCapacityForPutRequest(commonUtil), commonUtil, operationName);
			int groupResCode = getResponseStatusCode(groupResponse);
			// Without autoName, a taken name is not retried and POL0213 is reported for the
			// requested URI.
			if ((groupResCode == 412 || groupResCode == 200) && (!autoName)) {
				commonUtil.handlePol0213AndExit(parlayXGroupURI,operationName,logger);
			}

			// recordId is characters 4 to 7 of a fresh UUID string. With name "team" and recordId
			// "ab12", the retries try "team_ab12_1", then "team_ab12_2", and so on.
			String recordId = String.valueOf(new UUID());
			recordId = recordId.substring(4, 8);
			int loopCnt = 0;

			// retry with a generated suffix while the group name is already taken
			while (groupResCode == 412 && (loopCnt <= 50)) {
				// loopCnt runs from 0 while it is at most 50, so up to 51 suffixed names are tried
				// before giving up.
				suffix = incrementSuffix(suffix);
				
				/***
				 * Check the length of group Name with suffix id
				 */

				checkGroupNameLength(name+"_"+recordId+"_"+suffix, commonUtil, operationName);
				
				// Each candidate name is length-checked first, so a base name that passed the
				// first check can still fail with POL0212 once the suffix is added.
				dataXml = uriXmlUtil.getGroupXml(name+"_"+recordId+"_"+suffix, operationName, "group, suffix"); 
				parlayXGroupURI = uriXmlUtil.buildParlayxGroupUri(name, "_"+recordId+"_"+suffix, domain, getSOAPMessageContext());
				xcapGroupURIStr = uriXmlUtil.mapToXcapGroupUri(parlayXGroupURI, operationName, "group");
				groupResponse = xcapPut(userId, password, dataXml, xcapGroupURIStr, headerMap,
						getResourceCapacityForPutRequest(commonUtil), commonUtil, operationName);
				groupResCode = getResponseStatusCode(groupResponse);
				loopCnt++;
			}
			// A count of 50 or more with the last name still taken is treated as exhausted and
			// reports POL0213 with the last URI tried.
			if (loopCnt>= 50 && groupResCode == 412){
				  commonUtil.handlePol0213AndExit(parlayXGroupURI,operationName,logger);
			}
			
			// The final element status decides the outcome: 201 succeeds, 404 is reported as bad
			// group input, and anything else logs SOAX6001 and then SVC0001 with "0050".
			switch(groupResCode) {
			case 201 :
				break;
				
			case 404 :
				commonUtil.handleInputErrorAndExit(operationName,operationName,"group", logger);
				break;

			default :
				commonUtil.handleFault("SOAX6001", null, operationName, "", 5,
						getVariablesForSOAX6001("0050"), logger);
				commonUtil.handleSvc0001ErrorAndExit("0050", operationName, logger);
				break;
			}
			break;
		// 201 means the document was newly created from getDocumentXml's content; no separate
		// group PUT is made on this path.
		case 201 :
			break;
		default :
			// Any other document status goes to the shared default XCAP error handling.
			handleXcapRequestErrorDefault(operationName, "", commonUtil);
			break;
		}


		if (!this.ut) {
			// The recorded output size is that of the final URI, which may include the generated
			// suffix.
			commonUtil.writeToUsageRecord(operationName, 0, userId, 0, getDataSize(parlayXGroupURI));
		}

		commonUtil.handleMethodExit(operationName, "group="+parlayXGroupURI, logger);

		// The returned URI is the last one built, so it carries the suffix when a retry succeeded.
		return parlayXGroupURI;
	}

	/**
	 * delete the XDM resource of the group<br>
	 */
	public void deleteGroup(URI group) throws RemoteException, PolicyException, ServiceException {
		
		String operationName = OPERATION_NAME_DELETE_GROUP;
		String[] variables = null;
		String[] names = null;
		String[] values = null;
		CommonUtil commonUtil = new CommonUtil(getSOAContext());
		UriXmlUtil uriXmlUtil = new UriXmlUtil(commonUtil);
		
		variables = new String[3];
		/** Input **/
		variables[2] = "group="+group.toString();
		commonUtil.handleMethodEntry("SOAC0005", operationName, variables, logger);

		String userId = this.ut ? "GLMUsers" : commonUtil.getAssertedId(getSOAPMessageContext());
		String password = commonUtil.getPassword(getSOAPMessageContext());

		if (!this.ut) {

			/**
			 * Check the messageRate is valid
			 * 
			 */
			commonUtil.verifyAdmittable(operationName);

			/**
			 * Check the Privacy Service permission
			 * 
			 */
			commonUtil.verifyPrivacyPermits(operationName, userId, group);


			commonUtil.writeToUsageRecord(operationName, 0, userId, getDataSize(group), 0);
		}

		// The position-1 lookup confirms the group exists; a 404 is reported as bad group input.
		XcapClientResponse response = getGroupByPosition(group, 1, commonUtil, uriXmlUtil, userId, password, operationName);
		switch(getResponseStatusCode(response)) {
		case 200 :
									
			break;
		case 404 :
								
			commonUtil.handleInputErrorAndExit(operationName,operationName,"group", logger);
			break;

		default :
			names = new String[1];
			names[0] = "group";

			values = new String[1];
			values[0] = group.toString();
			
			handleXcapRequetErrorDefault(operationName, names, values, commonUtil);
			break;
		}

		// The name and ETag come from the first lookup. The ETag is sent as If-Match on the second
		// lookup and on the delete, so a change made between the calls answers 412.
		String groupName = uriXmlUtil.getGroupName(getResponseXml(response));
		String eTag = response.getHeader("ETag");
		
		// The position-2 result chooses the delete target: 200 deletes the group element, and 404
		// with a matching name deletes the whole document.
		response = getGroupByPosition(group, 2, commonUtil, uriXmlUtil, userId, password, eTag, operationName);
		String xcapURIStr = null;
		switch(getResponseStatusCode(response)) {
		case 200 :
			xcapURIStr = uriXmlUtil.mapToXcapGroupUri(group, operationName, "group");

			break;
		case 404 :
			// If no position-2 group is found and the name read earlier differs from the one in
			// the request URI, the request is rejected as bad group input.
			if (!groupName.equals(uriXmlUtil.getGroupName(group))) { 
				
				commonUtil.handleInputErrorAndExit(operationName,operationName,"group", logger);
			}
			xcapURIStr = uriXmlUtil.getDocumentUri(uriXmlUtil.mapToXcapGroupUri(group, operationName, "group"));
			break;
		// 412 means the stored ETag no longer matches. The fault records the if-match value, the
		// position-2 XCAP URI and an empty body under SOAX6023, then SVC0001 "0050" is reported.
		case 412 :
			variables = new String[3];
			variables[2] = Messages.getMessageFromBundle("SVC0001", getRequesterLocale());
			names = new String[3];
			names[0] = "if-match";
			names[1] = "XCAP URI";
			names[2] = "body";			
			values = new String[3];
			values[0] = eTag;
			values[1] = uriXmlUtil.getXcapUriOfNthGroup(group, 2, operationName, "group");
			values[2] = "";
			commonUtil.handleFault("SOAX6023", null, operationName, concatinateArray(names, values), 5,
					variables, logger);
			commonUtil.handleSvc0001ErrorAndExit("0050", operationName, logger);
			break;
			
		default :
			names = new String[1];
			names[0] = "group";
			
			values = new String[1];
			values[0] = group.toString();
			
			handleXcapRequetErrorDefault(operationName, names, values, commonUtil);
			break;
		}

	    Map<String, String> headerMap = new HashMap<String, String>();
	    headerMap.put("If-Match", eTag);
		// The delete is conditional on the same ETag, so it only succeeds against the version read
		// at the start.
		response = xcapDelete(userId, password, xcapURIStr, headerMap, getResourceCapacityForDeleteRequest(commonUtil), commonUtil, operationName);

		int responseCode = getResponseStatusCode(response);
		switch (responseCode) {
		case 200 : 
			break;
		
		case 404 :
			commonUtil.handleInputErrorAndExit(operationName,operationName,"group", logger);
			break;

		// A 412 on the delete is reported the same way as on the lookup, but with the URI actually
		// targeted.
		case 412 :

			variables = new String[3];
			variables[2] = Messages.getMessageFromBundle("SVC0001", getRequesterLocale());
			names = new String[3];
			names[0] = "if-match";
			names[1] = "XCAP URI";
			names[2] = "body";			
			values = new String[3];
			values[0] = eTag;
			values[1] = xcapURIStr;
			values[2] = "";
			commonUtil.handleFault("SOAX6023", null, operationName, concatinateArray(names, values), 5,
					variables, logger);
			commonUtil.handleSvc0001ErrorAndExit("0050", operationName, logger);
			break;
			
		default :
			handleXcapRequestErrorDefault(operationName, "", commonUtil);
			break;
		}

		if(!this.ut) {
			commonUtil.writeToUsageRecord(operationName, 0, userId, 0, 0);
		}

		commonUtil.handleMethodExit(operationName, null, logger);
	}

	/**
	 * query the groups listed in the XDM document of the domain<br>
	 */
	public URI[] queryGroups(String searchDomain, boolean hierarchy)
			throws RemoteException, PolicyException, ServiceException {
		String operationName = OPERATION_NAME_QUERY_GROUPS;

		CommonUtil commonUtil = new CommonUtil(getSOAContext());
		UriXmlUtil uriXmlUtil = new UriXmlUtil(commonUtil);
		
		// Under ut this operation is rejected with SVC0001 "9999".
		if (this.ut) {
			
			commonUtil.handleSvc0001ErrorAndExit("9999",operationName,logger);
		}
		
		String userId = this.ut ? "GLMUsers" : commonUtil.getAssertedId(getSOAPMessageContext());
		String password = commonUtil.getPassword(getSOAPMessageContext());
		 
		// The fixed name only serves to build a group URI in searchDomain, from which the domain's
		// document URI is derived.
		String groupName = "test";
		URI parlayXGroupURI = uriXmlUtil.buildParlayxGroupUri(groupName, null, searchDomain, getSOAPMessageContext());
		String groupXcapURIStr = uriXmlUtil.mapToXcapGroupUri(parlayXGroupURI, operationName, "group");
		String documentXcapURIStr = uriXmlUtil.getDocumentUri(groupXcapURIStr);
		
	    XcapClientResponse response = xcapGet(userId, password, documentXcapURIStr, 5.0F, commonUtil, operationName);
	    
	    // Any status other than 200 goes to the shared default error handling.
	    if (getResponseStatusCode(response) != 200) {
	     	handleXcapRequestErrorDefault(operationName, "", commonUtil);	
	     }
	
	    // Each name found in the document becomes a Parlay X URI in searchDomain; an empty list
	    // gives an empty array. The hierarchy flag is not read.
	    List groupList = uriXmlUtil.getGroupNameList(response.getXml());

		URI[] retArray = new URI[groupList.size()];
		
		String group = null;
		for (int i = 0; i < groupList.size(); i ++) {
			group = (String)groupList.get(i);
			retArray[i] = uriXmlUtil.buildParlayxGroupUri(group, null, searchDomain, getSOAPMessageContext());
		}
		
		// At logging level 1, every returned URI is logged with its index.
		if(logger.isLoggingEnabled(1)){
	     	logger.log(1, operationName, "##  the result of queryGrouop()");
	     	for(int i=0; i<retArray.length; i++) {
		     	logger.log(1, operationName, "##    retArray["+i+"]="+retArray[i]);
	     	}
		}
		
		return retArray;
		
	}

	/**
	 * not supported; always reports an SVC0001 error<br>
	 */
	public void setAccess(URI group, String requester, boolean adminPermission,
			boolean addPermission, boolean deletePermission, boolean queryPermission)
			throws RemoteException, PolicyException, ServiceException {
		String operationName = OPERATION_NAME_SET_ACCESS;

		CommonUtil commonUtil = new CommonUtil(getSOAContext());
		commonUtil.handleSvc0001ErrorAndExit("9999",operationName,logger);
	}

	/**
	 * not supported; always reports an SVC0001 error<br>
	 */
	public AccessPermissions queryAccess(URI group, String requester)
			throws RemoteException, PolicyException, ServiceException {
		String operationName = OPERATION_NAME_QUERY_ACCESS;

		CommonUtil commonUtil = new CommonUtil(getSOAContext());
		commonUtil.handleSvc0001ErrorAndExit("9999",operationName,logger);
		
		return null;
	}
	
	/**
	 * Produces the next decimal suffix: null gives "1" and "1" gives "2". Parsing assumes the
	 * value came from an earlier call here.
	 */
	private String incrementSuffix(String suffix) {

		String ret = null;
			
		if (suffix == null) {
			ret = "1";
		} else {
			int value = Integer.parseInt(suffix) + 1;
			ret = Integer.toString(value);
		}
		
		return ret;
	}

	/**
	 * Check the group name against the configured maximum length
	 */
	
	private void checkGroupNameLength(String name, CommonUtil commonUtil, String operationName) throws PolicyException, ServiceException {

		String methodName = "checkGroupNameLength";
		String[] variables = null;
	
		variables = new String[4];
		/** Input **/
		variables[2] = "group="+name;
		variables[3] = "operationName="+operationName;
	
		commonUtil.handleMethodEntry("SOAC0006", methodName, variables, logger);
		// Names longer than the configured maximum fail with POL0212; equal length passes. For
		// example, with a maximum of 20, a 20-character name passes and a 21-character one fails.
		int groupNameMaxLength = commonUtil.getConfiguredMaxGroupLength();

		if (name.length() > groupNameMaxLength) {
			commonUtil.handlePol0212AndExit(groupNameMaxLength, operationName, logger);
		}
		
		commonUtil.handleMethodExit(methodName, null, logger);
	}

	/**
	 * Delegates with a null eTag, so no If-Match header is sent.
	 */
	private XcapClientResponse getGroupByPosition(URI group, int position, 
		                                          CommonUtil commonUtil, UriXmlUtil uriXmlUtil,
		                                          String userId, String password,  
		                                          String operationName) throws ServiceException, PolicyException {

		return getGroupByPosition(group, position, commonUtil, uriXmlUtil, userId, password, null, operationName);
	}
	/**
	 * Get group XML by an URI 
	 * 
	 * @param group - Parlay X URI of group
	 * @param position  - position of an URI. ex. GLM space: group[1], XCAP space: group [2], 
	 * @param commonUtil - CommonUtil class instance 
	 * @param uriXmlUtil - UriXmlUtil class instance 
	 * @param userId - user ID
	 * @param password - password 
	 * @param eTag - value for the If-Match header, or null
	 * @param operationName
	 * @throws ServiceException
	 * @throws PolicyException
	 */
	private XcapClientResponse getGroupByPosition(URI group, int position, 
            CommonUtil commonUtil, UriXmlUtil uriXmlUtil,
            String userId, String password, String eTag, 
            String operationName) throws ServiceException, PolicyException {
		XcapClientResponse response = null;

		// The position selects which matching group occurrence the XCAP URI addresses, as
		// deleteGroup uses with 1 and 2.
		String xcapURIStr = uriXmlUtil.getXcapUriOfNthGroup(group, position, operationName, "group");

	    Map<String, String> headerMap = new HashMap<String, String>();
	    // If-Match is added only when an ETag is supplied, making the GET conditional on that
	    // version.
	    if (eTag != null) {
	    	headerMap.put("If-Match", eTag);
	    }
	    
	    response = xcapGet(userId, password, xcapURIStr, headerMap, 2.0F, commonUtil, operationName);

	    return response;
	}
	
}
