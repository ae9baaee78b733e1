/*
 * Offers a single action: after confirmation, it sends Reboot.cgi to the device through
 * SW_HTTP_Class. The class also holds a probe, Dialog_Reconnect, that requests the board's root
 * page with OkHttp. On a successful answer the probe sets SW_Try_to_Connect and dismisses the
 * progress dialog on the UI thread. Dialog_Alert builds an error dialog that either opens this
 * screen again or closes it.
 */
package com.example.redsense_1401_07_07.User_Activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.R;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Class;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Dialog;
import com.example.redsense_1401_07_07.SW_Class.SW_HTTP_Class;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Reboot_Activity extends AppCompatActivity {

    Button Button_Reboot;

    ProgressDialog dialog;


    // OkHttp Client
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Set to true from the OkHttp callback once the board answers successfully. No code in this
     * class resets it to false.
     */
    boolean SW_Try_to_Connect = false;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reboot);

        // The same window styling as the other settings screens. The draw flag lets the bar colour
        // calls apply.
        Window window = getWindow();
        Drawable Background = getResources().getDrawable(R.drawable.sw_image_background_2);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent ));
        window.setNavigationBarColor(getResources().getColor(R.color.black));
        window.setBackgroundDrawable(Background);


        Button_Reboot = findViewById(R.id.SW_ID_Reboot_Activity_Button_Reboot);




        Button_Reboot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bare relative path with no query, resolved by SW_HTTP_Class and sent only
                // after the user confirms.
                SW_Dialog_And_Action("Reboot.cgi");
            }
        });










    }


    // Checks whether the board answers again and closes the progress dialog if so
    private void Dialog_Reconnect (){


        // The request goes to the root path of a fixed host, so any HTTP answer there counts as
        // the board being reachable.
        Request request = new Request.Builder()
                .url("http://192.168.4.1/")
                .build();
        // enqueue returns at once and runs the callbacks on an OkHttp background thread, so UI
        // work must be posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            // A failed connection is only printed. The flag stays false and the dialog stays open,
            // with no retry.
            @Override public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }


            @Override public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful is true only for status codes 200 to 299, so any other answer is
                // ignored like a failure.
                if (response.isSuccessful()) {



                    SW_Try_to_Connect = true;

                    Reboot_Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                SW_General_Class.SW_LOG("********************** Progress Dialog **********************");
                                e.printStackTrace();
                                SW_General_Class.SW_LOG("********************** Progress Dialog **********************");
                            }

                        }
                    });




                }
            }
        });



    }

    private void Dialog_Alert() {



        AlertDialog.Builder Alert_Dialog = new AlertDialog.Builder(Reboot_Activity.this);
        Alert_Dialog.setTitle("Error");
        Alert_Dialog.setMessage("The connection to the Coreboard failed. Do you try again?");
        Alert_Dialog.setIcon(R.drawable.error_icon);
        // Not cancelable, so the user must choose Retry or Exit. Back or tapping outside cannot
        // close it.
        Alert_Dialog.setCancelable(false);

        Alert_Dialog.setPositiveButton("Retry"
                , new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Starts a new instance of this activity on top of the current one with
                        // request code 1. The current instance is not finished and stays below it.
                        Intent intent = new Intent(Reboot_Activity.this, Reboot_Activity.class);
                        startActivityForResult(intent, 1);

                    }
                });
        Alert_Dialog.setNegativeButton("Exit"
                , new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i)
                    {

                        // Closes this screen and returns to the one that opened it.
                        finish();

                    }
                });


        Alert_Dialog.show();



    }








    /**
     * Same confirm-then-send pattern as the GSM screen: only the confirm runnable sends URL, the
     * success runnable is empty, the second runnable closes the screen, and cancel does nothing.
     */
    private void SW_Dialog_And_Action(final String URL) {

        SW_General_Dialog.SW_AlertDialog(this, true, "Warning!", "Are you Sure?",
                new Runnable() {
                    @Override
                    public void run() {


                        SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(Reboot_Activity.this, false, true, URL, null, new Runnable() {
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
