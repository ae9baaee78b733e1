/*
 * Checks the user's screens against a Device that serves the device's JSON files and records each
 * request. Every test gets a Robolectric network in SW_Global_Variable and a fresh Device.
 * serveOnlyTheLiveCounters swaps that Device for one that serves only the real-time file. The
 * static helpers are shared with SensorScreensTest. They open screens, wait for the first load,
 * read texts, pick times and decode the day pages of the data file. The tests compare the screens'
 * values and charts with those pages and check which exact query string each save sends. They also
 * check that refused input sends nothing.
 */
package com.example.redsense_1401_07_07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.redsense_1401_07_07.SW_Class.SW_Global_Variable;
import com.example.redsense_1401_07_07.User_Activity.About_Activity;
import com.example.redsense_1401_07_07.User_Activity.GSM_Activity;
import com.example.redsense_1401_07_07.User_Activity.General_Activity;
import com.example.redsense_1401_07_07.User_Activity.Menu_Home_Activity;
import com.example.redsense_1401_07_07.User_Activity.Reboot_Activity;
import com.example.redsense_1401_07_07.User_Activity.Report_Activity;
import com.example.redsense_1401_07_07.User_Activity.Security_Activity;
import com.example.redsense_1401_07_07.User_Activity.Setting_User_Activity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

/** The user's screens (jobs 10 to 17) against the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    Device device;

    @Before
    public void setUp() throws Exception {
        // Set before the Device and every screen, so the screens have a network from their first
        // request.
        SW_Global_Variable.SW_Network = ShadowNetwork.newInstance(1);
        device = new Device();
    }

    @After
    public void tearDown() throws Exception {
        device.close();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setup takes the activity through create, start and resume, so it has already issued its
     * first request when this returns.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Waits until the screen's first request has been answered and the progress dialog is gone. */
    static <T extends Activity> T load(Class<T> screen) {
        T activity = open(screen);
        // The null check is needed because the progress dialog global is set only once a screen
        // starts its first request.
        Device.waitFor(() -> SW_Global_Variable.SW_Global_ProgressDialog != null && !SW_Global_Variable.SW_Global_ProgressDialog.isShowing());
        // Runs the work posted after the dialog closed, so the loaded values are in the views
        // before the test reads them.
        Device.idle(10);
        return activity;
    }

    /** The stand-in with only the live counters to serve: the full data and the settings it answers with 404. */
    void serveOnlyTheLiveCounters() throws Exception {
        // The old Device is closed first, so the new one receives every request from here on.
        device.close();
        Path data = Files.createTempDirectory("device");
        // Only the real-time file is copied into the fresh temp directory, so that file is all the
        // new Device can serve.
        Files.copy(Path.of("stubs/device/data/android_data_RealTime.json"), data.resolve("android_data_RealTime.json"));
        device = new Device(data.toString());
    }

    /** The stand-in's page K: its six group counts, read with the format's field markers. */
    static int[] page(int k) throws Exception {
        String page = new JSONObject(Files.readString(Path.of("stubs/device/data/android_data_json.json")))
                .getJSONObject("Data_Android_APP").getString("DATA_Page_" + k);
        int[] counts = new int[6];
        // Each match is "|G", the group digit, a colon and exactly five digits. For example,
        // "|G2:00015" sets counts[1] to 15. Groups that are absent stay 0. A group digit of 0 or
        // above 6 would fall outside the array and throw.
        Matcher m = Pattern.compile("\\|G(\\d):(\\d{5})").matcher(page);
        while (m.find()) {
            counts[Integer.parseInt(m.group(1)) - 1] = Integer.parseInt(m.group(2));
        }
        return counts;
    }

    /**
     * An empty array sums to 0.
     */
    static int sum(int[] counts) {
        int sum = 0;
        for (int c : counts) {
            sum += c;
        }
        return sum;
    }

    static int drawableOf(View view) {
        // Gives the drawable resource the view's background was created from, so the test can
        // compare it with R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static void pickTime(int button, Activity activity, int hour, int minute) {
        activity.findViewById(button).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker and the positive button confirms it, so the screen receives
        // the chosen hour and minute.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }


    @Test
    public void dashboardShowsCountersChartAndLivePoll() throws Exception {
        Menu_Home_Activity home = open(Menu_Home_Activity.class);
        // Today's 125 comes from android_data_json.json, before any live poll has updated it.
        Device.waitFor(() -> text(home, R.id.SW_ID_Dashboard_Activity_TextView_SW_Today).equals("125"));
        assertEquals("340", text(home, R.id.SW_ID_Dashboard_Activity_TextView_SW_Yesterday));
        assertEquals("2150", text(home, R.id.SW_ID_Dashboard_Activity_TextView_SW_LastWeek));
        assertEquals("9020", text(home, R.id.SW_ID_Dashboard_Activity_TextView_SW_30DaysAgo));
        assertEquals("GSM ANT : 30/12", text(home, R.id.SW_ID_Dashboard_Activity_TextView_SW_GSM_ANT));
        int[] bars = {R.id.SW_ID_Dashboard_Activity_View_SW_GSM_ANT_Lever_1, R.id.SW_ID_Dashboard_Activity_View_SW_GSM_ANT_Lever_2,
                R.id.SW_ID_Dashboard_Activity_View_SW_GSM_ANT_Lever_3, R.id.SW_ID_Dashboard_Activity_View_SW_GSM_ANT_Lever_4,
                R.id.SW_ID_Dashboard_Activity_View_SW_GSM_ANT_Lever_5};
        // With the reading 30/12, bars 1 to 3 use view_style_2 and bars 4 and 5 use view_style_1.
        for (int i = 0; i < 5; i++) {
            assertEquals("bar " + (i + 1), i < 3 ? R.drawable.view_style_2 : R.drawable.view_style_1, drawableOf(home.findViewById(bars[i])));
        }
        BarChart bar = home.findViewById(R.id.SW_ID_MenuHome_Activity_BarChart);
        // The 31 entries are the 30 day pages plus today.
        assertEquals(31, bar.getData().getDataSets().get(0).getEntryCount());
        // Entry k-1 holds the sum of DATA_Page_k. For example, entry 0 is the six group counts of
        // page 1 added up.
        for (int k = 1; k <= 30; k++) {
            assertEquals(sum(page(k)), bar.getData().getDataSets().get(0).getEntryForIndex(k - 1).getY(), 0);
        }

        // the live poll brings today's counter from android_data_RealTime.json
        Device.waitFor(() -> text(home, R.id.SW_ID_Dashboard_Activity_TextView_SW_Today).equals("131"));
        // Index 30 is the last entry, today's, and the poll replaced its value with 131.
        assertEquals(131, bar.getData().getDataSets().get(0).getEntryForIndex(30).getY(), 0);

        LineChart line = home.findViewById(R.id.SW_ID_MenuHome_Activity_LineChart);
        home.findViewById(R.id.SW_ID_MenuHome_Activity_Button_Change_Chart).performClick();
        // The switch is waited for, not asserted at once, because it happens after posted work.
        // The bar chart is then hidden, and the line chart carries the same 31 points.
        Device.waitFor(() -> line.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(31, line.getData().getDataSets().get(0).getEntryCount());

        // the device stops answering: the poll stops and the warning's OK closes the dashboard
        device.close();
        // The warning is the global alert dialog, set once the poll fails.
        Device.waitFor(() -> SW_Global_Variable.SW_Global_AlertDialog != null && SW_Global_Variable.SW_Global_AlertDialog.isShowing());
        assertEquals("Connection Fail", ((TextView) SW_Global_Variable.SW_Global_AlertDialog.findViewById(R.id.SW_ID_Dialog_warning_TextView_Title)).getText().toString());
        Device.click(R.id.SW_ID_Dialog_warning_FrameLayoutButton_Ok);
        // Pressing the warning's OK finishes the dashboard.
        assertTrue(home.isFinishing());
    }

    @Test
    public void dashboardChartWaitsForTheDayPages() throws Exception {
        // Without the day pages, the chart button only toasts, and the live poll never requests
        // the real-time file.
        serveOnlyTheLiveCounters();
        Menu_Home_Activity home = load(Menu_Home_Activity.class);
        home.findViewById(R.id.SW_ID_MenuHome_Activity_Button_Change_Chart).performClick();
        assertEquals("Chart is Line", ShadowToast.getTextOfLatestToast());
        device.assertNothingSent("GET /android_data_RealTime.json");
    }

    @Test
    public void aboutShowsTheDevicesValues() {
        About_Activity about = open(About_Activity.class);
        // Waiting on the serial number ensures the reply has been applied before the other fields
        // are read.
        Device.waitFor(() -> text(about, R.id.SW_ID_About_Activity_Serial_Number).equals("140100001"));
        assertEquals("1.0", text(about, R.id.SW_ID_About_Activity_Hard_Version));
        assertEquals("2.4", text(about, R.id.SW_ID_About_Activity_FirmWare_Version));
        assertEquals("3.2.2", text(about, R.id.SW_ID_About_Activity_UI_Version));
        assertEquals("1401-07-07", text(about, R.id.SW_ID_About_Activity_Production_Date));
        assertEquals("Sample Store", text(about, R.id.SW_ID_About_Activity_Store_Name));
        // The access point name is compared exactly as the screen shows it, including the
        // parentheses.
        assertEquals("RS_Core(000000000)", text(about, R.id.SW_ID_About_Activity_Access_Point_Name));
    }

    @Test
    public void dashboardAndSettingsMenuOpenTheirScreens() {
        Menu_Home_Activity home = open(Menu_Home_Activity.class);
        home.findViewById(R.id.SW_ID_Dashboard_Activity_ImageView_Setting).performClick();
        // Device.started gives the intent of the activity the click started.
        assertEquals(Setting_User_Activity.class.getName(), Device.started(home).getComponent().getClassName());
        home.findViewById(R.id.SW_ID_Dashboard_Activity_ImageView_About).performClick();
        assertEquals(About_Activity.class.getName(), Device.started(home).getComponent().getClassName());

        Setting_User_Activity settings = open(Setting_User_Activity.class);
        int[] cards = {R.id.SW_ID_User_Setting_Activity_CardView_Report, R.id.SW_ID_User_Setting_Activity_CardView_General_Setting,
                R.id.SW_ID_User_Setting_Activity_CardView_GSM, R.id.SW_ID_User_Setting_Activity_CardView_Security,
                R.id.SW_ID_User_Setting_Activity_CardView_Reboot};
        Class<?>[] screens = {Report_Activity.class, General_Activity.class, GSM_Activity.class, Security_Activity.class, Reboot_Activity.class};
        // Each card's click is checked against the screen class at the same index.
        for (int i = 0; i < cards.length; i++) {
            settings.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), Device.started(settings).getComponent().getClassName());
        }
    }

    @Test
    public void reportShowsEachPageAndItsSum() throws Exception {
        Report_Activity report = open(Report_Activity.class);
        // Waiting on the first group label ensures the report has been filled before the cells are
        // read.
        Device.waitFor(() -> text(report, R.id.SW_ID_Report_Activity_TextView_tableLable_G1).equals("Entrance"));
        assertEquals("Exit", text(report, R.id.SW_ID_Report_Activity_TextView_tableLable_G6));
        // the top row, Date1, shows the newest page, DATA_Page_30
        int[] counts = page(30);
        assertEquals("14050830", text(report, R.id.SW_ID_Report_Activity_TextView_table_Date1));
        int[] cells = {R.id.SW_ID_Report_Activity_TextView_table_Date1_G1, R.id.SW_ID_Report_Activity_TextView_table_Date1_G2,
                R.id.SW_ID_Report_Activity_TextView_table_Date1_G3, R.id.SW_ID_Report_Activity_TextView_table_Date1_G4,
                R.id.SW_ID_Report_Activity_TextView_table_Date1_G5, R.id.SW_ID_Report_Activity_TextView_table_Date1_G6};
        // The top row's cells hold page 30's six counts in group order, and the sum cell holds
        // their total.
        for (int g = 0; g < 6; g++) {
            assertEquals(String.valueOf(counts[g]), text(report, cells[g]));
        }
        assertEquals(String.valueOf(sum(counts)), text(report, R.id.SW_ID_Report_Activity_TextView_table_Date1_sum));
        // The bottom row, Date30, holds the oldest page, DATA_Page_1.
        assertEquals(String.valueOf(sum(page(1))), text(report, R.id.SW_ID_Report_Activity_TextView_table_Date30_sum));
    }

    @Test
    public void reportThatIsNotJsonStillClosesItsDialog() throws Exception {
        serveOnlyTheLiveCounters();
        open(Report_Activity.class);
        // The report gets no JSON here, and the test passes only once every shown dialog,
        // including the progress dialog, has been dismissed.
        Device.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void generalSavesStoreHoursAndWorkingDays() {
        General_Activity general = load(General_Activity.class);
        // 08:30 is the opening time loaded from the device settings.
        assertEquals("08:30", ((Button) general.findViewById(R.id.SW_ID_General_Activity_open_time_shop_Button)).getText().toString());
        ((EditText) general.findViewById(R.id.SW_ID_General_Activity_EditText_store_name)).setText("Shop & Co");
        general.findViewById(R.id.SW_ID_General_Activity_Button_general_setting).performClick();
        Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok);
        // The space and the ampersand in "Shop & Co" arrive as %20 and %26. Hours and minutes
        // arrive as two digits, for example o_h=08 and c_m=00.
        device.awaitRequest("GET /General_Setting_User.cgi?d_name=Shop%20%26%20Co&o_h=08&o_m=30&c_h=21&c_m=00 ");

        // Waits for the first save's progress dialog to close before the second click, so
        // Device.click reaches the new confirm dialog.
        Device.waitFor(() -> !SW_Global_Variable.SW_Global_ProgressDialog.isShowing());
        // The working days come from the loaded settings. All days are y except fri, which is n.
        assertTrue(((CheckBox) general.findViewById(R.id.SW_ID_General_Activity_CheckBox_DateWork_Saturday)).isChecked());
        general.findViewById(R.id.SW_ID_General_Activity_Button_Set_WorkDay).performClick();
        Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok);
        device.awaitRequest("GET /Set_DateWork.cgi?sat=y&sun=y&mon=y&tue=y&wed=y&thu=y&fri=n ");
    }

    @Test
    public void generalRefusesWrongSettings() throws Exception {
        General_Activity general = load(General_Activity.class);
        // An opening time of 22:00 is later than the loaded closing time of 21:00, so the save is
        // refused with OPEN_AFTER_CLOSE.
        pickTime(R.id.SW_ID_General_Activity_open_time_shop_Button, general, 22, 0);
        general.findViewById(R.id.SW_ID_General_Activity_Button_general_setting).performClick();
        assertEquals(OPEN_AFTER_CLOSE, ShadowToast.getTextOfLatestToast());

        // The opening time is valid again, so the empty store name is now the only reason for the
        // refusal.
        pickTime(R.id.SW_ID_General_Activity_open_time_shop_Button, general, 8, 30);
        ((EditText) general.findViewById(R.id.SW_ID_General_Activity_EditText_store_name)).setText("");
        general.findViewById(R.id.SW_ID_General_Activity_Button_general_setting).performClick();
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());

        // Report time 1 set to 08:30 equals the opening time, which gives REPORT_CLASHES.
        pickTime(R.id.SW_ID_General_Activity_Time_Report_1_Button, general, 8, 30);
        general.findViewById(R.id.SW_ID_General_Activity_Button_ReportSave_1).performClick();
        assertEquals(REPORT_CLASHES, ShadowToast.getTextOfLatestToast());
        // None of the three refused clicks sent a settings request.
        device.assertNothingSent("GET /General_Setting_User.cgi");
    }

    @Test
    public void generalSavesWhatWasPickedWhenTheSettingsDidNotLoad() throws Exception {
        serveOnlyTheLiveCounters();
        General_Activity general = load(General_Activity.class);
        // a report time is checked against all the others, which are not there
        pickTime(R.id.SW_ID_General_Activity_Time_Report_1_Button, general, 13, 0);
        general.findViewById(R.id.SW_ID_General_Activity_Button_ReportSave_1).performClick();
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());

        // the store needs only its name and hours
        ((EditText) general.findViewById(R.id.SW_ID_General_Activity_EditText_store_name)).setText("Shop");
        // Both hours are picked here because nothing was loaded into the hour buttons.
        pickTime(R.id.SW_ID_General_Activity_open_time_shop_Button, general, 8, 30);
        pickTime(R.id.SW_ID_General_Activity_close_time_shop_Button, general, 21, 0);
        general.findViewById(R.id.SW_ID_General_Activity_Button_general_setting).performClick();
        Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok);
        device.awaitRequest("GET /General_Setting_User.cgi?d_name=Shop&o_h=08&o_m=30&c_h=21&c_m=00 ");
    }

    /**
     * The expected toast texts are kept as escapes and compared exactly with ShadowToast's latest
     * text.
     */
    static final String OPEN_AFTER_CLOSE = "\u0633\u0627\u0639\u062a \u0628\u0627\u0632 \u0634\u062f\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0646\u0628\u0627\u06cc\u062f \u0627\u0632 \u0633\u0627\u0639\u062a \u0628\u0633\u062a\u0647 \u0634\u062f\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0628\u06cc\u0634\u062a\u0631 \u0628\u0627\u0634\u062f";
    static final String REPORT_CLASHES = "\u0632\u0645\u0627\u0646 \u06af\u0632\u0627\u0631\u0634 \u0628\u0627 \u0633\u0627\u0639\u062a \u0628\u0633\u062a\u0647 \u0634\u062f\u0646 \u06cc\u0627 \u0628\u0627\u0632 \u0634\u062f\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u062a\u0646\u0627\u0642\u0636 \u062f\u0627\u0631\u062f";

    @Test
    public void gsmSavesTwoNumbersAndRefusesAnEmptyOne() throws Exception {
        GSM_Activity gsm = load(GSM_Activity.class);
        EditText phone1 = gsm.findViewById(R.id.SW_ID_GSM_Activity_EditBox_NumberPhone_1);
        EditText phone2 = gsm.findViewById(R.id.SW_ID_GSM_Activity_EditBox_NumberPhone_2);
        // Phone 1 and the operator line come from the loaded settings. Phone 2 starts empty, so
        // the first save is refused.
        assertEquals("09121234567", phone1.getText().toString());
        assertEquals("Operator is Operator 1", text(gsm, R.id.SW_ID_GSM_Activity_TextView_Operator));
        gsm.findViewById(R.id.SW_ID_GSM_Activity_Button_Save).performClick();
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        device.assertNothingSent("GET /GSM-Setting.cgi");

        phone2.setText("09351112233");
        gsm.findViewById(R.id.SW_ID_GSM_Activity_Button_Save).performClick();
        Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok);
        // Both numbers are sent as they were typed, phone1 first.
        device.awaitRequest("GET /GSM-Setting.cgi?phone1=09121234567&phone2=09351112233 ");
    }

    @Test
    public void securitySavesOnlyAMatchingPassword() throws Exception {
        Security_Activity security = open(Security_Activity.class);
        ((EditText) security.findViewById(R.id.SW_ID_Security_Activity_E_T_New_Pass)).setText("a#1&2 %3");
        ((EditText) security.findViewById(R.id.SW_ID_Security_Activity_E_T_New_Pass_Again)).setText("abc124");
        security.findViewById(R.id.SW_ID_Security_Activity_Button_Save).performClick();
        assertEquals("Repeating the password is wrong", ShadowToast.getTextOfLatestToast());
        device.assertNothingSent("GET /Security-Setting.cgi");

        ((EditText) security.findViewById(R.id.SW_ID_Security_Activity_E_T_New_Pass_Again)).setText("a#1&2 %3");
        security.findViewById(R.id.SW_ID_Security_Activity_Button_Save).performClick();
        // Each of those characters is percent-encoded. '#' becomes %23, '&' becomes %26, the space
        // becomes %20 and '%' becomes %25, which gives a%231%262%20%253.
        device.awaitRequest("GET /Security-Setting.cgi?user=User&userpass=a%231%262%20%253 ");
    }

    @Test
    public void fingerprintChoiceIsKeptForTheProfileInUse() {
        Security_Activity security = open(Security_Activity.class);
        // The profile pointer is set to 3 before the save, so the fingerprint choice is stored
        // under profile 3.
        security.getSharedPreferences("SW_NVS_AccountActivity_Preferences", 0).edit().putInt("SW_NVS_Account_Activity_Pointer", 3).commit();
        ((CheckBox) security.findViewById(R.id.SW_ID_Security_Activity_CheckBox_Use_FingerPrint)).setChecked(true);
        ((EditText) security.findViewById(R.id.SW_ID_Security_Activity_E_T_New_Pass)).setText("abc123");
        ((EditText) security.findViewById(R.id.SW_ID_Security_Activity_E_T_New_Pass_Again)).setText("abc123");
        security.findViewById(R.id.SW_ID_Security_Activity_Button_Save).performClick();

        // A new instance reads the stored choice for the same profile, so the checked box shows
        // that it was kept.
        Security_Activity again = open(Security_Activity.class);
        assertTrue(((CheckBox) again.findViewById(R.id.SW_ID_Security_Activity_CheckBox_Use_FingerPrint)).isChecked());
    }

    @Test
    public void rebootIsSentAfterConfirming() {
        Reboot_Activity reboot = open(Reboot_Activity.class);
        reboot.findViewById(R.id.SW_ID_Reboot_Activity_Button_Reboot).performClick();
        Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok);
        // The figure after the path matches the request body size seen in HttpTest's entries, and
        // here it is 0.
        device.awaitRequest("GET /Reboot.cgi 0");
    }
}
