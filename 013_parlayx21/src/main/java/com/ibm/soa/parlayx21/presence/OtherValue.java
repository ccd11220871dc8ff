package com.ibm.soa.parlayx21.presence;

/**
 * A presence attribute outside the predefined kinds, as a name and a value.
 */
public class OtherValue implements java.io.Serializable {
    private java.lang.String name;
    private java.lang.String value;

    public OtherValue() {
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
