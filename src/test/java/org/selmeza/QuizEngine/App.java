package org.selmeza.QuizEngine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays the system's part for the tests: launches the app and starts each activity it asks for. */
final class App {
	/** Quizzes started so far: their countdown threads outlive a test, so the next launch stops them. */
	private static final List<QuizActivity> quizzes = new ArrayList<QuizActivity>();

	private App() {
	}

	/** Starts MainActivity as the launcher intent would, and follows the app to the home screen. */
	static Activity launch() {
		// Timers from earlier tests keep posting to the looper, so each one is cancelled before
		// the list is cleared.
		for (QuizActivity quiz : quizzes) {
			quiz.timer.cancel();
		}
		quizzes.clear();
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("org.selmeza.QuizEngine");
		Robolectric.buildActivity(MainActivity.class, launcher).setup();
		// The first next() starts what MainActivity asked for. 1500 ms of app time then lets that
		// screen move on to home, which the second next() starts.
		next();
		idle(1500);
		return next();
	}

	/** Runs the main looper for this many milliseconds of app time. */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The last intent the app started, or null. */
	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the activity of the next intent the app asked for; null when there is none. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next() {
		// Posted tasks run first, so a startActivity queued by a click has been recorded.
		idle(0);
		Intent intent = started();
		if (intent == null) {
			return null;
		}
		try {
			// Only intents that name a component class can be started here.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			T activity = Robolectric.buildActivity(type, intent).setup().get();
			if (activity instanceof QuizActivity) {
				quizzes.add((QuizActivity) activity);
			}
			// Lets work posted during setup run before the caller looks at the screen.
			idle(0);
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The first column of the first row that a query of the results database gives. */
	static String saved(String sql, String... args) {
		// Opens the file the app writes, read-only, so a test query cannot change it.
		String path = RuntimeEnvironment.getApplication().getDatabasePath("ResultsDb.sqlite").getPath();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
		try {
			return DatabaseUtils.stringForQuery(db, sql, args);
		} finally {
			db.close();
		}
	}

	/** The texts that the screen shows, list rows included. */
	static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// A hidden view is skipped along with its whole subtree, so the children of a GONE group
		// never count.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
