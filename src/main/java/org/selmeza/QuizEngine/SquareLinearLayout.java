/*
 * LinearLayout that is always measured as a square.
 */
package org.selmeza.QuizEngine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout{

	public SquareLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,  int heightMeasureSpec) {  

		// Using the width spec for both dimensions makes the height follow the width, so an exact
		// width of 200px gives 200px by 200px.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
