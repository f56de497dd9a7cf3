/*
 * Shows one stored ride in detail. It reads the ride id from the intent, loads the Ride entity
 * into a Rental and puts the ride's date and time into the action bar. It turns each Tappa stop of
 * that ride into a Segment listed by RideDetailAdapter. showRideBanner then puts a SummaryFragment
 * with the time, expense and total duration above the list. The fields used by showRideBanner are
 * set in onCreate, so the banner has to be built last.
 */
package com.galvilix.carsharingcounter.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.galvilix.carsharingcounter.R;
import com.galvilix.carsharingcounter.utils.FareCalculator;
import com.galvilix.carsharingcounter.context.ApplicationContext;
import com.galvilix.carsharingcounter.database.model.Ride;
import com.galvilix.carsharingcounter.database.model.Tappa;
import com.galvilix.carsharingcounter.model.CarSharingInfoVO;
import com.galvilix.carsharingcounter.model.Rental;
import com.galvilix.carsharingcounter.model.Segment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DettaglioCorsaDaCorsaInDBActivity extends ActionBarActivity {
	
	/**
	 * The launching intent must carry the ride id as a long under this key. getLong returns 0 when
	 * the key is absent.
	 */
	public static String RIDE_ID_EXTRA ="ID_CORSA";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// Slide-in animations on entry, matched by the closing slides used when home is pressed.
		overridePendingTransition (R.anim.slide_in, R.anim.slide_out);
		setContentView(R.layout.activity_dettaglio_corsa_da_corsa_in_db);
		Log.i("created", "created");
		appContext = ((ApplicationContext)getApplication()).getInstance();
		ActionBar actionBar = getSupportActionBar();
		ride = new Rental();
		long rideId = getIntent().getExtras().getLong(RIDE_ID_EXTRA);
		Ride rideEntity = appContext.database.getRide(rideId);
		ride.fromEntity( rideEntity );
		// %1$te, %1$tm and %1$tY all read the start time: the day without padding, a two-digit
		// month and a four-digit year. %1$tH:%1$tM gives a zero-padded 24-hour time.
		actionBar.setTitle(String.format("Corsa del %1$te/%1$tm/%1$tY ", ride.startTime) );
		actionBar.setSubtitle(String.format("ore %1$tH:%1$tM ", ride.startTime));
		actionBar.setIcon( appContext.carSharingInfo.carType );
		actionBar.setDisplayHomeAsUpEnabled(true);

		//showing details
		List<Tappa> rideStops = appContext.database.getStopsOfRide(ride.id);
		details = new ArrayList<Segment>();
		for (Tappa stopEntity: rideStops){
			Segment detail = new Segment();
			detail.fromEntity(stopEntity);
			details.add( detail );
		}
		LayoutInflater inflater = getLayoutInflater();
		RideDetailAdapter stopsAdapter = new RideDetailAdapter(inflater.getContext(), R.layout.dettaglio_corsa_list_item, details);
		ListView detailsList = (ListView)findViewById(R.id.dettaglio_corsa_list_view);
		detailsList.setAdapter(  stopsAdapter );
		showRideBanner( );
		
	}
	
	SummaryFragment bannerFragment;
	List<Segment> details;
	Rental ride;
	 ApplicationContext appContext;
	
	/**
	 * Uses the same SummaryFragment keys as the list activity. Here dateKey carries the start
	 * time, titleKey the date, and the duration is end minus start.
	 */
	private void showRideBanner(  ){
		bannerFragment = new SummaryFragment();
		Bundle args = new Bundle();
		

		String title = String.format("Corsa del %1$te/%1$tm/%1$tY ", ride.startTime);
		CarSharingInfoVO carInfo = appContext.carSharingInfo;
						
		
		BigDecimal totalExpense = new BigDecimal( ride.price);
		// The price is turned to BigDecimal and back to float before formatting, with a leading
		// space.
		String expense = " " +  FareCalculator.formatPrice(totalExpense.floatValue());
		String time = String.format("ore %1$tH:%1$tM ", ride.startTime);
			
		 Map<String, String> durationMap = FareCalculator.splitDuration( ride.endTime.getTime() - ride.startTime.getTime() );
		 String duration = "Totale Utilizzo " + durationMap.get(FareCalculator.TIMER_STRING_KEY);

		
		args.putString(SummaryFragment.dateKey, time);
		args.putString(SummaryFragment.durationKey, duration);
		args.putString(SummaryFragment.expenseKey, expense);
		args.putString(SummaryFragment.titleKey, title);

		bannerFragment.setArguments(args);

		// Add the banner fragment to its frame
		getSupportFragmentManager().beginTransaction()
		.replace(R.id.banner_status_frame, bannerFragment).commit();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.dettaglio_corsa_da_corsa_in_db, menu);
		// Returning false keeps the inflated menu from being displayed.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// Handle item selection
		int id = item.getItemId();
		// Home closes the screen with the closing slide, which is set right after finish. Every
		// other item also returns true.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.slide_in_chiusura, R.anim.slide_out_chiusura);
			return true;
		}
		if (id == R.id.action_settings) {
			return true;
		}
		return true;
	}
	@Override
	protected void onStart() {
		super.onStart();
		appContext.sendScreenView(this,"DettaglioCorsaDaCorsaInDBActivity" );

	}
}
