/*
 * A checked exception for the i18n code, built from nothing, a message or a wrapped exception;
 * toString joins the class, two constants and the message.
 */
package com.fennorio.i18n.lookup;

/**
 * Checked exception of the i18n component
 */
public class I18nException extends Exception {
    public I18nException() {
        super();
    }

    public I18nException(String message) {
        super(message);
    }

    public I18nException (Exception origin) {
        super(origin);
    }

    @Override
    public String toString() {
        return this.getClass() + unnamed.a.a("") + this.getMessage() + unnamed.a.a("");
    }
}
