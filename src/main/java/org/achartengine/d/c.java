/*
 * Pans the view by the distance between two screen points. For an i, each index's range is first
 * completed from limits, both points are mapped through r.a(x, y, i), and their difference shifts
 * the x and y ranges unless the shifted range would pass the bounds from b.T(). Other renderers
 * are cast to f and moved by the raw pixel delta. Listeners in c are notified at the end, but not
 * when the loop returns early.
 */
package org.achartengine.d;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.a.i;

/**
 * The pan tool implementation.
 */
public class c extends a {
  private List c = new ArrayList();
  /**
   * d and e are set when the last pan was refused on x or y because of limits, and cleared when a
   * shift is applied.
   */
  private boolean d = false;
  private boolean e = false;

  public c(org.achartengine.a.a renderer) {
    super(renderer);
  }

  /**
   * Ratio of x span to y span. For example, x 0..10 and y 0..5 gives 2.
   */
  private double a(double[] range) {
    return Math.abs(range[1] - range[0]) / Math.abs(range[3] - range[2]);
  }

  private synchronized void a() {
    for (d listener : (List<d>) c) {
      listener.a();
    }
  }

  /**
   * Pans the renderer.
   * 
   * @param oldX
   *            the old x
   * @param oldY
   *            the old y
   * @param newX
   *            the new x
   * @param newY
   *            the new y
   */  
  public void a(float oldX, float oldY, float newX, float newY) {
    if (a instanceof i) {
    	int count = b.ah();
      double[] limits = b.T();
      boolean limited = limits != null && limits.length == 4;
      boolean minXOk = true;
      boolean maxXOk = true;
      boolean minYOk = true;
      boolean maxYOk = true;
      i r = (i) a;
      for (int i = 0; i < count; i++) {
  	    double[] range = a(i);
  	    double[] renderLimits = r.b(i);
  	    // Abandons the whole pan, with no notification, when both axes were refused last time and
  	    // an axis has collapsed to one value in both range and limits.
  	    if (d && e && ((range[0] == range[1] &&  renderLimits[0] == renderLimits[1] )
  	    		|| (range[2] == range[3] && renderLimits[2] == renderLimits[3] ))) {
  	      return;
  	    }
  	    a(range, i);
	      double[] realPoint1 = r.a(oldX, oldY, i);
	      double[] realPoint2 = r.a(newX, newY, i);
	
	      double deltaX = realPoint1[0] - realPoint2[0];
	      double deltaY = realPoint1[1] - realPoint2[1];
	
			double aspectRatio = a(range);
			// When r.a(b) is true, the deltas swap axes and are scaled by the aspect ratio. A y
			// drag of 1 then moves x by -aspectRatio.
			if (r.a(b)) {
				double aux = deltaX;
				deltaX = -deltaY * aspectRatio;
				deltaY = aux / aspectRatio;
			}
	
	      if (b.N()) {
	        if (limits != null) {
	          // The Ok flags are declared outside the loop and only ever turn false, so one
	          // refused index also refuses every later index.
	          if (minXOk) {
	            minXOk = limits[0] <= range[0] + deltaX;
	          }
	          if (maxXOk) {
	            maxXOk = limits[1] >= range[1] + deltaX;
	          }
	        }
	        if (limited && (!minXOk || !maxXOk)) {
	          d = true;
	        } else {
	          // The shift keeps the width. For example, 0..10 with deltaX 2 becomes 2..12.
	          a(range[0] + deltaX, range[1] + deltaX, i);
	          d = false;
	        }
	      }
	
	      if (b.O()) {
	        if (limits != null) {
	          if (minYOk) {
	            minYOk = limits[2] <= range[2] + deltaY;
	          }
	          if (maxYOk) {
	            maxYOk = limits[3] >= range[3] + deltaY;
	          }
	        }
	        if (limited && (!minYOk || !maxYOk)) {
	          e = true;
	        } else {
	          b(range[2] + deltaY, range[3] + deltaY, i);
	          e = false;
	        }
	      }
      }

    } else {
			org.achartengine.a.f view = (org.achartengine.a.f) a;
			view.b(view.b() + (int) (newX - oldX));
			view.c(view.c() + (int) (newY - oldY));

    }
    a();
  }  
}
