/*
 * Holds a title TextView and a WebView for one answer row.
 */
package org.selmeza.QuizEngine;

import android.webkit.WebView;
import android.widget.TextView;

class AnswerViewHolder {

    TextView title;

    WebView content;
}
