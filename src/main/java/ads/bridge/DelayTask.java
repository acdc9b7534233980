package ads.bridge;

import com.unity3d.sdk.core.j_2;
import app.sysinfo.Scheduler;

class DelayTask implements Runnable {
  final int milliseconds; final int repeat; DelayTask(int milliseconds, int repeat) { this.milliseconds = milliseconds; this.repeat = repeat; }
  @Override public void run() { Scheduler.schedule(j_2.getContext(), milliseconds, repeat); }
}
