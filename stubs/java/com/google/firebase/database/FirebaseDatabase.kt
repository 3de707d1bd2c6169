// Stand-in for firebase-database's FirebaseDatabase (com.google.firebase:firebase-database, which no registry
// serves): the members the app calls. A reference writes to the app's Realtime Database through its REST API.
package com.google.firebase.database

import com.google.firebase.FirebaseApp

class FirebaseDatabase private constructor(private val databaseUrl: String?) {

    /** The location at [path] (slash separated) under the database root. */
    fun getReference(path: String): DatabaseReference = DatabaseReference(databaseUrl, path)

    companion object {
        /** The database of the default app: the URL its FirebaseOptions carry. */
        @JvmStatic
        fun getInstance(): FirebaseDatabase = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseDatabase = FirebaseDatabase(app.options.databaseUrl)
    }
}
