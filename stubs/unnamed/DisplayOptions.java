/*
 * Display options builder that the app calls: hands on to Universal Image Loader's
 * DisplayImageOptions.Builder.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class DisplayOptions {
    public static class DisplayOptionsBuilder {
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        public DisplayOptionsBuilder B(int loadingImage) {
            builder.showImageOnLoading(loadingImage);
            return this;
        }

        public DisplayOptionsBuilder z(int emptyUriImage) {
            builder.showImageForEmptyUri(emptyUriImage);
            return this;
        }

        public DisplayOptionsBuilder A(int failImage) {
            builder.showImageOnFail(failImage);
            return this;
        }

        public DisplayOptionsBuilder v(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        public DisplayOptionsBuilder w(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        public DisplayOptionsBuilder y(boolean considerExif) {
            builder.considerExifParams(considerExif);
            return this;
        }

        public DisplayOptionsBuilder t(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        public DisplayImageOptions u() {
            return builder.build();
        }
    }
}
