/* Stand-in for the image loader's application version signature (com.bumptech.glide.signature.ApplicationVersionSignature). */
package com.bumptech.glide.signature;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bumptech.glide.load.Key;

public final class ApplicationVersionSignature {
    private ApplicationVersionSignature() {
    }

    public static Key obtain(Context context) {
        String version;
        try {
            version = String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Glide falls back to a random UUID here; this stub uses the package name, so such
            // keys compare equal.
            version = context.getPackageName();
        }
        return new VersionKey(version);
    }

    private static final class VersionKey implements Key {
        private final String version;

        VersionKey(String version) {
            this.version = version;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof VersionKey && version.equals(((VersionKey) other).version);
        }

        @Override
        public int hashCode() {
            return version.hashCode();
        }
    }
}
