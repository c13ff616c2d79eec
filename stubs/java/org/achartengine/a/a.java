// Stand-in for the chart library: the base of every chart, written from its callers.
package org.achartengine.a;

import android.graphics.Canvas;
import android.graphics.Paint;

/** A chart that draws itself into an area of a canvas. */
public abstract class a {
  public abstract void a(Canvas canvas, int x, int y, int width, int height, Paint paint);
}
