package com.ibm.soa.common.mbean;

/**
 * A registered service component and the name it was registered under.
 */
public class ServiceDescriptor {

    private ServiceComponent component;
    private String componentName;

    public ServiceDescriptor(ServiceComponent component, String componentName) {
        this.component = component;
        this.componentName = componentName;
    }

    public ServiceComponent getComponent() {
        return component;
    }

    public String getComponentName() {
        return componentName;
    }
}
