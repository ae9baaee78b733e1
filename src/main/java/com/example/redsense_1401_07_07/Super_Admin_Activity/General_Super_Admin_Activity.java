/*
 * Lets a super admin view and change a serial number and production date, and trigger an SMS send.
 * On creation it requests APP_data/General.json through SW_HTTP_Class and fills the serial field
 * and the date button from it; a Persian calendar picker can then replace the date. Save checks
 * both values and, after a confirmation prompt, sends them as query parameters to
 * General_Setting_SuperAdmin.cgi, while the SMS button sends User_send_SMS_Now.cgi through the
 * same prompt. SW_Production_Date is shared state written by both the load and the picker and read
 * by Save.
 */
package com.example.redsense_1401_07_07.Super_Admin_Activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.R;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Dialog;
import com.example.redsense_1401_07_07.SW_Class.SW_Global_Variable;
import com.example.redsense_1401_07_07.SW_Class.SW_HTTP_Class;

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.api.PersianPickerDate;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;
import ir.hamsaa.persiandatepicker.date.PersianDateImpl;

import java.util.Objects;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class General_Super_Admin_Activity extends AppCompatActivity {
    /**
     * Parsed response objects: obj is the whole General.json document and JSON its
     * "Data_Android_APP" member, kept as fields because they are filled inside the request
     * callback.
     */
    JSONObject JSON;
    JSONObject obj;
    Button SW_Button_Production_Date, SW_Button_General_Save, SW_Button_Send_SMS;
    EditText SW_EditText_Serial_Number;
    ProgressDialog dialog;
    /**
     * Values read from the JSON inside the callback and then copied into the views on the UI
     * thread.
     */
    String SW_JSON_Production_Date, SW_JSON_Serial_Number;
    private static final String TAG = "General_SA_Activity";
    private PersianDatePickerDialog picker;
    /**
     * Persian date as "YYYY-MM-DD"; it stays empty until the load or the picker sets it, and Save
     * refuses to send while it is empty.
     */
    String SW_Production_Date = "";
    String SW_Serial_Number = "";
    private final OkHttpClient client = new OkHttpClient();
    boolean SW_Try_to_Connect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_super_admin);

        //Set Background
        Window window = getWindow();
        // Lets the window draw behind a transparent status bar with dark icons and a black
        // navigation bar, using the drawable as the full window background.
        Drawable background = getResources().getDrawable(R.drawable.sw_image_background_2);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(R.color.black));
        window.setBackgroundDrawable(background);


        SW_EditText_Serial_Number = findViewById(R.id.SW_ID_General_Super_Admin_Activity_EditText_SerialNumber);
        SW_Button_Production_Date = findViewById(R.id.SW_ID_General_Super_Admin_Activity_Button_Production_Date);
        SW_Button_General_Save = findViewById(R.id.SW_ID_General_Super_Admin_Activity_Button_General_Save);
        SW_Button_Send_SMS = findViewById(R.id.SW_ID_General_Super_Admin_Activity_Button_Send_SMS);

        // Runs before the listeners are attached; the serial field and date button are filled from
        // this request's callback, so they stay empty until that callback succeeds.
        SW_Get_Data_By_RedSense();


        //Production_Date
        SW_Button_Production_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on every click, limited to Persian years 1300 to 1500 and
                // opening at 1370/3/13 unless the user presses today.
                picker = new PersianDatePickerDialog(General_Super_Admin_Activity.this)
                        .setPositiveButtonString("OK")
                        .setNegativeButton("Cancel")
                        .setTodayButton("today")
                        .setTodayButtonVisible(true)
                        .setMinYear(1300)
                        .setAllButtonsTextSize(12)
                        .setMaxYear(1500)
                        .setInitDate(1370, 3, 13)
                        .setActionTextColor(Color.GRAY)
                        .setTitleType(1)
                        .setShowInBottomSheet(true)
                        .setListener(new PersianPickerListener() {
                            @Override
                            public void onDateSelected(PersianPickerDate persianPickerDate) {
                                Log.d(TAG, "onDateSelected: " + persianPickerDate.getTimestamp());
                                Log.d(TAG, "onDateSelected: " + persianPickerDate.getGregorianDate());
                                Log.d(TAG, "onDateSelected: " + persianPickerDate.getPersianLongDate());
                                Log.d(TAG, "onDateSelected: " + persianPickerDate.getPersianMonthName());
                                Log.d(TAG, "onDateSelected: " + PersianDateImpl.isLeapYear(persianPickerDate.getPersianYear()));

                                // Builds the text by hand with zero padding so month and day
                                // always take two digits: month 3 and day 12 become "03" and "12",
                                // giving year Y as "Y-03-12", the same form the server value is
                                // expected to use.
                                SW_Production_Date = "";
                                SW_Production_Date = SW_Production_Date + persianPickerDate.getPersianYear();
                                SW_Production_Date = SW_Production_Date+ "-";
                                if (persianPickerDate.getPersianMonth() < 10) {
                                    SW_Production_Date = SW_Production_Date + "0";
                                }
                                SW_Production_Date = SW_Production_Date + persianPickerDate.getPersianMonth();
                                SW_Production_Date = SW_Production_Date + "-";
                                if (persianPickerDate.getPersianDay() < 10) {
                                    SW_Production_Date = SW_Production_Date + "0";
                                }
                                SW_Production_Date = SW_Production_Date + persianPickerDate.getPersianDay();
                                // The button shows the chosen date, so it doubles as the display
                                // for SW_Production_Date.
                                SW_Button_Production_Date.setText(SW_Production_Date);
                            }

                            @Override
                            public void onDismissed() {
                                // Dismissing only shows a toast; SW_Production_Date keeps whatever
                                // value it had before.
                                Toast.makeText(General_Super_Admin_Activity.this, "Dismissed", Toast.LENGTH_SHORT).show();

                            }
                        });


                picker.show();
            }
        });



        SW_Button_General_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String SW_URL_Data = "General_Setting_SuperAdmin.cgi?";
                SW_Serial_Number = SW_EditText_Serial_Number.getText().toString();
                // Needs a serial of at least 9 characters (a length of 8 is rejected) and a
                // non-empty date, which may come from the loaded JSON even if the picker was never
                // used.
                if (!Objects.equals(SW_Serial_Number, "") && !Objects.equals(SW_Production_Date, "") && SW_Serial_Number.length() > 8) {
                    SW_URL_Data += "serial=";
                    SW_URL_Data += SW_Serial_Number;
                    SW_URL_Data += "&production_date=";
                    SW_URL_Data += SW_Production_Date;
                    // The request path becomes, for example,
                    // "General_Setting_SuperAdmin.cgi?serial=123456789&production_date=Y-03-12",
                    // with the serial inserted as typed.
                    SW_Dialog_And_Action(SW_URL_Data);

                } else {
                    Toast.makeText(General_Super_Admin_Activity.this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
                }
            }
        });

        SW_Button_Send_SMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sent with no query parameters, but still behind the same confirmation prompt as
                // Save.
                String SW_URL_Data = "User_send_SMS_Now.cgi";
                SW_Dialog_And_Action(SW_URL_Data);
            }
        });

    }

    /**
     * Shows a "Warning!" / "Are you Sure?" prompt; the first Runnable sends the request for
     * SW_URL, the second does nothing, so the request runs only from the first choice.
     */
    private void SW_Dialog_And_Action(String SW_URL) {

        SW_General_Dialog.SW_AlertDialog(this, true, "Warning!", "Are you Sure?",

                new Runnable() {
                    @Override
                    public void run() {
                        // The request's first callback is empty, so nothing is read from the
                        // reply; the second callback closes this screen with finish().
                        SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(General_Super_Admin_Activity.this, false, true, SW_URL, null,
                                new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                },
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                });


                    }
                },

                new Runnable() {
                    @Override
                    public void run() {

                    }
                });

    }

    /**
     * Fetches the current settings and fills the form; the second callback closes the screen with
     * finish().
     */
    private void SW_Get_Data_By_RedSense() {
        String SW_URL = "APP_data/General.json";
        SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(this, false, true, SW_URL, null,
                new Runnable() {
                    @Override
                    public void run() {
                        // The reply text is not passed to the callback; it is read from the shared
                        // SW_Global_Variable.SW_HTTP_Response.
                        String SW_Response = SW_Global_Variable.SW_HTTP_Response;
                        try {
                            // Expects an object with "Data_Android_APP" holding string keys
                            // "Serial_Number" and "Production_Date"; a missing key or bad text
                            // throws JSONException.
                            obj = new JSONObject(SW_Response);
                            JSON = obj.getJSONObject("Data_Android_APP");
                            SW_JSON_Serial_Number = JSON.getString("Serial_Number");
                            SW_JSON_Production_Date = JSON.getString("Production_Date");
                            //Run On Ui Thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Copying into SW_Production_Date lets Save go through without
                                    // opening the picker.
                                    SW_Production_Date = SW_JSON_Production_Date;
                                    SW_Button_Production_Date.setText(SW_JSON_Production_Date);
                                    SW_EditText_Serial_Number.setText(SW_JSON_Serial_Number);

                                }
                            });
                        } catch (JSONException e) {
                            // On a parse error only the stack trace is printed; the form stays
                            // empty and the screen stays open.
                            e.printStackTrace();
                        }

                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
    }

}
