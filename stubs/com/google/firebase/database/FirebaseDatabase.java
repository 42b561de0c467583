/* Stand-in for the Firebase Realtime Database (com.google.firebase.database), which the registry does not serve:
 * one JSON-like tree in memory (maps of Strings, Longs, Doubles and Booleans), written through DatabaseReference and
 * read through single or live value listeners, which are called on the main looper. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Keeps the database as one in-memory tree under this object's lock: each write stores a
 * normalized copy, drops emptied parents, then re-reads every live listener's path and posts a
 * snapshot to the main looper when its value changed.
 */
public class FirebaseDatabase {

    private static final String KEY_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private Object root;
    private long pushCount;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return FirebaseApp.getInstance().get(FirebaseDatabase.class);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    static List<String> append(List<String> path, String childPath) {
        List<String> result = new ArrayList<>(path);
        for (String segment : childPath.split("/")) {
            if (!segment.isEmpty()) {
                result.add(segment);
            }
        }
        return result;
    }

    /** A push key: the time, then a running count, both in characters that sort in the order they were made. */
    synchronized String nextPushKey() {
        return encode(System.currentTimeMillis(), 8) + encode(pushCount++, 12);
    }

    private static String encode(long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = KEY_CHARS.charAt((int) (value % 64));
            value /= 64;
        }
        return new String(chars);
    }

    /** A copy of the value at the path, or null. */
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        Object stored = copy(value);
        if (path.isEmpty()) {
            root = stored;
        } else {
            if (!(root instanceof Map)) {
                root = new TreeMap<String, Object>(Query.KEY_ORDER);
            }
            List<Map<String, Object>> parents = new ArrayList<>();
            Map<String, Object> node = (Map<String, Object>) root;
            for (String key : path.subList(0, path.size() - 1)) {
                parents.add(node);
                Object child = node.get(key);
                if (!(child instanceof Map)) {
                    child = new TreeMap<String, Object>(Query.KEY_ORDER);
                    node.put(key, child);
                }
                node = (Map<String, Object>) child;
            }
            parents.add(node);
            if (stored == null) {
                node.remove(path.get(path.size() - 1));
            } else {
                node.put(path.get(path.size() - 1), stored);
            }
            // A node left with no children no longer exists.
            for (int i = parents.size() - 1; i > 0 && parents.get(i).isEmpty(); i--) {
                parents.get(i - 1).remove(path.get(i - 1));
            }
            if (((Map<?, ?>) root).isEmpty()) {
                root = null;
            }
        }
        for (Registration registration : new ArrayList<>(registrations)) {
            Object now = read(registration.query.path);
            if (!Objects.equals(now, registration.last)) {
                registration.last = now;
                deliver(registration, now);
            }
        }
    }

    /** Stored form of a value: maps copied with their null and empty entries left out, whole numbers as Long. */
    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new TreeMap<>(Query.KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = copy(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value == null || value instanceof String || value instanceof Long || value instanceof Double
                || value instanceof Boolean) {
            return value;
        }
        // Model objects are refused here, while the real SDK's setValue turns a class's public
        // fields and getters into a map.
        throw new IllegalArgumentException("Can't store a " + value.getClass().getName()
                + " here: pass a Map, String, number or Boolean");
    }

    synchronized void addSingle(Query query, ValueEventListener listener) {
        Registration registration = new Registration(query, listener);
        deliver(registration, read(query.path));
    }

    synchronized void addLive(Query query, ValueEventListener listener) {
        Registration registration = new Registration(query, listener);
        registrations.add(registration);
        registration.last = read(query.path);
        deliver(registration, registration.last);
    }

    synchronized void remove(ValueEventListener listener) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.listener == listener) {
                registrations.remove(registration);
            }
        }
    }

    private void deliver(final Registration registration, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(registration.query.getRef(), value, registration.query.orderBy);
        final boolean live = registrations.contains(registration);
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean stillListening;
            synchronized (this) {
                stillListening = !live || registrations.contains(registration);
            }
            if (stillListening) {
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        Object last;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
