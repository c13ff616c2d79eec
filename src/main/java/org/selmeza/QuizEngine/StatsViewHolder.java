/*
 * Caches the correct, incorrect, revealed, skipped and average time text views.
 */
package org.selmeza.QuizEngine;

import android.widget.TextView;

class StatsViewHolder {
    TextView correct;
    TextView incorrect;
    TextView revealed;
    TextView skipped;
    TextView averageTime;
}
