/*
 * Checks what the splash screen does before the app opens its menus. With WiFi on, it requests a
 * network and waits for it. When the network arrives, it keeps it in SW_Global_Variable.SW_Network
 * and starts Menu_Super_Admin_Activity. The menu is then measured and drawn to a PNG. With no
 * network, it gives up after a poll limit that lies between 10 and 12 s of looper time. With WiFi
 * off, it opens the WiFi settings. makeWiFiAvailable does the phone's part by adding a connected
 * network and telling every registered callback about it.
 */
package com.example.redsense_1401_07_07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.example.redsense_1401_07_07.SW_Class.SW_Global_Variable;
import com.example.redsense_1401_07_07.SW_StartTime.SW_Splash_Screen;
import com.example.redsense_1401_07_07.Super_Admin_Activity.Menu_Super_Admin_Activity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, as the README's start command runs it: the launcher joins the core board's WiFi and
 * opens the super admin menu. The test plays the phone's part only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** The phone's part: the WiFi network that the app requested becomes available. */
    public static Network makeWiFiAvailable(int id) {
        // Robolectric's shadow of this service holds both the network list and the callbacks that
        // the app registered.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(id);
        // The network is added as a connected WiFi network, so the app finds it both when it looks
        // the network up and when it is notified.
        shadowOf(cm).addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Every registered callback is told, since the test cannot tell which one belongs to the
        // splash screen's request.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        return network;
    }

    @Test
    public void startJoinsTheCoreBoardAndOpensTheSuperAdminMenu() throws Exception {
        try (Device device = new Device()) {
            Activity splash = Robolectric.buildActivity(SW_Splash_Screen.class).setup().get();
            // The splash screen gets a second of looper time to register its network request
            // before the network appears.
            Device.idle(1000);
            Network network = makeWiFiAvailable(7);
            Device.idle(1000);

            // Device.started gives the intent the activity started, or null when it started none,
            // as the poll-limit test relies on.
            Intent next = Device.started(splash);
            assertEquals(Menu_Super_Admin_Activity.class.getName(), next.getComponent().getClassName());
            // The splash screen keeps the network it was given, so the id 7 network is the global
            // one.
            assertEquals(network, SW_Global_Variable.SW_Network);

            ActivityController<Menu_Super_Admin_Activity> menu = Robolectric.buildActivity(Menu_Super_Admin_Activity.class, next).setup();
            View screen = menu.get().getWindow().getDecorView();
            // The window is not attached to a real display, so it is measured and laid out at
            // exactly 1080 by 1920 before it is drawn.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            // NATIVE graphics mode makes this draw real pixels into the bitmap, so the PNG shows
            // the menu.
            screen.draw(new Canvas(bitmap));
            File png = new File("target/start-super-admin-menu.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // A non-empty file shows that the compress step wrote an image.
            assertTrue(png.length() > 0);
        }
    }

    @Test
    public void unavailableNetworkFailsAfterThePollLimit() {
        ActivityController<SW_Splash_Screen> splash = Robolectric.buildActivity(SW_Splash_Screen.class).setup();
        // After 10 s of looper time without a network, the screen is still polling.
        Device.idle(10000);
        assertFalse(splash.get().isFinishing());
        Device.idle(2000);
        // By 12 s the poll limit is reached, so the limit lies between 10 and 12 s.
        assertTrue(splash.get().isFinishing());
        assertEquals("متاسفانه به شبکه متصل نشدیم. دوباره تلاش کنید...", ShadowToast.getTextOfLatestToast());
        assertNull(Device.started(splash.get()));
        // No network ever arrived, so the global stays null and no menu was started.
        assertNull(SW_Global_Variable.SW_Network);

        // trying again replaces the first attempt's network request
        Robolectric.buildActivity(SW_Splash_Screen.class).setup();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // One callback after the second splash screen shows that the first attempt's request was
        // unregistered or replaced, not added to.
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
    }

    @Test
    public void wifiOffAsksForIt() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // WiFi is turned off before the splash screen runs, so its first check already sees it
        // off.
        wifi.setWifiEnabled(false);
        Activity splash = Robolectric.buildActivity(SW_Splash_Screen.class).setup().get();
        // idle(0) runs the work the splash screen posted at start, which shows the toast and
        // starts the settings intent.
        Device.idle(0);
        assertEquals("وایفای را روشن نمایید", ShadowToast.getTextOfLatestToast());
        Intent next = Device.started(splash);
        assertNotNull(next);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, next.getAction());
    }
}
