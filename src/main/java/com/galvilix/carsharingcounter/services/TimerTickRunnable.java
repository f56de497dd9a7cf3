/*
 * One tick of the timer loop, run on TimerService's handler. It recomputes the elapsed and total
 * time for the phase named by timerValues.state. It then puts the values into the service's
 * broadcast Intent, sends it and posts itself again. The loop therefore continues until the
 * service removes the callback.
 */
package com.galvilix.carsharingcounter.services;

import android.os.SystemClock;

////////////////////////////////////////////////////////////////////////////////////////////////////

class TimerTickRunnable implements Runnable
{
////////////////////////////////////////////////////////////////////////////////////////////////////

	final TimerService service;

////////////////////////////////////////////////////////////////////////////////////////////////////

	TimerTickRunnable(TimerService s)
	{
		service = s;
	}

////////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void run()
	{
		// In NOT_STARTED no counter moves, but the values are still broadcast on each tick.
		if(service.timerValues.state.equals("NOT_STARTED"))
		{

		}

		if(service.timerValues.state.equals("INRIDING"))
		{
			// Counts from elapsedRealtime, which keeps running in deep sleep. The total adds time from
			// earlier phases: 60000 accumulated plus 5000 elapsed gives 65000 ms.
			service.timerValues.ridingElapsed = SystemClock.elapsedRealtime() - service.timerValues.ridingStartTime;
			service.timerValues.ridingTotal = service.timerValues.ridingAccumulated + service.timerValues.ridingElapsed;
		}

		if(service.timerValues.state.equals("INPARKING"))
		{
			// Uses the same arithmetic as riding, against parkingStartTime. For example, 30000 ms
			// accumulated plus 2000 ms elapsed gives a parkingTotal of 32000.
			service.timerValues.parkingElapsed = SystemClock.elapsedRealtime() - service.timerValues.parkingStartTime;
			service.timerValues.parkingTotal = service.timerValues.parkingAccumulated + service.timerValues.parkingElapsed;
		}

		// broadcast the current values and tick again in 10 ms
		service.broadcastIntent.putExtra("timerValue",service.timerValues);
		// Sent with the service's action string, so any receiver registered for that action gets
		// the TimerValues parcelable on each tick.
		service.sendBroadcast(service.broadcastIntent);
		// Reposting keeps the loop alive until removeCallbacks in TimerService cancels it.
		service.handler.postDelayed(this,10);
	}

////////////////////////////////////////////////////////////////////////////////////////////////////
}


////////////////////////////////////////////////////////////////////////////////////////////////////
