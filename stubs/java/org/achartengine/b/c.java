// Stand-in for the chart library: the dataset, the series a chart draws, written from its callers.
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

public class c {
  private final List<d> series = new ArrayList<d>();

  /** Adds a series. */
  public void a(d item) {
    series.add(item);
  }

  /** The series, in the order they were added. */
  public d[] b() {
    return series.toArray(new d[series.size()]);
  }
}
