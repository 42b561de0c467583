/* Stand-in for Cloud Storage for Firebase (com.google.firebase.storage.StorageReference): a path in the bucket. */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileNotFoundException;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public UploadTask putFile(Uri uri) {
        synchronized (storage) {
            storage.files.put(path, uri);
        }
        return new UploadTask();
    }

    public Task<Uri> getDownloadUrl() {
        Uri uri;
        synchronized (storage) {
            uri = storage.files.get(path);
        }
        // A missing path fails with FileNotFoundException here, whereas Firebase Storage fails
        // with a StorageException whose code is ERROR_OBJECT_NOT_FOUND.
        return uri != null ? Tasks.forResult(uri)
                : Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
    }
}
