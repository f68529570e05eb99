/* Stand-in for the task factory (com.google.android.gms.tasks.Tasks.forResult). */
package com.google.android.gms.tasks;

public class Tasks {
    public static <T> Task<T> forResult(T value) {
        Task<T> task = new Task<>();
        task.setResult(value);
        return task;
    }
}
