// Stand-in for the in-app billing library's listener: the callbacks that billing processor c makes.
package com.b.a.a.a;

public interface e {
	/** Owned purchases were restored. */
	void a();

	/** A billing request failed. */
	void a(int errorCode, Throwable error);

	/** A product was bought. */
	void a(String productId, i details);

	/** Billing is ready. */
	void b();
}
