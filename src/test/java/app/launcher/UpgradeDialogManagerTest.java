/*
 * Opens upgrade prompts through CoreManager.showUpgradeDialog on a Robolectric activity, clicks
 * buttons on the latest AlertDialog and reads the intents that get started. A package name makes
 * the positive button open a market details URI, and a URL alone makes it open that URL. A forced
 * prompt's neutral button exits the app, which ExitTrap catches. After an optional prompt is
 * cancelled, a further optional call yields no new dialog. AdsManager's activity and debug flag
 * and UpgradeDialogManager's dismissed flag are shared state, so all three are reset in finally.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import ads.bridge.AdsManager;
import app.sdk.ExitTrap;

@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogManagerTest {

    private static AlertDialog show(boolean exit, String packageName, String url) {
        CoreManager.getInstance().showUpgradeDialog("new version", exit, packageName, url);
        // getLatestAlertDialog gives the newest dialog Robolectric tracked, so a call that shows
        // nothing returns the previous one.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void promptOpensTheStoreOrUrlAndExitsOnlyWhenForced() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsManager ads = AdsManager.getInstance();
        ads.activity = activity;
        // The prompt's gate: nothing in the app sets it, so the test does
        ads.debugEnabled = true;
        try {
            AlertDialog dialog = show(true, "com.example.next", "");
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling lets any work the click posted to the main looper finish before the started
            // intent is read.
            ShadowLooper.idleMainLooper();
            assertEquals("market://details?id=com.example.next",
                    shadowOf(activity).getNextStartedActivity().getDataString());

            // An empty package name with a non-empty URL makes the same button open the URL
            // itself.
            dialog = show(true, "", "https://example.com/next");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("https://example.com/next", shadowOf(activity).getNextStartedActivity().getDataString());

            final AlertDialog forced = show(true, "", "");
            // ExitTrap.run returns the status passed to System.exit, so 0 means the forced prompt
            // ended the app with status 0; null would mean no exit happened.
            assertEquals(Integer.valueOf(0), ExitTrap.run(() -> {
                forced.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
                ShadowLooper.idleMainLooper();
            }));
            // A second idle, outside the trap, runs any main-looper work still queued after the
            // trapped exit cut the first idle short.
            ShadowLooper.idleMainLooper();

            AlertDialog optional = show(false, "", "");
            // The optional prompt is a new dialog, not the forced one reused.
            assertNotSame(forced, optional);
            optional.cancel();
            ShadowLooper.idleMainLooper();
            // After the cancel, a second optional call leaves the cancelled dialog as the latest
            // one, so no new dialog object was created.
            assertSame(optional, show(false, "", ""));
        } finally {
            ads.debugEnabled = false;
            ads.activity = null;
            // Reset so the state left by this test's cancel does not reach later tests.
            UpgradeDialogManager.getInstance().dismissed = false;
        }
    }
}
