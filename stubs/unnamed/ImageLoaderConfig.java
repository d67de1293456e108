/*
 * Image loader configuration that the app calls: hands on to Universal Image Loader's
 * ImageLoaderConfiguration.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderConfig {
    public static ImageLoaderConfiguration createConfig(Context context) {
        return ImageLoaderConfiguration.createDefault(context);
    }
}
