/*
 * Lists every stored ride of the car sharing held in the application context and shows a summary
 * banner with total spend, number of uses and total time. onCreateView loads the rides from the
 * database as Rental objects. onResume builds the adapter and puts a SummaryFragment in the banner
 * frame, and onPause removes that banner unless a ride row was just opened. Tapping a row opens
 * that ride's detail screen by its id.
 */
package com.galvilix.carsharingcounter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galvilix.carsharingcounter.R;
import com.galvilix.carsharingcounter.context.ApplicationContext;
import com.galvilix.carsharingcounter.database.model.Ride;
import com.galvilix.carsharingcounter.model.CarSharingInfoVO;
import com.galvilix.carsharingcounter.model.Rental;
import com.galvilix.carsharingcounter.utils.FareCalculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CarSharingRidesFragment extends ListFragment {

	private CarSharingInfoVO selectedCarSharing;
	private List rides = new ArrayList();
	private Fragment summaryFragment;
	ActionBar actionBar;
	protected ApplicationContext appContext;
	boolean refreshOnResume = true;
	
	
	/**
	 * Relies on summaryFragment having been set by showSummaryFragment, which onResume always
	 * calls before any onPause.
	 */
	private void removeSummaryFragment() {
	    getActivity().getSupportFragmentManager().beginTransaction().remove(summaryFragment).commit();
	}
	private void showSummaryFragment() {
		summaryFragment = new SummaryFragment();
		Bundle params = new Bundle();
		CarSharingInfoVO carSharingInfo = appContext.carSharingInfo;
		BigDecimal expenseTotal = new BigDecimal(0);
		long timeTotal = 0;
		// Prices are summed as BigDecimal values built from each float, then turned back into a
		// float for formatting. Times are summed in milliseconds, so rides of 10 and 20 minutes
		// give 1,800,000 ms.
		for( Rental r : (List<Rental>)rides){
			expenseTotal = expenseTotal.add(new BigDecimal(r.price));
			timeTotal += (r.endTime.getTime() - r.startTime.getTime());
		}
		
		String summaryTitle = "" + carSharingInfo.carsharingName;
		String summaryExpense = "Totale: " + FareCalculator.formatPrice(expenseTotal.floatValue());
		String summaryDate = "Utilizzato  " + rides.size() + " volte ";
		String summaryDuration = "Totale Utilizzo " + FareCalculator.splitDuration(timeTotal).get(FareCalculator.TIMER_STRING_KEY);
		
		
		
		params.putString(SummaryFragment.dateKey, summaryDate);
		params.putString(SummaryFragment.durationKey,summaryDuration);
		params.putString(SummaryFragment.expenseKey, summaryExpense);
		params.putString(SummaryFragment.titleKey, summaryTitle);
		
		summaryFragment.setArguments(params);
		// replace removes any fragment already in banner_status_frame before adding this one.
		getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.banner_status_frame, summaryFragment).commit();
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		actionBar  = ((ActionBarActivity)getActivity()).getSupportActionBar();
		appContext = ((ApplicationContext) getActivity().getApplication()).getInstance();
		
		selectedCarSharing = appContext.carSharingInfo;

		// Rows are appended to the rides field, which is also the backing list of the adapter
		// built in onResume.
		List<Ride> ridesList = appContext.database.getRidesByCarsharing(selectedCarSharing.id);
		for(Ride ride : ridesList) {
			Rental rental = new Rental();
			rental.fromEntity(ride);
			rides.add(rental);
		}

		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onListItemClick (ListView l, View v, int position, long id) {
		// The clicked position indexes rides directly, because the adapter shows that same list in
		// the same order.
		Rental rental = (Rental) rides.get(position);
		Intent intent = new Intent(getActivity().getBaseContext(), DettaglioCorsaDaCorsaInDBActivity.class);
		intent.putExtra(DettaglioCorsaDaCorsaInDBActivity.RIDE_ID_EXTRA,rental.id);
		getActivity().startActivityFromFragment(this, intent,0);
		// The next onPause() then keeps the summary banner attached while the detail screen is open.
		refreshOnResume  = false;
	}
	
	@Override
    public void onResume() {
        // Reset so that a later onPause() removes the summary added below.
        refreshOnResume = true;
        super.onResume();
        ListView lv = (ListView) getActivity().findViewById(R.id.listView_corse);

        LayoutInflater inflater = getActivity().getLayoutInflater();
		int itemLayout = R.layout.dettaglio_corsa_list_item;
		CarSharingRideAdapter carSharingsAdapter = new CarSharingRideAdapter(inflater.getContext(), itemLayout, rides);
        
        setListAdapter(carSharingsAdapter);
        showSummaryFragment();
    }
	

	@Override
	public void onPause(){
		super.onPause();
		// The subtitle is cleared on every pause, whether or not the banner is removed.
		actionBar.setSubtitle("");
		if(refreshOnResume)
	 		removeSummaryFragment();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
}
