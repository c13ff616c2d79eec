// Stand-in for the chart library: the factory of chart views, written from ChartBuilder.
package org.achartengine;

import android.content.Context;

import org.achartengine.a.i;
import org.achartengine.b.c;
import org.achartengine.c.d;

public class a_2 {
  /** A view of a line chart of the dataset, drawn with the renderer. */
  public static GraphicalView a(Context context, c dataset, d renderer) {
    // This stub skips the library's check that dataset and renderer are non-null with matching
    // series counts.
    return new GraphicalView(context, new i(dataset, renderer));
  }
}
