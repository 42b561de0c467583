/* Stand-in for the Firebase Realtime Database (com.google.firebase.database.DatabaseError): why a listener was
 * cancelled. The in-memory database has no rules or network, so it never cancels one. */
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
