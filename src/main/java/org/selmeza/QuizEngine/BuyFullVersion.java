/*
 * The screen has three actions: unlock the full version through the billing processor, restore it,
 * or open a download link. onCreate shows a blocking progress dialog and creates the processor
 * with a BuyBillingListener. refreshPrice dismisses that dialog and either appends details.g to
 * the buy button title or shows an error that closes the screen. purchase and restore call
 * grantFullVersion when billingProcessor.a(iabId) is true; it sets the shared flags and finishes.
 */
package org.selmeza.QuizEngine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BuyFullVersion extends Activity {

  /**
   * Static, and read from resources in onCreate before any billing call uses it.
   */
  private static String iabId;

  private ProgressDialog progressDialog;
  private final Context context = this;
  private Button buyButton;

  // In-App Billing fields ...
  com.b.a.a.a.c billingProcessor;
  boolean purchased = false;
  boolean billingInitialized = false;

  //***********************************************************************************
  final void refreshPrice() {
    progressDialog.dismiss();
    // details is looked up with the same iabId that purchase and restore use.
    final com.b.a.a.a.h details = billingProcessor.c(iabId);

    if((billingProcessor == null) || (details == null)) {
      // closeScreen is true here, so this message leads out of the screen, unlike the restore
      // message.
      showMessage("Unable to fetch In-App Purchase details" +
          "\nPlease check the network connection or try again later", true);
    } else buyButton.setText(context.getResources().getText(R.string.BFVC_String_BuyButtonTitle)
        + " : " + details.g);
  }

  //***********************************************************************************
  private void showMessage(String message, boolean closeScreen) {
    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

    alertDialogBuilder.setMessage(message);
    alertDialogBuilder.setNeutralButton("OK", new FinishOnClickListener(this, closeScreen));

    final AlertDialog alertDialog = alertDialogBuilder.create();
    alertDialog.show();
  }

  //***********************************************************************************
  final void grantFullVersion() {
    SharedState.fullVersionPurchased = true;
    SharedState.debugMode = true;
    finish();
  }

  //***********************************************************************************
  public void download(View view) {
    // Opens the URL from resources in whatever app handles ACTION_VIEW.
    final Uri uri = Uri.parse(context.getString(R.string.FullVersionUrl));
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    startActivity(intent);
  }

  //***********************************************************************************
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results go to billingProcessor.a first. The default handling runs only when it returns
    // false.
    if(!billingProcessor.a(requestCode, resultCode, data))
      super.onActivityResult(requestCode, resultCode, data);
  }

  //***********************************************************************************
  @SuppressWarnings("deprecation")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    if(SharedState.isPhone) setTheme(R.style.Fullscreen);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.buy_full_layout);
    if(SharedState.isPhone) {
      LinearLayout layout = (LinearLayout) findViewById(R.id.BFVC_MainLayout);
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
      params.width = FrameLayout.LayoutParams.MATCH_PARENT;
      params.height = FrameLayout.LayoutParams.MATCH_PARENT;
      layout.setLayoutParams(params);
    }

    iabId = context.getString(R.string.IAB_Id);

    final Typeface colabLightFont = Typeface.createFromAsset(context.getAssets(), "fonts/colab_light.otf");
    // Set the Title of the Activity
    TextView titleTextView = (TextView) findViewById(R.id.BFVC_ViewTitle);
    titleTextView.setTypeface(colabLightFont);

    // Set the font for the text messages
    TextView buyNowIntro = (TextView) findViewById(R.id.BFVC_BuyNowIntro);
    buyNowIntro.setTypeface(colabLightFont);

    buyButton = (Button) findViewById(R.id.BFVC_BuyButton);
    buyButton.setTypeface(colabLightFont);

    TextView restoreIntro = (TextView) findViewById(R.id.BFVC_RestoreIntro);
    restoreIntro.setTypeface(colabLightFont);

    Button restoreButton = (Button) findViewById(R.id.BFVC_RestoreButton);
    restoreButton.setTypeface(colabLightFont);

    TextView downloadIntro = (TextView) findViewById(R.id.BFVC_DownloadIntro);
    downloadIntro.setTypeface(colabLightFont);

    Button downloadButton = (Button) findViewById(R.id.BFVC_DownloadButton);
    downloadButton.setTypeface(colabLightFont);

    // The dialog is indeterminate and not cancelable, so it stays until refreshPrice dismisses it.
    progressDialog = ProgressDialog.show(context, context.getString(R.string.please_wait), 
        context.getString(R.string.BFVC_String_FetchingDetails), true, false);
    // The processor is created last, after every view is set up and iabId is known.
    billingProcessor = new com.b.a.a.a.c(context, SharedState.licenseKey,
        new BuyBillingListener(this));
  }

  //***********************************************************************************
  @Override
  protected void onDestroy() {
    // Null-checked because the processor is only assigned at the end of onCreate.
    if(billingProcessor != null) billingProcessor.c();
    super.onDestroy();
  }

  //***********************************************************************************
  @Override
  protected void onResume() {
    super.onResume();
  }

  //***********************************************************************************
  public void purchase(View view) {
    // A purchase flow starts only when billingProcessor.a(iabId) is false. Otherwise the full
    // version is granted at once, without buying again.
    if(!billingProcessor.a(iabId)) billingProcessor.purchase(this, iabId);
    else grantFullVersion();
  }

  //***********************************************************************************
  public void restore(View view) {
    // When billingProcessor.g() is false, only a log line is written and the user sees nothing.
    // When g() is true but a(iabId) is false, a message appears with closeScreen false, so the
    // screen stays open.
    if(billingProcessor.g()) {
      if(billingProcessor.a(iabId)) {
        Log.d("Quiz Studio", "Restored");
        grantFullVersion();
      } else showMessage("Purchase was not found on your Account" +
            "\nPlease use the 'Buy Now' button to unlock the Full Version", false);
    } else Log.d("Quiz Studio", "Have not Purchased");
  }
}
