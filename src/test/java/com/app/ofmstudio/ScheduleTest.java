/*
 * Tests the dashboard's schedule tab for a student and for a teacher, driving the calendar by
 * taps. ScheduleScreen wraps the dashboard activity. tap turns the calendar to a day's month and
 * clicks its cell, popup finds the create dialog, create fills in a slot and submits, and listed
 * reads the slot texts shown under the calendar. Days come from weekdayOfNextMonth with a
 * different index in each test, or from nextDay for refused weekdays. Results are checked on
 * screen and in the database through storedSlots. The tall window set by @Config leaves room for
 * more calendar cells and slot rows to exist as child views, which tap and listed read.
 */
package com.app.ofmstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.ofmstudio.models.HashedModel;
import com.app.ofmstudio.models.Schedule;
import com.app.ofmstudio.utils.Constants;
import com.app.ofmstudio.utils.Utility;
import com.applandeo.materialcalendarview.CalendarView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Seeing, creating and deleting classes on the schedule's calendar. Dates are picked relative to
 * today; each test writes days of its own, and none writes today.
 */
@Config(qualifiers = "w400dp-h1400dp")
public class ScheduleTest extends AppDriver {

    /**
     * The snackbar text expected when a tapped day refuses new classes; the popup test compares
     * Fridays, Saturdays and a past day against it.
     */
    private static final String REFUSED = "You can't create classes on selected date.";

    /** A day of next month on which classes can be created (Sunday to Thursday). */
    private static Calendar weekdayOfNextMonth(int index) {
        // Starts from the 1st of next month, so the result is never today, and indexes up to 5
        // stay inside that month.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.DAY_OF_MONTH, 1);
        for (int found = -1; ; day.add(Calendar.DAY_OF_MONTH, 1)) {
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            // The && stops before ++found on a Friday or Saturday, so only allowed days are
            // counted; for example, if the 1st is a Friday, index 0 is Sunday the 3rd and index 1
            // is Monday the 4th.
            if (weekday != Calendar.FRIDAY && weekday != Calendar.SATURDAY && ++found == index) {
                return day;
            }
        }
    }

    private static Calendar nextDay(int weekday) {
        // Steps forward at least one day, so the result is the first such weekday strictly after
        // today; if today is that weekday, the result is 7 days ahead.
        Calendar day = Calendar.getInstance();
        do {
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (day.get(Calendar.DAY_OF_WEEK) != weekday);
        return day;
    }

    private static int month(Calendar day) {
        // Turns a date into one running month number so months compare across years: December of a
        // year gives year*12+11, and the January after it is one more.
        return day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH);
    }

    /** The slots that the database holds for the day, by key. */
    private static Map<?, ?> storedSlots(Calendar day) {
        // Reads the day's record, keyed by the date in dd-MM-yyyy as the screen writes it, and
        // returns the map of slots held in its "hashMap" field.
        return (Map<?, ?>) ((Map<?, ?>) stored(Constants.SCHEDULE_TABLE + "/" + Utility.getDate(day.getTimeInMillis(), "dd-MM-yyyy"))).get("hashMap");
    }

    private static ScheduleScreen openSchedule(Activity dashboard) {
        // The 100 ms idle lets the tab come up before its views are looked up.
        click(dashboard, R.id.navigation_schedule);
        idle(100);
        return new ScheduleScreen(dashboard);
    }

    /** The schedule tab as its user sees and taps it. */
    private static class ScheduleScreen {
        final Activity activity;

        ScheduleScreen(Activity activity) {
            this.activity = activity;
        }

        /** Turns the calendar to the day's month and taps the day. */
        void tap(Calendar day) {
            // The loops press forward or back one month per click until the page shown holds the
            // day's month.
            CalendarView calendar = activity.findViewById(R.id.cvLayout);
            while (month(calendar.getCurrentPageDate()) < month(day)) {
                click(activity, com.applandeo.materialcalendarview.R.id.forwardButton);
            }
            while (month(calendar.getCurrentPageDate()) > month(day)) {
                click(activity, com.applandeo.materialcalendarview.R.id.previousButton);
            }
            // The ViewPager also keeps neighbouring months as child pages, so each page is checked
            // for the target month first.
            ViewPager pages = activity.findViewById(com.applandeo.materialcalendarview.R.id.calendarViewPager);
            for (int p = 0; p < pages.getChildCount(); p++) {
                AdapterView<?> grid = (AdapterView<?>) pages.getChildAt(p);
                Calendar cell = Calendar.getInstance();
                // Position 15 lies past any days a page carries over from the month before, so its
                // date names the page's own month.
                cell.setTime((Date) grid.getItemAtPosition(15));
                if (month(cell) != month(day)) {
                    continue;
                }
                for (int i = 0; i < grid.getCount(); i++) {
                    cell.setTime((Date) grid.getItemAtPosition(i));
                    // Cells at the edges of a grid can belong to the months around it and repeat
                    // day numbers, so both month and day must match.
                    if (month(cell) == month(day) && cell.get(Calendar.DAY_OF_MONTH) == day.get(Calendar.DAY_OF_MONTH)) {
                        // getChildAt counts from the first visible position, not from adapter
                        // position 0, hence the offset.
                        grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, grid.getItemIdAtPosition(i));
                        idle(100);
                        return;
                    }
                }
            }
            // No page showed the day; the test fails with that day in the message.
            throw new AssertionError("no cell for " + day.getTime());
        }

        /** The popup that a tap opened for the teacher, or null. */
        Dialog popup() {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog that is showing and holds btCreate counts, so a delete confirmation or
            // a closed popup gives null.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btCreate) != null ? dialog : null;
        }

        void create(String slot) {
            // The popup must already be open; otherwise popup() is null and the lookups below
            // throw.
            Dialog popup = popup();
            // A null slot leaves the field at its "Select Slot" text; setText with false fills the
            // field without running the dropdown's filter.
            if (slot != null) {
                ((AutoCompleteTextView) popup.findViewById(R.id.etSlot)).setText(slot, false);
            }
            popup.findViewById(R.id.btCreate).performClick();
            idle(100);
        }

        List<String> listed() {
            List<String> slots = new ArrayList<>();
            RecyclerView rows = activity.findViewById(R.id.rvSlots);
            // A hidden list counts as empty, and only rows that exist as child views are read.
            for (int i = 0; rows.getVisibility() == View.VISIBLE && i < rows.getChildCount(); i++) {
                slots.add(((TextView) rows.getChildAt(i).findViewById(R.id.btSlotTime)).getText().toString());
            }
            return slots;
        }

        String snackbarAfterTap(Calendar day) {
            // Waits 4 s so any earlier snackbar is gone; the result then belongs to this tap, or
            // is null when the tap shows none.
            idle(4000);
            tap(day);
            return snackbar(activity);
        }
    }

    @Test
    public void studentSeesTheClassesOfATappedDay() {
        Calendar day = weekdayOfNextMonth(0);
        // slotsFixedM gives the fixed map of slots keyed by words such as "one" and "two"; only
        // "one" is made active before the map is written for the day.
        HashMap<String, Schedule> slots = Utility.slotsFixedM();
        slots.get("one").setActive(true);
        OFMStudioApp.getFbDBInstance().getReference(Constants.SCHEDULE_TABLE)
                .child(Utility.getDate(day.getTimeInMillis(), "dd-MM-yyyy")).setValue(new HashedModel(slots));

        // The student logs in only after the write, so the data is already there when the tab
        // opens.
        ScheduleScreen schedule = openSchedule(joinAndLogin("Ivy", "25", "ivy@mail.example", "secret8"));
        assertEquals("Classes Schedule", text(schedule.activity, R.id.tvTitle));
        // Before any tap, the header shows today with no classes, since no test writes today.
        assertEquals(Utility.getDate(System.currentTimeMillis(), "dd MMM yyyy"), text(schedule.activity, R.id.tvSlots));
        assertEquals("No Classes Found.", text(schedule.activity, R.id.tvStates));
        assertTrue(schedule.listed().isEmpty());

        schedule.tap(day);
        assertEquals(Utility.getDate(day.getTimeInMillis(), "dd MMM yyyy"), text(schedule.activity, R.id.tvSlots));
        // Only active slots are listed; "one" is the 08:00-09:00 slot.
        assertEquals(List.of("08:00-09:00"), schedule.listed());
        // A student's tap opens no create popup.
        assertNull(schedule.popup());

        // a change to the day tapped before leaves the day shown now as it is
        schedule.tap(weekdayOfNextMonth(5));
        // The same map object is written again with "two" also active, changing the first day
        // while another day is shown.
        slots.get("two").setActive(true);
        OFMStudioApp.getFbDBInstance().getReference(Constants.SCHEDULE_TABLE)
                .child(Utility.getDate(day.getTimeInMillis(), "dd-MM-yyyy")).setValue(new HashedModel(slots));
        idle(100);
        assertEquals("No Classes Found.", text(schedule.activity, R.id.tvStates));
        assertTrue(schedule.listed().isEmpty());
    }

    @Test
    public void teacherCreatesAClass() {
        Calendar day = weekdayOfNextMonth(1);
        ScheduleScreen schedule = openSchedule(loginAsTeacher());
        schedule.tap(day);
        // A fresh day has no classes; its popup starts at "Select Slot" and offers 11 choices.
        assertEquals("No Classes Found.", text(schedule.activity, R.id.tvStates));
        AutoCompleteTextView slot = schedule.popup().findViewById(R.id.etSlot);
        assertEquals("Select Slot", slot.getText().toString());
        assertEquals(11, slot.getAdapter().getCount());

        schedule.create("09:10-10:10");
        assertNull(schedule.popup());
        // Creating closes the popup and lists the new slot straight away.
        assertEquals(List.of("09:10-10:10"), schedule.listed());
        Map<?, ?> stored = storedSlots(day);
        // All 11 slots are stored for the day, and only the chosen one is active; 09:10-10:10 is
        // the slot keyed "two".
        assertEquals(11, stored.size());
        assertEquals("{slot=09:10-10:10, isActive=true}", String.valueOf(stored.get("two")));
    }

    @Test
    public void teacherCreatesAClassAfterOpeningTheTabAgain() {
        Calendar day = weekdayOfNextMonth(4);
        ScheduleScreen schedule = openSchedule(loginAsTeacher());
        schedule.tap(day);
        // Cancel closes the first popup without creating anything; leaving for the home tab and
        // coming back gives a new ScheduleScreen on the same activity.
        schedule.popup().findViewById(R.id.btCancel).performClick();
        click(schedule.activity, R.id.navigation_home);
        schedule = openSchedule(schedule.activity);

        schedule.tap(day);
        // Creating still works after the tab was opened again, and 08:00-09:00 is stored under
        // "one".
        schedule.create("08:00-09:00");
        assertEquals(List.of("08:00-09:00"), schedule.listed());
        Map<?, ?> stored = storedSlots(day);
        assertEquals("{slot=08:00-09:00, isActive=true}", String.valueOf(stored.get("one")));
    }

    @Test
    public void teacherDeletesAClass() {
        Calendar day = weekdayOfNextMonth(2);
        ScheduleScreen schedule = openSchedule(loginAsTeacher());
        schedule.tap(day);
        schedule.create("10:20-11:20");
        // Each creation closes the popup, so the day is tapped again before the second one.
        schedule.tap(day);
        schedule.create("12:40-13:40");
        assertEquals(2, schedule.listed().size());

        RecyclerView rows = schedule.activity.findViewById(R.id.rvSlots);
        // The row is found by its text, since the list order is not assumed; clicking its time
        // opens a confirmation dialog.
        int row = schedule.listed().indexOf("10:20-11:20");
        rows.getChildAt(row).findViewById(R.id.btSlotTime).performClick();
        idle(100);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // Confirming removes only the chosen slot.
        assertEquals(List.of("12:40-13:40"), schedule.listed());
    }

    @Test
    public void popupOpensOnlyOnAllowedDaysAndChecksTheSlot() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        ScheduleScreen schedule = openSchedule(loginAsTeacher());
        // The next Friday, the next Saturday and yesterday are each refused with the snackbar, and
        // no popup opens.
        assertEquals(REFUSED, schedule.snackbarAfterTap(nextDay(Calendar.FRIDAY)));
        assertEquals(REFUSED, schedule.snackbarAfterTap(nextDay(Calendar.SATURDAY)));
        assertEquals(REFUSED, schedule.snackbarAfterTap(yesterday));
        assertNull(schedule.popup());

        Calendar day = weekdayOfNextMonth(3);
        // An allowed day shows no snackbar and opens the popup.
        assertNull(schedule.snackbarAfterTap(day));
        // Submitting with the "Select Slot" text still in place asks for a slot and keeps the
        // popup open.
        schedule.create(null);
        assertEquals("Please choose time slot on which you wants to create class.", snackbar(schedule.activity));
        assertNotNull(schedule.popup());
        // Empty text is refused as well, and the popup stays open.
        schedule.create("");
        assertNotNull(schedule.popup());
        schedule.create("15:00-16:00");
        assertEquals(List.of("15:00-16:00"), schedule.listed());

        // Tapping the same day again and choosing a slot it already has is refused, and the list
        // keeps its single entry.
        assertNull(schedule.snackbarAfterTap(day));
        schedule.create("15:00-16:00");
        assertEquals("Slot already exists", snackbar(schedule.activity));
        assertEquals(List.of("15:00-16:00"), schedule.listed());
    }
}
