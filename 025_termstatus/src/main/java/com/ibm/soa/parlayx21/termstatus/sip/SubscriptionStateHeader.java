package com.ibm.soa.parlayx21.termstatus.sip;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.LogHelper;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A bean-like class for the Subscription-State header as defined in RFC 3265.
 */
public class SubscriptionStateHeader {

	private static final TraceLogger logger = TraceLogger.getLogger(SubscriptionStateHeader.class);
	
   /**
    * The flags used to construct the {@link Pattern Patterns}. All of the patterns are
    * case-insensitive.
    */
   private static final int PATTERN_FLAGS = Pattern.CASE_INSENSITIVE;

   /* ------------------------------------------------------------
    * Reason patterns
    * ------------------------------------------------------------
    */
   /**
    * String length of an equals sign plus the 'reason' attribute name.
    */
   private static final int REASON_EQUALS_LENGTH = "reason=".length();

   /**
    * The pattern used to determine if the substate-value contains the 'reason'
    * attribute.
    */
   private static final Pattern REASON_PATTERN = Pattern.compile("^reason=", PATTERN_FLAGS);

   
   /* ------------------------------------------------------------
    * Expires patterns
    * ------------------------------------------------------------
    */
   /**
    * String length of an equals sign plus the 'expires' attribute name.
    */
   private static final int EXPIRES_EQUALS_LENGTH = "expires=".length();

   /**
    * The pattern used to determine if the substate-value contains the 'expires'
    * attribute.
    */
   private static final Pattern EXPIRES_PATTERN = Pattern.compile("^expires=", PATTERN_FLAGS);


   /* ------------------------------------------------------------
    * Retry-after patterns
    * ------------------------------------------------------------
    */
   /**
    * String length of an equals sign plus the 'retry-after' attribute name.
    */
   private static final int RETRYAFTER_EQUALS_LENGTH = "retry-after=".length();

   /**
    * The pattern used to determine if the substate-value contains the 'retry-after'
    * attribute.
    */
   private static final Pattern RETRYAFTER_PATTERN = Pattern.compile("^retry-after=", PATTERN_FLAGS);

   
   /* ------------------------------------------------------------
    * "Special" retry-after values
    * ------------------------------------------------------------
    */
   /**
    * A retry-after value representing immediately.
    */
   public static final Long IMMEDIATELY = new Long(0);

   
   /* ------------------------------------------------------------
    * For which states/reasons should retry-after NOT be used?  From RFC 3265:
    * "the Retry-After timer MUST NOT be included in subscription state values of "active"
    * or "pending";"
    * "When a subscription goes into the "terminated" state, however, the notifier SHOULD
    * include a "retry-after" parameter when the reason is "deactivated", "rejected",
    * "timeout", or "noresource"."
    * ------------------------------------------------------------
    */
   private static final Set StatesWithNoRetryAfterSemantics = 
      Collections.unmodifiableSet(new HashSet(Arrays.asList(
         new State[] { State.Active, State.Pending }
      )));
   /**
    * The constructor discards any retry-after when the parsed reason is one of these four.
    */
   private static final Set ReasonsWithNoRetryAfterSemantics =
      Collections.unmodifiableSet(new HashSet(Arrays.asList(
         new Reason[] { Reason.Deactivated, Reason.Rejected, Reason.Timeout, Reason.NoResource }
      )));


   /* ------------------------------------------------------------
    * For which states should reason NOT be used?  From RFC 3265:
    * "When the value of the "substate-value" is "pending" or "active", reason value rules
    * do not apply."
    * ------------------------------------------------------------
    */
   private static final Set StatesWithNoReasonSemantics = 
      Collections.unmodifiableSet(new HashSet(Arrays.asList(
         new State[] { State.Active, State.Pending }
      )));

   
   /* ------------------------------------------------------------
    * For which states should expiration NOT be used?  From RFC 3265:
    * "An 'expires' parameter on the "Subscription-State" header that is sent from the
    * notifier to the subscriber is only defined if the value of the "substate-value" is
    * "pending" or "active".  When the value of the "substate-value" is "terminated", no
    * "expires" parameter is defined, as any explicit bound on the subscription has
    * already expired."
    * ------------------------------------------------------------
    */
   private static final Set StatesWithNoExpirationSemantics = 
      Collections.unmodifiableSet(new HashSet(Arrays.asList(
         new State[] { State.Terminated }
      )));

   /* ------------------------------------------------------------
    * The reasons where we SHOULD resubscribe without waiting for a
    * retry-after.
    * ------------------------------------------------------------
    */
   private static final Set ReasonsWhereShouldResubscribe = 
      Collections.unmodifiableSet(new HashSet(Arrays.asList(
         new Reason[] { Reason.Deactivated, Reason.Probation }
      )));
   
      /* ------------------------------------------------------------
    * The reasons where we MAY need to resubscribe (across multiple
    * attempts!).
    * ------------------------------------------------------------
    */
   private static final Set ReasonsWhereMayResubscribe;
   
   static {
      // Runs after ReasonsWhereShouldResubscribe is set, since static initializers run in textual
      // order. The result is GiveUp, Timeout, Deactivated and Probation.
      Set tempSet = new HashSet(Arrays.asList(
                             new Reason[] { Reason.GiveUp, Reason.Timeout }));
      tempSet.addAll(ReasonsWhereShouldResubscribe);
      ReasonsWhereMayResubscribe = Collections.unmodifiableSet(tempSet);
   }
   
   /* =================================================================================
    * Instance variables
    * =================================================================================
    */
   /**
    * The raw header.  Guaranteed not to be null and guaranteed to be interned, if
    * it's not null.
    */
   private final String rawHeader;

   /**
    * The callID.  May be null and if not is interned.
    */
   private final String callID;
   
   /**
    * The substate value.  May be null if the header has an empty substate-value.
    */
   private final State state;

   /**
    * The event reason value.  Kept as a Reason that may hold values that are not
    * enumerated by the RFC.  May be null.
    */
   private final Reason reason;

   /**
    * The number of milliseconds until subscription expiration.  May be null.
    */
   private final Long expirationInMillis;
   
   /**
    * The number of milliseconds until the next request is retried.  May be null.
    */
   private final Long retryAfterInMillis;
   

   /* =================================================================================
    * Constructor(s) and initialization
    * =================================================================================
    */
   /**
    * Constructs an instance of the SubscriptionStateHeader class.
    * @param headerValue the Subscription-State header value as received on the wire.
    * This value will be parsed to extract the meaningful values.
    * @param callId optional Call-ID header value
    * @throws NullPointerException If the headerValue parameter is null.
    * @throws IllegalArgumentException if the Subscription-State header does not contain
    * a substate-value.
    */
   public SubscriptionStateHeader(String headerValue, String callId) 
      throws NullPointerException, IllegalArgumentException 
   {
      // Entry is logged before the null check, so a null header still shows in the trace.
      if (LogHelper.isEntryEnabled(logger)) {
         Object[] params = { headerValue };
         LogHelper.entry(logger, null, "<init>", params);
      }
      
      if (headerValue == null) {
         throw new NullPointerException("headerValue == null");
      }
      // headerValue is known to be non-null here, so the raw header is always interned.
      this.rawHeader = (headerValue==null) ? null : headerValue.intern();
      this.callID = (callId==null) ? null : callId.intern();

      // Example: "terminated;reason=timeout;retry-after=30" splits into "terminated",
      // "reason=timeout" and "retry-after=30". String.split drops trailing empty strings, so ""
      // gives one empty part, not zero.
      String[] part = headerValue.trim().split(";");      

      // Only reached when the trimmed header is nothing but semicolons, such as ";;", which
      // String.split turns into an empty array.
      if (part.length<1) {
         throw new IllegalArgumentException("No substate-value: "+headerValue);
      }

      // An empty first part gives a null state rather than an exception. Predefined states
      // match case-insensitively, so "Active" yields State.Active.
      this.state = State.valueOf(part[0]);
      
      // Reason, expiration, and retry-after can appear in any order, so we don't know
      // if they appeared or not until we've looked at them all.  At the end, we
      // determine which ones were valid and which ones should be thrown away.
      // Start with the most stringent semantic requirements.
      Reason tempReason = null;
      Long tempExpirationInMillis = null;
      // An absent retry-after defaults to 0 (IMMEDIATELY), while an absent expires stays null. The
      // state and reason checks below may still clear either one.
      Long tempRetryAfterInMillis = IMMEDIATELY;

      // Part 0 is the substate-value, so parameters start at index 1. Names match
      // case-insensitively at the start of a part. Unknown parameters are ignored, and a repeated
      // one overwrites the earlier value.
      for (int i=1; i<part.length; i++) {
         part[i] = part[i].trim();
         Matcher m = null;
         m = REASON_PATTERN.matcher(part[i]);
         if (m.lookingAt()) {
            // Reason.valueOf() trims the value and returns null when it is blank, so "reason="
            // clears any earlier reason.
            String eventReasonValue = part[i].substring(REASON_EQUALS_LENGTH);
            tempReason = Reason.valueOf(eventReasonValue);
         }
         else {
            m = EXPIRES_PATTERN.matcher(part[i]);
            if (m.lookingAt()) {
               String deltaSeconds = part[i].substring(EXPIRES_EQUALS_LENGTH).trim();
               try {
                  // Seconds become milliseconds: "expires=600" gives 600000, and "expires=" gives
                  // 0.
                  tempExpirationInMillis = (deltaSeconds.length()<=0) ? IMMEDIATELY : new Long(Long.parseLong(deltaSeconds)*1000l);
               }
               catch (NumberFormatException nfe) {
                  // A non-numeric value gives null, discarding any earlier expires.
                  tempExpirationInMillis = null;
               }
            }
            else {
               m = RETRYAFTER_PATTERN.matcher(part[i]);
               if (m.lookingAt()) {
                  String deltaSeconds = part[i].substring(RETRYAFTER_EQUALS_LENGTH).trim();
                  try {
                     tempRetryAfterInMillis = (deltaSeconds.length()<=0) ? IMMEDIATELY : new Long(Long.parseLong(deltaSeconds)*1000l);
                  }
                  catch (NumberFormatException nfe) {
                     // A non-numeric value gives null, unlike an absent retry-after, which stays
                     // 0. With no reason, mayResubscribe() returns false in both cases.
                     tempRetryAfterInMillis = null;
                  }
                  
               }
            }
         }
      } // for

      // Negative values are clamped to zero: "expires=-5" parses to -5000 and becomes 0.
      if ((tempExpirationInMillis!=null) && (tempExpirationInMillis<0)) {
         tempExpirationInMillis = IMMEDIATELY;
      }

      if ((tempRetryAfterInMillis!=null) && (tempRetryAfterInMillis<0)) {
         tempRetryAfterInMillis = IMMEDIATELY;
      }
      
      // Force tempExpirationInMillis to null if the state doesn't allow expiration.
      if (StatesWithNoExpirationSemantics.contains(this.state)) {
         tempExpirationInMillis = null;
      }
      
      // Force tempReason to null if the state doesn't allow a reason.
      if (StatesWithNoReasonSemantics.contains(this.state)) {
         tempReason = null;
      }

      // Force tempRetryAfterInMillis to null if the state or reason don't allow a retry-after.
      if (StatesWithNoRetryAfterSemantics.contains(this.state) ||
          ReasonsWithNoRetryAfterSemantics.contains(tempReason)) 
      {
         // Reached for active and pending, and for terminated with reason deactivated, rejected,
         // timeout or noresource. Terminated with any other reason, or none, keeps the parsed
         // value, or 0 when none was given.
         tempRetryAfterInMillis = null;
      }

      // Set the final values.
      this.reason = tempReason;
      this.expirationInMillis = tempExpirationInMillis;
      this.retryAfterInMillis = tempRetryAfterInMillis;

      if (LogHelper.isExitEnabled(logger)) {
         LogHelper.exit(logger, null, "<init>");
      }
   } // constructor(String,String)
   

   /* =================================================================================
    * Methods
    * =================================================================================
    */

   /**
    * Gets the raw header as received on the wire.
    * @return Returns the raw header received on the wire.  Guaranteed not to be null
    * and is interned.
    */
   public String getRawHeader() {
      // BEWARE!!! Must have these two lines in all methods.
      if (LogHelper.isEntryEnabled(logger)) {
         LogHelper.entry(logger, null, "getRawHeader", null);
      }
   
      String retval = this.rawHeader;
   
      // BEWARE!!! Must have these three lines in all methods, just before returning.
      if (LogHelper.isExitEnabled(logger)) {
         LogHelper.exit(logger, null, "getRawHeader", retval);
      }
      
      return retval;
   }

   /**
    * Gets the callID.
    */
   public String getCallID() {
	   // BEWARE!!! Must have these two lines in all methods.
      if (LogHelper.isEntryEnabled(logger)) {
         LogHelper.entry(logger, null, "getCallID", null);
      }
   
      String retval = this.callID;
   
      // BEWARE!!! Must have these three lines in all methods, just before returning.
      if (LogHelper.isExitEnabled(logger)) {
         LogHelper.exit(logger, null, "getCallID", retval);
      }
      
      return retval;
   }
   
   /**
    * Should we immediately resubscribe?  This is true only if the state is Terminated
    * and the reason is Deactivated or Probation.
    * @return Returns true if we should resubscribe, false
    * otherwise.
    */
   public boolean shouldResubscribe() {
      // BEWARE!!! Must have these two lines in all methods.
      if (LogHelper.isEntryEnabled(logger)) {
         LogHelper.entry(logger, null, "shouldResubscribe", null);
      }
   
      // A null reason is never in the set, so terminated without a reason gives false.
      boolean retval = State.Terminated.equals(this.state) &&
                       ReasonsWhereShouldResubscribe.contains(this.reason);
   
      // BEWARE!!! Must have these three lines in all methods, just before returning.
      if (LogHelper.isExitEnabled(logger)) {
         LogHelper.exit(logger, null, "shouldResubscribe", Boolean.valueOf(retval));
      }
      
      return retval;
   }

   /**
    * May we resubscribe?  This is true only if the state is Terminated
    * and the reason is Deactivated, Probation, Timed Out, or Give Up.
    * If we have no reason and no retry-after time, then we may not resubscribe.
    * @return Returns true if we may resubscribe, false
    * otherwise.
    */
   public boolean mayResubscribe() {
      // BEWARE!!! Must have these two lines in all methods.
      if (LogHelper.isEntryEnabled(logger)) {
         LogHelper.entry(logger, null, "mayResubscribe", null);
      }
   
      boolean retval;
      
      if (!State.Terminated.equals(this.state)) {
         retval = false;
      }
      else if (this.reason == null) {
         // Without a reason, a positive retry-after is required. An absent retry-after is stored
         // as 0, so "terminated" alone gives false.
         retval = (this.retryAfterInMillis != null && this.retryAfterInMillis.longValue() > 0);
      }
      else {
         // With a reason, retry-after is ignored. Reasons outside GiveUp, Timeout, Deactivated and
         // Probation, including rejected, noresource and unrecognized values, give false.
         retval = ReasonsWhereMayResubscribe.contains(this.reason);
      }
      // BEWARE!!! Must have these three lines in all methods, just before returning.
      if (LogHelper.isExitEnabled(logger)) {
         LogHelper.exit(logger, null, "mayResubscribe", Boolean.valueOf(retval));
      }
      
      return retval;
   }

   /**
    * Gets the expiration in milliseconds.
    * @return Returns the expiration in milliseconds.  May be null.
    * The value will never be negative.
    */
   public Long getExpirationInMillis() {
      // BEWARE!!! Must have these two lines in all methods.
      if (LogHelper.isEntryEnabled(logger)) {
         LogHelper.entry(logger, null, "getExpirationInMillis", null);
      }
   
      Long retval = this.expirationInMillis;
   
      // BEWARE!!! Must have these three lines in all methods, just before returning.
      if (LogHelper.isExitEnabled(logger)) {
         LogHelper.exit(logger, null, "getExpirationInMillis", retval);
      }
      
      return retval;
   }

   /**
    * Gets the retry-after time in milliseconds.  Value will be null if the header
    * did not contain a valid retry-after time.  Value will never be negative.
    * @return Returns the retry-after time in milliseconds.
    */
   public Long getRetryAfterInMillis() {
      // BEWARE!!! Must have these two lines in all methods.
      if (LogHelper.isEntryEnabled(logger)) {
         LogHelper.entry(logger, null, "getRetryAfterInMillis", null);
      }
   
      Long retval = this.retryAfterInMillis;
   
      // BEWARE!!! Must have these three lines in all methods, just before returning.
      if (LogHelper.isExitEnabled(logger)) {
         LogHelper.exit(logger, null, "getRetryAfterInMillis", retval);
      }
      
      return retval;
   }

   /**
    * Gets the state.
    * @return Returns the state.  May be null if the header has an empty substate-value.
    */
   public State getState() {
      // BEWARE!!! Must have these two lines in all methods.
      if (LogHelper.isEntryEnabled(logger)) {
         LogHelper.entry(logger, null, "getState", null);
      }
   
      State retval = this.state;
   
      // BEWARE!!! Must have these three lines in all methods, just before returning.
      if (LogHelper.isExitEnabled(logger)) {
         LogHelper.exit(logger, null, "getState", retval);
      }
      
      return retval;
   }

   /**
    * Gets the reason.
    * @return Returns the reason.  May be null.
    */
   public Reason getReason() {
      // BEWARE!!! Must have these two lines in all methods.
      if (LogHelper.isEntryEnabled(logger)) {
         LogHelper.entry(logger, null, "getReason", null);
      }
   
      Reason retval = this.reason;
   
      // BEWARE!!! Must have these three lines in all methods, just before returning.
      if (LogHelper.isExitEnabled(logger)) {
         LogHelper.exit(logger, null, "getReason", retval);
      }
      
      return retval;
   }
   
   
   /* =================================================================================
    * Static inner class representing the possible values of the substate-value.
    * =================================================================================
    */
   public static class State implements Serializable {
      /**
       * Holds only the three predefined states. valueOf() never adds to it, so each unknown value
       * gets a fresh instance, and equality by value keeps such instances comparable.
       */
      private static final HashMap instanceMap = new HashMap();

      /**
       * The 'active' state.  (RFC 3265)
       */
      public final static State Active;
      /**
       * The 'pending' state.  (RFC 3265)
       */
      public final static State Pending;
      /**
       * The 'terminated' state.  (RFC 3265)
       */
      public final static State Terminated;
      static {
         // instanceMap is declared above this block, so it is already set when the predefined
         // states are stored.
         Active = new State("active");
         Pending = new State("pending");
         Terminated = new State("terminated");
         instanceMap.put(Active.value, Active);
         instanceMap.put(Pending.value, Pending);
         instanceMap.put(Terminated.value, Terminated);
      }
      
      /**
       * The substate value, trimmed.  Guaranteed not to be null.
       */
      private final String value;

      private State(String value) {
         this.value = value.trim();
      }

      public boolean equals(Object other) {
         boolean retval = false;
         if (other instanceof State) {
            State otherState = (State) other;
            // Case-sensitive; valueOf() maps predefined states in any case to their instances.
            retval = this.value.equals(otherState.value);
         }
         return retval;
      }
      
      public int hashCode() {
         return this.value.hashCode();
      }

      public String toString() {
         return this.value;
      }
      
      public static State valueOf(String value)
       throws NullPointerException
      {
         // A null value throws NullPointerException here.
         value = value.trim();

         State retval;
         // Blank input yields null instead of a State, and the header keeps that null as its
         // state.
         if (value.length()<=0) {
            retval = null;
         }
         else {
            retval = (State) instanceMap.get(value.toLowerCase(Locale.ENGLISH));
            if (retval == null) {
               retval = new State(value);
            }
         }

         return retval;
      } // valueOf()
      
    }

   /* =================================================================================
    * Static inner class representing the possible values of the reason.
    * =================================================================================
    */
   public static class Reason implements Serializable {
      /**
       * Same scheme as State: only the six predefined reasons are stored, and unknown values
       * become fresh instances compared by value.
       */
      private static final HashMap instanceMap = new HashMap();

      /**
       * The 'deactivated' reason.  (RFC 3265)
       */
      public final static Reason Deactivated;
      /**
       * The 'probation' reason.  (RFC 3265)
       */
      public final static Reason Probation;
      /**
       * The 'rejected' reason.  (RFC 3265)
       */
      public final static Reason Rejected;
      /**
       * The 'timeout' reason.  (RFC 3265)
       */
      public final static Reason Timeout;
      /**
       * The 'giveup' reason.
       */
      public final static Reason GiveUp;
      /**
       * The 'noresource' reason.
       */
      public final static Reason NoResource;
      static {
         Deactivated = new Reason("deactivated");
         Probation = new Reason("probation");
         Rejected = new Reason("rejected");
         Timeout = new Reason("timeout");
         GiveUp = new Reason("giveup");
         NoResource = new Reason("noresource");
         instanceMap.put(Deactivated.value, Deactivated);
         instanceMap.put(Probation.value, Probation);
         instanceMap.put(Rejected.value, Rejected);
         instanceMap.put(Timeout.value, Timeout);
         instanceMap.put(GiveUp.value, GiveUp);
         instanceMap.put(NoResource.value, NoResource);
      }
      
      /**
       * The reason value, trimmed.  Guaranteed not to be null.
       */
      private final String value;

      private Reason(String value) {
         this.value = value.trim();
      }

      public boolean equals(Object other) {
         boolean retval = false;
         if (other instanceof Reason) {
            Reason otherReason = (Reason) other;
            // Case-sensitive; valueOf() maps predefined reasons in any case to their
            // instances, so "Timeout" yields Reason.Timeout.
            retval = this.value.equals(otherReason.value);
         }
         return retval;
      }
      
      public int hashCode() {
         return this.value.hashCode();
      }

      public String toString() {
         return this.value;
      }
      
      public static Reason valueOf(String value)
       throws NullPointerException
      {
         value = value.trim();

         Reason retval;
         // Blank input yields null, which the header treats as having no reason.
         if (value.length()<=0) {
            retval = null;
         }
         else {
            retval = (Reason) instanceMap.get(value.toLowerCase(Locale.ENGLISH));
            if (retval == null) {
               retval = new Reason(value);
            }
         }

         return retval;
      } // valueOf()
      
    }
   
} // SubscriptionStateHeader
