/*
 * Asks for confirmation before progress is reset, handing the activity and popup to the dialog's
 * button handlers.
 */
package org.selmeza.QuizEngine;

import android.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;

class CategoryResetClickListener implements View.OnClickListener {
    final CategoryActivity activity;

    final PopupWindow popup;

    CategoryResetClickListener(final CategoryActivity activity, final PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(final View v) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity.context);
        alertDialogBuilder.setTitle("Reset Alert!");
        // Not cancelable, so the back key does not close it. Yes goes to ConfirmResetClickListener
        // and No to CancelClickListener, and both take this object to reach the activity and
        // popup.
        alertDialogBuilder.setMessage("Do you really want to Reset the Progress ?").setCancelable(false)
                .setPositiveButton("Yes", new ConfirmResetClickListener(this))
                .setNegativeButton("No", new CancelClickListener(this));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
