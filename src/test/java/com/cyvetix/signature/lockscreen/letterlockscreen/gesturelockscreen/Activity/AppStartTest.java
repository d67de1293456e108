/*
 * Starts the app as the launcher would. It resolves the launch intent from the package manager,
 * drives that activity from create to visible, and prints every text shown. It then checks what
 * startup should leave behind: the application class, the settings screen, a scheduled reminder
 * alarm, an initialised ImageLoader and an ad banner.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;
import com.facebook.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does, from the manifest's launcher entry, and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensSettingsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A null intent here means the manifest declares no launcher activity, and the next line
        // then fails with a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, so views report isShown() and Screen.texts can read them.
        Activity activity = Robolectric.buildActivity(launcher, launch).create().start().resume().visible().get();

        StringBuilder screen = new StringBuilder();
        Screen.texts(activity.getWindow().getDecorView(), screen);
        System.out.println("Screen of " + launcher.getSimpleName() + ":\n" + screen);

        assertTrue(context instanceof RimanHelper);
        assertEquals(Settings_Activity.class, launcher);
        assertTrue(screen.toString().contains("Lock Disable"));
        // onResume ran: the reminder alarm is scheduled for Alarm_Receiver.
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        assertTrue(ImageLoader.getInstance().isInited());
        LinearLayout banner = activity.findViewById(R.id.native_banner_ad_container);
        // The banner container's first child must already be an AdView once the screen is visible.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
