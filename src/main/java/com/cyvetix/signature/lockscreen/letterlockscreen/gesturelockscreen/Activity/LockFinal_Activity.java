/*
 * A gesture-unlocked lock screen. In onCreate it reads the user's choices from default shared
 * preferences (name label, time and date labels, font, colour and wallpaper) and applies them. It
 * then keeps the time and date labels current with a handler loop that reruns every 10 ms. A drawn
 * gesture is matched against a gesture library loaded from a raw resource, and the screen finishes
 * only when the best prediction scores above 1.0 and its name equals the stored "tee" preference.
 * An off-hook call also finishes it. onCreate starts both the handler loop and the telephony
 * listener, and onDestroy stops both, so onDestroy depends on onCreate having set handler and
 * telephonyManager.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

@SuppressLint({"NewApi"})
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class LockFinal_Activity extends Activity {
    // Font file name for the time and date labels, read from the same "Set_Font" key as
    // nameFontName.
    public String fontName;
    public GestureLibrary gestureLibrary;
    public Handler handler;
    // Name of the top prediction from the most recent gesture that produced any predictions. It is
    // kept even when that gesture did not unlock.
    public String lastGestureName;
    public RelativeLayout backgroundLayout;
    public String backgroundName, backgroundPath ,displayName;
    public TextView timeView, dateView, nameView;
    // Released in onPause when non-null.
    public PowerManager.WakeLock wakeLock;
    public boolean use24HourFormat, showTime, showDate, showWallpaper ;
    public TelephonyManager telephonyManager;
    public CallStateListener phoneStateListener;
    // Both are read from the same "color" key with the same white default, so after onCreate they
    // hold the same value.
    public int textColor ,nameColor;
    public boolean showName;
    public SharedPreferences preferences;
    public String nameFontName;
    // A single shared runnable instance, so that removeCallbacks in onDestroy can find and cancel
    // the pending post.
    public Runnable clockTask = new ClockRefresher();
    public GestureOverlayView.OnGesturePerformedListener gestureListener = new GestureUnlockListener();

    // Writes the date and time into their labels and reapplies textColor on every call. The date
    // shows the weekday name, the month name and a two-digit day, followed by a trailing space,
    // using the default locale. With use24HourFormat false the time is always 12-hour "hh:mm", so
    // 14:05 shows "02:05". Only when it is true does the device's 24-hour setting decide: the same
    // time shows "14:05" under that setting and "02:05" otherwise.
    public void updateClock() {
        this.dateView.setText(new SimpleDateFormat("EEEE, MMMM dd ").format(new Date()));
        this.dateView.setTextColor(this.textColor);
        if (!this.use24HourFormat) {
            this.timeView.setText(new SimpleDateFormat("hh:mm").format(Calendar.getInstance().getTime()));
        } else if (DateFormat.is24HourFormat(this)) {
            this.timeView.setText(new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime()));
        } else {
            this.timeView.setText(new SimpleDateFormat("hh:mm").format(Calendar.getInstance().getTime()));
        }
        this.timeView.setTextColor(this.textColor);
    }
    // Consumes the home key; every other key event is reported as not handled.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_POWER || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return false;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_final_screen);
        // A "kill" extra equal to 1 asks the screen to finish. finish only schedules the close, so
        // the rest of onCreate still runs and sets up the views, the clock loop and the call
        // listener, which onDestroy then tears down.
        if (getIntent() != null && getIntent().hasExtra("kill") && getIntent().getExtras().getInt("kill") == 1) {
            finish();
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Loads the saved gestures from a raw resource. If loading fails the screen finishes,
        // because recognition would have nothing to match against.
        this.gestureLibrary = GestureLibraries.fromRawResource(this, R.raw.gestures);
        if (!this.gestureLibrary.load()) {
            finish();
        }
        ((GestureOverlayView) findViewById(R.id.gestures)).addOnGesturePerformedListener(this.gestureListener);
        this.handler = new Handler();
        // Schedules the first clock tick after 10 ms. The handler is bound to the main thread's
        // looper, so the tick runs only after onCreate returns, by which time timeView and
        // dateView below have been assigned.
        this.handler.postDelayed(this.clockTask, 10);

        backgroundLayout = (RelativeLayout) findViewById(R.id.relPhotoViewloversig);

        this.timeView = (TextView) findViewById(R.id.txtScTimeloversig);
        this.dateView = (TextView) findViewById(R.id.txtScDateloversig);
        this.nameView = (TextView) findViewById(R.id.txtScNameloversig);


        // Selects a bundled wallpaper in the branch further down. It is empty when unset.
        backgroundName = preferences.getString("img", "");
        showName = preferences.getBoolean("nameboolean", false);
        displayName = this.preferences.getString("displayname", "My Name");
        // The name label shares the "color" key with the time and date labels, so all three use
        // one colour, white when unset.
        nameColor = this.preferences.getInt("color", Color.WHITE);
        // The name font shares the "Set_Font" key with the clock labels.
        nameFontName = this.preferences.getString("Set_Font", "");
        // The name is shown only when "nameboolean" is true, which is off by default. The text
        // falls back to "My Name" when unset.
        if (this.showName) {
            this.nameView.setText(this.displayName);
            this.nameView.setTextColor(this.nameColor);
            // The stored name is matched against the bundled asset fonts ignoring case, and the
            // asset is then loaded by its exact listed name, so "DINER.OTF" loads "Diner.otf". An
            // empty or unknown name falls back to hamburgers.ttf. Each branch creates a new
            // Typeface from assets.
            if (this.nameFontName.equalsIgnoreCase("hamburgers.ttf")) {
                this.nameView.setTypeface(Typeface.createFromAsset(getAssets(), "hamburgers.ttf"));
            } else if (this.nameFontName.equalsIgnoreCase("Amandes Salees.ttf")) {
                this.nameView.setTypeface(Typeface.createFromAsset(getAssets(), "Amandes Salees.ttf"));
            } else if (this.nameFontName.equalsIgnoreCase("glidessketch.otf")) {
                this.nameView.setTypeface(Typeface.createFromAsset(getAssets(), "glidessketch.otf"));
            } else if (this.nameFontName.equalsIgnoreCase("cashewappleale.ttf")) {
                this.nameView.setTypeface(Typeface.createFromAsset(getAssets(), "cashewappleale.ttf"));
            } else if (this.nameFontName.equalsIgnoreCase("TTMastersBirdsRegular.otf")) {
                this.nameView.setTypeface(Typeface.createFromAsset(getAssets(), "TTMastersBirdsRegular.otf"));
            } else if (this.nameFontName.equalsIgnoreCase("CherrySwash-Regular.otf")) {
                this.nameView.setTypeface(Typeface.createFromAsset(getAssets(), "CherrySwash-Regular.otf"));
            } else if (this.nameFontName.equalsIgnoreCase("jennings.ttf")) {
                this.nameView.setTypeface(Typeface.createFromAsset(getAssets(), "jennings.ttf"));
            } else if (this.nameFontName.equalsIgnoreCase("Evelyn.otf")) {
                this.nameView.setTypeface(Typeface.createFromAsset(getAssets(), "Evelyn.otf"));
            } else if (this.nameFontName.equalsIgnoreCase("Diner.otf")) {
                this.nameView.setTypeface(Typeface.createFromAsset(getAssets(), "Diner.otf"));
            } else if (this.nameFontName.equalsIgnoreCase("Squimpy.otf")) {
                this.nameView.setTypeface(Typeface.createFromAsset(getAssets(), "Squimpy.otf"));
            } else if (this.nameFontName.equalsIgnoreCase("Caesar Little SS.ttf")) {
                this.nameView.setTypeface(Typeface.createFromAsset(getAssets(), "Caesar Little SS.ttf"));
            } else if (this.nameFontName.equalsIgnoreCase("HelloKawaii.ttf")) {
                this.nameView.setTypeface(Typeface.createFromAsset(getAssets(), "HelloKawaii.ttf"));
            } else if (this.nameFontName.equalsIgnoreCase("Thunder Lord.ttf")) {
                this.nameView.setTypeface(Typeface.createFromAsset(getAssets(), "Thunder Lord.ttf"));
            } else if (this.nameFontName.equalsIgnoreCase("Double_Bubble_shadow.otf")) {
                this.nameView.setTypeface(Typeface.createFromAsset(getAssets(), "Double_Bubble_shadow.otf"));
            } else if (this.nameFontName.equalsIgnoreCase("Gravitation Relationships.ttf")) {
                this.nameView.setTypeface(Typeface.createFromAsset(getAssets(), "Gravitation Relationships.ttf"));
            } else {
                this.nameView.setTypeface(Typeface.createFromAsset(getAssets(), "hamburgers.ttf"));
            }
        }
        // INVISIBLE rather than GONE keeps the label's space in the layout.
        if (!this.showName) {
            this.nameView.setVisibility(View.INVISIBLE);
        }
        // "timeboolean" controls whether the time label is visible and is off by default. "time"
        // switches updateClock from a fixed 12-hour format to the device's own setting.
        this.showTime = this.preferences.getBoolean("timeboolean", false);
        this.use24HourFormat = this.preferences.getBoolean("time", false);
        this.textColor = this.preferences.getInt("color", Color.WHITE);
        this.fontName = this.preferences.getString("Set_Font", "");
        if (this.showTime) {
            this.timeView.setVisibility(View.VISIBLE);
            // Uses the same font chain as the name label, with the same hamburgers.ttf fallback.
            if (this.fontName.equalsIgnoreCase("hamburgers.ttf")) {
                this.timeView.setTypeface(Typeface.createFromAsset(getAssets(), "hamburgers.ttf"));
            } else if (this.fontName.equalsIgnoreCase("Amandes Salees.ttf")) {
                this.timeView.setTypeface(Typeface.createFromAsset(getAssets(), "Amandes Salees.ttf"));
            } else if (this.fontName.equalsIgnoreCase("glidessketch.otf")) {
                this.timeView.setTypeface(Typeface.createFromAsset(getAssets(), "glidessketch.otf"));
            } else if (this.fontName.equalsIgnoreCase("cashewappleale.ttf")) {
                this.timeView.setTypeface(Typeface.createFromAsset(getAssets(), "cashewappleale.ttf"));
            } else if (this.fontName.equalsIgnoreCase("TTMastersBirdsRegular.otf")) {
                this.timeView.setTypeface(Typeface.createFromAsset(getAssets(), "TTMastersBirdsRegular.otf"));
            } else if (this.fontName.equalsIgnoreCase("CherrySwash-Regular.otf")) {
                this.timeView.setTypeface(Typeface.createFromAsset(getAssets(), "CherrySwash-Regular.otf"));
            } else if (this.fontName.equalsIgnoreCase("jennings.ttf")) {
                this.timeView.setTypeface(Typeface.createFromAsset(getAssets(), "jennings.ttf"));
            } else if (this.fontName.equalsIgnoreCase("Evelyn.otf")) {
                this.timeView.setTypeface(Typeface.createFromAsset(getAssets(), "Evelyn.otf"));
            } else if (this.fontName.equalsIgnoreCase("Diner.otf")) {
                this.timeView.setTypeface(Typeface.createFromAsset(getAssets(), "Diner.otf"));
            } else if (this.fontName.equalsIgnoreCase("Squimpy.otf")) {
                this.timeView.setTypeface(Typeface.createFromAsset(getAssets(), "Squimpy.otf"));
            } else if (this.fontName.equalsIgnoreCase("Caesar Little SS.ttf")) {
                this.timeView.setTypeface(Typeface.createFromAsset(getAssets(), "Caesar Little SS.ttf"));
            } else if (this.fontName.equalsIgnoreCase("HelloKawaii.ttf")) {
                this.timeView.setTypeface(Typeface.createFromAsset(getAssets(), "HelloKawaii.ttf"));
            } else if (this.fontName.equalsIgnoreCase("Thunder Lord.ttf")) {
                this.timeView.setTypeface(Typeface.createFromAsset(getAssets(), "Thunder Lord.ttf"));
            } else if (this.fontName.equalsIgnoreCase("Double_Bubble_shadow.otf")) {
                this.timeView.setTypeface(Typeface.createFromAsset(getAssets(), "Double_Bubble_shadow.otf"));
            } else if (this.fontName.equalsIgnoreCase("Gravitation Relationships.ttf")) {
                this.timeView.setTypeface(Typeface.createFromAsset(getAssets(), "Gravitation Relationships.ttf"));
            } else {
                this.timeView.setTypeface(Typeface.createFromAsset(getAssets(), "hamburgers.ttf"));
            }
        }
        // Even while hidden, the label's text is still rewritten on every tick by updateClock.
        if (!this.showTime) {
            this.timeView.setVisibility(View.INVISIBLE);
        }
        // The date label uses fontName as well and is hidden unless "dateboolean" is true.
        this.showDate = this.preferences.getBoolean("dateboolean", false);
        if (this.showDate) {
            this.dateView.setVisibility(View.VISIBLE);
            if (this.fontName.equalsIgnoreCase("hamburgers.ttf")) {
                this.dateView.setTypeface(Typeface.createFromAsset(getAssets(), "hamburgers.ttf"));
            } else if (this.fontName.equalsIgnoreCase("Amandes Salees.ttf")) {
                this.dateView.setTypeface(Typeface.createFromAsset(getAssets(), "Amandes Salees.ttf"));
            } else if (this.fontName.equalsIgnoreCase("glidessketch.otf")) {
                this.dateView.setTypeface(Typeface.createFromAsset(getAssets(), "glidessketch.otf"));
            } else if (this.fontName.equalsIgnoreCase("cashewappleale.ttf")) {
                this.dateView.setTypeface(Typeface.createFromAsset(getAssets(), "cashewappleale.ttf"));
            } else if (this.fontName.equalsIgnoreCase("TTMastersBirdsRegular.otf")) {
                this.dateView.setTypeface(Typeface.createFromAsset(getAssets(), "TTMastersBirdsRegular.otf"));
            } else if (this.fontName.equalsIgnoreCase("CherrySwash-Regular.otf")) {
                this.dateView.setTypeface(Typeface.createFromAsset(getAssets(), "CherrySwash-Regular.otf"));
            } else if (this.fontName.equalsIgnoreCase("jennings.ttf")) {
                this.dateView.setTypeface(Typeface.createFromAsset(getAssets(), "jennings.ttf"));
            } else if (this.fontName.equalsIgnoreCase("Evelyn.otf")) {
                this.dateView.setTypeface(Typeface.createFromAsset(getAssets(), "Evelyn.otf"));
            } else if (this.fontName.equalsIgnoreCase("Diner.otf")) {
                this.dateView.setTypeface(Typeface.createFromAsset(getAssets(), "Diner.otf"));
            } else if (this.fontName.equalsIgnoreCase("Squimpy.otf")) {
                this.dateView.setTypeface(Typeface.createFromAsset(getAssets(), "Squimpy.otf"));
            } else if (this.fontName.equalsIgnoreCase("Caesar Little SS.ttf")) {
                this.dateView.setTypeface(Typeface.createFromAsset(getAssets(), "Caesar Little SS.ttf"));
            } else if (this.fontName.equalsIgnoreCase("HelloKawaii.ttf")) {
                this.dateView.setTypeface(Typeface.createFromAsset(getAssets(), "HelloKawaii.ttf"));
            } else if (this.fontName.equalsIgnoreCase("Thunder Lord.ttf")) {
                this.dateView.setTypeface(Typeface.createFromAsset(getAssets(), "Thunder Lord.ttf"));
            } else if (this.fontName.equalsIgnoreCase("Double_Bubble_shadow.otf")) {
                this.dateView.setTypeface(Typeface.createFromAsset(getAssets(), "Double_Bubble_shadow.otf"));
            } else if (this.fontName.equalsIgnoreCase("Gravitation Relationships.ttf")) {
                this.dateView.setTypeface(Typeface.createFromAsset(getAssets(), "Gravitation Relationships.ttf"));
            } else {
                this.dateView.setTypeface(Typeface.createFromAsset(getAssets(), "hamburgers.ttf"));
            }

        }
        if (!this.showDate) {
            this.dateView.setVisibility(View.INVISIBLE);
        }
        // When "getwall" is true (the default), a bundled drawable is chosen by the "img" name.
        // Otherwise the image file at "backstorepath" is decoded.
        this.showWallpaper = this.preferences.getBoolean("getwall", true);
        this.backgroundPath = this.preferences.getString("backstorepath", "");
        if (this.showWallpaper) {
            // "one" to "ten" map to bg1widget through bg10widget, and "eleven" maps to
            // backgroundwidget. Any other value, including an unset one, gets bg1widget. These
            // comparisons are case-sensitive, unlike the font matches.
            if (backgroundName.equals("one")) {
                backgroundLayout.setBackgroundResource(R.drawable.bg1widget);
            } else if (backgroundName.equals("two")) {
                backgroundLayout.setBackgroundResource(R.drawable.bg2widget);
            } else if (backgroundName.equals("three")) {
                backgroundLayout.setBackgroundResource(R.drawable.bg3widget);
            } else if (backgroundName.equals("four")) {
                backgroundLayout.setBackgroundResource(R.drawable.bg4widget);
            } else if (backgroundName.equals("five")) {
                backgroundLayout.setBackgroundResource(R.drawable.bg5widget);
            } else if (backgroundName.equals("six")) {
                backgroundLayout.setBackgroundResource(R.drawable.bg6widget);
            } else if (backgroundName.equals("seven")) {
                backgroundLayout.setBackgroundResource(R.drawable.bg7widget);
            } else if (backgroundName.equals("eight")) {
                backgroundLayout.setBackgroundResource(R.drawable.bg8widget);
            } else if (backgroundName.equals("nine")) {
                backgroundLayout.setBackgroundResource(R.drawable.bg9widget);
            } else if (backgroundName.equals("ten")) {
                backgroundLayout.setBackgroundResource(R.drawable.bg10widget);
            }
            else if (backgroundName.equals("eleven")) {
                backgroundLayout.setBackgroundResource(R.drawable.backgroundwidget);
            } else {
                backgroundLayout.setBackgroundResource(R.drawable.bg1widget);
            }
        } else {
            // BitmapFactory.decodeFile returns null when the file cannot be read or decoded.
            this.backgroundLayout.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(this.backgroundPath)));
        }
        // Registers last for call-state changes, so an answered or outgoing call closes the lock
        // screen. This is paired with LISTEN_NONE in onDestroy.
        this.phoneStateListener = new CallStateListener();
        this.telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_POWER || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded because wakeLock may be null.
        if (this.wakeLock != null) {
            this.wakeLock.release();
        }

    }

    @Override
    public void onDestroy() {
        // Stops the 10 ms loop. Without this the runnable would keep reposting itself and holding
        // a reference to the activity after destruction.
        this.handler.removeCallbacks(this.clockTask);
        // Removes the call listener registered at the end of onCreate.
        this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }
    // Refreshes the clock and reschedules itself every 10 ms until the screen is destroyed.
    public class ClockRefresher implements Runnable {
        @Override
        public void run() {
            handler.postDelayed(clockTask, 10);
            updateClock();
        }
    }
    // Runs the unlock check each time a gesture is completed on the overlay.
    public class GestureUnlockListener implements GestureOverlayView.OnGesturePerformedListener {
        @Override
        public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
            // recognize returns predictions ordered by score, best first. An empty list leaves the
            // screen locked.
            ArrayList<Prediction> predictions = gestureLibrary.recognize(gesture);
            if (predictions.size() > 0) {
                // Only the best prediction is considered. A score of 1.0 or less fails even for
                // the right name. The stored name is reread from preferences on every gesture and
                // compared ignoring case.
                Prediction prediction = predictions.get(0);
                LockFinal_Activity.this.lastGestureName = prediction.name;
                // Unlocks when the best match is the stored gesture
                if (prediction.score > 1.0D && (LockFinal_Activity.this.lastGestureName.equalsIgnoreCase(preferences.getString("tee", "")))) {
                    LockFinal_Activity.this.finish();
                }
            }
        }

    }
    // Finishes the lock screen once a call goes off-hook, whether answered or dialled. Ringing,
    // idle and any other state fall through the switch with no effect.
    public class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String number) {
            super.onCallStateChanged(state, number);

            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Writes to standard output before closing.
                    System.out.println("call Activity off hook");
                    finish();

                    break;

            }
        }

    }
}
