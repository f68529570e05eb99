/* Stand-in for a load option key (com.bumptech.glide.load.Option); options are kept by identity. */
package com.bumptech.glide.load;

public final class Option<T> {
}
