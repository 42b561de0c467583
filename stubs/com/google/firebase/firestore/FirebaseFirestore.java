/* Stand-in for Cloud Firestore (com.google.firebase.firestore), which the registry does not serve: collections of
 * documents (field maps) in memory, written through DocumentReference and read with equality queries, once (get)
 * or live (snapshot listeners, called on the main looper). Query results come in document-id order. */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return FirebaseApp.getInstance().get(FirebaseFirestore.class);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized TreeMap<String, Map<String, Object>> documents(String collection) {
        return collections.computeIfAbsent(collection, k -> new TreeMap<>());
    }

    /** Stored form of a field value: whole numbers as Long, maps copied. */
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), normalize(entry.getValue()));
            }
            return map;
        }
        return value;
    }

    synchronized QuerySnapshot run(Query query) {
        List<QueryDocumentSnapshot> matches = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : documents(query.collection).entrySet()) {
            if (query.matches(document.getValue())) {
                matches.add(new QueryDocumentSnapshot(document.getKey(), new HashMap<>(document.getValue())));
            }
        }
        return new QuerySnapshot(matches);
    }

    /** Called after every write: each live query whose results changed hears of it. */
    synchronized void changed(String collection) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.query.collection.equals(collection)) {
                QuerySnapshot now = run(registration.query);
                if (!now.equals(registration.last)) {
                    registration.last = now;
                    deliver(registration, now);
                }
            }
        }
    }

    synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        final Registration registration = new Registration(query, listener);
        registrations.add(registration);
        registration.last = run(query);
        deliver(registration, registration.last);
        return () -> {
            synchronized (FirebaseFirestore.this) {
                registrations.remove(registration);
            }
        };
    }

    private void deliver(final Registration registration, final QuerySnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean stillListening;
            synchronized (this) {
                stillListening = registrations.contains(registration);
            }
            if (stillListening) {
                // The error argument is always null in this stub, whereas Cloud Firestore can call
                // a snapshot listener with a FirebaseFirestoreException, for example when security
                // rules deny the query.
                registration.listener.onEvent(snapshot, null);
            }
        });
    }

    private static final class Registration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        QuerySnapshot last;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
