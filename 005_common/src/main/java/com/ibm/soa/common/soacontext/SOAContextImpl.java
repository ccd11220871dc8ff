package com.ibm.soa.common.soacontext;

import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.utils.TraceLogger;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * By default, the constructor auto-generates a globalTransactionID, which follows the following format:
 *    <SOAContextImpl_local_ip_address_string>_<System.currentTimeMillis()>_<abs(randomInt())>
 * <p/>
 * Note: not threadsafe. An instance of this class must not be accessed (read or written)
 *       concurrently across threads.
 */
class SOAContextImpl implements SOAContext, Serializable {
    /**
     * The logger and the other static fields are not part of the serialized form. Only the
     * instance fields below are written out.
     */
    private static final TraceLogger logger = TraceLogger.getLogger(SOAContextImpl.class);
    /**
     * One generator is shared by all instances and seeded from the clock once, at class
     * initialization. It supplies only the last segment of generated IDs.
     */
    private static final Random RANDOM = new Random(System.currentTimeMillis());
    private static final String UNAUTHENTICATED = "UNAUTHENTICATED"; //$NON-NLS-1$
    private static final String CLASS_SHORT_NAME;
    private static final String HOST_ADDRESS;
    /** unique reference to the property where this is stored in a message context */
    public static final String MESSAGE_CONTEXT_PROPERTY;

   static {
       Class<?> clazz = SOAContextImpl.class; 
        String className = clazz.getName();
        // The package name's length plus one also skips the separating dot. For
        // "com.ibm.soa.common.soacontext" that is 29 + 1 = 30, so substring(30) of the full class
        // name leaves "SOAContextImpl", which becomes the first segment of every generated ID.
        int packageNameLengthWithTrailingDot = clazz.getPackage().getName().length() + 1;
        CLASS_SHORT_NAME = className.substring(packageNameLengthWithTrailingDot);
        
        // The local host is resolved once, while the class initializes. If that fails, the
        // IllegalStateException escapes the static initializer and the JVM reports an
        // ExceptionInInitializerError. Every later use of this class in the same class loader then
        // fails with NoClassDefFoundError, so no context can be built on such a host.
        try {
        	HOST_ADDRESS = InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException uhe) {
        	throw new IllegalStateException(uhe.getLocalizedMessage());
        }

        // The key is the name of the SOAContext interface, not of this class, so code that holds
        // only the interface can find the context under the same string.
        MESSAGE_CONTEXT_PROPERTY = SOAContext.class.getName().toString();
    }
   
   /////// note that all fields must be serializable
   //list of exceptions encountered during initialization of the SOAContext
   private List /*Exceptions*/ exceptionList = null;
   /**
    * Each value is a LinkedList owned by this context. addAll copies the caller's elements into it
    * and never stores the caller's list, so later changes to that list do not show here.
    * Everything placed in these maps and in exceptionList must be serializable, or serializing the
    * context fails.
    */
   private final Map /*String groupURI->List of endpoints*/ resolvedGroupsMap = new HashMap();
   private final Map /*String*/ policyMap = new HashMap();
   private String globalTransactionID;
   private int operationTargets = 1; 	
   /**
    * This stays null until setRequesterLocale succeeds, and getRequesterLocale returns it as is.
    */
   private Locale requesterLocale = null;
   private String requesterID = UNAUTHENTICATED;
   private String requestURL  = "";


    
    /** Construct a SOAContextImpl, auto-generating a globalTransactionID, which follows the following format:
     *    <SOAContextImpl_local_ip_address_string>_<System.currentTimeMillis()>_<abs(randomInt())>
     */
    SOAContextImpl() {
        final String sourceMethodName = "<init>";
            // Each trace block is guarded, so the message text and its parameter array are built
            // only when level 2 tracing is enabled.
            if (logger.isLoggingEnabled(2)) {
                String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, new String[] { null, null });
                logger.log(2, sourceMethodName, message);
            }
        
        // This runs only on ordinary construction. Deserialization skips this constructor, because
        // Object is the first non-serializable superclass, so a deserialized context keeps the ID
        // that was written out instead of getting a new one.
        globalTransactionID = generateDefaultTransactionID();
        
        if (logger.isLoggingEnabled(2)) {
            String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, new String[] { null, null });
            logger.log(2, sourceMethodName, message);
        }
    }
    
    /** Generate a default globalTransactionID.
     * 
     * @return a globalTransactionID, which follows the following format:
     *    <SOAContextImpl_local_ip_address_string>_<System.currentTimeMillis()>_<abs(randomInt())>
     */
    private String generateDefaultTransactionID() {
        final String sourceMethodName = "generateDefaultTransactionID";
            if (logger.isLoggingEnabled(2)) {
                String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, new String[] { null, null });
                logger.log(2, sourceMethodName, message);
            }
            
            // The segments are joined with underscores. With host address H, clock reading T and a
            // random int of -7, the result is "SOAContextImpl_H_T_7". The first two segments are
            // fixed for the life of the class, so two contexts built in the same millisecond
            // differ only in the random part.
            StringBuffer sb = new StringBuffer();
            sb.append(CLASS_SHORT_NAME);
            sb.append("_");
            sb.append(HOST_ADDRESS);
            sb.append("_");
            sb.append(System.currentTimeMillis());
            sb.append("_");
            sb.append(Math.abs(RANDOM.nextInt()));
            
            String retval = sb.toString();
            
            if (logger.isLoggingEnabled(2)) {
                String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, new String[] { null, null, retval });
                logger.log(2, sourceMethodName, message);
            }
        
        return retval;
    }   
	/**
	 * Adds an exception from Initialization.
	 * @param exception the exception that occurred during context initialization (cannot be null)
	 */
    void addExceptionFromInitialization(Exception exception) {
        final String sourceMethodName = "addExceptionFromInitialization";
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, String.valueOf(exception) };
                String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
        // The list is created only on the first exception, so a context without initialization
        // errors carries no list.
        if (exceptionList == null) {
            exceptionList = new LinkedList();
        }
        
        exceptionList.add(exception);
        
        if (logger.isLoggingEnabled(2)) {
            String[] params = new String[] { null, null, exception.getClass().getName(), exception.getLocalizedMessage() };
            String message = SOACMessages.getSubstitutedMessage("SOAC0044", null, null, params);
            logger.log(2, sourceMethodName, message);
        }
        
        if (logger.isLoggingEnabled(2)) {
            String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, new String[] { null, null });
            logger.log(2, sourceMethodName, message);
        }
	}

	/**
	 * Gets a List (in the order in which they occurred) "exception" entries created during initialization of the SOAContext. 
     * @return a List (in the order in which they occurred) "exception" entries created during initialization of the SOAContext.
     *         If there are no exceptions, an empty List will be returned.
     *         The returned List cannot be modified.
	 */	
	public List getExceptionsFromInitialization() {
        final String sourceMethodName = "getExceptionsFromInitialization";
            if (logger.isLoggingEnabled(2)) {
                String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, new String[] { null, null });
                logger.log(2, sourceMethodName, message);
            }
            
            // Until the first exception is added, the list does not exist and the shared
            // EMPTY_LIST is returned, which never sees later additions. After that, the returned
            // read-only view reflects every exception added later.
            List retval = exceptionList == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(exceptionList);
            
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, String.valueOf(retval) };
                String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
        return retval;
	}
	
	/**
	 * Sets the globalTransactionID.
     * @param globalTransactionID a unique ID identifying the current request/response exchange, but can be any String.
     *                            This field cannot be null.
     * @throws NullPointerException if globalTransactionID is null
	 */
    void setGlobalTransactionID(String globalTransactionID) {
        final String sourceMethodName = "setGlobalTransactionID";
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, String.valueOf(globalTransactionID) };
                String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
        // intern() is the only null check here. A null ID throws NullPointerException from this
        // call, as documented, and the field keeps its previous value.
        this.globalTransactionID = globalTransactionID.intern();
        
        if (logger.isLoggingEnabled(2)) {
            String[] params = new String[] { null, null, String.valueOf(this), globalTransactionID };
            String message = SOACMessages.getSubstitutedMessage("SOAC0045", null, null, params);
            logger.log(2, sourceMethodName, message);
        }
        
        if (logger.isLoggingEnabled(2)) {
            String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, new String[] { null, null });
            logger.log(2, sourceMethodName, message);
        }
	}

	/**
	 * Gets the globalTransactionID.
     * @return a unique ID identifying the current request/response exchange, but can be any String.
     *         If no transaction ID has been set, the default ID generated at construction is returned.
	 */
	public String getGlobalTransactionID() {
        // The result is never null, because the constructor always assigns a generated ID and the
        // setter cannot store null.
        String retval = globalTransactionID;
        
		return retval;
        }

	/**
	 * Sets the operationTargets semantics associated with the current request/response exchange. 
     * @param operationTargets the operation target constant to be used for this request/response.
	 */
    void setOperationTargets(int operationTargets) {
        final String sourceMethodName = "setOperationTargets";
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, String.valueOf(operationTargets) };
                String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
        // Any int is stored exactly as given, with no range check, and the value stays 1 until
        // this is called.
        this.operationTargets = operationTargets;
        
        if (logger.isLoggingEnabled(2)) {
            String[] params = new String[] { null, null, String.valueOf(this), String.valueOf(operationTargets) };
            String message = SOACMessages.getSubstitutedMessage("SOAC0046", null, null, params);
            logger.log(2, sourceMethodName, message);
        }
        
        if (logger.isLoggingEnabled(2)) {
            String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, new String[] { null, null });
            logger.log(2, sourceMethodName, message);
        }
	}

	/**
	 * Gets the operation targets associated with the current request/response exchange.
     * @return operationTargets the operation target constant to be used for this request/response.
     *         Default value is 1.
	 */
	public int getOperationTargets() {
        final String sourceMethodName = "getOperationTargets";
            if (logger.isLoggingEnabled(2)) {
                String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, new String[] { null, null });
                logger.log(2, sourceMethodName, message);
            }
            
            int retval = operationTargets;
            
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, String.valueOf(retval) };
                String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
        return retval;
	}
	
	/**
	 * Adds a set of one or more endpoint(s) for a resolved group URI (i.e, a URI in the form of group://<namespace>/<groupname> )
	 * to the list of resolved group endpoints in the SOAContext "groupname" entry.
     * @param groupUri a group URI in the form group://<namespace>/<groupname>
     * @param listOfUris the list of one or more endpoints that are the resolutions of the group.
	 */
    void addResolvedGroupURI(String groupUri, List listOfUris) {
        final String sourceMethodName = "addResolvedGroupURI";
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, groupUri, String.valueOf(listOfUris) };
                String message = SOACMessages.getSubstitutedMessage("SOAC0006", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
        // The first call for a group creates its list, and later calls append to it. Endpoints
        // therefore build up in call order, and duplicates are kept. An empty listOfUris still
        // leaves the group listed by getResolvedGroupURIs, while getResolvedGroupURI returns
        // EMPTY_LIST for it. A null listOfUris makes addAll throw NullPointerException after the
        // group's empty list may already have been added.
        if (resolvedGroupsMap.get(groupUri) == null) {
            resolvedGroupsMap.put(groupUri, new LinkedList());
        }
        
        List list = (List) resolvedGroupsMap.get(groupUri);
        list.addAll(listOfUris);
        
        if (logger.isLoggingEnabled(2)) {
            String[] params = new String[] { null, null, String.valueOf(this), groupUri, String.valueOf(listOfUris) };
            String message = SOACMessages.getSubstitutedMessage("SOAC0047", null, null, params);
            logger.log(2, sourceMethodName, message);
        }
        
        if (logger.isLoggingEnabled(2)) {
            String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, new String[] { null, null });
            logger.log(2, sourceMethodName, message);
        }
	}

	/**
	 * Gets a Set of group URIs for which this SOAContext has resolution information.
     * @return a Set of group URIs for which this SOAContext has resolution information.
     *         Each group URI is in the form group://<namespace>/<groupname>.
     *         The set will be empty if no information has been found (i.e. Collections.EMPTY_SET is returned).
	 */
	public Set getResolvedGroupURIs() {
        final String sourceMethodName = "getResolvedGroupURIs";
            if (logger.isLoggingEnabled(2)) {
                String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, new String[] { null, null });
                logger.log(2, sourceMethodName, message);
            }
            
            Set set = resolvedGroupsMap.keySet();
            // A HashMap's keySet is never null, so only the emptiness test matters. A non-empty
            // result is a live read-only view that grows with later additions. An empty result is
            // the shared EMPTY_SET and stays empty.
            Set retval = (set == null || set.isEmpty()) ? Collections.EMPTY_SET : Collections.unmodifiableSet(set);
            
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, String.valueOf(retval) };
                String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
        return retval;
	}

	/**
	 * Gets a List of entrypoint URIs resolved for a GroupURI.
     * @param groupUri a group URI in the form group://<namespace>/<groupname>
     * @return List of entrypoint URIs resolved for a GroupURI.
     *         This list will be empty if the list is missing
     *         (i.e. Collections.EMPTY_LIST is returned).
     *         The list will be in the order in which the entries were inserted.
	 */
	public List /*String*/ getResolvedGroupURI(String groupUri) {
        final String sourceMethodName = "getResolvedGroupURI";
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, groupUri };
                String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
            List retval;
            List list = (List) resolvedGroupsMap.get(groupUri);
            
            if (list == null || list.isEmpty()) {
                retval = Collections.EMPTY_LIST;
            } else {
                // This wrapper is a read-only view of the stored list, not a copy. Endpoints added
                // later for the same group show up in it, and adding while a caller iterates it
                // makes the iterator throw ConcurrentModificationException.
                retval = Collections.unmodifiableList(list);
            }
            
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, String.valueOf(retval) };
                String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
        return retval;
	}

	/**
	 * Adds a policy entry.
     * @param policyName the name of the policy. This field cannot be null.
     * @param policyValue the value of the policy. This field cannot be null.
     * @throws java.lang.NullPointerException if policyName or policyValue are null.
	 */
    void addPolicy(String policyName, String policyValue) {
        final String sourceMethodName = "addPolicy";
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, policyName, policyValue };
                String message = SOACMessages.getSubstitutedMessage("SOAC0006", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
        // Both intern() calls reject null with NullPointerException before the map is touched. A
        // second call with the same name replaces the earlier value, so the last value wins.
        policyName = policyName.intern();
        policyValue = policyValue.intern();
        policyMap.put(policyName, policyValue);
        
        if (logger.isLoggingEnabled(2)) {
            String[] params = new String[] { null, null, String.valueOf(this), policyName, policyValue };
            String message = SOACMessages.getSubstitutedMessage("SOAC0048", null, null, params);
            logger.log(2, sourceMethodName, message);
        }
        
        if (logger.isLoggingEnabled(2)) {
            String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, new String[] { null, null });
            logger.log(2, sourceMethodName, message);
        }
	}

	/**
	 * Gets the Policy value for a particular name.
     * @return the Policy value for a particular name, or null if the SOAContext does not have
     *         an entry for the policy name.
	 */
	public String getPolicy(String policyName) {
        final String sourceMethodName = "getPolicy";
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, policyName };
                String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
            // addPolicy never stores a null name or value, so null here always means the name is
            // absent, including when policyName itself is null.
            String retval = (String) policyMap.get(policyName);
            
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, retval };
                String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
        return retval;
	}

	/**
	 * Gets a Set of the policy entry names.
     * @return a Set of the policy names specified in the SOAContext.
     *         If there are no policy names, then an empty set will be returned.
     *         The actual java object type of the entries will be java.lang.String.
	 */
	public Set getPolicies() {
        final String sourceMethodName = "getPolicies";
            if (logger.isLoggingEnabled(2)) {
                String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, new String[] { null, null });
                logger.log(2, sourceMethodName, message);
            }
            
            Set set = policyMap.keySet();
            // The same live-view rule as getResolvedGroupURIs applies. Names added later appear in
            // a non-empty result but never in the shared EMPTY_SET.
            Set retval = (set == null || set.isEmpty()) ? Collections.EMPTY_SET : Collections.unmodifiableSet(set);
            
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, String.valueOf(retval) };
                String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
        return retval;
	}

	/**
	 * Sets the requester Locale.
     * @param requesterLocale the requester Locale. If it is null, a java.lang.NullPointerException is thrown
     * @throws java.lang.NullPointerException if requesterLocale == null.
	 */
	public void setRequesterLocale(Locale requesterLocale) {
        final String sourceMethodName = "setRequesterLocale";
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, String.valueOf(requesterLocale) };
                String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
            // The check comes before the assignment, so a rejected call leaves the previous locale
            // in place. The entry trace above has already been written with "null" by then.
            if (requesterLocale == null) {
                throw new NullPointerException("requesterLocale == null");
            }

        this.requesterLocale = requesterLocale;
        
        if (logger.isLoggingEnabled(2)) {
            String[] params = new String[] { null, null, String.valueOf(this), String.valueOf(requesterLocale) };
            String message = SOACMessages.getSubstitutedMessage("SOAC0049", null, null, params);
            logger.log(2, sourceMethodName, message);
        }
        
        if (logger.isLoggingEnabled(2)) {
            String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, new String[] { null, null });
            logger.log(2, sourceMethodName, message);
        }
	}

	/**
	 * Gets the requester Locale.
     * @return the requester Locale, or null if it has not been set.
	 */
	public Locale getRequesterLocale() {
        final String sourceMethodName = "getRequesterLocale";
            if (logger.isLoggingEnabled(2)) {
                String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, new String[] { null, null });
                logger.log(2, sourceMethodName, message);
            }
            
            Locale retval = requesterLocale;
            
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, String.valueOf(retval) };
                String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
        return retval;
	}

	/**
	 * Sets the mandatory requester ID, typically set to a string that represents the unique sender
	 * of the current request/response exchange.
     * @param requesterID a string that represents the unique sender of the current request/response exchange.
     *                    This field cannot be null. If it is null, a java.lang.NullPointerException is thrown
     * @throws java.lang.NullPointerException if requesterID == null
	 */
	public void setRequesterID(String requesterID) {
        final String sourceMethodName = "setRequesterID";
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, requesterID };
                String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
            // Validation comes before assignment, as in setRequesterLocale, so the field never
            // becomes null and keeps either UNAUTHENTICATED or the last accepted ID. Unlike
            // requestURL and the policy strings, the value is stored without interning.
            if (requesterID == null) {
                throw new NullPointerException("requesterID == null");
            }

        this.requesterID = requesterID;
        
        if (logger.isLoggingEnabled(2)) {
            String[] params = new String[] { null, null, String.valueOf(this), String.valueOf(requesterID) };
            String message = SOACMessages.getSubstitutedMessage("SOAC0050", null, null, params);
            logger.log(2, sourceMethodName, message);
        }
        
        if (logger.isLoggingEnabled(2)) {
            String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, new String[] { null, null });
            logger.log(2, sourceMethodName, message);
        }
	}

	/**
	 * Gets a string that identifies the requester of the operation associated with this SOAContext.
     * @return a string that identifies the requester of the operation associated with this SOAContext.
     *         This field cannot be null; it is "UNAUTHENTICATED" unless set.
	 */
	public String getRequesterID() {
        final String sourceMethodName = "getRequesterID";
            if (logger.isLoggingEnabled(2)) {
                String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, new String[] { null, null });
                logger.log(2, sourceMethodName, message);
            }
            
            String retval = requesterID;
            
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, retval };
                String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
        return retval; 
    	}

	/**
	 * Sets the requestURL. This is a typically a short string that identifies the business function on the EP being
	 * accessed.
     * @param requestURL a short string that identifies the business function on the EP being accessed.
     *                   This field cannot be null. If it is null, a java.lang.NullPointerException is thrown.
     * @throws java.lang.NullPointerException if requestURL == null
	 */
	public void setRequestURL(String requestURL) {
        final String sourceMethodName = "setRequestURL";
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, requestURL };
                String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
            if (requestURL == null) {
                throw new NullPointerException("requestURL == null");
            }

        // requestURL is known to be non-null at this point, so intern() cannot fail. The field
        // holds "" until this method first succeeds.
        this.requestURL  = requestURL.intern();
        
        if (logger.isLoggingEnabled(2)) {
            String[] params = new String[] { null, null, String.valueOf(this), String.valueOf(requestURL) };
            String message = SOACMessages.getSubstitutedMessage("SOAC0052", null, null, params);
            logger.log(2, sourceMethodName, message);
        }
        
        if (logger.isLoggingEnabled(2)) {
            String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, new String[] { null, null });
            logger.log(2, sourceMethodName, message);
        }
    	}

	/**
	 * Gets the requestURL. This is a typically a short string that identifies the business function on the EP being
	 * accessed.
     * @return a short string that identifies the business function on the EP being accessed.
     *         This field cannot be null.
	 */
	public String getRequestURL() {
        final String sourceMethodName = "getRequestURL";
            if (logger.isLoggingEnabled(2)) {
                String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, new String[] { null, null });
                logger.log(2, sourceMethodName, message);
            }
            
            String retval = requestURL;
            
            if (logger.isLoggingEnabled(2)) {
                String[] params = new String[] { null, null, retval };
                String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
                logger.log(2, sourceMethodName, message);
            }
            
            return retval;
    	}
}
