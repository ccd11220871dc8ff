/*
 * Carries the fields of one alarm report: transaction and service implementation identifiers,
 * source, code, its AlarmEnumeration type, host, message, detail and suggested action. It is a
 * plain bean in which every field starts null and each setter stores its argument without checks,
 * so any field may still be null when the bean is sent.
 */
package com.ibm.soa.sp.fltalm;

/**
 * One alarm raised by a service implementation on a host, with its type and the action
 * suggested to the operator.
 */
public class RecordAlarmRequest implements java.io.Serializable {
    /**
     * Has the same name as the field in RecordFaultRequest, so a fault and an alarm can carry the
     * same transaction value.
     */
    private java.lang.String globalTransactionID;

    private java.lang.String serviceImplName;

    private java.lang.String source;

    private java.lang.String code;

    /**
     * Typed as AlarmEnumeration rather than a string, unlike the other eight fields; it stays null
     * until set.
     */
    private com.ibm.soa.sp.fltalm.AlarmEnumeration type;

    private java.lang.String host;

    private java.lang.String message;

    private java.lang.String detail;

    private java.lang.String suggestedAction;

    /**
     * A public no-argument constructor lets bean-style deserializers create the object and then
     * fill it through the setters.
     */
    public RecordAlarmRequest() {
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

    public com.ibm.soa.sp.fltalm.AlarmEnumeration getType() {
        return type;
    }

    public void setType(com.ibm.soa.sp.fltalm.AlarmEnumeration type) {
        this.type = type;
    }

    public java.lang.String getHost() {
        return host;
    }

    public void setHost(java.lang.String host) {
        this.host = host;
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

    public java.lang.String getSuggestedAction() {
        return suggestedAction;
    }

    public void setSuggestedAction(java.lang.String suggestedAction) {
        this.suggestedAction = suggestedAction;
    }
}
