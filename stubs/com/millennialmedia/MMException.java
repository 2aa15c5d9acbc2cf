// Stand-in for Millennial Media's MMException (not served by any registry).
package com.millennialmedia;

public class MMException extends Exception {
    public MMException(String message) {
        super(message);
    }
}
