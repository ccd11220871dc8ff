/*
 * Serializable bean holding one presence attribute as a type-and-value pair, a change time and a
 * note, with plain getters and setters and no checks, so any field may be null.
 */
package com.ibm.soa.parlayx21.presence;

/**
 * One presence attribute of a presentity, when it last changed and an optional note.
 */
public class PresenceAttribute implements java.io.Serializable {
    private AttributeTypeAndValue typeAndValue;
    /**
     * Stored as the given reference, so a caller's later change to this Calendar shows through.
     */
    private java.util.Calendar lastChange;
    private java.lang.String note;

    public PresenceAttribute() {
    }

    public AttributeTypeAndValue getTypeAndValue() {
        return typeAndValue;
    }

    public void setTypeAndValue(AttributeTypeAndValue typeAndValue) {
        this.typeAndValue = typeAndValue;
    }

    public java.util.Calendar getLastChange() {
        return lastChange;
    }

    public void setLastChange(java.util.Calendar lastChange) {
        this.lastChange = lastChange;
    }

    public java.lang.String getNote() {
        return note;
    }

    public void setNote(java.lang.String note) {
        this.note = note;
    }
}
