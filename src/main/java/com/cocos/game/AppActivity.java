/*
 * Launches the game: the engine's own onCreate runs first, and only after it are the SDKs started,
 * with this activity as their context.
 */
package com.cocos.game;

import android.os.Bundle;

import com.cocos.lib.CocosActivity;
import com.cocos.service.SDKWrapper;

/**
 * The launcher activity: the engine starts the game, then SDKWrapper starts the SDKs.
 */
public class AppActivity extends CocosActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.shared().init(this);
    }
}
