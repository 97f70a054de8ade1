package com.twitter.ui.components.text.legacy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view: a TextView that layouts, badges and labels build on.
 */
public class TypefacesTextView extends TextView {

    public TypefacesTextView(Context context) {
        super(context);
    }

    public TypefacesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypefacesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
