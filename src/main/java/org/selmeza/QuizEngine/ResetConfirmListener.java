/*
 * Carries out a confirmed reset: it opens the results database, clears the saved results, closes
 * it, and then refreshes the master screen's adapter so the list matches the store.
 */
package org.selmeza.QuizEngine;

import android.content.DialogInterface;

class ResetConfirmListener implements DialogInterface.OnClickListener {
	final ResetClickListener resetListener;

	ResetConfirmListener(ResetClickListener resetListener) {
		this.resetListener = resetListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ResultsDbHelper resultsDbHelper = new ResultsDbHelper(this.resetListener.activity.context);
		resultsDbHelper.openDatabase();
		resultsDbHelper.clearResults();
		resultsDbHelper.close();
		this.resetListener.activity.adapter.refresh();
	}
}
