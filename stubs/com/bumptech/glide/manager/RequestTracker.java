/* Stand-in for the image loader's request tracker (com.bumptech.glide.manager.RequestTracker); loads finish inside into(), so nothing stays running to track. */
package com.bumptech.glide.manager;

public class RequestTracker {
}
