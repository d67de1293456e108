/*
 * Drives Settings_Activity through its buttons under Robolectric and checks what each press leaves
 * behind: toasts, activities and services started or stopped, labels and backgrounds, keys in the
 * default SharedPreferences, the scheduled alarm, share and rate intents, and the back transition.
 * The activity and the test meet in the application's default preferences: tests that need a
 * stored signature or lock state write "sigcheck" or "lockcheck" before the press or creation that
 * reads it. Robolectric gives each test a fresh application, so preferences start empty unless the
 * test writes them.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * JUnit builds a new instance for each test method, so these are fetched again for every
     * test's fresh application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests rely on the activity reading and writing its flags in this same default
     * preferences file.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * setupActivity runs create, start and resume before returning, so whatever the activity does
     * on resume has already happened.
     */
    private Settings_Activity start() {
        return Robolectric.setupActivity(Settings_Activity.class);
    }

    /**
     * The tv_lock label is the visible lock state that the assertions compare against "Lock
     * Enable" or "Lock Disable".
     */
    private String lockText(Settings_Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_lock)).getText().toString();
    }

    @Test
    public void lockWithoutSignatureAsksForOne() {
        Settings_Activity activity = start();
        activity.findViewById(R.id.lockenable_disableloversig).performClick();
        assertEquals("Please draw the Signature", ShadowToast.getTextOfLatestToast());
        assertEquals(Signaturefile.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedService pops the queue of started services; null here means the press
        // started none.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("Lock Disable", lockText(activity));
        // The default of true makes this pass only if the activity actually stored false; an
        // absent key would read as true and fail.
        assertFalse(prefs.getBoolean("lockcheck", true));
    }

    @Test
    public void lockTurnsOnThenOff() {
        // commit writes synchronously, so the flag is in place before the activity is created and
        // the button is pressed.
        prefs.edit().putBoolean("sigcheck", true).commit();
        Settings_Activity activity = start();
        activity.findViewById(R.id.lockenable_disableloversig).performClick();
        assertEquals("Lock Enable", lockText(activity));
        // getCreatedFromResId confirms the button's background was loaded from lock_enable_btn,
        // not just that some drawable is set.
        assertEquals(R.drawable.lock_enable_btn, shadowOf(
                activity.findViewById(R.id.lockenable_disableloversig).getBackground()).getCreatedFromResId());
        assertEquals(LockUnlock_Service.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(prefs.getBoolean("lockcheck", false));

        // The second press must undo the first: label back to disabled, service stopped and
        // "lockcheck" stored false.
        activity.findViewById(R.id.lockenable_disableloversig).performClick();
        assertEquals("Lock Disable", lockText(activity));
        assertEquals(LockUnlock_Service.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("lockcheck", true));
    }

    @Test
    public void storedLockStateIsRestored() {
        // Seeding "lockcheck" before creation checks that the label is taken from storage rather
        // than from a fixed default.
        prefs.edit().putBoolean("lockcheck", true).commit();
        Settings_Activity activity = start();
        assertEquals("Lock Enable", lockText(activity));
        // the toggle starts from the stored state, so a press turns it off
        activity.findViewById(R.id.lockenable_disableloversig).performClick();
        assertEquals("Lock Disable", lockText(activity));
    }

    @Test
    public void resumeKeepsTheReminderAlreadySet() {
        // Schedules the reminder the way the activity would, then checks that resuming leaves it
        // in place.
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // One hour ahead gives a distinct trigger time that any alarm the activity set itself
        // would not share.
        long inAnHour = System.currentTimeMillis() + 3600000L;
        // The repeat interval is 154800000 ms, which is 43 hours.
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, inAnHour, 154800000L, PendingIntent.getBroadcast(app, 0,
                new Intent(app, Alarm_Receiver.class), PendingIntent.FLAG_UPDATE_CURRENT));
        start();
        // getNextScheduledAlarm returns the earliest alarm, so if resume had set a different or
        // earlier one, this trigger time would not match.
        assertEquals(inAnHour, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void previewOpensLockScreenOnlyWithSignature() {
        Settings_Activity activity = start();
        activity.findViewById(R.id.dateloversig).performClick();
        assertEquals("Please draw the Signature", ShadowToast.getTextOfLatestToast());
        assertEquals(Signaturefile.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        prefs.edit().putBoolean("sigcheck", true).commit();
        activity.findViewById(R.id.dateloversig).performClick();
        assertEquals(LockFinal_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        Settings_Activity activity = start();
        // The two arrays are paired by index; each click pops exactly one started activity, so the
        // order must stay aligned.
        int[] buttons = {R.id.lockenable_disablelover_widgetsig, R.id.backgroundimageloversig,
                R.id.nameloversig, R.id.timeloversig};
        Class<?>[] screens = {Signaturefile.class, BackgroundChoose_Activity.class,
                NameSet_Activity.class, TimeSet_Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void shareAndRateCarryTheStoreLink() {
        Settings_Activity activity = start();
        activity.findViewById(R.id.ll_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", share.getType());
        // The link is checked only as a substring containing the running package name, so the
        // surrounding message text is free to change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));

        activity.findViewById(R.id.ll_rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()), rate.getData());
    }

    @Test
    public void backSlidesOut() {
        Settings_Activity activity = start();
        activity.onBackPressed();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.slide_in_left, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_right, shadow.getPendingTransitionExitAnimationResourceId());
    }
}
