/*
 * Finds the enterprise archive that the running code was loaded from and keeps facts about it in
 * static fields shared by the whole class loader. init looks for a marker properties file on the
 * class path and works out the archive directory and name from its URL. It then asks the local
 * WebSphere AdminService for the matching Application MBean and fetches the caller subject. The
 * path, name and object-name getters only return what init stored, so they give null until init
 * has run. Other methods report the server's cluster membership and cluster state, and cache the
 * local server's ObjectName.
 */
package com.ibm.soa.common.mbean;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import javax.management.ObjectName;

public class CurrentApplication {

    private static TraceLogger logger = TraceLogger.getLogger(CurrentApplication.class);

    /**
     * Directory that init works out from the marker URL. Depending on whether the web module is
     * found inside the archive, it is either the archive directory itself or its parent.
     */
    private static String earBasePath = null;

    private static String applicationName = null;
    
    private static ObjectName applicationObjectName = null;
    
	private static ObjectName serverObjectName = null;

    /**
     * Holds the result of WSSubject.getCallerSubject from the first lookup that returns non-null.
     * It stays null, and the lookup is tried again, while lookups fail or return null.
     */
    private static Object administratorSubject = null;
	    
	/**
	 * webModule is a path relative to the archive directory and only decides whether earBasePath
	 * stays at the archive or moves up to its parent. Throws IOException when the marker is not on
	 * the class path, or when its URL does not contain the marker jar name under either expected
	 * prefix.
	 */
	public static void init(String webModule) throws IOException
	{
	    // The marker is looked up through this class's own loader, so the URL shows where the jar
	    // holding it was loaded from.
	    URL url = CurrentApplication.class.getClassLoader().getResource("com/ibm/soa/common/management/MustBeInEar.properties");
	    
	    String  jarName = "mustbeinear.jar";
	    String  projName = "mustbeinear";
	    String  prefix = "file:/";
	    String  prefix2 = "wsjar:file:/";
	    String  earName = null;
	    String  file = null;
        int     i;

        if (logger.isLoggingEnabled(1))
            logger.trace(1, "init", "URL: " + url);
	    
	    if (url != null)
	    {
	        // Plus signs are escaped before decoding because URLDecoder turns a bare '+' into a
	        // space. With the escape, a path segment a+b stays a+b.
	        String urlpath = URLDecoder.decode(url.toString().replace("+", "%2B"), "UTF-8");
	        String basepath = urlpath;
	        if (basepath.startsWith(prefix))
	        {
	            basepath = urlpath.substring(prefix.length());
	            // Puts back the leading slash that was cut off with the prefix, unless the path
	            // starts with a drive letter. file:/opt/x gives /opt/x, while file:/C:/x keeps
	            // C:/x.
	            if (basepath.charAt(1) != ':' && basepath.charAt(0) != '/')
	                basepath = "/" + basepath;
	            i = basepath.lastIndexOf(jarName);
	    	    if (i >= 0) // The marker jar was found on the filesystem.
	    	    {
	                // Removes the marker jar name and the separator in front of it. For example,
	                // /opt/apps/My.ear/mustbeinear.jar/com/... gives /opt/apps/My.ear, so earName
	                // becomes My.ear.
	                basepath = basepath.substring(0,i-1);
	                file = basepath + File.separator + "META-INF" + File.separator + "application.xml";

	                // When the deployment descriptor exists, the web module is looked for inside
	                // the archive directory. If it is not there, basepath moves up to the parent
	                // directory while earName keeps the archive name.
	                if ((new File(file)).exists())
	                {
	                    earName = (new File(basepath)).getName();
	                    file = basepath + File.separator + webModule;
                        if (!(new File(file)).exists())
                            basepath = (new File(basepath)).getParent();
	                }
	                else
	                {
	                    earName = (new File(basepath)).getName();
	                }
	    	    }
	        }
            else if (basepath.startsWith(prefix2))
            {
                // Same steps as the file: branch, for a resource inside a jar.
                // wsjar:file:/C:/apps/My.ear/mustbeinear.jar!/com/... becomes C:/apps/My.ear.
                basepath = basepath.substring(prefix2.length());
                if (basepath.charAt(1) != ':' && basepath.charAt(0) != '/')
                    basepath = "/" + basepath;
                i = basepath.lastIndexOf(jarName);
                if (i >= 0) // The marker jar was found on the filesystem.
                {
                    basepath = basepath.substring(0,i-1);
                    file = basepath + File.separator + "META-INF" + File.separator + "application.xml";

                    if ((new File(file)).exists())
                    {
                        earName = (new File(basepath)).getName();
                        file = basepath + File.separator + webModule;
                        if (!(new File(file)).exists())
                            basepath = (new File(basepath)).getParent();
                    }
                    else
                    {
                        earName = (new File(basepath)).getName();
                    }
                }
            }
	            
	        // Stored before earName is checked, so getEARPath returns this value even when init
	        // then throws. When neither prefix matched, it is the decoded URL string.
	        earBasePath = basepath;
	        
            if (logger.isLoggingEnabled(1))
                logger.trace(1, "init", "EAR Directory: " + basepath);

	        // earName stays null when the marker jar name does not appear in the URL, and that
	        // leads to the IOException below.
	        if (earName != null)
	        {
	        	applicationName = earName;

                if (logger.isLoggingEnabled(1))
                    logger.trace(1, "init", "ApplicationName: " + applicationName);

	        	ObjectName appMBean = null;
	        	try {
	        	        
	        	    String appName = applicationName;
	        		AdminService as = AdminServiceFactory.getAdminService();
	                ObjectName server = as.getLocalServer();

	                String cell = server.getKeyProperty("cell");
	                String node = server.getKeyProperty("node");
	                String process = server.getKeyProperty("process");
	                String serverName = server.getKeyProperty("name");

	                // The trailing ,* makes this a pattern, so any Application MBean with matching
	                // cell, node, process and name is found whatever other keys it carries. Only
	                // the first match is used.
	                String sname = "WebSphere:type=Application"
	                               + ",cell=" + cell
	                               + ",node=" + node
	                               + ",process=" + process
	                               + ",name=" + appName
	                               + ",*";

	                ObjectName queryMBean = new ObjectName(sname);
	                Iterator appMBeanList = as.queryNames(queryMBean, null).iterator();
    	            
    	            try 
    	            {
    	                // An empty result throws NoSuchElementException here. That leaves
    	                // applicationObjectName null, so the retry below runs.
    	                appMBean = (ObjectName) appMBeanList.next();
    	                applicationObjectName = appMBean;
    	            } catch (NoSuchElementException ne) {}
	        	} catch (Exception e) {
	        	        // Admin service failures are only logged, and init carries on with
	        	        // applicationObjectName unset.
	        	        logger.logException("init", e);
	        	}
	        	
	        	// Try again without the .ear name

	        	if (applicationObjectName == null)
	        	{
                    // Tries the name without its suffix: My.ear is retried as My, cut at the first
                    // occurrence of .ear.
                    if (applicationName.endsWith(".ear"))
                    {
    	        	    try {
    	        	            
    	        	        String appName = applicationName;
    	        	        int ii = appName.indexOf(".ear");
    	        	        appName = appName.substring(0,ii);
    	                    	AdminService as = AdminServiceFactory.getAdminService();
    	                  ObjectName server = as.getLocalServer();
    	            
    	                  String cell = server.getKeyProperty("cell");
    	                  String node = server.getKeyProperty("node");
    	                  String process = server.getKeyProperty("process");
    	                  String serverName = server.getKeyProperty("name");
    	            
    	                  String sname = "WebSphere:type=Application"
    	                                 + ",cell=" + cell
    	                                 + ",node=" + node
    	                                 + ",process=" + process
    	                                 + ",name=" + appName
    	                                 + ",*";
    	            
    	                  ObjectName queryMBean = new ObjectName(sname);
    	                  Iterator appMBeanList = as.queryNames(queryMBean, null).iterator();
    	                  // Here an empty result is caught by the surrounding handler and logged,
    	                  // and applicationObjectName stays null.
    	                  appMBean = (ObjectName) appMBeanList.next();
    	                  applicationObjectName = appMBean;
    	                } catch (Exception e) {
    	                        logger.logException("init", e);
    	                }
                    }
	        	}

	                if (logger.isLoggingEnabled(1))
	                    logger.trace(1, "init", "ApplicationObjectName: " + applicationObjectName);

	                // Calling this here caches the caller subject of the thread running init for
	                // later getAdministratorSubject calls.
	                Object prin = getAdministratorSubject();

	                if (logger.isLoggingEnabled(1))
	                    logger.trace(1, "init", "AdministratorSubject: " + prin);
	        }
	        else
	        {
	            throw new IOException("The " + jarName + " was not located in the ear, it can not be a project directory.");
	        }
	    }
	    else
	    {
	        throw new IOException("The " + jarName + " was not located in the ear, it can not be a project directory.");
	    }
	}	    

    /**
     * Reaches WSSubject through reflection, so no compile-time reference to that class is needed.
     * The first non-null result is kept and returned to every later caller, whichever thread asks.
     */
    public static Object getAdministratorSubject() 
    {
            if (administratorSubject == null)
            {
            	try 
            	{
                Class cls = Class.forName("com.ibm.websphere.security.auth.WSSubject");
                Method mThd = cls.getMethod("getCallerSubject", null);
                   administratorSubject = mThd.invoke(null, null);
            	} 
            	catch (Exception e) 
            	{
                    logger.logException("getAdministratorSubject", e);
            	}
            }

            return administratorSubject;
    }


    public static String getEARPath() {
    	return earBasePath;
    }


	/**
	 * Unlike getAdministratorSubject, this looks up the current caller's subject on every call and
	 * caches nothing. It returns null on any reflection or invocation failure.
	 */
	public static Object getCurrentSubject() 
	{
	    	try 
	    	{
	            Class cls = Class.forName("com.ibm.websphere.security.auth.WSSubject");
	            Method mThd = cls.getMethod("getCallerSubject", null);
	            return mThd.invoke(null, null);
	    	} 
	    	catch (Exception e) 
	    	{
	            logger.logException("getCurrentSubject", e);
	            return null;
	    	}
	}

    public static String getName() 
    {
    	return applicationName;
    }

    public static ObjectName getObjectName() 
    {
    	return applicationObjectName;
    }
    
    /**
     * Asks each ClusterMgr MBean in the cell for its clusters and looks for an application-server
     * member whose node and member name equal the local server's. Returns SingleServer when no
     * member matches or the lookup fails.
     */
    public static String getClusterName() 
    {
    	String clusterName = null;

    	try 
    	{
            AdminService as = ClusterAdminService.getAdminService();
            ObjectName server = as.getLocalServer();
            String cell = server.getKeyProperty("cell");
            String node = server.getKeyProperty("node");
            String process = server.getKeyProperty("process");
            String serverName = server.getKeyProperty("name");

            StringBuffer qs = new StringBuffer();
            qs.append(as.getDomainName() + ":*");                              // Operational Name Space
            qs.append(",type=ClusterMgr");                                     // type is ClusterMgr
            qs.append(",cell=" + as.getCellName());   						// name of cell

            // Find the Cluster Manager attached
            ObjectName queryMBean = new ObjectName(qs.toString());
            Set resultSet = as.queryNames(queryMBean, null);
            Iterator i = resultSet.iterator();
            while (i.hasNext())
            {
                ObjectName mBean = (ObjectName) i.next();
                if (mBean != null)
                { 
                    	Object[] parms = new Object[0];
        			    	String[] types = new String[0];

                    try
                    {
                        	// A failure for one manager is logged by the inner handler, and the
                        	// loop moves on to the next ClusterMgr bean.
                        	Object[] obj = (Object[]) as.invoke(mBean, "retrieveClusters", parms, types);
                        	if (obj != null && obj.length != 0)
                        	{
                                	Object[] cda = obj;
                                	for (int j = 0; j < cda.length; ++j)
                                	{
                                    		// Cluster and member data are read by field name
                                    		// through ClusterHelper rather than through typed
                                    		// classes.
                                    		Object[] cmda = (Object[]) ClusterHelper.getObjectField(cda[j], "clusterMembers");
                                    		for (int k = 0; k < cmda.length; ++k)
                                    		{
                                        			Object cmd = cmda[k];
                                        			// The member's type is compared with the APP_SERVER
                                        			// constant read from that same member object, so
                                        			// only application-server members can match.
                                        			int APP_SERVER = ClusterHelper.getIntField(cmd, "APP_SERVER");
                                        			int type = ClusterHelper.getIntField(cmd, "type");
                                        			String nodeName = (String) ClusterHelper.getObjectField(cmd, "nodeName");
                                        			String memberName = (String) ClusterHelper.getObjectField(cmd, "memberName");
                                        			String clusterName2 = (String) ClusterHelper.getObjectField(cmd, "clusterName");

                                        			if (type == APP_SERVER)
                                        			{
                                        			    if (node.equals(nodeName))
                                        			    {
                                        			        if (serverName.equals(memberName))
                                        			        {
                                        			            clusterName = clusterName2;
                                        			            // This break only leaves the member loop. The check
                                        			            // below leaves the cluster loop, but any remaining
                                        			            // ClusterMgr beans are still queried.
                                        			            break;
                                        			        }
                                        			    }
                                        			}
                                    		}

                                    		if (clusterName != null)
                                    		    break;
                                	}

                        	}
                    }
                    catch (Exception e)
                    {
                    		logger.logException("getClusterName", e);
                    }
                }
        	}
    	}
    	catch (Exception e)
    	{
    		logger.logException("getClusterName", e);
    	}

    	if (clusterName == null)
    		clusterName = "SingleServer";

    	return clusterName;
    }

    /**
     * Returns null for SingleServer and stopped when no Cluster MBean with that name exists in the
     * cell. Any other failure gives unknown; otherwise it returns the state value read through the
     * bean's getAttribute operation.
     */
    public static String getClusterState() 
    {
		String clusterName = CurrentApplication.getClusterName();

		if (clusterName.equals("SingleServer"))
			return null;
		
		try
		{
	            AdminService as = AdminServiceFactory.getAdminService();
	            
	            ObjectName server = as.getLocalServer();
	
	            String cell = server.getKeyProperty("cell");
	            String node = server.getKeyProperty("node");
	            String process = server.getKeyProperty("process");
	            String serverName = server.getKeyProperty("name");
	
	            String sname = "WebSphere:cell=" + cell
                    + ",type=Cluster"
	                + ",name=" + clusterName
	                + ",*";
	            ObjectName queryMBean = new ObjectName(sname);
	            Iterator webMBeanList = as.queryNames(queryMBean, null).iterator();
	            
	            try
	            {
			ObjectName clusterMBean = (ObjectName) webMBeanList.next();
				String[] types = new String[1];
				types[0] = "java.lang.String";
				Object[] parms = new String[1];
				parms[0] = "state";
				// The operation takes the attribute name as its single String parameter, which is
				// why the signature has one element.
				return (String)as.invoke(clusterMBean, "getAttribute", parms, types);
	            } 
	            catch (NoSuchElementException ne) 
	            {
	System.out.println("clusterName: " + clusterName);
			return "stopped";
	            }
		}
		catch (Exception e)
		{
System.out.println("clusterName: " + clusterName);
			logger.logException("getClusterState", e);
			return "unknown";
		}
    }
    
	/**
	 * Caches the local server's ObjectName after the first successful lookup. A failure returns
	 * null, and the next call tries again.
	 */
	public static ObjectName getServerName() 
	{
		if (serverObjectName != null)
			return serverObjectName;

		try
		{
			AdminService as = AdminServiceFactory.getAdminService();
			serverObjectName = as.getLocalServer();
			return serverObjectName;
		}
		catch (Exception e)
		{
			logger.logException("getServerName", e);
			return null;
		}
	}

	/**
	 * Returns the name key of the local server's ObjectName; for an ObjectName carrying
	 * name=server1 it returns server1.
	 */
	public static String getServerNameName() 
	{
		ObjectName on = getServerName();
		
		String sn = on.getKeyProperty("name");
		
		return sn;
	}

}
