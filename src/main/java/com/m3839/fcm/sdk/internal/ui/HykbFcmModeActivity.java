/*
 * Shows the teen-mode screen in one of three states chosen from intent extras: mode off with an
 * offer to enable it, mode on with options to change the password or disable it, or a night-time
 * notice when the mode is on and nightMode is set. The stored orientation picks the land or
 * portrait layout. Leaving through back or exitMode finishes the activity and, for a screen opened
 * with the fcm_new flag, notifies the manager once.
 */
package com.m3839.fcm.sdk.internal.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdk.common.ui.view.ViewFinder;
import sdk.fcm.core.internal.impl.listener.CloseButtonClickListener;
import sdk.fcm.core.internal.impl.listener.CloseFcmClickListener;
import sdk.fcm.core.internal.impl.listener.OpenFcmClickListener;
import sdk.fcm.core.internal.impl.manager.FcmManager;
import sdk.fcm.core.internal.impl.manager.FcmPreferences;
import sdk.fcm.core.internal.impl.util.DisplayUtils;

public class HykbFcmModeActivity extends HykbBaseActivity {
    public boolean fcmOpen;
    public boolean nightMode;
    /**
     * True when the intent carries key_fcm_new. exitMode clears it after notifying the manager, so
     * the notification fires at most once per instance.
     */
    public boolean fcmNew;
    public boolean closeAllPre;
    /**
     * Orientation read from preferences, with -1 passed as the fallback. Only LANDSCAPE selects
     * the land layout and the landscape margins.
     */
    public int orientation;

    public ImageView closeButton;
    public TextView titleText;
    public TextView contentText;
    public TextView openFcmButton;
    public TextView closeFcmButton;

    public static void finishMode(HykbFcmModeActivity hykbFcmModeActivity) {
        hykbFcmModeActivity.exitMode();
    }

    public static boolean isFcmOpen(HykbFcmModeActivity hykbFcmModeActivity) {
        return hykbFcmModeActivity.fcmOpen;
    }

    public static boolean isNightMode(HykbFcmModeActivity hykbFcmModeActivity) {
        return hykbFcmModeActivity.nightMode;
    }

    public final void exitMode() {
        finish();
        // fcmNew is cleared after the callback, so a second exitMode does not notify again.
        if (fcmNew) {
            FcmManager.Holder.INSTANCE.onModeActivityClosed();
            fcmNew = false;
        }
    }

    public void adjustButtonMargins() {
        // Only landscape changes the content text margins, to 80 dp left and right and 36 dp top;
        // portrait keeps the layout's own margins.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentText.getLayoutParams();
            layoutParams.setMargins(DisplayUtils.dp2px(this, 80f), DisplayUtils.dp2px(this, 36f), DisplayUtils.dp2px(this, 80f), 0);
            contentText.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through exitMode rather than a plain finish, so the fcm_new notification is
        // not skipped.
        exitMode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        orientation = FcmPreferences.Holder.INSTANCE.getOrientation(this, -1);
        setRequestedOrientation(orientation);
        super.onCreate(savedInstanceState);
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setContentView(getResources().getIdentifier("hykb_activity_fcm_mode_land", "layout", getPackageName()));
        } else {
            setContentView(getResources().getIdentifier("hykb_activity_fcm_mode", "layout", getPackageName()));
        }
        fcmOpen = getIntent().getBooleanExtra("key_fcm_is_open", false);
        nightMode = getIntent().getBooleanExtra("key_is_night_mode", false);
        fcmNew = getIntent().getBooleanExtra("key_fcm_new", false);
        closeAllPre = getIntent().getBooleanExtra("key_fcm_close_all_pre", false);
        closeButton = (ImageView) ViewFinder.findView(this, getResources(), "btn_close", "id");
        titleText = (TextView) ViewFinder.findView(this, getResources(), "tv_title", "id");
        contentText = (TextView) ViewFinder.findView(this, getResources(), "tv_content", "id");
        openFcmButton = (TextView) ViewFinder.findView(this, getResources(), "tv_open_fcm", "id");
        closeFcmButton = (TextView) ViewFinder.findView(this, getResources(), "tv_close_fcm", "id");
        // fcmOpen=true with nightMode=false shows the mode-on screen. fcmOpen=false shows the
        // offer whatever nightMode is. fcmOpen=true with nightMode=true reaches the else branch,
        // the night notice with an exit button.
        if (fcmOpen && !nightMode) {
            titleText.setText("青少年模式开启");
            adjustButtonMargins();
            contentText.setText("开启青少年模式后，将自动开启时间锁，时间锁为周五、周六、周日及法定节假日20:00-21:00可以进入游戏，其余时间无法进入游戏。");
            openFcmButton.setText("修改密码");
            closeFcmButton.setText("关闭青少年模式");
            closeFcmButton.setVisibility(View.VISIBLE);
        } else if (!fcmOpen) {
            titleText.setText("青少年模式");
            contentText.setText("为呵护未成年人健康成长，游戏内特别推出青少年模式，该模式下可限制游戏时长等，请监护人主动选择，并设置监护密码。\n\n开启青少年模式后，将自动开启时间锁，时间锁为周五、周六、周日及法定节假日20:00-21:00可以进入游戏，其余时间无法进入游戏。\n\n开启青少年模式，需先设置独立密码，如忘记密码可通过申诉重置密码。");
            // In landscape the lone open button gets a fixed 224 by 40 dp size, centered with zero
            // weight, while the close button is gone.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        DisplayUtils.dp2px(this, 224f), DisplayUtils.dp2px(this, 40f));
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.weight = 0;
                openFcmButton.setLayoutParams(layoutParams);
            }
            openFcmButton.setText("开启青少年模式");
            closeFcmButton.setVisibility(View.GONE);
        } else {
            adjustButtonMargins();
            titleText.setText("夜间模式提醒");
            // The night start and end hours come from the manager and fill the two placeholders in
            // that order.
            contentText.setText(String.format("为呵护青少年健康成长，在青少年模式下，晚上%1$s时至次日早上%2$s时，无法进入游戏。", FcmManager.Holder.INSTANCE.getNightStartTime(), FcmManager.Holder.INSTANCE.getNightEndTime()));
            openFcmButton.setText("退出游戏");
            closeFcmButton.setText("关闭青少年模式");
            closeFcmButton.setVisibility(View.VISIBLE);
        }
        // The close icon is hidden whenever nightMode is true, even in the mode-off state.
        if (nightMode) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
        closeButton.setOnClickListener(new CloseButtonClickListener(this));
        openFcmButton.setOnClickListener(new OpenFcmClickListener(this));
        closeFcmButton.setOnClickListener(new CloseFcmClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int key = event.getKeyCode();
        // In night mode the back key is swallowed
        if (nightMode && key == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Other keys, and back outside night mode, get the default Activity handling.
        return super.onKeyDown(keyCode, event);
    }
}
