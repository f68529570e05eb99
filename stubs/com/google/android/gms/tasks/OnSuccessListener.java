/* Stand-in for the task success listener (com.google.android.gms.tasks.OnSuccessListener). */
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
