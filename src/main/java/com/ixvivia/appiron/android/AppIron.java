/*
 * Keeps a single instance that loads native libraries when the class loads, records this app's
 * package name and version, and passes app-check requests to native methods. authenticateApp is
 * the main path: it checks the calling thread and its arguments, calls the native authApp, reads a
 * four-digit status from the front of the reply, and turns it into a result or an exception. The
 * older entry points either start AppIronService with settings in intent extras or return the
 * native reply string unchanged. All of them share the stored application context, the tagged
 * package name and the version string.
 */
package com.ixvivia.appiron.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Messenger;

import com.ixvivia.appiron.android.common.AppIronEventListener;

import java.net.URLEncoder;

public class AppIron {

	private static String LIBNAME = "AppIron-jni_v2.12.6";

	// RAON ENC
	private static int RAON_CRYPTO = 0;

	// BARUN ENC
	private static int BARUN_CRYPTO = 1;

	/**
	 * The static block below picks which native crypto libraries to load by comparing this value
	 * with the two constants above, so with this value only the second branch runs.
	 */
	private static int CRYPTO_TYPE = RAON_CRYPTO;

	static {
		if (CRYPTO_TYPE == BARUN_CRYPTO) {
			System.loadLibrary("KeySharpCryptoV1_2");
			System.loadLibrary("slkms");
			System.loadLibrary("scspclient");
		} else if (CRYPTO_TYPE == RAON_CRYPTO) {
			System.loadLibrary("KeySharp_Android_Core");
		}
		// This library is loaded after whichever crypto libraries the branch above loaded.
		System.loadLibrary(LIBNAME);
	}

	public int isDebuggable = 0;

	private int default_timeout = 1800;
	/**
	 * Given in seconds: startService multiplies it by 1000 before sending it, so 50 becomes 50000.
	 */
	private int default_interval = 50;
	private String packageName;
	private String version;
	private String stoken;
	private String ssessionid;
	private String scode;

	static AppIron instance = null;

	/**
	 * The instance is created on the first call, so only that call's context is used and later
	 * contexts are ignored.
	 */
	public static synchronized AppIron getInstance(Context context) {
		if (instance == null) {
			instance = new AppIron(context);
		}
		return instance;
	}

	private Context context;

	public String macAddr;

	private Intent serviceIntent;

	private AppIron(Context context) {
		// Holding the application context keeps this long-lived instance from pinning an Activity.
		this.context = context.getApplicationContext();

		// Retrieve by Package Info
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			packageName = packageInfo.packageName;
			version = packageInfo.versionName;
			// Version becomes versionName-versionCode, e.g. "1.2" with code 12 gives "1.2-12". If
			// the package lookup fails, packageName and version stay null and are passed on as
			// null.
			version += "-";
			version += packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		String releaseKey = null;
		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (ai != null && ai.metaData != null) {
				releaseKey = ai.metaData.getString("APPIRON_RELEASE_KEY");
			}
		} catch (PackageManager.NameNotFoundException e) {
		}

		// Tag the package name with the release key from the manifest meta-data
		if (packageName != null && releaseKey != null) {
			// For example, "com.example.app" with key "abc" becomes "com.example.app[ABC]". With
			// no key in the meta-data, the name stays unchanged.
			packageName = new StringBuffer(packageName).append("[")
					.append(releaseKey.toUpperCase()).append("]").toString();
		}
	}

	@Deprecated
	public void startService(String inspectServerUrl,
			AppIronEventListener listener) throws Exception {
		startService(inspectServerUrl, default_interval, listener);
	}

	@Deprecated
	public void startService(String inspectServerUrl, int interval,
			AppIronEventListener listener) throws Exception {
		startService(inspectServerUrl, interval, default_timeout, listener);

	}

	@Deprecated
	public void startService(String inspectServerUrl, int interval,
			int timeout, AppIronEventListener listener) throws Exception {
		if (inspectServerUrl == null) {
			throw new Exception("AppIron Target Server is null.");
		}

		// Values below 60 are replaced by the 1800 default, so 30 becomes 1800, while 60 and above
		// pass through.
		if (timeout < 60) {
			timeout = default_timeout;
		}
		interval = interval * 1000;
		serviceIntent = new Intent();
		serviceIntent.setClass(context, AppIronService.class);
		serviceIntent.putExtra("appiron.authapp.timeout", timeout);
		serviceIntent.putExtra("appiron.authapp.interval", interval);
		serviceIntent.putExtra("appiron.authapp.url", inspectServerUrl);
		// The listener is wrapped in a Messenger and put in the intent so the service can send
		// messages back to it.
		serviceIntent.putExtra("appiron.authapp.callbackhandler", new Messenger(
				listener));
		context.startService(serviceIntent);
	}

	@Deprecated
	public void stopService() {
		// Does nothing unless startService has run on this instance.
		if (serviceIntent != null) {
			context.stopService(serviceIntent);
		}
	}

	@Deprecated
	public native String authApp(Context context,
			String targetServer, String appName, String appVersion,
			int connectionTimeout, int readTimeout);

	@Deprecated
	public synchronized String authApp(String targetServer) {
		// The same 30 is used for both the connection and the read timeout.
		return authApp(context, targetServer, packageName, version, 30, 30);
	}

	@Deprecated
	public synchronized String authApp(String targetServer,
			String applicationName, String applicationVersion) {
		return authApp(context, targetServer, applicationName,
				applicationVersion, 30, 30);
	}

	@Deprecated
	public synchronized String authApp(String inspectServerUrl, int timeout) {
		// AppIron App Check!
		if (timeout < 1 || timeout > 60)
			throw new RuntimeException("Invalid timeout value.");

		return authApp(context, inspectServerUrl, packageName, version, timeout,
				timeout);
	}

	public synchronized AppIronResult authenticateApp(String inspectServerUrl,
			int timeout) throws AppIronException {
		// must call on background thread
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new RuntimeException("Run AppIron on background thread.");
		}

		if (inspectServerUrl == null || inspectServerUrl.length() == 0) {
			throw new java.security.InvalidParameterException(
					"Invalid inspectServerUrl value.");
		}

		if (timeout < 1 || timeout > 60) {
			throw new java.security.InvalidParameterException(
					"Invalid timeout value.");
		}

		String result = authApp(context, inspectServerUrl, packageName,
				version, timeout, timeout);

		// The first four characters of the result hold the status code
		int iCode = Integer.parseInt(result.substring(0, 4));
		if (iCode == 0) {
			// The session id and token are read through the native getters only after a zero code.
			return new AppIronResult(getSessionId(), getToken());
		} else if (iCode / 100 == 11) {
			throw new AppIronException(iCode,
					String.format("Network error.(%s)", result.substring(4)));
		} else if (iCode == 8000) {
			throw new AppIronException(iCode,
					"Unregistered package.");
		} else {
			switch (iCode) {
			case 9001:
				throw new AppIronException(iCode, "Faked App.");
			case 9002:
				throw new AppIronException(iCode,
						"Rooted device.");
			case 9003:
				throw new AppIronException(iCode,
						"Faked native library.");
			case 9004:
				throw new AppIronException(iCode,
						"Blackapp installed.");
			default:
				throw new AppIronException(iCode,
						"Other errors.");
			}
		}
	}

	@Deprecated
	public String getEncodedSToken() {
		// Uses the one-argument encode, which relies on the platform default charset. It throws if
		// the stoken has not been set.
		return URLEncoder.encode(this.getSToken());
	}

	@Deprecated
	public String getEncodedToken() {
		return URLEncoder.encode(this.getToken());
	}

	@Deprecated
	public native String internalAuthApp(Context context);

	@Deprecated
	public synchronized String registDevice(String url, String authKey) {

		return registDevice(context, url, authKey);
	}

	@Deprecated
	public native String registDevice(Context context, String url,
			String authKey);

	@Deprecated
	public String getAppIronDeviceId() {
		return getAppIronDeviceId(context);
	}

	@Deprecated
	public native String getAppIronDeviceId(Context context);

	@Deprecated
	public String internalAuthApp() {
		return internalAuthApp(context);
	}

	@Deprecated
	public native String getToken();

	@Deprecated
	public native String getSessionId();

	@Deprecated
	public String getSToken() {
		return stoken;
	}

	/**
	 * These setters are package-private, so only classes in this package fill the s-fields, and
	 * the getters return null until then.
	 */
	@Deprecated
	void setSToken(String token) {
		stoken = token;
	}

	@Deprecated
	public String getSSessionId() {
		return ssessionid;
	}

	@Deprecated
	void setSSessionId(String sessionId) {
		ssessionid = sessionId;
	}

	@Deprecated
	void setSCode(String scode) {
		this.scode = scode;
	}

	@Deprecated
	public String getSCode() {
		return scode;
	}

}
