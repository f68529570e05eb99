/* Stand-in for a callable function result (com.google.firebase.functions.HttpsCallableResult). */
package com.google.firebase.functions;

public class HttpsCallableResult {
    public final Object data;

    public HttpsCallableResult(Object data) {
        this.data = data;
    }
}
