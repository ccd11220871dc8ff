// Stand-in for the application server's web services engine: a fault declared by an operation. The
// engine matches a thrown exception against the class name to hand it back as the user exception.
package com.ibm.ws.webservices.engine.description;

import javax.xml.namespace.QName;

public class FaultDesc {

    private final QName faultElement;
    private final QName faultMessage;
    private final String className;
    private final QName xmlType;
    private final QName elementQName;

    public FaultDesc(QName faultElement, QName faultMessage, String className, QName xmlType,
            QName elementQName) {
        this.faultElement = faultElement;
        this.faultMessage = faultMessage;
        this.className = className;
        this.xmlType = xmlType;
        this.elementQName = elementQName;
    }

    public QName getQName() {
        return faultElement;
    }

    public QName getMessageQName() {
        return faultMessage;
    }

    public String getClassName() {
        return className;
    }

    public QName getXmlType() {
        return xmlType;
    }

    public QName getElementQName() {
        return elementQName;
    }
}
