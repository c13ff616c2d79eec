/*
 * Groups four public static, non-final int values named for sliding in and out on either side.
 */
package org.selmeza.QuizEngine;

public final class AnimationResources 
{
	public static int slide_in_from_left = 2130968576;
    public static int slide_in_from_right = 2130968577;
    public static int slide_out_to_left = 2130968578;
    public static int slide_out_to_right = 2130968579;
}
