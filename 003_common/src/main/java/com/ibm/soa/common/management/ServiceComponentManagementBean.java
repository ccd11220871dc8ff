/*
 * Reads component lines from admin.xma descriptors under the application's EAR path, builds each
 * component and registers it under a category and position. A component is an HTTP forwarding
 * wrapper, an EJB lookup, or a class loaded after MyClassLoader has added jar and class
 * directories to the current context loader's path. Registrations go through the static
 * ServiceComponentEntry.register, and the per-category getters read them back through its static
 * size and elementAt into typed arrays. While each line is processed, the thread's context class
 * loader is swapped for a MyClassLoader and restored afterwards.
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
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Vector;

/**
 * Implementation of the
 *    - com.ibm.soa.common.mbean.ServiceComponentManagement interface
 * <p>
 * On init(), all the components listed in the META-INF/admin.xma files of the
 * EAR are registered in this bean.
 *
 */

public class ServiceComponentManagementBean implements ServiceComponentManagement {
    /**
     * Tracing in processdd is emitted only when level 1 is enabled on this logger.
     */
    private TraceLogger logger = TraceLogger.getLogger(ServiceComponentManagementBean.class);

    /**
     * Default constructor. 
     */
    public ServiceComponentManagementBean() {
    }

    /**
     * Register a ServiceComponent under the given category and position.
     *
     */
    public void registerComponent(String category, int position, String name, ServiceComponent component) throws RemoteException {
        // The descriptor pairs the component with its display name; the category and position are
        // kept on the entry built next.
        ServiceDescriptor desc = new ServiceDescriptor(component, name);

        ServiceComponentEntry entry = new ServiceComponentEntry(category, position, desc);
                
        // register is static, so registrations are shared by every instance of this bean rather
        // than held per instance.
        ServiceComponentEntry.register(entry);
        
    }

    /**
     * Register a ServiceEventsComponent in the "Event" category at the given position.
     *
     */
    public void registerEventsComponent(int position, String name, ServiceEventsComponent component) throws RemoteException {
        // Events components get their own descriptor type, which getEventsComponents casts back
        // to.
        ServiceEventsDescriptor desc = new ServiceEventsDescriptor(component, name);

        // The category is fixed to the same "Event" text that getEventsComponents reads and that
        // processdd tests for, so the three must stay identical.
        ServiceComponentEntry entry = new ServiceComponentEntry("Event", position, desc);
                
        ServiceComponentEntry.register(entry);
    }
    
    /**
     * @see com.ibm.soa.common.mbean.ServiceDescriptor
     */
    public ServiceDescriptor[] getServiceComponents() throws RemoteException {
        // The array is sized from the entry count, and elementAt is then read for indexes 0 to
        // size-1; with no entries the result is an empty array, not null.
        int size = ServiceComponentEntry.size("Service");

        ServiceDescriptor[] list = new ServiceDescriptor[size];
        
        for (int i=0;i<size;i++) {
            ServiceComponentEntry entry = ServiceComponentEntry.elementAt("Service", i);
            
            // Within this class, only registerComponent stores entries outside "Event", and it
            // always stores a ServiceDescriptor, so this cast matches those entries.
            list[i] = (ServiceDescriptor) entry.getObject();
        }

        return list;
    }

    /**
     * @see com.ibm.soa.common.mbean.ServiceDescriptor
     */
    public ServiceDescriptor[] getSupportServiceComponents() throws RemoteException {
        // The category text must match the first field written in admin.xma, which processdd
        // passes through after trimming only.
        int size = ServiceComponentEntry.size("SupportService");

        ServiceDescriptor[] list = new ServiceDescriptor[size];
        
        for (int i=0;i<size;i++) {
            ServiceComponentEntry entry = ServiceComponentEntry.elementAt("SupportService", i);
            
            list[i] = (ServiceDescriptor) entry.getObject();
        }

        return list;
    }

    /**
     * @see com.ibm.soa.common.mbean.ServiceDescriptor
     */
    public ServiceDescriptor[] getGlobalComponents() throws RemoteException {
        // Same pattern as getServiceComponents for the "Global" category.
        int size = ServiceComponentEntry.size("Global");

        ServiceDescriptor[] list = new ServiceDescriptor[size];
        
        for (int i=0;i<size;i++) {
            ServiceComponentEntry entry = ServiceComponentEntry.elementAt("Global", i);
            
            list[i] = (ServiceDescriptor) entry.getObject();
        }

        return list;
    }

    /**
     * @see com.ibm.soa.common.mbean.ServiceDescriptor
     */
    public ServiceDescriptor[] getNetworkResourceComponents() throws RemoteException {
        // Same pattern for "NetworkResources"; a category name in admin.xma that no getter asks
        // for is still registered but never read back here.
        int size = ServiceComponentEntry.size("NetworkResources");

        ServiceDescriptor[] list = new ServiceDescriptor[size];
        
        for (int i=0;i<size;i++) {
            ServiceComponentEntry entry = ServiceComponentEntry.elementAt("NetworkResources", i);
            
            list[i] = (ServiceDescriptor) entry.getObject();
        }

        return list;
    }

    /**
     * @see com.ibm.soa.common.mbean.ServiceEventsDescriptor
     */
    public ServiceEventsDescriptor[] getEventsComponents() throws RemoteException {
        // Event entries are created by registerEventsComponent, which always stores a
        // ServiceEventsDescriptor, matching the array type below.
        int size = ServiceComponentEntry.size("Event");

        ServiceEventsDescriptor[] list = new ServiceEventsDescriptor[size];
        
        for (int i=0;i<size;i++) {
            ServiceComponentEntry entry = ServiceComponentEntry.elementAt("Event", i);

            list[i] = (ServiceEventsDescriptor) entry.getObject();
        }

        return list;
    }

    /**
     * Init
     *    - Read META-INF/admin.xma for list of components
     *      (<category>,<position>,<name>,<className>,<jarName>)
     *    - Register in ServiceComponentEntry
     *
     */    
    public void init() throws RemoteException {
        String basepath;
        String earName;
        
        // These two calls sit outside the try, so a failure in CurrentApplication propagates out
        // of init instead of being printed.
        basepath = CurrentApplication.getEARPath();
        earName = CurrentApplication.getName();
        
        try {
            String file=null;
            File descriptor=null;
            
            // If the admin.xma is found at <EAR path>/META-INF
            file = basepath + File.separator + "META-INF" + File.separator + "admin.xma";
            descriptor = new File(file);
            // A missing descriptor is not an error; that location is simply skipped.
            if (descriptor.exists()) {
                processdd(descriptor, basepath, earName);
            }
            
            // If the admin.xma is found at <EAR path>/<EAR name>/META-INF
            file = basepath + File.separator + earName + File.separator + "META-INF" + File.separator + "admin.xma";
            // Both locations are checked independently, so when both files exist both are
            // processed in turn and a component listed in each is registered twice.
            descriptor = new File(file);
            if (descriptor.exists()) {
                processdd(descriptor, basepath, earName);
            }
        }
        catch (Exception e) {
            // Failures are printed and init returns normally, leaving whatever was registered
            // before the failure in place.
            e.printStackTrace();
        }
    }
    
    /**
     * Process the deployment descriptor
     * 
     *     Each line: category, position, name, className, jarName
     *       category
     *           Service|Global|NetworkResources|SupportService|Event
     *       position
     *           integer, order of the component within its category
     *       className
     *           http:... (wrapper calling a servlet at that URL)
     *           a name containing "/" (looked up as an EJB)
     *           otherwise a class name, instantiated through a class loader built from jarName
     *     Lines with fewer than four commas are skipped.
     *  
     */
    private void processdd(File ddFile, String basePath, String earName) {
        if (logger.isLoggingEnabled(1)) {
            logger.trace(1, "processdd", ddFile.toString());
        }

        FileInputStream in = null;
        try {
            in = new FileInputStream(ddFile);
            // No charset is given, so the descriptor is decoded with the platform default
            // encoding.
            InputStreamReader reader = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(reader);
            String line = bufferedReader.readLine();
            
            while (line != null) {
                // This per-line try means a malformed line, such as a non-numeric position, is
                // reported and skipped while reading continues with the next line.
                try {
                    // Each search starts just past the previous comma; for
                    // "Service,1,Admin,a.b.C,admin.jar" the commas are at 7, 9, 15 and 21, so the
                    // fields are "Service", "1", "Admin", "a.b.C" and "admin.jar".
                    int firstComma = line.indexOf(",");
                    int secondComma = line.indexOf(",", firstComma+1);
                    int thirdComma = line.indexOf(",", secondComma+1);
                    int fourthComma = line.indexOf(",", thirdComma+1);

                    // A line with fewer than four commas, including a blank line, fails this test
                    // and is skipped without any message.
                    if (firstComma>=0 && secondComma>=0 && thirdComma>=0 && fourthComma>=0) {
                        String category = line.substring(0,firstComma).trim();
                        String position = line.substring(firstComma+1, secondComma).trim();
                        // The position is trimmed first, so " 2 " parses as 2, while "2x" throws
                        // NumberFormatException, which the per-line catch reports.
                        int pos = Integer.parseInt(position);
                        String name = line.substring(secondComma+1,thirdComma).trim();
                        String clsName = line.substring(thirdComma+1, fourthComma).trim();
                        // Everything after the fourth comma, including any further commas, becomes
                        // the jar name.
                        String jarName = line.substring(fourthComma+1).trim();
        
                        if (logger.isLoggingEnabled(1)) {
                            logger.trace(1, "processdd", "  " + line);
                        }
                        
                        // The current context loader is saved so it can be restored, and it
                        // becomes the parent of the new loader.
                        ClassLoader originalLoader = Thread.currentThread().getContextClassLoader();
                        
                        // A loader is built for every line, even for http: and EJB entries; its
                        // constructor extends the parent loader's path as a side effect. If the
                        // constructor throws, the per-line catch handles it before the context
                        // loader has been swapped.
                        MyClassLoader loader = new MyClassLoader(basePath, jarName, clsName, earName, originalLoader);
                        
                        // The swap makes the new loader visible to code that reads the context
                        // loader while the component is being created or looked up.
                        Thread.currentThread().setContextClassLoader(loader);
                        
                        Object obj = null;
                        
                        try {
                            // The prefix test is exact and case-sensitive; a value starting with
                            // "https:" does not match and, because it contains "/", takes the EJB
                            // branch.
                            if (clsName.startsWith("http:")) {
                                obj = new MyEventsAndServiceComponent(clsName);
                            }
                            else if (clsName.indexOf("/")>=0) {              
                                // Any value containing a slash is treated as an EJB name and
                                // resolved through RuntimeFactory.getEJB.
                                obj = RuntimeFactory.getEJB(clsName, (String)null);
                            }
                            else {
                                // MyClassLoader overrides no loading method, so this lookup
                                // delegates to the parent loader, which finds the class through
                                // the paths the constructor added. Passing true runs the class's
                                // static initializers here.
                                Class cls = Class.forName(clsName, true, loader);
                                // The class needs an accessible no-argument constructor;
                                // instantiation failures fall to the catches below.
                                obj = cls.newInstance();
                            }

                            // Only the exact text "Event" selects the events registration; every
                            // other category, recognised or not, goes to registerComponent.
                            if (category.equals("Event")) {
                                // An object that does not implement ServiceEventsComponent fails
                                // this cast, and the catch below reports it. The HTTP wrapper
                                // implements both interfaces, so it passes either cast.
                                registerEventsComponent(pos, name, (ServiceEventsComponent)obj);

                            }
                            else {

                                registerComponent(category, pos, name, (ServiceComponent)obj);

                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        catch (LinkageError e) {
                            // LinkageError covers failures such as NoClassDefFoundError from
                            // classes missing on the added paths, which are Errors and not
                            // Exceptions.
                            e.printStackTrace();
                        }

                        // This restore sits outside the inner try, whose catches swallow every
                        // Exception and LinkageError. So once the context loader has been swapped, it is put back
                        // even when loading or registering the component fails.
                        Thread.currentThread().setContextClassLoader(originalLoader);
                    }
                    
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                
                // The next line is read outside the per-line try, so a read failure here ends the
                // loop and goes to the outer catch.
                line = bufferedReader.readLine();
            }
        }
        catch (Exception e) {
            // Failing to open or read the file stops processing; lines already handled stay
            // registered.
            e.printStackTrace();
        }
        finally {
            // The stream is closed whether or not reading succeeded; closing it also releases the
            // readers wrapped around it.
            if (in != null) {
                try {
                    in.close();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
     
    }
    
    // Resolves a class by name, turning a missing class into a NoClassDefFoundError
    static Class classForName(String className) {
        try {
            // Uses the class loader of this class, not the context loader swapped in by processdd.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked exception is turned into an Error so that callers need not declare it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Custom class loader
     * 
     * - locates the jar or class directory holding the component class
     *   and adds it to the parent's path
     * - also adds the jars in the EAR directories and the bin directories
     *   of the sub-directories of basePath
     */
    static class MyClassLoader extends ClassLoader {
        /**
         * Root directory of the application, as passed from processdd.
         */
        String basePath;
        String jarName;
        /**
         * Derived from jarName in the constructor, and used as the project directory name by the
         * class-file searches.
         */
        String projName;
        String clsName;
        String earName;
        /**
         * Kept separately from the superclass parent because addPath calls addPaths reflectively
         * on this object.
         */
        ClassLoader parent;
        private TraceLogger logger = TraceLogger.getLogger(ServiceComponentManagementBean.class);

        public MyClassLoader(String basePath, String jarName, String clsName, String earName, ClassLoader parent) {

            // The parent given to the superclass is also the loader that receives every added
            // path.
            super(parent);
            
            this.basePath = basePath;
            this.jarName = jarName;
            this.parent = parent;
            this.clsName = clsName;
            this.earName = earName;
            
            // The last dot is dropped with what follows, so "admin.jar" gives "admin" and
            // "a.b.jar" gives "a.b"; a name without a dot is used unchanged.
            int dotIndex = jarName.lastIndexOf(".");

            if (dotIndex>=0) {
                projName = jarName.substring(0, dotIndex);
            }
            else {
                projName = jarName;
            }
           
            // The location that holds the component class is added first, ahead of the general EAR
            // jars and bin directories gathered below.
            String path = locateFileReturnClasspath(clsName);
            
            if (path!=null) {
                addPath(path);
            }
            
            // Add the jar files of the EAR and the bin directories of its projects
            try {
                // Paths are gathered first and added afterwards in this order: EAR directory jars,
                // basePath jars, then project bin directories.
                Vector paths = new Vector();
                String candidate = null;

                // Get list of jar files in basePath/earName
                File earDirectory = new File(basePath + File.separator + earName);
                JarFilter earFilter = new JarFilter(); 
                // list returns null when the directory does not exist or is not a directory, which
                // the null check below handles.
                String [] earJars = earDirectory.list(earFilter);
                
                if (earJars!=null) {
                    for (int j=0;j<earJars.length;j++) {
                        candidate = basePath + File.separator + earName + File.separator + earJars[j];
                        
                        // doesExist rejects directories, so a directory whose name ends in ".jar"
                        // is not added.
                        if (doesExist(candidate)) {
                            paths.addElement(candidate);
                        }
                    }
                }

                // Get list of jar files in basePath
                File baseDirectory = new File(basePath);
                JarFilter jarFilter = new JarFilter(); 
                // If basePath/jarName is a jar here, it was already returned by
                // locateFileReturnClasspath, so the same path can be passed to the parent twice.
                String [] baseJars = baseDirectory.list(jarFilter);
                if (baseJars!=null) {
                    for (int k=0;k<baseJars.length;k++) {
                        
                        candidate = basePath + File.separator + baseJars[k];
                        
                        if (doesExist(candidate)) {
                            paths.addElement(candidate);
                        }
                    }
                }

                // Get the bin directories of the sub-directories of basePath
                File basePathDirectory = new File(basePath);
                DirectoryFilter dirFilter = new DirectoryFilter();
                // DirectoryFilter accepts every name that is not a regular file, so each
                // sub-directory of basePath is tried for a bin folder.
                String [] dirs = basePathDirectory.list(dirFilter);
                
                if (dirs!=null) {
                    for (int dirIndex=0;dirIndex<dirs.length;dirIndex++) {
                        candidate = basePath + File.separator + dirs[dirIndex] + File.separator + "bin";
                        File dir = new File (candidate);
                        // Only existence is checked here, unlike doesExist, so a bin directory
                        // qualifies.
                        if (dir.exists()) {
                            paths.addElement(candidate);
                        }
                    }
                }
                
                // Each path is passed in its own single-element call to addPath, in the order
                // gathered above.
                for (int pathIndex=0;pathIndex<paths.size();pathIndex++) {
                    path = (String)paths.elementAt(pathIndex);
                    addPath(path);
                }
                
            }
            catch (Exception e) {
                // A failure while listing stops the gathering, and none of the collected paths are
                // added, although the located path was added before the try.
                e.printStackTrace();
            }
            
        }

        /**
         * Uses reflection to call addPaths(String[]) on the parent class loader.
         * 
         */
        private void addPath(String path) {
            try {
                // The method is looked up on the parent's runtime class, so any parent loader that
                // has a public addPaths(String[]) method works.
                Class cls = parent.getClass();
                Class[] argTypes = new Class[1];
                
                // The String[] class object is resolved once through classForName and cached in
                // the shared static field for later calls.
                argTypes[0] = (stringArrayClass==null) ? (stringArrayClass=classForName("[Ljava.lang.String;")) : stringArrayClass;
                Object[] args = new Object[1];
                String[] pathArray = new String[1];
                pathArray[0] = path;
                args[0] = pathArray;
                
                // getMethod sees only public methods; when the parent has none by this name,
                // NoSuchMethodException is printed and the path is silently not added.
                Method method = cls.getMethod("addPaths",argTypes);

                // The String[] is wrapped in an Object[] so that invoke passes it as the one array
                // argument rather than spreading it as varargs.
                method.invoke(parent, args);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

        }
        
        /**
         * Determine the path	
         * The candidates are tried in this order:
         *   basePath/jarName
         *   basePath/earName/jarName
         *   basePath/projName/bin/<class file>
         *   basePath/projName/ejbModule/<class file>
         *   basePath/projName/<class file>
         *   basePath/jarName/<class file>
         *   basePath/projName/WebContent/<class file>
         *   basePath/projName/WebContent/WEB-INF/classes/<class file>
         *   basePath/projName/WEB-INF/classes/<class file>
         *   basePath/jarName/WEB-INF/classes/<class file>
         * Returns null if none exists.
         */
        private String locateFileReturnClasspath(String name){

            // Builds the relative class-file path by turning each dot into the separator: "a.b.C"
            // becomes "a/b/C.class" where the separator is "/".
            String className = "";
            
            for (int i=0;i<name.length();i++) {
                if (name.charAt(i)=='.') {
                    className +=  File.separator;
                }
                else {
                    className += name.charAt(i);
                }
            }    
            className += ".class";
            String candidate = null;
            
            // basePath/jarName
            candidate = basePath + File.separator + jarName;
            // The first two candidates name the jar file itself and return it; the later
            // candidates test for the class file and return the directory that roots its package.
            if (doesExist(candidate)) {
               return candidate;
            }            

            // basePath/earName/jarName
            candidate = basePath + File.separator + earName + File.separator + jarName;
            if (doesExist(candidate)) {
               return candidate;
            }

            // basePath/projName/bin/<class file>
            candidate = basePath + File.separator + projName + File.separator + "bin" + File.separator + className;
            // For jarName "admin.jar" and class "a.b.C", this finds basePath/admin/bin/a/b/C.class
            // and returns basePath/admin/bin as the classpath entry.
            if (doesExist(candidate)) {
               candidate = basePath + File.separator + projName + File.separator + "bin";
               return candidate;
            }            

            // basePath/projName/ejbModule/<class file>
            candidate = basePath + File.separator + projName + File.separator + "ejbModule" + File.separator + className;
            if (doesExist(candidate)) {
               candidate = basePath + File.separator + projName + File.separator + "ejbModule";
               return candidate;
            }            
            
            // basePath/projName/<class file>
            candidate = basePath + File.separator + projName + File.separator + className;
            if (doesExist(candidate)) {
               candidate = basePath + File.separator + projName;
               return candidate;
            }            

            // basePath/jarName/<class file>
            candidate = basePath + File.separator + jarName + File.separator + className;
            if (doesExist(candidate)) {
               // This return alone ends with a separator after the directory name.
               candidate = basePath + File.separator + jarName + File.separator;
               return candidate;
            }         
            
            // basePath/projName/WebContent/<class file>
            candidate = basePath + File.separator + projName + File.separator + "WebContent" + File.separator + className;
            if (doesExist(candidate)) {
               // WebContent is returned as a classpath root when the package tree sits directly
               // under it.
               candidate = basePath + File.separator + projName + File.separator + "WebContent";
               return candidate;
            }            

            // basePath/projName/WebContent/WEB-INF/classes/<class file>
            candidate = basePath + File.separator + projName + File.separator + "WebContent" + File.separator + "WEB-INF" + 
                                                                          File.separator + "classes" + File.separator + className;
            if (doesExist(candidate)) {
               // The classes directory is returned rather than the class file, so the parent can
               // resolve any class in that tree.
               candidate = basePath + File.separator + projName + File.separator + "WebContent" + File.separator + "WEB-INF" + 
                                                                              File.separator + "classes";
               return candidate;
            }
  
            // basePath/projName/WEB-INF/classes/<class file>
            candidate = basePath + File.separator + projName + File.separator + "WEB-INF" + 
                                                    File.separator + "classes" + File.separator + className;
            if (doesExist(candidate)) {
               candidate = basePath + File.separator + projName + File.separator + "WEB-INF" + File.separator + "classes";
               return candidate;
            }
  
            // basePath/jarName/WEB-INF/classes/<class file>
            candidate = basePath + File.separator + jarName + File.separator + "WEB-INF" + 
                                                    File.separator + "classes" + File.separator + className;
            if (doesExist(candidate)) {
               candidate = basePath + File.separator + jarName + File.separator + "WEB-INF" + File.separator + "classes";
               return candidate;
            }

            // Null means no candidate matched, and the constructor then adds no located path.
            return null;
        }
        
        /**
         * Determine if the path names a file
         *   - file exists
         *   - file is not a directory
         */
        private boolean doesExist(String name){
            // Each probe is traced, so the level 1 trace shows every candidate tried in order.
            if (logger.isLoggingEnabled(1)) {
                logger.trace(1, "doesExist", "  Trying: " + name);
            }

            File file = new File(name);

            // Directories are rejected, so an exploded directory named like the jar is matched
            // only by the later class-file searches, not by the first two.
            if (file.exists() && !file.isDirectory()) {
                if (logger.isLoggingEnabled(1)) {
                    logger.trace(1, "doesExist", "  Found");
                }

                return true;
            }
            
            return false;
        }

    }
    

    /**
     * Forwards component calls to a servlet through an HTTP request of the form
     *   <url>?component=<componentName>&methodName=<methodName>[&<args>]
     * and returns the first line of the response, trimmed, or null on error.
     */
    static class MyEventsAndServiceComponent implements ServiceComponent, ServiceEventsComponent {
        /**
         * Servlet address that becomes the base of every request; it is not encoded.
         */
        private String url;

        public MyEventsAndServiceComponent(String urlServlet) {
            url = urlServlet;
        }

        private static String encode(String s) {
            try {
                // String.valueOf turns a null argument into the text "null" before encoding.
                return URLEncoder.encode(String.valueOf(s), "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                // UTF-8 is supported on every Java platform, so this fallback returns the raw text
                // only if that support were absent.
                return s;
            }
        }

        public String invoke(String componentName, String methodName, String args) {
            String line = "";
            // Component and method names are encoded here; the base URL is used as given.
            String cmd = url + "?component=" + encode(componentName) + "&methodName=" + encode(methodName);

            if (args!=null) {
                // args is appended unencoded, so callers must encode their values first, as
                // initialize and getString do.
                cmd = cmd + "&" + args;
            }

            BufferedReader bufferedReader = null;
            try {
                // This local URL shadows the field of the same name for the rest of the try.
                URL url = new URL(cmd);
                URLConnection urlConnection = url.openConnection();
                // The response is decoded with the platform default charset.
                bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                // Only the first line of the response is read; an empty response gives null, and
                // the trim below then throws, which the catch turns into a null result.
                line = bufferedReader.readLine();
                bufferedReader.close();

                // The reader has already been closed above; the finally block closes it once more,
                // and a second close of a BufferedReader has no effect.
                return line.trim();

            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            
            // Reached only after a failure, so a null result always means the request or the read
            // failed.
            return null;
        }
        
        /**
         * Forwards serverStart to the component.
         */
        public void serverStart(String componentName) throws RemoteException {
            // The forwarding methods that return void ignore the reply, and since invoke catches
            // its failures they never raise a RemoteException themselves.
            invoke(componentName, "serverStart", null);
        }
    
        /**
         * Forwards serverStop to the component.
         */
        public void serverStop(String componentName) throws RemoteException {
            invoke(componentName, "serverStop", null);
        }

        /**
         * Forwards clusterStart to the component.
         */
        public void clusterStart(String componentName) throws RemoteException {
            invoke(componentName, "clusterStart", null);
        }
    
        /**
         * Forwards clusterStop to the component.
         */
        public void clusterStop(String componentName) throws RemoteException {
            invoke(componentName, "clusterStop", null);
        }
    
        /**
         * Forwards connectorStarted to the component.
         */
        public void connectorStarted(String componentName) throws RemoteException {
            invoke(componentName, "connectorStarted", null);
        }

        /**
         * Forwards connectorStopping to the component.
         */
        public void connectorStopping(String componentName) throws RemoteException {
            invoke(componentName, "connectorStopping", null);
        }

        
        /**
         * Get the object name from the component, or null on error.
         */
        public String getObjectName(String componentName) throws RemoteException {
            // Returns the trimmed first line of the servlet's reply, or null if the request
            // failed.
            return invoke(componentName, "getObjectName", null);
        }

        /**
         * Get the bean name from the component, or null on error.
         */
        public String getBeanName(String componentName) throws RemoteException {
            return invoke(componentName, "getBeanName", null);
        }

        /**
         * Forwards registerMBean to the component.
         */
        public void registerMBean(String componentName) throws RemoteException {
            invoke(componentName, "registerMBean", null);
        }

        /**
         * Forwards unregisterMBean to the component.
         */
        public void unregisterMBean(String componentName) throws RemoteException {
            invoke(componentName, "unregisterMBean", null);
        }

        /**
         * Forwards initialize to the component, passing the display name.
         */
        public void initialize(String componentName, String displayName) throws RemoteException {
            // The display name is encoded before being added, so characters such as & or spaces
            // reach the servlet intact.
            invoke(componentName, "initialize", "displayName=" + encode(displayName));
        }

        /**
         * Get the string with the specified key in the specified locale from the component,
         * or null on error.
         */
        public String getString(String componentName, String key, Locale locale) throws RemoteException {
            // The locale's string form, such as "en_US", is encoded; a null locale throws here
            // before any request is made.
            return invoke(componentName, "getString", "key=" + encode(key) + "&locale=" + encode(locale.toString()));
        }
    }

    /**
     * Filename filter for *.jar files
     */
    static class JarFilter implements FilenameFilter {
        public JarFilter(){}
        public boolean accept(File dir, String name) {
            // The match is case-sensitive, so a name ending in ".JAR" is not accepted.
            if (name.endsWith(".jar")) {
                return true;
            }   
            
            return false;
        }
    }

    /**
     * Filename filter for dir
     */
    static class DirectoryFilter implements FilenameFilter {
        public DirectoryFilter(){}
        public boolean accept(File dir, String name) {
            File maybeDir = new File(dir, name);

            // Any entry that is not a regular file is accepted, so all sub-directories pass.
            if (maybeDir.isFile()) {
                
                return false;
            }
            else {
                return true;
            }
        }
    }

    /**
     * Shared cache for the String[] class used by addPath, filled on first use.
     */
    static Class stringArrayClass; 
}
