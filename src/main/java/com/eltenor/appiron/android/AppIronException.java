// Missing part of the AppIron SDK (com.eltenor.appiron.android), written from AppIronClient.java: only
// the constructor it calls.
package com.eltenor.appiron.android;

/**
 * A failed inspection: the native result code and its message.
 */
public class AppIronException extends Exception {

	private final int code;

	public AppIronException(int code, String message) {
		super(message);
		this.code = code;
	}
}
