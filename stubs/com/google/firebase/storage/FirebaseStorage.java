/* Stand-in for Cloud Storage for Firebase (com.google.firebase.storage), which the registry does not serve: keeps,
 * in memory, which local file was uploaded to each path; the download URL of a path is that file's Uri. */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {

    final Map<String, Uri> files = new HashMap<>();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return FirebaseApp.getInstance().get(FirebaseStorage.class);
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
