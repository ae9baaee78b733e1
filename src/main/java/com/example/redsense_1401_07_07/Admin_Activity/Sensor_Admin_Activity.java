/*
 * Loads the current state of ten sensor rows from a JSON reply and shows each row's online icon,
 * name, serial and status, then lets an administrator move a sensor into a group or delete it.
 * onCreate binds the views and starts the request. The request callback parses every key, and its
 * UI-thread step fills the views, builds the group list and runs the stored spinner-and-button
 * setup. The group-number fields are the state these steps share: the reply seeds them, spinner
 * listeners overwrite them, and save buttons read them into a query string. Every save waits for a
 * confirmation dialog before its request is sent.
 */
package com.example.redsense_1401_07_07.Admin_Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.R;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Dialog;
import com.example.redsense_1401_07_07.SW_Class.SW_Global_Variable;
import com.example.redsense_1401_07_07.SW_Class.SW_HTTP_Class;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each of the ten rows is held in its own set of numbered fields, and field number n of every kind
 * belongs to the same sensor. The layout ids ending in _table_n, the JSON keys ending in _n and
 * the query names ending in _n all use the same number, so they must stay in step when a row is
 * added or moved.
 */
public class Sensor_Admin_Activity extends AppCompatActivity {
    private static final String TAG = "Server_SA_Activity";
    /**
     * Row status icons. The reply's on/off value chooses between the online and offline drawables,
     * and any other value leaves the image the layout gave the view.
     */
    ImageView SW_ImageView_Online_Offline_Sensor_1,SW_ImageView_Online_Offline_Sensor_2,SW_ImageView_Online_Offline_Sensor_3,SW_ImageView_Online_Offline_Sensor_4,SW_ImageView_Online_Offline_Sensor_5,SW_ImageView_Online_Offline_Sensor_6,SW_ImageView_Online_Offline_Sensor_7,SW_ImageView_Online_Offline_Sensor_8,SW_ImageView_Online_Offline_Sensor_9,SW_ImageView_Online_Offline_Sensor_10;
    /**
     * Three text views per row. Each gets the reply's name, serial or status string as it arrives,
     * with no formatting, trimming or fallback text.
     */
    TextView SW_TextView_SensorName_1,SW_TextView_SensorName_2,SW_TextView_SensorName_3,SW_TextView_SensorName_4,SW_TextView_SensorName_5,SW_TextView_SensorName_6,SW_TextView_SensorName_7,SW_TextView_SensorName_8,SW_TextView_SensorName_9,SW_TextView_SensorName_10,SW_TextView_SensorSerial_1,SW_TextView_SensorSerial_2,SW_TextView_SensorSerial_3,SW_TextView_SensorSerial_4,SW_TextView_SensorSerial_5,SW_TextView_SensorSerial_6,SW_TextView_SensorSerial_7,SW_TextView_SensorSerial_8,SW_TextView_SensorSerial_9,SW_TextView_SensorSerial_10,SW_TextView_SensorStatus_1,SW_TextView_SensorStatus_2,SW_TextView_SensorStatus_3,SW_TextView_SensorStatus_4,SW_TextView_SensorStatus_5,SW_TextView_SensorStatus_6,SW_TextView_SensorStatus_7,SW_TextView_SensorStatus_8,SW_TextView_SensorStatus_9,SW_TextView_SensorStatus_10;
    /**
     * A save button's listener reads its row's checkbox and group field at click time, not when
     * the listener is attached. A change made after setup is therefore sent as the user left it.
     */
    Button SW_Button_Save_Sensor_1,SW_Button_Save_Sensor_2,SW_Button_Save_Sensor_3,SW_Button_Save_Sensor_4,SW_Button_Save_Sensor_5,SW_Button_Save_Sensor_6,SW_Button_Save_Sensor_7,SW_Button_Save_Sensor_8,SW_Button_Save_Sensor_9,SW_Button_Save_Sensor_10;
    /**
     * Ticking a row's box makes that row's save send a delete request for the sensor. The
     * spinner's group is then ignored.
     */
    CheckBox SW_CheckBox_Delete_Sensor_1,SW_CheckBox_Delete_Sensor_2,SW_CheckBox_Delete_Sensor_3,SW_CheckBox_Delete_Sensor_4,SW_CheckBox_Delete_Sensor_5,SW_CheckBox_Delete_Sensor_6,SW_CheckBox_Delete_Sensor_7,SW_CheckBox_Delete_Sensor_8,SW_CheckBox_Delete_Sensor_9,SW_CheckBox_Delete_Sensor_10;
    /**
     * Group pickers, one per row. Each one's listener writes only its own row's group-number
     * field, so rows never overwrite one another.
     */
    Spinner SW_Spinner_Group_select_1,SW_Spinner_Group_select_2,SW_Spinner_Group_select_3,SW_Spinner_Group_select_4,SW_Spinner_Group_select_5,SW_Spinner_Group_select_6,SW_Spinner_Group_select_7,SW_Spinner_Group_select_8,SW_Spinner_Group_select_9,SW_Spinner_Group_select_10;
    private final OkHttpClient client = new OkHttpClient();
    ProgressDialog dialog;
    /**
     * A field holds the reply's numeric text, such as "3", until its spinner reports a selection.
     * After that it holds a code from "iden" and "g1" to "g6". The save button appends whichever
     * form is there when it is tapped.
     */
    String SW_Sensor_Group_Number_1, SW_Sensor_Group_Number_2, SW_Sensor_Group_Number_3, SW_Sensor_Group_Number_4, SW_Sensor_Group_Number_5, SW_Sensor_Group_Number_6, SW_Sensor_Group_Number_7, SW_Sensor_Group_Number_8, SW_Sensor_Group_Number_9, SW_Sensor_Group_Number_10;
    boolean SW_Try_to_Connect = false;
    /**
     * Shared spinner items. They are filled on the UI thread by the data callback and read by the
     * spinner setup in onCreate. Index 0 is "No Group" and indexes 1 to 6 are the server's
     * group names, giving seven entries.
     */
    List<String> list = new ArrayList<String>();
    /** Sets up the spinners and save buttons; the data callback runs it once it has filled the list. */
    Runnable SW_Runnable_Set_Spinners;

    /**
     * Shows a confirmation dialog and sends the given relative request path only when it is
     * confirmed. The path comes fully built from a save button, for example "Sensor.cgi?gs_2=g1"
     * or "Sensor.cgi?sensor_2=del". The method adds nothing to it.
     */
    private void SW_Dialog_And_Action(String SW_URL) {
        SW_General_Dialog.SW_AlertDialog(this, true, "Warning!", "Are you Sure?", new Runnable() {
            @Override
            public void run() {
            // Uses the same argument layout as the data request below: the path, then two
            // callbacks. The data request reads its reply in the first callback. That callback is
            // empty here, so nothing on the screen is refreshed after a save.
            SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(Sensor_Admin_Activity.this, false, true, SW_URL, null, new Runnable() {
                @Override
                public void run() {
                }
            }, new Runnable() {
                @Override
                public void run() {
                    // The second callback closes this screen, as the data request's second
                    // callback does. The activity is not reopened or reloaded from here.
                    finish();
                }
            });
            }
        }, new Runnable() {
            // Cancelling runs this empty runnable. No request is made, and the row's checkbox and
            // spinner keep their state, so the user can tap save again.
            @Override
            public void run() { }
        });
    }
    /**
     * Fetches android_data_json.json and reads every row's values inside the first callback. It
     * then moves to the UI thread to fill the views and run the spinner setup. The second callback
     * closes the screen without touching any view.
     */
    private void SW_Get_Data_By_RedSense() {
        SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(this, false, true, "android_data_json.json", null, new Runnable() {
            @Override
            public void run() {
                // The reply body is read from a shared static field rather than passed in. This
                // callback therefore depends on the request helper having stored this request's
                // body there before calling it.
                String SW_Response = SW_Global_Variable.SW_HTTP_Response;
                try {
                    // Every value sits under the Data_Android_APP object. A body that isn't valid
                    // JSON, or one without that object, throws JSONException here, and the UI
                    // update below is skipped.
                    JSONObject JSON = new JSONObject(SW_Response);
                    JSON = JSON.getJSONObject("Data_Android_APP");
                    // These thirty values are read with getString, which throws for a missing key,
                    // so one absent key stops parsing there and no view changes. A numeric JSON
                    // value comes back as its text. They are kept as effectively final locals so
                    // the UI-thread runnable below can capture them.
                    String SW_JSON_Sensor_ON_or_OFF_1 = JSON.getString("Sensor_ON_or_OFF_1"),
                            SW_JSON_Sensor_ON_or_OFF_2 = JSON.getString("Sensor_ON_or_OFF_2"),
                            SW_JSON_Sensor_ON_or_OFF_3 = JSON.getString("Sensor_ON_or_OFF_3"),
                            SW_JSON_Sensor_ON_or_OFF_4 = JSON.getString("Sensor_ON_or_OFF_4"),
                            SW_JSON_Sensor_ON_or_OFF_5 = JSON.getString("Sensor_ON_or_OFF_5"),
                            SW_JSON_Sensor_ON_or_OFF_6 = JSON.getString("Sensor_ON_or_OFF_6"),
                            SW_JSON_Sensor_ON_or_OFF_7 = JSON.getString("Sensor_ON_or_OFF_7"),
                            SW_JSON_Sensor_ON_or_OFF_8 = JSON.getString("Sensor_ON_or_OFF_8"),
                            SW_JSON_Sensor_ON_or_OFF_9 = JSON.getString("Sensor_ON_or_OFF_9"),
                            SW_JSON_Sensor_ON_or_OFF_10 = JSON.getString("Sensor_ON_or_OFF_10"),
                            SW_JSON_Sensor_SerialNumber_1 = JSON.getString("Sensor_SerialNumber_1"),
                            SW_JSON_Sensor_SerialNumber_2 = JSON.getString("Sensor_SerialNumber_2"),
                            SW_JSON_Sensor_SerialNumber_3 = JSON.getString("Sensor_SerialNumber_3"),
                            SW_JSON_Sensor_SerialNumber_4 = JSON.getString("Sensor_SerialNumber_4"),
                            SW_JSON_Sensor_SerialNumber_5 = JSON.getString("Sensor_SerialNumber_5"),
                            SW_JSON_Sensor_SerialNumber_6 = JSON.getString("Sensor_SerialNumber_6"),
                            SW_JSON_Sensor_SerialNumber_7 = JSON.getString("Sensor_SerialNumber_7"),
                            SW_JSON_Sensor_SerialNumber_8 = JSON.getString("Sensor_SerialNumber_8"),
                            SW_JSON_Sensor_SerialNumber_9 = JSON.getString("Sensor_SerialNumber_9"),
                            SW_JSON_Sensor_SerialNumber_10 = JSON.getString("Sensor_SerialNumber_10"),
                            SW_JSON_Sensor_Status_Type_1 = JSON.getString("Sensor_Status_And_Type_1"),
                            SW_JSON_Sensor_Status_Type_2 = JSON.getString("Sensor_Status_And_Type_2"),
                            SW_JSON_Sensor_Status_Type_3 = JSON.getString("Sensor_Status_And_Type_3"),
                            SW_JSON_Sensor_Status_Type_4 = JSON.getString("Sensor_Status_And_Type_4"),
                            SW_JSON_Sensor_Status_Type_5 = JSON.getString("Sensor_Status_And_Type_5"),
                            SW_JSON_Sensor_Status_Type_6 = JSON.getString("Sensor_Status_And_Type_6"),
                            SW_JSON_Sensor_Status_Type_7 = JSON.getString("Sensor_Status_And_Type_7"),
                            SW_JSON_Sensor_Status_Type_8 = JSON.getString("Sensor_Status_And_Type_8"),
                            SW_JSON_Sensor_Status_Type_9 = JSON.getString("Sensor_Status_And_Type_9"),
                            SW_JSON_Sensor_Status_Type_10 = JSON.getString("Sensor_Status_And_Type_10");


                        // These are stored in fields rather than locals because the spinner
                        // setup and the save buttons read them. Each must be a whole-number
                        // string within 0 to 6, such as "2", since it is parsed and used as a
                        // spinner position.
                        SW_Sensor_Group_Number_1 = JSON.getString("Sensor_Group_Number_1");
                        // If parsing throws partway through this block, the earlier rows' group
                        // fields already hold the new values while later ones keep whatever they
                        // held before.
                        SW_Sensor_Group_Number_2 = JSON.getString("Sensor_Group_Number_2");
                        SW_Sensor_Group_Number_3 = JSON.getString("Sensor_Group_Number_3");
                        SW_Sensor_Group_Number_4 = JSON.getString("Sensor_Group_Number_4");
                        SW_Sensor_Group_Number_5 = JSON.getString("Sensor_Group_Number_5");
                        SW_Sensor_Group_Number_6 = JSON.getString("Sensor_Group_Number_6");
                        SW_Sensor_Group_Number_7 = JSON.getString("Sensor_Group_Number_7");
                        SW_Sensor_Group_Number_8 = JSON.getString("Sensor_Group_Number_8");
                        SW_Sensor_Group_Number_9 = JSON.getString("Sensor_Group_Number_9");
                        SW_Sensor_Group_Number_10 = JSON.getString("Sensor_Group_Number_10");

                        // Names are read after all ten group numbers. A missing name key therefore
                        // aborts with every group field already set, yet no view has been updated
                        // and the spinner setup never runs.
                        String SW_JSON_Sensor_Name_1 = JSON.getString("Sensor_Name_1"),
                                SW_JSON_Sensor_Name_2 = JSON.getString("Sensor_Name_2"),
                                SW_JSON_Sensor_Name_3 = JSON.getString("Sensor_Name_3"),
                                SW_JSON_Sensor_Name_4 = JSON.getString("Sensor_Name_4"),
                                SW_JSON_Sensor_Name_5 = JSON.getString("Sensor_Name_5"),
                                SW_JSON_Sensor_Name_6 = JSON.getString("Sensor_Name_6"),
                                SW_JSON_Sensor_Name_7 = JSON.getString("Sensor_Name_7"),
                                SW_JSON_Sensor_Name_8 = JSON.getString("Sensor_Name_8"),
                                SW_JSON_Sensor_Name_9 = JSON.getString("Sensor_Name_9"),
                                SW_JSON_Sensor_Name_10 = JSON.getString("Sensor_Name_10");

                        // Six group names are read, one for each code from g1 to g6. They become
                        // list entries 1 to 6, so a spinner position equals its group code's
                        // number. For example, Group_Name_4 sits at position 4 and maps to "g4".
                        String SW_JSON_group_Name_1 = JSON.getString("Group_Name_1"),
                                SW_JSON_group_Name_2 = JSON.getString("Group_Name_2"),
                                SW_JSON_group_Name_3 = JSON.getString("Group_Name_3"),
                                SW_JSON_group_Name_4 = JSON.getString("Group_Name_4"),
                                SW_JSON_group_Name_5 = JSON.getString("Group_Name_5"),
                                SW_JSON_group_Name_6 = JSON.getString("Group_Name_6");

                        // Views may only be touched on the UI thread, so all view updates and the
                        // list growth happen in this runnable. runOnUiThread runs it at once when
                        // already on that thread and posts it otherwise.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Matching is exact and case-sensitive. "ON" or "offline" match
                                // neither branch and leave row 1's icon as the layout set it.
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_1, "on")) {
                                    SW_ImageView_Online_Offline_Sensor_1.setImageResource(R.drawable.online_icon);
                                }
                                // This is a separate check rather than an else. It is still never
                                // true together with the one above, because a value can't equal
                                // both strings.
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_1, "off")) {
                                    SW_ImageView_Online_Offline_Sensor_1.setImageResource(R.drawable.offline_icon);
                                }
                                // Row 2 gets the same pair of checks on its own value. A row whose
                                // value matches neither string keeps its current image, which may
                                // still be the layout's default.
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_2, "on")) {
                                    SW_ImageView_Online_Offline_Sensor_2.setImageResource(R.drawable.online_icon);
                                }
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_2, "off")) {
                                    SW_ImageView_Online_Offline_Sensor_2.setImageResource(R.drawable.offline_icon);
                                }
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_3, "on")) {
                                    SW_ImageView_Online_Offline_Sensor_3.setImageResource(R.drawable.online_icon);
                                }
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_3, "off")) {
                                    SW_ImageView_Online_Offline_Sensor_3.setImageResource(R.drawable.offline_icon);
                                }
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_4, "on")) {
                                    SW_ImageView_Online_Offline_Sensor_4.setImageResource(R.drawable.online_icon);
                                }
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_4, "off")) {
                                    SW_ImageView_Online_Offline_Sensor_4.setImageResource(R.drawable.offline_icon);
                                }
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_5, "on")) {
                                    SW_ImageView_Online_Offline_Sensor_5.setImageResource(R.drawable.online_icon);
                                }
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_5, "off")) {
                                    SW_ImageView_Online_Offline_Sensor_5.setImageResource(R.drawable.offline_icon);
                                }
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_6, "on")) {
                                    SW_ImageView_Online_Offline_Sensor_6.setImageResource(R.drawable.online_icon);
                                }
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_6, "off")) {
                                    SW_ImageView_Online_Offline_Sensor_6.setImageResource(R.drawable.offline_icon);
                                }
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_7, "on")) {
                                    SW_ImageView_Online_Offline_Sensor_7.setImageResource(R.drawable.online_icon);
                                }
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_7, "off")) {
                                    SW_ImageView_Online_Offline_Sensor_7.setImageResource(R.drawable.offline_icon);
                                }
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_8, "on")) {
                                    SW_ImageView_Online_Offline_Sensor_8.setImageResource(R.drawable.online_icon);
                                }
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_8, "off")) {
                                    SW_ImageView_Online_Offline_Sensor_8.setImageResource(R.drawable.offline_icon);
                                }
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_9, "on")) {
                                    SW_ImageView_Online_Offline_Sensor_9.setImageResource(R.drawable.online_icon);
                                }
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_9, "off")) {
                                    SW_ImageView_Online_Offline_Sensor_9.setImageResource(R.drawable.offline_icon);
                                }
                                // Row 10 is the last pair. There is no loop, so an eleventh row
                                // would need a new field, view id, JSON key and a pair of branches
                                // here.
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_10, "on")) {
                                    SW_ImageView_Online_Offline_Sensor_10.setImageResource(R.drawable.online_icon);
                                }
                                if (Objects.equals(SW_JSON_Sensor_ON_or_OFF_10, "off")) {
                                    SW_ImageView_Online_Offline_Sensor_10.setImageResource(R.drawable.offline_icon);
                                }
                                // Serials, names and statuses go into the views unchanged. An
                                // empty string in the reply shows as a blank cell rather than a
                                // placeholder.
                                SW_TextView_SensorSerial_1.setText(SW_JSON_Sensor_SerialNumber_1);
                                SW_TextView_SensorSerial_2.setText(SW_JSON_Sensor_SerialNumber_2);
                                SW_TextView_SensorSerial_3.setText(SW_JSON_Sensor_SerialNumber_3);
                                SW_TextView_SensorSerial_4.setText(SW_JSON_Sensor_SerialNumber_4);
                                SW_TextView_SensorSerial_5.setText(SW_JSON_Sensor_SerialNumber_5);
                                SW_TextView_SensorSerial_6.setText(SW_JSON_Sensor_SerialNumber_6);
                                SW_TextView_SensorSerial_7.setText(SW_JSON_Sensor_SerialNumber_7);
                                SW_TextView_SensorSerial_8.setText(SW_JSON_Sensor_SerialNumber_8);
                                SW_TextView_SensorSerial_9.setText(SW_JSON_Sensor_SerialNumber_9);
                                SW_TextView_SensorSerial_10.setText(SW_JSON_Sensor_SerialNumber_10);
                                // Names are set after serials. The order matters little, since all
                                // thirty setText calls finish before the spinner setup runs.
                                SW_TextView_SensorName_1.setText(SW_JSON_Sensor_Name_1);
                                SW_TextView_SensorName_2.setText(SW_JSON_Sensor_Name_2);
                                SW_TextView_SensorName_3.setText(SW_JSON_Sensor_Name_3);
                                SW_TextView_SensorName_4.setText(SW_JSON_Sensor_Name_4);
                                SW_TextView_SensorName_5.setText(SW_JSON_Sensor_Name_5);
                                SW_TextView_SensorName_6.setText(SW_JSON_Sensor_Name_6);
                                SW_TextView_SensorName_7.setText(SW_JSON_Sensor_Name_7);
                                SW_TextView_SensorName_8.setText(SW_JSON_Sensor_Name_8);
                                SW_TextView_SensorName_9.setText(SW_JSON_Sensor_Name_9);
                                SW_TextView_SensorName_10.setText(SW_JSON_Sensor_Name_10);
                                // Status text is whatever Sensor_Status_And_Type_n held. No
                                // parsing is done, so a combined status and type string is shown
                                // as one piece of text.
                                SW_TextView_SensorStatus_1.setText(SW_JSON_Sensor_Status_Type_1);
                                SW_TextView_SensorStatus_2.setText(SW_JSON_Sensor_Status_Type_2);
                                SW_TextView_SensorStatus_3.setText(SW_JSON_Sensor_Status_Type_3);
                                SW_TextView_SensorStatus_4.setText(SW_JSON_Sensor_Status_Type_4);
                                SW_TextView_SensorStatus_5.setText(SW_JSON_Sensor_Status_Type_5);
                                SW_TextView_SensorStatus_6.setText(SW_JSON_Sensor_Status_Type_6);
                                SW_TextView_SensorStatus_7.setText(SW_JSON_Sensor_Status_Type_7);
                                SW_TextView_SensorStatus_8.setText(SW_JSON_Sensor_Status_Type_8);
                                SW_TextView_SensorStatus_9.setText(SW_JSON_Sensor_Status_Type_9);
                                SW_TextView_SensorStatus_10.setText(SW_JSON_Sensor_Status_Type_10);
                                // Index 0 is a fixed local entry that maps to the code "iden", and
                                // the six server names follow in order. Entries are appended
                                // without clearing, so the list has exactly seven only when this
                                // step runs once on an empty list.
                                list.add("No Group");
                                list.add(SW_JSON_group_Name_1);
                                list.add(SW_JSON_group_Name_2);
                                list.add(SW_JSON_group_Name_3);
                                list.add(SW_JSON_group_Name_4);
                                list.add(SW_JSON_group_Name_5);
                                list.add(SW_JSON_group_Name_6);
                                // The setup is called only after the list is complete, because the
                                // adapter it builds reads list to draw its entries. It needs
                                // onCreate to have assigned the field before this step runs, or
                                // the call throws NullPointerException.
                                SW_Runnable_Set_Spinners.run();
                            }
                        });
                    } catch (JSONException e) {
                        // The screen stays open with its rows unfilled. The spinner setup does not
                        // run, so the save buttons never get listeners.
                        e.printStackTrace();
                    }
            }
        }, new Runnable() {
            // The second callback closes the screen. It touches no view and no field, so the rows
            // are never half-filled by this path.
            @Override
            public void run() {
                finish();
            }
        });
    }
    /**
     * Binds the ten rows, starts the data request and, once its reply has filled the rows, sets up
     * the spinners and save buttons. Until that step has run, the save buttons do nothing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_admin);
        // Both system bars are painted black. getColor resolves the colour resource to the int
        // value the window setters expect.
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        // ----------------------------------------------------------------
        SW_CheckBox_Delete_Sensor_1 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_CheckBox_table_1);
        SW_ImageView_Online_Offline_Sensor_1 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_ImageView_table_1);
        SW_TextView_SensorName_1 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorName_table_1);
        SW_TextView_SensorSerial_1 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SerialNumber_table_1);
        SW_TextView_SensorStatus_1 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorStatus_table_1);
        SW_Spinner_Group_select_1 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Spinner_table_1);
        SW_Button_Save_Sensor_1 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Button_table_1);
        // Rows 2 to 10 repeat the same seven lookups. A row's field number and id suffix must
        // match, or that row would show another sensor's data and save it under the wrong number.
        SW_CheckBox_Delete_Sensor_2 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_CheckBox_table_2);
        SW_ImageView_Online_Offline_Sensor_2 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_ImageView_table_2);
        SW_TextView_SensorName_2 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorName_table_2);
        SW_TextView_SensorSerial_2 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SerialNumber_table_2);
        SW_TextView_SensorStatus_2 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorStatus_table_2);
        SW_Spinner_Group_select_2 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Spinner_table_2);
        SW_Button_Save_Sensor_2 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Button_table_2);
        SW_CheckBox_Delete_Sensor_3 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_CheckBox_table_3);
        SW_ImageView_Online_Offline_Sensor_3 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_ImageView_table_3);
        SW_TextView_SensorName_3 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorName_table_3);
        SW_TextView_SensorSerial_3 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SerialNumber_table_3);
        SW_TextView_SensorStatus_3 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorStatus_table_3);
        SW_Spinner_Group_select_3 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Spinner_table_3);
        SW_Button_Save_Sensor_3 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Button_table_3);
        SW_CheckBox_Delete_Sensor_4 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_CheckBox_table_4);
        SW_ImageView_Online_Offline_Sensor_4 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_ImageView_table_4);
        SW_TextView_SensorName_4 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorName_table_4);
        SW_TextView_SensorSerial_4 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SerialNumber_table_4);
        SW_TextView_SensorStatus_4 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorStatus_table_4);
        SW_Spinner_Group_select_4 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Spinner_table_4);
        SW_Button_Save_Sensor_4 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Button_table_4);
        SW_CheckBox_Delete_Sensor_5 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_CheckBox_table_5);
        SW_ImageView_Online_Offline_Sensor_5 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_ImageView_table_5);
        SW_TextView_SensorName_5 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorName_table_5);
        SW_TextView_SensorSerial_5 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SerialNumber_table_5);
        SW_TextView_SensorStatus_5 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorStatus_table_5);
        SW_Spinner_Group_select_5 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Spinner_table_5);
        SW_Button_Save_Sensor_5 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Button_table_5);
        SW_CheckBox_Delete_Sensor_6 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_CheckBox_table_6);
        SW_ImageView_Online_Offline_Sensor_6 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_ImageView_table_6);
        SW_TextView_SensorName_6 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorName_table_6);
        SW_TextView_SensorSerial_6 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SerialNumber_table_6);
        SW_TextView_SensorStatus_6 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorStatus_table_6);
        SW_Spinner_Group_select_6 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Spinner_table_6);
        SW_Button_Save_Sensor_6 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Button_table_6);
        SW_CheckBox_Delete_Sensor_7 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_CheckBox_table_7);
        SW_ImageView_Online_Offline_Sensor_7 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_ImageView_table_7);
        SW_TextView_SensorName_7 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorName_table_7);
        SW_TextView_SensorSerial_7 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SerialNumber_table_7);
        SW_TextView_SensorStatus_7 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorStatus_table_7);
        SW_Spinner_Group_select_7 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Spinner_table_7);
        SW_Button_Save_Sensor_7 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Button_table_7);
        SW_CheckBox_Delete_Sensor_8 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_CheckBox_table_8);
        SW_ImageView_Online_Offline_Sensor_8 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_ImageView_table_8);
        SW_TextView_SensorName_8 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorName_table_8);
        SW_TextView_SensorSerial_8 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SerialNumber_table_8);
        SW_TextView_SensorStatus_8 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorStatus_table_8);
        SW_Spinner_Group_select_8 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Spinner_table_8);
        SW_Button_Save_Sensor_8 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Button_table_8);
        SW_CheckBox_Delete_Sensor_9 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_CheckBox_table_9);
        SW_ImageView_Online_Offline_Sensor_9 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_ImageView_table_9);
        SW_TextView_SensorName_9 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorName_table_9);
        SW_TextView_SensorSerial_9 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SerialNumber_table_9);
        SW_TextView_SensorStatus_9 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorStatus_table_9);
        SW_Spinner_Group_select_9 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Spinner_table_9);
        SW_Button_Save_Sensor_9 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Button_table_9);
        SW_CheckBox_Delete_Sensor_10 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_CheckBox_table_10);
        SW_ImageView_Online_Offline_Sensor_10 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_ImageView_table_10);
        SW_TextView_SensorName_10 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorName_table_10);
        SW_TextView_SensorSerial_10 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SerialNumber_table_10);
        SW_TextView_SensorStatus_10 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorStatus_table_10);
        SW_Spinner_Group_select_10 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Spinner_table_10);
        // All seventy views are bound before the request starts, because the callback writes to
        // every one of them.
        SW_Button_Save_Sensor_10 = findViewById (R.id.SW_ID_Sensor_Admin_Activity_Button_table_10);
        //--------------------------------------------------------
        SW_Get_Data_By_RedSense();
        // The spinners are set up once the data request has filled the group list
        SW_Runnable_Set_Spinners = new Runnable() {
            // This runs on the UI thread, because it is only called from the data callback's
            // runOnUiThread step, after list holds its seven entries.
            @Override
            public void run() {
                // One adapter is shared by all ten spinners, so every row offers the same entries.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String> (Sensor_Admin_Activity.this, R.layout.sw_spinner_style_1, list);
                // The closed spinner uses the app's own row layout, and the open list uses the
                // platform's standard dropdown row. Changing one does not restyle the other.
                dataAdapter.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
                // A single try covers all ten spinners and all ten buttons, so the first failure
                // skips every later step. The buttons are wired last, so any failure here leaves
                // every save button without a listener.
                try {
                    SW_Spinner_Group_select_1.setAdapter(dataAdapter);
                    // The selection comes from the reply's group number, parsed as an int. "0"
                    // shows "No Group" and "4" shows the fourth group name. Text such as "g2" or
                    // "" throws NumberFormatException and stops the setup here.
                    SW_Spinner_Group_select_1.setSelection(Integer.parseInt(SW_Sensor_Group_Number_1));
                    // The listener is attached after the initial selection. It turns a position
                    // into the code the save request sends. For example, picking position 2 stores
                    // "g2", and row 1's save then sends gs_1=g2.
                    SW_Spinner_Group_select_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Positions run from 0 to 6 because list has seven entries. Any other
                            // position matches no case and leaves the field unchanged, since there
                            // is no default branch.
                            switch (position) {
                                case 0:
                                    // Position 0 is the local "No Group" entry, and it is sent as
                                    // "iden" rather than as a number.
                                    SW_Sensor_Group_Number_1 = "iden";
                                    break;
                                case 1:
                                    // Positions 1 to 6 map one to one onto "g1" to "g6", matching
                                    // the order in which the group names were appended.
                                    SW_Sensor_Group_Number_1 = "g1";
                                    break;
                                case 2:
                                    SW_Sensor_Group_Number_1 = "g2";
                                    break;
                                case 3:
                                    SW_Sensor_Group_Number_1 = "g3";
                                    break;
                                case 4:
                                    SW_Sensor_Group_Number_1 = "g4";
                                    break;
                                case 5:
                                    SW_Sensor_Group_Number_1 = "g5";
                                    break;
                                case 6:
                                    SW_Sensor_Group_Number_1 = "g6";
                                    break;
                            }
                        }

                        // There is nothing to clear. When the spinner reports no selection, the
                        // field keeps its last value and that value is what the save sends.
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Row 2 reuses the same adapter as row 1, so it lists the same seven entries
                    // and any change to list shows in both.
                    SW_Spinner_Group_select_2.setAdapter(dataAdapter);
                    // A non-numeric value here throws NumberFormatException. Row 1 is then fully
                    // wired, while rows 2 to 10 and all ten save buttons stay without listeners.
                    SW_Spinner_Group_select_2.setSelection(Integer.parseInt(SW_Sensor_Group_Number_2));
                    SW_Spinner_Group_select_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Each row's switch writes only its own field, so changing row 2's
                            // group never alters what row 1 sends.
                            switch (position) {
                                case 0:
                                    SW_Sensor_Group_Number_2 = "iden";
                                    break;
                                case 1:
                                    SW_Sensor_Group_Number_2 = "g1";
                                    break;
                                case 2:
                                    SW_Sensor_Group_Number_2 = "g2";
                                    break;
                                case 3:
                                    SW_Sensor_Group_Number_2 = "g3";
                                    break;
                                case 4:
                                    SW_Sensor_Group_Number_2 = "g4";
                                    break;
                                case 5:
                                    SW_Sensor_Group_Number_2 = "g5";
                                    break;
                                case 6:
                                    SW_Sensor_Group_Number_2 = "g6";
                                    break;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Row 3 is set up the same way. The adapter is shared, but each spinner keeps
                    // its own selected position.
                    SW_Spinner_Group_select_3.setAdapter(dataAdapter);
                    // Example: a reply value of "6" selects list index 6, the sixth group name.
                    // When a selection is reported, the listener below turns that into "g6".
                    SW_Spinner_Group_select_3.setSelection(Integer.parseInt(SW_Sensor_Group_Number_3));
                    SW_Spinner_Group_select_3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // A row's field ends up as "iden" or "g1" to "g6" after any reported
                            // selection, whatever numeric text the reply first placed there.
                            switch (position) {
                                case 0:
                                    SW_Sensor_Group_Number_3 = "iden";
                                    break;
                                case 1:
                                    SW_Sensor_Group_Number_3 = "g1";
                                    break;
                                case 2:
                                    SW_Sensor_Group_Number_3 = "g2";
                                    break;
                                case 3:
                                    SW_Sensor_Group_Number_3 = "g3";
                                    break;
                                case 4:
                                    SW_Sensor_Group_Number_3 = "g4";
                                    break;
                                case 5:
                                    SW_Sensor_Group_Number_3 = "g5";
                                    break;
                                case 6:
                                    SW_Sensor_Group_Number_3 = "g6";
                                    break;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Row 4 follows the same three steps: adapter, initial position from the
                    // reply, then a listener that stores the chosen code.
                    SW_Spinner_Group_select_4.setAdapter(dataAdapter);
                    // A value beyond the seven entries, such as "9", still parses. parseInt does
                    // no range check, so the value must already be between 0 and 6 for the
                    // selection to name a real entry.
                    SW_Spinner_Group_select_4.setSelection(Integer.parseInt(SW_Sensor_Group_Number_4));
                    SW_Spinner_Group_select_4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Example: if row 4's spinner is moved from "No Group" to the first
                            // group name, position 1 is reported and the field becomes "g1".
                            switch (position) {
                                case 0:
                                    SW_Sensor_Group_Number_4 = "iden";
                                    break;
                                case 1:
                                    SW_Sensor_Group_Number_4 = "g1";
                                    break;
                                case 2:
                                    SW_Sensor_Group_Number_4 = "g2";
                                    break;
                                case 3:
                                    SW_Sensor_Group_Number_4 = "g3";
                                    break;
                                case 4:
                                    SW_Sensor_Group_Number_4 = "g4";
                                    break;
                                case 5:
                                    SW_Sensor_Group_Number_4 = "g5";
                                    break;
                                case 6:
                                    SW_Sensor_Group_Number_4 = "g6";
                                    break;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Row 5 uses the same adapter and the same rule. Its field is seeded from
                    // Sensor_Group_Number_5.
                    SW_Spinner_Group_select_5.setAdapter(dataAdapter);
                    // Leading or trailing spaces in the reply's value make parseInt throw. In that
                    // case rows 5 to 10 and every button are left unwired.
                    SW_Spinner_Group_select_5.setSelection(Integer.parseInt(SW_Sensor_Group_Number_5));
                    SW_Spinner_Group_select_5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Reached for row 5 only. The mapping is identical to the other rows,
                            // so the code for a position never depends on the row.
                            switch (position) {
                                case 0:
                                    SW_Sensor_Group_Number_5 = "iden";
                                    break;
                                case 1:
                                    SW_Sensor_Group_Number_5 = "g1";
                                    break;
                                case 2:
                                    SW_Sensor_Group_Number_5 = "g2";
                                    break;
                                case 3:
                                    SW_Sensor_Group_Number_5 = "g3";
                                    break;
                                case 4:
                                    SW_Sensor_Group_Number_5 = "g4";
                                    break;
                                case 5:
                                    SW_Sensor_Group_Number_5 = "g5";
                                    break;
                                case 6:
                                    SW_Sensor_Group_Number_5 = "g6";
                                    break;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Row 6 is set up the same way. The listener captures no local state and reads
                    // and writes only the row 6 field.
                    SW_Spinner_Group_select_6.setAdapter(dataAdapter);
                    // Example: "0" from the reply shows "No Group". A save tapped after that
                    // selection is reported sends gs_6=iden.
                    SW_Spinner_Group_select_6.setSelection(Integer.parseInt(SW_Sensor_Group_Number_6));
                    SW_Spinner_Group_select_6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Position 3 stores "g3", which matches list index 3, the third group
                            // name read from Group_Name_3.
                            switch (position) {
                                case 0:
                                    SW_Sensor_Group_Number_6 = "iden";
                                    break;
                                case 1:
                                    SW_Sensor_Group_Number_6 = "g1";
                                    break;
                                case 2:
                                    SW_Sensor_Group_Number_6 = "g2";
                                    break;
                                case 3:
                                    SW_Sensor_Group_Number_6 = "g3";
                                    break;
                                case 4:
                                    SW_Sensor_Group_Number_6 = "g4";
                                    break;
                                case 5:
                                    SW_Sensor_Group_Number_6 = "g5";
                                    break;
                                case 6:
                                    SW_Sensor_Group_Number_6 = "g6";
                                    break;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Row 7 follows the same pattern. A failure in any earlier row means this line
                    // is never reached.
                    SW_Spinner_Group_select_7.setAdapter(dataAdapter);
                    // The selection is made before the listener is attached, so this call alone
                    // does not run row 7's switch.
                    SW_Spinner_Group_select_7.setSelection(Integer.parseInt(SW_Sensor_Group_Number_7));
                    SW_Spinner_Group_select_7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Row 7's field is the only one this switch writes. Other rows' saves
                            // are unaffected by it.
                            switch (position) {
                                case 0:
                                    SW_Sensor_Group_Number_7 = "iden";
                                    break;
                                case 1:
                                    SW_Sensor_Group_Number_7 = "g1";
                                    break;
                                case 2:
                                    SW_Sensor_Group_Number_7 = "g2";
                                    break;
                                case 3:
                                    SW_Sensor_Group_Number_7 = "g3";
                                    break;
                                case 4:
                                    SW_Sensor_Group_Number_7 = "g4";
                                    break;
                                case 5:
                                    SW_Sensor_Group_Number_7 = "g5";
                                    break;
                                case 6:
                                    SW_Sensor_Group_Number_7 = "g6";
                                    break;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Row 8 shares the adapter too. All ten spinners would need a fresh list and
                    // adapter call if the group names were reloaded.
                    SW_Spinner_Group_select_8.setAdapter(dataAdapter);
                    // Example: a reply value of "5" selects the fifth group name, and a reported
                    // selection later stores "g5".
                    SW_Spinner_Group_select_8.setSelection(Integer.parseInt(SW_Sensor_Group_Number_8));
                    SW_Spinner_Group_select_8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Position 6 is the highest that exists, mapping to "g6" and
                            // Group_Name_6.
                            switch (position) {
                                case 0:
                                    SW_Sensor_Group_Number_8 = "iden";
                                    break;
                                case 1:
                                    SW_Sensor_Group_Number_8 = "g1";
                                    break;
                                case 2:
                                    SW_Sensor_Group_Number_8 = "g2";
                                    break;
                                case 3:
                                    SW_Sensor_Group_Number_8 = "g3";
                                    break;
                                case 4:
                                    SW_Sensor_Group_Number_8 = "g4";
                                    break;
                                case 5:
                                    SW_Sensor_Group_Number_8 = "g5";
                                    break;
                                case 6:
                                    SW_Sensor_Group_Number_8 = "g6";
                                    break;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Row 9 has the same setup. Its success is needed before row 10 and any button
                    // can be wired.
                    SW_Spinner_Group_select_9.setAdapter(dataAdapter);
                    // Parsing uses base ten, so "07" gives 7, which is outside the seven entries,
                    // while "+3" gives 3.
                    SW_Spinner_Group_select_9.setSelection(Integer.parseInt(SW_Sensor_Group_Number_9));
                    SW_Spinner_Group_select_9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Row 9's switch mirrors the others. Adding a seventh group would need
                            // a new list entry and a new case in all ten switches.
                            switch (position) {
                                case 0:
                                    SW_Sensor_Group_Number_9 = "iden";
                                    break;
                                case 1:
                                    SW_Sensor_Group_Number_9 = "g1";
                                    break;
                                case 2:
                                    SW_Sensor_Group_Number_9 = "g2";
                                    break;
                                case 3:
                                    SW_Sensor_Group_Number_9 = "g3";
                                    break;
                                case 4:
                                    SW_Sensor_Group_Number_9 = "g4";
                                    break;
                                case 5:
                                    SW_Sensor_Group_Number_9 = "g5";
                                    break;
                                case 6:
                                    SW_Sensor_Group_Number_9 = "g6";
                                    break;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Row 10 is the last spinner. If its parse succeeds, every spinner is wired
                    // and the code moves on to the save buttons.
                    SW_Spinner_Group_select_10.setAdapter(dataAdapter);
                    // Any exception from here on is caught by the handler below. Only in that case
                    // do the ten button listeners after this point go unset.
                    SW_Spinner_Group_select_10.setSelection(Integer.parseInt(SW_Sensor_Group_Number_10));
                    SW_Spinner_Group_select_10.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Row 10's mapping is the same. The code sent for a given position is
                            // the same string in every row.
                            switch (position) {
                                case 0:
                                    SW_Sensor_Group_Number_10 = "iden";
                                    break;
                                case 1:
                                    SW_Sensor_Group_Number_10 = "g1";
                                    break;
                                case 2:
                                    SW_Sensor_Group_Number_10 = "g2";
                                    break;
                                case 3:
                                    SW_Sensor_Group_Number_10 = "g3";
                                    break;
                                case 4:
                                    SW_Sensor_Group_Number_10 = "g4";
                                    break;
                                case 5:
                                    SW_Sensor_Group_Number_10 = "g5";
                                    break;
                                case 6:
                                    SW_Sensor_Group_Number_10 = "g6";
                                    break;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
////////////////////////////////////////////// 1 set Action //////////////////////////////////////////////
                    SW_Button_Save_Sensor_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The path is built fresh on each click, so it reflects the checkbox
                            // and group field at that moment rather than at setup.
                            String SW_URL_Data = "Sensor.cgi?";
                            // Deleting takes priority over regrouping. When the box is ticked,
                            // only sensor_1=del is sent and the spinner's value is ignored.
                            if (SW_CheckBox_Delete_Sensor_1.isChecked()) {
                                SW_URL_Data += "sensor_1=del";
                            } else {
                                SW_URL_Data += "gs_1=";
                                // The field can't be null here, because parseInt succeeded on it
                                // before this listener was attached. It holds either the reply's
                                // number or a code. Example: after picking position 5, the path is
                                // Sensor.cgi?gs_1=g5.
                                SW_URL_Data += SW_Sensor_Group_Number_1;
                            }
                            // Nothing is sent at this point. The confirmation dialog decides
                            // whether the request goes out.
                            SW_Dialog_And_Action(SW_URL_Data);
                        }
                    });
////////////////////////////////////////////// 2 set Action //////////////////////////////////////////////
                    SW_Button_Save_Sensor_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String SW_URL_Data = "Sensor.cgi?";
                            if (SW_CheckBox_Delete_Sensor_2.isChecked()) {
                                // Example: with the box ticked, the path is exactly
                                // Sensor.cgi?sensor_2=del, whatever row 2's spinner shows.
                                SW_URL_Data += "sensor_2=del";
                            } else {
                                SW_URL_Data += "gs_2=";
                                // Example: row 2's spinner on the third group name, after a
                                // reported selection, gives Sensor.cgi?gs_2=g3.
                                SW_URL_Data += SW_Sensor_Group_Number_2;
                            }
                            SW_Dialog_And_Action(SW_URL_Data);
                        }
                    });
////////////////////////////////////////////// 3 set Action //////////////////////////////////////////////
                    SW_Button_Save_Sensor_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String SW_URL_Data = "Sensor.cgi?";
                            if (SW_CheckBox_Delete_Sensor_3.isChecked()) {
                                SW_URL_Data += "sensor_3=del";
                            } else {
                                SW_URL_Data += "gs_3=";
                                // Example: once row 3's first entry has been reported as selected,
                                // the path is Sensor.cgi?gs_3=iden.
                                SW_URL_Data += SW_Sensor_Group_Number_3;
                            }
                            SW_Dialog_And_Action(SW_URL_Data);
                        }
                    });
////////////////////////////////////////////// 4 set Action //////////////////////////////////////////////
                    SW_Button_Save_Sensor_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String SW_URL_Data = "Sensor.cgi?";
                            if (SW_CheckBox_Delete_Sensor_4.isChecked()) {
                                // The row number in the delete key must match the button's row, or
                                // a different sensor would be removed.
                                SW_URL_Data += "sensor_4=del";
                            } else {
                                SW_URL_Data += "gs_4=";
                                // Before any selection is reported, this appends the reply's
                                // numeric text, for example gs_4=2, rather than a code such as g2.
                                SW_URL_Data += SW_Sensor_Group_Number_4;
                            }
                            SW_Dialog_And_Action(SW_URL_Data);
                        }
                    });
////////////////////////////////////////////// 5 set Action //////////////////////////////////////////////
                    SW_Button_Save_Sensor_5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String SW_URL_Data = "Sensor.cgi?";
                            if (SW_CheckBox_Delete_Sensor_5.isChecked()) {
                                // Ticking row 5's box and tapping save asks for confirmation of
                                // Sensor.cgi?sensor_5=del.
                                SW_URL_Data += "sensor_5=del";
                            } else {
                                SW_URL_Data += "gs_5=";
                                // Row 5 reads only its own field, so picking a group in another
                                // row does not change this path.
                                SW_URL_Data += SW_Sensor_Group_Number_5;
                            }
                            SW_Dialog_And_Action(SW_URL_Data);
                        }
                    });
////////////////////////////////////////////// 6 set Action //////////////////////////////////////////////
                    SW_Button_Save_Sensor_6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String SW_URL_Data = "Sensor.cgi?";
                            if (SW_CheckBox_Delete_Sensor_6.isChecked()) {
                                // Row 6's delete key is sensor_6. The parameter name carries the
                                // row number, and the value is the fixed word del.
                                SW_URL_Data += "sensor_6=del";
                            } else {
                                SW_URL_Data += "gs_6=";
                                // Example: row 6's spinner on the sixth group name, after a
                                // reported selection, gives Sensor.cgi?gs_6=g6.
                                SW_URL_Data += SW_Sensor_Group_Number_6;
                            }
                            SW_Dialog_And_Action(SW_URL_Data);
                        }
                    });
////////////////////////////////////////////// 7 set Action //////////////////////////////////////////////
                    SW_Button_Save_Sensor_7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String SW_URL_Data = "Sensor.cgi?";
                            if (SW_CheckBox_Delete_Sensor_7.isChecked()) {
                                // Row 7 follows the same choice. Delete is sent when ticked,
                                // otherwise the group code.
                                SW_URL_Data += "sensor_7=del";
                            } else {
                                SW_URL_Data += "gs_7=";
                                // The value is appended without URL encoding. That is enough for
                                // the shown values, which are digits, "iden" or "g1" to "g6".
                                SW_URL_Data += SW_Sensor_Group_Number_7;
                            }
                            SW_Dialog_And_Action(SW_URL_Data);
                        }
                    });
////////////////////////////////////////////// 8 set Action //////////////////////////////////////////////
                    SW_Button_Save_Sensor_8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String SW_URL_Data = "Sensor.cgi?";
                            if (SW_CheckBox_Delete_Sensor_8.isChecked()) {
                                // Example: ticking row 8's box gives Sensor.cgi?sensor_8=del, and
                                // the spinner is not read.
                                SW_URL_Data += "sensor_8=del";
                            } else {
                                SW_URL_Data += "gs_8=";
                                // Example: row 8 moved to the first group name, after a reported
                                // selection, gives Sensor.cgi?gs_8=g1.
                                SW_URL_Data += SW_Sensor_Group_Number_8;
                            }
                            SW_Dialog_And_Action(SW_URL_Data);
                        }
                    });
////////////////////////////////////////////// 9 set Action //////////////////////////////////////////////
                    SW_Button_Save_Sensor_9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String SW_URL_Data = "Sensor.cgi?";
                            if (SW_CheckBox_Delete_Sensor_9.isChecked()) {
                                // Row 9's box, when ticked, produces Sensor.cgi?sensor_9=del.
                                SW_URL_Data += "sensor_9=del";
                            } else {
                                SW_URL_Data += "gs_9=";
                                // Example: row 9's spinner on "No Group", after a reported
                                // selection, gives Sensor.cgi?gs_9=iden.
                                SW_URL_Data += SW_Sensor_Group_Number_9;
                            }
                            SW_Dialog_And_Action(SW_URL_Data);
                        }
                    });
////////////////////////////////////////////// 10 set Action //////////////////////////////////////////////
                    SW_Button_Save_Sensor_10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String SW_URL_Data = "Sensor.cgi?";
                            if (SW_CheckBox_Delete_Sensor_10.isChecked()) {
                                // Row 10 is the only two-digit row. Its keys are sensor_10 and
                                // gs_10, so the query name grows by one character.
                                SW_URL_Data += "sensor_10=del";
                            } else {
                                SW_URL_Data += "gs_10=";
                                // Example: row 10 on the fourth group name, after a reported
                                // selection, gives Sensor.cgi?gs_10=g4.
                                SW_URL_Data += SW_Sensor_Group_Number_10;
                            }
                            // This is the same confirmation path as every other row. Only the path
                            // string differs.
                            SW_Dialog_And_Action(SW_URL_Data);
                        }
                    });

                } catch (Exception e) {
                    // The failure is only printed. The screen stays open with its rows filled,
                    // while some or all spinners and every save button are left without listeners,
                    // and the user sees no message.
                    e.printStackTrace();
                }
            }
        };
    }

}
