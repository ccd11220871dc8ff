package com.ibm.soa.parlayx21.termstatus.mbean;

import com.ibm.soa.common.siputils.icid.PChargingVector;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Pattern;

import javax.management.InvalidAttributeValueException;

/**
 * Interface for validation of ServiceAttribute values.
 * 
 * @product.signature
 */
public interface ServiceAttributeValidator {
	/**
	 * Validates the attribute value object or throws InvalidAttributeValueException.
	 * 
	 * @param value the potential value of the attribute
	 * @throws {@link InvalidAttributeValueException} if the attribute value is invalid
	 * @product.signature
	 */
	public void validate(Object value) throws InvalidAttributeValueException;
	
	/**
	 * Abstract ServiceAttributeValidator that allows implementers to return a proper
	 * String name for toString method.
	 */
	abstract class AbstractServiceAttributeValidator implements ServiceAttributeValidator{
		private final String name;
		AbstractServiceAttributeValidator(String name){
			this.name = name;
		}
		public String getName(){
			return this.name;
		}
		public String toString() {
			// The name is appended to Object's default text, so logged validators read like
			// "...;name=NOP".
			return super.toString() + ";name=" + this.name;
		}
	}
	
	/**
	 * Does nothing for any arbitrary Object passed in.
	 */
	public static final ServiceAttributeValidator NOP =
		new AbstractServiceAttributeValidator("NOP"){

			/**
             * {@inheritDoc}
			 */
			public void validate(Object value) {
				; // Noop
			}
			
		};
		
	/**
	 * String or Boolean; must be true or false
	 */
	public static final ServiceAttributeValidator STRICT_BOOLEAN =
		new AbstractServiceAttributeValidator("STRICT_BOOLEAN"){
            /**
             * {@inheritDoc}
             */
			public void validate(final Object value) throws InvalidAttributeValueException {
				final String msg = "(value != true) && (value != false)";
				
				if(value == null){
					throw new InvalidAttributeValueException(msg);
				}
				
				if(value instanceof String){
					String valueAsString = ((String)value).trim();
					// The check trims and ignores case: " TRUE " passes, while "yes" fails.
					if(!"true".equalsIgnoreCase(valueAsString) && !"false".equalsIgnoreCase(valueAsString)){
						throw new InvalidAttributeValueException(msg);
					}
				}
				else{
					try{
						// The cast is the check: any value that is not a Boolean throws
						// ClassCastException, which is reported as InvalidAttributeValueException.
						Boolean booleanValue = (Boolean)value;
					}
					catch(RuntimeException re){
						throw new InvalidAttributeValueException(re.getLocalizedMessage());
					}
				}
			}
		};
	
	/**
	 * String; length is [1,127] non-whitespace characters
	 */
	public static final ServiceAttributeValidator SERVICE_IMPLEMENTATION_NAME =
		new NonWhitespaceStringWithLengthRestrictions("SERVICE_IMPLEMENTATION_NAME", 1, 127);
	
	/**
	 * String; length is [1,75] non-whitespace characters
	 */
	public static final ServiceAttributeValidator NETWORK_RESOURCE_NAME =
		new NonWhitespaceStringWithLengthRestrictions("NETWORK_RESOURCE_NAME", 1, 75);
	
	/**
	 * String; must be empty (after trimming) or a valid IOI according to PChargingVector
	 */
	public static final ServiceAttributeValidator EMPTY_OR_3GPP_IOI =
		new AbstractServiceAttributeValidator("EMPTY_OR_3GPP_IOI"){
            /**
             * {@inheritDoc}
             */
			public void validate(final Object value) throws InvalidAttributeValueException {
				if(value == null){
					throw new InvalidAttributeValueException("value == null");
				}
				
				if(value instanceof String){
					String valueAsString = ((String)value).trim();
					
					// A value that is blank after trimming is valid without consulting
					// PChargingVector.
					boolean valueIsValid = "".equals(valueAsString) ?
							true :
							PChargingVector.isValidIOI(valueAsString);
							
					if(!valueIsValid){
						throw new InvalidAttributeValueException("!isValidIOI(value)");
					}
				}
				else{
					throw new InvalidAttributeValueException("value instanceof " + value.getClass());
				}
			}
		};
		
	/**
	 * <p><b>String; </b>length is zero (empty) or 1+ comma delimited URI schemes.</p>
	 * 
	 * Regular expression used by this implementation:
	 * <code>(?:(?:\\p{Alpha}[-+.\\p{Alnum}]*)(?:\\s*,\\s*(?:\\p{Alpha}[-+.\\p{Alnum}]*))*)</code>
	 */
	public static final ServiceAttributeValidator COMMA_SEPARATED_URI_SCHEMES =
		new AbstractServiceAttributeValidator("COMMA_SEPARATED_URI_SCHEMES"){
			private final String REGEX_URI_SCHEME = "(?:\\p{Alpha}[-+.\\p{Alnum}]*)";                     // URI scheme (or tel: phone-context value)
			private final String REGEX_CSV_URI_SCHEMES = "(?:(?:\\p{Alpha}[-+.\\p{Alnum}]*)(?:\\s*,\\s*(?:\\p{Alpha}[-+.\\p{Alnum}]*))*)"; // one or more URI schemes (or tel phone-context values) separated by ','
			
			// matches() requires the whole trimmed string to fit the pattern. Whitespace is
			// allowed only around commas, and each scheme must start with a letter. "sip,
			// tel,mailto" passes, while "sip,", "sip,,tel", "sip tel" and "1x" fail.
			private final Pattern PATTERN_CSV_URI_SCHEMES = Pattern.compile("(?:(?:\\p{Alpha}[-+.\\p{Alnum}]*)(?:\\s*,\\s*(?:\\p{Alpha}[-+.\\p{Alnum}]*))*)");

            /**
             * {@inheritDoc}
             */
			public void validate(final Object value) throws InvalidAttributeValueException {
				if(value == null){
					throw new InvalidAttributeValueException("value == null");
				}
				
				if(value instanceof String){
					String valueAsString = ((String)value).trim();
					boolean valueIsValid = "".equals(valueAsString);
					
					if(!valueIsValid){
					    valueIsValid = PATTERN_CSV_URI_SCHEMES.matcher(valueAsString).matches();
					}
					
					if(!valueIsValid){
						throw new InvalidAttributeValueException("!PATTERN_CSV_URI_SCHEMES.matcher(valueAsString).matches()");
					}
				}
				else{
					throw new InvalidAttributeValueException("value instanceof " + value.getClass());
				}
			}
		};
		
	/**
	 * String or URI; must be empty or represented by URI objects; underlying URI scheme must be 
	 * <b>sip</b> or <b>sips</b> if not empty
	 */
	static final ServiceAttributeValidator EMPTY_OR_SIP_URI_OR_SIPS_URI =
		new AbstractServiceAttributeValidator("EMPTY_OR_SIP_URI_OR_SIPS_URI"){
            /**
             * {@inheritDoc}
             */
			public void validate(final Object value) throws InvalidAttributeValueException {
				URI javaNetUri;
				// The String test comes before the null test, so null falls through to the
				// explicit rejection below. A blank string counts as empty and is valid.
				if(value instanceof String){
					String valueAsString = ((String)value).trim();
					if("".equals(valueAsString)){
						javaNetUri = null;
					}
					else{
						try{
							javaNetUri = new URI(valueAsString);
						}
						catch(RuntimeException re){
							// The URI constructor can throw both unchecked exceptions and
							// URISyntaxException, and both become InvalidAttributeValueException.
							throw new InvalidAttributeValueException(re.getLocalizedMessage());
						}
						catch(URISyntaxException urise){
							throw new InvalidAttributeValueException(urise.getLocalizedMessage());
						}
					}
				}
				else if(value instanceof URI){
					javaNetUri = (URI)value;
				}
				else if(value == null){
					throw new InvalidAttributeValueException("value == null");
				}
				else{
					throw new InvalidAttributeValueException("value instanceof " + value.getClass());
				}
				
				if(javaNetUri == null){
					return; // valid, no need for further checking
				}
				
				// The scheme match is case-sensitive, and a URI without a scheme fails. "sip:a@b"
				// passes, while "SIP:a@b" and "a@b" fail. URI objects are checked without
				// trimming.
				if("sip".equals(javaNetUri.getScheme()) || "sips".equals(javaNetUri.getScheme())){
					return; // valid, no need for further checking
				}
				
				throw new InvalidAttributeValueException("scheme != ('sip' || 'sips')");
			}
		};
		
	/**
	 * Convenience instance of IntegralNumberWithRangeRestrictions with min value 0 and max value
	 * Long.MAX_VALUE.
	 */
	public static final ServiceAttributeValidator POSITIVE_LONG =
		new IntegralNumberWithRangeRestrictions("POSITIVE_LONG", 0, Long.MAX_VALUE);
	
	/**
	 * Convenience instance of IntegralNumberWithRangeRestrictions with min value 1 and max value
	 * Long.MAX_VALUE.
	 */
	public static final ServiceAttributeValidator NON_ZERO_POSITIVE_LONG =
		new IntegralNumberWithRangeRestrictions("NON_ZERO_POSITIVE_LONG", 1L, Long.MAX_VALUE);

	/**
	 * Convenience instance of IntegralNumberWithRangeRestrictions with min value 0 and max value
	 * Integer.MAX_VALUE.
	 */
	public static final ServiceAttributeValidator POSITIVE_INTEGER =
		new IntegralNumberWithRangeRestrictions("POSITIVE_INTEGER", 0L, Integer.MAX_VALUE);

	/**
	 * Convenience instance of IntegralNumberWithRangeRestrictions with min value 1 and max value
	 * Integer.MAX_VALUE.
	 */
	public static final ServiceAttributeValidator NON_ZERO_POSITIVE_INTEGER =
		new IntegralNumberWithRangeRestrictions("NON_ZERO_POSITIVE_INTEGER", 1L, Integer.MAX_VALUE);

		
	/**
	 * Class to implement validation that a String value must have a set length that does not include
	 * any whitespace.
	 */
	class NonWhitespaceStringWithLengthRestrictions 
	extends AbstractServiceAttributeValidator {
		private final int minLengthInclusive;
		private final int maxLengthInclusive;
		
		NonWhitespaceStringWithLengthRestrictions(String name, int minLengthInclusive, int maxLengthInclusive){
			super(name);
			this.minLengthInclusive = minLengthInclusive;
			this.maxLengthInclusive = maxLengthInclusive;
		}
		
		/**
		 * Only an all-whitespace value is rejected. Inner and edge whitespace is allowed, and
		 * length is counted on the untrimmed string, so " ab " has length 4.
		 */
		public void validate(final Object value) throws InvalidAttributeValueException {
			if(value == null){
				throw new InvalidAttributeValueException("value == null");
			}
			
			// InvalidAttributeValueException is a checked exception, so it is not caught here.
			// Only the ClassCastException from a value that is not a String is converted.
			try{
				final String valueAsString = (String)value;
				if(valueAsString.trim().length() == 0){
					throw new InvalidAttributeValueException("value.trim().length() = 0");
				}
				else if(valueAsString.length() < this.minLengthInclusive){
					throw new InvalidAttributeValueException("length < " + this.minLengthInclusive);
				}
				else if(valueAsString.length() > this.maxLengthInclusive){
					throw new InvalidAttributeValueException("length > " + this.maxLengthInclusive);
				}
			}
			catch(RuntimeException re){
				throw new InvalidAttributeValueException(re.getLocalizedMessage());
			}
		}
		public String toString() {
			return super.toString() 
				+ ";minLengthInclusive=" + this.minLengthInclusive 
				+ ";maxLengthInclusive=" + this.maxLengthInclusive;
		}
		
	}
	
	/**
	 * Class to implement validation that an integral number must have a set range.
	 */
	class IntegralNumberWithRangeRestrictions 
	extends AbstractServiceAttributeValidator {
		private final long minValueInclusive;
		private final long maxValueInclusive;
		
		IntegralNumberWithRangeRestrictions(String name, long minValueInclusive, long maxValueInclusive){
			super(name);
			this.minValueInclusive = minValueInclusive;
			this.maxValueInclusive = maxValueInclusive;
		}
		
		public void validate(Object value) throws InvalidAttributeValueException {
			/*
			 * If string, try to convert to a number first
			 */
			if(value instanceof String){
				// Strings are parsed as they are, without trimming: "42" passes, while " 42" and
				// "4.2" fail.
				try{ 
					value = Long.valueOf((String)value);
				}
				catch(NumberFormatException nfe){
					throw new InvalidAttributeValueException(nfe.getLocalizedMessage());
				}
			}
			
			/*
			 * Now do the comparison logic
			 */
			try{
				// Null and non-Number values fail through the RuntimeException catch. Fractional
				// numbers are truncated first, so Double 1.9 becomes 1 and passes a minimum of 1.
				final Number number = (Number)value;
				final long longValue = number.longValue();
				
				// Both bounds are inclusive longs. For POSITIVE_INTEGER, "2147483648" parses as a
				// Long and fails the upper bound.
				if(longValue < this.minValueInclusive){
					throw new InvalidAttributeValueException("value < " + this.minValueInclusive);
				}
				else if(longValue > this.maxValueInclusive){
					throw new InvalidAttributeValueException("value > " + this.maxValueInclusive);
				}
			}
			catch(RuntimeException re){
				throw new InvalidAttributeValueException(re.getLocalizedMessage());
			}
		}
		public String toString() {
			return super.toString() 
				+ ";minValueInclusive=" + this.minValueInclusive 
				+ ";maxValueInclusive=" + this.maxValueInclusive;
		}
	}
}
