/* Stand-in for the Firebase Realtime Database (com.google.firebase.database.DatabaseReference): a location in the
 * in-memory tree that can be written. */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null);
    }

    public DatabaseReference child(String pathString) {
        // Unchecked here; the real child() rejects paths with '.', '#', '$', '[' or ']'.
        return new DatabaseReference(database, FirebaseDatabase.append(path, pathString));
    }

    /** A child with a new unique key; later keys sort after earlier ones. Nothing is written. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the value here (null removes it); live listeners above, here or below hear of the change. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }
}
