/*
 * Reads a VerifyResourceCapacityResponse element back into a bean. createValue first makes an
 * empty bean. The parser then offers each child element, attribute, object or list to the try
 * hooks, and a hook returns true when it has used the value. Only the remainingCapacity text
 * element changes the bean.
 */
package com.ibm.soa.sp.trafficsh;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * Rebuilds a VerifyResourceCapacityResponse, whose only property is remainingCapacity.
 */
public class VerifyResourceCapacityResponse_Deser extends BeanDeserializer {
    public VerifyResourceCapacityResponse_Deser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    /**
     * Must run before the try hooks, since they cast and write into value.
     */
    public void createValue() {
        value = new VerifyResourceCapacityResponse();
    }

    protected boolean tryElementSetFromString(QName qname, String val) {
        // Identity comparison, so only the QNameTable instance below matches.
        if (qname == remainingCapacityQName) {
            ((VerifyResourceCapacityResponse) value).setRemainingCapacity(SimpleDeserializer.parseint(val));
            return true;
        }
        return false;
    }

    /**
     * The response has no attributes, so every attribute is refused.
     */
    protected boolean tryAttributeSetFromString(QName qname, String val) {
        return false;
    }

    /**
     * A null object counts as handled, so a nil child is accepted and leaves remainingCapacity at
     * 0. Any non-null object is refused.
     */
    protected boolean tryElementSetFromObject(QName qname, Object val) {
        if (val == null) {
            return true;
        }
        return false;
    }

    /**
     * No list-valued property exists, so lists are refused.
     */
    protected boolean tryElementSetFromList(QName qname, List val) {
        return false;
    }

    private static final QName remainingCapacityQName = QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "remainingCapacity");
}
