/*
 * Typed key-value store contract. Each getter takes a default for a missing key, except
 * getString2, which takes only the key. Puts write by key, and contains2 tests whether a key is
 * present.
 */
package com.fentedex.foundation.ratings;

public interface Preferences
{
   int getInt2(String key, int defaultValue);

   long getLong2(String key, long defaultValue);

   String getString3(String key, String defaultValue);

   boolean contains2(String key);

   boolean getBoolean2(String key, boolean defaultValue);

   String getString2(String key);

   void putInt2(String key, int value);

   void putLong2(String key, long value);

   void putString2(String key, String value);

   void putBoolean2(String key, boolean value);
}
