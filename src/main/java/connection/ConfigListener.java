package connection;

import events.ResultListener;
import protocol.Message2;

import android.text.TextUtils;

class ConfigListener implements ResultListener {
    final AppOpenManager appOpenManager;

    ConfigListener(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onResult(Message2 result) {
        if (!TextUtils.isEmpty(result.text)) {
            this.appOpenManager.updateValue(result.text);
        }
    }
}
