/*
 * Feeds gestures to Signaturefile's overlay and checks what it stores in the default preferences.
 * A recognised letter is saved under "tee" with "sigcheck" set to true, and the screen closes. An
 * unrecognised stroke leaves both keys absent and keeps the screen open until its back button is
 * pressed.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.gesture.GestureOverlayView;
import android.preference.PreferenceManager;

import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignaturefileTest {
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void drawnLetterIsStoredAsSignature() {
        Signaturefile activity = Robolectric.setupActivity(Signaturefile.class);
        // The letter's point path is drawn on the gestures overlay, so the activity's own
        // recognition decides which letter gets stored.
        Letters.draw((GestureOverlayView) activity.findViewById(R.id.gestures), Letters.points("Z"));
        assertEquals("Z", prefs.getString("tee", null));
        assertTrue(prefs.getBoolean("sigcheck", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unmatchedGestureStoresNothingAndBackLeaves() {
        Signaturefile activity = Robolectric.setupActivity(Signaturefile.class);
        GestureOverlayView overlay = activity.findViewById(R.id.gestures);
        // Calling the listener directly skips drawing and hands the activity a gesture that should
        // match no letter.
        activity.mGesturePerformedListener.onGesturePerformed(overlay, Letters.gesture(Letters.SCRIBBLE));
        // contains() proves the key was never written, which a value check with a default could
        // not tell apart.
        assertFalse(prefs.contains("tee"));
        assertFalse(prefs.contains("sigcheck"));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
