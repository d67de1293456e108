/*
 * Lets the user set how a time and date preview looks, and saves each choice to the default
 * SharedPreferences: whether time and date are shown, 12- or 24-hour time, the font asset and the
 * text color. onCreate binds the views, sets up the ads and starts a background ticker that posts
 * updateDateTime to the UI thread every 100 ms. onResume reads the stored keys back into the views
 * and flags, so the toggle handlers flip from the saved state rather than from field defaults. The
 * public methods that take a View change one setting and commit its key at once. The back and done
 * paths both end in finishWithAnimation, and the done path first tries to show a preloaded
 * interstitial.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.ColorPickerDialog;

/**
 * Keys written here are "timeboolean", "dateboolean", "time", "Set_Font", "color" and "clock".
 * onResume reads all of them back except "clock".
 */
public class TimeSet_Activity extends Activity {
    public Button dateButton;
    /**
     * Live toggle state flipped by date(). onResume overwrites it from "dateboolean", so it always
     * starts from the stored value.
     */
    public boolean dateEnabled = false;
    /**
     * Value of "dateboolean" as last read in onResume. It only decides which button drawable and
     * visibility are restored there.
     */
    public boolean dateEnabledPref = false;
    public Button timeButton;
    public boolean timeEnabled = false;
    /**
     * Has no initializer, so it is false until onResume reads "timeboolean".
     */
    public boolean timeEnabledPref;
    /**
     * True asks updateDateTime for "HH:mm" output, which it uses only if the device is also set to
     * 24-hour. The value is stored under "time".
     */
    public Boolean fullTimeMode = false;
    public RadioButton halfTimeButton;
    public RadioButton fullTimeButton;
    public Boolean digitalClock = false;
    /**
     * Assigned in onCreate. Every handler and onResume dereference it, so none of them may run
     * before onCreate.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public TextView timeText;
    public TextView dateText;
    /**
     * The text color used while no "color" preference has been saved.
     */
    public int textColor = Color.BLACK;
    public boolean fullTimeStored;
    public String fontName;

    public RadioGroup radioGroup;

    public int selectedId;
    /**
     * Bound in onCreate to the same view ids as dateText and timeText. Text set through these two
     * fields therefore lands in the preview views, and the ticker's next refresh replaces it.
     */
    public TextView dateStatusText;
    public TextView timeStatusText;
    public InterstitialAd interstitialAd;
    /**
     * Started in onCreate and interrupted in onDestroy; it has no other owner.
     */
    public Thread clockThread;
    /**
     * Shared exit path for the back key, the back button and, through onBackPressed, the done
     * button.
     */
    public final void goBack() {
        finishWithAnimation();
    }

    public void finishWithAnimation() {
        // overridePendingTransition comes after finish so that the slide animation applies to this
        // activity's exit.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    /**
     * Creates the interstitial with a placement id read from resources. This must run before
     * loadInterstitialAd, which does nothing while the field is still null.
     */
    public final void setupInterstitialAd(Context context) {
        interstitialAd = new InterstitialAd(this, context.getResources().getString(R.string.fb_intertital1));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {}
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading on dismiss means a later showInterstitialAd finds a ready ad. Errors
                // are ignored, so a failed load is not retried here.
                loadInterstitialAd();
            }
            @Override
            public void onLoggingImpression(Ad ad) {}
            @Override
            public void onError(Ad ad, AdError adError) {}
            @Override
            public void onAdLoaded(Ad ad) {}
            @Override
            public void onAdClicked(Ad ad) {}
        });
    }

    /**
     * Flips the date toggle, updates the button and the preview, then commits "dateboolean".
     * INVISIBLE hides the date but keeps its layout space, so the time preview does not shift.
     */
    public void date(View v) {
        if (this.dateEnabled) {
            this.dateEnabled = false;
            this.dateButton.setBackgroundResource(R.drawable.date_disable_btn);
            this.dateStatusText.setText("Date Disable");
            this.dateText.setVisibility(View.INVISIBLE);
        } else {
            this.dateEnabled = true;
            this.dateButton.setBackgroundResource(R.drawable.date_enable_btn);
            this.dateStatusText.setText("Date Enable");
            this.dateText.setVisibility(View.VISIBLE);
        }
        // commit() writes synchronously on the UI thread. Its boolean result is ignored, so a
        // failed write goes unnoticed.
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putBoolean("dateboolean", this.dateEnabled);
        this.prefsEditor.commit();
    }

    /**
     * Always stores false under "clock", whatever its current value. No code in this class reads
     * that key back.
     */
    public void digital(View v) {
        this.digitalClock = false;
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putBoolean("clock", this.digitalClock);
        this.prefsEditor.commit();
    }

    public final void loadInterstitialAd() {
        // The guard skips a load when the ad is already loaded, and skips everything when
        // setupInterstitialAd has not run.
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
    }
    public void loadBannerAd() {
        // The banner view is added to the container first and loaded last. Every listener callback
        // is empty, so load errors and clicks have no effect here.
        AdView adView = new AdView(TimeSet_Activity.this, getString(R.string.fb_banner3), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });
        adView.loadAd();

    }
    /**
     * Stores true under "time" and refreshes at once, so the preview switches without waiting up
     * to 100 ms for the next tick.
     */
    public void fulltime(View v) {
        this.fullTimeMode = true;
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putBoolean("time", this.fullTimeMode);
        this.prefsEditor.commit();
        updateDateTime();
    }

    public void showInterstitialAd() {
        // Does nothing when no ad has loaded yet. The request is not queued, so that chance to
        // show an ad is simply skipped.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
    public void updateDateTime() {
        // Full weekday name, full month name and a two-digit day, in the default locale, followed
        // by a trailing space and no year. Both formatters are created on every call, ten times a
        // second while the ticker runs.
        this.dateText.setText(new SimpleDateFormat("EEEE, MMMM dd ").format(new Date()));
        // Half mode uses "hh", the 12-hour field with no AM/PM marker, so 14:05 shows as "02:05".
        // The "HH" pattern (14:05 stays "14:05") is used only when full mode is on and the device
        // is also set to 24-hour; otherwise "hh" is used, as on the lock screen.
        if (!this.fullTimeMode) {
            this.timeText.setText(new SimpleDateFormat("hh:mm").format(Calendar.getInstance().getTime()));
        } else if (DateFormat.is24HourFormat(this)) {
            this.timeText.setText(new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime()));
        } else {
            this.timeText.setText(new SimpleDateFormat("hh:mm").format(Calendar.getInstance().getTime()));
        }
    }

    /**
     * Stores false under "time" and refreshes at once, so the preview switches to the 12-hour
     * "hh:mm" form.
     */
    public void halftime(View v) {
        this.fullTimeMode = false;
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putBoolean("time", this.fullTimeMode);
        this.prefsEditor.commit();
        updateDateTime();
    }

    // Refreshes the clock preview every 100 ms until the thread is interrupted.
    public class ClockTicker implements Runnable {

        /**
         * Runs only through runOnUiThread, because updateDateTime writes to views, which may be
         * touched only on the UI thread.
         */
        public class UiTimeRefresher implements Runnable {
            @Override
            public void run() {
                TimeSet_Activity.this.updateDateTime();
            }
        }

        @Override
        public void run() {
            // Thread.interrupted() clears the flag while it checks it. An interrupt during sleep
            // instead raises InterruptedException and returns. Either way the loop ends after
            // onDestroy's interrupt.
            while (!Thread.interrupted()) {
                try {
                    Thread.sleep(100);
                    // A new refresher is posted on each tick, about ten per second. Each one
                    // rereads fullTimeMode, so mode changes show within 100 ms.
                    TimeSet_Activity.this.runOnUiThread(new UiTimeRefresher());
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity. goBack then calls finish again, which has no
        // further effect, and sets the slide-out transition.
        super.onBackPressed();
        goBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_set);
        // Setup must come before the load call; with the order reversed the load would see a null
        // ad and do nothing.
        setupInterstitialAd(this);
        loadInterstitialAd();

        this.prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        this.timeText = (TextView) findViewById(R.id.datetimeloversig);
        this.dateText = (TextView) findViewById(R.id.datetime1loversig);
        this.fullTimeButton = (RadioButton) findViewById(R.id.fulltimeloversig);
        this.halfTimeButton = (RadioButton) findViewById(R.id.halftimeloversig);
        this.radioGroup = (RadioGroup) findViewById(R.id.timegrploversig);
        this.timeButton = (Button) findViewById(R.id.timebtnloversig);
        this.dateButton = (Button) findViewById(R.id.datebtnloversig);
        this.selectedId = this.radioGroup.getCheckedRadioButtonId();

        this.timeStatusText = (TextView) findViewById(R.id.datetimeloversig);
        this.dateStatusText = (TextView) findViewById(R.id.datetime1loversig);
        // The ticker starts before onResume restores fullTimeMode. Posted refreshes run on the UI
        // thread after the current lifecycle calls return, so they use the restored mode.
        this.clockThread = new Thread(new ClockTicker());
        this.clockThread.start();

        loadBannerAd();

    }


    @Override
    public void onDestroy() {
        // Interrupting first stops the ticker from posting more refreshes into an activity that is
        // being destroyed.
        this.clockThread.interrupt();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {

        // Syncing timeEnabled with the stored value makes the first tap in time() invert what was
        // saved, not the field default.
        this.timeEnabledPref = this.prefs.getBoolean("timeboolean", false);
        this.timeEnabled = this.timeEnabledPref;
        // The empty default matches none of the names below, so an unset font falls through to the
        // final else.
        this.fontName = this.prefs.getString("Set_Font", "");

        Typeface appFont;
        // Each name is compared ignoring case, but the asset opened is the literal in that branch.
        // A stored "DINER.OTF" therefore loads "Diner.otf".
        if (this.fontName.equalsIgnoreCase("hamburgers.ttf")) {
            appFont = Typeface.createFromAsset(getAssets(), "hamburgers.ttf");
        } else if (this.fontName.equalsIgnoreCase("Amandes Salees.ttf")) {
            appFont = Typeface.createFromAsset(getAssets(), "Amandes Salees.ttf");
        } else if (this.fontName.equalsIgnoreCase("glidessketch.otf")) {
            appFont = Typeface.createFromAsset(getAssets(), "glidessketch.otf");
        } else if (this.fontName.equalsIgnoreCase("cashewappleale.ttf")) {
            appFont = Typeface.createFromAsset(getAssets(), "cashewappleale.ttf");
        } else if (this.fontName.equalsIgnoreCase("TTMastersBirdsRegular.otf")) {
            appFont = Typeface.createFromAsset(getAssets(), "TTMastersBirdsRegular.otf");
        } else if (this.fontName.equalsIgnoreCase("CherrySwash-Regular.otf")) {
            appFont = Typeface.createFromAsset(getAssets(), "CherrySwash-Regular.otf");
        } else if (this.fontName.equalsIgnoreCase("jennings.ttf")) {
            appFont = Typeface.createFromAsset(getAssets(), "jennings.ttf");
        } else if (this.fontName.equalsIgnoreCase("Evelyn.otf")) {
            appFont = Typeface.createFromAsset(getAssets(), "Evelyn.otf");
        } else if (this.fontName.equalsIgnoreCase("Diner.otf")) {
            appFont = Typeface.createFromAsset(getAssets(), "Diner.otf");
        } else if (this.fontName.equalsIgnoreCase("Squimpy.otf")) {
            appFont = Typeface.createFromAsset(getAssets(), "Squimpy.otf");
        } else if (this.fontName.equalsIgnoreCase("Caesar Little SS.ttf")) {
            appFont = Typeface.createFromAsset(getAssets(), "Caesar Little SS.ttf");
        } else if (this.fontName.equalsIgnoreCase("HelloKawaii.ttf")) {
            appFont = Typeface.createFromAsset(getAssets(), "HelloKawaii.ttf");
        } else if (this.fontName.equalsIgnoreCase("Thunder Lord.ttf")) {
            appFont = Typeface.createFromAsset(getAssets(), "Thunder Lord.ttf");
        } else if (this.fontName.equalsIgnoreCase("Double_Bubble_shadow.otf")) {
            appFont = Typeface.createFromAsset(getAssets(), "Double_Bubble_shadow.otf");
        } else if (this.fontName.equalsIgnoreCase("Gravitation Relationships.ttf")) {
            appFont = Typeface.createFromAsset(getAssets(), "Gravitation Relationships.ttf");
        } else {
            // Any unknown or empty name falls back to the first font in the picker list.
            appFont = Typeface.createFromAsset(getAssets(), "hamburgers.ttf");
        }

        this.timeText.setTypeface(appFont);
        this.dateText.setTypeface(appFont);


        // The default is the textColor field, which is black until a color is picked in this
        // instance. After a pick, the stored "color" takes precedence.
        this.dateText.setTextColor(this.prefs.getInt("color", this.textColor));
        this.timeText.setTextColor(this.prefs.getInt("color", this.textColor));
        // When time is enabled the color is applied a second time, and the view is made visible.
        // When disabled the view becomes INVISIBLE, so it keeps its space.
        if (this.timeEnabledPref) {
            this.timeButton.setBackgroundResource(R.drawable.time_enable_btn);
            this.timeText.setTextColor(this.prefs.getInt("color", this.textColor));
            this.timeText.setVisibility(View.VISIBLE);
        } else {
            this.timeButton.setBackgroundResource(R.drawable.time_disable_btn);
            this.timeText.setVisibility(View.INVISIBLE);
        }
        // The radio buttons' checked state and fullTimeMode are both restored here.
        this.fullTimeStored = this.prefs.getBoolean("time", false);
        this.fullTimeMode = this.fullTimeStored;
        // Only one of the two radio buttons is checked explicitly. The preview itself picks up the
        // restored mode on the next tick, not here.
        if (this.fullTimeStored) {
            this.fullTimeButton.setChecked(true);
        } else {
            this.halfTimeButton.setChecked(true);
        }

        this.dateEnabledPref = this.prefs.getBoolean("dateboolean", false);
        this.dateEnabled = this.dateEnabledPref;
        if (this.dateEnabledPref) {
            this.dateButton.setBackgroundResource(R.drawable.date_enable_btn);
            this.dateText.setTextColor(this.prefs.getInt("color", this.textColor));
            this.dateText.setVisibility(View.VISIBLE);
        } else {
            this.dateButton.setBackgroundResource(R.drawable.date_disable_btn);
            this.dateText.setVisibility(View.INVISIBLE);
        }
        // super.onResume runs after all views are restored, at the end rather than the start.
        super.onResume();
    }

    public void textstyle(View v) {
        // A dialog theme without an action bar, plus a transparent window background, leaves only
        // the layout's own drawing visible.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.textfontstyle);

        Typeface.createFromAsset(getAssets(), "FONT1.TTF");

        TextView fonts1 = (TextView) dialog.findViewById(R.id.font1);
        // Each entry is previewed in the font it selects. The same file name appears here, in its
        // click handler and in onResume's chain; if they drift apart, the restored font silently
        // falls back to hamburgers.ttf.
        fonts1.setTypeface(Typeface.createFromAsset(getAssets(), "hamburgers.ttf"));

        TextView fonts2 = (TextView) dialog.findViewById(R.id.font2);
        fonts2.setTypeface(Typeface.createFromAsset(getAssets(), "Amandes Salees.ttf"));
        TextView fonts3 = (TextView) dialog.findViewById(R.id.font3);
        fonts3.setTypeface(Typeface.createFromAsset(getAssets(), "glidessketch.otf"));
        TextView fonts4 = (TextView) dialog.findViewById(R.id.font4);
        fonts4.setTypeface(Typeface.createFromAsset(getAssets(), "cashewappleale.ttf"));
        TextView fonts5 = (TextView) dialog.findViewById(R.id.font5);
        fonts5.setTypeface(Typeface.createFromAsset(getAssets(), "TTMastersBirdsRegular.otf"));
        TextView fonts6 = (TextView) dialog.findViewById(R.id.font6);
        fonts6.setTypeface(Typeface.createFromAsset(getAssets(), "CherrySwash-Regular.otf"));
        TextView fonts7 = (TextView) dialog.findViewById(R.id.font7);
        fonts7.setTypeface(Typeface.createFromAsset(getAssets(), "jennings.ttf"));
        TextView fonts8 = (TextView) dialog.findViewById(R.id.font8);
        fonts8.setTypeface(Typeface.createFromAsset(getAssets(), "Evelyn.otf"));
        TextView fonts9 = (TextView) dialog.findViewById(R.id.font9);
        fonts9.setTypeface(Typeface.createFromAsset(getAssets(), "Diner.otf"));
        TextView fonts10 = (TextView) dialog.findViewById(R.id.font10);
        fonts10.setTypeface(Typeface.createFromAsset(getAssets(), "Squimpy.otf"));
        TextView fonts11 = (TextView) dialog.findViewById(R.id.font11);
        fonts11.setTypeface(Typeface.createFromAsset(getAssets(), "Caesar Little SS.ttf"));
        TextView fonts12 = (TextView) dialog.findViewById(R.id.font12);
        fonts12.setTypeface(Typeface.createFromAsset(getAssets(), "HelloKawaii.ttf"));
        TextView fonts13 = (TextView) dialog.findViewById(R.id.font13);
        fonts13.setTypeface(Typeface.createFromAsset(getAssets(), "Thunder Lord.ttf"));
        TextView fonts14 = (TextView) dialog.findViewById(R.id.font14);
        fonts14.setTypeface(Typeface.createFromAsset(getAssets(), "Double_Bubble_shadow.otf"));
        TextView fonts15 = (TextView) dialog.findViewById(R.id.font15);
        fonts15.setTypeface(Typeface.createFromAsset(getAssets(), "Gravitation Relationships.ttf"));

        fonts1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the fifteen handlers follows this pattern: apply the font to both
                // previews, store its file name under "Set_Font", then dismiss. onResume maps the
                // stored name back to the same asset.
                Typeface fonts = Typeface.createFromAsset(getAssets(), "hamburgers.ttf");
                timeText.setTypeface(fonts);
                dateText.setTypeface(fonts);
                prefsEditor = prefs.edit();
                prefsEditor.putString("Set_Font", "hamburgers.ttf");

                prefsEditor.commit();
                dialog.dismiss();
            }
        });

        fonts2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface fonts = Typeface.createFromAsset(getAssets(), "Amandes Salees.ttf");
                timeText.setTypeface(fonts);
                dateText.setTypeface(fonts);
                prefsEditor = prefs.edit();
                prefsEditor.putString("Set_Font", "Amandes Salees.ttf");
                prefsEditor.commit();
                dialog.dismiss();
            }
        });

        fonts3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface fonts = Typeface.createFromAsset(getAssets(), "glidessketch.otf");
                timeText.setTypeface(fonts);
                dateText.setTypeface(fonts);
                prefsEditor = prefs.edit();
                prefsEditor.putString("Set_Font", "glidessketch.otf");
                prefsEditor.commit();
                dialog.dismiss();
            }
        });

        fonts4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface fonts = Typeface.createFromAsset(getAssets(), "cashewappleale.ttf");
                timeText.setTypeface(fonts);
                dateText.setTypeface(fonts);
                prefsEditor = prefs.edit();
                prefsEditor.putString("Set_Font", "cashewappleale.ttf");
                prefsEditor.commit();
                dialog.dismiss();
            }
        });

        fonts5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface fonts = Typeface.createFromAsset(getAssets(), "TTMastersBirdsRegular.otf");
                timeText.setTypeface(fonts);
                dateText.setTypeface(fonts);
                prefsEditor = prefs.edit();
                prefsEditor.putString("Set_Font", "TTMastersBirdsRegular.otf");
                prefsEditor.commit();
                dialog.dismiss();
            }
        });

        fonts6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface fonts = Typeface.createFromAsset(getAssets(), "CherrySwash-Regular.otf");
                timeText.setTypeface(fonts);
                dateText.setTypeface(fonts);
                prefsEditor = prefs.edit();
                prefsEditor.putString("Set_Font", "CherrySwash-Regular.otf");
                prefsEditor.commit();

                dialog.dismiss();
            }
        });
        fonts7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface fonts = Typeface.createFromAsset(getAssets(), "jennings.ttf");
                timeText.setTypeface(fonts);
                dateText.setTypeface(fonts);
                prefsEditor = prefs.edit();
                prefsEditor.putString("Set_Font", "jennings.ttf");
                prefsEditor.commit();
                dialog.dismiss();
            }
        });
        fonts8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface fonts = Typeface.createFromAsset(getAssets(), "Evelyn.otf");
                timeText.setTypeface(fonts);
                dateText.setTypeface(fonts);
                prefsEditor = prefs.edit();
                prefsEditor.putString("Set_Font", "Evelyn.otf");
                prefsEditor.commit();
                dialog.dismiss();
            }
        });
        fonts9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface fonts = Typeface.createFromAsset(getAssets(), "Diner.otf");
                timeText.setTypeface(fonts);
                dateText.setTypeface(fonts);
                prefsEditor = prefs.edit();
                prefsEditor.putString("Set_Font", "Diner.otf");
                prefsEditor.commit();
                dialog.dismiss();
            }
        });
        fonts10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface fonts = Typeface.createFromAsset(getAssets(), "Squimpy.otf");
                timeText.setTypeface(fonts);
                dateText.setTypeface(fonts);
                prefsEditor = prefs.edit();
                prefsEditor.putString("Set_Font", "Squimpy.otf");
                prefsEditor.commit();

                dialog.dismiss();
            }
        });
        fonts11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface fonts = Typeface.createFromAsset(getAssets(), "Caesar Little SS.ttf");
                timeText.setTypeface(fonts);
                dateText.setTypeface(fonts);
                prefsEditor = prefs.edit();
                prefsEditor.putString("Set_Font", "Caesar Little SS.ttf");
                prefsEditor.commit();
                dialog.dismiss();
            }
        });
        fonts12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface fonts = Typeface.createFromAsset(getAssets(), "HelloKawaii.ttf");
                timeText.setTypeface(fonts);
                dateText.setTypeface(fonts);
                prefsEditor = prefs.edit();
                prefsEditor.putString("Set_Font", "HelloKawaii.ttf");
                prefsEditor.commit();
                dialog.dismiss();
            }
        });
        fonts13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface fonts = Typeface.createFromAsset(getAssets(), "Thunder Lord.ttf");
                timeText.setTypeface(fonts);
                dateText.setTypeface(fonts);
                prefsEditor = prefs.edit();
                prefsEditor.putString("Set_Font", "Thunder Lord.ttf");
                prefsEditor.commit();
                dialog.dismiss();
            }
        });
        fonts14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface fonts = Typeface.createFromAsset(getAssets(), "Double_Bubble_shadow.otf");
                timeText.setTypeface(fonts);
                dateText.setTypeface(fonts);
                prefsEditor = prefs.edit();
                prefsEditor.putString("Set_Font", "Double_Bubble_shadow.otf");
                prefsEditor.commit();
                dialog.dismiss();
            }
        });
        fonts15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface fonts = Typeface.createFromAsset(getAssets(), "Gravitation Relationships.ttf");
                timeText.setTypeface(fonts);
                dateText.setTypeface(fonts);
                prefsEditor = prefs.edit();
                prefsEditor.putString("Set_Font", "Gravitation Relationships.ttf");
                prefsEditor.commit();
                dialog.dismiss();
            }
        });

        // Closes the picker without changing the font or the stored preference.
        Button btn = (Button) dialog.findViewById(R.id.btn_back);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Mirrors date() for the time preview and commits "timeboolean". The status string is written
     * to the same view as timeText, so the next tick replaces it with the clock.
     */
    public void time(View v) {
        if (this.timeEnabled) {
            this.timeEnabled = false;
            this.timeButton.setBackgroundResource(R.drawable.time_disable_btn);
            this.timeStatusText.setText("Time Disable");
            this.timeText.setVisibility(View.INVISIBLE);
        } else {
            this.timeEnabled = true;
            this.timeButton.setBackgroundResource(R.drawable.time_enable_btn);
            this.timeStatusText.setText("Time Enable");
            this.timeText.setVisibility(View.VISIBLE);
        }
        this.prefsEditor = this.prefs.edit();
        this.prefsEditor.putBoolean("timeboolean", this.timeEnabled);
        this.prefsEditor.commit();
    }

    /**
     * Leaves through the same animated exit as the back key, without trying to show an ad.
     */
    public void timebackb(View v) {
        goBack();
    }

    public void timecolor(View v) {
        // The picker opens on blue. It is fixed here and does not follow the saved "color"
        // preference.
        new ColorPickerDialog(this, Color.BLUE, new ColorPickerListener()).show();
    }

    public void timedoneb(View v) {
        // The ad is shown only if one has already loaded. onBackPressed then finishes this
        // activity either way.
        showInterstitialAd();
        onBackPressed();
    }
    /**
     * Receives the picker's result. Cancelling leaves the color, the field and the stored
     * preference unchanged.
     */
    public class ColorPickerListener implements ColorPickerDialog.OnColorPickedListener {

        @Override
        public void onCancel(ColorPickerDialog pickerDialog) {

        }

        @Override
        public void onColorPicked(ColorPickerDialog dialog, int color) {
            // The field, both previews and the stored "color" all receive the picked value, so
            // onResume restores it on later visits.
            TimeSet_Activity.this.textColor = color;
            TimeSet_Activity.this.dateText.setTextColor(color);
            TimeSet_Activity.this.timeText.setTextColor(TimeSet_Activity.this.textColor);
            TimeSet_Activity.this.prefsEditor = TimeSet_Activity.this.prefs.edit();
            TimeSet_Activity.this.prefsEditor.putInt("color", color);
            TimeSet_Activity.this.prefsEditor.commit();
        }
    }
}
