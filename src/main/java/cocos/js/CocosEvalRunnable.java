/*
 * Holds one finished script and evaluates it through Cocos2dxJavascriptJavaBridge.
 * Cocos2dxEventBridge queues it on the GL thread.
 */
package cocos.js;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class CocosEvalRunnable implements Runnable {
    final Cocos2dxEventBridge eventBridge;
    final String script;

    CocosEvalRunnable(Cocos2dxEventBridge eventBridge, String script) {
        this.eventBridge = eventBridge;
        this.script = script;
    }

    @Override
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
