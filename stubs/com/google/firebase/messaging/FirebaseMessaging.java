/* Stand-in for the messaging client (com.google.firebase.messaging.FirebaseMessaging): topic subscriptions. */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Succeeds at once without subscribing to anything.
        return Tasks.forResult(null);
    }
}
