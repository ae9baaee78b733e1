/*
 * Lets an admin edit a sensor's general settings over HTTP. On creation it shows a progress dialog
 * and fetches the sensor's JSON data in the background. If that reply reports a device type of Int
 * or Ext, SW_Try_to_Connect is set, and a timer 1.5 seconds later either just closes the progress
 * dialog or offers Retry or Exit. Saving checks the name and serial, builds a GET query from the
 * fields and switches, asks for confirmation, then sends it and closes the screen. Retry starts a
 * fresh copy of this screen for a result, and this copy finishes once that copy returns.
 */
package com.example.redsense_1401_07_07.Sensor_Activity.Admin_Sensors_Activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.R;

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class General_Admin_Sensor_Activity extends AppCompatActivity {

    /**
     * One client serves every request from this screen. Each call is enqueued, so the HTTP work
     * runs off the main thread and the callbacks arrive on OkHttp's background threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    private static final String TAG = "General_SA_Activity";

    /**
     * Set to true once the sensor has answered, either from the JSON fetch or from
     * Dialog_Reconnect. The 1.5 second timer in onCreate reads it to choose between just closing
     * the progress dialog and offering a retry, and it stays false if no usable reply arrives
     * within that delay.
     */
    boolean SW_Try_to_Connect = false;

    /**
     * Holds the parsed JSON reply and its Data_Android_APP object, both filled in by
     * SW_Write_Data_Base_to_variable.
     */
    JSONObject obj;
    JSONObject JSON;

    ProgressDialog dialog;

    private PersianDatePickerDialog picker;

    EditText SW_EditText_Sensor_Name;
    EditText SW_EditText_Serial_Number_CoreBoard;

    Switch SW_Switch_RX_Status;
    Switch SW_Switch_Reverse;

    Button SW_Button_General_Save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_admin_sensor);

        this.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        // Shown before the fetch starts and dismissed only by the delayed timer below, whatever
        // the fetch's outcome.
        dialog = ProgressDialog.show(General_Admin_Sensor_Activity.this, "Connecting to Sensor...", "Please Wait...");

        SW_EditText_Sensor_Name = findViewById(R.id.SW_ID_General_SA_Sensor_Activity_EditText_Sensor_Name);
        SW_EditText_Serial_Number_CoreBoard = findViewById(R.id.SW_ID_General_SA_Sensor_Activity_EditText_SerialCoreBoard);

        SW_Switch_RX_Status = findViewById(R.id.SW_ID_General_SA_Sensor_Activity_Switch_RX_Status);
        SW_Switch_Reverse = findViewById(R.id.SW_ID_General_SA_Sensor_Activity_Switch_Reverse);

        SW_Button_General_Save = findViewById(R.id.SW_ID_General_SA_Sensor_Activity_Button_General_Save);

        // Starts the data fetch and returns at once, so the timer set next decides the outcome
        // whether or not the reply has arrived yet.
        SW_Write_Data_Base_to_variable();

        // Give the sensor a short time to answer before offering a retry
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // A screen recreated or closed meanwhile has no window left for its dialogs
                if (isDestroyed()) {
                    return;
                }
                // Only a reply that arrived within the 1500 ms window counts here; a later answer
                // still sets the flag, but by then the alert has already been shown.
                if (SW_Try_to_Connect == false) {
                    dialog.dismiss();
                    Dialog_Alert();
                } else {
                    dialog.dismiss();
                }
            }
        }, 1500);

        SW_Button_General_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every setting is sent as a query parameter on a single GET request to the
                // sensor's settings page.
                String SW_URL_Data = "http://192.168.4.1/General_Setting_Admin.cgi?";
                String SW_Sensor_Name = SW_EditText_Sensor_Name.getText().toString();
                String SW_CoreBoard_Serial = SW_EditText_Serial_Number_CoreBoard.getText().toString();

                // Requires a non-empty name and a serial of at least 9 characters. With serial
                // 12345678 (8 characters) the toast is shown and nothing is sent.
                if (Objects.equals(SW_Sensor_Name, "") || SW_CoreBoard_Serial.length() <= 8) {

                    Toast.makeText(General_Admin_Sensor_Activity.this, "Please fill in all fields", Toast.LENGTH_SHORT).show();

                } else {

                    // The name is URL-encoded and the serial appended as typed. With name A1,
                    // serial 123456789, RX on and Reverse off, the query becomes
                    // Sensor_Name=A1&Serial_Number_CoreBoard=123456789&RX_Status=1&Direction_Status=1.
                    SW_URL_Data = SW_URL_Data + "Sensor_Name="; //url
                    SW_URL_Data = SW_URL_Data + Uri.encode(SW_Sensor_Name);
                    SW_URL_Data = SW_URL_Data + "&Serial_Number_CoreBoard=";
                    SW_URL_Data = SW_URL_Data + SW_CoreBoard_Serial;
                    SW_URL_Data = SW_URL_Data + "&RX_Status=";

                    if (SW_Switch_RX_Status.isChecked()) {
                        SW_URL_Data = SW_URL_Data + "1";
                    } else {
                        SW_URL_Data = SW_URL_Data + "0";
                    }

                    SW_URL_Data = SW_URL_Data + "&Direction_Status=";

                    // The Reverse switch maps inversely: checked sends Direction_Status=0 and
                    // unchecked sends 1.
                    if (SW_Switch_Reverse.isChecked()) {
                        SW_URL_Data = SW_URL_Data + "0";
                    } else {
                        SW_URL_Data = SW_URL_Data + "1";
                    }

                    SW_Dialog_And_Action(SW_URL_Data);

                }

            }
        });

    }

    /**
     * Requests the sensor's root page and sets SW_Try_to_Connect on any successful status.
     * Failures are only logged, so the flag keeps its value.
     */
    private void Dialog_Reconnect() {
        Request request = new Request.Builder()
                .url("http://192.168.4.1/")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response.isSuccessful()) {
                    SW_Try_to_Connect = true;
                }
                // Closing the response releases its connection even when the status was not
                // successful.
                response.close();
            }
        });

    }

    /**
     * Builds an error alert that back presses and outside taps cannot dismiss, so the user must
     * pick Retry or Exit.
     */
    private void Dialog_Alert() {

        AlertDialog.Builder Alert_Dialog = new AlertDialog.Builder(this);

        Alert_Dialog.setTitle("Error");
        Alert_Dialog.setMessage("The connection to the Sensor failed. Do you try again?");
        Alert_Dialog.setIcon(R.drawable.error_icon);

        Alert_Dialog.setCancelable(false);

        Alert_Dialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Retry opens a new instance of this screen instead of fetching again here.
                // Request code 1 makes onActivityResult finish this copy once the new one closes,
                // so the user does not land back on the failed copy.
                Intent intent = new Intent(General_Admin_Sensor_Activity.this, General_Admin_Sensor_Activity.class);
                startActivityForResult(intent, 1);
            }
        });

        Alert_Dialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });

        Alert_Dialog.show();

    }

    /**
     * Builds the request first and sends it only if the user confirms; No just closes the dialog
     * and leaves the form as filled in.
     */
    private void SW_Dialog_And_Action(String SW_URL) {

        Request request = new Request.Builder()
                .url(SW_URL)
                .build();

        AlertDialog.Builder SW_Dialog_Confirm = new AlertDialog.Builder(this);
        SW_Dialog_Confirm.setIcon(R.drawable.warning_icon);
        SW_Dialog_Confirm.setTitle("Warning!");
        SW_Dialog_Confirm.setMessage("Are you Sure?");
        SW_Dialog_Confirm.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // The body of a successful reply is read only to log it.
                        if (response.isSuccessful()) {

                            ResponseBody responseBody = response.body();
                            String body = responseBody.string();


                            Log.d(TAG, "onResponse : " + body);
                        }
                        response.close();
                    }
                });

                // The screen closes right after enqueuing, without waiting for the sensor's reply.
                finish();

            }
        });
        SW_Dialog_Confirm.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        SW_Dialog_Confirm.show();

    }

    /**
     * Fetches the sensor's JSON data and marks the connection as made when
     * Data_Android_APP.Device_Type is Int or Ext. Any other type, a missing key, a parse error or
     * a network failure leaves the flag unchanged.
     */
    private void SW_Write_Data_Base_to_variable() {

        Request request = new Request.Builder()
                .url("http://192.168.4.1/android_data_json.json")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response.isSuccessful()) {

                    ResponseBody responseBody = response.body();
                    String body = responseBody.string();

                    Log.d(TAG, "onResponse : " + body);

                    final String SW_Device_Type;

                    try {

                        obj = new JSONObject(body);
                        JSON = obj.getJSONObject("Data_Android_APP");
                        SW_Device_Type = JSON.getString("Device_Type");

                        // The flag is set on the main thread, where the timer in onCreate also
                        // reads it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if ((SW_Device_Type.equals("Int"))) {
                                    SW_Try_to_Connect = true;
                                }

                                if ((SW_Device_Type.equals("Ext"))) {
                                    SW_Try_to_Connect = true;
                                }

                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                response.close();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs when the copy started by Retry finishes, and closes this copy too.
        if (requestCode == 1) {
            finish();
        }
    }
}
