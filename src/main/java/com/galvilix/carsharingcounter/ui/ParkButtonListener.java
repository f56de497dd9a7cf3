package com.galvilix.carsharingcounter.ui;

import android.os.SystemClock;
import android.view.View;

import java.util.Calendar;

class ParkButtonListener implements View.OnClickListener {
	final TimersFragment timersFragment;

	ParkButtonListener(TimersFragment timersFragment){
		this.timersFragment = timersFragment;
	}
	@Override
	public void onClick(View view) {
		//send event
		timersFragment.appContext.sendEvent(timersFragment.getActivity(), "Timer", "Parcheggio");
		// Acts only while riding: it opens a parking segment, records the park start and adds the
		// current ride stretch to ridingAccumulated. In any other status only the buttons are
		// refreshed.
		if(timersFragment.timerValues.state.equals("INRIDING")) {
			timersFragment.currentRide.startSegment("INPARKING", Calendar.getInstance(), timersFragment.carSharing);
			timersFragment.timerValues.parkingStartTime = SystemClock.elapsedRealtime();
			timersFragment.timerValues.ridingAccumulated =  timersFragment.timerValues.ridingAccumulated + timersFragment.timerValues.ridingElapsed;



			timersFragment.timerValues.state = "INPARKING";
		}
		timersFragment.updateButtons();
	}
}
