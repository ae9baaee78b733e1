package com.example.redsense_1401_07_07.Sensor_Activity.Admin_Sensors_Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.R;

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class Direction_Sensor_Activity extends AppCompatActivity {

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Parsed reply and its Data_Android_APP object, both assigned on an OkHttp worker thread by
     * the probe callback.
     */
    JSONObject JSON, obj;
    private PersianDatePickerDialog picker;
    /**
     * Written only on the main thread by the parse step. It stays false on network failure, an
     * HTTP error, bad JSON or an unknown device type.
     */
    boolean SW_Try_to_Connect = false;
    private static final String TAG = "Direction_sen_Activity";
    ProgressDialog dialog;
    @SuppressLint("TimberArgCount")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direction_sensor);
        
        //Color of NavigationBar
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        //Color of StatusBar
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));

        // Stays up until the 1500 ms timer dismisses it, in both outcomes.
        dialog = ProgressDialog.show(Direction_Sensor_Activity.this, "Connecting to Sensor...", "Please Wait...");

        ImageView SW_ImageView_OutStore = findViewById(R.id.SW_ID_DirectionSensor_Activity_ImageView_OutStore);
        ImageView SW_ImageView_InStore = findViewById(R.id.SW_ID_DirectionSensor_Activity_ImageView_InStore);
        // Started before the timer is posted, so the reply has the whole 1500 ms window to set the
        // flag.
        SW_Write_Data_Base_to_variable();
        // This handler runs on the main looper, the same thread that sets the flag. A reply parsed
        // after 1500 ms no longer prevents the error dialog.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // A screen recreated or closed meanwhile has no window left for its dialogs
                if (isDestroyed())
                {
                    return;
                }
                if (!SW_Try_to_Connect)
                {
                    dialog.dismiss();
                    Dialog_Alert();
                }
                else
                {
                    dialog.dismiss();
                }
            }
        },1500);

        SW_ImageView_OutStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The red icon lasts 400 ms whether the user later answers Yes, No or nothing; the
                // restore runs from its own delayed post.
                SW_ImageView_OutStore.setImageResource(R.drawable.sw_icon_direction_in_red);
                // The OutStore tile sends the Output path; the InStore tile below sends the Input
                // path.
                SW_Dialog_And_Action("http://192.168.4.1/SW_Direction_Sensor_Output.cgi");
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        SW_ImageView_OutStore.setImageResource(R.drawable.sw_icon_direction_in);
                    }
                }, 400);
            }
        });

        SW_ImageView_InStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SW_ImageView_InStore.setImageResource(R.drawable.sw_icon_direction_out_red);
                SW_Dialog_And_Action("http://192.168.4.1/SW_Direction_Sensor_Input.cgi");
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        SW_ImageView_InStore.setImageResource(R.drawable.sw_icon_direction_out);
                    }
                }, 400);
            }
        });


    }

    private void Dialog_Reconnect()
    {
        Request SW_Request_Ajax = new Request.Builder().url("http://192.168.4.1/").build();
        client.newCall(SW_Request_Ajax).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    SW_Try_to_Connect = true;
                }
                response.close();
            }
        });
    }

    private void Dialog_Alert()
    {
        AlertDialog.Builder Alert_Dialog = new AlertDialog.Builder(Direction_Sensor_Activity.this);
        Alert_Dialog.setTitle("Error");
        Alert_Dialog.setMessage("The connection to the Sensor failed. Do you try again?");
        Alert_Dialog.setIcon(R.drawable.error_icon);
        // Not cancelable, so back or an outside tap cannot dismiss it; the user must choose Retry
        // or Exit.
        Alert_Dialog.setCancelable(false);

        Alert_Dialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Direction_Sensor_Activity.this, Direction_Sensor_Activity.class);
                // Request code 1 links to onActivityResult, so closing the retried copy closes
                // this one. Two failed retries followed by Exit close three copies in turn.
                startActivityForResult(intent, 1);
            }
        });
        Alert_Dialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Direction_Sensor_Activity.this.finish();
            }
        });
        Alert_Dialog.show();
    }

    // <editor-fold defaultstate="collapsed" desc="Funcrion Void ">
    private void SW_Dialog_And_Action(String SW_URL) {
        // Built before the dialog is shown. Nothing is sent unless Yes is pressed, and each Yes
        // sends one new call with this request.
        Request request = new Request.Builder().url(SW_URL).build();
        AlertDialog.Builder SW_Dialog_Confirm = new AlertDialog.Builder(Direction_Sensor_Activity.this);
        SW_Dialog_Confirm.setIcon(R.drawable.warning_icon);
        SW_Dialog_Confirm.setTitle("Warning!");
        SW_Dialog_Confirm.setMessage("Are you Sure?");
        SW_Dialog_Confirm.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Asynchronous call: the dialog closes at once, and the reply or failure is only
                // logged, so the screen shows no outcome of the command.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Replies outside the 2xx range are closed without their body being read.
                        if (response.isSuccessful()) {
                            final ResponseBody responseBody = response.body();
                            final String body = responseBody.string();
                            Log.d(TAG, "onResponse : " + body);
                        }
                        response.close();
                    }
                });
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
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Funcrion Void : Write data from Data base to Json">
    private void SW_Write_Data_Base_to_variable() {
        Request SW_Request_Ajax = new Request.Builder().url("http://192.168.4.1/android_data_json.json").build();
        // Callbacks run on an OkHttp worker thread; only Device_Type is taken from the reply.
        client.newCall(SW_Request_Ajax).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final ResponseBody responseBody = response.body();
                    final String body = responseBody.string();
                    Log.d(TAG, "onResponse : " + body);
                    try {

                        obj = new JSONObject(body);
                        // A missing Data_Android_APP or Device_Type key throws JSONException. The
                        // catch below handles it and the flag stays false.
                        JSON = obj.getJSONObject("Data_Android_APP");
                        String SW_Device_Type = JSON.getString("Device_Type");

                        // The flag is written on the main thread, where the timer reads it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only Int or Ext counts as connected; any other value leaves the
                                // flag false.
                                if (SW_Device_Type.equals("Int"))
                                    SW_Try_to_Connect = true;
                                if (SW_Device_Type.equals("Ext"))
                                    SW_Try_to_Connect = true;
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
    // </editor-fold>

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Retry request code is handled; the returning copy's result code and data are
        // ignored.
        if (requestCode == 1) {
            finish();
        }
    }
}
