/* Stand-in for a callable function reference (com.google.firebase.functions.HttpsCallableReference). */
package com.google.firebase.functions;

public class HttpsCallableReference {
    public final FirebaseFunctions functionsClient;
    public final String name;
    public final Object options;

    // options holds the call options; the app passes none.
    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functionsClient = functions;
        this.name = name;
        this.options = null;
    }
}
