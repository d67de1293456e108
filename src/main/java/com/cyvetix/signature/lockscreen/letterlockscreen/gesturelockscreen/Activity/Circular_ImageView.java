package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;

/**
 * Draws its drawable scaled to a square whose side is the shorter canvas edge, clipped to a circle
 * inside a ring painted with shadowPaint.
 */
@SuppressLint("NewApi")
public class Circular_ImageView extends ImageView {

	public int borderWidth;
    public int viewSize;

    public Paint imagePaint;

    public Paint shadowPaint;

    public Bitmap sourceBitmap;

    /**
     * Constructor
     *
     * @param context the current context
     */
    public Circular_ImageView(Context context) {
        this(context, null);
    }

    public Circular_ImageView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.circularImageViewStyle);
    }

    public Circular_ImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);

        // The border is on by default, white unless its color is set; the shadow is off by
        // default.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Circular_ImageView, defStyle, 0);

        if(attributes.getBoolean(R.styleable.Circular_ImageView_border, true)) {
            // Converts 4dp to pixels with rounding, e.g. density 2.0 gives 8.5, truncated to 8.
            int defaultBorderSize = (int)(4 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            setBorderWidth(attributes.getDimensionPixelOffset(R.styleable.Circular_ImageView_border_width, defaultBorderSize));
            setBorderColor(attributes.getColor(R.styleable.Circular_ImageView_border_color, Color.WHITE));

        }
        if (attributes.getBoolean(R.styleable.Circular_ImageView_shadow, false)) {
            enableShadow();
        }
        attributes.recycle();
    }

    /**
     * Enables the drawing of a shadow on the circular image.
     */
    public void enableShadow() {
        // Shadow layers on shapes need software rendering, so the whole view switches to a
        // software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, shadowPaint);
        shadowPaint.setShadowLayer(4.0f, 0.0f, 2.0f, Color.BLACK);
    }

    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Non-bitmap drawables are rasterized at their intrinsic size on every draw; one with no
        // intrinsic size, such as a plain colour, at 1x1, which the shader then stretches.
        Bitmap bitmap = Bitmap.createBitmap(
                Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Measures the height of the ImageView.
     *
     * @param measureSpec the height measure spec passed by the onMeasure method
     */
    public final int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (!(specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST)) {
            specSize = viewSize;
        }
        // Two pixels are always added to the height, even in EXACTLY mode, e.g. spec 200 gives
        // 202.
        return specSize + 2;
    }

    /**
     * Measures the width of the ImageView.
     *
     * @param measureSpec the width measure spec passed by the onMeasure method
     */
    public final int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            return specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // The child can be as large as it wants up to the specified size.
            return specSize;
        } else {
            // No specification is given. Assume the desired size.
            return viewSize;
        }
    }

    /**
     * Overrides ImageView's onDraw method. This method takes the drawable from the xml
     * layout, creates a Bitmap version of the image and draws it as a circle.
     *
     * @param canvas is the canvas on which the background will be drawn
     */
    @Override public void onDraw(Canvas canvas) {
        // Conversion and scaling run on every draw.
        sourceBitmap = drawableToBitmap(getDrawable());
        if (sourceBitmap == null) {
            return;
        }
        // Uses the shorter side, so on a non-square canvas the circle sits against the top-left.
        viewSize = canvas.getWidth();
        if(canvas.getHeight() < viewSize) {
            viewSize = canvas.getHeight();
        }
        BitmapShader shader = new BitmapShader(Bitmap.createScaledBitmap(sourceBitmap, viewSize, viewSize, false),
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // With integer division, viewSize 200 and border 8 give centre 100, ring radius 96 and
        // image radius 88. The 4px inset leaves room for the shadow.
        imagePaint.setShader(shader);

	/* Draw the border (and shadow) circle. */
        canvas.drawCircle((viewSize - (borderWidth * 2)) / 2 + borderWidth, (viewSize - (borderWidth * 2)) / 2 + borderWidth,
                (viewSize - (borderWidth * 2)) / 2 + borderWidth - 4.0f, shadowPaint);

	/* Draw the circular image inside the border. */
        canvas.drawCircle((viewSize - (borderWidth * 2)) / 2 + borderWidth, (viewSize - (borderWidth * 2)) / 2 + borderWidth,
                (viewSize - (borderWidth * 2)) / 2 - 4.0f, imagePaint);
    }

    /**
     * Overrides ImageView's onMeasure method. This method finds out the size specification of the image.
     * And decides how much area must be given to draw the image.
     *
     * @param widthMeasureSpec  Horizontal space requirements as imposed by the parent.
     *                          The requirements are encoded with {@link android.view.View.MeasureSpec}.
     * @param heightMeasureSpec Vertical space requirements as imposed by the parent.
     *                          The requirements are encoded with {@link android.view.View.MeasureSpec}.
     */
    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = measureWidth(widthMeasureSpec);
        int measureHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    /**
     * Sets the color of the border.
     *
     * @param color the color to be set for the border
     */
    public void setBorderColor(int color) {
        // The border ring is drawn with shadowPaint, so its color is the border color.
        if(shadowPaint != null) {
            shadowPaint.setColor(color);
        }
        invalidate();
    }

    /**
     * Sets the width of the border.
     *
     * @param width the width to be set for the border
     */
    public void setBorderWidth(int width) {
        this.borderWidth = width;
        // A width change alters the drawn geometry, so layout and redraw are both requested.
        requestLayout();
        invalidate();
    }
}
