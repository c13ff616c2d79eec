/*
 * Launcher activity that runs once and hands off to SplashActivity. It decides whether the device
 * is a phone from its size in dp. It then parses a raw text resource into SharedState.licenseKey
 * and SharedState.selectedAnswers. Finally it starts the splash screen and finishes itself.
 */
package org.selmeza.QuizEngine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    final Context context = this;

    private float screenWidthDp;
    private float screenHeightDp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.main);
        
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidthDp = dm.widthPixels / dm.density;
        screenHeightDp = dm.heightPixels / dm.density;
        // Tablet mode needs width of at least 800 dp and height of at least 1024 dp, so
        // orientation matters. For example, 1280x1920 px at density 2 is 640x960 dp, which counts
        // as a phone.
        if (screenWidthDp >= 800 && screenHeightDp >= 1024) {
            SharedState.isPhone = false;
        } else {
            SharedState.isPhone = true;
        }

        String d = "Device Density : %f --- Width : %f -- Height : %f";
        Log.d("Debug", String.format(d, dm.density, screenWidthDp, screenHeightDp));

        String desc = "";

        try {
            InputStream is = getResources().openRawResource(RawRes.long_description);
            // The buffer is sized from available() and filled with a single read call. If reading
            // fails, desc stays empty and the substring calls below throw.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            desc = new String(buffer);
        } catch (Exception e) {
            Log.e("SelmeZa", "Unable to read long description", e);
        }

        // The first and last characters are joined into a two-digit chunk length. For example, '1'
        // and '2' give sIndex 12. parseInt throws if either character is not a digit.
        String num1 = desc.substring(0, 1);
        String num2 = desc.substring(desc.length()-1, desc.length());
        int sIndex = Integer.parseInt(String.format("%s%s",num1,num2));

        // After the two length characters are removed, the first chunk of sIndex characters
        // becomes the first entry in answers.
        desc = desc.substring(1, desc.length()-1);
        int eIndex = 0;
        String lic = desc.substring(eIndex, eIndex + sIndex);
        eIndex += sIndex;
        
        List<String> answers = new ArrayList<String>();
        answers.add(lic);

        String lkey = "";
        int skip = 0;
        // Later chunks alternate: odd i goes to answers and even i is appended to the key. After
        // five chunks have gone to answers, every remaining chunk goes to the key, and the last
        // chunk may be shorter because of Math.min. For example, with length 3 and "aaabbbccc",
        // "aaa" is an answer, "bbb" goes to the key and "ccc" is an answer.
        for (int i = 1; eIndex < desc.length(); eIndex += sIndex, ++i) {
            String p = desc.substring(eIndex, Math.min(eIndex+sIndex, desc.length()));
            if (skip >= 5) {
                lkey += p;
                continue;
            }

            if (i%2 == 0) {
                lkey += p;
            } else {
                answers.add(p);
                skip++;
            }
        }

        SharedState.licenseKey = lkey;
        SharedState.selectedAnswers = answers;

        startActivity(new Intent(context, SplashActivity.class));
        // Finishing removes this activity from the back stack, so Back does not return to it.
        finish();
    }    
}
