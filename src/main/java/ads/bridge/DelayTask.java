package ads.bridge;

import com.unity3d.sdk.core.AppState;
import app.sysinfo.Vibration;

class DelayTask implements Runnable {
  final int milliseconds; final int repeat; DelayTask(int milliseconds, int repeat) { this.milliseconds = milliseconds; this.repeat = repeat; }
  @Override public void run() { Vibration.vibrate(AppState.getContext(), milliseconds, repeat); }
}
