/*
 * Implements Settings by finding the target MBean through the WebSphere AdminService, then reading
 * its attributes or invoking operations of the same name on it. The MBean-backed methods each call
 * lookupMBean again, so nothing about the bean is cached and a bean registered later is picked up.
 * The query uses the local server's cell, node and process unless setMBeanLookupLocation has
 * supplied all three. Most failures are printed and turned into null or empty results, while the
 * display-name, string, help and context members return null or do nothing.
 */
package com.ibm.soa.common.mbean;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;

import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

public class SettingsAccessor implements com.ibm.soa.common.mbean.Settings
{
    private String typeName;
    private String beanName;
    /**
     * Optional location override for lookupMBean, used only when all three values are set.
     */
    private String nodeLookup;
    private String processLookup;
    private String cellLookup;
    
    /**
     * Returns a new accessor on every call; no instance is shared.
     */
    public static Settings getInstance(String typeName, String beanName)
    {
        return new SettingsAccessor(typeName, beanName);
    }

    public static String getDefaultTypeName()
    {
        return "Settings";
    }

    public SettingsAccessor(String typeName, String beanName)
    {
        this.typeName = typeName;
        this.beanName = beanName;
    }

    public String getTypeName()
    {
        return typeName;
    }
    
    public String getBeanName()
    {
    	return beanName;
    }
    
    
	/**
	 * Passing null for any of the three turns the override off, because lookupMBean needs all
	 * three to be non-null.
	 */
	public void setMBeanLookupLocation(String cell, String node, String process)
	{
		cellLookup = cell; 
		nodeLookup = node;
		processLookup = process;
	}
	
    public ObjectName lookupMBean(String type, String name)
    {
	    try
	    {
	    	// The query matches on the mangled form of name, not on name itself.
	    	String mangledName = SettingsMBean.mangle(name);

		    AdminService as = AdminServiceFactory.getAdminService();
		    ObjectName server = as.getLocalServer();
		    String ss = server.getKeyProperty("name");
		    String cell = server.getKeyProperty("cell");
		    String node = server.getKeyProperty("node");
		    String process = server.getKeyProperty("process");
		    
		    // The override is all or nothing: if only cell and node are set, the local server's
		    // values are still used for all three keys.
		    if ((cellLookup != null) && (nodeLookup != null) && (processLookup != null))
			{
		    	cell = cellLookup;
		    	node = nodeLookup;
		    	process = processLookup;
			}
		    
	        ObjectName queryConMBean = new ObjectName("WebSphere:type=" + type
										       + ",process=" + process
											   + ",name=" + mangledName
										       + ",cell=" + cell
										       + ",node=" + node
										       + ",*");
		
		    // Returns the first match of the pattern. With no match, next throws
		    // NoSuchElementException, and the handler turns that into null.
		    return (ObjectName) as.queryNames(queryConMBean, null).iterator().next();
	    }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	        return null;
	    }
    }

    /**
     * Unlike lookupMBean, this query has no cell, node or process keys and goes through
     * ClusterAdminService. Every bean with this type and mangled name matches whatever its
     * location keys, and any failure gives an empty array.
     */
    public ObjectName [] listMBeans(String type, String name)
    {
    	Vector v = new Vector();
        try
        {
	    	String mangledName = SettingsMBean.mangle(name);

	    	AdminService as = ClusterAdminService.getAdminService();
			ObjectName queryConMBean = new ObjectName("WebSphere:type=" + type
											   + ",name=" + mangledName
											   + ",*");
			Iterator it = as.queryNames(queryConMBean, null).iterator();
			while (it.hasNext())
			{
				ObjectName n = (ObjectName) it.next();
				v.addElement(n);
			}

			ObjectName [] arr = new ObjectName[v.size()];
			for (int i=0; i < v.size(); i++)
			{	
				arr[i] = (ObjectName) v.elementAt(i);
			}
		    return arr;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return new ObjectName[0];
        }
    }

    public String getApplicationName()
    {
    	try
    	{
		    AdminService as = AdminServiceFactory.getAdminService();
		    ObjectName oname = lookupMBean(getTypeName(), getBeanName());

		    if (oname == null)
				return null;

		    // Invokes a no-argument operation on the bean. Both a missing bean and an invocation
		    // error give null.
		    return (String)as.invoke(oname, "getApplicationName", null, null);
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    		return null;
    	}
    }

    public String getObjectName()
    {
    	try
    	{
		    AdminService as = AdminServiceFactory.getAdminService();
		    ObjectName oname = lookupMBean(getTypeName(), getBeanName());

		    if (oname == null)
				return null;

		    return (String)as.invoke(oname, "getObjectName", null, null);
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    		return null;
    	}
    }

    public String getAttributeType(String name)
    {
    	try
    	{
		    AdminService as = AdminServiceFactory.getAdminService();
		    ObjectName oname = lookupMBean(getTypeName(), getBeanName());

		    if (oname == null)
				return null;

			Object [] parms = new Object[1];
			parms[0] = name;
			String [] types = new String[1];
			types[0] = "java.lang.String";
		    // Sends the attribute name as the operation's single String argument.
		    // getAttributeProperties and getAttributeContext use the same pattern.
		    return (String)as.invoke(oname, "getAttributeType", parms, types);
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    		return null;
    	}
    }

    public String[] getAttributePossibleValues(String name) 
    {
    	try
    	{
		    AdminService as = AdminServiceFactory.getAdminService();
		    ObjectName oname = lookupMBean(getTypeName(), getBeanName());

		    if (oname != null)
		    {
				Object [] parms = new Object[1];
				parms[0] = name;
				String [] types = new String[1];
				types[0] = "java.lang.String";
				// Unlike the methods around it, this returns an empty array rather than null when
				// the bean is missing or the call fails.
				String [] nm = (String[])as.invoke(oname, "getAttributePossibleValues", parms, types);
			    return nm;
		    }
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}

    	return new String[0];
    }
    
    public String getAttributeProperties(String name)
    {
    	try
    	{
		    AdminService as = AdminServiceFactory.getAdminService();
		    ObjectName oname = lookupMBean(getTypeName(), getBeanName());

		    if (oname == null)
				return null;

			Object [] parms = new Object[1];
			parms[0] = name;
			String [] types = new String[1];
			types[0] = "java.lang.String";
		    return (String)as.invoke(oname, "getAttributeProperties", parms, types);
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    		return null;
    	}
    }

    public String getAttributeContext(String name)
    {
    	try
    	{
		    AdminService as = AdminServiceFactory.getAdminService();
		    ObjectName oname = lookupMBean(getTypeName(), getBeanName());

		    if (oname == null)
				return null;

			Object [] parms = new Object[1];
			parms[0] = name;
			String [] types = new String[1];
			types[0] = "java.lang.String";
		    return (String)as.invoke(oname, "getAttributeContext", parms, types);
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    		return null;
    	}
    }

    public String getInterfaceNames()
    {
    	try
    	{
		    AdminService as = AdminServiceFactory.getAdminService();
		    ObjectName oname = lookupMBean(getTypeName(), getBeanName());

		    if (oname == null)
				return null;

		    return (String)as.invoke(oname, "getInterfaceNames", null, null);
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    		return null;
    	}
    }

    /**
     * Splits the colon-separated list from getInterfaceNames. "a:b:c" gives {"a","b","c"}, an
     * empty string gives {""} and "a:" gives {"a",""}. Returns an empty array when
     * getInterfaceNames returns null.
     */
    public String [] getInterfaceNamesArray()
    {
		Vector v = new Vector();

		String names = getInterfaceNames();

		if (names == null)
			return new String[0];

		int i = names.indexOf(":");

		while (i >= 0)
		{
			String name = names.substring(0,i);
			v.addElement(name);
			// Drops the element just taken plus its colon, so 'a:b' leaves 'b' after one pass. The
			// last element is added after the loop ends.
			names = names.substring(i+1);
			i = names.indexOf(":");
		}
		v.addElement(names);

		String [] na = new String[v.size()];

		for (int k=0; k < na.length; k++)
		{
			na[k] = (String)v.elementAt(k);
		}

		return na;
	}
	
	/**
     * Obtain the value of a specific attribute of the Model MBean.
     *
     * @param attributeName Name of the attribute to be retrieved
     */
    public Object getAttribute(String attributeName) throws AttributeNotFoundException, MBeanException, ReflectionException 
    {
    	try
    	{
		    AdminService as = AdminServiceFactory.getAdminService();
		    ObjectName oname = lookupMBean(getTypeName(), getBeanName());

		    if (oname == null)
				return null;

			// The value is cast to String. Only InstanceNotFoundException is handled here, so the
			// declared attribute, MBean and reflection exceptions reach the caller.
			String value = (String)as.getAttribute(oname, attributeName);
			return value;
    	}
    	catch (InstanceNotFoundException e)
    	{
    		e.printStackTrace();
    	}

    	return null;
    }

    /**
     * Set the value of a specific attribute of the Model MBean.
     *
     * @param attribute The identification of the attribute to
     *  be set and  the value it is to be set to
     */
    public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, InstanceNotFoundException, ReflectionException
    {
	    AdminService as = AdminServiceFactory.getAdminService();
	    ObjectName oname = lookupMBean(getTypeName(), getBeanName());

	    // If the bean cannot be found, the value is silently not set and no error is raised.
	    if (oname == null)
			return;

		as.setAttribute(oname, attribute);
    }

    /**
     * Get the values of several attributes of the Model MBean.
     *
     * @param attributes A list of attributes: The identification of the
     * attributes to be retrieved
     *
     * @return  The list of attributes retrieved.
     */
    public AttributeList getAttributes(String[] attributes) throws InstanceNotFoundException, ReflectionException 
    {
	    AdminService as = AdminServiceFactory.getAdminService();
	    ObjectName oname = lookupMBean(getTypeName(), getBeanName());

	    // Returns null, not an empty list, when the bean cannot be found.
	    if (oname != null)
			return as.getAttributes(oname, attributes);

	    return null;
    }

	/**
	 * Accepts every endpoint, including null.
	 */
	public boolean isValidEndpoint(String endPoint) 
	{
		return true;
	}

	/**
	 * The remaining Settings members keep no state here: the getters return null and the setters
	 * ignore their argument.
	 */
	public String getDisplayName() {
		return null;
	}

	public String getDisplayName(Locale locale) {
		return null;
	}

	public void setDisplayName(String name) {
		
	}

	public String getString(String key, Locale locale) {
		return null;
	}

	public String getHelpPage(String name, Locale locale) {
		return null;
	}

	public void setContext(String context) {
		
	}

	public String getContext() {
		return null;
	}



}
