/*
 * Binds a list of ScoreRecord entries to list rows, one row per attempt, showing the attempt
 * number, the correct count, the time taken and the total questions. A date header appears only on
 * records whose active flag is set. Each row is inflated once, and its child views are cached in a
 * ChapterViewHolder stored as the view's tag, so recycled rows skip the view lookups. All text
 * uses one typeface, loaded from assets when the adapter is built.
 */
package org.selmeza.QuizEngine;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class AttemptListAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Raw list whose elements must all be ScoreRecord, since getView casts each item to that type.
	 */
	private List attempts;
	private Typeface font;
	
	public AttemptListAdapter(Context c, List records) {
		context = c;
		attempts = records;
		inflater = LayoutInflater.from(context);
		// The typeface is loaded once here and then reused for every row and every call to
		// getView.
		font = Typeface.createFromAsset(context.getAssets(), "fonts/colab_light.otf");
	}

	@Override
	public int getCount() {
		return attempts.size();
	}

	@Override
	public Object getItem(int index) {
		return attempts.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The position doubles as the item id.
		return index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChapterViewHolder grid;
		
		
		// A recycled view already carries its holder in its tag, which was set below when the view
		// was first inflated.
		if (convertView != null) {
			grid = (ChapterViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(LayoutRes.attempt_cell, parent, false);
			grid = new ChapterViewHolder();
			grid.header = (RelativeLayout) convertView.findViewById(IdRes.attemptsHeader);
			grid.date = (TextView) convertView.findViewById(IdRes.attemptsHeaderTitle);
			grid.attemptNumber = (TextView) convertView.findViewById(IdRes.attemptIndex);
			grid.score = (TextView) convertView.findViewById(IdRes.attemptsScore);
			grid.timeTaken = (TextView) convertView.findViewById(IdRes.attemptsTimeTaken);
			grid.totalQuestions = (TextView) convertView.findViewById(IdRes.attemptsTotalQuestions);
			convertView.setTag(grid);
		}
		
		ScoreRecord item = (ScoreRecord) getItem(position);
		
		// Rows are recycled, so both branches must set the visibility; otherwise a reused row
		// would keep the header state of an earlier record. GONE also removes the space the header
		// takes.
		if (item.active) {
			grid.header.setVisibility(View.VISIBLE);
			grid.date.setTypeface(font);
			grid.date.setText(item.date);
		} else {
			grid.header.setVisibility(View.GONE);
		}
		
		grid.attemptNumber.setTypeface(font);
		grid.attemptNumber.setText(String.valueOf(item.attemptNumber));
		
		grid.score.setTypeface(font);
		grid.score.setText(String.format("%s %d",context.getString(StringRes.AVC_String_Score),item.correctCount));
		
		grid.timeTaken.setTypeface(font);
		// Minutes and seconds are zero-padded to two digits: minutes 3 and seconds 7 give the
		// label followed by 03:07.
		grid.timeTaken.setText(String.format("%s %02d:%02d",context.getString(StringRes.AVC_String_TimeTaken),item.minutes,item.seconds));
		
		grid.totalQuestions.setTypeface(font);
		grid.totalQuestions.setText(String.format("%s %d",context.getString(StringRes.AVC_String_TotalQuestions),item.totalQuestions));
		
		return convertView;
	}
	
	@Override
	public boolean hasStableIds() {
		return true;
	}

}
