/*
 * Serves configuration properties for the current application from an entity store reached through
 * an EJB local home. Application keys are stored as the application name, a dot and the trimmed
 * key, and template keys as "template." plus the key. Null and empty values are stored as the
 * markers "<null>" and "<emptystring>" and turned back on read. A static cache shared by all
 * instances holds the values read through getPropertyFromCache and is discarded every 15 seconds.
 * When an administrator subject exists, setProperty and removeProperty require the caller to be in
 * the SOAAdministrator role.
 */
package com.ibm.soa.common.management;

import com.ibm.soa.common.EntityHelper;
import com.ibm.soa.common.RuntimeFactory;
import com.ibm.soa.common.mbean.CurrentApplication;
import com.ibm.soa.common.mbean.SettingsMBean;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.common.utils.stats.SPMetricIDs;
import com.ibm.soa.common.utils.stats.Stats;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;

public class CommonSettingsMBean extends SettingsMBean
{
	private TraceLogger logger = TraceLogger.getLogger(CommonSettingsMBean.class);
	/**
	 * Reference name used in the constructor to look up the local home that backs setDataStore.
	 */
	final static String CONFIG_PROPERTIES_REFERENCE_NAME = "ejb/SOA/ConfigPropertiesLocalHome";
	
	/**
	 * Passed to EntityHelper.getNextKey when listing keys; it stays null if the constructor's
	 * lookup fails.
	 */
	Class dataClass = null;
	private com.ibm.soa.common.mbean.ServiceManagement sm = null;
	
	/**
	 * Static, so the column length is queried at most once while it stays non-negative, and
	 * getColumnLength returns -1 until a constructor sets it.
	 */
	private static int length = -1;
	/**
	 * Keyed by the full application-prefixed key and shared by every instance;
	 * getPropertyFromCache replaces it wholesale every 15 seconds.
	 */
	private static Hashtable cache = new Hashtable();
	private static long cacheResetTime = 0; 

	public CommonSettingsMBean(String typeName, String serviceName, String interfaceNames)
	{
		super(CurrentApplication.getName(), typeName, serviceName, interfaceNames);
		
		// A failed lookup is only logged, so construction still completes without a data store or
		// dataClass.
		try {
			EJBLocalHome home = (EJBLocalHome) RuntimeFactory.getEJBHomeByReference(CONFIG_PROPERTIES_REFERENCE_NAME, (String) null);
			setDataStore(home);
			dataClass = Class.forName("com.ibm.soa.common.entity.ConfigPropertiesLocal");
		} catch (Exception ex) {
			logger.logException("constructor",ex);
		}
		
		if (length < 0) {
			try {
				length = EntityHelper.columnLength("jdbc/SOADB","CONFIGPROPERTIES","PROPERTYVALUE");
				// Integer.MAX_VALUE is treated like a failed query, and both fall back to 3500.
				if (length == Integer.MAX_VALUE) {
					length = 3500;
				}
			} catch (Throwable e) {
				// fall back to the default column length
				length = 3500;
				e.printStackTrace(System.out);
			}
		}
	}
	
	protected String getProperty(String key) throws MBeanException
	{	
		try {
			// Example: application "Shop" and key " Bean.x " give the stored key "Shop.Bean.x".
			key =  CurrentApplication.getName() + "." + key.trim();
			EJBLocalHome configHome = (EJBLocalHome)getDataStore();
			EJBLocalObject obj = EntityHelper.find(configHome, key);
			if (obj == null)
				return null;
			String val = (String)EntityHelper.access(obj, "getPropertyValue", null, null);
			
			Object currentSubject = CurrentApplication.getCurrentSubject();				
			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, "getProperty", "Configuration Lookup: subject: " + currentSubject +  " key: " + key + " value: " + val);
			}
			
			// Turns the stored markers back into null and "" so callers never see the markers
			// themselves.
			if (val != null && val.equals("<null>"))
				val = null;
			if (val != null && val.equals("<emptystring>"))
				val = "";
			
			return val;
		} catch(Exception e) {
			logger.logException("getProperty",e);
			String errmsg = e.getClass().getName() + " : " + e.getMessage();
			MBeanException mbe = new MBeanException(e, errmsg);
			throw mbe;
		}
	}
	
	protected String getTemplateProperty(String key) throws MBeanException
	{	
		try {
			// Template keys carry no application name, so the same template key is read whatever
			// the current application is.
			key =  "template." + key.trim();
			EJBLocalHome configHome = (EJBLocalHome)getDataStore();
			EJBLocalObject obj = EntityHelper.find(configHome, key);
			if (obj == null)
				return null;
			String val = (String)EntityHelper.access(obj, "getPropertyValue", null, null);
			
			if (val != null && val.equals("<null>"))
				val = null;
			if (val != null && val.equals("<emptystring>"))
				val = "";
			
			return val;
		} catch(Exception e) {
			logger.logException("getTemplateProperty",e);
			String errmsg = e.getClass().getName() + " : " + e.getMessage();
			MBeanException mbe = new MBeanException(e, errmsg);
			throw mbe;
		}
	}

	protected String getPropertyFromCache(String key) throws MBeanException
	{	
		long tmStart = System.currentTimeMillis();
		try {
			String fullKey =  CurrentApplication.getName() + "." + key.trim();

			// Example: after a reset at 100,000 ms, cached values are served until 115,000 ms; the
			// first call after that starts an empty cache.
			if (System.currentTimeMillis() > cacheResetTime + 15000) { 
				// Reset the cache
				if (logger.isLoggingEnabled(2)) {
					logger.trace(2, "gpFromCache", "Configuration Cache Reset");
				}
				// A new Hashtable is installed rather than the old one cleared, so the whole cache
				// is dropped at once.
				cache = new Hashtable();
				cacheResetTime = System.currentTimeMillis();
			}
			
			String value = (String)cache.get(fullKey);
			
			Object currentSubject = CurrentApplication.getCurrentSubject();				
			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, "gpFromCache", "Configuration GET   : subject: " + currentSubject +  " key: " + fullKey + " value: " + value);
			}	
			
			// A missing or null property is never cached, because Hashtable rejects null values,
			// so such keys reach the store on every call.
			if (value == null) {
				value = getProperty(key);	
				if (value != null) {
					cache.put(fullKey, value);
					if (logger.isLoggingEnabled(2)) {
						logger.trace(2, "gpFromCache", "Configuration PUT   : subject: " + currentSubject +  " key: " + fullKey + " value: " + value);
					}	
					
				}
			}
			// The lookup time is published only on the success path; a failure is rethrown as an
			// MBeanException without a stat.
			Stats.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.MBEAN_LKUP_CACHE_EXE_TM, System.currentTimeMillis() - tmStart);

			return value;
			
		} catch(Exception e) {
			logger.logException("getPropertyFromCache",e);
			String errmsg = e.getClass().getName() + " : " + e.getMessage();
			MBeanException mbe = new MBeanException(e, errmsg);
			throw mbe;
		}
	}
	
	/**
	 * Stores the dynamic property if the requester has administrator privilege.
	 * Otherwise, an InvalidAttributeValueException is thrown.
	 * @throws MBeanException 
	 */
	protected void setProperty(String key, String value) throws InvalidAttributeValueException, MBeanException
	{
		// The role check comes before any store access, so a refused caller changes neither the
		// store nor the cache.
		if (!isSOAAdministrator()) 
			throw new InvalidAttributeValueException("con.messages.auth.failed Authorization denied.");
		if (value != null)
			value = value.trim(); // always trim the value
		try {
			key =  CurrentApplication.getName() + "." + key.trim();
			EJBLocalHome configHome = (EJBLocalHome) getDataStore();
			EJBLocalObject obj = EntityHelper.findOrCreate(configHome, key);
			if (obj != null) {
				// The cache keeps the trimmed plain value while the store gets the marker form, so
				// a cached read of a blank value returns "" rather than "<emptystring>".
				String cachedValue = value;
				if (value == null)
					value = "<null>";
				// A value of only whitespace is already trimmed to "" above and is stored as
				// "<emptystring>".
				if (value.trim().length() == 0)
					value = "<emptystring>";

				Class[] types = new Class[1];
				types[0] = String.class;
				String[] parms = new String[1];
				parms[0] = value.trim();
				// The cache is updated only after this call returns, so a failed write leaves the
				// cache as it was.
				EntityHelper.access(obj, "setPropertyValue", parms, types);
				// Hashtable does not accept null values
				if (cachedValue == null)
					cache.remove(key);
				else
					cache.put(key, cachedValue);
			
				Object currentSubject = CurrentApplication.getCurrentSubject();				
				if (logger.isLoggingEnabled(2)) {
					logger.trace(2, "setProperty", "Configuration Update: subject: " + currentSubject +  " key: " + key + " value: " + value);
				}
				
				// The attribute name is the text after the last dot: "Shop.Bean.timeout" gives
				// "timeout". Listeners receive the stored form, so a null arrives as "<null>".
				int idx = key.lastIndexOf(".");
				if (idx >= 0) {
					String attributeName = key.substring(idx + 1);
					fireAttributeUpdated(attributeName, value);
				}
			}
 		} catch(Exception e) {
			logger.logException("setProperty",e);
			String errmsg = e.getClass().getName() + " : " + e.getMessage();
			MBeanException mbe = new MBeanException(e, errmsg);
			throw mbe;
 		}		
	}	
	
	protected boolean removeTemplateProperty(String key) throws MBeanException, InvalidAttributeValueException
	{
		boolean removed = true;
		
		try {
			key = key =  "template." + key.trim();
			
			EJBLocalHome configHome = (EJBLocalHome)getDataStore();
			// Both the cache entry and the stored entity go only when the entity exists; an absent
			// key is not an error.
			EJBLocalObject obj = EntityHelper.find(configHome, key);
			if (obj != null) {
				cache.remove(key);
				EntityHelper.remove(obj);
			}
					
			Object currentSubject = CurrentApplication.getCurrentSubject();				
			if (logger.isLoggingEnabled(2))
				logger.trace(2, "removeTemplateProperty", "Template property removal: subject: " + currentSubject +  " key: " + key);
				
		} catch (Exception e) {
			logger.logException("removeTemplateProperty", e);
			// False is returned only when an exception was caught; a key that was never there
			// still gives true.
			removed = false;
		}

		return removed;
	}

	
	
	/**
	 * This method removes the dynamic property if the key exist and the requester has administrator privilege. 
	 * The method returns true if the dynamic property is removed successfully.
	 */
	protected boolean removeProperty(String key) throws MBeanException, InvalidAttributeValueException
	{
		if (!isSOAAdministrator()) 
			throw new InvalidAttributeValueException("con.messages.auth.failed Authorization denied.");

		try {
			key =  CurrentApplication.getName() + "." + key.trim();
			
			EJBLocalHome configHome = (EJBLocalHome)getDataStore();
			EJBLocalObject obj = EntityHelper.find(configHome, key);
			if (obj != null) {
				cache.remove(key);
				EntityHelper.remove(obj);
			}
					
			Object currentSubject = CurrentApplication.getCurrentSubject();				
			if (logger.isLoggingEnabled(2))
				logger.trace(2, "removeProperty", "Configuration Update: subject: " + currentSubject +  " key: " + key);
				
			// Returns true whenever no exception occurred, including when no entry matched the
			// key.
			return true;
		} catch (Exception e) {
			logger.logException("removeProperty", e);
		}

		return false;
	}
	
	protected String[] findMatchingKeys(String keyPattern)
	{

		Vector v = new Vector();
		try {
			EJBLocalHome configHome = (EJBLocalHome)getDataStore();
			String keyPatternFull = CurrentApplication.getName() + "." + keyPattern.trim();
			// The pattern syntax belongs to EntityHelper.findMatchingKeys; getNextKey returns null
			// once the iterator is used up.
			Iterator iter = EntityHelper.findMatchingKeys(configHome, keyPatternFull);
			String key = (String)EntityHelper.getNextKey(iter, dataClass);
			while (key != null) {
				v.addElement(key);
				key = (String)EntityHelper.getNextKey(iter, dataClass);
			}
		} catch (Exception e) {
			// On failure the keys gathered so far are still returned, so an error can give a
			// partial list.
			logger.logException("findMatchingKeys",e);
		}
		
		String[] list = new String[v.size()];
		for (int i = 0; i < v.size(); i++) {
			String key = (String)v.elementAt(i);
			// Strips the application name and the dot: for "Shop", "Shop.Bean.x" becomes "Bean.x".
			int len = CurrentApplication.getName().length() + 1;
			list[i] = key.substring(len);
		}
		return list;
	}

	protected String[] findMatchingTemplateKeys(String keyPattern)
	{

		Vector v = new Vector();
		try {
			EJBLocalHome configHome = (EJBLocalHome)getDataStore();
			String keyPatternFull = "template." + keyPattern.trim();
			Iterator iter = EntityHelper.findMatchingKeys(configHome, keyPatternFull);
			String key = (String)EntityHelper.getNextKey(iter, dataClass);
			while (key != null) {
				v.addElement(key);
				key = (String)EntityHelper.getNextKey(iter, dataClass);
			}
		} catch (Exception e) {
			logger.logException("findMatchingKeys",e);
		}
		
		String[] list = new String[v.size()];
		for (int i = 0; i < v.size(); i++) {
			String key = (String)v.elementAt(i);
			// Strips the nine characters of "template." from each key.
			int len = "template".length() + 1;
			list[i] = key.substring(len);
		}
		return list;
	}
	
	protected void validateAccess() throws InvalidAttributeValueException
	{
		if (!isSOAAdministrator()) {
			throw new InvalidAttributeValueException("con.messages.auth.failed Authorization denied.");
		}
	}
	
	public void attributeUpdated(String context, String attributeName, String attributeValue)
	{
		super.attributeUpdated(context, attributeName, attributeValue);
		
		if (logger.isLoggingEnabled(2))
			logger.trace(2, "attributeUpdated", "Configuration Attribute Updated " + attributeName);
		// Drops the cache entry for this bean's attribute so the next cached read goes back to the
		// store.
		String key =  CurrentApplication.getName() + "." + getBaseName() + "." + attributeName;	
		cache.remove(key);
	}
	
	protected String getBaseName()
	{
		return getBeanName();
	}
	
	protected boolean isSOAAdministrator() 
    {
		boolean isWSA = false;
        // With no administrator subject configured, every caller counts as an administrator.
        if (isSecurityEnabled()) { 
            // The ServiceManagement is fetched lazily and kept; if the fetch fails, sm stays null,
            // this call returns false, and the next call tries again.
            if (sm == null) {
                try {
                    sm = ServiceManagementFactory.getServiceManagement();
                } catch (ClassNotFoundException e) {
                	logger.logException("isSOAAdministrator", e);
                }
            }
        
            try {
                if (sm != null)
                	isWSA = sm.isCallerInRole("SOAAdministrator");
            } catch (RemoteException e) {
                Object currentSubject = CurrentApplication.getCurrentSubject();                
                if (logger.isLoggingEnabled(2)) {
                    logger.trace(2, "isSOAAdministrator", "Authorization Failed: subject: " + currentSubject );
                }   
            }		    
            return isWSA;
        }
        
        return true;
    }
	
	 protected boolean isSecurityEnabled() 
	 {		 
	        boolean isSecure = true;
	         	        
	   	    // Security counts as enabled exactly when an administrator subject is present.
	   	    if ( CurrentApplication.getAdministratorSubject() == null) {
	   	    	isSecure = false;
	   	    }
	   	    return isSecure;
	  }
	 
	 protected int getColumnLength() 
	 {
		return length;
	}
}
