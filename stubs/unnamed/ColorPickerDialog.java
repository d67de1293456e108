/*
 * Stand-in for a colour picker library that no registry serves: a dialog with a row of colour
 * swatches, the initial colour first. A tapped swatch is reported with its colour; Cancel and Back
 * are reported as a cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPickerDialog {
    public interface OnColorPickedListener {
        void onColorPicked(ColorPickerDialog dialog, int color);

        void onCancel(ColorPickerDialog dialog);
    }

    private static final int[] SWATCHES = {Color.WHITE, Color.BLACK, Color.RED, Color.GREEN,
            Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};

    private final AlertDialog dialog;

    public ColorPickerDialog(Context context, int initialColor, final OnColorPickedListener listener) {
        LinearLayout swatches = new LinearLayout(context);
        int side = (int) (40 * context.getResources().getDisplayMetrics().density);
        dialog = new AlertDialog.Builder(context)
                .setView(swatches)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(ColorPickerDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        listener.onCancel(ColorPickerDialog.this);
                    }
                })
                .create();
        int[] colors = new int[SWATCHES.length + 1];
        colors[0] = initialColor;
        System.arraycopy(SWATCHES, 0, colors, 1, SWATCHES.length);
        for (final int color : colors) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onColorPicked(ColorPickerDialog.this, color);
                }
            });
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, side, 1f));
        }
    }

    public void show() {
        dialog.show();
    }
}
