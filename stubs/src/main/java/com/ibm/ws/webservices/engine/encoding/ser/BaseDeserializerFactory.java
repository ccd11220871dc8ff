// Stand-in for the application server's web services engine: base of the deserializer factories a
// stub registers for its types. Calls are made in-process and pass objects, so the factories only
// record the type pair they were made for.
package com.ibm.ws.webservices.engine.encoding.ser;

import com.ibm.ws.webservices.engine.encoding.DeserializerFactory;

import java.util.Collections;
import java.util.Iterator;

import javax.xml.namespace.QName;

public abstract class BaseDeserializerFactory implements DeserializerFactory {

    protected final Class javaType;
    protected final QName xmlType;
    protected final QName componentQName;
    protected final QName componentXmlType;

    protected BaseDeserializerFactory(Class javaType, QName xmlType, QName componentQName,
            QName componentXmlType) {
        this.javaType = javaType;
        this.xmlType = xmlType;
        this.componentQName = componentQName;
        this.componentXmlType = componentXmlType;
    }

    public static DeserializerFactory createFactory(Class factoryClass, Class javaType, QName xmlType) {
        return createFactory(factoryClass, javaType, xmlType, null, null);
    }

    /** Returns null when the factory class cannot be made; the stubs then register nothing. */
    public static DeserializerFactory createFactory(Class factoryClass, Class javaType, QName xmlType,
            QName componentQName, QName componentXmlType) {
        try {
            return (DeserializerFactory) factoryClass.getConstructor(new Class[] {
                    Class.class, QName.class, QName.class, QName.class }).newInstance(
                    new Object[] { javaType, xmlType, componentQName, componentXmlType });
        } catch (Exception e) {
            return null;
        }
    }

    /** Nothing is deserialized in-process, so no deserializer is handed out. */
    public javax.xml.rpc.encoding.Deserializer getDeserializerAs(String mechanismType) {
        return null;
    }

    public Iterator getSupportedMechanismTypes() {
        return Collections.EMPTY_LIST.iterator();
    }
}
