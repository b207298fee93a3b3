// Missing part of the AppIron SDK (com.ixvivia.appiron.android), written from AppIron.java, which names
// it as the target of its deprecated startService. Nothing in this app starts it, so it only has what
// a Service must have.
package com.ixvivia.appiron.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AppIronService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
