/*
 * Closes the reset confirmation dialog through cancel, leaving stored results and the popup as
 * they are.
 */
package org.selmeza.QuizEngine;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final CategoryResetClickListener resetHandler;

    CancelClickListener(final CategoryResetClickListener resetHandler) {
        this.resetHandler = resetHandler;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        dialog.cancel();
    }
}
