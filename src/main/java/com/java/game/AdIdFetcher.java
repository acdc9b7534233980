/*
 * Fetches the Google advertising ID off the main thread into AppUtils.IDFA. On any exception, IDFA
 * keeps its previous value.
 */
package com.java.game;

final class AdIdFetcher implements Runnable {

    @Override
    public void run() {
        try {
            // 谷歌广告idfa
            AppUtils.IDFA = GoogleAdId.getGoogleAdId(AppUtils.getActivity().getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
