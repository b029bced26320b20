/*
 * Robolectric tests of the launch screen against the local stub server, plus helpers the other
 * activity tests import. launch finds the launcher activity through the package manager, opens it
 * and idles the main looper until the splash has finished and its config request, if one was made,
 * has ended; next then names where it routed. The tests check routing by stored name, that the
 * config sheet's last row fills Constant's fields, and that routing still works with no server or
 * no network.
 */
package com.ixlefen.strangersvideocall.randomvideocall.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

import com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass.Constant;
import com.sun.net.httpserver.HttpServer;

import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Idles the main looper in small steps until done holds: requests and playback run on real threads. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 100 ms looper time plus 5 ms real sleep: the sleep lets a request
        // or player thread progress, and the idling delivers what it posts to the main thread.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        // Asserting after the loop makes a timeout fail the test instead of letting it pass or
        // hang.
        assertTrue(done.getAsBoolean());
    }

    static SharedPreferences prefs() {
        // The file name must be the one the activities write, or the tests would read a different
        // store.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_IxleFenTexStile", Context.MODE_PRIVATE);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Starts the launcher's activity and waits until it has finished and its request has ended. */
    static SplashActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher is looked up from the manifest instead of named, so the cast to
        // SplashActivity also checks that it is the screen launched.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        SplashActivity splash = (SplashActivity) open(type, launcher);
        // A null MyRequestData means no request was made, as when offline; otherwise waiting for
        // FINISHED covers onPostExecute, so Constant is set before the asserts.
        idleUntil(() -> splash.isFinishing()
                && (splash.MyRequestData == null || splash.MyRequestData.getStatus() == AsyncTask.Status.FINISHED));
        return splash;
    }

    @Test
    public void launcherOpensLoginWithoutStoredNameElseStart() throws Exception {
        // The server listens on localhost:8765, the address Constant.CONFIG_SHEET names; stopping
        // it in finally frees the port for the next test.
        HttpServer server = StubServer.start(Path.of("stubs"));
        try {
            assertEquals(LoginActivity.class.getName(), next(launch()));
            // The same launch twice: without a stored name the splash routes to Login, with one to
            // Start.
            prefs().edit().putString("name", "Ann").commit();
            assertEquals(StartActivity.class.getName(), next(launch()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void configSheetSetsConstantsFromItsLastRow() throws Exception {
        Path folder = Files.createTempDirectory("sheet");
        // Two rows; the expected values come from the second, whose timer 12.9 should be truncated
        // to 12, not rounded to 13.
        Files.writeString(folder.resolve("sheet.tsv"), "ad-1\t30\ttoken-1\tx\nad-2\t12.9\ttoken-2\ty\n");
        HttpServer server = StubServer.start(folder);
        try {
            launch();
        } finally {
            server.stop(0);
        }
        // Constant's fields are static, so they can be read after launch returns, once the request
        // has finished.
        assertEquals("ad-2", Constant.ADDDATA);
        assertEquals(12, Constant.TIMER_FULL_ADS);
        assertEquals("token-2", Constant.GetTokenToMe);
    }

    @Test
    public void routesWithoutConfigServerOrNetwork() throws Exception {
        // No server runs here, so the request fails, hands nothing on, and the splash still routes
        // to Login.
        assertEquals(LoginActivity.class.getName(), next(launch()));

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, no request is made, so MyRequestData stays null, yet routing to
        // Login still happens.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        assertNull(splash.MyRequestData);
        assertEquals(LoginActivity.class.getName(), next(splash));
    }
}
