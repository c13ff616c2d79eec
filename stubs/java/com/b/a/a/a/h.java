// Stand-in for the in-app billing library's product listing; only the price text is read.
package com.b.a.a.a;

public class h {
	/** The price text, as the store would show it. */
	public final String g;

	h(String price) {
		g = price;
	}
}
