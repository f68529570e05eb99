/* Stand-in for remote config's fetch step that turns a finished fetch into a Task<Void>. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

public class FetchResultContinuation {
    public static final SuccessContinuation<Object, Void> INSTANCE = fetched -> Tasks.forResult(null);
}
