/*
 * Serializable bean that holds one name-value pair of strings. Both fields start null, and the
 * setters store any value without checking it.
 */
package com.ibm.soa.sp.netres;

/**
 * One property of a network resource: its name and value.
 */
public class ResourceProperty implements java.io.Serializable {
    private java.lang.String name;

    private java.lang.String value;

    public ResourceProperty() {
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getValue() {
        return value;
    }

    public void setValue(java.lang.String value) {
        this.value = value;
    }
}
