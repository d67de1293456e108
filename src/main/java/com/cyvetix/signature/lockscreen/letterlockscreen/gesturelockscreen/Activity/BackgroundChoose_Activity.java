/*
 * Lets the user choose a lock screen background from a grid of tiles. The first tile opens an
 * image picker with crop extras; each other tile picks a built-in background by name. A built-in
 * choice stores "img" with "getwall" true in default shared preferences. A picked image stores its
 * file path as "backstorepath" with "getwall" false. The gallery path runs onItemClick, then
 * getPhotoUri, then the picker, then onActivityResult, then saveSelectedImage. An interstitial ad
 * is loaded in onCreate, offered after every tile tap, and reloaded once dismissed; a banner ad is
 * added at startup.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BackgroundChoose_Activity extends Activity {
	/**
	 * Name from "one" to "eleven" for the last built-in tile chosen; it is static, so it is shared
	 * by every instance of this activity.
	 */
	public static String selectedBackground;
	public int selectedPosition;
	/**
	 * True after a built-in tile and false after a gallery image; saved as "getwall" so readers
	 * know which preference key holds the background.
	 */
	public boolean wallpaperSet;
	public SharedPreferences preferences;
	public SharedPreferences.Editor editor;
	public GridView gridView;
	/**
	 * Set by createPhotoFile when the picker is launched. It is the picker's output target and the
	 * fallback source in saveSelectedImage.
	 */
	public File photoFile;
	public ImageAdapter imAdapter = null;
	/**
	 * Request code matched in onActivityResult to route the picker result.
	 */
	public int RESULT_GALLERY_IMAGE = 2;
	public InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_background_choose);
		// Must run before loadInterstitialAd, because loading does nothing while interstitialAd is
		// null.
		createInterstitialAd(BackgroundChoose_Activity.this);
		loadInterstitialAd();
		loadBannerAd();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The screen size is passed to the adapter, which sizes each tile to half the width by the
		// height / 2.5; for example, 1080x1920 gives 540x768 tiles.
		int mGridHeight = displayMetrics.heightPixels;
		int mGridWidth = displayMetrics.widthPixels;

		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// "grid" makes getView use the eachimg layout with RelativeLayout params.
		imAdapter = new ImageAdapter(BackgroundChoose_Activity.this,
				"grid", mGridHeight, mGridWidth);
		gridView = (GridView) findViewById(R.id.gridviewonesig);
		gridView.setAdapter(imAdapter);

		gridView.setOnItemClickListener(new ItemClickListener());
	}

	public final void goBack(){
		finishWithTransition();
	}

	public void finishWithTransition() {
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	/**
	 * Takes a View so it fits the click-handler signature; it leaves with the same slide
	 * transition as the back key.
	 */
	public void backbackb(View v){
		goBack();
	}

	/**
	 * Builds a unique name from the current milliseconds, such as Photo1234.jpg, inside ".Image"
	 * under the external storage root, creating the directory if needed. If an exception occurs,
	 * it shows a toast and returns whatever photoFile already held.
	 */
	public final File createPhotoFile() {
		try {

			String fileName ="Photo" + String.valueOf(System.currentTimeMillis())
					+ ".jpg";
			String mypath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.Image";
			File dir = new File(mypath);
			if (!dir.exists())
				dir.mkdirs();
			photoFile = new File(mypath, fileName);

		} catch (Exception e) {
			Toast.makeText(BackgroundChoose_Activity.this, "file not found",
					Toast.LENGTH_LONG).show();
		}

		return photoFile;
	}

	/**
	 * Each call makes a new file name and overwrites photoFile, so the fallback always refers to
	 * the most recent pick.
	 */
	public Uri getPhotoUri() {
		return Uri.fromFile(createPhotoFile());
	}

	/**
	 * Resolves the picked content URI to a file path through the MediaStore DATA column. It then
	 * re-encodes that file in place as JPEG and records its path; without an existing file, no
	 * preference is written.
	 */
	public final void saveSelectedImage(int requestCode, Intent data) {
		String picturePath="";
		try {
			String[] filePathColumn ={ MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(data.getData(),
					filePathColumn, null, null, null);
			// Any exception from here on, including a null Intent, null cursor or empty result,
			// jumps to the photoFile fallback below; the cursor is closed either way.
			try {
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				picturePath = cursor.getString(columnIndex);
			} finally {
				cursor.close();
			}
			wallpaperSet=false;
			File myFile = new File(picturePath);

			if (myFile.exists()) {

				String path1 = myFile.getAbsolutePath();
				Bitmap bitmap = BitmapFactory.decodeFile(path1);

				OutputStream outStream = null;
				try {
					// Writes to the same path it decoded from, replacing the file with a quality
					// 80 JPEG.
					outStream = new FileOutputStream(path1);
					bitmap.compress(Bitmap.CompressFormat.JPEG
							,80, outStream);
					outStream.close();

				} catch (IOException e) {
				}


				editor = preferences.edit();
				editor.putString("backstorepath", path1);
				editor.putBoolean("getwall", wallpaperSet);
				editor.commit();
			}

		} catch(OutOfMemoryError e){
			Toast.makeText(this, "Image Cann't load.Try Again!!", Toast.LENGTH_SHORT).show();
		}

		catch (Exception e) {
			// no usable gallery path: fall back to the cropped output file
			wallpaperSet=false;
			File f = photoFile;

			// Stored only if the crop handler actually wrote the output file.
			if (f.exists()) {
				String p = f.getAbsolutePath();
				Bitmap bitmap = BitmapFactory.decodeFile(p);

				OutputStream outStream = null;
				try {
					outStream = new FileOutputStream(p);
					bitmap.compress(Bitmap.CompressFormat.JPEG
							, 80, outStream);
					outStream.close();

				} catch (IOException ex) {
				}

				editor = preferences.edit();
				editor.putString("backstorepath", p);
				editor.putBoolean("getwall", wallpaperSet);
				editor.commit();
			}
		}
	}

	public class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
								long id) {
			selectedPosition = position;

			// Tile 0 is the add-image tile (add_imgwidget); every other position is a built-in
			// background.
			if (position == 0) {

				Intent intent = new Intent(
				        Intent.ACTION_PICK,
				        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				intent.setType("image/*");
				intent.putExtra("crop", "true");
				intent.putExtra("aspectX", 0);
				intent.putExtra("aspectY", 0);
				// Asks the crop handler for a 400x600 result written to the EXTRA_OUTPUT file
				// rather than returned inline, since return-data is false.
				intent.putExtra("outputX", 400);
				intent.putExtra("outputY", 600);
				intent.putExtra("scale",true);
				intent.putExtra("return-data", false);
			    // The target file name is fixed now, before the picker opens, so the result can be
			    // found in photoFile later.
			    intent.putExtra(MediaStore.EXTRA_OUTPUT,BackgroundChoose_Activity.this.getPhotoUri());
				intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
				intent.putExtra("noFaceDetection", false);
				startActivityForResult(Intent.createChooser(intent,
						"Choose Image"), RESULT_GALLERY_IMAGE);
			} else {
				// Position 1 maps to "one" and so on up to 10, "ten"; any other position, in
				// practice 11 (backgroundwidget), becomes "eleven".
				selectedBackground=position==1?"one":position==2?"two":position==3?"three":position==4?"four":
						position==5?"five":position==6?"six":position==7?"seven":position==8?"eight":position==9?"nine":
						position==10?"ten":"eleven";
				editor = preferences.edit();
				editor.putString("img", selectedBackground);
				wallpaperSet=true;
				editor.putBoolean("getwall", wallpaperSet);
				editor.commit();
				// A built-in choice closes the screen at once, while the gallery branch stays open
				// to receive the picker result.
				finish();

			}
			// Runs after both branches; if no ad has loaded yet, the tap simply goes ahead without
			// one.
			showInterstitialAd();
		}
	}

	/**
	 * Tile order in backgroundIcons must match the position-to-name mapping in onItemClick.
	 */
	public class ImageAdapter extends BaseAdapter {

		public LayoutInflater inflater;
		public String mode = "";
		public int screenHeight;
		public int screenWidth;

		public ImageAdapter(Activity activity, String mode, int screenHeight,
				int screenWidth) {
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.mode = mode;
			this.screenHeight = screenHeight;
			this.screenWidth = screenWidth;
		}

		@Override
		public int getCount() {
			return  backgroundIcons.length;
		}

		@Override
		@SuppressLint("UseValueOf")
		public Object getItem(int position) {
			return new Integer(backgroundIcons[position]);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Twelve tiles: index 0 is the add tile and indexes 1 to 11 are the built-in backgrounds.
		 */
		public int[] backgroundIcons = { R.drawable.add_imgwidget, R.drawable.bg1widget,
				R.drawable.bg2widget, R.drawable.bg3widget,
				R.drawable.bg4widget, R.drawable.bg5widget,
				R.drawable.bg6widget, R.drawable.bg7widget,
				R.drawable.bg8widget, R.drawable.bg9widget,
				R.drawable.bg10widget,R.drawable.backgroundwidget};

		@Override
		@SuppressLint("InflateParams")
		public View getView(int position, View convertView, ViewGroup parent) {
			// "grid" and "gallery" inflate different layouts with matching LayoutParams types; any
			// other mode returns convertView untouched.
			if (mode.equalsIgnoreCase("grid")) {
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.eachimg, null);
				}
				ImageView ivImage = (ImageView) convertView
						.findViewById(R.id.imageView);

				ivImage.setLayoutParams(new RelativeLayout.LayoutParams(
						screenWidth / 2, (int) (screenHeight / 2.5)));
				ivImage.setImageResource(backgroundIcons[position]);

			} else if (mode.equalsIgnoreCase("gallery")) {
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.eachimage, null);
				}
				ImageView ivImage = (ImageView) convertView
						.findViewById(R.id.imageView);
				ivImage.setLayoutParams(new LinearLayout.LayoutParams(
						screenWidth / 2, (int) (screenHeight / 2.5)));
				ivImage.setImageResource(backgroundIcons[position]);
			}

			return convertView;
		}

	}
	public final void createInterstitialAd(Context mContext) {

		interstitialAd = new InterstitialAd(this,mContext.getResources().getString(R.string.fb_intertital3));

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Requests a fresh ad after each dismissal so the next tile tap has one to show.
                BackgroundChoose_Activity.this.loadInterstitialAd();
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

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    public final void loadInterstitialAd() {
        // Skips the request while an ad is already loaded, so repeated calls don't replace a ready
        // ad.
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }
    }
    public void loadBannerAd() {
        // Instantiate an AdView view
        AdView adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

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
        // Request an ad
        adView.loadAd();
    }

    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// With a null Intent, data.getData() throws inside saveSelectedImage and its catch falls
		// back to photoFile.
		if (requestCode == RESULT_GALLERY_IMAGE && resultCode == RESULT_OK) {
			// Only a successful result for the picker's request code is handled; a cancel leaves
			// the stored background unchanged.
			saveSelectedImage(resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling, goBack applies the slide-left/slide-right transition.
		goBack();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.background__choose, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// No menu items are handled here; every selection goes to the default handling.
		return super.onOptionsItemSelected(item);
	}

}
