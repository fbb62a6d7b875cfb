/*
 * Robolectric tests that walk the anti-addiction flow screen by screen: each step opens the
 * activity the previous one started, clicks its buttons, types into the password dialog, and
 * checks the kept password, toasts and codes sent to the game. Two inputs drive the flow: a kept
 * password means teen mode is on, and the local hour, moved by shifting the default time zone,
 * decides night. SharedPreferences start empty in each Robolectric test, so a test that keeps no
 * password runs with teen mode off.
 */
package com.cocos.game.sdk;

import static com.cocos.game.AppActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.m3839.fcm.sdk.internal.ui.HykbFcmDialogActivity;
import com.m3839.fcm.sdk.internal.ui.HykbFcmModeActivity;
import com.m3839.union.fcm.UnionFcmParam;
import com.m3839.union.fcm.UnionFcmSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import sdk.fcm.core.internal.impl.manager.FcmManager;
import sdk.fcm.core.internal.impl.manager.FcmPreferences;

@RunWith(RobolectricTestRunner.class)
public class SDKHaoYouTest {
    private static final FcmPreferences PREFERENCES = FcmPreferences.Holder.INSTANCE;

    /** Moves the default time zone so that the local hour is the one given. */
    private static void setHour(int hour) {
        // The offset is the wanted hour minus the current UTC hour, wrapped into 0..23: at 15:00
        // UTC, setHour(12) gives (12 - 15 + 24) % 24 = 21, so GMT+21:00, where the local hour is
        // 12.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", (hour - utcHour + 24) % 24)));
    }

    @After
    public void resetTimeZone() {
        // Null restores the zone the JVM started with, so a shifted hour does not leak into the
        // next test.
        TimeZone.setDefault(null);
    }

    private static Intent next() {
        // Each call takes and removes the oldest started activity that has not been read, and
        // gives null once none is left.
        return shadowOf(getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails first if the intent targets another screen, then builds that screen with this very
        // intent so its extras reach onCreate.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void enterPassword(String password) {
        // The latest dialog is the one PasswordDialog.show opened, and the view set on it is the
        // password field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        // The OK button's handler hands the entry on only when it is not empty.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, such as closing the dialog, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noticeAtStartLetsTheGameGoOn() {
        start();
        HykbFcmDialogActivity notice = open(HykbFcmDialogActivity.class, next());
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) notice.knowText.getParent()).getOrientation());
        assertEquals("我知道了", notice.knowText.getText().toString());
        // This closes the notice, and with no password kept FcmManager sends code 100 rather than
        // opening the night screen.
        notice.knowText.performClick();
        assertTrue(notice.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void teenModeTurnsOnWithAPassword() {
        // Noon keeps the flow out of night mode, whatever the real clock reads.
        setHour(12);
        start();
        // The notice's teen-mode button closes the notice and opens the mode screen with teen mode
        // off, because no password is kept yet.
        open(HykbFcmDialogActivity.class, next()).fcmText.performClick();
        HykbFcmModeActivity mode = open(HykbFcmModeActivity.class, next());
        assertEquals("青少年模式", mode.titleText.getText().toString());
        assertEquals(View.GONE, mode.closeFcmButton.getVisibility());
        mode.openFcmButton.performClick();
        // Keeping "1234" turns teen mode on, since FcmPreferences counts any kept password as on.
        enterPassword("1234");
        assertEquals("1234", PREFERENCES.getPassword(mode));
        assertTrue(mode.isFinishing());
        // At noon nothing follows the mode screen: night mode cannot open even with teen mode now
        // on.
        assertNull(next());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void teenModeChangesAndClosesOnlyWithThePassword() {
        setHour(12);
        // Kept before start, so the flow begins with teen mode already on.
        PREFERENCES.setPassword(getApplication(), "1111");
        start();
        open(HykbFcmDialogActivity.class, next()).fcmText.performClick();
        // Kept so the same mode screen can be built a second time after the first one finishes.
        Intent intent = next();
        HykbFcmModeActivity mode = open(HykbFcmModeActivity.class, intent);
        assertEquals("修改密码", mode.openFcmButton.getText().toString());
        mode.openFcmButton.performClick();
        // Outside night, the open button keeps a new password without asking for the old one, so
        // "2222" replaces "1111".
        enterPassword("2222");
        assertEquals("2222", PREFERENCES.getPassword(mode));
        mode = open(HykbFcmModeActivity.class, intent);
        mode.closeFcmButton.performClick();
        // The old password no longer matches, so CloseFcmClickListener reports 2003, the toast
        // carries that report's message and the screen stays open.
        enterPassword("1111");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(mode.isFinishing());
        mode.closeFcmButton.performClick();
        // The current password clears the kept one, which turns teen mode off, and closes the
        // screen.
        enterPassword("2222");
        assertNull(PREFERENCES.getPassword(mode));
        assertTrue(mode.isFinishing());
    }

    @Test
    public void nightModeQuitsOrGoesOnOnlyWithThePassword() {
        // 23:00 falls inside the 22-to-8 night window.
        setHour(23);
        List<Integer> codes = new ArrayList<>();
        // A plain activity is used instead of AppActivity, so the SDK is started here directly
        // with a listener that records every code in order.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        PREFERENCES.setPassword(game, "1234");
        // With a password kept and the hour at night, initSDK opens the night-mode screen at once
        // instead of the notice.
        UnionFcmSDK.initSDK(game, new UnionFcmParam.Builder().setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE).build(), (code, msg) -> codes.add(code));
        HykbFcmModeActivity mode = open(HykbFcmModeActivity.class, next());
        assertEquals("夜间模式提醒", mode.titleText.getText().toString());
        assertEquals(View.GONE, mode.closeButton.getVisibility());
        assertFalse(mode.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // With teen mode on at night, the open button asks for no password and only sends 2005.
        mode.openFcmButton.performClick();
        mode.closeFcmButton.performClick();
        enterPassword("1234");
        assertTrue(mode.isFinishing());
        // 2005 comes from the quit button, then 100 once teen mode is off and the screen closes,
        // because night holds the game back only while teen mode is on.
        assertEquals(List.of(2005, 100), codes);
    }

    @Test
    public void nightRunsFrom22To8() {
        FcmManager manager = FcmManager.Holder.INSTANCE;
        // The window wraps midnight as hour >= 22 or hour < 8, so 22 and 7 are night while 21 and
        // 8 are not.
        assertFalse(manager.isNight(21));
        assertTrue(manager.isNight(22));
        assertTrue(manager.isNight(7));
        assertFalse(manager.isNight(8));
    }
}
