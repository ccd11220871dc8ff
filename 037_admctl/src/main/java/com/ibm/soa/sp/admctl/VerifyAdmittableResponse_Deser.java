package com.ibm.soa.sp.admctl;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * Rebuilds a VerifyAdmittableResponse. The bean has no properties, so every child is refused.
 */
public class VerifyAdmittableResponse_Deser extends BeanDeserializer {
    public VerifyAdmittableResponse_Deser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    public void createValue() {
        value = new VerifyAdmittableResponse();
    }

    protected boolean tryElementSetFromString(QName qname, String val) {
        return false;
    }

    protected boolean tryAttributeSetFromString(QName qname, String val) {
        return false;
    }

    protected boolean tryElementSetFromObject(QName qname, Object val) {
        // A null child is taken as handled and ignored, as in the other deserializers.
        if (val == null) {
            return true;
        }
        return false;
    }

    protected boolean tryElementSetFromList(QName qname, List val) {
        return false;
    }
}
