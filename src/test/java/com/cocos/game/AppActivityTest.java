/*
 * Robolectric test of the launch path. start builds the game's activity through its
 * create-to-resume lifecycle, then drains the main looper so work posted during startup has run.
 * The test checks that launch opens the anti-addiction notice and leaves one view over the
 * content. The SDK test classes reuse start.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.m3839.fcm.sdk.internal.ui.HykbFcmDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /** Starts the game's activity as the launcher does: the notice shows and the splash lies over the game. */
    public static AppActivity start() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Without this, anything posted to the main looper during onCreate would still be pending
        // when the checks run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startRunsTheCheckAndTheSplash() {
        AppActivity activity = start();
        // The notice is the first activity the game's activity started.
        assertEquals(HykbFcmDialogActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Exactly one child under the content frame, which SDKPangleTest removes with a click, as
        // a splash skip does.
        assertEquals(1, content.getChildCount());
    }
}
