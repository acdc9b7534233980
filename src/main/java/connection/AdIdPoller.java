/*
 * Polls whether the advertising id has arrived and ends ServerConnection's wait through
 * finishAdIdWait once it has, or once Adjust reports an id, or after enough polls. Each run that
 * is still waiting counts a poll and reposts pollRunnable on the AppState handler 200 ms later.
 */
package connection;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.unity3d.sdk.core.AppState;

class AdIdPoller implements Runnable {
    final ServerConnection serverConnection;

    AdIdPoller(ServerConnection serverConnection) {
        this.serverConnection = serverConnection;
    }

    @Override
    public void run() {
        if (!this.serverConnection.adIdAvailable) {
            this.serverConnection.pollCount++;
            // From the 15th poll, a non-empty Adjust id also ends the wait, and the 30th poll ends
            // it anyway, so at most 29 gaps of 200 ms (about six seconds) pass after polling
            // starts.
            if (this.serverConnection.pollCount >= 15) {
                if (!TextUtils.isEmpty(Adjust.getAdid())) {
                    this.serverConnection.finishAdIdWait();
                    return;
                } else if (this.serverConnection.pollCount >= 30) {
                    this.serverConnection.finishAdIdWait();
                    return;
                }
            }
            AppState.getHandler().postDelayed(this.serverConnection.pollRunnable, 200L);
            return;
        }
        this.serverConnection.finishAdIdWait();
    }
}
