/*
 * Serializable bean that the CallHandling port takes when rules are set and returns when rules are
 * read. It holds lists of URIs to accept and to reject, a single unconditional forward, an array
 * of conditional forwards, and text and voice interaction content. Every field starts as null.
 * Each setter stores the reference it is given without copying it, so arrays stay shared with the
 * caller.
 */
package com.ibm.soa.parlayx21.call_handling;

/**
 * Rules applied to calls to an address: accepted and rejected callers, forwarding, and content to play.
 */
public class CallHandlingRules implements java.io.Serializable {
    /**
     * Either list may be null, because nothing in this class checks or fills them.
     */
    private java.net.URI[] acceptList;
    private java.net.URI[] rejectList;
    private UnconditionalForward unconditionalForward;
    /**
     * This is an array, unlike unconditionalForward, so several conditional forwards can be held
     * together.
     */
    private ConditionalForward[] conditionalForward;
    private TextInteraction textInteraction;
    private VoiceInteraction voiceInteraction;

    public CallHandlingRules() {
    }

    public java.net.URI[] getAcceptList() {
        return acceptList;
    }

    public void setAcceptList(java.net.URI[] acceptList) {
        this.acceptList = acceptList;
    }

    public java.net.URI[] getRejectList() {
        return rejectList;
    }

    public void setRejectList(java.net.URI[] rejectList) {
        this.rejectList = rejectList;
    }

    public UnconditionalForward getUnconditionalForward() {
        return unconditionalForward;
    }

    public void setUnconditionalForward(UnconditionalForward unconditionalForward) {
        this.unconditionalForward = unconditionalForward;
    }

    public ConditionalForward[] getConditionalForward() {
        return conditionalForward;
    }

    public void setConditionalForward(ConditionalForward[] conditionalForward) {
        this.conditionalForward = conditionalForward;
    }

    public TextInteraction getTextInteraction() {
        return textInteraction;
    }

    public void setTextInteraction(TextInteraction textInteraction) {
        this.textInteraction = textInteraction;
    }

    public VoiceInteraction getVoiceInteraction() {
        return voiceInteraction;
    }

    public void setVoiceInteraction(VoiceInteraction voiceInteraction) {
        this.voiceInteraction = voiceInteraction;
    }
}
