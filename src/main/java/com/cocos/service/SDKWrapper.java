/*
 * A single shared instance starts the game's SDKs and forwards events to the game's script as JSON
 * text through JsbBridge. init runs each SDK's own init in turn with the context it is given, as
 * AppActivity does in onCreate.
 */
package com.cocos.service;

import android.content.Context;

import com.cocos.game.sdk.SDKHaoYou;
import com.cocos.game.sdk.SDKPangle;
import com.cocos.lib.JsbBridge;

import org.json.JSONObject;

/**
 * One instance that starts the game's SDKs and hands their events to the game's script.
 */
public class SDKWrapper {
    private static final SDKWrapper mInstance = new SDKWrapper();

    public static SDKWrapper shared() {
        return mInstance;
    }

    public void init(Context context) {
        // The array order is the start order: SDKHaoYou's init finishes before SDKPangle's begins,
        // all on the caller's thread.
        SDKInterface[] sdkClasses = {new SDKHaoYou(), new SDKPangle()};
        for (SDKInterface sdk : sdkClasses) {
            sdk.init(context);
        }
    }

    public void callJS(String event, JSONObject data) {
        // The JSON object goes as its string form, so a null data throws here before anything
        // reaches the script.
        JsbBridge.sendToScript(event, data.toString());
    }

    public interface SDKInterface {
        void init(Context context);
    }
}
