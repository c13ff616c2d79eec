/*
 * Writes one debug log line under the tag "SelmeZa" for each of four ad callbacks: loaded, failed
 * with its error code, opened and closed. The context is kept only to put its class's simple name
 * into the loaded message.
 */
package org.selmeza.QuizEngine;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs what an ad view reports.
 */
class AdEventListener extends AdListener {
    final Context context;

    AdEventListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
        Log.d("SelmeZa", "Ad loaded in " + context.getClass().getSimpleName());
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        Log.d("SelmeZa", "Ad failed to load: " + errorCode);
    }

    @Override
    public void onAdOpened() {
        Log.d("SelmeZa", "Ad opened");
    }

    @Override
    public void onAdClosed() {
        Log.d("SelmeZa", "Ad closed");
    }
}
