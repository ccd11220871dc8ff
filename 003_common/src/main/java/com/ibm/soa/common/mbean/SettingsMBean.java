/*
 * Base class for settings MBeans that a WebSphere server hosts. registerMBean names the bean from
 * the local server's cell, node and process plus the type, interface, application and resource
 * values given at construction, escaping the bean name with mangle, and stores that ObjectName for
 * later calls. JMX requests come in through the DynamicMBean methods: attribute lookups fail in
 * this class, and invoke runs only public methods whose names appear among the operations of a
 * lazily built, cached MBeanInfo. The fire and broadcast methods list the MBeans of the same type
 * and bean name, keep those whose cluster name equals this bean's, and call attributeUpdated,
 * attributeRemoved, loadMBean or removeMBean on them; the first two then notify local listeners
 * with the bean context switched to the sender's. Static helpers build query names and JSP links
 * from the same keys, and instance helpers check or coerce string setting values.
 */
package com.ibm.soa.common.mbean;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharConversionException;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.ObjectStreamException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.SyncFailedException;
import java.io.UTFDataFormatException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.rmi.RemoteException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import javax.management.Attribute;
import javax.management.AttributeChangeNotification;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.NotificationBroadcaster;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.ReflectionException;

/**
 * Implements DynamicMBean and NotificationBroadcaster directly, so all metadata comes from
 * makeMBeanInfo and the make methods below rather than from a standard MBean interface.
 */
public class SettingsMBean implements Settings,SettingsMBeanIF,DynamicMBean, NotificationBroadcaster {

    /**
     * The class argument goes through the settingsMBeanClass cache. This initializer runs first in
     * static initialization, and the cache field is declared later without an initializer, so the
     * value stored here is not reset afterwards; an explicit initializer on that field would wipe
     * it.
     */
    private static final TraceLogger logger = TraceLogger.getLogger((SettingsMBean.settingsMBeanClass != null 
              ? SettingsMBean.settingsMBeanClass : (SettingsMBean.settingsMBeanClass = classForName("com.ibm.soa.common.mbean.SettingsMBean"))));
   

    /**
     * Identity values copied into the ObjectName keys by registerMBean; typeName and beanName also
     * pick the peer MBeans in the broadcast methods.
     */
    private String applicationName = null;
    /**
     * Null until registerMBean builds a name; getObjectName throws while it is null, and the
     * broadcast and fire methods return early.
     */
    private ObjectName objectName = null;
    private String typeName = null;
    private String beanName = null;
    private String interfaceNames = null;
    /**
     * Cached on the first getMBeanInfo call; clearMBeanInfo resets it so the next call rebuilds
     * operations and attributes.
     */
    private MBeanInfo info = null;
    /**
     * Only stored and returned through the protected data store accessors.
     */
    private Object dataStore = null;
    private String resourcePrefix = null;
    /**
     * NotificationEntry objects in registration order; one listener may appear several times with
     * different filters or handbacks, and each entry is notified separately.
     */
    private Vector listeners = new Vector();
    private String displayName=null;
    /**
     * Sent with outgoing change calls and swapped in temporarily while incoming changes are
     * delivered to listeners.
     */
    private String beanContext=null;

    public final static int MAX_TIMEOUT_SECONDS = 300;

    /**
     * Parallel to mangledChars: the character at index i here is written as a dash plus the
     * character at index i there, so the two strings must keep equal length and order. The dash
     * comes first, so a literal dash becomes -m and every dash in a mangled name starts an escape.
     */
    private static final String specialChars = "-.,*?=:\n";
    private static final String mangledChars = "mdcsqetn";

    /**
     * Uses soa as the resource key value; objectName stays null until registerMBean succeeds.
     */
    public SettingsMBean(String applicationName, String typeName, String beanName, String interfaceNames) {
        this.applicationName = applicationName;
        this.typeName = typeName;
        this.beanName = beanName;
        this.interfaceNames = interfaceNames;
        this.objectName = null;
        this.resourcePrefix = "soa";
    }

    public SettingsMBean(String applicationName, String typeName, String beanName, String interfaceNames, String resourcePrefix) {
        this.applicationName = applicationName;
        this.typeName = typeName;
        this.beanName = beanName;
        this.interfaceNames = interfaceNames;
        this.objectName = null;
        this.resourcePrefix = resourcePrefix;
    }

    protected void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Registers the MBean.
     */
    public void registerMBean() {
         // Properties is a Hashtable, so a null value for any key, such as an unset type name,
         // throws before the name is built and ends in the printed stack trace with objectName
         // left as it was. Only the bean name is escaped; the other values must already be legal
         // ObjectName values.
         try {
            String name = beanName; 
            // Escaping keeps comma, equals, colon and similar characters from breaking the key
            // list; a.b is registered as a-db.
            String mangledName = mangle(name);

            AdminService as = AdminServiceFactory.getAdminService();
            ObjectName server = as.getLocalServer();
    
            String serv = server.getKeyProperty("name");
            String cell = server.getKeyProperty("cell");
            String node = server.getKeyProperty("node");
            String process = server.getKeyProperty("process");
    
            Properties props = new Properties();
            props.put("type",typeName);
            props.put("name",mangledName);
            props.put("cell",cell);
            props.put("node",node);
            props.put("process",process);
            props.put("interface",interfaceNames);
            props.put("ApplicationName",applicationName);
            props.put("resource",resourcePrefix);
            // WebSphere domain with the eight keys type, name, cell, node, process, interface,
            // ApplicationName and resource.
            objectName = new ObjectName("WebSphere",(Hashtable)props);

            // A bean already registered under the same name is removed first, so this instance
            // replaces it instead of the register call failing on a duplicate.
            if (!as.isRegistered(objectName)) {
                as.registerMBean(this, objectName);
            }
            else {
                unregisterMBean(objectName);
                as.registerMBean(this, objectName);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterMBean() {
        try {
            // Parses the stored name back from its string form; if no name was ever set,
            // getObjectName throws and the error only goes to standard error.
            unregisterMBean(new ObjectName(getObjectName()));
        }
        catch (Exception e) {
            System.err.println(e.getClass().getName() + " " + e.getMessage());
        }
    }

    /**
     * Case-insensitive, so TRUE passes, but nothing is trimmed, so ' true' fails.
     */
    public boolean isValidBoolean(String s) {
        boolean ok = true;
        String v = s.toLowerCase();
        ok = v.equals("true") || v.equals("false");
        return ok;
    }

    public boolean isValidDecimal(String s) {
        return isValidDecimal(s, '.');
    }

    /**
     * Accepts a non-empty run of digits with at most one separator; once ok is false the rest of
     * the scan cannot make it true. Examples: 12.5 passes, 1.2.3 and -1 fail, and a lone separator
     * passes.
     */
    public boolean isValidDecimal(String s, char decimalSeparator) {
        boolean ok = true;
        boolean hasDecimal = false;
        int len = s.length();
        if (1 > len) {
            ok = false;
            return ok;
        }
        for (int i=0; i<len; ++i) {
            char ch = s.charAt(i);
            if (ch < '0' || '9' < ch) {
                if (decimalSeparator == ch && ! hasDecimal) {
                    hasDecimal = true;
                }
                else {
                    ok = false;
                }
            }
        }
        return ok;
    }

    /**
     * Checks length and alphabet together: ok starts true only when the length is within max, and
     * any non-hex character clears it. With max 4, 0aF9 passes, 0aF9b fails on length and 0xZ
     * fails on characters; null fails.
     */
    public boolean isValidHexString(String s, int max) {
        boolean ok = false;
        if (null == s) {
            return ok;
        }
        int len = s.length();
        if (len <= max) {
          ok = true;
        }
        for (int i=0; i<len; ++i) {
            char ch = s.charAt(i);
            if (('0' <= ch && ch <= '9') || ('a' <= ch && ch <= 'f') || ('A' <= ch && ch <= 'F')) ;
            else {
                ok = false;
            }
        }
        return ok;
    }

    /**
     * Needs a non-negative int within low to high inclusive: with 1..10, 5 passes and 11 fails.
     * Negatives are rejected before the range test, so a negative low bound never admits negative
     * values.
     */
    public boolean isValidRange(String integerValue,int low, int high) {
        if (isValidInteger(integerValue)) {
            boolean ok = true;
            try {
                int x = Integer.parseInt(integerValue);
                if (x < 0) ok = false;

                if (x < low || x > high) ok = false;
            }
            catch (NumberFormatException nfe) {
                ok = false;
            }
            return ok;
        }
        else {
            return false;
        }
    }

    /**
     * Digits only, no sign or separator, and the empty string fails. Nothing is parsed, so digit
     * strings beyond the int range still pass.
     */
    public boolean isValidNumeric(String s) {
        boolean ok = true;
        int len = s.length();
        if (1 > len) {
            ok = false;
            return ok;
        }
        for (int i=0; i<len; ++i) {
            char ch = s.charAt(i);
            if (ch < '0' || '9' < ch) {
                ok = false;
            }
        }
        return ok;
    }

    /**
     * Passes whatever Integer.parseInt accepts with a value of zero or more; values above
     * Integer.MAX_VALUE fail in the parse.
     */
    public boolean isValidInteger(String s) {
        boolean ok = true;
        try {
            int x = Integer.parseInt(s);
            if (x < 0) ok = false;
        }
        catch (NumberFormatException nfe) {
            ok = false;
        }
        return ok;
    }


    /**
     * Trims first, so empty or whitespace-only input passes; any other value must parse as a
     * non-negative int.
     */
    public boolean isValidIntegerOrBlank(String s) {
        boolean ok = true;
        String x = s.trim();
        try {
            if (!x.equals("")) {
               int y = Integer.parseInt(x);
               if (y < 0) ok = false;
            }
        }
        catch (NumberFormatException nfe) {
            ok = false;
        }
        return ok;
    }

    /**
     * Same rule as isValidInteger over the long range.
     */
    public boolean isValidLong(String s) {
        boolean ok = true;
        try {
            long x = (long) Long.parseLong(s);
            if (x < 0) ok = false;
        }
        catch (NumberFormatException nfe) {
            ok = false;
        }
        return ok;
    }

    /**
     * Any text Float.parseFloat accepts passes unless its value is below zero, so exponent forms
     * such as 1e3 pass.
     */
    public boolean isValidFloat(String s) {
        boolean ok = true;
        try {
            float x = (float) Float.parseFloat(s);
            if (x < 0) ok = false;
        }
        catch (NumberFormatException nfe) {
            ok = false;
        }
        return ok;
    }

    /**
     * Same rule as isValidFloat with double parsing.
     */
    public boolean isValidDouble(String s) {
        boolean ok = true;
        try {
            double x = (double) Double.parseDouble(s);
            if (x < 0) ok = false;
        }
        catch (NumberFormatException nfe) {
            ok = false;
        }
        return ok;
    }

    /**
     * A token is a non-empty word of letters, digits and the characters -.!%*_+`'~ (the token of
     * the SIP grammar), as a resource name must be.
     */
    public boolean isValidToken(String s) {
        // Null and empty both fail before the scan; the first character outside the set ends the
        // check.
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int i=0;i<s.length();i++) {
            char ch = s.charAt(i);
            if (!((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')
                  || "-.!%*_+`'~".indexOf(ch) >= 0)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fails when the value contains a comma, asterisk, question mark, equals sign, colon or
     * newline; the empty string passes. Unlike mangle, dash and dot are allowed.
     */
    public boolean isValidMBeanValue(String s) {
        boolean ok = true;
        for (int i=0;i<s.length();i++) {
            char ch = s.charAt(i);
            int j = ",*?=:\n".indexOf(ch);
            if (0 <= j) {
                ok = false;
            }
        }
        return ok;
    }

    /**
     * Counts UTF-8 bytes, not chars: café is 4 chars but 5 bytes, so with max 4 it fails. Null
     * returns false, and an encoding error is printed and also gives false.
     */
    public boolean isGoodLength(String s, int max) {
        boolean ok = false;
        if (null == s) {
            return ok;
        }
        ByteArrayOutputStream baos = null;
        OutputStreamWriter osw = null;
        try {
           int len = s.length();
           baos = new ByteArrayOutputStream(2*len);
           osw = new OutputStreamWriter(baos, "UTF8");
           osw.write(s, 0, len);
           osw.flush();
           int newLen = baos.size();
           if (newLen <= max) {
              ok = true;
           }
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
        finally {
           if (null != osw) {
              try { osw.close(); } catch(Exception xx) {};
           }
           if (null != baos) {
              try { baos.close(); } catch(Exception xx) {};
           }
        }
        return ok;
    }

    /**
     * Finds unregisterMBean(ObjectName) on the admin service's runtime class by reflection and
     * calls it; any failure in the lookup or the call is printed and swallowed, so registerMBean
     * goes on to register either way.
     */
    public static void unregisterMBean(ObjectName name) {
        try {
            AdminService as = AdminServiceFactory.getAdminService();
            Class types0[] = new Class[1];
            types0[0] = (objectNameClass != null ? objectNameClass :
                                (objectNameClass = classForName("javax.management.ObjectName")));
            Object parms0[] = new Object[1];
            parms0[0] = name;
            Class cls = as.getClass();
            Method m = cls.getMethod(
                "unregisterMBean" , types0);
            m.invoke(as, parms0);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Trims and lower-cases; anything other than true or false, including null and the empty
     * string, becomes false. ' TRUE ' returns true.
     */
    public String forceBoolean(String value) {
        if (value != null) {
            value = value.trim ();
            value = value.toLowerCase();
            if (!value.equals("false") && !value.equals("true")) {
                value = "false";
            }
            return value;
        }
        else {
            return "false";
        }
    }

    /**
     * Returns the trimmed value when every character is a digit, otherwise 0. Null gives 0, but
     * blank input comes back as the empty string because the loop never runs. ' 42 ' gives 42 and
     * 4a gives 0.
     */
    public String forceNumeric(String value) {
        if (value != null) {
            value = value.trim ();
            for (int i=0;i<value.length();i++) {
                if (value.charAt(i) < '0' || (value.charAt(i) > '9')) {
                    return "0";
                }
            }
            return value;
        }
        else {
            return "0";
        }
    }

    /**
     * Allows digits and dots, then rejects a second dot by comparing the first and last dot
     * positions: 1.5 stays, 1.2.3 and -1 become 0.0. Null gives 0.0 and blank gives the empty
     * string.
     */
    public String forceDecimal(String value) {
        if (value != null) {
            value = value.trim ();
            for (int i=0;i<value.length();i++) {
                if ((value.charAt(i) < '0' || value.charAt(i) > '9') && (value.charAt(i) != '.')) {
                    return "0.0";
                }
            }
            if (value.indexOf('.') != value.lastIndexOf('.')) {
                return "0.0";
            }
            return value;
        }
        else {
            return "0.0";
        }
    }

    /**
     * Trims, then replaces each dot with an underscore: a.b.c becomes a_b_c; null gives the empty
     * string.
     */
    public String forceNoDots(String value) {
        if (value != null) {
            value = value.trim ();
            String nValue = "";
            for (int i=0;i<value.length();i++) {
                if (value.charAt(i) == '.') {
                    nValue += "_";
                }
                else {
                    nValue += value.charAt(i);
                }
            }
            return nValue;
       }
       else {
           return "";
       }
    }

    /**
     * In this class the attribute metadata methods report no type, no possible values, no
     * properties and an empty context, and no additional properties exist.
     */
    public String getAttributeType(String name) {
        return null;
    }

    public String[] getAttributePossibleValues(String name) {
        String[] ret = {};
        return ret;
    }

    public String getAttributeProperties(String name) {
        return null;
    }

    public String getAttributeContext(String name) {
        return "";
    }

    public String[] getAdditionalPropertyNames() {
        String[] ret = {};
        return ret;
    }

    public String getAdditionalProperty(String s) {
        return null;
    }
 
    public String getApplicationName() {
        return applicationName;
    }

    /**
     * Throws NullPointerException until registerMBean has set the name.
     */
    public String getObjectName() {
        return objectName.toString();
    }

    public ObjectName getRawObjectName() {
        return objectName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getBeanName() {
        return beanName;
    }

    public String getInterfaceNames() {
        return interfaceNames;
    }

    /**
     * Delegates to setAttribute only when no context is given; a non-empty context makes this a
     * no-op in this class.
     */
    public void setAttributeWithContext(Attribute attribute,String attributeContext) throws AttributeNotFoundException,
                                             InvalidAttributeValueException,
                                             MBeanException,
                                             ReflectionException {
        if (attributeContext == null || attributeContext.equals("")) {
            setAttribute(attribute);
        }
    }

    /**
     * No attributes exist in this class, so every lookup fails; as a result getAttributes returns
     * an empty list and validateAttribute always throws unless getAttribute is overridden.
     */
    public Object getAttribute(String s) throws AttributeNotFoundException,
                                             MBeanException,
                                             ReflectionException {
        throw new AttributeNotFoundException(s);
    }

    /**
     * Every write fails with the attribute's name; setAttributes prints each such failure.
     */
    public void setAttribute(Attribute attribute) throws AttributeNotFoundException,
                                             InvalidAttributeValueException,
                                             MBeanException,
                                             ReflectionException {
        throw new AttributeNotFoundException(attribute.getName());
    }

    public void validateAttribute(Attribute attribute) throws AttributeNotFoundException,
                                             InvalidAttributeValueException,
                                             MBeanException,
                                             ReflectionException {
        // Only checks that the name resolves through getAttribute; the supplied value is not
        // examined and the result is discarded.
        Object value = getAttribute(attribute.getName());
    }

    /**
     * Names whose lookup throws are left out, so the list can be shorter than the request. A null
     * array means all attributes: names come from makeMBeanAttributeInfo and the method calls
     * itself once with that non-null array.
     */
    public AttributeList getAttributes(String[] as) {
        AttributeList list = new AttributeList();
        if (as != null) {
            for(int i=0;i<as.length;i++) {
                try {
                    String name = as[i];
                    Object value = getAttribute(name);
                    list.add(new Attribute(name, value));
                }
                catch (ReflectionException re) {
                }
                catch (AttributeNotFoundException anfe) {
                }
                catch (MBeanException mbe) {
                }
            }
            return list;
        }

        // Built fresh instead of taken from the cached MBeanInfo, so the names follow
        // makeMBeanAttributeInfo even after info is cached.
        MBeanAttributeInfo[] attrs = makeMBeanAttributeInfo();

        as = new String[attrs.length];

        for (int i=0;i<attrs.length;i++) {
            as[i] = attrs[i].getName();
        }

        return getAttributes(as);
    }

    /**
     * Built once and reused; invoke reads it on every call through getValidMethods, so the
     * operation list stays fixed until clearMBeanInfo or setMBeanInfo changes it.
     */
    public MBeanInfo getMBeanInfo() {
        if (info == null) {
            setMBeanInfo(makeMBeanInfo());
        }
        return info;
    }

    /**
     * Two checks: the operation name must be in getValidMethods, then a public method with that
     * name and the signature's parameter classes must exist on the runtime class. Signature
     * entries are loaded by Class.forName through this class's loader, so primitive names such as
     * int do not resolve and end in ReflectionException.
     */
    public Object invoke(String s, Object[] aobj, String[] as) throws MBeanException, ReflectionException {
        boolean valid = false;
        String[] validMethods = getValidMethods();
        for (int i=0;i<validMethods.length;i++) {
            if (validMethods[i].equals(s)) {
                valid = true;
                break;
            }
        }
        // Only the name is checked here; overloads are told apart later by the signature.
        if (!valid) {
            throw new MBeanException(new Exception("Invalid action "+s));
        }
        try {
            Class cls = getClass();
            Class[] types = new Class[(as != null ? as.length : 0)];
            for (int j=0;j<types.length;j++) {
                types[j] = Class.forName(as[j], true, getClass().getClassLoader());
            }
            Method m = cls.getMethod(s, types);
            return m.invoke (this, aobj);
        }
        catch (InvocationTargetException ite) {
            Throwable targetException = (Throwable) ite.getTargetException();
            if (targetException instanceof MBeanException) {
                throw (MBeanException) targetException;
            }
            else {
                throw new MBeanException((Exception)targetException, targetException.getMessage());
            }
        }
        catch (Exception e) {
            // Reached for signature classes that cannot be loaded, a missing method or a method
            // that cannot be accessed.
            throw new ReflectionException(e, "Error accessing the method (" + s + ")");
        }
    }

    /**
     * Applies each attribute in order, printing and skipping failures, then reads every attempted
     * name back through getAttributes, so the result shows stored values and omits names that
     * cannot be read. Null input returns null.
     */
    public AttributeList setAttributes(AttributeList attributelist) {

        if (attributelist == null) {
            return null;
        }
        String[] attributes = new String[attributelist.size()];
        for (int i=0;i<attributelist.size();i++) {
            try {
                Attribute attribute = (Attribute) attributelist.get(i);
                attributes[i] = attribute.getName();
                setAttribute(attribute);
            }
            catch (ReflectionException re) {
                re.printStackTrace();
            }
            catch (AttributeNotFoundException anfe) {
                anfe.printStackTrace();
            }
            catch (InvalidAttributeValueException iave) {
                iave.printStackTrace();
            }
            catch (MBeanException mbe) {
                mbe.printStackTrace();
            }
        }
        return getAttributes(attributes);
    }

    protected void setMBeanInfo(MBeanInfo info) {
        this.info = info;
    }

    protected void clearMBeanInfo() {
        this.info = null;
    }

    public void refreshDynamicContent() {
    }

    protected void setDataStore(Object objDataStore) {
        this.dataStore = objDataStore;
    }

    protected Object getDataStore() {
        return dataStore;
    }

    /**
     * Names only, in MBeanInfo order; repeated names from overloads do no harm because invoke only
     * looks for a match.
     */
    protected String[] getValidMethods() {
        MBeanOperationInfo[] ops = getMBeanInfo().getOperations();
        String[] validMethods = new String[ops.length];
        for (int i=0; i < ops.length; i++) {
            validMethods[i] = ops[i].getName();
        }
        return(validMethods);
    }

    protected MBeanAttributeInfo[] makeMBeanAttributeInfo() {
        return new MBeanAttributeInfo[0];
    }

   /**
    * A fresh helper gets the runtime class, so the operations come from the subclass in use;
    * checkClass runs before reflectMethods on that same helper.
    */
   protected MBeanOperationInfo[] makeMBeanOperationInfo() {
        SettingsHelper sh = new SettingsHelper();
        sh.checkClass(getClass());
        return sh.reflectMethods();
   }

    /**
     * Each call appends a new entry, even for a listener already present; the filter and handback
     * stay with that entry for delivery.
     */
    public void addNotificationListener(NotificationListener notificationlistener, NotificationFilter notificationfilter, 
                                        Object o) throws IllegalArgumentException {
        NotificationEntry ne = new NotificationEntry(notificationlistener, notificationfilter, o);
        listeners.addElement(ne);
    }
       

    /**
     * Walks backwards so a removal does not shift entries not yet visited, and removes every entry
     * holding this same listener object, whatever its filter or handback. Throws when none
     * matched.
     */
    public void removeNotificationListener(NotificationListener notificationlistener) throws ListenerNotFoundException {
        boolean found = false;
        for (int i=listeners.size()-1;i>=0;i--) {
            NotificationEntry ne = (NotificationEntry)listeners.elementAt(i);
            if (ne.listener == notificationlistener) {
                listeners.removeElementAt(i);
                found = true;
            }
        }
        if (!found) {
            throw new ListenerNotFoundException();
        }
    }

    /**
     * Declares a single notification type, the standard attribute change type carried by
     * AttributeChangeNotification.
     */
    public MBeanNotificationInfo[] makeNotificationInfo() {
        String notifsTypeAC[] = new String[1];
        notifsTypeAC[0] = AttributeChangeNotification.ATTRIBUTE_CHANGE;
        MBeanNotificationInfo[] not = new MBeanNotificationInfo[1];
        not[0] = new MBeanNotificationInfo(notifsTypeAC, "javax.management.AttributeChangeNotification", "");
        return not;
    }

    public MBeanNotificationInfo[] getNotificationInfo() {
        return makeNotificationInfo();
    }

    /**
     * The MBean's class name is the runtime class and its description is the bean name; no
     * constructors are exposed.
     */
    protected MBeanInfo makeMBeanInfo() {
        MBeanOperationInfo[] ops = makeMBeanOperationInfo();
        MBeanAttributeInfo[] attrs = makeMBeanAttributeInfo();
        MBeanConstructorInfo[] cons = new MBeanConstructorInfo[0];
        MBeanNotificationInfo[] nots = makeNotificationInfo();
        return new MBeanInfo(getClass().getName(), getBeanName(), attrs, cons, ops, nots);
    }

    /**
     * Concatenates array1 then array2: lengths 2 and 3 give 5 entries with array2 starting at
     * index 2. Neither array may be null.
     */
    protected MBeanAttributeInfo[] merge(MBeanAttributeInfo[] array1, MBeanAttributeInfo[] array2) {
        MBeanAttributeInfo[] merged = new MBeanAttributeInfo[array1.length+array2.length];
        System.arraycopy(array1, 0, merged, 0, array1.length);
        System.arraycopy(array2, 0, merged, array1.length, array2.length);
        return merged;
    }

    /**
     * Calls loadMBean with the attribute name on each listed MBean of the same type and bean name
     * in this bean's cluster. A peer is skipped when its entry is null, when either cluster name
     * is null or when the names differ; a failing call is printed and the loop moves on.
     */
    protected void broadcastLoadMBeans(String attributeName) {
        try {
            if (objectName == null) return;

            // Calls go through ClusterAdminService, not the AdminServiceFactory service used for
            // registration.
            AdminService as = ClusterAdminService.getAdminService();
            ClusterHelper clusterHelper = new ClusterHelper();
            String clusterName = clusterHelper.getClusterName(objectName);

            SettingsAccessor ac = new SettingsAccessor(getTypeName(),getBeanName());
            ObjectName[] objs = ac.listMBeans(getTypeName(),getBeanName());

            for (int i=0;i<objs.length;i++) {
                try {
                    if (objs[i] == null) continue;
                    String cn = clusterHelper.getClusterName(objs[i]);
                    if (cn == null || clusterName == null || !cn.equals(clusterName)) continue;
                    String[] types = {"java.lang.String"};
                    Object[] parms = new String[] {attributeName};
                    // Signature and arguments are parallel arrays: one java.lang.String parameter
                    // carrying the attribute name.
                    as.invoke(objs[i], "loadMBean", parms, types);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same peer selection as broadcastLoadMBeans, calling removeMBean with the attribute name
     * instead.
     */
    protected void broadcastRemoveMBeans(String attributeName) {
        try {
            if (objectName == null) return;

            AdminService as = ClusterAdminService.getAdminService();

            ClusterHelper clusterHelper = new ClusterHelper();
            String clusterName = clusterHelper.getClusterName(objectName);

            SettingsAccessor ac = new SettingsAccessor(getTypeName(),getBeanName());
            ObjectName[] objs = ac.listMBeans(getTypeName(),getBeanName());

            for (int i=0;i<objs.length;i++) {
                try {
                    if (objs[i] == null) continue;
                    String cn = clusterHelper.getClusterName(objs[i]);
                    if (cn == null || clusterName == null || !cn.equals(clusterName)) continue;
                    String types[] = {"java.lang.String"};
                    String parms[] = {attributeName};
                    as.invoke(objs[i], "removeMBean", parms, types);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the current context, the attribute name and the new value to attributeUpdated on each
     * peer chosen with the same skip rules as broadcastLoadMBeans. Does nothing before
     * registration.
     */
    protected void fireAttributeUpdated(String attributeName, String attributeValue) {
        try {
            if (objectName == null) return;

            AdminService as = ClusterAdminService.getAdminService();

            ClusterHelper clusterHelper = new ClusterHelper();
            String clusterName = clusterHelper.getClusterName(objectName);

            SettingsAccessor ac = new SettingsAccessor(getTypeName(),getBeanName());
            ObjectName[] objs = ac.listMBeans(getTypeName(),getBeanName());

            for (int i=0;i<objs.length;i++) {
                try {
                    if (objs[i] == null) continue;
                    String cn = clusterHelper.getClusterName(objs[i]);
                    if (cn == null || clusterName == null || !cn.equals(clusterName)) continue;
                    // The class name comes from the stringClass cache; all three parameters are
                    // Strings.
                    String strClass = (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))).getName();
                    String[] types = {strClass, strClass, strClass};
                    // The context is read at send time, so a caller needing a particular context
                    // must set it before this call.
                    String[] parms = {getContext(), attributeName, attributeValue};
                    as.invoke(objs[i], "attributeUpdated", parms, types);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like fireAttributeUpdated, but calls attributeRemoved with the current context and the
     * attribute name.
     */
    protected void fireAttributeRemoved(String attributeName) {
        try {
            if (objectName == null) return;

            AdminService as = ClusterAdminService.getAdminService();

            ClusterHelper clusterHelper = new ClusterHelper();
            String clusterName = clusterHelper.getClusterName(objectName);

            SettingsAccessor ac = new SettingsAccessor(getTypeName(),getBeanName());
            ObjectName[] objs = ac.listMBeans(getTypeName(),getBeanName());

            for (int i=0;i<objs.length;i++) {
                try {
                    if (objs[i] == null) continue;
                    String cn = clusterHelper.getClusterName(objs[i]);
                    if (cn == null || clusterName == null || !cn.equals(clusterName)) continue;
                    String strClass = (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))).getName();
                    String[] types = {strClass, strClass};
                    String[] parms = {getContext(), attributeName};
                    as.invoke(objs[i], "attributeRemoved", parms, types);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receiving side of fireAttributeUpdated. With listeners present it saves the current context,
     * switches to the sender's so handlers calling getContext see it, sends one attribute change
     * notification to each entry whose filter is null or accepts it, then restores the old
     * context. With no listeners the context is left alone and nothing is logged.
     */
    public synchronized void attributeUpdated(String context, String attributeName, String attributeValue) {
        if (listeners != null && listeners.size() > 0) {
            String oldContext = getContext();
            try {
                setContext(context);
                if (logger.isLoggingEnabled(2)) {
                    logger.log(2, "attributeUpdated", 
                               "About to call listeners with: name={0}, context={1}, value={2}", 
                               new Object[] {attributeName, context, attributeValue});
                }

                // Sequence number is always 0 and the old value is the empty string; only the name
                // and new value carry information, typed as java.lang.String.
                AttributeChangeNotification acn = new AttributeChangeNotification(this, 0, System.currentTimeMillis(), 
                                                                                  "", attributeName, "java.lang.String", "",
                                                                                  attributeValue);
                for (int i=0;i<listeners.size();i++) {
                    NotificationEntry ne = (NotificationEntry)listeners.elementAt(i);
                    if ((ne.filter == null || ne.filter.isNotificationEnabled(acn)) &&
                        ne.listener != null) {
                        // A failing listener is printed and does not stop delivery to the others.
                        try {
                            ne.listener.handleNotification(acn, ne.obj);
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            // Runs after both the normal path and a caught exception, so the swapped-in context
            // does not outlive this call.
            setContext(oldContext);        
        }
    }

    /**
     * Same flow as attributeUpdated, delivering an AttributeRemovedNotification built from the
     * context and attribute name.
     */
    public synchronized void attributeRemoved(String context, String attributeName) {
        if (listeners != null && listeners.size() > 0) {
            String oldContext = getContext();
            try {
                setContext(context);
                if (logger.isLoggingEnabled(2)) {
                    logger.log(2, "attributeRemoved", 
                               "About to call listeners with: name={0}, context={1}", 
                               new Object[] {attributeName, context});
                }

                AttributeRemovedNotification arn = new AttributeRemovedNotification(this, 0, System.currentTimeMillis(),
                                                                                    "", context, attributeName);
                for (int i=0;i<listeners.size();i++) {
                    NotificationEntry ne = (NotificationEntry)listeners.elementAt(i);
                    if ((ne.filter == null || ne.filter.isNotificationEnabled(arn)) &&
                        ne.listener != null) {
                        try {
                            ne.listener.handleNotification(arn, ne.obj);
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            setContext(oldContext);        
        }
    }

    /**
     * Both getDisplayName overloads return the same field; the locale is ignored.
     */
    public String getDisplayName() {
      return this.displayName;
    }

    /**
     * Synchronized on this, like attributeUpdated and attributeRemoved, so another thread's set or
     * get waits until a delivery has restored the context.
     */
    public synchronized void setContext(String context) {
        this.beanContext=context;
   }

    public synchronized String getContext() {
        return this.beanContext;
   }

   public String getDisplayName(Locale locale) {
      return this.displayName;
    }
    
    
    public void setDisplayName(String name) {
      this.displayName=name;
    }

    /**
     * Writes each character found in specialChars as a dash plus its code letter and copies the
     * rest, so the result is at most twice as long. x=1:2 becomes x-e1-t2 and a-b becomes a-mb;
     * null gives the empty string.
     */
    public static String mangle(String name) {
        if (null == name) {
            return "";
        }
        int len = name.length();
        StringBuffer sb = new StringBuffer(2*len);
        for(int i=0;i<len;++i) {
            char ch = name.charAt(i);
            int j = specialChars.indexOf(ch);
            if (0 <= j) {
                sb.append('-');
                char mch = mangledChars.charAt(j);
                sb.append(mch);
            }
            else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Reverses mangle: a dash plus a code letter becomes the special character, a dash plus any
     * other character yields just that character, and a trailing dash stays. x-e1-t2 gives back
     * x=1:2; null gives the empty string.
     */
    public static String unmangle(String name) {
        if (null == name) {
            return "";
        }
        int len = name.length();
        StringBuffer sb = new StringBuffer(2*len);
        for(int i=0;i<len;++i) {
            char ch = name.charAt(i);
            if ('-' == ch) {
                // Consumes the second character of the pair so the loop's own increment moves past
                // it.
                ++i;
                if (i < len) {
                    ch = name.charAt(i);
                    int j = mangledChars.indexOf(ch);
                    if (0 <= j) {
                        char sch = specialChars.charAt(j);
                        sb.append(sch);
                    }
                    else {
                        sb.append(ch);
                    }
                }
                else {
                    sb.append('-');
                }
            }
            else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Builds a property-list pattern with the wildcard, so registered names with extra keys such
     * as resource still match. Only the name is mangled, matching how registerMBean stores it.
     * Cell c1 and name a.b give WebSphere:*,cell=c1,...,name=a-db,...; any malformed value returns
     * null.
     */
    public static ObjectName makeQueryObjectName(String cell, String node, String process, String name, String type_, String interface_, String applicationName) {
        ObjectName on = null;
        try {
        StringBuffer sb = new StringBuffer(256);
        String mangledName = mangle(name);
        sb.append("WebSphere:*");
        sb.append(",cell=");
        sb.append(cell);
        sb.append(",node=");
        sb.append(node);
        sb.append(",process=");
        sb.append(process);
        sb.append(",name=");
        sb.append(mangledName);
        sb.append(",type=");
        sb.append(type_);
        sb.append(",interface=");
        sb.append(interface_);
        sb.append(",ApplicationName=");
        sb.append(applicationName);
        String qs = sb.toString();
        on = new ObjectName(qs);
        }
        catch (Exception ex) {
        }
        return on;
    }

    /**
     * Same as the seven-argument form with a templateName key added.
     */
    public static ObjectName makeQueryObjectName(String cell, String node, String process, String name, String type_, String interface_, String applicationName, String templateName) {
        ObjectName on = null;
        try {
        StringBuffer sb = new StringBuffer(256);
        String mangledName = mangle(name);
        sb.append("WebSphere:*");
        sb.append(",cell=");
        sb.append(cell);
        sb.append(",node=");
        sb.append(node);
        sb.append(",process=");
        sb.append(process);
        sb.append(",name=");
        sb.append(mangledName);
        sb.append(",type=");
        sb.append(type_);
        sb.append(",interface=");
        sb.append(interface_);
        sb.append(",ApplicationName=");
        sb.append(applicationName);
        sb.append(",templateName=");
        sb.append(templateName);
        String qs = sb.toString();
        on = new ObjectName(qs);
        }
        catch (Exception ex) {
        }
        return on;
    }

    /**
     * Builds jspName.jsp?cell=...&amp;node=... with each value URL-encoded and pairs joined by the
     * HTML-escaped ampersand, a form that can be written into HTML markup as is. The name is not
     * mangled here. A null argument makes encoding fail and the empty string is returned.
     */
    public static String makeLinkURL(String jspName, String cell, String node, String process, String name, String type_, String interface_, String applicationName) {
        String linkURL = "";
        try {
        StringBuffer sb = new StringBuffer(256);
        sb.append(jspName);
        sb.append(".jsp" );
        sb.append("?");
        sb.append("cell=");
        // The one-argument URLEncoder.encode uses the platform default encoding.
        sb.append(URLEncoder.encode(cell));
        sb.append("&amp;");
        sb.append("node=");
        sb.append(URLEncoder.encode(node));
        sb.append("&amp;");
        sb.append("process=");
        sb.append(URLEncoder.encode(process));
        sb.append("&amp;");
        sb.append("name=");
        sb.append(URLEncoder.encode(name));
        sb.append("&amp;");
        sb.append("type=");
        sb.append(URLEncoder.encode(type_));
        sb.append("&amp;");
        sb.append("interface=");
        sb.append(URLEncoder.encode(interface_));
        sb.append("&amp;");
        sb.append("ApplicationName=");
        sb.append(URLEncoder.encode(applicationName));
        linkURL = sb.toString();
        }
        catch (Exception ex) {
        }
        return linkURL;
    }

    /**
     * Same as the previous form with templateName appended as the last pair.
     */
    public static String makeLinkURL(String jspName, String cell, String node, String process, String name, String type_, String interface_, String applicationName, String templateName) {
        String linkURL = "";
        try {
        StringBuffer sb = new StringBuffer(256);
        sb.append(jspName);
        sb.append(".jsp" );
        sb.append("?");
        sb.append("cell=");
        sb.append(URLEncoder.encode(cell));
        sb.append("&amp;");
        sb.append("node=");
        sb.append(URLEncoder.encode(node));
        sb.append("&amp;");
        sb.append("process=");
        sb.append(URLEncoder.encode(process));
        sb.append("&amp;");
        sb.append("name=");
        sb.append(URLEncoder.encode(name));
        sb.append("&amp;");
        sb.append("type=");
        sb.append(URLEncoder.encode(type_));
        sb.append("&amp;");
        sb.append("interface=");
        sb.append(URLEncoder.encode(interface_));
        sb.append("&amp;");
        sb.append("ApplicationName=");
        sb.append(URLEncoder.encode(applicationName));
        sb.append("&amp;");
        sb.append("templateName=");
        sb.append(URLEncoder.encode(templateName));
        linkURL = sb.toString();
        }
        catch (Exception ex) {
        }
        return linkURL;
    }

    /**
     * Takes each value from the ObjectName's keys and unmangles the name, so a name key of a-db
     * yields name=a.b. A null jspName uses the interface key as the page. A missing key makes
     * encoding fail and the empty string is returned.
     */
    public static String makeLinkURL(String jspName, ObjectName objectName) {
        String linkURL = "";
        try {
        String interface_ = objectName.getKeyProperty("interface");
        String mangledName = objectName.getKeyProperty("name");
        String name = SettingsMBean.unmangle(mangledName);
        String targetJSP = jspName;
        if ((null == jspName)) targetJSP = interface_;
        StringBuffer sb = new StringBuffer(256);
        sb.append(targetJSP);
        sb.append(".jsp");
        sb.append("?");
        sb.append("cell=");
        sb.append(URLEncoder.encode(objectName.getKeyProperty("cell")));
        sb.append("&amp;");
        sb.append("node=");
        sb.append(URLEncoder.encode(objectName.getKeyProperty("node")));
        sb.append("&amp;");
        sb.append("process=");
        sb.append(URLEncoder.encode(objectName.getKeyProperty("process")));
        sb.append("&amp;");
        sb.append("name=");
        sb.append(URLEncoder.encode(name));
        sb.append("&amp;");
        sb.append("type=");
        sb.append(URLEncoder.encode(objectName.getKeyProperty("type")));
        sb.append("&amp;");
        sb.append("interface=");
        sb.append(URLEncoder.encode(interface_));
        sb.append("&amp;");
        sb.append("ApplicationName=");
        sb.append(URLEncoder.encode(objectName.getKeyProperty("ApplicationName")));
        linkURL = sb.toString();
        }
        catch (Exception ex) {
        }
        return linkURL;
   }

    public String getString(String key, Locale locale) {
        return null;
    }

    /**
     * The default help text is the name itself, the same form getResourceAsString returns when
     * nothing can be read.
     */
    public String getHelpPage(String name, Locale locale) {
        return "name: " + name;
    }

    /**
     * Looks up the resource with locale fallback under doPrivileged, reads all bytes and decodes
     * them with the platform default charset. When no candidate exists the stream is null, reading
     * fails and the result is name: followed by the resource name.
     */
    protected String getResourceAsString(ClassLoader ldrClass, String resourceName) {
        try {
            final ClassLoader ldr = ldrClass;
            final String res = resourceName;
            InputStream is = (InputStream) AccessController.doPrivileged(new PrivilegedAction() {
                public Object run() {
                    //try the full locale name first, then without the country part, then en_US
                    int iIndexOfBar = res.lastIndexOf("_");                    
                    // Fallback traced for msgs_fr_CA.html: the exact name, then msgs_fr.html with
                    // the last underscore and two characters after it removed, then
                    // msgs_en_US.html with fr_CA replaced. Each step runs only when the previous
                    // lookup found nothing and the name contains an underscore.
                    String resourceName_specific = res;
                    InputStream is2 = null;
                    is2 = ldr.getResourceAsStream(resourceName_specific);
                    
                    if (is2 == null && iIndexOfBar >= 0){
                        String resourceName_general = res;
                        int i = resourceName_general.lastIndexOf("_");
                        // Needs at least three characters after the underscore, the two-letter
                        // country plus at least one more.
                        if (i >= 0 && i < (resourceName_general.length() - 3)){
                                resourceName_general = resourceName_general.substring(0, i) + resourceName_general.substring(i+3);
                        }
                        is2 = ldr.getResourceAsStream(resourceName_general);
                        if (is2 == null && iIndexOfBar >= 0){
                            String resourceName_default = res;
                            i = resourceName_default.lastIndexOf("_");
                            // Also needs at least three characters before the underscore so the
                            // two characters just before it can be replaced.
                            if (i >= 0 && i>= 3 && i < (resourceName_default.length() - 3)){
                                resourceName_default = resourceName_default.substring(0, i-2)+"en_US"+resourceName_default.substring(i+3);
                            }
                            is2 = ldr.getResourceAsStream(resourceName_default);
                        }                        
                    }
                    return is2;
                }
            } );
            String value = null;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int b;
            // Reads one byte at a time into memory; the whole resource is held before decoding.
            while ((b = is.read()) != -1) {
                baos.write(b);
            }
            is.close();
            value = new String(baos.toByteArray());
            return value;
        }
        catch (Exception e) {
            return "name: " + resourceName;
        }
    }

    /**
     * Utility to test if an HTTP or SIP endpoint is valid.
     * A return of 'true' indicates that the endpoint is valid.
     * A return of 'false' indicates that the endpoint is invalid.
     */
    public boolean isValidEndpoint(String endPoint) {
      // A sip: prefix passes without any network call; an http: URL must connect within 10 seconds
      // and then one line is read; anything else is split at the first colon into host and port,
      // given 10 seconds to connect and 10 to answer a TEST line. A string without a colon passes
      // without connecting. The catch clauses fix true or false per exception type, and the
      // finally block logs and closes whatever was opened.
      URLConnection conn = null;
      BufferedReader input = null;
      PrintStream output = null;
      Socket socket = null;
      String result = null;
      String exceptionMessage = null;
      if (logger.isLoggingEnabled(2)) {
          logger.log(2,
                     "isValidEndPoint",
                     "endpoint: "+ endPoint);
      }
      try {
        if (endPoint.startsWith("sip:")) {
            return true;
        } else if (endPoint.startsWith("http:")) {
          URL url = new URL(endPoint);
          conn = url.openConnection();
          conn.setConnectTimeout(10000);
          try {
            // Only a connect timeout fails here; other connect errors go to the outer catch
            // clauses.
            conn.connect();
          }
          catch (SocketTimeoutException e) {
            exceptionMessage = e.getClass().getName() + " " + e.getMessage();
            return false;
          }
          // For HTTP, a not-found response makes getInputStream throw FileNotFoundException, which
          // the outer handler turns into false.
          input = new BufferedReader( new InputStreamReader( conn.getInputStream() ) );
          result = input.readLine();
          return true;
        } else {
          // it had better be a direct socket connect string
          int iColon = endPoint.indexOf(":");
          int port = 0;
          String hostname = null;
          if (iColon >= 0) {
            String pStr = endPoint.substring(iColon + 1);
            // A port that is not a number throws NumberFormatException, caught only by the final
            // Throwable clause, giving true.
            port = Integer.parseInt(pStr);
            hostname = endPoint.substring(0, iColon);
          }
          else {
            // skip
            return true;
          }
          InetAddress ip = InetAddress.getByName(hostname);
          socket = new Socket();
          try {
            socket.connect(new InetSocketAddress(ip, port), 10000);
          }
          catch (SocketTimeoutException e) {
            exceptionMessage = e.getClass().getName() + " " + e.getMessage();
            return false;
          }
          // A read timeout raises SocketTimeoutException, a subclass of InterruptedIOException, so
          // an unanswered TEST line after a successful connect gives true, unlike a connect
          // timeout.
          socket.setSoTimeout(10000);  //10 seconds
          input = new BufferedReader(new InputStreamReader(socket.getInputStream()));
          output =
              new PrintStream(new BufferedOutputStream(socket.getOutputStream(),
                                                       1024),
                              false);
          // The reply is not inspected; getting one line, or the stream ending, is enough.
          output.println("TEST"); // send some unknown command
          output.flush();
          result = input.readLine();
          return true;
        }
      }
      catch (CharConversionException e) {
        exceptionMessage = e.getClass().getName() + " " + e.getMessage();
        return true;
      }
      catch (EOFException e) {
        exceptionMessage = e.getClass().getName() + " " + e.getMessage();
        return true;
      }
      catch (FileNotFoundException e) {
        exceptionMessage = e.getClass().getName() + " " + e.getMessage();
        return false;
      }
      catch (InterruptedIOException e) {
        exceptionMessage = e.getClass().getName() + " " + e.getMessage();
        return true;
      }
      catch (MalformedURLException e) {
        exceptionMessage = e.getClass().getName() + " " + e.getMessage();
        return false;
      }
      catch (ObjectStreamException e) {
        exceptionMessage = e.getClass().getName() + " " + e.getMessage();
        return true;
      }
      catch (ProtocolException e) {
        exceptionMessage = e.getClass().getName() + " " + e.getMessage();
        return true;
      }
      catch (RemoteException e) {
        exceptionMessage = e.getClass().getName() + " " + e.getMessage();
        return false;
      }
      catch (SocketException e) {
        exceptionMessage = e.getClass().getName() + " " + e.getMessage();
        if (exceptionMessage.indexOf("Connection refused") >= 0) {
            // a refused connection is still treated as valid
            return true;
        }
        return false;
      }
      catch (SyncFailedException e) {
        exceptionMessage = e.getClass().getName() + " " + e.getMessage();
        return false;
      }
      catch (UnknownHostException e) {
        // A host name that does not resolve, from InetAddress.getByName or the URL connection.
        exceptionMessage = e.getClass().getName() + " " + e.getMessage();
        return false;
      }
      catch (UnknownServiceException e) {
        exceptionMessage = e.getClass().getName() + " " + e.getMessage();
        return false;
      }
      catch (UnsupportedEncodingException e) {
        exceptionMessage = e.getClass().getName() + " " + e.getMessage();
        return true;
      }
      catch (UTFDataFormatException e) {
        exceptionMessage = e.getClass().getName() + " " + e.getMessage();
        return true;
      }
      catch (Throwable e) {
        exceptionMessage = e.getClass().getName() + " " + e.getMessage();
        return true;
      }
      finally {
          // Runs after every return above, so the logged exception and reply line reflect the path
          // taken.
          if (logger.isLoggingEnabled(2)) {
            logger.log(2,
                       "isValidEndPoint",
                       "exception: "+ exceptionMessage);
            logger.log(2,
                       "isValidEndPoint",
                       "result: "+ result);
          }
        // Each close is guarded separately so one failure does not skip the others.
        try {
          if (input != null)
            input.close();
        } catch (Exception e) {
        }
        try {
          if (output != null)
            output.close();
        } catch (Exception e) {
        }
        try {
          if (socket != null)
            socket.close();
        } catch (Exception e) {
        }
      }
    }

  
     /**
      * Lazily filled by the ternaries in the logger initializer, unregisterMBean and the fire
      * methods.
      */
     static Class settingsMBeanClass; 
     static Class objectNameClass; 
     static Class stringClass; 
  
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so callers, including a
     * static field initializer, need no throws clause.
     */
    static Class classForName(String className){
       try {
          return( Class.forName(className));
       }
       catch(ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
       }

    }
    
    /**
     * One addNotificationListener registration: the listener, its optional filter and the handback
     * object passed back to the listener with each notification.
     */
    private class NotificationEntry {
        public NotificationListener listener;
        public NotificationFilter filter;
        public Object obj;

        public NotificationEntry(NotificationListener listener, NotificationFilter filter, Object object) {
            this.listener = listener;
            this.filter = filter;
            this.obj = object;
        }
    }

}
