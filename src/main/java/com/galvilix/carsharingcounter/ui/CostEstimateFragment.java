/*
 * Estimates the cost of a ride from the kilometres, riding minutes and parking minutes the user
 * types in. The minutes are turned into milliseconds and priced by FareCalculator with the
 * selected car's riding and parking rates. The extra-kilometre cost is added, the sum is capped at
 * the car's fixedRate, and the result is shown in a dialog. onCreateView picks up the car and
 * onResume binds the fields, so calculateCost, reached through CalculateClickListener, needs both
 * to have run.
 */
package com.galvilix.carsharingcounter.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galvilix.carsharingcounter.R;
import com.galvilix.carsharingcounter.utils.FareCalculator;
import com.galvilix.carsharingcounter.context.ApplicationContext;
import com.galvilix.carsharingcounter.model.CarSharingInfoVO;

import java.math.BigDecimal;

/**
 * Estimates the expense of a ride from the kilometres travelled and the
 * minutes of riding and parking.
 */
public class CostEstimateFragment extends Fragment {
	EditText kmInput;
	EditText rideMinutesInput;
	EditText parkingMinutesInput;
	Button calculateButton;
	protected CarSharingInfoVO selectedCar;
	protected ApplicationContext appContext;

	/**
	 * Any parse failure or negative value shows a toast and skips the dialog.
	 */
	final void calculateCost(){
		boolean invalidInput = false;
		long rideMillis=0, parkingMillis=0L;
		float kmFloat=0.0f;
		try{
			// longValue drops the fraction, so "2.5" minutes counts as 2, which is 120000 ms. An
			// empty field makes new BigDecimal throw NumberFormatException.
			rideMillis = new BigDecimal( rideMinutesInput.getText().toString()).longValue() * 60 * 1000 ;
			parkingMillis = new BigDecimal( parkingMinutesInput.getText().toString()).longValue() * 60 * 1000 ;
			kmFloat = new BigDecimal( kmInput.getText().toString()).floatValue() ;

		}catch ( NumberFormatException nurw){
			Log.e("NumberFormatExceptio", "");
			Toast.makeText( getActivity(), "valori non ammessi", Toast.LENGTH_LONG).show();
			invalidInput = true;
			kmFloat = 0.0f;
			parkingMillis = 0L;
			rideMillis = 0L;
		}

		if (rideMillis <0L || parkingMillis < 0L || kmFloat <0.0f){
			Toast.makeText( getActivity(), "valori negativi ammessi", Toast.LENGTH_LONG).show();
			invalidInput = true;
		}

		if ( !invalidInput){
			float totalParkingPrice = FareCalculator.computeTimeCost(FareCalculator.splitDuration(parkingMillis), selectedCar.parkingRate, selectedCar.parkingBasePrice);
			float totalRidePrice  = FareCalculator.computeTimeCost(FareCalculator.splitDuration(rideMillis), selectedCar.ridingRate, selectedCar.ridingBasePrice);
			float extraKmCost = FareCalculator.getExtraKmCost( selectedCar, kmFloat );
			
			// The three float costs are added as BigDecimal values and turned back into a float.
			float total = (new BigDecimal(extraKmCost)).add(new BigDecimal(totalParkingPrice)).add(new BigDecimal(totalRidePrice)).floatValue(); 
			
			// A total of 60 with a fixedRate of 50 is shown as 50.
			if (total > selectedCar.fixedRate ){
					total = selectedCar.fixedRate;
			}
			
			
			AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();

			dialog.setTitle("Spesa Calcolata");
			dialog.setMessage(FareCalculator.formatPrice(total));
			dialog.show();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.calcolo_statico_fragment, container, false);
		appContext = ((ApplicationContext)getActivity().getApplication()).getInstance();
		// The car is read once, when the view is created. A later change to the application
		// context's car is seen only after the view is recreated.
		selectedCar = appContext.carSharingInfo ;
		super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

	@Override
	public void onResume() {
		// Views are looked up and a new listener attached every time onResume() runs.
		kmInput = (EditText)getView().findViewById(R.id.input_km_percorsi);
		rideMinutesInput = (EditText)getView().findViewById(R.id.input_minuti_corsa);
		parkingMinutesInput = (EditText)getView().findViewById(R.id.input_minuti_parcheggio);
		calculateButton = (Button)getView().findViewById(R.id.calcolaSpesaButton);
		// A view holds one click listener, so each resume replaces the previous listener with a
		// new one.
		calculateButton.setOnClickListener(new CalculateClickListener( this));
		super.onResume();		
	}
}
