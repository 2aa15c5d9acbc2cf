/*
 * Gender categories, with UNKNOWN for when no gender is given.
 */
package com.fentedex.foundation.advertising.provider;

public enum Gender {
    UNKNOWN, MALE, FEMALE;
}
