/* Stand-in for Cloud Firestore (com.google.firebase.firestore.CollectionReference): a collection of documents. */
package com.google.firebase.firestore;

import java.util.ArrayList;

/**
 * Hands out references to documents in one collection.
 */
public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath, new ArrayList<>());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collection, documentPath);
    }
}
