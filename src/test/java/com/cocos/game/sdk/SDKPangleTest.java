/*
 * Robolectric tests of SDKPangle's splash and rewarded video, judged by what reaches the script:
 * the bridge logs each event under the tag JsbBridge, and sentToScript gathers those lines in
 * order. Ad loads answer at once, succeeding or failing by the device's connectivity, so each
 * playAd's outcome shows right away.
 */
package com.cocos.game.sdk;

import static com.cocos.game.AppActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** SDKPangle's state is static: each test starts the game, after which one rewarded ad is cached. */
@RunWith(RobolectricTestRunner.class)
public class SDKPangleTest {
    /**
     * Code 0 is sent when a shown ad closes, and -1 when no ad can be shown, whether none is
     * cached or the video fails.
     */
    private static final String CLOSED = "ad {\"code\":0}";
    private static final String NO_AD = "ad {\"code\":-1}";

    private static List<String> sentToScript() {
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JsbBridge")) {
            sent.add(item.msg);
        }
        return sent;
    }

    @Test
    public void splashIsRemovedOnSkipAndOnTimeOver() {
        FrameLayout content = start().findViewById(android.R.id.content);
        // A click on the splash view skips it, and the splash is taken off at once.
        content.getChildAt(0).performClick();
        assertEquals(0, content.getChildCount());
        // A second game activity brings a fresh splash, this time left to time out.
        content = start().findViewById(android.R.id.content);
        // Four seconds passes the splash's three-second countdown, so time-over fires and removes
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void rewardedVideoReportsCloseAndLoadsTheNext() {
        start();
        // The first play shows the ad cached at start, and its close loads the next one, which the
        // second play shows.
        SDKPangle.playAd();
        SDKPangle.playAd();
        assertEquals(List.of(CLOSED, CLOSED), sentToScript());
    }

    @Test
    public void loadErrorLetsTheNextPlayRetry() {
        ConnectivityManager manager = start().getSystemService(ConnectivityManager.class);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Offline: the first play still shows the ad cached at start, but the reload after it
        // fails, so the second play finds nothing and sends -1.
        shadowOf(manager).setActiveNetworkInfo(null);
        SDKPangle.playAd();
        SDKPangle.playAd();
        shadowOf(manager).setActiveNetworkInfo(network);
        // Back online, this play still finds no ad and sends -1 but starts a load that succeeds,
        // so the last play shows an ad.
        SDKPangle.playAd();
        SDKPangle.playAd();
        assertEquals(List.of(CLOSED, NO_AD, NO_AD, CLOSED), sentToScript());
    }

    @Test
    public void videoErrorReportsMinusOne() {
        // A finished activity makes the show report a video error, which SDKPangle sends as -1.
        start().finish();
        SDKPangle.playAd();
        assertEquals(List.of(NO_AD), sentToScript());
    }
}
