/*
 * Reads the server's verdict on the activity's stored share URL. When urlStatus is true, the
 * existing URL is shared as text again. When it is false, the activity uploads the result to get a
 * new URL. HTTP failures and unreadable bodies both show a server error.
 */
package org.selmeza.QuizEngine;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class ShareUrlResponseHandler extends AsyncHttpResponseHandler {

		final ShareUrlCallback callback;

		ShareUrlResponseHandler(ShareUrlCallback a) {
			super();
			callback = a;
		}
		
		@Override
		public void onSuccess(int code, Header[] headers, byte[] response) {
			JSONObject json = null;
		
			try { 
				json = new JSONObject(new String(response, "UTF-8"));
			
				if (json.getBoolean("urlStatus"))
					callback.activity.shareText(callback.activity.sharedUrl);
				else 
					callback.activity.uploadSharedResult();
			
			} 
			catch (Exception e) { e.printStackTrace(); onFailure(code, headers, response, e); }
			// The log line runs after either branch, including after a failed parse. In that case
			// json may still be null.
			Log.d("QuizEngine","Response Received! : " + json);
		}

		@Override
		public void onFailure(int code, Header[] headers, byte[] response, Throwable e) {
			callback.activity.showMessage(
				callback.activity.context.getString(
					StringRes.Error_ServerIssueTitle
				), 
				callback.activity.context.getString(
					StringRes.Error_ServerIssueText
				)
			);
		}
		
	}
