/*
 * Handles a tap on the feedback button by asking IntentUtils to start a feedback email to the
 * address from InfoConfig, using the InfoView's context.
 */
package com.fentedex.foundation.android.mmappsinfo;

import android.view.View;

import com.fentedex.foundation.android.userinteraction.support.IntentUtils;

class FeedbackClickListener implements View.OnClickListener
{
	final InfoView infoView;
	final InfoConfig info;
	
	FeedbackClickListener(InfoView infoView, InfoConfig info)
	{
		this.infoView = infoView;
		this.info = info;
	}

	@Override
	public void onClick(View v)
	{
		IntentUtils.sendFeedbackEmail(infoView.getContext(), info.feedbackAddress);
	}
}
