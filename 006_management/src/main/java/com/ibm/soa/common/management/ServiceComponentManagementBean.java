/*
 * Reads admin.xma descriptor files from the current application's EAR directory and turns each
 * comma-separated line into a management component, which is then registered under a category in
 * ServiceComponentEntry. The getters read each category back out into arrays for the MBean
 * interface. Each loaded component is wrapped in MyEventsAndServiceComponent, which forwards every
 * interface call as an HTTP GET for URL components or by reflection for EJB and plain objects.
 * While a line is processed, MyClassLoader is installed as the thread's context loader and feeds
 * candidate jar and class-directory paths to the previous context loader through its addPaths
 * method.
 */
package com.ibm.soa.common.management;

import com.ibm.soa.common.RuntimeFactory;
import com.ibm.soa.common.mbean.CurrentApplication;
import com.ibm.soa.common.mbean.ServiceComponent;
import com.ibm.soa.common.mbean.ServiceComponentManagement;
import com.ibm.soa.common.mbean.ServiceDescriptor;
import com.ibm.soa.common.mbean.ServiceEventsComponent;
import com.ibm.soa.common.mbean.ServiceEventsDescriptor;
import com.ibm.soa.common.utils.TraceLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Vector;

/**
 * The implementation class for the XMA Service
 *  Management MBean 
 */
public class ServiceComponentManagementBean implements ServiceComponentManagement {
    
    /**
     * Trace level 1 output from processdd goes through this logger; it is checked before building
     * trace strings.
     */
    private TraceLogger logger =	
		TraceLogger.getLogger(ServiceComponentManagementBean.class) ;
        
    /**
     * This method must be called the register the individual ServiceComponents
     *  which are used to gather information about pieces of the application.
     */
    public void registerComponent(String category, int position, String name,
    		ServiceComponent component) throws java.rmi.RemoteException {
		// The descriptor pairs the component with its display name, and the entry adds the
		// category the getters filter on, so the category string must match one of "Service",
		// "SupportService", "Global" or "NetworkResources" to be returned by a getter.
		ServiceDescriptor desc = new ServiceDescriptor(component,name);
		ServiceComponentEntry entry = 
			new ServiceComponentEntry(category, position, desc);
		ServiceComponentEntry.register(entry);
    }
    /**
     * This method must be called the register the individual ServiceComponents
     *  which are used to gather information about pieces of the application.
     */
    public void registerEventsComponent(
    		int position, String name,ServiceEventsComponent component)
    				throws java.rmi.RemoteException {
		ServiceEventsDescriptor desc = new ServiceEventsDescriptor(component,name);
		// Events are stored under the fixed category "Event", which getEventsComponents reads back
		// and casts to ServiceEventsDescriptor; registering a plain ServiceDescriptor under
		// "Event" through registerComponent would make that cast fail.
		ServiceComponentEntry entry = 
			new ServiceComponentEntry("Event", position, desc);
		ServiceComponentEntry.register(entry);
    }
	/**
	 * This method returns the list of the registered Service
	 *  components that were registered using the registerComponent() method.  
	 * 
	 */
	public ServiceDescriptor[] getServiceComponents() 
    		throws java.rmi.RemoteException {
		
		// Size and elementAt are read separately per category; an empty category yields a
		// zero-length array rather than null.
		int size = ServiceComponentEntry.size("Service");
		ServiceDescriptor[] list = new ServiceDescriptor[size];;
    	for (int i=0; i<size; i++) {
    		ServiceComponentEntry entry = ServiceComponentEntry.elementAt("Service",i);
    		list[i] = (ServiceDescriptor)entry.getObject();
    	} 
		return list;
	}

	/**
	 * This method returns the list of the registered Service
	 *  components that were registered using the registerComponent() method.  
	 * 
	 */
	public ServiceDescriptor[] getSupportServiceComponents() 
    		throws java.rmi.RemoteException {
		
		// Same pattern as getServiceComponents but for the "SupportService" category.
		int size = ServiceComponentEntry.size("SupportService");
		ServiceDescriptor[] list = new ServiceDescriptor[size];;
    	for (int i=0; i<size; i++) {
    		ServiceComponentEntry entry = ServiceComponentEntry.elementAt("SupportService",i);
    		list[i] = (ServiceDescriptor)entry.getObject();
    	} 
		return list;
	}
	
	/**
	 * This method returns the list of the registered global
	 *  components that were registered using the registerComponent() method.  
	 * 
	 */
	public ServiceDescriptor[] getGlobalComponents() throws java.rmi.RemoteException {
		
		// Reads the "Global" category; each entry is expected to hold a ServiceDescriptor.
		int size = ServiceComponentEntry.size("Global");
		ServiceDescriptor[] list = new ServiceDescriptor[size];;
    	for (int i=0; i<size; i++) {
    		ServiceComponentEntry entry = ServiceComponentEntry.elementAt("Global",i);
    		list[i] = (ServiceDescriptor)entry.getObject();
    	}
    	
		return list;
	}

	/**
	 * This method returns the list of the registered network resource
	 *  components that were registered using the registerComponent() method.  
	 * 
	 */
	public ServiceDescriptor[] getNetworkResourceComponents() throws java.rmi.RemoteException {
		
		// Reads the "NetworkResources" category; entries are cast to ServiceDescriptor.
		int size = ServiceComponentEntry.size("NetworkResources");
		ServiceDescriptor[] list = new ServiceDescriptor[size];;
    	for (int i=0; i<size; i++) {
    		ServiceComponentEntry entry = ServiceComponentEntry.elementAt("NetworkResources",i);
    		list[i] = (ServiceDescriptor)entry.getObject();
    	} 
		return list;
	}


	/**
	 * This method returns the list of the events components.  
	 * 
	 */
	public ServiceEventsDescriptor[] getEventsComponents() throws java.rmi.RemoteException {
		
		int size = ServiceComponentEntry.size("Event");
		ServiceEventsDescriptor[] list = new ServiceEventsDescriptor[size];;
    	for (int i=0; i<size; i++) {
    		ServiceComponentEntry entry = ServiceComponentEntry.elementAt("Event",i);
    		list[i] = (ServiceEventsDescriptor)entry.getObject();
    	} 
		return list;
	}
	
	/**
	 * This method initializes the service component manager
	 * 
	 */
	public void init() throws RemoteException {
		
		// The EAR path is the root for both descriptor lookups and for every classpath probe done
		// later by MyClassLoader.
		String basepath = CurrentApplication.getEARPath();
		String earName = CurrentApplication.getName();
		
		try {
			
			String file = null;
			File dd = null;
			
			// First candidate: basepath/META-INF/admin.xma.
			file = basepath + File.separator + "META-INF" + File.separator + "admin.xma";
			dd = new File(file);
			if (dd.exists()) {
	    		processdd(dd, basepath, earName);
			}
			
			// Second candidate: basepath/earName/META-INF/admin.xma; when both files exist both
			// are read, and nothing here removes components repeated across them.
			file = basepath + File.separator + earName + File.separator + "META-INF" + File.separator + "admin.xma";
			dd = new File(file);
			if (dd.exists()) {
	    		processdd(dd, basepath, earName);
			}

		} catch (Exception ex) {
			
			// Failures are only printed, so init completes normally even when a descriptor cannot
			// be processed.
			ex.printStackTrace();
			
		}
	}
	
	/**
	 * Each line must hold five comma-separated fields: category, position, name, class or URL, and
	 * jar name; bad lines are skipped without stopping the rest of the file.
	 */
	private void processdd(File ddFile, String basePath, String earName) {
		
		if (logger.isLoggingEnabled(1)) {
			logger.trace(1, "processdd", ddFile.toString());
		}
	
		try {
	        FileInputStream in  = new FileInputStream(ddFile);
	        InputStreamReader isr = new InputStreamReader(in);
	        BufferedReader  br = new BufferedReader(isr);
	        try {
	        
	        String line = null;
	        line = br.readLine();
	        while (line != null) {
    			
    			try {
	    			
	    			// Example: "Service, 2, Pool, com.x.Stats, stats.jar" gives category
	    			// "Service", position 2, name "Pool", class "com.x.Stats" and jar "stats.jar".
	    			// Lines with fewer than four commas are ignored, and any extra commas end up
	    			// inside the jar name.
	    			int i = line.indexOf(",");
	    			int j = line.indexOf(",", i+1);
	    			int k = line.indexOf(",", j+1);
	    			int m = line.indexOf(",", k+1);

	    			if (i >= 0 && j >= 0 && k >= 0 && m >= 0) {
	    				
	    				String category = line.substring(0, i).trim();
		    			String position = line.substring(i+1, j).trim();
		    			// A non-numeric position throws here and is caught by the outer per-line
		    			// handler, so that line registers nothing.
		    			int pos = Integer.parseInt(position);
		    			String name = line.substring(j+1, k).trim();
		    			String clsName = line.substring(k+1, m).trim();
		    			String jarName = line.substring(m+1).trim();
		    			
		    			if (logger.isLoggingEnabled(1)) {
		    				logger.trace(1, "processdd", "  " + line);
		    			}
		    			
		    			// The current context loader is saved so it can be restored in the finally
		    			// block and also becomes the parent that receives the added paths.
		    			ClassLoader clsLdr = Thread.currentThread().getContextClassLoader();
	    				// Constructing the loader already pushes the located paths into clsLdr
	    				// through addPaths, before any class is loaded.
	    				MyClassLoader loader = new MyClassLoader(basePath, jarName, clsName, earName, clsLdr);
	    				Thread.currentThread().setContextClassLoader(loader);
	    				
	    				Object obj = null;
	    				String type = null;
	    				try {
	    					// Choice of kind: a value starting with "http:" is kept as the base
	    					// URL, one containing "/" is looked up as an EJB, and anything else is
	    					// treated as a class name and instantiated with its public no-argument
	    					// constructor.
	    					if (clsName.startsWith("http:")) {
	    						type = "URL";
	    						obj = clsName;
	    					} else if (clsName.indexOf("/") >= 0) {
	    						type = "EJB";
								obj = RuntimeFactory.getEJB(clsName, (String) null);
	    					} else {
	    						type = "POJO";
			    				Class cls = Class.forName(clsName, true, loader);
			    				obj = cls.newInstance();
	    					}
	    					
	    					// Wrap the component so it can be called correctly.
	    					obj = new MyEventsAndServiceComponent(type,obj);
	    					
	    					// The wrapper implements both interfaces, so either cast succeeds;
	    					// only the category decides which registration path is used.
	    					if (category.equals("Event")) {
	    						registerEventsComponent(pos, name, (ServiceEventsComponent)obj);
	    					} else {
	    						registerComponent(category, pos, name, (ServiceComponent)obj);
	    					}
	    				} catch (Exception ex) {
	    					// A failure to load or register one component is printed and the loop
	    					// continues with the next line.
	    					ex.printStackTrace();
	    				} finally {
	    					// Restores the thread's original loader even when the inner block failed.
	    					Thread.currentThread().setContextClassLoader(clsLdr);
	    				}
	    				
	    			}

    			} catch (Exception ex) {
    				ex.printStackTrace();
    			}
    			
		        // Advancing here, outside the per-line try, keeps the loop moving even after a
		        // line throws.
		        line = br.readLine();

	        }
	        } finally {
	        	// Closing the BufferedReader also closes the wrapped reader and file stream.
	        	br.close();
	        }

		} catch (Exception ex) {
			
			ex.printStackTrace();
			
		}
	}
	
	
	/**
	 * This class is a wrapping class used to properly invoke the ejb/pojo that is actually implementing
	 * the ServiceEventsComponent or ServiceComponent interfaces.
	 **/
	static class MyEventsAndServiceComponent implements 
										ServiceComponent, ServiceEventsComponent {
		
		/**
		 * Target of every forwarded call: a URL string, an EJB reference or a plain instance,
		 * depending on type.
		 */
		private Object obj;
		private String type;

		public MyEventsAndServiceComponent(String type, Object obj) {
			this.obj = obj;
			this.type = type;
		}
		/**
		 * String.valueOf turns a null argument into "null" before encoding; the fallback returns
		 * the input unchanged.
		 */
		private static String encode(String s) {
			try {
				return URLEncoder.encode(String.valueOf(s), "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				return s;
			}
		}
		public String invokeUrl(Object obj, String componentName, String methodName, String args) {
			String urlString = (String) obj;
			String line = "";
			String cmd = urlString + "?component=" + encode(componentName) + "&methodName=" + encode(methodName);
			if (args != null) {
				cmd += "&" + args;
			}
			BufferedReader bufferedReader = null;
			try {
				URL url = new URL(cmd);
				URLConnection urlConnection = url.openConnection();
				bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
				line = bufferedReader.readLine();
				return line.trim();
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			} finally {
				if (bufferedReader != null) {
					try {
						bufferedReader.close();
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
			}
		}
		/**
		 * Looks up a public method with that name taking one String and passes the component name;
		 * a result that is not a String becomes null. Reflection failures return null, while
		 * runtime exceptions such as a null target are not caught here.
		 */
		public String invokeObj(Object obj, String componentName, String methodName) {
			try {
				Class cls = obj.getClass();
				Class[] types = new Class[]{String.class};
				Object[] parms = new Object[]{componentName};
				Method mMethod = cls.getMethod(methodName, types);
				Object res = mMethod.invoke(obj, parms);
				if (res instanceof String) {
					return (String)res;
				} else {
					return null;
				}
			} catch (NoSuchMethodException ex) {
				ex.printStackTrace();
			} catch (IllegalAccessException ex) {
				ex.printStackTrace();
			} catch (InvocationTargetException ex) {
				ex.printStackTrace();
			}
			return null;
		}
		// ServiceEventsComponent methods
		public void serverStart(String componentName) throws RemoteException {
			// Lifecycle events discard the forwarded result; only the transport choice depends on
			// type.
			if (type.equals("URL")) {
				invokeUrl(obj, componentName, "serverStart", null);
			} else {
				invokeObj(obj, componentName, "serverStart");
			}
		}
		public void serverStop(String componentName) throws RemoteException {
			if (type.equals("URL")) {
				invokeUrl(obj, componentName, "serverStop", null);
			} else {
				invokeObj(obj, componentName, "serverStop");
			}
		}
		
		public void clusterStart(String componentName) throws RemoteException {
			if (type.equals("URL")) {
				invokeUrl(obj, componentName, "clusterStart", null);
			} else {
				invokeObj(obj, componentName, "clusterStart");
			}
		}		
		public void clusterStop(String componentName) throws RemoteException {
			if (type.equals("URL")) {
				invokeUrl(obj, componentName, "clusterStop", null);
			} else {
				invokeObj(obj, componentName, "clusterStop");
			}
		}
		public void connectorStarted(String componentName) throws RemoteException {
			if (type.equals("URL")) {
				invokeUrl(obj, componentName, "connectorStarted", null);
			} else {
				invokeObj(obj, componentName, "connectorStarted");
			}
		}
		public void connectorStopping(String componentName) throws RemoteException {
			if (type.equals("URL")) {
				invokeUrl(obj, componentName, "connectorStopping", null);
			} else {
				invokeObj(obj, componentName, "connectorStopping");
			}
		}
		
		// ServiceComponent methods
		public String getObjectName(String componentName) throws RemoteException {
			// For URL components the trimmed first line of the response is the object name.
			if (type.equals("URL")) {
				return invokeUrl(obj, componentName, "getObjectName", null);
			} else {
				return invokeObj(obj, componentName, "getObjectName");
			}
		}
		/**
		 * Same forwarding as getObjectName, using the method name "getBeanName".
		 */
		public String getBeanName(String componentName) throws RemoteException {
			if (type.equals("URL")) {
				return invokeUrl(obj, componentName, "getBeanName", null);
			} else {
				return invokeObj(obj, componentName, "getBeanName");
			}
		}
		/**
		 * The call result is ignored for both URL and reflective targets.
		 */
		public void registerMBean(String componentName) throws RemoteException {
			if (type.equals("URL")) {
				invokeUrl(obj, componentName, "registerMBean", null);
			} else {
				invokeObj(obj, componentName, "registerMBean");
			}
		}
		/**
		 * Mirrors registerMBean with the method name "unregisterMBean".
		 */
		public void unregisterMBean(String componentName) throws RemoteException {
			if (type.equals("URL")) {
				invokeUrl(obj, componentName, "unregisterMBean", null);
			} else {
				invokeObj(obj, componentName, "unregisterMBean");
			}
		}
		public void initialize(String componentName, String displayName) throws RemoteException {
			if (type.equals("URL")) {
				// The URL form sends the display name as an extra encoded query parameter.
				invokeUrl(obj, componentName, "initialize", "displayName=" + encode(displayName));
			} else {
				try {
					Class cls = obj.getClass();
					// The reflective form needs a public initialize(String, String) on the target,
					// unlike the single-argument lookup in invokeObj.
					Class[] types = new Class[]{String.class, String.class};
					Object[] parms = new Object[]{componentName, displayName};
					Method mMethod = cls.getMethod("initialize", types);
					mMethod.invoke(obj, parms);
				} catch (NoSuchMethodException ex) {
					ex.printStackTrace();
				} catch (IllegalAccessException ex) {
					ex.printStackTrace();
				} catch (InvocationTargetException ex) {
					ex.printStackTrace();
				}
			}
		}
		public String getString(String componentName, String key, Locale locale) throws RemoteException {
			if (type.equals("URL")) {
				// The locale is sent as its toString form, for example Locale.US becomes "en_US";
				// a null locale throws before any request is made.
				return invokeUrl(obj, componentName, "getString", "key=" + encode(key) + "&locale=" + encode(locale.toString()));
			} else {
				try {
					Class cls = obj.getClass();
					Class[] types = new Class[]{String.class, String.class, Locale.class};
					Object[] parms = new Object[]{componentName, key, locale};
					Method mMethod = cls.getMethod("getString", types);
					// The result is cast directly, so a non-String return throws
					// ClassCastException, which none of these catch blocks handle.
					return (String)mMethod.invoke(obj, parms);
				} catch (NoSuchMethodException ex) {
					ex.printStackTrace();
				} catch (IllegalAccessException ex) {
					ex.printStackTrace();
				} catch (InvocationTargetException ex) {
					ex.printStackTrace();
				}
			}
			return null;
		}
	}
	
	/**
	 * No loading method is overridden, so classes are found through the parent; the loader's
	 * effect comes from the paths it hands to that parent's addPaths.
	 */
	static class MyClassLoader extends ClassLoader {
		String basePath;
		String jarName;
		String projName;
		String clsName;
		String earName;
		ClassLoader parent;
	    /**
	     * Traces each probed path in doesExist at level 1.
	     */
	    private TraceLogger logger = TraceLogger.getLogger(ServiceComponentManagementBean.class) ;
		public MyClassLoader(String basePath, String jarName, String clsName, String earName, 
																ClassLoader parent) {
			super(parent);
			this.basePath = basePath;
			this.jarName = jarName;
			this.parent = parent;
			this.clsName = clsName;
			this.earName = earName;

			// The project name is the jar name without its last extension, for example "stats.jar"
			// gives "stats" and "a.b.jar" gives "a.b".
			int i = jarName.lastIndexOf(".");
			if (i >= 0) {
				projName = jarName.substring(0, i);
			} else {
				projName = jarName;
			}
			
			// The path that actually holds the named class is added first, ahead of the general
			// jar and bin scan below.
			String path = locateFileReturnClasspath(clsName);
			if (path != null) {
				addPath(path);
			}
			
			try {
				Vector v = new Vector();
				String f = null;

				// Collected in order: jars directly in basePath/earName, jars directly in
				// basePath, then any basePath/<dir>/bin directory that exists.
				File earDir = new File(basePath + File.separator + earName);
				JarFilter earJarFilter = new JarFilter();
				String earJars[] = earDir.list(earJarFilter);
				if (earJars != null) {
					for (int j=0; j<earJars.length; j++) {
						f = basePath + File.separator + earName + File.separator + earJars[j];
						// doesExist rejects directories, so an entry named like a jar that is a
						// folder is skipped.
						if (doesExist(f)) {
							v.addElement(f);
						}
					}
				}

				File baseDir = new File(basePath);
				JarFilter jarFilter = new JarFilter();
				String jars[] = baseDir.list(jarFilter);
				if (jars != null) {
					for (int k=0; k<jars.length; k++) {
						f = basePath + File.separator + jars[k];
						if (doesExist(f)) {
							v.addElement(f);
						}
					}
				}

				File baseDirectory = new File(basePath);
				DirectoryFilter dirFilter = new DirectoryFilter();
				String dirs[] = baseDirectory.list(dirFilter);
				if (dirs != null) {
					for (int m=0; m<dirs.length; m++) {
						f = basePath + File.separator + dirs[m] + File.separator + "bin";
						File dir = new File(f);
						// Here plain exists is used, because these entries are directories and
						// doesExist would reject them.
						if (dir.exists()) {
							v.addElement(f);
						}
					}
				}
				
				// Paths are added one at a time in collection order, so any path also found by
				// locateFileReturnClasspath is added again.
				for (int p=0; p<v.size(); p++) {
					path = (String)v.elementAt(p);
					addPath(path);
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
		
		// Calls the parent loader's addPaths(String[]) reflectively, if it has one.
		private void addPath(String path) {
			// The parent must have a public addPaths(String[]); otherwise the exception is printed
			// and that path is not added.
			try {
				Class cls = parent.getClass();
				Class[] types = new Class[]{String[].class};
				Object[] parms = new Object[]{new String[]{path}};
				Method mMethod = cls.getMethod("addPaths", types);
				mMethod.invoke(parent, parms);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		/**
		 * Converts the dotted class name to a relative file path, for example "com.x.Stats"
		 * becomes "com/x/Stats.class" on Unix. Candidates are tried in a fixed order, jar files
		 * first, and for class-file hits the classpath root directory is returned, not the file.
		 * Returns null when no candidate exists.
		 */
		private String locateFileReturnClasspath(String name) {
			String className = "";
			for (int j=0; j<name.length(); j++) {
				if (name.charAt(j) == '.') {
					className += File.separator;
				} else {
					className += name.charAt(j);
				}
			}
			className += ".class";
			
			String f = null;

			//basePath/jarname
			f = basePath + File.separator + jarName;
			if (doesExist(f)) {
				return f;
			}
			//basePath/earName/jarname
			f = basePath + File.separator + earName + File.separator + jarName;
			if (doesExist(f)) {
				return f;
			}
			//basePath/projName/bin/className.class
			f = basePath + File.separator + projName + File.separator + "bin" + File.separator + className;
			if (doesExist(f)) {
				f = basePath + File.separator + projName + File.separator + "bin";
				return f;
			}
			//basePath/projName/ejbModule/className.class
			f = basePath + File.separator + projName + File.separator + "ejbModule" + File.separator + className;
			if (doesExist(f)) {
				f = basePath + File.separator + projName + File.separator + "ejbModule";
				return f;
			}
			//basePath/projName/className.class
			f = basePath + File.separator + projName + File.separator + className;
			if (doesExist(f)) {
				f = basePath + File.separator + projName;
				return f;
			}
			//basePath/jarName/className.class
			f = basePath + File.separator + jarName + File.separator + className;
			if (doesExist(f)) {
				f = basePath + File.separator + jarName + File.separator;
				return f;
			}
			//basePath/projName/WebContent/className.class
			f = basePath + File.separator + projName + File.separator + "WebContent" + File.separator + className;
			if (doesExist(f)) {
				f = basePath + File.separator + projName + File.separator + "WebContent";
				return f;
			}
			//basePath/projName/WebContent/WEB-INF/classes/className.class
			f = basePath + File.separator + projName + File.separator + "WebContent" + File.separator + "WEB-INF" + File.separator + "classes" + File.separator + className;
			if (doesExist(f)) {
				f = basePath + File.separator + projName + File.separator + "WebContent" + File.separator + "WEB-INF" + File.separator + "classes";
				return f;
			}
			//basePath/projName/WEB-INF/classes/className.class
			f = basePath + File.separator + projName + File.separator + "WEB-INF" + File.separator + "classes" + File.separator + className;
			if (doesExist(f)) {
				f = basePath + File.separator + projName + File.separator + "WEB-INF" + File.separator + "classes";
				return f;
			}
			//basePath/jarName/WEB-INF/classes/className.class
			f = basePath + File.separator + jarName + File.separator + "WEB-INF" + File.separator + "classes" + File.separator + className;
			if (doesExist(f)) {
				f = basePath + File.separator + jarName + File.separator + "WEB-INF" + File.separator + "classes";
				return f;
			}
			//no luck
			return null;
		}
		
		/**
		 * True only for an existing entry that is not a directory.
		 */
		private boolean doesExist(String name) {
			if (logger.isLoggingEnabled(1)) {
				logger.trace(1, "doesExist", "  Trying: " + name);
			}
			File f = new File(name);
			if (f.exists() && !f.isDirectory()) {
				if (logger.isLoggingEnabled(1)) {
					logger.trace(1, "doesExist", "  Found");
				}
				return true;
			} else {
				return false;
			}
		}
		
		
	}
	
	/**
	 * Accepts names ending in lowercase ".jar"; the check is case-sensitive, so "LIB.JAR" is
	 * rejected.
	 */
	static class JarFilter implements FilenameFilter {
		public JarFilter() {
		}
		public boolean accept(File dir, String name) {
			if (name.endsWith(".jar")) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Accepts every name that is not a regular file, which also includes names that no longer
	 * exist when checked.
	 */
	static class DirectoryFilter implements FilenameFilter {
		public DirectoryFilter() {
		}
		public boolean accept(File dir, String name) {
			File maybeDir = new File(dir, name);
			if (maybeDir.isFile()) {
				return false;
			} else {
				return true;
			}
		}
	}


}
