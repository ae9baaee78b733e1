/*
 * Static helpers for an Android app: a log file capped at 50000 characters, a 4-digit TOTP code,
 * connecting to and leaving WiFi, an app ID, Gregorian-to-Jalali date strings, phone prefix
 * conversion and small device checks. SW_WiFi_Connection_Full_Cycle drives the WiFi path. It
 * clears the shared fields in SW_Global_Variable, then calls SW_WiFi_Connect, whose network
 * callbacks or legacy reconnect result write SW_Network and SW_WiFi_Status. It then polls those
 * fields once a second until it posts the success or the failure Runnable. SW_Create_Toast casts
 * its context to Activity, so the WiFi code and the first SW_LOG call need an Activity.
 */
package com.example.redsense_1401_07_07.SW_Class;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import dev.samstevens.totp.code.CodeGenerator;
import dev.samstevens.totp.code.DefaultCodeGenerator;
import dev.samstevens.totp.code.HashingAlgorithm;
import dev.samstevens.totp.exceptions.CodeGenerationException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Only static members are declared, but extending AppCompatActivity is what lets the unqualified
 * MODE_PRIVATE in SW_Get_App_ID resolve.
 */
public class SW_General_Class extends AppCompatActivity {

    /**
     * A successful connect sets this to true, through the callback or the legacy reconnect, and a
     * failed legacy reconnect sets it to false; no method here clears it before a new attempt.
     */
    static boolean SW_Data_for_Return = false;
    private static String SW_QR_Code_For_Now;
    // The callback of the last WiFi request (Q and later); a new attempt releases it first.
    private static ConnectivityManager.NetworkCallback SW_WiFi_Network_Callback;

    //..................................SW LOG.................................................

    public static void SW_LOG(String LOG) {
        // Writes to logcat only, under the tag SW_TAG; unlike the Context overload, it writes
        // nothing to App_Log.txt.
        Log.d("SW_TAG", "@@@@@@@@@@@@@@@@ ( MY Log ) @@@@@@@@@@@@@@@@  ----> " + LOG + " <----");
    }

    //.........................SW TOTP Code Generator........................................

    public static String SW_TOTP_Code_Generator(Context SW_Context, String Code_Counter) throws CodeGenerationException {
        // This is the value returned when generation fails. For example, a non-numeric
        // Code_Counter makes parseInt throw, the error is logged, and "0000" comes back. Every
        // exception is caught below, so callers get this string rather than the declared
        // exception.
        String TOTP_Code = "0000";
        try {
            // Configured for SHA1 and a 4-digit code.
            final CodeGenerator codeGenerator =
                    new DefaultCodeGenerator(HashingAlgorithm.SHA1, 4);

            // The caller's counter is used directly as the step, not taken from the clock here, so
            // the same counter always yields the same code.
            TOTP_Code = codeGenerator.generate("TOTP_SECRET_PLACEHOLDER", Integer.parseInt(Code_Counter));

            SW_LOG(SW_Context, "TOTP_Code generated");
        } catch (Exception e) {
            SW_LOG_Error(SW_Context, e.toString());
        }

        return TOTP_Code;
    }

    //..................................SW LOG.................................................


    public static void SW_LOG(Context context, String LOG) {

        String SW_FileContent = "";
        // Each line carries the Jalali date and time from SW_Get_Time_Now_Shamsi in the form
        // (year-month-day)(hour-minute-second).
        String SW_Log_String = "@@@@@@@@@@@@@@@@ ( Event Log )" + SW_Get_Time_Now_Shamsi() + " @@@@@@@@@@@@@@@@  ----> " + LOG + " <----";

        Log.d(context.getClass().getSimpleName(), SW_Log_String);

        // An empty first-time flag means the log was never written. The file is then written with
        // only this line, replacing any existing content, and the flag is set to OK so later calls
        // take the append branch. This branch also shows a toast, so context must be an Activity
        // here.
        if (SW_Memory.SW_Get_String_SharedPreferences(context, "SW_NVS_Log", "SW_NVS_Log_for_FirstTime").equals("")) {
            SW_Create_Toast(context, "فایل لاگ اپلیکیشن ایجاد شد");

            SW_FileContent += (SW_Log_String + "\n");

            SW_Memory.SW_Write_to_Memory(context, true, null, "App_Log.txt", SW_FileContent);

            SW_Memory.SW_Set_String_SharedPreferences(context, "SW_NVS_Log", "SW_NVS_Log_for_FirstTime", "OK");
        } else {
            // Appending reads the whole file, adds one line and rewrites everything, so each call
            // costs up to the 50000-character cap.
            SW_FileContent = SW_Memory.SW_Raed_by_Memory(context, true, null, "App_Log.txt");

            SW_FileContent += (SW_Log_String + "\n");

            // Keeps only the newest 50000 characters. At 50120 characters, substring(120) drops
            // the oldest 120, which may cut the first remaining line in the middle.
            if (SW_FileContent.length() > 50000) {
                SW_FileContent = SW_FileContent.substring(SW_FileContent.length() - 50000);
            }

            SW_Memory.SW_Write_to_Memory(context, true, null, "App_Log.txt", SW_FileContent);
        }


    }

    //..................................SW LOG Error.................................................
    public static void SW_LOG_Error(Context context, String LOG) {

        String SW_FileContent = "";
        String SW_Log_String = "@@@@@@@@@@@@@@@@ ( Error Log )" + SW_Get_Time_Now_Shamsi() + " @@@@@@@@@@@@@@@@  ----> " + LOG + " <----";

        // Shares the file and the first-time flag with SW_LOG, so whichever method runs first
        // creates the file; this one logs at error level and shows no toast when it creates the
        // file.
        Log.e(context.getClass().getSimpleName(), SW_Log_String);

        if (SW_Memory.SW_Get_String_SharedPreferences(context, "SW_NVS_Log", "SW_NVS_Log_for_FirstTime").equals("")) {

            SW_FileContent += (SW_Log_String + "\n");

            SW_Memory.SW_Write_to_Memory(context, true, null, "App_Log.txt", SW_FileContent);

            SW_Memory.SW_Set_String_SharedPreferences(context, "SW_NVS_Log", "SW_NVS_Log_for_FirstTime", "OK");
        } else {
            SW_FileContent = SW_Memory.SW_Raed_by_Memory(context, true, null, "App_Log.txt");

            SW_FileContent += (SW_Log_String + "\n");

            if (SW_FileContent.length() > 50000) {
                SW_FileContent = SW_FileContent.substring(SW_FileContent.length() - 50000);
            }

            SW_Memory.SW_Write_to_Memory(context, true, null, "App_Log.txt", SW_FileContent);
        }

    }

    //................................SW Create Toast.............................................
    public static void SW_Create_Toast(Context context, String Text_Toast) {
        // Precondition: context must be an Activity, or this cast throws ClassCastException.
        // runOnUiThread lets callers on other threads, such as network callbacks, show a toast.
        Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, Text_Toast, Toast.LENGTH_SHORT).show();
            }
        });

    }

    //----------------------------SW WiFi Tools------------------------------------------

    //------------------اتصال به WiFi ---------------------------------------
    //با استفاده از تابع زیر، قادر خواهید بود که دستگاه خود را به شبکه وای فای متصل کنید.
    public static void SW_WiFi_Connect(Context context, String ssid, String password, boolean Hidden) {
        // At API level Q and above, the connection is an app-level network request built from a
        // WifiNetworkSpecifier; below Q, the legacy WifiConfiguration path in the else branch is
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            try {
                final WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder();

                builder.setSsid(ssid);
                // The specifier always uses a WPA2 passphrase; Hidden only marks the SSID as
                // hidden.
                builder.setWpa2Passphrase(password);   //Password
                builder.setIsHiddenSsid(Hidden);      // false , true
                final WifiNetworkSpecifier wifiNetworkSpecifier = builder.build();

                final NetworkRequest.Builder networkRequestBuilder = new NetworkRequest.Builder();
                networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);

                networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
                networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED);

                networkRequestBuilder.setNetworkSpecifier(wifiNetworkSpecifier);
                final NetworkRequest networkRequest = networkRequestBuilder.build();

                final ConnectivityManager cm  = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                if (cm != null) {
                    // Only one request callback is kept. The previous one is unregistered first,
                    // which also withdraws its request, so repeated calls do not pile up requests.
                    if (SW_WiFi_Network_Callback != null) {
                        cm.unregisterNetworkCallback(SW_WiFi_Network_Callback);
                        SW_WiFi_Network_Callback = null;
                    }
                    cm.requestNetwork(networkRequest, SW_WiFi_Network_Callback = new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {

                            // Publishing the Network into SW_Global_Variable.SW_Network is what
                            // SW_WiFi_Connection_Full_Cycle treats as success on this API path.
                            SW_Data_for_Return = true;
                            super.onAvailable(network);
                            SW_Global_Variable.SW_Network = network;
                            SW_Global_Variable.SW_WiFi_Status = SW_Global_Variable.SW_WiFi_Status_Is_Connect;
                            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                            // It's possible to fetch what kind of interface it is.
                            NetworkInfo info = cm.getNetworkInfo(network);
                            SW_LOG( context, "Network Type: " + info.getTypeName() + ", Connected: " + info.isConnected());
                        }

                        @Override
                        public void onUnavailable() {
                            super.onUnavailable();
                            SW_LOG(  context, " WiFi is Unavailable" );
                            // The Unavailable status makes the full-cycle poll stop with failure
                            // at its next tick instead of waiting for the timeout.
                            SW_Global_Variable.SW_WiFi_Status = SW_Global_Variable.SW_WiFi_Status_Is_Unavailable;
                            SW_Create_Toast(context,"شبکه WiFi در دسترس نیست");
                        }

                        @Override
                        public void onLost(Network network) {
                            super.onLost(network);
                            SW_LOG(  context, " WiFi is onLost" );
                            // Lost and losing both map to the Lost status. The full-cycle poll
                            // does not stop on Lost, and SW_Network keeps the network set by
                            // onAvailable.
                            SW_Global_Variable.SW_WiFi_Status = SW_Global_Variable.SW_WiFi_Status_Is_Lost;
                            SW_Create_Toast(context,"onLost");
                        }

                        @Override
                        public void onLosing(Network network, int maxMsToLive) {
                            super.onLosing(network, maxMsToLive);
                            SW_LOG(  context, " WiFi is onLosing" );
                            SW_Global_Variable.SW_WiFi_Status = SW_Global_Variable.SW_WiFi_Status_Is_Lost;
                            SW_Create_Toast(context,"onLosing");
                        }

                    });
                }
            } catch (Exception e) {
                SW_LOG_Error(context, e.toString());
            }

        }
        else {
            try {
                WifiConfiguration wifiConfig = new WifiConfiguration();
                // The legacy API takes the SSID and key wrapped in double quotes, so MyNet becomes
                // "MyNet"; key management is always WPA_PSK.
                wifiConfig.SSID = String.format("\"%s\"", ssid);
                wifiConfig.preSharedKey = String.format("\"%s\"", password);
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // The order matters: add the network, drop the current one, enable the new id with
                // disableOthers true, then reconnect.
                int netId = wifiManager.addNetwork(wifiConfig);
                wifiManager.disconnect();
                wifiManager.enableNetwork(netId, true);
                boolean SW_Information = wifiManager.reconnect();

                // reconnect's boolean only reports that the request was accepted, not that the
                // link is up. This boolean alone sets the Connect status, which the full-cycle
                // poll accepts on API P and below.
                if (SW_Information) {
                    SW_Global_Variable.SW_WiFi_Status = SW_Global_Variable.SW_WiFi_Status_Is_Connect;
                    SW_General_Class.SW_Create_Toast(context, "اتصال به شبکه انجام شد");
                    SW_Data_for_Return = true;
                } else {
                    SW_Global_Variable.SW_WiFi_Status = SW_Global_Variable.SW_WiFi_Status_Is_Unavailable;
                    SW_General_Class.SW_Create_Toast(context, "اتصال به شبکه انجام نشد");
                    SW_Data_for_Return = false;

                }

            } catch (Exception e) {
                SW_LOG_Error(context, e.toString());
            }
        }
    }

    /**
     * Must be called on a thread with a Looper, normally the main thread, because new Handler()
     * binds to the calling thread; context must be an Activity because of the casts below.
     */
    public static void SW_WiFi_Connection_Full_Cycle( Context context, String ssid, String password, boolean Hidden,Runnable On_Connection_OK,Runnable On_Connection_Fail ){

        final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        //-------------------اتصال به Wifi Target-------------------------------------------
        if( SW_Check_WiFi_On_or_OFF(context) ) {

            SW_LOG( context , "Connect to WiFi (SSID = "+ssid+" )( Pass = ****** )( Hide = "+ Hidden+" )" );

            // Drops the current WiFi before requesting the target network.
            wifiManager.disconnect();
            Handler SW_Handler_Check_Connection_WiFi = new Handler();
            // Clearing SW_Network and the status first stops a result from an earlier attempt from
            // counting as success on the first poll.
            SW_Global_Variable.SW_Network = null;
            SW_Global_Variable.SW_WiFi_Status = 0;  //Default
            // Permissions are requested but not awaited; the connection starts right after.
            SW_Permission.SW_WiFi_Permissions((Activity) context);   //permission
            SW_WiFi_Connect(context, ssid, password,Hidden );          //connection
            SW_General_Dialog.SW_ProgressDialog( (Activity) context, "Connecting...","Scan For Find RedSense.Please Wait...");
            // Counts poll ticks, each about one second apart.
            SW_Global_Variable.SW_WiFi_Connection_Timer = 0;
            // Polls once per second until connected, unavailable or timed out
            Runnable SW_Run_Check_Connection_WiFi = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Success means either a Network set by the Q-and-later callback, or, on P
                        // and below where this file never sets SW_Network, the Connect status
                        // written by the legacy path.
                        if(SW_Global_Variable.SW_Network!=null || (SW_Global_Variable.SW_WiFi_Status == SW_Global_Variable.SW_WiFi_Status_Is_Connect && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ) ){

                            SW_Global_Variable.SW_Global_ProgressDialog.dismiss();
                            //------------کد بعد از اتصال موفق----------

                            Handler handler = new Handler();
                            // The OK callback is posted rather than run, so it executes after this
                            // tick returns; no further poll is scheduled, which ends the loop.
                            handler.post(On_Connection_OK);

                        }else {

                            // Fails on the Unavailable status or when the counter passes the
                            // limit. With a limit of 10, the check fails once the counter reaches
                            // 11, about 11 seconds after the first poll.
                            if( SW_Global_Variable.SW_WiFi_Status == SW_Global_Variable.SW_WiFi_Status_Is_Unavailable ||
                                    SW_Global_Variable.SW_WiFi_Connection_Timer > SW_Global_Variable.SW_WiFi_Limit_Connection_Timer_s ){

                                SW_Global_Variable.SW_WiFi_Connection_Timer = 0;
                                SW_General_Class.SW_Create_Toast( context , "متاسفانه به شبکه متصل نشدیم. دوباره تلاش کنید...");
                                SW_Global_Variable.SW_Global_ProgressDialog.dismiss();

                                //------------کد بعد از اتصال ناموفق----------

                                Handler handler = new Handler();
                                handler.post(On_Connection_Fail);

                            }
                            else {
                                SW_Global_Variable.SW_WiFi_Connection_Timer++;
                                SW_LOG( context,"Check Connection WiFi is Run || Timer : "+SW_Global_Variable.SW_WiFi_Connection_Timer+"/"+SW_Global_Variable.SW_WiFi_Limit_Connection_Timer_s);
                                // Re-posting itself one second later is the only way the loop
                                // continues, so an exception caught below also ends polling
                                // without calling either Runnable.
                                SW_Handler_Check_Connection_WiFi.postDelayed(this,1000);
                            }

                        }


                    } catch (Exception e) {
                        SW_LOG_Error(context, e.toString());
                    }
                }
            };
            // The first poll runs on a later pass of the looper, not inside this call.
            SW_Handler_Check_Connection_WiFi.post(SW_Run_Check_Connection_WiFi);
        }
        else {
            // With WiFi off, no connection is attempted and neither Runnable runs; the user is
            // sent to the system WiFi settings.
            SW_General_Class.SW_Create_Toast( context , "وایفای را روشن نمایید");
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            context.startActivity(intent);
        }

    }

    //..................................بررسی روشن بودن وای فای.................................................
    public static boolean SW_Check_WiFi_On_or_OFF(Context context) {
        final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifiManager.isWifiEnabled()) {
            // WiFi is enabled
            return true;
        } else {
            // WiFi is disabled
            return false;
        }
    }

    //..................................قطع کردن ارتباط اجباری وایفای .................................................
    public static boolean SW_Disconnect_WiFi_Target(Context context) {
        // At Q and above this returns false and does nothing. Below Q it returns true only when
        // WiFi is on and disconnect was called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Not supported
            return false;

        } else {
            final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            if (wifiManager.isWifiEnabled()) {
                // Disconnect from the network
                wifiManager.disconnect();
                SW_LOG(context,"Disconnected from Wi-Fi network");
                return true;
            } else {
                SW_LOG(context,"Wi-Fi is already disabled");
                return false;
            }
        }
    }
    //----------------------End SW WiFi Tools------------------------------------------

    public static String SW_Generate_App_ID(Context SW_Context) {

        // A 12-digit local timestamp with minute resolution.
        @SuppressLint("SimpleDateFormat") String time = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());

        //-----------------Random Number------------------------

        Random SW_Random = new Random();
        // nextInt(9000) + 1000 gives 1000 to 9999, so the ID is always 12 + 4 = 16 digits. Two IDs
        // made in the same minute differ only in this random part, which can repeat.
        int SW_Random_Number = SW_Random.nextInt((9999 - 1000) + 1) + 1000;

        //-------------------End Random Number------------------
        SW_LOG(SW_Context, "App ID : " + time + Integer.toString(SW_Random_Number));

        return time + Integer.toString(SW_Random_Number);
    }

    //..................................SW Get App ID.................................................
    public static String SW_Get_App_ID(Context context) {
        String SW_App_ID = "";
        SharedPreferences SW_NVS_APP = context.getSharedPreferences("SW_NVS_APP", MODE_PRIVATE);

        // Returns the literal text "Null", not a null reference, when the key is missing or empty,
        // so callers must compare strings.
        if (!SW_NVS_APP.getString("SW_NVS_APP_ID_Number", "").equals("")) {
            SW_App_ID = SW_NVS_APP.getString("SW_NVS_APP_ID_Number", "");
            return SW_App_ID;
        } else {
            return "Null";
        }
    }

    //..................................گرفتن تاریخ و زمان فعلی.................................................
    @SuppressLint("SimpleDateFormat")
    public static String SW_Get_Time_Now() {
        // Two-digit year and no seconds, unlike the Jalali helpers.
        SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd,HH:mm");
        String Time = sdf.format(new Date());
        return Time;
    }

    public static String SW_Get_Time_Now_Custom( String SW_Time_Pattern ) {
        // The pattern comes from the caller; an invalid pattern makes this constructor throw
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(SW_Time_Pattern);
        String Time = sdf.format(new Date());
        return Time;
    }

    public static String SW_Get_Time_Now_Shamsi() {
        // The pattern is fixed because the substring offsets below depend on it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd,HH:mm:ss");
        String Time = "";
        String Miladi_Calender = sdf.format(new Date());
        long SW_Out_Year, SW_Out_Month, SW_Out_Day;

        // Gregorian to Jalali (Shamsi) date conversion
        // Offsets depend on the fixed pattern "yyyy/MM/dd,HH:mm:ss": year 0–4, month 5–7, day
        // 8–10; the time below reads 11–13, 14–16 and 17–19.
        long m_Year = Integer.parseInt(Miladi_Calender.substring(0, 4));
        long m_Month = Integer.parseInt(Miladi_Calender.substring(5, 7));
        long m_Day = Integer.parseInt(Miladi_Calender.substring(8, 10));

        // Leap-day terms count the current year once February has passed
        long m_Year2 = m_Year;
        if (m_Month > 2L) {
            m_Year2 = m_Year + 1L;
        }

        // Days before each Gregorian month in a common year, indexed by month - 1; the leap day
        // enters through m_Year2.
        long[] date = {0L, 31L, 59L, 90L, 120L, 151L, 181L, 212L, 243L, 273L, 304L, 334L};
        // Absolute day count: 365 days per year, plus leap days by the 4, 100 and 400 rules
        // applied to m_Year2, plus the days already passed in the current year.
        long dayCount = ((355666L + (365L * m_Year)) + ((m_Year2 + 3L) / 4L)) - ((m_Year2 + 99L) / 100L) + ((m_Year2 + 399L) / 400L) + m_Day + date[(int) (m_Month - 1L)];

        // 12053 equals 33 × 365 + 8, so each full block adds 33 years; the remainder is then split
        // into 4-year blocks of 1461 = 4 × 365 + 1 days.
        long SW_jy = ((dayCount / 12053L) * 33) - 1595;

        dayCount %= 12053L;
        SW_jy += (dayCount / 1461L) * 4;

        dayCount %= 1461L;
        // In a 4-year block, the first year holds remainders 0 to 365, which is 366 days. Above
        // that, the extra day is removed and whole 365-day years are added: a remainder of 1096
        // adds 1095 / 365 = 3 years and leaves day 0.
        if (dayCount > 365L) {
            SW_jy += ((dayCount - 1L) / 365L);
            dayCount = (dayCount - 1L) % 365L;
        }

        SW_Out_Year = SW_jy;

        // Day of year counts from 0. The first six months have 31 days (0 to 185) and the rest
        // have 30. For example, 0 gives month 1 day 1, 186 gives month 7 day 1, and 200 gives
        // month 7 day 15.
        if (dayCount < 186L) {
            SW_Out_Month = 1 + (dayCount / 31L);
            SW_Out_Day = 1 + (dayCount % 31L);
        } else {
            SW_Out_Month = 7 + ((dayCount - 186L) / 30L);
            SW_Out_Day = 1 + ((dayCount - 186L) % 30L);
        }

        // Numbers are not zero-padded, because the time fields go through parseInt, which drops
        // leading zeros.
        Time = "(" + SW_Out_Year + "-" + SW_Out_Month + "-" + SW_Out_Day + ")(" + Integer.parseInt(Miladi_Calender.substring(11, 13)) + "-" + Integer.parseInt(Miladi_Calender.substring(14, 16)) + "-" + Integer.parseInt(Miladi_Calender.substring(17, 19)) + ")";

        return Time;
    }

    /**
     * Runs the same conversion as SW_Get_Time_Now_Shamsi but returns only the date, with month and
     * day padded to two digits: year-01-05 for month 1 day 5.
     */
    public static String SW_Get_Date_Now_Shamsi() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd,HH:mm:ss");
        String Time = "";
        String Miladi_Calender = sdf.format(new Date());
        long SW_Out_Year, SW_Out_Month, SW_Out_Day;

        // Gregorian to Jalali (Shamsi) date conversion
        long m_Year = Integer.parseInt(Miladi_Calender.substring(0, 4));
        long m_Month = Integer.parseInt(Miladi_Calender.substring(5, 7));
        long m_Day = Integer.parseInt(Miladi_Calender.substring(8, 10));

        // Leap-day terms count the current year once February has passed
        long m_Year2 = m_Year;
        if (m_Month > 2L) {
            m_Year2 = m_Year + 1L;
        }

        long[] date = {0L, 31L, 59L, 90L, 120L, 151L, 181L, 212L, 243L, 273L, 304L, 334L};
        long dayCount = ((355666L + (365L * m_Year)) + ((m_Year2 + 3L) / 4L)) - ((m_Year2 + 99L) / 100L) + ((m_Year2 + 399L) / 400L) + m_Day + date[(int) (m_Month - 1L)];

        long SW_jy = ((dayCount / 12053L) * 33) - 1595;

        dayCount %= 12053L;
        SW_jy += (dayCount / 1461L) * 4;

        dayCount %= 1461L;
        if (dayCount > 365L) {
            SW_jy += ((dayCount - 1L) / 365L);
            dayCount = (dayCount - 1L) % 365L;
        }

        SW_Out_Year = SW_jy;

        if (dayCount < 186L) {
            SW_Out_Month = 1 + (dayCount / 31L);
            SW_Out_Day = 1 + (dayCount % 31L);
        } else {
            SW_Out_Month = 7 + ((dayCount - 186L) / 30L);
            SW_Out_Day = 1 + ((dayCount - 186L) % 30L);
        }

        Time += SW_Out_Year;
        Time += "-";
        // Pads single-digit values so the month and day always have two characters.
        if (SW_Out_Month < 10L) {
            Time += "0";
        }
        Time += SW_Out_Month;
        Time += "-";

        if (SW_Out_Day < 10L) {
            Time += "0";
        }
        Time += SW_Out_Day;
        return Time;
    }

    //..................................تبدیل شماره 091xxxxxx به 989xxxxxx .................................................
    public static String SW_Convert_091xxxxx_to_989xxxxx(String Number) {
        // Needs at least 11 characters: the first is dropped and the next 10 are kept, so
        // 0912xxxxxxx becomes 98912xxxxxxx. Anything past 11 characters is lost, and shorter input
        // throws StringIndexOutOfBoundsException.
        String NumberPhone = Number.substring(1, 11);
        return "98" + NumberPhone;
    }

    //..................................تبدیل شماره 989xxxxxx به 091xxxxxx .................................................
    public static String SW_Convert_989xxxxx_to_091xxxxx(String Number) {
        // Needs at least 12 characters: the first two are dropped and the next 10 are kept, so
        // 98912xxxxxxx becomes 0912xxxxxxx.
        String NumberPhone = Number.substring(2, 12);
        return "0" + NumberPhone;
    }

    //.................................Check Internet On or Off...............................
    public static boolean SW_Check_InternetConnected(Context context) {
        boolean result = false;
        // Check if the network is available
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Get the active network information
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // True only means the active network reports connected; it does not test whether the
            // internet is actually reachable.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                result = true;
            }
        }

        return result;
    }

    //.................................SW Check On Location...............................
    public static boolean SW_Check_On_Location(Context SW_Context) {
        LocationManager locationManager = (LocationManager) SW_Context.getSystemService(Context.LOCATION_SERVICE);

        // Counts as enabled if either the GPS or the network provider is on.
        boolean isLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return isLocationEnabled;
    }

    //.................................SW EXIT Keyboard...............................
    public static boolean SW_Exit_Keyboard(Context SW_Context, EditText textInputEditText) {
        boolean SW_Result = false;
        try{
            InputMethodManager imm = (InputMethodManager) SW_Context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard for the window holding this field. The method returns true
            // whenever the call completes without an exception, even if no keyboard was showing.
            imm.hideSoftInputFromWindow(textInputEditText.getWindowToken(), 0);
            SW_Result = true;
        }catch (Exception e ){
            SW_LOG_Error(SW_Context,e.toString());
            SW_Result = false;
        }

        return SW_Result;
    }



}
