// Stand-in for the chart library: the base of a series renderer, written from its callers.
package org.achartengine.c;

/** How one series is drawn: its colour. */
public class e {
  /**
   * This starts at 0 here, while the library starts blue.
   */
  private int colour;

  public void a(int colour) {
    this.colour = colour;
  }

  public int colour() {
    return colour;
  }
}
