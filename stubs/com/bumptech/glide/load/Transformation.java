/* Stand-in for the image loader's bitmap transformation (com.bumptech.glide.load.Transformation); options only record it. */
package com.bumptech.glide.load;

public interface Transformation {
}
