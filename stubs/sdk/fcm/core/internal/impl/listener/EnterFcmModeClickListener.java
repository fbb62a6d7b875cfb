// Stands in for the 4399 union anti-addiction SDK.
package sdk.fcm.core.internal.impl.listener;

import android.view.View;

import com.m3839.fcm.sdk.internal.ui.HykbFcmDialogActivity;

import sdk.fcm.core.internal.impl.manager.FcmManager;
import sdk.fcm.core.internal.impl.manager.FcmPreferences;

public class EnterFcmModeClickListener implements View.OnClickListener {
    private final HykbFcmDialogActivity activity;

    public EnterFcmModeClickListener(HykbFcmDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        FcmManager.Holder.INSTANCE.openMode(activity, FcmPreferences.Holder.INSTANCE.isFcmOpen(activity), false);
    }
}
