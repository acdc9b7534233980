/*
 * Runnable that keeps a duration in milliseconds and an amplitude and vibrates through Vibration
 * with the app context.
 */
package ads.bridge;

import com.unity3d.sdk.core.AppState;
import app.sysinfo.Vibration;

class VibrateTask implements Runnable {
  final int milliseconds; final int amplitude; VibrateTask(int milliseconds, int amplitude) { this.milliseconds = milliseconds; this.amplitude = amplitude; }
  @Override public void run() { Vibration.vibrate(AppState.getContext(), milliseconds, amplitude); }
}
