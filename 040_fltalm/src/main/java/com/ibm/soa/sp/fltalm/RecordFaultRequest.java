/*
 * Carries one fault report: transaction and service implementation identifiers, source, code, a
 * SeverityEnumeration severity, message and detail. Unlike the alarm request it has no host or
 * suggested action, and every field starts null and is set without checks.
 */
package com.ibm.soa.sp.fltalm;

/**
 * One fault raised by a service implementation, with its severity.
 */
public class RecordFaultRequest implements java.io.Serializable {
    private java.lang.String globalTransactionID;

    private java.lang.String serviceImplName;

    private java.lang.String source;

    private java.lang.String code;

    /**
     * The only non-string field; its values come from SeverityEnumeration, and it stays null when
     * unset.
     */
    private com.ibm.soa.sp.fltalm.SeverityEnumeration severity;

    private java.lang.String message;

    private java.lang.String detail;

    /**
     * Leaves all seven fields null; deserializers that build beans through setters need this
     * public no-argument constructor.
     */
    public RecordFaultRequest() {
    }

    public java.lang.String getGlobalTransactionID() {
        return globalTransactionID;
    }

    public void setGlobalTransactionID(java.lang.String globalTransactionID) {
        this.globalTransactionID = globalTransactionID;
    }

    public java.lang.String getServiceImplName() {
        return serviceImplName;
    }

    public void setServiceImplName(java.lang.String serviceImplName) {
        this.serviceImplName = serviceImplName;
    }

    public java.lang.String getSource() {
        return source;
    }

    public void setSource(java.lang.String source) {
        this.source = source;
    }

    public java.lang.String getCode() {
        return code;
    }

    public void setCode(java.lang.String code) {
        this.code = code;
    }

    public com.ibm.soa.sp.fltalm.SeverityEnumeration getSeverity() {
        return severity;
    }

    public void setSeverity(com.ibm.soa.sp.fltalm.SeverityEnumeration severity) {
        this.severity = severity;
    }

    public java.lang.String getMessage() {
        return message;
    }

    public void setMessage(java.lang.String message) {
        this.message = message;
    }

    public java.lang.String getDetail() {
        return detail;
    }

    public void setDetail(java.lang.String detail) {
        this.detail = detail;
    }
}
