// Stand-in for Firebase Authentication's FirebaseUser (see FirebaseAuth in this folder).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A signed-in user; an anonymous one has no email. New accounts are unverified.
 */
public class FirebaseUser {

    private final String uid;
    private final String email;
    boolean emailVerified;
    int verificationMails;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /**
     * Records the mail; FirebaseAuth.openVerificationLink stands for the user opening it.
     */
    public Task<Void> sendEmailVerification() {
        verificationMails++;
        return Tasks.forResult(null);
    }
}
