/*
 * Drives the app from the home list through a quiz to its result screen, then presses the share
 * button and checks what reaches the chooser, the saved history and the button's text. Tests that
 * need a share server start one by reflection on a class named ShareServer. The reset method stops
 * that server and puts the shared flags and the billing processor's test state back. Waiting is
 * done by polling: await idles the app and sleeps until a check returns non-null.
 */
package org.selmeza.QuizEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.Button;

import com.sun.net.httpserver.HttpServer;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sharing a finished quiz's result through the share server stand-in on port 443. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private HttpServer server;

	@After
	public void reset() {
		if (server != null) server.stop(0);
		SharedState.fullVersionPurchased = false;
		SharedState.debugMode = false;
		SharedState.sharedUrl = "";
		// Clears any owned products or listings a test set on the billing processor.
		com.b.a.a.a.c.resetForTest();
	}

	@Test
	public void shareStoresTheIssuedUrlAndSharingAgainKeepsIt() throws Exception {
		ResultActivity result = finishQuiz();
		server = shareServer();
		Button share = result.findViewById(R.id.RVC_ShareResultButton);
		assertEquals(result.getString(R.string.RVC_String_ShareResult), share.getText().toString());

		// The first click shares and stores the issued URL. The second click must hand out that
		// same URL.
		share.performClick();
		String url = sharedText();
		assertTrue(url, url.startsWith("https://quizhost.example/"));
		assertEquals(url, App.saved("SELECT ShareUrl FROM ResultHistory"));
		assertEquals(result.getString(R.string.RVC_String_ShareAgain), share.getText().toString());

		share.performClick();
		assertEquals(url, sharedText());
	}

	@Test
	public void serverDownOrFailingShowsItsMessage() throws Exception {
		ResultActivity result = finishQuiz();
		// No server has been started yet in this test, so the request cannot connect and the
		// network message is expected.
		result.findViewById(R.id.RVC_ShareResultButton).performClick();
		awaitMessage(result.getString(R.string.Error_NetworkConnectionText));

		server = shareServer();
		server.removeContext("/");
		// A one-element array lets the handler read a status that the test changes later. A length
		// of -1 sends no body, and 2 matches the "{}" written for 200.
		int[] status = { 500 };
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(status[0], status[0] == 200 ? 2 : -1);
			if (status[0] == 200) exchange.getResponseBody().write("{}".getBytes());
			exchange.close();
		});
		result.findViewById(R.id.RVC_ShareResultButton).performClick();
		awaitMessage(result.getString(R.string.Error_ServerIssueText));

		// A reply without a share URL is a server issue too: nothing is saved or shared.
		ShadowAlertDialog.reset();
		status[0] = 200;
		result.findViewById(R.id.RVC_ShareResultButton).performClick();
		// Without the dialog reset above, the earlier dialog with this same message would satisfy
		// the wait at once.
		awaitMessage(result.getString(R.string.Error_ServerIssueText));
		assertNull(App.saved("SELECT ShareUrl FROM ResultHistory"));
		assertNull(App.started());
	}

	private static HttpServer shareServer() throws Exception {
		// Calls the static start(int) method; the returned server is kept so that reset can stop
		// it.
		return (HttpServer) Class.forName("ShareServer").getMethod("start", int.class).invoke(null, 443);
	}

	private static ResultActivity finishQuiz() {
		Activity home = App.launch();
		shadowOf(((ListActivity) home).getListView()).performItemClick(1);
		Activity details = App.next();
		details.findViewById(R.id.SQVC_StartQuizButton).performClick();
		QuizActivity quiz = App.next();
		ResultActivity result = null;
		// Presses next at most 20 times and stops as soon as App.next yields the result activity.
		for (int i = 0; i < 20 && result == null; i++) {
			quiz.findViewById(R.id.nextButton).performClick();
			result = App.next();
		}
		assertNotNull(result);
		return result;
	}

	private static String sharedText() {
		Intent chooser = await(App::started);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The shared text is carried by the intent wrapped inside the chooser.
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	private static void awaitMessage(String message) {
		await(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// String.valueOf turns a null message into "null", so equals cannot throw.
			return dialog != null && message.equals(String.valueOf(shadowOf(dialog).getMessage())) ? dialog : null;
		});
	}

	private static <T> T await(Supplier<T> check) {
		// Sleeps 20 ms on each of up to 500 tries, about 10 seconds of sleep, before failing.
		for (int i = 0; i < 500; i++) {
			App.idle(10);
			T value = check.get();
			if (value != null) return value;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out");
	}
}
