// Stand-in for the mobile ads library's banner view: a plain view that fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A plain, empty view. loadAd fetches nothing and tells the listener, through the main looper, that
 * no ad came.
 */
public class AdView extends View {
	/** The error code reported for a request that got no ad. */
	private static final int ERROR_CODE_NO_FILL = 3;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/** Takes the banner's size, as far as the parent allows, ad or no ad. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = adSize == null ? 0 : Math.round(adSize.width * density);
		int height = adSize == null ? 0 : Math.round(adSize.height * density);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	/**
	 * This stub always reports no fill and never fetches an ad, unlike the library's banner view.
	 */
	public void loadAd(AdRequest request) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
			}
		});
	}

	/** Nothing runs while no ad shows, so there is nothing to pause. */
	public void pause() {
	}

	/** Nothing was paused, so there is nothing to resume. */
	public void resume() {
	}

	/** Drops a no-ad report not yet delivered. */
	public void destroy() {
		mainHandler.removeCallbacksAndMessages(null);
		adListener = null;
	}
}
