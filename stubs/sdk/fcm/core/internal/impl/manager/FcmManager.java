// Stands in for the 4399 union anti-addiction SDK.
// The check: with teen mode on at night the night-mode screen, else the notice; once a screen
// closes, the game goes on (code 100) unless it is night in teen mode.
package sdk.fcm.core.internal.impl.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.m3839.fcm.sdk.internal.ui.HykbFcmDialogActivity;
import com.m3839.fcm.sdk.internal.ui.HykbFcmModeActivity;
import com.m3839.union.fcm.UnionFcmListener;

import java.util.Calendar;

public class FcmManager {
    public static class Holder {
        public static final FcmManager INSTANCE = new FcmManager();
    }

    private Activity mActivity;
    private UnionFcmListener mListener;

    public int getNightStartTime() {
        return 22;
    }

    public int getNightEndTime() {
        return 8;
    }

    public boolean isNight(int hour) {
        return hour >= getNightStartTime() || hour < getNightEndTime();
    }

    public void start(Activity activity, UnionFcmListener listener) {
        mActivity = activity;
        mListener = listener;
        if (!showNightMode()) {
            activity.startActivity(new Intent(activity, HykbFcmDialogActivity.class));
        }
    }

    public void onModeActivityClosed() {
        if (!showNightMode()) {
            notifyGame(100, "防沉迷验证通过");
        }
    }

    private boolean showNightMode() {
        if (!FcmPreferences.Holder.INSTANCE.isFcmOpen(mActivity)
                || !isNight(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))) {
            return false;
        }
        openMode(mActivity, true, true);
        return true;
    }

    public void openMode(Context context, boolean fcmOpen, boolean nightMode) {
        context.startActivity(new Intent(context, HykbFcmModeActivity.class)
                .putExtra("key_fcm_is_open", fcmOpen)
                .putExtra("key_is_night_mode", nightMode)
                .putExtra("key_fcm_new", true));
    }

    public void notifyGame(int code, String msg) {
        mListener.onFcm(code, msg);
    }
}
