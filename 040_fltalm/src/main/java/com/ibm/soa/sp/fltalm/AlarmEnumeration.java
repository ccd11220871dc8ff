/*
 * Defines a fixed set of five alarm levels as shared singleton instances, each registered under
 * its string value in a static lookup table. Callers resolve a string back to its instance through
 * fromValue or fromString. Deserialization is routed through that same table so that identity
 * comparison stays valid.
 */
package com.ibm.soa.sp.fltalm;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class AlarmEnumeration implements Serializable {
      private String _value_;
      /**
       * This table must be declared before the constants below, because static fields initialize
       * in order and each constructor call writes into it.
       */
      private static HashMap _table_ = new HashMap();
      // Constructor
      protected AlarmEnumeration(String value) {
         _value_ = value;
         // Registering by value means a second instance with the same string replaces the earlier
         // mapping.
         _table_.put(_value_,this);
      };
      public static final String _Lowest = "Lowest";
      public static final String _Lower = "Lower";
      public static final String _Medium = "Medium";
      public static final String _Higher = "Higher";
      public static final String _Highest = "Highest";
      public static final AlarmEnumeration Lowest = new AlarmEnumeration(_Lowest);
      public static final AlarmEnumeration Lower = new AlarmEnumeration(_Lower);
      public static final AlarmEnumeration Medium = new AlarmEnumeration(_Medium);
      public static final AlarmEnumeration Higher = new AlarmEnumeration(_Higher);
      public static final AlarmEnumeration Highest = new AlarmEnumeration(_Highest);
      public String getValue() { return _value_;}
      public static AlarmEnumeration fromValue(String value)
            throws IllegalArgumentException {
          AlarmEnumeration enumeration = (AlarmEnumeration)
              _table_.get(value);
          // Any string not registered by a constructor, such as "lowest" in the wrong case, is
          // rejected here rather than returning null.
          if (enumeration==null) throw new IllegalArgumentException();
          return enumeration;
      }
      public static AlarmEnumeration fromString(String value)
            throws IllegalArgumentException {
          return fromValue(value);
      }
      /**
       * This swaps a deserialized copy for the registered instance, so equals keeps working after
       * serialization.
       */
      private Object readResolve() throws ObjectStreamException {
          return fromValue(_value_);
      }
      /**
       * Equality is identity, which relies on every live instance being a registered singleton.
       */
      public boolean equals(Object obj) {return (obj == this);}
      public int hashCode() { return toString().hashCode();}
      public String toString() { return _value_;}
   
}
