package com.ibm.soa.parlayx21.termstatus.mbean;

/**
 * Interface for compareTo-like method for comparison.
 * 
 * @product.signature
 */
public interface MoreRestrictive {
	/**
	 * Natural order MoreRestrictive
	 */
	public static final MoreRestrictive IS_NATURAL_ORDER =
		new MoreRestrictive(){

		public boolean isMoreRestrictive(Object baseValue, Object valueToCheck) {
			// Non-Comparable arguments fail here with ClassCastException. Null passes the cast.
			Comparable c1 = (Comparable)baseValue;
			Comparable c2 = (Comparable)valueToCheck;
			
			// Compare to handle falsely-null values
			int compareResult;
			if(c1 == null && c2 == null){
				compareResult = 0;
			}
			else if(c2 == null){
				compareResult = c1.compareTo(c2);
			}
			else{
				// Negating c2.compareTo(c1) gives the sign of c1.compareTo(c2). The result is true
				// when valueToCheck is at or below baseValue: base 10 with check 5 gives true, and
				// check 20 gives false.
				compareResult = -1 * c2.compareTo(c1);
			}
			
			// equal to or more restrictive if return value >= 0, otherwise
			// false
			return compareResult >= 0;
		}
		
	};
	
	/**
	 * Reverse natural order MoreRestrictive
	 */
	public static final MoreRestrictive IS_REVERSE_NATURAL_ORDER =
		new MoreRestrictive(){

		public boolean isMoreRestrictive(Object baseValue, Object valueToCheck) {
			Comparable c1 = (Comparable)baseValue;
			Comparable c2 = (Comparable)valueToCheck;
			
			// Compare to handle falsely-null values
			int compareResult;
			if(c1 == null && c2 == null){
				compareResult = 0;
			}
			else if(c2 == null){
				compareResult = c1.compareTo(c2);
			}
			else{
				// This is the same comparison with the test flipped: base 10 with check 20 gives
				// true, and check 5 gives false. Equal values pass in both orders.
				compareResult = -1 * c2.compareTo(c1);
			}
			
			// equal to or more restrictive if return value <= 0, otherwise
			// false
			return compareResult <= 0;
		}
		
	};
	
	/**
	 * An attribute without differing values.
	 */
	public static final MoreRestrictive IS_MEANINGLESS =
		new MoreRestrictive(){

		public boolean isMoreRestrictive(Object baseValue, Object valueToCheck) {
			// Every pair is accepted, so the self-check in the ServiceAttribute constructor always
			// passes.
			return true;
		}
		
	};
	
	/**
	 * Determines which value allows value to be set (true) and which does not allow 
	 * value to be set (false). If equal, returns true.
	 * 
	 * @param baseValue the base value for comparison 
	 * @param valueToCheck the value to compare to the base value
	 * @return <code>true</code> to allow setting, <code>false</code> to not allow setting
	 * 
	 * @product.signature
	 */
	public boolean isMoreRestrictive(Object baseValue, Object valueToCheck);
}
