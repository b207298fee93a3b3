// Missing part of the AppIron SDK (com.eltenor.appiron.android), written from AppIronClient.java: only
// the members it calls.
package com.eltenor.appiron.android;

/**
 * Session id and token of a passed inspection.
 */
public class AppIronResult {

	private String sessionId;
	private String token;

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
