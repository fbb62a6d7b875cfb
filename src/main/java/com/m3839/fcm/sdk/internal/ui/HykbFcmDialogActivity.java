/*
 * Shows the anti-addiction notice dialog in a layout chosen by the configured orientation, with
 * one button to enter teen mode and one to dismiss, and ignores key presses. Both orientation
 * workarounds apply only when the device runs exactly API 26. Both rely on isTranslucent, which
 * reads hidden framework members by reflection.
 */
package com.m3839.fcm.sdk.internal.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import sdk.common.ui.view.ViewFinder;
import sdk.fcm.base.config.FcmSdkParams;
import sdk.fcm.core.internal.impl.listener.EnterFcmModeClickListener;
import sdk.fcm.core.internal.impl.listener.KnowClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class HykbFcmDialogActivity extends HykbBaseActivity {
    public TextView contentText;
    public TextView fcmText;
    public TextView knowText;

    // Asks the hidden ActivityInfo.isTranslucentOrFloating whether the window theme is translucent or floating
    public final boolean isTranslucent() {
        // Any reflection failure is printed and leaves false, so the callers fall back to normal
        // orientation handling.
        boolean translucent = false;
        try {
            Class<?> cls = Class.forName("com.android.internal.R$styleable");
            Field field = cls.getField("Window");
            int[] windowAttributes = (int[]) field.get(null);
            TypedArray windowTypedArray = obtainStyledAttributes(windowAttributes);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            translucent = (Boolean) method.invoke(null, windowTypedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return translucent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 26 a translucent activity must not keep a fixed orientation
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucent()) {
                try {
                    // Rewrites the private mActivityInfo field before super.onCreate; if the field
                    // cannot be reached, the exception is only printed and onCreate goes on.
                    Field field = Activity.class.getDeclaredField("mActivityInfo");
                    field.setAccessible(true);
                    ActivityInfo activityInfo = (ActivityInfo) field.get(this);
                    activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                    field.setAccessible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onCreate(savedInstanceState);
        // Only SCREEN_ORIENTATION_LANDSCAPE selects the land layout. Any other value selects the portrait one.
        if(FcmSdkParams.orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setContentView(getResources().getIdentifier("hykb_activity_fcm_dialog_land", "layout", getPackageName()));
        }else {
            setContentView(getResources().getIdentifier("hykb_activity_fcm_dialog", "layout", getPackageName()));
        }
        // Views are looked up by resource name at run time, so both layouts must define
        // tv_content, tv_fcm and tv_know.
        contentText = (TextView) ViewFinder.findView(this, getResources(), "tv_content", "id");
        fcmText = (TextView) ViewFinder.findView(this, getResources(), "tv_fcm", "id");
        knowText = (TextView) ViewFinder.findView(this, getResources(), "tv_know", "id");
        contentText.setText("为呵护未成年人健康成长，游戏内特别推出青少年模式，该模式下仅周五、周六、周日及法定节假日20:00-21:00可以进入游戏，请监护人主动选择，并设置监护密码。");
        fcmText.setText("进入青少年模式（监护人选择）>");
        knowText.setText("我知道了");
        fcmText.setOnClickListener(new EnterFcmModeClickListener(this));
        knowText.setOnClickListener(new KnowClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling the superclass, so the default Activity key
        // handling, back included, is skipped.
        return false;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Same API 26 check as in onCreate: while translucent, an orientation request is dropped
        // instead of being passed to the framework.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucent()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }
}
