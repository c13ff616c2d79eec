// Stand-in for the chart library: the zoom event, written from the zoom tool that makes it.
package org.achartengine.d;

/** One zoom: its direction and its rate. */
public class f {
  private final boolean zoomIn;
  private final float rate;

  public f(boolean zoomIn, float rate) {
    this.zoomIn = zoomIn;
    this.rate = rate;
  }
}
