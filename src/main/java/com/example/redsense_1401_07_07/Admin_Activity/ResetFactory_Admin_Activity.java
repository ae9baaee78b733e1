/*
 * Admin screen that asks the device for a factory reset. On creation it styles the window and
 * requests APP_data/GroupComponents.json only to check the device answers, closing the screen from
 * the second callback. The reset button opens a confirmation dialog whose first callback sends
 * Reset_Factory_Admin.cgi? and shows a toast from that request's first callback.
 */
package com.example.redsense_1401_07_07.Admin_Activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.R;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Class;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Dialog;
import com.example.redsense_1401_07_07.SW_Class.SW_HTTP_Class;

public class ResetFactory_Admin_Activity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_factory_admin);
		
		
		Window window = this.getWindow();
		@SuppressLint("UseCompatLoadingForDrawables") Drawable SW_Background = getResources().getDrawable(R.drawable.sw_image_background_2);
		
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
		window.setNavigationBarColor(getResources().getColor(R.color.black));
		window.setBackgroundDrawable(SW_Background);
		
		Button SW_Button_Save = findViewById(R.id.SW_ID_ResetFactory_Admin_Activity_Button_ResetFactory);
		
		SW_Get_Data_By_RedSense();
		
		SW_Button_Save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				// The query string is fixed; nothing from the screen is appended.
				String SW_URL_Data = "Reset_Factory_Admin.cgi?";
				
				SW_Dialog_And_Action(SW_URL_Data);
				
				
			}
		});
		
	}
	
	
	
	private void SW_Dialog_And_Action(String SW_URL) {
		
		// No request is sent unless the first dialog callback runs; the second is empty.
		SW_General_Dialog.SW_AlertDialog(this, true, "Warning!", "Are you Sure?",
				new Runnable() {
					@SuppressLint("SdCardPath")
					@Override
					public void run() {
						
						SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(ResetFactory_Admin_Activity.this, false, true, SW_URL, null,
								new Runnable() {
									@Override
									public void run() {
										
										// The toast is the only feedback for this request; the
										// other admin screens leave this callback empty.
										SW_General_Class.SW_Create_Toast(ResetFactory_Admin_Activity.this, "ذخیره شد");
										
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
	
	private void SW_Get_Data_By_RedSense() {
		
		String SW_URL_Data = "APP_data/GroupComponents.json";
		
		// The body is ignored: the first callback is empty, so the load matters only for its
		// second callback, which finishes the activity.
		SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(this, false, true, SW_URL_Data, null,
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
