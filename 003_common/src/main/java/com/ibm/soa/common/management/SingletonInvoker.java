package com.ibm.soa.common.management;

import com.ibm.soa.common.EntityHelper;
import com.ibm.soa.common.RuntimeFactory;
import com.ibm.soa.common.ThreadContextObjectInputStream;
import com.ibm.soa.common.mbean.CurrentApplication;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.ConnectException;
import java.rmi.ConnectIOException;
import java.rmi.MarshalException;
import java.rmi.RemoteException;
import java.rmi.ServerException;
import java.rmi.UnmarshalException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.CORBA.Stub;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;

/**
 * Invoker of operations on singleton beans.
 */
public final class SingletonInvoker extends UnicastRemoteObject implements SingletonInvokerRemote
{
	/*
	 * ******************************************************************
	 *        Properties section        
	 * ******************************************************************
	 */

	/**
	 * The singleton instance of the SingletonInvoker
	 */
	private static SingletonInvoker instance = null;

	/**
	 * The initialized state of this singleton object
	 */
	private static boolean instanceInit = false;

	/**
	 * Lock object for synchronization 
	 */
	private static String lockStr = "lockStr";

	/**
	 * Cache for type "stateless session" of the destinations
	 */
	private static Hashtable hashStateless = new Hashtable(); // key: EJBObject class, value: Boolean representing stateless (true) or not
	
	/**
	 * Cache for the ConfigProperties EJBLocalHome reference, held as Object.
	 */
	private static Object propertiesHome = null;
	
	/**
	 * Cache for the ConfigProperties EJBLocalHome class.
	 */
	private static Class dataClass = null;

	/**
	 * The EJB reference name for the ConfigProperties EJBLocalHome.
	 */
	static final String CONFIG_PROPERTIES_REFERENCE_NAME = "ejb/SOA/ConfigPropertiesLocalHome";
	
	/**
	 * The class name for the ConfigProperties EJBLocalHome.
	 */
	static final String CONFIG_PROPERTIES_CLASS_NAME = "com.ibm.soa.common.entity.ConfigPropertiesLocalHome";

	/**
	 * The key of the primary singleton for the application.
	 */
	static final String PRIMARY = "SingletonInvokerPrimary";

	/**
	 * The key prefix of a secondary singleton for the specified server
	 */
	static final String SERVER = "SingletonInvokerServer";
	
	/**
	 * Cache for reference to client ORB object
	 */
	private static ORB orb = null;
	
	/*
	 * ******************************************************************
	 *        Constructors section        
	 * ******************************************************************
	 */

	/**
	 * Constructor with no specific initialization.
	 */
	public SingletonInvoker() throws RemoteException
	{
		super();
	}

	/**
	 * Invoke the "send" method on the primary (default) singleton object, which is the
	 *  original singleton created.
	 */
	public static Object invoke(Object dest, String methodName, Object[] parms, Class[] types) throws Exception
	{
		// verify supported destination type
		if (!isDestStateless(dest))
		{
			throw new IllegalArgumentException("The dest parameter must be stateless.");
		}
				
		synchronized (lockStr)
		{
			if (!instanceInit)
			{
				try
				{
					instance = new SingletonInvoker();
					instanceInit = true;
				}
				catch (Exception ex)
				{
					ex.printStackTrace(System.out);
					throw ex;
				}
				//Make sure that the "server-side" object is exported
				try
				{
					UnicastRemoteObject.exportObject(instance);
				}
				catch (Exception export_ex)
				{
					// Already exported.
				}
			}
		}

		// Use the registered primary singleton instance.
		SingletonInvoker remote = SingletonInvoker.getSingleton(SingletonInvoker.PRIMARY);

		if (remote == null)
		{
			// Register the primary
			SingletonInvoker.setSingleton(SingletonInvoker.PRIMARY, instance);
			remote = SingletonInvoker.getSingleton(SingletonInvoker.PRIMARY);
		}

		Object o = null;

		// make sure the stub is connected
		connect(dest);

		// make sure any stubs are connected
		for (int i = 0; i < parms.length; i++)
		{
			connect(parms[i]);
		}

		int count = 0;
		int limit = 5;

		// Invoke the method on the dest with the message.
		while (true)
		{
			try
			{
				if (count != 0)
				{
					try
					{
						Thread.sleep(100);	// small delay
					}
					catch (Exception sle)
					{
					}
				}
				o = remote.send(dest, methodName, parms, types);

				// make sure the return obj is connected if has a stub
				connect(o);

				break;	// success
			}
			catch (RemoteException e)
			{
				// give up now, if a MarshalException exists
				if ((e.detail != null) && ((e.detail instanceof UnmarshalException) || (e.detail instanceof MarshalException)))
				{
					throw (RemoteException) e.detail;
				}

				if ((e != null) && ((e instanceof UnmarshalException) || (e instanceof MarshalException)))
				{
					throw (RemoteException) e;
				}

				// if not a UnmarshalException, check the type
				if (!(e instanceof ConnectException) && !(e instanceof ConnectIOException))
				{
					// error code 49421042 is retried as with a ConnectException
					if (e.getMessage() == null || e.getMessage().indexOf("49421042") < 0)
					{
						// if not that error, directly or wrapped, switch to the primary singleton
						if (!(e instanceof ServerException) || e.detail == null
							|| e.detail.getMessage() == null || e.detail.getMessage().indexOf("49421042") < 0)
						{
							alarm(remote.toString() + " " + dest + "." + methodName);
							if (++count >= limit)
							{
								throw e;
							}
							SingletonInvoker.setSingleton(SingletonInvoker.PRIMARY, instance);
							remote = SingletonInvoker.getSingleton(SingletonInvoker.PRIMARY);
							continue;
						}
					}
				}

				if (++count < limit)
				{
					// try it again
					continue;
				}
				else
				{
					// switch to the primary singleton and give up
					alarm(remote.toString() + " " + dest + "." + methodName);
					SingletonInvoker.setSingleton(SingletonInvoker.PRIMARY, instance);
					throw e;
				}
			}
		}

		return o;
	}

	/**
	 * Invoke the "send" method on a specific named singleton object
	 */
	public static Object invokeOn(String serverName, Object dest, String methodName, Object[] parms, Class[] types) throws Exception
	{
		// verify supported destination type
		if (!isDestStateless(dest))
		{
			throw new IllegalArgumentException("The dest parameter must be stateless.");
		}
				
		SingletonInvoker remote = SingletonInvoker.getSingleton(SingletonInvoker.SERVER + "." + serverName);
		if (remote == null)
		{
			throw new IllegalArgumentException("The serverName parameter is not a valid server.");
		}

		Object o = null;

		// make sure the stub is connected
		connect(dest);

		// make sure any stubs are connected
		for (int i = 0; i < parms.length; i++)
		{
			connect(parms[i]);
		}

		int count = 0;
		int limit = 5;

		// Invoke the method on the dest with the message.
		while (true)
		{
			try
			{
				if (count != 0)
				{
					try
					{
						Thread.sleep(100);	// small delay
					}
					catch (Exception sle)
					{
					}
				}
				o = remote.send(dest, methodName, parms, types);

				// make sure the return obj is connected if has a stub
				connect(o);

				break;	// success
			}
			catch (RemoteException e)
			{
				// give up now, if a MarshalException exists
				if ((e.detail != null) && ((e.detail instanceof UnmarshalException) || (e.detail instanceof MarshalException)))
				{
					throw (RemoteException) e.detail;
				}

				if ((e != null) && ((e instanceof UnmarshalException) || (e instanceof MarshalException)))
				{
					throw (RemoteException) e;
				}
				// if not a UnmarshalException, check the type
				if (!(e instanceof ConnectException) && !(e instanceof ConnectIOException))
				{
					// error code 49421042 is retried as with a ConnectException
					if (e.getMessage() == null || e.getMessage().indexOf("49421042") < 0)
					{
						// if not that error, directly or wrapped, give up
						if (!(e instanceof ServerException) || e.detail == null
							|| e.detail.getMessage() == null || e.detail.getMessage().indexOf("49421042") < 0)
						{
							alarm(remote.toString() + " " + serverName + " " + dest + "." + methodName);
							throw new java.rmi.ConnectException("The server " + serverName + " is unreachable at this time.");
						}
					}
				}
				if (++count < limit)
				{
					// try it again
					continue;
				}
				else
				{
					alarm(remote.toString() + " " + serverName + " " + dest + "." + methodName);
					throw new java.rmi.ConnectException("The server " + serverName + " is unreachable at this time.");
				}
			}
		}

		return o;
	}

	/**
	 * Return the name of the server hosting the primary (default) singleton object, which is the
	 *  original singleton created.
	 */
	public static String getServerName()
	{
		String methodName = "getServerName";

		synchronized (lockStr)
		{
			if (!instanceInit)
			{
				try
				{
					instance = new SingletonInvoker();
					instanceInit = true;
				}
				catch (Exception ex)
				{
					ex.printStackTrace(System.out);
					return null;
				}
				//Make sure that the "server-side" object is exported
				try
				{
					UnicastRemoteObject.exportObject(instance);
				}
				catch (Exception some_ex)
				{
					// Already exported.
				}
			}
		}

		// Use the registered singleton instance.
		SingletonInvoker remote = SingletonInvoker.getSingleton(SingletonInvoker.PRIMARY);

		if (remote == null)
		{
			// Register the primary
			SingletonInvoker.setSingleton(SingletonInvoker.PRIMARY, instance);
			remote = SingletonInvoker.getSingleton(SingletonInvoker.PRIMARY);
		}

		String o = null;
		int count = 0;
		int limit = 5;

		// Invoke the method on the dest with the message.
		while (true)
		{
			try
			{
				if (count != 0)
				{
					try
					{
						Thread.sleep(100);	// small delay
					}
					catch (Exception sle)
					{
					}
				}
				o = remote.getSingletonServerName();

				break;	// success
			}
			catch (RemoteException e)
			{
				// check the type
				if (!(e instanceof ConnectException) && !(e instanceof ConnectIOException))
				{
					// error code 49421042 is retried as with a ConnectException
					if (e.getMessage() == null || e.getMessage().indexOf("49421042") < 0)
					{
						// if not that error, directly or wrapped, switch to the primary singleton
						if (!(e instanceof ServerException) || e.detail == null
							|| e.detail.getMessage() == null || e.detail.getMessage().indexOf("49421042") < 0)
						{
							alarm(remote.toString() + " " + "SingletonInvoker" + "." + methodName);
							if (++count >= limit)
							{
								break;
							}
							SingletonInvoker.setSingleton(SingletonInvoker.PRIMARY, instance);
							remote = SingletonInvoker.getSingleton(SingletonInvoker.PRIMARY);
							continue;
						}
					}
				}
				if (++count < limit)
				{
					// try it again
					continue;
				}
				else
				{
					// switch to the primary singleton and give up
					alarm(remote.toString() + " " + "SingletonInvoker" + "." + methodName);
					SingletonInvoker.setSingleton(SingletonInvoker.PRIMARY, instance);
					break;
				}
			}
		}

		return o;
	}

	/**
	 * Return the names of the servers that "send" method can be invoked on.
	 */
	public static String[] getServerNames()
	{
		String[] serverNames = getServerKeys();

		Vector validNames = new Vector();

		for (int i = 0; i < serverNames.length; i++)
		{

			// If server is properly enabled, add it to the list.

			int k = serverNames[i].indexOf(".");
			String serverName = serverNames[i].substring(k + 1);
			try
			{
				SingletonInvoker remote = SingletonInvoker.getSingleton(SingletonInvoker.SERVER + "." + serverName);
				remote.getSingletonServerName();
				validNames.addElement(serverName);
			}
			catch (Exception e)
			{
				continue;
			}

		}

		String[] resultArray = new String[validNames.size()];
		for (int j = 0; j < validNames.size(); j++)
		{
			String name = (String) validNames.elementAt(j);
			resultArray[j] = name;
		}

		return resultArray;
	}

	/**
	 * Get the list of Server names currently registered
	 */
	private static String[] getServerKeys()
	{

		String keyPattern = CurrentApplication.getName() + '.' + SERVER + ".%";
		Vector v = new Vector();

		try
		{
			if (propertiesHome == null)
			{
				propertiesHome = (EJBLocalHome)RuntimeFactory.getEJBHomeByReference(CONFIG_PROPERTIES_REFERENCE_NAME, (String) null);
			}
			if (dataClass == null)
			{
				dataClass = Class.forName(CONFIG_PROPERTIES_CLASS_NAME);
			}
						
			EJBLocalHome configHome = (EJBLocalHome)propertiesHome;
			// open iterator on matching keys
			Iterator iter = EntityHelper.findMatchingKeys(configHome, keyPattern);
			String key = EntityHelper.getNextKey(iter, dataClass);
			while (key != null)
			{
				// strip off the app name and "."
				int len = CurrentApplication.getName().length() + 1;
				String suffix = key.substring(len);

				v.addElement(suffix);
				key = EntityHelper.getNextKey(iter, dataClass);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
		}

		String[] list = new String[v.size()];
		for (int i = 0; i < v.size(); i++)
		{
			String key = (String) v.elementAt(i);
			list[i] = key;
		}

		return list;
	}

	/**
	 * Register (enabled) or remove (disabled) this invoker as the singleton for the named server.
	 */
	public static void enableServerName(String serverName, boolean enabled)
	{
		String methodName = "getServerName";

		synchronized (lockStr)
		{
			if (!instanceInit)
			{
				try
				{
					instance = new SingletonInvoker();
					instanceInit = true;
				}
				catch (Exception ex)
				{
					ex.printStackTrace(System.out);
				}
				//Make sure that the "server-side" object is exported
				try
				{
					UnicastRemoteObject.exportObject(instance);
				}
				catch (Exception export_ex)
				{
					// Already exported.
				}
			}
		}

		// Register or remove the server singleton entry.
		if (enabled)
		{
			setSingleton(SERVER + "." + serverName, instance);
		}
		else
		{
			removeSingleton(SERVER + "." + serverName);
		}
	}

	/**
	 * Remove the registration of the primary singleton.
	 */
	public static void disablePrimary()
	{
		removeSingleton(PRIMARY);
	}

	/**
	 * Return the ORB looked up from JNDI, cached after the first lookup.
	 */
	public static ORB getORB()
	{
		if (orb == null)
		{
			try
			{
				Context ctx = new InitialContext();
				orb = (ORB) PortableRemoteObject.narrow(ctx.lookup("java:comp/ORB"), org.omg.CORBA.ORB.class);
			}
			catch (Exception e)
			{
				e.printStackTrace(System.out);
			}
		}
		return orb;
	}

	/**
	 * Connect a CORBA stub to the ORB if it is not connected yet.
	 */
	private static void connect(Object o)
	{
		try
		{
			if (o instanceof Stub && ((Stub) o)._orb() == null)
			{
				((Stub) o).connect(getORB());
			}
		}
		catch (Exception e)
		{
			try
			{
				((Stub) o).connect(getORB());
			}

			catch (RemoteException re)
			{
				re.printStackTrace(System.out);
			}
		}
	}	 

	/**
	 * Return whether the destination is a stateless session bean (EJBObject or Handle) or a String.
	 * The EJB metadata result is cached per EJBObject class.
	 */
	private static boolean isDestStateless(Object dest)
	{
		boolean supportedType = true;

		try
		{
			EJBObject o;

			if ((dest instanceof Handle) || (dest instanceof EJBObject))
			{
				if (dest instanceof Handle)
				{
					o = ((Handle)dest).getEJBObject();
				}
				else
				{
					o = (EJBObject) dest;
				}

				Boolean bStateless = (Boolean)hashStateless.get(o.getClass().getName());

				// if we've inspected this type before, bypass this
				if (null == bStateless)
				{
					EJBHome h = o.getEJBHome();
					EJBMetaData m = null;
					boolean stateless = false;

					try
					{
						m = h.getEJBMetaData();
						stateless = m.isStatelessSession();
					}

					catch (ServerException se)
					{
						System.out.println(new Date() + " Exception inspecting EJB metadata: " + se.getLocalizedMessage());
						se.printStackTrace(System.out);
					}

					bStateless = new Boolean(stateless);
					hashStateless.put(o.getClass().getName(), bStateless);
				}
				supportedType = bStateless.booleanValue();
			}
			else if (!(dest instanceof String))
			{
				supportedType = false;
			}
		}

		catch (RemoteException e)
		{
			System.out.println(new Date() + " Exception inspecting EJB metadata: " + e.getLocalizedMessage());
			e.printStackTrace(System.out);
			supportedType = false;
		}

		return supportedType;
	}

	/**
	 * Hook for raising an alarm; currently does nothing.
	 */
	private static void alarm(String info)
	{
	}

	/**
	 * Get the singleton SingletonInvoker object for the specified key.
	 * The context class loader is switched to this class's loader while reading it.
	 */
	private static SingletonInvoker getSingleton(String key)
	{
		SingletonInvoker remote = null;

		ClassLoader clsLdrOld = Thread.currentThread().getContextClassLoader();

		if (instance != null)
		{
			Thread.currentThread().setContextClassLoader(instance.getClass().getClassLoader());
		}
		else
		{
			Thread.currentThread().setContextClassLoader(SingletonInvoker.class.getClassLoader());
		}

		
		try
		{
			key = CurrentApplication.getName() + '.' + key.trim();
			if (propertiesHome == null)
			{
				propertiesHome = (EJBLocalHome)RuntimeFactory.getEJBHomeByReference(CONFIG_PROPERTIES_REFERENCE_NAME, (String) null);
			}

			EJBLocalHome configHome = (EJBLocalHome)propertiesHome;
			EJBLocalObject obj = EntityHelper.find(configHome, key);
			if (obj != null)
			{
				// get the value property
				String val = (String)EntityHelper.access(obj, "getPropertyValue", null, null);
				remote = (SingletonInvoker)ThreadContextObjectInputStream.makeObject(val);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
		}
		
		Thread.currentThread().setContextClassLoader(clsLdrOld);

		return remote;
	}

	/**
	 * Set the singleton SingletonInvoker object for the specificed key
	 */
	private static void setSingleton(String key, SingletonInvoker remote)
	{
		String value = ThreadContextObjectInputStream.makeString(remote);
		if (value == null)
		{
			value = "";
		}
					
		try
		{
			key = CurrentApplication.getName() + '.' + key.trim();
			if (propertiesHome == null)
			{
				propertiesHome = (EJBLocalHome)RuntimeFactory.getEJBHomeByReference(CONFIG_PROPERTIES_REFERENCE_NAME, (String) null);
			}

			EJBLocalHome configHome = (EJBLocalHome)propertiesHome;
			EJBLocalObject obj = EntityHelper.findOrCreate(configHome, key);
			if (obj != null && value != null)
			{
				// put the value property
				Class[] types = new Class[1];
				types[0] = String.class;
				String[] parms = new String[1];
				parms[0] = value.trim();
				EntityHelper.access(obj, "setPropertyValue", parms, types);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
		}
	}

	/**
	 * Remove the singleton SingletonInvoker object for the specificed key
	 */
	private static void removeSingleton(String key)
	{
		try
		{
			key = CurrentApplication.getName() + '.' + key.trim();
			if (propertiesHome == null)
			{
				propertiesHome = (EJBLocalHome)RuntimeFactory.getEJBHomeByReference(CONFIG_PROPERTIES_REFERENCE_NAME, (String) null);
			}

			EJBLocalHome configHome = (EJBLocalHome)propertiesHome;
			EJBLocalObject obj = EntityHelper.find(configHome, key);
			if (obj != null)
			{
				EntityHelper.remove(obj);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
		}
	}

	/*
	 * ******************************************************************
	 *        Business methods section        
	 * ******************************************************************
	 */

	/**
	 * Invoke the named method with the given parameters reflectively on the destination.
	 */
	public Object send(Object dest, String method, Object[] parms, Class[] types) throws Exception
	{
		Method targetMethod = null;

		try
		{
			// Get the method with the given signature on the destination's class.
			Class stubCls = dest.getClass();
			targetMethod = stubCls.getMethod(method, types);
		}
		catch (NoSuchMethodException e)
		{
			e.printStackTrace(System.out);
			throw e;
		}

		try
		{
			return targetMethod.invoke(dest, parms);
		}

		// If exception was thrown while executing the method
		catch (InvocationTargetException e)
		{
			Throwable t = e.getTargetException();
			if (t instanceof RemoteException)
			{
				t.printStackTrace(System.out);	// trace for user visibility

				throw new IOException(
					"SingletonInvoker error: " + t.getClass().getName() + " " + t.getMessage());
			}
			else if (t instanceof Exception)
			{
				throw (Exception) t;
			}

			// any other Throwable is logged, and an Error is rethrown
			else
			{
				System.out.println(t.toString());
				if (t.getMessage() != null)
				{
					System.out.println(t.getMessage());
				}
				if (t instanceof Error)
				{
					throw (Error) t;
				}
			}
		}
		catch (Exception e)
		{
			// change the RemoteException to IOException
			if (e instanceof RemoteException)
			{
				e.printStackTrace(System.out);	// trace for user visibility
				throw new IOException("SingletonInvoker error: " + e.getClass().getName() + " " + e.getMessage());
			}
			else
			{
				throw e;
			}
		}
		return null;
	}

	public String getSingletonServerName() throws RemoteException
	{
		return CurrentApplication.getServerNameName();
	}
	
}
