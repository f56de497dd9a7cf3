/*
 * Shows live riding, parking and overall timers together with the running expense. onCreateView
 * takes the shared TimerValues and car from the application context, binds the text views and
 * posts a TimerRunnable. Each tick updates the totals and calls updateParkingTimer,
 * updateRidingTimer and then updateTotals. The tick reposts itself while paused is false. onResume
 * picks the status icon for the current state, clears paused and posts the ticker again. onPause
 * sets paused, which ends the repost chain after the next tick.
 */
package com.galvilix.carsharingcounter.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvilix.carsharingcounter.R;
import com.galvilix.carsharingcounter.utils.FareCalculator;
import com.galvilix.carsharingcounter.context.ApplicationContext;
import com.galvilix.carsharingcounter.model.CarSharingInfoVO;
import com.galvilix.carsharingcounter.model.Rental;
import com.galvilix.carsharingcounter.model.TimerValues;

import java.util.Map;

/**
 * Shows the running timers, the current expense and the state of the ride.
 */
public class StatusSummaryFragment extends Fragment {
	private TextView globalTimerView;
	private TextView parkingTimerView;
	private TextView ridingTimerView;
	private TextView expenseView;
	/**
	 * The handler is bound to the looper of the thread that builds the fragment, so the ticker
	 * runs there and can update views.
	 */
	Handler handler = new Handler();
	protected Rental ride;
	protected ApplicationContext appContext;
	protected TimerValues timerValues;
	protected CarSharingInfoVO selectedCar;
	/**
	 * When true, the ticker stops reposting itself. It is set by onPause() and cleared by onResume().
	 */
	boolean paused = false;
	private ImageView statusIcon;
	/**
	 * The runnable reads and updates this fragment's timerValues, handler and paused fields.
	 */
	private Runnable ticker = new TimerRunnable(this);	

	/**
	 * Overall time is ridingTotal plus parkingTotal: 75000 plus 30000 is 105000 ms. rideRemainder
	 * is the summed parking and riding cost from the ticker.
	 */
	public void updateTotals( TimerValues timerValues, float rideRemainder ){

		String formattedGlobalTime;
		Map<String, String> durationMap = null ;
		durationMap =  FareCalculator.splitDuration(	timerValues.ridingTotal 
				+ timerValues.parkingTotal );
		formattedGlobalTime = durationMap.get( FareCalculator.TIMER_STRING_KEY);

		globalTimerView.setText( formattedGlobalTime );


		String expense;

		expense = FareCalculator.formatPrice(rideRemainder);
		expenseView.setText( expense );
	}

	/**
	 * Shows the parking time and prices that same split duration with the car's parking rate and
	 * base price.
	 */
	public float updateParkingTimer(TimerValues timerValues) {
		String formattedParkingTime;
		Map<String, String> durationMap = null ;

		durationMap = FareCalculator.splitDuration(	 timerValues.parkingTotal );
		formattedParkingTime = durationMap.get( FareCalculator.TIMER_STRING_KEY);
		parkingTimerView.setText(formattedParkingTime);

		float totalParkingPrice = FareCalculator.computeTimeCost(durationMap, selectedCar.parkingRate, selectedCar.parkingBasePrice);
		return totalParkingPrice;
	}

	/**
	 * Same as the parking update, using the riding total and the riding rate and base price.
	 */
	public float updateRidingTimer(TimerValues timerValues) {
		String formattedRidingTime;
		Map<String, String> durationMap = null ;

		durationMap =FareCalculator.splitDuration(	timerValues.ridingTotal );
		formattedRidingTime = durationMap.get( FareCalculator.TIMER_STRING_KEY);
		ridingTimerView.setText( formattedRidingTime );

		float totalRidePrice = FareCalculator.computeTimeCost(durationMap, selectedCar.ridingRate, selectedCar.ridingBasePrice);
		return totalRidePrice;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout
		appContext = ((ApplicationContext)getActivity().getApplication()).getInstance();
		ride = appContext.counterState;
		timerValues = appContext.timerValues;
		selectedCar = appContext.carSharingInfo;

		View rootView = inflater.inflate(R.layout.status_riepilogo_fragment, container, false);

		globalTimerView = (TextView) rootView.findViewById(R.id.globalTimer_fragment);
		parkingTimerView = (TextView) rootView.findViewById(R.id.parking_timer_status_fragment);
		ridingTimerView = (TextView) rootView.findViewById(R.id.riding_timer_status_fragment);
		expenseView = (TextView) rootView.findViewById(R.id.expense_fragment);
		statusIcon = (ImageView) rootView.findViewById(R.id.status_icon_fragment);

		// Delay 0 starts the first tick as soon as the handler runs.
		handler.postDelayed(ticker, 0);

		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Setting paused does not cancel a tick that is already queued. That tick still runs once
		// but does not repost.
		paused = true;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Each known state sets its own icon; an unknown state keeps the icon from the layout.
		if (timerValues.state.equals("INPARKING") ){
			statusIcon.setImageResource( R.drawable.parking_icon );
		}
		if (timerValues.state.equals("INRIDING") ){
			statusIcon.setImageResource( R.drawable.riding_icon );
		}
		if (timerValues.state.equals("STOPPED") ){
			statusIcon.setImageResource( R.drawable.end_race_icon );
		}
		if (timerValues.state.equals("NOT_STARTED") ){
			statusIcon.setImageResource( R.drawable.key_icon );
		}
		// paused is cleared before posting, or the tick would run once and stop.
		paused = false;
		handler.postDelayed(ticker, 0);
	}

}
