/*
 * Launches whichever activity the manifest marks as the launcher. AsyncTask work is routed into a
 * paused executor, so the test decides when the splash's background wait runs. waitOut runs the
 * queued tasks, then the main looper, and reads the next started intent from the application's
 * shadow. The checks cover the fullscreen window with no action bar, the hand-off to MenuActivity,
 * and, with no active network, a dialog whose Retry starts the wait again.
 */
package telvevo.uttarakhandlivetv.uttarakhandnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as the launcher does, from the activity that the manifest names.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tasks sent here are queued, not run, until runAll is called.
     */
    private final PausedExecutorService executor = new PausedExecutorService();

    @After
    public void tearDown() {
        // Drops any task still queued so it cannot run into the next test.
        executor.shutdownNow();
    }

    private ActivityController<? extends Activity> launch() throws Exception {
        // Must come before setup(), so that any AsyncTask started while the activity is being
        // created uses the paused executor.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher entry names a class that is not an
        // Activity.
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, launcher).setup();
    }

    /** Runs the splash's wait, then what it posts back to the main thread. */
    private Intent waitOut() {
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started, which the offline test relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void launchOpensMenu() throws Exception {
        ActivityController<? extends Activity> splash = launch();
        assertEquals(Splash.class, splash.get().getClass());
        assertNull(((Splash) splash.get()).getSupportActionBar());
        // FLAG_FULLSCREEN is one bit of the flags mask, so it is tested with & rather than by
        // comparing the whole value.
        assertTrue((splash.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        Intent next = waitOut();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        Activity showing = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        // Only prints the class name; nothing is asserted after the menu is built.
        System.out.println("Showing: " + showing.getClass().getName());
    }

    @Test
    public void withoutNetworkAsksAndRetryWaitsAgain() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network makes the app look offline; the original value kept in network is
        // restored before Retry.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<? extends Activity> splash = launch();
        // With the network off, the wait ends without starting any activity, only the dialog.
        assertNull(waitOut());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Turn On Internet !!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        shadowOf(cm).setActiveNetworkInfo(network);
        // Retry must be clicked after the network is back; idling then runs what the click posted,
        // and waitOut runs the new wait through to MenuActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MenuActivity.class.getName(), waitOut().getComponent().getClassName());
    }
}
