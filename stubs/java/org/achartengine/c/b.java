// Stand-in for the chart library: the renderer of round charts, written from the tools that call it.
package org.achartengine.c;

/** Holds a round chart's scale. Nothing in this app draws a round chart; the tools' other branch uses it. */
public class b {
  private final double originalScale = 1;
  private double scale = originalScale;

  /** The current scale. */
  public double u() {
    return scale;
  }

  /** The scale the chart started with. */
  public double v() {
    return originalScale;
  }

  /** Sets the scale. */
  public void d(double scale) {
    this.scale = scale;
  }
}
