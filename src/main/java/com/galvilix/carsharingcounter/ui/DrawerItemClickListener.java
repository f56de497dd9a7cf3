/*
 * Forwards each navigation drawer tap to MainActivity.selectItem using only the row position; the
 * clicked view and row id are ignored.
 */
package com.galvilix.carsharingcounter.ui;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity mainActivity;
	
	DrawerItemClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		mainActivity.selectItem(position);
	}
}
