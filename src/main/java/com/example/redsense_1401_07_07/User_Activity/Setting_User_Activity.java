/*
 * A menu screen that applies the shared window styling and, when one of its five cards is tapped,
 * opens the report, general, GSM, security or reboot screen. Each card gets its own click listener
 * that calls startActivity without expecting a result. This screen stays on the back stack, so
 * finishing a child screen returns here.
 */
package com.example.redsense_1401_07_07.User_Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.R;

public class Setting_User_Activity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_user);


        Window window = getWindow();
        Drawable Background = getResources().getDrawable(R.drawable.sw_image_background_2);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The light status bar flag gives dark icons for the transparent bar.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour settings to apply.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent ));
        window.setNavigationBarColor(getResources().getColor(R.color.black));
        window.setBackgroundDrawable(Background);


        // Each found view must be a LinearLayout or a subclass, whatever its id name says; any
        // other view type throws ClassCastException on assignment.
        LinearLayout SW_Go_To_Report_Activity = findViewById(R.id.SW_ID_User_Setting_Activity_CardView_Report);

        LinearLayout SW_Go_To_General_Activity = findViewById(R.id.SW_ID_User_Setting_Activity_CardView_General_Setting);
        LinearLayout SW_Go_To_GSM_Activity = findViewById(R.id.SW_ID_User_Setting_Activity_CardView_GSM);
        LinearLayout SW_Go_To_Security_Activity = findViewById(R.id.SW_ID_User_Setting_Activity_CardView_Security);
        LinearLayout SW_Go_To_Reboot_Activity = findViewById(R.id.SW_ID_User_Setting_Activity_CardView_Reboot);




        SW_Go_To_Report_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(Setting_User_Activity.this, Report_Activity.class);
                // A plain start with no request code. Nothing comes back here from the opened
                // screen.
                startActivity(intent);

            }
        });




        SW_Go_To_General_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(Setting_User_Activity.this, General_Activity.class);
                startActivity(intent);

            }
        });

        SW_Go_To_GSM_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(Setting_User_Activity.this, GSM_Activity.class);
                // The GSM screen starts its device fetch as soon as it is created, so each tap
                // triggers a new request.
                startActivity(intent);

            }
        });

        SW_Go_To_Security_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(Setting_User_Activity.this, Security_Activity.class);
                // The security screen reads the fingerprint preference for the current profile
                // whenever it opens, so changes saved there show the next time it is opened.
                startActivity(intent);

            }
        });

        SW_Go_To_Reboot_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(Setting_User_Activity.this, Reboot_Activity.class);
                // The reboot screen sends nothing until the user confirms there, so opening it is
                // harmless to the device.
                startActivity(intent);

            }
        });






    }
}
