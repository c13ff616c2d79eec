/*
 * Base for the chart tools. It keeps the constructor argument in a and, only when that argument is
 * an i, the result of its b() in b. Subclasses read a four-slot range with a(int), fill its unset
 * slots from limits with a(double[],int), and write x and y pairs back through the two protected
 * setters.
 */
package org.achartengine.d;

import org.achartengine.a.i;

public abstract class a {
  protected org.achartengine.a.a a;
  protected org.achartengine.c.d b;

	public a(org.achartengine.a.a renderer) {
		this.a = renderer;
		if (renderer instanceof i) {
			b = ((i) this.a).b();
		}
	}

	/**
	 * Writes slots 0 and 1 at index i. b is set only when a is an i, so only call this after the
	 * same instanceof check.
	 */
	protected void a(double start, double stop, int i) {	    
    b.a(start, i);    
    b.b(stop, i);
	}

	protected void b(double start, double stop, int i) {    
    b.c(start, i);    
    b.d(stop, i);
  }
	
	public double[] a(int i) {
		return new double[] {b.h(i), b.j(i),
				b.l(i), b.n(i)};
	}
	
	/**
	 * Edits the caller's array in place. A slot is replaced, and also pushed to b, only when its
	 * matching flag from b is false. Nothing changes when a is not an i or limits is null.
	 */
	public void a(double[] range, int index) {
		if (a instanceof i) {
	    double[] limits = ((i) a).b(index);
	    if (limits != null) {
	      boolean minXSet = b.i(index);
	      boolean maxXSet = b.k(index);
	      boolean minYSet = b.m(index);
	      boolean maxYSet = b.o(index);
	      if (!minXSet) {
	        range[0] = limits[0];
	        b.a(range[0], index);
	      }
	      if (!maxXSet) {
	        range[1] = limits[1];
	        b.b(range[1], index);
	      }

	      if (!minYSet) {
	        range[2] = limits[2];
	        b.c(range[2], index);
	      }
	      if (!maxYSet) {
	        range[3] = limits[3];
	        b.d(range[3], index);
	      }
	    }
		}
	}
}
