// Stand-in for Azure Notification Hubs (com.microsoft.windowsazure.messaging), which is not served
// here. Written from this app's callers (NHubRegistrationIntentService): only the members they use.
package com.microsoft.windowsazure.messaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One device registration on a hub: its id, the device handle and the tags.
 */
public class Registration {

    private final String mNotificationHubPath;
    private final String mRegistrationId;
    private final String mPNSHandle;
    private final List<String> mTags;

    Registration(String notificationHubPath, String registrationId, String pnsHandle, List<String> tags) {
        mNotificationHubPath = notificationHubPath;
        mRegistrationId = registrationId;
        mPNSHandle = pnsHandle;
        mTags = Collections.unmodifiableList(new ArrayList<>(tags));
    }

    public String getNotificationHubPath() {
        return mNotificationHubPath;
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }

    public String getPNSHandle() {
        return mPNSHandle;
    }

    public List<String> getTags() {
        return mTags;
    }
}
