package ads.bridge;

// Asks for a runtime permission; the answer reaches AdsManager.onRequestPermissionsResult.
class StringIntTask implements Runnable {
  final String permission; final int requestCode; StringIntTask(String p, int c) { this.permission = p; this.requestCode = c; }
  @Override public void run() { AdsManager.getInstance().getActivity().requestPermissions(new String[]{permission}, requestCode); }
}
