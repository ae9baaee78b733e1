/*
 * Lets the user view and change a shop's general settings held by a remote endpoint: the store
 * name, opening and closing times, three report times each with two phone checkboxes, and seven
 * working-day checkboxes. onCreate binds the views and wires five time-picker buttons through
 * SW_Time_Dialog. It then loads "APP_data/General.json" through SW_Get_Data_By_RedSense, whose
 * callback copies each JSON value into a field and then into the matching view on the UI thread.
 * Four save buttons check the picked times and the working-day button sends its checkboxes
 * unchecked; each builds a query string for a .cgi path and hands it to SW_Dialog_And_Action,
 * which asks for confirmation, sends it and refreshes the screen from the reply the same way the
 * first load does. The SW_String_Time_* fields are the state that the pickers, the loaders and the
 * checks all share. Each holds "--:-- (PM)" until a time is picked or loaded.
 */
package com.example.redsense_1401_07_07.User_Activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.R;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Class;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Dialog;
import com.example.redsense_1401_07_07.SW_Class.SW_Global_Variable;
import com.example.redsense_1401_07_07.SW_Class.SW_HTTP_Class;

import java.util.Objects;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity keeps every value in a field, because the click handlers, the picker callbacks and
 * the HTTP callbacks all read and write the same strings instead of passing them between calls.
 */
public class General_Activity extends AppCompatActivity {

    /**
     * SW_All_Times_Set and the settings check treat the placeholder "--:-- (PM)" as not yet
     * chosen. A picker writes a bare 24-hour "HH:MM" such as "14:05", with no suffix, and the load
     * and save callbacks copy the server's text in unchanged. Every parse reads characters 0–1 as
     * hours and 3–4 as minutes. SW_String_Store_Name is read again from the text box on each
     * settings click.
     */
    String SW_String_Store_Name, SW_String_Time_open_shop = "--:-- (PM)", SW_String_Time_close_shop = "--:-- (PM)", SW_String_Time_report1 = "--:-- (PM)", SW_String_Time_report2 = "--:-- (PM)", SW_String_Time_report3 = "--:-- (PM)";
    EditText SW_EditText_Store_Name;
    /**
     * SW_Open_Time_Button, SW_Close_Time_Button and the three SW_Time_Save_Report_* buttons both
     * open a time picker and display the chosen or loaded time. They are bound in SW_Time_Dialog,
     * not in onCreate. The other five buttons each send one request.
     */
    Button SW_Open_Time_Button, SW_Time_Save_Report_1, SW_Time_Save_Report_2, SW_Time_Save_Report_3, SW_Close_Time_Button, SW_Button_general_setting, SW_Button_Report_1, SW_Button_Report_2, SW_Button_Report_3, SW_Button_Set_DateWork;
    CheckBox SW_CheckBox_DateWork_Saturday, SW_CheckBox_DateWork_Sunday, SW_CheckBox_DateWork_Monday, SW_CheckBox_DateWork_Tuesday, SW_CheckBox_DateWork_Wednesday, SW_CheckBox_DateWork_Thursday, SW_CheckBox_DateWork_Friday;
    /**
     * For report N, the phone_1 and phone_2 checkboxes become the nN_p1 and nN_p2 query values
     * ("y" when checked, otherwise "n"), and they are set from the "OK"/"NO" values on load.
     */
    CheckBox SW_CheckBox_Number_phone_1_report_1, SW_CheckBox_Number_phone_2_report_1;
    CheckBox SW_CheckBox_Number_phone_1_report_2, SW_CheckBox_Number_phone_2_report_2;
    CheckBox SW_CheckBox_Number_phone_1_report_3, SW_CheckBox_Number_phone_2_report_3;
    /**
     * These six labels show the two loaded phone numbers, with the same pair repeated under each
     * of the three reports, or "Not Defined".
     */
    TextView SW_TextView_NumberPhone_1_Report1, SW_TextView_NumberPhone_2_Report1;
    TextView SW_TextView_NumberPhone_1_Report2, SW_TextView_NumberPhone_2_Report2;
    TextView SW_TextView_NumberPhone_1_Report3, SW_TextView_NumberPhone_2_Report3;
    /**
     * A new dialog replaces this one on every time-button click, so it only ever refers to the
     * most recently opened picker.
     */
    TimePickerDialog timePickerDialog;
    /**
     * A shared scratch value. Whichever picker callback runs writes it and reads it two lines
     * later in that same callback, so no value carries over between pickers.
     */
    String amPm;

    /**
     * Raw strings from the "Data_Android_APP" JSON object. The first load and every save reply
     * overwrite them, and the UI is then filled from them. The settings click also reads the three
     * SW_Time_Send_SMS_* values, which stay null until a reply sets them.
     */
    String SW_Store_Name, SW_Open_time_Shop, SW_Close_time_shop, SW_Time_Send_SMS_1, SW_Phone_Number_1_Target_SMS_1, SW_Phone_Number_2_Target_SMS_1, SW_Time_Send_SMS_2, SW_Phone_Number_1_Target_SMS_2, SW_Phone_Number_2_Target_SMS_2, SW_Time_Send_SMS_3, SW_Phone_Number_1_Target_SMS_3, SW_Phone_Number_2_Target_SMS_3, SW_Number_Phone_1, SW_Number_Phone_2, SW_DateWork_Saturday, SW_DateWork_Sunday, SW_DateWork_Monday, SW_DateWork_Tuesday, SW_DateWork_Wednesday, SW_DateWork_Thursday, SW_DateWork_Friday;

    private final OkHttpClient client = new OkHttpClient();
    final String TAG = "General_Activity";
    ProgressDialog dialog;
    boolean SW_Try_to_Connect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Must run first so AppCompat can set up the activity before the layout is inflated and
        // the window is styled.
        super.onCreate(savedInstanceState);

        // The layout must be inflated here, before any findViewById call below, or those lookups
        // would return null.
        setContentView(R.layout.activity_general);

        Window window = getWindow();

        Drawable customDrawable = getResources().getDrawable(R.drawable.sw_image_background_2);

        // Android applies the status and navigation bar colours set below only when the window has
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Asks for dark status-bar icons. setSystemUiVisibility replaces the whole flag set, so it
        // clears any other system UI flag set earlier on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // With a transparent status bar colour, the bar adds no colour of its own over what the
        // window draws beneath it.
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));

        // The navigation bar gets the black colour resource, unlike the transparent status bar.
        window.setNavigationBarColor(getResources().getColor(R.color.black));

        window.setBackgroundDrawable(customDrawable);

        // Must run before SW_Get_Data_By_RedSense. It binds the five time buttons, and the load
        // callback calls setText on them, which would throw a NullPointerException if they were
        // still unbound.
        SW_Time_Dialog();

        // These are the five action buttons; each gets its click handler further down in onCreate.
        SW_Button_general_setting = findViewById(R.id.SW_ID_General_Activity_Button_general_setting);

        SW_Button_Report_1 = findViewById(R.id.SW_ID_General_Activity_Button_ReportSave_1);

        SW_Button_Report_2 = findViewById(R.id.SW_ID_General_Activity_Button_ReportSave_2);

        SW_Button_Report_3 = findViewById(R.id.SW_ID_General_Activity_Button_ReportSave_3);

        SW_Button_Set_DateWork = findViewById(R.id.SW_ID_General_Activity_Button_Set_WorkDay);

        // Each settings click reads the store-name box, and every load or save reply overwrites
        // it.
        SW_EditText_Store_Name = findViewById(R.id.SW_ID_General_Activity_EditText_store_name);

        // Each report has one pair of checkboxes. Their state goes into the nN_p1 / nN_p2 query
        // keys when that report is saved.
        SW_CheckBox_Number_phone_1_report_1 = findViewById(R.id.SW_ID_General_Activity_CheckBox_Numberphone1_report1);
        SW_CheckBox_Number_phone_2_report_1 = findViewById(R.id.SW_ID_General_Activity_CheckBox_Numberphone2_report1);

        SW_CheckBox_Number_phone_1_report_2 = findViewById(R.id.SW_ID_General_Activity_CheckBox_Numberphone1_report2);
        SW_CheckBox_Number_phone_2_report_2 = findViewById(R.id.SW_ID_General_Activity_CheckBox_Numberphone2_report2);

        SW_CheckBox_Number_phone_1_report_3 = findViewById(R.id.SW_ID_General_Activity_CheckBox_Numberphone1_report3);
        SW_CheckBox_Number_phone_2_report_3 = findViewById(R.id.SW_ID_General_Activity_CheckBox_Numberphone2_report3);

        // These are labels only. They take no input and are reset to "Not Defined" before each
        // refresh.
        SW_TextView_NumberPhone_1_Report1 = findViewById(R.id.SW_ID_General_Activity_TextView_Numberphone1_report1);
        SW_TextView_NumberPhone_2_Report1 = findViewById(R.id.SW_ID_General_Activity_TextView_Numberphone2_report1);

        SW_TextView_NumberPhone_1_Report2 = findViewById(R.id.SW_ID_General_Activity_TextView_Numberphone1_report2);
        SW_TextView_NumberPhone_2_Report2 = findViewById(R.id.SW_ID_General_Activity_TextView_Numberphone2_report2);

        SW_TextView_NumberPhone_1_Report3 = findViewById(R.id.SW_ID_General_Activity_TextView_Numberphone1_report3);
        SW_TextView_NumberPhone_2_Report3 = findViewById(R.id.SW_ID_General_Activity_TextView_Numberphone2_report3);

        // The working-day boxes are read in Saturday-to-Friday order when the working days are
        // sent.
        SW_CheckBox_DateWork_Saturday = findViewById(R.id.SW_ID_General_Activity_CheckBox_DateWork_Saturday);
        SW_CheckBox_DateWork_Sunday = findViewById(R.id.SW_ID_General_Activity_CheckBox_DateWork_Sunday);
        SW_CheckBox_DateWork_Monday = findViewById(R.id.SW_ID_General_Activity_CheckBox_DateWork_Monday);
        SW_CheckBox_DateWork_Tuesday = findViewById(R.id.SW_ID_General_Activity_CheckBox_DateWork_Tuesday);
        SW_CheckBox_DateWork_Wednesday = findViewById(R.id.SW_ID_General_Activity_CheckBox_DateWork_Wednesday);
        SW_CheckBox_DateWork_Thursday = findViewById(R.id.SW_ID_General_Activity_CheckBox_DateWork_Thursday);
        SW_CheckBox_DateWork_Friday = findViewById(R.id.SW_ID_General_Activity_CheckBox_DateWork_Friday);

        // The load starts only after every view field is bound, because its callback writes to all
        // of them. The listeners attached after this call are in place before any user click,
        // since clicks are handled only after onCreate returns.
        SW_Get_Data_By_RedSense();

        // Sends the store name and opening hours. It checks only those three values; the report
        // times and checkboxes are not part of this request.
        SW_Button_general_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String SW_URL_Data;

                // A relative path handed to SW_HTTP_Class as-is. The store name goes right after
                // "d_name=" once the checks pass.
                SW_URL_Data = "General_Setting_User.cgi?d_name=";

                // The box is read at click time, so the request carries whatever it holds now,
                // including text typed after a load.
                SW_String_Store_Name = SW_EditText_Store_Name.getText().toString();

                // Three preconditions: a non-empty name and two picked or loaded times. Only an
                // exactly empty name fails, so a name made of spaces passes. A time fails only
                // while it is still the exact placeholder string.
                if (!Objects.equals(SW_String_Store_Name, "") && !Objects.equals(SW_String_Time_open_shop, "--:-- (PM)") && !Objects.equals(SW_String_Time_close_shop, "--:-- (PM)")) {
                    int
                            SW_OpenTime,
                            SW_CloseTime,
                            SW_ReportTime_1,
                            SW_ReportTime_2,
                            SW_ReportTime_3;

                    // "HH:MM" is turned into HHMM so times can be compared as numbers
                    SW_OpenTime = Integer.parseInt(SW_String_Time_open_shop.substring(0, 2)) * 100;
                    // The opening time must start with two digits, one separator character and two
                    // more digits, as a picker writes it. Otherwise substring throws
                    // StringIndexOutOfBoundsException or parseInt throws NumberFormatException,
                    // and this handler catches neither.
                    SW_OpenTime += Integer.parseInt(SW_String_Time_open_shop.substring(3, 5));

                    // For example, "21:00" gives 21 * 100 + 0 = 2100 and "08:30" gives 830, so a
                    // larger number always means a later time within one day.
                    SW_CloseTime = Integer.parseInt(SW_String_Time_close_shop.substring(0, 2)) * 100;
                    SW_CloseTime += Integer.parseInt(SW_String_Time_close_shop.substring(3, 5));

                    // The loaded report times play no part in this request, and they are not
                    // there when the settings did not load.
                    if (SW_Time_Send_SMS_1 != null && SW_Time_Send_SMS_2 != null && SW_Time_Send_SMS_3 != null) {
                        SW_ReportTime_1 = Integer.parseInt(SW_Time_Send_SMS_1.substring(0, 2)) * 100;
                        SW_ReportTime_1 += Integer.parseInt(SW_Time_Send_SMS_1.substring(3, 5));

                        SW_ReportTime_2 = Integer.parseInt(SW_Time_Send_SMS_2.substring(0, 2)) * 100;
                        SW_ReportTime_2 += Integer.parseInt(SW_Time_Send_SMS_2.substring(3, 5));

                        SW_ReportTime_3 = Integer.parseInt(SW_Time_Send_SMS_3.substring(0, 2)) * 100;
                        SW_ReportTime_3 += Integer.parseInt(SW_Time_Send_SMS_3.substring(3, 5));
                    }

                    // An opening time later than the closing time is refused with a long toast and
                    // nothing is sent. Hours that run past midnight, such as 2200 to 0600,
                    // therefore cannot be saved.
                    if (SW_OpenTime > SW_CloseTime) {
                        Toast.makeText(General_Activity.this, "\u0633\u0627\u0639\u062a \u0628\u0627\u0632 \u0634\u062f\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0646\u0628\u0627\u06cc\u062f \u0627\u0632 \u0633\u0627\u0639\u062a \u0628\u0633\u062a\u0647 \u0634\u062f\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0628\u06cc\u0634\u062a\u0631 \u0628\u0627\u0634\u062f", Toast.LENGTH_LONG).show();
                    } else {
                        // Equal times, such as 0900 and 0900, are refused with a separate long
                        // toast. Only open < close reaches the request.
                        if (SW_OpenTime == SW_CloseTime) {
                            Toast.makeText(General_Activity.this, "\u0633\u0627\u0639\u062a \u0628\u0627\u0632 \u0634\u062f\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0646\u0628\u0627\u06cc\u062f \u0628\u0627 \u0633\u0627\u0639\u062a \u0628\u0633\u062a\u0647 \u0634\u062f\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u06cc\u06a9\u06cc \u0628\u0627\u0634\u062f", Toast.LENGTH_LONG).show();
                        } else {
                            // Example request:
                            // "General_Setting_User.cgi?d_name=Shop&o_h=08&o_m=30&c_h=21&c_m=00".
                            // Hours and minutes are sent as the two-digit text cut from "HH:MM",
                            // not as the parsed numbers, and the store name is URL-encoded (a space
                            // as %20, & as %26).
                            SW_URL_Data += Uri.encode(SW_String_Store_Name);

                            // The four time keys are o_h, o_m, c_h and c_m, in that order. Each
                            // carries two characters cut from the stored "HH:MM" string.
                            SW_URL_Data += "&o_h=";
                            SW_URL_Data += SW_String_Time_open_shop.substring(0, 2);

                            SW_URL_Data += "&o_m=";
                            SW_URL_Data += SW_String_Time_open_shop.substring(3, 5);

                            SW_URL_Data += "&c_h=";
                            SW_URL_Data += SW_String_Time_close_shop.substring(0, 2);

                            SW_URL_Data += "&c_m=";
                            SW_URL_Data += SW_String_Time_close_shop.substring(3, 5);

                            // Nothing is sent yet; SW_Dialog_And_Action first asks the user to
                            // confirm.
                            SW_Dialog_And_Action(SW_URL_Data);
                        }
                    }
                } else {
                    // Shown when the name is empty or either shop time is still the placeholder.
                    Toast.makeText(General_Activity.this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Saves report 1's time and phone choices. It needs all five times set, because report 1
        // is compared with the opening time, the closing time and the other two reports before
        // anything is sent.
        SW_Button_Report_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String SW_URL_Data;

                // Unlike the settings request there is no d_name here. Only the t1_* and n1_* keys
                // are added, so reports 2 and 3 are not sent again.
                SW_URL_Data = "General_Setting_User.cgi?";

                // A report can be saved only after all five times have been picked or loaded,
                // because all five are reduced to HHMM numbers for comparison.
                if (SW_All_Times_Set()) {

                    int
                            SW_OpenTime,
                            SW_CloseTime,
                            SW_ReportTime_1,
                            SW_ReportTime_2,
                            SW_ReportTime_3;

                    // All five strings are parsed with the same HHMM rule and the same two-digit
                    // positions, so a loaded time in any other form would throw here.
                    SW_OpenTime = Integer.parseInt(SW_String_Time_open_shop.substring(0, 2)) * 100;
                    SW_OpenTime += Integer.parseInt(SW_String_Time_open_shop.substring(3, 5));

                    SW_CloseTime = Integer.parseInt(SW_String_Time_close_shop.substring(0, 2)) * 100;
                    SW_CloseTime += Integer.parseInt(SW_String_Time_close_shop.substring(3, 5));

                    // Report times come from a picker or the last load. The placeholder cannot
                    // reach this point, because SW_All_Times_Set was checked first.
                    SW_ReportTime_1 = Integer.parseInt(SW_String_Time_report1.substring(0, 2)) * 100;
                    SW_ReportTime_1 += Integer.parseInt(SW_String_Time_report1.substring(3, 5));

                    SW_ReportTime_2 = Integer.parseInt(SW_String_Time_report2.substring(0, 2)) * 100;
                    SW_ReportTime_2 += Integer.parseInt(SW_String_Time_report2.substring(3, 5));

                    SW_ReportTime_3 = Integer.parseInt(SW_String_Time_report3.substring(0, 2)) * 100;
                    SW_ReportTime_3 += Integer.parseInt(SW_String_Time_report3.substring(3, 5));

                    // Debug output of the five HHMM values under the tag "**********"; it does not
                    // affect the result.
                    Log.d("**********", "SW_OpenTime : " + Integer.toString(SW_OpenTime));
                    Log.d("**********", "SW_CloseTime : " + Integer.toString(SW_CloseTime));
                    Log.d("**********", "SW_ReportTime_1 : " + Integer.toString(SW_ReportTime_1));
                    Log.d("**********", "SW_ReportTime_2 : " + Integer.toString(SW_ReportTime_2));
                    Log.d("**********", "SW_ReportTime_3 : " + Integer.toString(SW_ReportTime_3));

                    // The checks run in a fixed order and stop at the first clash: the report must
                    // differ from the opening and closing times, then from report 2, then from
                    // report 3. Example: open 0830, close 2100, report 1 at 1400 and report 2 at
                    // 1400 gives the report-2 toast and sends nothing. Only equality is tested, so
                    // a report time outside opening hours, such as 0700, still passes.
                    if (SW_ReportTime_1 != SW_OpenTime && SW_ReportTime_1 != SW_CloseTime) {
                        if (SW_ReportTime_1 == SW_ReportTime_2) {
                            Toast.makeText(General_Activity.this, "\u0632\u0645\u0627\u0646 \u06af\u0632\u0627\u0631\u0634 \u0628\u0627 \u0632\u0645\u0627\u0646 \u06af\u0632\u0627\u0631\u0634 2 \u06cc\u06a9\u06cc \u0645\u06cc\u0628\u0627\u0634\u062f", Toast.LENGTH_SHORT).show();
                        } else {
                            if (SW_ReportTime_1 == SW_ReportTime_3) {
                                Toast.makeText(General_Activity.this, "\u0632\u0645\u0627\u0646 \u06af\u0632\u0627\u0631\u0634 \u0628\u0627 \u0632\u0645\u0627\u0646 \u06af\u0632\u0627\u0631\u0634 3 \u06cc\u06a9\u06cc \u0645\u06cc\u0628\u0627\u0634\u062f", Toast.LENGTH_SHORT).show();
                            } else {
                                // With report 1 at "14:05", phone 1 checked and phone 2 not, the
                                // finished path is
                                // "General_Setting_User.cgi?t1_h=14&t1_m=05&n1_now=y&n1_yest=y&n1_week=y&n1_month=y&n1_p1=y&n1_p2=n".
                                SW_URL_Data += "t1_h=";
                                SW_URL_Data += SW_String_Time_report1.substring(0, 2);

                                SW_URL_Data += "&t1_m=";
                                SW_URL_Data += SW_String_Time_report1.substring(3, 5);

                                // These four flags are always "y"; no view controls them.
                                SW_URL_Data += "&n1_now=y&n1_yest=y&n1_week=y&n1_month=y";

                                // Each phone choice is sent as "y" or "n", although the load reads
                                // the same boxes as "OK"/"NO".
                                SW_URL_Data += "&n1_p1=";
                                if (SW_CheckBox_Number_phone_1_report_1.isChecked()) {
                                    SW_URL_Data += "y";
                                } else {
                                    SW_URL_Data += "n";
                                }

                                SW_URL_Data += "&n1_p2=";
                                if (SW_CheckBox_Number_phone_2_report_1.isChecked()) {
                                    SW_URL_Data += "y";
                                } else {
                                    SW_URL_Data += "n";
                                }

                                SW_Dialog_And_Action(SW_URL_Data);
                            }
                        }
                    } else {
                        // Reached when report 1 equals the opening or closing time, for example
                        // 2100 with closing at 2100.
                        Toast.makeText(General_Activity.this, "\u0632\u0645\u0627\u0646 \u06af\u0632\u0627\u0631\u0634 \u0628\u0627 \u0633\u0627\u0639\u062a \u0628\u0633\u062a\u0647 \u0634\u062f\u0646 \u06cc\u0627 \u0628\u0627\u0632 \u0634\u062f\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u062a\u0646\u0627\u0642\u0636 \u062f\u0627\u0631\u062f", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Shown while any of the five time strings is still the placeholder, even
                    // though only report 1 is being saved.
                    Toast.makeText(General_Activity.this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Follows the same steps as report 1 but with t2_* and n2_* keys and report 2's
        // checkboxes. It compares report 2 with report 1 before report 3.
        SW_Button_Report_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String SW_URL_Data;

                SW_URL_Data = "General_Setting_User.cgi?";

                if (SW_All_Times_Set()) {

                    int
                            SW_OpenTime,
                            SW_CloseTime,
                            SW_ReportTime_1,
                            SW_ReportTime_2,
                            SW_ReportTime_3;

                    // Each of the four click handlers parses the times itself, so any change to
                    // the time format has to be made in all four.
                    SW_OpenTime = Integer.parseInt(SW_String_Time_open_shop.substring(0, 2)) * 100;
                    SW_OpenTime += Integer.parseInt(SW_String_Time_open_shop.substring(3, 5));

                    SW_CloseTime = Integer.parseInt(SW_String_Time_close_shop.substring(0, 2)) * 100;
                    SW_CloseTime += Integer.parseInt(SW_String_Time_close_shop.substring(3, 5));

                    SW_ReportTime_1 = Integer.parseInt(SW_String_Time_report1.substring(0, 2)) * 100;
                    SW_ReportTime_1 += Integer.parseInt(SW_String_Time_report1.substring(3, 5));

                    SW_ReportTime_2 = Integer.parseInt(SW_String_Time_report2.substring(0, 2)) * 100;
                    SW_ReportTime_2 += Integer.parseInt(SW_String_Time_report2.substring(3, 5));

                    SW_ReportTime_3 = Integer.parseInt(SW_String_Time_report3.substring(0, 2)) * 100;
                    SW_ReportTime_3 += Integer.parseInt(SW_String_Time_report3.substring(3, 5));

                    // Example: open 0830 and close 2100. With report 1 and report 2 both at 1200,
                    // the check stops at the report-1 clash. With report 2 and report 3 both at
                    // 1800, it stops at the report-3 clash.
                    if (SW_ReportTime_2 != SW_OpenTime && SW_ReportTime_2 != SW_CloseTime) {
                        if (SW_ReportTime_2 == SW_ReportTime_1) {
                            Toast.makeText(General_Activity.this, "\u0632\u0645\u0627\u0646 \u06af\u0632\u0627\u0631\u0634 \u0628\u0627 \u0632\u0645\u0627\u0646 \u06af\u0632\u0627\u0631\u0634 1 \u06cc\u06a9\u06cc \u0645\u06cc\u0628\u0627\u0634\u062f", Toast.LENGTH_SHORT).show();
                        } else {
                            if (SW_ReportTime_2 == SW_ReportTime_3) {
                                Toast.makeText(General_Activity.this, "\u0632\u0645\u0627\u0646 \u06af\u0632\u0627\u0631\u0634 \u0628\u0627 \u0632\u0645\u0627\u0646 \u06af\u0632\u0627\u0631\u0634 3 \u06cc\u06a9\u06cc \u0645\u06cc\u0628\u0627\u0634\u062f", Toast.LENGTH_SHORT).show();
                            } else {
                                // Builds
                                // "General_Setting_User.cgi?t2_h=HH&t2_m=MM&n2_now=y&n2_yest=y&n2_week=y&n2_month=y&n2_p1=y|n&n2_p2=y|n".
                                SW_URL_Data += "t2_h=";
                                SW_URL_Data += SW_String_Time_report2.substring(0, 2);

                                SW_URL_Data += "&t2_m=";
                                SW_URL_Data += SW_String_Time_report2.substring(3, 5);

                                SW_URL_Data += "&n2_now=y&n2_yest=y&n2_week=y&n2_month=y";

                                SW_URL_Data += "&n2_p1=";
                                if (SW_CheckBox_Number_phone_1_report_2.isChecked()) {
                                    SW_URL_Data += "y";
                                } else {
                                    SW_URL_Data += "n";
                                }

                                SW_URL_Data += "&n2_p2=";
                                if (SW_CheckBox_Number_phone_2_report_2.isChecked()) {
                                    SW_URL_Data += "y";
                                } else {
                                    SW_URL_Data += "n";
                                }

                                SW_Dialog_And_Action(SW_URL_Data);
                            }
                        }
                    } else {
                        Toast.makeText(General_Activity.this, "\u0632\u0645\u0627\u0646 \u06af\u0632\u0627\u0631\u0634 \u0628\u0627 \u0633\u0627\u0639\u062a \u0628\u0633\u062a\u0647 \u0634\u062f\u0646 \u06cc\u0627 \u0628\u0627\u0632 \u0634\u062f\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u062a\u0646\u0627\u0642\u0636 \u062f\u0627\u0631\u062f", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(General_Activity.this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Follows the same steps again for report 3 with t3_* and n3_* keys. Its clash checks run
        // against report 1 first, then report 2.
        SW_Button_Report_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String SW_URL_Data;

                SW_URL_Data = "General_Setting_User.cgi?";

                // Same gate as the other report buttons: all five times must be set.
                if (SW_All_Times_Set()) {

                    int
                            SW_OpenTime,
                            SW_CloseTime,
                            SW_ReportTime_1,
                            SW_ReportTime_2,
                            SW_ReportTime_3;

                    SW_OpenTime = Integer.parseInt(SW_String_Time_open_shop.substring(0, 2)) * 100;
                    SW_OpenTime += Integer.parseInt(SW_String_Time_open_shop.substring(3, 5));

                    SW_CloseTime = Integer.parseInt(SW_String_Time_close_shop.substring(0, 2)) * 100;
                    SW_CloseTime += Integer.parseInt(SW_String_Time_close_shop.substring(3, 5));

                    SW_ReportTime_1 = Integer.parseInt(SW_String_Time_report1.substring(0, 2)) * 100;
                    SW_ReportTime_1 += Integer.parseInt(SW_String_Time_report1.substring(3, 5));

                    SW_ReportTime_2 = Integer.parseInt(SW_String_Time_report2.substring(0, 2)) * 100;
                    SW_ReportTime_2 += Integer.parseInt(SW_String_Time_report2.substring(3, 5));

                    SW_ReportTime_3 = Integer.parseInt(SW_String_Time_report3.substring(0, 2)) * 100;
                    SW_ReportTime_3 += Integer.parseInt(SW_String_Time_report3.substring(3, 5));

                    // As with the other reports, any one of four equalities (opening, closing,
                    // report 1, report 2) blocks the request and shows exactly one toast.
                    if (SW_ReportTime_3 != SW_OpenTime && SW_ReportTime_3 != SW_CloseTime) {
                        if (SW_ReportTime_3 == SW_ReportTime_1) {
                            Toast.makeText(General_Activity.this, "\u0632\u0645\u0627\u0646 \u06af\u0632\u0627\u0631\u0634 \u0628\u0627 \u0632\u0645\u0627\u0646 \u06af\u0632\u0627\u0631\u0634 1 \u06cc\u06a9\u06cc \u0645\u06cc\u0628\u0627\u0634\u062f", Toast.LENGTH_SHORT).show();
                        } else {
                            if (SW_ReportTime_3 == SW_ReportTime_2) {
                                Toast.makeText(General_Activity.this, "\u0632\u0645\u0627\u0646 \u06af\u0632\u0627\u0631\u0634 \u0628\u0627 \u0632\u0645\u0627\u0646 \u06af\u0632\u0627\u0631\u0634 2 \u06cc\u06a9\u06cc \u0645\u06cc\u0628\u0627\u0634\u062f", Toast.LENGTH_SHORT).show();
                            } else {
                                // Report 3 uses the same "General_Setting_User.cgi" path as the
                                // other reports; only the key prefixes differ.
                                SW_URL_Data += "t3_h=";
                                SW_URL_Data += SW_String_Time_report3.substring(0, 2);

                                SW_URL_Data += "&t3_m=";
                                SW_URL_Data += SW_String_Time_report3.substring(3, 5);

                                SW_URL_Data += "&n3_now=y&n3_yest=y&n3_week=y&n3_month=y";

                                SW_URL_Data += "&n3_p1=";
                                if (SW_CheckBox_Number_phone_1_report_3.isChecked()) {
                                    SW_URL_Data += "y";
                                } else {
                                    SW_URL_Data += "n";
                                }

                                SW_URL_Data += "&n3_p2=";
                                if (SW_CheckBox_Number_phone_2_report_3.isChecked()) {
                                    SW_URL_Data += "y";
                                } else {
                                    SW_URL_Data += "n";
                                }

                                // As with the others, only the confirmation dialog comes between
                                // this call and the request.
                                SW_Dialog_And_Action(SW_URL_Data);
                            }
                        }
                    } else {
                        Toast.makeText(General_Activity.this, "\u0632\u0645\u0627\u0646 \u06af\u0632\u0627\u0631\u0634 \u0628\u0627 \u0633\u0627\u0639\u062a \u0628\u0633\u062a\u0647 \u0634\u062f\u0646 \u06cc\u0627 \u0628\u0627\u0632 \u0634\u062f\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u062a\u0646\u0627\u0642\u0636 \u062f\u0627\u0631\u062f", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(General_Activity.this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Sends all seven working-day flags in one request. There is no check here: every click
        // builds a full query, even when no day is checked.
        SW_Button_Set_DateWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String SW_URL_Data;

                // With Saturday to Thursday checked and Friday not, the path becomes
                // "Set_DateWork.cgi?sat=y&sun=y&mon=y&tue=y&wed=y&thu=y&fri=n". The
                // Saturday-to-Friday order is fixed by the code.
                SW_URL_Data = "Set_DateWork.cgi?";
                SW_URL_Data += "sat=";
                if (SW_CheckBox_DateWork_Saturday.isChecked()) {
                    SW_URL_Data += "y";
                } else {
                    SW_URL_Data += "n";
                }

                SW_URL_Data += "&sun=";
                if (SW_CheckBox_DateWork_Sunday.isChecked()) {
                    SW_URL_Data += "y";
                } else {
                    SW_URL_Data += "n";
                }

                SW_URL_Data += "&mon=";
                if (SW_CheckBox_DateWork_Monday.isChecked()) {
                    SW_URL_Data += "y";
                } else {
                    SW_URL_Data += "n";
                }

                SW_URL_Data += "&tue=";
                if (SW_CheckBox_DateWork_Tuesday.isChecked()) {
                    SW_URL_Data += "y";
                } else {
                    SW_URL_Data += "n";
                }

                SW_URL_Data += "&wed=";
                if (SW_CheckBox_DateWork_Wednesday.isChecked()) {
                    SW_URL_Data += "y";
                } else {
                    SW_URL_Data += "n";
                }

                SW_URL_Data += "&thu=";
                if (SW_CheckBox_DateWork_Thursday.isChecked()) {
                    SW_URL_Data += "y";
                } else {
                    SW_URL_Data += "n";
                }

                SW_URL_Data += "&fri=";
                if (SW_CheckBox_DateWork_Friday.isChecked()) {
                    SW_URL_Data += "y";
                } else {
                    SW_URL_Data += "n";
                }

                // The reply to this request is also parsed as a full settings object, so the whole
                // screen is refreshed from it.
                SW_Dialog_And_Action(SW_URL_Data);
            }
        });
    }

    /**
     * All five action buttons share this method. It shows a confirmation, sends SW_URL through
     * SW_HTTP_Class unchanged as the request path, and fills every field and view again from the
     * reply.
     */
    private void SW_Dialog_And_Action(String SW_URL) {
        // The alert gets a title, a message and two Runnables. The first sends the request; the
        // second is empty, so the other choice does nothing further.
        SW_General_Dialog.SW_AlertDialog(General_Activity.this, true, "Warning!", "Are you Sure?", new
                Runnable() {
                    @Override
                    public void run() {
                        // The first callback reads the shared response, parses it and updates the
                        // screen. The second callback calls finish(), which leaves the activity.
                        SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(General_Activity.this, false, true, SW_URL, null, new Runnable() {
                            @Override
                            public void run() {
                                // The body is taken from the shared global
                                // SW_Global_Variable.SW_HTTP_Response, not passed to the callback,
                                // and is used only through this local.
                                String SW_Response = SW_Global_Variable.SW_HTTP_Response;
                                try {
                                    // The reply to a save must carry the same "Data_Android_APP"
                                    // object, with all twenty-one keys, as the load file does.
                                    JSONObject JSON = new JSONObject(SW_Response);
                                    JSONObject jsonObject = JSON.getJSONObject("Data_Android_APP");
                                    // The keys are fetched in a fixed order. The first missing key
                                    // makes getString throw JSONException, which skips every later
                                    // assignment and the whole UI update.
                                    SW_Store_Name = jsonObject.getString("Store_Name");
                                    SW_Open_time_Shop = jsonObject.getString("Open_time_Shop");
                                    SW_Close_time_shop = jsonObject.getString("Close_time_shop");
                                    SW_Time_Send_SMS_1 = jsonObject.getString("Time_Send_SMS_1");
                                    SW_Phone_Number_1_Target_SMS_1 = jsonObject.getString("Number_phone(1)_Target_SMS_1");
                                    SW_Phone_Number_2_Target_SMS_1 = jsonObject.getString("Number_phone(2)_Target_SMS_1");
                                    SW_Time_Send_SMS_2 = jsonObject.getString("Time_Send_SMS_2");
                                    SW_Phone_Number_1_Target_SMS_2 = jsonObject.getString("Number_phone(1)_Target_SMS_2");
                                    SW_Phone_Number_2_Target_SMS_2 = jsonObject.getString("Number_phone(2)_Target_SMS_2");
                                    SW_Time_Send_SMS_3 = jsonObject.getString("Time_Send_SMS_3");
                                    SW_Phone_Number_1_Target_SMS_3 = jsonObject.getString("Number_phone(1)_Target_SMS_3");
                                    SW_Phone_Number_2_Target_SMS_3 = jsonObject.getString("Number_phone(2)_Target_SMS_3");
                                    // Number_Phone_1 and Number_Phone_2 are the only phone
                                    // numbers. The per-report keys hold only the "OK"/"NO"
                                    // switches.
                                    SW_Number_Phone_1 = jsonObject.getString("Number_Phone_1");
                                    SW_Number_Phone_2 = jsonObject.getString("Number_Phone_2");
                                    // The day flags arrive as text, not booleans, and are compared
                                    // below as the strings "1" and "0".
                                    SW_DateWork_Saturday = jsonObject.getString("DateWork_Saturday");
                                    SW_DateWork_Sunday = jsonObject.getString("DateWork_Sunday");
                                    SW_DateWork_Monday = jsonObject.getString("DateWork_Monday");
                                    SW_DateWork_Tuesday = jsonObject.getString("DateWork_Tuesday");
                                    SW_DateWork_Wednesday = jsonObject.getString("DateWork_Wednesday");
                                    SW_DateWork_Thursday = jsonObject.getString("DateWork_Thursday");
                                    SW_DateWork_Friday = jsonObject.getString("DateWork_Friday");
                                    // The fields are assigned in the callback itself. Only the
                                    // view updates are posted to the UI thread, which Android
                                    // requires for touching views.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // All six labels are reset first, so a number equal to
                                            // "09000000000" leaves its labels at "Not Defined"
                                            // instead of an older number.
                                            SW_TextView_NumberPhone_1_Report1.setText("Not Defined");
                                            SW_TextView_NumberPhone_2_Report1.setText("Not Defined");
                                            SW_TextView_NumberPhone_1_Report2.setText("Not Defined");
                                            SW_TextView_NumberPhone_2_Report2.setText("Not Defined");
                                            SW_TextView_NumberPhone_1_Report3.setText("Not Defined");
                                            SW_TextView_NumberPhone_2_Report3.setText("Not Defined");

                                            // "09000000000" marks a phone number that is not set
                                            if (!Objects.equals(SW_Number_Phone_1, "09000000000")) {
                                                // Phone 1 appears under all three reports, and phone
                                                // 2 does too. The server sends one pair of numbers,
                                                // not one pair per report.
                                                SW_TextView_NumberPhone_1_Report1.setText(SW_Number_Phone_1);
                                            }
                                            if (!Objects.equals(SW_Number_Phone_2, "09000000000")) {
                                                SW_TextView_NumberPhone_2_Report1.setText(SW_Number_Phone_2);
                                            }
                                            if (!Objects.equals(SW_Number_Phone_1, "09000000000")) {
                                                SW_TextView_NumberPhone_1_Report2.setText(SW_Number_Phone_1);
                                            }
                                            if (!Objects.equals(SW_Number_Phone_2, "09000000000")) {
                                                SW_TextView_NumberPhone_2_Report2.setText(SW_Number_Phone_2);
                                            }
                                            if (!Objects.equals(SW_Number_Phone_1, "09000000000")) {
                                                SW_TextView_NumberPhone_1_Report3.setText(SW_Number_Phone_1);
                                            }
                                            if (!Objects.equals(SW_Number_Phone_2, "09000000000")) {
                                                SW_TextView_NumberPhone_2_Report3.setText(SW_Number_Phone_2);
                                            }

                                            // Only "1" and "0" change a day box; any other value
                                            // leaves the box as it was.
                                            if (Objects.equals(SW_DateWork_Saturday, "1")) {
                                                SW_CheckBox_DateWork_Saturday.setChecked(true);
                                            }
                                            if (Objects.equals(SW_DateWork_Saturday, "0")) {
                                                SW_CheckBox_DateWork_Saturday.setChecked(false);
                                            }
                                            if (Objects.equals(SW_DateWork_Sunday, "1")) {
                                                SW_CheckBox_DateWork_Sunday.setChecked(true);
                                            }
                                            if (Objects.equals(SW_DateWork_Sunday, "0")) {
                                                SW_CheckBox_DateWork_Sunday.setChecked(false);
                                            }
                                            if (Objects.equals(SW_DateWork_Monday, "1")) {
                                                SW_CheckBox_DateWork_Monday.setChecked(true);
                                            }
                                            if (Objects.equals(SW_DateWork_Monday, "0")) {
                                                SW_CheckBox_DateWork_Monday.setChecked(false);
                                            }
                                            if (Objects.equals(SW_DateWork_Tuesday, "1")) {
                                                SW_CheckBox_DateWork_Tuesday.setChecked(true);
                                            }
                                            if (Objects.equals(SW_DateWork_Tuesday, "0")) {
                                                SW_CheckBox_DateWork_Tuesday.setChecked(false);
                                            }
                                            if (Objects.equals(SW_DateWork_Wednesday, "1")) {
                                                SW_CheckBox_DateWork_Wednesday.setChecked(true);
                                            }
                                            if (Objects.equals(SW_DateWork_Wednesday, "0")) {
                                                SW_CheckBox_DateWork_Wednesday.setChecked(false);
                                            }
                                            if (Objects.equals(SW_DateWork_Thursday, "1")) {
                                                SW_CheckBox_DateWork_Thursday.setChecked(true);
                                            }
                                            if (Objects.equals(SW_DateWork_Thursday, "0")) {
                                                SW_CheckBox_DateWork_Thursday.setChecked(false);
                                            }
                                            if (Objects.equals(SW_DateWork_Friday, "1")) {
                                                SW_CheckBox_DateWork_Friday.setChecked(true);
                                            }
                                            if (Objects.equals(SW_DateWork_Friday, "0")) {
                                                SW_CheckBox_DateWork_Friday.setChecked(false);
                                            }

                                            // The shop and report times are written to both the
                                            // button and the matching SW_String_Time_* field. The
                                            // button shows the loaded text as it is, without the
                                            // "(AM)"/"(PM)" suffix a picker adds, and the field
                                            // now counts as set for the save checks.
                                            SW_EditText_Store_Name.setText(SW_Store_Name);
                                            SW_Open_Time_Button.setText(SW_Open_time_Shop);
                                            SW_String_Time_open_shop = SW_Open_time_Shop;
                                            SW_Close_Time_Button.setText(SW_Close_time_shop);
                                            SW_String_Time_close_shop = SW_Close_time_shop;
                                            SW_Time_Save_Report_1.setText(SW_Time_Send_SMS_1);
                                            SW_String_Time_report1 = SW_Time_Send_SMS_1;
                                            // Only "OK" and "NO" change a phone checkbox; any
                                            // other text leaves it untouched.
                                            if (Objects.equals(SW_Phone_Number_1_Target_SMS_1, "OK")) {
                                                SW_CheckBox_Number_phone_1_report_1.setChecked(true);
                                            }
                                            if (Objects.equals(SW_Phone_Number_1_Target_SMS_1, "NO")) {
                                                SW_CheckBox_Number_phone_1_report_1.setChecked(false);
                                            }
                                            if (Objects.equals(SW_Phone_Number_2_Target_SMS_1, "OK")) {
                                                SW_CheckBox_Number_phone_2_report_1.setChecked(true);
                                            }
                                            if (Objects.equals(SW_Phone_Number_2_Target_SMS_1, "NO")) {
                                                SW_CheckBox_Number_phone_2_report_1.setChecked(false);
                                            }


                                            // Reports 2 and 3 repeat report 1's steps with their
                                            // own button, field and checkboxes.
                                            SW_Time_Save_Report_2.setText(SW_Time_Send_SMS_2);
                                            SW_String_Time_report2 = SW_Time_Send_SMS_2;
                                            if (Objects.equals(SW_Phone_Number_1_Target_SMS_2, "OK")) {
                                                SW_CheckBox_Number_phone_1_report_2.setChecked(true);
                                            }
                                            if (Objects.equals(SW_Phone_Number_1_Target_SMS_2, "NO")) {
                                                SW_CheckBox_Number_phone_1_report_2.setChecked(false);
                                            }
                                            if (Objects.equals(SW_Phone_Number_2_Target_SMS_2, "OK")) {
                                                SW_CheckBox_Number_phone_2_report_2.setChecked(true);
                                            }
                                            if (Objects.equals(SW_Phone_Number_2_Target_SMS_2, "NO")) {
                                                SW_CheckBox_Number_phone_2_report_2.setChecked(false);
                                            }


                                            SW_Time_Save_Report_3.setText(SW_Time_Send_SMS_3);
                                            SW_String_Time_report3 = SW_Time_Send_SMS_3;
                                            if (Objects.equals(SW_Phone_Number_1_Target_SMS_3, "OK")) {
                                                SW_CheckBox_Number_phone_1_report_3.setChecked(true);
                                            }
                                            if (Objects.equals(SW_Phone_Number_1_Target_SMS_3, "NO")) {
                                                SW_CheckBox_Number_phone_1_report_3.setChecked(false);
                                            }
                                            if (Objects.equals(SW_Phone_Number_2_Target_SMS_3, "OK")) {
                                                SW_CheckBox_Number_phone_2_report_3.setChecked(true);
                                            }
                                            if (Objects.equals(SW_Phone_Number_2_Target_SMS_3, "NO")) {
                                                SW_CheckBox_Number_phone_2_report_3.setChecked(false);
                                            }

                                            // The progress dialog is dismissed last. Any exception
                                            // from it is logged between two marker lines and
                                            // printed, and the refresh above has already finished.
                                            try {
                                                dialog.dismiss();
                                            } catch (Exception e) {
                                                SW_General_Class.SW_LOG("********************** Progress Dialog **********************");
                                                e.printStackTrace();
                                                SW_General_Class.SW_LOG("********************** Progress Dialog **********************");
                                            }
                                        }
                                    });
                                } catch (JSONException e) {
                                    // A parse failure only prints the trace. Fields assigned
                                    // before the failing key keep their new values while every
                                    // view stays as it was, so the fields and the screen can
                                    // differ afterwards.
                                    e.printStackTrace();
                                }
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                // Leaves the activity; anything the user picked but did not save
                                // is lost.
                                finish();
                            }
                        });
                    }
                }, new Runnable() {
                    // Empty, so declining the confirmation sends nothing and changes no state.
                    @Override
                    public void run() {

                    }
                });
    }

    /**
     * True once the opening and closing times and all three report times have been picked or
     * loaded, which every report save needs before it parses them.
     */
    private boolean SW_All_Times_Set() {
        return !Objects.equals(SW_String_Time_open_shop, "--:-- (PM)") && !Objects.equals(SW_String_Time_close_shop, "--:-- (PM)")
                && !Objects.equals(SW_String_Time_report1, "--:-- (PM)") && !Objects.equals(SW_String_Time_report2, "--:-- (PM)") && !Objects.equals(SW_String_Time_report3, "--:-- (PM)");
    }

    /**
     * Binds the five time buttons and gives each a click handler that opens a TimePickerDialog.
     * Each callback writes only its own SW_String_Time_* field and button text.
     */
    private void SW_Time_Dialog() {

        SW_Open_Time_Button = findViewById(R.id.SW_ID_General_Activity_open_time_shop_Button);

        SW_Open_Time_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at 00:00 each time, not at the current or loaded time, and the
                // false argument selects the 12-hour clock face. hourofDay still arrives as 0–23.
                timePickerDialog = new TimePickerDialog(General_Activity.this,
                        (timePicker, hourofDay, minutes) -> {
                            // Hours 12–23 count as PM and 0–11 as AM, so 12:00 is PM and 00:15 is
                            // AM.
                            if (hourofDay >= 12) {
                                amPm = "PM";
                            } else {
                                amPm = "AM";
                            }
                            // Stored as zero-padded 24-hour "HH:MM" with no suffix: picking 2:05
                            // PM stores "14:05", which parses to 1405. This string never equals
                            // the placeholder, so any pick counts as set.
                            SW_String_Time_open_shop = String.format("%02d:%02d", hourofDay, minutes);
                            // The button shows the same 24-hour digits plus the suffix, for
                            // example "14:05 (PM)", not a 12-hour "02:05".
                            SW_Open_Time_Button.setText(String.format("%02d:%02d", hourofDay, minutes) + " (" + amPm + ")");
                        }, 0, 0, false);

                timePickerDialog.show();
            }
        });

        // The closing-time picker works exactly like the opening one but writes
        // SW_String_Time_close_shop.
        SW_Close_Time_Button = findViewById(R.id.SW_ID_General_Activity_close_time_shop_Button);

        SW_Close_Time_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerDialog = new TimePickerDialog(General_Activity.this,
                        (timePicker, hourofDay, minutes) -> {
                            if (hourofDay >= 12) {
                                amPm = "PM";
                            } else {
                                amPm = "AM";
                            }
                            SW_String_Time_close_shop = String.format("%02d:%02d", hourofDay, minutes);
                            SW_Close_Time_Button.setText(String.format("%02d:%02d", hourofDay, minutes) + " (" + amPm + ")");
                        }, 0, 0, false);

                timePickerDialog.show();
            }
        });

        // The three report pickers follow the same pattern, each writing its own
        // SW_String_Time_reportN, which the report saves read.
        SW_Time_Save_Report_1 = findViewById(R.id.SW_ID_General_Activity_Time_Report_1_Button);

        SW_Time_Save_Report_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerDialog = new TimePickerDialog(General_Activity.this,
                        (timePicker, hourofDay, minutes) -> {
                            if (hourofDay >= 12) {
                                amPm = "PM";
                            } else {
                                amPm = "AM";
                            }
                            // A new report time changes only this field and the button; nothing is
                            // sent until the matching report button is pressed.
                            SW_String_Time_report1 = String.format("%02d:%02d", hourofDay, minutes);
                            SW_Time_Save_Report_1.setText(String.format("%02d:%02d", hourofDay, minutes) + " (" + amPm + ")");
                        }, 0, 0, false);

                timePickerDialog.show();
            }
        });

        SW_Time_Save_Report_2 = findViewById(R.id.SW_ID_General_Activity_Time_Report_2_Button);

        SW_Time_Save_Report_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerDialog = new TimePickerDialog(General_Activity.this,
                        (timePicker, hourofDay, minutes) -> {
                            if (hourofDay >= 12) {
                                amPm = "PM";
                            } else {
                                amPm = "AM";
                            }
                            SW_String_Time_report2 = String.format("%02d:%02d", hourofDay, minutes);
                            SW_Time_Save_Report_2.setText(String.format("%02d:%02d", hourofDay, minutes) + " (" + amPm + ")");
                        }, 0, 0, false);

                timePickerDialog.show();
            }
        });

        SW_Time_Save_Report_3 = findViewById(R.id.SW_ID_General_Activity_Time_Report_3_Button);

        SW_Time_Save_Report_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerDialog = new TimePickerDialog(General_Activity.this,
                        (timePicker, hourofDay, minutes) -> {
                            if (hourofDay >= 12) {
                                amPm = "PM";
                            } else {
                                amPm = "AM";
                            }
                            SW_String_Time_report3 = String.format("%02d:%02d", hourofDay, minutes);
                            SW_Time_Save_Report_3.setText(String.format("%02d:%02d", hourofDay, minutes) + " (" + amPm + ")");
                        }, 0, 0, false);

                timePickerDialog.show();
            }
        });
    }

    /**
     * Does the first load when the screen opens. Its callback runs the same parse-and-fill steps
     * as the one in SW_Dialog_And_Action, so any change to the JSON keys or to how they map onto
     * views has to be made in both.
     */
    private void SW_Get_Data_By_RedSense() {
        // Fetches the relative path "APP_data/General.json". The second Runnable calls finish().
        SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(General_Activity.this, false, true, "APP_data/General.json", null, new Runnable() {
            @Override
            public void run() {
                String SW_Response = SW_Global_Variable.SW_HTTP_Response;
                try {
                    // On JSONException nothing is shown. The placeholders stay in the
                    // SW_String_Time_* fields, so the save checks keep asking for the times they
                    // use to be picked.
                    JSONObject JSON = new JSONObject(SW_Response);
                    // Every value sits one level down, under the "Data_Android_APP" key, and the
                    // getString calls stop at the first missing key.
                    JSONObject jsonObject = JSON.getJSONObject("Data_Android_APP");
                    SW_Store_Name = jsonObject.getString("Store_Name");
                    SW_Open_time_Shop = jsonObject.getString("Open_time_Shop");
                    SW_Close_time_shop = jsonObject.getString("Close_time_shop");
                    SW_Time_Send_SMS_1 = jsonObject.getString("Time_Send_SMS_1");
                    SW_Phone_Number_1_Target_SMS_1 = jsonObject.getString("Number_phone(1)_Target_SMS_1");
                    SW_Phone_Number_2_Target_SMS_1 = jsonObject.getString("Number_phone(2)_Target_SMS_1");
                    SW_Time_Send_SMS_2 = jsonObject.getString("Time_Send_SMS_2");
                    SW_Phone_Number_1_Target_SMS_2 = jsonObject.getString("Number_phone(1)_Target_SMS_2");
                    SW_Phone_Number_2_Target_SMS_2 = jsonObject.getString("Number_phone(2)_Target_SMS_2");
                    SW_Time_Send_SMS_3 = jsonObject.getString("Time_Send_SMS_3");
                    SW_Phone_Number_1_Target_SMS_3 = jsonObject.getString("Number_phone(1)_Target_SMS_3");
                    SW_Phone_Number_2_Target_SMS_3 = jsonObject.getString("Number_phone(2)_Target_SMS_3");
                    SW_Number_Phone_1 = jsonObject.getString("Number_Phone_1");
                    SW_Number_Phone_2 = jsonObject.getString("Number_Phone_2");
                    SW_DateWork_Saturday = jsonObject.getString("DateWork_Saturday");
                    SW_DateWork_Sunday = jsonObject.getString("DateWork_Sunday");
                    SW_DateWork_Monday = jsonObject.getString("DateWork_Monday");
                    SW_DateWork_Tuesday = jsonObject.getString("DateWork_Tuesday");
                    SW_DateWork_Wednesday = jsonObject.getString("DateWork_Wednesday");
                    SW_DateWork_Thursday = jsonObject.getString("DateWork_Thursday");
                    SW_DateWork_Friday = jsonObject.getString("DateWork_Friday");
                    // Posting keeps the view writes on the UI thread; the fields above were
                    // assigned on whatever thread runs this callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SW_TextView_NumberPhone_1_Report1.setText("Not Defined");
                            SW_TextView_NumberPhone_2_Report1.setText("Not Defined");
                            SW_TextView_NumberPhone_1_Report2.setText("Not Defined");
                            SW_TextView_NumberPhone_2_Report2.setText("Not Defined");
                            SW_TextView_NumberPhone_1_Report3.setText("Not Defined");
                            SW_TextView_NumberPhone_2_Report3.setText("Not Defined");

                            // "09000000000" is compared exactly; any other text is shown as the
                            // number.
                            if (!Objects.equals(SW_Number_Phone_1, "09000000000")) {
                                SW_TextView_NumberPhone_1_Report1.setText(SW_Number_Phone_1);
                            }
                            if (!Objects.equals(SW_Number_Phone_2, "09000000000")) {
                                SW_TextView_NumberPhone_2_Report1.setText(SW_Number_Phone_2);
                            }
                            if (!Objects.equals(SW_Number_Phone_1, "09000000000")) {
                                SW_TextView_NumberPhone_1_Report2.setText(SW_Number_Phone_1);
                            }
                            if (!Objects.equals(SW_Number_Phone_2, "09000000000")) {
                                SW_TextView_NumberPhone_2_Report2.setText(SW_Number_Phone_2);
                            }
                            if (!Objects.equals(SW_Number_Phone_1, "09000000000")) {
                                SW_TextView_NumberPhone_1_Report3.setText(SW_Number_Phone_1);
                            }
                            if (!Objects.equals(SW_Number_Phone_2, "09000000000")) {
                                SW_TextView_NumberPhone_2_Report3.setText(SW_Number_Phone_2);
                            }

                            // Each day maps "1" to checked and "0" to unchecked. Other text leaves
                            // the box as it is, which on the first load is the layout's default.
                            if (Objects.equals(SW_DateWork_Saturday, "1")) {
                                SW_CheckBox_DateWork_Saturday.setChecked(true);
                            }
                            if (Objects.equals(SW_DateWork_Saturday, "0")) {
                                SW_CheckBox_DateWork_Saturday.setChecked(false);
                            }
                            if (Objects.equals(SW_DateWork_Sunday, "1")) {
                                SW_CheckBox_DateWork_Sunday.setChecked(true);
                            }
                            if (Objects.equals(SW_DateWork_Sunday, "0")) {
                                SW_CheckBox_DateWork_Sunday.setChecked(false);
                            }
                            if (Objects.equals(SW_DateWork_Monday, "1")) {
                                SW_CheckBox_DateWork_Monday.setChecked(true);
                            }
                            if (Objects.equals(SW_DateWork_Monday, "0")) {
                                SW_CheckBox_DateWork_Monday.setChecked(false);
                            }
                            if (Objects.equals(SW_DateWork_Tuesday, "1")) {
                                SW_CheckBox_DateWork_Tuesday.setChecked(true);
                            }
                            if (Objects.equals(SW_DateWork_Tuesday, "0")) {
                                SW_CheckBox_DateWork_Tuesday.setChecked(false);
                            }
                            if (Objects.equals(SW_DateWork_Wednesday, "1")) {
                                SW_CheckBox_DateWork_Wednesday.setChecked(true);
                            }
                            if (Objects.equals(SW_DateWork_Wednesday, "0")) {
                                SW_CheckBox_DateWork_Wednesday.setChecked(false);
                            }
                            if (Objects.equals(SW_DateWork_Thursday, "1")) {
                                SW_CheckBox_DateWork_Thursday.setChecked(true);
                            }
                            if (Objects.equals(SW_DateWork_Thursday, "0")) {
                                SW_CheckBox_DateWork_Thursday.setChecked(false);
                            }
                            if (Objects.equals(SW_DateWork_Friday, "1")) {
                                SW_CheckBox_DateWork_Friday.setChecked(true);
                            }
                            if (Objects.equals(SW_DateWork_Friday, "0")) {
                                SW_CheckBox_DateWork_Friday.setChecked(false);
                            }

                            // Loading the times into the SW_String_Time_* fields is what lets a
                            // user save a report without reopening every picker, as long as the
                            // server sent all five times.
                            SW_EditText_Store_Name.setText(SW_Store_Name);
                            SW_Open_Time_Button.setText(SW_Open_time_Shop);
                            SW_String_Time_open_shop = SW_Open_time_Shop;
                            SW_Close_Time_Button.setText(SW_Close_time_shop);
                            SW_String_Time_close_shop = SW_Close_time_shop;
                            SW_Time_Save_Report_1.setText(SW_Time_Send_SMS_1);
                            SW_String_Time_report1 = SW_Time_Send_SMS_1;
                            // The phone targets for each report arrive as "OK" or "NO", while the
                            // save path sends "y" or "n" for the same boxes.
                            if (Objects.equals(SW_Phone_Number_1_Target_SMS_1, "OK")) {
                                SW_CheckBox_Number_phone_1_report_1.setChecked(true);
                            }
                            if (Objects.equals(SW_Phone_Number_1_Target_SMS_1, "NO")) {
                                SW_CheckBox_Number_phone_1_report_1.setChecked(false);
                            }
                            if (Objects.equals(SW_Phone_Number_2_Target_SMS_1, "OK")) {
                                SW_CheckBox_Number_phone_2_report_1.setChecked(true);
                            }
                            if (Objects.equals(SW_Phone_Number_2_Target_SMS_1, "NO")) {
                                SW_CheckBox_Number_phone_2_report_1.setChecked(false);
                            }


                            SW_Time_Save_Report_2.setText(SW_Time_Send_SMS_2);
                            SW_String_Time_report2 = SW_Time_Send_SMS_2;
                            if (Objects.equals(SW_Phone_Number_1_Target_SMS_2, "OK")) {
                                SW_CheckBox_Number_phone_1_report_2.setChecked(true);
                            }
                            if (Objects.equals(SW_Phone_Number_1_Target_SMS_2, "NO")) {
                                SW_CheckBox_Number_phone_1_report_2.setChecked(false);
                            }
                            if (Objects.equals(SW_Phone_Number_2_Target_SMS_2, "OK")) {
                                SW_CheckBox_Number_phone_2_report_2.setChecked(true);
                            }
                            if (Objects.equals(SW_Phone_Number_2_Target_SMS_2, "NO")) {
                                SW_CheckBox_Number_phone_2_report_2.setChecked(false);
                            }


                            SW_Time_Save_Report_3.setText(SW_Time_Send_SMS_3);
                            SW_String_Time_report3 = SW_Time_Send_SMS_3;
                            if (Objects.equals(SW_Phone_Number_1_Target_SMS_3, "OK")) {
                                SW_CheckBox_Number_phone_1_report_3.setChecked(true);
                            }
                            if (Objects.equals(SW_Phone_Number_1_Target_SMS_3, "NO")) {
                                SW_CheckBox_Number_phone_1_report_3.setChecked(false);
                            }
                            if (Objects.equals(SW_Phone_Number_2_Target_SMS_3, "OK")) {
                                SW_CheckBox_Number_phone_2_report_3.setChecked(true);
                            }
                            if (Objects.equals(SW_Phone_Number_2_Target_SMS_3, "NO")) {
                                SW_CheckBox_Number_phone_2_report_3.setChecked(false);
                            }

                            // The dialog is dismissed after every view is filled; an exception
                            // here is logged and does not undo the updates above.
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                SW_General_Class.SW_LOG("********************** Progress Dialog **********************");
                                e.printStackTrace();
                                SW_General_Class.SW_LOG("********************** Progress Dialog **********************");
                            }
                        }
                    });
                } catch (JSONException e) {
                    // Only the trace is printed. Any field assigned before the missing key keeps
                    // its loaded value.
                    e.printStackTrace();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                // finish() closes this screen and returns to the activity below it in the back
                // stack, if there is one.
                finish();
            }
        });
    }
}
