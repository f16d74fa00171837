// Stand-in for Firebase Realtime Database (firebase-database, not served): com.google.firebase.database.FirebaseDatabase.
// The tree is read as JSON from the URL in the system property "fitket.firebase.url".
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(System.getProperty("fitket.firebase.url", "http://127.0.0.1:8080/firebase.json"));
    }
}
