/* Stand-in for the image loader's entry point (com.bumptech.glide.Glide): hands out the app's request manager for a context or a fragment's activity. */
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.stranger.constants.AppRequestManager;
import com.bumptech.glide.manager.RequestTracker;

public class Glide {
    private static final Glide GLIDE = new Glide();

    protected Glide() {
    }

    public static RequestManager with(Context context) {
        return new AppRequestManager(GLIDE, new RequestTracker(), null, context);
    }

    public static RequestManager with(Fragment fragment) {
        return with(fragment.getActivity());
    }
}
