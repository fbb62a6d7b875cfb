// Stands in for the Pangle ad SDK; no ad service runs here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public void requestPermissionIfNecessary(Context context) {
        // No permission to ask for here.
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
