/*
 * Lists the segments of a ride for the car sharing held in the application context. It shows the
 * ride in progress when counterState belongs to this car and the timer has started, and otherwise
 * the first ride the database returns for this car. onCreateView picks the source and sets
 * hasCurrentRide and hasLastRide. onResume builds the adapter and puts either a
 * StatusSummaryFragment or a SummaryFragment in the banner frame, and onPause removes the same
 * one.
 */
package com.galvilix.carsharingcounter.ui;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galvilix.carsharingcounter.R;
import com.galvilix.carsharingcounter.context.ApplicationContext;
import com.galvilix.carsharingcounter.database.model.Ride;
import com.galvilix.carsharingcounter.database.model.Tappa;
import com.galvilix.carsharingcounter.model.CarSharingInfoVO;
import com.galvilix.carsharingcounter.model.Rental;
import com.galvilix.carsharingcounter.model.Segment;
import com.galvilix.carsharingcounter.model.TimerValues;
import com.galvilix.carsharingcounter.utils.FareCalculator;

import java.util.ArrayList;
import java.util.List;

public class CurrentRideFragment extends ListFragment {

	protected ApplicationContext appContext;
	public static String FROM_RIDES_KEY = "VENGO_DA_CORSE_CARSH_FRAGMENT";
	TimerValues timerValues;
	Rental lastRide;
	private StatusSummaryFragment emptyStateFragment;

	private SummaryFragment lastRideFragment;
	/**
	 * Holds either the live segment list of counterState or a new list filled from stored stops.
	 * The adapter reads it directly.
	 */
	private List rideDetails = new ArrayList();
	
	/**
	 * Both flags are settled in onCreateView. onResume and onPause read them to add and remove the same
	 * banner, so they must not change in between.
	 */
	private boolean hasCurrentRide=true;
	private boolean hasLastRide = true;
	private boolean detailsExpanded = false;
	
	private void removeEmptyStateFragment() {
	    getActivity().getSupportFragmentManager().beginTransaction().remove(emptyStateFragment).commit();
	}
	/**
	 * Without a stored ride, only the title is set, and the date, duration and price strings stay
	 * empty.
	 */
	private void showLastRideFragment() {

		lastRideFragment = new SummaryFragment();
		Bundle params = new Bundle();
		
		
		String summaryTitle = "";
		String summaryExpense = "";
		String summaryDate = "";
		String summaryDuration = "";
		CarSharingInfoVO carSharingInfo = appContext.carSharingInfo;


		if (hasLastRide==true) {
			summaryTitle = "ultima corsa " + carSharingInfo.carsharingName;
			summaryExpense = FareCalculator.formatPrice(lastRide.price);
			// A ride from today shows only the hour and minute. An older one shows day/month/year
			// and then the time, where the plain %tR takes the first argument, startTime, again.
			summaryDate = DateUtils.isToday(lastRide.startTime.getTime()) ? String.format("Oggi alle ore %tR ", lastRide.startTime) :
                String.format("%1$te/%1$tm/%1$tY ore %tR ", lastRide.startTime) ;
			summaryDuration = "durata: " + FareCalculator.splitDuration(lastRide.endTime.getTime() - lastRide.startTime.getTime()).get(FareCalculator.TIMER_STRING_KEY);	
		} else {
			summaryTitle = "NON CI SONO CORSE EFFETTUATE CON " + carSharingInfo.carsharingName + " ";
		
		}
		
		params.putString(SummaryFragment.dateKey, summaryDate);
		params.putString(SummaryFragment.durationKey,summaryDuration);
		params.putString(SummaryFragment.expenseKey, summaryExpense);
		params.putString(SummaryFragment.titleKey, summaryTitle);
		
		lastRideFragment.setArguments(params);

		getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.banner_status_frame, lastRideFragment).commit();
	}
	
	private void removeLastRideFragment() {
	    getActivity().getSupportFragmentManager().beginTransaction().remove(lastRideFragment).commit();
	}
	private void showEmptyStateFragment() {
		emptyStateFragment = new StatusSummaryFragment();
		getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.banner_status_frame, emptyStateFragment).commit();
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		appContext = ((ApplicationContext) getActivity().getApplication()).getInstance();

		// Aliases the live segment list of counterState. The alias is kept only when this car's
		// ride is in progress.
		rideDetails = appContext.counterState.segments;
		timerValues = appContext.timerValues;
		CarSharingInfoVO carSharingInfo = appContext.carSharingInfo;

		lastRide = appContext.counterState;
		
		// If counterState was left by another car, or the timer never started, there is no current
		// ride here, so the segments of the stored ride are loaded instead.
		if(lastRide.carId != carSharingInfo.id || timerValues.state.equals("NOT_STARTED")){
			hasCurrentRide = false;
			rideDetails = new ArrayList();


			Ride rideViewObj = appContext.database.getFirstRideByCarsharing(carSharingInfo.id);
			if(null != rideViewObj) {
				lastRide = new Rental();
				lastRide.fromEntity(rideViewObj);
				// Each stored stop of that ride becomes a Segment, in the order getStopsOfRide
				// returns them.
				for(Tappa t : (List<Tappa>) appContext.database.getStopsOfRide(rideViewObj.getRowId())){
					Segment ts = new Segment();
					ts.fromEntity(t);
					rideDetails.add(ts);
				}

			}else {
				hasLastRide = false;
				//not has first ride at all
			}
			
		}
		
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Left empty. RideDetailAdapter disables every row, so the list does not deliver clicks here
	 * anyway.
	 */
	@Override
	public void onListItemClick (ListView l, View v, int position, long id) {
	}
	
	@Override
    public void onResume() {
        super.onResume();
        LayoutInflater inflater = getActivity().getLayoutInflater();
		int itemLayout = R.layout.dettaglio_corsa_list_item;
		// The adapter is rebuilt on every resume from rideDetails, the list chosen in
		// onCreateView.
		RideDetailAdapter rideDetailAdapter = new RideDetailAdapter(inflater.getContext(), itemLayout, rideDetails);
        
        setListAdapter(rideDetailAdapter);
        
		if(hasCurrentRide==true)
	 		showEmptyStateFragment();
		else {
			showLastRideFragment();
		}
    }

	@Override
	public void onPause(){ 
		super.onPause();
		// Removes the same kind of banner that onResume() added.
		if(hasCurrentRide==true)
	 		removeEmptyStateFragment();
		else 
	 		removeLastRideFragment();
		    
	}
	
}
