// Stand-in for the chart library: the chart's View, which draws it and starts the tools from touch.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.achartengine.a.i;

/**
 * Shows an XY chart. When the renderer allows, a one-finger drag pans it, a two-finger pinch zooms
 * it in or out by the ratio of the fingers' spread, and a double tap fits it to the data.
 */
public class GraphicalView extends View {
  private final i chart;
  private final Paint paint = new Paint();
  private final org.achartengine.d.c pan;
  private final org.achartengine.d.e zoomIn;
  private final org.achartengine.d.e zoomOut;
  private final org.achartengine.d.b fit;
  private float lastX;
  private float lastY;
  private float lastSpread;
  private float downX;
  private float downY;
  private boolean multiTouch;
  /** When the last tap ended, or -1 when the last gesture was not a tap. */
  private long lastTapUp = -1;

  /**
   * Only a line chart fits here, while the library's view takes any chart.
   */
  public GraphicalView(Context context, i chart) {
    super(context);
    this.chart = chart;
    paint.setAntiAlias(true);
    pan = new org.achartengine.d.c(chart);
    zoomIn = new org.achartengine.d.e(chart, true, 1);
    zoomOut = new org.achartengine.d.e(chart, false, 1);
    fit = new org.achartengine.d.b(chart);
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // The tools turn touch points into data points before the first draw too.
    chart.a(0, 0, width, height);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    chart.a(canvas, 0, 0, getWidth(), getHeight(), paint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    org.achartengine.c.d renderer = chart.b();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        lastX = downX = event.getX();
        lastY = downY = event.getY();
        multiTouch = false;
        if (lastTapUp >= 0 && event.getEventTime() - lastTapUp <= ViewConfiguration.getDoubleTapTimeout()) {
          lastTapUp = -1;
          fit.a();
          invalidate();
        }
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        multiTouch = true;
        lastSpread = spread(event);
        break;
      case MotionEvent.ACTION_MOVE:
        if (event.getPointerCount() == 1 && (renderer.N() || renderer.O())) {
          pan.a(lastX, lastY, event.getX(), event.getY());
          lastX = event.getX();
          lastY = event.getY();
          invalidate();
        } else if (event.getPointerCount() > 1 && (renderer.P() || renderer.Q())) {
          float spread = spread(event);
          if (lastSpread > 0 && spread > 0 && spread != lastSpread) {
            if (spread > lastSpread) {
              zoomIn.a(spread / lastSpread);
              zoomIn.b(0);
            } else {
              zoomOut.a(lastSpread / spread);
              zoomOut.b(0);
            }
            invalidate();
          }
          lastSpread = spread;
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
        // The finger that stays carries on the drag from where it is.
        int stays = event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(stays);
        lastY = event.getY(stays);
        break;
      case MotionEvent.ACTION_UP:
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        boolean tap = !multiTouch && Math.hypot(event.getX() - downX, event.getY() - downY) <= slop;
        lastTapUp = tap ? event.getEventTime() : -1;
        break;
      default:
        break;
    }
    return true;
  }

  private static float spread(MotionEvent event) {
    return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
  }
}
