/* Stand-in for a document reference (com.google.firebase.firestore.DocumentReference); key is the document path. */
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.model.mutation.DeleteMutation;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.Precondition;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    public final String key;
    public final FirebaseFirestore firestore;

    public DocumentReference(FirebaseFirestore db, String path) {
        this.firestore = db;
        this.key = path;
    }

    public String getId() {
        return key.substring(key.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collection) {
        return new CollectionReference(firestore, key + "/" + collection);
    }

    public Task<Void> set(Map<String, ?> data) {
        return write(Store.set(key, data, false));
    }

    public Task<Void> set(Map<String, ?> data, SetOptions options) {
        return write(Store.set(key, data, options.merge));
    }

    public Task<Void> update(FirebaseFirestore.ParsedUpdateData update) {
        return write(Store.update(key, update.fields));
    }

    public Task<Void> update(String field, Object value, Object... more) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        // An odd-length more silently drops its last name here, while the library rejects a field
        // list without a matching value.
        for (int i = 0; i + 1 < more.length; i += 2) {
            fields.put((String) more[i], more[i + 1]);
        }
        return update(firestore.userDataReader.parseUpdateData(fields));
    }

    public Task<Void> delete() {
        return write(new DeleteMutation(key, Precondition.NONE));
    }

    public Task<DocumentSnapshot> get() {
        // Returns an already completed task read from memory, while the library's get completes
        // only when the read finishes.
        return Tasks.forResult(Store.snapshot(firestore, key));
    }

    public ListenerRegistration addSnapshotListener(EventListener listener) {
        return Store.listen(() -> Store.snapshot(firestore, key), listener);
    }

    public ListenerRegistration addSnapshotListener(Activity activity, EventListener listener) {
        ListenerRegistration registration = addSnapshotListener(listener);
        Task.untilStop(activity, registration::remove);
        return registration;
    }

    private Task<Void> write(Mutation mutation) {
        return firestore.client.write(Collections.singletonList(mutation));
    }
}
