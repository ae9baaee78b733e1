/*
 * Calls the SW_Class helpers on a plain Robolectric activity and checks what can be observed
 * afterwards: files and preferences they write, strings they format, permission requests they
 * make, and the map overlays they set up. Most results are read back through another helper, such
 * as SW_Memory for the log file, so both sides of a pair are exercised together.
 */
package com.example.redsense_1401_07_07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.example.redsense_1401_07_07.SW_Class.SW_General_Class;
import com.example.redsense_1401_07_07.SW_Class.SW_Memory;
import com.example.redsense_1401_07_07.SW_Class.SW_OSM_Class;
import com.example.redsense_1401_07_07.SW_Class.SW_Permission;
import com.example.redsense_1401_07_07.SW_Class.SW_RedSense_Class;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The public helpers of SW_Class, called as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The log is App_Log.txt, read through the same memory helper the app uses.
     */
    String log() {
        return SW_Memory.SW_Raed_by_Memory(activity, true, null, "App_Log.txt");
    }

    @Test
    public void logFileIsCreatedAppendedAndKeptToItsTail() {
        SW_General_Class.SW_LOG(activity, "first");
        Device.idle(0);
        // The first write creates the file and announces it with this toast.
        assertEquals("فایل لاگ اپلیکیشن ایجاد شد", ShadowToast.getTextOfLatestToast());
        assertTrue(log().contains("----> first <----"));
        SW_General_Class.SW_LOG_Error(activity, "second");
        assertTrue(log().indexOf("( Event Log )") < log().indexOf("( Error Log )"));
        // Each entry is one line, tagged Event Log or Error Log by the method that wrote it.
        assertEquals(2, log().split("\n").length);

        SW_General_Class.SW_LOG(activity, "x".repeat(60000));
        SW_General_Class.SW_LOG_Error(activity, "last");
        // After a 60000-character entry the file is cut to its last 50000 characters, so the
        // oldest text is dropped and the newest entry stays whole at the end.
        assertEquals(50000, log().length());
        assertTrue(log().endsWith("----> last <----\n"));
    }

    @Test
    public void totpCodeHasFourDigitsPerCounter() throws Exception {
        String one = SW_General_Class.SW_TOTP_Code_Generator(activity, "1");
        assertTrue(one, one.matches("\\d{4}"));
        // The same counter gives the same code during the test, and a different counter gives a
        // different code; a non-numeric counter gives 0000.
        assertEquals(one, SW_General_Class.SW_TOTP_Code_Generator(activity, "1"));
        assertNotEquals(one, SW_General_Class.SW_TOTP_Code_Generator(activity, "2"));
        assertEquals("0000", SW_General_Class.SW_TOTP_Code_Generator(activity, "abc"));
    }

    @Test
    public void appIdIsMinuteStampAndFourDigitsAndIsReadBack() {
        String before = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
        String id = SW_General_Class.SW_Generate_App_ID(activity);
        String after = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
        // The id is 16 digits: a 12-digit minute stamp, then four digits whose first is not 0, so
        // the tail runs from 1000 to 9999.
        assertTrue(id, id.matches("\\d{16}") && id.charAt(12) != '0');
        // The clock may pass a minute boundary during the call, so either neighbouring minute is
        // accepted.
        assertTrue(id.startsWith(before) || id.startsWith(after));

        // Before any id is stored the getter returns the text Null; it reads key
        // SW_NVS_APP_ID_Number from preferences SW_NVS_APP.
        assertEquals("Null", SW_General_Class.SW_Get_App_ID(activity));
        activity.getSharedPreferences("SW_NVS_APP", Context.MODE_PRIVATE).edit().putString("SW_NVS_APP_ID_Number", id).commit();
        assertEquals(id, SW_General_Class.SW_Get_App_ID(activity));
    }

    @Test
    public void timesAndShamsiDates() {
        Date now = new Date();
        assertEquals(new SimpleDateFormat("yy/MM/dd,HH:mm").format(now), SW_General_Class.SW_Get_Time_Now());
        assertEquals(new SimpleDateFormat("yyyy-MM").format(now), SW_General_Class.SW_Get_Time_Now_Custom("yyyy-MM"));

        Calendar persian = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        persian.setTime(now);
        // ICU months count from 0, hence the +1. The date helper pads month and day to two digits,
        // and the time helper does not, as the two patterns show.
        int year = persian.get(Calendar.YEAR), month = persian.get(Calendar.MONTH) + 1, day = persian.get(Calendar.DAY_OF_MONTH);
        assertEquals(String.format("%d-%02d-%02d", year, month, day), SW_General_Class.SW_Get_Date_Now_Shamsi());
        assertTrue(SW_General_Class.SW_Get_Time_Now_Shamsi(), SW_General_Class.SW_Get_Time_Now_Shamsi()
                .matches("\\(" + year + "-" + month + "-" + day + "\\)\\(\\d{1,2}-\\d{1,2}-\\d{1,2}\\)"));
    }

    @Test
    public void phoneNumbersConvertBothWays() {
        // A leading 0 becomes 98, and the reverse conversion turns it back.
        assertEquals("989121234567", SW_General_Class.SW_Convert_091xxxxx_to_989xxxxx("09121234567"));
        assertEquals("09121234567", SW_General_Class.SW_Convert_989xxxxx_to_091xxxxx("989121234567"));
        try {
            // A number too short for the conversion throws instead of returning a value.
            SW_General_Class.SW_Convert_091xxxxx_to_989xxxxx("0912");
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void memoryFilesAndPreferences() {
        SW_Memory.SW_Write_to_Memory(activity, true, null, "data.txt", "hello");
        assertEquals("hello", SW_Memory.SW_Raed_by_Memory(activity, true, null, "data.txt"));
        // A missing file does not throw; its exception text is returned as the content.
        assertTrue(SW_Memory.SW_Raed_by_Memory(activity, true, null, "missing.txt").startsWith("java.io.FileNotFoundException"));

        // An unset key reads as an empty string.
        assertEquals("", SW_Memory.SW_Get_String_SharedPreferences(activity, "File", "Key"));
        SW_Memory.SW_Set_String_SharedPreferences(activity, "File", "Key", "Value");
        assertEquals("Value", SW_Memory.SW_Get_String_SharedPreferences(activity, "File", "Key"));

        // each read closes its file
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 100; i++) {
            SW_Memory.SW_Raed_by_Memory(activity, true, null, "data.txt");
        }
        // Counts this process's open descriptors. Leaving each of the 100 reads open would add
        // about 100, so fewer than 50 new ones means the reads close their files.
        assertTrue(new File("/proc/self/fd").list().length < open + 50);
    }

    @Test
    public void permissionsAreRequestedUnderTheirOwnCode() {
        // Without the permission the check returns false and requests it under its own request
        // code.
        assertFalse(SW_Permission.SW_SMS_Permissions(activity));
        assertEquals(SW_Permission.SW_REQUEST_CODE_SMS_PERMISSION, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(SW_Permission.SW_Location_Permissions(activity));
        assertEquals(SW_Permission.SW_REQUEST_CODE_LOCATION_PERMISSION, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        assertTrue(SW_Permission.SW_SMS_Permissions(activity));
    }

    @Test
    public void mapCentresOnTheDefaultPointAndATapMovesTheMarker() {
        MapView map = new MapView(activity);
        map.setUseDataConnection(false);
        activity.setContentView(map);
        // The map should be centred on the given point at zoom 18, with one marker.
        SW_OSM_Class.SW_OSM_init(activity, map, 35.7, 51.4);
        // The map needs a measure and a layout before its centre, zoom and projection can be read.
        map.measure(1080, 1920);
        map.layout(0, 0, 1080, 1920);
        Device.idle(10);

        assertEquals(35.7, map.getMapCenter().getLatitude(), 1e-4);
        assertEquals(51.4, map.getMapCenter().getLongitude(), 1e-4);
        assertEquals(18, map.getZoomLevelDouble(), 0);
        ItemizedIconOverlay<?> markers = (ItemizedIconOverlay<?>) map.getOverlays().stream()
                .filter(overlay -> overlay instanceof ItemizedIconOverlay).findFirst().get();
        assertEquals(1, markers.size());

        MotionEvent tap = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 200, 300, 0);
        ((MapEventsOverlay) map.getOverlays().get(0)).onSingleTapConfirmed(tap, map);
        // The expected point is the projection of the tap pixel. The helper must move the single
        // marker and SW_Latitude_Now and SW_Longitude_Now there rather than add a marker.
        IGeoPoint tapped = map.getProjection().fromPixels(200, 300);
        assertEquals(tapped.getLatitude(), SW_OSM_Class.SW_Latitude_Now, 1e-9);
        assertEquals(tapped.getLongitude(), SW_OSM_Class.SW_Longitude_Now, 1e-9);
        // Makes sure the tap moved the point away from the start.
        assertNotEquals(35.7, SW_OSM_Class.SW_Latitude_Now, 1e-4);
        assertEquals(1, markers.size());
        assertEquals(tapped.getLatitude(), markers.getItem(0).getPoint().getLatitude(), 1e-9);
    }

    @Test
    public void deviceChecks() {
        // Robolectric starts with an active network, so the check is true until that network is
        // cleared.
        assertTrue(SW_General_Class.SW_Check_InternetConnected(activity));
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(SW_General_Class.SW_Check_InternetConnected(activity));

        LocationManager location = activity.getSystemService(LocationManager.class);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // Location counts as on when either provider is enabled, so the network provider alone is
        // enough.
        assertFalse(SW_General_Class.SW_Check_On_Location(activity));
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertTrue(SW_General_Class.SW_Check_On_Location(activity));

        assertTrue(SW_General_Class.SW_Check_WiFi_On_or_OFF(activity));
        activity.getSystemService(WifiManager.class).setWifiEnabled(false);
        assertFalse(SW_General_Class.SW_Check_WiFi_On_or_OFF(activity));
        // from Android 10 on an app cannot drop the WiFi connection
        assertFalse(SW_General_Class.SW_Disconnect_WiFi_Target(activity));

        EditText field = new EditText(activity);
        activity.setContentView(field);
        // Returns true for a field shown in the activity.
        assertTrue(SW_General_Class.SW_Exit_Keyboard(activity, field));
    }

    @Test
    public void profileFollowsTheStoredPointer() {
        // With no stored pointer the profile is 0. Pointers 1 to 5 come back as themselves, and 7
        // gives 0.
        assertEquals("0", SW_RedSense_Class.SW_Get_Profile_By_Pointer(activity));
        for (int pointer : new int[]{1, 2, 3, 4, 5, 7}) {
            activity.getSharedPreferences("SW_NVS_AccountActivity_Preferences", 0).edit().putInt("SW_NVS_Account_Activity_Pointer", pointer).commit();
            assertEquals(pointer == 7 ? "0" : String.valueOf(pointer), SW_RedSense_Class.SW_Get_Profile_By_Pointer(activity));
        }
    }
}
