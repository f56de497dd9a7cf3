/*
 * Builds the info dialog as an AlertDialog with the info message and one OK button, whose clicks
 * go to a DialogClickListener built with this fragment.
 */
package com.galvilix.carsharingcounter.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.galvilix.carsharingcounter.R;

/**
 * The information dialog opened from the info menu item of CarSharingListActivity.
 */
public class DialogHost extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// getActivity() supplies the builder's context, so the fragment must be attached when the
		// dialog is created.
		return new AlertDialog.Builder(getActivity())
				.setMessage(R.string.info_message)
				.setPositiveButton(android.R.string.ok, new DialogClickListener(this))
				.create();
	}
}
