/*
 * Drives the name settings screen through its visible labels using Screen. "Name On/Off" flips
 * "nameboolean" and the name view, and "Edit Name" opens a dialog that stores "displayname" only
 * on OK. "Colour" and "Font" store "color" and "Set_Font", and "Done" and "Back" finish the
 * screen. A second setupActivity after writing preferences checks that a new instance restores
 * them.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NameSetTest {
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Reassigned in each test, sometimes twice, so root() and name() always read the newest
     * instance.
     */
    private NameSet_Activity activity;

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private TextView name() {
        return activity.findViewById(R.id.nametextview1loversig);
    }

    @Test
    public void nameToggleIsStoredAndRestored() {
        activity = Robolectric.setupActivity(NameSet_Activity.class);
        // With nothing stored, the name view starts invisible.
        assertEquals(View.INVISIBLE, name().getVisibility());
        Screen.click(root(), "Name On/Off");
        assertTrue(prefs.getBoolean("nameboolean", false));
        assertEquals("Name Enable", ((TextView) activity.findViewById(R.id.tv_lock)).getText().toString());
        assertEquals(View.VISIBLE, name().getVisibility());
        assertEquals(R.drawable.name_enable_btn,
                shadowOf(activity.findViewById(R.id.checknameloversig).getBackground()).getCreatedFromResId());

        // Written before the second instance is created. That instance must show this name and
        // colour and keep the toggle turned on by the first click.
        prefs.edit().putString("displayname", "Bob").putInt("color", Color.GREEN).commit();
        activity = Robolectric.setupActivity(NameSet_Activity.class);
        assertEquals(View.VISIBLE, name().getVisibility());
        assertEquals("Bob", name().getText().toString());
        assertEquals(Color.GREEN, name().getCurrentTextColor());
        Screen.click(root(), "Name On/Off");
        assertFalse(prefs.getBoolean("nameboolean", true));
        assertEquals(View.INVISIBLE, name().getVisibility());
    }

    @Test
    public void nameDialogStoresOnOkOnly() {
        activity = Robolectric.setupActivity(NameSet_Activity.class);
        Screen.click(root(), "Edit Name");
        // The latest alert dialog is the one the click just opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextDialogUserInputlover)).setText("Zoe");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs any posted work from the button before the results are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Zoe", prefs.getString("displayname", null));
        assertEquals("Zoe", name().getText().toString());

        Screen.click(root(), "Edit Name");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextDialogUserInputlover)).setText("Max");
        // Cancel must close the dialog and leave the earlier "Zoe" stored.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("Zoe", prefs.getString("displayname", null));
    }

    @Test
    public void colourAndFontChoicesAreStored() {
        activity = Robolectric.setupActivity(NameSet_Activity.class);
        Screen.click(root(), "Colour");
        ViewGroup swatches = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // Child 3 of the swatch view is red. Clicking it stores and applies the colour at once,
        // with no OK step.
        swatches.getChildAt(3).performClick();
        assertEquals(Color.RED, prefs.getInt("color", 0));
        assertEquals(Color.RED, name().getCurrentTextColor());

        Screen.click(root(), "Font");
        // The font9 view must store "Diner.otf" and close the font dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.font9).performClick();
        assertEquals("Diner.otf", prefs.getString("Set_Font", null));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void doneAndBackClose() {
        activity = Robolectric.setupActivity(NameSet_Activity.class);
        Screen.click(root(), "Done");
        assertTrue(activity.isFinishing());
        activity = Robolectric.setupActivity(NameSet_Activity.class);
        Screen.click(root(), "Back");
        assertTrue(activity.isFinishing());
        // Back must also set slide_out_right as the exit animation; for Done, only finishing is
        // checked.
        assertEquals(R.anim.slide_out_right, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
