/*
 * Checks StartActivity's one-time consent, then runs SplashActivity against a separate Java
 * process on port 8080 that prints each field it receives as key=value and is given its answer
 * through its arguments. Each test starts its own server, waits for it to listen and stops it
 * afterwards; one test starts none to reach the error path.
 */
package com.torvilor.chatonline24;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import app.util.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** StartActivity's consent and the splash screen's talk with the server stand-in on port 8080. */
@RunWith(RobolectricTestRunner.class)
public class StartSplashTest {
    private static final String URL = "http://127.0.0.1/page";
    private Process server;
    private BufferedReader serverOut;
    private SplashActivity splash;

    @After public void stopServer() throws Exception {
        // Kills the process and waits for it to exit so port 8080 is free for the next test.
        if (server != null) server.destroyForcibly().waitFor();
    }

    /**
     * Runs the server's source file directly with this JVM's java launcher, which compiles a
     * single-file program on the fly.
     */
    private void startServer(String... answer) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "stubs/server/DeviceInfoServer.java", "8080"));
        cmd.addAll(List.of(answer));
        // Stderr is merged in, so a compile or bind error shows up in the assertion message.
        server = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        serverOut = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        String first = serverOut.readLine();
        // Waiting for the "Listening" line keeps the splash from sending before the port is open.
        assertTrue(first, first.startsWith("Listening"));
    }

    // Starts the splash, waits for the server's answer, then lets the 3 s animation end. The paused
    // Choreographer draws a frame only when the clock moves (else idle() would run the whole
    // animation at once); the short steps let the first frames lift the layout barrier that holds
    // Volley's answer back.
    private Intent screenAfterSplash() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The ANDROID_ID set here is expected back as install_uuid.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "uuid-1");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Up to 150 passes of 20 ms real sleep give Volley's network thread time, while the looper
        // advances only 10 ms each, 1.5 s at most, so the 3 s animation cannot end first.
        for (int i = 0; i < 150 && splash.hasStarted == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 40 steps of 100 ms, 4 s, carry the animation past its end.
        for (int i = 0; i < 40; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test public void acceptIsStoredAndLaterLaunchGoesStraightToSplash() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(shadowOf(first).getNextStartedActivity());
        first.findViewById(R.id.btnAccept).performClick();
        assertTrue(Utils.preferences.getBoolean("accepted", false));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // A second StartActivity reads the flag stored by the first.
        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        // It also finishes itself, so back does not return to the consent screen.
        assertTrue(later.isFinishing());
    }

    @Test public void serverReceivesTheSevenFields() throws Exception {
        startServer();
        long before = System.currentTimeMillis();
        screenAfterSplash();
        Map<String, String> got = new HashMap<>();
        while (serverOut.ready()) {
            // A limit of 2 keeps any '=' inside a value.
            String[] f = serverOut.readLine().split("=", 2);
            if (f.length == 2) got.put(f[0], f[1]);
        }
        // The timestamp varies, so it is removed and checked against the window around the splash.
        long time = Long.parseLong(got.remove("deviseTime"));
        assertTrue(time >= before && time <= System.currentTimeMillis());
        assertEquals(Map.of("install_uuid", "uuid-1", "deviceName", Build.MANUFACTURER + " " + Build.MODEL,
                "lang", Locale.getDefault().getLanguage(), "name", splash.getString(R.string.app_name),
                "packageName", "com.torvilor.chatonline24", "simcard", "true"), got);
    }

    @Test public void answeredUrlOpensContentAfterAnimation() throws Exception {
        startServer(URL);
        Intent next = screenAfterSplash();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(URL, next.getStringExtra("value"));
    }

    @Test public void emptyAnswerOpensMain() throws Exception {
        startServer();
        assertEquals(MainActivity.class.getName(), screenAfterSplash().getComponent().getClassName());
    }

    @Test public void unreachableServerOpensMain() throws Exception {
        // No server is started, so the request fails and the error path must still lead to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), screenAfterSplash().getComponent().getClassName());
    }
}
