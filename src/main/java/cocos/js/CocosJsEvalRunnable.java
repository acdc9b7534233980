/*
 * Holds one finished script and evaluates it through CocosJavascriptJavaBridge.
 * CocosCallbackBridge queues it on the game thread.
 */
package cocos.js;

import com.cocos.lib.CocosJavascriptJavaBridge;

class CocosJsEvalRunnable implements Runnable {
    final CocosCallbackBridge cocosCallbackBridge;
    final String script;

    CocosJsEvalRunnable(CocosCallbackBridge cocosCallbackBridge, String script) {
        this.cocosCallbackBridge = cocosCallbackBridge;
        this.script = script;
    }

    @Override
    public void run() {
        CocosJavascriptJavaBridge.evalString(script);
    }
}
