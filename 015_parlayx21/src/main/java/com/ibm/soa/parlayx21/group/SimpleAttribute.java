/*
 * Plain serializable bean that holds an attribute's name, type, value and status exactly as the
 * caller sets them. It does no checks and defines no equals or hashCode of its own, so two
 * instances compare by identity.
 */
package com.ibm.soa.parlayx21.group;

/**
 * A named, typed attribute value of a group, a group member or a member.
 */
public class SimpleAttribute implements java.io.Serializable {
    /**
     * All four fields stay null after the no-argument constructor until a setter runs.
     */
    private java.lang.String name;
    private java.lang.String type;
    private java.lang.String value;
    private AttributeStatus status;

    public SimpleAttribute() {
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getType() {
        return type;
    }

    public void setType(java.lang.String type) {
        this.type = type;
    }

    public java.lang.String getValue() {
        return value;
    }

    public void setValue(java.lang.String value) {
        this.value = value;
    }

    public AttributeStatus getStatus() {
        return status;
    }

    public void setStatus(AttributeStatus status) {
        this.status = status;
    }
}
