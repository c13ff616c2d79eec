// Stand-in for the chart library: the XY line chart, written from ChartBuilder and the tools.
package org.achartengine.a;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.achartengine.b.c;
import org.achartengine.b.d;

/**
 * An XY chart that draws each series as a line through its points, over the renderer's x/y window.
 * A bound of the window that the renderer leaves unset is taken from the data.
 */
public class i extends a {
  private final c dataset;
  private final org.achartengine.c.d renderer;
  /** The plot area (inside the margins) last drawn or laid out, in pixels. */
  private int left;
  private int top;
  private int right;
  private int bottom;

  public i(c dataset, org.achartengine.c.d renderer) {
    this.dataset = dataset;
    this.renderer = renderer;
  }

  public org.achartengine.c.d b() {
    return renderer;
  }

  public c c() {
    return dataset;
  }

  /** The range the data span on a scale, {min x, max x, min y, max y}, or null if no series uses it. */
  public double[] b(int scale) {
    double[] range = null;
    for (d series : dataset.b()) {
      if (series.a() == scale && series.count() > 0) {
        if (range == null) {
          range = new double[] { series.f(), series.h(), series.g(), series.i() };
        } else {
          range[0] = Math.min(range[0], series.f());
          range[1] = Math.max(range[1], series.h());
          range[2] = Math.min(range[2], series.g());
          range[3] = Math.max(range[3], series.i());
        }
      }
    }
    return range;
  }

  /** Whether the chart is drawn vertically: nothing sets that, so it never is. */
  public boolean a(org.achartengine.c.d renderer) {
    return false;
  }

  /** A screen point turned into a data point {x, y} of a scale, for the plot area last drawn. */
  public double[] a(float x, float y, int scale) {
    double[] window = window(scale);
    return new double[] { window[0] + (x - left) * (window[1] - window[0]) / (right - left),
        window[3] - (y - top) * (window[3] - window[2]) / (bottom - top) };
  }

  /** Sets the plot area: the given area less the renderer's margins {top, left, bottom, right}. */
  public void a(int x, int y, int width, int height) {
    int[] margins = renderer.margins();
    left = x + margins[1];
    top = y + margins[0];
    right = x + width - margins[3];
    bottom = y + height - margins[2];
  }

  /**
   * This stub draws no legend, unlike the library's XY chart, which shows one by default.
   */
  @Override
  public void a(Canvas canvas, int x, int y, int width, int height, Paint paint) {
    a(x, y, width, height);
    paint.setStyle(Paint.Style.FILL);
    if (renderer.applyBackground()) {
      paint.setColor(renderer.backgroundColour());
      canvas.drawRect(x, y, x + width, y + height, paint);
    }
    paint.setColor(renderer.marginsColour());
    canvas.drawRect(x, y, x + width, top, paint);
    canvas.drawRect(x, bottom, x + width, y + height, paint);
    canvas.drawRect(x, top, left, bottom, paint);
    canvas.drawRect(right, top, x + width, bottom, paint);
    if (right <= left || bottom <= top) {
      return;
    }
    double[] window = window(0);
    int xLabels = renderer.xLabels();
    int yLabels = renderer.yLabels();

    // Grid and labels: one line and one label per label step.
    paint.setTextSize(renderer.labelsTextSize());
    for (int k = 0; k <= xLabels && xLabels > 0; k++) {
      float sx = left + (right - left) * k / (float) xLabels;
      if (renderer.showGrid()) {
        paint.setColor(renderer.gridColour());
        canvas.drawLine(sx, top, sx, bottom, paint);
      }
      paint.setColor(renderer.xLabelsColour());
      paint.setTextAlign(renderer.xLabelsAlign());
      canvas.drawText(label(window[0] + (window[1] - window[0]) * k / xLabels), sx,
          bottom + renderer.labelsTextSize(), paint);
    }
    for (int k = 0; k <= yLabels && yLabels > 0; k++) {
      float sy = bottom - (bottom - top) * k / (float) yLabels;
      if (renderer.showGrid()) {
        paint.setColor(renderer.gridColour());
        canvas.drawLine(left, sy, right, sy, paint);
      }
      paint.setColor(renderer.yLabelsColour(0));
      paint.setTextAlign(renderer.yLabelsAlign());
      canvas.drawText(label(window[2] + (window[3] - window[2]) * k / yLabels),
          left - renderer.yLabelsPadding(), sy - renderer.yLabelsOffset(), paint);
    }

    // Axes
    paint.setColor(renderer.axesColour());
    canvas.drawLine(left, bottom, right, bottom, paint);
    canvas.drawLine(left, top, left, bottom, paint);

    // Titles
    paint.setColor(renderer.labelsColour());
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize(renderer.chartTitleTextSize());
    canvas.drawText(renderer.chartTitle(), (left + right) / 2f, y + renderer.chartTitleTextSize(), paint);
    paint.setTextSize(renderer.axisTitleTextSize());
    canvas.drawText(renderer.xTitle(), (left + right) / 2f, y + height, paint);
    canvas.save();
    canvas.rotate(-90, x + renderer.axisTitleTextSize(), (top + bottom) / 2f);
    canvas.drawText(renderer.yTitle(), x + renderer.axisTitleTextSize(), (top + bottom) / 2f, paint);
    canvas.restore();

    // Series, clipped to the plot area
    canvas.save();
    canvas.clipRect(left, top, right, bottom);
    d[] series = dataset.b();
    for (int s = 0; s < series.length && s < renderer.c(); s++) {
      org.achartengine.c.e seriesRenderer = renderer.a(s);
      double[] w = window(series[s].a());
      paint.setColor(seriesRenderer.colour());
      float lastX = 0;
      float lastY = 0;
      for (int k = 0; k < series[s].count(); k++) {
        float px = (float) (left + (series[s].x(k) - w[0]) * (right - left) / (w[1] - w[0]));
        float py = (float) (bottom - (series[s].y(k) - w[2]) * (bottom - top) / (w[3] - w[2]));
        if (k > 0) {
          canvas.drawLine(lastX, lastY, px, py, paint);
        }
        if (seriesRenderer instanceof org.achartengine.c.f
            && ((org.achartengine.c.f) seriesRenderer).pointStyle() == e.CIRCLE) {
          paint.setStyle(((org.achartengine.c.f) seriesRenderer).fillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
          canvas.drawCircle(px, py, renderer.pointSize(), paint);
          paint.setStyle(Paint.Style.FILL);
        }
        lastX = px;
        lastY = py;
      }
    }
    canvas.restore();
  }

  /** The renderer's window on a scale, with unset bounds taken from the data. */
  private double[] window(int scale) {
    double[] window = { renderer.h(scale), renderer.j(scale), renderer.l(scale), renderer.n(scale) };
    double[] data = b(scale);
    for (int k = 0; k < 4; k++) {
      if (Double.isNaN(window[k]) && data != null) {
        window[k] = data[k];
      }
    }
    return window;
  }

  private static String label(double value) {
    return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
  }
}
