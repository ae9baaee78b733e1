/*
 * Super admin screen with one button that, after a confirmation prompt, sends a request to
 * Reset_Factory_SA.cgi through SW_HTTP_Class. On creation it also requests APP_data/General.json,
 * but its first callback ignores the reply, so that request does not fill any view. In both
 * requests the second callback closes the screen with finish().
 */
package com.example.redsense_1401_07_07.Super_Admin_Activity;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.R;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Dialog;
import com.example.redsense_1401_07_07.SW_Class.SW_HTTP_Class;

import okhttp3.OkHttpClient;

public class ResetFactory_Super_Admin_Activity extends AppCompatActivity {
    ProgressDialog dialog;

    private static final String TAG = "General_SA_Activity";

    private final OkHttpClient client = new OkHttpClient();
    boolean SW_Try_to_Connect = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_factory_super_admin);

        //Set Background
        Window window = getWindow();
        Drawable background = getResources().getDrawable(R.drawable.sw_image_background_2);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(R.color.black));
        window.setBackgroundDrawable(background);

        Button SW_Button_Save;

        SW_Button_Save = findViewById(R.id.SW_ID_Export_Super_Admin_Activity_Button_Export_Device_Data);

        // Runs before the button listener is set; the reply is not read, and only the second
        // callback has an effect, closing the screen.
        SW_Get_Data_By_RedSense();


        SW_Button_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path ends with "?" but carries no parameters, so the server receives only
                // the reset command itself.
                String SW_URL_Data = "Reset_Factory_SA.cgi?";
                SW_Dialog_And_Action(SW_URL_Data);

            }
        });
    }


    /**
     * Shows a "Warning!" / "Are you Sure?" prompt; the reset request is sent only from the first
     * Runnable, and the second one does nothing.
     */
    private void SW_Dialog_And_Action(String SW_URL) {

        SW_General_Dialog.SW_AlertDialog(this, true, "Warning!", "Are you Sure?",

                new Runnable() {
                    @Override
                    public void run() {

                        // The request's first callback is empty, so the reply is not read or
                        // shown; the second callback closes this screen with finish().
                        SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(ResetFactory_Super_Admin_Activity.this, false, true, SW_URL, null,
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
     * Requests the same settings file as the general settings screen; unlike there, the first
     * callback parses nothing.
     */
    private void SW_Get_Data_By_RedSense() {
        String SW_URL = "APP_data/General.json";
        SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(this, false, true, SW_URL, null,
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
}
