/*
 * Backs a JMX-manageable tree of settings whose values live in a key/value property store reached
 * through the CommonSettingsMBean parent. Keys take the form base.context.attribute.suffix, built
 * from the subclass's base name, the bean's current context and an optional suffix, so every read
 * and write depends on whichever context is set when it runs. Registration copies template values
 * into unset keys, replays stored values to the subclass through onAttributeChanged, subscribes
 * the bean to its own change and removal notifications, and then registers the child beans.
 * Subclasses supply the base name, validation, type and description lookups, child mapping and
 * change hooks, and the nested BeanAttribute holds one attribute's metadata and validation
 * patterns.
 */
package com.ibm.soa.common.management;

import com.ibm.soa.common.mbean.AttributeRemovedNotification;
import com.ibm.soa.common.utils.TraceLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.Attribute;
import javax.management.AttributeChangeNotification;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.Notification;
import javax.management.NotificationFilterSupport;
import javax.management.NotificationListener;
import javax.management.ReflectionException;

/**
 * Abstract base implementation class representing an MBean managable SOA properties tree.
 * This class used in conjunction with the CommonSettingsMBean class to represent a complex
 * tree of properties whose attributes will be listable and manageable
 * from a generic JMX console (e.g. WebSphere admin console).
 * Subclasses must override methods to define attributes.
 *
 */
public abstract class AbstractSOAMBean extends CommonSettingsMBean implements NotificationListener {
    private static final TraceLogger logger = TraceLogger.getLogger(AbstractSOAMBean.
			class);
    
    /** General interface type */
    public static final String GENERAL_PROPERTIES_INTERFACE = "GeneralProperties";
    /** Custom (dynamic) properties interface type */
    public static final String CUSTOM_PROPERTIES_INTERFACE = "CustomProperties";
    /** Component specific properties interface type*/
	public static final String COMPONENT_PROPERTIES_INTERFACE = "ComponentProperties";

	/** Console type for a String element */
	public static final String CONSOLE_STRING_TYPE = "STRING";
  /** Console type for an integer element */
  public static final String CONSOLE_INTEGER_TYPE = "STRING";
  /** Console type for a long element */
  public static final String CONSOLE_LONG_TYPE = "STRING";
	
	/** Custom property is an additional property accessed by the same Property key as
	 * its primary property, but with an additional dotted suffix (e.g. "MyProperty.Description"
	 * is the description of property "MyProperty").
	 */
	public static final String CUSTOM_PROPERTY_SUFFIX = "Description";
    
  /** Common alphanumeric pattern */
  public static final Pattern ALPHA_PATTERN = Pattern.compile("[\\s\\w]+");
  /** Integer pattern */
  public static final Pattern INTEGER_PATTERN = Pattern.compile("[0-9]+");
  /** Long pattern (same as the integer pattern) */
  public static final Pattern LONG_PATTERN = INTEGER_PATTERN;

	/** Database wildcard (used for JDBC matching statements). */
	public static final String WILDCARD = "%";
    
    /** Custom property key separator */
	public static final String KEY_SEPARATOR = ".";

	/**
	 * The field is static, so one lock object is shared by every instance of every subclass; the
	 * code here never synchronizes on it and only hands it out through getBeanLock.
	 */
	private static Object beanLock = new Object();
    /**
     * Captured once in the constructor from the creating thread's context class loader. Resource
     * bundle and help page lookups use it, so they load through that loader even when called on
     * other threads.
     */
    private ClassLoader loader = null;

	/**
	 * Child beans keyed by name. addChildMBean rejects null names and null children, so the
	 * register and unregister loops and the name lookups never meet a null entry. Adding a name
	 * that already exists replaces the earlier child.
	 */
	private Map childMap = new HashMap();
    /**
     * Per-locale cache of resource bundles, filled by getString; only bundles that loaded
     * successfully are stored.
     */
    private Map resBundleMap = new HashMap();
    
    /**
     * MBean system item constructor.
     * Must be invoked by subclasses.
     */
    public AbstractSOAMBean(String dispName, String context, String interfaces) {
        // After the parent is built, the constructing thread's context loader is kept and the
        // context is cleared, so the first property keys carry no context segment.
        super(dispName, context, interfaces);
        this.setClassLoader(Thread.currentThread().getContextClassLoader());
        this.setContext(null);
    }
    
    protected static Object getBeanLock() {
		return beanLock;
    }

    private void setClassLoader(ClassLoader loader) {
        this.loader = loader;
    }
    
    protected ClassLoader getClassLoader() {
        return this.loader;
    }


	protected void addChildMBean(String name, CommonSettingsMBean child) throws IllegalArgumentException {
		if (name == null) {
			throw new IllegalArgumentException("Attempted to add child mbean with (null) name");
		}
		if (child == null) {
			throw new IllegalArgumentException("Attempted to add a (null) child mbean");
		}
		childMap.put(name, child);
	}

	protected CommonSettingsMBean removeChildMBean(String name) {
		CommonSettingsMBean result = null;
		result = (CommonSettingsMBean)childMap.remove(name);
		return result;
	}
		

	protected CommonSettingsMBean getChildMBean(String name) {
		return (CommonSettingsMBean)childMap.get(name);
	}

	/**
	 * Returns a copy of the current children. The register and unregister loops iterate over this
	 * copy, so calls made during the loop that add or remove children do not disturb the
	 * iteration.
	 */
	protected Collection getChildren() {
		return new ArrayList(childMap.values());
	}

	protected abstract String getKeyBaseName();
	
	protected String getBaseName() { return getKeyBaseName(); }
    
	/**
	 * Order matters. The parent registers first. Stored values are then replayed by calling
	 * onAttributeChanged directly, before the notification listener exists, so the replay does not
	 * go through notifications. Children register last, after their parent is fully set up.
	 */
	public void registerMBean() {
		if (logger.isLoggingEnabled(1))
			logger.log(1, "registerMBean", "Registering MBean: {0}", this.getClass().getName());

		super.registerMBean();
		this.initializeExistingValues();    // for persisted attributes
		this.registerNotificationListener();

		Collection children = this.getChildren();
		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			CommonSettingsMBean child = (CommonSettingsMBean)iter.next();
			if (child != null) {
				if (logger.isLoggingEnabled(1))
					logger.log(1, "registerMBean", "MBean {0} registering child: {1}", new Object[] {this.getClass().getName(), child.getClass().getName()});
				child.registerMBean();
			}
		}

	}

	/**
	 * Returns early when the base name is null. Otherwise the match key puts the wildcard where
	 * the attribute name goes; with base "Svc", no context and no suffix this gives "Svc.%", or
	 * "Svc.%.Description" for custom properties.
	 */
	protected void checkAndInitializeTemplateValues() {
		String baseKey = this.getKeyBaseName();
		String matchKey = this.getPropertyKey(baseKey, WILDCARD);
		if (matchKey == null)
			return;
		String[] existingKeys = this.findMatchingTemplateKeys(matchKey);

		if (logger.isLoggingEnabled(3)) {
			for (int ctr = 0; ctr < existingKeys.length; ++ctr) {
				logger.log(3, "initializeExistingValues", "Found existing template key: {0}", existingKeys[ctr]); 
			}
		}

		for (int ctr = 0; ctr < existingKeys.length; ++ctr) {
			String key = existingKeys[ctr];
			try {

				// See if there is a real value set
				String existingValue = getProperty(key);
				// A key that already holds a real value keeps it; the template value is used only
				// to fill keys that have no value yet.
				if (existingValue != null) continue;
				
				// Otherwise initialize attribute to template value
				existingValue = getTemplateProperty(key);
				if (logger.isLoggingEnabled(1)) {
					logger.log(1, "checkAndInitializeTemplateValues", "Initializing template attribute {0} to value: {1}", new Object[] {key,existingValue});
				}

				this.setProperty(key, existingValue);
				// The template entry is removed only after the real value is written. If
				// setProperty throws, the template stays in place for a later pass.
				removeTemplateProperty(key);
				
			} catch (Exception e) {
				if (logger.isLoggingEnabled(1)) {
					logger.log(1, "checkAndInitializeTemplateValues", "Error while verifying and initializing template attribute {0}: {1}", new Object[] {key, e.toString()});
				}

				logger.logException("checkAndInitializeTemplateValues", e);
			}

		} // for..
		
	}	

	/**
	 * Called from registerMBean to push every persisted value into the subclass. Templates are
	 * copied in first, so their values are replayed in the same pass. Each matching key is then
	 * split into attribute name and context, and onAttributeChanged runs for every key whose
	 * stored value is not null.
	 */
	protected void initializeExistingValues() {
		String baseKey = this.getKeyBaseName();
		String matchKey = this.getPropertyKey(baseKey, WILDCARD);
		if (matchKey == null)
			return;

		checkAndInitializeTemplateValues();

		String[] existingKeys = this.findMatchingKeys(matchKey);

		if (logger.isLoggingEnabled(3)) {
			for (int ctr = 0; ctr < existingKeys.length; ++ctr) {
				logger.log(3, "initializeExistingValues", "Found existing key: {0}", existingKeys[ctr]); 
			}
		}

		for (int ctr = 0; ctr < existingKeys.length; ++ctr) {
			String key = existingKeys[ctr];
			String attributeName = getAttributeNameFromKey(key);
			try {
				String existingValue = getProperty(key);
				if (logger.isLoggingEnabled(1)) {
					logger.log(1, "initializeExistingValues", "Initializing existing attribute {0} to value: {1}", new Object[] {attributeName,existingValue});
				}
				if (existingValue != null) {
					String attributeContext = getContextFromKey(key);
					
					// Each stored key may carry its own context. Switching to that context before
					// the hook means any code in the hook that builds keys through getPropertyKey
					// resolves in the same context as the value being replayed.
					setContext(attributeContext);
					onAttributeChanged(attributeName, existingValue);
				}
			} catch (Exception e) {
				if (logger.isLoggingEnabled(1)) {
					logger.log(1, "initializingExistingValues", "Error initializing existing attribute {0}: {1}", new Object[] {attributeName, e.toString()});
				}
				logger.logException("initializeExistingValues", e);
			}
		}

		// Clears the context after the loop so that later calls do not keep the context of the
		// last replayed key.
		setContext(null);

	}

	/**
	 * Reverses registration. The listener is removed before the parent unregisters, and then each
	 * child is unregistered after its parent.
	 */
	public void unregisterMBean() {
		if (logger.isLoggingEnabled(1))
			logger.log(1, "unregisterMBean", "Unregistering MBean: {0}", this.getClass().getName());

		this.unregisterNotificationListener();

		super.unregisterMBean();


		Collection children = this.getChildren();
		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			CommonSettingsMBean child = (CommonSettingsMBean)iter.next();
			if (child != null) {
				if (logger.isLoggingEnabled(1))
					logger.log(1, "unregisterMBean", "MBean {0} unregistering child: {1}", new Object[] {this.getClass().getName(), child.getClass().getName()});
				child.unregisterMBean();
			}
		}
		
	}

	/**
	 * Can be overridden. If it is NOT overridden,
	 * then the property suffix will check to see if it is a CustomProperty,
	 * and if so, will use the custom property suffix.
	 */
	protected String getPropertySuffix() {
		// A suffix is used only when the interface name equals CUSTOM_PROPERTIES_INTERFACE
		// exactly. Any other value, including a combined list of interface names, gives no suffix.
		String suffix = null;
		String interfaceName = getInterfaceNames();
		if (interfaceName != null && interfaceName.equals(CUSTOM_PROPERTIES_INTERFACE)) {
			suffix = CUSTOM_PROPERTY_SUFFIX;
		}
		return suffix;
	}
    
	protected String getPropertyKey(String baseKey, String attributeName) {
		String suffix = getPropertySuffix();
		// Uses the bean's default suffix, so for custom-property beans every attribute key ends in
		// ".Description".
		return getPropertyKey(baseKey, attributeName, suffix);
	}

	/**
	 * Maps a given base and attribute name to a property key using the DB schema format.
	 */
	protected String getPropertyKey(String baseKey, String attributeName, String suffix) {
		// Returns null when the base or the attribute name is null, and callers treat a null key
		// as "nothing to read or write". Example: base "Svc", context "ctx1", attribute "Timeout"
		// and suffix "Description" give "Svc.ctx1.Timeout.Description"; with no context and no
		// suffix the result is "Svc.Timeout".
		String key = null;
		if (baseKey == null || attributeName == null)
			return null;

        // Buffer capacity is pre-computed from the parts. For the example above this is 3+7+2,
        // then +12 for the suffix and +5 for the context, giving 29, which covers the 28
        // characters actually appended.
        int numChars = baseKey.length() + attributeName.length() + 2;
        if (suffix != null)
            numChars += suffix.length() + 1;

		String context = getContext();
        if (context != null)
            numChars += context.length() + 1;

		StringBuffer keyBuffer = new StringBuffer(numChars);

		keyBuffer.append(baseKey);
		keyBuffer.append(KEY_SEPARATOR);
		if (context != null) {
			keyBuffer.append(context);
			keyBuffer.append(KEY_SEPARATOR);
		}
		keyBuffer.append(attributeName);
		if (suffix != null) {
			keyBuffer.append(KEY_SEPARATOR);
			keyBuffer.append(suffix);
		}

		key = keyBuffer.toString();

		return key;
	}

	/**
	 * Reverses getPropertyKey for the attribute part. The suffix is located by the last occurrence
	 * of its text, and the separator before it is dropped; what follows the last remaining dot is
	 * the name. Example: "Svc.ctx1.Timeout.Description" becomes "Svc.ctx1.Timeout" and then
	 * "Timeout". A key without any dot is returned whole.
	 */
	protected String getAttributeNameFromKey(String key) {
		String attributeName = key;
		String suffix = getPropertySuffix();
		if (suffix != null) {
			int descIndex = key.lastIndexOf(suffix);
			if (descIndex >= 0) {
				// The end index descIndex-1 drops the separator that getPropertyKey placed before
				// the suffix, not just the suffix itself.
				attributeName = key.substring(0, descIndex-1);
			}
		}
		int nameIndex = attributeName.lastIndexOf(KEY_SEPARATOR);
		if (nameIndex >= 0) {
			attributeName = attributeName.substring(nameIndex+1, attributeName.length());
		}
		return attributeName;
	}

	/**
	 * Returns everything between the base name and the attribute name, or null when nothing lies
	 * between them. Example: "Svc.ctx1.Timeout.Description" becomes "Svc.ctx1.Timeout", then
	 * "ctx1.Timeout", then "ctx1"; "Svc.a.b.Timeout" yields "a.b"; "Svc.Timeout" yields null. Keys
	 * that do not start with the base name also yield null.
	 */
	protected String getContextFromKey(String key) {
		String context = null;
		String suffix = getPropertySuffix();
		if (suffix != null) {
			int descIndex = key.lastIndexOf(suffix);
			if (descIndex >= 0) {
				key = key.substring(0, descIndex-1);
			}
		}
		String baseKey = getKeyBaseName();
		if (baseKey != null && key.startsWith(baseKey)) {
			// With an empty base name the whole key is the remainder; otherwise the base name and
			// the separator after it are cut off.
			String keyMinusBase = baseKey.length() == 0 ? key : key.substring(baseKey.length()+1, key.length());
			int nameIndex = keyMinusBase.lastIndexOf(KEY_SEPARATOR);
			if (nameIndex >= 0) {
				context = keyMinusBase.substring(0, nameIndex);
			}
		}
		return context;
	}

	protected abstract void onAttributeRemoved(String attributeName) throws MBeanException;

	/**
	 * Removes keys nested under the attribute by putting the wildcard where the suffix goes.
	 * Example: attribute "Timeout" in context "ctx1" gives "Svc.ctx1.Timeout.%". A null attribute
	 * name or a null base name does nothing.
	 */
	protected void deleteSubKeys(String attributeName) throws MBeanException {
		if (attributeName == null) {
			return;
		}
		String baseKey = getKeyBaseName();
		String matchKey = getPropertyKey(baseKey, attributeName, WILDCARD);
		if (matchKey == null)
			return;
		String[] existingKeys = this.findMatchingKeys(matchKey);
		if (logger.isLoggingEnabled(3)) {
			logger.log(3, "deleteSubKeys", "Removing {0} subkeys...", new Integer(existingKeys.length));
			for (int i = 0; i < existingKeys.length; ++i) {
				logger.log(3, "deleteSubKeys", "Found matching sub key to remove: {0}", existingKeys[i]);
			}
		}
		for (int i = 0; i < existingKeys.length; ++i) {
			try {
				this.removeProperty(existingKeys[i]);
			} catch (Exception e) {
				// The first store failure is wrapped and thrown, so any matching keys after it are
				// left in place.
				throw new MBeanException(e, e.getMessage());
			}
		}

	}

	/**
	 * The removal notification is fired before anything is deleted from the store. The attribute's
	 * own key is removed next, followed by every key nested under it. Both steps use the current
	 * context, and a store failure stops the sequence with an MBeanException.
	 */
	public void removeAttribute(String attributeName) throws MBeanException {
		if (attributeName == null) {
			return;
		}

		this.fireAttributeRemoved(attributeName);
		
		// Check for an actual attribute with this name, and keys under this name
		String baseKey = getKeyBaseName();
		String key = getPropertyKey(baseKey, attributeName);
		if (key != null) {
			if (logger.isLoggingEnabled(2)) {
				logger.log(2, "removeAttribute", "Removing attribute {0} from store with key: {1}", new Object[] {attributeName, key});
			}
			try {
				this.removeProperty(key);
			} catch (Exception e) {
				throw new MBeanException(e, e.getMessage());
			}
		}
		deleteSubKeys(attributeName);

	}
	
	/**
	 * The pattern must match the entire value, not just part of it. For example, INTEGER_PATTERN
	 * accepts "42" but rejects "42a" and the empty string. A null value or a null pattern skips
	 * the check entirely.
	 */
	protected static void matchPattern(String val, Pattern pattern) throws InvalidAttributeValueException {
        if (val == null || pattern == null)
            return;
        Matcher matcher = pattern.matcher(val);
        if (!matcher.matches()) {
            throw new InvalidAttributeValueException("soa.AbstractSOAMBean.messages.invalidValue Invalid format: " + val);
        } else {
            if (logger.isLoggingEnabled(1)) {
            	logger.log(1, "matchPattern", "Attribute parameter {0} matches validation pattern", val);
            }
        }
    }
    
	protected abstract void validate(String attribName, String value) throws AttributeNotFoundException, InvalidAttributeValueException;

	/**
     * Checks whether the current Attribute info will be valid
     * (excluding correct context).
     * Default implementation calls validate(name, value) and checks the column length.
     */    
    public void validateAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
        
        // Checks run in a fixed order: a null attribute, then a value that is not a String (a null
        // value also fails here), then a null name, then access, then the subclass rule, and
        // finally the column length. The first failing check decides which exception the caller
        // sees.
        if (attribute == null)
            throw new InvalidAttributeValueException("soa.AbstractSOAMBean.messages.invalidValue Null attribute value.");
        String attribName = attribute.getName();
        Object value = attribute.getValue();
        if (!(value instanceof String)) {
            throw new InvalidAttributeValueException("soa.AbstractSOAMBean.messages.invalidValue Attribute value not string");
        }
        String attribValue = (String) attribute.getValue();
        if (attribName == null || attribValue == null)
            throw new InvalidAttributeValueException("soa.AbstractSOAMBean.messages.invalidValue Null attribute (name, value) pair.");
        validateAccess();
        validate(attribName, attribValue);
        int colLength = getColumnLength();
        if (!isGoodLength(attribValue, colLength))
            throw new InvalidAttributeValueException("soa.AbstractSOAMBean.messages.invalidValue Invalid value length: " + attribValue);
	    if (logger.isLoggingEnabled(1)) {
			logger.log(1, "validateAttribute", "Successfully validated attribute {0} and verified column length {1} met", new Object[] {attribute.toString(), new Integer(colLength)});
	    }
    }

	/**
	 * Called after an attribute has been added
	 */    
	protected abstract void onAttributeAdded(String attribName, String value) throws InvalidAttributeValueException, MBeanException;
	
	/**
	 * Validates first, turning the lookup and reflection failures from validateAttribute into
	 * MBeanException. The value is then written under the key for the current context. The
	 * subclass hook runs only after a successful write, so onAttributeAdded never sees a value
	 * that failed to persist.
	 */
	public void addAttribute(String attribureName, String value) throws InvalidAttributeValueException, MBeanException {

		if (logger.isLoggingEnabled(2))
			logger.log(2, "addAttribute", "Adding attribute {1}: {2}", new Object[] {this.getClass().getName(), attribureName, value});

		Attribute attr = new Attribute(attribureName, value);
		try {
			this.validateAttribute(attr);
		}
		catch (AttributeNotFoundException anfe) {
			throw new MBeanException(anfe, anfe.getMessage());
		}
		catch (ReflectionException re) {
			throw new MBeanException(re, re.getMessage());
		}

		String baseKey = getKeyBaseName();
		String key = this.getPropertyKey(baseKey, attribureName);
		if (key != null) {
			if (logger.isLoggingEnabled(2))
				logger.log(2, "addAttribute", "Using property key {0} for value {1}", new Object[] {key, value});
			try {
				this.setProperty(key, value);
			} catch (Exception e) {
				// Any store failure is reported as a generic invalid value, and the original
				// exception is not attached to it.
				throw new InvalidAttributeValueException("soa.AbstractSOAMBean.messages.invalidValue Error writing property value to database.");
			}
			this.onAttributeAdded(attribureName, value);
		}
	}

	
	
	/**
	 * Reads the stored value for the attribute in the current context. The result is null when the
	 * key cannot be built or nothing is stored under it.
	 */
	public Object getAttribute(String attribute) throws AttributeNotFoundException, MBeanException, ReflectionException {

		Object val = null;
		String baseKey = getKeyBaseName();
		String key = this.getPropertyKey(baseKey, attribute);
		if (key != null) {
			val = this.getProperty(key);
		}
		if (logger.isLoggingEnabled(2))
			logger.log(2, "getAttribute", "Got attribute {0} using key {1}: {2}", new Object[] {attribute, key, val});
		return val;
	}

	protected abstract String getChildMBeanForPropertyValue(String propValue);

	/**
	 * Maps a child name to that child's object name, or null when no child has that name. A null
	 * name also gives null, because addChildMBean never stores a null key.
	 */
	protected String getChildMBeanReference(String property, String stringRef) {
		String result = null;
		CommonSettingsMBean result2 = getChildMBean(stringRef);
		if (result2 != null) {
			result = result2.getObjectName();
		}
		return result;
	}
	
	public String getAttributeProperties(String attributeName) {
		
		String result = null;
		if (attributeName == null)
			return result;
		
		try {
			result = (String) this.getAttribute(attributeName);
		} catch (Exception e) {
			result = null;
		}
		// For a custom-properties bean without a fixed attribute list, the value stored for the
		// attribute is passed to the subclass mapping to pick a child, and the child's object name
		// is returned instead of the raw value. Any read failure is treated as a null value before
		// this mapping.
		if (this.getInterfaceNames().equals(CUSTOM_PROPERTIES_INTERFACE) &&
            getFixedAttributeList() == null) {
			String childRef = getChildMBeanForPropertyValue(result);
			result = getChildMBeanReference(attributeName, childRef);

		} else {
			result = super.getAttributeProperties(attributeName);
		}

		if (logger.isLoggingEnabled(2))
			logger.log(2, "getAttributeProperties", "Got attribute property for attribute {0}: {1}", new Object[] {attributeName, result});

		return result;
	}



	protected abstract String getConsoleTypeForAttribute(String attribute);

	public String getAttributeType(String attribute) {
		String result = this.getConsoleTypeForAttribute(attribute);
		if (logger.isLoggingEnabled(2))
			logger.log(2, "getAttributeType", "Got console type for attribute {0}: {1}", new Object[] {attribute, result});
		return result;
	}

    public void setDisplayName(String dispName) {
        if (logger.isLoggingEnabled(2))
            logger.log(2, "setDisplayName", "Setting display name: {0}", dispName);
        super.setDisplayName(dispName);
        this.clearMBeanInfo();
    }

    public void setContext(String context) {
        // Logs unconditionally, unlike the other calls here. The context is per-instance state
        // read by every key-building method, so it stays in effect until the next setContext call.
        logger.log(2, "setContext", "Setting context: {0}", context);
        super.setContext(context);
	}

	public void refreshDynamicContent() {
		super.refreshDynamicContent();
		this.clearMBeanInfo();
	}
    
	protected abstract void onAttributeChanged(String attribName, String attribValue) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException;
    
    
    /**
     * Subscribes the bean to notifications from itself, filtered to attribute changes and
     * removals. The class name is passed as handback. Changes that reach the bean this way are
     * forwarded to the subclass hooks by handleNotification.
     */
    protected void registerNotificationListener() {
        logger.trace(1, "registerNotificationListener", "Registering JMX notification listener.");
        NotificationFilterSupport filter = new NotificationFilterSupport();
        filter.enableType(AttributeChangeNotification.ATTRIBUTE_CHANGE);
        filter.enableType("twss.attribute.removed");
        this.addNotificationListener(this, filter, getClass().getName());
    }

    protected void unregisterNotificationListener() {
        logger.trace(1, "unregisterNotificationListener", "Unregistering JMX notification listener.");
        try {
            this.removeNotificationListener(this);
        }
        catch (ListenerNotFoundException lnfe) {
            logger.logException("unregisterNotificationListener", lnfe);
        }
    }
    
    /**
     * Routes the two enabled notification types to onAttributeChanged and onAttributeRemoved.
     * Exceptions thrown by those hooks are logged and not passed back to the sender of the
     * notification. Other notification types are ignored.
     */
    public void handleNotification(Notification notification, Object handback) {
        
        if (logger.isLoggingEnabled(2))
            logger.log(2, "handleNotification", "Entering handle JMX notification: {0}", notification.toString());
        
        String notifType = notification.getType();
        
        if (notifType.equals(AttributeChangeNotification.ATTRIBUTE_CHANGE)) {
            AttributeChangeNotification changeNotif = (AttributeChangeNotification) notification;
            String attribName = changeNotif.getAttributeName();
            // The new value is expected to be a String, matching the string-only values that
            // setAttribute stores.
            String attribValue = (String) changeNotif.getNewValue();
            
            if (logger.isLoggingEnabled(1)) {
                logger.log(1, "handleNotification", "Received attribute change notification: name={0}, value={1}", new Object[] {attribName, attribValue});
            }
            
            try {
                onAttributeChanged(attribName, attribValue);
            }
            catch (Exception e) {
                logger.logException("handleNotification", e);
            }
            
        }
        
        else if (notifType.equals("twss.attribute.removed")) {
            // A notification of the removal type must be an AttributeRemovedNotification for this
            // cast to succeed.
            AttributeRemovedNotification removedNotif = (AttributeRemovedNotification) notification;
            String attribName = removedNotif.getAttributeName();
            
            if (logger.isLoggingEnabled(1)) {
                logger.log(1, "handleNotification", "Received attribute remove notification: name={0}", attribName);
            }
            
            
            try {
                onAttributeRemoved(attribName);
            }
            catch (Exception e) {
                logger.logException("handleNotification", e);
            }
            
        }
 
    }
    
    /**
     * A null attribute or a non-String value is ignored without any error. No validation runs
     * here, so a caller who needs the checks calls validateAttribute first. The key is built from
     * the current context.
     */
    public void setAttribute(Attribute attrib) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
        if (attrib == null)
            return;
        Object attrVal = attrib.getValue();
        if (attrVal instanceof String) {
            String attribValue = (String) attrib.getValue();
            String attribName = attrib.getName();

            String baseKey = getKeyBaseName();
            String key = getPropertyKey(baseKey, attribName);

            if (logger.isLoggingEnabled(2)) {
                logger.log(2, "setAttribute", "Setting attribute {0}, using key {1} to value: {2}",
                           new Object[] {attribName, key, attribValue});
            }

            setProperty(key, attribValue);

        }
    }

	/**
	 * Every attribute name returns the same answer, which is the bean's current context.
	 */
	public String getAttributeContext(String attributeName) {
		return getContext();
	}

	public void setAttributeWithContext(Attribute attribute, String attributeContext) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {

		if (logger.isLoggingEnabled(2))
			logger.log(2, "setAttributeWithContext", "Setting attribute value {0}:{1} in context: {2}", 
					   new Object[] {
						   (attribute != null ? attribute.getName() : null),
						   (attribute != null ? attribute.getValue() : null),
						   attributeContext});

		// The context is not reset afterwards, so later reads and writes on this bean keep using
		// attributeContext.
		setContext(attributeContext);
		setAttribute(attribute);
	}

	protected abstract String getAttributeDescriptionForName(String name);
	
	protected abstract String getJavaTypeForName(String name);
    
	/**
	 * Implemented by subclasses to return a fixed list of
	 * MBeanAttributeInfo objects representing the
	 * set of immutable attributes.
	 */
    protected abstract MBeanAttributeInfo[] getFixedAttributeList();

	/**
	 * A key matches when its context and the current context are both null, or both non-null and
	 * equal. With the current context "ctx1", "Svc.ctx1.Timeout" matches, while "Svc.Timeout" and
	 * "Svc.ctx2.Timeout" do not.
	 */
	protected boolean keyMatchesContext(String key) {
		boolean result = false;
		String currContext = getContext();
		String keyContext = getContextFromKey(key);
		// both null OR both non-null AND equal => Match
		if ((currContext == null && keyContext == null) ||
			(currContext != null && keyContext != null && currContext.equals(keyContext))) {
			result = true;
		}
		return result;
	}
	
	protected MBeanAttributeInfo[] makeMBeanAttributeInfo() {
		final MBeanAttributeInfo[] parentAttrs = super.makeMBeanAttributeInfo();
		MBeanAttributeInfo[] result = null;
		
		String interfaceName = getInterfaceNames();
		// Custom-properties beans get one readable and writable attribute for each stored key in
		// the current context, with the name, type and description taken from the subclass
		// lookups.
		if (interfaceName.equals(CUSTOM_PROPERTIES_INTERFACE)) {
			String baseKey = getKeyBaseName();
			String matchKey = getPropertyKey(baseKey, WILDCARD);
			if (matchKey != null) {
				String[] keyArray = findMatchingKeys(matchKey);
				if (logger.isLoggingEnabled(3)) {
					for (int ctr = 0; ctr < keyArray.length; ++ctr) {
                        if (keyMatchesContext(keyArray[ctr]))
                            logger.log(3, "makeMBeanAttributeInfo", "Found matching key: {0}", keyArray[ctr]);
					}
				}
				ArrayList attributeList = new ArrayList();
				for (int keyctr = 0; keyctr < keyArray.length; ++keyctr) {
					String attributeKey = keyArray[keyctr];
					if (!keyMatchesContext(attributeKey)) 
						continue;	// Make only attribute matching context
					String name = getAttributeNameFromKey(attributeKey);
					String desc = getAttributeDescriptionForName(name);
					String type = getJavaTypeForName(name);

					MBeanAttributeInfo attrInfo = new MBeanAttributeInfo(
						name,
						type,
						desc,
						true,							// isReadable
						true,							// isWritable
						false);							// isIs

					attributeList.add(attrInfo);
				}
				result = (MBeanAttributeInfo[])attributeList.toArray(new MBeanAttributeInfo[0]);
				
				if (logger.isLoggingEnabled(3)) {
					for (int ctr = 0; ctr < result.length; ++ctr) {
						logger.log(3,"makeMBeanAttributeInfo", "Created attribute info {0}: name={1}, type={2}, description={3}", new Object[] {new Integer(ctr), result[ctr].getName(), result[ctr].getType(), result[ctr].getDescription()});
					}
				}
			}
		}

        MBeanAttributeInfo[] extraInfo = getFixedAttributeList();
        if (extraInfo != null) {
            // The fixed attributes are merged ahead of the dynamic ones, or stand alone when there
            // are no dynamic ones.
            result = (result == null ? extraInfo : merge(extraInfo, result));
        }

		// Make sure that super's attributes are included
        result = (result == null ? parentAttrs : merge(parentAttrs, result));

		if (logger.isLoggingEnabled(3)) {
			for (int ctr = 0; ctr < result.length; ++ctr) {
				logger.log(3,"makeMBeanAttributeInfo", "MBean info entry {0}: name={1}, type={2}, description={3}", new Object[] {new Integer(ctr), result[ctr].getName(), result[ctr].getType(), result[ctr].getDescription()});
			}
		}

		return result;
	}
	
	public abstract String[] getAdditionalPropertyNames();
	
	/**
	 * Always resolves through the child mapping, whatever the interface type. The stored value is
	 * turned into a child name, and that name into the child's object name. A read failure or an
	 * unknown child gives null.
	 */
	public String getAdditionalProperty(String additionalPropertyName) {
		String result = null;
		try {
			result = (String) this.getAttribute(additionalPropertyName);
		} catch (Exception e) {
			result = null;
		}
		// The stored value is passed to the subclass mapping to find the child name.
		String childRef = getChildMBeanForPropertyValue(result);
		result = getChildMBeanReference(additionalPropertyName, childRef);
		if (logger.isLoggingEnabled(2)) {
			logger.log(2,"getAdditionalProperty", "Getting additional property {0} - value: {1}", new Object[] {additionalPropertyName, result});
		}
		return result;
	}

	public void loadMBean(String strMBeanPath) {
		// Not implemented
	}
	
	public void removeMBean(String strMBeanName) {
		// Not implemented
	}

	protected abstract String getResourceBundleLocation(Locale locale);

	/**
	 * A null locale falls back to the JVM default. The bundle location comes from the subclass and
	 * is loaded through the captured class loader.
	 */
	public String getString(String key, Locale locale) {
		
		String result = null;
		
		// Take System's default if not specified
		if (locale == null) {
			locale = Locale.getDefault();
		}

        ResourceBundle resBundle = null;

        if (locale != null) {
            // A bundle already in the cache for this locale is reused without reloading.
            resBundle = (ResourceBundle) resBundleMap.get(locale);
            // Load if needed
            if (resBundle == null) {
                String resourceLocation = getResourceBundleLocation(locale);

                try {
                    ClassLoader loader = this.getClassLoader();
                    if (logger.isLoggingEnabled(2)) {
                        logger.log(2, "getString", 
                                   "Trying to get resource bundle at location {0}, locale {1}, using class loader: {2}",
                                   new Object[] {resourceLocation, locale.toString(), loader});
                    }
                    resBundle = ResourceBundle.getBundle(resourceLocation, locale, loader);
                }
                catch (Exception e) {
                    // resBundle remains null
                }

                // Only successful loads are cached, so a location that failed to load is tried
                // again on every later call.
                if (resBundle != null) {
                    resBundleMap.put(locale, resBundle);
                }
                
            }
        }
        
        if (resBundle != null) {
            try {
                // A key missing from the bundle gives null instead of an exception.
                result = resBundle.getString(key);
            } catch (Exception e) {
                // simply do not set result
                result = null;
            }
        }
        
		if (logger.isLoggingEnabled(2)) {
			logger.log(2,"getString", "Got localized string for {0}: {1}", new Object[] {key, result});
		}
		return result;
	}



	protected abstract String getHelpBundleLocation(String strPageName, Locale locale);

	/**
	 * Returns the help page text read through the captured class loader. A null location from the
	 * subclass, or any failure while reading, gives null. A null locale falls back to the JVM
	 * default.
	 */
	public String getHelpPage(String strPageName, Locale locale) {
		String result = null;
		if (locale == null) {
			locale = Locale.getDefault();
		}
		try {
			
			String helpBundleLocation = getHelpBundleLocation(strPageName, locale);
			if (helpBundleLocation != null) {
				
				ClassLoader classLoader = getClassLoader();
				result = getResourceAsString(classLoader, helpBundleLocation);
				
			}	
		} catch (Exception e) {
			// do nothing for now...
		}	
		
		if (logger.isLoggingEnabled(2)) {
			logger.log(2,"getHelpPage", "For page name {0}, locale {1}, got location: {2}", 
					   new Object[] {strPageName, locale.toString(), result});
		}

		return result;
	}

    /**
     * Metadata for one attribute: its name, Java type, console type, description, default value
     * and the patterns for its name and value. These are set only by the constructor, because
     * every setter is private. Subclasses supply how a value is stored and how it is validated.
     */
    public static abstract class BeanAttribute {
        private String attribName = null;
        private String javaType = null;
        private String consoleType = null;
        private String description = null;
        private String defaultValue = null;
        private Pattern nameValidatePattern = null;
        private Pattern valueValidatePattern = null;
        
        public BeanAttribute(String name, String realName, String consoleName, String desc, String defaultVal, Pattern namePattern, Pattern valuePattern) {
            setName(name);
            setJavaType(realName);
            setConsoleType(consoleName);
            setDescription(desc);
            setDefault(defaultVal);
            setNameValidatePattern(namePattern);
            setValueValidatePattern(valuePattern);
        }
        
		private void setName(String name) {
			this.attribName = name;
		}

		public String getName() {
			return this.attribName;
		}
        
		private void setJavaType(String name) {
			this.javaType = name;
		}

		public String getJavaType() {
			return this.javaType;
		}

		private void setDefault(String dflt) {
			this.defaultValue = dflt;
		}

		public String getDefault() {
			return this.defaultValue;
		}
        
		private void setConsoleType(String consoleName) {
			this.consoleType = consoleName;
		}

		public String getConsoleType() {
			return this.consoleType;
		}

		private void setDescription(String description) {
			this.description = description;
		}

		public String getDescription() {
			return this.description;
		}

		private void setNameValidatePattern(Pattern pattern) {
			this.nameValidatePattern = pattern;
		}

		public Pattern getNameValidatePattern() {
			return this.nameValidatePattern;
		}

		private void setValueValidatePattern(Pattern pattern) {
			this.valueValidatePattern = pattern;
		}

		protected abstract void set(String context, String name, String value);

		public Pattern getValueValidatePattern() {
			return this.valueValidatePattern;
		}
        
        /**
         * Failures from the subclass's set are logged and swallowed, so callers are not told when
         * a value was not applied.
         */
        public void setValue(String context, String name, String value) {
            if (logger.isLoggingEnabled(2))
                logger.log(2, "setValue", "Setting value: property={0},context={1},name={2},value={3}", new Object[] {getName(), context, name, value});
            
            try {
                set(context, name, value);
            }
            catch (Exception e) {
                if (logger.isLoggingEnabled(1))
                    logger.log(1, "setValue", "Error setting bean attribute {0} value: {1}", new Object[] {getName(), value});
                logger.logException("setValue", e);
            }
            
        }

		public abstract boolean validate(String name, String value) throws AttributeNotFoundException, InvalidAttributeValueException;

        /**
         * Describes the attribute to JMX as readable and writable, using its name, Java type and
         * description.
         */
        public MBeanAttributeInfo toMBeanAttributeInfo() {
			MBeanAttributeInfo mbean = new MBeanAttributeInfo(getName(),
          											  		  getJavaType(),
          											  		  getDescription(), 
          											  		  true,	// isReadable
          											  		  true,	// isWritable
          											  		  false);// isIs
            return mbean;
        }
        
        /**
         * Delegates to the outer matchPattern, so the same whole-string and null-skipping rules
         * apply.
         */
        public static void matchPattern(String val, Pattern pattern) throws InvalidAttributeValueException {
            AbstractSOAMBean.matchPattern(val, pattern);
        }
        
        
    }
}
