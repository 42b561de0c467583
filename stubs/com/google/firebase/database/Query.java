/* Stand-in for the Firebase Realtime Database (com.google.firebase.database.Query): a location read through value
 * listeners, optionally with its children ordered by one child key. */
package com.google.firebase.database;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {

    /** Children order by key: keys that are 32-bit integers first, by number, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a);
        Integer y = asInt(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        return x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };

    final FirebaseDatabase database;
    final List<String> path;
    final String orderBy;

    Query(FirebaseDatabase database, List<String> path, String orderBy) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    public Query orderByChild(String childPath) {
        return new Query(database, path, childPath);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addSingle(this, listener);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addLive(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        // Every registration of this listener goes, whatever its query; the real
        // removeEventListener removes it only from the query it is called on.
        database.remove(listener);
    }

    /** Orders two children by the value under the ordering key: none, false, true, numbers, strings, maps. */
    static int compareChildren(String orderBy, String keyA, Object a, String keyB, Object b) {
        int result = Integer.compare(rank(childValue(a, orderBy)), rank(childValue(b, orderBy)));
        Object x = childValue(a, orderBy);
        Object y = childValue(b, orderBy);
        if (result == 0 && x instanceof Number) {
            result = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        } else if (result == 0 && x instanceof String) {
            result = ((String) x).compareTo((String) y);
        }
        return result != 0 ? result : KEY_ORDER.compare(keyA, keyB);
    }

    private static Object childValue(Object node, String childPath) {
        for (String key : childPath.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        return value instanceof Number ? 3 : value instanceof String ? 4 : 5;
    }
}
