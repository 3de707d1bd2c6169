// Stand-in for firebase-database-ktx's Firebase.database (no registry serves firebase-database).
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

/** The database of the default app. */
val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
