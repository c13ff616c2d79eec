/*
 * Starts the given intent from SplashActivity and then finishes the splash screen, so it does not
 * stay beneath the new screen.
 */
package org.selmeza.QuizEngine;

import android.content.Intent;

class LaunchIntentRunnable implements Runnable {
    final SplashActivity activity;

    final Intent intent;

    LaunchIntentRunnable(final SplashActivity activity, final Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.startActivity(intent);
        activity.finish();
    }
}
