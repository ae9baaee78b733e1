/*
 * Runs a local HTTP server as a separate Java process on a free loopback port and routes the app's
 * plain HTTP through it by setting the JVM's proxy properties. Every line the server prints is
 * collected in requests. The constructor waits for the first output line to contain listening
 * before it aims the proxy; after that, a daemon thread appends each further line. The static
 * helpers advance Robolectric's paused main looper. waitFor alternates 1 ms of looper time with 1
 * ms of real sleep, so background threads and main-thread callbacks both make progress.
 */
package com.example.redsense_1401_07_07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/**
 * The device stand-in (stubs/device) on a free loopback port, with the JVM's HTTP proxy aimed at it,
 * and the host's side of a run: the main looper driven in step with real time while the app's
 * requests travel.
 */
public final class Device implements AutoCloseable {

    /**
     * Written by the reader thread and read by the test thread, hence a copy-on-write list.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Process process;

    public Device() throws Exception {
        this("stubs/device/data");
    }

    /** The stand-in serving the JSON files of the given folder; any other file it answers with 404. */
    public Device(String data) throws Exception {
        int port = freePort();
        // Starts the server with the same java launcher that runs the tests, falling back to java
        // on the path; the port and the data folder are its arguments.
        process = new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"),
                "stubs/device/DeviceStandIn.java", String.valueOf(port), data).redirectErrorStream(true).start();
        BufferedReader lines = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String first = lines.readLine();
        // If the process prints something else first, the failure message shows that line.
        assertTrue(first, first != null && first.contains("listening"));
        // Error output is merged into this stream, so it lands in requests too.
        Thread reader = new Thread(() -> lines.lines().forEach(requests::add));
        reader.setDaemon(true);
        reader.start();
        // Aimed only after the server is listening, so no request goes to a port nobody holds yet.
        aimProxyAt(port);
    }

    /** Stops the stand-in; requests then fail at its closed port and never leave this machine. */
    @Override
    public void close() throws Exception {
        process.destroy();
        // Waiting for the exit ensures the process has ended before the next test starts another.
        process.waitFor();
    }

    /** Waits until the stand-in has printed a request line starting with the given text. */
    public void awaitRequest(String start) {
        waitFor(() -> requests.stream().anyMatch(line -> line.startsWith(start)));
    }

    /** Gives the app time to send, then checks that no request line starts with the given text. */
    public void assertNothingSent(String start) throws Exception {
        // 100 ms of looper time lets the screen start a request, and 300 ms of real time lets that
        // request reach the server.
        idle(100);
        Thread.sleep(300);
        assertEquals(requests.toString(), 0, count(start));
    }

    public long count(String start) {
        return requests.stream().filter(line -> line.startsWith(start)).count();
    }

    public static void aimProxyAt(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public static int freePort() throws Exception {
        // Port 0 lets the system choose an unused loopback port. The socket closes on return so
        // the server process can bind that port.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    /** Runs the main looper a millisecond at a time, in step with real time, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // Fails after 20 s of real time. The condition is checked before each step, so a condition
        // that already holds returns at once.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle(1);
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity that the screen started, passing over the permission requests before it. */
    public static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when the screen started nothing besides permission requests.
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /** Clicks a view of the dialog shown last, such as its Ok or No button. */
    public static void click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        // Runs the work the click left pending on the main looper.
        idle(0);
    }
}
