/*
 * Holds a single named integer key, long_description, set to 2131034112.
 */
package org.selmeza.QuizEngine;

public final class RawRes
{
	public static int long_description = 2131034112;
}
