/*
 * Typed result code with exactly three instances (0 success, 1 general failure, 2 privacy
 * failure); the private constructor prevents others, and equality compares the wrapped integer.
 */
package com.ibm.soa.parlayx21.termstatus.records;

public class Code {
    
    public static final Code SUCCESS = new Code(0);
    public static final Code FAILURE_GENERAL = new Code(1);
    public static final Code FAILURE_PRIVACY = new Code(2);
    
    private final Integer codeType;
    
    private Code(int codeType) {
        this.codeType = new Integer(codeType);
    }
    
    public String toString() {
        return this.codeType.toString();
    }
    
    public boolean equals(Object obj) {
        boolean retval = false;
        if (obj instanceof Code) {
            retval = this.codeType.equals(((Code) obj).codeType);
        }
        return retval;
    }
    
    public int hashCode() {
        return this.codeType.hashCode();
    }
    
    public boolean indicatesSuccess() {
        return SUCCESS.equals(this);
    }
    
    /**
     * Any code other than SUCCESS counts as a failure, so both failure constants return true.
     */
    public boolean indicatesFailure() {
        return !indicatesSuccess();
    }
    
    public int intValue() {
        return this.codeType.intValue();
    }
    
}
