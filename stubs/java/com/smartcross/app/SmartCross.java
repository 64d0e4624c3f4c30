// Stand-in for the cross-promotion SDK (not served by any registry here): it promotes nothing.
package com.smartcross.app;

import android.content.Context;

public final class SmartCross {
    private SmartCross() {
    }

    public static void init(Context context) {
    }
}
