/*
 * Keeps a per-target table of presence permissions, each held as a bit mask over every attribute
 * constant, with an absolute expiry time and a fixed notification destination and correlator. The
 * bit positions come from a sorted list of PresenceAttributeType constants gathered by reflection
 * when the class loads; Entry turns each granted attribute into one bit of an int. add either
 * creates an entry or merges new grants into a live one, then sends a subscription notification
 * for the grants just passed in. Expired entries are not dropped by a timer: add, getEntry and
 * both getEntries remove them when they are next touched, and each removal sends a "Timeout"
 * subscription-ended notification.
 */
package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.presence.PresenceAttributeType;
import com.ibm.soa.parlayx21.presence.PresencePermission;
import com.ibm.soa.parlayx21.termstatus.DetailedServiceException;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PermissionTable implements java.io.Serializable
{
    private final static TraceLogger ptLogger = TraceLogger.getLogger(PermissionTable.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    public static final String SESSION_ATTRIBUTE = PermissionTable.class.getName();
    
    /**
     * Orders attributes by their toString text, so each constant's index in ALL_ATTRIBUTES, and so
     * its mask bit, depends on that text. equals is identity, which is enough because only this
     * one instance is ever used.
     */
    private final static Comparator TO_STRING_COMPARATOR = new Comparator()
    {
        public int compare(Object o1, Object o2)
        {
            return o1.toString().compareTo(o2.toString());
        }

        public boolean equals(Object other)
        {
            return this == other;
        }
    };

    /**
     * Sorted list of every attribute constant; Entry gives bit i to element i. Adding or renaming
     * a constant can move later constants to other bits, so a permissions int kept in a serialized
     * Entry means the same thing only while this list is unchanged.
     */
    public static final PresenceAttributeType ALL_ATTRIBUTES[];

    static 
    {
        // collect every public PresenceAttributeType constant, sorted by its string form
        final Class attrType = PresenceAttributeType.class;
        final Field fields[] = attrType.getFields();
        List attributes = new LinkedList();
        for(int i=0; i < fields.length; i++)
        {
            // Keeps only public fields whose type is PresenceAttributeType or a subtype. get(null)
            // reads them as static fields, and any reflection failure stops class loading as a
            // RuntimeException.
            if(attrType.isAssignableFrom(fields[i].getType()))
            {
                try
                {
                    attributes.add(fields[i].get(null));
                }
                catch(Exception e)
                {
                    throw new RuntimeException(e);
                }
            }
        }
        
        Collections.sort(attributes, TO_STRING_COMPARATOR);
        // Activity must be among the gathered constants, otherwise loading fails, so an empty or
        // wrongly read constant list is caught at once.
        if(!attributes.contains(PresenceAttributeType.Activity))
        {
            throw new IllegalStateException("Unexpected attributeList: " + attributes);
        }
        
        ALL_ATTRIBUTES = (PresenceAttributeType[])attributes.toArray(new PresenceAttributeType[0]);
    }

    /**
     * Maps target string to Entry. Entry's constructor rejects a null target, so no null key is
     * ever stored.
     */
    private final Map entriesByTarget;
    
    public PermissionTable()
    {
        if(LogHelper.isEntryEnabled(ptLogger)) LogHelper.entry(ptLogger, null, "<init>", null);
        entriesByTarget = new HashMap();
        if(LogHelper.isEntryEnabled(ptLogger)) LogHelper.exit(ptLogger, null, "<init>");
    }

    /**
     * Returns the entry now covering target. endTimeInMillis is used only when a new entry is
     * made; merging into a live entry keeps that entry's original expiry. A different consumer or
     * correlator on a live entry gives a DetailedServiceException and the table is left unchanged.
     */
    public Entry add(PresenceContext presenceContext, String target, PresencePermission[] permArray, long endTimeInMillis, String consumer, String correlator) 
        throws NullPointerException, IllegalStateException, DetailedServiceException
    {
        if(LogHelper.isEntryEnabled(ptLogger)) 
        {
            final Object parms[] = new Object[]{presenceContext,target,permArray,Long.toString(endTimeInMillis),consumer,correlator};
            LogHelper.entry(ptLogger, null, "add", parms);
        }
        // An expired entry is removed first, which also sends its "Timeout" notification, so the
        // check below builds a new entry instead of merging into a stale one.
        if(entriesByTarget.containsKey(target))
        {
            final Entry entry = (Entry)entriesByTarget.get(target);
            if(entry.getMillisUntilExpiration() <= 0)
            {
                remove(target);
            }
        }
        
        final Entry retval;
        if(entriesByTarget.containsKey(target))
        {
            retval = addPermissionsToExistingEntry(presenceContext, target, permArray, consumer, correlator);
        }
        else
        {
            // The constructor checks all its arguments before put runs, so a null argument or a
            // bad permArray leaves no entry in the map.
            retval = new Entry(presenceContext, target, permArray, endTimeInMillis, consumer, correlator);
            entriesByTarget.put(target,retval);
        }
        
        try
        {
            // Notifies about permArray as passed in, not the merged permission set. The table
            // change above has already been made when this line runs, so it stays in place even if
            // target is not a valid URI and an IllegalArgumentException is thrown.
            PresenceNotificationDelivery.deliverNotifySubscription(presenceContext, consumer, new URI(target), permArray, correlator);
        }
        catch(URISyntaxException urise)
        {
            throw new IllegalArgumentException(urise.getLocalizedMessage());
        }

        if(LogHelper.isExitEnabled(ptLogger)) LogHelper.exit(ptLogger, null, "add", retval);
        return retval;
    }

    /**
     * Merges grants into the live entry for target; the caller has already made sure one exists.
     * Both checks below use equals on the stored non-null values, so a null consumer or correlator
     * is treated as a mismatch.
     */
    private Entry addPermissionsToExistingEntry(PresenceContext presenceContext, String target, PresencePermission[] permArray, String consumer, String correlator)
        throws DetailedServiceException
    {
        // This is not a public method
        if(LogHelper.isEntryEnabled(ptLogger)) 
        {
            final Object parms[] = new Object[]{presenceContext,target,permArray,consumer,correlator};
            LogHelper.entry(ptLogger, presenceContext, "addPermissionsToExistingEntry", parms);
        }

        final Entry retval = (Entry)entriesByTarget.get(target);
        // Destination mismatch: logs SOAX3518 with the old values and the requested consumer, then
        // throws SVC0001 in the requester's locale. No permissions are added.
        if(!retval.getNotificationDestination().equals(consumer))
        {
            // an existing entry's notification destination may not be changed
            if(ptLogger.isLoggingEnabled(4))
            {
                final String[] parms = new String[]
                {
                    presenceContext.getSOAContext().getGlobalTransactionID(), 
                    presenceContext.getServiceName(), 
                    retval.getTarget(), 
                    retval.getNotificationDestination(), 
                    retval.getCorrelator(), 
                    consumer
                };
                String message = SOAXMessages.getSubstitutedMessage("SOAX3518", null, null, parms);
                ptLogger.log(4, "add", message);
            }
            ServiceException cause = Exceptions.newSVC0001(presenceContext.getSOAContext().getRequesterLocale(), "SOAX3518");
            throw new DetailedServiceException(cause, "SOAX3518");
        }
        // Correlator mismatch is reported the same way but with SOAX3517. It is only checked once
        // the destination matches.
        if(!retval.getCorrelator().equals(correlator))
        {
            // an existing entry's correlator may not be changed
            if(ptLogger.isLoggingEnabled(4))
            {
                final String[] parms = new String[]
                {
                    presenceContext.getSOAContext().getGlobalTransactionID(), 
                    presenceContext.getServiceName(), 
                    retval.getTarget(), 
                    retval.getNotificationDestination(), 
                    retval.getCorrelator(), 
                    correlator
                };
                String message = SOAXMessages.getSubstitutedMessage("SOAX3517", null, null, parms);
                ptLogger.log(4, "add", message);
            }
            ServiceException cause = Exceptions.newSVC0001(presenceContext.getSOAContext().getRequesterLocale(), "SOAX3517");
            throw new DetailedServiceException(cause, "SOAX3517");
        }
        // Grants are only ORed in, so a permArray that denies an attribute does not remove an
        // earlier grant.
        retval.addPermissions(permArray);
        
        if(LogHelper.isExitEnabled(ptLogger)) LogHelper.exit(ptLogger, presenceContext, "addPermissionsToExistingEntry", retval);
        return retval;
    }

    /**
     * Throws NullPointerException for null and IllegalArgumentException when target has no entry,
     * so callers must check presence first, as add and the getters do.
     */
    public void remove(String target) throws NullPointerException, IllegalArgumentException
    {
        if(LogHelper.isEntryEnabled(ptLogger)) LogHelper.entry(ptLogger, null, "remove", new Object[]{target});
        if(target == null)
        {
            throw new NullPointerException("target == null");
        }
        if(!entriesByTarget.containsKey(target))
        {
            throw new IllegalArgumentException("!entriesByTarget.containsKey(target)");
        }
        
        // The entry leaves the map before delivery, so it is gone even if its target fails to
        // parse as a URI below. The reason sent is always "Timeout", whatever caused the removal.
        final Entry formerEntry = (Entry)entriesByTarget.remove(target);
        try
        {
            PresenceNotificationDelivery.deliverSubscriptionEnded(formerEntry.getPresenceContext(), formerEntry.getNotificationDestination(), new URI(formerEntry.getTarget()), "Timeout", formerEntry.getCorrelator());
        }
        catch(URISyntaxException urise)
        {
            throw new IllegalArgumentException(urise.getLocalizedMessage());
        }

        if(LogHelper.isEntryEnabled(ptLogger)) LogHelper.exit(ptLogger, null, "remove");
    }
    
    /**
     * @param target may not be null
     * @return entry for target; null if there is no unexpired entry
     * @throws NullPointerException
     */
    public Entry getEntry(String target) throws NullPointerException
    {
        if(LogHelper.isEntryEnabled(ptLogger)) LogHelper.entry(ptLogger, null, "getEntry", new Object[]{target});
        if(target == null)
        {
            throw new NullPointerException("target == null");
        }
        // An entry whose time is up (remaining time zero or less) is removed here, notification
        // included, so a null return covers both "never added" and "expired".
        if(entriesByTarget.containsKey(target))
        {
            // Remove obsolete entries
            final Entry entry = (Entry)entriesByTarget.get(target);
            if(entry.getMillisUntilExpiration() <= 0)
            {
                remove(target);
            }
        }
        
        final Entry retval = (Entry)entriesByTarget.get(target);
        if(LogHelper.isEntryEnabled(ptLogger)) LogHelper.exit(ptLogger, null, "getEntry", retval);
        return retval;
    }

    public Set getEntries()
    {
        if(LogHelper.isEntryEnabled(ptLogger)) LogHelper.entry(ptLogger, null, "getEntries", null);
        // Works on a copy of the values because remove changes the map; removing while iterating
        // the map's own view would throw ConcurrentModificationException. Entry equality is by
        // target, and targets are unique keys, so the copy loses nothing.
        final Set retval = new HashSet(entriesByTarget.values());
        for(final Iterator iter = retval.iterator(); iter.hasNext(); )
        {
            final Entry entry = (Entry)iter.next();
            if(entry.getMillisUntilExpiration() <= 0)
            {
                remove(entry.getTarget());
                // Drops the expired entry from the returned copy as well, so the caller gets only
                // live entries.
                iter.remove();
            }
        }
        if(LogHelper.isEntryEnabled(ptLogger)) LogHelper.exit(ptLogger, null, "getEntries", retval);
        return retval;
    }
    
    /**
     * Entries whose correlator equals the argument, minus expired ones. Entry never stores a null
     * correlator, so a null argument always returns an empty set.
     */
    public Set getEntries(String correlator)
    {
        if(LogHelper.isEntryEnabled(ptLogger)) LogHelper.entry(ptLogger, null, "getEntries", new Object[]{correlator});
        final Set retval = new HashSet();
        for(final Iterator iter = entriesByTarget.values().iterator(); iter.hasNext(); )
        {
            final Entry entry = (Entry)iter.next();
            final String entryCorrelator = entry.getCorrelator();
            if((correlator == null && entryCorrelator == null) || (correlator != null && correlator.equals(entryCorrelator)))
            {
                // Each map value has its own target and Entry equality is by target, so a failed
                // add means the map holds two values for one target, which is reported as an
                // IllegalStateException.
                final boolean retvalModifiedOnAdd = retval.add(entry);
                if(!retvalModifiedOnAdd)
                {
                    throw new IllegalStateException("!retvalModifiedOnAdd");
                }
            }
        }
        // Expiry is handled in a second pass over the result set, not inside the first loop,
        // because remove changes entriesByTarget while its values are being iterated.
        for(final Iterator iter = retval.iterator(); iter.hasNext(); )
        {
            final Entry entry = (Entry)iter.next();
            if(entry.getMillisUntilExpiration() <= 0)
            {
                remove(entry.getTarget());
                iter.remove();
            }
        }
        if(LogHelper.isEntryEnabled(ptLogger)) LogHelper.exit(ptLogger, null, "getEntries", retval);
        return retval;
    }

    public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append(getClass());
        sb.append('@');
        sb.append(hashCode());
        sb.append(";entries={");
        for(final Iterator iter = entriesByTarget.values().iterator(); iter.hasNext(); )
        {
            final Entry entry = (Entry)iter.next();
            sb.append('[');
            sb.append(entry==null ? null : entry.toString());
            sb.append(']');
        }
        sb.append('}');
        
        return sb.toString();
    }
    
    /**
     * One target's permissions. target, destination, correlator and expiry are fixed at
     * construction; only the permission bits change, and they can only gain bits.
     */
    public static class Entry implements java.io.Serializable
    {
        private final static TraceLogger eLogger = TraceLogger.getLogger(Entry.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

        /**
         * Attribute to Integer mask, bit i for ALL_ATTRIBUTES[i]. With three attributes sorted as
         * A, B, C the masks are 1, 2 and 4.
         */
        private static final Map masksByAttribute;

        static // map all attribute values to unique ints
        {
            // Allows at most 30 attributes: 1L << 31 is greater than Integer.MAX_VALUE, so the
            // highest mask is 1 << 29 and the sign bit is never used. This keeps permissions
            // non-negative, which anyAreAllowed depends on when it tests permissions > 0.
            if( (1L << PermissionTable.ALL_ATTRIBUTES.length) > Integer.MAX_VALUE)
            {
                throw new IllegalStateException("(1L << attributes.length) > Integer.MAX_VALUE");
            }

            final Map attributesAsKeys = new HashMap();
            for(int i=0; i < PermissionTable.ALL_ATTRIBUTES.length; i++)
            {
                final int mask = (1<<i);
                attributesAsKeys.put(PermissionTable.ALL_ATTRIBUTES[i], new Integer(mask));
            }
            masksByAttribute = Collections.unmodifiableMap(attributesAsKeys);
        }

        private final PresenceContext presenceContext;
        private final String target;
        private final String correlator;
        private final String notificationDestination;
        /**
         * Absolute time in epoch milliseconds, compared with System.currentTimeMillis, not a
         * duration.
         */
        private final long endTimeInMillis;
        /**
         * Bit set of granted attributes, using the masks above; 0 means nothing granted.
         */
        private int permissions;

        private Entry(PresenceContext presenceContext, String target, PresencePermission[] permArray, long endTimeInMillis, String notificationDestination, String correlator) 
            throws NullPointerException, IllegalArgumentException
        {
            if(LogHelper.isEntryEnabled(eLogger))
            {
                final Object[] parms = new Object[]
                {
                    presenceContext,
                    target,
                    permArray,
                    Long.toString(endTimeInMillis),
                    notificationDestination,
                    correlator
                };
                LogHelper.entry(eLogger, presenceContext, "<init>", parms);
            }
            // Checks run in field order, so the first null argument decides which
            // NullPointerException is thrown; permArray is checked last, inside addPermissions.
            if(presenceContext == null)
            {
                throw new NullPointerException("presenceContext == null");
            }
            this.presenceContext = presenceContext;
            if(target == null)
            {
                throw new NullPointerException("target == null");
            }
            this.target = target;
            if(notificationDestination == null)
            {
                throw new NullPointerException("notificationDestination == null");
            }
            this.notificationDestination = notificationDestination;
            if(correlator == null)
            {
                throw new NullPointerException("correlator == null");
            }
            this.correlator = correlator;
            if(endTimeInMillis < 0)
            {
                throw new IllegalArgumentException("endTimeInMillis < 0");
            }
            this.endTimeInMillis = endTimeInMillis;
            this.permissions = 0;
            addPermissions(permArray);
            if(LogHelper.isExitEnabled(eLogger)) LogHelper.exit(eLogger, presenceContext, "<init>");
        }

        /**
         * Adds the attributes that permArray allows 
         * @param permArray
         */
        private void addPermissions(PresencePermission[] permArray)
        {
            if(LogHelper.isEntryEnabled(eLogger)) LogHelper.entry(eLogger, presenceContext, "addPermissions", new Object[]{permArray});
            // permissionsToBits finishes before the OR, so if it throws part way through the
            // array, permissions keeps its old value.
            permissions = permissions | permissionsToBits(permArray);
            if(LogHelper.isExitEnabled(eLogger)) LogHelper.exit(eLogger, presenceContext, "addPermissions");
        }
        
        private int permissionsToBits(PresencePermission[] permArray) 
            throws NullPointerException, IllegalArgumentException, IllegalStateException
        {
            if(LogHelper.isEntryEnabled(eLogger)) LogHelper.entry(eLogger, presenceContext, "permissionsToBits", new Object[]{permArray});
            if(permArray == null)
            {
                throw new NullPointerException("permArray == null");
            }
            int retval = 0;
            for(int i=0; i < permArray.length; i++)
            {
                if(permArray[i] == null)
                {
                    throw new IllegalArgumentException("permArray[" + i + "] == null");
                }
                final PresenceAttributeType attribute = permArray[i].getPresenceAttribute();
                if(attribute == null)
                {
                    throw new IllegalArgumentException("permArray[" + i + "].getPresenceAttribute() == null");
                }
                // Only grants set bits; a permission whose decision is false is skipped, not
                // cleared. Example: grants for masks 1 and 4 plus a denial for mask 2 give 1 | 4 =
                // 5.
                if(permArray[i].isDecision())
                {
                    final int mask;
                    {
                        // A non-null attribute that is not in masksByAttribute is not one of the
                        // gathered constants and gives an IllegalStateException, not a silent
                        // skip.
                        final Integer maskObject = (Integer)masksByAttribute.get(attribute);
                        if(maskObject == null)
                        {
                            throw new IllegalStateException("Unknown attribute " + attribute);
                        }
                        mask = maskObject.intValue();
                    }
                    retval |= mask;
                }
            }
            if(LogHelper.isExitEnabled(eLogger)) LogHelper.exit(eLogger, presenceContext, "permissionsToBits", String.valueOf(retval));
            return retval;
        }
        
        /**
         * @param attribute may not be null; must be known to this class.
         * @return true if access of passed attribute is allowed; false if access of passed attribute is denied -- will be false if 
         * getMillisUntilExpiration returns something that's less than or equal to 0.
         * @throws NullPointerException
         * @throws IllegalStateException
         */
        public boolean isAllowed(PresenceAttributeType attribute) throws NullPointerException, IllegalStateException
        {
            if(LogHelper.isEntryEnabled(eLogger)) LogHelper.entry(eLogger, presenceContext, "isAllowed", new Object[]{attribute});
            if(attribute == null)
            {
                throw new NullPointerException("attribute == null");
            }
            final boolean retval;
            // Expiry is checked before the mask lookup, so an expired entry returns false and logs
            // SOAX3513 even for an unknown attribute; only the null check runs earlier.
            if(getMillisUntilExpiration() <= 0)
            {
                if(eLogger.isLoggingEnabled(2))
                {
                    final String[] parms = new String[]
                    { 
                       presenceContext.getSOAContext().getGlobalTransactionID(), 
                       presenceContext.getServiceName(), 
                       target,
                       String.valueOf(attribute) 
                    };
                    final String message = SOAXMessages.getSubstitutedMessage("SOAX3513", null, null, parms);
                    eLogger.log(2, "isAllowed", message);
                }
                retval = false;
            }
            else
            {
                final int mask;
                {
                    final Integer maskObject = (Integer)masksByAttribute.get(attribute);
                    if(maskObject == null)
                    {
                        throw new IllegalStateException("Unknown attribute " + attribute);
                    }
                    mask = maskObject.intValue();
                }
                // Tests the attribute's single bit. Example: permissions 5 and mask 4 give 5 & 4 =
                // 4, so allowed; mask 2 gives 0, so denied.
                retval = ((permissions & mask) == mask);
            }
            if(LogHelper.isExitEnabled(eLogger)) LogHelper.exit(eLogger, presenceContext, "isAllowed", Boolean.toString(retval));
            return retval;
        }

        /**
         * @param attributes may not be null; elements must not be null and must be known to this class.
         * @return true if access of every attributes is allowed; false if access of any attribute is denied.
         * @throws NullPointerException
         * @throws IllegalStateException
         */
        public boolean isAllowed(PresenceAttributeType[] attributes)
        {
            if(LogHelper.isEntryEnabled(eLogger)) LogHelper.entry(eLogger, presenceContext, "isAllowed", new Object[]{attributes});
            if(attributes == null)
            {
                throw new NullPointerException("attributes == null");
            }
            boolean retval = true;
            // Has no early exit, so each element is still checked for null and unknown values
            // after a denial is found. An empty array returns true.
            for(int i=0; i < attributes.length; i++)
            {
                if(!isAllowed(attributes[i]))
                {
                    retval = false;
                }
            }
            if(LogHelper.isExitEnabled(eLogger)) LogHelper.exit(eLogger, presenceContext, "isAllowed", Boolean.toString(retval));
            return retval;
        }

        /**
         * @return Set of PresenceAttributeType objects that are allowed; not null.
         */
        public Set getAllowedAttributes()
        {
            if(LogHelper.isEntryEnabled(eLogger)) LogHelper.entry(eLogger, presenceContext, "getAllowedAttributes", null);
            final Set retval = new HashSet();
            // Tests every known attribute through isAllowed, so an expired entry yields an empty
            // set whatever its bits hold.
            for(int i=0; i < PermissionTable.ALL_ATTRIBUTES.length; i++)
            {
                if(isAllowed(PermissionTable.ALL_ATTRIBUTES[i]))
                {
                    retval.add(PermissionTable.ALL_ATTRIBUTES[i]);
                }
            }
            if(LogHelper.isExitEnabled(eLogger)) LogHelper.exit(eLogger, presenceContext, "getAllowedAttributes", retval);
            return retval;
        }
        
        /**
         * @return true if any attributes have been allowed and getMillisUntilExpiration does not return
         * something that's less than or equal to 0.
         */
        public boolean anyAreAllowed()
        {
            if(LogHelper.isEntryEnabled(eLogger)) LogHelper.entry(eLogger, presenceContext, "anyAreAllowed", null);
            final boolean retval;
            if(getMillisUntilExpiration() <= 0)
            {
                retval = false;
            }
            else
            {
                // Positive means at least one bit is set. This relies on the sign bit never being
                // used, which the static size check ensures.
                retval = permissions > 0;
            }
            if(LogHelper.isExitEnabled(eLogger)) LogHelper.exit(eLogger, presenceContext, "anyAreAllowed", Boolean.toString(retval));
            return retval;
        }
        
        /**
         * @return name of subscribed entity; may not be null.
         */
        public String getTarget()
        {
            if(LogHelper.isEntryEnabled(eLogger)) LogHelper.entry(eLogger, presenceContext, "getTarget", null);
            final String retval = target;
            if(LogHelper.isExitEnabled(eLogger)) LogHelper.exit(eLogger, presenceContext, "getTarget", retval);
            return retval;
        }
        
        /**
         * @return correlator; not null.
         */
        public String getCorrelator()
        {
            if(LogHelper.isEntryEnabled(eLogger)) LogHelper.entry(eLogger, presenceContext, "getCorrelator", null);
            final String retval = correlator;
            if(LogHelper.isExitEnabled(eLogger)) LogHelper.exit(eLogger, presenceContext, "getCorrelator", retval);
            return retval;
        }

        /**
         * @return PresenceContext with which entry was created; not null.
         */
        public PresenceContext getPresenceContext()
        {
            if(LogHelper.isEntryEnabled(eLogger)) LogHelper.entry(eLogger, presenceContext, "getPresenceContext", null);
            final PresenceContext retval = presenceContext;
            if(LogHelper.isExitEnabled(eLogger)) LogHelper.exit(eLogger, presenceContext, "getPresenceContext", retval);
            return retval;
        }

        /**
         * @return notificationDestination; not null.
         */
        public String getNotificationDestination()
        {
            if(LogHelper.isEntryEnabled(eLogger)) LogHelper.entry(eLogger, presenceContext, "getNotificationDestination", null);
            final String retval = notificationDestination;
            if(LogHelper.isExitEnabled(eLogger)) LogHelper.exit(eLogger, presenceContext, "getNotificationDestination", retval);
            return retval;
        }

        /**
         * @return milliseconds until entry may be invalidated.
         */
        public long getMillisUntilExpiration()
        {
            if(LogHelper.isEntryEnabled(eLogger)) LogHelper.entry(eLogger, presenceContext, "getMillisUntilExpiration", null);
            // Becomes zero or negative once endTimeInMillis passes. Callers treat zero as expired,
            // so an entry is dead from its exact end time onward.
            final long retval = endTimeInMillis - System.currentTimeMillis(); 
            if(LogHelper.isEntryEnabled(eLogger)) LogHelper.exit(eLogger, presenceContext, "getMillisUntilExpiration", Long.toString(retval));
            return retval;
        }
        
        /**
         * @return true if target equals equals(otherEntry's target)
         */
        public boolean equals(Object otherObject)
        {
            // Equality and hashCode use only target, so two entries for one target are equal even
            // if their permissions, correlator or expiry differ. The HashSet-based getEntries
            // methods depend on this.
            boolean retval = false;
            if(otherObject instanceof Entry)
            {
                final Entry otherEntry = (Entry)otherObject;
                retval = target.equals(otherEntry.target);
            }
            return retval;
        }
        
        /**
         * @return hash code of target
         */
        public int hashCode()
        {
            return target.hashCode();
        }
        
        public String toString()
        {
            final StringBuffer sb = new StringBuffer();
            sb.append(super.toString());
            sb.append(";target=");
            sb.append(target);
            sb.append(";correlator=");
            sb.append(correlator);
            sb.append(";notificationDestination=");
            sb.append(notificationDestination);
            sb.append(";endTimeInMillis=");
            sb.append(endTimeInMillis);
            sb.append(";permissions=");
            sb.append(permissions);
            
            return sb.toString();
        }
    }
}
