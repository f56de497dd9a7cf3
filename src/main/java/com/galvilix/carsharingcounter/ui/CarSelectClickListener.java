/*
 * Handles a tap on a row of the car sharing list: it may take the tapped car as the selection,
 * resets the timers of a finished ride, and opens MainActivity. The tapped car replaces the
 * current one only when nothing is selected yet or the timers are stopped or not started. While
 * riding or parking, the previous car is kept, so the tap only returns to the running ride.
 */
package com.galvilix.carsharingcounter.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galvilix.carsharingcounter.context.ApplicationContext;
import com.galvilix.carsharingcounter.model.CarSharingInfoVO;
import com.galvilix.carsharingcounter.model.TimerValues;

import java.util.List;

class CarSelectClickListener implements AdapterView.OnItemClickListener {
	final CarSharingListActivity activity;
	/**
	 * This is the same list that was given to the adapter, so position points at the row that was
	 * tapped.
	 */
	final List cars;
	
	CarSelectClickListener(CarSharingListActivity activity, List cars){
		this.activity = activity;
		this.cars = cars;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		CarSharingInfoVO selectedCar = activity.selectedCar;
		
		if (selectedCar == null || activity.timerValues.state.equals("STOPPED") || activity.timerValues.state.equals("NOT_STARTED")   ){
		// The car is stored in the activity and in the shared application context, which is where
		// MainActivity and the fragments read it from.
		selectedCar = (CarSharingInfoVO) cars.get(position);
		((ApplicationContext)activity.getApplication()).getInstance().carSharingInfo = selectedCar;
			activity.selectedCar = selectedCar;
		}

		Log.i("carshIdSel", Long.toString( ( (ApplicationContext)activity.getApplication() ).getInstance().carSharingInfo.id ) );
		// The state was checked above before this reset. A finished ride gets fresh TimerValues,
		// written to both the activity and the application context so the next ride starts from
		// zero.
		if (activity.timerValues.state.equals("STOPPED") ){
			activity.timerValues = new TimerValues();
			activity.appContext.timerValues = activity.timerValues;  
		} 		

		// switching to the main activity
		Intent editIntent=new Intent( activity.getBaseContext(), MainActivity.class);
		// The extra carries the kept car, or the newly chosen one, under the activity's shared
		// key.
		editIntent.putExtra( CarSharingListActivity.SELECTED_EXTRA, selectedCar);
		activity.startActivity(editIntent);

	}
};
