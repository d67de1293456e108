/*
 * Tests Circular_ImageView with native graphics, so drawn pixels can be read back. view builds the
 * widget from an attribute set, and the tests check the circle and ring it paints, the fields
 * parsed from its attributes, and its measured size.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;

import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircularImageViewTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private Circular_ImageView view(String border, String shadow) {
        // Border width stays 10px and colour stays red; only the border and shadow flags change
        // between calls.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.border, border)
                .addAttribute(R.attr.border_width, "10px")
                .addAttribute(R.attr.border_color, "#FFFF0000")
                .addAttribute(R.attr.shadow, shadow)
                .build();
        return new Circular_ImageView(activity, attrs);
    }

    @Test
    public void drawsImageInACircleInsideTheBorderRing() {
        Circular_ImageView view = view("true", "false");
        Bitmap image = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        view.setImageBitmap(image);
        // The canvas is 100 wide and 120 tall. onDraw is called directly with no layout, and
        // viewSize is expected to come out as 100, the width.
        Bitmap screen = Bitmap.createBitmap(100, 120, Bitmap.Config.ARGB_8888);
        view.onDraw(new Canvas(screen));

        // centre 50, ring out to radius 46, image out to radius 36
        assertEquals(Color.BLUE, screen.getPixel(50, 50));
        // (50,16) lies 34 from the centre, inside the 36 image radius. (50,8) and (92,50) lie 42
        // out, in the ring between 36 and 46.
        assertEquals(Color.BLUE, screen.getPixel(50, 16));
        assertEquals(Color.RED, screen.getPixel(50, 8));
        assertEquals(Color.RED, screen.getPixel(92, 50));
        // (2,2) is a corner outside the circle, and (50,110) is in the 20-pixel strip below it, so
        // both stay untouched.
        assertEquals(Color.TRANSPARENT, screen.getPixel(2, 2));
        assertEquals(Color.TRANSPARENT, screen.getPixel(50, 110));
        assertEquals(100, view.viewSize);

        // A plain ColorDrawable must be drawn as well, not only bitmaps.
        view.setImageDrawable(new ColorDrawable(Color.GREEN));
        view.onDraw(new Canvas(screen));
        assertEquals(Color.GREEN, screen.getPixel(50, 50));
    }

    @Test
    public void attributesSetBorderAndShadow() {
        Circular_ImageView plain = view("false", "false");
        assertEquals(0, plain.borderWidth);
        assertEquals(View.LAYER_TYPE_NONE, plain.getLayerType());

        // With shadow on, the view is expected to switch to a software layer; the plain view has
        // none.
        Circular_ImageView shadowed = view("true", "true");
        assertEquals(10, shadowed.borderWidth);
        // The shadow paint takes the border colour given in the attributes.
        assertEquals(Color.RED, shadowed.shadowPaint.getColor());
        assertEquals(View.LAYER_TYPE_SOFTWARE, shadowed.getLayerType());

        Circular_ImageView defaults = new Circular_ImageView(activity);
        // The default border is 4 dp rounded to pixels. At density 1.0 that is (int) (4 + 0.5) =
        // 4; at 2.0 it is 8.
        int fourDp = (int) (4 * activity.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(fourDp, defaults.borderWidth);
        assertEquals(Color.WHITE, defaults.shadowPaint.getColor());
    }

    @Test
    public void measuresToTheSpecOrTheDrawnSize() {
        Circular_ImageView view = view("true", "false");
        view.viewSize = 80;
        // Width takes the exact 200. The expected height is the AT_MOST size plus 2: 150 + 2 =
        // 152.
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(150, MeasureSpec.AT_MOST));
        assertEquals(200, view.getMeasuredWidth());
        assertEquals(152, view.getMeasuredHeight());
        // With no limits, both sides fall back to viewSize 80, and height again gets 2 more: 82.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(80, view.getMeasuredWidth());
        assertEquals(82, view.getMeasuredHeight());
    }
}
