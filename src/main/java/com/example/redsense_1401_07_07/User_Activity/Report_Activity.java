/*
 * Fetches a JSON report, then shows it as a 30-row table of six group counters with a total per
 * row, plus a bar or line chart of those totals. onCreate binds every view, opens a progress
 * dialog and starts the request through SW_HTTP_Class. The success callback reads the shared
 * response string, copies 30 fixed-layout page strings and six group names into fields, then on
 * the main thread cuts each page string at fixed character offsets to fill the table and build the
 * chart chosen by SW_Set_Chart_Model. The toggle button flips that mode and repeats the whole
 * request. The second Runnable passed with the request calls finish().
 */
package com.example.redsense_1401_07_07.User_Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.redsense_1401_07_07.R;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Class;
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

import java.util.ArrayList;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives in parallel 30-slot arrays: raw page strings, chart labels and the TextViews of each
 * table column all use index i for the same page. To change the row count, resize every array and
 * every loop bound of 30 together. Otherwise the table and chart loops go out of range or leave
 * rows unfilled.
 */
public class Report_Activity extends AppCompatActivity {
    final String TAG = "Report_Activity";
    /**
     * Created once in onCreate. It is dismissed either at the end of the main-thread update or in
     * the JSON error branch.
     */
    ProgressDialog dialog;
    BarChart SW_Report_BarChart;
    LineChart SW_Report_LineChart;
    /**
     * Date cells indexed by page, so index i shows the label of DATA_Page_(i+1). onCreate binds
     * them in the opposite order to the layout ids: the view with id suffix Date1 sits at index 29
     * and Date30 at index 0.
     */
    TextView[] SW_Table_Date = new TextView[30];
    /**
     * The six group columns and the Sum column use the same reversed index order as SW_Table_Date,
     * so one index i names one table row across all eight arrays. Every slot 0..29 must hold a
     * view before the data loop runs, because that loop writes to every index.
     */
    TextView[] SW_Table_G1 = new TextView[30];
    TextView[] SW_Table_G2 = new TextView[30];
    TextView[] SW_Table_G3 = new TextView[30];
    TextView[] SW_Table_G4 = new TextView[30];
    TextView[] SW_Table_G5 = new TextView[30];
    TextView[] SW_Table_G6 = new TextView[30];
    TextView[] SW_Table_Sum = new TextView[30];
    /**
     * Slot 0 is never assigned. The header cells use slots 1 to 6, matching the G1..G6 column
     * suffixes and the Group_Name_1..6 keys.
     */
    TextView[] SW_Table_Group_Name = new TextView[7];
    /**
     * Filled from Group_Name_1..Group_Name_6 at slots 1..6. Slot 0 stays null and is never read.
     */
    String[] SW_String_Group_Name = new String[7];
    /**
     * Chart x-axis labels, rebuilt after each successful fetch from the first eight characters of
     * each page string. IndexAxisValueFormatter maps entry x = i to element i, so this array's
     * order must match the entry order.
     */
    String[] SW_Date_In_Chart_Report_Activity = new String[30];


    /**
     * Raw page strings from DATA_Page_1..DATA_Page_30 at slots 0..29. Each is read at fixed
     * offsets: characters 0-7 for the row label, and five-character numeric fields starting at 12,
     * 30, 48, 66, 84 and 102, one every 18 characters. Every string must therefore be at least 107
     * characters long.
     */
    String[] SW_String_Page_Report_Activity = new String[30];
    String SW_String_Today_Counter;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Scratch accumulator shared by the table loop and both chart loops. Each use resets it to 0
     * before adding, so it carries nothing from one row to the next. With six five-digit fields
     * the largest total is 6 × 99999 = 599994, which fits easily in an int.
     */
    int SW_Total_Counter_ = 0;
    Button SW_Button_Change_Chart;
    /**
     * Picks the chart built by the UI callback: 0 shows the bar chart and hides the line chart, 1
     * does the reverse. Only the button listener changes it, and only between these two values, so
     * exactly one chart branch runs per update.
     */
    int SW_Set_Chart_Model = 0;
    ArrayList<BarEntry> bar_Entries_1 = new ArrayList<>();
    boolean SW_Try_to_Connect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or every lookup returns
        // null.
        setContentView(R.layout.activity_report);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));

        // The dialog is shown only here. A later refetch from the toggle button opens no new
        // dialog, so the chart switch happens with no progress indicator.
        dialog = ProgressDialog.show(Report_Activity.this, "Connecting to CoreBoard...", "Please Wait...");


        // Each chart is looked up once. Every successful update decides again which of the two is
        // visible.
        SW_Report_BarChart = findViewById(R.id.SW_ID_Report_Activity_BarChart_Report);
        SW_Report_LineChart = findViewById(R.id.SW_ID_Report_Activity_LineChart_Report);
        SW_Button_Change_Chart = findViewById(R.id.SW_ID_Report_Activity_Button_ChangeChart);
        // Header cells are bound at slots 1..6 so that slot k lines up with Group_Name_k and
        // column Gk.
        SW_Table_Group_Name[1] = findViewById(R.id.SW_ID_Report_Activity_TextView_tableLable_G1);
        SW_Table_Group_Name[2] = findViewById(R.id.SW_ID_Report_Activity_TextView_tableLable_G2);
        SW_Table_Group_Name[3] = findViewById(R.id.SW_ID_Report_Activity_TextView_tableLable_G3);
        SW_Table_Group_Name[4] = findViewById(R.id.SW_ID_Report_Activity_TextView_tableLable_G4);
        SW_Table_Group_Name[5] = findViewById(R.id.SW_ID_Report_Activity_TextView_tableLable_G5);
        SW_Table_Group_Name[6] = findViewById(R.id.SW_ID_Report_Activity_TextView_tableLable_G6);
        {
            // Rows are bound in reverse: id Date1 goes to slot 29 and Date30 to slot 0. Since
            // DATA_Page_1 is stored at slot 0, it appears in the view whose id ends in Date30,
            // while the chart puts the same page at x = 0, the first position.
            SW_Table_Date[29] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date1);
            SW_Table_Date[28] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date2);
            SW_Table_Date[27] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date3);
            SW_Table_Date[26] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date4);
            SW_Table_Date[25] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date5);
            SW_Table_Date[24] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date6);
            SW_Table_Date[23] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date7);
            SW_Table_Date[22] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date8);
            SW_Table_Date[21] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date9);
            SW_Table_Date[20] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date10);
            SW_Table_Date[19] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date11);
            SW_Table_Date[18] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date12);
            SW_Table_Date[17] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date13);
            SW_Table_Date[16] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date14);
            SW_Table_Date[15] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date15);
            SW_Table_Date[14] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date16);
            SW_Table_Date[13] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date17);
            SW_Table_Date[12] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date18);
            SW_Table_Date[11] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date19);
            SW_Table_Date[10] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date20);
            SW_Table_Date[9] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date21);
            SW_Table_Date[8] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date22);
            SW_Table_Date[7] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date23);
            SW_Table_Date[6] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date24);
            SW_Table_Date[5] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date25);
            SW_Table_Date[4] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date26);
            SW_Table_Date[3] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date27);
            SW_Table_Date[2] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date28);
            SW_Table_Date[1] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date29);
            SW_Table_Date[0] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date30);
        }
        {
            // Same reversed binding as the date column, so G1 cell i and date cell i always
            // describe the same page.
            SW_Table_G1[29] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date1_G1);
            SW_Table_G1[28] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date2_G1);
            SW_Table_G1[27] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date3_G1);
            SW_Table_G1[26] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date4_G1);
            SW_Table_G1[25] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date5_G1);
            SW_Table_G1[24] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date6_G1);
            SW_Table_G1[23] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date7_G1);
            SW_Table_G1[22] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date8_G1);
            SW_Table_G1[21] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date9_G1);
            SW_Table_G1[20] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date10_G1);
            SW_Table_G1[19] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date11_G1);
            SW_Table_G1[18] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date12_G1);
            SW_Table_G1[17] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date13_G1);
            SW_Table_G1[16] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date14_G1);
            SW_Table_G1[15] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date15_G1);
            SW_Table_G1[14] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date16_G1);
            SW_Table_G1[13] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date17_G1);
            SW_Table_G1[12] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date18_G1);
            SW_Table_G1[11] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date19_G1);
            SW_Table_G1[10] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date20_G1);
            SW_Table_G1[9] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date21_G1);
            SW_Table_G1[8] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date22_G1);
            SW_Table_G1[7] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date23_G1);
            SW_Table_G1[6] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date24_G1);
            SW_Table_G1[5] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date25_G1);
            SW_Table_G1[4] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date26_G1);
            SW_Table_G1[3] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date27_G1);
            SW_Table_G1[2] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date28_G1);
            SW_Table_G1[1] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date29_G1);
            SW_Table_G1[0] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date30_G1);
        }
        {
            SW_Table_G2[29] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date1_G2);
            SW_Table_G2[28] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date2_G2);
            SW_Table_G2[27] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date3_G2);
            SW_Table_G2[26] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date4_G2);
            SW_Table_G2[25] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date5_G2);
            SW_Table_G2[24] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date6_G2);
            SW_Table_G2[23] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date7_G2);
            SW_Table_G2[22] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date8_G2);
            SW_Table_G2[21] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date9_G2);
            SW_Table_G2[20] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date10_G2);
            SW_Table_G2[19] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date11_G2);
            SW_Table_G2[18] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date12_G2);
            SW_Table_G2[17] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date13_G2);
            SW_Table_G2[16] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date14_G2);
            SW_Table_G2[15] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date15_G2);
            SW_Table_G2[14] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date16_G2);
            SW_Table_G2[13] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date17_G2);
            SW_Table_G2[12] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date18_G2);
            SW_Table_G2[11] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date19_G2);
            SW_Table_G2[10] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date20_G2);
            SW_Table_G2[9] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date21_G2);
            SW_Table_G2[8] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date22_G2);
            SW_Table_G2[7] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date23_G2);
            SW_Table_G2[6] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date24_G2);
            SW_Table_G2[5] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date25_G2);
            SW_Table_G2[4] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date26_G2);
            SW_Table_G2[3] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date27_G2);
            SW_Table_G2[2] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date28_G2);
            SW_Table_G2[1] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date29_G2);
            SW_Table_G2[0] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date30_G2);
        }
        {
            SW_Table_G3[29] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date1_G3);
            SW_Table_G3[28] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date2_G3);
            SW_Table_G3[27] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date3_G3);
            SW_Table_G3[26] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date4_G3);
            SW_Table_G3[25] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date5_G3);
            SW_Table_G3[24] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date6_G3);
            SW_Table_G3[23] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date7_G3);
            SW_Table_G3[22] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date8_G3);
            SW_Table_G3[21] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date9_G3);
            SW_Table_G3[20] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date10_G3);
            SW_Table_G3[19] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date11_G3);
            SW_Table_G3[18] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date12_G3);
            SW_Table_G3[17] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date13_G3);
            SW_Table_G3[16] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date14_G3);
            SW_Table_G3[15] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date15_G3);
            SW_Table_G3[14] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date16_G3);
            SW_Table_G3[13] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date17_G3);
            SW_Table_G3[12] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date18_G3);
            SW_Table_G3[11] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date19_G3);
            SW_Table_G3[10] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date20_G3);
            SW_Table_G3[9] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date21_G3);
            SW_Table_G3[8] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date22_G3);
            SW_Table_G3[7] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date23_G3);
            SW_Table_G3[6] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date24_G3);
            SW_Table_G3[5] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date25_G3);
            SW_Table_G3[4] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date26_G3);
            SW_Table_G3[3] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date27_G3);
            SW_Table_G3[2] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date28_G3);
            SW_Table_G3[1] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date29_G3);
            SW_Table_G3[0] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date30_G3);
        }
        {
            SW_Table_G4[29] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date1_G4);
            SW_Table_G4[28] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date2_G4);
            SW_Table_G4[27] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date3_G4);
            SW_Table_G4[26] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date4_G4);
            SW_Table_G4[25] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date5_G4);
            SW_Table_G4[24] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date6_G4);
            SW_Table_G4[23] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date7_G4);
            SW_Table_G4[22] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date8_G4);
            SW_Table_G4[21] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date9_G4);
            SW_Table_G4[20] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date10_G4);
            SW_Table_G4[19] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date11_G4);
            SW_Table_G4[18] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date12_G4);
            SW_Table_G4[17] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date13_G4);
            SW_Table_G4[16] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date14_G4);
            SW_Table_G4[15] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date15_G4);
            SW_Table_G4[14] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date16_G4);
            SW_Table_G4[13] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date17_G4);
            SW_Table_G4[12] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date18_G4);
            SW_Table_G4[11] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date19_G4);
            SW_Table_G4[10] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date20_G4);
            SW_Table_G4[9] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date21_G4);
            SW_Table_G4[8] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date22_G4);
            SW_Table_G4[7] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date23_G4);
            SW_Table_G4[6] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date24_G4);
            SW_Table_G4[5] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date25_G4);
            SW_Table_G4[4] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date26_G4);
            SW_Table_G4[3] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date27_G4);
            SW_Table_G4[2] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date28_G4);
            SW_Table_G4[1] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date29_G4);
            SW_Table_G4[0] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date30_G4);
        }
        {
            SW_Table_G5[29] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date1_G5);
            SW_Table_G5[28] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date2_G5);
            SW_Table_G5[27] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date3_G5);
            SW_Table_G5[26] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date4_G5);
            SW_Table_G5[25] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date5_G5);
            SW_Table_G5[24] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date6_G5);
            SW_Table_G5[23] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date7_G5);
            SW_Table_G5[22] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date8_G5);
            SW_Table_G5[21] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date9_G5);
            SW_Table_G5[20] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date10_G5);
            SW_Table_G5[19] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date11_G5);
            SW_Table_G5[18] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date12_G5);
            SW_Table_G5[17] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date13_G5);
            SW_Table_G5[16] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date14_G5);
            SW_Table_G5[15] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date15_G5);
            SW_Table_G5[14] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date16_G5);
            SW_Table_G5[13] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date17_G5);
            SW_Table_G5[12] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date18_G5);
            SW_Table_G5[11] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date19_G5);
            SW_Table_G5[10] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date20_G5);
            SW_Table_G5[9] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date21_G5);
            SW_Table_G5[8] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date22_G5);
            SW_Table_G5[7] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date23_G5);
            SW_Table_G5[6] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date24_G5);
            SW_Table_G5[5] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date25_G5);
            SW_Table_G5[4] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date26_G5);
            SW_Table_G5[3] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date27_G5);
            SW_Table_G5[2] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date28_G5);
            SW_Table_G5[1] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date29_G5);
            SW_Table_G5[0] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date30_G5);
        }
        {
            SW_Table_G6[29] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date1_G6);
            SW_Table_G6[28] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date2_G6);
            SW_Table_G6[27] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date3_G6);
            SW_Table_G6[26] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date4_G6);
            SW_Table_G6[25] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date5_G6);
            SW_Table_G6[24] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date6_G6);
            SW_Table_G6[23] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date7_G6);
            SW_Table_G6[22] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date8_G6);
            SW_Table_G6[21] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date9_G6);
            SW_Table_G6[20] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date10_G6);
            SW_Table_G6[19] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date11_G6);
            SW_Table_G6[18] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date12_G6);
            SW_Table_G6[17] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date13_G6);
            SW_Table_G6[16] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date14_G6);
            SW_Table_G6[15] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date15_G6);
            SW_Table_G6[14] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date16_G6);
            SW_Table_G6[13] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date17_G6);
            SW_Table_G6[12] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date18_G6);
            SW_Table_G6[11] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date19_G6);
            SW_Table_G6[10] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date20_G6);
            SW_Table_G6[9] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date21_G6);
            SW_Table_G6[8] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date22_G6);
            SW_Table_G6[7] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date23_G6);
            SW_Table_G6[6] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date24_G6);
            SW_Table_G6[5] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date25_G6);
            SW_Table_G6[4] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date26_G6);
            SW_Table_G6[3] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date27_G6);
            SW_Table_G6[2] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date28_G6);
            SW_Table_G6[1] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date29_G6);
            SW_Table_G6[0] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date30_G6);
        }
        {
            // The Sum column follows the same reversed binding. Its cell i shows the total of the
            // six group fields for page i.
            SW_Table_Sum[29] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date1_sum);
            SW_Table_Sum[28] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date2_sum);
            SW_Table_Sum[27] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date3_sum);
            SW_Table_Sum[26] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date4_sum);
            SW_Table_Sum[25] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date5_sum);
            SW_Table_Sum[24] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date6_sum);
            SW_Table_Sum[23] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date7_sum);
            SW_Table_Sum[22] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date8_sum);
            SW_Table_Sum[21] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date9_sum);
            SW_Table_Sum[20] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date10_sum);
            SW_Table_Sum[19] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date11_sum);
            SW_Table_Sum[18] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date12_sum);
            SW_Table_Sum[17] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date13_sum);
            SW_Table_Sum[16] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date14_sum);
            SW_Table_Sum[15] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date15_sum);
            SW_Table_Sum[14] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date16_sum);
            SW_Table_Sum[13] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date17_sum);
            SW_Table_Sum[12] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date18_sum);
            SW_Table_Sum[11] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date19_sum);
            SW_Table_Sum[10] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date20_sum);
            SW_Table_Sum[9] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date21_sum);
            SW_Table_Sum[8] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date22_sum);
            SW_Table_Sum[7] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date23_sum);
            SW_Table_Sum[6] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date24_sum);
            SW_Table_Sum[5] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date25_sum);
            SW_Table_Sum[4] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date26_sum);
            SW_Table_Sum[3] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date27_sum);
            SW_Table_Sum[2] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date28_sum);
            SW_Table_Sum[1] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date29_sum);
            SW_Table_Sum[0] = findViewById(R.id.SW_ID_Report_Activity_TextView_table_Date30_sum);
        }



        // The fetch starts only after every view array is filled, because its callback writes to
        // all of them. Moving this call above the lookups would risk null views in the update.
        SW_Write_Data_Base_to_variable();

//        _____________________________________SW_Button_Change_Chart_____________________________________

        SW_Button_Change_Chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips between the two modes, so a second tap returns to the first
                // chart.
                if (SW_Set_Chart_Model == 0) {
                    SW_Set_Chart_Model = 1; // LineChart
                } else {
                    SW_Set_Chart_Model = 0; // BarChart
                }
                // A chart switch does not reuse the stored page strings; it fetches the whole
                // document again. The table is refreshed with whatever the server returns now, and
                // if that request takes the second-callback path, finish() closes the screen.
                SW_Write_Data_Base_to_variable();
                // The toast appears as soon as the button is tapped, before the new response
                // arrives and before the chart actually changes.
                Toast.makeText(Report_Activity.this, "Change Chart", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests android_data_json.json through SW_HTTP_Request_Full_Cycle with two Runnables: the
     * first parses the response and updates the views, the second calls finish(). The boolean and
     * null arguments pass through unchanged, and their effect is decided by that helper. Called
     * from onCreate and from every tap of the toggle button.
     */
    private void SW_Write_Data_Base_to_variable() {
        SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(Report_Activity.this, false, true, "android_data_json.json", null, new Runnable() {
            @Override
            public void run() {
                // The response is not passed to the callback as a parameter. It is read from the
                // static SW_Global_Variable.SW_HTTP_Response, so the helper must have stored this
                // request's body there before running the callback.
                String SW_Response = SW_Global_Variable.SW_HTTP_Response;
                try {
                    // A body that is not a JSON object throws here, before any field is written.
                    JSONObject JSON = new JSONObject(SW_Response);
                    // Everything used below sits under the Data_Android_APP object. The local JSON
                    // is reassigned to that inner object, so the following getString calls read
                    // its keys directly.
                    JSON = JSON.getJSONObject("Data_Android_APP");
//                        ********************************* set data from server *********************************
//                        1-30
                    SW_String_Page_Report_Activity[0] = JSON.getString("DATA_Page_1");
                    // Page keys are 1-based and slots are 0-based: DATA_Page_n goes to slot n-1.
                    // If a key is missing, getString throws JSONException and the main-thread
                    // update is skipped, but slots written before the failing key keep their new
                    // strings.
                    SW_String_Page_Report_Activity[1] = JSON.getString("DATA_Page_2");
                    SW_String_Page_Report_Activity[2] = JSON.getString("DATA_Page_3");
                    SW_String_Page_Report_Activity[3] = JSON.getString("DATA_Page_4");
                    SW_String_Page_Report_Activity[4] = JSON.getString("DATA_Page_5");
                    SW_String_Page_Report_Activity[5] = JSON.getString("DATA_Page_6");
                    SW_String_Page_Report_Activity[6] = JSON.getString("DATA_Page_7");
                    SW_String_Page_Report_Activity[7] = JSON.getString("DATA_Page_8");
                    SW_String_Page_Report_Activity[8] = JSON.getString("DATA_Page_9");
                    SW_String_Page_Report_Activity[9] = JSON.getString("DATA_Page_10");

                    SW_String_Page_Report_Activity[10] = JSON.getString("DATA_Page_11");
                    SW_String_Page_Report_Activity[11] = JSON.getString("DATA_Page_12");
                    SW_String_Page_Report_Activity[12] = JSON.getString("DATA_Page_13");
                    SW_String_Page_Report_Activity[13] = JSON.getString("DATA_Page_14");
                    SW_String_Page_Report_Activity[14] = JSON.getString("DATA_Page_15");
                    SW_String_Page_Report_Activity[15] = JSON.getString("DATA_Page_16");
                    SW_String_Page_Report_Activity[16] = JSON.getString("DATA_Page_17");
                    SW_String_Page_Report_Activity[17] = JSON.getString("DATA_Page_18");
                    SW_String_Page_Report_Activity[18] = JSON.getString("DATA_Page_19");
                    SW_String_Page_Report_Activity[19] = JSON.getString("DATA_Page_20");

                    SW_String_Page_Report_Activity[20] = JSON.getString("DATA_Page_21");
                    SW_String_Page_Report_Activity[21] = JSON.getString("DATA_Page_22");
                    SW_String_Page_Report_Activity[22] = JSON.getString("DATA_Page_23");
                    SW_String_Page_Report_Activity[23] = JSON.getString("DATA_Page_24");
                    SW_String_Page_Report_Activity[24] = JSON.getString("DATA_Page_25");
                    SW_String_Page_Report_Activity[25] = JSON.getString("DATA_Page_26");
                    SW_String_Page_Report_Activity[26] = JSON.getString("DATA_Page_27");
                    SW_String_Page_Report_Activity[27] = JSON.getString("DATA_Page_28");
                    SW_String_Page_Report_Activity[28] = JSON.getString("DATA_Page_29");
                    SW_String_Page_Report_Activity[29] = JSON.getString("DATA_Page_30");

//                        1-6
                    SW_String_Group_Name[1] = JSON.getString("Group_Name_1");
                    // Group names keep the same 1-based numbering as their keys, which leaves slot
                    // 0 empty.
                    SW_String_Group_Name[2] = JSON.getString("Group_Name_2");
                    SW_String_Group_Name[3] = JSON.getString("Group_Name_3");
                    SW_String_Group_Name[4] = JSON.getString("Group_Name_4");
                    SW_String_Group_Name[5] = JSON.getString("Group_Name_5");
                    SW_String_Group_Name[6] = JSON.getString("Group_Name_6");
//                        Counter_today
                    SW_String_Today_Counter = JSON.getString("Counter_Today");

//                        ----------------------------------------------------
                    runOnUiThread(new Runnable() {
                        // runOnUiThread runs this block on the main thread (right away if the
                        // callback is already there), which Android requires for setText, chart
                        // changes and dialog dismissal. All view writes happen here, after every
                        // JSON read has succeeded, so the screen is never filled from a partly
                        // read document.
                        @Override
                        public void run() {
//                                Group Txt
                            {
                                // Header cell k shows the value of Group_Name_k above column Gk.
                                SW_Table_Group_Name[1].setText(SW_String_Group_Name[1]);
                                SW_Table_Group_Name[2].setText(SW_String_Group_Name[2]);
                                SW_Table_Group_Name[3].setText(SW_String_Group_Name[3]);
                                SW_Table_Group_Name[4].setText(SW_String_Group_Name[4]);
                                SW_Table_Group_Name[5].setText(SW_String_Group_Name[5]);
                                SW_Table_Group_Name[6].setText(SW_String_Group_Name[6]);
                            }
//                                Data
                            {
                                // Each pass fills one table row from page string i. If the string
                                // is shorter than 107 characters, or a five-character field is not
                                // an optional sign followed by digits, substring or parseInt
                                // throws. Nothing in this runnable catches that, and rows written
                                // before the failing one keep their new text.
                                for (int i = 0; i < 30; i++) {
                                    // The date cell shows the first eight characters as they are;
                                    // only the chart labels add slashes between them.
                                    SW_Table_Date[i].setText(SW_String_Page_Report_Activity[i].substring(0, 8));
//                                        G1
                                    SW_Total_Counter_ = 0;
                                    // Characters 12-16 hold the G1 count. parseInt drops leading
                                    // zeros, so a field of 00042 is shown as 42.
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[i].substring(12, 17));
                                    SW_Table_G1[i].setText(String.valueOf(SW_Total_Counter_));
//                                        G2
                                    SW_Total_Counter_ = 0;
                                    // G2 starts 18 characters after G1. Each later group adds
                                    // another 18 (48, 66, 84, 102), and every field is five
                                    // characters wide.
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[i].substring(30, 35));
                                    SW_Table_G2[i].setText(String.valueOf(SW_Total_Counter_));
//                                        G3
                                    SW_Total_Counter_ = 0;
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[i].substring(48, 53));
                                    SW_Table_G3[i].setText(String.valueOf(SW_Total_Counter_));
//                                        G4
                                    SW_Total_Counter_ = 0;
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[i].substring(66, 71));
                                    SW_Table_G4[i].setText(String.valueOf(SW_Total_Counter_));
//                                        G5
                                    SW_Total_Counter_ = 0;
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[i].substring(84, 89));
                                    SW_Table_G5[i].setText(String.valueOf(SW_Total_Counter_));
//                                        G6
                                    SW_Total_Counter_ = 0;
                                    // The G6 field ends at character 106, the highest position
                                    // read, which sets the 107-character minimum for each page
                                    // string.
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[i].substring(102, 107));
                                    SW_Table_G6[i].setText(String.valueOf(SW_Total_Counter_));
//                                        Sum_G
                                    SW_Total_Counter_ = 0;
                                    // The row total parses the same six fields again rather than
                                    // reading back the cells above. Example: fields 00012, 00003,
                                    // 00000, 00100, 00005 and 00000 give 12 + 3 + 0 + 100 + 5 + 0
                                    // = 120, which is shown in Sum cell i.
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[i].substring(12, 17));
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[i].substring(30, 35));
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[i].substring(48, 53));
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[i].substring(66, 71));
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[i].substring(84, 89));
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[i].substring(102, 107));
                                    SW_Table_Sum[i].setText(String.valueOf(SW_Total_Counter_));
                                } // for loop
                            }


//                                BarChart
//                                _____________________________________SW_Report_BarChart_Setting__________________________________________
                            if (SW_Set_Chart_Model == 0) {
                                // Only one chart is visible at a time. GONE also takes the hidden
                                // chart out of the layout, so the visible one keeps its own space
                                // with no blank area beside it.
                                SW_Report_LineChart.setVisibility(View.GONE);
                                SW_Report_BarChart.setVisibility(View.VISIBLE);
//                                Date_Setting
                                for (int i = 0; i < 30; i++) {
                                    // Labels are built from characters 0-3, 4-5 and 6-7 of each
                                    // page joined by slashes. For example, a page starting with
                                    // ABCDEFGH gets the label ABCD/EF/GH.
                                    SW_Date_In_Chart_Report_Activity[i] = SW_String_Page_Report_Activity[i].substring(0, 4) + "/" + SW_String_Page_Report_Activity[i].substring(4, 6) + "/" + SW_String_Page_Report_Activity[i].substring(6, 8);
                                }
//                                setEntries
                                ArrayList<BarEntry> bar_Entries_1 = new ArrayList<>();
                                // Bar x is the page index 0..29, so DATA_Page_1 is the leftmost
                                // bar. Each bar's height is the same six-field total shown in the
                                // Sum column for that page.
                                for (int ii = 0; ii < 30; ii++) {
                                    SW_Total_Counter_ = 0;
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[ii].substring(12, 17));
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[ii].substring(30, 35));
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[ii].substring(48, 53));
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[ii].substring(66, 71));
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[ii].substring(84, 89));
                                    SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[ii].substring(102, 107));
                                    bar_Entries_1.add(new BarEntry(ii, SW_Total_Counter_));
                                }
                                // One data set holds all 30 bars. Its label text never appears
                                // because the legend is disabled further down.
                                BarDataSet barDataSet1 = new BarDataSet(bar_Entries_1, "Fard");
                                barDataSet1.setColor(getResources().getColor(R.color.color_red_1));
                                barDataSet1.setValueTextColor(getResources().getColor(R.color.black));

//                                chart_setting_LeftAxis
                                YAxis leftAxis = SW_Report_BarChart.getAxisLeft();
                                leftAxis.setDrawGridLines(false);
                                leftAxis.setDrawAxisLine(false);
                                leftAxis.setDrawLabels(true);
                                leftAxis.setTextColor(getResources().getColor(R.color.black));
                                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                                // LargeValueFormatter shortens big numbers with a suffix, for
                                // example 1500 as 1.5k, so the axis labels stay narrow.
                                leftAxis.setValueFormatter(new LargeValueFormatter());
                                // The y axis starts at 0, so bar heights stay proportional to the
                                // totals and are not stretched around the smallest value.
                                leftAxis.setAxisMinimum(0f);

                                BarData data = new BarData(barDataSet1);
                                // setData replaces the data from any earlier update, so repeated
                                // fetches or toggles show the current 30 bars rather than adding
                                // more.
                                SW_Report_BarChart.setData(data);
                                SW_Report_BarChart.getDescription().setEnabled(false); //حذف متن پایین چارت
                                // Fixing the x axis minimum at 0 starts it at index 0, the
                                // position of the first label in the date array.
                                SW_Report_BarChart.getXAxis().setAxisMinimum(0f);
                                // Values printed above the bars are shortened in the same way as
                                // the axis labels.
                                data.setValueFormatter(new LargeValueFormatter());
//                                        ـــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ chart_setting_xAxis ـــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ
                                final XAxis xAxis = SW_Report_BarChart.getXAxis();
                                // The formatter maps x value i to label element i. It receives the
                                // array just filled above, which keeps labels and bars in step by
                                // index.
                                xAxis.setValueFormatter(new IndexAxisValueFormatter(SW_Date_In_Chart_Report_Activity));
                                xAxis.setTextColor(getResources().getColor(R.color.black));
                                xAxis.setGridColor(getResources().getColor(R.color.black));
                                xAxis.setAxisLineColor(getResources().getColor(R.color.black));
                                xAxis.setCenterAxisLabels(false);
                                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                xAxis.setDrawLabels(true);
                                // A granularity of 1 keeps axis labels on whole x values, which
                                // are the only positions that have a date in the label array.
                                xAxis.setGranularity(1);
                                xAxis.setTextSize(10f);
                                // Asks for about seven of the 30 dates to be labelled at once, so
                                // the 10-point labels don't overlap across the width of the chart.
                                xAxis.setLabelCount(7);


//                                        ـــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ Legend (نشانگر)ـــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ
                                Legend l = SW_Report_BarChart.getLegend();
                                l.setEnabled(false);


                                // invalidate makes the chart redraw with the new data and axis
                                // settings on the next frame.
                                SW_Report_BarChart.invalidate();
                            } // if
                            // This is a separate if rather than an else. Because the mode is only
                            // ever 0 or 1, exactly one of the two branches runs.
                            if (SW_Set_Chart_Model == 1) {
                                SW_Report_BarChart.setVisibility(View.GONE);
                                SW_Report_LineChart.setVisibility(View.VISIBLE);
                                {
//                                      Date_Setting
                                    for (int i = 0; i < 30; i++) {
                                        // The labels are rebuilt the same way as in the bar
                                        // branch, because only the branch for the current mode
                                        // runs.
                                        SW_Date_In_Chart_Report_Activity[i] = SW_String_Page_Report_Activity[i].substring(0, 4) + "/" + SW_String_Page_Report_Activity[i].substring(4, 6) + "/" + SW_String_Page_Report_Activity[i].substring(6, 8);
                                    }
//                                      setEntries
                                    ArrayList<Entry> Line_Entries = new ArrayList<>();
                                    // Points use the same x = page index and six-field total as
                                    // the bars, so switching charts shows the same series drawn
                                    // differently.
                                    for (int ii = 0; ii < 30; ii++) {
                                        SW_Total_Counter_ = 0;
                                        SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[ii].substring(12, 17));
                                        SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[ii].substring(30, 35));
                                        SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[ii].substring(48, 53));
                                        SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[ii].substring(66, 71));
                                        SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[ii].substring(84, 89));
                                        SW_Total_Counter_ += Integer.parseInt(SW_String_Page_Report_Activity[ii].substring(102, 107));
                                        Line_Entries.add(new Entry(ii, SW_Total_Counter_));
                                    }
                                    // The set's label is never shown, because this chart's legend
                                    // is also disabled below.
                                    LineDataSet lineDataSet1 = new LineDataSet(Line_Entries, "data set 1");

                                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

                                    dataSets.add(lineDataSet1);
                                    // Line and point circles use the same red as the bars, so the
                                    // two modes look alike apart from their shape.
                                    lineDataSet1.setColor(getResources().getColor(R.color.color_red_1));
                                    lineDataSet1.setValueTextColor(getResources().getColor(R.color.black));
                                    lineDataSet1.setCircleColor(getResources().getColor(R.color.color_red_1));

//                                      chart_setting_LeftAxis
                                    final YAxis SW_Home_LineChart_leftAxis = SW_Report_LineChart.getAxisLeft();
                                    // Mirrors the bar chart's left-axis setup, so both charts
                                    // start at 0 and use shortened labels.
                                    SW_Home_LineChart_leftAxis.setDrawGridLines(false);
                                    SW_Home_LineChart_leftAxis.setDrawAxisLine(false);
                                    SW_Home_LineChart_leftAxis.setDrawLabels(true);
                                    SW_Home_LineChart_leftAxis.setTextColor(getResources().getColor(R.color.black));
                                    SW_Home_LineChart_leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                                    SW_Home_LineChart_leftAxis.setValueFormatter(new LargeValueFormatter());
                                    SW_Home_LineChart_leftAxis.setAxisMinimum(0f);

                                    LineData LineData_data = new LineData(lineDataSet1);
                                    // setData replaces the line chart's earlier data set rather
                                    // than adding a second line.
                                    SW_Report_LineChart.setData(LineData_data);
                                    SW_Report_LineChart.getDescription().setEnabled(false); //حذف متن پایین چارت
                                    SW_Report_LineChart.getXAxis().setAxisMinimum(0f);
                                    LineData_data.setValueFormatter(new LargeValueFormatter());
                                    final XAxis LineChart_xAxis = SW_Report_LineChart.getXAxis();
                                    // Uses the same label array and index mapping as the bar
                                    // chart's x axis, so page i has the same date in both modes.
                                    LineChart_xAxis.setValueFormatter(new IndexAxisValueFormatter(SW_Date_In_Chart_Report_Activity));
                                    LineChart_xAxis.setTextColor(getResources().getColor(R.color.black));
                                    LineChart_xAxis.setGridColor(getResources().getColor(R.color.black));
                                    LineChart_xAxis.setAxisLineColor(getResources().getColor(R.color.black));
                                    LineChart_xAxis.setCenterAxisLabels(false);
                                    LineChart_xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                    LineChart_xAxis.setDrawLabels(true);
                                    LineChart_xAxis.setGranularity(1);
                                    LineChart_xAxis.setTextSize(10f);
                                    LineChart_xAxis.setLabelCount(7);

                                    Legend l = SW_Report_LineChart.getLegend();
                                    l.setEnabled(false);

                                    // Redraws the line chart with the new data; the bar chart
                                    // stays hidden until the mode flips again.
                                    SW_Report_LineChart.invalidate();
                                }
                            }


                            // Runs after either chart is built. On a toggle refetch, this dialog
                            // is the one opened in onCreate and closed by the first response. Any
                            // exception from dismiss is logged between marker lines, so the
                            // callback still ends normally.
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                SW_General_Class.SW_LOG("********************** Progress Dialog **********************");
                                e.printStackTrace();
                                SW_General_Class.SW_LOG("********************** Progress Dialog **********************");
                            }// catch
                        } // run
                    }); // -------------------------------------------------------------- End --------------------------------------------------------------


                } catch (JSONException e) {
                    // A missing key or a non-JSON body ends up here. The table and the charts are
                    // then left unchanged, and the progress dialog is closed.
                    e.printStackTrace();
                    // Unlike the main-thread path, this dismiss runs on whichever thread the
                    // helper uses for the callback, not through runOnUiThread.
                    dialog.dismiss();
                }// catch
            } // run
        }, new Runnable() {
            // The second Runnable passed to the request helper. It has no view updates, only
            // ending the activity.
            @Override
            public void run() {
                // finish() closes this activity, including when the request was started by the
                // toggle button after data had already been shown.
                finish();
            }
        });


//        ********************************* end set data from server *********************************
    } // set
}
