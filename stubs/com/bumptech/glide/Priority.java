/* Stand-in for the image loader's request priority (com.bumptech.glide.Priority); loads run at once, so it is only recorded. */
package com.bumptech.glide;

public enum Priority {
}
