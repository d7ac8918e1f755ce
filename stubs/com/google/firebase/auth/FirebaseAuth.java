package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth, the sign-in service, which can't be reached here: only the members
 * the app calls. Nobody signs in through it, so there is no current user.
 **/
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }
}
