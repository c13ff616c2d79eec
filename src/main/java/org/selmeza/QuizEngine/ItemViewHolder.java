/*
 * Holds a list item's check-mark, number and time-taken views together in one object.
 */
package org.selmeza.QuizEngine;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
	ImageView checkMarkView;
	TextView numberView;
	TextView timeTakenView;
}
