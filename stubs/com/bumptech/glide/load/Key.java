/* Stand-in for the image loader's cache key (com.bumptech.glide.load.Key); implementations compare with equals(). */
package com.bumptech.glide.load;

public interface Key {
}
