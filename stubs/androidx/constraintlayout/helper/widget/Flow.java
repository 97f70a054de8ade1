// Stand-in for AndroidX constraintlayout (androidx.constraintlayout:constraintlayout): Flow, a helper that keeps its wrap mode; the views it names keep the places their own constraints give them.
package androidx.constraintlayout.helper.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintHelper;

public class Flow extends ConstraintHelper {
    public static final int WRAP_NONE = 0;
    public static final int WRAP_CHAIN = 1;
    public static final int WRAP_ALIGNED = 2;

    private int mWrapMode = WRAP_NONE;

    public Flow(Context context) {
        super(context);
    }

    public Flow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWrapMode(int mode) {
        mWrapMode = mode;
        requestLayout();
    }

    public int getWrapMode() {
        return mWrapMode;
    }
}
