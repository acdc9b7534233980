package connection;

import events.ResultListener;
import model.ResultMessage;

import android.text.TextUtils;

class ConfigListener implements ResultListener {
    final AppOpenManager appOpenManager;

    ConfigListener(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onResult(ResultMessage result) {
        if (!TextUtils.isEmpty(result.value)) {
            this.appOpenManager.updateValue(result.value);
        }
    }
}
