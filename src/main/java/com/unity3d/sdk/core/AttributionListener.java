package com.unity3d.sdk.core;

import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

// The app's own listener for attribution changes, handed on by analytics.AdjustTracker's listener
class AttributionListener implements OnAttributionChangedListener {
    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        // If attribution.network is null, string concatenation logs the word null.
        Log.v("AttributionListener", "attribution: " + attribution.network);
    }
}
