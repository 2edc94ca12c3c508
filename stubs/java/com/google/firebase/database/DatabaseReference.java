// Stand-in for the Firebase Realtime Database client, which no registry here serves: a small
// in-memory database in this process, with only the members the app calls.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    /** "" for the root, else "/name/name...". */
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void setValue(Object value) {
        database.write(path, value);
    }
}
