package com.ibm.soa.parlayx21.presence.sip.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.presence.AttributeTypeAndValue;
import com.ibm.soa.parlayx21.presence.CommunicationMeans;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.presence.PresenceAttributeType;
import com.ibm.soa.parlayx21.termstatus.LogHelper;

import java.util.Comparator;

/**
 * Utilities related to AttributeTypeAndValue. e.g. comparing two AttributeTypeAndValue instances.
 * 
 */
public class AttributeTypeAndValueUtils {

    private static final TraceLogger xLogger = TraceLogger.getLogger(AttributeTypeAndValueUtils.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
    
    /**
     * Holds only static helpers and is never instantiated.
     */
    private AttributeTypeAndValueUtils() {
    }

    /**
     * Util method to determine whether two arrays of PresenceAttributes are equal.
     * Returns true if both are null.
     * Returns false if one is null and the other not null and vice versa.
     * 
     * @param a first array to test.
     * @param b second array to test.
     * 
     * @return true if two arrays are equal.
     * 
     * @throws NullPointerException
     * 
     * @see java.util.Arrays#equals(Object[], Object[])
     */
    public static boolean arePresenceAttributesEqual(
            PresenceAttribute[] a,
            PresenceAttribute[] b) throws NullPointerException {
        
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {a, b};
            LogHelper.entry(xLogger, null, "arePresenceAttributesEqual", params);
        }
        
        boolean retval;
        
        // Both null counts as equal and exactly one null as unequal. The length check that follows
        // lets the loop index both arrays without going out of bounds.
        if (a == null && b == null) {
            retval = true;
        } else if (a == null && b != null) {
            retval = false;
        } else if (a != null && b == null) {
            retval = false;
        } else if (a.length != b.length) {
            retval = false;
        } else {
            retval = true;
            // Elements are compared pairwise by position, so the same attributes in a different
            // order count as unequal. The loop stops at the first pair that differs.
            for (int i=0; i < a.length; i++) {
                if (0 != PRESENCE_ATTRIBUTE_COMPARATOR.compare(a[i], b[i])) {
                    retval = false;
                    break;
                }
            }
        }
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, null, "arePresenceAttributesEqual", Boolean.valueOf(retval));
        }
        
        return retval;
    }
    
    /**
     * Comparator to use for PresenceAttribute instances.
     * <p>
     * Caution: The compare() method of this implementation will return 0 if the two 
     *          PresenceAttribute instances are considered as equal.
     *          This means that these two instances will also be considered as duplicates by 
     *          Collection classes that use Comparator when comparing objects - e.g. TreeSet. 
     * 
     * @see java.util.Arrays#equals(Object[], Object[])
     */
    public static final Comparator PRESENCE_ATTRIBUTE_COMPARATOR = new Comparator() {

        // Null sorts before any non-null value. Non-null arguments must be PresenceAttribute
        // instances, otherwise the cast throws ClassCastException.
        public int compare(Object o1, Object o2) {
            int retval;
            if (o1 == null && o2 == null) {
                retval = 0;
            } else if (o1 == null && o2 != null) {
                retval = -1;
            } else if (o1 != null && o2 == null) {
                retval = +1;
            } else {
                PresenceAttribute pa1 = (PresenceAttribute)o1;
                PresenceAttribute pa2 = (PresenceAttribute)o2;
                retval = compare(pa1, pa2);
            }
            return retval;
        }
        
        private int compare(PresenceAttribute pa1, PresenceAttribute pa2) {
            // Both attributes are non-null here. A null type-and-value is handled the same way as
            // a null union element.
            AttributeTypeAndValue atav1 = pa1.getTypeAndValue();
            PresenceAttributeType pat1 = atav1 == null ? null : atav1.getUnionElement();
            AttributeTypeAndValue atav2 = pa2.getTypeAndValue();
            PresenceAttributeType pat2 = atav2 == null ? null : atav2.getUnionElement();            
            
            int retval;
            
            if (pat1 == null && pat2 == null) {
                retval = 0;
            } else if (pat1 == null && pat2 != null) {
                retval = -1;
            } else if (pat1 != null && pat2 == null) {
                retval = +1;
            } else if (!pat1.equals(pat2)) {
                retval = pat1.toString().compareTo(pat2.toString());
            } else if (PresenceAttributeType.Activity.equals(pat1)) {
                retval = ACTIVITY_COMPARATOR.compare(atav1.getActivity(), atav2.getActivity()); 
            } else if (PresenceAttributeType.Communication.equals(pat1)) {
                // Compare the CommunicationMeans arrays element by element.
                retval = COMMUNICATION_MEANS_ARRAY_COMPARATOR.compare(atav1.getCommunication(), atav2.getCommunication());
            } else if (PresenceAttributeType.Other.equals(pat1)) {
                retval = OTHER_COMPARATOR.compare(atav1.getOther(), atav2.getOther());
            } else if (PresenceAttributeType.Place.equals(pat1)) {
                retval = PLACE_COMPARATOR.compare(atav1.getPlace(), atav2.getPlace());
            } else if (PresenceAttributeType.Privacy.equals(pat1)) {
                retval = PRIVACY_COMPARATOR.compare(atav1.getPrivacy(), atav2.getPrivacy());
            } else if (PresenceAttributeType.Sphere.equals(pat1)) {
                retval = SPHERE_COMPARATOR.compare(atav1.getSphere(), atav2.getSphere());
            } else {
                // Every known type needs a branch above. A type without one makes compare throw,
                // and so does arePresenceAttributesEqual.
                throw new IllegalStateException("Unknown PresenceAttributeType: " + pat1);
            }
            return retval;
        }
    };

    /**
     * Orders values by String.valueOf, so two distinct values with the same string form compare as
     * 0. Null sorts first.
     */
    private static final Comparator TO_STRING_COMPARATOR = new Comparator() {

        public int compare(Object o1, Object o2) {
            int retval;
            if (o1 == null && o2 == null) {
                retval = 0;
            } else if (o1 == null && o2 != null) {
                retval = -1;
            } else if (o1 != null && o2 == null) {
                retval = +1;
            } else {
                String s1 = String.valueOf(o1);
                String s2 = String.valueOf(o2);
                retval = s1.compareTo(s2);
            }
            return retval;
        }
        
    };
    
    /**
     * All single-value types share the string ordering. Giving one type its own comparator changes
     * only that type's order.
     */
    public static final Comparator ACTIVITY_COMPARATOR = TO_STRING_COMPARATOR; 
    public static final Comparator OTHER_COMPARATOR    = TO_STRING_COMPARATOR;
    public static final Comparator PLACE_COMPARATOR    = TO_STRING_COMPARATOR;
    public static final Comparator PRIVACY_COMPARATOR  = TO_STRING_COMPARATOR;
    public static final Comparator SPHERE_COMPARATOR   = TO_STRING_COMPARATOR;
    
    /**
     * Comparator that determines whether one array of CommunicationMeans is greater than another.
     * <p>
     * Compares CommunicationMeans elements until the end of one of the inputed arrays is reached or
     * if two CommunicationMeans are deemed as not equal based on COMMUNICATION_MEANS_COMPARATOR.
     * This CommunicationMeans would determine the return value for this comparator.
     *  
     * For example, if cma1 has 3 CommunicationMeans elements and cma2 has 4 elements, then
     * then the comparison terminates after the 3rd element has been compared unless
     * if the 1st or 2nd element of cma1 is not equal to the 1st or 2nd element of cma2 respectively.
     * If both of the first 3 are equal then cma1 is deemed as less than cma2.            
     */
    public static final Comparator COMMUNICATION_MEANS_ARRAY_COMPARATOR = new Comparator() {

        public int compare(Object o1, Object o2) {
            int retval;
            if (o1 == null && o2 == null) {
                retval = 0;
            } else if (o1 == null && o2 != null) {
                retval = -1;
            } else if (o1 != null && o2 == null) {
                retval = +1;
            } else {
                CommunicationMeans[] cma1 = (CommunicationMeans[])o1;
                CommunicationMeans[] cma2 = (CommunicationMeans[])o2;
                retval = compare(cma1, cma2);
            }
            return retval;
        }
        
        public int compare(
                CommunicationMeans[] cma1, 
                CommunicationMeans[] cma2) {

            int retval = 0;
            
            // Example: {a,b,c} against {a,b} compares c with null on the third pass, which gives
            // +1, so the longer first array is greater. {a,b} against {a,b,c} ends the loop at 0
            // and falls to the length check, which gives -1.
            for (int i=0; i < cma1.length; i++) {

                CommunicationMeans cm1 = cma1[i];
                // Past the end of cma2 the missing element is treated as null, and the element
                // comparator ranks any non-null cm1 above it.
                CommunicationMeans cm2 = i < cma2.length ? cma2[i] : null;
                
                retval = COMMUNICATION_MEANS_COMPARATOR.compare(cm1, cm2);
                
                if (retval != 0) {
                    break;
                }              
            }
            
            if (retval == 0) {
                // all compared elements are equal
                // if cma2 has more elements, then it is greater
                if (cma2.length > cma1.length) {
                    retval = -1;
                }
            }
            
            return retval;
        }
    };
    
    /**
     * Comparator to use for CommunicationMeans instances.
     * <p>
     * Compares by priority, then by type, and then by contact.
     */
    public static final Comparator COMMUNICATION_MEANS_COMPARATOR = new Comparator() {

        public int compare(Object o1, Object o2) {
            int retval;
            if (o1 == null && o2 == null) {
                retval = 0;
            } else if (o1 == null && o2 != null) {
                retval = -1;
            } else if (o1 != null && o2 == null) {
                retval = +1;
            } else {
                CommunicationMeans cm1 = (CommunicationMeans)o1;
                CommunicationMeans cm2 = (CommunicationMeans)o2;
                retval = compare(cm1, cm2);
            }
            return retval;
        }
        
        // Example: priorities 2.0 and 1.0 make Float.compare return 1, which is negated to -1, so
        // the higher priority sorts first. Both arguments must be non-null.
        public int compare(CommunicationMeans cm1, CommunicationMeans cm2) {
            
            // reverse the order for priority, a higher priority value has comparator result of -1
            int retval = -1 * Float.compare(cm1.getPriority(), cm2.getPriority());
            
            if (retval == 0) {
                // floats were equal.
                String cm1TypeString = String.valueOf(cm1.getType());
                String cm2TypeString = String.valueOf(cm2.getType());
                // Types are compared through String.valueOf, so a null type compares as "null"
                // instead of throwing.
                retval = cm1TypeString.compareTo(cm2TypeString);
            }
            
            // On this last tie-break, cm1 must have a non-null contact, because calling compareTo
            // on a null reference throws NullPointerException.
            if (retval == 0) {
                // floats were equal and CommunicationMeansTypes with same string values were equal.
                retval = cm1.getContact().compareTo(cm2.getContact());
            }
            
            return retval;
        }

    };
    
    /**
     * String form of the presence attributes, for logging.
     * 
     * @param attributes
     * 
     * @return toString of attributes if not null; otherwise, String.valueOf(null)
     */
    public static final String toString(PresenceAttribute[] attributes) {
        
        StringBuffer sb = new StringBuffer();
                
        if (attributes == null) {
            sb.append(String.valueOf((Object) null));
        } else {
            sb.append(attributes.toString());
            for (int i=0; i < attributes.length; i++) {
                sb.append("[");
                sb.append(toString(attributes[i]));
                sb.append("]");
            }
        }        
        
        return sb.toString();
    }

    /**
     * String form of the presence attribute, for logging.
     * 
     * @param attribute
     * 
     * @return toString of attribute if not null; otherwise, String.valueOf(null)
     */
    public static final String toString(PresenceAttribute attribute) {

        String retval;
        
        if (attribute == null) {
            retval = String.valueOf((Object) null);
        } else {
            
            // The result has the form attribute;typeAndValue;lastChange=...;note=..., and it is
            // meant for logging only.
            StringBuffer sb = new StringBuffer();
            sb.append(attribute.toString());
            sb.append(";");
            sb.append(toString(attribute.getTypeAndValue()));
            sb.append(";lastChange=");
            sb.append(attribute.getLastChange());
            sb.append(";note=");
            sb.append(attribute.getNote());
            retval = sb.toString();
        }
        
        return retval;
    }
    
    /**
     * String form of AttributeTypeAndValue.
     * 
     * @param atav
     * 
     * @return toString of atav if not null; otherwise, String.valueOf(null)
     */
    private static final String toString(AttributeTypeAndValue atav) {
        
        String retval;
        
        if (atav == null) {
            retval = String.valueOf((Object) null);
        } else {
            PresenceAttributeType pat = atav.getUnionElement();
            
            StringBuffer sb = new StringBuffer();
            sb.append(atav.toString());
            sb.append(";type=");
            sb.append(pat);
            sb.append(";value=");
            
            // This list of types must match the comparator's list. An unknown type throws
            // IllegalStateException, so logging such an attribute fails.
            if (PresenceAttributeType.Activity.equals(pat)) {
                sb.append(atav.getActivity());
            } else if (PresenceAttributeType.Other.equals(pat)) {
                sb.append(atav.getOther());
            } else if (PresenceAttributeType.Sphere.equals(pat)) {
                sb.append(atav.getSphere());
            } else if (PresenceAttributeType.Privacy.equals(pat)) {
                sb.append(atav.getPrivacy());
            } else if (PresenceAttributeType.Place.equals(pat)) {
                sb.append(atav.getPlace());                
            } else if (PresenceAttributeType.Communication.equals(pat)) {
                sb.append(toString(atav.getCommunication()));
            } else {
                throw new IllegalStateException("Unknown PresenceAttributeType: " + pat);
            }
            retval = sb.toString();
        }
        
        return retval;
    }
       
    /**
     * String form of CommunicationMeans.
     * 
     * @param cm
     * 
     * @return toString of cm if not null; otherwise, String.valueOf(null)
     */
    private static final String toString(CommunicationMeans[] cm) {
                
        String retval;
        
        if (cm == null) {
            retval = String.valueOf((Object) null);
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append(cm.toString());
            for (int i=0; i < cm.length; i++) {
                sb.append("[");
                // A null element still gets its own pair of brackets, so the bracket count always
                // equals the array length.
                if (cm[i] == null) {
                    sb.append(String.valueOf((Object) null));
                } else {
                    sb.append("priority=");
                    sb.append(cm[i].getPriority());
                    sb.append("type=");
                    sb.append(cm[i].getType());
                    sb.append("contact=");
                    sb.append(cm[i].getContact());
                }
                sb.append("]");
            }
            retval = sb.toString();
        }
        
        return retval;
    }
    
}
