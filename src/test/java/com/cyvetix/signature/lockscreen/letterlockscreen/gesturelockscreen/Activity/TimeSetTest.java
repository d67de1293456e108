/*
 * Drives TimeSet_Activity's controls, reached through Screen.click by their labels, and checks the
 * default preferences it writes and the preview it shows. The keys are "timeboolean",
 * "dateboolean", "time", "clock", "color" and "Set_Font". Several tests create a second activity
 * after changing a setting, which shows the stored values are read back at creation. The preview
 * text is refreshed by a separate clock thread that posts to the main looper, so tests that read
 * that text must idle the looper. The thread must also be gone once the activity is destroyed.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TimeSetTest {
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Reassigned whenever a test creates a new activity, so the helpers below always read from the
     * latest one.
     */
    private TimeSet_Activity activity;

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private TextView time() {
        return activity.findViewById(R.id.datetimeloversig);
    }

    private TextView date() {
        return activity.findViewById(R.id.datetime1loversig);
    }

    @Test
    public void timeAndDateTogglesAreStoredAndRestored() {
        activity = Robolectric.setupActivity(TimeSet_Activity.class);
        // Time starts hidden on a fresh install, so the first toggle press turns it on.
        assertEquals(View.INVISIBLE, time().getVisibility());
        Screen.click(root(), "Time On/Off");
        Screen.click(root(), "Date On/Off");
        assertTrue(prefs.getBoolean("timeboolean", false));
        assertTrue(prefs.getBoolean("dateboolean", false));
        assertEquals("Time Enable", time().getText().toString());
        assertEquals(View.VISIBLE, date().getVisibility());

        // A second activity reads the stored toggles back, so time shows at once and the date
        // button uses its enabled background.
        activity = Robolectric.setupActivity(TimeSet_Activity.class);
        assertEquals(View.VISIBLE, time().getVisibility());
        assertEquals(R.drawable.date_enable_btn,
                shadowOf(activity.findViewById(R.id.datebtnloversig).getBackground()).getCreatedFromResId());
        Screen.click(root(), "Date On/Off");
        // The default of true means only an actually stored false passes.
        assertFalse(prefs.getBoolean("dateboolean", true));
        assertEquals(View.INVISIBLE, date().getVisibility());
    }

    @Test
    public void hourModeIsStoredRestoredAndPreviewed() throws Exception {
        activity = Robolectric.setupActivity(TimeSet_Activity.class);
        // With no "time" key stored, the 12-hour option is the one checked.
        assertTrue(((RadioButton) activity.findViewById(R.id.halftimeloversig)).isChecked());
        Screen.click(root(), "24 h");
        assertTrue(prefs.getBoolean("time", false));
        Screen.click(root(), "12 h");
        assertFalse(prefs.getBoolean("time", true));
        // After choosing 12 h, the preview reformats immediately with the two-digit 12-hour
        // "hh:mm" pattern.
        assertEquals(new SimpleDateFormat("hh:mm").format(new Date()), time().getText().toString());

        prefs.edit().putBoolean("time", true).commit();
        activity = Robolectric.setupActivity(TimeSet_Activity.class);
        assertTrue(((RadioButton) activity.findViewById(R.id.fulltimeloversig)).isChecked());
        // the preview ticks from its own thread every 100 ms
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected date pattern ends with a space, so the preview text must keep that trailing
        // space to match.
        assertEquals(new SimpleDateFormat("EEEE, MMMM dd ").format(new Date()), date().getText().toString());
    }

    @Test
    public void digitalColourAndFontAreStored() {
        activity = Robolectric.setupActivity(TimeSet_Activity.class);
        Screen.click(root(), "Digital");
        // Choosing Digital stores "clock" as false.
        assertFalse(prefs.getBoolean("clock", true));

        // With the ColorPickerDialog stub, swatch 0 is the initial colour and SWATCHES follow from
        // index 1 (WHITE, BLACK, RED, GREEN, BLUE), so child 5 is BLUE.
        Screen.click(root(), "Colour");
        ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(5).performClick();
        // The picked colour is both stored and applied to the time and date previews straight
        // away.
        assertEquals(Color.BLUE, prefs.getInt("color", 0));
        assertEquals(Color.BLUE, time().getCurrentTextColor());
        assertEquals(Color.BLUE, date().getCurrentTextColor());

        Screen.click(root(), "Font");
        // btn_back must close the font dialog without storing anything, so "Set_Font" stays
        // absent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_back).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(prefs.contains("Set_Font"));
        Screen.click(root(), "Font");
        // font13 stores its font's file name as "Set_Font".
        ShadowDialog.getLatestDialog().findViewById(R.id.font13).performClick();
        assertEquals("Thunder Lord.ttf", prefs.getString("Set_Font", null));
    }

    @Test
    public void doneAndBackClose() throws Exception {
        // Keeping the controller lets the test drive the finished activity through pause, stop and
        // destroy.
        ActivityController<TimeSet_Activity> controller = Robolectric.buildActivity(TimeSet_Activity.class).setup();
        activity = controller.get();
        Screen.click(root(), "Done");
        assertTrue(activity.isFinishing());
        // finish() alone does not run the lifecycle under Robolectric, so destroy is driven here
        // to reach the code that ends the clock thread.
        controller.pause().stop().destroy();
        // Waits at most one second; a thread still running after destroy fails the next assertion.
        activity.clockThread.join(1000);
        assertFalse(activity.clockThread.isAlive());
        activity = Robolectric.setupActivity(TimeSet_Activity.class);
        // Back finishes too and requests slide_in_left as its enter transition.
        Screen.click(root(), "Back");
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.slide_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }
}
