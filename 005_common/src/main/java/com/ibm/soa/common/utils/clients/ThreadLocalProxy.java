package com.ibm.soa.common.utils.clients;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.util.HashMap;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.rpc.ServiceException;

/**
 * Hands each thread its own port stub per web service, so that the connection settings one
 * client call puts on a stub never reach a call running on another thread.
 */
public class ThreadLocalProxy {

	/** Per thread: service interface name to port stub. */
	private static final ThreadLocal proxies = new ThreadLocal() {
		protected Object initialValue() {
			return new HashMap();
		}
	};

	/**
	 * Returns this thread's port stub of the given generated service interface (for example
	 * PrivacyInterfaceService), creating it on first use. As the generated *Proxy classes do, the
	 * service is looked up at java:comp/env/service/&lt;ServiceName&gt; and otherwise made with
	 * the generated &lt;ServiceName&gt;Locator; the port is the service's getter without
	 * arguments that returns a port interface.
	 */
	public static Object getProxy(Class serviceInterface) throws ServiceException {
		Map ports = (Map) proxies.get();
		Object port = ports.get(serviceInterface.getName());
		if (port == null) {
			port = createPort(serviceInterface);
			ports.put(serviceInterface.getName(), port);
		}
		return port;
	}

	private static Object createPort(Class serviceInterface) throws ServiceException {
		Object service = null;
		try {
			String shortName = serviceInterface.getName().substring(
					serviceInterface.getName().lastIndexOf('.') + 1);
			service = new InitialContext().lookup("java:comp/env/service/" + shortName);
		} catch (NamingException e) {
			service = null;
		}
		try {
			if (!serviceInterface.isInstance(service)) {
				service = Class.forName(serviceInterface.getName() + "Locator", true,
						serviceInterface.getClassLoader()).newInstance();
			}
			Method[] methods = serviceInterface.getMethods();
			for (int i = 0; i < methods.length; i++) {
				if (methods[i].getParameterTypes().length == 0
						&& methods[i].getReturnType().isInterface()
						&& Remote.class.isAssignableFrom(methods[i].getReturnType())) {
					Object port = methods[i].invoke(service, new Object[0]);
					if (port == null) {
						throw new ServiceException("No port from " + serviceInterface.getName());
					}
					return port;
				}
			}
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof ServiceException) {
				throw (ServiceException) e.getCause();
			}
			throw new ServiceException(e.getCause());
		} catch (ServiceException e) {
			throw e;
		} catch (Exception e) {
			throw new ServiceException(e);
		}
		throw new ServiceException("No port getter on " + serviceInterface.getName());
	}
}
