// Stand-in for AndroidX constraintlayout (androidx.constraintlayout:constraintlayout): Group, whose visibility and elevation hold for the views it names.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Group extends ConstraintHelper {
    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Group(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyToReferenced();
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        applyToReferenced();
    }

    @Override
    void applyToReferenced() {
        for (View v : referencedViews()) {
            v.setVisibility(getVisibility());
            if (getElevation() > 0) v.setTranslationZ(v.getTranslationZ() + getElevation());
        }
    }
}
