/*
 * Passes a tap on the calculate button to the CostEstimateFragment it was built with, which then
 * runs calculateCost.
 */
package com.galvilix.carsharingcounter.ui;

import android.view.View;

class CalculateClickListener implements View.OnClickListener{

	final CostEstimateFragment fragment;
	CalculateClickListener(CostEstimateFragment fragment){
		this.fragment = fragment;
	}	

	@Override
	public void onClick(View buttonCalcola) {
		fragment.calculateCost();
	}
}
