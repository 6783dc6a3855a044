/*
 * Static helpers for the screens: email format checks, snackbars, one shared progress dialog,
 * keyboard hiding, dial and map intents, and fixed lists of feed images and time slots.
 * showProgressDialog and dismissProgressDialog share the static progressDialog, so each show
 * should be paired with one dismiss, and a new show replaces the reference held. showOrNone is a
 * global flag that LoginFragment reads to skip its intro animation.
 */
package com.app.ofmstudio.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.app.ofmstudio.R;
import com.app.ofmstudio.models.Schedule;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class Utility {

    /**
     * Holds only the most recently created dialog; dismissProgressDialog acts on that one alone.
     */
    public static ProgressDialog progressDialog;

    public static boolean showOrNone = false;

    public static boolean isValidEmail(String target) {
        // A null or empty string returns false before the pattern is used.
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public static void showSnackBar(View view, String message) {
        // A 2500 ms duration is passed directly instead of one of Snackbar's length constants.
        Snackbar.make(view, message, 2500).show();
    }

    public static void showProgressDialog(Context context, String message) {
        try {
            // A null context leaves any earlier dialog in the field, and the following lines set
            // it up and show it again. If no dialog exists yet, the resulting NullPointerException
            // is caught and ignored.
            if (context != null) progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            // The dialog can be closed with back but not by touching outside it.
            progressDialog.setCancelable(true);
            progressDialog.setTitle("");
            progressDialog.setMessage(message);
            progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            progressDialog.show();
        } catch (Exception e) {

        }
    }

    public static void dismissProgressDialog() {
        // Does nothing when no dialog exists or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void hideSoftKeyboard(Context mContext, View view) {
        // A null context skips the call entirely.
        if (mContext != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void openDialer(Context context, String value) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The value is parsed as given, so the caller supplies the full dial URI, including its
        // scheme.
        intent.setData(Uri.parse(value));
        context.startActivity(intent);
    }

    public static void redirectToMap(Context context) {
        // Builds "geo:" plus the coordinates with "?z=18" for zoom level 18. Because the intent is
        // limited to the Google Maps package, startActivity throws ActivityNotFoundException when
        // that app is not installed.
        String uriBegin = "geo:" + Constants.LATLNG_VALUES;
        String uriString = uriBegin + "?z=18";
        Uri uri = Uri.parse(uriString);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
        intent.setPackage("com.google.android.apps.maps");
        context.startActivity(intent);
    }

    /**
     * Drawable resource ids in display order.
     */
    public static List<Integer> feedItemList() {
        List<Integer> feedItems = new ArrayList<>();
        feedItems.add(R.drawable.img_one);
        feedItems.add(R.drawable.img_two);
        feedItems.add(R.drawable.img_three);
        feedItems.add(R.drawable.img_four);
        feedItems.add(R.drawable.img_five);
        return feedItems;
    }

    /**
     * Eleven one-hour slots with ten-minute gaps, from 08:00-09:00 to 19:40-20:40.
     */
    public static List<String> slotsFixed() {
        List<String> localFixed = new ArrayList<>();
        localFixed.add("08:00-09:00");
        localFixed.add("09:10-10:10");
        localFixed.add("10:20-11:20");
        localFixed.add("11:30-12:30");
        localFixed.add("12:40-13:40");
        localFixed.add("13:50-14:50");
        localFixed.add("15:00-16:00");
        localFixed.add("16:10-17:10");
        localFixed.add("17:20-18:20");
        localFixed.add("18:30-19:30");
        localFixed.add("19:40-20:40");
        return localFixed;
    }

    /**
     * The same eleven times keyed by word names, each with a false flag. Because this is a
     * HashMap, iterating it does not follow time order.
     */
    public static HashMap<String, Schedule> slotsFixedM() {
        HashMap<String, Schedule> localFixed = new HashMap<>();
        localFixed.put("one", new Schedule("08:00-09:00", false));
        localFixed.put("two", new Schedule("09:10-10:10", false));
        localFixed.put("three", new Schedule("10:20-11:20", false));
        localFixed.put("four", new Schedule("11:30-12:30", false));
        localFixed.put("five", new Schedule("12:40-13:40", false));
        localFixed.put("six", new Schedule("13:50-14:50", false));
        localFixed.put("seven", new Schedule("15:00-16:00", false));
        localFixed.put("eight", new Schedule("16:10-17:10", false));
        localFixed.put("nine", new Schedule("17:20-18:20", false));
        localFixed.put("ten", new Schedule("18:30-19:30", false));
        localFixed.put("eleven", new Schedule("19:40-20:40", false));
        return localFixed;
    }


    public static String getDate(long milliSeconds, String dateFormat)
    {
        // The pattern comes from the caller, and the result is formatted in the device's default
        // time zone and locale.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

}
