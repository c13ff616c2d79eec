/*
 * Shows one lesson as a page from the app's assets in a WebView, with the file name taken from
 * SharedState.lessonKey. On phones it switches to a fullscreen theme and stretches the main layout
 * to fill the screen.
 */
package org.selmeza.QuizEngine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LessonActivity extends Activity {
    
    private final Context context = this;
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (SharedState.isPhone) {
            // The theme has to be set before super.onCreate and setContentView for it to take
            // effect.
            setTheme(StyleRes.Fullscreen);
        }
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.lesson_layout);
    
        if (SharedState.isPhone) {
            RelativeLayout mainLayout = (RelativeLayout) findViewById(IdRes.LVC_MainLayout);
            // The cast assumes the main layout's parent is a FrameLayout. Its size is then forced
            // to match the parent in both directions.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainLayout.getLayoutParams();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            mainLayout.setLayoutParams(params);
        }

        Typeface font_reg = Typeface.createFromAsset(context.getAssets(), "fonts/colab_light.otf"); 
        String lessonKey = SharedState.lessonKey;
        
        TextView chapterTitle = (TextView) findViewById(IdRes.LVC_ViewTitle);
        chapterTitle.setTypeface(font_reg);

        WebView lessonView = (WebView) findViewById(IdRes.LVC_WebView);
        // The lesson key is appended to the assets lessons folder path, so it must name a file
        // that exists under that folder.
        lessonView.loadUrl("file:///android_asset/lessons/"+lessonKey);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
