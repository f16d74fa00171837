// Stand-in for Firebase Realtime Database (firebase-database, not served): com.google.firebase.database.DatabaseError.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
