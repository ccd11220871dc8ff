/*
 * Pair of String name and value, passed in arrays to the volume charging operations. Both read
 * null until set, and nothing checks them.
 */
package com.ibm.soa.parlayx21.payment;

/**
 * A name and value passed to the charging operations.
 */
public class Property implements java.io.Serializable {
    private java.lang.String name;
    private java.lang.String value;

    public Property() {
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
