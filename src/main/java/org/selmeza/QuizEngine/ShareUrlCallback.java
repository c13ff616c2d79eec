/*
 * Acts on the result of a connectivity check made before sharing. If the host is reachable and the
 * activity has no share URL, the result is uploaded. If it has one, the URL is posted for
 * validation. When the host is unreachable, a network error is shown.
 */
package org.selmeza.QuizEngine;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

class ShareUrlCallback implements ConnectionListener {

		final ResultActivity activity;

		ShareUrlCallback(ResultActivity a) {
			activity = a;
		}
		
		@Override
		public void onConnected() {
			Log.d("QuizEngine","Reached");
		
			// A null URL and an empty URL both count as having none.
			if (activity.sharedUrl == null || activity.sharedUrl.length() <= 0) {
				activity.uploadSharedResult();
				return;
			}
			
			RequestParams params = new RequestParams();
			params.put("cmd", "validateShareUrl");
			params.put("appID",activity.context.getString(StringRes.app_id));
			params.put("shareUrl",activity.sharedUrl);
		
			AsyncHttpClient client = new AsyncHttpClient();
		
			client.post(
				"https://quizhost.example/studentsAPI.php", 
				params,
				new ShareUrlResponseHandler(this)
			);
		}

		@Override
		public void onDisconnected() {
			activity.showMessage(
				activity.context.getString(
					StringRes.Error_NetworkConnectionTitle
				), 
				activity.context.getString(
					StringRes.Error_NetworkConnectionText
				)
			);
		}
		
	}
