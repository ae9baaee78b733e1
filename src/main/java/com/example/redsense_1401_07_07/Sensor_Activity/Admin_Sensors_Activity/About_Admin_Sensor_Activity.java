package com.example.redsense_1401_07_07.Sensor_Activity.Admin_Sensors_Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class About_Admin_Sensor_Activity extends AppCompatActivity {

    /**
     * One client serves every request of this screen. OkHttp delivers enqueue callbacks on its own
     * worker threads, not on the main thread.
     */
    private final OkHttpClient client = new OkHttpClient();
    TextView SW_TV_Serial_Number, SW_TV_Hard_Version, SW_TV_Firm_Version, SW_TV_UI_Version, SW_TV_Production_Date, SW_TV_Store_Name, SW_TV_Device_Type;
    /**
     * Filled from the JSON reply on a worker thread and read only inside the runOnUiThread block
     * that follows the parse.
     */
    String SW_Serial_Number, SW_Hard_Version, SW_Firm_Version, SW_UI_Version, SW_Production_Date, SW_Device_Type;
    ProgressDialog dialog;
    final String TAG = "About_A_S_Activity";
    /**
     * Set true only on the main thread by the parse step and read by the timer on that same
     * thread, so the two never run at once. It stays false on network failure, an HTTP error, bad
     * JSON or an unknown device type.
     */
    boolean SW_Try_to_Connect = false;
    // <editor-fold defaultstate="collapsed" desc="Funcrion ON Create">
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_admin_sensor);

        //Color of NavigationBar
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        Request SW_Request_Ajax = new Request.Builder().url("http://192.168.4.1/android_data_json.json").build();
        // Shown before the fetch starts; the timer dismisses it in both outcomes.
        dialog = ProgressDialog.show(About_Admin_Sensor_Activity.this, "Connecting to Sensor...", "Please Wait...");

        //find Id
        SW_TV_Device_Type = findViewById(R.id.SW_ID_Admin_Sensor_About_Activity_Device_Type_Name);
        SW_TV_Serial_Number = findViewById(R.id.SW_ID_Admin_Sensor_About_Activity_Serial_Number);
        SW_TV_Hard_Version = findViewById(R.id.SW_ID_Admin_Sensor_About_Activity_Hard_Version);
        SW_TV_Firm_Version = findViewById(R.id.SW_ID_Admin_Sensor_About_Activity_FirmWare_Version);
        SW_TV_UI_Version = findViewById(R.id.SW_ID_Admin_Sensor_About_Activity_UI_Version);
        SW_TV_Production_Date = findViewById(R.id.SW_ID_Admin_Sensor_About_Activity_Production_Date);
        //==========
        SW_Write_Data_Base_to_variable();
        // new Handler() binds to the main looper because onCreate runs there. Only a reply parsed
        // within 1500 ms counts. One parsed later still fills the text views, but by then the
        // error dialog is already showing.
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
    }
    // </editor-fold>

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
                }
                response.close();
            }
        });
    }
    // <editor-fold defaultstate="collapsed" desc="Funcrion Void : Connectino Alert Error Dialog">
    private void Dialog_Alert()
    {
        AlertDialog.Builder Alert_Dialog = new AlertDialog.Builder(About_Admin_Sensor_Activity.this);
        Alert_Dialog.setTitle("Error");
        Alert_Dialog.setMessage("The connection to the Sensor failed. Do you try again?");
        Alert_Dialog.setIcon(R.drawable.error_icon);
        // Not cancelable, so back or an outside tap cannot dismiss it; the user must choose Retry
        // or Exit.
        Alert_Dialog.setCancelable(false);

        Alert_Dialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(About_Admin_Sensor_Activity.this, About_Admin_Sensor_Activity.class);
                // Request code 1 ties into onActivityResult: when the new copy finishes, this copy
                // finishes too. For example, two failed retries stack three copies, and Exit on
                // the top one closes all three in turn.
                startActivityForResult(intent, 1);
            }
        });
        Alert_Dialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                About_Admin_Sensor_Activity.this.finish();
            }
        });
        Alert_Dialog.show();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Funcrion Void ">
    private void SW_Dialog_And_Action(String SW_URL) {
        Request request = new Request.Builder().url(SW_URL).build();
        AlertDialog.Builder SW_Dialog_Confirm = new AlertDialog.Builder(About_Admin_Sensor_Activity.this);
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
                        if (response.isSuccessful()) {
                            final ResponseBody responseBody = response.body();
                            final String body = responseBody.string();
                            Log.d(TAG, "onResponse : " + body);
                        }
                        response.close();
                    }
                });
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
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Funcrion Void : Write data from Data base to Json">
    private void SW_Write_Data_Base_to_variable() {
        Request SW_Request_Ajax = new Request.Builder().url("http://192.168.4.1/android_data_json.json").build();
        // Callbacks run on an OkHttp worker thread; view updates are handed to runOnUiThread
        // below.
        client.newCall(SW_Request_Ajax).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged. The flag stays false, so the timer shows the
                // error dialog.
                e.printStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Replies outside the 2xx range skip parsing and leave the flag false.
                if (response.isSuccessful()) {
                    final ResponseBody responseBody = response.body();
                    // string() reads the whole body and can be called only once per response.
                    final String body = responseBody.string();
                    Log.d(TAG, "onResponse : " + body);
                    try {

                        JSONObject obj = new JSONObject(body);
                        // getJSONObject and getString throw JSONException when a key is missing.
                        // The catch below then skips the UI block, so no field is shown and the
                        // flag stays false.
                        JSONObject JSON = obj.getJSONObject("Data_Android_APP");
                        SW_Serial_Number = JSON.getString("Serial_Number");
                        SW_Hard_Version = JSON.getString("Hard_Version");
                        SW_Firm_Version = JSON.getString("Firm_Version");
                        SW_UI_Version = JSON.getString("UI_Version");
                        SW_Device_Type = JSON.getString("Device_Type");
                        SW_Production_Date = JSON.getString("Production_Date");

                        // Views may only be touched on the main thread, so both the flag and the
                        // text updates are posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only Int or Ext marks the connection good. Any other type still
                                // has its details filled in, but the timer treats it as a failure.
                                if (SW_Device_Type.equals("Int"))
                                    SW_Try_to_Connect = true;
                                if (SW_Device_Type.equals("Ext"))
                                    SW_Try_to_Connect = true;

                                SW_TV_Device_Type.setText(SW_Device_Type);
                                SW_TV_Serial_Number.setText(SW_Serial_Number);
                                SW_TV_Hard_Version.setText(SW_Hard_Version);
                                SW_TV_Firm_Version.setText(SW_Firm_Version);
                                SW_TV_UI_Version.setText("3.2.0");
                                SW_TV_Production_Date.setText(SW_Production_Date);

                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Closing releases the connection for non-successful replies as well as for
                // replies that were read.
                response.close();
            }
        });
    }
    // </editor-fold>

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the one used by Retry, is handled; when the retried copy returns,
        // this copy closes too.
        if (requestCode == 1) {
            finish();
        }
    }
}
