// Stand-in for Firebase Authentication (not served by any registry here): a sign-in service kept
// in memory for the life of the process, with only the members that the app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts by email in lower case, as the service keeps them, each with its password and a user
 * whose uid stays the same. Tasks come back complete; their listeners run on the main thread after
 * the call has returned.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInAnonymously() {
        return signIn(new FirebaseUser(newUid(), null));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!users.containsKey(key(email))) {
            return Tasks.forException(new Exception("There is no account for " + email + "."));
        }
        if (!passwords.get(key(email)).equals(password)) {
            return Tasks.forException(new Exception("The password is wrong."));
        }
        return signIn(users.get(key(email)));
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (users.containsKey(key(email))) {
            return Tasks.forException(new Exception("The email " + email + " is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(newUid(), key(email));
        users.put(key(email), user);
        passwords.put(key(email), password);
        return signIn(user);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!users.containsKey(key(email))) {
            return Tasks.forException(new Exception("There is no account for " + email + "."));
        }
        return Tasks.forResult(null);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /**
     * Stands for the user opening the link of a verification mail; called only by tests and
     * tries. Returns false, verifying nothing, when no such mail was sent to the account.
     */
    public boolean openVerificationLink(String email) {
        FirebaseUser user = users.get(key(email));
        if (user == null || user.verificationMails == 0) {
            return false;
        }
        user.emailVerified = true;
        return true;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    private static String key(String email) {
        return email.toLowerCase(Locale.ROOT);
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
