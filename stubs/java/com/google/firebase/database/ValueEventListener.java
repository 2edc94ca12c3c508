// Stand-in for the Firebase Realtime Database client, which no registry here serves: a small
// in-memory database in this process, with only the members the app calls.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
