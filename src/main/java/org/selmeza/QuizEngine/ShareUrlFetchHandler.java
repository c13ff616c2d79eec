/*
 * Handles the server reply that carries a new share URL. It reads shareUrl from the JSON body and
 * saves it in the results database under the quiz's date and time. It then stores the URL on the
 * activity and shares it as text. Any HTTP failure, or a body that is not JSON with that key,
 * shows a server error.
 */
package org.selmeza.QuizEngine;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class ShareUrlFetchHandler extends AsyncHttpResponseHandler {

		final ResultActivity activity;

		ShareUrlFetchHandler(ResultActivity a) {
			super();
			activity = a;
		}
		
		@Override
		public void onSuccess(int code, Header[] headers, byte[] response) {
			JSONObject json = null;
			String url = "";
		
			try { 
				json = new JSONObject(new String(response, "UTF-8"));
				Log.d("QuizEngine","Response Received! : " + json);
				url = json.getString("shareUrl");
			}
			catch (Exception e) { e.printStackTrace(); onFailure(code, headers, response, e); return; }
		
			// This point is reached only after a successful parse. A parse error goes to onFailure
			// and returns, so nothing is saved or shared.
			ResultsDbHelper db = new ResultsDbHelper(activity.context);
			db.openDatabase();
			db.updateShareUrl(url,activity.quiz.date,activity.quiz.time);
			db.close();
		
			activity.sharedUrl = url;
			activity.shareText(url);
		}

		@Override
		public void onFailure(int code, Header[] headers, byte[] response, Throwable e) {
			activity.showMessage(
				activity.context.getString(
					StringRes.Error_ServerIssueTitle), 
					activity.context.getString(
						StringRes.Error_ServerIssueText)
			);
		}
		
	}
