// Stand-in for the application server's web services engine: description of one operation of a
// port, as the generated stubs build it. The engine uses the name (the method called on the
// endpoint) and the declared faults; the rest is kept as data.
package com.ibm.ws.webservices.engine.description;

import com.ibm.ws.webservices.engine.configurable.Configurable;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.engine.enum_.Use;

import java.util.HashMap;

import javax.xml.namespace.QName;

public class OperationDesc implements Configurable {

    private final String name;
    private final QName elementQName;
    private final ParameterDesc[] parameters;
    private final ParameterDesc returnDesc;
    private final FaultDesc[] faults;
    private final String soapAction;
    private final HashMap options = new HashMap();
    private Use use;
    private Style style;

    public OperationDesc(String name, QName elementQName, ParameterDesc[] parameters,
            ParameterDesc returnDesc, FaultDesc[] faults, String soapAction) {
        this.name = name;
        this.elementQName = elementQName;
        this.parameters = parameters == null ? new ParameterDesc[0] : parameters;
        this.returnDesc = returnDesc;
        this.faults = faults == null ? new FaultDesc[0] : faults;
        this.soapAction = soapAction;
    }

    public String getName() {
        return name;
    }

    public QName getElementQName() {
        return elementQName;
    }

    public ParameterDesc[] getParameters() {
        return parameters;
    }

    public ParameterDesc getReturnDesc() {
        return returnDesc;
    }

    public FaultDesc[] getFaults() {
        return faults;
    }

    public String getSoapAction() {
        return soapAction;
    }

    public void setOption(String key, Object value) {
        options.put(key, value);
    }

    public Object getOption(String key) {
        return options.get(key);
    }

    public void setUse(Use use) {
        this.use = use;
    }

    public Use getUse() {
        return use;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public Style getStyle() {
        return style;
    }
}
