/*
 * Shows a dashboard of counters, a five-step antenna level and a 31-point history chart. The data
 * is filled once from a full JSON snapshot and then refreshed by polling a smaller realtime JSON
 * file every second. onResume runs SW_Read_Data_Base_RedSense, whose success callback stores the
 * 30 page strings and the counter strings in fields, draws the views and chart, and then starts
 * the Handler loop in SW_Handle_RealTime, which calls SW_Get_Status_Realtime on each tick. A poll
 * changes only today's counter and the antenna level, and each poll rebuilds the chart from the
 * stored pages plus that counter, so the history changes only on the next full load.
 * SW_Started_RealTime_Handle ties these steps together: it is set when the loop starts, cleared by
 * onStop and by poll failures on API 29 and above, and it gates the chart button's immediate
 * redraw.
 */
package com.example.redsense_1401_07_07.User_Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.redsense_1401_07_07.R;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Class;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Dialog;
import com.example.redsense_1401_07_07.SW_Class.SW_Global_Variable;
import com.example.redsense_1401_07_07.SW_Class.SW_HTTP_Class;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity fields double as the state shared by the one-time load, the polling loop and the chart
 * toggle. The realtime path writes them only inside runOnUiThread blocks, so its chart rebuilds
 * and the toggle handler read them on one thread and never see a half-written value.
 */
public class Menu_Home_Activity extends AppCompatActivity
{
    /**
     * Four counter labels are filled by the full load, but only the today label is updated again
     * by polling. The GSM label is rewritten on every successful poll.
     */
    TextView SW_TextView_Today_Counter, SW_TextView_Yesterday_Counter, SW_TextView_LastWeek_Counter, SW_TextView_LastMonth_Counter, SW_TextView_GSM_ANT,SW_TextView_Error_Exist;
    /**
     * The two icons only start other activities. Leaving this screen for them triggers the onStop
     * and onResume pair, and that pair is what stops polling and later reloads everything.
     */
    ImageView SW_ImageView_Setting, SW_ImageView_About;
    /**
     * Flips SW_Set_Chart_Model between its two values; the chosen chart type stays in effect for
     * every redraw until the button is pressed again.
     */
    Button SW_Button_ChangeChart;
    final String TAG = "Dashboard_Activity";
    private final OkHttpClient client = new OkHttpClient();
    boolean SW_Try_to_Connect = false;
    /**
     * Counter strings are shown exactly as received. SW_String_Today_Counter is also parsed with
     * Integer.parseInt to become the chart's last point, so it must hold an int in decimal form on
     * every load and poll.
     */
    String SW_String_Today_Counter, SW_String_Yesterday_Counter, SW_String_LastWeek_Counter, SW_String_LastMonth_Counter;
    /**
     * X-axis labels. Indexes 0 to 29 are built from the first eight characters of each page, and
     * index 30 is the fixed label of the live point. The array is rewritten before every chart
     * build and handed to IndexAxisValueFormatter, which shows entry i under label i.
     */
    String[] SW_Date_In_Chart = new String[31];
    /**
     * Raw page strings copied from DATA_Page_1 to DATA_Page_30 of the full load; only indexes 0 to
     * 29 are filled and read. Each page must be at least 107 characters long, with digits at the
     * six counter slices, or substring or parseInt throws during every chart rebuild.
     */
    String[] SW_String_Page = new String[31];
    /**
     * Scratch sum reused for each page in every chart loop. It is reset to 0 at the start of each
     * page, so between rebuilds it just holds the last page's total and nothing depends on its
     * value.
     */
    int SW_Total_Counter = 0;
    /**
     * Only 0 and 1 are ever assigned. Each redraw tests both values with two separate ifs, so
     * exactly one of the two charts is built and shown per redraw.
     */
    int SW_Set_Chart_Model = 0; //1 is Line Chart & 0 is BarChart
    /**
     * True while the one-second loop is scheduled. It is set in the full-load callback just before
     * the loop starts, and cleared by onStop and by each failure branch on API 29 and above before
     * they stop the loop. The chart button and onDestroy act only while it is true.
     */
    boolean SW_Started_RealTime_Handle = false;
    /**
     * Holds the current repeating task so removeCallbacks can find it. A new Runnable is stored on
     * every start, so only the most recent one can be removed; this is why every start is guarded
     * by SW_Started_RealTime_Handle.
     */
    Runnable SW_Run_RealTime;
    /**
     * Created during field initialisation, so the Handler binds to the looper of the thread that
     * constructs the activity, which is the main thread. Poll ticks, and the work they start on
     * this thread, therefore run on the UI thread.
     */
    Handler SW_Handler_RealTime_new = new Handler();
    //---------------------------------------------------------------
    BarChart SW_Home_BarChart;
    /**
     * Both charts sit in the layout at the same time. Each redraw sets one to VISIBLE and the
     * other to GONE, so the hidden chart keeps its last data until it is rebuilt.
     */
    LineChart SW_Home_LineChart;
    //--------------------------------------------------------------
    View SW_View_GSM_ANT_Level_1, SW_View_GSM_ANT_Level_2, SW_View_GSM_ANT_Level_3, SW_View_GSM_ANT_Level_4, SW_View_GSM_ANT_Level_5;
    /**
     * Starts as "0" so the label and the level bands have a parseable value before the first
     * response. It is displayed after the fixed prefix "GSM ANT : 30/" and mapped onto the five
     * level views in bands of five, with 21 to 30 filling all five.
     */
    String SW_String_GSM_ANT_Level = "0";

    ProgressDialog dialog;

    /**
     * Binds the views and click handlers only. No network work starts here, because onResume
     * always follows onCreate and performs the full load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_home);
        // These bar colours are set first and then overwritten further down, where the status bar
        // becomes transparent and the navigation bar black, so the later calls decide what
        // appears.
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_red_3));

        SW_TextView_Today_Counter = findViewById(R.id.SW_ID_Dashboard_Activity_TextView_SW_Today);
        SW_TextView_Yesterday_Counter = findViewById(R.id.SW_ID_Dashboard_Activity_TextView_SW_Yesterday);
        SW_TextView_LastWeek_Counter = findViewById(R.id.SW_ID_Dashboard_Activity_TextView_SW_LastWeek);
        SW_TextView_LastMonth_Counter = findViewById(R.id.SW_ID_Dashboard_Activity_TextView_SW_30DaysAgo);
        SW_TextView_GSM_ANT = findViewById(R.id.SW_ID_Dashboard_Activity_TextView_SW_GSM_ANT);
        SW_TextView_Error_Exist = findViewById(R.id.SW_ID_Dashboard_Activity_TextView_ErrorExist);
        SW_ImageView_Setting = findViewById(R.id.SW_ID_Dashboard_Activity_ImageView_Setting);
        SW_ImageView_About = findViewById(R.id.SW_ID_Dashboard_Activity_ImageView_About);
        //**************
        SW_Home_BarChart = findViewById(R.id.SW_ID_MenuHome_Activity_BarChart);
        SW_Home_LineChart = findViewById(R.id.SW_ID_MenuHome_Activity_LineChart);
        //*************
        SW_Button_ChangeChart = findViewById(R.id.SW_ID_MenuHome_Activity_Button_Change_Chart);
        //*************
        SW_View_GSM_ANT_Level_1 = findViewById(R.id.SW_ID_Dashboard_Activity_View_SW_GSM_ANT_Lever_1);
        SW_View_GSM_ANT_Level_2 = findViewById(R.id.SW_ID_Dashboard_Activity_View_SW_GSM_ANT_Lever_2);
        SW_View_GSM_ANT_Level_3 = findViewById(R.id.SW_ID_Dashboard_Activity_View_SW_GSM_ANT_Lever_3);
        SW_View_GSM_ANT_Level_4 = findViewById(R.id.SW_ID_Dashboard_Activity_View_SW_GSM_ANT_Lever_4);
        SW_View_GSM_ANT_Level_5 = findViewById(R.id.SW_ID_Dashboard_Activity_View_SW_GSM_ANT_Lever_5);
        //----------------------------------------
        Window window = this.getWindow();
        // The drawable becomes the window background, which shows through behind the status bar
        // once it is made transparent below.
        Drawable background = ContextCompat.getDrawable(this, R.drawable.sw_image_background_2);
        //for change status bar icon colors
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status-bar icons and works together with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added above. setSystemUiVisibility replaces all system
        // UI flags on the decor view with this single flag.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        // The navigation bar ends black here, replacing the white set at the top of onCreate.
        window.setNavigationBarColor(this.getResources().getColor(R.color.black));
        window.setBackgroundDrawable(background);
        //----------------------------------------
        SW_ImageView_Setting.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Once this activity is no longer visible, onStop halts polling. Coming back runs
                // onResume, which performs a fresh full load and restarts the loop.
                startActivity(new Intent(Menu_Home_Activity.this, Setting_User_Activity.class));
            }
        });
        //-----------------------------------------
        SW_ImageView_About.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Follows the same lifecycle path as the settings icon: polling stops while About
                // is in front, and a full reload runs on return.
                startActivity(new Intent(Menu_Home_Activity.this , About_Activity.class));
            }
        });
        //-----------------------------------------
        SW_Button_ChangeChart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The toggle treats 1 as line and anything else as bar: 1 becomes 0, and any other
                // value becomes 1.
                if (SW_Set_Chart_Model == 1)
                {
                    SW_Set_Chart_Model = 0;
                    // The new value is only read at the next redraw. That redraw is either the
                    // immediate poll below or, before polling starts, the full-load callback.
                    SW_General_Class.SW_Create_Toast(Menu_Home_Activity.this,"Chart is Bar");
                }
                else
                {
                    SW_Set_Chart_Model = 1;
                    SW_General_Class.SW_Create_Toast(Menu_Home_Activity.this,"Chart is Line");
                }
                // The poll is triggered at once so the chosen chart type is redrawn without
                // waiting for the next tick. The redraw builds both charts from SW_String_Page, so
                // it waits until SW_Read_Data_Base_RedSense has filled pages 0 to 29 and started
                // polling; until then the load draws the chosen chart itself.
                if (SW_Started_RealTime_Handle)
                {
                    SW_Get_Status_Realtime();
                }
            }
        });

    }
    //--------------------------------------------------------------------------------
    @Override
    protected void onDestroy()
    {
        // onStop normally runs first and has already cleared the flag, so this branch stops the
        // loop only if it is still marked as running when the activity is destroyed.
        if (SW_Started_RealTime_Handle)
        {
            SW_Handle_RealTime(false);
        }
        super.onDestroy();
    }
    //--------------------------------------------------------------------------------
    @Override
    protected void onStop() {
        // Clearing the flag before stopping matters because the full-load callback starts a new
        // loop only when the flag is false. Without this, returning through onResume would redraw
        // but never poll again.
        if (SW_Started_RealTime_Handle)
        {
            SW_Started_RealTime_Handle = false;
            SW_Handle_RealTime(false);
        }
        super.onStop();
    }
    //--------------------------------------------------------------------------------
    @Override
    protected void onResume() {
        // Every return to the foreground refetches the whole snapshot, so the 30 pages, all four
        // counters and the chart are rebuilt. Polling restarts only if the flag was cleared,
        // normally by onStop.
        SW_Read_Data_Base_RedSense();
        super.onResume();
    }
    //--------------------------------------------------------------------------------
    private void SW_Handle_RealTime(Boolean Start_or_Stop)
    {
        if (Start_or_Stop)
        {
            SW_General_Class.SW_LOG("Handle Realtime is Start");
            SW_Run_RealTime = new Runnable()
            {
                @Override
                public void run()
                {
                    // The catch keeps an exception thrown by SW_Get_Status_Realtime from skipping
                    // the repost below, so one bad tick does not end the loop. The loop ends only
                    // through SW_Handle_RealTime(false).
                    try
                    {
                        SW_General_Class.SW_LOG("Handle Realtime is run");
                        SW_Get_Status_Realtime();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // Reposting after the work spaces the ticks 1000 ms from the end of one call
                    // to the start of the next. On API 29 and above that call only hands the
                    // request to a background thread, so requests overlap whenever one takes
                    // longer than a second, which the 5-second timeouts allow.
                    SW_Handler_RealTime_new.postDelayed(this, 1000L);
                }
            };
            // post rather than postDelayed, so the first poll runs as soon as the main thread is
            // free after the full load.
            SW_Handler_RealTime_new.post(SW_Run_RealTime);
        }
        if (!Start_or_Stop)
        {
            SW_General_Class.SW_LOG("Handle Realtime is Stop");
            // Only the pending tick is removed. A request already handed to an executor or to
            // OkHttp still completes and can still post its view update afterwards.
            SW_Handler_RealTime_new.removeCallbacks(SW_Run_RealTime);
        }
    }
    //--------------------------------------------------------------------------------
    private void SW_Read_Data_Base_RedSense()
    {
        // Fetches the snapshot file through the shared request helper. It passes a success
        // Runnable that parses the data and a failure Runnable that finishes this activity. The
        // success Runnable reads the text from SW_Global_Variable.SW_HTTP_Response instead of
        // receiving it, so it depends on that field holding this request's body when it runs.
        SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(Menu_Home_Activity.this, false, true, "android_data_json.json", null,
        new Runnable()
        {
            @Override
            public void run()
            {
                String SW_Response = SW_Global_Variable.SW_HTTP_Response;
                JSONObject JSON;
                try
                {
                    // Any JSONException, including one for a missing key, jumps to the catch at
                    // the end. That skips the view update and the loop start completely, and the
                    // screen keeps whatever it showed before.
                    JSON = new JSONObject(SW_Response);
                    //---------------------------------------------
                    JSON = JSON.getJSONObject("Data_Android_APP");
                    // All values, including the four counters, are read from inside the
                    // Data_Android_APP object, not from the top level of the response.
                    SW_String_Today_Counter     = JSON.getString("Counter_Today");
                    SW_String_Yesterday_Counter = JSON.getString("Counter_Yesterday");
                    SW_String_LastWeek_Counter  = JSON.getString("Counter_Last_Week");
                    SW_String_LastMonth_Counter = JSON.getString("Counter_Last_Month");
                    // The level string is stored unparsed; the view code below parses it again for
                    // each band test.
                    SW_String_GSM_ANT_Level     = JSON.getString("GSM_ANT_Level");
                    //---------------------------------------------
                    SW_String_Page[0]  = JSON.getString("DATA_Page_1");
                    SW_String_Page[1]  = JSON.getString("DATA_Page_2");
                    SW_String_Page[2]  = JSON.getString("DATA_Page_3");
                    SW_String_Page[3]  = JSON.getString("DATA_Page_4");
                    SW_String_Page[4]  = JSON.getString("DATA_Page_5");
                    SW_String_Page[5]  = JSON.getString("DATA_Page_6");
                    SW_String_Page[6]  = JSON.getString("DATA_Page_7");
                    SW_String_Page[7]  = JSON.getString("DATA_Page_8");
                    SW_String_Page[8]  = JSON.getString("DATA_Page_9");
                    SW_String_Page[9]  = JSON.getString("DATA_Page_10");
                    SW_String_Page[10] = JSON.getString("DATA_Page_11");
                    SW_String_Page[11] = JSON.getString("DATA_Page_12");
                    SW_String_Page[12] = JSON.getString("DATA_Page_13");
                    SW_String_Page[13] = JSON.getString("DATA_Page_14");
                    SW_String_Page[14] = JSON.getString("DATA_Page_15");
                    SW_String_Page[15] = JSON.getString("DATA_Page_16");
                    SW_String_Page[16] = JSON.getString("DATA_Page_17");
                    SW_String_Page[17] = JSON.getString("DATA_Page_18");
                    SW_String_Page[18] = JSON.getString("DATA_Page_19");
                    SW_String_Page[19] = JSON.getString("DATA_Page_20");
                    SW_String_Page[20] = JSON.getString("DATA_Page_21");
                    SW_String_Page[21] = JSON.getString("DATA_Page_22");
                    SW_String_Page[22] = JSON.getString("DATA_Page_23");
                    SW_String_Page[23] = JSON.getString("DATA_Page_24");
                    SW_String_Page[24] = JSON.getString("DATA_Page_25");
                    SW_String_Page[25] = JSON.getString("DATA_Page_26");
                    SW_String_Page[26] = JSON.getString("DATA_Page_27");
                    SW_String_Page[27] = JSON.getString("DATA_Page_28");
                    SW_String_Page[28] = JSON.getString("DATA_Page_29");
                    SW_String_Page[29] = JSON.getString("DATA_Page_30");
                    //------------------------------------------------
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            SW_TextView_Today_Counter.setText(SW_String_Today_Counter);
                            SW_TextView_Yesterday_Counter.setText(SW_String_Yesterday_Counter);
                            SW_TextView_LastWeek_Counter.setText(SW_String_LastWeek_Counter);
                            SW_TextView_LastMonth_Counter.setText(SW_String_LastMonth_Counter);
                            // The text always shows 30 as the fixed maximum; a level of "12" reads
                            // "GSM ANT : 30/12".
                            SW_TextView_GSM_ANT.setText("GSM ANT : 30/" + SW_String_GSM_ANT_Level);
                            //************************
                            try
                            {
                                // Bands are separate ifs, each with a fresh parse. 0 sets all five
                                // views to view_style_1; 1 to 5 sets view 1 to view_style_2; 6 to
                                // 10 sets views 1 and 2; 11 to 15 sets views 1 to 3; 16 to 20 sets
                                // views 1 to 4; 21 to 30 sets all five. For example, "12" falls in
                                // 11 to 15. Negative values or values above 30 match no band, so
                                // the views keep their previous styles.
                                if (Integer.parseInt(SW_String_GSM_ANT_Level) == 0 )
                                {
                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                }
                                if (Integer.parseInt(SW_String_GSM_ANT_Level) >  0 &&
                                    Integer.parseInt(SW_String_GSM_ANT_Level) <= 5)
                                {
                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                }
                                if (Integer.parseInt(SW_String_GSM_ANT_Level) >   5 &&
                                    Integer.parseInt(SW_String_GSM_ANT_Level) <= 10)
                                {
                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                }
                                if (Integer.parseInt(SW_String_GSM_ANT_Level) > 10 &&
                                    Integer.parseInt(SW_String_GSM_ANT_Level) <= 15)
                                {
                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                }
                                if (Integer.parseInt(SW_String_GSM_ANT_Level) > 15 &&
                                    Integer.parseInt(SW_String_GSM_ANT_Level) <= 20)
                                {
                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                }
                                if (Integer.parseInt(SW_String_GSM_ANT_Level) > 20 &&
                                    Integer.parseInt(SW_String_GSM_ANT_Level) <= 30)
                                {
                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                }
                            }
                            catch (Exception e)
                            {
                                // Non-numeric level text throws NumberFormatException on the first
                                // parse and lands here. That skips only the bar styling, and the
                                // chart build below still runs.
                                e.printStackTrace();
                            }
                            //***************************************
                            if (SW_Set_Chart_Model == 0) // is Bar Chart
                            {
                                // Switching models only changes which view is laid out; hiding the
                                // other chart does not clear its data.
                                SW_Home_LineChart.setVisibility(View.GONE);
                                SW_Home_BarChart.setVisibility(View.VISIBLE);
                                //------------------------------------
                                for (int i = 0; i < 30; i++)
                                {
                                    // Each label is the first eight characters of a page, split 4,
                                    // 2 and 2 and joined with slashes; a page starting "12345678"
                                    // gives "1234/56/78". A page shorter than eight characters
                                    // throws here.
                                    SW_Date_In_Chart[i] = SW_String_Page[i].substring(0, 4) + "/" + SW_String_Page[i].substring(4, 6) + "/" + SW_String_Page[i].substring(6, 8);
                                }
                                //------------------------------------Bar Chart
                                ArrayList<BarEntry> bar_Entries_1 = new ArrayList<>();
                                for (int i = 0; i < 30; i++)
                                {
                                    // day total is the sum of the six counter fields of the page
                                    SW_Total_Counter = 0;
                                    // The six fields are five characters each, starting at offsets
                                    // 12, 30, 48, 66, 84 and 102, which are 18 apart. parseInt
                                    // accepts leading zeros, so fields 00010, 00002, 00000, 00005,
                                    // 00001 and 00003 give a total of 21. A page shorter than 107
                                    // characters, or any non-digit in a field, throws.
                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(12, 17));
                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(30, 35));
                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(48, 53));
                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(66, 71));
                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(84, 89));
                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(102,107));

                                    // The x value is the page index, so bar i represents page i+1
                                    // and sits under label SW_Date_In_Chart[i].
                                    bar_Entries_1.add(new BarEntry(i, SW_Total_Counter));

                                }
                                // The 31st point, at x = 30, is the live today counter labelled
                                // "Today". It is the only value that polling changes between full
                                // loads.
                                SW_Date_In_Chart[30] = "Today";
                                bar_Entries_1.add(new BarEntry(30f, Integer.parseInt(SW_String_Today_Counter)));
                                //------------------------------------
                                BarDataSet barDataSet1 = new BarDataSet(bar_Entries_1,"Fard");
                                barDataSet1.setColor(getResources().getColor(R.color.color_red_3));
                                barDataSet1.setValueTextColor(getResources().getColor(R.color.white));
                                //------------------------------------
                                YAxis leftAxis = SW_Home_BarChart.getAxisLeft();
                                // Grid lines and the axis line are off, but labels stay on and are
                                // coloured white to stand out against the window background.
                                leftAxis.setDrawGridLines(false);
                                leftAxis.setDrawAxisLine(false);
                                leftAxis.setDrawLabels(true);
                                leftAxis.setTextColor(getResources().getColor(R.color.white));
                                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                                // LargeValueFormatter shortens large axis values with a suffix,
                                // such as k for thousands, and the axis minimum of 0 keeps the
                                // bars rooted at zero even when every total is large.
                                leftAxis.setValueFormatter(new LargeValueFormatter());
                                leftAxis.setAxisMinimum(0f);
                                //------------------------------------
                                BarData data = new BarData(barDataSet1);
                                // setData replaces the previous BarData each time, so repeated
                                // rebuilds never pile up datasets. The invalidate call at the end
                                // triggers the redraw.
                                SW_Home_BarChart.setData(data);
                                SW_Home_BarChart.getDescription().setEnabled(false);
                                // Pinning the x axis at 0 keeps label index 0 aligned with the
                                // first entry.
                                SW_Home_BarChart.getXAxis().setAxisMinimum(0);
                                //------------------------------------
                                data.setValueFormatter(new LargeValueFormatter());
                                //------------------------------------
                                XAxis xAxis = SW_Home_BarChart.getXAxis();
                                // The formatter shows label i under x value i. Entry positions and
                                // label indexes must therefore stay in step: 0 to 29 for the pages
                                // and 30 for the live point.
                                xAxis.setValueFormatter(new IndexAxisValueFormatter(SW_Date_In_Chart));
                                xAxis.setTextColor(getResources().getColor(R.color.white));
                                xAxis.setGridColor(getResources().getColor(R.color.white));
                                xAxis.setAxisLineColor(getResources().getColor(R.color.white));
                                xAxis.setCenterAxisLabels(false);
                                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                xAxis.setDrawLabels(true);
                                // Granularity 1 keeps labels on whole x values so each label
                                // matches a real entry. A label count of 4 draws only about four
                                // of the 31 labels at a time.
                                xAxis.setGranularity(1f);
                                xAxis.setTextSize(10);
                                xAxis.setLabelCount(4);
                                //------------------------------------
                                Legend l = SW_Home_BarChart.getLegend();
                                // With the legend off, the dataset names "Fard" and "data set 1"
                                // never appear on screen.
                                l.setEnabled(false);
                                //------------------------------------
                                SW_Home_BarChart.invalidate();
                            }
                            if (SW_Set_Chart_Model == 1 )// is Line Chart
                            {
                                // Mirrors the bar branch using LineChart types. The only data
                                // difference is the label of the live point.
                                SW_Home_BarChart.setVisibility(View.GONE);
                                SW_Home_LineChart.setVisibility(View.VISIBLE);
                                //------------------------------------
                                for (int i = 0; i < 30; i++)
                                {
                                    SW_Date_In_Chart[i] = SW_String_Page[i].substring(0, 4) + "/" +
                                            SW_String_Page[i].substring(4, 6) + "/" +
                                            SW_String_Page[i].substring(6, 8);
                                }
                                //------------------------------------Line Chart
                                ArrayList<Entry> Line_Entries = new ArrayList<>();
                                // Uses the same six-field sum as the bar branch: fields 00100,
                                // 00050, 00000, 00000, 00025 and 00005 give a page total of 180,
                                // drawn at x = i.
                                for (int i = 0; i < 30; i++)
                                {
                                    SW_Total_Counter = 0;
                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(12, 17));
                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(30, 35));
                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(48, 53));
                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(66, 71));
                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(84, 89));
                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(102,107));

                                    Line_Entries.add(new Entry(i, SW_Total_Counter));
                                }
                                // Label index 30 reads "Now" here instead of "Today", so switching
                                // charts renames the last tick.
                                SW_Date_In_Chart[30] = "Now";
                                Line_Entries.add(new Entry(30f, Integer.parseInt(SW_String_Today_Counter)));

                                //------------------------------------
                                LineDataSet lineDataSet1 = new LineDataSet(Line_Entries,"data set 1");
                                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                                dataSets.add(lineDataSet1);
                                //**********************
                                lineDataSet1.setColor(getResources().getColor(R.color.color_red_3));
                                lineDataSet1.setValueTextColor(getResources().getColor(R.color.white));
                                // Circles at each point use the same red as the line, so the 31
                                // points share one colour.
                                lineDataSet1.setCircleColor(getResources().getColor(R.color.color_red_3));
                                //------------------------------------
                                YAxis SW_Home_LineChart_leftAxis = SW_Home_LineChart.getAxisLeft();
                                SW_Home_LineChart_leftAxis.setDrawGridLines(false);
                                SW_Home_LineChart_leftAxis.setDrawAxisLine(false);
                                SW_Home_LineChart_leftAxis.setDrawLabels(true);
                                SW_Home_LineChart_leftAxis.setTextColor(getResources().getColor(R.color.white));
                                SW_Home_LineChart_leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                                SW_Home_LineChart_leftAxis.setValueFormatter(new LargeValueFormatter());
                                // As on the bar chart, the line's left axis starts at 0, so a flat
                                // history still shows how far it is above zero.
                                SW_Home_LineChart_leftAxis.setAxisMinimum(0f);
                                //------------------------------------
                                LineData LineData_data = new LineData(lineDataSet1);
                                // setData replaces any earlier LineData, so each redraw shows
                                // exactly one line of 31 points.
                                SW_Home_LineChart.setData(LineData_data);
                                SW_Home_LineChart.getDescription().setEnabled(false);
                                SW_Home_LineChart.getXAxis().setAxisMinimum(0);
                                //------------------------------------
                                LineData_data.setValueFormatter(new LargeValueFormatter());
                                //------------------------------------
                                XAxis LineChart_xAxis = SW_Home_LineChart.getXAxis();
                                // The same label array serves both charts, which is why each
                                // branch rewrites index 30 before building its formatter.
                                LineChart_xAxis.setValueFormatter(new IndexAxisValueFormatter(SW_Date_In_Chart));
                                LineChart_xAxis.setTextColor(getResources().getColor(R.color.white));
                                LineChart_xAxis.setGridColor(getResources().getColor(R.color.white));
                                LineChart_xAxis.setAxisLineColor(getResources().getColor(R.color.white));
                                LineChart_xAxis.setCenterAxisLabels(false);
                                LineChart_xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                LineChart_xAxis.setDrawLabels(true);
                                LineChart_xAxis.setGranularity(1f);
                                LineChart_xAxis.setTextSize(10);
                                LineChart_xAxis.setLabelCount(4);
                                //------------------------------------
                                Legend l = SW_Home_LineChart.getLegend();
                                l.setEnabled(false);
                                //------------------------------------
                                SW_Home_LineChart.invalidate();
                            }
                            //***************************************
                            try
                            {
                                dialog.dismiss();
                            }
                            catch (Exception e)
                            {
                                SW_General_Class.SW_LOG("********************** Progress Dialog **********************");
                                e.printStackTrace();
                                SW_General_Class.SW_LOG("********************** Progress Dialog **********************");
                            }
                            //-------------------
                        }
                    });
                    // The guard stops a later full load, such as onResume without an onStop in
                    // between, from adding a second loop next to the running one. This point is
                    // reached only when every key parsed, so a snapshot with a missing key never
                    // starts polling.
                    if (!SW_Started_RealTime_Handle)
                    {
                        SW_Started_RealTime_Handle = true;
                        //---------------------------------------------
                        SW_Handle_RealTime(true);
                        SW_General_Class.SW_LOG("SW_Started_RealTime_Handle is Start");
                    }
                }
                catch (JSONException e)
                {
                    // A parse failure leaves the activity open with its old or empty views and no
                    // polling. The failure Runnable below is not called from here.
                    e.printStackTrace();
                }
            }
        },
        new Runnable()
        {
            @Override
            public void run()
            {
                // Runs when the shared helper reports failure, and ends this screen.
                Menu_Home_Activity.this.finish();
            }
        });
    }
    //--------------------------------------------------------------------------------
    private void SW_Get_Status_Realtime()
    {
        // Two request paths. From API 29 (Q) a blocking call runs on a fresh single-thread
        // executor, with a socket factory from SW_Global_Variable.SW_Network, 5-second timeouts
        // and failure dialogs. Below that, an asynchronous OkHttp enqueue uses default settings,
        // and failures are only logged while polling continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            // A new executor per tick keeps each blocking request off the main thread. With ticks
            // one second apart and 5-second timeouts, several of these executors can be active at
            // once.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() ->
            {
                //Background work here
                // The realtime endpoint returns the same Data_Android_APP object, but only
                // Counter_Today and GSM_ANT_Level are read from it. The chart history comes from
                // the pages already stored in SW_String_Page.
                Request Request_Http = new Request.Builder().url("http://" + "192.168.4.1" + "/android_data_RealTime.json").build();
                try
                {
                    // The shared status is set to waiting before the call and to OK only when a
                    // non-empty body arrives. The failure branches on this path leave it at
                    // waiting.
                    SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status = SW_Global_Variable.SW_Waiting_For_Response;
                    // A new client is built each tick. Its sockets come from
                    // SW_Global_Variable.SW_Network's socket factory, with 5-second connect and
                    // read limits, so a stalled read surfaces as SocketTimeoutException after
                    // about five seconds.
                    final OkHttpClient client = new OkHttpClient.Builder()
                            .socketFactory(SW_Global_Variable.SW_Network.getSocketFactory())
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(5, TimeUnit.SECONDS)
                            .build();
                    SW_General_Class.SW_LOG(Menu_Home_Activity.this, "Request URL  : http://" + "192.168.4.1" + "/android_data_RealTime.json");
                    // execute blocks this executor thread, not the main thread, until a response
                    // arrives or a timeout fires.
                    Response response = client.newCall(Request_Http).execute();
                    //---------------------------------
                    final String SW_Response_RealTime = response.body().string();
                    // Success here means only that the body is non-empty; the HTTP status code is
                    // not checked. A non-empty error page therefore goes on to JSON parsing, where
                    // it is printed as a JSONException and the views stay unchanged.
                    if (!SW_Response_RealTime.equals(""))
                    {
                        SW_General_Class.SW_LOG(Menu_Home_Activity.this, "HTTP_RESPONSE : " + SW_Response_RealTime);
                        SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status = SW_Global_Variable.SW_Response_Is_OK;
                        // The realtime body also replaces the shared SW_HTTP_Response, the same
                        // field the full-load callback reads its snapshot from.
                        SW_Global_Variable.SW_HTTP_Response = SW_Response_RealTime;
                        //------------------------------------------------------
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject JSON = null;
                                try {
                                    // The JSON is parsed from this request's own body, so an
                                    // overlapping poll cannot swap it.
                                    JSON = new JSONObject(SW_Response_RealTime);
                                    // Only Counter_Today and GSM_ANT_Level are taken. A missing
                                    // key throws before any view changes, so a bad response leaves
                                    // the screen as it was while the loop keeps running.
                                    JSON = JSON.getJSONObject("Data_Android_APP");
                                    SW_String_Today_Counter = JSON.getString("Counter_Today");
                                    SW_String_GSM_ANT_Level = JSON.getString("GSM_ANT_Level");
                                    // This block already runs on the main thread, and
                                    // runOnUiThread runs a Runnable immediately in that case, so
                                    // the nested call adds no delay.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            SW_General_Class.SW_LOG(Menu_Home_Activity.this, " GSM ANT : 30/" + SW_String_GSM_ANT_Level);
                                            SW_TextView_GSM_ANT.setText("GSM ANT : 30/" + SW_String_GSM_ANT_Level);
                                            // Only the today label changes here; yesterday, last
                                            // week and last month keep the values from the full
                                            // load.
                                            SW_TextView_Today_Counter.setText(SW_String_Today_Counter);
                                            //************************
                                            try
                                            {
                                                // Uses the same bands as the full load. "20" matches
                                                // 16 to 20 and sets views 1 to 4 to view_style_2 and
                                                // view 5 to view_style_1, while "31" matches no band
                                                // and changes nothing.
                                                if (Integer.parseInt(SW_String_GSM_ANT_Level) == 0 )
                                                {
                                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                }
                                                if (Integer.parseInt(SW_String_GSM_ANT_Level) > 0 &&
                                                        Integer.parseInt(SW_String_GSM_ANT_Level) <= 5)
                                                {
                                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                }
                                                if (Integer.parseInt(SW_String_GSM_ANT_Level) >   5 &&
                                                        Integer.parseInt(SW_String_GSM_ANT_Level) <= 10)
                                                {
                                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                }
                                                if (Integer.parseInt(SW_String_GSM_ANT_Level) > 10 &&
                                                        Integer.parseInt(SW_String_GSM_ANT_Level) <= 15)
                                                {
                                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                }
                                                if (Integer.parseInt(SW_String_GSM_ANT_Level) > 15 &&
                                                        Integer.parseInt(SW_String_GSM_ANT_Level) <= 20)
                                                {
                                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                }
                                                if (Integer.parseInt(SW_String_GSM_ANT_Level) > 20 &&
                                                        Integer.parseInt(SW_String_GSM_ANT_Level) <= 30)
                                                {
                                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                }
                                            }
                                            catch (Exception e)
                                            {
                                                // A bad level string skips only the bar styling; the
                                                // chart rebuild below still uses the new today
                                                // counter.
                                                e.printStackTrace();
                                            }
                                            //************************
                                            if (SW_Set_Chart_Model == 0) // is Bar Chart
                                            {
                                                // Each tick recomputes all 30 page totals from the
                                                // unchanged SW_String_Page. Only the point at x = 30
                                                // takes the new value.
                                                SW_Home_LineChart.setVisibility(View.GONE);
                                                SW_Home_BarChart.setVisibility(View.VISIBLE);
                                                //------------------------------------
                                                for (int i = 0; i < 30; i++)
                                                {
                                                    // The labels are rebuilt from the same pages, so
                                                    // they stay identical between polls apart from index
                                                    // 30 when the chart type changes.
                                                    SW_Date_In_Chart[i] = SW_String_Page[i].substring(0, 4) + "/" +
                                                            SW_String_Page[i].substring(4, 6) + "/" +
                                                            SW_String_Page[i].substring(6, 8);
                                                }
                                                //------------------------------------
                                                ArrayList<BarEntry> bar_Entries_1 = new ArrayList<>();
                                                for (int i = 0; i < 30; i++)
                                                {
                                                    SW_Total_Counter = 0;
                                                    // With fields 00003, 00004, 00000, 00000, 00001 and
                                                    // 00002 at offsets 12, 30, 48, 66, 84 and 102, the
                                                    // page totals 10, which becomes the bar at x = i.
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(12, 17));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(30, 35));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(48, 53));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(66, 71));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(84, 89));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(102,107));

                                                    bar_Entries_1.add(new BarEntry(i, SW_Total_Counter));

                                                }
                                                SW_Date_In_Chart[30] = "Today";
                                                // A poll with Counter_Today "57" puts a bar of
                                                // height 57, labelled "Today", after the 30 page
                                                // bars.
                                                bar_Entries_1.add(new BarEntry(30f, Integer.parseInt(SW_String_Today_Counter)));
                                                //------------------------------------
                                                BarDataSet barDataSet1 = new BarDataSet(bar_Entries_1,"Fard");
                                                barDataSet1.setColor(getResources().getColor(R.color.color_red_3));
                                                barDataSet1.setValueTextColor(getResources().getColor(R.color.white));
                                                //------------------------------------
                                                YAxis leftAxis = SW_Home_BarChart.getAxisLeft();
                                                leftAxis.setDrawGridLines(false);
                                                leftAxis.setDrawAxisLine(false);
                                                leftAxis.setDrawLabels(true);
                                                leftAxis.setTextColor(getResources().getColor(R.color.white));
                                                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                                                leftAxis.setValueFormatter(new LargeValueFormatter());
                                                // These axis settings are reapplied on every tick
                                                // with the same values, so a polled chart looks the
                                                // same as the one drawn by the full load.
                                                leftAxis.setAxisMinimum(0f);
                                                //------------------------------------
                                                BarData data = new BarData(barDataSet1);
                                                // The new BarData replaces the previous one; nothing
                                                // from the last tick is kept.
                                                SW_Home_BarChart.setData(data);
                                                SW_Home_BarChart.getDescription().setEnabled(false);
                                                SW_Home_BarChart.getXAxis().setAxisMinimum(0);
                                                //------------------------------------
                                                data.setValueFormatter(new LargeValueFormatter());
                                                //------------------------------------
                                                XAxis xAxis = SW_Home_BarChart.getXAxis();
                                                // A new formatter is built each tick from the
                                                // current contents of SW_Date_In_Chart.
                                                xAxis.setValueFormatter(new IndexAxisValueFormatter(SW_Date_In_Chart));
                                                xAxis.setTextColor(getResources().getColor(R.color.white));
                                                xAxis.setGridColor(getResources().getColor(R.color.white));
                                                xAxis.setAxisLineColor(getResources().getColor(R.color.white));
                                                xAxis.setCenterAxisLabels(false);
                                                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                                xAxis.setDrawLabels(true);
                                                xAxis.setGranularity(1f);
                                                xAxis.setTextSize(10);
                                                xAxis.setLabelCount(4);
                                                //------------------------------------
                                                Legend l = SW_Home_BarChart.getLegend();
                                                l.setEnabled(false);
                                                //------------------------------------
                                                SW_Home_BarChart.invalidate();
                                            }
                                            // A button press flips which of these two ifs runs,
                                            // either immediately through the button's own call or
                                            // on the next tick.
                                            if (SW_Set_Chart_Model == 1 )// is Line Chart
                                            {
                                                SW_Home_BarChart.setVisibility(View.GONE);
                                                SW_Home_LineChart.setVisibility(View.VISIBLE);
                                                //------------------------------------
                                                for (int i = 0; i < 30; i++)
                                                {
                                                    SW_Date_In_Chart[i] = SW_String_Page[i].substring(0, 4) + "/" +
                                                            SW_String_Page[i].substring(4, 6) + "/" +
                                                            SW_String_Page[i].substring(6, 8);
                                                }
                                                //------------------------------------Line Chart
                                                ArrayList<Entry> Line_Entries = new ArrayList<>();
                                                for (int i = 0; i < 30; i++)
                                                {
                                                    SW_Total_Counter = 0;
                                                    // A page with fields 01000, 00200, 00030, 00004,
                                                    // 00000 and 00000 totals 1234 and is drawn at x = i;
                                                    // LargeValueFormatter may then shorten it with a k
                                                    // suffix.
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(12, 17));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(30, 35));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(48, 53));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(66, 71));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(84, 89));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(102,107));

                                                    Line_Entries.add(new Entry(i, SW_Total_Counter));
                                                }
                                                SW_Date_In_Chart[30] = "Now";
                                                // The last point, labelled "Now", is the polled
                                                // today counter and must parse as an int.
                                                Line_Entries.add(new Entry(30f, Integer.parseInt(SW_String_Today_Counter)));

                                                //------------------------------------
                                                LineDataSet lineDataSet1 = new LineDataSet(Line_Entries,"data set 1");
                                                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                                                dataSets.add(lineDataSet1);
                                                //*************************
                                                lineDataSet1.setColor(getResources().getColor(R.color.color_red_3));
                                                lineDataSet1.setValueTextColor(getResources().getColor(R.color.white));
                                                lineDataSet1.setCircleColor(getResources().getColor(R.color.color_red_3));
                                                //------------------------------------
                                                YAxis SW_Home_LineChart_leftAxis = SW_Home_LineChart.getAxisLeft();
                                                SW_Home_LineChart_leftAxis.setDrawGridLines(false);
                                                SW_Home_LineChart_leftAxis.setDrawAxisLine(false);
                                                SW_Home_LineChart_leftAxis.setDrawLabels(true);
                                                SW_Home_LineChart_leftAxis.setTextColor(getResources().getColor(R.color.white));
                                                SW_Home_LineChart_leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                                                SW_Home_LineChart_leftAxis.setValueFormatter(new LargeValueFormatter());
                                                SW_Home_LineChart_leftAxis.setAxisMinimum(0f);
                                                //------------------------------------
                                                LineData LineData_data = new LineData(lineDataSet1);
                                                // setData swaps in this tick's single line, dropping
                                                // the previous one.
                                                SW_Home_LineChart.setData(LineData_data);
                                                SW_Home_LineChart.getDescription().setEnabled(false);
                                                SW_Home_LineChart.getXAxis().setAxisMinimum(0);
                                                //------------------------------------
                                                LineData_data.setValueFormatter(new LargeValueFormatter());
                                                //------------------------------------
                                                XAxis LineChart_xAxis = SW_Home_LineChart.getXAxis();
                                                LineChart_xAxis.setValueFormatter(new IndexAxisValueFormatter(SW_Date_In_Chart));
                                                LineChart_xAxis.setTextColor(getResources().getColor(R.color.white));
                                                LineChart_xAxis.setGridColor(getResources().getColor(R.color.white));
                                                LineChart_xAxis.setAxisLineColor(getResources().getColor(R.color.white));
                                                LineChart_xAxis.setCenterAxisLabels(false);
                                                LineChart_xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                                LineChart_xAxis.setDrawLabels(true);
                                                LineChart_xAxis.setGranularity(1f);
                                                LineChart_xAxis.setTextSize(10);
                                                LineChart_xAxis.setLabelCount(4);
                                                //------------------------------------
                                                Legend l = SW_Home_LineChart.getLegend();
                                                l.setEnabled(false);
                                                //------------------------------------
                                                SW_Home_LineChart.invalidate();
                                            }
                                            //-------------------
                                            try
                                            {
                                                // A dialog stored in
                                                // SW_Global_Variable.SW_Global_AlertDialog is closed
                                                // once a poll succeeds, and the field is set to null
                                                // so later polls skip it. The catch keeps an
                                                // exception from dismiss out of the UI thread.
                                                if(SW_Global_Variable.SW_Global_AlertDialog != null)
                                                {
                                                    SW_Global_Variable.SW_Global_AlertDialog.dismiss();
                                                    SW_Global_Variable.SW_Global_AlertDialog = null;
                                                }
                                            }
                                            catch (Exception e)
                                            {
                                                SW_General_Class.SW_LOG("********************** Progress Dialog **********************");
                                                e.printStackTrace();
                                                SW_General_Class.SW_LOG("********************** Progress Dialog **********************");
                                            }
                                            //-------------------
                                        }
                                    });
                                } catch (JSONException e) {
                                    // A parse failure is only printed here; the loop continues,
                                    // and the next tick tries again.
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    else
                    {
                        // An empty body is treated as a failed connection. On the main thread the
                        // loop is stopped and a warning dialog is shown, with a Runnable that
                        // finishes the activity.
                        SW_General_Class.SW_LOG(Menu_Home_Activity.this, "ERROR (onFailure HTTP Request)");
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Clearing the flag first lets the next onResume start a fresh
                                // loop, and SW_Handle_RealTime(false) then removes the pending
                                // tick.
                                SW_Started_RealTime_Handle = false;
                                //*************************************
                                SW_Handle_RealTime(false);
                                //*************************************
                                SW_General_Dialog.SW_WarningDialog_by_Button(Menu_Home_Activity.this ,"Connection Fail" ,"Connection to CoreBoard Fail.Try Again...",
                                new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // Finishing here means this screen does not resume polling
                                        // on its own after a failure.
                                        Menu_Home_Activity.this.finish();
                                    }
                                });
                            }
                        });
                    }
                    // Closing the body releases the connection. This line is reached only when
                    // nothing above threw.
                    response.body().close();
                }
                catch (SocketTimeoutException e)
                {
                    // SocketTimeoutException extends IOException, so it must be caught first, or
                    // the compiler rejects the unreachable catch. Both branches stop polling and
                    // show the same warning with slightly different text.
                    SW_General_Class.SW_LOG(Menu_Home_Activity.this, "ERROR (onFailure HTTP Request)");
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            //**************************************************
                            SW_Started_RealTime_Handle = false;
                            //*************************************
                            SW_Handle_RealTime(false);
                            //*************************************
                            SW_General_Dialog.SW_WarningDialog_by_Button(Menu_Home_Activity.this ,"Connection Fail" ,"Connection to CoreBoard Failed.Try Again...",
                    new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Menu_Home_Activity.this.finish();
                        }
                    });
                        }
                    });
                    // The error is logged from the executor thread after the UI work is posted, so
                    // the log line can appear before the dialog does.
                    SW_General_Class.SW_LOG_Error(Menu_Home_Activity.this, e.toString());
                }
                catch (IOException e)
                {
                    // Any other I/O failure, such as a refused connection, ends polling and shows
                    // the warning in the same way.
                    SW_General_Class.SW_LOG(Menu_Home_Activity.this, "ERROR (onFailure HTTP Request)");
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            //**************************************************
                            SW_Started_RealTime_Handle = false;
                            //**************************************************
                            SW_Handle_RealTime(false);
                            //**************************************************
                            SW_General_Dialog.SW_WarningDialog_by_Button(Menu_Home_Activity.this ,"Connection Fail" ,"Connection to CoreBoard Fail.Try Again...",
                    new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Menu_Home_Activity.this.finish();
                        }
                    });
                        }
                    });
                    SW_General_Class.SW_LOG_Error(Menu_Home_Activity.this, e.toString());
                }
            });
            // shutdown does not cancel the submitted request. It only refuses new tasks, so the
            // single thread ends once the request finishes.
            executor.shutdown();
        }
        else
        {
            // Below API 29 the request uses a default OkHttpClient, with none of the socket
            // factory or 5-second limits used above.
            Request Request_Http = new Request.Builder().url("http://" + "192.168.4.1" + "/android_data_RealTime.json").build();
            SW_General_Class.SW_LOG(this, "Request URL  : http://" + "192.168.4.1" + "/android_data_RealTime.json");
            OkHttpClient client = new OkHttpClient();
            // enqueue returns at once, and the callbacks below run on an OkHttp thread, so every
            // view change goes through runOnUiThread.
            client.newCall(Request_Http).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Failure here only logs and marks the shared status as an error. The loop
                    // keeps ticking, no dialog appears and the screen keeps its last values.
                    e.printStackTrace();
                    SW_General_Class.SW_LOG(Menu_Home_Activity.this, "ERROR (onFailure HTTP Request)");
                    SW_Global_Variable.SW_SendRequest_WaitingForResponse_Status = SW_Global_Variable.SW_Response_Is_Error;
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only responses with a 2xx status are parsed. Others fall through to the
                    // close at the end without touching the views or the shared status.
                    if (response.isSuccessful()) {
                        final ResponseBody responseBody = response.body();
                        // The body is read in full on the OkHttp thread. Unlike the API 29 path,
                        // it is not stored in SW_Global_Variable.SW_HTTP_Response, and the status
                        // is not set to OK.
                        final String SW_Response_RealTime = responseBody.string();
                        SW_General_Class.SW_LOG(Menu_Home_Activity.this, "HTTP_RESPONSE : " + SW_Response_RealTime);
                        //------------------------------------------------------
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject JSON = null;
                                try {
                                    // Parses the same way as the API 29 path; a missing key aborts
                                    // before any view changes.
                                    JSON = new JSONObject(SW_Response_RealTime);
                                    JSON = JSON.getJSONObject("Data_Android_APP");
                                    SW_String_Today_Counter = JSON.getString("Counter_Today");
                                    SW_String_GSM_ANT_Level = JSON.getString("GSM_ANT_Level");
                                    // Runs immediately, because the outer block is already on the
                                    // main thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            SW_General_Class.SW_LOG(Menu_Home_Activity.this, " GSM ANT : 30/" + SW_String_GSM_ANT_Level);
                                            SW_TextView_GSM_ANT.setText("GSM ANT : 30/" + SW_String_GSM_ANT_Level);
                                            SW_TextView_Today_Counter.setText(SW_String_Today_Counter);
                                            //************************
                                            try
                                            {
                                                // Applies the same bands again: "3" matches 1 to 5,
                                                // so only view 1 gets view_style_2, and "0" resets
                                                // all five views to view_style_1.
                                                if (Integer.parseInt(SW_String_GSM_ANT_Level) == 0 )
                                                {
                                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                }
                                                if (Integer.parseInt(SW_String_GSM_ANT_Level) > 0 &&
                                                        Integer.parseInt(SW_String_GSM_ANT_Level) <= 5)
                                                {
                                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                }
                                                if (Integer.parseInt(SW_String_GSM_ANT_Level) >   5 &&
                                                        Integer.parseInt(SW_String_GSM_ANT_Level) <= 10)
                                                {
                                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                }
                                                if (Integer.parseInt(SW_String_GSM_ANT_Level) > 10 &&
                                                        Integer.parseInt(SW_String_GSM_ANT_Level) <= 15)
                                                {
                                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                }
                                                if (Integer.parseInt(SW_String_GSM_ANT_Level) > 15 &&
                                                        Integer.parseInt(SW_String_GSM_ANT_Level) <= 20)
                                                {
                                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_1));
                                                }
                                                if (Integer.parseInt(SW_String_GSM_ANT_Level) > 20 &&
                                                        Integer.parseInt(SW_String_GSM_ANT_Level) <= 30)
                                                {
                                                    SW_View_GSM_ANT_Level_1.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_2.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_3.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_4.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                    SW_View_GSM_ANT_Level_5.setBackground(ContextCompat.getDrawable(Menu_Home_Activity.this,R.drawable.view_style_2));
                                                }
                                            }
                                            catch (Exception e)
                                            {
                                                // A non-numeric level skips only the styling; the
                                                // label text above has already been set.
                                                e.printStackTrace();
                                            }
                                            //************************
                                            if (SW_Set_Chart_Model == 0) // is Bar Chart
                                            {
                                                // On this path too, the chart is fully rebuilt each
                                                // tick from the stored pages and the new today
                                                // counter.
                                                SW_Home_LineChart.setVisibility(View.GONE);
                                                SW_Home_BarChart.setVisibility(View.VISIBLE);
                                                //------------------------------------
                                                for (int i = 0; i < 30; i++)
                                                {
                                                    SW_Date_In_Chart[i] = SW_String_Page[i].substring(0, 4) + "/" +
                                                            SW_String_Page[i].substring(4, 6) + "/" +
                                                            SW_String_Page[i].substring(6, 8);
                                                }
                                                //------------------------------------
                                                ArrayList<BarEntry> bar_Entries_1 = new ArrayList<>();
                                                for (int i = 0; i < 30; i++)
                                                {
                                                    SW_Total_Counter = 0;
                                                    // A page whose first field is 00007 and whose other
                                                    // five fields are 00000 totals 7, giving a bar of
                                                    // height 7 at x = i.
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(12, 17));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(30, 35));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(48, 53));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(66, 71));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(84, 89));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(102,107));

                                                    bar_Entries_1.add(new BarEntry(i, SW_Total_Counter));

                                                }
                                                SW_Date_In_Chart[30] = "Today";
                                                // The bar at x = 30, labelled "Today", is the value
                                                // this poll just parsed.
                                                bar_Entries_1.add(new BarEntry(30f, Integer.parseInt(SW_String_Today_Counter)));
                                                //------------------------------------
                                                BarDataSet barDataSet1 = new BarDataSet(bar_Entries_1,"Fard");
                                                barDataSet1.setColor(getResources().getColor(R.color.color_red_3));
                                                barDataSet1.setValueTextColor(getResources().getColor(R.color.white));
                                                //------------------------------------
                                                YAxis leftAxis = SW_Home_BarChart.getAxisLeft();
                                                leftAxis.setDrawGridLines(false);
                                                leftAxis.setDrawAxisLine(false);
                                                leftAxis.setDrawLabels(true);
                                                leftAxis.setTextColor(getResources().getColor(R.color.white));
                                                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                                                leftAxis.setValueFormatter(new LargeValueFormatter());
                                                leftAxis.setAxisMinimum(0f);
                                                //------------------------------------
                                                BarData data = new BarData(barDataSet1);
                                                // The previous BarData is replaced, so only this
                                                // tick's 31 bars are shown.
                                                SW_Home_BarChart.setData(data);
                                                SW_Home_BarChart.getDescription().setEnabled(false);
                                                SW_Home_BarChart.getXAxis().setAxisMinimum(0);
                                                //------------------------------------
                                                data.setValueFormatter(new LargeValueFormatter());
                                                //------------------------------------
                                                XAxis xAxis = SW_Home_BarChart.getXAxis();
                                                // The formatter reads SW_Date_In_Chart as it stands
                                                // now, with index 30 set to "Today" just above.
                                                xAxis.setValueFormatter(new IndexAxisValueFormatter(SW_Date_In_Chart));
                                                xAxis.setTextColor(getResources().getColor(R.color.white));
                                                xAxis.setGridColor(getResources().getColor(R.color.white));
                                                xAxis.setAxisLineColor(getResources().getColor(R.color.white));
                                                xAxis.setCenterAxisLabels(false);
                                                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                                xAxis.setDrawLabels(true);
                                                xAxis.setGranularity(1f);
                                                xAxis.setTextSize(10);
                                                xAxis.setLabelCount(4);
                                                //------------------------------------
                                                Legend l = SW_Home_BarChart.getLegend();
                                                l.setEnabled(false);
                                                //------------------------------------
                                                SW_Home_BarChart.invalidate();
                                            }
                                            // Runs instead of the bar branch whenever the button
                                            // has set the model to 1.
                                            if (SW_Set_Chart_Model == 1 )// is Line Chart
                                            {
                                                SW_Home_BarChart.setVisibility(View.GONE);
                                                SW_Home_LineChart.setVisibility(View.VISIBLE);
                                                //------------------------------------
                                                for (int i = 0; i < 30; i++)
                                                {
                                                    SW_Date_In_Chart[i] = SW_String_Page[i].substring(0, 4) + "/" +
                                                            SW_String_Page[i].substring(4, 6) + "/" +
                                                            SW_String_Page[i].substring(6, 8);
                                                }
                                                //------------------------------------Line Chart
                                                ArrayList<Entry> Line_Entries = new ArrayList<>();
                                                for (int i = 0; i < 30; i++)
                                                {
                                                    SW_Total_Counter = 0;
                                                    // Fields 00012, 00000, 00008, 00000, 00000 and 00000
                                                    // give a total of 20 for this page's point.
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(12, 17));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(30, 35));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(48, 53));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(66, 71));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(84, 89));
                                                    SW_Total_Counter += Integer.parseInt(SW_String_Page[i].substring(102,107));

                                                    Line_Entries.add(new Entry(i, SW_Total_Counter));
                                                }
                                                SW_Date_In_Chart[30] = "Now";
                                                // The "Now" point takes the polled counter; all
                                                // other points repeat the full-load totals.
                                                Line_Entries.add(new Entry(30f, Integer.parseInt(SW_String_Today_Counter)));

                                                //------------------------------------
                                                LineDataSet lineDataSet1 = new LineDataSet(Line_Entries,"data set 1");
                                                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                                                dataSets.add(lineDataSet1);
                                                //*************************
                                                lineDataSet1.setColor(getResources().getColor(R.color.color_red_3));
                                                lineDataSet1.setValueTextColor(getResources().getColor(R.color.white));
                                                lineDataSet1.setCircleColor(getResources().getColor(R.color.color_red_3));
                                                //------------------------------------
                                                YAxis SW_Home_LineChart_leftAxis = SW_Home_LineChart.getAxisLeft();
                                                SW_Home_LineChart_leftAxis.setDrawGridLines(false);
                                                SW_Home_LineChart_leftAxis.setDrawAxisLine(false);
                                                SW_Home_LineChart_leftAxis.setDrawLabels(true);
                                                SW_Home_LineChart_leftAxis.setTextColor(getResources().getColor(R.color.white));
                                                SW_Home_LineChart_leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                                                SW_Home_LineChart_leftAxis.setValueFormatter(new LargeValueFormatter());
                                                SW_Home_LineChart_leftAxis.setAxisMinimum(0f);
                                                //------------------------------------
                                                LineData LineData_data = new LineData(lineDataSet1);
                                                // setData replaces the previous line, so the chart
                                                // never holds more than one dataset.
                                                SW_Home_LineChart.setData(LineData_data);
                                                SW_Home_LineChart.getDescription().setEnabled(false);
                                                SW_Home_LineChart.getXAxis().setAxisMinimum(0);
                                                //------------------------------------
                                                LineData_data.setValueFormatter(new LargeValueFormatter());
                                                //------------------------------------
                                                XAxis LineChart_xAxis = SW_Home_LineChart.getXAxis();
                                                LineChart_xAxis.setValueFormatter(new IndexAxisValueFormatter(SW_Date_In_Chart));
                                                LineChart_xAxis.setTextColor(getResources().getColor(R.color.white));
                                                LineChart_xAxis.setGridColor(getResources().getColor(R.color.white));
                                                LineChart_xAxis.setAxisLineColor(getResources().getColor(R.color.white));
                                                LineChart_xAxis.setCenterAxisLabels(false);
                                                LineChart_xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                                LineChart_xAxis.setDrawLabels(true);
                                                LineChart_xAxis.setGranularity(1f);
                                                LineChart_xAxis.setTextSize(10);
                                                LineChart_xAxis.setLabelCount(4);
                                                //------------------------------------
                                                Legend l = SW_Home_LineChart.getLegend();
                                                l.setEnabled(false);
                                                //------------------------------------
                                                SW_Home_LineChart.invalidate();
                                            }
                                            //-------------------
                                            try
                                            {
                                                // After a successful 2xx poll, any dialog held in
                                                // the shared field is closed and the field is
                                                // cleared.
                                                if(SW_Global_Variable.SW_Global_AlertDialog != null)
                                                {
                                                    SW_Global_Variable.SW_Global_AlertDialog.dismiss();
                                                    SW_Global_Variable.SW_Global_AlertDialog = null;
                                                }
                                            }
                                            catch (Exception e)
                                            {
                                                SW_General_Class.SW_LOG("********************** Progress Dialog **********************");
                                                e.printStackTrace();
                                                SW_General_Class.SW_LOG("********************** Progress Dialog **********************");
                                            }
                                            //-------------------
                                        }
                                    });
                                } catch (JSONException e) {
                                    // As on the other path, a parse error is only printed, and the
                                    // next tick retries.
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    // The response is closed for successful and unsuccessful status codes alike,
                    // which releases its connection.
                    response.close();
                }
            });
        }
    }
    //--------------------------------------------------------------------------------
}
