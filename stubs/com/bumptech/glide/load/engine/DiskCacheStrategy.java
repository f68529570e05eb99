/* Stand-in for the image loader's disk cache strategy (com.bumptech.glide.load.engine.DiskCacheStrategy); there is no disk cache, so it is only recorded. */
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
}
