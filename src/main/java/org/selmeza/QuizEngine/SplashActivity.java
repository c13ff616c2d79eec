/*
 * Splash screen that picks its orientation and image by device type and creates a billing helper.
 * launchNextScreen sets the full-version flag from billingHelper, chooses the phone or tablet
 * first screen, and posts its launch 1.5 seconds later on the handler made in onCreate, so it must
 * run after onCreate.
 */
package org.selmeza.QuizEngine;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

public class SplashActivity extends Activity {
	private final Context context = this;
	com.b.a.a.a.c billingHelper;
	/**
	 * Static, so every SplashActivity instance shares it; onCreate sets it from a string resource.
	 */
	private static String iabId;
	boolean purchaseChecked = false ;
	boolean launched = false;
	
	final void launchNextScreen(){
		
		if(this.progressDialog != null){
			this.progressDialog.dismiss();
		}
		
		// When billingHelper returns true for iabId, the app-wide full-version flag is set, and
		// the result screen then skips its ads.
		if(billingHelper.a(iabId)){
			Log.d("QuizApp", "Full Version Purchased");
			SharedState.fullVersionPurchased = true;
		}
				
		Intent nextIntent;
		
		if(SharedState.isPhone){
			nextIntent = new Intent(context, PhoneMasterActivity.class);
		}else{
			nextIntent = new Intent(context, CategoryActivity.class);						
		}	
		
		handler.postDelayed(new LaunchIntentRunnable(this,nextIntent), 1500);
	}
	
	private ProgressDialog progressDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		
		ImageView splashImageView = (ImageView)findViewById(R.id.SV_SplashImage);
		if(SharedState.isPhone){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			splashImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.splash_phone));
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);	
			splashImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.splash_tablet));
		}
		
		handler = new Handler(); 

        String licenseKey = SharedState.licenseKey;
		iabId = context.getString(R.string.IAB_Id);
		
		billingHelper = new com.b.a.a.a.c(context, licenseKey, new SplashBillingListener(this));
	}
	private Handler handler;

	@Override
	protected void onDestroy() {
		if (this.billingHelper != null) {
			// Releases the billing helper only when onCreate got as far as creating it.
			this.billingHelper.c();
		}
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
}
