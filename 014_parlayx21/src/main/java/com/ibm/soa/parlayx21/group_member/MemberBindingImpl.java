/*
 * Rejects all three member-attribute operations of the Member service. Each method builds a
 * CommonUtil from the current SOA context and passes code "9999", its operation name and the
 * inherited logger to handleSvc0001ErrorAndExit. The member URI, attribute data and attribute
 * names are never read, and no state is kept between calls.
 */
package com.ibm.soa.parlayx21.group_member;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.group.SimpleAttribute;
import com.ibm.soa.parlayx21.ims.group.BindingImplBase;
import com.ibm.soa.parlayx21.ims.group.CommonUtil;

import java.net.URI;
import java.rmi.RemoteException;

/**
 * Member implementation<br>
 * Location: com.ibm.soa.parlayx21.group_member<br>
 */
public class MemberBindingImpl extends BindingImplBase implements Member{

	//define Operation Name
	private static final String OPERATION_NAME_ADD_MEMBER_ATTRIBUTE = "addMemberAttribute";
	/**
	 * Each constant is passed as the operation name to the error handler, so the reported fault
	 * names the call that was rejected.
	 */
	private static final String OPERATION_NAME_QUERY_MEMBER_ATTRIBUTES = "queryMemberAttributes";
	private static final String OPERATION_NAME_DELETE_MEMBER_ATTRIBUTE = "deleteMemberAttribute";

	
	/**
	 * not supported; always reports an SVC0001 error<br>
	 */
	public void addMemberAttribute(URI member, SimpleAttribute data)
			throws RemoteException, PolicyException, ServiceException {
		String operationName = OPERATION_NAME_ADD_MEMBER_ATTRIBUTE;

		CommonUtil commonUtil = new CommonUtil(getSOAContext());
		commonUtil.handleSvc0001ErrorAndExit("9999",operationName,
				logger);

	}

	/**
	 * not supported; always reports an SVC0001 error<br>
	 */
	public SimpleAttribute[] queryMemberAttributes(URI member, String[] attributeNames)
			throws RemoteException, PolicyException, ServiceException {
		String operationName = OPERATION_NAME_QUERY_MEMBER_ATTRIBUTES;

		CommonUtil commonUtil = new CommonUtil(getSOAContext());
		commonUtil.handleSvc0001ErrorAndExit("9999",operationName,
				logger);
		// This null is reached only if the error handler returns normally; no attribute array is
		// ever built.
		return null;


	}

	/**
	 * not supported; always reports an SVC0001 error<br>
	 */
	public void deleteMemberAttribute(URI member, String attributeName)
			throws RemoteException, PolicyException, ServiceException {
		String operationName = OPERATION_NAME_DELETE_MEMBER_ATTRIBUTE;

		CommonUtil commonUtil = new CommonUtil(getSOAContext());
		commonUtil.handleSvc0001ErrorAndExit("9999",operationName,
				logger);


	}



}
