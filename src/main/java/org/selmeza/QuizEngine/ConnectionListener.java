/*
 * Callback pair that receives the outcome of a host reachability check.
 */
package org.selmeza.QuizEngine;

public interface ConnectionListener {

	public void onConnected();
	
	public void onDisconnected();
}
