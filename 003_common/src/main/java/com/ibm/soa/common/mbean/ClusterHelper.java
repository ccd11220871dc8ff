/*
 * Builds, once at construction, a table that maps "cell,node,member" keys of application-server
 * cluster members to their cluster names. It fills the table by querying ClusterMgr MBeans through
 * ClusterAdminService, invoking retrieveClusters on each one and reading the fields of the
 * returned objects by reflection. Lookups by ObjectName or by cell, node and process then read
 * that table, and answer SingleServer when no entry is found. Failures during construction are
 * printed and leave the table partly or wholly empty, so affected lookups fall back to
 * SingleServer.
 */
package com.ibm.soa.common.mbean;

import com.ibm.websphere.management.AdminService;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.management.ObjectName;

public class ClusterHelper
{
	Hashtable clusters = null;

	public ClusterHelper() {
		clusters = new Hashtable();
		
		ObjectName queryMBean;
          
		try
		{
			AdminService as = ClusterAdminService.getAdminService();
            
			StringBuffer qs = new StringBuffer();
			// For domain D and cell C the finished pattern text is D:*,type=ClusterMgr,cell=C.
			qs.append(as.getDomainName() + ":*");
			qs.append(",type=ClusterMgr");
			qs.append(",cell=" + as.getCellName());
     
			queryMBean = new ObjectName(qs.toString());
            Set       resultSet = as.queryNames(queryMBean, null);    
    
			if (resultSet != null)
			{
				for (Iterator i = resultSet.iterator(); i.hasNext(); )
				{
					ObjectName mBean = (ObjectName)i.next();
					if (mBean != null)
					{
						Object[] parms = new Object[]{};
						String[] types = new String[]{};

						Object[] cda = null;
						try
						{
							Object obj = as.invoke(mBean, "retrieveClusters", parms, types);

							// A null or empty result skips to the next ClusterMgr MBean.
							if (obj == null || ((Object[])obj).length == 0)
							{
								continue;
							}
							cda = (Object[])obj;

							for (int i1=0; i1<cda.length; i1++)
							{
								// If the field cannot be read, null comes back and cmda.length
								// throws; the catch below then skips the rest of this MBean's
								// clusters.
								Object[] cmda = (Object[]) getObjectField(cda[i1], "clusterMembers");
	                            
								for (int j1=0; j1<cmda.length; j1++)
								{
									Object cmd = cmda[j1];
									int APP_SERVER = getIntField(cmd, "APP_SERVER");

									int type = getIntField(cmd, "type");
									String nodeName = (String) getObjectField(cmd, "nodeName");
									String memberName = (String) getObjectField(cmd, "memberName");
									String clusterName = (String) getObjectField(cmd, "clusterName");

									if (type == APP_SERVER)
									{
										// Only members whose type equals their own APP_SERVER
										// value are stored. The key uses the local cell name, so
										// lookups must pass the cell exactly in this form.
										clusters.put(as.getCellName() + "," + nodeName + "," + memberName, clusterName);
									}
								}
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
							continue;
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public String getClusterName(ObjectName objectName)
	{
		// A missing key property yields null, which becomes the text null in the key, matches
		// nothing and so gives SingleServer.
		String cell = objectName.getKeyProperty("cell");
		String node = objectName.getKeyProperty("node");
		String process = objectName.getKeyProperty("process");
	    
		return getClusterName(cell, node, process);
	}

	public String getClusterName(String cell, String node, String process) {
		String clusterName = (String) clusters.get(cell + "," + node + "," + process);
		//if null or "", set the --Single Server-- flag.
		if (clusterName == null || clusterName.equals("")) { 
			clusterName = "SingleServer";
		}
		return clusterName;
	}

	public static Object getObjectField(Object obj, String name)
	{
		try {
			Class cls = obj.getClass();
			// getDeclaredField finds only fields declared on the object's own class, not inherited
			// ones, and an inaccessible field makes get throw; in either case the trace is printed
			// and null is returned.
			Field field = cls.getDeclaredField(name);
			return field.get(obj);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static int getIntField(Object obj, String name)
	{
		try {
			Class cls = obj.getClass();
			Field field = cls.getDeclaredField(name);
			return field.getInt(obj);
		}
		catch (Exception e) {
			e.printStackTrace();
			// Any failure gives 0, which callers cannot tell apart from a field that really holds
			// 0.
			return 0;
		}
	}
}
