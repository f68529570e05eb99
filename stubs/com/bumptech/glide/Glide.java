/* Stand-in for com.bumptech.glide.Glide under its plain name; the work is done by d.c.a.e_2. */
package com.bumptech.glide;

import android.content.Context;

import b.m.a.h_2;
import d.c.a.e_2;
import d.c.a.o;

public class Glide extends e_2 {
    private Glide() {
    }

    public static o with(Context context) {
        return a(context);
    }

    public static o with(h_2 fragment) {
        return a(fragment);
    }
}
