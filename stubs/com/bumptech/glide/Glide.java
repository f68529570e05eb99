/* Stand-in for com.bumptech.glide.Glide under its plain name; the work is done by d.c.a.e_2. */
package com.bumptech.glide;

import android.content.Context;

import b.m.a.h_2;
import d.c.a.e_2;

public class Glide extends e_2 {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return a(context);
    }

    public static RequestManager with(h_2 fragment) {
        return a(fragment);
    }
}
