/* Stand-in for the image loader's request options (com.bumptech.glide.request.RequestOptions). */
package com.bumptech.glide.request;

import com.bumptech.glide.load.Key;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public static RequestOptions signatureOf(Key signature) {
        return (RequestOptions) new RequestOptions().signature(signature);
    }
}
