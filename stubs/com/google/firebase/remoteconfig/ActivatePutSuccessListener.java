/* Stand-in for remote config's activation success step: the fetched values, now active, leave the fetched cache. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.OnSuccessListener;

public class ActivatePutSuccessListener implements OnSuccessListener<Object> {
    private final FirebaseRemoteConfig config;

    public ActivatePutSuccessListener(FirebaseRemoteConfig config) {
        this.config = config;
    }

    public void onSuccess(Object activated) {
        config.fetchedConfigsCache.clear();
    }
}
