/*
 * Lets the user set a display name, turn it on or off, and pick its text colour and font. Each
 * change is applied to checkedNameTextView at once and committed to the default SharedPreferences
 * under "nameboolean", "displayname", "color" and "Set_Font". onCreate must run first, because it
 * binds sharedPref and the views that every handler and onResume use. onResume reads all four keys
 * back and reapplies them, so stored values replace in-memory state whenever the screen returns. A
 * Facebook interstitial is requested at creation, shown by namadoneb just before finishing, and
 * requested again after each dismissal, while a banner is loaded into banner_container.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;

import unnamed.ColorPickerDialog;

public class NameSet_Activity extends Activity {
    public TextView checkedNameTextView;
    public Button changeNameButton;
    /**
     * Copy of the stored "nameboolean" flag taken in onResume; it picks which branch onResume
     * takes for the button background and name visibility.
     */
    public boolean enableName;
    /**
     * Toggle state flipped by checkname; onResume resets it to the stored flag, so the first tap
     * after a resume always starts from what was saved.
     */
    public boolean isNameEnable;

    /**
     * Default preferences bound in onCreate; every read and write in this class goes through it,
     * so it must be set before any handler or onResume runs.
     */
    public SharedPreferences sharedPref;
    public TextView enableNameText;
    /**
     * Starts black, which is also what onResume falls back to when no "color" key has been stored
     * yet; the picker overwrites it.
     */
    public int nameColor = Color.BLACK;
    /**
     * Reassigned from sharedPref.edit() before every write, so each change starts its own edit and
     * is committed by itself.
     */
    public SharedPreferences.Editor editor;

    /**
     * Font file name read from "Set_Font" in onResume; it is the empty string when the key is
     * absent.
     */
    public String FontName;
    /**
     * Null until setupInterstitialAd runs; loadInterstitialAd and showInterstitialAd both check
     * for null before using it.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Last text confirmed in the name dialog, the same value that is stored under "displayname".
     */
    public String typedName;

    public NameSet_Activity() {
        isNameEnable = false;
    }

    /**
     * Shared exit path for the on-screen back handler and the system back button.
     */
    public final void exitScreen() {

        finishWithAnimation();
    }

    public void finishWithAnimation() {
        finish();
        // Sets the animations for the finish just requested; overridePendingTransition only
        // affects a transition when it is called right after finish().
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    /**
     * Flips isNameEnable and brings the button background, status label and name visibility in
     * line with it. INVISIBLE hides the name but keeps its layout space. Example: stored false,
     * onResume sets isNameEnable to false, one tap makes it true, shows the name and saves true.
     */
    public void checkname(View v) {
        if (isNameEnable) {
            isNameEnable = false;
            changeNameButton.setBackgroundResource(R.drawable.name_disable_btn);
            enableNameText.setText("Name Disable");
            checkedNameTextView.setVisibility(View.INVISIBLE);
        } else {
            isNameEnable = true;
            changeNameButton.setBackgroundResource(R.drawable.name_enable_btn);
            checkedNameTextView.setVisibility(View.VISIBLE);
            enableNameText.setText("Name Enable");
        }
        // commit() writes synchronously, so the flag is stored before onResume next reads it; its
        // boolean result is not checked.
        editor = sharedPref.edit();
        editor.putBoolean("nameboolean", isNameEnable);
        editor.commit();

    }



    /**
     * Opens the picker starting at blue, whatever nameColor holds; ColorPickListener receives the
     * chosen colour.
     */
    public void color(View v) {
        new ColorPickerDialog(this, Color.BLUE, new ColorPickListener()).show(); }



    /**
     * Creates the interstitial for the placement id in fb_intertital4 and attaches its listener;
     * no ad is requested here, so loadInterstitialAd must follow, as it does in onCreate.
     */
    public final void setupInterstitialAd(Context context) {
        mInterstitialAd = new InterstitialAd(this, context.getResources().getString(R.string.fb_intertital4));
        // Set listeners for the Interstitial Ad
        mInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Requests the next ad as soon as one is dismissed, so a later showInterstitialAd
                // call can find a loaded ad.
                loadInterstitialAd();
            }

            // Load errors are ignored; showInterstitialAd then does nothing, because no ad reports
            // as loaded.
            @Override public void onError(Ad ad, AdError adError) {}

            @Override public void onAdLoaded(Ad ad) {}

            @Override public void onAdClicked(Ad ad) {}

            @Override public void onLoggingImpression(Ad ad) {}
        });
    }

    /**
     * Generic method for handle load interstitial ad
     */
    public final void loadInterstitialAd() {
        // Skips when setup has not run or when an ad is already loaded, so a ready ad is not
        // requested a second time.
        if (mInterstitialAd != null && !mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.loadAd();
        }
    }

    /**
     * Builds a banner of height 50 for the fb_banner1 placement, adds it to banner_container and
     * requests an ad. The container must exist in the current content view, so this only works
     * after setContentView.
     */
    public void loadBannerAd() {

        AdView adView = new AdView(this, getString(R.string.fb_banner1), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Set listeners for the Banner Ad
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        adView.loadAd();
    }

    public void showInterstitialAd() {
        // Shows only an ad that is already loaded and otherwise does nothing, so callers can
        // finish straight after without waiting.
        if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Shows the interstitial if one is ready, then finishes without the slide transition that
     * exitScreen uses. Each handler has already committed its setting, so nothing is saved here.
     */
    public void namadoneb(View view) {
        showInterstitialAd();
        finish();
    }

    /**
     * Asks for a new name in a non-cancelable dialog built from the edittext layout, so only OK or
     * Cancel can close it.
     */
    public void name(View view) {


        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
        // Inflated with a null parent because the AlertDialog attaches the view itself when it
        // shows.
        @SuppressLint("InflateParams") View mView = layoutInflaterAndroid.inflate(R.layout.edittext, null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(NameSet_Activity.this);
        alertDialogBuilderUserInput.setView(mView);
        final EditText userInputDialogEditText = (EditText) mView.findViewById(R.id.editTextDialogUserInputlover);
        alertDialogBuilderUserInput.setCancelable(false).setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogBox, int id) {
                        // Stored exactly as typed, with no trimming or empty check. An empty entry
                        // is saved as "", and onResume then shows nothing rather than "My Name",
                        // because that default applies only when the key is absent.
                        typedName = userInputDialogEditText.getText().toString();
                        checkedNameTextView.setText(typedName);
                        editor = sharedPref.edit();
                        editor.putString("displayname", typedName);
                        editor.commit();
                        // Uses nameColor, which onResume loads and the colour picker updates.
                        checkedNameTextView.setTextColor(nameColor);
                    }
                }).setNegativeButton("Cancle",
                new CancelClickListener());

        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }

    /**
     * On-screen back handler; it leaves by the same path as the system back button.
     */
    public void namebackb(View view) {
        exitScreen();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, and exitScreen then calls finish again and applies the
        // slide transition.
        super.onBackPressed();
        exitScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_set);
        // The interstitial is set up and requested early, giving it the whole visit to load before
        // namadoneb tries to show it.
        setupInterstitialAd(this);
        loadInterstitialAd();

        sharedPref =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        checkedNameTextView = (TextView) findViewById(R.id.nametextview1loversig);
        changeNameButton = (Button) findViewById(R.id.checknameloversig);
        // Needs banner_container, which exists only because setContentView has already run.
        loadBannerAd();
        // enableNameText is bound only here; onResume never sets its label, so the label changes
        // only when checkname runs.
        enableNameText=(TextView) findViewById(R.id.tv_lock);

    }

    /**
     * Applies the picked colour to the name straight away, keeps it in nameColor for later
     * name edits, and stores it under "color".
     */
    public class ColorPickListener
            implements ColorPickerDialog.OnColorPickedListener {
        @Override
        public void onColorPicked(ColorPickerDialog d, int color) {
            nameColor = color;
            checkedNameTextView.setTextColor(nameColor);
            editor = sharedPref.edit();
            editor.putInt("color", nameColor);
            editor.commit();

        }

        /**
         * Cancelling the picker leaves both the shown colour and the stored one unchanged.
         */
        @Override
        public void onCancel(ColorPickerDialog d) {
        }
    }
    /**
     * No menu items are added here; both menu methods simply defer to Activity.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    /**
     * Negative-button handler for the name dialog.
     */
    public class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Closes the dialog without changing the shown or stored name.
            dialog.cancel();
        }
    }

    /**
     * Refreshes everything from preferences each time the screen comes forward. Defaults when a
     * key is absent: disabled, "My Name", the current nameColor, and an empty font name that
     * ends in the fallback branch.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The default false means a first launch shows the name hidden, with the disable button
        // background.
        enableName= sharedPref.getBoolean("nameboolean", false);
        // keep the toggle state in line with the stored setting
        isNameEnable = enableName;
        FontName=sharedPref.getString("Set_Font","");
        checkedNameTextView.setText(sharedPref.getString("displayname", "My Name"));
        // Example: with no "color" key yet and nameColor still Color.BLACK, the text stays black.
        nameColor = sharedPref.getInt("color", nameColor);
        checkedNameTextView.setTextColor(nameColor);

        Typeface Font;
        // Matching ignores case, so a stored "DINER.OTF" still selects the Diner.otf branch. Each
        // name must also exist in assets, or createFromAsset fails.
        if (FontName.equalsIgnoreCase("hamburgers.ttf")){
            Font= Typeface.createFromAsset(getAssets(),"hamburgers.ttf");

            checkedNameTextView.setTypeface(Font);
        }
        else
        if (FontName.equalsIgnoreCase("Amandes Salees.ttf")){
            Font=Typeface.createFromAsset(getAssets(), "Amandes Salees.ttf");
            checkedNameTextView.setTypeface(Font);
        }
        else
        if (FontName.equalsIgnoreCase("glidessketch.otf")){
            Font= Typeface.createFromAsset(getAssets(),"glidessketch.otf");
            checkedNameTextView.setTypeface(Font);
        }
        else
        if (FontName.equalsIgnoreCase("cashewappleale.ttf")){
            Font= Typeface.createFromAsset(getAssets(),"cashewappleale.ttf");
            checkedNameTextView.setTypeface(Font);
        }
        else
        if (FontName.equalsIgnoreCase("TTMastersBirdsRegular.otf")){
            Font= Typeface.createFromAsset(getAssets(),"TTMastersBirdsRegular.otf");
            checkedNameTextView.setTypeface(Font);
        }
        else
        if (FontName.equalsIgnoreCase("CherrySwash-Regular.otf")){
            Font= Typeface.createFromAsset(getAssets(),"CherrySwash-Regular.otf");
            checkedNameTextView.setTypeface(Font);
        }
        else
        if (FontName.equalsIgnoreCase("jennings.ttf")){
            Font= Typeface.createFromAsset(getAssets(),"jennings.ttf");
            checkedNameTextView.setTypeface(Font);
        }
        else
        if (FontName.equalsIgnoreCase("Evelyn.otf")){
            Font= Typeface.createFromAsset(getAssets(),"Evelyn.otf");
            checkedNameTextView.setTypeface(Font);
        }
        else
        if (FontName.equalsIgnoreCase("Diner.otf")){
            Font= Typeface.createFromAsset(getAssets(),"Diner.otf");
            checkedNameTextView.setTypeface(Font);
        }
        else
        if (FontName.equalsIgnoreCase("Squimpy.otf")){
            Font= Typeface.createFromAsset(getAssets(),"Squimpy.otf");
            checkedNameTextView.setTypeface(Font);
        }
        else
        if (FontName.equalsIgnoreCase("Caesar Little SS.ttf")){
            Font= Typeface.createFromAsset(getAssets(),"Caesar Little SS.ttf");
            checkedNameTextView.setTypeface(Font);
        }
        else
        if (FontName.equalsIgnoreCase("HelloKawaii.ttf")){
            Font= Typeface.createFromAsset(getAssets(),"HelloKawaii.ttf");
            checkedNameTextView.setTypeface(Font);
        }
        else
        if (FontName.equalsIgnoreCase("Thunder Lord.ttf")){
            Font= Typeface.createFromAsset(getAssets(),"Thunder Lord.ttf");
            checkedNameTextView.setTypeface(Font);
        }
        else
        if (FontName.equalsIgnoreCase("Double_Bubble_shadow.otf")){
            Font= Typeface.createFromAsset(getAssets(),"Double_Bubble_shadow.otf");
            checkedNameTextView.setTypeface(Font);
        }
        else
        if (FontName.equalsIgnoreCase("Gravitation Relationships.ttf")){
            Font= Typeface.createFromAsset(getAssets(),"Gravitation Relationships.ttf");
            checkedNameTextView.setTypeface(Font);
        }
        else{
            // Reached for the empty default and for any name not listed above; it loads the same
            // font as the first branch, which is why a first launch shows hamburgers.ttf.
            Font=Typeface.createFromAsset(getAssets(), "hamburgers.ttf");
            checkedNameTextView.setTypeface(Font);
        }
        // Tests the flag just read, which equals isNameEnable at this point.
        if (enableName) {
            changeNameButton.setBackgroundResource(R.drawable.name_enable_btn);
            // Text and colour are read from preferences again and match what was applied above, so
            // this branch mainly adds the enabled background and makes the name visible.
            checkedNameTextView.setText(sharedPref.getString("displayname", "My Name"));
            checkedNameTextView.setTextColor(sharedPref.getInt("color", nameColor));
            checkedNameTextView.setVisibility(View.VISIBLE);
        } else {
            changeNameButton.setBackgroundResource(R.drawable.name_disable_btn);

            // A hidden name keeps its text, colour and font, so checkname can show it later
            // without reading preferences again.
            checkedNameTextView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Font chooser. The window background is transparent, so only the layout's own background
     * shows. Each of the fifteen entries previews its font, and a tap applies it, stores the exact
     * file name under "Set_Font" for onResume to match, and closes the dialog.
     */
    public void style(View view) {
        // Uses the device-default dialog theme without an action bar; getWindow() is non-null for
        // a Dialog right after construction.
        final Dialog dialog = new Dialog(this,
                android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.textfontstyle);

        Typeface.createFromAsset(getAssets(), "FONT1.TTF");
        TextView FONT1;
        // Each of the fifteen previews is looked up by id in the textfontstyle layout and given
        // the font it will apply; if an id were missing, findViewById would return null and
        // setTypeface would throw.
        FONT1 =(TextView)dialog.findViewById(R.id.font1);
        FONT1.setTypeface(Typeface.createFromAsset(getAssets(),"hamburgers.ttf"));
        TextView FONT2;
        FONT2 =(TextView)dialog.findViewById(R.id.font2);
        FONT2.setTypeface(Typeface.createFromAsset(getAssets(),"Amandes Salees.ttf"));
        TextView FONT3;
        FONT3 =(TextView)dialog.findViewById(R.id.font3);
        FONT3.setTypeface(Typeface.createFromAsset(getAssets(),"glidessketch.otf"));
        TextView FONT4;
        FONT4 =(TextView)dialog.findViewById(R.id.font4);
        FONT4.setTypeface(Typeface.createFromAsset(getAssets(),"cashewappleale.ttf"));
        TextView FONT5;
        FONT5 =(TextView)dialog.findViewById(R.id.font5);
        FONT5.setTypeface(Typeface.createFromAsset(getAssets(),"TTMastersBirdsRegular.otf"));
        TextView FONT6;
        FONT6=(TextView)dialog.findViewById(R.id.font6);
        FONT6.setTypeface(Typeface.createFromAsset(getAssets(),"CherrySwash-Regular.otf"));
        TextView FONT7;
        FONT7 =(TextView)dialog.findViewById(R.id.font7);
        FONT7.setTypeface(Typeface.createFromAsset(getAssets(),"jennings.ttf"));
        TextView FONT8;
        FONT8=(TextView)dialog.findViewById(R.id.font8);
        FONT8.setTypeface(Typeface.createFromAsset(getAssets(),"Evelyn.otf"));
        TextView FONT9;
        FONT9=(TextView)dialog.findViewById(R.id.font9);
        FONT9.setTypeface(Typeface.createFromAsset(getAssets(),"Diner.otf"));
        TextView FONT10;
        FONT10 =(TextView)dialog.findViewById(R.id.font10);
        FONT10.setTypeface(Typeface.createFromAsset(getAssets(),"Squimpy.otf"));
        TextView FONT11;
        FONT11 =(TextView)dialog.findViewById(R.id.font11);
        FONT11.setTypeface(Typeface.createFromAsset(getAssets(),"Caesar Little SS.ttf"));
        TextView FONT12;
        FONT12=(TextView)dialog.findViewById(R.id.font12);
        FONT12.setTypeface(Typeface.createFromAsset(getAssets(),"HelloKawaii.ttf"));
        TextView FONT13 ;
        FONT13 =(TextView)dialog.findViewById(R.id.font13);
        FONT13.setTypeface(Typeface.createFromAsset(getAssets(),"Thunder Lord.ttf"));
        TextView FONT14;
        FONT14 =(TextView)dialog.findViewById(R.id.font14);
        FONT14.setTypeface(Typeface.createFromAsset(getAssets(),"Double_Bubble_shadow.otf"));
        TextView FONT15;
        FONT15 =(TextView)dialog.findViewById(R.id.font15);
        FONT15.setTypeface(Typeface.createFromAsset(getAssets(),"Gravitation Relationships.ttf"));


        // All fifteen listeners follow one pattern: apply the font, commit its file name, dismiss
        // the dialog. The stored string must match an onResume branch apart from case, or the next
        // resume falls back to hamburgers.ttf.
        FONT1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedNameTextView.setTypeface(Typeface.createFromAsset(getAssets(),"hamburgers.ttf"));
                editor=sharedPref.edit();
                editor.putString("Set_Font","hamburgers.ttf");
                editor.commit();
                dialog.dismiss();
            }
        });
        FONT2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkedNameTextView.setTypeface(Typeface.createFromAsset(getAssets(),"Amandes Salees.ttf"));
                editor=sharedPref.edit();
                editor.putString("Set_Font","Amandes Salees.ttf");
                editor.commit();
                dialog.dismiss();
            }
        });
        FONT3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkedNameTextView.setTypeface(Typeface.createFromAsset(getAssets(),"glidessketch.otf"));
                editor=sharedPref.edit();
                editor.putString("Set_Font","glidessketch.otf");
                editor.commit();
                dialog.dismiss();
            }
        });
        FONT4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedNameTextView.setTypeface(Typeface.createFromAsset(getAssets(),"cashewappleale.ttf"));
                editor=sharedPref.edit();
                editor.putString("Set_Font","cashewappleale.ttf");
                editor.commit();
                dialog.dismiss();
            }
        });
        FONT5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkedNameTextView.setTypeface(Typeface.createFromAsset(getAssets(),"TTMastersBirdsRegular.otf"));
                editor=sharedPref.edit();
                editor.putString("Set_Font","TTMastersBirdsRegular.otf");
                editor.commit();
                dialog.dismiss();
            }
        });
        FONT6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkedNameTextView.setTypeface(Typeface.createFromAsset(getAssets(),"CherrySwash-Regular.otf"));
                editor=sharedPref.edit();
                editor.putString("Set_Font","CherrySwash-Regular.otf");
                editor.commit();
                dialog.dismiss();
            }
        });
        FONT7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkedNameTextView.setTypeface(Typeface.createFromAsset(getAssets(),"jennings.ttf"));
                editor=sharedPref.edit();
                editor.putString("Set_Font","jennings.ttf");
                editor.commit();
                dialog.dismiss();
            }
        });
        FONT8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkedNameTextView.setTypeface(Typeface.createFromAsset(getAssets(),"Evelyn.otf"));
                editor=sharedPref.edit();
                editor.putString("Set_Font","Evelyn.otf");
                editor.commit();
                dialog.dismiss();
            }
        });
        FONT9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkedNameTextView.setTypeface(Typeface.createFromAsset(getAssets(),"Diner.otf"));
                editor=sharedPref.edit();
                editor.putString("Set_Font","Diner.otf");
                editor.commit();
                dialog.dismiss();
            }
        });

        FONT10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkedNameTextView.setTypeface(Typeface.createFromAsset(getAssets(),"Squimpy.otf"));
                editor=sharedPref.edit();
                editor.putString("Set_Font","Squimpy.otf");
                editor.commit();
                dialog.dismiss();
            }
        });

        FONT11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkedNameTextView.setTypeface(Typeface.createFromAsset(getAssets(),"Caesar Little SS.ttf"));
                editor=sharedPref.edit();
                editor.putString("Set_Font","Caesar Little SS.ttf");
                editor.commit();
                dialog.dismiss();
            }
        });


        FONT12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkedNameTextView.setTypeface(Typeface.createFromAsset(getAssets(),"HelloKawaii.ttf"));
                editor=sharedPref.edit();
                editor.putString("Set_Font","HelloKawaii.ttf");
                editor.commit();
                dialog.dismiss();
            }
        });

        FONT13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkedNameTextView.setTypeface(Typeface.createFromAsset(getAssets(),"Thunder Lord.ttf"));
                editor=sharedPref.edit();
                editor.putString("Set_Font","Thunder Lord.ttf");
                editor.commit();
                dialog.dismiss();
            }
        });

        FONT14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkedNameTextView.setTypeface(Typeface.createFromAsset(getAssets(),"Double_Bubble_shadow.otf"));
                editor=sharedPref.edit();
                editor.putString("Set_Font","Double_Bubble_shadow.otf");
                editor.commit();
                dialog.dismiss();
            }
        });

        FONT15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkedNameTextView.setTypeface(Typeface.createFromAsset(getAssets(),"Gravitation Relationships.ttf"));
                editor=sharedPref.edit();
                editor.putString("Set_Font","Gravitation Relationships.ttf");
                editor.commit();
                dialog.dismiss();
            }
        });










        // Shown only after every preview and listener is in place.
        dialog.show();

    }
}
