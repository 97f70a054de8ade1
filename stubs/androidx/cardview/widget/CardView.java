// Stand-in for AndroidX cardview (androidx.cardview:cardview): CardView, a FrameLayout with a rounded, raised background.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike AndroidX, ignores card XML attributes such as cardCornerRadius. Every card starts white
 * with 4dp corners and no card elevation set.
 */
public class CardView extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackground.setColor(0xFFFFFFFF);
        mBackground.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        setBackground(mBackground);
        setClipToOutline(true);
    }

    public void setCardBackgroundColor(int color) {
        mBackground.setColor(color);
    }

    public void setRadius(float radius) {
        mBackground.setCornerRadius(radius);
    }

    public float getRadius() {
        return mBackground.getCornerRadius();
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }
}
