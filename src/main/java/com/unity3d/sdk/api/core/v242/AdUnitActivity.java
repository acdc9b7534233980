package com.unity3d.sdk.api.core.v242;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The Cocos activity that the game's activity builds on.
 */
public class AdUnitActivity extends Cocos2dxActivity {
}
