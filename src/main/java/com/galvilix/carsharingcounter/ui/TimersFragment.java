/*
 * Drives the ride timer screen from the TimerValues, Rental and CarSharingInfoVO held by the
 * application context. onCreateView caches those references and the views, shows the four tariff
 * figures, attaches one listener per button, and sets the buttons' visibility from the state. The
 * update methods turn millisecond totals into display text through FareCalculator.splitDuration
 * and price them with computeTimeCost. The timer and cost views are written only by these methods.
 * Each resume posts tickTask to the handler, and onPause sets paused.
 */
package com.galvilix.carsharingcounter.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galvilix.carsharingcounter.R;
import com.galvilix.carsharingcounter.context.ApplicationContext;
import com.galvilix.carsharingcounter.model.CarSharingInfoVO;
import com.galvilix.carsharingcounter.model.Rental;
import com.galvilix.carsharingcounter.model.TimerValues;
import com.galvilix.carsharingcounter.utils.FareCalculator;

import java.util.Map;

/**
 * Shows ride, park and total timers and their costs for the current rental. The button listeners
 * change the TimerValues and Rental shared through appContext, and the TimerTicker posted in onResume()
 * refreshes the views.
 */
public class TimersFragment extends Fragment {
	
	/**
	 * The handler is created with the fragment, so it posts to the looper of the thread that built
	 * the fragment.
	 */
	Handler handler = new Handler();
    /**
     * Cleared in onResume() before the ticker is posted, and set in onPause().
     */
    boolean paused = false;
	private Button parkButton;
	private Button stopButton;
	protected ApplicationContext appContext;
	protected TimerValues timerValues;
	/**
	 * Cached from appContext.counterState in onCreateView. StartButtonListener replaces both this
	 * field and counterState with the new Rental.
	 */
	protected Rental currentRide;
	protected CarSharingInfoVO carSharing;
	private Button startButton;
	private TextView globalTimerView;
	private TextView parkingTimerView;
	private TextView rideTimerView;
	private TextView expenseView;
	private TextView parkingExpenseView;
	private TextView rideExpenseView;


	private TextView parkPricePerMinuteView;
	private TextView parkPricePerHourView;
	private TextView ridePricePerMinuteView;
	private TextView ridePricePerHourView;
	
	

	public void hideStartButton() {
		startButton.setVisibility(Button.GONE);
	}
	
	public void showParkButton() {
		parkButton.setVisibility(Button.VISIBLE);
	}
	public void hideParkButton() {
		parkButton.setVisibility(Button.GONE);
	}
	public void showStopButton(){
		stopButton.setVisibility(Button.VISIBLE);
	}

	public void hideStopButton() {
		stopButton.setVisibility(Button.GONE);
	}
	
	/**
	 * Each state yields a fixed set of buttons. NOT_STARTED and STOPPED show only start, INRIDING
	 * shows park and stop, and INPARKING shows start and stop. An unrecognised state leaves
	 * visibility unchanged.
	 */
	public void updateButtons() {
		if(timerValues.state.equals("NOT_STARTED")) {
			hideParkButton();
			hideStopButton();
			showStartButton();
		}
		
		if(timerValues.state.equals("INRIDING")) {
			hideStartButton();
			showParkButton();
			showStopButton();
		}
		if(timerValues.state.equals("INPARKING")) {
			hideParkButton();
			showStartButton();
			showStopButton();
		}
		if(timerValues.state.equals("STOPPED")){
			hideParkButton();
			hideStopButton();
			showStartButton();
		}
	}
	
	/**
	 * Formats ridingTotal and prices it with the riding rate and base price. The cost is also
	 * returned to the caller.
	 */
	public float updateRideTimer(TimerValues timerValues){
		Map productoryDuration = FareCalculator.splitDuration(timerValues.ridingTotal);
		rideTimerView.setText((String) productoryDuration.get(FareCalculator.TIMER_STRING_KEY));
		float rideCost = FareCalculator.computeTimeCost(productoryDuration, carSharing.ridingRate,carSharing.ridingBasePrice);
		rideExpenseView.setText(FareCalculator.formatPrice(rideCost));
		return rideCost;
	}
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		
		
		// These shared objects are read once per view creation, so a later replacement of an
		// appContext field is not seen here unless a listener also updates the fragment's own
		// field.
		appContext = ((ApplicationContext) getActivity().getApplication()).getInstance();
		currentRide = appContext.counterState;
		timerValues = appContext.timerValues;
		carSharing = appContext.carSharingInfo;
		
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_timers, container, false);
        globalTimerView = ((TextView) view.findViewById(R.id.globalTimer));
    	parkingTimerView = ((TextView) view.findViewById(R.id.parkingTimer));
    	rideTimerView = ((TextView) view.findViewById(R.id.rideTimer));
    	expenseView = ((TextView) view.findViewById(R.id.expense));
    	parkingExpenseView = ((TextView) view.findViewById(R.id.expense_parking));
    	rideExpenseView = ((TextView) view.findViewById(R.id.expense_riding));
    	
    	parkButton = ((Button) view.findViewById(R.id.parkButton));
    	startButton = ((Button) view.findViewById(R.id.startButton));
    	stopButton = ((Button) view.findViewById(R.id.stopButton));
    	
    	
    	parkPricePerMinuteView = ((TextView) view.findViewById(R.id.parkPricePerMinute));
    	parkPricePerHourView = ((TextView) view.findViewById(R.id.parkPricePerHour));
    	ridePricePerMinuteView = ((TextView) view.findViewById(R.id.ridePricePerMinute));
    	ridePricePerHourView = ((TextView) view.findViewById(R.id.ridePricePerHour));

    	// The per-minute views show the base prices, and the per-hour views show the rates.
    	parkPricePerMinuteView.setText(FareCalculator.formatPrice(carSharing.parkingBasePrice));
    	parkPricePerHourView.setText(FareCalculator.formatPrice(carSharing.parkingRate));
    	ridePricePerMinuteView.setText(FareCalculator.formatPrice(carSharing.ridingBasePrice));
    	ridePricePerHourView.setText(FareCalculator.formatPrice(carSharing.ridingRate));

    	
    	startButton.setOnClickListener(new StartButtonListener(TimersFragment.this));
    	parkButton.setOnClickListener(new ParkButtonListener(TimersFragment.this));
    	stopButton.setOnClickListener(new StopButtonListener(TimersFragment.this));

    	// Runs after the listeners are attached, so a fragment recreated in the middle of a ride
    	// opens with the right buttons for the shared state.
    	updateButtons();
        return view;
    }

    public void showStartButton() {
		startButton.setVisibility(Button.VISIBLE);
	}
    
    
    public void updateRideExpense(TimerValues timerValues,float rideCost){
    	
    	// The global timer shows riding plus parking time, so 600,000 ms of riding and 300,000 ms
    	// of parking display as 900,000 ms. The expense view shows rideCost exactly as it is
    	// passed in.
    	Map productoryDuration = FareCalculator.splitDuration(timerValues.ridingTotal + timerValues.parkingTotal);
    	globalTimerView.setText((String) productoryDuration.get(FareCalculator.TIMER_STRING_KEY));
    	expenseView.setText(FareCalculator.formatPrice(rideCost));
    }
     
     
    public float updateParkTimer(TimerValues timerValues){
    	Map productorydRelaxDuration = FareCalculator.splitDuration(timerValues.parkingTotal);
    	parkingTimerView.setText((String) productorydRelaxDuration.get(FareCalculator.TIMER_STRING_KEY));
    	
    	
    	float parkCost = FareCalculator.computeTimeCost(productorydRelaxDuration, carSharing.parkingRate,carSharing.parkingBasePrice);
    	parkingExpenseView.setText(FareCalculator.formatPrice(parkCost));
    	return parkCost;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }
    
    
    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // A zero delay runs the first tick on the next pass of the handler's message loop rather
        // than inside onResume.
        handler.postDelayed(tickTask,0);
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	// Only the paused flag changes here; the posted tickTask stays queued on the handler.
    	paused = true;
    }
    
    /**
     * Built during field initialisation with this fragment, after handler, so the same ticker is
     * reused on every resume.
     */
    private Runnable tickTask = new TimerTicker(this);
	
	
}
