/*
 * Ad network stand-in (no ads are served here): loads report onError, nothing is ever loaded.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
