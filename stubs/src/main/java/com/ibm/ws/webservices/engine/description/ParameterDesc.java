// Stand-in for the application server's web services engine: description of a parameter or of the
// return value of an operation, kept as data.
package com.ibm.ws.webservices.engine.description;

import java.util.HashMap;

import javax.xml.namespace.QName;

public class ParameterDesc {

    public static final byte IN = 1;
    public static final byte OUT = 2;

    private final QName name;
    private final byte mode;
    private final QName typeQName;
    private final Class javaType;
    private final boolean optional;
    private final boolean singleValued;
    private final boolean voidReturn;
    private final HashMap options = new HashMap();

    /**
     * The six flags, in the order the generated code passes them: return or out part, two header
     * flags (kept by no one: calls carry no header parts), optional (minOccurs 0), single-valued
     * (not an array), void return.
     */
    public ParameterDesc(QName name, byte mode, QName typeQName, Class javaType,
            boolean outPart, boolean inHeader, boolean outHeader, boolean optional,
            boolean singleValued, boolean voidReturn) {
        this.name = name;
        this.mode = mode;
        this.typeQName = typeQName;
        this.javaType = javaType;
        this.optional = optional;
        this.singleValued = singleValued;
        this.voidReturn = voidReturn;
    }

    public QName getQName() {
        return name;
    }

    public byte getMode() {
        return mode;
    }

    public QName getTypeQName() {
        return typeQName;
    }

    public Class getJavaType() {
        return javaType;
    }

    public boolean isOptional() {
        return optional;
    }

    public boolean isSingleValued() {
        return singleValued;
    }

    public boolean isVoid() {
        return voidReturn;
    }

    public void setOption(String key, Object value) {
        options.put(key, value);
    }

    public Object getOption(String key) {
        return options.get(key);
    }
}
