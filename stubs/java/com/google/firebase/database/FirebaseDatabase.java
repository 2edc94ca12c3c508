// Stand-in for the Firebase Realtime Database client, which no registry here serves: a small
// in-memory database in this process, with only the members the app calls.
// Nodes are nested maps under one root; a listener gets its node's value on the main looper when
// it is added and again after every write to that node, above it or below it.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new HashMap<>();
    private final List<String> listenedPaths = new ArrayList<>();
    private final List<ValueEventListener> listeners = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listenedPaths.add(path);
        listeners.add(listener);
        deliver(path, listener);
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        if (value instanceof Map) {
            value = new HashMap<>((Map<String, Object>) value);
        }
        Map<String, Object> node = root;
        String[] names = path.substring(1).split("/");
        for (int i = 0; i < names.length - 1; i++) {
            Object child = node.get(names[i]);
            if (!(child instanceof Map)) {
                child = new HashMap<String, Object>();
                node.put(names[i], child);
            }
            node = (Map<String, Object>) child;
        }
        node.put(names[names.length - 1], value);
        for (int i = 0; i < listeners.size(); i++) {
            String listened = listenedPaths.get(i);
            if (listened.equals(path) || path.startsWith(listened + "/") || listened.startsWith(path + "/")) {
                deliver(listened, listeners.get(i));
            }
        }
    }

    private void deliver(String path, final ValueEventListener listener) {
        // The snapshot holds the live node, so a later write beneath it shows through; real
        // snapshots are fixed copies.
        final DataSnapshot snapshot = new DataSnapshot(read(path));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private Object read(String path) {
        DataSnapshot snapshot = new DataSnapshot(root);
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                snapshot = snapshot.child(name);
            }
        }
        return snapshot.getValue();
    }
}
