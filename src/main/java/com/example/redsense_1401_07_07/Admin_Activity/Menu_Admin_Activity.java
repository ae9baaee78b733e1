/*
 * Admin menu that launches one screen per card: general settings, groups, sensors, factory reset,
 * and the user home menu. onCreate styles the window like the other admin screens, looks up five
 * LinearLayouts by id and gives each a click listener that starts its target with an explicit
 * Intent. No data is loaded and no state is kept; because the menu never calls finish, returning
 * from any target comes back here.
 */
package com.example.redsense_1401_07_07.Admin_Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.R;
import com.example.redsense_1401_07_07.User_Activity.Menu_Home_Activity;

public class Menu_Admin_Activity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_admin);
		
		
		Window window = this.getWindow();
		@SuppressLint("UseCompatLoadingForDrawables") Drawable SW_Background = getResources().getDrawable(R.drawable.sw_image_background_2);
		
		// The system-bar-backgrounds flag is needed for the status and navigation bar colours to
		// apply, and the light-status-bar flag turns status icons dark.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
		window.setNavigationBarColor(getResources().getColor(R.color.black));
		window.setBackgroundDrawable(SW_Background);
		
		
		// The ids name card views, but each is assigned to a LinearLayout, so each id must resolve
		// to a LinearLayout or the assignment throws ClassCastException.
		LinearLayout SW_Go_To_Admin_General_Activity = findViewById(R.id.SW_ID_Menu_Admin_Activity_CardView_General);
		LinearLayout SW_Go_To_Admin_Group_Activity = findViewById(R.id.SW_ID_Menu_Admin_Activity_CardView_Group);
		LinearLayout SW_Go_To_Admin_Sensor_Activity = findViewById(R.id.SW_ID_Menu_Admin_Activity_CardView_Sensor);
		LinearLayout SW_Go_To_Admin_ResetFactory_Activity = findViewById(R.id.SW_ID_Menu_Admin_Activity_CardView_Reset_Factory);
		LinearLayout SW_Go_To_User_Menu_Activity = findViewById(R.id.SW_ID_Menu_Admin_Activity_CardView_intent_User_Activity);
		
		SW_Go_To_Admin_General_Activity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent SW_intent_General_Admin_Activity = new Intent(Menu_Admin_Activity.this, General_Admin_Activity.class);
				startActivity(SW_intent_General_Admin_Activity);
			}
		});
		
		SW_Go_To_Admin_Group_Activity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent SW_intent_Group_Admin_Activity = new Intent(Menu_Admin_Activity.this, Groups_Admin_Activity.class);
				startActivity(SW_intent_Group_Admin_Activity);
			}
		});
		
		SW_Go_To_Admin_Sensor_Activity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent SW_intent_Sensor_Admin_Activity = new Intent(Menu_Admin_Activity.this, Sensor_Admin_Activity.class);
				startActivity(SW_intent_Sensor_Admin_Activity);
			}
		});
		
		SW_Go_To_Admin_ResetFactory_Activity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent SW_intent_ResetFactory_Admin_Activity = new Intent(Menu_Admin_Activity.this, ResetFactory_Admin_Activity.class);
				startActivity(SW_intent_ResetFactory_Admin_Activity);
			}
		});
		
		// Unlike the other four, this card leaves the admin package for the user side; the menu
		// stays on the back stack under it.
		SW_Go_To_User_Menu_Activity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent SW_intent_Menu_Home_Activity = new Intent(Menu_Admin_Activity.this, Menu_Home_Activity.class);
				startActivity(SW_intent_Menu_Home_Activity);
			}
		});
		
		
	}
	
}
