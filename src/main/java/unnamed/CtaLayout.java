/*
 * LinearLayout that inflates its call-to-action layout into itself and exposes the label and click
 * listener of the one button found in it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class CtaLayout extends LinearLayout {
    private final Button ctaButton;

    public CtaLayout(Context context) {
        this(context, null, 0);
    }

    public CtaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, LayoutIds.ctaLayout, this);
        // The button is looked up only after inflate has added the layout's children, and the
        // lookup result goes through a not-null check before the cast.
        this.ctaButton = (Button)ObjectUtils.cast(Preconditions2.checkNotNull(this.findViewById(ViewTagIds.ctaButton)));
    }

    public void setCtaLabel(String label) {
        this.ctaButton.setText(label);
    }

    public void setCtaOnClickListener(OnClickListener listener) {
        this.ctaButton.setOnClickListener(listener);
    }
}
