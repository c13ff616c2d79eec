/*
 * Dialog button handler that only cancels the dialog and touches nothing on the quiz activity.
 */
package org.selmeza.QuizEngine;

import android.content.DialogInterface;

class QuizCancelListener implements DialogInterface.OnClickListener {
	final QuizActivity activity;

	QuizCancelListener(QuizActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
