/*
 * Runs one tick of the ride timers. For the active phase, it sets elapsed to now minus that
 * phase's start time, and total to accumulated plus elapsed, writing into the shared TimerValues.
 * It refreshes the fragment's time and cost views, then reposts itself after REFRESH_INTERVAL
 * unless the fragment is paused.
 */
package com.galvilix.carsharingcounter.ui;

import android.os.SystemClock;

import com.galvilix.carsharingcounter.model.TimerValues;

class TimerRunnable implements Runnable {

	final StatusSummaryFragment fragment;
	TimerRunnable(StatusSummaryFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		float expenseParking, expenseRriding;
		TimerValues timerValues = fragment.timerValues; 
		if ( timerValues.state.equals("NOT_STARTED")){
			
		}
		if ( timerValues.state.equals("INRIDING")){
			// The start time must come from elapsedRealtime too. Accumulated 60000 plus elapsed 15000
			// gives a total of 75000 ms.
			timerValues.ridingElapsed = SystemClock.elapsedRealtime() - timerValues.ridingStartTime;
			timerValues.ridingTotal = timerValues.ridingAccumulated + timerValues.ridingElapsed; 
		}
		// Same calculation as for riding: elapsed parking time since parkingStartTime is added to
		// what was accumulated before.
		if ( timerValues.state.equals("INPARKING")){
			timerValues.parkingElapsed = SystemClock.elapsedRealtime() - timerValues.parkingStartTime;
			timerValues.parkingTotal = timerValues.parkingAccumulated + timerValues.parkingElapsed;
		}

		// Both timers are redrawn on every tick, so the inactive phase shows its last total.
		expenseParking = fragment.updateParkingTimer( timerValues);
		expenseRriding = fragment.updateRidingTimer( timerValues);
		fragment.updateTotals(timerValues,    expenseParking + expenseRriding  );
		// The repost is skipped once paused, which ends the chain until onResume posts again.
		if (!fragment.paused){
			fragment.handler.postDelayed(this, TimerValues.REFRESH_INTERVAL);
		}
	}
}
