package ads.bridge;

// Asks for a runtime permission; the answer reaches AdsManager.onRequestPermissionsResult.
class RequestPermissionTask implements Runnable {
  final String permission; final int requestCode; RequestPermissionTask(String permission, int requestCode) { this.permission = permission; this.requestCode = requestCode; }
  /**
   * getActivity() must return a live Activity when this runs; with null the call throws.
   */
  @Override public void run() { AdsManager.getInstance().getActivity().requestPermissions(new String[]{permission}, requestCode); }
}
