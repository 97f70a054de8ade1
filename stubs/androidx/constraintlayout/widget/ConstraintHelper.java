// Stand-in for AndroidX constraintlayout (androidx.constraintlayout:constraintlayout): ConstraintHelper, a view that names other views of its ConstraintLayout (app:constraint_referenced_ids) and takes no room.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ConstraintHelper extends View {
    private int[] mIds = new int[0];

    public ConstraintHelper(Context context) {
        this(context, null);
    }

    public ConstraintHelper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the raw attribute on the tag is read, so ids given through a style are not seen,
        // while the real helper reads styled attributes.
        String names = attrs == null ? null : attrs.getAttributeValue(ConstraintLayout.APP, "constraint_referenced_ids");
        if (names != null && !names.isEmpty()) {
            List<Integer> ids = new ArrayList<>();
            for (String name : names.split(",")) {
                int id = context.getResources().getIdentifier(name.trim(), "id", context.getPackageName());
                if (id != 0) ids.add(id);
            }
            mIds = new int[ids.size()];
            for (int i = 0; i < mIds.length; i++) mIds[i] = ids.get(i);
        }
    }

    public int[] getReferencedIds() {
        return mIds.clone();
    }

    public void setReferencedIds(int[] ids) {
        mIds = ids.clone();
        applyToReferenced();
    }

    /** The views that the helper names, found in its parent. */
    protected List<View> referencedViews() {
        List<View> views = new ArrayList<>();
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int id : mIds) {
                View v = parent.findViewById(id);
                if (v != null) views.add(v);
            }
        }
        return views;
    }

    void applyToReferenced() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyToReferenced();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
