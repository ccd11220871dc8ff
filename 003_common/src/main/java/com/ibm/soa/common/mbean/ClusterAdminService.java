/*
 * Provides an AdminService that, when the local service can reach a deployment manager, sends
 * MBean queries, attribute access, operation invocations and listener registration to the
 * deployment manager's AdminClient, while process identity, MBean factory and local registration
 * stay with the local service. getAdminService decides which of the two a caller gets. Every
 * Wrapper instance shares the static connectorDown flag, which records whether the last connector
 * call failed. A run of failures therefore prints only one stack trace, and the next successful
 * call arms the printing again.
 */
package com.ibm.soa.common.mbean;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.MBeanFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.websphere.management.exception.ConnectorException;

import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistrationException;
import javax.management.NotCompliantMBeanException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;

public class ClusterAdminService
{
	/**
	 * A new Wrapper is built on every call rather than cached; because connectorDown lives in the
	 * class, failure state still carries across all wrappers created here.
	 */
	public static AdminService getAdminService()
	{
		AdminService as = AdminServiceFactory.getAdminService();
		try {
			AdminClient ac = as.getDeploymentManagerAdminClient();
			// A null client means there is no deployment manager to reach, so the local service is
			// returned unwrapped and every call stays local.
			if (ac != null) {
				as = new Wrapper(ac, as);
			}
		} catch (AdminException e) {
			// ignore
		}
		// When getDeploymentManagerAdminClient throws, the exception is dropped and the plain
		// local service is returned, so a caller cannot tell that case from having no deployment
		// manager.
		return as;
	}

	/**
	 * Static, so it is shared by all wrappers and threads: true after a ConnectorException, false
	 * after a successful call that resets it. It only decides whether a trace is printed; for
	 * example, three failing calls in a row print one trace, while a success followed by a failure
	 * prints again.
	 */
	private static boolean connectorDown = false;

	/**
	 * Process identity, MBean factory and registerMBean calls go to the local service. Queries,
	 * attributes, invoke and listener calls go to the deployment manager client. getAttribute,
	 * setAttribute and invoke pass a ConnectorException on wrapped in an MBeanException; other
	 * calls swallow it, and null, false or nothing is returned.
	 */
	static class Wrapper implements AdminService
	{
		/**
		 * Remote client that receives the forwarded MBean calls; set once by the constructor.
		 */
		AdminClient ac = null;
		/**
		 * Local service that keeps answering the process identity, factory and registration calls.
		 */
		AdminService as = null;

		public Wrapper(AdminClient ac, AdminService as)
		{
			this.ac = ac;
			this.as = as;
		}

		/**
		 * Returns the stored client instead of asking the local service again, so it never
		 * actually throws the declared AdminException.
		 */
		public AdminClient getDeploymentManagerAdminClient() throws AdminException
		{
			return ac;
		}

		public MBeanFactory getMBeanFactory() {
			return as.getMBeanFactory();
		}

		public ObjectInstance registerMBean(Object obj, ObjectName objName)
			throws InstanceAlreadyExistsException, MBeanRegistrationException, NotCompliantMBeanException
		{
			return as.registerMBean(obj, objName);
		}

		public String getProcessName() {
			return as.getProcessName();
		}

		public String getNodeName() {
			return as.getNodeName();
		}

		public String getCellName() {
			return as.getCellName();
		}

		public String getJvmType() {
			return as.getJvmType();
		}

		public String getProcessType() {
			return as.getProcessType();
		}

		public boolean isLocalServer(String cellName, String nodeName, String serverName) {
			return as.isLocalServer(cellName, nodeName, serverName);
		}

		public ObjectName getLocalServer() {
			return as.getLocalServer();
		}

		// AdminClient interface
		
		public Session isAlive()
		{
			try {
				// A successful ping clears connectorDown; callers can read a null Session as the
				// connector being unreachable.
				Session s = ac.isAlive();
				connectorDown = false;
				return s;
			}
			catch (ConnectorException e)
			{
				// The check runs before the flag is set below, so only the first failure after a
				// success, or after startup, prints its trace; later failures stay silent until a
				// call succeeds.
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				connectorDown = true;
				return null;
			}
		}

		public Set queryNames(ObjectName objName, QueryExp query) {
			try
			{
				return ac.queryNames(objName, query);
			}
			catch (ConnectorException e)
			{
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				connectorDown = true;
				// Null, not an empty set, signals connector failure, so callers must check for
				// null before iterating, as ClusterHelper does.
				return null;
			}
		}

		/**
		 * On connector failure this throws an MBeanException wrapping the ConnectorException.
		 */
		public Object getAttribute(ObjectName objName, String attribute)
			throws MBeanException, AttributeNotFoundException, InstanceNotFoundException, ReflectionException
		{
			try {
				Object value = ac.getAttribute(objName, attribute);
				connectorDown = false;
				return value;
			}
			catch (ConnectorException e)
			{
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				// The flag is updated before throwing, so the printing rule is the same as in the
				// methods that return null, even though the caller sees an exception here.
				connectorDown = true;
				throw new MBeanException(e);
			}
		}

		public AttributeList getAttributes(ObjectName objName, String[] attributes)
			throws InstanceNotFoundException, ReflectionException
		{
			try {
				AttributeList list = ac.getAttributes(objName, attributes);
				connectorDown = false;
				return list;
			}
			catch (ConnectorException e)
			{
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				connectorDown = true;
				// Null here means the connector failed, so callers must check for it separately
				// from an empty list.
				return null;
			}
		}

		/**
		 * A connector failure is thrown as an MBeanException wrapping the ConnectorException.
		 */
		public void setAttribute(ObjectName objName, Attribute attribute)
			throws InstanceNotFoundException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
		{
			try {
				ac.setAttribute(objName, attribute);
				connectorDown = false;
			}
			catch (ConnectorException e)
			{
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				connectorDown = true;
				throw new MBeanException(e);
			}
		}

		public AttributeList setAttributes(ObjectName objName,
			AttributeList attributes) throws InstanceNotFoundException,
			ReflectionException {
			try {
				AttributeList list = ac.setAttributes(objName, attributes);
				connectorDown = false;
				return list;
			}
			catch (ConnectorException e)
			{
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				connectorDown = true;
				return null;
			}
		}

		public String getServerType() {
			return null;
		}

		/**
		 * A connector failure is thrown as an MBeanException wrapping the ConnectorException.
		 */
		public Object invoke(ObjectName objName, String operation, Object[] params, String[] signature)
			throws InstanceNotFoundException, MBeanException, ReflectionException
		{
			try {
				// ClusterHelper calls this for retrieveClusters; the MBeanException raised on
				// connector failure is caught there, and only that ClusterMgr MBean is skipped.
				Object result = ac.invoke(objName, operation, params, signature);
				connectorDown = false;
				return result;
			}
			catch (ConnectorException e)
			{
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				connectorDown = true;
				throw new MBeanException(e);
			}
		}

		public Set queryMBeans(ObjectName objName, QueryExp query) {
			return null;
		}

		public String getDefaultDomain() {
			try {
				String dom = ac.getDefaultDomain();
				connectorDown = false;
				return dom;
			}
			catch (ConnectorException e)
			{
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				connectorDown = true;
				return null;
			}
		}

		public String getDomainName() {
			try {
				// ClusterHelper concatenates this result into its query pattern, so a connector
				// failure here puts the literal text null in place of the domain.
				String dom = ac.getDomainName();
				connectorDown = false;
				return dom;
			}
			catch (ConnectorException e)
			{
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				connectorDown = true;
				return null;
			}
		}

		public Integer getMBeanCount() {
			try {
				Integer count = ac.getMBeanCount();
				connectorDown = false;
				return count;
			}
			catch (ConnectorException e)
			{
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				connectorDown = true;
				return null;
			}
		}

		public MBeanInfo getMBeanInfo(ObjectName objName) throws InstanceNotFoundException, IntrospectionException, ReflectionException {
			try {
				MBeanInfo info = ac.getMBeanInfo(objName);
				connectorDown = false;
				return info;
			}
			catch (ConnectorException e)
			{
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				connectorDown = true;
				return null;
			}
		}

		public ObjectInstance getObjectInstance(ObjectName objName) throws InstanceNotFoundException {
			return null;
		}

		public boolean isRegistered(ObjectName objName) {
			try {
				boolean b =  ac.isRegistered(objName);
				connectorDown = false;
				return b;
			}
			catch (ConnectorException e)
			{
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				connectorDown = true;
				// False is also returned on connector failure, so a false result does not prove
				// the MBean is absent on the deployment manager.
				return false;
			}
		}

		public boolean isInstanceOf(ObjectName objName, String className) throws InstanceNotFoundException {
			try
			{
				boolean b = ac.isInstanceOf(objName, className);
				connectorDown = false;
				return b;
			}
			catch (ConnectorException e)
			{
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				connectorDown = true;
				// As with isRegistered, a connector failure also gives false, which looks the same
				// as a real negative answer.
				return false;
			}
		}

		public void addNotificationListener(ObjectName objName, NotificationListener listener,
				NotificationFilter filter, Object obj) throws InstanceNotFoundException {
			try
			{
				// A failed registration is only printed and flagged; the caller gets no exception
				// and is not told that notifications from this bean will not arrive.
				ac.addNotificationListener(objName, listener, filter, obj);
				connectorDown = false;
			}
			catch (ConnectorException e)
			{
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				connectorDown = true;
			}
		}

		public void addNotificationListener(ObjectName objName, ObjectName listener,
				NotificationFilter filter, Object obj) throws InstanceNotFoundException {
		}

		public ClassLoader getClassLoaderFor(ObjectName objName) {
			return objName.getClass().getClassLoader();
		}

		public ClassLoader getClassLoader(ObjectName objName) {
			return objName.getClass().getClassLoader();
		}

		public void removeNotificationListener(ObjectName objName, NotificationListener listener)
			throws InstanceNotFoundException, ListenerNotFoundException {
			try
			{
				// On connector failure the caller gets no exception and so is not told that the
				// removal did not happen.
				ac.removeNotificationListener(objName, listener);
				connectorDown = false;
			}
			catch (ConnectorException e)
			{
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				connectorDown = true;
			}
		}

		public void removeNotificationListener(ObjectName objName, ObjectName listener) 
			throws ListenerNotFoundException {
		}

		public void removeNotificationListener(ObjectName objName, NotificationListener listener,
				NotificationFilter filter, Object obj) throws ListenerNotFoundException {
		}

		public void removeNotificationListener(ObjectName objName, ObjectName listener,
				NotificationFilter filter, Object obj) throws ListenerNotFoundException {
		}

		public void addNotificationListenerExtended(ObjectName objName, NotificationListener listener,
				NotificationFilter filter, Object obj) {
			try {
				// Like addNotificationListener, a connector failure here is printed at most once
				// per run of failures and is never reported to the caller.
				ac.addNotificationListenerExtended(objName, listener, filter, obj);
				connectorDown = false;
			}
			catch (ConnectorException e)
			{
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				connectorDown = true;
			}
		}

		public void removeNotificationListenerExtended(NotificationListener listener)
			throws ListenerNotFoundException {
			throw new IllegalArgumentException("method deprecated");
		}

		public void removeNotificationListenerExtended(ObjectName beanName, NotificationListener listener)
			throws ListenerNotFoundException {
			try {
				// A connector failure is printed and flagged only, so the caller cannot learn that
				// this listener removal failed.
				ac.removeNotificationListenerExtended(beanName, listener);
				connectorDown = false;
			}
			catch (ConnectorException e)
			{
				if (!connectorDown)
				{
					e.printStackTrace();
				}
				connectorDown = true;
			}
		}
	}
}
