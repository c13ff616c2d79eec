/*
 * Feeds a ListView with one question: row 0 shows the question header (number, prompt, image, text
 * and timer), and each later row shows one entry of question.options. Every row has its own view
 * type, so a recycled view only returns to its own position, and the holder kept in its tag always
 * matches the cast in getView. Binding row 0 also captures the timer TextView that updateTimer
 * redraws, so updateTimer does nothing until that row has been bound. Text goes either into a
 * WebView with an inline stylesheet or into a TextView, chosen by a boolean resource. showAnswer
 * triggers a rebind that colours the correct option.
 */
package org.selmeza.QuizEngine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class QuestionAdapter extends BaseAdapter 
{
	/**
	 * Static, so all adapters share it; each constructor overwrites it from the boolean resource.
	 */
	private static boolean useWebView = false;

	/**
	 * Assigned only when row 0 is first inflated; it is null before that, which turns updateTimer
	 * into a no-op.
	 */
	private TextView timerView;
	private Context context;
	private	int questionIndex;
	private	LayoutInflater inflater;
	private Typeface typeface;
	private Question question;
	/**
	 * Set by showAnswer() and cleared by getView() after the first correct option it colours.
	 */
	boolean answerShown = false;
	
	/**
	 * Reads the WebView setting and loads the font on every construction; the font file must exist
	 * in assets for createFromAsset to succeed.
	 */
	public QuestionAdapter(Context context, Question question, int questionIndex) 
	{
		this.context = context;
		this.question = question;
		this.questionIndex = questionIndex;
		inflater = LayoutInflater.from(context);		
		useWebView = context.getResources().getBoolean(BoolResources.UseWebView);
		
		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/colab_light.otf");
	}

	/**
	 * Writes the remaining count into the timer view and sets a pie-shaped arc as its background,
	 * sweeping from 0 degrees by the elapsed share of 360. The product is computed in int
	 * arithmetic and truncated before it becomes a float: count 15 of total 60 gives 45*360/60 =
	 * 270 degrees, and count 1 of total 7 gives 2160/7 = 308. total must be nonzero, since int
	 * division by zero throws.
	 */
	public void updateTimer(int count, int total) 
	{
		if (timerView != null) 
		{
			timerView.setText(String.valueOf(count));
		
			float degree = ((total - count) * 360)/ total;	
			ArcShape arcShape = new ArcShape(0, degree);
			ShapeDrawable progressDrawable = new ShapeDrawable(arcShape);
			progressDrawable.setIntrinsicHeight(40);
			progressDrawable.setIntrinsicWidth(40);
			progressDrawable.getPaint().setColor(context.getResources().getColor(ColorResources.QVC_QuizTimerIndicator));
			// setBackground exists only from API 16, so older devices fall back to
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) 
			{
				timerView.setBackgroundDrawable(progressDrawable);
			}
			else
			{
				timerView.setBackground(progressDrawable);
			}
		}
	}
	
	@Override
	public int getCount() 
	{
		// Row 0 is the question itself, so a question with three options gives four rows.
		return 1 + question.options.size();
	}

	@Override
	public Object getItem(int position) 
	{
		if(position == 0)
			return question.text;
		
		// Rows from 1 upward map to options from index 0 upward.
		FlagRecord option = question.options.get(position - 1);	
		return option.title;
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Keeps the question row from being clicked or selected, while every answer row stays
		// enabled.
		return (position != 0);
	}

	@Override
	public int getItemViewType(int position) 
	{
		// One view type per row: with getViewTypeCount equal to getCount, the list recycles a view
		// only into the position it was built for, so row 0 always gets back a header cell.
		return position;
	}

	@Override
	public int getViewTypeCount() 
	{
		return getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		String value = null;
		if(position == 0)
		{
			ResultViewHolder holder = null;
			if (convertView != null) 
			{
				holder = (ResultViewHolder)convertView.getTag();
			}
			else
			{
				// The header cell is inflated once. Its WebView takes no clicks or focus and gets
				// a transparent background, so the cell's own background shows through.
				convertView = inflater.inflate(LayoutRes.question_cell, parent, false);
				holder = new ResultViewHolder();
				holder.image = (ImageView) convertView.findViewById(IdRes.QVC_QuestionImage);
				holder.number = (TextView) convertView.findViewById(IdRes.QVC_QuestionNumber);
				holder.prompt = (TextView) convertView.findViewById(IdRes.QVC_QuestionPrompt);
				holder.title = (TextView) convertView.findViewById(IdRes.QVC_QuestionText);
				holder.content = (WebView) convertView.findViewById(IdRes.QVC_QuestionWebView);
				holder.content.setClickable(false);
				holder.content.setLongClickable(false);
				holder.content.setFocusable(false);
				holder.content.setFocusableInTouchMode(false);
				holder.content.setBackgroundColor(Color.TRANSPARENT);
				// The timer view is captured here and nowhere else, on the first inflation of row
				// 0.
				timerView = (TextView) convertView.findViewById(IdRes.QVC_QuizTimer);
				
				convertView.setTag(holder);
			}

			// The font is reapplied on every bind, whether the view is new or recycled.
			holder.number.setTypeface(typeface);
			holder.prompt.setTypeface(typeface);
			timerView.setTypeface(typeface);
			holder.title.setTypeface(typeface);
			
			// question.image names the image asset; an empty value clears the image so a recycled
			// cell shows no stale image.
			if(question.image.length() > 0)
			{
				// For example, an image value of q12 loads question_images/q12.png from the
				// assets.
				String assetPath = "question_images/" + question.image + ".png";
				Drawable drawable;
				try (InputStream stream = context.getAssets().open(assetPath))
				{
					drawable = Drawable.createFromStream(stream, null);
					holder.image.setImageDrawable(drawable);
				} 
				catch (IOException e) 
				{
					Log.e("SelmeZa", "Question Graphic not found", e);
				}		
			}
			else
			{
				holder.image.setImageDrawable(null);
			}
			 
			// One-based and zero-padded to at least two digits: questionIndex 4 shows 05, and 99
			// shows 100.
			value = String.format("%02d", questionIndex + 1);
			holder.number.setText(value);
			holder.prompt.setText(question.prompt);
			
			// The WebView path hides the plain title and inserts question.text as raw HTML, so any
			// markup in the text is rendered. The stylesheet defines table borders and helper
			// classes such as sqroot, tdiv and bdiv for that markup.
			if(useWebView)
			{
				holder.title.setVisibility(View.GONE);
				String fileData = "<html><head>" +
				   "<style>" +
				   "body{" +
				      "font-size:23px; " +
				      "text-align:left; " +
				      "vertical-align:middle;" +
				   "}" +
				   "table{" +
				      "border-collapse: collapse;" +
				      "margin-bottom: 30px;" +
				      "font-size: 20px; " +
				      "margin-left: auto; " +
				      "margin-right: auto;" +
				   "}" +
				   "td{" +
				      "padding-right: 7px;" +
				      "padding-left: 7px;" +
				      "padding-top: 0;" +
				      "padding-bottom: 0;" +
				      "border: 1px solid #000;" +
				      "vertical-align: top;" +
				   "}" + 
				   ".lsup {" +
				       "display:inline; " +
				       "position:relative; " +
				       "top:-2px; " +
				       "left:-7px" +
				   "}" +
				   ".dlsup{" +
				   		"display:inline; " +
				   		"position:relative; " +
				   		"top:-2px; " +
				   		"left:-12px" +
				   "}" +
				   ".olsup {" +
				       "display:inline; " +
				       "position:relative; " +
				       "top:-5px; " +
				       "left:-9px" +
				   "}" +
				   ".uarr{" +
				       "text-decoration: underline; " +
				       "position:relative; " +
				       "top:1px" +
				   "}" +
				   ".sqroot{" +
				       "text-decoration: overline" +
				   "}" + 
				   ".mdiv{" +
				       "display: inline-block; " +
				       "height: 1em; " +
				       "position:relative; " +
				       "top:-0.3em" +
				   "}" +
				   ".tdiv{" +
				       "width: 100%; " +
				       "font-size: 0.8em; " +
				       "border-bottom: 1px solid #000; " +
				       "text-align: center" +
				   "}" +
				   ".bdiv{" +
				       "width: 100%; " +
				       "font-size: 0.8em; " +
				       "text-align: center" +
				   "}" +
				   ".sln{" +
				   		"white-space:nowrap;" +
				   "}" +
				   ".idiv{" +
				   		"display:inline-block; " +
				   		"vertical-align:top" +
				   "}" +
				   "#content{" +
				   		"height:auto;" +
				   		"overflow:auto" +
				   "}" +  
				 "</style></head>" +
				 "<body><div id='content'>" + question.text + 
				 "</div></body></html>";
				// With a null base URL the page loads as about:blank, so relative links in the
				// text have nothing to resolve against.
				holder.content.loadDataWithBaseURL(null, fileData, "text/html", "UTF-8", null);
			}
			else
			{
				holder.content.setVisibility(View.GONE);
				// The same string getItem(0) returns, namely question.text.
				value = (String)getItem(position);
				holder.title.setText(value);
			}
		}
		else
		{	
			QuestionViewHolder holder = null;
			if (convertView != null) 
			{
				holder = (QuestionViewHolder)convertView.getTag();
			}
			else
			{
				// Answer cells set up their WebView like the header's: no clicks, no focus,
				// transparent background.
				convertView = inflater.inflate(LayoutRes.answer_cell, parent, false);
				holder = new QuestionViewHolder();
				holder.title = (TextView) convertView.findViewById(IdRes.QVC_AnswerText);
				holder.content = (WebView) convertView.findViewById(IdRes.QVC_AnswerWebView);
				holder.content.setClickable(false);
				holder.content.setLongClickable(false);
				holder.content.setFocusable(false);
				holder.content.setFocusableInTouchMode(false);
				holder.content.setBackgroundColor(Color.TRANSPARENT);
				convertView.setTag(holder);
			}
			
			// position - 1 indexes the options, matching getItem.
			FlagRecord option = question.options.get(position - 1);	
			holder.title.setTypeface(typeface);
			
			// Builds the same page as the header, but inserts option.title as raw HTML instead.
			if(useWebView)
			{
				holder.title.setVisibility(View.GONE);
				String fileData = "<html><head>" +
				   "<style>" +
				   "body{" +
				      "font-size:23px; " +
				      "text-align:left; " +
				      "vertical-align:middle;" +
				   "}" +
				   "table{" +
				      "border-collapse: collapse;" +
				      "margin-bottom: 30px;" +
				      "font-size: 20px; " +
				      "margin-left: auto; " +
				      "margin-right: auto;" +
				   "}" +
				   "td{" +
				      "padding-right: 7px;" +
				      "padding-left: 7px;" +
				      "padding-top: 0;" +
				      "padding-bottom: 0;" +
				      "border: 1px solid #000;" +
				      "vertical-align: top;" +
				   "}" + 
				   ".lsup {" +
				       "display:inline; " +
				       "position:relative; " +
				       "top:-2px; " +
				       "left:-7px" +
				   "}" +
				   ".dlsup{" +
				   		"display:inline; " +
				   		"position:relative; " +
				   		"top:-2px; " +
				   		"left:-12px" +
				   "}" +
				   ".olsup {" +
				       "display:inline; " +
				       "position:relative; " +
				       "top:-5px; " +
				       "left:-9px" +
				   "}" +
				   ".uarr{" +
				       "text-decoration: underline; " +
				       "position:relative; " +
				       "top:1px" +
				   "}" +
				   ".sqroot{" +
				       "text-decoration: overline" +
				   "}" + 
				   ".mdiv{" +
				       "display: inline-block; " +
				       "height: 1em; " +
				       "position:relative; " +
				       "top:-0.3em" +
				   "}" +
				   ".tdiv{" +
				       "width: 100%; " +
				       "font-size: 0.8em; " +
				       "border-bottom: 1px solid #000; " +
				       "text-align: center" +
				   "}" +
				   ".bdiv{" +
				       "width: 100%; " +
				       "font-size: 0.8em; " +
				       "text-align: center" +
				   "}" +
				   ".sln{" +
				   		"white-space:nowrap;" +
				   "}" +
				   ".idiv{" +
				   		"display:inline-block; " +
				   		"vertical-align:top" +
				   "}" +
				   "#content{" +
				   		"height:auto;" +
				   		"overflow:auto" +
				   "}" +  
				 "</style></head>" +
				 "<body><div id='content'>" + option.title + 
				 "</div></body></html>";
				holder.content.loadDataWithBaseURL(null, fileData, "text/html", "UTF-8", null);
			}
			else
			{
				holder.content.setVisibility(View.GONE);
				holder.title.setText(option.title);
			}
		
			// The selector is reset on every bind, so a recycled row first drops any solid colour
			// set below. The overrides then follow in order, selected before correct, and the
			// later one wins.
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) 
			{ 
				convertView.setBackgroundDrawable(context.getResources().getDrawable(DrawableRes.answer_cell_selector));
			}
			else
			{
				convertView.setBackground(context.getResources().getDrawable(DrawableRes.answer_cell_selector));
			}
			
			// Shows the user's choice only after the question is marked answered.
			if(question.answered && option.selected)
			{
				convertView.setBackgroundColor(context.getResources().getColor(ColorResources.QVC_SelectedAnswerCellBackground));
			}
			
			// highlight the correct answer once after showAnswer()
			if(option.correct && answerShown)
			{
				convertView.setBackgroundColor(context.getResources().getColor(ColorResources.QVC_CorrectAnswerBackground));
				// Clearing the flag here means only the first correct option bound after
				// showAnswer() gets highlighted; a later rebind shows the normal background.
				answerShown = false;
			}
		}
		
		return convertView;
	}
	
	public void showAnswer() 
	{
		// The next getView of a correct option reads this flag; notifyDataSetChanged asks the list
		// to rebind its rows.
		answerShown = true;
		this.notifyDataSetChanged();
	}
}
