/*
 * Keeps one FirebaseAuth, one FirebaseDatabase and the Application object in static fields so any
 * code in the process can reach them. onCreate fills all three. The two Firebase getters also
 * create their handle on first call if it is still null. getInstance does no such thing and
 * returns null until onCreate has run.
 */
package com.app.ofmstudio;

import android.app.Application;
import android.util.Log;

import com.app.ofmstudio.utils.Constants;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

public class OFMStudioApp extends Application {
    private static FirebaseAuth mFirebaseAuth;
    private static FirebaseDatabase mFirebaseDatabase;
    private static OFMStudioApp singletonApp;

    @Override
    public void onCreate() {
        super.onCreate();
        singletonApp = this;
        mFirebaseAuth = FirebaseAuth.getInstance();
        // The database handle is opened for the reference in Constants.DB_REF rather than as the
        // default instance.
        mFirebaseDatabase = FirebaseDatabase.getInstance(Constants.DB_REF);
    }

    public static FirebaseAuth getFbAuthInstance() {
        if (mFirebaseAuth == null) {
            mFirebaseAuth = FirebaseAuth.getInstance();
        }
        return mFirebaseAuth;
    }

    public static FirebaseDatabase getFbDBInstance() {
        if (mFirebaseDatabase == null) {
            mFirebaseDatabase = FirebaseDatabase.getInstance(Constants.DB_REF);
        }
        return mFirebaseDatabase;
    }

    public static OFMStudioApp getInstance() {
        return singletonApp;
    }

    /**
     * Reads the field directly, so onCreate must have run; the listener logs whether the sign-in
     * succeeded.
     */
    public void firebaseAuthenticate() {
        mFirebaseAuth.signInAnonymously().addOnCompleteListener(task -> Log.e("authenticateDevice", task.isSuccessful() + task.toString()));
    }
}
