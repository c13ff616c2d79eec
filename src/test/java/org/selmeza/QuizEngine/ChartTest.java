/*
 * Saves results for Science Quiz 1, opens its details and reads the chart as four window values
 * from its renderer, reached by reflection. Gestures are synthetic MotionEvents sent through
 * dispatchTouchEvent and stamped from the shared time field: drag jumps 1000 ms ahead so each drag
 * stands apart from earlier events, while event steps 10 ms so a down, up, down reads as a double
 * tap. The fixed screen size gives the chart a real width and height to map pixels onto.
 */
package org.selmeza.QuizEngine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ListActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The results chart on the quiz details screen, and its pan, zoom and fit from touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChartTest {
	/**
	 * Milliseconds for event times; JUnit makes a new instance per test, so each test starts again
	 * from 1000.
	 */
	private long time = 1000;

	@Test
	public void detailsShowTheLastTwelveResultsOnTheChart() {
		// Twelve results, none correct; the window opens on 1 to 13 and 0 to 40.
		GraphicalView chart = details(new int[12]);
		assertTrue(chart.isShown() && chart.getWidth() > 0 && chart.getHeight() > 0);
		assertWindow(chart, 1, 13, 0, 40);
		org.achartengine.c.d renderer = renderer(chart);
		// With 12 results both arrays read 0, 20, -5, 70.
		assertArrayEquals(new double[] { 0, 20, -5, 70 }, renderer.T(), 0);
		assertArrayEquals(new double[] { 0, 20, -5, 70 }, renderer.U(), 0);
	}

	@Test
	public void dragPansTheWindowAndStopsAtThePanLimits() {
		// With 24 results the first span starts at 13, so the last twelve are shown.
		GraphicalView chart = details(new int[24]);
		assertWindow(chart, 13, 25, 0, 40);
		// drag runs before window(chart) is read, so this is (before - after) / 3: each 5 px move
		// to the right lowers the first value by stepX.
		double stepX = (drag(chart, 5, 0, 3)[0] - window(chart)[0]) / 3;
		// Here the sign is flipped: each 5 px move down raises the third value by stepY.
		double stepY = -(drag(chart, 0, 5, 3)[2] - window(chart)[2]) / 3;
		assertTrue(stepX > 0 && stepX < 0.5 && stepY > 0 && stepY < 2);
		// 300 moves go far past any limit, so the window ends pinned; assertShort checks that it
		// stopped at or within one step of 0, 25, 70 and -5.
		drag(chart, 5, 0, 300);
		assertShort(window(chart)[0] - 0, stepX);
		drag(chart, -5, 0, 300);
		assertShort(25 - window(chart)[1], stepX);
		drag(chart, 0, 5, 300);
		assertShort(70 - window(chart)[3], stepY);
		drag(chart, 0, -5, 300);
		assertShort(window(chart)[2] + 5, stepY);
		double[] end = window(chart);
		// Panning keeps both spans, 12 and 40, as at the start.
		assertEquals(12, end[1] - end[0], 1e-9);
		assertEquals(40, end[3] - end[2], 1e-9);
	}

	@Test
	public void pinchZoomsAndZoomOutStopsAtTheZoomLimits() {
		// No results are saved here; fingers 100 px apart, then 200, halve both spans about their
		// centres, 6 and 20.
		GraphicalView chart = details();
		chart.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100));
		// Pointer index 1 in the action marks the second finger going down.
		chart.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100));
		chart.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 200));
		assertWindow(chart, 3, 9, 10, 30);
		// Back at 100 px the window returns to 0..12 and 0..40.
		chart.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100));
		assertWindow(chart, 0, 12, 0, 40);
		// At 80 px only the second span grows, to -5..45, while the first stays at 0..12.
		chart.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 80));
		assertWindow(chart, 0, 12, -5, 45);
		// At 40 px nothing moves, because both zoom-out limits are reached.
		chart.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 40));
		assertWindow(chart, 0, 12, -5, 45);
	}

	@Test
	public void doubleTapFitsTheWindowToTheData() {
		// Fitted to two results, the window is 0..2 and 0..8, each widened by 2.5% of its span on
		// each side: 0.05 and 0.2.
		GraphicalView chart = details(3, 8);
		assertWindow(chart, 0, 12, 0, 40);
		chart.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0));
		chart.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 0));
		chart.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0));
		// Checked after the second down, with no final up.
		assertWindow(chart, -0.05, 2.05, -0.2, 8.2);
	}

	/** Opens Science Quiz 1's details after saving a result for each count of correct answers. */
	private static GraphicalView details(int... correctCounts) {
		// Results are saved after the launch and before the row click, so the details screen
		// opened next reads them.
		ListView list = ((ListActivity) App.launch()).getListView();
		save(2, correctCounts);
		// Row 1 is Science Quiz 1, saved above as quiz 2.
		list.performItemClick(null, 1, 1);
		LinearLayout graph = App.next().findViewById(IdRes.SQVC_GraphViewContainer);
		// 100 ms lets layout give the chart its size before its first child is read.
		App.idle(100);
		return (GraphicalView) graph.getChildAt(0);
	}

	/** Saves a result for each count of correct answers, with one incorrect, as ResultActivity does. */
	static void save(int quizId, int... correctCounts) {
		ResultsDbHelper db = new ResultsDbHelper(RuntimeEnvironment.getApplication());
		db.openDatabase();
		// A count of 3 passes [1, 2, 3] twice, [10, 10, 10] and [0, 0, 0]; a count of 0 passes
		// empty lists in those places.
		for (int correct : correctCounts) {
			List<Integer> ids = new ArrayList<Integer>();
			for (int i = 1; i <= correct; i++) {
				ids.add(i);
			}
			db.saveResult(quizId, ids, ids, Collections.singletonList(20), Collections.emptyList(), Collections.emptyList(),
					Collections.nCopies(correct, 10), Collections.nCopies(correct, 0), "01 Mar 2024", "10:00");
		}
		db.close();
	}

	/**
	 * Reflection on GraphicalView's private chart field.
	 */
	private static org.achartengine.c.d renderer(GraphicalView chart) {
		return ((org.achartengine.a.i) ReflectionHelpers.getField(chart, "chart")).b();
	}

	private static double[] window(GraphicalView chart) {
		org.achartengine.c.d r = renderer(chart);
		return new double[] { r.h(0), r.j(0), r.l(0), r.n(0) };
	}

	private static void assertWindow(GraphicalView chart, double... expected) {
		assertArrayEquals(expected, window(chart), 1e-9);
	}

	/**
	 * distance >= 0 means the limit was not passed; a distance below step means the drag came
	 * within one move of it.
	 */
	private static void assertShort(double distance, double step) {
		assertTrue(distance + " from the limit", distance >= 0 && distance < step);
	}

	/** Drags one finger by (dx, dy) pixels per move, and returns the window before it. */
	private double[] drag(View chart, float dx, float dy, int moves) {
		double[] before = window((GraphicalView) chart);
		// Adding 1000 ms keeps this gesture clear of any earlier event.
		time += 1000;
		float x = chart.getWidth() / 2f;
		float y = chart.getHeight() / 2f;
		chart.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= moves; i++) {
			// Move i sits i steps from the start, each 10 ms after the one before.
			chart.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_MOVE, x + dx * i, y + dy * i, 0));
		}
		chart.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_UP, x + dx * moves, y + dy * moves, 0));
		return before;
	}

	/** A touch event 10 ms after the last: one finger for down and up, else two, spread apart on a line. */
	private MotionEvent event(int action, float spread) {
		time += 10;
		int count = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP ? 1 : 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			// The two fingers sit at 150 ± spread/2 on y 100, so spread is their distance: 100
			// puts them at 100 and 200.
			coords[i].x = 150 + (i == 0 ? -spread : spread) / 2;
			coords[i].y = 100;
		}
		// Down time and event time are both set to time.
		return MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
