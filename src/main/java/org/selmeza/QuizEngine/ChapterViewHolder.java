package org.selmeza.QuizEngine;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views for an attempt row.
 */
class ChapterViewHolder {

    TextView date;

    TextView attemptNumber;

    TextView score;

    TextView timeTaken;

    TextView totalQuestions;

    RelativeLayout header;
}
