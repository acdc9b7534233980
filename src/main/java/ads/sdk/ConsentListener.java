/*
 * Receives the consent result and posts it to SdkContext's handler, so MediationManager is updated
 * on that handler's thread; a failed post is only printed.
 */
package ads.sdk;

import consent.ConsentCallback;

class ConsentListener implements ConsentCallback {
    final AdManager adManager;

    ConsentListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onConsentResult(boolean granted) {
        try {
            SdkContext.getHandler().post(new ConsentRunnable(this, granted));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
