/*
 * Ends the running ride: it marks the ride STOPPED, stops TimerService, prices the ride, saves it
 * and closes the activity.
 */
package com.galvilix.carsharingcounter.ui;

import android.content.Intent;
import android.view.View;

import com.galvilix.carsharingcounter.services.TimerService;
import com.galvilix.carsharingcounter.utils.FareCalculator;

import java.util.Calendar;

class StopButtonListener implements View.OnClickListener {
	final TimersFragment timersFragment;

	StopButtonListener(TimersFragment timersFragment){
		this.timersFragment = timersFragment;
	}
	@Override
	public void onClick(View view) {
		timersFragment.appContext.sendEvent(timersFragment.getActivity(), "Timer", "FineCorsa");
		// Before a ride starts or after it has ended, a click does nothing beyond sending the
		// analytics event.
		if(timersFragment.timerValues.state.equals("STOPPED") || timersFragment.timerValues.state.equals("NOT_STARTED")){
			return;
		}
		timersFragment.timerValues.state = "STOPPED";
		timersFragment.getActivity().stopService(new Intent(timersFragment.getActivity(), TimerService.class));
		// The elapsed stretches are folded into the accumulated totals before pricing, because
		// both cost calls receive the same TimerValues.
		timersFragment.timerValues.ridingAccumulated = timersFragment.timerValues.ridingAccumulated + timersFragment.timerValues.ridingElapsed;
		timersFragment.timerValues.parkingAccumulated = timersFragment.timerValues.parkingAccumulated + timersFragment.timerValues.parkingElapsed;

		float rideExpense = FareCalculator.getDrivingCost(timersFragment.timerValues, timersFragment.carSharing);
		float parkingExpense = FareCalculator.getParkedCost(timersFragment.timerValues, timersFragment.carSharing);
		// The ride is finished with the stop time and both costs before it is saved to the
		// database.
		timersFragment.currentRide.finish(Calendar.getInstance(), timersFragment.carSharing,rideExpense,parkingExpense );
		timersFragment.currentRide.save(timersFragment.appContext.database);


		timersFragment.updateButtons();
		// The buttons are refreshed before the hosting activity is finished.
		timersFragment.getActivity().finish();
	}
}
