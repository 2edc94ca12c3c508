// Stand-in for the Firebase Realtime Database client, which no registry here serves: a small
// in-memory database in this process, with only the members the app calls.
// Nothing here fails, so nothing makes one.
package com.google.firebase.database;

public class DatabaseError {
}
