package com.ibm.soa.common.mbean;

/**
 * A registered events component and the name it was registered under.
 */
public class ServiceEventsDescriptor {

    private ServiceEventsComponent component;
    private String componentName;

    public ServiceEventsDescriptor(ServiceEventsComponent component, String componentName) {
        this.component = component;
        this.componentName = componentName;
    }

    public ServiceEventsComponent getComponent() {
        return component;
    }

    public String getComponentName() {
        return componentName;
    }
}
