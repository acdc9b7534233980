/*
 * Runs one vibration of a given length and strength.
 */
package app.sysinfo;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Vibrates the device once.
 */
public class Vibration {

    public static void vibrate(Context context, int milliseconds, int amplitude) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Amplitude must be 1 to 255 or VibrationEffect.DEFAULT_AMPLITUDE.
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude));
    }
}
