/*
 * Lets the user set a new device password and choose whether fingerprint use is enabled for the
 * current profile. The checkbox is loaded from a SharedPreferences file and key whose names both
 * end with the value of SW_RedSense_Class.SW_Get_Profile_By_Pointer. Save checks both password
 * entries and sends Security-Setting.cgi with the encoded password, without a confirmation step.
 * It then stores the checkbox as 1 or 0 under that same profile key.
 */
package com.example.redsense_1401_07_07.User_Activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.R;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Class;
import com.example.redsense_1401_07_07.SW_Class.SW_HTTP_Class;
import com.example.redsense_1401_07_07.SW_Class.SW_RedSense_Class;

import java.util.Objects;

import okhttp3.OkHttpClient;

public class Security_Activity extends AppCompatActivity {

    Button SW_Button_Save;
    EditText SW_EditText_New_Pass, SW_EditText_New_Pass_Again;

    CheckBox SW_CheckBox_Use_FingerPrint;

    ProgressDialog dialog;

    // OkHttp Client
    private final OkHttpClient client = new OkHttpClient();

    final  String TAG = "Reboot_Activity";

    boolean SW_Try_to_Connect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);

        // Shared styling: a transparent status bar with dark icons, a black navigation bar and a
        // background drawable.
        Window window = getWindow();
        Drawable Background = getResources().getDrawable(R.drawable.sw_image_background_2);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent ));
        window.setNavigationBarColor(getResources().getColor(R.color.black));
        window.setBackgroundDrawable(Background);


        SW_Button_Save = findViewById(R.id.SW_ID_Security_Activity_Button_Save);

        SW_EditText_New_Pass = findViewById(R.id.SW_ID_Security_Activity_E_T_New_Pass);
        SW_EditText_New_Pass_Again = findViewById(R.id.SW_ID_Security_Activity_E_T_New_Pass_Again);

        SW_CheckBox_Use_FingerPrint = findViewById(R.id.SW_ID_Security_Activity_CheckBox_Use_FingerPrint);

        SharedPreferences SW_NVS_Part1_ = getSharedPreferences("SW_NVS_Part1", MODE_PRIVATE);
        SW_NVS_Part1_.edit();

        // The profile value is appended to both the file name and the key. If it returns 2, the
        // file is "SW_NVS_Device_Profile_2" and the key is "Use_FingerPrint_Profile_2".
        SharedPreferences SW_NVS_Device_Profile_ = getSharedPreferences("SW_NVS_Device_Profile_"+ SW_RedSense_Class.SW_Get_Profile_By_Pointer(Security_Activity.this), MODE_PRIVATE);
        // An absent key gives the default 0, so a profile that was never saved shows the box
        // unchecked.
        int SW_Use_Profile_Is_Valid = SW_NVS_Device_Profile_.getInt("Use_FingerPrint_Profile_"+ SW_RedSense_Class.SW_Get_Profile_By_Pointer(Security_Activity.this), 0);

        // Only 1 and 0 are handled. Any other stored number leaves the checkbox in its layout
        // default state.
        if (SW_Use_Profile_Is_Valid == 1) {
            SW_CheckBox_Use_FingerPrint.setChecked(true);
        }

        if (SW_Use_Profile_Is_Valid == 0) {
            SW_CheckBox_Use_FingerPrint.setChecked(false);
        }



        SW_Button_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String New_Pass = SW_EditText_New_Pass.getText().toString();
                String New_Pass_Again = SW_EditText_New_Pass_Again.getText().toString();

                // Sends only when the first entry is non-empty and both entries match exactly.
                // "abc"/"abc" passes, while "abc"/"abd" falls through to the mismatch toast.
                if (!Objects.equals(New_Pass, "") && Objects.equals(New_Pass, New_Pass_Again)) {

                    // The user name is fixed as "User". Encoding turns a password such as "a&b"
                    // into "a%26b", so it cannot split the query.
                    String SW_DATA_URL = "Security-Setting.cgi?user=User&userpass=";

                    SW_DATA_URL +=  Uri.encode(New_Pass);

                    SW_Dialog_And_Action(SW_DATA_URL);

                    // The preference is written right after the send call returns, outside its
                    // success runnable. The stored choice therefore does not depend on whether the
                    // request succeeded.
                    if (SW_CheckBox_Use_FingerPrint.isChecked()) {

                        SharedPreferences SW_NVS_Device_Profile_ = getSharedPreferences("SW_NVS_Device_Profile_"+ SW_RedSense_Class.SW_Get_Profile_By_Pointer(Security_Activity.this), MODE_PRIVATE);
                        SharedPreferences.Editor SW_NVS_Edit_Device_Profile_ = SW_NVS_Device_Profile_.edit();

                        SW_NVS_Edit_Device_Profile_.putInt("Use_FingerPrint_Profile_"+ SW_RedSense_Class.SW_Get_Profile_By_Pointer(Security_Activity.this), 1);
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background. The next getInt on this file in the same process already
                        // sees the new value.
                        SW_NVS_Edit_Device_Profile_.apply();

                    } else {

                        SharedPreferences SW_NVS_Device_Profile_ = getSharedPreferences("SW_NVS_Device_Profile_"+ SW_RedSense_Class.SW_Get_Profile_By_Pointer(Security_Activity.this), MODE_PRIVATE);
                        SharedPreferences.Editor SW_NVS_Edit_Device_Profile_ = SW_NVS_Device_Profile_.edit();

                        SW_NVS_Edit_Device_Profile_.putInt("Use_FingerPrint_Profile_"+ SW_RedSense_Class.SW_Get_Profile_By_Pointer(Security_Activity.this), 0);
                        SW_NVS_Edit_Device_Profile_.apply();

                    }

                }

                // These checks run independently of the one above. With both boxes empty only
                // "Please enter the password" shows, because the entries are equal. With "" and
                // "x", both toasts appear.
                if (!Objects.equals(New_Pass, New_Pass_Again)) {
                    Toast.makeText(Security_Activity.this, "Repeating the password is wrong", Toast.LENGTH_SHORT).show();
                }

                if (Objects.equals(New_Pass, "") || Objects.equals(New_Pass_Again, "")) {
                    Toast.makeText(Security_Activity.this, "Please enter the password", Toast.LENGTH_SHORT).show();
                }



            }
        });



    }







    /**
     * Sends URL at once. The success runnable shows "Save OK", and the second runnable closes the
     * screen.
     */
    private void SW_Dialog_And_Action(final String URL) {




        SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(this, false, true, URL, null, new Runnable() {
            @Override
            public void run() {

                SW_General_Class.SW_Create_Toast(Security_Activity.this, "Save OK");

            }
        }, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });




    }








}
