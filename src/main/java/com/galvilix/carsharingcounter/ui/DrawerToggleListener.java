package com.galvilix.carsharingcounter.ui;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * The two callbacks set the title through mainActivity, one to initialTitle and the other to
 * currentTitle. Both then clear the subtitle and call supportInvalidateOptionsMenu().
 */
class DrawerToggleListener extends ActionBarDrawerToggle {
	final MainActivity mainActivity;
	DrawerToggleListener(MainActivity mainActivity,Activity activity, DrawerLayout drawerLayout,
			int drawerImageRes, int openDrawerContentDescRes,
			int closeDrawerContentDescRes) {
			super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void onDrawerOpened(View view) {
		
		mainActivity.getSupportActionBar().setTitle(mainActivity.initialTitle);
		mainActivity.getSupportActionBar().setSubtitle("");
		mainActivity.supportInvalidateOptionsMenu();
	}

	@Override
	public void onDrawerClosed(View drawerView) {

		
		mainActivity.getSupportActionBar().setTitle(mainActivity.currentTitle);
		mainActivity.getSupportActionBar().setSubtitle("");
		mainActivity.supportInvalidateOptionsMenu();
	}
}
