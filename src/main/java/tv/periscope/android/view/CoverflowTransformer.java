/*
 * Gives carousel items a coverflow look: the farther a page's center is from the parent's center,
 * the smaller and more transparent its inner view becomes, and the more that view is pulled back
 * toward the center. transformItem works out one distance ratio in [0, 1] for each page. It passes
 * that ratio to both the scale and the alpha interpolation, and also uses it to scale the view's
 * translation. The page itself is moved by the value given to setOffset, which stays 0 until that
 * method is called.
 */
package tv.periscope.android.view;

import android.view.View;

public class CoverflowTransformer implements CarouselView.ItemTransformer {

    private final float sideScale;
    private final float centerScale;
    private final float sideAlpha;
    private final float centerAlpha;
    private int offset;

    public CoverflowTransformer(
            float sideScale,
            float centerScale,
            float sideAlpha,
            float centerAlpha
    ) {
        this.sideScale = sideScale;
        this.centerScale = centerScale;
        this.sideAlpha = sideAlpha;
        this.centerAlpha = centerAlpha;
    }

    // reduces centerValue by up to (1 - sideValue) as `position` goes from 0 to 1
    private float interpolate(float centerValue, float sideValue, float position) {
        // With centerValue 1 and sideValue 0.8, position 0.5 gives 0.9 and position 1 gives 0.8;
        // the end value equals sideValue only when centerValue is 1.
        return centerValue - position * (1 - sideValue);
    }

    private float computeAlpha(float position) {
        return interpolate(centerAlpha, sideAlpha, position);
    }

    private float getHalfWidth(View page) {
        return page.getWidth() / 2f;
    }

    private float computeScale(float position) {
        return interpolate(centerScale, sideScale, position);
    }

    /**
     * Uses the page's getLeft, so it is in parent coordinates: the result is positive when the
     * page center is left of the parent center and negative when it is right of it.
     */
    private float getCenterOffset(View parent, View page) {
        float pageLeftHalf = getHalfWidth(parent);
        float childCenterPosition = getCenterX(page);
        return pageLeftHalf - childCenterPosition;
    }

    private float getOffsetRatio(View parent, View page) {
        // distance from the center, clamped to the page width, as a ratio in [0, 1]
        float pageWidth = page.getWidth();
        // For example, a 300 px page whose center is 150 px from the parent center gives 0.5, and
        // any distance of 300 px or more gives 1.
        float minOffset = Math.min(pageWidth, Math.abs(getCenterOffset(parent, page)));
        return minOffset / pageWidth;
    }

    private float getCenterX(View page) {
        return page.getLeft() + page.getWidth() / 2f;
    }

    @Override
    public void transformItem(View parent, View page, int idRes, float position) {

        final View view = page.findViewById(idRes);
        final float center = getHalfWidth(parent);
        final float pageOffsetRatio = getOffsetRatio(parent, page);
        final float scale = computeScale(pageOffsetRatio);
        final float viewOffset = getCenterX(page);
        // Pages left of center get -1 and all others get +1, including a page exactly at center;
        // this sign sets the direction of both translations below.
        final float onScrollRatio = viewOffset < center ? -1 : 1;

        // Half of the page's padded content width that a side-scaled view leaves empty. For
        // example, width 400, no padding, view 300 and sideScale 0.8 give (400 - 240) / 2 = 80, so
        // a fully off-center view moves up to 80 px toward the center.
        final float deltaActiveDistance = (page.getWidth() - page.getPaddingLeft() - page.getPaddingRight() - sideScale * view.getWidth()) / 2f;
        final float translationX = deltaActiveDistance * pageOffsetRatio * (-onScrollRatio);

        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;

        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        view.setScaleX(scale);
        view.setScaleY(scale);
        // If the view's shift truncates to 0 px, as it does for the centered page, the page is not
        // moved; otherwise the page moves by offset in the direction of onScrollRatio.
        if ((int) translationX == 0) {
            page.setTranslationX(0);
        } else {
            page.setTranslationX(onScrollRatio * offset);
        }
        view.setTranslationX(translationX);

        float alpha = computeAlpha(pageOffsetRatio);
        view.setAlpha(alpha);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

}
