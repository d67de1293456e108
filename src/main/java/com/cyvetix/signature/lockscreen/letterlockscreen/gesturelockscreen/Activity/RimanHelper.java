/*
 * Application subclass holding one public static default font file name, "Roboto-Regular.ttf".
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import android.app.Application;

public class RimanHelper extends Application {
    public static String defaultFontName = "Roboto-Regular.ttf";
}
