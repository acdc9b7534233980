/*
 * Runnable that passes its stored integer option to NetOptCtrl, but only if SdkConfig's mode value
 * is enabled when it runs.
 */
package ads.bridge;

import com.unity3d.sdk.core.SdkConfig;
import com.unity3d.sdk.core.netopt.netopt.NetOptCtrl;

class NetOptTask implements Runnable {
  final int option;
  NetOptTask(int option) { this.option = option; }
  @Override public void run() { if (SdkConfig.isModeValueEnabled()) { NetOptCtrl.getInstance().netOptCtrl(option); } }
}
