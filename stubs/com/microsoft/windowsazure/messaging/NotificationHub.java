// Stand-in for Azure Notification Hubs (com.microsoft.windowsazure.messaging), which is not served
// here. Written from this app's callers (NHubRegistrationIntentService): only the members they use.
package com.microsoft.windowsazure.messaging;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A client of one notification hub. The push service is not part of this build: the stand-in
 * keeps each registration (device handle and tags) in {@link #registrations}, where a test can
 * read it, and gives it an id. Registering the same handle on the same hub again replaces the
 * tags and keeps the id.
 */
public class NotificationHub {

    /** Every registration made in this process, across hubs. */
    public static final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private final String mNotificationHubPath;
    private final String mConnectionString;

    public NotificationHub(String notificationHubPath, String connectionString, Context context) {
        mNotificationHubPath = notificationHubPath;
        mConnectionString = connectionString;
    }

    /**
     * Registers the device handle pnsHandle with the given tags.
     */
    public Registration register(String pnsHandle, String... tags) throws Exception {
        if (pnsHandle == null || pnsHandle.isEmpty()) {
            throw new IllegalArgumentException("pnsHandle");
        }
        String registrationId = UUID.randomUUID().toString();
        for (Registration old : registrations) {
            if (Objects.equals(old.getNotificationHubPath(), mNotificationHubPath) && old.getPNSHandle().equals(pnsHandle)) {
                registrationId = old.getRegistrationId();
                registrations.remove(old);
            }
        }
        Registration registration = new Registration(mNotificationHubPath, registrationId, pnsHandle,
                tags == null ? Arrays.<String>asList() : Arrays.asList(tags));
        registrations.add(registration);
        return registration;
    }
}
