/* Stand-in for com.karumi.dexter.listener.PermissionRequest: one permission that is about to be asked for. */
package com.karumi.dexter.listener;

public final class PermissionRequest {
    public final String name;

    public PermissionRequest(String name) {
        this.name = name;
    }
}
