/*
 * Handler for the reset dialog's No button: it cancels the dialog and leaves the stored results
 * untouched.
 */
package org.selmeza.QuizEngine;

import android.content.DialogInterface;

class ResetCancelListener implements DialogInterface.OnClickListener {
	final ResetClickListener resetListener;

	ResetCancelListener(ResetClickListener resetListener) {
		this.resetListener = resetListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
