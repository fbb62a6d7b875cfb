// Stands in for the 4399 union anti-addiction SDK.
// No account service runs here: getUser gives a local guest, a plain stand-in value.
package com.m3839.union.fcm;

import android.app.Activity;

import sdk.fcm.base.config.FcmSdkParams;
import sdk.fcm.core.internal.impl.manager.FcmManager;
import sdk.fcm.core.internal.impl.manager.FcmPreferences;

public class UnionFcmSDK {
    public static void initSDK(Activity activity, UnionFcmParam param, UnionFcmListener listener) {
        // The orientation is an ActivityInfo screen orientation.
        FcmSdkParams.orientation = param.orientation;
        FcmPreferences.Holder.INSTANCE.setOrientation(activity, param.orientation);
        FcmManager.Holder.INSTANCE.start(activity, listener);
    }

    public static String getUser() {
        return "guest";
    }
}
