/* Stand-in for remote config (com.google.firebase.remoteconfig.FirebaseRemoteConfig); logic in d.f.d.n.a_2. */
package com.google.firebase.remoteconfig;

import android.content.Context;

import d.f.d.n.a_2;

public class FirebaseRemoteConfig extends a_2 {
    public FirebaseRemoteConfig(Context context) {
        super(context);
    }

    public static FirebaseRemoteConfig getInstance() {
        return (FirebaseRemoteConfig) a();
    }

    public long getLong(String key) {
        return a(key);
    }

    public String getString(String key) {
        return b(key);
    }
}
