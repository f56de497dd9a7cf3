/*
 * Background service that drives the ride timer. onCreate takes the shared TimerValues and car
 * profile from the application object. onStartCommand restarts a tick loop on a Handler, and
 * TimerTickRunnable updates the values and broadcasts them on each tick. onBind returns a
 * TimerBinder built on this service, and onDestroy stops the loop.
 */
package com.galvilix.carsharingcounter.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.galvilix.carsharingcounter.context.ApplicationContext;
import com.galvilix.carsharingcounter.model.CarSharingInfoVO;
import com.galvilix.carsharingcounter.model.TimerValues;

////////////////////////////////////////////////////////////////////////////////////////////////////

public class TimerService extends Service
{
////////////////////////////////////////////////////////////////////////////////////////////////////

	public TimerValues timerValues;
	/**
	 * Taken from the application context in onCreate, together with timerValues.
	 */
	public CarSharingInfoVO carSharingInfo;

	ApplicationContext appContext;

	/**
	 * Built on the thread that creates the service, so each tick runs on that thread's looper.
	 */
	final Handler handler = new Handler();
	/**
	 * A single runnable instance, so removeCallbacks can find and cancel every pending post of it.
	 */
	private Runnable tickTask = new TimerTickRunnable(this);

	Intent broadcastIntent;

	private final IBinder binder = new TimerBinder(this);


////////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public IBinder onBind(Intent arg0)
	{
		return binder;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

		// Every tick reuses this Intent and replaces its timerValue extra before each broadcast.
		broadcastIntent = new Intent("com.galvilix.carsharingcounter.services;");

		appContext = ((ApplicationContext) this.getApplication()).getInstance();

		// Assigns the application's own object, so the ticks change the values that other
		// components read through ApplicationContext.
		timerValues = appContext.timerValues;
		carSharingInfo = appContext.carSharingInfo;

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public void onDestroy()
	{
		// Stops the self-reposting tick. Without this, the runnable would keep firing after the
		// service is destroyed.
		handler.removeCallbacks(tickTask);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent,int flags,int startID)
	{
		super.onStartCommand(intent,flags,startID);
		// Removing the pending tick first keeps a single loop alive when start is called again;
		// otherwise each call would add another 10 ms chain.
		handler.removeCallbacks(tickTask);
		handler.postDelayed(tickTask,0);
		// START_STICKY asks the system to recreate the service after it is killed and to call
		// onStartCommand again, which restarts the loop.
		return START_STICKY;
	}

	private NotificationManager notificationManager;

////////////////////////////////////////////////////////////////////////////////////////////////////
}


////////////////////////////////////////////////////////////////////////////////////////////////////
