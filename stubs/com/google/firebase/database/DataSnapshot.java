/* Stand-in for the Firebase Realtime Database (com.google.firebase.database.DataSnapshot): the value at one location
 * when it was read. */
package com.google.firebase.database;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object value;
    private final String orderBy;

    DataSnapshot(DatabaseReference ref, Object value, String orderBy) {
        this.ref = ref;
        this.value = value;
        this.orderBy = orderBy;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** The value as stored: a Map of children, a String, Long, Double or Boolean, or null. */
    public Object getValue() {
        return value;
    }

    /** The value as a String, Long, Boolean, Map, ... or as a model whose public fields are named like the keys. */
    public <T> T getValue(Class<T> valueType) {
        return CustomClassMapper.convertToCustomClass(value, valueType);
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        Object node = value;
        for (String key : childRef.path.subList(ref.path.size(), childRef.path.size())) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(childRef, node, null);
    }

    /** The children in the order of the query (by key, or by the orderByChild value). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            List<Map.Entry<?, ?>> entries = new ArrayList<>(((Map<?, ?>) value).entrySet());
            if (orderBy != null) {
                entries.sort((a, b) -> Query.compareChildren(orderBy, (String) a.getKey(), a.getValue(),
                        (String) b.getKey(), b.getValue()));
            }
            for (Map.Entry<?, ?> entry : entries) {
                children.add(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue(), null));
            }
        }
        return children;
    }
}
