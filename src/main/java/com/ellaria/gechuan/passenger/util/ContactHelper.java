package com.ellaria.gechuan.passenger.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Picking a phone number from the contacts (request code 1) and reading the picked entry.
 */
public class ContactHelper {

    public static void pickContact(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, 1);
    }

    /** The picked entry's name and number, as {name, number}; empty strings when unreadable. */
    public static String[] readContact(Activity activity, Uri data) {
        String[] result = {"", ""};
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = activity.getContentResolver().query(data, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                result[0] = cursor.getString(0) == null ? "" : cursor.getString(0);
                result[1] = cursor.getString(1) == null ? "" : cursor.getString(1);
            }
        }
        return result;
    }

    public static String[] getContactInfo(Activity activity, Uri data) {
        return readContact(activity, data);
    }
}
