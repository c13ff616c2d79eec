/*
 * Fills a grid with one result tile per Question in the list. Each tile shows the question number,
 * the seconds spent and a check-mark image chosen by the question's status. getItem returns the
 * question's selected FlagRecord rather than the question itself. Tiles reuse their cached views
 * through an ItemViewHolder tag. Backgrounds alternate between a light and a strong color and form
 * a checkerboard when the grid has four columns.
 */
package org.selmeza.QuizEngine;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ResultGridAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Every element must be a Question, because getItem and getView both cast to that type.
	 */
	private List results;
	private Typeface font;
	
	public ResultGridAdapter(Context c, List records, int numColumns) {
		context = c;
		inflater = LayoutInflater.from(context);
		results = records;
		font = Typeface.createFromAsset(context.getAssets(), "fonts/colab_light.otf");
	}

	@Override
	public int getCount() {
		return results.size();
	}

	// Returns the last selected option of the question, or an empty record if none is selected.
	@Override
	public Object getItem(int index) {
		Question item = (Question)results.get(index);
		FlagRecord selected = new FlagRecord();
			
		// The loop does not stop at a match, so every option is checked. If none is selected, a
		// new FlagRecord is returned, so the result is never null.
		for (FlagRecord each: item.options) {
			if (each.selected)
				selected = each;
		}
			
		return selected;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder grid;
		
		if (convertView != null) {
			grid = (ItemViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(LayoutRes.result_tile, null);
			grid = new ItemViewHolder();
			grid.timeTakenView = (TextView) convertView.findViewById(IdRes.resultTimeTaken);
			grid.checkMarkView = (ImageView) convertView.findViewById(IdRes.resultCheckMark);
			grid.numberView = (TextView) convertView.findViewById(IdRes.resultQuestionNumber);
			convertView.setTag(grid);
		}
		
		grid.timeTakenView.setTypeface(font);
		grid.numberView.setTypeface(font);
		
		Question result = (Question)results.get(position);
		// Seconds are shown with two decimals, so 4.5 is shown as 4.50s.
		grid.timeTakenView.setText(String.format("%.2fs", result.timeSpent));
		// Numbers are 1-based and zero-padded, so position 8 shows 09.
		grid.numberView.setText(String.format("%02d",position + 1));
		
		switch (result.status) {

			case CORRECT:
				grid.checkMarkView.setImageResource(DrawableRes.correct_checkmark);
				break;
			case INCORRECT:
				grid.checkMarkView.setImageResource(DrawableRes.wrong_checkmark);
				break;
			case REVEALED:
				grid.checkMarkView.setImageResource(DrawableRes.revealed_checkmark);
				break;
			case SKIPPED:
				grid.checkMarkView.setImageResource(DrawableRes.skipped_checkmark);
				break;
			// Any other status falls back to the skipped image.
			default:
				grid.checkMarkView.setImageResource(DrawableRes.skipped_checkmark);

		}
		
		// Alternating tile colors; with four columns the pattern shifts every row to form a checkerboard.
		GridView gv = (GridView)parent;
		int columns = gv.getNumColumns();
		// The parent must be a GridView for the cast to work. With four columns, position 5 is in
		// row 1, which is odd, and the position is odd, so the tile is light. Position 1 above it
		// is in row 0 and odd, so it is strong.
		int row = position/columns;
		
		if (columns == 4) {
				
			// With an even column count, position parity alone would give every tile in a column
			// the same color. Flipping the colors on odd rows turns those stripes into a
			// checkerboard.
			if (row %  2 == 0) {
				
				if (position % 2 == 0)
					convertView.setBackgroundColor(context.getResources().getColor(ColorResources.RVC_ResultTileLight));
				else
					convertView.setBackgroundColor(context.getResources().getColor(ColorResources.RVC_ResultTileStrong));
				
			} else {
				
				if (position % 2 == 0)
					convertView.setBackgroundColor(context.getResources().getColor(ColorResources.RVC_ResultTileStrong));
				else
					convertView.setBackgroundColor(context.getResources().getColor(ColorResources.RVC_ResultTileLight));
				
			}
			
		} else {
			
			// Other column counts use position parity only. With three columns, position 3 starts
			// row 1 and is odd, so it is strong, the opposite of position 0 above it.
			if (position % 2 == 0)
				convertView.setBackgroundColor(context.getResources().getColor(ColorResources.RVC_ResultTileLight));
			else
				convertView.setBackgroundColor(context.getResources().getColor(ColorResources.RVC_ResultTileStrong));
			
		}
		
		return convertView;
	}
	
}
