package ads.bridge;

import com.unity3d.sdk.core.l_2;
import com.unity3d.sdk.core.netopt.netopt.NetOptCtrl;

class NetOptTask implements Runnable {
  final int option;
  NetOptTask(int opt) { this.option = opt; }
  @Override public void run() { if (l_2.yP()) { NetOptCtrl.getInstance().netOptCtrl(option); } }
}
