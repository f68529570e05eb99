/* Stand-in for the image loader's downsample strategy (com.bumptech.glide.load.resource.bitmap.DownsampleStrategy); only recorded. */
package com.bumptech.glide.load.resource.bitmap;

public class DownsampleStrategy {
}
