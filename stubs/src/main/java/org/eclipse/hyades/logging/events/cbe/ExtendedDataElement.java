// Stand-in for the Common Base Event model's extended data element (one named value of an event).
package org.eclipse.hyades.logging.events.cbe;

public class ExtendedDataElement {

    private String name;
    private String type;
    private String values;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValuesAsString(String values) {
        this.values = values;
    }

    public String toString() {
        return name + "(" + type + ")=" + values;
    }
}
