/*
 * Asks for confirmation before a progress reset: a click builds and shows a dialog whose Yes
 * button runs ResetConfirmListener and whose No button runs ResetCancelListener.
 */
package org.selmeza.QuizEngine;

import android.app.AlertDialog;
import android.view.View;

class ResetClickListener implements View.OnClickListener {
	final PhoneMasterActivity activity;

	ResetClickListener(PhoneMasterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity.context);
		alertDialogBuilder.setTitle("Reset Alert!");
		// Because the dialog is not cancelable, back presses and outside taps do not close it, so
		// the user has to choose one of the two buttons.
		alertDialogBuilder.setMessage("Do you really want to Reset the Progress ?")
				.setCancelable(false)
				.setPositiveButton("Yes", new ResetConfirmListener(this))
				.setNegativeButton("No", new ResetCancelListener(this));

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
}
