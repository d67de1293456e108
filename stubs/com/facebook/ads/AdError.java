/*
 * Ad network stand-in (no ads are served here): loads report onError, nothing is ever loaded.
 */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No ad network on this device");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
