/*
 * A RelativeLayout that inflates the cross-promotion banner layout into itself at construction.
 * Through setInHouseApp it then fills its image and text views from a CrossPromotionApp, turning
 * color ids into colors, and fades in.
 */
package com.fentedex.foundation.advertising.inhouse;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentedex.foundation.android.util.ViewUtils;

public class CrossPromotionBannerView extends RelativeLayout {
    public CrossPromotionBannerView(Context context) {
        super(context);
        // Inflating with this as root attaches the layout's children to this view, which is what
        // lets setInHouseApp find them by id.
        LayoutInflater.from(getContext()).inflate(InHouseLayoutIds.cross_promotion_banner_layout, this);
    }

    /**
     * Each call overwrites the background, image, name, install text and both colors, then
     * restarts the fade-in. SingleLineEllipsizeTask gets this view and the name view and is handed
     * to runAfterLayout rather than run at once.
     */
    public void setInHouseApp(CrossPromotionApp app) {
        ((ImageView) findViewById(InHouseViewIds.cross_promotion_background))
                .setImageDrawable(new ColorDrawable(getContext().getResources().getColor(app.backgroundColorResId)));
        ((ImageView) findViewById(InHouseViewIds.cross_promotion_left_image)).setImageResource(app.leftImageResId);

        TextView appNameView = (TextView) findViewById(InHouseViewIds.cross_promotion_app_name);
        appNameView.setText(app.appNameResId);
        appNameView.setTextColor(getResources().getColor(app.textColorResId));

        TextView installView = (TextView) findViewById(InHouseViewIds.cross_promotion_install_view);
        installView.setText(StringIds.cross_promotion_install_text);
        installView.setTextColor(getResources().getColor(app.installColorId));

        ViewUtils.runAfterLayout(this, new SingleLineEllipsizeTask(this, appNameView));
        startAnimation(AnimationUtils.loadAnimation(getContext(), InHouseAnimIds.cross_promotion_fade_in));
    }
}
