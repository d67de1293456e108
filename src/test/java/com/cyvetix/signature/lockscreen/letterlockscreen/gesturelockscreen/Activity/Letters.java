/*
 * Builds test gestures from the app's bundled gesture library. points copies the first stroke of a
 * letter's first gesture and shifts it slightly. gesture wraps a flat x, y array as a one-stroke
 * Gesture so a listener can be called directly. draw replays the array as real touch events, so
 * the overlay does its own recognising.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.R;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** Letters as a hand draws them again: the bundled library's stroke, a few pixels off. */
final class Letters {
    /** An outward square spiral, close to no letter. */
    static final float[] SCRIBBLE = {150, 150, 180, 150, 180, 180, 120, 180, 120, 120, 210, 120,
            210, 210, 90, 210, 90, 90, 240, 90};

    static float[] points(String letter) {
        // The library is loaded again from the raw resource on every call.
        GestureLibrary library = GestureLibraries.fromRawResource(RuntimeEnvironment.getApplication(), R.raw.gestures);
        library.load();
        // Cloning keeps the shift out of the loaded library's stroke array.
        float[] points = library.getGestures(letter).get(0).getStrokes().get(0).points.clone();
        for (int i = 0; i < points.length; i++) {
            // i % 4 < 2 selects every other pair. Point 0 moves by (+3, +3), point 1 by (-2, -2),
            // point 2 by (+3, +3), and so on, so the stroke wobbles around the original.
            points[i] += i % 4 < 2 ? 3 : -2;
        }
        return points;
    }

    static Gesture gesture(float[] points) {
        ArrayList<GesturePoint> stroke = new ArrayList<>();
        for (int i = 0; i < points.length; i += 2) {
            // Timestamps are 8 ms per array index, so consecutive points are 16 ms apart.
            stroke.add(new GesturePoint(points[i], points[i + 1], i * 8L));
        }
        Gesture gesture = new Gesture();
        gesture.addStroke(new GestureStroke(stroke));
        return gesture;
    }

    /** Draws the points on the overlay with touch events and lets its fade-out fire the gesture. */
    static void draw(GestureOverlayView overlay, float[] points) {
        long down = SystemClock.uptimeMillis();
        // last is the index of the final x. If only one pair is given, that single event is
        // ACTION_DOWN, because the i == 0 test comes first.
        int last = points.length - 2;
        for (int i = 0; i <= last; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            overlay.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 8L, action, points[i], points[i + 1], 0));
        }
        // idleFor moves the main looper's clock forward one second and runs every callback due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
