// Stands in for firebase-database-ktx's com.google.firebase.database.ktx.database (no registry serves firebase-database).
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

/** The default FirebaseDatabase instance. */
val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
