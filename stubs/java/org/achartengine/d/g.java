// Stand-in for the chart library: the zoom listener, written from the zoom tool that calls it.
package org.achartengine.d;

/** Told after every zoom, and when the zoom is reset. */
public interface g {
  void a(f event);

  void a();
}
