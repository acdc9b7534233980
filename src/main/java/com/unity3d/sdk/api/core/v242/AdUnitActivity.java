package com.unity3d.sdk.api.core.v242;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import ads.bridge.AdsManager;
import cocos.js.Cocos2dxEventBridge;

/**
 * The Cocos activity that the game's activity builds on. It hands itself, the engine's event
 * bridge and its content view to the app's ad manager, and passes on the results it is given.
 */
public class AdUnitActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs after the engine's own setup, so the ad manager gets a created activity and its
        // content view.
        super.onCreate(savedInstanceState);
        AdsManager.getInstance().initialize(this, new Cocos2dxEventBridge(), findViewById(android.R.id.content));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The engine sees each result before the ad manager does.
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handed on whatever their request code, and the ad manager decides which ones
        // it owns.
        AdsManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AdsManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
