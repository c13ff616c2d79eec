// Stand-in for the chart library: the point styles, written from their callers.
package org.achartengine.a;

/** How a series marks its points. */
public enum e {
  CIRCLE
}
