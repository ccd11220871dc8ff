/*
 * Turns the XML elements of a create-notification request into a CreateNotificationRequest bean on
 * top of the engine's BeanDeserializer. createValue puts a fresh, all-null bean in the inherited
 * value field. tryElementSetFromString then writes into that bean by matching an element name
 * against eleven fixed QName constants and calling the matching setter. Attributes and list values
 * are refused for every name, and object values are accepted only when null, which leaves the
 * field unset. All the QName constants share one local namespace.
 */
package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;

import javax.xml.namespace.QName;

public class CreateNotificationRequest_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public CreateNotificationRequest_Deser(java.lang.Class javaType,
            QName xmlType, TypeDesc typeDesc) {
        // The type description goes straight to BeanDeserializer. This class adds no state of its
        // own beyond the static name constants.
        super(javaType, xmlType, typeDesc);
    }

    /**
     * Create the value object
     */
    public void createValue() {
        // Must run before any tryElement method writes, because those methods cast and call
        // setters on value; with no bean in place those setter calls would fail.
        value = new CreateNotificationRequest();
    }

    /**
     * Attempt to set a value taken from a string
     */
    protected boolean tryElementSetFromString(javax.xml.namespace.QName qName,
            java.lang.String strValue) {
        // Names are compared with == rather than equals, so a match needs the incoming QName to be
        // the very object held in the constant. The checks run in order, and the first match sets
        // its field and returns true. For example, an element named correlator in the local
        // namespace passes the first three checks, reaches the fourth, calls setCorrelator with
        // the text unchanged and returns true.
        if (qName == ADMIN_TRANSACTION_ID_QNAME) {
            ((CreateNotificationRequest) value).setAdminTransactionID(strValue);
            return true;
        }
        if (qName == REQUESTER_QNAME) {
            ((CreateNotificationRequest) value).setRequester(strValue);
            return true;
        }
        if (qName == SERVICE_QNAME) {
            ((CreateNotificationRequest) value).setService(strValue);
            return true;
        }
        if (qName == CORRELATOR_QNAME) {
            ((CreateNotificationRequest) value).setCorrelator(strValue);
            return true;
        }
        if (qName == NOTIFICATION_INTERFACE_QNAME) {
            ((CreateNotificationRequest) value).setNotificationInterface(strValue);
            return true;
        }
        if (qName == NOTIFICATION_END_POINT_QNAME) {
            ((CreateNotificationRequest) value).setNotificationEndPoint(strValue);
            return true;
        }
        if (qName == SERVICE_END_POINT_QNAME) {
            ((CreateNotificationRequest) value).setServiceEndPoint(strValue);
            return true;
        }
        if (qName == NOTIFICATION_TYPE_QNAME) {
            ((CreateNotificationRequest) value).setNotificationType(strValue);
            return true;
        }
        // The numeric fields are converted by SimpleDeserializer first: parseLong for
        // throttledFrequency and endTime, parseInteger for maxCount. So the text "30" is stored as
        // the number 30, not as a string.
        if (qName == THROTTLED_FREQUENCY_QNAME) {
            ((CreateNotificationRequest) value).setThrottledFrequency(SimpleDeserializer.parseLong(strValue));
            return true;
        }
        if (qName == END_TIME_QNAME) {
            ((CreateNotificationRequest) value).setEndTime(SimpleDeserializer.parseLong(strValue));
            return true;
        }
        if (qName == MAX_COUNT_QNAME) {
            ((CreateNotificationRequest) value).setMaxCount(SimpleDeserializer.parseInteger(strValue));
            return true;
        }
        else {return false;}
    }

    /**
     * Attempt to set an attribute taken from a string
     */
    protected boolean tryAttributeSetFromString(javax.xml.namespace.QName qName,
            java.lang.String strValue) {
        return false; // always ignore any attributes
    }

    /**
     * Attempt to set a value taken from an object
     */
    protected boolean tryElementSetFromObject(javax.xml.namespace.QName qName,
            java.lang.Object objValue) {
        // A null is accepted without calling any setter, so that field keeps the null it got from
        // createValue. Any non-null object returns false whatever its name.
        return (objValue == null); // only a null value is accepted
    }

    /**
     * Attempt to set a value taken from a list of objects
     */
    protected boolean tryElementSetFromList(javax.xml.namespace.QName qName, java.util.List listValue) {
        // No field of the request bean is a list, so list values are refused for every name.
        return false;
    }

    /**
     * The element names below must match what arrives exactly, since tryElementSetFromString
     * accepts no other names.
     */
    private static final javax.xml.namespace.QName MAX_COUNT_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable
            .createQName(
                "http://www.ibm.com/schema/soa/notifyadm/v1_0/local",
                "maxCount");

    private static final javax.xml.namespace.QName NOTIFICATION_END_POINT_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable
            .createQName(
                "http://www.ibm.com/schema/soa/notifyadm/v1_0/local",
                "notificationEndPoint");

    private static final javax.xml.namespace.QName CORRELATOR_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable
            .createQName(
                "http://www.ibm.com/schema/soa/notifyadm/v1_0/local",
                "correlator");

    private static final javax.xml.namespace.QName REQUESTER_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable
            .createQName(
                "http://www.ibm.com/schema/soa/notifyadm/v1_0/local",
                "requester");

    private static final javax.xml.namespace.QName SERVICE_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable
            .createQName(
                "http://www.ibm.com/schema/soa/notifyadm/v1_0/local",
                "service");

    private static final javax.xml.namespace.QName NOTIFICATION_TYPE_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable
            .createQName(
                "http://www.ibm.com/schema/soa/notifyadm/v1_0/local",
                "notificationType");

    private static final javax.xml.namespace.QName ADMIN_TRANSACTION_ID_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable
            .createQName(
                "http://www.ibm.com/schema/soa/notifyadm/v1_0/local",
                "adminTransactionID");

    private static final javax.xml.namespace.QName END_TIME_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable
            .createQName(
                "http://www.ibm.com/schema/soa/notifyadm/v1_0/local",
                "endTime");

    private static final javax.xml.namespace.QName THROTTLED_FREQUENCY_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable
            .createQName(
                "http://www.ibm.com/schema/soa/notifyadm/v1_0/local",
                "throttledFrequency");

    private static final javax.xml.namespace.QName SERVICE_END_POINT_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable
            .createQName(
                "http://www.ibm.com/schema/soa/notifyadm/v1_0/local",
                "serviceEndPoint");

    private static final javax.xml.namespace.QName NOTIFICATION_INTERFACE_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable
            .createQName(
                "http://www.ibm.com/schema/soa/notifyadm/v1_0/local",
                "notificationInterface");
}
