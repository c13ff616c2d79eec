/*
 * Shows the seek bar value as minutes and seconds and saves it to preferences when the user
 * releases the bar.
 */
package org.selmeza.QuizEngine;

import android.widget.SeekBar;
import android.widget.TextView;

class TimerSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CategoryActivity activity;

    final TextView display;

    int seconds;

    TimerSeekListener(final CategoryActivity activity, final TextView display) {
        this.activity = activity;
        this.display = display;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, int progress, final boolean fromUser) {
        // The value never goes below 10 seconds; 135 shows "2min 15sec".
        if (progress <= 10) {
            progress = 10;
        }
        seconds = progress;

        int mins = seconds / 60;
        int secs = seconds % 60;
        display.setText(mins + "min " + secs + "sec");
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Saves the last value onProgressChanged stored, or 0 if none has arrived yet, and commit
        // writes it synchronously.
        activity.prefsEditor.putInt("timerValue", seconds);
        activity.prefsEditor.commit();
    }
}
