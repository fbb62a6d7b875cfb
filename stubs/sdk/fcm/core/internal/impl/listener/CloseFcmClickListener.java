// Stands in for the 4399 union anti-addiction SDK.
// Teen mode goes off only with the kept guardian password; a wrong one is reported as 2003.
package sdk.fcm.core.internal.impl.listener;

import android.view.View;

import com.m3839.fcm.sdk.internal.ui.HykbFcmModeActivity;

import sdk.fcm.core.internal.impl.manager.FcmManager;
import sdk.fcm.core.internal.impl.manager.FcmPreferences;

public class CloseFcmClickListener implements View.OnClickListener {
    private final HykbFcmModeActivity activity;

    public CloseFcmClickListener(HykbFcmModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PasswordDialog.show(activity, password -> {
            if (password.equals(FcmPreferences.Holder.INSTANCE.getPassword(activity))) {
                FcmPreferences.Holder.INSTANCE.setPassword(activity, null);
                HykbFcmModeActivity.finishMode(activity);
            } else {
                FcmManager.Holder.INSTANCE.notifyGame(2003, "密码错误");
            }
        });
    }
}
