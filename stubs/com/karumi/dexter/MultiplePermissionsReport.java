/* Stand-in for com.karumi.dexter.MultiplePermissionsReport: the outcome of one permission check. */
package com.karumi.dexter;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Dexter's report, this one exposes no lists of granted or denied responses.
 */
public final class MultiplePermissionsReport {
    private final List<String> denied = new ArrayList<>();
    private boolean anyPermanentlyDenied;

    MultiplePermissionsReport() {
    }

    void addDenied(String permission, boolean permanently) {
        denied.add(permission);
        anyPermanentlyDenied |= permanently;
    }

    public boolean areAllPermissionsGranted() {
        return denied.isEmpty();
    }

    public boolean isAnyPermissionPermanentlyDenied() {
        return anyPermanentlyDenied;
    }
}
