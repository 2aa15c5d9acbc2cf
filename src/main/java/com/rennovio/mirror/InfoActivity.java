/*
 * Builds the info screen by adding an InfoView card, with a cross-promotion, the style's how-to
 * layout, credits and feedback details, to the main layout. The card's upgrade button is hidden
 * once an ad is loaded, and hidden at once in the new style, where other buttons are not visible.
 * Leaving through back shows a StartApp ad first.
 */
package com.rennovio.mirror;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennovio.mirror.core.MirrorSettings;
import com.rennovio.mirror.core.RemoteConfig;
import com.fentedex.foundation.android.crosspromotion.AppSource;
import com.fentedex.foundation.android.mmappsinfo.InfoBuilder;
import com.fentedex.foundation.android.mmappsinfo.InfoView;
import com.fentedex.foundation.platform.PlatformSpecific;
import com.startapp.android.publish.StartAppAd;

public class InfoActivity extends BaseMirrorActivity {

	@Bind(R.id.main_layout) protected ViewGroup mainLayout;
	private InfoView card;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		trackScreen("Info");
		setContentView(R.layout.activity_info);
		ButterKnife.bind(this);

		// Must follow ButterKnife.bind because the card is added to mainLayout.
		setupCard();

		// In the new style other buttons are hidden, so the upgrade button is hidden as though an
		// ad were ready.
		if (FeatureFlags.getInstance().getOtherButtonVisibility() != View.VISIBLE) {
			onAdReady();
		}
	}

	private void setupCard() {
		MirrorSettings packageInfo = MirrorApp.loadPackageInfo();

		AppSource promoted = RemoteConfig.getInstance().createCrossPromotion(this);
		card = new InfoView(this, PlatformSpecific.getInstance().getStorage(),
				new InfoBuilder()
						.setPromotedApp(promoted)
						.setLayoutId(FeatureFlags.getInstance().getHowToLayoutRes())
						.setThemeId(R.style.InfoScreenCardStyle)
						.setCreditsText(getString(R.string.textLibs))
						.setFeedbackAddress(packageInfo.getFeedbackEmail())
						.setPromotedTitle(packageInfo.getAppName())
						.build());

		mainLayout.addView(card);

		card.setOnUpgradeClickListener(new ButtonClickListener(this));
		card.setUpgradeHidden(isAdLoaded());
	}


	@Override
	protected void onAdReady() {
		// card is null if an ad callback arrives before setupCard has run.
		if (card != null) {
			card.setUpgradeHidden(true);
		}
	}

	@Override
	public void onBackPressed() {
		StartAppAd.showAd(this);
		super.onBackPressed();
	}
}
