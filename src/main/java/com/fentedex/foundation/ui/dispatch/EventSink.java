/*
 * Contract for posting a View2, either always or filtered by a bit mask.
 */
package com.fentedex.foundation.ui.dispatch;

import com.fentedex.foundation.layout.View2;

public interface EventSink
{
	void post(View2 view);
	void postMasked(View2 view, long mask);
}
