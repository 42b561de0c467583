/* Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestoreException): a failed operation. */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    FirebaseFirestoreException(String message) {
        super(message);
    }
}
