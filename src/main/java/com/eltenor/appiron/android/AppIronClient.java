package com.eltenor.appiron.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.io.IOException;
import java.security.InvalidParameterException;

import javax.net.ssl.TrustManager;

public class AppIronClient {
	static {
		System.loadLibrary("KeySharp_Android_Core");

		System.loadLibrary("AppIron-jni_v" + "2.12.6");
	}

	private AppIronClient() {
	}

	// native method names are bound by the JNI library and must not change
	private native String IiiiiIIiiI(Context context, String packageName, String versionString, HttpClient httpClient);

	private native String iiIIiiIIIi();

	private native String IiiiIiiIII();

	/**
	 * Class-initialization rules create the single instance lazily and thread-safely.
	 */
	private static class Holder {
		static final AppIronClient INSTANCE = new AppIronClient();
	}

	public static AppIronClient getInstance() {
		return Holder.INSTANCE;
	}

	/**
	 * Performs request to the inspection server to authenticate the integrity
	 * of the running APP.
	 * 
	 * @param context
	 *            Application or Activity context
	 * @param inspectServerUrl
	 *            The URL of the inspection server
	 * @return The AppIronResult holding the session id and token
	 * @throws IOException
	 *             When there is a communication problem with the server
	 * @throws AppIronException
	 *             When there is an error on inspection
	 */
	public synchronized AppIronResult authenticateApp(Context context, String inspectServerUrl) throws IOException, AppIronException {
		return authenticateApp(context, inspectServerUrl, 5000, 5000, null);
	}

	/**
	 * Performs request to the inspection server to authenticate the integrity
	 * of the running APP.
	 * 
	 * @param context
	 *            Application or Activity context
	 * @param inspectServerUrl
	 *            The URL of the inspection server
	 * @param connectTimeout
	 *            Connection timeout
	 * @param readTimeout
	 *            Read timeout
	 * @param trustManagers
	 *            Trust managers used for the server connection
	 * @return The AppIronResult holding the session id and token
	 * @throws IOException
	 *             When there is a communication problem with the server
	 * @throws AppIronException
	 *             When there is an error on inspection
	 */
	public synchronized AppIronResult authenticateApp(Context context, String inspectServerUrl, //
						int connectTimeout, int readTimeout, TrustManager[] trustManagers) throws IOException, AppIronException {
		// Calls from the main thread are rejected, because the inspection waits on a server
		// request.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new RuntimeException("Run AppIron on background thread.");
		}
		// checks the input arguments
		if (context == null) {
			throw new InvalidParameterException("Invalid context value.");
		}
		if (inspectServerUrl == null || inspectServerUrl.length() == 0) {
			throw new InvalidParameterException("Invalid inpectServerUrl value.");
		}
		// Both timeouts must lie in 0 to 60000. The short overload passes 5000 for each.
		if (connectTimeout < 0 || connectTimeout > 60000) {
			throw new InvalidParameterException("Invalid connectTimeout value.");
		}
		if (readTimeout < 0 || readTimeout > 60000) {
			throw new InvalidParameterException("Invalid readTimeout value.");
		}

		// Only the application context is passed on, so no Activity is held by the native call.
		context = context.getApplicationContext();

		PackageInfo packageInfo;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// context is invalid
			throw new InvalidParameterException("Invalid context value.");
		}

		String response = IiiiiIIiiI(context, //
							packageInfo.packageName, //
							packageInfo.versionName + "-" + packageInfo.versionCode, //
							HttpClient.createHttpClient(inspectServerUrl, connectTimeout, readTimeout, trustManagers));
		// The first four characters of the native response are the numeric result code. A shorter
		// or non-numeric response throws instead of reaching the switch.
		int code = Integer.parseInt(response.substring(0, 4));

		StringBuilder errorMesages = new StringBuilder();
		switch (code) {
		case 8000:
			errorMesages.append("Unregistered package.");
			break;

		case 9001:
			errorMesages.append("Faked apk.");
			break;

		case 9002:
			errorMesages.append("Rooted device.");
			break;

		case 9003:
			errorMesages.append("Faked native library.");
			break;

		case 9004:
			errorMesages.append("Blackapp installed.");
			break;

		case 0:
			// no need to append error message
			break;

		default:
			errorMesages.append("Other errors.");
			break;
		}
		// Any text after the code is appended in parentheses. For example, "9002abc" gives "Rooted
		// device.(abc)". For code 0 the text is built but discarded.
		if (response.length() > 4) {
			errorMesages.append("(");
			errorMesages.append(response.substring(4));
			errorMesages.append(")");
		}

		if (code != 0) {
			throw new AppIronException(code, errorMesages.toString());
		}
		else {
			AppIronResult appIronResult = new AppIronResult();
			// These are read in separate native calls after the zero code. The method being
			// synchronized keeps another authentication from running between them.
			appIronResult.setSessionId(iiIIiiIIIi());
			appIronResult.setToken(IiiiIiiIII());
			return appIronResult;
		}
	}
}
