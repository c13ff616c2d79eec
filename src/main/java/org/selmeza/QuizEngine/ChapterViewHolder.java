package org.selmeza.QuizEngine;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views for a chapter row.
 */
class ChapterViewHolder {

    TextView title;

    TextView subtitle;

    TextView countText;

    TextView progressText;

    TextView keyText;

    RelativeLayout container;
}
