/*
 * Sends each unit event to routing, analytics and revenue reporting, in that order.
 */
package ads.bridge2;

import ads4.UnitCallback;

import ads.bridge.AdRouter;

import analytics.revenue.RevenueTracker;

import app.analytics.AnalyticsTracker;

class UnitEventListener implements UnitCallback {

    final ViewHandler viewHandler;

    UnitEventListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    @Override
    public void onUnitEvent(String event) {
        // An exception in an earlier call stops the later ones, so analytics and revenue run only
        // after routing returns.
        AdRouter.getInstance().onUnitEvent(event);
        AnalyticsTracker.getInstance().trackEvent(event);
        RevenueTracker.getInstance().reportRevenue(event);
    }
}
