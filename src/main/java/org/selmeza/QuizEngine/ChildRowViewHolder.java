/*
 * Caches the views of one category row; CategoryAdapter stores it as the row's tag so a recycled
 * row skips the findViewById lookups.
 */
package org.selmeza.QuizEngine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ChildRowViewHolder {
    View header;
    TextView categoryName;
    TextView categorySubtitle;
    ImageButton lessonButton;
    TextView childName;
    TextView quizNumber;
    RelativeLayout progressIndicator;
    ImageView progressForeground;
    TextView progressValue;
    RelativeLayout keyView;
}
