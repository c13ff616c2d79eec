/*
 * Turns the timer slider's seconds into a minutes-and-seconds label with a floor of 10, and saves
 * the last value to preferences when the user lets go.
 */
package org.selmeza.QuizEngine;

import android.widget.SeekBar;
import android.widget.TextView;

class TimerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final PhoneMasterActivity activity;
	int progressValue;
	final TextView timerLabel;

	TimerSeekBarListener(PhoneMasterActivity activity,
			TextView timerLabel) {
		this.activity = activity;
		this.timerLabel = timerLabel;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (progress <= 10) {
			progress = 10;
		}
		this.progressValue = progress;
		// 75 seconds splits into 1 minute and 15 seconds, shown as "1min 15sec".
		int mins = progress / 60;
		int secs = progress % 60;
		this.timerLabel.setText(mins + "min " + secs + "sec");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
        // commit writes the preference synchronously before it returns.
        this.activity.prefsEditor.putInt("timerValue", this.progressValue);
        this.activity.prefsEditor.commit();
	}
}
