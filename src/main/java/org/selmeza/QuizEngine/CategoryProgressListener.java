/*
 * Turns seek bar moves into a question count on CategoryActivity that never goes below its
 * freeQuestions value.
 */
package org.selmeza.QuizEngine;

import android.widget.SeekBar;

class CategoryProgressListener implements SeekBar.OnSeekBarChangeListener {
    final CategoryActivity activity;

    CategoryProgressListener(final CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, int progress, final boolean fromUser) {
        // Only the label and questionCount are clamped, not the bar itself. With freeQuestions 5
        // and maxQuestions 40, a progress of 3 shows "5/40" and stores 5.
        if (progress <= activity.freeQuestions) {
            progress = activity.freeQuestions;
        }

        activity.chooseLabel.setText(String.format("%s %d/%d", activity.context.getString(StringRes.SQVC_String_ChooseLabelText), progress, activity.maxQuestions));
        activity.questionCount = progress;
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
