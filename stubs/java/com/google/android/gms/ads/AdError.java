// Stand-in for Google's mobile ads SDK (not served by any registry here): only the members this app calls.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * Only the message is kept; code and domain are dropped.
     */
    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
