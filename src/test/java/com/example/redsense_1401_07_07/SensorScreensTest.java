/*
 * Checks the admin sensor screens, each of which runs a timed connection check against the sensor
 * before it acts. A fresh Device per test answers as the sensor, and closing it mid-test makes the
 * sensor silent. The shared helpers cover three jobs: passing the check in real time, clicking
 * AlertDialog buttons, and counting AlertDialogs to prove that a recreated screen asks to retry
 * exactly once. The tests check four things: the menu's navigation, settings validation and the
 * saved query, the about values with the retry alert's timing, and one direction request per
 * confirmed image.
 */
package com.example.redsense_1401_07_07;

import static com.example.redsense_1401_07_07.UserScreensTest.open;
import static com.example.redsense_1401_07_07.UserScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.example.redsense_1401_07_07.Sensor_Activity.Admin_Sensors_Activity.About_Admin_Sensor_Activity;
import com.example.redsense_1401_07_07.Sensor_Activity.Admin_Sensors_Activity.Direction_Sensor_Activity;
import com.example.redsense_1401_07_07.Sensor_Activity.Admin_Sensors_Activity.General_Admin_Sensor_Activity;
import com.example.redsense_1401_07_07.Sensor_Activity.Admin_Sensors_Activity.Menu_Admin_Sensors_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sensor's screens (jobs 19 to 22), which talk to the sensor with their own OkHttp clients. */
@RunWith(RobolectricTestRunner.class)
public class SensorScreensTest {

    /**
     * Opened in setUp and closed in tearDown, so every test starts with an answering sensor. A
     * test may close it earlier to make the sensor silent.
     */
    Device device;

    @Before
    public void setUp() throws Exception {
        device = new Device();
    }

    @After
    public void tearDown() throws Exception {
        device.close();
    }

    /** Runs the screen past its 1.5 s check, in step with real time so that the sensor's reply lands. */
    static void passConnectionCheck() {
        // Uses uptime rather than a looper step, so waitFor keeps going until 1600 ms have passed,
        // 100 ms beyond the check.
        long end = SystemClock.uptimeMillis() + 1600;
        Device.waitFor(() -> SystemClock.uptimeMillis() >= end);
    }

    static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The button is a DialogInterface constant such as BUTTON_POSITIVE. idle(0) then runs whatever
     * the click posted to the main looper.
     */
    static void answer(int button) {
        ((AlertDialog) latest()).getButton(button).performClick();
        Device.idle(0);
    }

    /** Recreated within its 1.5 s check while the sensor is silent, the screen asks once to retry, from the new instance. */
    static void assertOneRetryAfterRecreating(Class<? extends Activity> screen) {
        // Counts the AlertDialogs already shown, because earlier steps in the same test may have
        // shown one.
        long alerts = ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof AlertDialog).count();
        // recreate destroys this instance and builds a new one within the check window. Only the
        // new one may raise the retry alert.
        Robolectric.buildActivity(screen).setup().recreate();
        Device.idle(1600);
        // Exactly one more alert means the destroyed instance raised none.
        assertEquals(alerts + 1, ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof AlertDialog).count());
    }

    @Test
    public void menuOpensItsScreens() {
        // Each card id in the array opens the screen class at the same position in the list that
        // follows.
        AdminScreensTest.assertOpens(open(Menu_Admin_Sensors_Activity.class),
                new int[]{R.id.SW_ID_Menu_Admin_Sensor_Activity_CardView_General, R.id.SW_ID_Menu_Admin_Sensor_Activity_CardView_About,
                        R.id.SW_ID_Menu_Admin_Sensor_Activity_CardView_Direction},
                General_Admin_Sensor_Activity.class, About_Admin_Sensor_Activity.class, Direction_Sensor_Activity.class);
    }

    @Test
    public void settingsAreSavedOnlyWhenComplete() throws Exception {
        General_Admin_Sensor_Activity settings = open(General_Admin_Sensor_Activity.class);
        passConnectionCheck();
        // With the Device answering, the check passes and the latest dialog is not left showing.
        assertFalse(latest().isShowing());

        EditText name = settings.findViewById(R.id.SW_ID_General_SA_Sensor_Activity_EditText_Sensor_Name);
        EditText serial = settings.findViewById(R.id.SW_ID_General_SA_Sensor_Activity_EditText_SerialCoreBoard);
        // A nine-digit serial with an empty name is refused with the fill-in toast.
        serial.setText("123456789");
        settings.findViewById(R.id.SW_ID_General_SA_Sensor_Activity_Button_General_Save).performClick();
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        name.setText("A1");
        // With a name but an eight-digit serial, the click ends in a second toast rather than a
        // confirm dialog, so two toasts have been shown.
        serial.setText("12345678");
        settings.findViewById(R.id.SW_ID_General_SA_Sensor_Activity_Button_General_Save).performClick();
        assertEquals(2, ShadowToast.shownToastCount());

        serial.setText("123456789");
        ((Switch) settings.findViewById(R.id.SW_ID_General_SA_Sensor_Activity_Switch_RX_Status)).setChecked(true);
        ((Switch) settings.findViewById(R.id.SW_ID_General_SA_Sensor_Activity_Switch_Reverse)).setChecked(true);
        settings.findViewById(R.id.SW_ID_General_SA_Sensor_Activity_Button_General_Save).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // The trailing space ends the path, so the query must match in full, in this field order.
        device.awaitRequest("GET /General_Setting_Admin.cgi?Sensor_Name=A1&Serial_Number_CoreBoard=123456789&RX_Status=1&Direction_Status=0 ");
        // One save request shows that the two refused clicks sent nothing.
        assertEquals(1, device.count("GET /General_Setting_Admin.cgi"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutShowsTheSensorOrOffersARetry() throws Exception {
        About_Admin_Sensor_Activity about = open(About_Admin_Sensor_Activity.class);
        passConnectionCheck();
        assertEquals("Ext", text(about, R.id.SW_ID_Admin_Sensor_About_Activity_Device_Type_Name));
        assertEquals("140100001", text(about, R.id.SW_ID_Admin_Sensor_About_Activity_Serial_Number));
        assertEquals("1.0", text(about, R.id.SW_ID_Admin_Sensor_About_Activity_Hard_Version));
        assertEquals("2.4", text(about, R.id.SW_ID_Admin_Sensor_About_Activity_FirmWare_Version));
        assertEquals("3.2.0", text(about, R.id.SW_ID_Admin_Sensor_About_Activity_UI_Version));
        assertEquals("1401-07-07", text(about, R.id.SW_ID_Admin_Sensor_About_Activity_Production_Date));
        assertFalse(latest().isShowing());

        // Closing the Device makes the sensor silent for the screen opened next.
        device.close();
        open(About_Admin_Sensor_Activity.class);
        // After 1400 ms the check has not finished, so no AlertDialog has been shown yet.
        Device.idle(1400);
        assertFalse(latest() instanceof AlertDialog);
        // At 1600 ms the 1.5 s check has ended and the retry alert is up.
        Device.idle(200);
        assertTrue(latest() instanceof AlertDialog && latest().isShowing());
        assertEquals("Retry", ((AlertDialog) latest()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        assertOneRetryAfterRecreating(About_Admin_Sensor_Activity.class);
    }

    @Test
    public void directionIsSentForEachImageOnceConfirmed() throws Exception {
        Direction_Sensor_Activity direction = open(Direction_Sensor_Activity.class);
        passConnectionCheck();
        // The OutStore image asks first and sends only once Positive is pressed.
        direction.findViewById(R.id.SW_ID_DirectionSensor_Activity_ImageView_OutStore).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        device.awaitRequest("GET /SW_Direction_Sensor_Output.cgi ");
        direction.findViewById(R.id.SW_ID_DirectionSensor_Activity_ImageView_InStore).performClick();
        // Negative dismisses the InStore question without a request, so the count below stays at 1
        // after the second, confirmed click.
        answer(DialogInterface.BUTTON_NEGATIVE);
        direction.findViewById(R.id.SW_ID_DirectionSensor_Activity_ImageView_InStore).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        device.awaitRequest("GET /SW_Direction_Sensor_Input.cgi ");
        assertEquals(1, device.count("GET /SW_Direction_Sensor_Input.cgi"));

        device.close();
        // With the sensor now silent, a direction screen recreated during its check must also ask
        // to retry only once.
        assertOneRetryAfterRecreating(Direction_Sensor_Activity.class);
    }
}
