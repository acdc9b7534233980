/*
 * Follows the same evalCallback rules as Cocos2dxEventBridge, for the com.cocos.lib engine
 * classes. The script wraps the callback name and payload in decoded pieces with no game id, and
 * is queued with CocosHelper.runOnGameThread only when the current activity is a CocosActivity. It
 * returns false when debugEnabled is off or the activity is another type.
 */
package cocos.js;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;

import ads.bridge.AdsManager;
import bridge.EngineBridge;
import network.StringCodec;

public class CocosCallbackBridge extends EngineBridge {
    private final String fallback;

    {
        fallback = StringCodec.decode(new byte[]{}, "");
    }

    @Override
    protected boolean evalCallback(String callbackName, String payload) {
        if (!AdsManager.getInstance().debugEnabled) {
            Log.e(StringCodec.decode(new byte[]{}, ""), StringCodec.decode(new byte[]{}, ""));
            return false;
        }

        final String script = StringCodec.decode(new byte[]{}, "") + callbackName
                + StringCodec.decode(new byte[]{}, "") + payload + StringCodec.decode(new byte[]{}, "");
        if (AdsManager.getInstance().getActivity() instanceof CocosActivity) {
            CocosHelper.runOnGameThread(new CocosJsEvalRunnable(this, script));
            return true;
        } else {
            return false;
        }
    }
}
