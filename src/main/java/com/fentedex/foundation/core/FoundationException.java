/*
 * Checked exception whose cause-taking form appends the cause's text to the message after a
 * period.
 */
package com.fentedex.foundation.core;

public class FoundationException extends Exception {

    public FoundationException(String message) {
        super(message);
    }

    public FoundationException(String message, Throwable cause) {
        super(message + ". " + cause.toString(), cause);
    }
}
