// Stand-in for Millennial Media's MMException (the SDK needs its ad servers).
package com.millennialmedia;

public class MMException extends Exception {
    public MMException(String message) {
        super(message);
    }
}
