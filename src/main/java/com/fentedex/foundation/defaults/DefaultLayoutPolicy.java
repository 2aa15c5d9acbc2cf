package com.fentedex.foundation.defaults;

/**
 * The default layout policy for DefaultLayoutSettings.
 */
public class DefaultLayoutPolicy {
}
