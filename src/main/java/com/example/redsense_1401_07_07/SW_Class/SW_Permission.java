/*
 * Requests groups of Android runtime permissions from an Activity, one method per group. Each
 * method checks a single permission from its group. If that one is already granted it returns
 * true; otherwise it asks for the whole group under its own request code and returns false. The
 * request is asynchronous: the user's answer arrives later in the Activity's
 * onRequestPermissionsResult with that code, so false means only that nothing was granted yet.
 */
package com.example.redsense_1401_07_07.SW_Class;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/**
 * Handles the requesting of runtime permissions.
 */
public class SW_Permission {

    /**
     * The codes 1 to 6 are distinct so the Activity can tell which group an
     * onRequestPermissionsResult call answers.
     */
    public static final int SW_REQUEST_CODE_EXTERNAL_STORAGE_PERMISSION = 1;
    public static final int SW_REQUEST_CODE_WIFI_PERMISSION = 2;
    public static final int SW_REQUEST_CODE_LOCATION_PERMISSION = 3;
    public static final int SW_REQUEST_CODE_SMS_PERMISSION = 4;
    public static final int SW_REQUEST_CODE_PHONE_STATE_PERMISSION = 5;
    public static final int SW_REQUEST_CODE_CALL_PERMISSION = 6;


    /**
     * Storage Permissions
     */
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
    };
    /**
     * WiFi Permissions
     */
    private static final String[] PERMISSIONS_WiFi = {
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_MULTICAST_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.WRITE_SETTINGS
    };
    /**
     * Both precision levels are requested together, but only the fine one is checked below.
     */
    private static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * SEND_SMS alone decides whether this group is requested again.
     */
    private static final String[] PERMISSIONS_SMS = {
            Manifest.permission.SEND_SMS,
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_SMS
    };


    private static final String[] PERMISSIONS_PHONE_STATE = {
            Manifest.permission.READ_PHONE_STATE
    };


    private static final String[] PERMISSIONS_CALL = {
            Manifest.permission.CALL_PHONE
    };


    //STORAGE FILE
    public static boolean SW_Storage_Permissions(Activity activity) {

        // Only WRITE_EXTERNAL_STORAGE is checked, so if it is granted the method returns true
        // without asking for the other two storage permissions in the group.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions returns at once, before any dialog answer, which is why false is
            // returned immediately after it.
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, SW_REQUEST_CODE_EXTERNAL_STORAGE_PERMISSION);
            return false;
        } else {
            return true;
        }

    }

    //WIFI
    public static boolean SW_WiFi_Permissions(Activity activity) {

        // ACCESS_WIFI_STATE is an install-time permission on Android when declared in the
        // manifest, so this check normally passes and the other WiFi entries are not requested
        // through this method.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_WIFI_STATE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_WiFi, SW_REQUEST_CODE_WIFI_PERMISSION);
            return false;
        } else {
            return true;
        }

    }

    //LOCATION
    public static boolean SW_Location_Permissions(Activity activity) {

        // A user who grants only approximate location still fails this check, so the group is
        // requested again on every call.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_LOCATION, SW_REQUEST_CODE_LOCATION_PERMISSION);
            return false;
        } else {
            return true;
        }

    }

    public static boolean SW_SMS_Permissions(Activity activity) {

        // Only SEND_SMS is checked; READ_SMS and RECEIVE_SMS are asked for only while SEND_SMS is
        // missing.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.SEND_SMS);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_SMS, SW_REQUEST_CODE_SMS_PERMISSION);
            return false;
        } else {
            return true;
        }

    }

    public static boolean SW_Phone_State_Permissions(Activity activity) {

        // Single-permission group: the checked permission is the whole request.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_PHONE_STATE, SW_REQUEST_CODE_PHONE_STATE_PERMISSION);
            return false;
        } else {
            return true;
        }

    }


    public static boolean SW_Call_Permissions(Activity activity) {

        // Single-permission group, answered under request code 6.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_CALL, SW_REQUEST_CODE_CALL_PERMISSION);
            return false;
        } else {
            return true;
        }

    }
}
