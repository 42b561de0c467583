/* Stand-in for Cloud Firestore (com.google.firebase.firestore.DocumentReference): one document, written with a map
 * of fields. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    /** Replaces the document with these fields. */
    public Task<Void> set(Object data) {
        return write(data, false, false);
    }

    /** With SetOptions.merge() the given fields are written and the document's other fields kept. */
    public Task<Void> set(Object data, SetOptions options) {
        // Merge here replaces fields at top level only; Firebase merges nested maps into the
        // stored ones.
        return write(data, options.merge, false);
    }

    /** Writes the given fields into the document; fails if the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        return write(data, true, true);
    }

    @SuppressWarnings("unchecked")
    private Task<Void> write(Object data, boolean merge, boolean mustExist) {
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("Document data must be a Map of fields");
        }
        synchronized (firestore) {
            Map<String, Map<String, Object>> documents = firestore.documents(collection);
            Map<String, Object> fields = (Map<String, Object>) FirebaseFirestore.normalize(data);
            Map<String, Object> existing = documents.get(id);
            if (mustExist && existing == null) {
                return Tasks.forException(new FirebaseFirestoreException("No document to update: " + collection + "/" + id));
            }
            if (merge && existing != null) {
                existing.putAll(fields);
            } else {
                documents.put(id, fields);
            }
            firestore.changed(collection);
        }
        return Tasks.forResult(null);
    }
}
