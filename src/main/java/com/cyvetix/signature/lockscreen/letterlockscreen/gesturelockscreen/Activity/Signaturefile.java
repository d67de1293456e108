/*
 * Lets the user draw a gesture on an overlay and checks it against the gesture library bundled as
 * a raw resource. When the best match scores above 1.0, it saves the matched name under "tee",
 * sets "sigcheck" to true in the default shared preferences, and closes. Settings_Activity checks
 * that flag before it turns the lock on or opens the lock screen. A banner ad is also loaded into
 * the layout's banner container.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;

import java.util.ArrayList;

public class Signaturefile extends Activity {
    /**
     * Loaded from R.raw.gestures in onCreate; the gesture listener calls recognize on it, so it
     * must be loaded before any gesture is drawn.
     */
    public GestureLibrary mLibrary;
    public GestureOverlayView.OnGesturePerformedListener mGesturePerformedListener = new GestureListener();
    /**
     * Name of the top prediction from the latest gesture; it is set even when the score is too
     * low, but only saved when the score passes the threshold.
     */
    public String mGestureName;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;


    /**
     * The banner is added to the container before loading, and its callbacks are all empty, so a
     * failed load leaves the container blank.
     */
    public void loadBannerAd() {

        AdView adView = new AdView(this, this.getString(R.string.fb_banner2), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);


        adView.setAdListener(new AdListener() {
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


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signaturefile);

        mLibrary = GestureLibraries.fromRawResource(this, R.raw.gestures);
        // finish only requests that the activity close, so the setup below still runs when the
        // library fails to load.
        if (!mLibrary.load()) {
            finish();
        }


        Button back = (Button) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the on-screen back button through the same path as the system back key.
                Signaturefile.this.onBackPressed();
            }
        });

        // Must be ready before the overlay listener is attached, because a recognised gesture
        // writes to it.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        GestureOverlayView gestures = (GestureOverlayView) findViewById(R.id.gestures);
        gestures.addOnGesturePerformedListener(mGesturePerformedListener);

        loadBannerAd();

    }


    public class GestureListener implements GestureOverlayView.OnGesturePerformedListener {

        @Override
        public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
            // recognize returns candidates ordered with the highest score first, so index 0 below
            // is the best match.
            ArrayList<Prediction> predictions = mLibrary.recognize(gesture);

            // We want at least one prediction
            if (predictions.size() > 0) {
                Prediction prediction = predictions.get(0);

                mGestureName = prediction.name;
                // Only a top score above 1.0 counts. For example, a best score of 0.8 saves
                // nothing and keeps the screen open for another try.
                if (prediction.score > 1.0) {

                    editor = preferences.edit();
                    editor.putString("tee", mGestureName);
                    editor.putBoolean("sigcheck", true);
                    // commit writes synchronously, so "sigcheck" is already true when
                    // Settings_Activity checks it after this screen closes.
                    editor.commit();

                    finish();

                }
            }
        }
    }
}
