/*
 * Declares the one-method contract dispose, for objects that can be released.
 */
package com.fentedex.foundation.common.lifecycle;

public interface Disposable {
    void dispose();
}
