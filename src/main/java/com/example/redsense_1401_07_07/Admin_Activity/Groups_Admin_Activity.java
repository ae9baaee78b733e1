/*
 * Admin screen for viewing and renaming six sensor groups on the device. onCreate binds six pairs
 * of a quantity label and a name field, then loads APP_data/GroupComponents.json and fills both
 * from the Data_Android_APP object. Save checks that all six names are non-empty, builds a
 * Groups.cgi? query from them, and after confirmation sends it through SW_HTTP_Class. Both
 * requests close the activity from their second callback, and the fields must be bound before the
 * load is started because its first callback writes into them.
 */
package com.example.redsense_1401_07_07.Admin_Activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.R;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Dialog;
import com.example.redsense_1401_07_07.SW_Class.SW_Global_Variable;
import com.example.redsense_1401_07_07.SW_Class.SW_HTTP_Class;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Groups_Admin_Activity extends AppCompatActivity {
	
	/**
	 * Quantity label and name field of group 1; groups 2 to 6 follow the same pattern and are all
	 * assigned in onCreate before any request is made.
	 */
	TextView SW_TextView_Qty_Group_1;
	
	EditText SW_EditText_GroupName_1;
	
	
	TextView SW_TextView_Qty_Group_2;
	
	EditText SW_EditText_GroupName_2;
	
	
	TextView SW_TextView_Qty_Group_3;
	
	EditText SW_EditText_GroupName_3;
	
	
	TextView SW_TextView_Qty_Group_4;
	
	EditText SW_EditText_GroupName_4;
	
	
	TextView SW_TextView_Qty_Group_5;
	
	EditText SW_EditText_GroupName_5;


	TextView SW_TextView_Qty_Group_6;
	
	EditText SW_EditText_GroupName_6;
	
	
	
	Button SW_Button_Save;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groups_admin);
		
		Window window = this.getWindow();
		@SuppressLint("UseCompatLoadingForDrawables") Drawable SW_Background = getResources().getDrawable(R.drawable.sw_image_background_2);
		
		// Setting the system-bar-backgrounds flag lets the transparent status bar and black
		// navigation bar colours apply; the light-status-bar flag switches status icons to dark.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
		window.setNavigationBarColor(getResources().getColor(R.color.black));
		window.setBackgroundDrawable(SW_Background);
		
		SW_TextView_Qty_Group_1 = findViewById(R.id.SW_ID_Group_Admin_Activity_TextView_Sensor_Qty_1);
		SW_EditText_GroupName_1 = findViewById(R.id.SW_ID_Group_Admin_Activity_EditText_GroupName_1);
		
		SW_TextView_Qty_Group_2 = findViewById(R.id.SW_ID_Group_Admin_Activity_TextView_Sensor_Qty_2);
		SW_EditText_GroupName_2 = findViewById(R.id.SW_ID_Group_Admin_Activity_EditText_GroupName_2);
		
		SW_TextView_Qty_Group_3 = findViewById(R.id.SW_ID_Group_Admin_Activity_TextView_Sensor_Qty_3);
		SW_EditText_GroupName_3 = findViewById(R.id.SW_ID_Group_Admin_Activity_EditText_GroupName_3);
		
		SW_TextView_Qty_Group_4 = findViewById(R.id.SW_ID_Group_Admin_Activity_TextView_Sensor_Qty_4);
		SW_EditText_GroupName_4 = findViewById(R.id.SW_ID_Group_Admin_Activity_EditText_GroupName_4);
		
		SW_TextView_Qty_Group_5 = findViewById(R.id.SW_ID_Group_Admin_Activity_TextView_Sensor_Qty_5);
		SW_EditText_GroupName_5 = findViewById(R.id.SW_ID_Group_Admin_Activity_EditText_GroupName_5);
		
		SW_TextView_Qty_Group_6 = findViewById(R.id.SW_ID_Group_Admin_Activity_TextView_Sensor_Qty_6);
		SW_EditText_GroupName_6 = findViewById(R.id.SW_ID_Group_Admin_Activity_EditText_GroupName_6);
		
		
		SW_Button_Save = findViewById(R.id.SW_ID_Group_Admin_Activity_Button_Save);
		
		
		// Called only after all twelve views are bound, since the load callback writes to them;
		// calling it earlier could hand the callback null fields.
		SW_Get_Data_By_RedSense();
		
		SW_Button_Save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				String SW_URL_Data = "Groups.cgi?";
				
				// A name made only of spaces is not "", so it passes this check and is sent
				// encoded; only truly empty fields block the save, and in that case neither the
				// dialog nor a request is started.
				if ((Objects.equals(SW_EditText_GroupName_1.getText().toString(), "")) ||
						(Objects.equals(SW_EditText_GroupName_2.getText().toString(), "")) ||
					
					(Objects.equals(SW_EditText_GroupName_3.getText().toString(), "")) ||
					
					(Objects.equals(SW_EditText_GroupName_4.getText().toString(), "")) ||
					
					(Objects.equals(SW_EditText_GroupName_5.getText().toString(), "")) ||
					
					(Objects.equals(SW_EditText_GroupName_6.getText().toString(), "")))
					
				{
					Toast.makeText(Groups_Admin_Activity.this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
					
				} else {
					
					// The query is built in fixed order gname1 to gname6, each name URL-encoded
					// (a space as %20, & as %26). Example: names A to F give
					// "Groups.cgi?gname1=A&gname2=B&gname3=C&gname4=D&gname5=E&gname6=F".
					SW_URL_Data = SW_URL_Data + "gname1=";
					SW_URL_Data = SW_URL_Data + Uri.encode(SW_EditText_GroupName_1.getText().toString());
					
					SW_URL_Data = SW_URL_Data + "&gname2=";
					SW_URL_Data = SW_URL_Data + Uri.encode(SW_EditText_GroupName_2.getText().toString());
					
					SW_URL_Data = SW_URL_Data + "&gname3=";
					SW_URL_Data = SW_URL_Data + Uri.encode(SW_EditText_GroupName_3.getText().toString());
					
					SW_URL_Data = SW_URL_Data + "&gname4=";
					SW_URL_Data = SW_URL_Data + Uri.encode(SW_EditText_GroupName_4.getText().toString());
					
					SW_URL_Data = SW_URL_Data + "&gname5=";
					SW_URL_Data = SW_URL_Data + Uri.encode(SW_EditText_GroupName_5.getText().toString());
					
					SW_URL_Data = SW_URL_Data + "&gname6=";
					SW_URL_Data = SW_URL_Data + Uri.encode(SW_EditText_GroupName_6.getText().toString());
					
					SW_Dialog_And_Action(SW_URL_Data);
				}
				
			}
		});
		
	}
	
	
	
	/**
	 * Asks for confirmation before the save; the first dialog callback sends the prepared URL,
	 * while the second is empty, so that path leaves the edited names untouched.
	 */
	private void SW_Dialog_And_Action(String SW_URL) {
		
		SW_General_Dialog.SW_AlertDialog(this, true, "Warning!", "Are you Sure?",
				new Runnable() {
					@SuppressLint("SdCardPath")
					@Override
					public void run() {
						
						// Its first callback is empty, so a completed save gives no message; the
						// second finishes the activity.
						SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(Groups_Admin_Activity.this, false, true, SW_URL, null,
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
	 * Fills the six labels and name fields from the device's current group data; its second
	 * callback finishes the activity.
	 */
	private void SW_Get_Data_By_RedSense() {
		
		String SW_URL_Data = "APP_data/GroupComponents.json";
		
		SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(this, false, true, SW_URL_Data, null,
				new Runnable() {
					@Override
					public void run() {
						
						// The first callback takes the body from the shared
						// SW_Global_Variable.SW_HTTP_Response field rather than from a parameter.
						String SW_Response = SW_Global_Variable.SW_HTTP_Response;
						
						try {
							JSONObject SW_jsonObject_Main = new JSONObject(SW_Response);
							// getString throws JSONException if Data_Android_APP or any of the
							// twelve keys is missing, and Android's JSONObject converts numbers to
							// text, so a quantity of 3 arrives as "3". All values are read before
							// any view changes, so a missing key leaves every field at its layout
							// default.
							JSONObject SW_jsonObject_Data = SW_jsonObject_Main.getJSONObject("Data_Android_APP");
							
							String SW_JSON_quantity_group_1 = SW_jsonObject_Data.getString("quantity_group_1");
							String SW_JSON_quantity_group_2 = SW_jsonObject_Data.getString("quantity_group_2");
							String SW_JSON_quantity_group_3 = SW_jsonObject_Data.getString("quantity_group_3");
							String SW_JSON_quantity_group_4 = SW_jsonObject_Data.getString("quantity_group_4");
							String SW_JSON_quantity_group_5 = SW_jsonObject_Data.getString("quantity_group_5");
							String SW_JSON_quantity_group_6 = SW_jsonObject_Data.getString("quantity_group_6");
							
							String SW_JSON_group_Name_1 = SW_jsonObject_Data.getString("Group_Name_1");
							String SW_JSON_group_Name_2 = SW_jsonObject_Data.getString("Group_Name_2");
							String SW_JSON_group_Name_3 = SW_jsonObject_Data.getString("Group_Name_3");
							String SW_JSON_group_Name_4 = SW_jsonObject_Data.getString("Group_Name_4");
							String SW_JSON_group_Name_5 = SW_jsonObject_Data.getString("Group_Name_5");
							String SW_JSON_group_Name_6 = SW_jsonObject_Data.getString("Group_Name_6");
							
							// View updates are posted with runOnUiThread so they run on the main
							// thread whichever thread invokes this callback.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									
									// Example: quantity_group_1 of "4" shows as "Sensors Qty :
									// 4", with two spaces after the colon.
									SW_TextView_Qty_Group_1.setText("Sensors Qty :  " + SW_JSON_quantity_group_1);
									SW_TextView_Qty_Group_2.setText("Sensors Qty :  " + SW_JSON_quantity_group_2);
									SW_TextView_Qty_Group_3.setText("Sensors Qty :  " + SW_JSON_quantity_group_3);
									SW_TextView_Qty_Group_4.setText("Sensors Qty :  " + SW_JSON_quantity_group_4);
									SW_TextView_Qty_Group_5.setText("Sensors Qty :  " + SW_JSON_quantity_group_5);
									SW_TextView_Qty_Group_6.setText("Sensors Qty :  " + SW_JSON_quantity_group_6);
									
									// Loaded names become the editable defaults, so pressing Save
									// unchanged sends the same names back.
									SW_EditText_GroupName_1.setText(SW_JSON_group_Name_1);
									SW_EditText_GroupName_2.setText(SW_JSON_group_Name_2);
									SW_EditText_GroupName_3.setText(SW_JSON_group_Name_3);
									SW_EditText_GroupName_4.setText(SW_JSON_group_Name_4);
									SW_EditText_GroupName_5.setText(SW_JSON_group_Name_5);
									SW_EditText_GroupName_6.setText(SW_JSON_group_Name_6);
									
								}
							});
							
							
						} catch (JSONException e) {
							// A parse failure is only printed; the activity stays open with
							// whatever the fields already hold.
							e.printStackTrace();
						}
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
