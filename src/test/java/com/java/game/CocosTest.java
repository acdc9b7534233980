/*
 * Drives the static Cocos and AppUtils helpers while a set-up AppActivitySDY is running under
 * Robolectric. Each helper is checked through the shadow it affects: the package manager, the
 * queue of started intents, the clipboard, the vibrator, or the log tag where scripts for the
 * engine show up. No helper is passed the activity, so every effect is read back from this
 * activity or its system services.
 */
package com.java.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.KeyEvent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class CocosTest {

    /**
     * A fresh activity is built before each test, so intents and views from one test do not carry
     * into the next.
     */
    private AppActivitySDY activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(AppActivitySDY.class).setup().get();
    }

    /**
     * Each call removes one intent from the shadow's queue and returns null when the queue is
     * empty. An assertion therefore sees only the intent started by the call just before it.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void systemInfoDescribesDeviceAndSignedApp() throws Exception {
        // The byte 0xfe is negative in Java, so this certificate checks that high bytes are
        // formatted as two hex digits and are not sign-extended.
        byte[] cert = {1, 2, 3, (byte) 0xfe};
        PackageInfo own = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName());
        // Replacing the signature on the app's own package info makes both getSystemInfo and
        // getSignatureHex read this certificate.
        own.signatures = new Signature[]{new Signature(cert)};

        JSONObject info = new JSONObject(Cocos.getSystemInfo());
        assertEquals(35, info.getInt("sdk_ver"));
        assertEquals("1.0.1", info.getString("ver"));
        assertEquals(101, info.getInt("ver_code"));
        // The resolution must be two decimal numbers joined by a comma.
        assertTrue(info.getString("resolution").matches("\\d+,\\d+"));
        assertTrue(info.getString("network").matches("WIFI|MOBILE|NONE"));
        assertEquals(0, info.getInt("root"));
        assertEquals(false, info.getBoolean("isLog"));
        assertEquals(true, info.getBoolean("cheack"));
        // %02X writes each digest byte as two upper-case, zero-padded digits (0x0a becomes "0A").
        // The pg_hash is therefore upper-case SHA-1 hex, while getSignatureHex at 249 expects
        // lower case.
        StringBuilder sha1 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA1").digest(cert)) {
            sha1.append(String.format("%02X", b));
        }
        assertEquals(sha1.toString(), info.getString("pg_hash"));
        assertEquals("010203fe", AppUtils.getSignatureHex());

        assertEquals(101, new JSONObject(Cocos.getVerInfo()).getInt("ver_code"));
        assertEquals("", Cocos.getSKey());
    }

    @Test
    public void installedAppIsFoundAndOpened() {
        // For a launch intent to resolve, the package must be installed and have an activity
        // registered with a MAIN/LAUNCHER filter.
        PackageManager pm = activity.getPackageManager();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(pm).installPackage(other);
        ComponentName main = new ComponentName("com.example.other", "com.example.other.Main");
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, launcher);

        // The result is an int, 1 or 0. A prefix of an installed name gives 0, so the match is on
        // the full package name.
        assertEquals(1, Cocos.isAvilible("com.example.other"));
        assertEquals(0, Cocos.isAvilible("com.example.oth"));
        // Each entry in the list is the package name followed by "/".
        assertTrue(AppUtils.listInstalledPackages().contains("com.example.other/"));

        Cocos.openApp("com.example.other");
        assertEquals(main, nextStarted().getComponent());
        // A package that is not installed starts nothing, which is why the queue is empty.
        Cocos.openApp("com.example.oth");
        assertNull(nextStarted());
    }

    @Test
    public void storeUrlShareAndMailOpenTheirScreens() {
        // An empty package id starts no activity.
        Cocos.jumpShop("");
        assertNull(nextStarted());
        Cocos.jumpShop("com.example.game");
        Intent shop = nextStarted();
        // The store link uses the market scheme with the id as a query parameter and is pinned to
        // the Play Store package.
        assertEquals("market://details?id=com.example.game", shop.getDataString());
        assertEquals("com.android.vending", shop.getPackage());

        Cocos.openUrl("https://example.com/a");
        assertEquals("https://example.com/a", nextStarted().getDataString());

        // The share text is wrapped in an ACTION_SEND intent inside a chooser, so the test unwraps
        // EXTRA_INTENT to reach it.
        Cocos.openShare("come play");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("come play", send.getStringExtra(Intent.EXTRA_TEXT));

        // The recipient goes into a mailto URI on ACTION_SENDTO, and the subject goes into
        // EXTRA_SUBJECT.
        Cocos.sendEmail("a@example.com", "Hi", "Body");
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:a@example.com", mail.getDataString());
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void copyPutsTextOnTheClipboard() throws Exception {
        ClipboardManager clipboard =
                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        Cocos.copy("gift code");
        // The clip may appear after the call returns, so the test polls in 20 ms steps for up to 5
        // s of real time before reading it.
        long end = System.currentTimeMillis() + 5000;
        while (!clipboard.hasPrimaryClip() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("gift code", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void clipboardReadTakesAnUnlabelledClipThatIsNotText() throws Exception {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newIntent(null, new Intent("com.example.GIFT")));
        // A one-slot array lets the lambda store any uncaught exception from the thread, which a
        // local variable could not be reassigned to hold.
        Throwable[] failure = new Throwable[1];
        Thread read = new ClipboardReadThread();
        read.setUncaughtExceptionHandler((thread, e) -> failure[0] = e);
        read.start();
        read.join(5000);
        assertNull(failure[0]);
    }

    @Test
    public void shakeRunsTheVibrator() {
        // The duration passes through in milliseconds, so 300 is expected back from the shadow.
        Cocos.shake(300);
        ShadowVibrator vibrator = shadowOf(
                (android.os.Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        assertTrue(vibrator.isVibrating());
        assertEquals(300, vibrator.getMilliseconds());
    }

    @Test
    public void backKeyIsConsumedAndSentToTheScriptOnTheGlThread() {
        Cocos.send("cc.log('hi')");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The back key returns true and is consumed, but its script has not yet been logged; only
        // the earlier send script is.
        assertTrue(scripts().endsWith("cc.log('hi')|"));
        // Running the main looper hands over the queued back-key script, which lands after the
        // earlier one.
        ShadowLooper.idleMainLooper();
        assertTrue(scripts().endsWith("cc.log('hi')|FNative.onKeyDown()|"));
    }

    /**
     * Joins every message under the tag with a "|" after each one, so endsWith checks the order of
     * the latest scripts; for example, "a" then "b" gives "a|b|".
     */
    private static String scripts() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            sb.append(item.msg).append('|');
        }
        return sb.toString();
    }
}
