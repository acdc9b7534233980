/*
 * Result callback that passes a non-empty result.text to ServerConnection.updateValue; a result
 * with null or empty text causes no call.
 */
package connection;

import events.ResultListener;
import protocol.Message2;

import android.text.TextUtils;

class ConfigListener implements ResultListener {
    final ServerConnection serverConnection;

    ConfigListener(ServerConnection serverConnection) {
        this.serverConnection = serverConnection;
    }

    @Override
    public void onResult(Message2 result) {
        if (!TextUtils.isEmpty(result.text)) {
            this.serverConnection.updateValue(result.text);
        }
    }
}
