/*
 * Receives the tilt position index each time the tilt tracker recomputes it.
 */
package com.rennovio.mirror.tilt;

public interface OnPositionListener
{
	void onPositionChanged(int newIndex);
}
