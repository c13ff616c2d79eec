// Stand-in for the chart library: the pan listener, written from the pan tool that calls it.
package org.achartengine.d;

/** Told after every pan. */
public interface d {
  void a();
}
