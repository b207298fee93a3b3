// Missing part of the AppIron SDK (com.ixvivia.appiron.android.common), written from AppIron.java,
// which wraps it in a Messenger: so it is a Handler, and the app subclasses it for the results.
package com.ixvivia.appiron.android.common;

import android.os.Handler;

public abstract class AppIronEventListener extends Handler {
}
