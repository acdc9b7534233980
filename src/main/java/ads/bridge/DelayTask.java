package ads.bridge;

import com.unity3d.sdk.core.AppState;
import app.sysinfo.Scheduler;

class DelayTask implements Runnable {
  final int milliseconds; final int repeat; DelayTask(int milliseconds, int repeat) { this.milliseconds = milliseconds; this.repeat = repeat; }
  @Override public void run() { Scheduler.schedule(AppState.getContext(), milliseconds, repeat); }
}
