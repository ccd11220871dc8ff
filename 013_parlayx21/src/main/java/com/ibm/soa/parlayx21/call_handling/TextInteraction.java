/*
 * Serializable bean with two string fields, text and language, each read and written only through
 * its own getter and setter, with no validation.
 */
package com.ibm.soa.parlayx21.call_handling;

/**
 * Text to be spoken to the caller, in the given language.
 */
public class TextInteraction implements java.io.Serializable {
    private java.lang.String text;
    /**
     * Not checked against any list of language codes; null is kept as given.
     */
    private java.lang.String language;

    public TextInteraction() {
    }

    public java.lang.String getText() {
        return text;
    }

    public void setText(java.lang.String text) {
        this.text = text;
    }

    public java.lang.String getLanguage() {
        return language;
    }

    public void setLanguage(java.lang.String language) {
        this.language = language;
    }
}
