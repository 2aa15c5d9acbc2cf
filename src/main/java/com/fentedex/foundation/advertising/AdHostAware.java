/*
 * Lets an object receive the AdViewHost it should work with.
 */
package com.fentedex.foundation.advertising;

public interface AdHostAware {

   void setAdHost(AdViewHost adHost);

}
