/*
 * Handles the asynchronous reply to the message-id request made by ReportManager.requestMsgId.
 * Every outcome clears the manager's requestInFlight flag, so a later request can be issued. A
 * zero status code supplies an id from a nested object: the manager's acknowledged id is raised,
 * the manager is marked registered, and a flush is triggered. Any other status is reported through
 * EventReporter, and so is a null body string.
 */
package app.device;

import app.sdk.AppContext;

import android.util.Log;

import java.io.IOException;

import network.StringCodec.StringDecoder;
import net.EventReporter;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

class ReportCallback implements Callback {

    final String url;
    final ReportManager reportManager;

    ReportCallback(ReportManager reportManager,String url) {
        this.reportManager = reportManager;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        reportManager.requestInFlight = false;
    }

    @Override
    public void onResponse(Call call, Response response)
            throws IOException {
        // Cleared before parsing, so a malformed or failing body cannot leave the flag set.
        reportManager.requestInFlight = false;
        try {
            String result = response.body().string();
            if (result != null) {
                JSONObject json = new JSONObject(result);
                long statusCode = json.getLong(StringDecoder.decode(new byte[]{}, ""));
                if (statusCode == 0) {
                    long minId = json.getJSONObject(StringDecoder.decode(new byte[]{}, "")).getLong(StringDecoder.decode(new byte[]{}, ""));
                    // updateAckedId only moves forward, so a smaller server value is ignored.
                    // registered must be set before flush so that flushEvents sends events instead
                    // of asking for an id again.
                    reportManager.updateAckedId(minId);
                    reportManager.registered = true;
                    reportManager.flush();
                    Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + minId);
                    return;
                }
                try {
                    EventReporter.report(AppContext.getContext(), StringDecoder.decode(new byte[]{}, "") + statusCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    EventReporter.report(AppContext.getContext(), StringDecoder.decode(new byte[]{}, "") + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportManager.requestInFlight = false;
        }
    }
}
