// Stand-in for Fresco's SimpleDraweeView (served only as an AAR): a plain ImageView holding a hierarchy and a controller.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends ImageView {
    private final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchy();
    private DraweeController controller;
    private float aspectRatio;

    public SimpleDraweeView(Context context) { super(context); }

    public SimpleDraweeView(Context context, AttributeSet attrs) { super(context, attrs); }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public GenericDraweeHierarchy getHierarchy() { return hierarchy; }

    public DraweeController getController() { return controller; }

    /** The controller sets its image into the hierarchy, whose top-level drawable the view shows. */
    public void setController(DraweeController controller) {
        this.controller = controller;
        if (controller != null) controller.setHierarchy(hierarchy);
        setImageDrawable(hierarchy.getTopLevelDrawable());
    }

    public float getAspectRatio() { return aspectRatio; }

    /** Width over height; with a WRAP_CONTENT side, that side follows the other. */
    public void setAspectRatio(float aspectRatio) {
        if (aspectRatio == this.aspectRatio) return;
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0 && getLayoutParams() != null
                && getLayoutParams().height == android.view.ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredWidth() / aspectRatio));
        }
    }
}
