/*
 * Fills an information screen in two steps. The app version and the access point name are set at
 * once. Then one HTTP cycle fetches android_data_json.json and, on success, copies five string
 * fields of its Data_Android_APP object into the kept TextViews. The success Runnable reads the
 * shared SW_Global_Variable.SW_HTTP_Response, so the helper must fill that field before calling
 * it.
 */
package com.example.redsense_1401_07_07.User_Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.BuildConfig;
import com.example.redsense_1401_07_07.R;
import com.example.redsense_1401_07_07.SW_Class.SW_Global_Variable;
import com.example.redsense_1401_07_07.SW_Class.SW_HTTP_Class;
import com.example.redsense_1401_07_07.SW_StartTime.SW_Splash_Screen;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the core board's serial, versions, production date and store name, this app's version and
 * the access point it joins.
 */
public class About_Activity extends AppCompatActivity {

    /**
     * Kept as fields because the success Runnable fills them after the request returns.
     */
    TextView SW_TV_Serial_Number, SW_TV_Hard_Version, SW_TV_Firm_Version, SW_TV_Production_Date, SW_TV_Store_Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        SW_TV_Serial_Number = findViewById(R.id.SW_ID_About_Activity_Serial_Number);
        SW_TV_Hard_Version = findViewById(R.id.SW_ID_About_Activity_Hard_Version);
        SW_TV_Firm_Version = findViewById(R.id.SW_ID_About_Activity_FirmWare_Version);
        SW_TV_Production_Date = findViewById(R.id.SW_ID_About_Activity_Production_Date);
        SW_TV_Store_Name = findViewById(R.id.SW_ID_About_Activity_Store_Name);
        ((TextView) findViewById(R.id.SW_ID_About_Activity_UI_Version)).setText(BuildConfig.VERSION_NAME);
        ((TextView) findViewById(R.id.SW_ID_About_Activity_Access_Point_Name)).setText(SW_Splash_Screen.SW_CoreBoard_SSID);

        SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(this, false, true, "android_data_json.json", null,
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Keys are read one by one. A missing key throws at that line, so the
                            // views before it get the new text and the rest keep their layout
                            // text.
                            JSONObject JSON = new JSONObject(SW_Global_Variable.SW_HTTP_Response).getJSONObject("Data_Android_APP");
                            SW_TV_Serial_Number.setText(JSON.getString("Serial_Number"));
                            SW_TV_Hard_Version.setText(JSON.getString("Hard_Version"));
                            SW_TV_Firm_Version.setText(JSON.getString("Firm_Version"));
                            SW_TV_Production_Date.setText(JSON.getString("Production_Date"));
                            SW_TV_Store_Name.setText(JSON.getString("Store_Name"));
                        } catch (JSONException e) {
                            // A malformed reply is only printed, and the screen stays open.
                            e.printStackTrace();
                        }
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        // A failed request closes the screen instead of leaving its fields
                        // unfilled.
                        finish();
                    }
                });
    }
}
