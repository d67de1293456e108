/*
 * Drives the background picker. Tile 0 starts a chooser for a cropped gallery pick, and tiles 1 to
 * 11 store a named built-in background. The gallery is stubbed by Gallery, a provider registered
 * under the "media" authority that answers with one test file path. image writes real PNG files,
 * so stored paths point at readable images. The tests check the "img", "getwall" and
 * "backstorepath" preferences and whether the activity finishes.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.GridView;

import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BackgroundChooseTest {
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** The gallery: answers a picked image's uri with its file path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so a test can set the path after the provider is built. It is shared by every
         * instance and every test.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection and selection: every query gets a one-row cursor holding
         * only the DATA column.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Writes a 4 by 4 PNG to the file, creating missing parent folders first, and returns the same
     * file.
     */
    private static File image(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void tilesStoreTheirBackgroundNames() {
        BackgroundChoose_Activity activity = Robolectric.setupActivity(BackgroundChoose_Activity.class);
        GridView grid = activity.findViewById(R.id.gridviewonesig);
        // Twelve tiles: position 0 is the photo picker, and positions 1 to 11 are the named
        // backgrounds.
        assertEquals(12, grid.getAdapter().getCount());
        String[] names = {"one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten", "eleven"};
        for (int position = 1; position <= 11; position++) {
            // Each tile click should overwrite "img" with its name, and performItemClick still
            // reaches the listener after finish, so one instance covers all eleven.
            grid.performItemClick(null, position, position);
            assertEquals(names[position - 1], prefs.getString("img", null));
        }
        assertTrue(prefs.getBoolean("getwall", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedPhotoIsStoredFromGalleryPath() throws Exception {
        Robolectric.buildContentProvider(Gallery.class).create("media");
        Gallery.path = image(new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png")).getAbsolutePath();
        BackgroundChoose_Activity activity = Robolectric.setupActivity(BackgroundChoose_Activity.class);
        ((GridView) activity.findViewById(R.id.gridviewonesig)).performItemClick(null, 0, 0);

        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("true", pick.getStringExtra("crop"));
        Uri output = pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output must sit in a ".Image" folder under external storage. Only the parent
        // folder is compared, because the activity picks the file name.
        assertEquals(new File(Environment.getExternalStorageDirectory(), ".Image").getAbsolutePath(),
                new File(output.getPath()).getParent());

        // receiveResult hands the result to onActivityResult with the chooser intent, matching it
        // to the request just started.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(Gallery.path, prefs.getString("backstorepath", null));
        // Unlike a tile, a picked photo clears "getwall" and leaves the activity open.
        assertFalse(prefs.getBoolean("getwall", true));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pickedPhotoFallsBackToOutputFile() throws Exception {
        BackgroundChoose_Activity activity = Robolectric.setupActivity(BackgroundChoose_Activity.class);
        ((GridView) activity.findViewById(R.id.gridviewonesig)).performItemClick(null, 0, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        image(new File(output.getPath()));

        // With null data there is no uri to look up, so the stored path should be the output file
        // written just above.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(output.getPath(), prefs.getString("backstorepath", null));
        assertFalse(prefs.getBoolean("getwall", true));
    }

    @Test
    public void backButtonSlidesOutAndMenuInflates() {
        BackgroundChoose_Activity activity = Robolectric.setupActivity(BackgroundChoose_Activity.class);
        assertTrue(shadowOf(activity).getOptionsMenu() != null);
        // Back should finish the screen with slide_in_left as the enter animation.
        Screen.click(activity.getWindow().getDecorView(), "Back");
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.slide_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }
}
