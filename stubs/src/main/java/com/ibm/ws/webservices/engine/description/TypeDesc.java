// Stand-in for the application server's web services engine: description of a bean type and its
// fields, as the generated *_Helper classes build it.
package com.ibm.ws.webservices.engine.description;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TypeDesc {

    private final Class javaType;
    private final List fields = new ArrayList();
    private final HashMap options = new HashMap();

    public TypeDesc(Class javaType) {
        this.javaType = javaType;
    }

    public Class getJavaType() {
        return javaType;
    }

    public void setOption(String key, Object value) {
        options.put(key, value);
    }

    public void addFieldDesc(FieldDesc field) {
        fields.add(field);
    }

    public FieldDesc[] getFields() {
        return (FieldDesc[]) fields.toArray(new FieldDesc[fields.size()]);
    }
}
