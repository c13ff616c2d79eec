/*
 * Handles a dialog button for BuyFullVersion. The activity is closed only when finishOnClick was
 * true at construction; otherwise the click does nothing further.
 */
package org.selmeza.QuizEngine;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final BuyFullVersion activity;

    final boolean finishOnClick;

    FinishOnClickListener(final BuyFullVersion activity, final boolean finishOnClick) {
        this.activity = activity;
        this.finishOnClick = finishOnClick;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        if (finishOnClick) {
            activity.finish();
        }
    }
}
