// Stands in for the Pangle ad SDK; no ad service runs here.
// Showing plays the ad straight through to its close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd {
    private RewardAdInteractionListener mListener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * All callbacks run inside this call with no screen shown, while the Pangle SDK plays the ad
     * in its own activity and reports later.
     */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            mListener.onVideoError();
            return;
        }
        mListener.onAdShow();
        mListener.onVideoComplete();
        mListener.onRewardVerify(true, 1, "", 0, "");
        mListener.onRewardArrived(true, 0, new Bundle());
        mListener.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
