package com.galvilix.carsharingcounter.ui;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * The two callbacks set the title through mainActivity, one to initialTitle and the other to
 * currentTitle. Both then pass an empty string to b and call d().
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
	public void a(View view) {
		
		mainActivity.g().a(mainActivity.initialTitle);
		mainActivity.g().b("");
		mainActivity.d();
	}

	@Override
	public void b(View drawerView) {

		
		mainActivity.g().a(mainActivity.currentTitle);
		mainActivity.g().b("");
		mainActivity.d();
	}
}
