/*
 * Runs about every 17 ms on the tracker's handler. Each run turns the change in integrated angle
 * into a clamped offset, logs a one-time event once the tilt passes 15 degrees from the start, and
 * reports the resulting index.
 */
package com.rennovio.mirror.tilt;

import com.rennovio.mirror.core.AnalyticsEvents;
import com.fentedex.foundation.platform.PlatformSpecific;

class TiltUpdater implements Runnable
{
	final TiltTracker owner;
	private double lastAngle;
	private boolean initialized;
	
	TiltUpdater(TiltTracker owner)
	{
		this.owner = owner;
	}
	
	/**
	 * Signed shortest difference, angle1 minus angle2, wrapped within 180 degrees: 10 and 350 give
	 * 20, while 350 and 10 give -20.
	 */
	private double angleDelta(double angle1, double angle2)
	{
		double delta = Math.abs(angle1 - angle2);
		if (delta > 360)
			delta = delta - 360;
		
		double sign = (angle1 - angle2 >= 0 && angle1 - angle2 <= 180) || (angle1 - angle2 <= -180 && angle1 - angle2 >= -360) ? 1 : -1;
		
		return sign * (delta > 180 ? 360 - delta : delta);
	}
	
	@Override
	public void run()
	{
		// Rescheduling first keeps the loop running until stop removes the callback.
		owner.handler.postDelayed(this, 17);
		double currentAngle = Math.toDegrees(owner.angle);
		if (!initialized)
		{
			owner.startAngle = currentAngle;
			lastAngle = currentAngle;
			initialized = true;
		}
		
		owner.offset += angleDelta(lastAngle, currentAngle);
		owner.travel += Math.abs(owner.offset);
		
		if (!owner.thresholdReached && angleDelta(owner.startAngle, currentAngle) > 15)
		{
			owner.thresholdReached = true;
			PlatformSpecific.getInstance().getStorage().logEvent(AnalyticsEvents.tiltSignificant);
		}
		
		lastAngle = currentAngle;
		
		if (owner.offset < -15)
			owner.offset = -15;
		if (owner.offset > 15)
			owner.offset = 15;
		
		// Offset -15 to 15 becomes 0 to steps minus 1; with steps 5 and offset 3, 4*18/30 = 2.4
		// truncates to 2.
		int index = (int) (((double) (owner.steps - 1)) * (owner.offset + 15) / 30);
		owner.listener.onPositionChanged(index);
	}
}
