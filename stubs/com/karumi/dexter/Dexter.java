/* Stand-in for com.karumi.dexter.Dexter: checks permissions with Android's own check, asks for the missing ones through DexterActivity and reports to the listener on the main looper. */
package com.karumi.dexter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Dexter {
    /* The check waiting for DexterActivity's answer; only one request runs at a time, as on Android. */
    private static Dexter pending;

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> permissions = Collections.emptyList();
    private MultiplePermissionsListener listener;
    private MultiplePermissionsReport report;
    private List<String> missing;

    public Dexter(Activity activity) {
        this.activity = activity;
    }

    public static Dexter withActivity(Activity activity) {
        return new Dexter(activity);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = Arrays.asList(permissions);
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        report = new MultiplePermissionsReport();
        missing = new ArrayList<>();
        List<PermissionRequest> rationale = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkPermission(permission, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    rationale.add(new PermissionRequest(permission));
                }
            }
        }
        if (missing.isEmpty()) {
            deliver();
        } else if (rationale.isEmpty()) {
            request();
        } else {
            // Unlike Dexter's token, this one has no cancel call, so a listener that never
            // continues leaves the check without any answer.
            PermissionToken token = this::request;
            mainHandler.post(() -> listener.onPermissionRationaleShouldBeShown(rationale, token));
        }
    }

    private void request() {
        pending = this;
        activity.startActivity(new Intent(activity, DexterActivity.class)
                .putExtra(DexterActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0])));
    }

    private void deliver() {
        mainHandler.post(() -> listener.onPermissionsChecked(report));
    }

    /* Called by DexterActivity with Android's answer; an empty answer (request interrupted) counts as denied. */
    static void onPermissionsResult(Activity requester, String[] names, int[] results) {
        Dexter request = pending;
        pending = null;
        if (request == null) {
            return;
        }
        List<String> answered = Arrays.asList(names);
        for (String permission : request.missing) {
            int index = answered.indexOf(permission);
            if (index < 0 || index >= results.length || results[index] != PackageManager.PERMISSION_GRANTED) {
                request.report.addDenied(permission, !requester.shouldShowRequestPermissionRationale(permission));
            }
        }
        request.deliver();
    }
}
