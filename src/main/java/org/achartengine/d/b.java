/*
 * Fit zoom for every index. For an i whose c() is non-null, it either reapplies b.v(i) to each
 * index where b.u(i) is true, or computes each index's bounds from the series and pads them. When
 * a is not an i, it is cast to f, and the object from its a() gets d called with its own v().
 */
package org.achartengine.d;

import org.achartengine.a.i;

/**
 * The fit zoom tool implementation.
 */
public class b extends a {

  public b(org.achartengine.a.a renderer) {
    super(renderer);
  }

  /**
   * Applies the fit zoom.
   */
  public void a() {
    if (a instanceof i) {
      if (((i) a).c() != null) {
    		int count = b.ah();
        if (b.Y()) {
          for (int i = 0; i < count; i++) {
            if (b.u(i)) {
              double[] values = b.v(i);
              b.a(values, i);
            }
          }
        } else {
	      	org.achartengine.b.d[] series = ((i) a).c().b();
	        int length = series.length;
	        if (length > 0) {
		        for (int i = 0; i < count; i++) {
		          // Starts at inverted extremes, so the first series whose a() equals i sets every
		          // bound.
		          double[] range = new double[] { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE,
		              -Double.MAX_VALUE }; 
		          
		          for (int j = 0; j < length; j++) {
		          	if (i == series[j].a()) {
			            range[0] = Math.min(range[0], series[j].f());
			            range[1] = Math.max(range[1], series[j].h());
			            range[2] = Math.min(range[2], series[j].g());
			            range[3] = Math.max(range[3], series[j].i());
		          	}
		          }
		          // Pads each axis by a fortieth of its span on both sides. For example, x from 0
		          // to 40 becomes -1 to 41.
		          double border = Math.abs(range[1] - range[0]) / 40;
		          range[0] -= border;
		          range[1] += border;
		          border = Math.abs(range[3] - range[2]) / 40;
		          range[2] -= border;
		          range[3] += border;
		          b.a(range, i);
		        }
	        }
        }
      }
    } else {   
      org.achartengine.c.b r = ((org.achartengine.a.f) a).a();
      double angle = r.v();
      r.d(angle); 
    }
  }
}
