/*
 * Handles the start button both for a fresh ride and for resuming after parking, and updates the
 * Rental and TimerValues shared with TimersFragment. The state checks run in sequence, and the
 * state itself changes only at the end, so each check still sees the state from before the click.
 */
package com.galvilix.carsharingcounter.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.galvilix.carsharingcounter.model.Rental;
import com.galvilix.carsharingcounter.services.TimerService;

import java.util.Calendar;

class StartButtonListener implements View.OnClickListener {
	final TimersFragment timersFragment;

	StartButtonListener(TimersFragment timersFragment){
		this.timersFragment = timersFragment;
	}

	@Override
	public void onClick(View view) {
		timersFragment.appContext.sendEvent(timersFragment.getActivity(), "Timer", "StartCorsa");
		// A fresh ride creates the Rental for this car, publishes it as appContext.counterState so
		// other screens see it, and starts TimerService.
		if(timersFragment.timerValues.state.equals("NOT_STARTED")){
			timersFragment.currentRide = new Rental(timersFragment.carSharing.id);
			Log.i("carshInCorsa", Long.toString(timersFragment.currentRide.carId));
			timersFragment.appContext.counterState = timersFragment.currentRide;
			timersFragment.getActivity().startService(new Intent(timersFragment.getActivity(), TimerService.class));
		}
		if(timersFragment.timerValues.state.equals("INPARKING")) {
			// Leaving parking first adds the current parking stretch to parkingAccumulated, so it still
			// counts after the new riding segment starts.
			timersFragment.timerValues.parkingAccumulated = timersFragment.timerValues.parkingAccumulated + timersFragment.timerValues.parkingElapsed ;
		}
		if(timersFragment.timerValues.state.equals("NOT_STARTED") ||timersFragment.timerValues.state.equals("INPARKING") ) {
			Calendar date = Calendar.getInstance();
			timersFragment.currentRide.startSegment("INRIDING", date, timersFragment.carSharing);
			// The riding start uses elapsedRealtime, the same clock ParkButtonListener uses for
			// parkingStartTime.
			timersFragment.timerValues.ridingStartTime = SystemClock.elapsedRealtime();
		}
		// A STOPPED state is left as it is, so no segment starts. Every other state becomes
		// INRIDING, which changes nothing when the ride is already riding.
		if(! timersFragment.timerValues.state.equals("STOPPED"))
			timersFragment.timerValues.state = "INRIDING";
		timersFragment.updateButtons();
	}
}
