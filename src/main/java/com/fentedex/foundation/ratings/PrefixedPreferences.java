/*
 * Decorator that forwards every Preferences call to the delegate after prepending a fixed prefix
 * to the key. Default values and stored values pass through unchanged, and contains2 checks only
 * the prefixed key. For example, prefix "rate_" with key "count" reads and writes "rate_count" in
 * the delegate. Several users with different prefixes can share one delegate under separate key
 * names.
 */
package com.fentedex.foundation.ratings;

public class PrefixedPreferences implements Preferences
{
   private final Preferences delegate;
   private final String prefix;

   public PrefixedPreferences(Preferences delegate, String prefix)
   {
      this.delegate = delegate;
      this.prefix = prefix;
   }

   @Override
   public boolean contains2(String key)
   {
      return delegate.contains2(prefixKey(key));
   }

   @Override
   public String getString2(String key)
   {
      return delegate.getString2(prefixKey(key));
   }

   @Override
   public String getString3(String key, String defaultValue)
   {
      return delegate.getString3(prefixKey(key), defaultValue);
   }

   @Override
   public void putString2(String key, String value)
   {
      delegate.putString2(prefixKey(key), value);
   }

   @Override
   public boolean getBoolean2(String key, boolean defaultValue)
   {
      return delegate.getBoolean2(prefixKey(key), defaultValue);
   }

   @Override
   public void putBoolean2(String key, boolean value)
   {
      delegate.putBoolean2(prefixKey(key), value);
   }

   @Override
   public long getLong2(String key, long defaultValue)
   {
      return delegate.getLong2(prefixKey(key), defaultValue);
   }

   @Override
   public void putLong2(String key, long value)
   {
      delegate.putLong2(prefixKey(key), value);
   }

   @Override
   public int getInt2(String key, int defaultValue)
   {
      return delegate.getInt2(prefixKey(key), defaultValue);
   }

   @Override
   public void putInt2(String key, int value)
   {
      delegate.putInt2(prefixKey(key), value);
   }

   // Every key is stored under the prefix given at construction
   private String prefixKey(String key)
   {
      // Plain concatenation with no separator, so prefix "ab" with key "c" and prefix "a" with key
      // "bc" both address "abc".
      return prefix + key;
   }
}
