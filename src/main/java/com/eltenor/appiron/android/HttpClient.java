// Missing part of the AppIron SDK (com.eltenor.appiron.android), written from AppIronClient.java: only
// the factory it calls. The client is handed to the SDK's native side, which makes the server request.
package com.eltenor.appiron.android;

import javax.net.ssl.TrustManager;

public class HttpClient {

	private final String url;
	private final int connectTimeout;
	private final int readTimeout;
	private final TrustManager[] trustManagers;

	private HttpClient(String url, int connectTimeout, int readTimeout, TrustManager[] trustManagers) {
		this.url = url;
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
		this.trustManagers = trustManagers;
	}

	/**
	 * Holds the inspection server's URL, the timeouts in milliseconds and the trust managers
	 * (null for the default ones) for the native side's request.
	 */
	public static HttpClient createHttpClient(String url, int connectTimeout, int readTimeout,
						TrustManager[] trustManagers) {
		return new HttpClient(url, connectTimeout, readTimeout, trustManagers);
	}
}
