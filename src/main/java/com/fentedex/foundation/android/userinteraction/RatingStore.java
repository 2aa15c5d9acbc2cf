/*
 * Keeps two rating facts in preferences: whether the rating screen was shown, and how many store
 * ratings were recorded. The no-argument constructor uses a PreferenceStore. Each reader treats a
 * missing key as false or 0.
 */
package com.fentedex.foundation.android.userinteraction;

import com.fentedex.foundation.android.platform.PreferenceStore;
import com.fentedex.foundation.ratings.Preferences;

public class RatingStore
{
   private final Preferences prefs;

   public RatingStore()
   {
      this(new PreferenceStore());
   }

   public RatingStore(Preferences prefs)
   {
      this.prefs = prefs;
   }

   public boolean wasRatingScreenShown()
   {
      return prefs.getBoolean2(ratingScreenShownKey(), false);
   }

   public void markRatingScreenShown()
   {
      prefs.putBoolean2(ratingScreenShownKey(), true);
   }

   public boolean hasRatedInStore()
   {
      // Any count of 1 or more counts as rated, so the first increment flips this to true.
      return prefs.getInt2(storeRatingKey(), 0) > 0;
   }

   public void incrementStoreRatingCount()
   {
      // Read then write: a missing key reads 0, so the first call stores 1 and the second stores
      // 2.
      int count = prefs.getInt2(storeRatingKey(), 0);
      prefs.putInt2(storeRatingKey(), count + 1);
   }

   public String ratingScreenShownKey()
   {
      return "RATING_SCREEN_DISPLAYED";
   }

   public String storeRatingKey()
   {
      return "SET_STORE_RATING";
   }
}
