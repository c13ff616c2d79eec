// Stand-in for the in-app billing library's processor: no store here, so it answers unpaid.
package com.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Billing processor without a store. Nothing is owned and no product has a listing, unless a test
 * sets that through the static test-only methods below. The licence key is kept and not checked.
 */
public class c {
	/** The error code reported when a purchase cannot be made. */
	private static final int BILLING_UNAVAILABLE = 3;

	// Test-only state. No app code calls the methods that fill it.
	private static final Set<String> ownedForTest = new HashSet<String>();
	private static final Map<String, String> listingsForTest = new HashMap<String, String>();

	private final e listener;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private boolean released = false;

	public c(Context context, String licenseKey, e listener) {
		this.listener = listener;
		// Ready is reported after the constructor returns, so the caller has assigned its field.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!released) c.this.listener.b();
			}
		});
	}

	/** Test only, no app code calls it: makes the product owned. */
	public static void setOwnedForTest(String productId) {
		ownedForTest.add(productId);
	}

	/** Test only, no app code calls it: gives the product a listing with this price text. */
	public static void setListingForTest(String productId, String price) {
		listingsForTest.put(productId, price);
	}

	/** Test only, no app code calls it: back to unpaid, nothing owned and no listing. */
	public static void resetForTest() {
		ownedForTest.clear();
		listingsForTest.clear();
	}

	/** Is the product owned. */
	public boolean a(String productId) {
		return ownedForTest.contains(productId);
	}

	/** Releases the processor; no callback is made after this. */
	public void c() {
		released = true;
		mainHandler.removeCallbacksAndMessages(null);
	}

	/** Owned products. */
	public List<String> e() {
		return new ArrayList<String>(ownedForTest);
	}

	/** Owned subscriptions: there is no way to own one here. */
	public List<String> f() {
		return new ArrayList<String>();
	}

	/** The product's listing, or null when it has none. */
	public h c(String productId) {
		final String price = listingsForTest.get(productId);
		return price == null ? null : new h(price);
	}

	/** Was this activity result the store's: never, as no store is opened. */
	public boolean a(int requestCode, int resultCode, Intent data) {
		return false;
	}

	/** Buys nothing: reports a billing error to the listener through the main looper. */
	public void purchase(Activity activity, final String productId) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!released) listener.a(BILLING_UNAVAILABLE,
						new IllegalStateException("No store to buy " + productId + " from"));
			}
		});
	}

	/** Restores the owned purchases, tells the listener, and returns true as that could be done. */
	public boolean g() {
		listener.a();
		return true;
	}
}
