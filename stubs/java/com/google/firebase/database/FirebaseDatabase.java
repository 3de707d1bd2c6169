// Stands in for firebase-database's com.google.firebase.database.FirebaseDatabase (no registry serves firebase-database):
// one in-memory tree of values for the process, written through DatabaseReference.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

/** The database: a tree of values kept in memory. */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Map<String, Object> root = new LinkedHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** A reference to the root. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** A reference to the node at path ("a/b/c"). */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** The value stored at path (maps for inner nodes), or null: how a test reads what the app wrote. */
    public synchronized Object snapshot(String path) {
        Object node = root;
        for (String key : DatabaseReference.keys(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }
}
