/*
 * Builds a singleton management bean that exposes the term-status and presence service attributes
 * as configuration properties stored under this class's key base. The constructor merges both
 * attribute lists into one name-keyed, unmodifiable map. It then derives the fixed attribute info
 * array from that map and seeds every property that has no value with its attribute's default. The
 * superclass hooks below (validation, console type, description, Java type, possible values) all
 * resolve an attribute by name through that shared map. Names missing from the map give null, or
 * are passed to the superclass for possible values.
 */
package com.ibm.soa.parlayx21.presence.mbean;

import com.ibm.soa.common.management.AbstractSOAMBean;
import com.ibm.soa.common.mbean.GeneralProperties;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.mbean.ServiceAttribute;
import com.ibm.soa.parlayx21.termstatus.mbean.ServiceAttributeValidator;
import com.ibm.soa.parlayx21.termstatus.mbean.SimpleAttributes;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.ReflectionException;

public class PresenceMBean extends AbstractSOAMBean implements GeneralProperties {
	/**
	 * Created lazily by getInstance under the superclass bean lock; calling the public constructor
	 * directly still makes separate instances that are never stored here.
	 */
	private static PresenceMBean instance = null;
  /**
   * Stored property names are this prefix, a dot and the attribute name, e.g. the class name
   * followed by ".PublishPresenceTimeout".
   */
  private static final String KEYBASE = PresenceMBean.class.getName();
	
	/**
	 * Maps each attribute name to its ServiceAttribute; written once in the constructor and
	 * read-only afterwards.
	 */
	private final Map attributeMap;
	private final MBeanAttributeInfo[] ourInfo;
	
	private static final String TYPE_NAME = "PresenceIms";
	
	private static final String BEAN_NAME = "PresenceIms";
	
	private static final String INTERFACE_NAME = "GeneralProperties";
 
  /**
   * Shared by every instance and created only by the first constructor to find it null.
   */
  private static TraceLogger cLogger = null;

	public PresenceMBean() {
		super(TYPE_NAME, BEAN_NAME, INTERFACE_NAME);
    // The class lock keeps concurrent constructors from each creating the shared logger.
    synchronized (PresenceMBean.class) {
      if (cLogger == null) {
        cLogger = TraceLogger.getLogger(PresenceMBean.class, "com.ibm.soa.common.messages.Messages_SOAC");
        cLogger.getResourceBundle();
      }
    }
    if (cLogger.isLoggingEnabled(2)) {
      String[] params = new String[] {null, null};
      cLogger.log(2, "<init>", "SOAC0004", params);
    }
		List attributeList = new LinkedList();
		//adding termStatus attributes
		attributeList.addAll(SimpleAttributes.getServiceAttributes());
    //adding presence attributes
		attributeList.addAll(PresenceAttributes.getServiceAttributes());
		
		Map tempMap = new HashMap();
		// The presence attributes are added after the term-status ones, so if a name appears in
		// both lists, put keeps the presence definition.
		for(Iterator iter = attributeList.iterator(); iter.hasNext(); ) {
			ServiceAttribute sa = (ServiceAttribute) iter.next();
			tempMap.put(sa.getName(), sa);
		}
		attributeMap = Collections.unmodifiableMap(tempMap);
		
		List infoList = new LinkedList();
		// Built from the map values, so the array holds one entry per distinct name, in HashMap
		// iteration order rather than list order.
		for(Iterator iter = attributeMap.values().iterator(); iter.hasNext(); ) {
			ServiceAttribute sa = (ServiceAttribute) iter.next();
			infoList.add(sa.getMBeanAttributeInfo());
		}
		ourInfo = (MBeanAttributeInfo[]) (MBeanAttributeInfo[]) infoList.toArray(new MBeanAttributeInfo[] {});
		
		// Must run after attributeMap is assigned, because it iterates over that map.
		initializeDefaults();
    if (cLogger.isLoggingEnabled(2)) {
      String[] params = new String[] {null, null};
      cLogger.log(2, "<init>", "SOAC0014", params);
    }
	}
	
	private void initializeDefaults() {
    if (cLogger.isLoggingEnabled(2)) {
      String[] params = new String[] {null, null};
      cLogger.log(2, "initializeDefaults", "SOAC0004", params);
    }
    for(Iterator iter = attributeMap.values().iterator(); iter.hasNext(); ) {
      ServiceAttribute sa = (ServiceAttribute) iter.next();
      try {
        String propertyName = KEYBASE + "." + sa.getName();
        // Only properties with no stored value receive the default, so values already configured
        // are kept.
        if (getProperty(propertyName) == null) {
          setProperty(propertyName, String.valueOf(sa.getDefaultValue()));
        }
      } catch (Exception exception) {
        if (cLogger.isLoggingEnabled(2)) {
          String[] params = new String[] {null, null, exception.getLocalizedMessage()};
          cLogger.log(2, "<init>", "SOAC0025", params);
        }
      }
    }
    if (cLogger.isLoggingEnabled(2)) {
      String[] params = new String[] {null, null};
      cLogger.log(2, "initializeDefaults", "SOAC0014", params);
    }
	}
        
        /**
         * Returns the singleton instance
         */
        public static PresenceMBean getInstance() {
            PresenceMBean retval = null;
            // The check and the creation both happen inside the bean lock, so concurrent callers
            // of this method all receive the same instance.
            synchronized (getBeanLock()) {
                if (null == instance) {
                    instance = new PresenceMBean();
                }
                retval = instance;
            }
            return retval;
        }
	
	public Collection getServiceAttributes() {
    if (cLogger.isLoggingEnabled(2)) {
      String[] params = new String[] {null, null};
      cLogger.log(2, "getServiceAttributes", "SOAC0004", params);
    }
		// Returns the values view of the unmodifiable map, so callers cannot change the attribute
		// set through it.
		Collection retval = attributeMap.values();
    if (cLogger.isLoggingEnabled(2)) {
      String[] params = new String[] {null, null, String.valueOf(retval)};
      cLogger.log(2, "getServiceAttributes", "SOAC0015", params);
    }
		return retval;
	}
	
	  /**
     * 
     * Retrieves for a given attribute a String array of possible values   
     * it supports. Attributes not defined by this bean are delegated
     * to the superclass.
     * 
     * @param attributeName The name of the attribute the possible values 
     *                       of which are to be retrieved.
     * @return String[]     A String array of the possible values.
     *
     */
    @Override
    public String[] getAttributePossibleValues(String attributeName) {
    	if (cLogger.isLoggingEnabled(2)) {
        String[] params = new String[] {null, null, attributeName};
        cLogger.log(2, "getAttributePossibleValues", "SOAC0005", params);
      }
        String[] retval = null;
        // Only names that this bean defines are answered from the map; any other name falls
        // through to the superclass.
        if (attributeMap.containsKey(attributeName)) {
            ServiceAttribute sa = (ServiceAttribute)attributeMap.get(attributeName);
            retval = sa.getAttributePossibleValues();
        } else {
          if (cLogger.isLoggingEnabled(2)) {
            String[] params = new String[] {null, null, "super.getAttributePossibleValues(...)"};
            cLogger.log(2, "getAttributePossibleValues", "SOAC0001", params);
          }
        	retval = super.getAttributePossibleValues(attributeName);
          if (cLogger.isLoggingEnabled(2)) {
            String[] params = new String[] {null, null, "super.getAttributePossibleValues(...)"};
            cLogger.log(2, "getAttributePossibleValues", "SOAC0002", params);
          }
        }
      if (cLogger.isLoggingEnabled(2)) {
        String[] params = new String[] {null, null, String.valueOf(retval)};
        cLogger.log(2, "getAttributePossibleValues", "SOAC0015", params);
      }
        return retval;
    }

	protected String getKeyBaseName() {
		return KEYBASE;
	}

	protected void validate(String attributeName, String attributeValue) throws AttributeNotFoundException, InvalidAttributeValueException {
		ServiceAttribute sa = (ServiceAttribute) attributeMap.get(attributeName);
		// This check runs before the map lookup. "abc" fails with the NaN message, "59" is
		// rejected as below 60, and "60" passes on to the attribute's own validator. The catch
		// handles only NumberFormatException, so the below-60 exception thrown inside the try
		// reaches the caller unchanged.
		if(attributeName.equals("PublishPresenceTimeout")){
			int attrValue = 0;
			try{
				attrValue = Integer.parseInt(attributeValue);
			if(attrValue<60)
				throw new InvalidAttributeValueException("Presence Publish value should not be less than 60");
			}catch(NumberFormatException excep){
				throw new InvalidAttributeValueException("NaN: Please configure an integer value");
			}
		}
		// Any name not in the map, other than the timeout handled above, is reported as not found.
		if (sa == null) {
			throw new AttributeNotFoundException(attributeName);
		}
		// The resource name must also pass the superclass token check before its attribute
		// validator runs.
		if ((attributeName.equals("PresenceServerResourceName")) && !isValidToken(attributeValue)) {
			throw new InvalidAttributeValueException("Invalid name format.");
        }
		// An attribute that has no validator is rejected rather than accepted unchecked.
		ServiceAttributeValidator sav = sa.getValidator();
		if (sav == null) {
			throw new InvalidAttributeValueException("attributeName lacks ServiceAttributeValidator");
		}
		// Any exception from the attribute's validator propagates to the caller as the validation
		// result.
		sav.validate(attributeValue);
	}

	protected void onAttributeAdded(String attributeName, String attributeValue) throws InvalidAttributeValueException, MBeanException {
		//nothing to do here
	}

	protected String getChildMBeanForPropertyValue(String propertyValue) {
		return null;
	}

	/**
	 * Returns null for names that this bean does not define.
	 */
	protected String getConsoleTypeForAttribute(String attributeName) {
		ServiceAttribute sa = (ServiceAttribute) attributeMap.get(attributeName);
		String retval = null;
		if (sa != null) {
			retval = sa.getAttributeType();
		}
		return retval;
	}

	protected void onAttributeChanged(String attributeName, String attributeValue) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
		//nothing to do here
	}

	protected void onAttributeRemoved(String name) throws MBeanException {
		//nothing to do here
	}

	/**
	 * The description comes from the attribute's MBeanAttributeInfo; unknown names give null.
	 */
	protected String getAttributeDescriptionForName(String attributeName) {
		ServiceAttribute sa = (ServiceAttribute) attributeMap.get(attributeName);
		String retval = null;
		if (sa != null) {
			retval = sa.getMBeanAttributeInfo().getDescription();
		}
		return retval;
	}

	protected String getJavaTypeForName(String attributeName) {
		ServiceAttribute sa = (ServiceAttribute) attributeMap.get(attributeName);
		String retval = null;
		if (sa != null) {
			// This is the type declared for the attribute's value.
			retval = sa.getMBeanAttributeInfo().getType();
		}
		return retval;
	}

	/**
	 * Returns the array built once in the constructor, not a copy.
	 */
	protected MBeanAttributeInfo[] getFixedAttributeList() {
		return ourInfo;
	}

	public String[] getAdditionalPropertyNames() {
		return null;
	}

	protected String getResourceBundleLocation(Locale locale) {
        return "com.ibm.soa.parlayx21.presence.mbean.resources.ConsoleResources";
	}

	/**
	 * The path is the resources folder, the locale's string form and the help id. For example,
	 * locale en_US and help id "page.html" give ".../resources/en_US/page.html".
	 */
	protected String getHelpBundleLocation(String helpId, Locale locale) {
		StringBuffer sb = new StringBuffer();
		sb.append("com/ibm/soa/parlayx21/presence/mbean/resources/");
		sb.append(locale);
		sb.append("/");
		sb.append(helpId);
		return sb.toString();
	}

	public String getTypeName() {
		return TYPE_NAME;
	}

	public String getBeanName() {
		return BEAN_NAME;
	}

}
