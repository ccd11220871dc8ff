/*
 * Turns the XML form of a RegisterNotificationRequest into a bean. createValue puts a new, empty
 * bean in the inherited value field. The try methods then fill that bean by matching a child
 * element's QName to a setter, and return false for any name they do not handle. Ten elements
 * arrive as text: seven are stored as strings and three are parsed to Long or Integer. The
 * notificationType element arrives already built as an object. No attribute and no list-valued
 * element is mapped.
 */
package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * The try methods compare an incoming QName with the constants below using ==, not equals. A QName
 * with the same namespace and local part only matches if it is the very same instance; otherwise
 * the method falls through to false.
 */
public class RegisterNotificationRequest_Deser extends BeanDeserializer {

    /* Local Fields */
    private static final QName SERVICE_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "service");
    private static final QName CORRELATOR_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "correlator");
    private static final QName NOTIFICATION_INTERFACE_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "notificationInterface");
    private static final QName NOTIFICATION_END_POINT_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "notificationEndPoint");
    private static final QName NOTIFICATION_TYPE_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "notificationType");
    private static final QName THROTTLED_FREQUENCY_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "throttledFrequency");
    private static final QName REQUESTER_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "requester");
    private static final QName SERVICE_END_POINT_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "serviceEndPoint");
    private static final QName MAX_COUNT_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "maxCount");
    private static final QName GLOBAL_TRANSACTION_ID_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "globalTransactionID");
    private static final QName END_TIME_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "endTime");

    /**
     * Constructor
     */
    public RegisterNotificationRequest_Deser(Class javaType, QName xmlType, TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);

    }
    /**
     * createValue
     */
    public void createValue() {
        // Must run before any try method, because each of them casts value to
        // RegisterNotificationRequest and calls a setter on it; a null value would throw there.
        value =  new com.ibm.soa.sp.notifymgmt.RegisterNotificationRequest();
    }

    /**
     * tryElementSetFromString
     */
    protected boolean tryElementSetFromString(QName qName, String strValue) {
        // The ten text-valued elements are matched here. notificationType is not in this chain
        // because its value reaches the bean through tryElementSetFromObject instead. Example: a
        // correlator element with text abc makes getCorrelator return abc.
        if ( qName == GLOBAL_TRANSACTION_ID_QNAME) {
            ((RegisterNotificationRequest) value).setGlobalTransactionID(strValue);
            return true;
        }
        else if ( qName == REQUESTER_QNAME) {
            ((RegisterNotificationRequest) value).setRequester(strValue);
            return true;
        }
        else if ( qName == SERVICE_QNAME) {
            ((RegisterNotificationRequest) value).setService(strValue);
            return true;
        }
        else if ( qName == CORRELATOR_QNAME) {
            ((RegisterNotificationRequest) value).setCorrelator(strValue);
            return true;
        }
        else if ( qName == NOTIFICATION_INTERFACE_QNAME) {
            ((RegisterNotificationRequest) value).setNotificationInterface(strValue);
            return true;
        }
        else if ( qName == NOTIFICATION_END_POINT_QNAME) {
            ((RegisterNotificationRequest) value).setNotificationEndPoint(strValue);
            return true;
        }
        else if ( qName == SERVICE_END_POINT_QNAME) {
            ((RegisterNotificationRequest) value).setServiceEndPoint(strValue);
            return true;
        }
        else if ( qName == THROTTLED_FREQUENCY_QNAME) {
            ((RegisterNotificationRequest) value).setThrottledFrequency(SimpleDeserializer.parseLong(strValue));
            return true;
        }
        else if ( qName == END_TIME_QNAME) {
            ((RegisterNotificationRequest) value).setEndTime(SimpleDeserializer.parseLong(strValue));
            return true;
        }
        else if ( qName == MAX_COUNT_QNAME) {
            ((RegisterNotificationRequest) value).setMaxCount(SimpleDeserializer.parseInteger(strValue));
            return true;
        }
        else return false;
    }

    /**
     * tryAttributeSetFromString
     */
    protected boolean tryAttributeSetFromString(QName qName, String strValue) {
        // Returning false for every name means no attribute of the element is copied onto the
        // bean.
        return false;
    }

    /**
     * tryElementSetFromObject
     */
    protected boolean tryElementSetFromObject(QName qName, Object objValue) {
        // A nil child arrives as null and is reported as handled while the field keeps its default
        // null. This holds for any element name, not only notificationType.
        if(objValue == null) return true; //Don't set a non primitive type if the child is nil

        if ( qName == NOTIFICATION_TYPE_QNAME) {
            ((RegisterNotificationRequest) value).setNotificationType((com.ibm.soa.sp.notifymgmt.NotificationType) objValue);
            return true;
        }
        else return false;
    }

    /**
     * tryElementSetFromList
     */
    protected boolean tryElementSetFromList(QName qName, List listValue) {
        // Returning false for every name means no list-valued child is accepted.
        return false;
    }
}
