/*
 * Runnable that shows an interstitial only after two gates pass: a sampling check at the core
 * manager's rate, and a minimum gap since the last timestamp AdConfigManager recorded. If either
 * gate fails, it logs and returns without showing.
 */
package ads.bridge;

import android.app.Activity;
import android.util.Log;

import ads.sdk.AdManager;
import network.StringCodec;
import ads.controller.AdConfigManager;
import app.sysinfo.AppUtils;
import app.launcher.CoreManager;

import java.util.Date;

class ShowPacedInterstitialTask implements Runnable {
  final Activity activity; final String placementId;
  ShowPacedInterstitialTask(Activity activity, String placementId) { this.activity = activity; this.placementId = placementId; }
  @Override public void run() {
    // Sampling at the configured rate; a miss skips the show.
    boolean sample = AppUtils.shouldSample(CoreManager.getInstance().getSampleRate());
    if (!sample) { Log.v(SdkBridge.TAG,StringCodec.decode(new byte[]{}, "")); return; }
    long now = new Date().getTime();
    // The threshold is in seconds and the gap in milliseconds, hence the factor of 1000: with a
    // threshold of 30, a gap of 29000 ms is refused and 30000 ms passes.
    if (now - AdConfigManager.getInstance().getLastTimestamp() < CoreManager.getInstance().getThreshold() * 1000.0F) { Log.v(SdkBridge.TAG,StringCodec.decode(new byte[]{}, "")); return; }
    AdManager.getInstance().showInterstitial(activity, placementId);
  }
}
