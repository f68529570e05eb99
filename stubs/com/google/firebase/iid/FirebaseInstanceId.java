/* Stand-in for the instance id service (com.google.firebase.iid.FirebaseInstanceId): one token per process. */
package com.google.firebase.iid;

import d.f.b.b.g.a.AX;
import d.f.b.b.k.i_2;
import d.f.d.i.Q;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseInstanceId b() {
        return instance;
    }

    public i_2<Q> c() {
        return AX.d(new Q(token));
    }
}
