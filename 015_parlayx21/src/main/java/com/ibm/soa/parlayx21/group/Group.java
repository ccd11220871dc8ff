/*
 * Declares the remote operations on one group, each keyed by the group's URI. They add, delete and
 * list member URIs, and add, delete and list attributes of the group itself and of a member within
 * it. Every operation declares RemoteException, as java.rmi.Remote requires, and also
 * PolicyException and ServiceException for the caller to handle. Attributes are passed in as whole
 * SimpleAttribute objects, but a delete names the attribute only by its String name.
 */
package com.ibm.soa.parlayx21.group;

/**
 * Group port (address list management): members of a group and attributes of the group and its members.
 */
public interface Group extends java.rmi.Remote {
    public void addMember(java.net.URI group, java.net.URI member) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * Batch form of addMember that takes an array of member URIs. How an empty array or one
     * failing element is treated is left to the implementation.
     */
    public void addMembers(java.net.URI group, java.net.URI[] members) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void deleteMember(java.net.URI group, java.net.URI member) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void deleteMembers(java.net.URI group, java.net.URI[] members) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * Returns member URIs as an array. resolveGroups is the only option and is handed to the
     * implementation as given.
     */
    public java.net.URI[] queryMembers(java.net.URI group, boolean resolveGroups) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void addGroupAttribute(java.net.URI group, SimpleAttribute value) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void deleteGroupAttribute(java.net.URI group, java.lang.String attributeName) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public SimpleAttribute[] queryGroupAttributes(java.net.URI group) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void addGroupMemberAttribute(java.net.URI group, java.net.URI member, SimpleAttribute value) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void deleteGroupMemberAttribute(java.net.URI group, java.net.URI member, java.lang.String attributeName) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public SimpleAttribute[] queryGroupMemberAttributes(java.net.URI group, java.net.URI member) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
