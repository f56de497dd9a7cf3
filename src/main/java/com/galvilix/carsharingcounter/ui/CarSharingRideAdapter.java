/*
 * Shows one row per stored Rental of the current car sharing, with its date, duration, start and
 * end time, and price. The car sharing is read from the application context once, in the
 * constructor, so every row carries the same carType icon.
 */
package com.galvilix.carsharingcounter.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvilix.carsharingcounter.R;
import com.galvilix.carsharingcounter.context.ApplicationContext;
import com.galvilix.carsharingcounter.model.CarSharingInfoVO;
import com.galvilix.carsharingcounter.model.Rental;
import com.galvilix.carsharingcounter.utils.FareCalculator;

import java.util.List;

class CarSharingRideAdapter extends ArrayAdapter {
	private CarSharingInfoVO carSharing;
	private ApplicationContext appContext;
	public CarSharingRideAdapter(Context context, int resource, List objects) {
		super(context, resource, objects);
		appContext = ((ApplicationContext) context.getApplicationContext()).getInstance();
		carSharing = appContext.carSharingInfo;
	}
	
	/**
	 * Every row reports itself enabled, so the hosting list fragment receives item clicks.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		super.areAllItemsEnabled();
		return true;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate( R.layout.corsa_of_single_carsharing_list_item, null);
		TextView firstLine = (TextView) view.findViewById(R.id.riga_1);
		TextView secondLine = (TextView) view.findViewById(R.id.riga_2);
		TextView thirdLine = (TextView) view.findViewById(R.id.riga_3);
		TextView expense = (TextView) view.findViewById(R.id.expense_riga_2);
		ImageView icon = (ImageView) view.findViewById(R.id.icon_carsharing_list_item);
		
		Rental rental = (Rental) getItem(position);
		// Formats startTime as the day of month without padding, a two-digit month and a
		// four-digit year.
		firstLine.setText( String.format("%1$te/%1$tm/%1$tY ", rental.startTime));		    
		// The duration is endTime minus startTime in milliseconds, so both must be set. A ride
		// from 10:00 to 10:45 gives 2,700,000 ms, which splitDuration then turns into text.
		secondLine.setText("durata: " + FareCalculator.splitDuration(rental.endTime.getTime() - rental.startTime.getTime()).get(FareCalculator.TIMER_STRING_KEY));
		// %tR prints the hour and minute on a 24-hour clock, for example 09:05.
		thirdLine.setText("dalle" + String.format( " %tR ", rental.startTime)  + "alle" + String.format( " %tR ", rental.endTime)  );
		expense.setText(FareCalculator.formatPrice(rental.price));
		icon.setImageResource(carSharing.carType);

		return view;
	}
	
	@Override
	public boolean isEnabled(int position) {
		super.isEnabled(position);
		return true;
	}
}
