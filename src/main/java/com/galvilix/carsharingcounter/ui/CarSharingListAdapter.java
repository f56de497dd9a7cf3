/*
 * Renders the car-sharing list for CarSharingListActivity and reads the activity's
 * timerValues.state and selectedCar on every call. While a ride is running, isEnabled limits the
 * list to the selected car. getView greys out disabled rows, hides their arrow, and gives enabled
 * rows a status label.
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
import com.galvilix.carsharingcounter.model.CarSharingInfoVO;

import java.util.List;

public class CarSharingListAdapter extends ArrayAdapter {
	final CarSharingListActivity activity;

	public CarSharingListAdapter(CarSharingListActivity activity, Context context, int resource, List objects) {
		super(context, resource, objects);
		this.activity = activity;
	}
	
	/**
	 * Returning false makes the ListView ask isEnabled about each row instead of treating every
	 * row as clickable.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		super.areAllItemsEnabled();
		return false;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate( R.layout.carsharing_list_item, null);
		TextView firstLine = (TextView) view.findViewById(R.id.main_line_left_carsharing_list_item);
		TextView secondLine = (TextView) view.findViewById(R.id.secondLine_carsharing_list_item);
		TextView statusView = (TextView) view.findViewById(R.id.status_item);
		ImageView freccia = (ImageView) view.findViewById(R.id.freccia);
		ImageView icon = (ImageView) view.findViewById(R.id.icon_carsharing_list_item);
		
		CarSharingInfoVO carSharing = (CarSharingInfoVO) getItem(position);
		
		firstLine.setText(carSharing.getCarsharingName());
		secondLine.setText("");
		statusView.setText("");
		
		// The icon is looked up by drawable name from the row position, so row 0 uses "i1" and row
		// 2 uses "i3". getIdentifier returns 0 when no such drawable exists.
		int iconId = activity.getResources().getIdentifier("i" + (position + 1), "drawable", activity.getPackageName());
		icon.setImageResource(iconId);
		
		freccia.setVisibility(View.VISIBLE);
		// Disabled rows get no status text. While a ride runs, the parked and riding labels go on
		// every enabled row, and the finished label goes only on the row matching selectedCar.
		if(! isEnabled(position)){
			freccia.setVisibility(View.GONE);
			
			view.setBackgroundColor( activity.getResources().getColor(R.color.disabled_Item_List));
		}else if(activity.timerValues.state.equals("INPARKING")) {
			statusView.setText("Parcheggiata");
		} else if(activity.timerValues.state.equals("INRIDING")) {
			statusView.setText("In Corsa");
		} else if (activity.timerValues.state.equals("STOPPED") && activity.selectedCar != null && carSharing.getCarsharingName().equals(activity.selectedCar.getCarsharingName())) {
			statusView.setText("Corsa finita");
		}
		
		
		return view;
	}
	
	@Override
	public boolean isEnabled(int position) {
		super.isEnabled(position);
		
		boolean isEnabled = true;
		
		// In STOPPED or NOT_STARTED every row is enabled. Otherwise a row stays enabled only if no
		// car is selected or its name equals the selected car's name.
		if( (!activity.timerValues.state.equals("STOPPED") && !activity.timerValues.state.equals("NOT_STARTED"))){
			CarSharingInfoVO carSharing = (CarSharingInfoVO) getItem(position);
			isEnabled = activity.selectedCar==null || carSharing.getCarsharingName().equals(activity.selectedCar.getCarsharingName()) ;
		}
		
		return isEnabled;
	}
}
