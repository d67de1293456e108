/*
 * Covers the locking parts of the app. LockUnlock_Service is checked for disabling the keyguard
 * and starting the lock screen on screen-off, and the boot restart for depending on "lockcheck".
 * LockFinal_Activity is checked for unlocking only on the letter stored under "tee" and for
 * closing on a kill extra or an off-hook call. It is also checked for swallowing hardware keys and
 * for taking its background, clock, date and name from preferences.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.GestureOverlayView;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void holdFrames() {
        // The clock re-posts itself every 10 ms and each refresh asks for a frame; with frames on
        // the main looper's clock, showing the screen would never leave the looper idle.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Every test commits the preferences the screen depends on before calling this.
     */
    private LockFinal_Activity lockScreen() {
        return Robolectric.setupActivity(LockFinal_Activity.class);
    }

    @Test
    public void serviceLocksOnScreenOffUntilDestroyed() {
        // Only create is called: that alone must disable the keyguard lock and start listening for
        // screen-off.
        ServiceController<LockUnlock_Service> service = Robolectric.buildService(LockUnlock_Service.class).create();
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        assertFalse(shadowOf(keyguard.newKeyguardLock("IN")).isEnabled());

        // The broadcast is delivered when the main looper is idled on the next line.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockFinal_Activity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Destroying the service must enable the keyguard again and stop screen-off from starting
        // the lock screen.
        service.destroy();
        assertTrue(shadowOf(keyguard.newKeyguardLock("IN")).isEnabled());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bootRestartsServiceOnlyWhenLockEnabled() {
        // With "lockcheck" unset, which reads as false, a boot must start no service.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        prefs.edit().putBoolean("lockcheck", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LockUnlock_Service.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void storedLetterUnlocksOtherLettersDoNot() {
        prefs.edit().putString("tee", "M").commit();
        LockFinal_Activity activity = lockScreen();
        GestureOverlayView overlay = activity.findViewById(R.id.gestures);
        // "N" differs from the stored "M", so the screen stays up.
        Letters.draw(overlay, Letters.points("N"));
        assertFalse(activity.isFinishing());
        // The scribble goes straight to the listener, covering a shape that matches no letter at
        // all.
        activity.gestureListener.onGesturePerformed(overlay, Letters.gesture(Letters.SCRIBBLE));
        assertFalse(activity.isFinishing());
        Letters.draw(overlay, Letters.points("M"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unlockedScreenStopsItsClockAndCallListener() {
        prefs.edit().putString("tee", "M").commit();
        // setup() runs the full start. After the unlock, tearing down must remove clockTask from
        // the handler and leave the telephony listener at LISTEN_NONE.
        ActivityController<LockFinal_Activity> controller = Robolectric.buildActivity(LockFinal_Activity.class).setup();
        LockFinal_Activity activity = controller.get();
        Letters.draw((GestureOverlayView) activity.findViewById(R.id.gestures), Letters.points("M"));
        controller.pause().stop().destroy();
        assertFalse(activity.handler.hasCallbacks(activity.clockTask));
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(telephony).getEventFlags());
    }

    @Test
    public void killExtraClosesIt() {
        // A kill value of 1 must finish the screen during create; 2 must not.
        Intent intent = new Intent(app, LockFinal_Activity.class).putExtra("kill", 1);
        assertTrue(Robolectric.buildActivity(LockFinal_Activity.class, intent).create().get().isFinishing());
        intent.putExtra("kill", 2);
        assertFalse(Robolectric.buildActivity(LockFinal_Activity.class, intent).create().get().isFinishing());
    }

    @Test
    public void offHookCallClosesIt() {
        LockFinal_Activity activity = lockScreen();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call leaves the screen up; only going off hook closes it.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(activity.isFinishing());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void swallowsHomeVolumePowerAndCameraKeys() {
        LockFinal_Activity activity = lockScreen();
        // dispatchKeyEvent consumes HOME but passes BACK on. onKeyDown must return true for the
        // five listed keys and false for back, and none of them finishes the screen.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        for (int key : new int[] {KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN,
                KeyEvent.KEYCODE_POWER, KeyEvent.KEYCODE_CAMERA}) {
            assertTrue(activity.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        }
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backgroundIsChosenPictureOrPickedPhoto() {
        // The name "seven" must select bg7widget, and the emptied name must fall back to
        // bg1widget.
        prefs.edit().putString("img", "seven").commit();
        assertEquals(R.drawable.bg7widget, shadowOf(lockScreen().findViewById(R.id.relPhotoViewloversig)
                .getBackground()).getCreatedFromResId());
        prefs.edit().putString("img", "").commit();
        assertEquals(R.drawable.bg1widget, shadowOf(lockScreen().findViewById(R.id.relPhotoViewloversig)
                .getBackground()).getCreatedFromResId());

        // With "getwall" false, the background must be a bitmap loaded from "backstorepath"
        // instead of a resource.
        prefs.edit().putBoolean("getwall", false).putString("backstorepath", "/sdcard/photo.jpg").commit();
        BitmapDrawable photo = (BitmapDrawable) lockScreen().findViewById(R.id.relPhotoViewloversig).getBackground();
        assertEquals("/sdcard/photo.jpg", shadowOf(photo.getBitmap()).getCreatedFromPath());
    }

    @Test
    public void timeDateAndNameFollowTheirFlags() {
        // With none of the flags stored, time, date and name all start invisible.
        LockFinal_Activity hidden = lockScreen();
        for (int id : new int[] {R.id.txtScTimeloversig, R.id.txtScDateloversig, R.id.txtScNameloversig}) {
            assertEquals(View.INVISIBLE, hidden.findViewById(id).getVisibility());
        }

        prefs.edit().putBoolean("timeboolean", true).putBoolean("dateboolean", true).putBoolean("nameboolean", true)
                .putString("displayname", "Ann").putInt("color", 0xFFFF0000).putString("Set_Font", "Diner.otf").commit();
        LockFinal_Activity shown = lockScreen();
        TextView time = shown.findViewById(R.id.txtScTimeloversig);
        TextView name = shown.findViewById(R.id.txtScNameloversig);
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.txtScDateloversig).getVisibility());
        assertEquals("Ann", name.getText().toString());
        assertEquals(0xFFFF0000, name.getCurrentTextColor());
        // Advancing 20 ms lets the clock task run, so the time reads as two-digit hours and
        // minutes before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(0xFFFF0000, time.getCurrentTextColor());
    }
}
