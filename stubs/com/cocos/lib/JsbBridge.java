// Stands in for the Cocos engine's script bridge: no script runs here, so what the game's script
// would be sent is logged under the tag JsbBridge.
package com.cocos.lib;

import android.util.Log;

public class JsbBridge {
    public static void sendToScript(String event, String data) {
        Log.i("JsbBridge", event + " " + data);
    }
}
