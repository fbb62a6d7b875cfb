/*
 * Wires the Pangle ad SDK into the game. init starts the SDK asynchronously, and only its success
 * callback creates the shared ad loader and reward slot, then preloads one reward video and shows
 * a full-screen splash over the activity content. Reward-video state lives in static fields shared
 * by all calls: mIsLoaded keeps loads from overlapping and mAd holds the cached ad. playAd shows
 * the cached ad on the UI thread and reports the outcome to script through callJS with event "ad":
 * code 0 on close, and -1 when no ad is ready or playback fails. Each of these outcomes starts a
 * fresh load.
 */
package com.cocos.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.cocos.game.util.UIUtils;
import com.cocos.lib.CocosHelper;
import com.cocos.service.SDKWrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKPangle implements SDKWrapper.SDKInterface {
    /**
     * Set only in the init success callback and null until then, so loadAd does nothing before
     * init succeeds, and loadSplashAd must not run before it.
     */
    private static TTAdNative mTTAdNative;
    /**
     * Reward-video slot reused by every loadAd call.
     */
    private static AdSlot adSlot;
    private static String TAG = "SDKPangle";
    /**
     * Cached reward ad, set when the video is cached and cleared after close or video error;
     * playAd treats null as not ready.
     */
    private static TTRewardVideoAd mAd;
    /**
     * True from the start of a load until a load error, close or video error. A successful load
     * does not clear it, so a cached ad blocks further loads until it has been shown and closed.
     */
    private static boolean mIsLoaded;
    private static void loadAd() {
        if (mTTAdNative == null || mIsLoaded) {
            return;
        }
        // Set before the request so a second call while the load is pending returns early.
        mIsLoaded = true;
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                mAd = null;
                mIsLoaded = false;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
            }

            // Only this cached callback stores the ad; the load callback above only logs, so
            // playAd sees the ad once the video is cached.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoCached show");
                mAd = ad;
            }
        });
    }

    @Override
    public void init(Context context) {
        TTAdSdk.init(context,
                new TTAdConfig.Builder()
                        .appId("YOUR_PANGLE_APP_ID")
                        .useTextureView(true)
                        .appName("迷你勇者大乱斗")
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(true)
                        .directDownloadNetworkType(4)
                        .supportMultiProcess(false)
                        .asyncInit(true)
                        .build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        // success 代表穿山甲初始化完成
                        TTAdManager ttAdManager = TTAdSdk.getAdManager();
                        ttAdManager.requestPermissionIfNecessary(context);
                        mTTAdNative = ttAdManager.createAdNative(context);
                        adSlot = new AdSlot.Builder()
                                .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")
                                .setExpressViewAcceptedSize(500f, 500f)
                                .setOrientation(2)
                                .setAdLoadType(TTAdLoadType.PRELOAD)
                                .build();
                        // Both loads run only after init succeeds, because they need mTTAdNative;
                        // the empty fail callback leaves it null.
                        loadAd();
                        loadSplashAd(context);
                    }

                    @Override
                    public void fail(int code, String message) {
                    }
                });
    }
    /**
     * Full-screen splash slot: width in dp and px, and height measured in px and converted to dp.
     */
    private static void loadSplashAd(Context context) {
        float widthDp = UIUtils.getScreenWidthDp(context);
        int width = UIUtils.getScreenWidthInPx(context);
        int height = UIUtils.getScreenHeight(context);
        float heightDp = UIUtils.px2dip(context, height);
        AdSlot splashSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // The last argument is passed to the loader as its load timeout in milliseconds; the
        // timeout and error callbacks do nothing, so no splash appears in those cases.
        mTTAdNative.loadSplashAd(splashSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onTimeout() {

            }

            @Override
            public void onSplashAdLoad(TTSplashAd splashAd) {
                if (splashAd == null) {
                    return;
                }
                // The splash view is laid over the whole content frame of the Cocos activity. It
                // is removed on skip or when its time runs out, while click and show events leave
                // it in place.
                View view = splashAd.getSplashView();
                if (view != null) {
                    Activity activity = CocosHelper.getActivity();
                    FrameLayout splashContainer = activity.findViewById(android.R.id.content);
                    splashContainer.addView(view);
                    splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onAdSkip() {
                            splashContainer.removeView(view);
                        }

                        @Override
                        public void onAdTimeOver() {
                            splashContainer.removeView(view);
                        }
                    });
                }
            }
        }, 3500);
    }

    public static void playAd(){
        // With no cached ad, a load is started (ignored if one is already pending) and script is
        // told at once with code -1, so the caller gets an answer instead of waiting.
        if (mAd == null){
            loadAd();
            try {
                JSONObject data = new JSONObject();
                data.put("code", -1);
                SDKWrapper.shared().callJS("ad", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        // The listener is set before showing so that close and video error can reset state and
        // load the next ad.
        mAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }
            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                // Both fields are cleared before loadAd; otherwise the mIsLoaded guard would skip
                // the reload. Script gets code 0 on any close, whether or not the video finished.
                mAd = null;
                mIsLoaded = false;
                loadAd();
                try {
                    JSONObject data = new JSONObject();
                    data.put("code", 0);
                    SDKWrapper.shared().callJS("ad", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {
                // Same reset and reload as on close, but reported to script as -1.
                mAd = null;
                mIsLoaded = false;
                loadAd();

                try {
                    JSONObject data = new JSONObject();
                    data.put("code", -1);
                    SDKWrapper.shared().callJS("ad", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
        // The show call is posted to the Android UI thread of the Cocos activity.
        CocosHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAd.showRewardVideoAd(CocosHelper.getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }
        });
    }
}
