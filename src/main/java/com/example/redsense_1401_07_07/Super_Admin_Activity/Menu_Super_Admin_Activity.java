/*
 * Super admin menu that sends the user to one of four screens: the general settings screen, the
 * factory reset screen, the user home menu or the admin menu. Each card is a LinearLayout whose
 * click listener starts its target with a plain Intent carrying no extras. The menu does not call
 * finish(), so it stays on the back stack and Back returns to it.
 */
package com.example.redsense_1401_07_07.Super_Admin_Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.Admin_Activity.Menu_Admin_Activity;
import com.example.redsense_1401_07_07.R;
import com.example.redsense_1401_07_07.User_Activity.Menu_Home_Activity;

public class Menu_Super_Admin_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_super_admin);
        //Set Background
        Window window = getWindow();
        // Same window setup as the other super admin screens: transparent status bar with dark
        // icons, black navigation bar and a full window background drawable.
        Drawable background = getResources().getDrawable(R.drawable.sw_image_background_2);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(R.color.black));
        window.setBackgroundDrawable(background);

        LinearLayout SW_SuperAdmin_Go_To_General_Activity;
        LinearLayout SW_SuperAdmin_Go_To_ResetFactory_Activity;
        LinearLayout SW_SuperAdmin_Go_To_User_Menu_Activity;
        LinearLayout SW_SuperAdmin_Go_To_Admin_Menu_Activity;

        // These IDs must exist in activity_menu_super_admin and be LinearLayouts, or the lookup
        // returns null or the cast fails when the listeners are set.
        SW_SuperAdmin_Go_To_General_Activity = findViewById(R.id.SW_ID_Menu_SA_Activity_CardView_General);
        SW_SuperAdmin_Go_To_ResetFactory_Activity = findViewById(R.id.SW_ID_Menu_SA_Activity_CardView_ResetFactory);
        SW_SuperAdmin_Go_To_User_Menu_Activity = findViewById(R.id.SW_ID_Menu_SA_Activity_CardView_intent_User_Activity);
        SW_SuperAdmin_Go_To_Admin_Menu_Activity = findViewById(R.id.SW_ID_Menu_SA_Activity_CardView_intent_Admin_Activity);

        SW_SuperAdmin_Go_To_General_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_Super_Admin_Activity.this, General_Super_Admin_Activity.class);
                startActivity(intent);
            }
        });


        SW_SuperAdmin_Go_To_ResetFactory_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_Super_Admin_Activity.this, ResetFactory_Super_Admin_Activity.class);
                startActivity(intent);
            }
        });


        SW_SuperAdmin_Go_To_User_Menu_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the super admin reach the ordinary user and admin menus without leaving
                // this menu.
                Intent intent = new Intent(Menu_Super_Admin_Activity.this, Menu_Home_Activity.class);
                startActivity(intent);
            }
        });

        SW_SuperAdmin_Go_To_Admin_Menu_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_Super_Admin_Activity.this, Menu_Admin_Activity.class);
                startActivity(intent);
            }
        });
    }
}
