// Stands in for the Pangle ad SDK; no ad service runs here.
// The splash is one solid full-size view: a click on it skips, and its countdown ends in time-over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TTSplashAd {
    private static final long COUNTDOWN_MILLIS = 3000;
    private final View mView;

    TTSplashAd(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(0xFF1565C0);
        mView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getSplashView() {
        return mView;
    }

    /**
     * onAdShow and onAdClicked are never called here, while the Pangle SDK reports the show and
     * clicks on the ad.
     */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable timeOver = listener::onAdTimeOver;
        mView.setOnClickListener(v -> {
            handler.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        handler.postDelayed(timeOver, COUNTDOWN_MILLIS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
