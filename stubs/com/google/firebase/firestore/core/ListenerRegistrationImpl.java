/* Stand-in for the snapshot listener registration (ListenerRegistration implementation of the document database). */
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Store;

import java.util.function.Supplier;

public class ListenerRegistrationImpl implements ListenerRegistration {
    private final Supplier<Object> source;
    private final EventListener listener;
    private Object last;
    private volatile boolean active = true;

    public ListenerRegistrationImpl(Supplier<Object> source, EventListener listener) {
        this.source = source;
        this.listener = listener;
    }

    public void remove() {
        active = false;
        Store.remove(this);
    }

    // Called by the store at registration and after each write; fires only when the result changed.
    public void refresh() {
        Object now = source.get();
        if (now.equals(last)) {
            return;
        }
        last = now;
        Task.MAIN.execute(() -> {
            if (active) {
                listener.onEvent(now, null);
            }
        });
    }
}
