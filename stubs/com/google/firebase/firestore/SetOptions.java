/* Stand-in for Cloud Firestore (com.google.firebase.firestore.SetOptions): whether a set merges into the document. */
package com.google.firebase.firestore;

public final class SetOptions {

    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
