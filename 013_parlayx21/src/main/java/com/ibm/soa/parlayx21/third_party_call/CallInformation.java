/*
 * Serializable bean returned by getCallInformation, combining a CallStatus constant with an
 * optional start time, duration and CallTerminationCause. The setters store their values without
 * checks.
 */
package com.ibm.soa.parlayx21.third_party_call;

/**
 * State of a third party call; start time, duration (seconds) and termination cause are set once known.
 */
public class CallInformation implements java.io.Serializable {
    /**
     * Compared by identity, because CallStatus.equals is ==.
     */
    private CallStatus callStatus;
    private java.util.Calendar startTime;
    /**
     * A boxed Integer, so null can mean not yet known; unboxing it while it is null throws
     * NullPointerException.
     */
    private java.lang.Integer duration;
    private CallTerminationCause terminationCause;

    public CallInformation() {
    }

    public CallStatus getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(CallStatus callStatus) {
        this.callStatus = callStatus;
    }

    public java.util.Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(java.util.Calendar startTime) {
        this.startTime = startTime;
    }

    public java.lang.Integer getDuration() {
        return duration;
    }

    public void setDuration(java.lang.Integer duration) {
        this.duration = duration;
    }

    public CallTerminationCause getTerminationCause() {
        return terminationCause;
    }

    public void setTerminationCause(CallTerminationCause terminationCause) {
        this.terminationCause = terminationCause;
    }
}
