// Stand-in for the chart library: the renderer of an XY series, written from its callers.
package org.achartengine.c;

/** How one XY series is drawn: its colour, how its points are marked and whether they are filled. */
public class f extends e {
  /**
   * This starts null here, while the library starts at POINT.
   */
  private org.achartengine.a.e pointStyle;
  private boolean fillPoints;

  public void a(org.achartengine.a.e pointStyle) {
    this.pointStyle = pointStyle;
  }

  public void a(boolean fillPoints) {
    this.fillPoints = fillPoints;
  }

  public org.achartengine.a.e pointStyle() {
    return pointStyle;
  }

  public boolean fillPoints() {
    return fillPoints;
  }
}
