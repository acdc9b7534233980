/*
 * Runnable that reads the advertising identifier through the HMS AdvertisingIdClient, logs it and
 * saves it under a decoded key in app storage. Any exception is caught and logged at info level,
 * so run never throws.
 */
package analytics;

import app.sysinfo.AppUtils;

import android.util.Log;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import network.StringCodec.StringDecoder;

class AdvertisingIdFetcher implements Runnable {
    @Override
    public void run() {
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(AdjustContextHolder.getContext());
            // A null info leaves the stored identifier unchanged.
            if (advertisingIdInfo != null) {
                String id = advertisingIdInfo.getId();
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + id);
                AppUtils.setString(AdjustContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), id);
            }
        } catch (Exception exception) {
            Log.i(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + exception.toString());
        }
    }
}
