package org.selmeza.QuizEngine;

import android.widget.TextView;

/**
 * Cached views for a stats row.
 */
class StatsViewHolder {
    TextView title;
    TextView subtitle;
    TextView value;
    TextView label;
    TextView footer;
}
