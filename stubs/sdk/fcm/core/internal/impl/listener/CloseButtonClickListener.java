// Stands in for the 4399 union anti-addiction SDK.
package sdk.fcm.core.internal.impl.listener;

import android.view.View;

import com.m3839.fcm.sdk.internal.ui.HykbFcmModeActivity;

public class CloseButtonClickListener implements View.OnClickListener {
    private final HykbFcmModeActivity activity;

    public CloseButtonClickListener(HykbFcmModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HykbFcmModeActivity.finishMode(activity);
    }
}
