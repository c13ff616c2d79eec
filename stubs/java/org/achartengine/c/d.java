// Stand-in for the chart library: the renderer of XY charts, written from ChartBuilder and the tools.
package org.achartengine.c;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * What an XY chart is drawn with: its series renderers, titles, colours, text sizes, labels,
 * margins, grid and background, its x/y window on each scale, and the pan and zoom switches and
 * limits. A bound of the window that nobody set is NaN.
 */
public class d {
  private final List<e> renderers = new ArrayList<e>();
  private String chartTitle = "";
  private String xTitle = "";
  private String yTitle = "";
  /**
   * Colours, label counts, text and point sizes and margins start at zero here, unlike the
   * library, which gives them visible defaults.
   */
  private int axesColour;
  private int labelsColour;
  private int gridColour;
  private int backgroundColour;
  private int marginsColour;
  private int xLabelsColour;
  private final int[] yLabelsColours = new int[1];
  private boolean showGrid;
  private boolean applyBackground;
  private int xLabels;
  private int yLabels;
  private Paint.Align xLabelsAlign = Paint.Align.CENTER;
  private Paint.Align yLabelsAlign = Paint.Align.CENTER;
  private float yLabelsPadding;
  private float yLabelsOffset;
  private float chartTitleTextSize;
  private float axisTitleTextSize;
  private float labelsTextSize;
  private float legendTextSize;
  private float pointSize;
  private int[] margins = new int[4];
  // One scale: the window's bounds per scale.
  private final double[] minX = { Double.NaN };
  private final double[] maxX = { Double.NaN };
  private final double[] minY = { Double.NaN };
  private final double[] maxY = { Double.NaN };
  private double[] panLimits;
  private double[] zoomLimits;
  /**
   * Pan and zoom start off here, unlike the library, where both start on.
   */
  private boolean panEnabled;
  private boolean zoomEnabled;
  // Set by ChartBuilder (always off); nothing here reads them.
  private boolean f;
  private boolean g;
  private boolean h;

  // Series renderers

  public void a(e renderer) {
    renderers.add(renderer);
  }

  public int c() {
    return renderers.size();
  }

  public e a(int index) {
    return renderers.get(index);
  }

  // Titles

  public void a(String title) {
    chartTitle = title;
  }

  public void b(String title) {
    xTitle = title;
  }

  public void c(String title) {
    yTitle = title;
  }

  // Colours

  public void c(int colour) {
    axesColour = colour;
  }

  public void d(int colour) {
    labelsColour = colour;
  }

  public void t(int colour) {
    gridColour = colour;
  }

  public void b(int colour) {
    backgroundColour = colour;
  }

  public void s(int colour) {
    marginsColour = colour;
  }

  public void x(int colour) {
    xLabelsColour = colour;
  }

  public void a(int scale, int colour) {
    yLabelsColours[scale] = colour;
  }

  // Grid, background and labels

  public void d(boolean show) {
    showGrid = show;
  }

  public void a(boolean apply) {
    applyBackground = apply;
  }

  public void p(int count) {
    xLabels = count;
  }

  public void r(int count) {
    yLabels = count;
  }

  public void a(Paint.Align align) {
    xLabelsAlign = align;
  }

  public void b(Paint.Align align) {
    yLabelsAlign = align;
  }

  public void h(float padding) {
    yLabelsPadding = padding;
  }

  public void g(float offset) {
    yLabelsOffset = offset;
  }

  // Text and point sizes

  public void a(float size) {
    chartTitleTextSize = size;
  }

  public void b(float size) {
    axisTitleTextSize = size;
  }

  public void c(float size) {
    labelsTextSize = size;
  }

  public void e(float size) {
    legendTextSize = size;
  }

  public void f(float size) {
    pointSize = size;
  }

  /** Top, left, bottom and right margins, in pixels. */
  public void a(int[] margins) {
    this.margins = margins;
  }

  // The x/y window: scale 0, or the given scale

  public void a(double value) {
    a(value, 0);
  }

  public void b(double value) {
    b(value, 0);
  }

  public void c(double value) {
    c(value, 0);
  }

  public void d(double value) {
    d(value, 0);
  }

  public void a(double value, int scale) {
    minX[scale] = value;
  }

  public void b(double value, int scale) {
    maxX[scale] = value;
  }

  public void c(double value, int scale) {
    minY[scale] = value;
  }

  public void d(double value, int scale) {
    maxY[scale] = value;
  }

  public double h(int scale) {
    return minX[scale];
  }

  public double j(int scale) {
    return maxX[scale];
  }

  public double l(int scale) {
    return minY[scale];
  }

  public double n(int scale) {
    return maxY[scale];
  }

  public boolean i(int scale) {
    return !Double.isNaN(minX[scale]);
  }

  public boolean k(int scale) {
    return !Double.isNaN(maxX[scale]);
  }

  public boolean m(int scale) {
    return !Double.isNaN(minY[scale]);
  }

  public boolean o(int scale) {
    return !Double.isNaN(maxY[scale]);
  }

  /** Sets min x, max x, min y and max y of a scale. */
  public void a(double[] range, int scale) {
    a(range[0], scale);
    b(range[1], scale);
    c(range[2], scale);
    d(range[3], scale);
  }

  /** The number of scales. */
  public int ah() {
    return minX.length;
  }

  // Initial range: no caller sets one, so there is none.

  public boolean Y() {
    return false;
  }

  public boolean u(int scale) {
    return false;
  }

  public double[] v(int scale) {
    return null;
  }

  // Pan and zoom

  /** Pan limits: min x, max x, min y, max y. */
  public void a(double[] limits) {
    panLimits = limits;
  }

  /** Zoom limits: min x, max x, min y, max y. */
  public void b(double[] limits) {
    zoomLimits = limits;
  }

  public double[] T() {
    return panLimits;
  }

  public double[] U() {
    return zoomLimits;
  }

  /** The pan switch, for both axes. */
  public void i(boolean enabled) {
    panEnabled = enabled;
  }

  /** The zoom switch, for both axes. */
  public void e(boolean enabled) {
    zoomEnabled = enabled;
  }

  public void f(boolean value) {
    f = value;
  }

  public void g(boolean value) {
    g = value;
  }

  public void h(boolean value) {
    h = value;
  }

  public boolean N() {
    return panEnabled;
  }

  public boolean O() {
    return panEnabled;
  }

  public boolean P() {
    return zoomEnabled;
  }

  public boolean Q() {
    return zoomEnabled;
  }

  // Zoom-in limits (the narrowest window): no caller sets one, so there is none.

  public double af() {
    return 0;
  }

  public double ag() {
    return 0;
  }

  // Read by the chart when it draws

  public String chartTitle() {
    return chartTitle;
  }

  public String xTitle() {
    return xTitle;
  }

  public String yTitle() {
    return yTitle;
  }

  public int axesColour() {
    return axesColour;
  }

  public int labelsColour() {
    return labelsColour;
  }

  public int gridColour() {
    return gridColour;
  }

  public int backgroundColour() {
    return backgroundColour;
  }

  public int marginsColour() {
    return marginsColour;
  }

  public int xLabelsColour() {
    return xLabelsColour;
  }

  public int yLabelsColour(int scale) {
    return yLabelsColours[scale];
  }

  public boolean showGrid() {
    return showGrid;
  }

  public boolean applyBackground() {
    return applyBackground;
  }

  public int xLabels() {
    return xLabels;
  }

  public int yLabels() {
    return yLabels;
  }

  public Paint.Align xLabelsAlign() {
    return xLabelsAlign;
  }

  public Paint.Align yLabelsAlign() {
    return yLabelsAlign;
  }

  public float yLabelsPadding() {
    return yLabelsPadding;
  }

  public float yLabelsOffset() {
    return yLabelsOffset;
  }

  public float chartTitleTextSize() {
    return chartTitleTextSize;
  }

  public float axisTitleTextSize() {
    return axisTitleTextSize;
  }

  public float labelsTextSize() {
    return labelsTextSize;
  }

  public float pointSize() {
    return pointSize;
  }

  public int[] margins() {
    return margins;
  }
}
