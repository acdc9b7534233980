package ads4;

class InterstitialLoadRunnable implements Runnable {
    final InterstitialManager manager;

    InterstitialLoadRunnable(InterstitialManager this$0) {
        this.manager = this$0;
    }

    @Override
    public void run() {
        if (this.manager.interstitialAd != null) {
            this.manager.interstitialAd.loadAd();
        }
    }
}
