/*
 * Image loader API that the app calls: hands on to Universal Image Loader's ImageLoader.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ef {
    private static final ef INSTANCE = new ef();

    public static ef a() {
        return INSTANCE;
    }

    public void b(ImageLoaderConfiguration configuration) {
        ImageLoader.getInstance().init(configuration);
    }
}
