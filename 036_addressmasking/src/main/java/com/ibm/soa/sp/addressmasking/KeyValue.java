package com.ibm.soa.sp.addressmasking;

/**
 * One value of a request or response, named by the caller's key.
 */
public class KeyValue implements java.io.Serializable {
    private java.lang.String key;

    private java.lang.String value;

    public KeyValue() {
    }

    public java.lang.String getKey() {
        return key;
    }

    public void setKey(java.lang.String key) {
        this.key = key;
    }

    public java.lang.String getValue() {
        return value;
    }

    public void setValue(java.lang.String value) {
        this.value = value;
    }
}
