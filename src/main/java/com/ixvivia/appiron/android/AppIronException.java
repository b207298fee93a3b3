// Missing part of the AppIron SDK (com.ixvivia.appiron.android), written from AppIron.java: only the
// constructor it calls.
package com.ixvivia.appiron.android;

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
