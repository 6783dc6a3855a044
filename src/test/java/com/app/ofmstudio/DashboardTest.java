/*
 * Checks the dashboard from a signed-in user's side: most tests sign in through AppDriver's
 * helpers, then click tabs and rows and read back views, started intents and stored data. Started
 * activities are taken with getNextStartedActivity, which removes each from the queue, so every
 * check sees only what its own click started. The last two tests call OfmPreferences and
 * VideosViewModel directly, with no screen.
 */
package com.app.ofmstudio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.EditText;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.ofmstudio.presentation.dashboard.activities.DashboardActivity;
import com.app.ofmstudio.presentation.dashboard.activities.SendEmailActivity;
import com.app.ofmstudio.presentation.dashboard.videos.VideosViewModel;
import com.app.ofmstudio.presentation.entrypoint.EntryHostActivity;
import com.app.ofmstudio.presentation.preferences.OfmPreferences;
import com.app.ofmstudio.utils.Constants;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The dashboard's tabs and screens as a user works them, reached by signing in from the app's start.
 */
public class DashboardTest extends AppDriver {

    /**
     * Id of the nav graph destination now shown in the dashboard's nav host; tests compare it with
     * the bottom-bar item ids, which are expected to equal the destination ids.
     */
    private static int destination(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_activity_dashboard).getCurrentDestination().getId();
    }

    @Test
    public void bottomNavigationSwitchesTabsAndBackLeaves() {
        DashboardActivity dashboard = loginAsTeacher();
        assertEquals(R.id.navigation_home, destination(dashboard));
        for (int tab : new int[]{R.id.navigation_videos, R.id.navigation_contact_us, R.id.navigation_profile, R.id.navigation_schedule}) {
            click(dashboard, tab);
            assertEquals(tab, destination(dashboard));
        }
        // After four tabs, a single back goes to home, not to the tab before, and a second back
        // from home finishes the activity.
        dashboard.onBackPressed();
        idle(100);
        assertEquals(R.id.navigation_home, destination(dashboard));
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void homeShowsBoldNameAndMovingPager() {
        DashboardActivity dashboard = loginAsTeacher();
        Spanned content = (Spanned) ((android.widget.TextView) dashboard.findViewById(R.id.tvHomeContent)).getText();
        assertEquals(dashboard.getString(R.string.home_text), content.toString());
        StyleSpan[] spans = content.getSpans(0, content.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        assertEquals(0, content.getSpanStart(spans[0]));
        // Exactly one bold span, covering characters 0 to 10 of the text.
        assertEquals(11, content.getSpanEnd(spans[0]));

        ViewPager pager = dashboard.findViewById(R.id.vpSmooth);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // The pager is expected to move by itself: one page after 3 s, and back on page 0 after 12
        // s more. At one step per 3 s that is five steps in 15 s, which wraps past the last of
        // five pages.
        idle(3000);
        assertEquals(1, pager.getCurrentItem());
        idle(12000);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void videosCueOnePlayerPerId() throws Exception {
        DashboardActivity dashboard = loginAsTeacher();
        click(dashboard, R.id.navigation_videos);
        assertEquals(dashboard.getString(R.string.vid_gallery), text(dashboard, R.id.tvTitle));
        RecyclerView videos = dashboard.findViewById(R.id.rvVideos);
        assertEquals(Constants.videoIds.length, videos.getAdapter().getItemCount());
        // Only laid-out rows are checked, so at least one must exist; positions that never got a
        // holder on screen are not covered.
        assertTrue(videos.getChildCount() > 0);
        for (int i = 0; i < videos.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = videos.getChildViewHolder(videos.getChildAt(i));
            // currentVideoId is private to the holder class, so it is read by reflection; renaming
            // that field breaks this test.
            Field cued = holder.getClass().getDeclaredField("currentVideoId");
            cued.setAccessible(true);
            assertEquals(Constants.videoIds[holder.getAdapterPosition()], cued.get(holder));
        }
    }

    @Test
    public void contactRowsOpenDialerMapAndEmailForm() {
        DashboardActivity dashboard = loginAsTeacher();
        click(dashboard, R.id.navigation_contact_us);
        click(dashboard, R.id.layCaller);
        // Each getNextStartedActivity takes the intent out of the queue, so the map check below
        // does not see the dial intent.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + Constants.CONTACT_NUMBER, dial.getDataString());
        click(dashboard, R.id.layAddress);
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:" + Constants.LATLNG_VALUES + "?z=18", map.getDataString());
        click(dashboard, R.id.layEmail);
        // next asserts the started class and builds the form activity from that intent.
        next(SendEmailActivity.class);
    }

    @Test
    public void sendEmailChecksFieldsThenOffersMailApps() {
        DashboardActivity dashboard = loginAsTeacher();
        click(dashboard, R.id.navigation_contact_us);
        click(dashboard, R.id.layEmail);
        SendEmailActivity form = next(SendEmailActivity.class);
        // An empty form stops at the subject error first; the message error only appears once the
        // subject is filled.
        click(form, R.id.btSend);
        assertEquals("Subject is required.", ((EditText) form.findViewById(R.id.etSubject)).getError());
        type(form, R.id.etSubject, "Trial class");
        click(form, R.id.btSend);
        assertEquals("Message is required.", ((EditText) form.findViewById(R.id.etMessage)).getError());
        // Neither failed send started anything.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        type(form, R.id.etMessage, "Is there room on Monday?");
        click(form, R.id.btSend);

        // The mail intent comes wrapped in a chooser; its extras carry the teacher's address as a
        // one-element array and the typed subject and message.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{Constants.EMAIL_VALUE}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Trial class", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Is there room on Monday?", email.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("message/rfc822", email.getType());
    }

    @Test
    public void profileShowsTheTeacher() {
        DashboardActivity dashboard = loginAsTeacher();
        click(dashboard, R.id.navigation_profile);
        assertEquals("Teacher", text(dashboard, R.id.tvName));
        assertEquals(Constants.EMAIL_VALUE, text(dashboard, R.id.tvEmail));
        // For the teacher the age line is expected to be empty, not Age: followed by nothing.
        assertEquals("", text(dashboard, R.id.tvAgeProfession));
    }

    @Test
    public void profileShowsTheStudentAndLogoutSignsOut() {
        DashboardActivity dashboard = joinAndLogin("Hana Lee", "19", "hana@mail.example", "secret7");
        click(dashboard, R.id.navigation_profile);
        assertEquals("Hana Lee", text(dashboard, R.id.tvName));
        assertEquals("hana@mail.example", text(dashboard, R.id.tvEmail));
        // The age is prefixed with Age: and a space, so 19 shows as Age: 19.
        assertEquals("Age: 19", text(dashboard, R.id.tvAgeProfession));
        // a later change of the profile reaches no listener of the profile screen once it is left
        click(dashboard, R.id.navigation_home);
        click(dashboard, R.id.navigation_profile);
        click(dashboard, R.id.navigation_home);
        // Writes under USER_TABLE/<uid>, the path of the signed-in student's record.
        String profile = Constants.USER_TABLE + "/" + FirebaseAuth.getInstance().getCurrentUser().getUid();
        OFMStudioApp.getFbDBInstance().getReference(profile).child("age").setValue("20");
        idle(100);
        // Reopening the tab must read the stored value afresh, showing 20 instead of the 19 the
        // form sent.
        click(dashboard, R.id.navigation_profile);
        assertEquals("Age: 20", text(dashboard, R.id.tvAgeProfession));

        click(dashboard, R.id.btLogout);
        // Logout must clear the session flag, sign out and finish the dashboard before the entry
        // screen starts.
        assertFalse(OfmPreferences.getBoolean(dashboard, "isSession"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(dashboard.isFinishing());
        Activity entry = next(EntryHostActivity.class);
        // Waits the same 4 s that startApp waits before its login form can be used.
        idle(4000);
        assertTrue(entry.findViewById(R.id.btLogin).isShown());
    }

    @Test
    public void preferencesReadBackWhatWasPutUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        OfmPreferences.putString(context, "name", "Ana");
        OfmPreferences.putBoolean(context, "isSession", true);
        OfmPreferences.putInteger(context, "count", 3);
        OfmPreferences.putLong(context, "time", 42L);
        assertEquals("Ana", OfmPreferences.readString(context, "name"));
        assertTrue(OfmPreferences.getBoolean(context, "isSession"));
        assertEquals(3, OfmPreferences.readInt(context, "count"));
        assertEquals(42L, OfmPreferences.readLong(context, "time"));
        // After clearing, each reader returns its default: empty string, false, 0 and 0L.
        OfmPreferences.clearAllPreference(context);
        assertEquals("", OfmPreferences.readString(context, "name"));
        assertFalse(OfmPreferences.getBoolean(context, "isSession"));
        assertEquals(0, OfmPreferences.readInt(context, "count"));
        assertEquals(0L, OfmPreferences.readLong(context, "time"));
    }

    @Test
    public void videosViewModelHoldsItsText() {
        // Checks the initial text the view model's LiveData holds, without any observer or screen.
        assertEquals("This is notifications fragment", new VideosViewModel().getText().getValue());
    }
}
