// Stands in for the 4399 union anti-addiction SDK.
// In the night-mode state the button quits the game (2005); otherwise it keeps a new guardian password.
package sdk.fcm.core.internal.impl.listener;

import android.view.View;

import com.m3839.fcm.sdk.internal.ui.HykbFcmModeActivity;

import sdk.fcm.core.internal.impl.manager.FcmManager;
import sdk.fcm.core.internal.impl.manager.FcmPreferences;

public class OpenFcmClickListener implements View.OnClickListener {
    private final HykbFcmModeActivity activity;

    public OpenFcmClickListener(HykbFcmModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (HykbFcmModeActivity.isFcmOpen(activity) && HykbFcmModeActivity.isNightMode(activity)) {
            FcmManager.Holder.INSTANCE.notifyGame(2005, "退出游戏");
            return;
        }
        PasswordDialog.show(activity, password -> {
            FcmPreferences.Holder.INSTANCE.setPassword(activity, password);
            HykbFcmModeActivity.finishMode(activity);
        });
    }
}
