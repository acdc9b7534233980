/*
 * Runnable that stops any running vibration through the app context's system vibrator.
 */
package ads.bridge;

import android.content.Context;
import android.os.Vibrator;

import com.unity3d.sdk.core.AppState;

class CancelVibrationTask implements Runnable {
  @Override public void run() { ((Vibrator) AppState.getContext().getSystemService(Context.VIBRATOR_SERVICE)).cancel(); }
}
