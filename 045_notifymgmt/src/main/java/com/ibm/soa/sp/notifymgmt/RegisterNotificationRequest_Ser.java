/*
 * Writes a RegisterNotificationRequest bean as one XML element whose children come in a fixed
 * order: seven string properties, then notificationType, then three numeric properties. serialize
 * opens the element with the attributes returned by addAttributes, which are the caller's own,
 * unchanged. addElements then writes the children through the shared SerializationContext before
 * the element is closed. A string value takes a short path as a plain text element when it is
 * non-null and the context does not ask for xsi:type. Every other case, including null, goes
 * through the inherited serializeChild.
 */
package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class RegisterNotificationRequest_Ser extends BeanSerializer {

    /**
     * The element names are in the local notifyreg namespace. The three XML Schema type names and
     * the notify-namespace NotificationType name are passed to serializeChild as the declared type
     * of a child.
     */
    private final static QName SERVICE_QNAME                     = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "service");
    private static final QName CORRELATOR_QNAME                = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "correlator");
    private static final QName NOTIFICATION_INTERFACE_QNAME    = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "notificationInterface");
    private static final QName NOTIFICATION_END_POINT_QNAME    = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "notificationEndPoint");
    private static final QName NOTIFICATION_TYPE_QNAME         = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "notificationType");
    private static final QName NOTIFICATION_TYPE_XML_QNAME     = QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationType");
    private static final QName THROTTLED_FREQUENCY_QNAME       = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "throttledFrequency");
    private static final QName REQUESTER_QNAME                   = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "requester");
    private final static QName INT_TYPE_QNAME                    = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");
    private final static QName STRING_TYPE_QNAME                 = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    private static final QName SERVICE_END_POINT_QNAME         = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "serviceEndPoint");
    private static final QName LONG_TYPE_QNAME                 = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "long");
    private static final QName MAX_COUNT_QNAME                 = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "maxCount");
    private static final QName GLOBAL_TRANSACTION_ID_QNAME     = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "globalTransactionID");
    private static final QName END_TIME_QNAME                  = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "endTime");

    public RegisterNotificationRequest_Ser(Class _javaType, QName _xmlType, TypeDesc typeDesc) {
        super(_javaType, _xmlType, typeDesc);
    }

    /**
     * serialize
     */
    public void serialize(QName name, Attributes attributes, Object value, SerializationContext context) throws IOException {
        // addAttributes must run first because startElement takes the final attribute set.
        // Children can only be written between startElement and endElement.
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    /**
     *addAttributes
     */
    protected Attributes addAttributes(Attributes attributes, Object value, SerializationContext context) throws IOException {
        return attributes;
    }

    /**
     * addElements
     */
    protected void addElements(Object value, SerializationContext context) throws IOException {
        // The cast assumes a RegisterNotificationRequest. Any other object throws
        // ClassCastException after the start tag is written but before any child is written.
        RegisterNotificationRequest bean = (RegisterNotificationRequest) value;

        /* globalTransactionID */
        QName elemQName   = GLOBAL_TRANSACTION_ID_QNAME;
        // elemQName and propValue are reused for each property in turn. The order of these blocks
        // decides the order of child elements in the output.
        Object   propValue = bean.getGlobalTransactionID();
        // Example: a globalTransactionID of abc with xsi:type off becomes a plain element with
        // text abc. A null value, or any value when xsi:type is on, is passed to serializeChild
        // with the XML Schema string type.
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(elemQName, null, propValue.toString());
        }
        else {
            serializeChild(elemQName, null, propValue, STRING_TYPE_QNAME, true, null, context);
        }

        /* requester */
        elemQName   = REQUESTER_QNAME;
        propValue = bean.getRequester();
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(elemQName, null, propValue.toString());
        }
        else {
            serializeChild(elemQName, null, propValue, STRING_TYPE_QNAME, true, null, context);
        }

        /* service */
        elemQName   = SERVICE_QNAME;
        propValue = bean.getService();
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(elemQName, null, propValue.toString());
        }
        else {
            serializeChild(elemQName, null, propValue, STRING_TYPE_QNAME, true, null, context);
        }

        /* correlator */
        elemQName   = CORRELATOR_QNAME;
        propValue = bean.getCorrelator();
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(elemQName, null, propValue.toString());
        }
        else {
            serializeChild(elemQName, null, propValue, STRING_TYPE_QNAME, true, null, context);
        }

        /* notificationInterface */
        elemQName   = NOTIFICATION_INTERFACE_QNAME;
        propValue = bean.getNotificationInterface();
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(elemQName, null, propValue.toString());
        }
        else {
            serializeChild(elemQName, null, propValue, STRING_TYPE_QNAME, true, null, context);
        }

        /* notificationEndPoint */
        elemQName   = NOTIFICATION_END_POINT_QNAME;
        propValue = bean.getNotificationEndPoint();
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(elemQName, null, propValue.toString());
        }
        else {
            serializeChild(elemQName, null, propValue, STRING_TYPE_QNAME, true, null, context);
        }

        /* serviceEndPoint */
        elemQName   = SERVICE_END_POINT_QNAME;
        propValue = bean.getServiceEndPoint();
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(elemQName, null, propValue.toString());
        }
        else {
            serializeChild(elemQName, null, propValue, STRING_TYPE_QNAME, true, null, context);
        }

        /* notificationType */
        elemQName   = NOTIFICATION_TYPE_QNAME;
        propValue = bean.getNotificationType();
        // notificationType has no plain-text path. It is always handed to serializeChild with its
        // notify-namespace type, whether or not it is null.
        serializeChild(elemQName, null, propValue, NOTIFICATION_TYPE_XML_QNAME, true, null, context);

        /* throttledFrequency */
        elemQName   = THROTTLED_FREQUENCY_QNAME;
        propValue = bean.getThrottledFrequency();
        // This child and the two after it pass false where every earlier child passes true. They
        // are the same three fields the helper marks as allowed to be absent, and as boxed values
        // they are null until set.
        serializeChild(elemQName, null, propValue, LONG_TYPE_QNAME, false, null, context);

        /* endTime */
        elemQName   = END_TIME_QNAME;
        propValue = bean.getEndTime();
        serializeChild(elemQName, null, propValue, LONG_TYPE_QNAME, false, null, context);

        /* maxCount */
        elemQName   = MAX_COUNT_QNAME;
        propValue = bean.getMaxCount();
        // maxCount is sent with the XML Schema int type, matching its Integer field, while the two
        // fields before it use long.
        serializeChild(elemQName, null, propValue, INT_TYPE_QNAME, false, null, context);
    }
}
