// Stand-in for the application server's web services engine: base of the generated *_Deser classes,
// which build a bean from the child elements read for it. The engine hands them shared QNames
// (utils.QNameTable), as they compare names with ==.
package com.ibm.ws.webservices.engine.encoding.ser;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;

import java.util.List;

import javax.xml.namespace.QName;

public class BeanDeserializer implements Deserializer {

    /** The bean under construction. */
    protected Object value;
    protected final Class javaType;
    protected final QName xmlType;
    protected final TypeDesc typeDesc;

    public BeanDeserializer(Class javaType, QName xmlType, TypeDesc typeDesc) {
        this.javaType = javaType;
        this.xmlType = xmlType;
        this.typeDesc = typeDesc;
    }

    public Object getValue() {
        return value;
    }

    public void createValue() {
        try {
            value = javaType.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + javaType + ": " + e);
        }
    }

    protected boolean tryElementSetFromString(QName name, String text) {
        return false;
    }

    protected boolean tryAttributeSetFromString(QName name, String text) {
        return false;
    }

    protected boolean tryElementSetFromObject(QName name, Object object) {
        return false;
    }

    protected boolean tryElementSetFromList(QName name, List list) {
        return false;
    }
}
