package ads.bridge2;

import ads4.UnitCallback;

import ads.bridge.AdRouter;

import analytics.revenue.RevenueTracker;

import app.analytics.AnalyticsTracker;

class ReportingListener implements UnitCallback {

    final ViewHandler viewHandler;

    ReportingListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    @Override
    public void onUnitEvent(String e) {
        AdRouter.getInstance().onUnitEvent(e);
        AnalyticsTracker.getInstance().trackEvent(e);
        RevenueTracker.getInstance().reportRevenue(e);
    }
}
