/*
 * Main screen after a car is chosen. It hosts a navigation drawer whose entries swap fragments
 * into the content frame. onCreate reads the shared ride, timer and car state from the
 * ApplicationContext singleton and sets the car's icon. It builds the drawer labels, renaming the
 * "Corse" entry to include the service name, and wires the drawer toggle. selectItem maps a tapped
 * label to a fragment. It runs for the first entry only on a fresh start, since after recreation
 * the fragment manager restores the shown fragment.
 */
package com.galvilix.carsharingcounter.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galvilix.carsharingcounter.R;
import com.galvilix.carsharingcounter.context.ApplicationContext;
import com.galvilix.carsharingcounter.model.CarSharingInfoVO;
import com.galvilix.carsharingcounter.model.Rental;
import com.galvilix.carsharingcounter.model.TimerValues;

public class MainActivity extends  ActionBarActivity {

	/**
	 * Labels from R.array.options, with the "Corse" entry rewritten in onCreate. selectItem
	 * compares against these exact strings.
	 */
	private String[] drawerOptions;
	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private ActionBarDrawerToggle drawerToggle;
 
	protected Rental ride;
	protected ApplicationContext appContext;
	protected TimerValues timerValues;
	protected CarSharingInfoVO selectedCar;

	/* The click listener for ListView in the navigation drawer */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			selectItem(position);
		}
	}

	/**
	 * An unmatched label falls back to TimersFragment. The checks are separate ifs, so the last
	 * matching label decides, and the labels are all distinct.
	 */
	void selectItem(int position) { 
		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment i ;
		i = new TimersFragment();
		// position indexes drawerOptions, the same array the drawer's adapter shows.
		String selectedOption = drawerOptions[position];
		if ( selectedOption.equals("Nuova Corsa") ) {
			i = new TimersFragment();
		}
		if ( selectedOption.equals("Calcolo Spesa") ) {
			i = new CostEstimateFragment();
		} 
		if ( selectedOption.equals("Dettagli Ultima Corsa") ) {
			i = new CurrentRideFragment();
		}
		// onCreate renamed the "Corse" label with the name appended, so the comparison must use
		// the same form. selectedCar must be non-null here.
		if ( selectedOption.equals("Corse " + selectedCar.getCarsharingName() )) {
			i = new CarSharingRidesFragment();
		}
		fragmentManager.beginTransaction()
		.replace(R.id.content_frame, i)
		.commit();

		drawerList.setItemChecked( position, true);
		setTitle( selectedOption);
		drawerLayout.closeDrawer( drawerList);
	}

	CharSequence currentTitle;
	CharSequence initialTitle;

	/**
	 * Keeps the title in currentTitle and shows it on the support action bar.
	 */
	@Override
	public void setTitle(CharSequence title) {
		currentTitle = title;
		getSupportActionBar().setTitle(currentTitle);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Runs after the saved state is restored, so the drawer indicator matches whether the
		// drawer is open.
		drawerToggle.syncState();
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		/* Pass the configuration change on to the drawer toggle */
		drawerToggle.onConfigurationChanged(newConfig);
	}
 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition (R.anim.slide_in, R.anim.slide_out);

		appContext = ((ApplicationContext)getApplication()).getInstance();
		ride = appContext.counterState;
		timerValues = appContext.timerValues;
		selectedCar = appContext.carSharingInfo;
		setContentView(R.layout.activity_main);

		selectedCar = appContext.carSharingInfo;
		currentTitle = initialTitle = getTitle();
		ActionBar actionBar = getSupportActionBar();
		// The car must already be set in the application context, as CarSelectClickListener does
		// before opening this screen.
		actionBar.setIcon(selectedCar.carType);
		actionBar.setSubtitle("");

		drawerOptions = getResources().getStringArray(R.array.options);
		// Name "X" turns "Corse" into "Corse X", the label selectItem expects.
		for (int i =0; i<drawerOptions.length;i++){
			if (drawerOptions[i].equals("Corse")){
				drawerOptions[i]= drawerOptions[i] + " "+selectedCar.getCarsharingName();
			}
		}

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				Gravity.START);

		drawerList.setAdapter(new ArrayAdapter<String>(this, R.layout.drawer_list_item, drawerOptions));
		drawerList.setOnItemClickListener( new DrawerItemClickListener() );

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled( true);
		drawerToggle = new DrawerToggleListener(this, this,drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close); 
		

		drawerLayout.setDrawerListener(drawerToggle);
		// On recreation, savedInstanceState is non-null and the fragment manager restores the
		// content, so the first entry is not shown again.
		if (savedInstanceState == null){
			selectItem(0);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning false keeps the inflated menu from being displayed.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle uses the home button to open or close the drawer. Other items fall through to
		// the default handling.
		if (drawerToggle.onOptionsItemSelected(item)){
			return true;
		}
		item.getItemId();

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean drawerOpen = drawerLayout.isDrawerOpen(drawerList); 
		// Settings is hidden while the drawer covers the screen.
		menu.findItem(R.id.action_settings).setVisible( !drawerOpen);

		return super.onPrepareOptionsMenu(menu);
	}
	@Override
	protected void onStart() {
		super.onStart();
		appContext.sendScreenView(this,"MainActivity" );

	}
}
