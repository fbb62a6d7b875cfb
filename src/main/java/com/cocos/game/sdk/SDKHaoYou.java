/*
 * Initializes the anti-addiction service in landscape orientation against the current Cocos
 * activity and reacts to its status callbacks. One code fetches the user, two codes end the
 * process, and any other code shows its message as a short toast.
 */
package com.cocos.game.sdk;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.widget.Toast;

import com.cocos.lib.CocosHelper;
import com.cocos.service.SDKWrapper;
import com.m3839.union.fcm.UnionFcmListener;
import com.m3839.union.fcm.UnionFcmParam;
import com.m3839.union.fcm.UnionFcmSDK;

public class SDKHaoYou implements SDKWrapper.SDKInterface {
    @Override
    public void init(Context context) {
        UnionFcmParam fcmParam = new UnionFcmParam.Builder()
                .setContact("contact@studio.example")
                .setGameId("YOUR_GAME_ID")
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                .build();
        UnionFcmSDK.initSDK(CocosHelper.getActivity(), fcmParam, new UnionFcmListener() {
            @Override
            public void onFcm(int code, String msg) {
                // Code 100 requests the user and returns before the toast, so no message is shown
                // for it.
                if(code == 100){
                    UnionFcmSDK.getUser();
                    return;
                }
                if (1102 == code || 2005 == code) {
                    System.exit(0);
                    return;
                }
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
