/*
 * Timer task whose every run just calls postUiUpdate on the quiz activity, from the Timer's own
 * background thread.
 */
package org.selmeza.QuizEngine;

import java.util.TimerTask;

class QuizTimerTask extends TimerTask {
	final QuizActivity activity;

	QuizTimerTask(QuizActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.postUiUpdate();
	}
}
