/*
 * Turns gyroscope readings into a tilt angle and, together with TiltUpdater, into a position
 * index. onSensorChanged integrates angular velocity around the axis that matches the screen
 * rotation into angle, in radians. The updater, posted on the handler by start and removed by
 * stop, converts that angle into a clamped offset in degrees and reports an index. The
 * package-visible fields are state shared with the updater.
 */
package com.rennovio.mirror.tilt;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.rennovio.mirror.core.AnalyticsEvents;
import com.fentedex.foundation.platform.PlatformSpecific;

public class TiltTracker implements SensorEventListener
{
	OnPositionListener listener;
	private SensorManager sensorManager;
	int steps;
	Handler handler = new Handler();
	double travel;
	double angle;
	double offset;
	double startAngle;
	boolean thresholdReached;
	private long lastTimestamp;
	private int rotation;
	
	private Runnable updater = new TiltUpdater(this);
	
	public TiltTracker(Context context, int steps, OnPositionListener listener)
	{
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.steps = steps;
		this.listener = listener;
		
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Read once here, so a later screen rotation does not change which gyroscope axis is used.
		rotation = display.getRotation();
	}
	
	public void stop()
	{
		sensorManager.unregisterListener(this);
		handler.removeCallbacks(updater);
	}
	
	public void start()
	{
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME);
		handler.post(updater);
	}
	
	public void reportTravel()
	{
		PlatformSpecific.getInstance().getStorage().logEvent(AnalyticsEvents.totalTiltEvent((long) travel));
	}
	
	public void setIndex(int index)
	{
		// Maps index 0 to steps minus 1 onto -15 to 15 degrees, e.g. steps 5 and index 3 give 7.5;
		// steps must exceed 1.
		offset = 30 * ((double) index) / (steps - 1) - 15;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
	
	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// The first event only records its timestamp, since no interval exists yet.
		if (lastTimestamp != 0)
		{
			// nanoseconds to seconds
			double frameTime = 9.999999717180685e-10 * (event.timestamp - lastTimestamp);
			double omegaX;
			switch (rotation)
			{
				case Surface.ROTATION_0:
				default:
					omegaX = event.values[1];
					break;
				
				case Surface.ROTATION_90:
					omegaX = event.values[0];
					break;
				
				case Surface.ROTATION_180:
					omegaX = -event.values[1];
					break;
				
				case Surface.ROTATION_270:
					omegaX = -event.values[0];
					break;
			}
			
			double deltaTheta = omegaX * frameTime;
			// Steps smaller than 60 microradians are dropped so sensor noise does not drift the
			// angle.
			if (Math.abs(deltaTheta) > 60e-6)
				angle = angle + deltaTheta;
		}
		lastTimestamp = event.timestamp;
	}
}
