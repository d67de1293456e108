/*
 * Runs the lock app's settings screen. It reads the saved lock state from the default shared
 * preferences and connects six buttons, plus share and rate rows, to their actions. It also loads
 * a banner, three interstitials and a native ad. The lock toggle starts or stops
 * LockUnlock_Service and saves "lockcheck", but it only turns the lock on when "sigcheck" is true,
 * a flag Signaturefile sets once a drawn gesture is recognised; otherwise the user is sent to
 * Signaturefile. Each interstitial loads in onCreate, shows after its button's action if it is
 * ready, and reloads when it is dismissed.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint({"ResourceAsColor", "InlinedApi"})
public class Settings_Activity extends Activity {
    // Default shared preferences, assigned in onCreate; every click handler that reads "sigcheck"
    // or writes "lockcheck" depends on it being set before any click can happen.
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    // Bound in onCreate to the same view id as lockToggleButton, so the icon changes made in
    // toggleLock land on the button that was tapped.
    public Button lockIconButton;
    public Button lockToggleButton;
    public Button lockWidgetButton;
    public Button backgroundButton;
    public Button nameButton;
    public Button timeButton;
    public Button dateButton;
    public TextView lockStatusText;
    // Stored "lockcheck" value read once in onCreate, used only to seed lockEnabled and the
    // initial icon and text.
    public boolean initialLockState;
    public Animation buttonPushAnimation;
    // In-memory mirror of the stored "lockcheck" flag; toggleLock flips it and writes it back, so
    // it must be seeded from preferences before the first click.
    public boolean lockEnabled;
    public ImageLoader imageLoader;
    public LinearLayout nativeAdContainer;
    public NativeAd nativeAd;
    public LinearLayout nativeAdView;
    // One ad per placement; each is created by its init method, loaded by its load method, and
    // shown by its show method only once loaded.
    public InterstitialAd interstitialAd1;
    public InterstitialAd interstitialAd2;
    public InterstitialAd interstitialAd3;


    // Takes the shared ImageLoader instance; it is initialised in onCreate. lockEnabled starts
    // false until onCreate replaces it with the stored value.
    public Settings_Activity() {
        imageLoader = ImageLoader.getInstance();
        lockEnabled = false;
    }


    public void openBackgroundChoose() {
        Intent intent = new Intent(this, BackgroundChoose_Activity.class);
        startActivity(intent);
    }

    public void openNameSet() {
        Intent intent = new Intent(this, NameSet_Activity.class);
        startActivity(intent);
    }


    // finish comes first, and the transition override then replaces the default exit animation
    // with the slide pair.
    public final void closeWithAnimation() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Only opens LockFinal_Activity when a signature gesture has been saved ("sigcheck" true);
    // otherwise shows a toast and sends the user to Signaturefile to draw one.
    public void openLockScreen() {
        Intent intent;

        if (preferences.getBoolean("sigcheck", false)) {
            intent = new Intent(this, LockFinal_Activity.class);


        } else {
            Toast.makeText(getApplicationContext(), "Please draw the Signature", Toast.LENGTH_SHORT).show();
            intent = new Intent(this, Signaturefile.class);
        }
        startActivity(intent);
    }

    // Three cases. If the lock is on, it turns off and the service stops. If it is off and
    // "sigcheck" is true, it turns on and the service starts. If it is off with no saved
    // signature, lockEnabled stays false and Signaturefile opens. Every case falls through to save
    // the current lockEnabled, so in the last case false is written again.
    public void toggleLock() {
        if (this.lockEnabled) {
            this.lockEnabled = false;
            this.lockIconButton.setBackgroundResource(R.drawable.lock_disable_btn);
            Intent intent = new Intent(this, LockUnlock_Service.class);
            this.stopService(intent);
            lockStatusText.setText("Lock Disable");
        } else if (preferences.getBoolean("sigcheck", false)) {
            this.lockEnabled = true;
            this.lockIconButton.setBackgroundResource(R.drawable.lock_enable_btn);
            lockStatusText.setText("Lock Enable");
            Intent intent = new Intent(this, LockUnlock_Service.class);
            this.startService(intent);
        } else {
            Toast.makeText(getApplicationContext(), "Please draw the Signature", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, Signaturefile.class);
            startActivity(intent);
        }

        // commit writes synchronously, so the new "lockcheck" value is on disk before the next
        // onCreate reads it to restore the icon.
        editor = preferences.edit();
        editor.putBoolean("lockcheck", lockEnabled);
        editor.commit();
    }


    public void openSignature() {
        Intent intent = new Intent(this, Signaturefile.class);
        startActivity(intent);
    }

    public void openTimeSet() {
        Intent intent = new Intent(this, TimeSet_Activity.class);
        startActivity(intent);
    }

    // Request code 0 yields the same PendingIntent on each call; once it exists the alarm is
    // already set, and setting it again would move its first trigger further off.
    public final void scheduleAlarm() {
        Intent intent = new Intent(this, Alarm_Receiver.class);
        if (PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_NO_CREATE) != null) {
            return;
        }
        // FLAG_NO_CREATE above returned null, so this call creates the request-code-0 broadcast
        // that later FLAG_NO_CREATE checks will find.
        final PendingIntent pIntent = PendingIntent.getBroadcast(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarm = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);

        // Starts from the current local date and time, and only hour, minute and second are
        // overwritten below. For example, at 10:15:30.250 the first trigger becomes 19:00:00.250
        // on the next day.
        Calendar firingCal = Calendar.getInstance();

        firingCal.set(Calendar.HOUR_OF_DAY, 43); // 43 rolls over to 19:00 the next day
        firingCal.set(Calendar.MINUTE, 0); // Particular minute
        firingCal.set(Calendar.SECOND, 0); // particular second

        // Repeats every 43 hours
        alarm.setRepeating(AlarmManager.RTC_WAKEUP,
                firingCal.getTimeInMillis(), 154800000L, pIntent);
    }

    // The default back handling closes the activity; closeWithAnimation then applies the slide-out
    // transition in place of the default one.
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeWithAnimation();
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);


        // The banner is added to its container before loadAd so it can show as soon as it arrives;
        // every listener callback is empty, so load errors show nothing and nothing retries.
        AdView adView = new AdView(this, getString(R.string.fb_banner4), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_banner_ad_container);
        adContainer.addView(adView);

        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        adView.loadAd();


        // Each init must run before its load, because the load methods do nothing while the ad
        // field is still null.
        initInterstitialOne(this);
        loadInterstitialOne();

        initInterstitialTwo(this);
        loadInterstitialTwo();

        initInterstitialThree(this);
        loadInterstitialThree();


        Typeface.createFromAsset(getAssets(), RimanHelper.defaultFontName);
        buttonPushAnimation = AnimationUtils.loadAnimation(this, R.anim.button_push);
        // The shared ImageLoader is given a default configuration here.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));

        // Display options share one placeholder for loading, empty URI and failure, cache in
        // memory and on disk, honour EXIF orientation, and decode to RGB_565, which uses 2 bytes
        // per pixel against 4 for ARGB_8888.
        DisplayImageOptions.Builder displayOptionsBuilder = new DisplayImageOptions.Builder();
        displayOptionsBuilder.showImageOnLoading(R.drawable.exit_sample_loading);
        displayOptionsBuilder.showImageForEmptyUri(R.drawable.exit_sample_loading);
        displayOptionsBuilder.showImageOnFail(R.drawable.exit_sample_loading);
        displayOptionsBuilder.cacheInMemory(true);
        displayOptionsBuilder.cacheOnDisk(true);
        displayOptionsBuilder.considerExifParams(true);
        displayOptionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        displayOptionsBuilder.build();

        // Must be set before the "lockcheck" read below and before any click handler runs.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


        lockIconButton = (Button) findViewById(R.id.lockenable_disableloversig);
        lockWidgetButton = (Button) findViewById(R.id.lockenable_disablelover_widgetsig);
        lockStatusText = (TextView) findViewById(R.id.tv_lock);


        // Restores the icon, label and toggle state from the value toggleLock last saved, so the
        // screen matches whether the lock was left on.
        this.initialLockState = preferences.getBoolean("lockcheck", false);
        // Keep the toggle in step with the stored lock state
        lockEnabled = initialLockState;
        if (initialLockState) {
            lockIconButton.setBackgroundResource(R.drawable.lock_enable_btn);
            lockStatusText.setText("Lock Enable");
        } else {
            lockIconButton.setBackgroundResource(R.drawable.lock_disable_btn);
            lockStatusText.setText("Lock Disable");
        }


        // Same view id as lockIconButton above, so both fields refer to one button.
        lockToggleButton = (Button) findViewById(R.id.lockenable_disableloversig);
        lockWidgetButton = (Button) findViewById(R.id.lockenable_disablelover_widgetsig);
        backgroundButton = (Button) findViewById(R.id.backgroundimageloversig);
        nameButton = (Button) findViewById(R.id.nameloversig);
        timeButton = (Button) findViewById(R.id.timeloversig);
        dateButton = (Button) findViewById(R.id.dateloversig);

        // The lock button toggles and may show interstitial one, the widget button opens
        // Signaturefile, background and time may show interstitials two and three, and name and
        // date show no ad.
        lockToggleButton.setOnClickListener(new LockClickListener());
        lockWidgetButton.setOnClickListener(new SignatureClickListener());
        backgroundButton.setOnClickListener(new BackgroundClickListener());
        nameButton.setOnClickListener(new NameClickListener());
        timeButton.setOnClickListener(new TimeClickListener());
        dateButton.setOnClickListener(new DateClickListener());


        LinearLayout ll_share = (LinearLayout) findViewById(R.id.ll_share);
        LinearLayout ll_rate = (LinearLayout) findViewById(R.id.ll_rate);
        // Sends plain text through a system chooser; the store link is built from this app's
        // package name, so it follows whatever package the app is installed under.
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                String shareBody = "Check it out https://play.google.com/store/apps/details?id=" + Settings_Activity.this.getApplicationContext().getPackageName() + "&hl=en";
                String shareSub = "Video Status App";

                // Add data to the intent, the receiving app will decide
                // what to do with it.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                Settings_Activity.this.startActivity(Intent.createChooser(shareIntent, "Shearing Option"));

            }
        });


        // Opens the store page for this package with ACTION_VIEW, letting the system choose which
        // installed app handles the web address.
        ll_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Settings_Activity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Settings_Activity.this.getApplicationContext().getPackageName())));

            }
        });


        // Requested last; its views are built only in onAdLoaded, so if it never loads the native
        // container stays empty.
        loadNativeAd();

    }


    // Both menu callbacks only defer to the Activity defaults; this screen adds no menu items of
    // its own.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    // Runs on every resume; the alarm is registered only on the first, when its PendingIntent does
    // not exist yet.
    @Override
    public void onResume() {
        super.onResume();
        //scheduling alarm
        scheduleAlarm();

    }


    // Plays the push animation, applies the toggle, then tries interstitial one; if that ad has
    // not finished loading, the toggle still runs and no ad appears.
    public class LockClickListener implements View.OnClickListener {
        @Override
        public void onClick(View lockButton) {
            lockButton.startAnimation(buttonPushAnimation);
            toggleLock();
            showInterstitialOne();

        }
    }

    // Opens Signaturefile regardless of "sigcheck", so a new gesture can replace the saved one.
    public class SignatureClickListener implements View.OnClickListener {
        @Override
        public void onClick(View lockButton) {
            lockButton.startAnimation(buttonPushAnimation);
            openSignature();

        }
    }

    // Starts the background chooser and then tries interstitial two, which shows only if already
    // loaded.
    public class BackgroundClickListener implements View.OnClickListener {
        public void onClick(View v) {
            v.startAnimation(buttonPushAnimation);
            openBackgroundChoose();
            showInterstitialTwo();

        }
    }

    public class NameClickListener implements View.OnClickListener {
        public void onClick(View v) {
            v.startAnimation(buttonPushAnimation);
            openNameSet();

        }
    }

    public class TimeClickListener implements View.OnClickListener {

        public void onClick(View v) {
            v.startAnimation(buttonPushAnimation);
            openTimeSet();
            showInterstitialThree();

        }
    }

    // Leads to the lock screen only when a signature is saved; see openLockScreen.
    public class DateClickListener implements View.OnClickListener {

        public void onClick(View v) {
            v.startAnimation(buttonPushAnimation);
            openLockScreen();

        }
    }

    // Creates interstitial one from its resource placement id. Only the dismiss callback acts: it
    // requests the next ad so a later tap finds one ready. If a load fails, onError does nothing,
    // so that slot stays empty until the activity is created again.
    public final void initInterstitialOne(Context context) {

        this.interstitialAd1 = new InterstitialAd(Settings_Activity.this, context.getResources().getString(R.string.fb_intertital1));
        this.interstitialAd1.setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                loadInterstitialOne();

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
    }

    // Same pattern as interstitial one, with the second placement id and loadInterstitialTwo on
    // dismiss.
    public final void initInterstitialTwo(Context context) {

        this.interstitialAd2 = new InterstitialAd(Settings_Activity.this, context.getResources().getString(R.string.fb_intertital2));
        this.interstitialAd2.setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                loadInterstitialTwo();

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
    }

    // Same pattern again, with the third placement id and loadInterstitialThree on dismiss.
    public final void initInterstitialThree(Context context) {
        this.interstitialAd3 = new InterstitialAd(Settings_Activity.this, context.getResources().getString(R.string.fb_intertital3));
        this.interstitialAd3.setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                loadInterstitialThree();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
    }

    // Skips the request when init has not run (null) or an ad is already loaded, so the calls from
    // onCreate and from dismiss never stack requests for a ready ad.
    public final void loadInterstitialOne() {
        if (this.interstitialAd1 != null && !this.interstitialAd1.isAdLoaded()) {

            this.interstitialAd1.loadAd();

        }
    }

    public final void loadInterstitialTwo() {
        if (this.interstitialAd2 != null && !this.interstitialAd2.isAdLoaded()) {

            this.interstitialAd2.loadAd();

        }
    }


    public final void loadInterstitialThree() {
        if (this.interstitialAd3 != null && !this.interstitialAd3.isAdLoaded()) {

            this.interstitialAd3.loadAd();

        }
    }


    // Shows only a loaded ad and never triggers a load itself; loading happens only in onCreate
    // and after a dismissal.
    public void showInterstitialOne() {
        if (interstitialAd1 != null && interstitialAd1.isAdLoaded()) {

            this.interstitialAd1.show();
        }
    }


    public void showInterstitialTwo() {
        if (interstitialAd2 != null && interstitialAd2.isAdLoaded()) {

            this.interstitialAd2.show();
        }
    }


    public void showInterstitialThree() {
        if (interstitialAd3 != null && interstitialAd3.isAdLoaded()) {

            this.interstitialAd3.show();
        }
    }


    // The ad id comes from resources, and the ad's layout is inflated only when the load succeeds;
    // errors, media downloads, clicks and impressions are ignored.
    public final void loadNativeAd() {

        nativeAd = new NativeAd(this, getString(R.string.native_fb2));

        // Set a listener to get notified on changes or when the native ad is clicked
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {


                // Views are looked up at load time, when the activity layout is already set.
                nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(Settings_Activity.this);

                // Add the Ad view into the ad container.
                nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_fbad, nativeAdContainer, false);
                // Inflated with attachToRoot false and then added explicitly, so the ad layout is
                // attached to the container exactly once.
                nativeAdContainer.addView(nativeAdView);

                // Create native UI using the ad metadata.
                MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
                AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
                TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.sponsored_label);
                TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


                // Add the AdChoices icon

                LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ll_header);
                // The AdChoices icon goes into the activity's header layout, not into the inflated
                // ad view.
                AdChoicesView adChoicesView = new AdChoicesView(Settings_Activity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);


                // Create a list of clickable views
                List<View> clickableViews = new ArrayList<>();
                // Only the title and call-to-action button are passed as clickable; body, social
                // context and sponsored label are not in the list.
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Register the Title and CTA button to listen for clicks.
                nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);


            }

            @Override
            public void onAdClicked(Ad ad) {
            }


            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Request an ad
        nativeAd.loadAd();

    }
}
