/*
 * An EditText with no behavior of its own: each of its three constructors passes its arguments
 * unchanged to the matching EditText constructor.
 */
package com.twitter.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's text field.
 */
public class TwitterEditText extends EditText {

    public TwitterEditText(Context context) {
        super(context);
    }

    public TwitterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwitterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
