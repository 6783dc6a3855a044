/*
 * Drives the entry screens through AppDriver helpers such as startApp, type, click, snackbar,
 * idle, join, loginAs and joinAndLogin. Each test checks what a step leaves behind: error texts on
 * the TextInputLayouts, snackbar messages, the "isSession" and "isTeacher" flags in
 * OfmPreferences, FirebaseAuth's accounts and current user, database records, and whether another
 * activity was started. Accounts are seeded by calling FirebaseAuth directly. FirebaseAuth keeps
 * accounts in memory under their lower-cased email and signs in each account it creates. Each test
 * uses addresses of its own.
 */
package com.app.ofmstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.app.ofmstudio.presentation.dashboard.activities.DashboardActivity;
import com.app.ofmstudio.presentation.preferences.OfmPreferences;
import com.app.ofmstudio.utils.Constants;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The entry screens as a user works them: start, login, join, password reset, and the app's own sign-in.
 */
public class EntryTest extends AppDriver {

    /**
     * Returns the error text shown under the TextInputLayout with this id, or null when the field
     * shows no error, which is what the assertNull checks rely on.
     */
    private static CharSequence error(Activity activity, int id) {
        return ((TextInputLayout) activity.findViewById(id)).getError();
    }

    @Test
    public void startShowsLoginFormAfterSplash() {
        Activity activity = startApp();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layContent).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvBrand).getVisibility());
        assertTrue(activity.findViewById(R.id.btLogin).isShown());
        // With no saved session the app starts no other activity after the splash, which is what
        // separates this case from the next test.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void startWithSavedSessionGoesToDashboard() {
        // Setting "isSession" before start is the only difference from the test above, and it is
        // enough to send the app straight to DashboardActivity.
        OfmPreferences.putBoolean(RuntimeEnvironment.getApplication(), "isSession", true);
        startApp();
        assertNotNull(next(DashboardActivity.class));
    }

    @Test
    public void loginFormChecksItsFields() {
        Activity activity = startApp();
        // With both fields empty, one click marks both of them, so the login form checks every
        // field rather than stopping at the first.
        click(activity, R.id.btLogin);
        assertEquals("Email is required", error(activity, R.id.tlEmail));
        assertEquals("Password is required", error(activity, R.id.tlPassword));

        // These errors change as the text is typed, with no further click: a malformed address
        // sets "Invalid Email" and a valid one clears it.
        type(activity, R.id.etEmail, "not-an-email");
        assertEquals("Invalid Email", error(activity, R.id.tlEmail));
        type(activity, R.id.etEmail, "student@mail.example");
        assertNull(error(activity, R.id.tlEmail));
        type(activity, R.id.etPassword, "secret");
        assertNull(error(activity, R.id.tlPassword));
        // The typed password must not appear in the log; ShadowLog gathers the android.util.Log
        // calls made during the test.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("secret")));
        // Clearing the password brings its error back, and a click with the password still empty
        // keeps the same message.
        type(activity, R.id.etPassword, "");
        assertEquals("Password is required", error(activity, R.id.tlPassword));
        click(activity, R.id.btLogin);
        assertEquals("Password is required", error(activity, R.id.tlPassword));

        // An address with no dot after the @ is still refused when submitted with a valid
        // password, and nothing is opened.
        type(activity, R.id.etEmail, "still@bad");
        type(activity, R.id.etPassword, "secret");
        click(activity, R.id.btLogin);
        assertEquals("Invalid Email", error(activity, R.id.tlEmail));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void teacherSignsInWithTheAccountPasswordOnly() {
        // Seeds the teacher account under Constants.EMAIL_VALUE; this call also makes it
        // FirebaseAuth's current user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(Constants.EMAIL_VALUE, TEACHER_PASSWORD);
        Activity activity = startApp();
        type(activity, R.id.etEmail, Constants.EMAIL_VALUE);
        click(activity, R.id.btLogin);
        // The teacher's address needs a password in the form like any other.
        assertEquals("Password is required", error(activity, R.id.tlPassword));
        type(activity, R.id.etPassword, "wrong");
        click(activity, R.id.btLogin);
        // For this address a wrong password shows the app's generic message, not the service's
        // "The password is wrong." that a student account gets below, and neither preference flag
        // is set.
        assertEquals("Some error occurred, Please try again later!", snackbar(activity));
        assertFalse(OfmPreferences.getBoolean(activity, "isSession"));
        assertFalse(OfmPreferences.getBoolean(activity, "isTeacher"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The address is typed in mixed case, and FirebaseAuth looks accounts up by the
        // lower-cased email, so the right password still reaches the account created above and
        // saves both "isSession" and "isTeacher".
        assertNotNull(loginAs("Teacher@Login.Example", TEACHER_PASSWORD));
        assertTrue(OfmPreferences.getBoolean(activity, "isSession"));
        assertTrue(OfmPreferences.getBoolean(activity, "isTeacher"));
        assertEquals(Constants.EMAIL_VALUE, FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void verifiedStudentSignsIn() {
        // joinAndLogin goes through the join form and then the login form; the account is treated
        // as a student, since "isTeacher" stays false.
        assertNotNull(joinAndLogin("Ana", "21", "ana@mail.example", "secret1"));
        assertTrue(OfmPreferences.getBoolean(RuntimeEnvironment.getApplication(), "isSession"));
        assertFalse(OfmPreferences.getBoolean(RuntimeEnvironment.getApplication(), "isTeacher"));
        assertEquals("ana@mail.example", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void unverifiedStudentGetsTheMailAgain() {
        // Creating the account here sends no verification mail, so a mail counted later can only
        // come from the login attempt.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ben@mail.example", "secret2");
        Activity activity = startApp();
        type(activity, R.id.etEmail, "ben@mail.example");
        type(activity, R.id.etPassword, "secret2");
        click(activity, R.id.btLogin);
        assertTrue(snackbar(activity).startsWith("Oops, You haven't verified your email yet."));
        // openVerificationLink returns true only when at least one verification mail was sent to
        // the account, so this shows the refused login sent the mail again.
        assertTrue(FirebaseAuth.getInstance().openVerificationLink("ben@mail.example"));
        assertFalse(OfmPreferences.getBoolean(RuntimeEnvironment.getApplication(), "isSession"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordAndUnknownEmailShowTheServiceMessage() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("cara@mail.example", "secret3");
        Activity activity = startApp();
        type(activity, R.id.etEmail, "cara@mail.example");
        type(activity, R.id.etPassword, "wrong");
        click(activity, R.id.btLogin);
        // For a known address with the wrong password, the snackbar shows FirebaseAuth's exception
        // message unchanged.
        assertEquals("The password is wrong.", snackbar(activity));
        // Moves the main looper 4 s ahead so the first snackbar has gone and the next one read
        // belongs to the second attempt.
        idle(4000);
        // Only the email changes while "wrong" stays typed; signInWithEmailAndPassword checks for
        // the account before the password, so the unknown-address message is the one shown.
        type(activity, R.id.etEmail, "nobody@mail.example");
        click(activity, R.id.btLogin);
        assertEquals("There is no account for nobody@mail.example.", snackbar(activity));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void joinCreatesTheAccountAndProfile() {
        Activity activity = startApp();
        // The account that join creates becomes FirebaseAuth's current user, which is how its uid
        // is found next.
        join(activity, "Dan", "30", "dan@mail.example", "secret4");
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("dan@mail.example", user.getEmail());
        // Succeeds only because the join sent a verification mail to the new account.
        assertTrue(FirebaseAuth.getInstance().openVerificationLink("dan@mail.example"));
        // The profile is written under USER_TABLE, keyed by the new uid, and holds name, age and
        // email but no password.
        assertEquals("{name=Dan, age=30, email=dan@mail.example}", String.valueOf(stored(Constants.USER_TABLE + "/" + user.getUid())));
        assertNotNull(activity.findViewById(R.id.btJoin));
        // the snackbar shows while the form waits 1 s before going back to login
        assertEquals("You are registered successfully. Please verify your email dan@mail.example .", snackbar(activity));
        // The join button is gone and the login button is present, so the form went back to login
        // on its own.
        assertNull(activity.findViewById(R.id.btJoin));
        assertNotNull(activity.findViewById(R.id.btLogin));
    }

    @Test
    public void joinChecksFieldsInOrder() {
        Activity activity = startApp();
        // tvNewHere opens the join form, and submitting it empty marks only the name.
        click(activity, R.id.tvNewHere);
        click(activity, R.id.btJoin);
        assertEquals("Name is required", error(activity, R.id.tlFName));
        // Age shows no error while the name is missing, because the join form reports one field at
        // a time, in the order name, age, email, password.
        assertNull(error(activity, R.id.tlAge));
        type(activity, R.id.etFName, "Eve");
        click(activity, R.id.btJoin);
        assertEquals("Age is required", error(activity, R.id.tlAge));
        // Both 7 and 121 are refused with the same message, while 8 passes the age check, as the
        // next error moves on to the email.
        type(activity, R.id.etAge, "7");
        click(activity, R.id.btJoin);
        assertEquals("Age should be greater than 8 years and maximum of 120 years", error(activity, R.id.tlAge));
        type(activity, R.id.etAge, "121");
        click(activity, R.id.btJoin);
        assertEquals("Age should be greater than 8 years and maximum of 120 years", error(activity, R.id.tlAge));
        type(activity, R.id.etAge, "8");
        click(activity, R.id.btJoin);
        // An empty email here reads "Invalid email" with a lower-case e, unlike the login form's
        // "Email is required".
        assertEquals("Invalid email", error(activity, R.id.tlEmail));
        type(activity, R.id.etEmail, "eve@mail.example");
        click(activity, R.id.btJoin);
        assertEquals("Password is required", error(activity, R.id.tlPassword));
        // sendPasswordResetEmail fails only for an address with no account, so none of the refused
        // submits created one.
        assertNotNull(FirebaseAuth.getInstance().sendPasswordResetEmail("eve@mail.example").getException());
    }

    @Test
    public void joinWithAnEmailInUseShowsTheServiceMessage() {
        // The join below uses another password, which changes nothing, since
        // createUserWithEmailAndPassword refuses any address it already holds.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("fay@mail.example", "secret5");
        Activity activity = startApp();
        join(activity, "Fay", "40", "fay@mail.example", "other");
        assertEquals("The email fay@mail.example is already in use by another account.", snackbar(activity));
        // Waits past the 1 s return delay that follows a successful join; the join form stays,
        // because a failed join does not go back to login.
        idle(1500);
        assertNotNull(activity.findViewById(R.id.btJoin));
    }

    @Test
    public void forgotPasswordSendsTheResetMail() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("gil@mail.example", "secret6");
        Activity activity = startApp();
        // tvForgetPass opens the reset form.
        click(activity, R.id.tvForgetPass);
        type(activity, R.id.etEmail, "gil@");
        click(activity, R.id.btReset);
        // The reset form's message ends in a period, unlike the login form's "Invalid Email".
        assertEquals("Invalid email.", error(activity, R.id.tlEmail));

        type(activity, R.id.etEmail, "nobody@mail.example");
        click(activity, R.id.btReset);
        // An address with no account gets the service message, and the reset form is still there
        // after the snackbar has timed out.
        assertEquals("There is no account for nobody@mail.example.", snackbar(activity));
        idle(4000);
        assertNotNull(activity.findViewById(R.id.btReset));

        // The spaces around the address must be dropped before the request, because FirebaseAuth
        // lower-cases its key but does not trim it, so the padded text would find no account; the
        // message shows the address without them.
        type(activity, R.id.etEmail, " gil@mail.example ");
        click(activity, R.id.btReset);
        // The reset form is still up right after the click and is replaced by the login form once
        // the snackbar has been read, as after a join.
        assertNotNull(activity.findViewById(R.id.btReset));
        assertEquals("Reset password link sent to you email gil@mail.example. Please check you email.", snackbar(activity));
        assertNull(activity.findViewById(R.id.btReset));
        assertNotNull(activity.findViewById(R.id.btLogin));
    }

    @Test
    public void backBeforeTheDelayedReturnLeavesTheLoginForm() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("hal@mail.example", "secret9");
        Activity activity = startApp();
        click(activity, R.id.tvForgetPass);
        type(activity, R.id.etEmail, "hal@mail.example");
        click(activity, R.id.btReset);
        // Back is pressed while the reset form waits to return to login, and after the 1.5 s idle
        // the login form is the one shown.
        activity.onBackPressed();
        idle(1500);
        assertTrue(activity.findViewById(R.id.btLogin).isShown());

        // The same check after a successful join, which also returns to login after a delay.
        join(activity, "Ida", "22", "ida@mail.example", "secret10");
        activity.onBackPressed();
        idle(1500);
        assertTrue(activity.findViewById(R.id.btLogin).isShown());
    }

    @Test
    public void firebaseAuthenticateSignsInAnonymously() {
        // Signs out first, so any user found afterwards can only come from firebaseAuthenticate.
        FirebaseAuth.getInstance().signOut();
        ((OFMStudioApp) RuntimeEnvironment.getApplication()).firebaseAuthenticate();
        // FirebaseAuth runs task listeners on the main thread after the call returns, so the
        // looper must run before the result is read.
        idle(0);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // An anonymous sign-in gives a user that has a uid and no email.
        assertNotNull(user.getUid());
        assertNull(user.getEmail());
    }
}
