/*
 * Declares remote operations that create a group and return its URI, delete a group, list group
 * URIs for a search domain, and write or read a requester's permissions on a group. The URI
 * returned by createGroup is the key that deleteGroup, setAccess and queryAccess take.
 */
package com.ibm.soa.parlayx21.group_mgmt;

/**
 * Group management port (address list management): create, delete and list groups, and set who may use them.
 */
public interface GroupManagement extends java.rmi.Remote {
    public java.net.URI createGroup(java.lang.String name, java.lang.String domain, boolean autoName) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void deleteGroup(java.net.URI group) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public java.net.URI[] queryGroups(java.lang.String searchDomain, boolean hierarchy) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * The four permission flags share one type, so only the argument order (admin, add, delete,
     * query) tells them apart.
     */
    public void setAccess(java.net.URI group, java.lang.String requester, boolean adminPermission, boolean addPermission, boolean deletePermission, boolean queryPermission) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public com.ibm.soa.parlayx21.group.AccessPermissions queryAccess(java.net.URI group, java.lang.String requester) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
