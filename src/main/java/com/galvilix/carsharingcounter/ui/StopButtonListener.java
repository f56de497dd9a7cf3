package com.galvilix.carsharingcounter.ui;

import android.view.View;

import com.galvilix.carsharingcounter.utils.FareCalculator;

import java.util.Calendar;

class StopButtonListener implements View.OnClickListener {
	final TimersFragment timersFragment;

	StopButtonListener(TimersFragment timersFragment){
		this.timersFragment = timersFragment;
	}
	@Override
	public void onClick(View view) {
		timersFragment.appContext.sendEvent(timersFragment.h(), "Timer", "FineCorsa");
		// Stopping when already stopped or never started changes nothing and saves nothing.
		if(timersFragment.timerValues.status.equals("STOPPED") || timersFragment.timerValues.status.equals("NOT_STARTED")){
			return;
		}
		timersFragment.timerValues.status = "STOPPED";
		// The running stretches are added to the totals before costs are computed, so both costs
		// see the final times.
		timersFragment.timerValues.pastRideTime = timersFragment.timerValues.pastRideTime + timersFragment.timerValues.currentRideTime;
		timersFragment.timerValues.pastParkTime = timersFragment.timerValues.pastParkTime + timersFragment.timerValues.currentParkTime;

		float rideExpense = FareCalculator.getDrivingCost(timersFragment.timerValues, timersFragment.carSharing);
		float parkingExpense = FareCalculator.getParkedCost(timersFragment.timerValues, timersFragment.carSharing);
		timersFragment.currentRide.finish(Calendar.getInstance(), timersFragment.carSharing,rideExpense,parkingExpense );
		// The ride is saved only after finish has stored its end time and costs; then the hosting
		// activity is closed.
		timersFragment.currentRide.save(timersFragment.appContext.database);


		timersFragment.updateButtons();
		((android.support.v7.a.f) timersFragment.h()).finish();
	}
}
