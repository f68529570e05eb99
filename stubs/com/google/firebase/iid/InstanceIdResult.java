/* Stand-in for the instance id result (com.google.firebase.iid.InstanceIdResult): the device token. */
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String token;

    public InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
