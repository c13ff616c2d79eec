/*
 * Holds a title TextView and a WebView for one question row.
 */
package org.selmeza.QuizEngine;

import android.webkit.WebView;
import android.widget.TextView;

class QuestionViewHolder {

    TextView title;

    WebView content;
}
