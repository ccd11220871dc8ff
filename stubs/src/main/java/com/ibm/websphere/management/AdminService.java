// Stand-in for the application server's local admin service: the members the code calls.
// AdminServiceFactory hands out the single-server implementation over the platform MBeanServer.
package com.ibm.websphere.management;

import com.ibm.websphere.management.exception.AdminException;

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
import javax.management.NotCompliantMBeanException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;

public interface AdminService {

    AdminClient getDeploymentManagerAdminClient() throws AdminException;

    MBeanFactory getMBeanFactory();

    ObjectInstance registerMBean(Object object, ObjectName name)
        throws InstanceAlreadyExistsException, MBeanRegistrationException, NotCompliantMBeanException;

    String getProcessName();

    String getNodeName();

    String getCellName();

    String getJvmType();

    String getProcessType();

    boolean isLocalServer(String cellName, String nodeName, String serverName);

    ObjectName getLocalServer();

    String getDomainName();

    Set queryNames(ObjectName name, QueryExp query);

    boolean isRegistered(ObjectName name);

    Object getAttribute(ObjectName name, String attribute)
        throws MBeanException, AttributeNotFoundException, InstanceNotFoundException, ReflectionException;

    AttributeList getAttributes(ObjectName name, String[] attributes)
        throws InstanceNotFoundException, ReflectionException;

    void setAttribute(ObjectName name, Attribute attribute)
        throws InstanceNotFoundException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException,
               ReflectionException;

    Object invoke(ObjectName name, String operation, Object[] params, String[] signature)
        throws InstanceNotFoundException, MBeanException, ReflectionException;

    void addNotificationListener(ObjectName name, NotificationListener listener, NotificationFilter filter, Object handback)
        throws InstanceNotFoundException;

    void removeNotificationListener(ObjectName name, NotificationListener listener)
        throws InstanceNotFoundException, ListenerNotFoundException;
}
