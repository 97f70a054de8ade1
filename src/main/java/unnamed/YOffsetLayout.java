/*
 * A RelativeLayout that inflates a container and, on each layout pass, gives its content view a
 * left margin and a top margin equal to a dimension plus the stored y offset.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import tv.periscope.android.view.RootDragLayout;

public class YOffsetLayout extends RelativeLayout {
    private float yOffset;
    private View contentView;

    public YOffsetLayout(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(Layouts.offsetContainer, this , true);
        contentView = findViewById(ViewIds.content);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // An offset of exactly 0 picks the no-offset top margin; any other value picks the other
        // dimension and adds the offset, truncated to int.
        int dimensionPixelOffset =  getResources().getDimensionPixelOffset(yOffset == 0 ? Dimens.topMarginNoOffset : Dimens.topMarginWithOffset);

        // The content's layout params must be RootDragLayout.DragLayoutParams, or the cast throws.
        RootDragLayout.DragLayoutParams layoutParams = (RootDragLayout.DragLayoutParams)contentView.getLayoutParams();
        layoutParams.setMargins(
            getResources().getDimensionPixelOffset(Dimens.leftMargin),
            (int) yOffset + dimensionPixelOffset,
            0,
            0);
        contentView.setLayoutParams(layoutParams);

        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Only stores the value, which takes effect at the next layout pass.
     */
    public void setYOffset(float y) {
        yOffset = y;
    }
}
