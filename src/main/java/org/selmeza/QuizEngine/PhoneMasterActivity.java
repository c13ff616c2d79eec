/*
 * Shows the quiz categories as a list and sends each tap to a lesson, details, purchase, settings
 * or info screen. onCreate prepares the quiz database, loads the categories into items, makes sure
 * the results database is copied, and binds items to a CategoryAdapter. onListItemClick and
 * showLesson index that same items list by row position, so it must stay in step with the adapter.
 * Other activities get their state from static SharedState fields, which are set just before
 * startActivity. SharedState.fullVersionPurchased decides which header shows and which lessons may
 * open.
 */
package org.selmeza.QuizEngine;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class PhoneMasterActivity extends ListActivity 
{

	/**
	 * Keeps this activity under one name for resource lookups and dialogs.
	 */
	final Context 	context	= this;

	/* User Interface Elements */
	private RelativeLayout	buyFullView;
	private RelativeLayout	logoView;

	/**
	 * The last tapped row's position and id; only onListItemClick writes them.
	 */
	private int 			selectedPosition 	= 0;
	private long 			selectedId 			= 0;
	
	/**
	 * Lesson objects loaded from the quiz database, with list index equal to row position because
	 * the adapter is built from this list.
	 */
	private	ArrayList	items;
	private Lesson selectedLesson;

	/**
	 * Private preferences of this activity, holding the "validLicense" flag and the "timerValue"
	 * setting in seconds; both fields are set in onCreate before any use.
	 */
	SharedPreferences 			prefs;
	SharedPreferences.Editor 	prefsEditor;
	CategoryAdapter			adapter;
	  
	/**
	 * commit writes synchronously, so the flag is stored before this returns.
	 */
	public void saveValidLicense() {

		prefsEditor.putBoolean("validLicense", true);
		prefsEditor.commit();
	}

	/**
	 * Hands the parsed Uri to whatever app handles ACTION_VIEW; if none exists, startActivity
	 * throws ActivityNotFoundException.
	 */
	public void openUrl(String url) {
		
		Uri uri		= Uri.parse(url);
		Intent intent	= new Intent(Intent.ACTION_VIEW, uri);
	    startActivity(intent);
	}
	
	@Override
 	public void onContentChanged () {
		super.onContentChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutRes.phone_master_layout);
		
		prefs 		= getPreferences(MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		saveValidLicense();
		
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/colab_light.otf");
		((TextView)findViewById(IdRes.CVC_CategoryTitle)).setTypeface(font);
		
		logoView 	= (RelativeLayout) findViewById(IdRes.CVC_LogoView);
		buyFullView = (RelativeLayout) findViewById(IdRes.CVC_BuyFullView);
				
		// A purchased full version shows the logo header; otherwise the buy-full header and its
		// button are shown.
		if(SharedState.fullVersionPurchased)
		{
			
			buyFullView.setVisibility(View.GONE);
			logoView.setVisibility(View.VISIBLE);
		}
		else
		{		
			buyFullView.setVisibility(View.VISIBLE);
			logoView.setVisibility(View.GONE);
			
			((Button)findViewById(IdRes.CVC_BuyFullButton)).setTypeface(font);
		}
		
		
		QuizDatabase qdb = new QuizDatabase(this);

		// A failure here is only logged, and the database is still opened and read below.
		try {
		   qdb.prepareDatabase();
		   
		} catch(IOException ioe) {
			Log.e("SelmeZa", "Unable to create Quiz database", ioe);
		}
		
		/* Load the categories */
		qdb.openDatabase();
		items = qdb.loadCategories();
		qdb.close();
		
		
		ResultsDbHelper rdb = new ResultsDbHelper(context);
		
		try {
			
	        if(false) {
	        	
	        	throw (IOException) null;
	        }
	        
	        rdb.ensureDatabaseCopied();
						
		} catch(IOException ioe) {
			
			Log.e("SelmeZa", "Unable to create Result database", ioe);
		}

		rdb.close();
		
		/* Import the data into the custom view adapter */
		adapter	= new CategoryAdapter(this, items);
		
		this.setListAdapter(adapter);
		
	}

	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) 
	{
		super.onListItemClick(parent, v, position, id);
		this.selectedPosition	= position;
		this.selectedId			= id;
		this.selectedLesson		= (Lesson)items.get(position);
		String title			= this.selectedLesson.title;
		
		// Without a purchase, a lesson still opens if it is either unlocked or accessible; for
		// example unlocked false and accessible true opens, and only both false goes to the
		// purchase screen.
		if(!SharedState.fullVersionPurchased && !this.selectedLesson.unlocked &&  !this.selectedLesson.accessible)
		{
			showBuyFullView(null);
			return;
		}
		
		/* Category Selected for Details View */
		Intent intent = new Intent(this, PhoneDetailsActivity.class);
		
		// PhoneDetailsActivity takes its lesson and title from SharedState, so both are set before
		// it starts.
		SharedState.currentQuiz		= this.selectedLesson;
		SharedState.categoryName	= title;
		
		startActivity(intent);
	}



	@Override
	public void onResume() {
		super.onResume();
		
		// debugMode is cleared first, so this block runs once per time it is set; with a purchase
		// it reloads categories, clears stored results, swaps the header and confirms with a
		// dialog.
		if(SharedState.debugMode)
		{
			SharedState.debugMode	= false;
			
			if(SharedState.fullVersionPurchased)
			{

				QuizDatabase qdb = new QuizDatabase(this);
				qdb.openDatabase();

				items = qdb.loadCategories();
				qdb.close();
				
				ResultsDbHelper rdb = new ResultsDbHelper(this);
				rdb.openDatabase();
				rdb.clearResults();
			
				rdb.close();
				
				buyFullView.setVisibility(View.GONE);
				logoView.setVisibility(View.VISIBLE);
				
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);


				alertDialogBuilder.setMessage("Full version Unlocked Successfully!");
				alertDialogBuilder.setNeutralButton("OK", null);
		
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		
		}

		// Runs on every resume so changes made in other screens show in the list.
		adapter.refresh();
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	public void openFacebook(View v) 
	{
		
		String fbUrl = context.getString(StringRes.Facebook);
		
		openUrl(fbUrl);
	}

	public void openTwitter(View v) 
	{
		String twitterUrl	= context.getString(StringRes.Twitter);
		
		openUrl(twitterUrl);
	}
	
	public void showBuyFullView(View v) 
	{
		Intent i = new Intent(this, BuyFullVersion.class);
		startActivity(i);
	}

	
	public void showInfo(View v) 
	{
		
		RelativeLayout layout	= (RelativeLayout) findViewById(IdRes.infoView);
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// With a non-null root, inflate attaches the new views to that root and returns the root
		// itself.
		View infoView 			= inflater.inflate(LayoutRes.info_layout, layout);
		
		PopupWindow pw = new PopupWindow(this);
		
		pw.setContentView(infoView);
		pw.setWidth((int) context.getResources().getDimension(DimenRes.SIL_LayoutWidth));
		pw.setHeight((int) context.getResources().getDimension(DimenRes.SIL_LayoutHeight));
		pw.setFocusable(true);
		pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Places the popup at the top right, offset 50 px and 10 px below the title bar height.
		pw.showAtLocation(infoView, Gravity.TOP | Gravity.RIGHT, -50, (int) context.getResources().getDimension(DimenRes.TitleBarHeight) + 10);
	}
	
	public void showLesson(View v) {
		
		// Climbs three parents from the tapped button to its list row, so this depends on the row
		// layout's nesting depth; getPositionForView then maps that row to its index in items.
		RelativeLayout l		= (RelativeLayout) v.getParent().getParent().getParent();
		int position			= getListView().getPositionForView(l);
		Lesson ci			= (Lesson) items.get(position);
		String lessonKey		= ci.lessonKey;
		int progress			= ci.progress;
	
		// Without a purchase, progress above 4 leads to the purchase screen: progress 4 opens the
		// lesson, 5 does not.
		if(!SharedState.fullVersionPurchased && progress > 4)
		{
			showBuyFullView(v);
			return;
		}
		SharedState.lessonKey = lessonKey;
		
		Intent i = new Intent(this, LessonActivity.class);
		startActivity(i);
	}
	
	public void showSettings(View v) {

		RelativeLayout layout	= (RelativeLayout) findViewById(IdRes.settingsView);
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View settingsView 		= inflater.inflate(LayoutRes.settings_layout, layout);
		
		// The stored value is in seconds and split for display; for example 150 becomes "2min
		// 30sec".
		int timeLimit 	= prefs.getInt("timerValue", context.getResources().getInteger(IntegerRes.DefaultTimePerQuestion));
		int minValue 	= timeLimit / 60;
		int secValue	= timeLimit % 60;
		
		
		
		SeekBar timerSlider = (SeekBar) settingsView.findViewById(IdRes.timerSlider);
		// The slider counts seconds from 0 to 180, the same unit as the stored value.
		timerSlider.setMax(180);
		timerSlider.setProgress(timeLimit);
		
		TextView valueText = (TextView) settingsView.findViewById(IdRes.timerValueLabel);
		valueText.setText(minValue + "min " + secValue + "sec");
		
		// The listener gets the label so it can update the text as the slider moves.
		timerSlider.setOnSeekBarChangeListener(new TimerSeekBarListener(this, valueText));
		
		PopupWindow pw = new PopupWindow(this);
		
		pw.setContentView(settingsView);
		pw.setWidth((int) context.getResources().getDimension(DimenRes.SIL_LayoutWidth));
		pw.setHeight((int) context.getResources().getDimension(DimenRes.SIL_LayoutHeight));
		pw.setFocusable(true);
		pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		pw.showAtLocation(settingsView, Gravity.NO_GRAVITY, 10, (int) context.getResources().getDimension(DimenRes.TitleBarHeight) + 10);
		
		TextView resetProgressButton = (TextView) settingsView.findViewById(IdRes.resetProgressButton);
		
		// ResetProgressButton gets its handler only once the popup is shown.
		resetProgressButton.setOnClickListener(new ResetClickListener(this));
	}
	

}
