// Stands in for the Cocos engine's CocosHelper: the game's activity.
package com.cocos.lib;

import android.app.Activity;

public class CocosHelper {
    static Activity sActivity;

    public static Activity getActivity() {
        return sActivity;
    }
}
