/*
 * Declares remote operations on the attributes of one member, keyed by the member's URI: add one
 * SimpleAttribute, list the attributes picked by an array of names, and delete one attribute by
 * its name. Each declares RemoteException, PolicyException and ServiceException.
 */
package com.ibm.soa.parlayx21.group_member;

/**
 * Member port (address list management): attributes of a member.
 */
public interface Member extends java.rmi.Remote {
    public void addMemberAttribute(java.net.URI member, com.ibm.soa.parlayx21.group.SimpleAttribute data) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public com.ibm.soa.parlayx21.group.SimpleAttribute[] queryMemberAttributes(java.net.URI member, java.lang.String[] attributeNames) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void deleteMemberAttribute(java.net.URI member, java.lang.String attributeName) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
