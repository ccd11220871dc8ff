// Stand-in for the application server's web services engine: a bean field written as an element.
package com.ibm.ws.webservices.engine.description;

public class ElementDesc extends FieldDesc {

    private boolean minOccursIs0;

    public ElementDesc() {
    }

    public boolean isMinOccursIs0() {
        return minOccursIs0;
    }

    public void setMinOccursIs0(boolean minOccursIs0) {
        this.minOccursIs0 = minOccursIs0;
    }
}
