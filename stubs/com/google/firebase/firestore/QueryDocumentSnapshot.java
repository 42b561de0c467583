/* Stand-in for Cloud Firestore (com.google.firebase.firestore.QueryDocumentSnapshot): a document in a query result. */
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
