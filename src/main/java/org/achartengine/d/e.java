/*
 * Zooms each index's range about its centre by the factor d. Zooming in (c true) divides the spans
 * by d, and zooming out multiplies them. Type picks both axes or just one. Spans are kept at or
 * above b.af() and b.ag(), capped by the limit spans from b.U(). Non-i renderers scale u() on the
 * object from f's a(). Every call ends by sending an f event, built from c and d, to the g
 * listeners in e.
 */
package org.achartengine.d;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.a.i;

/**
 * The zoom tool implementation.
 */
public class e extends a {
	/** The zoom in/out factor. */
	private float d;
	/** The zoom in/out flag. */
	private boolean c;
	private List e = new ArrayList();
	private boolean f = false;
	private boolean g = false;

	public e(org.achartengine.a.a renderer, boolean zoom, float rate) {
		super(renderer);
		c = zoom;
		a(rate);
	}

	private synchronized void a(f event) {
		for (g listener : (List<g>) e) {
			listener.a(event);
		}
	}

	public synchronized void a() {
		for (g listener : (List<g>) e) {
			listener.a();
		}
	}

	/**
	 * Set the zoom rate.
	 * 
	 * @param rate
	 *            the zoom rate
	 */
	public void a(float rate) {
		d = rate;
	}

	/**
	 * Do the zoom in/out.
	 * 0 - zoom x and y
	 * 1 - zoom x
	 * 2 - zoom y
	 */
	public void b(int type) {
		if (a instanceof i) {
			int count = b.ah();
			for (int i = 0; i < count; i++) {
        double[] range = a(i);
        a(range, i);
  			double width;
  			double height;
  			double[] limits = b.U();
  			double centerX = (range[0] + range[1]) / 2;
  			double centerY = (range[2] + range[3]) / 2;
  			double w = range[1] - range[0]; 
  			double h = range[3] - range[2];
				double min = centerX - w / 2;
				double max = centerX + w / 2;
				double minY = centerY - h / 2;
				double maxY = centerY + h / 2;
				// The at-limit flags f and g are computed from index 0 only and reused for every
				// later index.
				if (i == 0) {
					f = limits != null && (min <= limits[0] || max >= limits[1]);
					g = limits != null && (minY <= limits[2] || maxY >= limits[3]);
				}
				if (c) {
					if (b.P()) {
						if (type == 1 || type == 0) {
							// At a limit, zooming in still applies only when d is at least 1. For
							// example, d 2 halves the span, while d 0.5 would widen it and is
							// skipped.
							if (!f || !(d < 1)) {
								w = w / d;
							}
						}
					}
					if (b.Q()) {
						if (type == 2 || type == 0) {
							if (!g || !(d < 1)) {
								h = h / d;
							}
						}
					}
				} else {
					if (b.P()) {
						// Zooming out is skipped entirely on an axis already at its limit.
						if (!f) {
							if (type == 1 || type == 0) {
								w = w * d;
							}
						}
					}
					if (b.Q()) {
						if (!g) {
							if (type == 2 || type == 0) {
								h = h * d;
							}
						}
					}
				}
        double minWidth;
        double minHeight;
        // The minimum span is the smaller of the configured minimum and the full limit span. For
        // example, a minimum of 5 with limits 0..3 gives 3.
        if (limits != null) {
          minWidth = Math.min(b.af(),
              limits[1] - limits[0]);
          minHeight = Math.min(b.ag(),
              limits[3] - limits[2]);
        } else {
          minWidth = b.af();
          minHeight = b.ag();
        }

        width = Math.max(w, minWidth);
        height = Math.max(h, minHeight);

				if (b.P()) {
					if (type == 1 || type == 0) {
						// The new span is re-centred, so a 10..20 range zoomed in by 2 becomes
						// 12.5..17.5.
						a(centerX - width / 2, centerX + width / 2, i);
					}
				}
				if (b.Q()) {
					if (type == 2 || type == 0) {
						b(centerY - height / 2, centerY + height / 2, i);				
					}
				}
			}
		} else {
      org.achartengine.c.b r = ((org.achartengine.a.f) a).a();
      if (c) {
        r.d(r.u() * d);
      } else {
        r.d(r.u() / d);
      }
		}
		a(new f(c, d));
	}
}
