/*
 * Lets the user view and change the two phone numbers held by the device, and shows its SIM
 * operator. On creation it fetches APP_data/General.json through SW_HTTP_Class, reads the
 * Data_Android_APP object into string fields, and fills the views on the UI thread. The Save
 * button builds a GSM-Setting.cgi query holding both numbers and asks for confirmation before
 * sending it. Each request passes a second runnable that closes the screen by calling finish().
 */
package com.example.redsense_1401_07_07.User_Activity;

import android.app.ProgressDialog;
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
import com.example.redsense_1401_07_07.SW_Class.SW_General_Class;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Dialog;
import com.example.redsense_1401_07_07.SW_Class.SW_Global_Variable;
import com.example.redsense_1401_07_07.SW_Class.SW_HTTP_Class;

import java.util.Objects;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class GSM_Activity extends AppCompatActivity {



    Button SW_Button_Save;

    EditText SW_EditBox_Number_Phone_1_;
    EditText SW_EditBox_Number_Phone_2_;

    TextView SW_TextView_Operator;

    ProgressDialog dialog;

    // OkHttp Client
    private final OkHttpClient client = new OkHttpClient();

    final  String TAG = "General_Activity";

    JSONObject obj, JSON;

    boolean SW_Try_to_Connect = false;

    /**
     * Written by the fetch callback and then read by the UI runnable it posts, so they carry the
     * parsed values from one thread step to the next.
     */
    String SW_JSON_Amount_SIMCard, SW_JSON_Number_Phone_1, SW_JSON_Number_Phone_2, SW_JSON_SIMCard_Operator;

    String SW_String_NumberPhone_1, SW_String_NumberPhone_2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsm);

        Window window = getWindow();
        Drawable Background = getResources().getDrawable(R.drawable.sw_image_background_2);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the status and navigation bar colours
        // below to take effect. The light status bar flag gives dark icons that stay readable over
        // the transparent bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent ));
        window.setNavigationBarColor(getResources().getColor(R.color.black));
        window.setBackgroundDrawable(Background);


        SW_Button_Save = findViewById(R.id.SW_ID_GSM_Activity_Button_Save);

        SW_EditBox_Number_Phone_1_ = findViewById(R.id.SW_ID_GSM_Activity_EditBox_NumberPhone_1);
        SW_EditBox_Number_Phone_2_ = findViewById(R.id.SW_ID_GSM_Activity_EditBox_NumberPhone_2);

        SW_TextView_Operator = findViewById(R.id.SW_ID_GSM_Activity_TextView_Operator);


        // Started before the Save listener exists, and the boxes are filled only when its success
        // runnable runs, so any text typed before that is replaced by the fetched numbers.
        SW_Get_Data_By_RedSense();





        SW_Button_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The path is relative and goes to SW_HTTP_Class, which resolves it. With inputs
                // "+98912" and "0912 3" the result is
                // "GSM-Setting.cgi?phone1=%2B98912&phone2=0912%203".
                String SW_URL_Data = "GSM-Setting.cgi?";

                SW_String_NumberPhone_1 = SW_EditBox_Number_Phone_1_.getText().toString();
                SW_String_NumberPhone_2 = SW_EditBox_Number_Phone_2_.getText().toString();


                // getText().toString() never returns null, so this only tests for empty text. If
                // either box is empty, nothing is sent and only the toast is shown.
                if (!Objects.equals(SW_String_NumberPhone_1, "") && !Objects.equals(SW_String_NumberPhone_2, "")){

                    SW_URL_Data += "phone1=";
                    // Uri.encode escapes characters such as '&', '=', '+' and space, so user input
                    // cannot add or split query parameters.
                    SW_URL_Data += Uri.encode(SW_String_NumberPhone_1);

                    SW_URL_Data += "&";

                    SW_URL_Data += "phone2=";
                    SW_URL_Data += Uri.encode(SW_String_NumberPhone_2);

                    SW_Dialog_And_Action(SW_URL_Data);
                } else {
                    Toast.makeText(GSM_Activity.this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
                }

            }
        });





    }





    private void SW_Get_Data_By_RedSense (){

        SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(GSM_Activity.this, false, true, "APP_data/General.json", null, new Runnable() {
            @Override
            public void run() {

                // The response body arrives through a shared static field, not as an argument, so
                // it must be read inside this callback before another request overwrites it.
                String Response_All_Data = SW_Global_Variable.SW_HTTP_Response;

                try {

                    obj = new JSONObject(Response_All_Data);
                    // getString throws JSONException if any of the four keys is missing. The catch
                    // below only prints the error, and the views then keep their layout defaults.
                    JSON = obj.getJSONObject("Data_Android_APP");

                    SW_JSON_Amount_SIMCard = JSON.getString("Amount_SIMCard");

                    SW_JSON_Number_Phone_1 = JSON.getString("Number_Phone_1");
                    SW_JSON_Number_Phone_2 = JSON.getString("Number_Phone_2");

                    SW_JSON_SIMCard_Operator = JSON.getString("SIMCard_Operator");

                    // runOnUiThread runs the block immediately when already on the main thread;
                    // otherwise it posts it there, because views may only be changed on that
                    // thread.
                    GSM_Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            // "09000000000" marks a number that is not set
                            if (!Objects.equals(SW_JSON_Number_Phone_1, "09000000000")){
                                SW_EditBox_Number_Phone_1_.setText(SW_JSON_Number_Phone_1);
                            } else {
                                SW_EditBox_Number_Phone_1_.setHint("Not Defined");
                            }
                            if (!Objects.equals(SW_JSON_Number_Phone_2, "09000000000")){
                                SW_EditBox_Number_Phone_2_.setText(SW_JSON_Number_Phone_2);
                            } else {
                                SW_EditBox_Number_Phone_2_.setHint("Not Defined");
                            }

                            // An empty operator string from the device shows "Operator is Not
                            // Valid" instead of an empty name.
                            if (!Objects.equals(SW_JSON_SIMCard_Operator, "")) {
                                SW_TextView_Operator.setText("Operator is " + SW_JSON_SIMCard_Operator);
                            } else {
                                SW_TextView_Operator.setText("Operator is Not Valid");
                            }


                            // The dismiss is wrapped so that a failure to dismiss is logged
                            // between marker lines and does not crash the screen.
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                SW_General_Class.SW_LOG("********************** Progress Dialog **********************");
                                e.printStackTrace();
                                SW_General_Class.SW_LOG("********************** Progress Dialog **********************");
                            }

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }






            }

        }, new Runnable() {
            @Override
            public void run() {
                // Passed as the second runnable, so this screen closes whenever SW_HTTP_Class runs
                // it.
                finish();
            }
        });

    }






    /**
     * Shows a "Are you Sure?" dialog. Only its first runnable sends URL. The success runnable of
     * that request is empty, so a successful save gives no feedback, and the second runnable
     * closes the screen. The cancel runnable does nothing.
     */
    private void SW_Dialog_And_Action(final String URL) {

        SW_General_Dialog.SW_AlertDialog(this, true, "Warning!", "Are you Sure?",
                new Runnable() {
                    @Override
                    public void run() {


                        SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(GSM_Activity.this, false, true, URL, null, new Runnable() {
                            @Override
                            public void run() {



                            }
                        }, new Runnable() {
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








}
