/*
 * Static fields that the HTTP helpers, the dialog helpers, the WiFi cycle and the screens read and
 * write directly. There is one request status, one response text and one network for the whole app
 * at a time.
 */
package com.example.redsense_1401_07_07.SW_Class;

import android.app.Dialog;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

/**
 * State shared by the request helpers, the WiFi connection cycle, the dialogs and the screens.
 */
public class SW_Global_Variable {

    //------------------------------HTTP Request------------------------------
    public static final int SW_Response_Is_Null = 0;
    /**
     * These four states, 0 to 3, are the values of SW_SendRequest_WaitingForResponse_Status; 0 is
     * also its starting value.
     */
    public static final int SW_Waiting_For_Response = 1;
    public static final int SW_Response_Is_OK = 2;
    public static final int SW_Response_Is_Error = 3;

    public static String SW_HTTP_Response = "";
    public static int SW_SendRequest_WaitingForResponse_Status = SW_Response_Is_Null;
    /**
     * Counts the polls of the request that is under way.
     */
    public static int SW_Timer_Request = 0;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread.
     */
    public static Handler SW_Handler_For_HTTP = new Handler(Looper.getMainLooper());
    public static Runnable SW_Runnable_For_HTTP;

    //------------------------------Dialogs------------------------------
    public static Dialog SW_Global_ProgressDialog;
    public static Dialog SW_Global_AlertDialog;

    //------------------------------WiFi------------------------------
    public static final int SW_WiFi_Status_Is_Connect = 1;
    public static final int SW_WiFi_Status_Is_Unavailable = 2;
    public static final int SW_WiFi_Status_Is_Lost = 3;

    public static Network SW_Network;
    /**
     * 0 is none of the three status constants above.
     */
    public static int SW_WiFi_Status = 0;  //Default
    public static int SW_WiFi_Connection_Timer = 0;
    public static int SW_WiFi_Limit_Connection_Timer_s = 10;
}
