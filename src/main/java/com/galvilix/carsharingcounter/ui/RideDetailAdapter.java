/*
 * Renders the segments of one ride as rows showing a duration, a time range and a riding or
 * parking icon. Every row is disabled, so the list is read-only.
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
import com.galvilix.carsharingcounter.model.Segment;
import com.galvilix.carsharingcounter.utils.FareCalculator;

import java.util.List;

class RideDetailAdapter extends ArrayAdapter {
	
	public RideDetailAdapter(Context context, int resource, List objects) {
		super(context, resource, objects);
	}
	
	/**
	 * Returning false here, together with isEnabled returning false, keeps every row from being
	 * clicked or highlighted.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		super.areAllItemsEnabled();
		return false;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate( R.layout.dettaglio_corsa_list_item, null);
		TextView firstLine = (TextView) view.findViewById(R.id.main_line_left_dettaglio_corsa_list_item);
		TextView secondLine = (TextView) view.findViewById(R.id.secondLine_dettaglio_corsa_list_item);
		TextView rigth = (TextView) view.findViewById(R.id.main_line_right_dettaglio_corsa_list_item);
		TextView currency = (TextView) view.findViewById(R.id.currency_dettaglio_corsa_item);
		ImageView icon = (ImageView) view.findViewById(R.id.icon_dettaglio_corsa_list_item);
		
		Segment tappa = (Segment) getItem(position);
		// A null endTime marks the open segment, which shows the in-progress label and only its
		// start time. A closed segment from 10:00 to 10:20 shows a duration of 1,200,000 ms
		// through splitDuration.
		if(null!= tappa.endTime){
			firstLine.setText("durata: " + FareCalculator.splitDuration(tappa.endTime.getTimeInMillis() - tappa.startTime.getTimeInMillis()).get(FareCalculator.TIMER_STRING_KEY));
			// startTime and endTime are Calendars, which %tR formats as the hour and minute on a
			// 24-hour clock.
			secondLine.setText("dalle" + String.format(" %tR ",tappa.startTime)  + "alle" + String.format(" %tR ", tappa.endTime));
			rigth.setText(FareCalculator.formatPrice(tappa.price));
		}else {
			firstLine.setText("In Corso ");
			secondLine.setText("dalle" + String.format(" %tR ",tappa.startTime));
			rigth.setText("-,-");
		}

		rigth.setText("");
		currency.setText("");
		
		// Only the state INRIDING selects riding_icon. Any other state, including an unknown one,
		// gets parking_icon.
		int icon1 =tappa.state.equals("INRIDING") ? 
			getContext().getResources().getIdentifier("riding_icon", "drawable", getContext().getPackageName()):
			getContext().getResources().getIdentifier("parking_icon", "drawable", getContext().getPackageName());

		icon.setImageResource(icon1);
		
		return view;
	}
	
	@Override
	public boolean isEnabled(int position) {
		super.isEnabled(position);
		return(false);
	}
}
