// Stand-in for the chart library: the round chart, so that the tools' round-chart branches compile.
package org.achartengine.a;

/** A round chart: its renderer and the pixel offset of its centre. Nothing in this app makes one. */
public abstract class f extends a {
  private final org.achartengine.c.b renderer;
  private int offsetX;
  private int offsetY;

  protected f(org.achartengine.c.b renderer) {
    this.renderer = renderer;
  }

  public org.achartengine.c.b a() {
    return renderer;
  }

  public int b() {
    return offsetX;
  }

  public void b(int offset) {
    offsetX = offset;
  }

  public int c() {
    return offsetY;
  }

  public void c(int offset) {
    offsetY = offset;
  }
}
