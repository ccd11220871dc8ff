// Stand-in for the application server's remote admin client (deployment manager connection).
// The single-server host has no deployment manager, so nothing implements it here.
package com.ibm.websphere.management;

import com.ibm.websphere.management.exception.ConnectorException;

import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;

/**
 * This stub declares only part of the application server's AdminClient interface; the real one
 * also has members such as getConnectorProperties and getServerMBean, which are absent here.
 */
public interface AdminClient {

    Session isAlive() throws ConnectorException;

    Set queryNames(ObjectName name, QueryExp query) throws ConnectorException;

    Object getAttribute(ObjectName name, String attribute)
        throws MBeanException, AttributeNotFoundException, InstanceNotFoundException, ReflectionException, ConnectorException;

    AttributeList getAttributes(ObjectName name, String[] attributes)
        throws InstanceNotFoundException, ReflectionException, ConnectorException;

    void setAttribute(ObjectName name, Attribute attribute)
        throws InstanceNotFoundException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException,
               ReflectionException, ConnectorException;

    AttributeList setAttributes(ObjectName name, AttributeList attributes)
        throws InstanceNotFoundException, ReflectionException, ConnectorException;

    Object invoke(ObjectName name, String operation, Object[] params, String[] signature)
        throws InstanceNotFoundException, MBeanException, ReflectionException, ConnectorException;

    String getDefaultDomain() throws ConnectorException;

    String getDomainName() throws ConnectorException;

    Integer getMBeanCount() throws ConnectorException;

    MBeanInfo getMBeanInfo(ObjectName name)
        throws InstanceNotFoundException, IntrospectionException, ReflectionException, ConnectorException;

    boolean isRegistered(ObjectName name) throws ConnectorException;

    boolean isInstanceOf(ObjectName name, String className) throws InstanceNotFoundException, ConnectorException;

    void addNotificationListener(ObjectName name, NotificationListener listener, NotificationFilter filter, Object handback)
        throws InstanceNotFoundException, ConnectorException;

    void removeNotificationListener(ObjectName name, NotificationListener listener)
        throws InstanceNotFoundException, ListenerNotFoundException, ConnectorException;

    void addNotificationListenerExtended(ObjectName name, NotificationListener listener, NotificationFilter filter, Object handback)
        throws ConnectorException;

    void removeNotificationListenerExtended(ObjectName name, NotificationListener listener)
        throws ListenerNotFoundException, ConnectorException;
}
