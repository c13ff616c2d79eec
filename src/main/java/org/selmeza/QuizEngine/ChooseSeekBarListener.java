/*
 * Keeps the question-count slider from going below the number of free questions, shows the chosen
 * count against the maximum in a label, and stores that count on the details screen.
 */
package org.selmeza.QuizEngine;

import android.widget.SeekBar;

class ChooseSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final PhoneDetailsActivity activity;

	ChooseSeekBarListener(PhoneDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Low values are raised to the floor: with freeQuestions 5, a progress of 3 is shown and
		// stored as 5.
		if (progress <= this.activity.freeQuestions) {
			progress = this.activity.freeQuestions;
		}
		this.activity.chooseLabel.setText(String.format("%s %d/%d",
				this.activity.context.getString(R.string.SQVC_String_ChooseLabelText),
				progress, this.activity.maxQuestions));

		this.activity.questionCount = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
