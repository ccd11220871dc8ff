package com.ibm.soa.common.mbean;

import com.ibm.soa.common.management.SOAConsoleSettingsMBean;
import com.ibm.soa.common.management.ServiceManagementFactory;
import com.ibm.soa.common.utils.TraceLogger;

/**
 * This component is used to define the involved components inside of the Service domain.
 */
public class ServiceComponentManager {

    /**
     * Register the specified component.
     * 
     * @param category the category the component is part of
     * @param position the position of the component within the category
     * @param name the name of the component
     * @param component the component being registered
     */
    public static void registerComponent(String category, int position, String name, ServiceComponent component) {

        // Order matters. The component is registered, then initialized, then exposed as an MBean
        // only when the root console settings MBean has an ObjectName. Any exception is logged and
        // swallowed, so a failure part-way leaves the earlier steps in effect.
        TraceLogger logger = TraceLogger.getLogger(ServiceComponentManager.class);
	try
	{
		ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
		mgmt.registerComponent(category, position, name, component);
		component.initialize(name, null);

		SOAConsoleSettingsMBean root = SOAConsoleSettingsMBean.getInstance();

		Object on = root.getObjectName();
		
		if (on != null)
			component.registerMBean(name);
	}
	catch (Exception e)
	{
		logger.logException("registerComponent", e);
	}
    }
}
