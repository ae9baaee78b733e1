/*
 * Drives the admin screens under Robolectric against a fresh Device in each test. It checks both
 * what the screens show from the served JSON and the exact GET lines they send. Each test opens or
 * loads a screen through UserScreensTest's helpers, clicks buttons, and confirms or declines the
 * info dialog through Device.click. It then either waits for a request line with awaitRequest or
 * proves its absence with assertNothingSent. SW_Network gets a value before every test, and the
 * Device is closed afterwards so its process does not outlive the test.
 */
package com.example.redsense_1401_07_07;

import static com.example.redsense_1401_07_07.UserScreensTest.load;
import static com.example.redsense_1401_07_07.UserScreensTest.open;
import static com.example.redsense_1401_07_07.UserScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.redsense_1401_07_07.Admin_Activity.General_Admin_Activity;
import com.example.redsense_1401_07_07.Admin_Activity.Groups_Admin_Activity;
import com.example.redsense_1401_07_07.Admin_Activity.Menu_Admin_Activity;
import com.example.redsense_1401_07_07.Admin_Activity.ResetFactory_Admin_Activity;
import com.example.redsense_1401_07_07.Admin_Activity.Sensor_Admin_Activity;
import com.example.redsense_1401_07_07.SW_Class.SW_CaptureActivity_For_QR_Code;
import com.example.redsense_1401_07_07.SW_Class.SW_General_Class;
import com.example.redsense_1401_07_07.SW_Class.SW_Global_Variable;
import com.example.redsense_1401_07_07.SW_StartTime.SW_Init_SuperAdmin;
import com.example.redsense_1401_07_07.Super_Admin_Activity.General_Super_Admin_Activity;
import com.example.redsense_1401_07_07.Super_Admin_Activity.Menu_Super_Admin_Activity;
import com.example.redsense_1401_07_07.Super_Admin_Activity.ResetFactory_Super_Admin_Activity;
import com.example.redsense_1401_07_07.User_Activity.Menu_Home_Activity;
import com.google.zxing.client.android.Intents;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

/** The super admin's and the admin's screens and the device set-up (jobs 2 to 9 and 18). */
@RunWith(RobolectricTestRunner.class)
public class AdminScreensTest {

    Device device;

    @Before
    public void setUp() throws Exception {
        // Gives the shared SW_Network a non-null value before any screen is opened.
        SW_Global_Variable.SW_Network = ShadowNetwork.newInstance(1);
        device = new Device();
    }

    @After
    public void tearDown() throws Exception {
        // This also closes the replacement Device that the late-reply test creates, because that
        // test reassigns the field.
        device.close();
    }

    /**
     * cards and screens are paired by index: clicking cards[i] must start screens[i].
     * Device.started skips permission requests, and a card that starts nothing fails with a
     * NullPointerException on getComponent.
     */
    static void assertOpens(Activity menu, int[] cards, Class<?>... screens) {
        for (int i = 0; i < cards.length; i++) {
            menu.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), Device.started(menu).getComponent().getClassName());
        }
    }

    /**
     * Collects NumberPickers depth-first in layout order. In the date picker, indexes 0, 1 and 2
     * are therefore year, month and day, as setting 1402, 3 and 7 to get 1402-03-07 shows.
     */
    static void findWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }


    @Test
    public void menusOpenTheirScreens() {
        assertOpens(open(Menu_Super_Admin_Activity.class),
                new int[]{R.id.SW_ID_Menu_SA_Activity_CardView_General, R.id.SW_ID_Menu_SA_Activity_CardView_ResetFactory,
                        R.id.SW_ID_Menu_SA_Activity_CardView_intent_User_Activity, R.id.SW_ID_Menu_SA_Activity_CardView_intent_Admin_Activity},
                General_Super_Admin_Activity.class, ResetFactory_Super_Admin_Activity.class, Menu_Home_Activity.class, Menu_Admin_Activity.class);
        assertOpens(open(Menu_Admin_Activity.class),
                new int[]{R.id.SW_ID_Menu_Admin_Activity_CardView_General, R.id.SW_ID_Menu_Admin_Activity_CardView_Group,
                        R.id.SW_ID_Menu_Admin_Activity_CardView_Sensor, R.id.SW_ID_Menu_Admin_Activity_CardView_Reset_Factory,
                        R.id.SW_ID_Menu_Admin_Activity_CardView_intent_User_Activity},
                General_Admin_Activity.class, Groups_Admin_Activity.class, Sensor_Admin_Activity.class, ResetFactory_Admin_Activity.class,
                Menu_Home_Activity.class);
    }

    @Test
    public void superAdminGeneralLoadsPicksSavesAndSendsSms() throws Exception {
        General_Super_Admin_Activity general = load(General_Super_Admin_Activity.class);
        EditText serial = general.findViewById(R.id.SW_ID_General_Super_Admin_Activity_EditText_SerialNumber);
        assertEquals("140100001", serial.getText().toString());
        assertEquals("1401-07-07", text(general, R.id.SW_ID_General_Super_Admin_Activity_Button_Production_Date));

        general.findViewById(R.id.SW_ID_General_Super_Admin_Activity_Button_Production_Date).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        findWheels(picker.getWindow().getDecorView(), wheels);
        // The first wheel opens at 1370, although the button shows 1401-07-07.
        assertEquals(1370, wheels.get(0).getValue());
        wheels.get(0).setValue(1402);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper work before the button text is checked.
        Device.idle(0);
        assertEquals("1402-03-07", text(general, R.id.SW_ID_General_Super_Admin_Activity_Button_Production_Date));

        // Eight digits fail the check, so a toast appears and no request is sent; nine digits
        // pass.
        serial.setText("12345678");
        general.findViewById(R.id.SW_ID_General_Super_Admin_Activity_Button_General_Save).performClick();
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        device.assertNothingSent("GET /General_Setting_SuperAdmin.cgi");

        serial.setText("123456789");
        general.findViewById(R.id.SW_ID_General_Super_Admin_Activity_Button_General_Save).performClick();
        Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok);
        // The trailing space matches the space before the HTTP version in the request line. The
        // whole query must therefore match, with serial before production_date.
        device.awaitRequest("GET /General_Setting_SuperAdmin.cgi?serial=123456789&production_date=1402-03-07 ");

        // Waits until the first request's progress dialog has closed before the next action.
        Device.waitFor(() -> !SW_Global_Variable.SW_Global_ProgressDialog.isShowing());
        general.findViewById(R.id.SW_ID_General_Super_Admin_Activity_Button_Send_SMS).performClick();
        Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok);
        device.awaitRequest("GET /User_send_SMS_Now.cgi ");
    }

    @Test
    public void resetsAreSentOnlyAfterConfirming() throws Exception {
        // Each row holds a screen, its reset button and the request prefix that may be sent only
        // after Ok.
        Object[][] screens = {
                {ResetFactory_Super_Admin_Activity.class, R.id.SW_ID_Export_Super_Admin_Activity_Button_Export_Device_Data, "GET /Reset_Factory_SA.cgi"},
                {ResetFactory_Admin_Activity.class, R.id.SW_ID_ResetFactory_Admin_Activity_Button_ResetFactory, "GET /Reset_Factory_Admin.cgi"},
                {General_Admin_Activity.class, R.id.SW_ID_General_Admin_Activity_Button_Reset_User_Pass, "GET /Reset_User_Pass.cgi"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = load((Class<? extends Activity>) screen[0]);
            activity.findViewById((Integer) screen[1]).performClick();
            // No closes the question without a request. The same button then shows a new dialog,
            // and Ok on that one sends the request.
            Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_No);
            device.assertNothingSent((String) screen[2]);
            activity.findViewById((Integer) screen[1]).performClick();
            Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok);
            device.awaitRequest((String) screen[2]);
        }
    }

    @Test
    public void groupsShowCountsAndNamesAndRenameAllSix() throws Exception {
        Groups_Admin_Activity groups = load(Groups_Admin_Activity.class);
        // Counts and names come from the served data; note the two spaces after the colon.
        assertEquals("Sensors Qty :  2", text(groups, R.id.SW_ID_Group_Admin_Activity_TextView_Sensor_Qty_1));
        assertEquals("Sensors Qty :  1", text(groups, R.id.SW_ID_Group_Admin_Activity_TextView_Sensor_Qty_6));
        EditText name1 = groups.findViewById(R.id.SW_ID_Group_Admin_Activity_EditText_GroupName_1);
        assertEquals("Entrance", name1.getText().toString());

        // An empty name blocks the save with a toast.
        name1.setText("");
        groups.findViewById(R.id.SW_ID_Group_Admin_Activity_Button_Save).performClick();
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        device.assertNothingSent("GET /Groups.cgi");

        name1.setText("Door & Co");
        groups.findViewById(R.id.SW_ID_Group_Admin_Activity_Button_Save).performClick();
        Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok);
        // Spaces become %20 and & becomes %26, so the name does not split the query. The other
        // five names are sent unchanged, in order gname1 to gname6.
        device.awaitRequest("GET /Groups.cgi?gname1=Door%20%26%20Co&gname2=Hall&gname3=Floor%201&gname4=Floor%202&gname5=Cafe&gname6=Exit ");
    }

    @Test
    public void sensorRowsShowAndSaveGroupOrDelete() {
        Sensor_Admin_Activity sensors = load(Sensor_Admin_Activity.class);
        assertEquals("Door 1", text(sensors, R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorName_table_1));
        assertEquals("200000010", text(sensors, R.id.SW_ID_Sensor_Admin_Activity_Textview_SerialNumber_table_10));
        assertEquals("Lost / Ext", text(sensors, R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorStatus_table_3));
        assertEquals(R.drawable.online_icon, shadowOf(((ImageView) sensors.findViewById(R.id.SW_ID_Sensor_Admin_Activity_ImageView_table_1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.offline_icon, shadowOf(((ImageView) sensors.findViewById(R.id.SW_ID_Sensor_Admin_Activity_ImageView_table_3)).getDrawable()).getCreatedFromResId());

        Device.idle(1500);
        Spinner group1 = sensors.findViewById(R.id.SW_ID_Sensor_Admin_Activity_Spinner_table_1);
        // Row 1's spinner shows the group-1 name at position 1. Position 2 is therefore sent as
        // g2, and position 0 on row 2 is sent as iden.
        assertEquals(1, group1.getSelectedItemPosition());
        assertEquals("Entrance", group1.getSelectedItem());
        group1.setSelection(2);
        ((Spinner) sensors.findViewById(R.id.SW_ID_Sensor_Admin_Activity_Spinner_table_2)).setSelection(0);
        Device.idle(100);

        sensors.findViewById(R.id.SW_ID_Sensor_Admin_Activity_Button_table_1).performClick();
        Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok);
        device.awaitRequest("GET /Sensor.cgi?gs_1=g2 ");
        Device.waitFor(() -> !SW_Global_Variable.SW_Global_ProgressDialog.isShowing());

        sensors.findViewById(R.id.SW_ID_Sensor_Admin_Activity_Button_table_2).performClick();
        Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok);
        device.awaitRequest("GET /Sensor.cgi?gs_2=iden ");
        Device.waitFor(() -> !SW_Global_Variable.SW_Global_ProgressDialog.isShowing());

        ((CheckBox) sensors.findViewById(R.id.SW_ID_Sensor_Admin_Activity_CheckBox_table_3)).setChecked(true);
        // With the delete box checked, the row's button sends sensor_3=del instead of a group.
        sensors.findViewById(R.id.SW_ID_Sensor_Admin_Activity_Button_table_3).performClick();
        Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok);
        device.awaitRequest("GET /Sensor.cgi?sensor_3=del ");
    }

    @Test
    public void sensorRowsCanBeSavedWhenTheirReplyComesLate() throws Exception {
        // With no server running, the screen's first load fails and an info dialog with an Ok
        // button appears. A new Device then serves the load that Ok starts.
        device.close();
        Sensor_Admin_Activity sensors = open(Sensor_Admin_Activity.class);
        Device.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok) != null);
        Device.idle(1500);
        device = new Device();
        Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok);
        Device.waitFor(() -> text(sensors, R.id.SW_ID_Sensor_Admin_Activity_Textview_SensorName_table_1).equals("Door 1"));

        sensors.findViewById(R.id.SW_ID_Sensor_Admin_Activity_Button_table_1).performClick();
        Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok);
        // Only the prefix is checked, so any group value the late-loaded row holds is accepted.
        device.awaitRequest("GET /Sensor.cgi?gs_1=");
    }

    @Test
    public void deviceSetUpJoinsScansAndPostsTheSerial() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        SW_Init_SuperAdmin setUp = open(SW_Init_SuperAdmin.class);

        // a cancelled scan posts nothing
        setUp.findViewById(R.id.SW_ID_Init_SuperAdmin_ImageView_CoreBoard).performClick();
        // Once WiFi is made available and a second of looper time passes, the core board click
        // must have started the QR capture screen.
        StartTest.makeWiFiAvailable(8);
        Device.idle(1000);
        Intent scan = Device.started(setUp);
        assertEquals(SW_CaptureActivity_For_QR_Code.class.getName(), scan.getComponent().getClassName());
        // A cancelled scan must post no serial.
        shadowOf(setUp).receiveResult(scan, Activity.RESULT_CANCELED, new Intent());
        device.assertNothingSent("GET /General_Setting_SuperAdmin.cgi");

        setUp.findViewById(R.id.SW_ID_Init_SuperAdmin_ImageView_CoreBoard).performClick();
        StartTest.makeWiFiAvailable(9);
        Device.idle(1000);
        scan = Device.started(setUp);
        // A scanned serial is posted with today's Shamsi date as the production date, and Save OK
        // is shown.
        shadowOf(setUp).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "140200077"));
        Device.waitFor(() -> "Save OK".equals(ShadowToast.getTextOfLatestToast()));
        device.awaitRequest("GET /General_Setting_SuperAdmin.cgi?serial=140200077&production_date=" + SW_General_Class.SW_Get_Date_Now_Shamsi() + " ");
    }

    @Test
    public void deviceSetUpWarnsWhenWiFiIsOff() {
        ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setWifiEnabled(false);
        SW_Init_SuperAdmin setUp = open(SW_Init_SuperAdmin.class);
        // The warning is read through the shared SW_Global_AlertDialog that
        // SW_WarningDialog_by_Button stores.
        assertEquals("WiFi is OFF", ((TextView) SW_Global_Variable.SW_Global_AlertDialog.findViewById(R.id.SW_ID_Dialog_warning_TextView_Title)).getText().toString());
        Device.click(R.id.SW_ID_Dialog_warning_FrameLayoutButton_Ok);
        // Ok finishes the screen, and no activity is started.
        assertTrue(setUp.isFinishing());
        assertNull(Device.started(setUp));
    }
}
