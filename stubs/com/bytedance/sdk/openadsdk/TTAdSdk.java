// Stands in for the Pangle ad SDK; no ad service runs here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final TTAdManager sAdManager = new TTAdManager();

    /**
     * fail is never called here; the Pangle SDK's init can report failure through it.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (config.asyncInit) {
            new Handler(Looper.getMainLooper()).post(callback::success);
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
