/*
 * Declares a class with no members; it holds no state.
 */
package com.fentedex.foundation.advertising.admarvel;

class UnusedPlaceholder {}
