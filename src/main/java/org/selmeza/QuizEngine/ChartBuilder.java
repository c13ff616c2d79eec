/*
 * Builds a GraphicalView of four series (correct, incorrect, revealed and skipped) from the data
 * given to setData. setData must run first: it stores the series and makes an x array 0..n-1 from
 * the length n of the first series. buildChart creates the renderer through createRenderer and
 * configureRenderer, sets titles, colours and values derived from n, and hands both to a_2.a.
 * fillSeries pairs each x with the matching y value to build the dataset.
 */
package org.selmeza.QuizEngine;

import android.content.Context;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.a_2;
import org.achartengine.GraphicalView;

public class ChartBuilder {
	
	protected org.achartengine.b.c createSeries(final String[] titles, final List xValues, final List yValues) {
		final org.achartengine.b.c dataset = new org.achartengine.b.c();
		fillSeries(dataset, titles, xValues, yValues, 0);
		return dataset;
	}

	public GraphicalView buildChart(Context context) {
		final String[] titles = new String[] { context.getString(StringRes.SQVC_String_GraphCorrectLegend), context.getString(StringRes.SQVC_String_GraphIncorrectLegend), context.getString(StringRes.SQVC_String_GraphRevealedLegend), context.getString(StringRes.SQVC_String_GraphSkippedLegend) };
		final List xValues = new ArrayList();
		// Every series reuses the same xAxis array, so all share the x values 0..n-1.
		for (int i = 0; i < titles.length; i++) {
			xValues.add(xAxis);
		}
		final int[] colors = new int[] { context.getResources().getColor(ColorResources.SQVC_GraphCorrect), context.getResources().getColor(ColorResources.SQVC_GraphIncorrect), context.getResources().getColor(ColorResources.SQVC_GraphRevealed), context.getResources().getColor(ColorResources.SQVC_GraphSkipped) };
		final org.achartengine.a.e[] styles = new org.achartengine.a.e[] { org.achartengine.a.e.CIRCLE,
				org.achartengine.a.e.CIRCLE, org.achartengine.a.e.CIRCLE, org.achartengine.a.e.CIRCLE };
		final org.achartengine.c.d renderer = createRenderer(colors, styles);
		final int length = renderer.c();
		for (int i = 0; i < length; i++) {
			((org.achartengine.c.f) renderer.a(i)).a(true);
		}

		renderer.a(context.getString(StringRes.SQVC_String_GraphTitle));
		renderer.b(context.getString(StringRes.SQVC_String_GraphXLabel));
		renderer.c(context.getString(StringRes.SQVC_String_GraphYLabel));
		renderer.c(context.getResources().getColor(ColorResources.SQVC_GraphAxesLines));
		renderer.d(context.getResources().getColor(ColorResources.SQVC_GraphAxesTitles));
		
		renderer.p(20);
		renderer.r(10);
		
		renderer.d(true);
		renderer.t(context.getResources().getColor(ColorResources.SQVC_GraphGridLines)); 
		renderer.a(true); 
		renderer.b(context.getResources().getColor(ColorResources.transparent));		
		renderer.a(Paint.Align.CENTER);		
		renderer.x(context.getResources().getColor(ColorResources.SQVC_GraphAxesTitles));
		renderer.b(Paint.Align.CENTER);
		renderer.h(15.0f);
		renderer.g(-5.0f);
		renderer.a(0, context.getResources().getColor(ColorResources.SQVC_GraphAxesTitles));
		
		// These two values come from n, the length of the first y series. Below 12 points they are
		// 0 and 12, otherwise n-12 and n, so 15 points give 3 and 15.
		renderer.a(((double[]) yValues.get(0)).length < 12 ? 0.0 : ((double[]) yValues.get(0)).length - 12);
        renderer.b(((double[]) yValues.get(0)).length < 12 ? 12.0 : ((double[]) yValues.get(0)).length);
		renderer.c(0.0);
		renderer.d(40.0);
		// Both arrays are {0, max(20, n), -5, 70}: 8 points give {0, 20, -5, 70} and 25 points
		// give {0, 25, -5, 70}.
		renderer.a(new double[] { 0, ((double[]) yValues.get(0)).length < 20 ? 20 : (double) ((double[]) yValues.get(0)).length, -5, 70 });
		renderer.b(new double[] { 0, ((double[]) yValues.get(0)).length < 20 ? 20 : (double) ((double[]) yValues.get(0)).length, -5, 70 });

		renderer.i(true);
		renderer.f(false);
		renderer.h(false);
		renderer.g(false);
		renderer.e(true);
		
		renderer.s(context.getResources().getColor(ColorResources.transparent));

		renderer.a(new int[] { 30, 50, 30, 20 });
		
		return a_2.a(context, createSeries(titles, xValues, yValues), renderer);
	}
	
	protected org.achartengine.c.d createRenderer(final int[] colors, final org.achartengine.a.e[] styles) {
		final org.achartengine.c.d renderer = new org.achartengine.c.d();
		configureRenderer(renderer, colors, styles);
		return renderer;
	}

	double[] xAxis;
	List yValues;
	
	/**
	 * dataPoints needs one double array per title, so at least four, each at least as long as the
	 * first. An empty first array gives an empty xAxis.
	 */
	public void setData(List dataPoints) {
		xAxis = new double[((double[]) dataPoints.get(0)).length];
		
		// Indices become x values: a first series of length 3 gives {0, 1, 2}.
		for (int i = 0; i < xAxis.length; i++) {
			xAxis[i] = i;
		}
		this.yValues = dataPoints;
	}

	/**
	 * Series i takes its name from titles[i] and its points from the arrays at index i. The loop
	 * follows the x array's length, so a shorter y array throws ArrayIndexOutOfBoundsException.
	 */
	protected void fillSeries(org.achartengine.b.c dataset, final String[] titles, final List xValues, final List yValues, final int scale) {
		final int length = titles.length;
		for (int i = 0; i < length; i++) {
			final org.achartengine.b.d series = new org.achartengine.b.d(titles[i], scale);
			final double[] xV = (double[]) xValues.get(i);
			final double[] yV = (double[]) yValues.get(i);
			final int seriesLength = xV.length;
			for (int k = 0; k < seriesLength; k++) {
				series.a(xV[k], yV[k]);
			}
			dataset.a(series);
		}
	}

	/**
	 * Adds one series renderer per colour, using the style at the same index, so styles needs at
	 * least as many entries as colors.
	 */
	protected void configureRenderer(org.achartengine.c.d renderer, final int[] colors, final org.achartengine.a.e[] styles) {
		renderer.e(19.0f);
		renderer.a(23.0f);
		renderer.b(15.0f);
		renderer.c(15.0f);
		renderer.f(5.0f);
		renderer.a(new int[] { 20, 30, 15, 20 });
		final int length = colors.length;
		for (int i = 0; i < length; i++) {
			final org.achartengine.c.f r = new org.achartengine.c.f();
			r.a(colors[i]);
			r.a(styles[i]);
			renderer.a(r);
		}
	}
}
