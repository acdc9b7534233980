package ads.bridge;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.unity3d.sdk.core.AppState;

// Vibrates a waveform: the pattern lists its on/off times in milliseconds, split by commas, and
// the index is where it repeats from (-1: once).
class VibrateWaveformTask implements Runnable {
  final String pattern; final int repeat; VibrateWaveformTask(String pattern, int repeat) { this.pattern = pattern; this.repeat = repeat; }
  @Override public void run() {
    String[] parts = pattern.split(",");
    long[] timings = new long[parts.length];
    // Entries may carry spaces, and a non-numeric entry throws NumberFormatException before any
    // vibration. For example, "0, 200, 100" gives {0, 200, 100}.
    for (int i = 0; i < parts.length; i++) { timings[i] = Long.parseLong(parts[i].trim()); }
    ((Vibrator) AppState.getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createWaveform(timings, repeat));
  }
}
