/*
 * Initializer that makes the platform enumerate its media codecs, discarding the count.
 */
package com.fentedex.foundation.advertising.admob;

import android.content.Context;
import android.media.MediaCodecList;
import android.os.Build;

import com.fentedex.foundation.android.advertising.adapter.AdInitializer;

final class CodecListInitializer implements AdInitializer {
	@Override
	public void initialize(Context context) {
		// MediaCodecList exists only from API level 16.
		if (Build.VERSION.SDK_INT >= 16) {
			MediaCodecList.getCodecCount();
		}
	}
}
