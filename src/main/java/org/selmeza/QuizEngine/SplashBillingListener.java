/*
 * Relays billing events to SplashActivity; b() marks the purchase check done and opens the next
 * screen.
 */
package org.selmeza.QuizEngine;

import android.util.Log;

class SplashBillingListener implements com.b.a.a.a.e {
    final SplashActivity activity;

    SplashBillingListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        for (final String productId : activity.billingHelper.e()) {
            Log.d("Sample Tutor", "Owned Managed Product: " + productId);
        }
        for (final String productId : activity.billingHelper.f()) {
            Log.d("Sample Tutor", "Owned Subscription: " + productId);
        }
    }

    @Override
    public void a(final int errorCode, final Throwable error) {
        Log.d("Sample Tutor", "Billing Error");
    }

    @Override
    public void a(final String productId, final com.b.a.a.a.i details) {
    }

    @Override
    public void b() {
        activity.purchaseChecked = true;
        // launched is set before launchNextScreen runs, so once it is true, whoever set it, later
        // calls open nothing more.
        if (!activity.launched) {
            activity.launched = true;
            activity.launchNextScreen();
        }
    }
}
