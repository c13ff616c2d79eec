/*
 * Supplies the rows of a category list, one per Lesson in items, and fills each from its Lesson
 * and from the result database. getView reuses a recycled row's ChildRowViewHolder from its tag.
 * It sets the header, lesson button and quiz badge, then reads the Lesson's correct question ids
 * through ResultsDbHelper to draw a progress arc and percentage. The shared fullVersionPurchased
 * flag and the Lesson's unlocked and accessible flags decide whether the arc or the key view
 * appears. refresh makes bound lists rebuild every row, so database changes show.
 */
package org.selmeza.QuizEngine;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Raw list; every element must be a Lesson, since getView casts it.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	private Typeface typeface;
	
	public CategoryAdapter(Context context, ArrayList items) {
		super();
		this.context = context;
		this.items = items;
		// Loaded once here and applied to every text view that getView fills.
		typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/colab_light.otf");		
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Signals both invalidation and change so bound lists rebuild all rows, for example after
	 * results are cleared.
	 */
	public void refresh() {
	    this.notifyDataSetInvalidated();
	    this.notifyDataSetChanged();
	}	
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// A recycled row carries its holder as tag; a new row is inflated and its views are looked
		// up only once.
		ChildRowViewHolder viewHolder = null;
		if (view != null) {
			viewHolder = (ChildRowViewHolder) view.getTag();
		} else {
			view = inflater.inflate(LayoutRes.child_row, viewGroup, false);
			viewHolder = new ChildRowViewHolder();
			viewHolder.header = view.findViewById(IdRes.header);
			viewHolder.categoryName = (TextView) view.findViewById(IdRes.CVC_CategoryName);
			viewHolder.categorySubtitle = (TextView) view.findViewById(IdRes.CVC_CategorySubTitle);
			viewHolder.lessonButton = (ImageButton) view.findViewById(IdRes.CVC_LessonButton);
			viewHolder.childName = (TextView) view.findViewById(IdRes.CVC_ChildName);
			viewHolder.quizNumber = (TextView) view.findViewById(IdRes.CVC_QuizNumber);
			viewHolder.progressIndicator = (RelativeLayout) view.findViewById(IdRes.CVC_ProgressIndicator);
			viewHolder.progressForeground = (ImageView) view.findViewById(IdRes.CVC_ProgressIndicatorForeground);
			viewHolder.progressValue  = (TextView) view.findViewById(IdRes.CVC_ProgressIndicatorValue);
			viewHolder.keyView = (RelativeLayout) view.findViewById(IdRes.CVC_KeyView);
			
			view.setTag(viewHolder);
		}
		
		Lesson item = (Lesson) getItem(position);

			// Each branch sets visibility explicitly because a recycled row keeps whatever the
			// previous Lesson left. unlocked is a Boolean unboxed here, so it must not be null.
			if (item.unlocked) {
				viewHolder.header.setVisibility(View.VISIBLE);
				viewHolder.categoryName.setTypeface(typeface);
				viewHolder.categoryName.setText(item.title);
				viewHolder.categorySubtitle.setTypeface(typeface);
				if (item.subtitleText.length() > 0) {
					viewHolder.categorySubtitle.setVisibility(View.VISIBLE);
					viewHolder.categorySubtitle.setText(item.subtitleText);
				} else {
					viewHolder.categorySubtitle.setVisibility(View.GONE);
				}

				// The final exam row never shows a lesson button. Other rows show it only when
				// lessonKey is non-empty, with the locked image when the full version is not
				// bought and progress exceeds 4.
				if (item.title.equals(context.getString(StringRes.FinalExam))) {
					viewHolder.lessonButton.setVisibility(View.GONE);
				} else {
					if (item.lessonKey.length() > 0) {
						viewHolder.lessonButton.setVisibility(View.VISIBLE);
						if (!SharedState.fullVersionPurchased && item.progress > 4) {
							viewHolder.lessonButton.setImageResource(DrawableRes.lesson_button_locked);
						} else {
							viewHolder.lessonButton.setImageResource(DrawableRes.lesson_button);
						}
					} else {
						viewHolder.lessonButton.setVisibility(View.GONE);
					}
				}
			} else {
				viewHolder.header.setVisibility(View.GONE);
			}
		
		viewHolder.quizNumber.setTypeface(typeface);
		// Two digits, so 7 becomes "07"; the background is cleared so a recycled row loses an
		// earlier target or stopwatch icon.
		viewHolder.quizNumber.setText(String.format("%02d", item.number));
		viewHolder.quizNumber.setBackgroundResource(0);
		String quizType = item.type;
		viewHolder.childName.setTypeface(typeface);

		// The progress ceiling is the Lesson's own question count. Final exam quizzes and chapter
		// exams instead use the MaxQuestionsForMainQuizzes resource, matched ignoring case.
		int maxQuestions = item.questions.size();
		if (quizType.equalsIgnoreCase(context.getString(StringRes.FinalExamQuiz))) {
			viewHolder.quizNumber.setText("");
			viewHolder.quizNumber.setBackgroundResource(DrawableRes.target);
			maxQuestions = context.getResources().getInteger(IntegerRes.MaxQuestionsForMainQuizzes);
		} else if (quizType.equalsIgnoreCase(context.getString(StringRes.ChapterExam))) {
			viewHolder.quizNumber.setText("");
			viewHolder.quizNumber.setBackgroundResource(DrawableRes.stop_watch);
			maxQuestions = context.getResources().getInteger(IntegerRes.MaxQuestionsForMainQuizzes);
		}
		viewHolder.childName.setText(quizType);

		// A helper is opened and closed for every row bound, reading the correct ids stored under
		// item.key.
		ResultsDbHelper db = new ResultsDbHelper(context);
		db.openDatabase();
		ArrayList correctIds = db.getCorrectIds(item.key);
		db.close();				
		
		// Integer arithmetic runs before the float conversion: 7 correct of 20 gives 2520 / 20 =
		// 126 degrees. maxQuestions must not be zero, or the division throws ArithmeticException.
		// The clamp covers more correct ids than the ceiling: 25 of 20 would give 450.
		float angle = 360 * correctIds.size() / maxQuestions;
		if (angle > 360) {
			angle = 360;
		}
		
		// Same ratio as a truncated percentage: 7 of 20 gives 35, capped at 100.
		int percent = 100 * correctIds.size() / maxQuestions;
		if (percent > 100) {
			percent = 100;
		}

		// Rows that are neither bought, unlocked nor accessible show the key view instead of
		// progress.
		if (SharedState.fullVersionPurchased || item.unlocked || item.accessible) {
			viewHolder.progressIndicator.setVisibility(View.VISIBLE);
			viewHolder.keyView.setVisibility(View.GONE);
			// The arc starts at 0 degrees and sweeps angle degrees, drawn at 40 by 40 in the
			// CVC_ProgressArc colour.
			ShapeDrawable d = new ShapeDrawable(
					new ArcShape(0, angle));
			d.setIntrinsicHeight(40);
			d.setIntrinsicWidth(40);
			d.getPaint().setColor(context.getResources().getColor(ColorResources.CVC_ProgressArc));
			viewHolder.progressForeground.setImageDrawable(d);

			viewHolder.progressValue.setTypeface(typeface);
			viewHolder.progressValue.setText(percent + "%");

			// The progress view carries the Lesson key as an Integer tag.
			viewHolder.progressIndicator.setTag(Integer.valueOf(item.key));
		} else {
			viewHolder.progressIndicator.setVisibility(View.GONE);
			viewHolder.keyView.setVisibility(View.VISIBLE);
		}
		
		return view;
	}

}
