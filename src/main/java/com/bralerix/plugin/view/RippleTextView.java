/*
 * Wraps whatever background the layout gave this view in a ripple of translucent white.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button whose background ripples where it is touched.
 */
public final class RippleTextView extends AppCompatTextView {

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no mask the ripple is clipped to the wrapped background; if the view had none, the
        // ripple is unbounded.
        setBackground(new RippleDrawable(ColorStateList.valueOf(0x55FFFFFF), getBackground(), null));
    }
}
