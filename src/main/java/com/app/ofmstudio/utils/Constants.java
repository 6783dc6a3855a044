/*
 * Static values shared across the app: contact details, map coordinates used by
 * Utility.redirectToMap, database table and reference names, a contact-type enum and a list of
 * video id strings.
 */
package com.app.ofmstudio.utils;

public class Constants {

    public static String CONTACT_NUMBER = "0500000000";
    public static String EMAIL_VALUE = "teacher@login.example";

    public static String LATLNG_VALUES = "0.000000,0.000000";

    public static String SCHEDULE_TABLE = "schedule";

    public static String DB_REF = "https://app-db.example/";

    public static String USER_TABLE = "users";

    public enum CONTACT_TYPE {
        EMAIL,
        PHONE,
        ADDRESS;
    }

    public static String[] videoIds = {"8bGSbFc7XHc", "hTiyX0IDERg", "pnEFnhcbg14", "4FATKMry2zs", "KoXxbkD41jc", "qA9rMZKFHRg", "42SpmXE67V4", "MyhCdcB100Q"};
}
