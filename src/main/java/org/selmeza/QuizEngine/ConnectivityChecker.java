/*
 * Checks off the UI thread whether a host and port can be reached. It first needs an active
 * connected network, then a host name that resolves, then a TCP connect that succeeds within the
 * timeout. The first step that fails ends the check with false. The Boolean result arrives on the
 * UI thread in onPostExecute and is passed to the listener's onConnected or onDisconnected.
 */
package org.selmeza.QuizEngine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class ConnectivityChecker extends AsyncTask<Void, Void, Boolean> {

	private ConnectionListener callback;
	private String host;
	private int port;
	private Context context;
	
	public ConnectivityChecker(Context c, String host, int port, ConnectionListener listener) {
		super();
		// The application context is kept instead of the context passed in, so the task holds no
		// reference to that context.
		context = c.getApplicationContext();
		this.host = host;
		this.port = port;
		callback = listener;
	}

	private InetAddress resolveHost(String hostname) {
		InetAddress address = null;
		
		try {
			// Name resolution may block on DNS, which is why it runs from doInBackground; an
			// unknown host yields null.
			address = InetAddress.getByName(hostname);
		}
		catch (UnknownHostException e) { }
		
		return address;
	}

	private boolean isNetworkConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		
		// With no active network, or one that is not connected, the check returns false before any
		// DNS or socket work.
		if (activeNetworkInfo == null || !activeNetworkInfo.isConnected())
			return false;
		
		return true;
	}

	// Tries a TCP connection to the host with a 2 second timeout.
	private boolean isHostReachable(InetAddress hostAddress, int port) {
		Socket socket = new Socket();
		InetSocketAddress address = new InetSocketAddress(hostAddress, port);
		
		try {
			socket.connect(address, 2000);
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			if(socket.isConnected()) {
					try {
						socket.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
			}
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		if (!isNetworkConnected(context)) 
			return false;
		
		InetAddress hostAddress = resolveHost(host);
		if (hostAddress == null) 
			return false;
		
		return isHostReachable(hostAddress, port);
	}

	@Override
	protected void onPostExecute(Boolean reachable) {
		super.onPostExecute(reachable);
		
		// With a null listener the result is simply dropped.
		if (callback == null) return;
		
		if (reachable)
			callback.onConnected();
		else
			callback.onDisconnected();
	}
	
}
