// Missing part of the AppIron SDK (com.ixvivia.appiron.android), written from AppIron.java: only the
// constructor it calls.
package com.ixvivia.appiron.android;

/**
 * Session id and token of a passed inspection.
 */
public class AppIronResult {

	private final String sessionId;
	private final String token;

	public AppIronResult(String sessionId, String token) {
		this.sessionId = sessionId;
		this.token = token;
	}
}
