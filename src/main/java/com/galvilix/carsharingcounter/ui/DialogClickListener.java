/*
 * A dialog click listener that keeps a DialogHost but leaves both the dialog and the host
 * untouched on any button.
 */
package com.galvilix.carsharingcounter.ui;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
	final  DialogHost host;
	DialogClickListener(DialogHost host){
		this.host = host;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {

		
	}
	

}
