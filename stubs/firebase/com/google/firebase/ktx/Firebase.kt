/*
 * Stand-in for the Firebase Kotlin extensions' entry point (firebase-ktx is not served here).
 */
package com.google.firebase.ktx

object Firebase
