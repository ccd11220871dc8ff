// Stand-in for the application server's admin service factory. It hands out one local admin
// service for a single server (fixed cell, node and process names, no deployment manager) whose
// MBean calls go to the platform MBeanServer, under the JMX domain the code queries.
package com.ibm.websphere.management;

import java.lang.management.ManagementFactory;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.NotCompliantMBeanException;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;

public class AdminServiceFactory {

    public static final String DOMAIN = "WebSphere";
    public static final String CELL = "SingleServerCell";
    public static final String NODE = "SingleServerNode";
    public static final String SERVER = "server1";

    private static Local adminService = null;

    /**
     * Builds the admin service on first use over this JVM's platform MBeanServer and registers a
     * Server MBean for server1 on the way, whereas the application server's factory returns the
     * admin service of the running server process.
     */
    public static synchronized AdminService getAdminService() {
        if (adminService == null) {
            adminService = new Local(ManagementFactory.getPlatformMBeanServer());
        }
        return adminService;
    }

    /** Registers the Application MBean of the deployed enterprise application of that name. */
    public static void registerApplication(String name) throws Exception {
        // The application server registers an Application MBean by itself when it starts an
        // application; here a caller must do it, and repeating the call for the same name keeps
        // the first MBean.
        ObjectName application = new ObjectName(DOMAIN + ":type=Application,name=" + name + ",cell=" + CELL
                                                + ",node=" + NODE + ",process=" + SERVER);
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        if (!mbs.isRegistered(application)) {
            mbs.registerMBean(new Server(name), application);
        }
    }

    /** The local admin service. Public, because the code calls unregisterMBean by reflection. */
    public static class Local implements AdminService {

        private final MBeanServer mbs;
        private final ObjectName localServer;

        Local(MBeanServer mbs) {
            this.mbs = mbs;
            try {
                localServer = new ObjectName(DOMAIN + ":type=Server,name=" + SERVER + ",cell=" + CELL
                                             + ",node=" + NODE + ",process=" + SERVER);
                if (!mbs.isRegistered(localServer)) {
                    mbs.registerMBean(new Server(SERVER), localServer);
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot register the server MBean", e);
            }
        }

        public AdminClient getDeploymentManagerAdminClient() {
            return null; // single server: no deployment manager
        }

        public MBeanFactory getMBeanFactory() {
            // Null here, whereas the server's admin service hands out its MBean factory.
            return null;
        }

        public ObjectInstance registerMBean(Object object, ObjectName name)
            throws InstanceAlreadyExistsException, MBeanRegistrationException, NotCompliantMBeanException {
            return mbs.registerMBean(object, name);
        }

        public void unregisterMBean(ObjectName name) throws InstanceNotFoundException, MBeanRegistrationException {
            mbs.unregisterMBean(name);
        }

        public String getProcessName() {
            return SERVER;
        }

        public String getNodeName() {
            return NODE;
        }

        public String getCellName() {
            return CELL;
        }

        public String getJvmType() {
            return "J2SE";
        }

        /**
         * Cell, node and process names and both types are fixed values here; a real server takes
         * them from its configuration.
         */
        public String getProcessType() {
            return "UnManagedProcess";
        }

        public boolean isLocalServer(String cellName, String nodeName, String serverName) {
            return CELL.equals(cellName) && NODE.equals(nodeName) && SERVER.equals(serverName);
        }

        public ObjectName getLocalServer() {
            return localServer;
        }

        public String getDomainName() {
            return DOMAIN;
        }

        public Set queryNames(ObjectName name, QueryExp query) {
            return mbs.queryNames(name, query);
        }

        public boolean isRegistered(ObjectName name) {
            return mbs.isRegistered(name);
        }

        public Object getAttribute(ObjectName name, String attribute)
            throws MBeanException, AttributeNotFoundException, InstanceNotFoundException, ReflectionException {
            return mbs.getAttribute(name, attribute);
        }

        public AttributeList getAttributes(ObjectName name, String[] attributes)
            throws InstanceNotFoundException, ReflectionException {
            return mbs.getAttributes(name, attributes);
        }

        public void setAttribute(ObjectName name, Attribute attribute)
            throws InstanceNotFoundException, AttributeNotFoundException, InvalidAttributeValueException,
                   MBeanException, ReflectionException {
            mbs.setAttribute(name, attribute);
        }

        public Object invoke(ObjectName name, String operation, Object[] params, String[] signature)
            throws InstanceNotFoundException, MBeanException, ReflectionException {
            return mbs.invoke(name, operation, params, signature);
        }

        public void addNotificationListener(ObjectName name, NotificationListener listener,
                                            NotificationFilter filter, Object handback)
            throws InstanceNotFoundException {
            mbs.addNotificationListener(name, listener, filter, handback);
        }

        public void removeNotificationListener(ObjectName name, NotificationListener listener)
            throws InstanceNotFoundException, ListenerNotFoundException {
            mbs.removeNotificationListener(name, listener);
        }
    }

    /** Management interface of the local server MBean. */
    public interface ServerMBean {
        String getName();

        /** Tells the listeners that the server is stopping ("j2ee.state.stopping"). */
        void stop();
    }

    /**
     * The local server MBean, also an application's MBean: listeners on it hear when the server
     * (the application) stops.
     */
    public static class Server extends NotificationBroadcasterSupport implements ServerMBean {

        private final String name;
        private long sequence = 0;

        Server(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public synchronized void stop() {
            // Only sends the notification, whereas the server's own stop operation also stops the
            // server process.
            sendNotification(new Notification("j2ee.state.stopping", this, ++sequence));
        }
    }
}
