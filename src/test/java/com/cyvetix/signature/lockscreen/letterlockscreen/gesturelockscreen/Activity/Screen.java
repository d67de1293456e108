/*
 * Walks a view tree depth first. texts appends the text of each shown, non-empty TextView,
 * indented and in tree order. click finds the first TextView whose text equals the given words and
 * clicks it.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Reads and clicks views as a person sees them: by their words. */
final class Screen {
    static void texts(View view, StringBuilder out) {
        // A hidden view ends the walk at that point, so its children are skipped too.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static View find(View view, String text) {
        // Unlike texts, find ignores visibility, so it can return a hidden view.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void click(View root, String text) {
        // If no view matches, find returns null, so a wrong label fails here with a
        // NullPointerException.
        find(root, text).performClick();
    }
}
