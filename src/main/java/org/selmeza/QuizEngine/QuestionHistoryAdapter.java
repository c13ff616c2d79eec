/*
 * Fills a list with the history of one quiz question. Row 0 shows how often the question was
 * answered correctly, incorrectly, revealed or skipped, and these counts are read through
 * ResultsDbHelper. Row 1 shows the question's number, image, status mark and text. The rows after
 * it show each answer option, coloured by whether it was selected and whether it is correct. When
 * the question has an explanation, a final row shows it. Each row layout is inflated once and its
 * views are cached in a holder kept as the view's tag. Text goes either into a WebView as styled
 * HTML or into a plain TextView, depending on a boolean resource.
 */
package org.selmeza.QuizEngine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

public class QuestionHistoryAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater; 
	/**
	 * Static, so one value is shared by every adapter instance; each constructor call reloads it
	 * from the resource, and every row type checks it when binding.
	 */
	private static boolean useWebView;
	private boolean hasExplanation;
	private Typeface typeface;
	private Question question;
	/**
	 * The question's zero-based place in the quiz, used only for the number shown in row 1;
	 * getView's own position parameter hides it, which is why that row reads this.position.
	 */
	private int position;
	/**
	 * Counts the rows that are not options: the statistics row and the question row, plus the
	 * explanation row when there is one.
	 */
	private int headerCount;
	
	public QuestionHistoryAdapter(Context applicationContext, Question questionData, int questionPosition) {
		
		context = applicationContext;
		question = questionData;
		position = questionPosition;
		
		inflater = LayoutInflater.from(context);
		useWebView = context.getResources().getBoolean(BoolResources.UseWebView);
		
		// Loaded from the assets once per adapter and applied to the text views on every bind,
		// whether the view is new or reused.
		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/colab_light.otf");
		
		// The explanation must not be null; an empty string means no explanation row is added.
		hasExplanation = question.explanation.length() > 0;
		// For example, 4 options with an explanation give 3 + 4 = 7 rows: statistics at 0,
		// question at 1, options at 2 to 5 and explanation at 6.
		headerCount = hasExplanation ? 3 : 2;
		
	}
    
	@Override
	public boolean areAllItemsEnabled() {
		
		// Every row is display-only, so the list treats none of them as clickable or selectable.
		return false;
	
	}

	@Override
	public boolean isEnabled(int position) {
		
		return false;
	
	}
	
	@Override
	public int getCount() {
		
		return question.options.size() + headerCount;
	
	}

	@Override
	public Object getItem(int position) {
		
		// Position 1 maps to the question text and option rows map to option position - 2; getView
		// uses this only for the question row when the text is shown without a WebView.
		if (position == 1) {
			
			return question.text;
			
		} else {
		
			return question.options.get(position - 2).title;
			
		} 
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	
	}

	@Override
	public int getItemViewType(int position) {
		
		// Each position is its own view type and getViewTypeCount returns the row count, so a
		// recycled view handed back to getView always came from the same position's layout and its
		// tag casts to the matching holder.
		return position;
	
	}

	@Override
	public int getViewTypeCount() {
		
		return getCount();
	
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		if (position == 0) {
		
			StatsViewHolder holder  = null;
		
			if (view != null) {
			
				holder = (StatsViewHolder) view.getTag();
			
			} else {
			
				view = inflater.inflate(LayoutRes.question_history_cell, parent, false);	
			
				holder = new StatsViewHolder();
			
				holder.correct = (TextView) view.findViewById(IdRes.qhc_correctAnswer);
				holder.incorrect = (TextView) view.findViewById(IdRes.qhc_incorrectAnswer);
				holder.revealed = (TextView) view.findViewById(IdRes.qhc_revealedAnswer);
				holder.skipped = (TextView) view.findViewById(IdRes.qhc_skippedAnswer);
				holder.averageTime = (TextView) view.findViewById(IdRes.qhc_avgTimeTaken);
				view.setTag(holder);
			
			}
			
			// A new helper is opened and closed on each bind of this row; openDatabase has to come
			// before getQuizStatistics because the helper sets its database only there.
			ResultsDbHelper resultsDbHelper = new ResultsDbHelper(context);
	        resultsDbHelper.openDatabase();
	        ScoreData data = resultsDbHelper.getQuizStatistics(question.id);
	        resultsDbHelper.close();
		
	        // Numbers are padded to two digits, for example 5 becomes "05".
	        holder.correct.setText(String.format("%02d", data.correct));
			holder.incorrect.setText(String.format("%02d", data.incorrect));
			holder.revealed.setText(String.format("%02d", data.revealed));
			holder.skipped.setText(String.format("%02d", data.skipped));
			// Average seconds are shown with two decimals, for example 12.5 becomes "12.50".
			holder.averageTime.setText(String.format("%.2f", data.averageTime));
			
		} else if (position == 1) {
			
			ResultViewHolder holder = null;
			
			if (view != null) {
			
				holder = (ResultViewHolder) view.getTag();
			
			} else {
			
				view = inflater.inflate(LayoutRes.result_details_question_cell, parent, false);	
			
				holder = new ResultViewHolder();
			
			holder.image = (ImageView) view.findViewById(IdRes.rdqc_QuestionImage);
			holder.number = (TextView) view.findViewById(IdRes.rdqc_QuestionNumber);
			holder.prompt = (TextView) view.findViewById(IdRes.rdqc_QuestionPrompt);
			holder.checkMark = (ImageView) view.findViewById(IdRes.rdqc_CheckMark);
			holder.title = (TextView) view.findViewById(IdRes.RDVC_QuestionText);
			holder.content = (WebView) view.findViewById(IdRes.RDVC_QuestionWebView);
			// With clicks and focus turned off, the WebView neither reacts to taps nor takes focus
			// from the list, and the transparent background lets the row's own background show
			// through.
			holder.content.setClickable(false);
			holder.content.setLongClickable(false);
			holder.content.setFocusable(false);
			holder.content.setFocusableInTouchMode(false);
			holder.content.setBackgroundColor(Color.TRANSPARENT);
			
			view.setTag(holder);
			
			}
		
			holder.number.setTypeface(typeface);
			holder.prompt.setTypeface(typeface);
			holder.title.setTypeface(typeface);
		
			// Picks the status mark; any status without its own case shows the skipped mark.
			switch (question.status) {
		
			case REVEALED:
				holder.checkMark.setImageResource(DrawableRes.rd_revealed_mark);
				break;
			
			case SKIPPED:
				holder.checkMark.setImageResource(DrawableRes.rd_skipped_mark);
				break;
			
			case CORRECT:
				holder.checkMark.setImageResource(DrawableRes.rd_correct_mark);
				break;
			
			case INCORRECT:
				holder.checkMark.setImageResource(DrawableRes.rd_incorrect_mark);
				break;
			
			default:
				holder.checkMark.setImageResource(DrawableRes.rd_skipped_mark);
				break;
		
			}
		
			if (question.image.length() > 0) {
				
				// Images are read from the assets as question_images/<name>.png;
				// try-with-resources closes the stream, and if the file cannot be opened the error
				// is only logged and the image view keeps what it showed before.
				String imgPath = "question_images/" + question.image + ".png";
				
				try (InputStream stream = context.getAssets().open(imgPath)) {
					
					Drawable d = Drawable.createFromStream(stream, null); 
					holder.image.setImageDrawable(d);
					
				} catch (IOException e) {

					Log.e("SelmeZa", "Question Graphic Not Found", e);

				} 
				
			} else {
				
				// With no image name the drawable is cleared, so a reused row does not keep an
				// earlier picture.
				holder.image.setImageDrawable(null);
				
			}
		
			// The stored index is zero-based, so index 4 is shown as "05".
			String formattedPosition = String.format("%02d", this.position + 1);
			holder.number.setText(formattedPosition);
			holder.prompt.setText(question.prompt);
			
			if (useWebView) {
		
				// Only one of the two text views is shown: in WebView mode the TextView is hidden
				// and the question text is inserted as raw HTML inside a styled page, so it may
				// carry its own markup such as tables.
				holder.title.setVisibility(View.GONE);

            	String web_text = "<html><head><style>body{font-size:23px; text-align:left; vertical-align:middle;}table{border-collapse: collapse;margin-bottom: 30px;font-size: 20px; margin-left: auto; margin-right: auto;}td{padding-right: 7px;padding-left: 7px;padding-top: 0;padding-bottom: 0;border: 1px solid #000;vertical-align: top;}.lsup {display:inline; position:relative; top:-2px; left:-7px}.dlsup{display:inline; position:relative; top:-2px; left:-12px}.olsup {display:inline; position:relative; top:-5px; left:-9px}.uarr{text-decoration: underline; position:relative; top:1px}.sqroot{text-decoration: overline}.mdiv{display: inline-block; height: 1em; position:relative; top:-0.3em}.tdiv{width: 100%; font-size: 0.8em; border-bottom: 1px solid #000; text-align: center}.bdiv{width: 100%; font-size: 0.8em; text-align: center}.sln{white-space:nowrap;}.idiv{display:inline-block; vertical-align:top}#content{height:auto;overflow:auto}</style></head><body><div id='content'>"
            			+ question.text + "</div></body></html>";
            	holder.content.loadDataWithBaseURL(null, web_text, "text/html", "UTF-8", null);
            
            } else {

            	holder.content.setVisibility(View.GONE);
            	// getItem(1) returns question.text, the same text the WebView path renders.
            	holder.title.setText((String) getItem(position));

            }
		
        } else if (hasExplanation && position == getCount() - 1) {
        	
        	// Explanation row: reached only for the last position when an explanation exists, for
        	// example position 6 of 7.
        	AnswerViewHolder holder  = null;
            
            if(view != null) {
                
            	holder = (AnswerViewHolder) view.getTag();
                
            } else {
                
            	view = inflater.inflate(LayoutRes.result_details_explanation_cell, parent, false);	
                
            	holder = new AnswerViewHolder();
                
            	holder.title = (TextView) view.findViewById(IdRes.RDVC_ExplanationText);
            	holder.content = (WebView) view.findViewById(IdRes.RDVC_ExplanationWebView);
            	holder.content.setClickable(false);
            	holder.content.setLongClickable(false);
            	holder.content.setFocusable(false);
            	holder.content.setFocusableInTouchMode(false);
            	holder.content.setBackgroundColor(Color.TRANSPARENT);
            	
                view.setTag(holder);
                
            }
			
            holder.title.setTypeface(typeface);
            
            if (useWebView) {
        		
            	holder.title.setVisibility(View.GONE);

				String web_text = "<html><head><style>body{font-size:23px; text-align:left; vertical-align:middle;}table{border-collapse: collapse;margin-bottom: 30px;font-size: 20px; margin-left: auto; margin-right: auto;}td{padding-right: 7px;padding-left: 7px;padding-top: 0;padding-bottom: 0;border: 1px solid #000;vertical-align: top;}.lsup {display:inline; position:relative; top:-2px; left:-7px}.dlsup{display:inline; position:relative; top:-2px; left:-12px}.olsup {display:inline; position:relative; top:-5px; left:-9px}.uarr{text-decoration: underline; position:relative; top:1px}.sqroot{text-decoration: overline}.mdiv{display: inline-block; height: 1em; position:relative; top:-0.3em}.tdiv{width: 100%; font-size: 0.8em; border-bottom: 1px solid #000; text-align: center}.bdiv{width: 100%; font-size: 0.8em; text-align: center}.sln{white-space:nowrap;}.idiv{display:inline-block; vertical-align:top}#content{height:auto;overflow:auto}</style></head><body><div id='content'>"
						+ question.explanation + "</div></body></html>";
				holder.content.loadDataWithBaseURL(null, web_text, "text/html", "UTF-8", null);
				
            } else {
            
        		holder.content.setVisibility(View.GONE);
        		// Without a WebView the explanation shows as plain text, any markup included.
        		holder.title.setText(question.explanation);
            
        	}
		
		} else {
        	
			// Option rows: every remaining position from 2 up to the last option.
			QuestionViewHolder holder  = null;
            
            if(view != null) {
                
            	holder = (QuestionViewHolder) view.getTag();
                
            } else {
                
            	view = inflater.inflate(LayoutRes.answer_cell, parent, false);	
                
            	holder = new QuestionViewHolder();
                
            	holder.title = (TextView) view.findViewById(IdRes.QVC_AnswerText);
            	holder.content = (WebView) view.findViewById(IdRes.QVC_AnswerWebView);
            	holder.content.setClickable(false);
            	holder.content.setLongClickable(false);
            	holder.content.setFocusable(false);
            	holder.content.setFocusableInTouchMode(false);
            	holder.content.setBackgroundColor(Color.TRANSPARENT);
            	
                view.setTag(holder);
                
            }
			
            holder.title.setTypeface(typeface);
            // Options start after the two header rows, so position 2 is option 0 and position 5 is
            // option 3.
            FlagRecord rec = question.options.get(position - 2);
            
            if (useWebView) {
        		
            	holder.title.setVisibility(View.GONE);

				String web_text = "<html><head><style>body{font-size:23px; text-align:left; vertical-align:middle;}table{border-collapse: collapse;margin-bottom: 30px;font-size: 20px; margin-left: auto; margin-right: auto;}td{padding-right: 7px;padding-left: 7px;padding-top: 0;padding-bottom: 0;border: 1px solid #000;vertical-align: top;}.lsup {display:inline; position:relative; top:-2px; left:-7px}.dlsup{display:inline; position:relative; top:-2px; left:-12px}.olsup {display:inline; position:relative; top:-5px; left:-9px}.uarr{text-decoration: underline; position:relative; top:1px}.sqroot{text-decoration: overline}.mdiv{display: inline-block; height: 1em; position:relative; top:-0.3em}.tdiv{width: 100%; font-size: 0.8em; border-bottom: 1px solid #000; text-align: center}.bdiv{width: 100%; font-size: 0.8em; text-align: center}.sln{white-space:nowrap;}.idiv{display:inline-block; vertical-align:top}#content{height:auto;overflow:auto}</style></head><body><div id='content'>"
						+ rec.title + "</div></body></html>";
				holder.content.loadDataWithBaseURL(null, web_text, "text/html", "UTF-8", null);
				
            } else {
            
            	holder.content.setVisibility(View.GONE);
            	holder.title.setText(rec.title);
        	
            }
            
        	// Later checks override earlier ones, so correct wins over selected for the
        	// background.
        	if (!rec.selected) {

        		view.setBackgroundColor(context.getResources().getColor(ColorResources.QVC_AnswerCellBackground));
            }
            
        	if (rec.selected) {
        		
        		view.setBackgroundColor(context.getResources().getColor(ColorResources.RDVC_IncorrectAnswerBackground));
        	
        	}
        	
            // A correct option ends up with the correct colour whether or not it was selected, and
            // every bind sets one of the three colours, so a reused row never keeps another
            // option's background.
            if (rec.correct) {
            	
            	view.setBackgroundColor(context.getResources().getColor(ColorResources.RDVC_CorrectAnswerBackground));
            	
            }
		
        }
		
		return view;
	}
}
