/*
 * Dialog button handler that ends the quiz: it cancels the activity's timer, then finishes the
 * activity.
 */
package org.selmeza.QuizEngine;

import android.content.DialogInterface;

class QuizExitListener implements DialogInterface.OnClickListener {
	final QuizActivity activity;

	QuizExitListener(QuizActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.timer.cancel();
		this.activity.finish();
	}
}
