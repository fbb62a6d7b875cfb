// Stands in for the 4399 union anti-addiction SDK.
package sdk.fcm.core.internal.impl.listener;

import android.view.View;

import com.m3839.fcm.sdk.internal.ui.HykbFcmDialogActivity;

import sdk.fcm.core.internal.impl.manager.FcmManager;

public class KnowClickListener implements View.OnClickListener {
    private final HykbFcmDialogActivity activity;

    public KnowClickListener(HykbFcmDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        FcmManager.Holder.INSTANCE.onModeActivityClosed();
    }
}
