/*
 * Forwards billing events to a BuyFullVersion activity by setting its fields and calling its
 * methods.
 */
package org.selmeza.QuizEngine;

import android.util.Log;

class BuyBillingListener implements com.b.a.a.a.e {
	final BuyFullVersion activity;
	
	BuyBillingListener(final BuyFullVersion activity) {
		this.activity = activity;
	}
	
	@Override
	public void a() {
		// This method only logs: each string from e() and f() is written under the managed product
		// and subscription labels.
		for (final String productId : activity.billingProcessor.e()) {
			Log.d("Sample Tutor", "Owned Managed Product: " + productId);
		}
		for (final String productId : activity.billingProcessor.f()) {
			Log.d("Sample Tutor", "Owned Subscription: " + productId);
		}		
	}

	@Override
	public void a(int errorCode, Throwable error) {
		Log.e("Sample Tutor", "Billing Error", error);
	}

	@Override
	public void a(String productId, com.b.a.a.a.i details) {
		// Grants the full version for whatever productId arrives; details is not read.
		activity.grantFullVersion();
	}

	@Override
	public void b() {
		// The flag is set first, so refreshPrice already finds billingInitialized true.
		activity.billingInitialized = true;
		activity.refreshPrice();
	}
}
