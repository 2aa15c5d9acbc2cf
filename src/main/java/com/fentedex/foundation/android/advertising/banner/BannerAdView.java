package com.fentedex.foundation.android.advertising.banner;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Banner ad view placed at the bottom of the screen.
 */
public class BannerAdView extends AdContainerManager {

    /**
     * Instantiates a new BannerAdView to display ads.
     *
     * @param context the context
     * @param adFrame the frame.
     */
    public BannerAdView(Context context, FrameLayout adFrame) {
        // Spacer and background both default to opaque black.
        this(context, adFrame, 0xff000000, 0xff000000);
    }

    /**
     * Instantiates a new BannerAdView to display ads.
     *
     * @param context the context
     * @param adFrame the frame.
     * @param spacerColor The spacer color for providers that can not fill width.
     */
    public BannerAdView(Context context, FrameLayout adFrame, int spacerColor) {
        this(context, adFrame, spacerColor, 0xff000000);
    }

    /**
     * Instantiates a new BannerAdView to display ads.
     *
     * @param context the context
     * @param adFrame the frame.
     * @param spacerColor The spacer color for providers that can not fill width.
     * @param backColor The ad background color.
     */
    public BannerAdView(Context context, FrameLayout adFrame, int spacerColor, int backColor) {

        // Position is always BOTTOM. The padding resource is converted to pixels by getDimension,
        // then truncated to int.
        super(context, adFrame, new AdLayoutSettings()
            .setHeightPadding((int)context.getResources().getDimension(AdResourceIds.adview_height_padding))
            .setPosition(AdPosition.BOTTOM)
            .setSpacerColor(spacerColor)
            .setBackgroundColor(backColor));
    }
}
