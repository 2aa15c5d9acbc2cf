/*
 * Creates a Rubicon FastLane ad provider for each RubiconFastlaneConfiguration.
 * RubiconAdapterRegistrar maps that configuration type to this class. Each create call builds a
 * request from the configuration's account id, ad unit id and actual ad size plus the stored
 * targeting information, then passes it to RubiconFastlaneAdUnit.create. The call also receives
 * the activity, scheduler and banner bid coordinator given to this factory's constructor.
 */
package com.fentedex.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.configuration.RubiconFastlaneConfiguration;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.AdProviderFactory;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.advertising.rubicon.RubiconAdView;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;

public class RubiconAdProvider
  implements AdProviderFactory<RubiconFastlaneConfiguration>
{
  private final Activity activity;
  private final ActionScheduler adExecutionContext;
  /**
   * A banner coordinator, shared by every provider this factory creates.
   */
  private final BannerBidCoordinator bidCoordinator;
  /**
   * Added to every request this factory builds, so all its ad units carry the same targeting.
   */
  private final UserTargetingInformation userTargetingInformation;
  
  public RubiconAdProvider(Activity paramActivity, ActionScheduler paramActionScheduler, BannerBidCoordinator paramBannerBidCoordinator, UserTargetingInformation paramUserTargetingInformation)
  {
    activity = paramActivity;
    adExecutionContext = paramActionScheduler;
    bidCoordinator = paramBannerBidCoordinator;
    userTargetingInformation = paramUserTargetingInformation;
  }
  
  @Override
  public AdProvider create(RubiconFastlaneConfiguration paramRubiconFastlaneConfiguration)
  {
    // getActualAdSize, not any other size field of the configuration, sets the request's
    // dimensions.
    return RubiconFastlaneAdUnit.create(activity, adExecutionContext, bidCoordinator, RubiconAdView.createRequest(paramRubiconFastlaneConfiguration.getAccountId(), paramRubiconFastlaneConfiguration.getAdUnitId(), paramRubiconFastlaneConfiguration.getActualAdSize(), userTargetingInformation));
  }
}
