/*
 * Walks the home, details and buy screens through App under Robolectric and checks
 * SharedState.fullVersionPurchased, which views show, the latest alert dialog and the results
 * tables. Purchase details are set with the ForTest calls before a launch or a click, and reset
 * runs after each test so the next one starts free and without them. The helpers start each screen
 * the app asks for with App.next and let posted work run with App.idle before any assertion.
 */
package org.selmeza.QuizEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Buying, restoring and downloading the full version, and what the screens show before and after. */
@RunWith(RobolectricTestRunner.class)
public class BuyFullVersionTest {

	/**
	 * SharedState fields are static and outlive a test, so they are put back here together with
	 * the resetForTest call.
	 */
	@After
	public void reset() {
		SharedState.fullVersionPurchased = false;
		SharedState.debugMode = false;
		com.b.a.a.a.c.resetForTest();
	}

	@Test
	public void splashLeavesFreeVersionWithAdsAndOwnedVersionWithLogo() {
		Activity home = App.launch();
		assertFalse(SharedState.fullVersionPurchased);
		assertEquals(View.VISIBLE, home.findViewById(R.id.CVC_BuyFullView).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.CVC_LogoView).getVisibility());
		// Row 1 is Science Quiz 1; in the free version its details screen holds an AdView as the
		// first child of the ad container.
		assertTrue(adContainer(openRow(home, 1)).getChildAt(0) instanceof AdView);

		com.b.a.a.a.c.setOwnedForTest(home.getString(R.string.IAB_Id));
		// A new launch is needed for the owned product to show, since the home screen seen so far
		// was built as free.
		home = App.launch();
		assertTrue(SharedState.fullVersionPurchased);
		assertEquals(View.GONE, home.findViewById(R.id.CVC_BuyFullView).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.CVC_LogoView).getVisibility());
		assertEquals(0, adContainer(openRow(home, 1)).getChildCount());
	}

	@Test
	public void withoutListingTheBuyScreenSaysSoAndOkClosesIt() {
		BuyFullVersion buy = openBuyScreen(App.launch());
		// With no listing set, the screen shows this message rather than a price.
		assertEquals("Unable to fetch In-App Purchase details\nPlease check the network connection or try again later",
				message());
		ok();
		// OK on that dialog closes the buy screen itself.
		assertTrue(buy.isFinishing());
	}

	@Test
	public void withListingBuyAndRestoreGrantNothingUnownedAndDownloadOpensTheUrl() {
		Activity home = App.launch();
		com.b.a.a.a.c.setListingForTest(home.getString(R.string.IAB_Id), "$2.99");
		BuyFullVersion buy = openBuyScreen(home);
		Button buyButton = buy.findViewById(R.id.BFVC_BuyButton);
		// The listing's price is appended to the button title after " : ".
		assertEquals(buy.getString(R.string.BFVC_String_BuyButtonTitle) + " : $2.99", buyButton.getText().toString());

		buyButton.performClick();
		// Even after 100 ms of app time, buying here leaves the flag false and the screen open.
		App.idle(100);
		assertFalse(SharedState.fullVersionPurchased || buy.isFinishing());

		buy.findViewById(R.id.BFVC_RestoreButton).performClick();
		// Restore with nothing owned shows this message and keeps the screen open after OK.
		assertEquals("Purchase was not found on your Account\nPlease use the 'Buy Now' button to unlock the Full Version",
				message());
		ok();
		assertFalse(SharedState.fullVersionPurchased || buy.isFinishing());

		buy.findViewById(R.id.BFVC_DownloadButton).performClick();
		// The download button starts a view intent for FullVersionUrl, which App.started reads
		// without starting anything.
		Intent view = App.started();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(buy.getString(R.string.FullVersionUrl), view.getDataString());
	}

	@Test
	public void restoreOfOwnedProductUnlocksAndHomeReloadsWithoutCapAndClearsResults() {
		Activity home = App.launch();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(home.getDatabasePath("ResultsDb.sqlite").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		// One row in each results table, so the test can see the unlock empty both.
		db.execSQL("INSERT INTO ResultHistory (QuizId, Correct) VALUES (?, ?)", new Object[] {2, "<1>"});
		db.execSQL("INSERT INTO ConciseResult (QuizId, CorrectIds) VALUES (?, ?)", new Object[] {2, "1"});
		// Row 3 is the Chapter Exam, capped at 10 question ids while free.
		assertEquals(10, ((Lesson) ((ListActivity) home).getListAdapter().getItem(3)).questions.size());

		BuyFullVersion buy = openBuyScreen(home);
		com.b.a.a.a.c.setOwnedForTest(home.getString(R.string.IAB_Id));
		buy.findViewById(R.id.BFVC_RestoreButton).performClick();
		// Restore with the product owned sets the flag and closes the buy screen at once.
		assertTrue(SharedState.fullVersionPurchased && buy.isFinishing());

		((PhoneMasterActivity) home).onResume();
		// onResume, called by hand above to play the return to home, must show this message,
		// switch to the logo and empty both tables.
		assertEquals("Full version Unlocked Successfully!", message());
		assertEquals(View.VISIBLE, home.findViewById(R.id.CVC_LogoView).getVisibility());
		assertEquals(0, count(db, "ResultHistory") + count(db, "ConciseResult"));
		db.close();
		openRow(home, 3);
		// Unlocked, the same row gives 12 questions.
		assertEquals(12, SharedState.currentQuiz.questions.size());
	}

	/**
	 * Clicks Buy Full, starts the BuyFullVersion it asked for and gives it 100 ms to post its
	 * dialog or fill in its button.
	 */
	private static BuyFullVersion openBuyScreen(Activity home) {
		home.findViewById(R.id.CVC_BuyFullButton).performClick();
		BuyFullVersion buy = App.next();
		App.idle(100);
		return buy;
	}

	/**
	 * Clicks a home row through the list's shadow and starts what it asked for; a null here would
	 * mean the row started nothing.
	 */
	private static Activity openRow(Activity home, int row) {
		shadowOf(((ListActivity) home).getListView()).performItemClick(row);
		Activity details = App.next();
		assertNotNull(details);
		return details;
	}

	private static ViewGroup adContainer(Activity details) {
		return details.findViewById(R.id.SQVC_AdContainer);
	}

	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * The idle lets the click's work, such as finishing the activity, run before the next check.
	 */
	private static void ok() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		App.idle(0);
	}

	/**
	 * queryNumEntries counts the rows of one table.
	 */
	private static int count(SQLiteDatabase db, String table) {
		return (int) android.database.DatabaseUtils.queryNumEntries(db, table);
	}
}
