/*
 * Drives SW_HTTP_Class's request and upload helpers and counts how often their OK and error
 * Runnables run. A Device records each request it receives. setUp gives SW_Global_Variable a
 * network and builds Setting_User_Activity, which the helpers use as their activity. The first
 * test sends a request before any Device is open, so it goes unanswered and ends in the retry
 * dialog. The other two tests open a Device first and check that exactly one request of each kind
 * arrives.
 */
package com.example.redsense_1401_07_07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.redsense_1401_07_07.SW_Class.SW_Global_Variable;
import com.example.redsense_1401_07_07.SW_Class.SW_HTTP_Class;
import com.example.redsense_1401_07_07.User_Activity.Setting_User_Activity;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {

    Setting_User_Activity activity;

    @Before
    public void setUp() {
        // Set before the activity is built, so the network is already in place when the activity
        // and the helpers first run.
        SW_Global_Variable.SW_Network = ShadowNetwork.newInstance(1);
        activity = Robolectric.buildActivity(Setting_User_Activity.class).setup().get();
    }

    @Test
    public void unansweredRequestEndsInRetryAlert() throws Exception {
        // No Device is open here, so nothing answers on the free port and the request fails into
        // the dialog checked below.
        Device.aimProxyAt(Device.freePort());
        AtomicInteger ok = new AtomicInteger(), error = new AtomicInteger();
        SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(activity, false, true, "android_data_json.json", null,
                ok::incrementAndGet, error::incrementAndGet);
        // The null check on the title view skips any latest dialog that is not the general-info
        // layout, such as one shown while the request is pending.
        Device.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.SW_ID_Dialog_GeneralInfo_TextView_Title) != null);
        assertEquals("Connecting Failed!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.SW_ID_Dialog_GeneralInfo_TextView_Title)).getText().toString());

        // No runs the error Runnable
        Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_No);
        // Lets the main looper run the work the No click posted before error is read.
        Device.idle(10);
        assertEquals(1, error.get());

        // Ok sends the request again; with the device answering now, the OK Runnable runs
        SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(activity, false, true, "android_data_json.json", null,
                ok::incrementAndGet, error::incrementAndGet);
        Device.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok) != null
                && ShadowDialog.getLatestDialog().isShowing());
        // The Device opens only after the second failure dialog is up, so the retry sent by Ok is
        // the first request it records and the count below is exactly 1.
        try (Device device = new Device()) {
            Device.click(R.id.SW_ID_Dialog_GeneralInfo_FrameLayoutButton_Ok);
            Device.waitFor(() -> ok.get() == 1);
            assertEquals(1, device.count("GET /android_data_json.json"));
            assertTrue(SW_Global_Variable.SW_HTTP_Response.contains("Data_Android_APP"));
        }
    }

    @Test
    public void jsonIsPostedOnce() throws Exception {
        try (Device device = new Device()) {
            AtomicInteger ok = new AtomicInteger();
            SW_HTTP_Class.SW_HTTP_Request_Full_Cycle(activity, false, false, "General_Setting_User.cgi",
                    new JSONObject().put("Store_Name", "Shop"), ok::incrementAndGet, () -> { });
            Device.waitFor(() -> ok.get() == 1);
            // Keeps the Device open a little longer after ok, so a duplicate POST sent late would
            // still be counted.
            Thread.sleep(300);
            // The figure after the path is 21, the byte length of {"Store_Name":"Shop"}, and the
            // request list doubles as the failure message.
            assertEquals(device.requests.toString(), 1, device.count("POST /General_Setting_User.cgi 21"));
        }
    }

    @Test
    public void uploadSendsTheFileOnceWithItsName() throws Exception {
        try (Device device = new Device()) {
            AtomicInteger ok = new AtomicInteger();
            SW_HTTP_Class.SW_HTTP_Upload_File(activity, false, false, "App_Log.txt", "log line", ok::incrementAndGet, () -> { });
            Device.waitFor(() -> ok.get() == 1);
            Thread.sleep(300);
            // The figure 8 is the length of "log line", followed by the file name the upload
            // carries.
            assertEquals(device.requests.toString(), 1, device.count("POST /upload 8 App_Log.txt"));
        }
    }
}
