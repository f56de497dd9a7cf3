/*
 * Lets the user pick a car sharing service and shows a status panel above the list. onCreate
 * copies references to the shared ride, timer and car state out of the ApplicationContext
 * singleton. Each onResume then fills the status frame and rebuilds the list, seeding the database
 * from resource arrays when it is empty, and sets the action bar title from the timer state.
 * CarSelectClickListener reads and replaces this activity's selectedCar and timerValues fields
 * directly, so these fields and the application context must stay in step.
 */
package com.galvilix.carsharingcounter.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.galvilix.carsharingcounter.R;
import com.galvilix.carsharingcounter.utils.FareCalculator;
import com.galvilix.carsharingcounter.context.ApplicationContext;
import com.galvilix.carsharingcounter.database.model.Carsharing;
import com.galvilix.carsharingcounter.database.model.Ride;
import com.galvilix.carsharingcounter.model.CarSharingInfoVO;
import com.galvilix.carsharingcounter.model.Rental;
import com.galvilix.carsharingcounter.model.TimerValues;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lets the user choose a car sharing service and shows the status of the
 * last or of the current ride.
 */
public class CarSharingListActivity extends ActionBarActivity {

	/**
	 * Key under which CarSelectClickListener puts the chosen car into the intent that starts
	 * MainActivity.
	 */
	public static String SELECTED_EXTRA = "carsharing_selected";
	/**
	 * These fields hold the same objects as the application context, which initContext copies in.
	 * CarSelectClickListener may overwrite selectedCar and timerValues.
	 */
	protected CarSharingInfoVO selectedCar;
	protected Rental ride;
	protected ApplicationContext appContext;
	/**
	 * Set to true by onResume just before showLastRideStatus. It stays true only when a previous
	 * ride exists, which tells onResume to keep that ride's summary.
	 */
	private boolean carSelectionPending = false;
	protected TimerValues timerValues;

	private SummaryFragment statusFragment;

	/**
	 * Must run before onStart and onResume, since both use appContext and timerValues. onCreate
	 * ignores the returned value.
	 */
	private ApplicationContext initContext(){
		appContext = ((ApplicationContext)getApplication()).getInstance();
		ride = appContext.counterState;
		timerValues = appContext.timerValues;
		selectedCar = appContext.carSharingInfo;
		return appContext;
	}

	/**
	 * Fills a SummaryFragment with the date, duration, expense and car name of the last stored
	 * ride. When no ride exists, all four strings stay empty and a toast asks the user to choose a
	 * service.
	 */
	private void showLastRideStatus(){
		statusFragment = new SummaryFragment();
		Bundle args = new Bundle();
		String dateString = "";
		String totalExpenseString = "";
		String durationString = "";
		String carTitle = "";
		Ride lastRideEntity = appContext.database.getLastRide();
		Rental lastRide  = null;
		// The entity is wrapped in a Rental only when present, so the null check below also covers
		// an empty ride table.
		if (lastRideEntity!=null) 
			lastRide = new Rental( lastRideEntity);
		if (lastRide != null) {
			Carsharing car = appContext.database.getCarsharing( lastRide.carId);
			CarSharingInfoVO carInfo = new CarSharingInfoVO(car);

			carTitle = "ultima corsa " + carInfo.carsharingName;
			totalExpenseString = FareCalculator.formatPrice(lastRide.price);
			boolean sameDay = DateUtils.isToday( lastRide.startTime.getTime() );
			if (sameDay){
				// %tR prints the start time as a 24-hour hour:minute value.
				dateString = "" + String.format("Oggi alle ore %tR ", lastRide.startTime);  
			} else {
				// The final %tR has no index, so it takes the first argument, as the indexed day,
				// month and year do. The result is the day without padding, a two-digit month, a
				// four-digit year, then "ore" and hour:minute.
				dateString = "" + String.format("%1$te/%1$tm/%1$tY ore %tR ", lastRide.startTime);
			}

			String formattedTime = "durata: ";

			// The duration in milliseconds is end minus start. For example, 5400000 ms is split by
			// FareCalculator, and only its formatted timer string is shown.
			Map<String, String> durationMap = FareCalculator.splitDuration( lastRide.endTime.getTime() - lastRide.startTime.getTime() );
			formattedTime = formattedTime + durationMap.get(FareCalculator.TIMER_STRING_KEY);

			durationString = formattedTime;
		}else{
			Toast.makeText(this,"Scegli il tuo Carsharign e inizia nuova Corsa",Toast.LENGTH_LONG).show();
			// Clearing the flag tells onResume to replace this summary with the live
			// StatusSummaryFragment.
			carSelectionPending = false;
		}

		// The arguments are set even when empty, so the fragment always receives all four keys.
		args.putString(SummaryFragment.dateKey, dateString);
		args.putString(SummaryFragment.durationKey, durationString);
		args.putString(SummaryFragment.expenseKey, totalExpenseString);
		args.putString(SummaryFragment.titleKey, carTitle);
		statusFragment.setArguments(args);

		// Add the summary fragment to the status frame
		getSupportFragmentManager().beginTransaction()
		.replace(R.id.status_frame_in_select_activity, statusFragment).commit();	

	}

	/**
	 * Sets the layout and builds one CarSharingInfoVO per service. On the first run, with an empty
	 * table, it builds them from parallel resource arrays and saves each one, so later calls read
	 * them back from the database.
	 */
	public void setupCarList(){
		setContentView(R.layout.carsharing_select);
		List<Carsharing> carList = appContext.database.getAllCarsharings();
		List<CarSharingInfoVO> carListVO = new ArrayList<CarSharingInfoVO>();
		// Every array below is indexed by the same i, so each must have at least as many entries
		// as companies. The numeric strings must parse as BigDecimal, or a NumberFormatException
		// ends the setup.
		if (carList == null || carList.isEmpty()){
			String[] companies = getResources().getStringArray(R.array.carsharing_companies);
			String[] cities = getResources().getStringArray(R.array.carsharing_cities);
			String[] prezzoMinuto = getResources().getStringArray(R.array.price_per_minute);
			String[] prezzoHour = getResources().getStringArray(R.array.price_per_hour);
			String[] prezzoParcheggioMinuto = getResources().getStringArray(R.array.parking_price_per_minute);
			String[] prezzoParcheggioHour = getResources().getStringArray(R.array.parking_price_per_hour);
			String[] prezzoGiorno = getResources().getStringArray(R.array.price_per_day);
			String[] cars = getResources().getStringArray(R.array.carsharing_png_icon_name);
			String[] prezzoKm = getResources().getStringArray(R.array.price_per_km);
			String[] kmLiberi = getResources().getStringArray(R.array.km_buond);
			getResources().getStringArray(R.array.carsharing_png_icon_name);


			for (int i =0; i<companies.length;i++){
				CarSharingInfoVO carInfo = new CarSharingInfoVO();
				carInfo.setCarsharingName(companies[i]);
				carInfo.setCities(cities[i]);
				carInfo.ridingBasePrice = (new BigDecimal(prezzoMinuto[i])).floatValue(); 
				carInfo.ridingRate = (new BigDecimal(prezzoHour[i])).floatValue(); 
				carInfo.parkingBasePrice = (new BigDecimal(prezzoParcheggioMinuto[i])).floatValue(); 
				carInfo.parkingRate = (new BigDecimal(prezzoParcheggioHour[i])).floatValue(); 
				carInfo.fixedRate = (new BigDecimal(prezzoGiorno[i])).floatValue(); 
				// The icon resource id is looked up by drawable name. getIdentifier returns 0 when
				// no drawable of that name exists.
				carInfo.carType = getResources().getIdentifier(cars[i], "drawable", getPackageName() );
				carInfo.penaltyRate = (new BigDecimal(prezzoKm[i])).floatValue();
				carInfo.kmBuond = Integer.parseInt(kmLiberi[i]);
				// Saving here makes the next call take the branch that reads from the database.
				carInfo.save(appContext.database);
				carListVO.add(carInfo);
			}

		}else{
			for (Carsharing car:carList){
				CarSharingInfoVO carInfo = new CarSharingInfoVO();
				carInfo.fromEntity(car);
				carListVO.add(carInfo);
			}
		}

		CarSharingListAdapter adapter = new CarSharingListAdapter( this, this, R.layout.carsharing_list_item, carListVO);
		ListView carsharingListView = (ListView) findViewById(R.id.carsharing_listView);
		carsharingListView.setAdapter(adapter);
		// The listener gets the same carListVO list as the adapter, so row positions match.
		carsharingListView.setOnItemClickListener(new CarSelectClickListener(this,carListVO));

	}

	/**
	 * Puts the live timer and expense panel into the status frame, replacing any last-ride
	 * summary.
	 */
	public void showStatusSummary(){
		StatusSummaryFragment summaryFragment = new StatusSummaryFragment();

		// Add the summary fragment to the status frame
		getSupportFragmentManager().beginTransaction()
		.replace(R.id.status_frame_in_select_activity, summaryFragment).commit();					
	}
	/**
	 * With NOT_STARTED, the title is generic. Any other state shows the selected car's name, so
	 * selectedCar must be non-null then. Each known state sets its own subtitle; an unknown state
	 * keeps the previous subtitle.
	 */
	public void updateTitle(){
		ActionBar actBar = getSupportActionBar();
		if (timerValues.state.equals("NOT_STARTED") ){
			actBar.setTitle("Scegli Carsharing");
			actBar.setSubtitle("ChronoCar");
		}else{
			actBar.setTitle( selectedCar.carsharingName);
			if (timerValues.state.equals("INRIDING") ){
				actBar.setSubtitle("In Corsa");
			}
			if (timerValues.state.equals("INPARKING") ){
				actBar.setSubtitle("Parcheggiata");
			}
			if (timerValues.state.equals("STOPPED") ){
				actBar.setSubtitle("Corsa Finita");
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initContext();

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.carsharing_select_list_activity, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		item.getItemId();
		// Home closes the list and info opens the dialog. Every item returns true, so each one
		// counts as handled.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		case R.id.info:
			DialogHost dialog = new DialogHost();
			dialog.show(getSupportFragmentManager(), "Tag");
			return true;
		default:
			return true;
		}

	}
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Before any ride has started, the last stored ride is shown if one exists; otherwise the
		// live panel is shown. Once a ride has started, the live panel is always shown.
		if (timerValues.state.equals("NOT_STARTED") ){
			carSelectionPending = true;
			showLastRideStatus();
			// cleared by showLastRideStatus when there is no previous ride
			if (!carSelectionPending){
				showStatusSummary();
			}
		}else{
			showStatusSummary();
		}
		// The list is rebuilt on every resume, so services saved meanwhile appear.
		setupCarList();
		updateTitle();

	}

	@Override
	protected void onStart() {
		super.onStart();
		appContext.sendScreenView(this,"CarSharingListActivity" );

	}
}
