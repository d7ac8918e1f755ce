package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's signed-in user: only the member the app calls.
 **/
public abstract class FirebaseUser {

    public abstract String getUid();
}
