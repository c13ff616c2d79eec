// Stand-in for the chart library: a series of points on one scale, written from its callers.
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled series of (x, y) points drawn against one scale. The bounds start inverted, so the
 * first point added sets them.
 */
public class d {
  private final String title;
  private final int scale;
  private final List<double[]> points = new ArrayList<double[]>();
  private double minX = Double.MAX_VALUE;
  private double maxX = -Double.MAX_VALUE;
  private double minY = Double.MAX_VALUE;
  private double maxY = -Double.MAX_VALUE;

  public d(String title, int scale) {
    this.title = title;
    this.scale = scale;
  }

  /** Adds a point. */
  public void a(double x, double y) {
    points.add(new double[] { x, y });
    minX = Math.min(minX, x);
    maxX = Math.max(maxX, x);
    minY = Math.min(minY, y);
    maxY = Math.max(maxY, y);
  }

  /** The scale the series is drawn against. */
  public int a() {
    return scale;
  }

  public double f() {
    return minX;
  }

  public double h() {
    return maxX;
  }

  public double g() {
    return minY;
  }

  public double i() {
    return maxY;
  }

  public String title() {
    return title;
  }

  public int count() {
    return points.size();
  }

  public double x(int index) {
    return points.get(index)[0];
  }

  public double y(int index) {
    return points.get(index)[1];
  }
}
