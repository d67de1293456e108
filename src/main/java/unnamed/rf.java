package unnamed;

import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;

/**
 * The app's styleables under the name that Circular_ImageView reads them by.
 */
public final class rf {
    public static final int[] Circular_ImageView = R.styleable.Circular_ImageView;
}
