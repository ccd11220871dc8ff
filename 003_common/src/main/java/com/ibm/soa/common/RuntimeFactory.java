package com.ibm.soa.common;

import com.ibm.soa.common.utils.IOR;
import com.ibm.soa.common.utils.Profile;
import com.ibm.soa.common.utils.TraceLogger;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * This provides factory services to locate EJB Homes and EJB Objects in the 
 * WebSphere Web Container.  The following sources are used:
 * 
 * <ul>
 *   <li>Environment References (EJB Deployment Descriptor)</li>
 * </ul>
 *
 */
public class RuntimeFactory {

	private static TraceLogger logger = TraceLogger.getLogger(RuntimeFactory.class);
	
	/**
	 * Both caches are Hashtables, whose methods are synchronized; hashJNDIName is also locked
	 * explicitly around its get and put.
	 */
	private static Hashtable hashJNDIName = new Hashtable();
	/**
	 * Keys are names relative to java:comp/env, as filled by init() and putRef().
	 */
	private static Hashtable hashRefs = new Hashtable();
		
	private RuntimeFactory() {
		
	}
	/**
	 * Locates an EJB Home using a Java:Comp/Env reference name.
	 * 
	 * @param ejbReferenceName A Java:Comp/Env Environment Reference Name
	 * @param homeClsName A Fully qualified EJB Home Name
	 */
	public static Object getEJBHomeByReference(String ejbReferenceName, String homeClsName) throws ClassNotFoundException {
		Object ejbHome = null;
		Class homeCls = null;
		homeCls = getHomeClass(homeClsName);
		ejbHome = getEJBHomeByReference(ejbReferenceName, homeCls);
		return ejbHome;
	}
	
	
	/**
	 * Locates an EJB Home using a Java:Comp/Env reference name.
	 * 
	 * @param ejbReferenceName A Java:Comp/Env Environment Reference Name
	 * @param homeClsName A Fully qualified EJB Home Name
	 * @param defaultFirst 	Tells Factory to try the internal cache first (not JNDI)
	 */
	public static Object getEJBHomeByReference(String ejbReferenceName, String homeClsName, boolean defaultFirst) throws ClassNotFoundException {
		Object ejbHome = null;
		Class homeCls = null;
		homeCls = getHomeClass(homeClsName);
		ejbHome = getEJBHomeByReference(ejbReferenceName, homeCls, defaultFirst);
		return ejbHome;
	}
	
	/**
	 * Locates an EJB Home using a Java:Comp/Env reference name.
	 * 
	 * @param ejbReferenceName A Java:Comp/Env Environment Reference Name
	 * @param homeCls The EJB Home Class
	 */
	public static Object getEJBHomeByReference(String ejbReferenceName, Class homeCls) {
		Object ejbHome = null;

		Object ejbObject = getJndiObject(ejbReferenceName);
		if (ejbObject != null) {
			ejbHome = narrowHome(ejbObject, homeCls);
		}
		return ejbHome;
	}
	
	/**
	 * Locates an EJB Home using a Java:Comp/Env reference name.
	 * 
	 * @param ejbReferenceName A Java:Comp/Env Environment Reference Name
	 * @param homeCls The EJB Home Class
	 * @param defaultFirst 	Tells Factory to try the internal cache first (not JNDI)
	 */
	public static Object getEJBHomeByReference(String ejbReferenceName, Class homeCls, boolean defaultFirst) {
		Object ejbHome = null;

		Object ejbObject = getJndiObject(ejbReferenceName, defaultFirst);
		if (ejbObject != null) {
			ejbHome = narrowHome(ejbObject, homeCls);
		}
		return ejbHome;
	}
	
	/**
	 * Locates an EJB Object using a Java:Comp/Env reference name.  This is used 
	 * for Stateless EJBs.
	 * 
	 * @param ejbReferenceName A Java:Comp/Env Environment Reference Name
	 * @param homeClsName A Fully qualified EJB Home Name
	 */
	public static Object getEJBByReference(String ejbReferenceName, String homeClsName) throws ClassNotFoundException {
		Object ejbObject = null;
		Class homeCls = null;
		homeCls = getHomeClass(homeClsName);
		ejbObject = getEJBByReference(ejbReferenceName, homeCls);
		return ejbObject;
	}
	
	
	/**
	 * Locates an EJB Object using a Java:Comp/Env reference name.  This is used 
	 * for Stateless EJBs.
	 * 
	 * @param ejbReferenceName A Java:Comp/Env Environment Reference Name
	 * @param homeClsName A Fully qualified EJB Home Name
	 * @param defaultFirst 	Tells Factory to try the internal cache first (not JNDI)
	 */
	public static Object getEJBByReference(String ejbReferenceName, String homeClsName, boolean defaultFirst) throws ClassNotFoundException {
		Object ejbObject = null;
		Class homeCls = null;
		homeCls = getHomeClass(homeClsName);
		ejbObject = getEJBByReference(ejbReferenceName, homeCls, defaultFirst);
		return ejbObject;
	}
	/**
	 * Locates an EJB Object using a Java:Comp/Env reference name.  This is used 
	 * for Stateless EJBs.
	 * 
	 * @param ejbReferenceName A Java:Comp/Env Environment Reference Name
	 * @param homeCls The EJB Home Class
	 */
	public static Object getEJBByReference(String ejbReferenceName, Class homeCls) {
		Object ejbHome = null;
		Object ejbObject = null;
		
		ejbHome = getEJBHomeByReference(ejbReferenceName, homeCls);
		if (null != ejbHome) {
			ejbObject = getEJBFromHome(ejbHome);
		} 
		return ejbObject;
	}	
	
	
	/**
	 * Locates an EJB Object using a Java:Comp/Env reference name.  This is used 
	 * for Stateless EJBs.
	 * 
	 * @param ejbReferenceName A Java:Comp/Env Environment Reference Name
	 * @param homeCls The EJB Home Class
	 * @param defaultFirst 	Tells Factory to try the internal cache first (not JNDI)
	 */
	public static Object getEJBByReference(String ejbReferenceName, Class homeCls, boolean defaultFirst) {
		Object ejbHome = null;
		Object ejbObject = null;
		
		ejbHome = getEJBHomeByReference(ejbReferenceName, homeCls, defaultFirst);
		if (null != ejbHome) {
			ejbObject = getEJBFromHome(ejbHome);
		} 
		return ejbObject;
	}	
	

	
	/**
	 * Returns the object bound under the specified java:comp/env environment reference name
	 * 
	 * @param envReferenceName The Environment JNDI Relative name prefixed by java:comp/env
	 * @returns An instance of the ejb class (or EJB Home)
	 */
	
	public static Object getJndiObject(String envReferenceName) {
		return getJndiObject(envReferenceName, false);
	}
	
	/**
	 * Returns the object bound under the specified java:comp/env environment reference name
	 * 
	 * @param envReferenceName The Environment JNDI Relative name prefixed by java:comp/env
	 * @param defaultFirst 	Tells Factory to try the internal cache first (not JNDI)
	 * @returns An instance of the ejb class (or EJB Home)
	 */
	public static Object getJndiObject(String envReferenceName, boolean defaultFirst) {
		
		Object obj = null;
		// Null, empty and the literal text "null" are all rejected before any lookup.
		if (null == envReferenceName || envReferenceName.length() == 0 || envReferenceName.equals("null")) {
			throw new IllegalArgumentException("environment reference name parameter is invalid");
		}

		// With defaultFirst the cache wins; otherwise JNDI is tried first and the cache is used
		// only when the lookup throws NamingException.
		if (defaultFirst) {
			obj = hashRefs.get(envReferenceName);
			if (null != obj) {
				return obj;
			}
		}
		
		String name = "java:comp/env/" + envReferenceName;
		Context initial = null;
		try {		
			initial = new InitialContext();
			obj = initial.lookup(name);
		} catch (NamingException e) {
			
			obj = hashRefs.get(envReferenceName);
			if (null != obj) {
				return obj;
			}
			
			// The namespace dump runs only when trace level 1 is enabled.
			try {
				if (logger.isLoggingEnabled(1)) {
					logger.trace(1, "getJndiObject", "Environment does not contain JNDI name: " + name);
					System.err.println(e.getMessage());
					listJNDI(initial, initial);
					initial = (Context) initial.lookup("java:comp/env");
					listJNDI(initial, initial);
					e.printStackTrace();
				}
			} catch (Exception e2) {
				e.printStackTrace();		
				e2.printStackTrace();
			}
		}
		
		return obj;
		
	}
	
	/**
	 * Returns the object for an environment entry specified by a
	 * JNDI name, optionally prefixed by a provider URL and a comma.
	 * 
	 * @param jndiName The JNDI name of the object (typically a home).
	 * @return An instance of the home or object
	 */
	public static Object getJndiObjectByName(String jndiName) {

		Object obj = null;
		if (null == jndiName || jndiName.length() == 0 || jndiName.equals("null")) {
			throw new IllegalArgumentException("jndiName parameter is invalid");
		}
		
		Context initial = null;
		try {
			
			int i = jndiName.indexOf(",");
			if (i >= 0) {
				String providerURL = jndiName.substring(0,i);
				jndiName = jndiName.substring(i+1);
				initial = getContext(providerURL);
			} else {
				initial = getContext();
			}
		
			obj = (null == initial) ? null : initial.lookup(jndiName);
		} catch (NamingException e) {			
			try {
				if (logger.isLoggingEnabled(1)) {
					logger.trace(1, "getJndiObjectByName", "Environment does not contain JNDI name: " + jndiName);
					System.err.println(e.getMessage());
					listJNDI(initial, initial);
					Context envContext = (Context) initial.lookup("java:comp/env");
					listJNDI(envContext, envContext);
					e.printStackTrace();
				}
			} catch (Exception e2) {
				e.printStackTrace();		
				e2.printStackTrace();
			}
			// Any naming failure gives null, never an exception, to the caller.
			obj = null;
		}
		
		return obj;
		
	}
	
	/*
	 * Returns a default InitialContext.
	 */
	private static InitialContext getContext() {
		InitialContext context = null;
		try {
			Properties properties = new Properties();
			// Both context helpers name the WebSphere initial context factory explicitly; on
			// failure they print the trace and return null.
			properties.put("java.naming.factory.initial", "com.ibm.websphere.naming.WsnInitialContextFactory");
			context = new InitialContext(properties);
		} catch (NamingException e) {
			e.printStackTrace(System.out);
			context = null;
		}
		return context;
	}
	
	/*
	 * Returns an InitialContext for the given provider URL.
	 */
	private static InitialContext getContext(String providerURL) {
		InitialContext context = null;
		try {
			Properties properties = new Properties();
			properties.put("java.naming.factory.initial", "com.ibm.websphere.naming.WsnInitialContextFactory");
			properties.put("java.naming.provider.url", providerURL);
			context = new InitialContext(properties);
		} catch (NamingException e) {
			e.printStackTrace(System.out);
			context = null;
		}
		return context;
	}
	
	/**
	 * Locates an EJB Home using a Java:Comp/Env reference name.
	 * 
	 * @param ejbReferenceName A Java:Comp/Env Environment Reference Name
	 */
	public static Object getEJBHomeByReference(String ejbReferenceName) {
		Object ejbHome = null;
		
		ejbHome = getJndiObject(ejbReferenceName);
		if (ejbHome != null) {
			// A null class makes narrowHome work out the home interface from the object itself.
			ejbHome = narrowHome(ejbHome, null);
		}
		return ejbHome;
	}
	
	/**
	 * Locates an EJB Object using a Java:Comp/Env reference name.  This is used 
	 * for Stateless EJBs.
	 * 
	 * @param ejbReferenceName A Java:Comp/Env Environment Reference Name
	 */
	public static Object getEJBByReference(String ejbReferenceName) {
		Object ejbObject = null;
		Object ejbHome = null;
		Class nullClass = null;
		
		// A typed null selects the Class overload; a bare null literal would be ambiguous with the
		// String overload, and this way no home class is loaded.
		ejbHome = getEJBHomeByReference(ejbReferenceName, nullClass);
		if (null != ejbHome) {
			ejbObject = getEJBFromHome(ejbHome);
		} 
		return ejbObject;
	}	
	
	/**
	 * Returns the EJB Object for the specified JNDI name.  This is used 
	 * to access any EJB using a JNDI name.
	 * 
	 * @param jndiNameStr The JNDI name.
	 * @param homeClsName A Fully qualified EJB Home Name
	 */
	public static Object getEJB(String jndiNameStr, String homeClsName) throws ClassNotFoundException {
		Object ejbObject = null;
		Class homeClass = getHomeClass(homeClsName);
		ejbObject = getEJB(jndiNameStr, homeClass);
		return ejbObject;
	}
	
	/**
	 * Returns the EJB Object for the specified JNDI name.  This is used 
	 * to access any EJB using a JNDI name.
	 * 
	 * @param jndiNameStr The JNDI name.
	 * @param homeCls The EJB Home Class
	 */
	public static Object getEJB(String jndiNameStr, Class homeCls) throws ClassNotFoundException {
		Object ejbObject = null;
		Object ejbHome = getEJBHome(jndiNameStr, homeCls);
		if (null != ejbHome) {
			ejbObject = getEJBFromHome(ejbHome);
		}
		return ejbObject;
	}
	
	/**
	 * Returns the EJB Home for the specified JNDI name.  This is used 
	 * to access any EJB using a JNDI name.
	 * 
	 * @param jndiNameStr The JNDI name.
	 * @param homeCls The EJB Home Class of the EJB Corresponding to the JNDI Name
	 * @return The EJB Home
	 */
	public static Object getEJBHome(String jndiNameStr, Class homeCls) throws ClassNotFoundException{
		Object ejbObject = getJndiObjectByName(jndiNameStr);
		if (ejbObject != null) {
			ejbObject = narrowHome(ejbObject, homeCls);
		}
		return ejbObject;
	}
	
	/**
	 * Returns the EJB Object created by the specified EJB Home.
	 * 
	 * @param ejbHome An EJB Home
	 * @return The EJB Object
	 */
	public static Object getEJBFromHome(Object ejbHome) {
		try {
			if (null == ejbHome) {
				return null;
			}
			// Raw CORBA objects are narrowed first so that reflection can find create() on the
			// typed stub.
			if (ejbHome.getClass().getName().startsWith("org.omg")) {
				ejbHome = narrowHome(ejbHome, null);
			}
			// Only a no-argument create() is used, so this fits stateless session homes; any
			// failure is logged and gives null.
			Method createMethod = ejbHome.getClass().getMethod("create", null);
			return createMethod.invoke(ejbHome, null);
		} catch (Exception e) {
			logger.logException("getEJBFromHome", e);
		}
		return null;
	}
	
	private static Class getHomeClass(String homeClassName) throws IllegalArgumentException, ClassNotFoundException {
		Class cl = null;
		// A null or empty name gives a null class, which later makes narrowHome detect the
		// interface itself.
		if (null == homeClassName || homeClassName.length() == 0) {
			return null;
		}
		try {
			cl = java.lang.Class.forName(homeClassName);
		} catch (ClassNotFoundException cnf) {
			
			if (logger.isLoggingEnabled(1)) {
				logger.trace(1, "getHomeClass", homeClassName + " " + cnf.getMessage());
			}
			// The not-found error is traced and then passed on to the caller.
			throw (ClassNotFoundException) cnf.fillInStackTrace();
		}
		return cl;
	} 
	
	static Class contextClass;
	static Class ejbHomeClass;
	static Class ejbLocalHomeClass;
	

	/**
	 * Narrows an EJB Home to its home interface. If no interface is found
	 * then the orig obj is returned.
	 * 
	 * @param ejbHome - The JNDI EJB Home Object to narrow. Skipped if null.
	 * @param homeCls - An interface to narrow to. If null, we'll try to figure out the interface.
	 * 
	 * @return object - The EJB Home Object (same parm) with a new interface.
	 */
	public static Object narrowHome(Object ejbHome, Class homeCls)  {
		
		if (null == ejbHome) return ejbHome;
		
		if (homeCls != null) {
			try {
				ejbHome = PortableRemoteObject.narrow(ejbHome, homeCls);
				return ejbHome;
			} catch (ClassCastException cce) {
				if (logger.isLoggingEnabled(1)) {
					logger.trace(1, "narrowHome", ejbHome.getClass().getName() + " " + homeCls.getName() + " " + cce.getMessage());
				}
				
				// The ClassCastException is rethrown to the caller after tracing; only the
				// auto-detect path below swallows lookup failures.
				throw (ClassCastException) cce.fillInStackTrace();
			} 
		}
			
		if (ejbHome instanceof ObjectImpl) {
			try {
				ObjectImpl obj = (ObjectImpl) ejbHome;
				String repositoryID = "";
				String className = "";
				String[] id = obj._ids();
				String selName = "";
				// Prefer the longest repository id naming a Home interface
				for (int i = 0, idLen = id.length; i < idLen; i++) {
					String rID = id[i];
					// Repository ids look like "RMI:com.x.FooHome:0000000000000000"; starting the
					// search at 4 skips the colon of the four-character prefix, so substring(4,
					// end) yields "com.x.FooHome".
					int end = rID.indexOf(":", 4);
					if (end >= 0) {
						selName = rID.substring(4, end);
						if (selName != null && selName.endsWith("Home") && selName.length() > className.length()) {
							className = selName;
							if (logger.isLoggingEnabled(1)) {
								logger.trace(1, "narrowHome", "Consider " + className + " for " + ejbHome.getClass().getName());
							}
						}
					}
				}
				
				if (className.length() == 0) {
					
					String objClass = obj.getClass().getName();
					// Stub and tie classes, or objects with a single id, take the first id; any
					// other object takes the second.
					if (objClass.endsWith("_Stub") || objClass.endsWith("_Tie") || obj._ids().length == 1) {
						repositoryID = obj._ids()[0];
					} else {
						repositoryID = obj._ids()[1];
					} 
					
					int end = repositoryID.indexOf(":", 4);
					if (end >= 0) {
						className = repositoryID.substring(4, end);
						if (logger.isLoggingEnabled(1)) {
							logger.trace(1, "narrowHome", "Consider " + className + " for " + ejbHome.getClass().getName());
						}
					}
				} else {
					if (logger.isLoggingEnabled(1)) {
						logger.trace(1, "narrowHome", "Selected " + className + " for " + ejbHome.getClass().getName());
					}
				}
				// The IOR string is parsed only when the ids gave no name or only the generic
				// EJBHome.
				if (className.length() == 0 || className.equals("javax.ejb.EJBHome")) {
					// Fall back to the type id of the stringified IOR
					try {
						String iorStr = null;
						try { 
							iorStr = ejbHome.toString(); 
						} catch(Exception e) {}
						if (iorStr != null) {
							IOR ior = new IOR(iorStr);
							String typeId = ior.getTypeId();
							int end = typeId.indexOf(":", 4);
							if (end >= 0) {
								className = typeId.substring(4, end);
								// A class name such as "com.x.EJSRemoteCMPFooHome_abc" loses the
								// pattern to become "com.x.FooHome_abc" and is then cut just after
								// "Home", giving "com.x.FooHome".
								String pattern = "EJSRemoteCMP";
								int k = className.indexOf(pattern);
								if (k >= 0) {
									className = className.substring(0, k) + className.substring(k + pattern.length());
									k = className.indexOf("Home_");
									className = className.substring(0, k + 4);
								}
								if (logger.isLoggingEnabled(1)) {
									logger.trace(1, "narrowHome", "Selected " + className + " for " + ejbHome.getClass().getName());
								}
							}
						}
					} catch(Exception e) {
						logger.logException("narrowHome", e);
					}
				}
				// If no name was derived, forName("") throws ClassNotFoundException, which is
				// caught below, and the object is returned un-narrowed.
				Class cl = java.lang.Class.forName(className);
				ejbHome = PortableRemoteObject.narrow(obj, cl);
				return ejbHome;
				
			} catch (ClassNotFoundException cnf) {
				if (logger.isLoggingEnabled(1)) {
					logger.trace(1, "narrowHome", ejbHome.getClass().getName() + " " + cnf.getMessage());
				}
			}
		}
		return ejbHome;
	}
	
	
	
	/**
	 * Lookup the JNDI name for an IOR
	 * @param ejbObject The EJB Object
	 * @return the binding
	 * @throws IllegalArgumentException if no binding is found
	 */
	public static String getJNDIName(Object ejbObject) throws IllegalArgumentException {
		String jndiName = getJNDIName(null, (EJBObject) ejbObject);
		if (jndiName == null) {
			IllegalArgumentException iae = new IllegalArgumentException("No JNDI name or class is not a stateless EJB. [" + ejbObject.getClass().getName() + "]");
			throw iae;
		}
		return jndiName;
	}
	
	private static String getJNDIName(Context ctx, EJBObject obj) {
		String name = "";

		// A null object yields the string "null", not null, so the public caller raises no
		// exception for it.
		if (null == obj) return "null";
		// The cache is consulted only on the top-level call, keyed by the stringified reference;
		// recursive calls always walk their subtree.
		if (null == ctx) {
			String jndiName = null;
			synchronized (hashJNDIName) {
				jndiName = (String) hashJNDIName.get(obj.toString());
				if (null != jndiName) {
					return jndiName;
				}
			}
		}
		
		try {
			NamingEnumeration list = null;
			if (null == ctx) {
				ctx = getContext();
				if (null == ctx) return null;
			}
			name = ctx.getNameInNamespace();
			list = ctx.list("");
			while (list.hasMore()) {
				NameClassPair pair = (NameClassPair) list.next();
				if (pair != null) {
					
					try {
						String clsName = pair.getClassName();
						String bname = pair.getName();
						Class cls = Class.forName(clsName, true, Thread.currentThread().getContextClassLoader());
						// The class is loaded on first use and reused from the static field after
						// that.
						if ((contextClass == null ? (contextClass = loadClass("javax.naming.Context")) : contextClass).isAssignableFrom(cls)) {
							try {
								Context n = (Context) ctx.lookup(bname);
								// Recursion happens only into a context whose full name is longer
								// than the current one, so a binding that leads back to this
								// context or its parent is not walked again.
								if (n.getNameInNamespace().length() > ctx.getNameInNamespace().length()) {
									String jndi = getJNDIName(n, obj);
									if (null != jndi) {
										return jndi;
									}
								}
							} catch (Exception e) {
							}
							
						} else if ((ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass).isAssignableFrom(cls)) {
							
							try {
								Object hobj = ctx.lookup(bname);
								EJBHome h = (EJBHome) narrowHome(hobj, null);
								EJBMetaData md = h.getEJBMetaData();
								// Only stateless homes are tried, because a fresh object is made
								// with the no-argument create() and compared with the given one.
								if (md.isStatelessSession()) {
									Class c = h.getClass();
									Class[] types = {};
									Method m = c.getMethod("create", types);
									Object[] parms = {};
									EJBObject ejbo = (EJBObject) m.invoke(h, parms);
									// Sameness here means the same host, port and object key in
									// the first profile, not Java identity.
									boolean same = equals(ejbo, obj);
									if (same) {
										String full = ctx.getNameInNamespace() + "/" + bname;
										Context rootContext = getContext();
										// The root context name and its "/" are removed: root
										// "cell", context "cell/nodes/ejb" and binding "FooHome"
										// give "nodes/ejb/FooHome".
										full = full.substring(rootContext.getNameInNamespace().length() + 1);
										synchronized (hashJNDIName) {
											hashJNDIName.put(obj.toString(), full);
											return full;
										}
									}
								}
							} catch (Exception e) {
								
							}
						}
					} catch (Exception e) {
						
					}	

				}
			}
		} catch (NamingException e) {
			System.err.println(name);
			if (logger.isLoggingEnabled(1)) {
				logger.trace(1, "getJNDIName", "Bad Name Space: " + name + ".  Can not avoid walkback, rebuild WAS database");
			}
		}
		return null;
	}
	
	
	
	/**
	 * Host is compared without case, port exactly, and the object key byte by byte; any parse
	 * failure counts as not equal.
	 */
	private static boolean equals(EJBObject o1, EJBObject o2) {
		try {
			IOR ior1 = new IOR(o1.toString());
			Profile prof1 = ior1.getProfile(0);
			String host1 = prof1.getHost();
			int port1 = prof1.getPort();
			byte[] key1 = prof1.getObjectKey();
			
			IOR ior2 = new IOR(o2.toString());
			Profile prof2 = ior2.getProfile(0);
			String host2 = prof2.getHost();
			int port2 = prof2.getPort();
			byte[] key2 = prof2.getObjectKey();
			
			if (host1.equalsIgnoreCase(host2) && port1 == port2 && key1.length == key2.length) {
				for (int i = 0; i < key1.length; i++) {
					if (key1[i] != key2[i]) {
						return false;
					}
				}
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		
		return true;
		
	}
	
	/**
	 * The header and "Done" are printed only on the outermost call, where root and ctx are the
	 * same context.
	 */
	public static void listJNDI(Context root, Context ctx) {
		String name = "";
		if (root.equals(ctx)) {
			try {
				String nm = root.getNameInNamespace();
				System.err.println("Root Context Name: " + nm);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			NamingEnumeration list = null;
			String full = ctx.getNameInNamespace() + "/";
			// Names are shown relative to root by dropping the root name and the "/" after it.
			full = full.substring(root.getNameInNamespace().length() + 1);
			name = full;
			if (name.endsWith("/")) {
				name = name.substring(0, name.length() - 1);
			}
			System.err.println(full);
			list = ctx.listBindings("");
			while (list.hasMore()) {
				Binding b = (Binding) list.next();
				if (b != null) {
					Object o = null;
					o = b.getObject();
					String bname = b.getName();
					if (o instanceof Context) {
						Context n = (Context) o;
						if (n.getNameInNamespace().length() > ctx.getNameInNamespace().length()) {
							listJNDI(root, (Context) o);
						}
						
					} else {
						full = ctx.getNameInNamespace() + "/" + bname;
						full = full.substring(root.getNameInNamespace().length() + 1);
						if (o != null) {
							Class cls = o.getClass();
							String clsName = cls.getName();
							System.err.println(full);
							System.err.println("   Class:" + clsName);
						} else {
							System.err.println(full);
							System.err.println("   Class:null");
						}
					}
				}
			}
		} catch (NamingException e) {
			System.err.println("");
			System.err.println("Bad Name: " + name);
			System.err.println(e.getMessage());
			Throwable t = e.getRootCause();
			if (t != null) {
			System.err.println(t.getMessage());
			}
			System.err.println(" ");
		}
		if (root.equals(ctx)) {
		System.err.println("Done");
		}
	}
	
	
	/**
	 * Every EJBHome or EJBLocalHome is cached under its path relative to root, so with root at
	 * java:comp/env a key like "ejb/FooHome" matches what getJndiObject is called with.
	 */
	public static void listInitEnvironment(Context root, Context ctx) {
		String name = "";
		try {
			NamingEnumeration list = null;
			String full = ctx.getNameInNamespace() + "/";
			full = full.substring(root.getNameInNamespace().length() + 1);
			name = full;
			if (name.endsWith("/")) {
				name = name.substring(0, name.length() - 1);
			}
			list = ctx.listBindings("");
			while (list.hasMore()) {
				Binding b = (Binding) list.next();
				if (b != null) {
					Object o = null;
					o = b.getObject();
					if (null == o) continue;
					String bname = b.getName();
					Class cls = o.getClass();
					if (o instanceof Context) {
						Context n = (Context) o;
						if (n.getNameInNamespace().length() > ctx.getNameInNamespace().length()) {
							listInitEnvironment(root, (Context) o);
						}
					} else 
					if ((ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass).isAssignableFrom(cls)
						|| (ejbLocalHomeClass == null ? (ejbLocalHomeClass = loadClass("javax.ejb.EJBLocalHome")) : ejbLocalHomeClass).isAssignableFrom(cls)
					) {
						full = ctx.getNameInNamespace() + "/" + bname;
						full = full.substring(root.getNameInNamespace().length() + 1);
						Object hobj = null;
						try {
							hobj = ctx.lookup(bname);	
							putRef(full, hobj);
						} catch (Exception e) {
							e.printStackTrace();
						}					
					} 
				}
			}
		} catch (NamingException e) {
			System.err.println("");
			System.err.println("Bad Name: " + name);
			System.err.println(e.getMessage());
			Throwable t = e.getRootCause();
			if (t != null) {
			System.err.println(t.getMessage());
			}
			System.err.println(" ");
		}
		
	}
	
	/**
	 * Preloads hashRefs from java:comp/env; naming failures are printed and leave the cache as it
	 * was.
	 */
	public static void init() {
		Context initial = null;
		try {		
			initial = new InitialContext();
			initial = (Context) initial.lookup("java:comp/env");
			listInitEnvironment(initial, initial);
		} catch (NamingException e) {
			e.printStackTrace();	
		}
	}

	
	
	/**
	 * A null ref is looked up through getJndiObject, which throws IllegalArgumentException for a
	 * null or empty name; only a non-null name and ref are cached.
	 */
	public static void putRef(String name, Object ref) {
		if (null == ref) {
			ref = RuntimeFactory.getJndiObject(name);
		}
		if (null != name && null != ref) {
			if (logger.isLoggingEnabled(1)) {
				logger.trace(1, "putRef", "Caching: " + name);
			} 
			RuntimeFactory.hashRefs.put(name, ref);
		} else {
			if (logger.isLoggingEnabled(1)) {
				logger.trace(1, "putRef", "Missing from environment: " + name);
			}
		}
	}
	
    /**
     * The checked ClassNotFoundException becomes a NoClassDefFoundError so this can be used inside
     * the inline lazy-load expressions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
