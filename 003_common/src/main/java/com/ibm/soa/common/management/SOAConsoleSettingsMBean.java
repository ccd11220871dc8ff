/*
 * Acts as the root management bean of the current application and drives the lifecycle of the
 * service components that ServiceManagementFactory supplies in four groups (global, service,
 * support service, network resource), plus a group of event components. The constructor
 * initializes the groups, registerMBean registers them and sends the start events, and
 * unregisterMBean sends the stop events in reverse order before unregistering the groups. As the
 * connector listener it relays connector start and stop to the event components. Lookups of bean
 * names, object names and localized strings walk the groups in the fixed order global, service,
 * support, network, and each component call is caught and logged on its own so one failing
 * component does not stop the others.
 */
package com.ibm.soa.common.management;

import com.ibm.soa.common.mbean.ApplicationRoot;
import com.ibm.soa.common.mbean.ConnectorComponent;
import com.ibm.soa.common.mbean.ConnectorListener;
import com.ibm.soa.common.mbean.CurrentApplication;
import com.ibm.soa.common.mbean.ServiceComponentManagement;
import com.ibm.soa.common.mbean.ServiceDescriptor;
import com.ibm.soa.common.mbean.ServiceEventsDescriptor;
import com.ibm.soa.common.mbean.Settings;
import com.ibm.soa.common.mbean.SettingsMBean;
import com.ibm.soa.common.utils.TraceLogger;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.ReflectionException;

public class SOAConsoleSettingsMBean
    extends SettingsMBean
    implements ApplicationRoot, Settings, ConnectorListener

{
    private TraceLogger logger = TraceLogger.getLogger(SOAConsoleSettingsMBean.class);
    /**
     * Static and set by the constructor, so getInstance returns null until a first construction
     * and afterwards the most recently constructed object.
     */
    private static SOAConsoleSettingsMBean instance = null;
    
    public static SOAConsoleSettingsMBean getInstance() {
        return instance;
    }

    public SOAConsoleSettingsMBean() {
        super(CurrentApplication.getName(), "SOAConsoleWebServices", CurrentApplication.getName(), "ApplicationRoot");
        // Published before the init steps run, so code reached from them through getInstance
        // already sees this object, though not yet fully initialized.
        instance = this;
        // initMBeans calls the management object's init before any group is read; the groups then
        // initialize in the order globals, services, support services, network resources, and the
        // event list is fetched last.
        initMBeans();
        initGlobals();
        initServices();
        initSupportServices();
        initNetworkResources();
        initEvents();
        // Read through getString, which tries the console bundle with Locale.US first and then
        // asks the components, so they must be initialized above before this lookup.
        String typeName = getString("soa.SOAConsoleSettings.type_name", Locale.US);
        if (typeName != null)
            setTypeName(typeName);
        else {
            // Only reached when no type_name resource exists; the application name must contain
            // usage, Usage or USAGE exactly as spelled, so MyUsageApp matches while myUSageApp
            // does not, and with no match setTypeName is not called here.
            if ((CurrentApplication.getName().indexOf("usage") >= 0) ||
               (CurrentApplication.getName().indexOf("Usage") >= 0) ||
               (CurrentApplication.getName().indexOf("USAGE") >= 0)) {
                typeName = "SOAConsoleServicePlatform";
                setTypeName(typeName);
            }
        }
    }
    
    /**
     * Registers this bean through SettingsMBean first, then every component of the four groups
     * under its component name; the second block starts the event components with serverStart,
     * then connectorStarted when the connector already runs, then clusterStart only on the primary
     * server.
     */
    public void registerMBean() {
        super.registerMBean();
        // This outer catch only sees failures of the factory or a group getter; the event block
        // below has its own try, so it still runs when registration of the groups fails.
        try {
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            ServiceDescriptor[] globals = mgmt.getGlobalComponents();
            for (int i=0; i<globals.length; i++)
                try {
                    globals[i].getComponent().registerMBean(globals[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("registerMBean", ex);
                }
            ServiceDescriptor[] services = mgmt.getServiceComponents();
            for (int i=0; i<services.length; i++)
                try {
                    services[i].getComponent().registerMBean(services[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("registerMBean", ex);
                }
            ServiceDescriptor[] supports = mgmt.getSupportServiceComponents();
            for (int i=0; i<supports.length; i++)
                try {
                    supports[i].getComponent().registerMBean(supports[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("registerMBean", ex);
                }

            ServiceDescriptor[] network = mgmt.getNetworkResourceComponents();
            for (int i=0; i<network.length; i++)
                try {
                    network[i].getComponent().registerMBean(network[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("registerMBean", ex);
                }
        } catch (Exception ex) {
           logger.logException("registerMBean", ex);
        }
        try {
            String currentServerName = CurrentApplication.getServerNameName();
            // Marks this server name enabled before any start event is sent; unregisterMBean turns
            // it off again as its last event step.
            SingletonInvoker.enableServerName(currentServerName, true);
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            // The events list is read once here and reused for all three notifications below, so
            // every notification walks the same components in the same order.
            ServiceEventsDescriptor[] events = mgmt.getEventsComponents();
            for (int i=0; i<events.length; i++)
                try {
                    events[i].getComponent().serverStart(events[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("serverStart", ex);
                }
            // The listener is set before the state check, so a later start arrives through
            // connectorStarted(); the check covers a connector that was already started, compared
            // case-insensitively with started.
            ConnectorComponent.setListener(this);
            if (ConnectorComponent.getApplicationState().equalsIgnoreCase("started"))
                for (int i=0; i<events.length; i++)
                    try {
                        events[i].getComponent().connectorStarted(events[i].getComponentName());
                    } catch (Exception ex) {
                       logger.logException("connectorStarted", ex);
                    }
            // Example: with primary srvA and current srvB the method returns here and srvB sends
            // no clusterStart; a null primary, or one equal to the current name, lets this server
            // send it.
            String primaryServerName = SingletonInvoker.getServerName();
            if (primaryServerName != null  && !primaryServerName.equals(currentServerName))
                return; // cluster start only execute on primary
            for (int i=0; i<events.length; i++)
                try {
                    events[i].getComponent().clusterStart(events[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("clusterStart", ex);
                }
        } catch (Exception ex) {
           logger.logException("registerMBean", ex);
        }
    }

    /**
     * Stops in the reverse of the start order: clusterStop and serverStop go to the event
     * components from last to first, the primary role and server name are released, and only after
     * SettingsMBean unregisters this bean are the groups unregistered in forward order.
     */
    public void unregisterMBean() {
        try {
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            ServiceEventsDescriptor[] events = mgmt.getEventsComponents();
            boolean disablePrimary = false;
            String clusterState = CurrentApplication.getClusterState();
            String primaryServerName = SingletonInvoker.getServerName();
            String currentServerName = CurrentApplication.getServerNameName();
            
            // A case-sensitive substring test, so any state containing stop counts, while STOP
            // does not; clusterStop then runs only on the primary or when no primary is known.
            if (clusterState != null  && clusterState.indexOf("stop") >= 0) { // on cluster stop, clean up
                if (primaryServerName == null || primaryServerName.equals(currentServerName)) {
                    // Walks backwards, e.g. three components are stopped at indices 2, 1, 0, so
                    // the first one started is the last one stopped; all clusterStop calls finish
                    // before any serverStop.
                    for (int i=events.length-1; events.length>0 && i>=0; i--)
                        try {
                            events[i].getComponent().clusterStop(events[i].getComponentName());
                        } catch (Exception ex) {
                           logger.logException("clusterStop", ex);
                        }
                }
            }
            for (int i=events.length-1; events.length>0 && i>=0; i--)
                try {
                    events[i].getComponent().serverStop(events[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("serverStop", ex);
                }
            // Only the primary gives up the role; a non-primary server leaves it alone, and this
            // server then disables its own name whatever its role.
            if (primaryServerName != null && primaryServerName.equals(currentServerName))
                SingletonInvoker.disablePrimary();
            SingletonInvoker.enableServerName(currentServerName, false);
        } catch (Exception ex) {
           logger.logException("unregisterMBean", ex);
        }
        // Outside the try, so this bean is unregistered even when the event stop steps above
        // threw.
        super.unregisterMBean();
        try {
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            ServiceDescriptor[] globals = mgmt.getGlobalComponents();
            for (int i=0; i<globals.length; i++)
                try {
                    globals[i].getComponent().unregisterMBean(globals[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("unregisterMBean", ex);
                }
            ServiceDescriptor[] services = mgmt.getServiceComponents();
            for (int i=0; i<services.length; i++)
                try {
                    services[i].getComponent().unregisterMBean(services[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("unregisterMBean", ex);
                }
            ServiceDescriptor[] supports = mgmt.getSupportServiceComponents();
            for (int i=0; i<supports.length; i++)
                try {
                    supports[i].getComponent().unregisterMBean(supports[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("unregisterMBean", ex);
                }
            ServiceDescriptor[] network = mgmt.getNetworkResourceComponents();
            for (int i=0; i<network.length; i++)
                try {
                    network[i].getComponent().unregisterMBean(network[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("unregisterMBean", ex);
                }
        } catch (Exception ex) {
           logger.logException("unregisterMBean", ex);
        }
    }
    
    /**
     * Returns the bean names of the network resource components in the factory's order; a failure
     * to reach the factory gives an empty array instead of an exception.
     */
    public String[] getNetworkResourcesComponents() {
        try {
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            ServiceDescriptor[] network = mgmt.getNetworkResourceComponents();
            // Sized to the group so positions match the descriptors; e.g. three components where
            // the second throws give the names of the first and third with null in between.
            String[] netres = new String[network.length];
            for (int i=0; i<network.length; i++)
                try {
                    netres[i] = network[i].getComponent().getBeanName(network[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("getNetworkResourceComponents", ex);
                }
            return netres;
        } catch (Exception ex) {
           logger.logException("getnetworkResourceComponents", ex);
           return new String[0];
        }
    }
    
    /**
     * Same pattern as getNetworkResourcesComponents for the service group: null where a bean name
     * fails, empty array when the factory fails.
     */
    public String[] getServiceComponents() {
        try {
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            ServiceDescriptor[] services = mgmt.getServiceComponents();
            String[] servs = new String[services.length];
            for (int i=0; i<services.length; i++)
                try {
                    servs[i] = services[i].getComponent().getBeanName(services[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("getServiceComponents", ex);
                }
            return servs;
        } catch (Exception ex) {
           logger.logException("getServiceComponents", ex);
           return new String[0];
        }
    }
    
    /**
     * Same pattern for the global group.
     */
    public String[] getGlobalComponents() {
        try {
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            ServiceDescriptor[] globals = mgmt.getGlobalComponents();
            String[] globs = new String[globals.length];
            for (int i=0; i<globals.length; i++)
                try {
                    globs[i] = globals[i].getComponent().getBeanName(globals[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("getGlobalComponents", ex);
                }
          return globs;
        } catch (Exception ex) {
           logger.logException("getGlobalComponents", ex);
           return new String[0];
        }
    }
    
    /**
     * Same pattern for the support service group.
     */
    public String[] getSupportServiceComponents() {
        try {
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            ServiceDescriptor[] supports = mgmt.getSupportServiceComponents();
            String[] sss = new String[supports.length];
            for (int i=0; i<supports.length; i++)
                try {
                    sss[i] = supports[i].getComponent().getBeanName(supports[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("getSupportServiceComponents", ex);
                }
            return sss;
        } catch (Exception ex) {
           logger.logException("getSupportServiceComponents", ex);
           return new String[0];
        }
    }
    
    /**
     * Maps a bean name to that component's object name: the groups are searched globals, services,
     * support, network and the first component whose bean name equals the argument wins, so a name
     * shared by two groups resolves to the earlier group. Returns null for a null argument, no
     * match or a factory failure.
     */
    public String getComponentProperties(String component) {
        if (component == null) return null;

        try {
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            ServiceDescriptor[] globals = mgmt.getGlobalComponents();
            for (int i=0; i<globals.length; i++)
                try {
                    // A null bean name makes equals throw NullPointerException, which is caught
                    // and logged, and the search moves on to the next component.
                    if (globals[i].getComponent().getBeanName(globals[i].getComponentName()).equals(component))
                        return globals[i].getComponent().getObjectName(globals[i].getComponentName());
                } catch (Exception ex) {
                    logger.logException("getComponentProperties", ex);
                }
            ServiceDescriptor[] services = mgmt.getServiceComponents();
            for (int i=0; i<services.length; i++)
                try {
                    if (services[i].getComponent().getBeanName(services[i].getComponentName()).equals(component))
                        return services[i].getComponent().getObjectName(services[i].getComponentName());                    
                } catch (Exception ex) {
                    logger.logException("getComponentProperties", ex);
                }
            ServiceDescriptor[] supports = mgmt.getSupportServiceComponents();
            for (int i=0; i<supports.length; i++)
                try {
                    if (supports[i].getComponent().getBeanName(supports[i].getComponentName()).equals(component))
                        return supports[i].getComponent().getObjectName(supports[i].getComponentName()); 
                } catch (Exception ex) {
                    logger.logException("getComponentProperties", ex);
                }

            ServiceDescriptor[] network = mgmt.getNetworkResourceComponents();
            for (int i=0; i<network.length; i++)
                try {
                    if (network[i].getComponent().getBeanName(network[i].getComponentName()).equals(component))
                        return network[i].getComponent().getObjectName(network[i].getComponentName()); 
                } catch (Exception ex) {
                    logger.logException("getComponentProperties", ex);
                }
            return null;
        } catch (Exception ex) {
           logger.logException("getComponentProperties", ex);
           return null;
        }
    }

    /**
     * Both attribute accessors delegate unchanged to SettingsMBean.
     */
    public Object getAttribute( String attributeName )
    throws AttributeNotFoundException, MBeanException, ReflectionException {
           return super.getAttribute(attributeName);
    }
   
    public void setAttribute( Attribute attribute )
    throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
           super.setAttribute(attribute);
    }
    
    protected MBeanAttributeInfo[] makeMBeanAttributeInfo() {

        MBeanAttributeInfo[] parentAttrs = super.makeMBeanAttributeInfo();
        
       // Empty, so the merge keeps the parent's attributes and adds none of this bean's own.
       MBeanAttributeInfo[] attrs = new MBeanAttributeInfo[0];
        // Merge new attributes with parent's
         return merge( parentAttrs, attrs );
     }
    
    /**
     * Initializes the service components.
     */
    void initServices() {
        // Each component receives initialize with its component name and a null second argument; a
        // failing component is logged and the rest still run, while a factory failure is printed
        // to standard error and logged.
        try {
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            ServiceDescriptor[] services = mgmt.getServiceComponents();
            for (int i=0; i<services.length; i++)
                try {
                    services[i].getComponent().initialize(services[i].getComponentName(), null);
                } catch (Exception ex) {
                   logger.logException("initServices", ex);
                }
        } catch (Exception ex) {
           ex.printStackTrace();
           logger.logException("initServices", ex);
        }    
    }

    /**
     * Same pattern as initServices for network resource components, which the constructor
     * initializes last among the groups.
     */
    void initNetworkResources() {
        try {
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            ServiceDescriptor[] network = mgmt.getNetworkResourceComponents();
            for (int i=0; i<network.length; i++)
                try {
                    network[i].getComponent().initialize(network[i].getComponentName(), null);
                } catch (Exception ex) {
                   logger.logException("initNetworkResources", ex);
                }
        } catch (Exception ex) {
           ex.printStackTrace();
           logger.logException("initNetworkResources", ex);
        }    
    }

    /**
     * Same pattern as initServices for support service components, which the constructor runs
     * after services and before network resources.
     */
    void initSupportServices() {
        try {
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            ServiceDescriptor[] supports = mgmt.getSupportServiceComponents();
            for (int i=0; i<supports.length; i++)
                try {
                    supports[i].getComponent().initialize(supports[i].getComponentName(), null);
                } catch (Exception ex) {
                   logger.logException("initSupportServices", ex);
                }
        } catch (Exception ex) {
           ex.printStackTrace();
           logger.logException("initSupportServices", ex);
        }    
    }

    /**
     * Same pattern as initServices for global components, the first group the constructor
     * initializes.
     */
    void initGlobals() {
        try {
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            ServiceDescriptor[] globals = mgmt.getGlobalComponents();
            for (int i=0; i<globals.length; i++)
                try {
                    globals[i].getComponent().initialize(globals[i].getComponentName(), null);
                } catch (Exception ex) {
                   logger.logException("initGlobals", ex);
                }
        } catch (Exception ex) {
           ex.printStackTrace();
           logger.logException("initGlobals", ex);
        }    
    }
    
    void initMBeans() {
        try {
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            // If init fails the error is only logged; the group steps that follow still run and
            // each reaches the factory again on its own.
            mgmt.init();
        } catch (Exception ex) {
           ex.printStackTrace();
           logger.logException("initMBeans", ex);
        }    
    }
    
    void initEvents() {
        try {
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            // Fetches the event components and discards the array; a failure is printed and
            // logged, and registerMBean fetches the list again when it sends events.
            mgmt.getEventsComponents();
        } catch (Exception ex) {
           ex.printStackTrace();
           logger.logException("initEvents", ex);
        }    
    }

    /* (non-Javadoc)
     * @see com.ibm.soa.common.mbean.ConnectorListener#connectorStarted()
     */
    public void connectorStarted() {
        // Called through ConnectorListener once registerMBean has set this object as listener;
        // notifies the event components in forward order, the same order as serverStart.
        try {
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            ServiceEventsDescriptor[] events = mgmt.getEventsComponents();
            for (int i=0; i<events.length; i++)
                try {
                    events[i].getComponent().connectorStarted(events[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("connectorStarted", ex); 
                }
        } catch (Exception ex) {
           logger.logException("connectorStarted", ex);
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.soa.common.mbean.ConnectorListener#connectorStopping()
     */
    public void connectorStopping() {
        try {
            ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
            ServiceEventsDescriptor[] events = mgmt.getEventsComponents();
            // Reverse order, mirroring connectorStarted the way serverStop mirrors serverStart.
            for (int i=events.length-1; events.length>0 && i>=0; i--)
                try {
                    events[i].getComponent().connectorStopping(events[i].getComponentName());
                } catch (Exception ex) {
                   logger.logException("connectorStopping", ex); 
                }
        } catch (Exception ex) {
           logger.logException("connectorStopping", ex);
        }
    }
 
    /**
     * Implementation of an interface method to return a string resource value
     * relative to a locale.
     * 
     * @param key
     *            string resource property name
     * @param locale
     *            string resource locale
     * @return string resource value
     */
    public String getString(String key, Locale locale) {
        // A base name, so ResourceBundle tries the candidates for the given locale, then the
        // default locale, then the base bundle.
        String bundleClass = "com.ibm.soa.common.management.resources.ConsoleResources";
        String value = null;
        try {
            // getBundle and getString throw MissingResourceException when the bundle or the key is
            // absent, and a null locale makes getBundle throw NullPointerException; the catch
            // below leaves value null in each case.
            ResourceBundle bundle = ResourceBundle.getBundle(bundleClass, locale);
            value = bundle.getString(key);
        } catch (Exception ex) {
            // not in the console bundle; the components are asked below
        }
        // Components are asked in the order globals, services, support, network, and the first
        // non-null answer is returned; when none has the key the method returns null because value
        // then holds only null answers. A value found in the console bundle skips this block and
        // is returned at the end.
        if (value == null)
            try {
                ServiceComponentManagement mgmt = ServiceManagementFactory.getServiceComponentManagement();
                ServiceDescriptor[] globals = mgmt.getGlobalComponents();
                for (int i=0; i<globals.length; i++)
                    try {
                        value = globals[i].getComponent().getString(globals[i].getComponentName(), key, locale);
                        if (value != null)
                            return value;
                    } catch (Exception ex) {
                       logger.logException("getString", ex);
                    }
                ServiceDescriptor[] services = mgmt.getServiceComponents();
                for (int i=0; i<services.length; i++)
                    try {
                        value = services[i].getComponent().getString(services[i].getComponentName(), key, locale);
                        if (value != null)
                            return value;
                    } catch (Exception ex) {
                       logger.logException("getString", ex);
                    }
                ServiceDescriptor[] supports = mgmt.getSupportServiceComponents();
                for (int i=0; i<supports.length; i++)
                    try {
                        value = supports[i].getComponent().getString(supports[i].getComponentName(), key, locale);
                        if (value != null)
                            return value;
                    } catch (Exception ex) {
                       logger.logException("getString", ex);
                    }

                ServiceDescriptor[] network = mgmt.getNetworkResourceComponents();
                for (int i=0; i<network.length; i++)
                    try {
                        value = network[i].getComponent().getString(network[i].getComponentName(), key, locale);
                        if (value != null)
                            return value;
                    } catch (Exception ex) {
                       logger.logException("getString", ex);
                    }
                return value;
            } catch (Exception ex) {
               logger.logException("getString", ex);
               return value;
            }
        return value;
    }
    
    /**
     * Implementation of an interface method to return a help page (HTML) relative to a locale.
     * 
     * @param name
     *            help page file name
     * @param locale
     *            help page locale
     * @return help page HTML contents
     */
    public String getHelpPage(String name, Locale locale) {
        // A null locale means the JVM default, e.g. a default of fr_FR reads from the fr_FR
        // folder.
        if (locale == null)
            locale = Locale.getDefault();
        // The path uses Locale.toString() as a folder, so Locale.US gives
        // "com/ibm/soa/common/management/resources/en_US/" + name. There is no fallback to a
        // language-only or default folder.
        String bundleClass = "com/ibm/soa/common/management/resources/" + locale.toString() + "/" + name;
        // Loaded through this class's own loader, so the page must be visible on that loader's
        // path; getResourceAsString is not defined here and comes from a superclass.
        ClassLoader ldr = getClass().getClassLoader();
        return getResourceAsString(ldr, bundleClass);
    }
    
    /**
     * Sets the display name from the localized resources and returns it.
     * 
     * @return the console plugin display name
     */
    public String getDisplayName(Locale locale) {
        // Looked up on every call and stored through setDisplayName before the stored value is
        // returned, so the result follows the locale of the latest call; when default_display_name
        // is missing too, setDisplayName receives null.
        String displayName = getString("soa.SOAConsoleSettings.display_name", locale);
        if (displayName != null)
            setDisplayName(displayName);
        else {
            displayName = getString("soa.SOAConsoleSettings.default_display_name", locale);
            setDisplayName(displayName);
        }
        return super.getDisplayName();
    }
}
