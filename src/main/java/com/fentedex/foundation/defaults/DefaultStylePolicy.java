package com.fentedex.foundation.defaults;

/**
 * The default style policy for DefaultLayoutSettings.
 */
public class DefaultStylePolicy {
}
