package com.app.ofmstudio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ofmstudio.presentation.dashboard.activities.DashboardActivity;
import com.app.ofmstudio.utils.Constants;
import com.app.ofmstudio.utils.Utility;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Drives the app as its user does: started from the manifest's launcher, then through its own
 * screens. The stand-ins keep their data for the life of the process, so each test uses emails
 * of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {

    @Before
    public void freshProcess() {
        // a new process starts with the splash; only the join and reset screens turn it off
        Utility.showOrNone = false;
    }

    protected static Activity startApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        try {
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            idle(4000);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle(0);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(100);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The activity that the app started last, which the host then starts. */
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle(100);
        return activity;
    }

    /**
     * The text of the snackbar shown last, or null. A snackbar still current from an earlier
     * test leaves first (the snackbar manager is one per process), so this waits a moment.
     */
    protected static String snackbar(Activity activity) {
        idle(1000);
        return lastSnackbar(activity.getWindow().getDecorView());
    }

    private static String lastSnackbar(View view) {
        String found = view.getId() == com.google.android.material.R.id.snackbar_text ? ((TextView) view).getText().toString() : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String inChild = lastSnackbar(((ViewGroup) view).getChildAt(i));
            found = inChild != null ? inChild : found;
        }
        return found;
    }

    /** What the database holds at path, as the app's listeners get it. */
    protected static Object stored(String path) {
        Object[] value = new Object[1];
        OFMStudioApp.getFbDBInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle(0);
        return value[0];
    }

    protected static DashboardActivity loginAs(String email, String password) {
        Activity login = startApp();
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, password);
        click(login, R.id.btLogin);
        return next(DashboardActivity.class);
    }

    /** The teacher's account on the sign-in service, made once for the process. */
    protected static final String TEACHER_PASSWORD = "teacher-secret";

    protected static DashboardActivity loginAsTeacher() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(Constants.EMAIL_VALUE, TEACHER_PASSWORD);
        return loginAs(Constants.EMAIL_VALUE, TEACHER_PASSWORD);
    }

    /** Fills the join form that "New here" on the login form opens, and sends it. */
    protected static void join(Activity entry, String name, String age, String email, String password) {
        click(entry, R.id.tvNewHere);
        type(entry, R.id.etFName, name);
        type(entry, R.id.etAge, age);
        type(entry, R.id.etEmail, email);
        type(entry, R.id.etPassword, password);
        click(entry, R.id.btJoin);
    }

    /** Joins through the app's own form, opens the verification mail's link and signs in. */
    protected static DashboardActivity joinAndLogin(String name, String age, String email, String password) {
        join(startApp(), name, age, email, password);
        idle(1500);
        FirebaseAuth.getInstance().openVerificationLink(email);
        return loginAs(email, password);
    }
}
