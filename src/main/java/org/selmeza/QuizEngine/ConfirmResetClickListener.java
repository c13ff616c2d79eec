/*
 * Clears the saved results once the reset is confirmed, then redraws the category list and closes
 * the popup.
 */
package org.selmeza.QuizEngine;

import android.content.DialogInterface;

class ConfirmResetClickListener implements DialogInterface.OnClickListener {
    final CategoryResetClickListener resetHandler;

    ConfirmResetClickListener(final CategoryResetClickListener resetHandler) {
        this.resetHandler = resetHandler;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        // Results are cleared before the refresh so rows recompute progress from the emptied
        // database. The item click then replays selectedPosition and selectedId so the activity's
        // click handling runs again for the same row.
        ResultsDbHelper database = new ResultsDbHelper(resetHandler.activity.context);
        database.openDatabase();
        database.clearResults();
        database.close();

        resetHandler.activity.adapter.refresh();
        resetHandler.activity.getListView().performItemClick(resetHandler.activity.getListView(),
                resetHandler.activity.selectedPosition, resetHandler.activity.selectedId);

        resetHandler.popup.dismiss();
    }
}
