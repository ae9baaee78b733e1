/*
 * Does all its work in onCreate: it sets the layout, then SW_General_Class runs its WiFi cycle
 * with the SSID constant, and the two Runnables decide what follows.
 */
package com.example.redsense_1401_07_07.SW_StartTime;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.R;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Class;
import com.example.redsense_1401_07_07.Super_Admin_Activity.Menu_Super_Admin_Activity;

/**
 * Launcher: joins the core board's WiFi, then opens the super admin menu; a failed connection
 * closes the app.
 */
public class SW_Splash_Screen extends AppCompatActivity {

    /**
     * Public so that other screens show the same name; About_Activity displays it.
     */
    public static final String SW_CoreBoard_SSID = "RS_Core(000000000)";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        SW_General_Class.SW_WiFi_Connection_Full_Cycle(SW_Splash_Screen.this, SW_CoreBoard_SSID, "rscb000000000", false, new Runnable() {
            @Override
            public void run() {
                // The splash is not finished here, so it stays below the menu in the back stack.
                startActivity(new Intent(SW_Splash_Screen.this, Menu_Super_Admin_Activity.class));
            }
        }, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
