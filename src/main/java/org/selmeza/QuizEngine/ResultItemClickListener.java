/*
 * Forwards a tap on a result grid item to the result activity, which opens the details for the
 * question at that position.
 */
package org.selmeza.QuizEngine;

import android.view.View;
import android.widget.AdapterView;

class ResultItemClickListener implements AdapterView.OnItemClickListener {

		final ResultActivity activity;

		ResultItemClickListener(ResultActivity a) {
			activity = a;
		}
		
		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id) {
			activity.openQuestionDetails(position);
		}
		
	}
