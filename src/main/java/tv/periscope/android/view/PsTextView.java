/*
 * A TextView with no behavior of its own: both constructors pass their arguments unchanged to
 * TextView's matching constructors.
 */
package tv.periscope.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The broadcast screens' text view.
 */
public class PsTextView extends TextView {

    public PsTextView(Context context) {
        super(context);
    }

    public PsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
