/*
 * Drives the app end to end under Robolectric, reaching screens through the launcher intent and
 * the intents earlier screens start; only result builds its screen straight from an intent
 * carrying a value. The helpers chain together: launch resolves the launcher intent, open turns a
 * started intent into a set-up activity, and submit types a name, clicks and returns the next
 * started intent, so open(submit(...)) moves one screen forward. The ad test reads and replaces
 * the application's mainAd and backupAd fields, so it controls what is loaded before each call.
 */
package com.brarovio.love.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** One test for each thing the app does, through the app as Android joins it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * The cast expects the manifest to name ApplicationClass as the application; any other class
     * would throw here.
     */
    private ApplicationClass app() {
        return (ApplicationClass) RuntimeEnvironment.getApplication();
    }

    /** Opens the screen that the intent names, as Android would. */
    private Activity open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named component is not an Activity, so a
        // wrong intent target fails loudly instead of being opened as something else.
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create and resume and makes the screen visible, so
        // views and click listeners are live when submit uses them.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private Activity launch() throws Exception {
        // The package manager resolves the launcher activity declared in the manifest, so this
        // tests the real entry point rather than an assumed class.
        return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Types the name, clicks the button and returns the screen it started, or null. */
    private Intent submit(Activity screen, int field, int button, String name) {
        ((EditText) screen.findViewById(field)).setText(name);
        screen.findViewById(button).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only screens
        // started since the previous one, and null means the click started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void start() throws Exception {
        Activity first = launch();
        assertTrue(first instanceof FirstScreen);
        assertSame(app(), first.getApplication());
        // Both ads are expected to be loaded by the time the first screen is up.
        assertTrue(app().mainAd.isLoaded());
        assertTrue(app().backupAd.isLoaded());
    }

    @Test
    public void yourName() throws Exception {
        Activity first = launch();
        for (String bad : Arrays.asList("", " ")) {
            // Clearing toasts first stops the message from the previous bad name from satisfying
            // this iteration's assertion.
            ShadowToast.reset();
            assertNull(submit(first, R.id.name1, R.id.next, bad));
            assertEquals("please enter valid names", ShadowToast.getTextOfLatestToast());
        }
        Intent next = submit(first, R.id.name1, R.id.next, "Anu");
        assertEquals(Second.class.getName(), next.getComponent().getClassName());
        // The entered name is expected in FirstScreen's static field.
        assertEquals("Anu", FirstScreen.firstName);
    }

    @Test
    public void leave() throws Exception {
        Activity first = launch();
        // A down and an up event are sent together to make a whole back key press.
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to close application?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any work the dialog button posted, so the finishing check
        // sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isFinishing());
        first.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
    }

    @Test
    public void partnersName() throws Exception {
        Activity second = open(submit(launch(), R.id.name1, R.id.next, "ab"));
        // "Ra.vi" checks that a name with punctuation is rejected as well as blank ones.
        for (String bad : Arrays.asList("", " ", "Ra.vi")) {
            ShadowToast.reset();
            assertNull(submit(second, R.id.name2, R.id.button1, bad));
            assertEquals("please enter valid names", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(second.isFinishing());
        Intent result = submit(second, R.id.name2, R.id.button1, "c");
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        // For first name "ab" and partner "c", the started result screen is expected to carry 94
        // in its "value" extra.
        assertEquals(94, result.getIntExtra("value", -1));
        // After starting the result screen, the partner screen is expected to finish.
        assertTrue(second.isFinishing());

        second = open(submit(launch(), R.id.name1, R.id.next, "Ravi"));
        assertEquals(30, submit(second, R.id.name2, R.id.button1, "Sita").getIntExtra("value", -1));
    }

    @Test
    public void result() {
        // The task's background step runs at once, so only the 1.5 s delay is left to the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(app(), Result.class).putExtra("value", 94);
        Result result = Robolectric.buildActivity(Result.class, intent).setup().get();
        TextView quote = result.findViewById(R.id.quote);
        assertTrue(Arrays.asList(result.quotes).contains(quote.getText().toString()));
        assertTrue(quote.getTypeface() != null);
        View bar = result.findViewById(R.id.bar);
        TextView per = result.findViewById(R.id.per);
        assertEquals(View.INVISIBLE, per.getVisibility());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Advancing the clock by 1500 ms runs the delayed step that swaps the progress bar for the
        // percentage.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.INVISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, per.getVisibility());
        assertEquals("94%", per.getText().toString());
    }

    @Test
    public void adGate() throws Exception {
        ApplicationClass app = app();
        Activity current = launch();
        Intent run = new Intent(app, Result.class);

        // With mainAd loaded from launch, the intent is expected to start and mainAd to be loaded
        // again afterwards.
        app.showAdThenLaunch(current, run, true, false);
        assertSame(run, shadowOf(current).getNextStartedActivity());
        assertTrue(app.mainAd.isLoaded());

        // mainAd not loaded: backupAd is shown, and only its listener (here a recording one) runs.
        final boolean[] closed = {false};
        // A fresh InterstitialAd has never been loaded, so isLoaded() returns false for mainAd.
        app.mainAd = new InterstitialAd(app);
        app.backupAd = new InterstitialAd(app);
        app.backupAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0] = true;
            }
        });
        app.backupAd.loadAd(new AdRequest.Builder().build());
        // show() on the loaded backupAd clears its loaded flag and calls only the recording
        // listener, which starts nothing, hence the null check.
        app.showAdThenLaunch(current, run, true, false);
        assertTrue(closed[0]);
        assertNull(shadowOf(current).getNextStartedActivity());

        // Now neither ad is loaded, and the intent is expected to start at once.
        app.backupAd = new InterstitialAd(app);
        app.showAdThenLaunch(current, run, true, false);
        assertSame(run, shadowOf(current).getNextStartedActivity());

        // With these flag values nothing is expected to start, even though no ad is loaded.
        app.showAdThenLaunch(current, run, false, true);
        assertNull(shadowOf(current).getNextStartedActivity());
    }
}
