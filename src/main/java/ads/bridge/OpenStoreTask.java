package ads.bridge;

import app.sysinfo.AppUtils;

class OpenStoreTask implements Runnable {
  final String url; OpenStoreTask(String u) { this.url = u; }
  @Override public void run() { AppUtils.openUrl(AdsManager.getInstance().getActivity(), url); }
}
