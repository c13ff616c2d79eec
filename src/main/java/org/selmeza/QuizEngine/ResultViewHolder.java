/*
 * Caches the title, web content, prompt, number, check mark and image views of a result row.
 */
package org.selmeza.QuizEngine;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

class ResultViewHolder {

    TextView title;

    WebView content;

    TextView prompt;

    TextView number;

    ImageView checkMark;
    ImageView image;
}
