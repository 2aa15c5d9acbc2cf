/*
 * Card with version text, a credits button and a feedback button. Each constructor inflates the
 * same layout into the card, so the setters can find those views by id right after construction.
 */
package com.fentedex.foundation.android.mmappsinfo.about;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedex.foundation.android.resources.LayoutIds;
import com.fentedex.foundation.android.resources.StringIds;
import com.fentedex.foundation.android.resources.ViewIds;

public class AboutCard extends LinearLayout
{
	/**
	 * Requires API 11 because this three-argument LinearLayout constructor was added at that
	 * level.
	 */
	@TargetApi(11)
	public AboutCard(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		inflateContent(context);
	}

	public AboutCard(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		inflateContent(context);
	}

	public AboutCard(Context context)
	{
		super(context);
		inflateContent(context);
	}
	
	private void inflateContent(Context context)
	{
		LayoutInflater.from(context)
		.inflate(LayoutIds.about_card_layout, this, true);
	}
	
	public void setOnFeedbackClickListener(OnClickListener onClickListener)
	{
		findViewById(ViewIds.send_feedback_btn).setOnClickListener(onClickListener);
	}

	/**
	 * Hiding uses GONE, so the button also gives up its space in the layout.
	 */
	public void setCreditsHidden(boolean hidden)
	{
		findViewById(ViewIds.credits_btn).setVisibility(hidden ? GONE : VISIBLE);
	}

	public void setOnCreditsClickListener(OnClickListener onClickListener)
	{
		findViewById(ViewIds.credits_btn).setOnClickListener(onClickListener);
	}
	
	public void setVersionName(String name)
	{
		// The string resource is a format pattern whose placeholder takes the version name; for
		// example, a pattern "Version %s" with "1.2" gives "Version 1.2".
		String versionTitle = getContext().getString(StringIds.info_screen_about_version);
		String versionText = String.format(versionTitle, name);
		TextView versionField = (TextView)findViewById(ViewIds.version_text);
		versionField.setText(versionText);
	}
}
