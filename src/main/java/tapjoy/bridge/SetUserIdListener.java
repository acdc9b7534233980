/*
 * Callback for the Tapjoy.setUserID calls issued by UserIdRetryTask; both outcomes are only
 * logged, and neither schedules another attempt.
 */
package tapjoy.bridge;

import network.StringCodec;

import android.util.Log;

import com.tapjoy.TJSetUserIDListener;

class SetUserIdListener implements TJSetUserIDListener {
    final UserIdRetryTask userIdRetryTask;

    SetUserIdListener(UserIdRetryTask task) {
        this.userIdRetryTask = task;
    }

    @Override
    public void onSetUserIDFailure(String error) {
        Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
    }

    @Override
    public void onSetUserIDSuccess() {
        Log.v(StringCodec.StringDecoder.decode(new byte[0], ""), StringCodec.StringDecoder.decode(new byte[0], ""));
    }
}
