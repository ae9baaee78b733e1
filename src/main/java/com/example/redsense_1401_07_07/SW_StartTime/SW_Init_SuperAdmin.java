/*
 * Lets a user pick one of two device kinds and passes a fixed name and key string for that kind to
 * SW_General_Class.SW_WiFi_Connection_Full_Cycle, whose first callback opens a QR scanner. A
 * scanned text is kept in SW_QR_Code_For_Now. SW_Init_Device then sends it to a settings CGI path
 * together with the date string from SW_Get_Date_Now_Shamsi. One scan launcher is registered in
 * onCreate and shared by both image listeners. If SW_Check_WiFi_On_or_OFF returns false at
 * creation, a warning dialog appears and its button finishes the screen.
 */
package com.example.redsense_1401_07_07.SW_StartTime;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.R;
import com.example.redsense_1401_07_07.SW_Class.SW_CaptureActivity_For_QR_Code;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Class;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Dialog;
import com.example.redsense_1401_07_07.SW_Class.SW_HTTP_Class;
import com.example.redsense_1401_07_07.SW_Class.SW_Permission;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

public class SW_Init_SuperAdmin extends AppCompatActivity {

    /**
     * Last scanned QR text; it stays empty until a scan returns non-null contents.
     */
    String SW_QR_Code_For_Now = "";
    int SW_Choose_Device = 0;

    ActivityResultLauncher<ScanOptions> SW_Launcher_For_QR_Code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sw_init_super_admin);

        Window window = getWindow();

        // Selections For Layout
        Drawable background = getResources().getDrawable(R.drawable.sw_image_background_2);

        // Build The Visulal
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(R.color.black));
        window.setBackgroundDrawable(background);

        ImageView SW_ImageView_Sensor = findViewById(R.id.SW_ID_Init_SuperAdmin_ImageView_Sensor);
        ImageView SW_ImageView_CoreBoard = findViewById(R.id.SW_ID_Init_SuperAdmin_ImageView_CoreBoard);

        // Registered inside onCreate because AndroidX only accepts result launchers registered
        // before the activity is started. A cancelled scan delivers null contents, and this
        // callback ignores it.
        SW_Launcher_For_QR_Code = registerForActivityResult(new ScanContract(), result -> {
            if (result.getContents() != null) {
                SW_QR_Code_For_Now = result.getContents();
                // The save request is started before the toast, so the toast shows the raw scanned
                // text whether or not the save later succeeds.
                SW_Init_Device(SW_QR_Code_For_Now);
                SW_General_Class.SW_Create_Toast(SW_Init_SuperAdmin.this, result.getContents());
            }
        });

        // when Select Sensor Device To Start
        SW_ImageView_Sensor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first Runnable opens the scanner. The second is empty, so the path that
                // calls it leaves the screen unchanged and shows no message.
                SW_General_Class.SW_WiFi_Connection_Full_Cycle(SW_Init_SuperAdmin.this, "RS_Ext_Sensor(000000000)", "000000000", false, new Runnable() {
                    @Override
                    public void run() {
                        // Scanner setup: beep on a read, locked orientation, and the app's own
                        // capture screen in place of the library's default one.
                        ScanOptions options = new ScanOptions();
                        options.setPrompt("Volume up to flash");
                        options.setBeepEnabled(true);
                        options.setOrientationLocked(true);
                        options.setCaptureActivity(SW_CaptureActivity_For_QR_Code.class);
                        SW_Launcher_For_QR_Code.launch(options);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });

        // when Select CoreBoard Device To Start
        SW_ImageView_CoreBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the sensor tile; only the two strings passed to
                // SW_WiFi_Connection_Full_Cycle differ.
                SW_General_Class.SW_WiFi_Connection_Full_Cycle(SW_Init_SuperAdmin.this, "RS_Core(000000000)", "rscb000000000", false, new Runnable() {
                    @Override
                    public void run() {
                        ScanOptions options = new ScanOptions();
                        options.setPrompt("Volume up to flash");
                        options.setBeepEnabled(true);
                        options.setOrientationLocked(true);
                        options.setCaptureActivity(SW_CaptureActivity_For_QR_Code.class);
                        SW_Launcher_For_QR_Code.launch(options);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });


        // if WiFi is OFF
        if (!SW_General_Class.SW_Check_WiFi_On_or_OFF(SW_Init_SuperAdmin.this)) {
            // Runs once at creation, after both listeners are already set. The dialog's button
            // finishes the activity, so the check is not repeated if WiFi is turned on later.
            SW_General_Dialog.SW_WarningDialog_by_Button(SW_Init_SuperAdmin.this, "WiFi is OFF","Please Turn on WiFi then try Again." , new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

    }

    private void SW_Init_Device(String SW_Serial_Number) {
        // Builds a relative path with the scanned text appended unchanged. For example, serial
        // ABC123 gives General_Setting_SuperAdmin.cgi?serial=ABC123&production_date= followed by
        // the string returned by SW_Get_Date_Now_Shamsi.
        String SW_URL_Data = "General_Setting_SuperAdmin.cgi?";
        SW_URL_Data += "serial=";
        SW_URL_Data += SW_Serial_Number;
        SW_URL_Data += "&production_date=";
        SW_URL_Data += SW_General_Class.SW_Get_Date_Now_Shamsi();

        // The request is attempted only when SW_WiFi_Permissions returns true. Otherwise a toast
        // is shown and nothing is sent.
        if (SW_Permission.SW_WiFi_Permissions(SW_Init_SuperAdmin.this)) {
            // The two Runnables report the outcome with a Save OK or Save Error toast. The meaning
            // of the two booleans and the null argument is set by SW_HTTP_Request_Full_Cycle.
            SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(SW_Init_SuperAdmin.this, false, true, SW_URL_Data, null, new Runnable() {
                @Override
                public void run() {
                    SW_General_Class.SW_Create_Toast(SW_Init_SuperAdmin.this,"Save OK");
                }
            }, new Runnable() {
                @Override
                public void run() {
                    SW_General_Class.SW_Create_Toast(SW_Init_SuperAdmin.this,"Save Error");
                }
            });
        } else {
            SW_General_Class.SW_Create_Toast(SW_Init_SuperAdmin.this, "رد مجوز WIFI");
        }

    }

}
