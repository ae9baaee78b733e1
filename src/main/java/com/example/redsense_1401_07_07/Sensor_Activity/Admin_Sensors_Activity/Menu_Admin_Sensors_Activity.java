/*
 * Shows a menu of three cards, each opening its own admin screen for the sensor:
 * General_Admin_Sensor_Activity for general settings, About_Admin_Sensor_Activity and
 * Direction_Sensor_Activity. Each tap starts its target with plain startActivity and keeps this
 * menu on the back stack, so leaving a screen comes back here.
 */
package com.example.redsense_1401_07_07.Sensor_Activity.Admin_Sensors_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.example.redsense_1401_07_07.R;

public class Menu_Admin_Sensors_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_admin_sensors);

        // This menu sets both the navigation bar (white) and the status bar (black), whereas
        // General_Admin_Sensor_Activity sets only the navigation bar.
        this.getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        this.getWindow().setStatusBarColor(getResources().getColor(R.color.black));

        CardView SW_Admin_Sensor_Go_To_General_Admin_Sensor_Activity;
        CardView SW_Admin_Sensor_Go_To_About_Admin_Sensor_Activity;
        CardView SW_Admin_Sensor_Go_To_Direction_Admin_Sensor_Activity;

        SW_Admin_Sensor_Go_To_General_Admin_Sensor_Activity = findViewById(R.id.SW_ID_Menu_Admin_Sensor_Activity_CardView_General);
        SW_Admin_Sensor_Go_To_About_Admin_Sensor_Activity = findViewById(R.id.SW_ID_Menu_Admin_Sensor_Activity_CardView_About);
        SW_Admin_Sensor_Go_To_Direction_Admin_Sensor_Activity = findViewById(R.id.SW_ID_Menu_Admin_Sensor_Activity_CardView_Direction);

        // No result is requested from the general screen, so whatever it does, its Retry path
        // included, this menu stays open beneath it.
        SW_Admin_Sensor_Go_To_General_Admin_Sensor_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Menu_Admin_Sensors_Activity.this, General_Admin_Sensor_Activity.class);
                startActivity(intent);

            }
        });

        SW_Admin_Sensor_Go_To_About_Admin_Sensor_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Menu_Admin_Sensors_Activity.this, About_Admin_Sensor_Activity.class);
                startActivity(intent);

            }
        });

        SW_Admin_Sensor_Go_To_Direction_Admin_Sensor_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Menu_Admin_Sensors_Activity.this, Direction_Sensor_Activity.class);
                startActivity(intent);

            }
        });

    }
}
