/*
 * Serializable bean of four boolean permission flags, each read by an is-getter and written by a
 * setter; a new instance grants nothing, because boolean fields default to false.
 */
package com.ibm.soa.parlayx21.group;

/**
 * What a requester may do with a group.
 */
public class AccessPermissions implements java.io.Serializable {
    /**
     * Primitive booleans cannot be null, so a flag that was never set reads as false rather than
     * unknown.
     */
    private boolean adminPermission;
    private boolean addPermission;
    private boolean deletePermission;
    private boolean queryPermission;

    public AccessPermissions() {
    }

    public boolean isAdminPermission() {
        return adminPermission;
    }

    public void setAdminPermission(boolean adminPermission) {
        this.adminPermission = adminPermission;
    }

    public boolean isAddPermission() {
        return addPermission;
    }

    public void setAddPermission(boolean addPermission) {
        this.addPermission = addPermission;
    }

    public boolean isDeletePermission() {
        return deletePermission;
    }

    public void setDeletePermission(boolean deletePermission) {
        this.deletePermission = deletePermission;
    }

    public boolean isQueryPermission() {
        return queryPermission;
    }

    public void setQueryPermission(boolean queryPermission) {
        this.queryPermission = queryPermission;
    }
}
