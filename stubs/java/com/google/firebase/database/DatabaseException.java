// Stands in for firebase-database's com.google.firebase.database.DatabaseException (no registry serves firebase-database).
package com.google.firebase.database;

/** A value that the database can't take. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
