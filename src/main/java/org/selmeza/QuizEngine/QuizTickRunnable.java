/*
 * One timer tick for the quiz: unless paused, it moves to the next question once timeLeft reaches
 * zero, refreshes the seconds display, then counts timeLeft down by one tick.
 */
package org.selmeza.QuizEngine;

class QuizTickRunnable implements Runnable {
	final QuizActivity activity;

	QuizTickRunnable(QuizActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!this.activity.paused) {
			if (this.activity.timeLeft == 0) {
				this.activity.nextQuestion(this.activity.findViewById(R.id.nextButton));
			}
			int secondsLeft = Math.round(this.activity.timeLeft
					/ this.activity.ticksPerSecond);
			int totalSeconds = this.activity.timeLimit / this.activity.ticksPerSecond;
			this.activity.adapter.updateTimer(secondsLeft, totalSeconds);
			this.activity.timeLeft--;
		}
	}
}
