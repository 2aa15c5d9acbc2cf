package com.fentedex.foundation.settings;

/**
 * The platform's settings object.
 */
public interface Settings {
}
