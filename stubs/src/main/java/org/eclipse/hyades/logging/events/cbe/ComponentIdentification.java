// Stand-in for the Common Base Event model's component identification (the event's source).
package org.eclipse.hyades.logging.events.cbe;

/**
 * Keeps only seven fields; the Common Base Event model's component identification also has others,
 * such as process and thread ids.
 */
public class ComponentIdentification {

    private String componentIdType;
    private String application;
    private String component;
    private String subComponent;
    private String componentType;
    private String location;
    private String locationType;

    public void setComponentIdType(String componentIdType) {
        this.componentIdType = componentIdType;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setSubComponent(String subComponent) {
        this.subComponent = subComponent;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String toString() {
        return "[componentIdType=" + componentIdType + ", application=" + application + ", component="
                + component + ", subComponent=" + subComponent + ", componentType=" + componentType
                + ", location=" + location + ", locationType=" + locationType + "]";
    }
}
